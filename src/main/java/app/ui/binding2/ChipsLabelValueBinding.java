/*
 * Holds the two text views of the layout referenced by LayoutIds.layout_chips_label_value, with a
 * LinearLayout as root. inflate creates the hierarchy, optionally adds it to a parent, and
 * delegates to bind. bind resolves both children and constructs the binding. If either child is
 * missing, it throws a NullPointerException naming the id that failed.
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

public final class ChipsLabelValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textValue;

    private ChipsLabelValueBinding(@NonNull LinearLayout rootView, @NonNull TextView textLabel,
            @NonNull TextView textValue) {
        this.rootView = rootView;
        this.textLabel = textLabel;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipsLabelValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root its layout parameters while keeping the
        // return value as the root itself. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(LayoutIds.layout_chips_label_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipsLabelValueBinding bind(@NonNull View rootView) {
        int id;
        // textLabel is checked first. If both views are missing, the error names text_label. If
        // only textValue is missing, it names text_value, because id is reassigned just before
        // that lookup.
        missingId: {
            id = ViewIds.text_label;
            TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel != null) {
                id = ViewIds.text_value;
                TextView textValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textValue != null) {
                    // The root is cast to LinearLayout, so a root of another type throws
                    // ClassCastException here.
                    return new ChipsLabelValueBinding((LinearLayout) rootView, textLabel, textValue);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
