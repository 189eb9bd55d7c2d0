/*
 * Holds typed references to the two child views of the item_selected_autocomplete layout and its
 * LinearLayout root. inflate creates the tree and optionally attaches it, then bind checks
 * action_clear before text_title and throws a NullPointerException naming the first id it cannot
 * find.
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

/**
 * ViewBinding untuk item_selected_autocomplete.xml
 */
public final class SelectedAutocompleteItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionClear;

    @NonNull
    public final TextView textTitle;

    /**
     * Private; only bind calls it, after both child lookups have succeeded.
     */
    private SelectedAutocompleteItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout actionClear,
            @NonNull TextView textTitle
    ) {
        this.rootView = rootView;
        this.actionClear = actionClear;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedAutocompleteItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflated root, not parent, comes back for bind; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.item_selected_autocomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectedAutocompleteItemBinding bind(@NonNull View rootView) {
        int id = ViewIds.action_clear;
        LinearLayout actionClear = ViewBindings.findChildViewById(rootView, id);
        if (actionClear != null) {

            id = ViewIds.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle != null) {

                return new SelectedAutocompleteItemBinding((LinearLayout) rootView, actionClear, textTitle);
            }
        }

        // id holds the lookup that failed: for example, if action_clear is found but text_title is
        // not, the message carries the resource name of text_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
