/*
 * Wraps the layout referenced by LayoutIds.layout_form_field_text_item, which has a LinearLayout
 * root and one required TextView. Both inflate overloads end in bind. The one-argument form uses
 * no parent and leaves the view detached. bind resolves the single child and constructs the
 * binding, or throws a NullPointerException naming text_content when that view is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FormFieldTextBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textContent;

    private FormFieldTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView textContent) {
        this.rootView = rootView;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormFieldTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormFieldTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately so that inflate returns the item root rather than the
        // parent. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.layout_form_field_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormFieldTextBinding2 bind(@NonNull View rootView) {
        int id;
        // Only one view is required. The labelled block still leaves id set to the lookup that
        // failed, so the error path matches the other bindings.
        missingId: {
            id = ViewIds.text_content;
            TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textContent != null) {
                // Requires the bound root to be a LinearLayout. Any other root type throws
                // ClassCastException.
                return new FormFieldTextBinding2((LinearLayout) rootView, textContent);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
