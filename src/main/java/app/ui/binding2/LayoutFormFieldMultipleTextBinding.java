/*
 * Binds a form field that shows several texts: a LinearLayout root holding a container layout and
 * a title text. Both inflate forms build the layout and call bind, and the one-argument form
 * leaves the view detached. bind finds the two children and throws naming the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFormFieldMultipleTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerText;

    @NonNull
    public final TextView textTitle;

    private LayoutFormFieldMultipleTextBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerText, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.containerText = containerText;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFormFieldMultipleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the field is inflated without parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFormFieldMultipleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives this layout's root. A true attachToParent
        // then calls addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_form_field_multiple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFormFieldMultipleTextBinding bind(@NonNull View rootView) {
        // Set before each lookup so a failed search can be named.
        int id;
        missingId: {
            // If container_text is missing, id stays ViewIds.container_text, text_title is never
            // looked up, and the error names container_text.
            id = ViewIds.container_text;
            LinearLayout containerText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerText == null) {
                break missingId;
            }

            id = ViewIds.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Both children exist. Casting the root assumes the layout's top element is a
            // LinearLayout.
            return new LayoutFormFieldMultipleTextBinding((LinearLayout) rootView, containerText,
                    textTitle);
        }
        // Only reached through break, and turns the failing id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
