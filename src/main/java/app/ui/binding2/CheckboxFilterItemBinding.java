/*
 * Wraps an inflated filter row whose root is a LinearLayout, giving typed, non-null references to
 * its checkbox, name text, nested RecyclerView, tree indicator and selected-count badge. Instances
 * come only from bind, which inflate calls after creating the view tree. bind looks up each
 * required child in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. All references are final, so a binding stays tied to the view tree it was
 * created from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CheckboxFilterItemBinding implements ViewBinding {
    /**
     * Root of the row. getRoot returns it, and contentLayout holds the same object.
     */
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox filterCheckBox;

    @NonNull
    public final MaterialCardView selectedCountContainer;

    /**
     * This is not a child lookup: bind fills it with the root itself, so contentLayout and
     * getRoot() are the same view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView regionalNameText;

    @NonNull
    public final RecyclerView regionalNestedList;

    @NonNull
    public final ImageView treeIndicator;

    @NonNull
    public final TextView selectedCountText;

    /**
     * Private, so only bind can create instances, and only after it has checked every reference
     * for null.
     */
    private CheckboxFilterItemBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox filterCheckBox,
            @NonNull MaterialCardView selectedCountContainer,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView regionalNameText,
            @NonNull RecyclerView regionalNestedList,
            @NonNull ImageView treeIndicator,
            @NonNull TextView selectedCountText) {
        this.rootView = rootView;
        this.filterCheckBox = filterCheckBox;
        this.selectedCountContainer = selectedCountContainer;
        this.contentLayout = contentLayout;
        this.regionalNameText = regionalNameText;
        this.regionalNestedList = regionalNestedList;
        this.treeIndicator = treeIndicator;
        this.selectedCountText = selectedCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row's own root rather than the parent, and
        // the parent only supplies layout parameters. Attaching is done explicitly below, and that
        // call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_custom_checkbox_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxFilterItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was not
        // found. Reaching the return means every lookup succeeded.
        missingId: {
            id = ViewIds.checkbox_filter;
            CheckBox filterCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (filterCheckBox == null) {
                break missingId;
            }

            id = ViewIds.container_selected_count;
            MaterialCardView selectedCountContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountContainer == null) {
                break missingId;
            }

            // The root itself is cast here, so a root that is not a LinearLayout fails with
            // ClassCastException rather than with the missing-view message.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ViewIds.regional_name;
            TextView regionalNameText = ViewBindings.findChildViewById(rootView, id);
            if (regionalNameText == null) {
                break missingId;
            }

            id = ViewIds.rv_regional_nested;
            RecyclerView regionalNestedList = ViewBindings.findChildViewById(rootView, id);
            if (regionalNestedList == null) {
                break missingId;
            }

            id = ViewIds.tree_indicator;
            ImageView treeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (treeIndicator == null) {
                break missingId;
            }

            id = ViewIds.tv_selected_count;
            TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountText == null) {
                break missingId;
            }

            return new CheckboxFilterItemBinding((LinearLayout) rootView, filterCheckBox,
                    selectedCountContainer, contentLayout, regionalNameText, regionalNestedList,
                    treeIndicator, selectedCountText);
        }
        // Converts the numeric id into its resource name for the message. For example, if
        // regional_name is absent, the first two lookups succeed, id is left at
        // ViewIds.regional_name, and the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
