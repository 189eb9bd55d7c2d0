/*
 * Binds a layout whose LinearLayout root holds a spinner and a title text. inflate builds the
 * tree, optionally attaches it to a parent, and calls bind, which checks for the spinner and then
 * the title before building the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DynamicPropsSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final TextView titleText;

    private DynamicPropsSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull AppCompatSpinner spinner, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.spinner = spinner;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true; inflating with attachToRoot false keeps
     * the returned view as the layout root, which is what bind expects.
     */
    @NonNull
    public static DynamicPropsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_dynamic_props_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicPropsSelectionBinding bind(@NonNull View rootView) {
        // Declared without a value because the first lookup assigns it. On failure it holds the id
        // of the first view that was not found.
        int id;
        // The root view itself doubles as the container
        LinearLayout container = (LinearLayout) rootView;
        id = ViewIds.spinner;
        AppCompatSpinner spinner =
                (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
        if (spinner != null) {
            id = ViewIds.text_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new DynamicPropsSelectionBinding((LinearLayout) rootView, container, spinner, titleText);
            }
        }
        // If the spinner is missing, id still equals ViewIds.spinner and the title is never looked
        // up; if only the title is missing, id equals ViewIds.text_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
