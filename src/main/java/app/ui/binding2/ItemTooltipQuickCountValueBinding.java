/*
 * Binds a tooltip row that shows a label and a value with a CardView, all under a RelativeLayout
 * root. inflate builds the view tree from the layout resource and passes it to bind. bind finds
 * the label, the card and the value by id, in that order. It returns a binding holding them, or
 * throws a NullPointerException naming the first id with no matching view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the item `item_tooltip_quick_count_value.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class ItemTooltipQuickCountValueBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView label;

    /**
     * Found by quick_count_value_container. label and value are looked up from the root, not from
     * this card, so bind does not require them to sit inside it.
     */
    @NonNull
    public final CardView quickCountValueContainer;

    @NonNull
    public final TextView value;

    private ItemTooltipQuickCountValueBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView label,
            @NonNull CardView quickCountValueContainer,
            @NonNull TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.quickCountValueContainer = quickCountValueContainer;
        this.value = value;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTooltipQuickCountValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the row's root because attachToRoot is false. Any attaching is done
        // by addView, which needs a non-null parent.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_tooltip_quick_count_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTooltipQuickCountValueBinding bind(@NonNull View rootView) {
        // Set before each lookup, in the order label, card, value. If only the card is missing, id
        // stays ViewIds.quick_count_value_container and the value view is never searched.
        int id;
        missingId:
        {
            id = ViewIds.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.quick_count_value_container;
            CardView quickCountValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (quickCountValueContainer == null) {
                break missingId;
            }

            id = ViewIds.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }


            // The cast requires a RelativeLayout root; a root of another type throws
            // ClassCastException.
            return new ItemTooltipQuickCountValueBinding((RelativeLayout) rootView, label, quickCountValueContainer, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
