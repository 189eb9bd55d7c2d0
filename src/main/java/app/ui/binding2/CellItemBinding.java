/*
 * Holds typed references to the views of one item_cell list item: identifier, name and
 * additional-info texts, three container/text/value triples, an inner MaterialCardView and a
 * nested RecyclerView. inflate creates the item and bind resolves fourteen child ids in sequence,
 * throwing with the first missing id's name. The root card is exposed twice, through getRoot and
 * through the cardRoot field, and both refer to the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CellItemBinding implements ViewBinding {
    private final CardView root;

    public final TextView assetIdentifier;

    public final TextView assetName;

    public final TextView additionalInfo;

    public final LinearLayout childCiContainer;

    public final TextView childCiText;

    public final TextView childCiValue;

    public final LinearLayout childLacContainer;

    public final TextView childLacText;

    public final TextView childLacValue;

    public final LinearLayout childRatContainer;

    public final TextView childRatText;

    public final TextView childRatValue;

    /**
     * Same object as root: bind fills it by casting rootView, not by an id lookup.
     */
    public final CardView cardRoot;

    public final MaterialCardView materialCard;

    public final RecyclerView recyclerView;

    /**
     * Receives the root card twice, as root and cardRoot; bind passes the same rootView for both.
     */
    private CellItemBinding(CardView root, TextView assetIdentifier, TextView assetName,
            TextView additionalInfo, LinearLayout childCiContainer, TextView childCiText,
            TextView childCiValue, LinearLayout childLacContainer, TextView childLacText,
            TextView childLacValue, LinearLayout childRatContainer, TextView childRatText,
            TextView childRatValue, CardView cardRoot, MaterialCardView materialCard,
            RecyclerView recyclerView) {
        this.root = root;
        this.assetIdentifier = assetIdentifier;
        this.assetName = assetName;
        this.additionalInfo = additionalInfo;
        this.childCiContainer = childCiContainer;
        this.childCiText = childCiText;
        this.childCiValue = childCiValue;
        this.childLacContainer = childLacContainer;
        this.childLacText = childLacText;
        this.childLacValue = childLacValue;
        this.childRatContainer = childRatContainer;
        this.childRatText = childRatText;
        this.childRatValue = childRatValue;
        this.cardRoot = cardRoot;
        this.materialCard = materialCard;
        this.recyclerView = recyclerView;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CellItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the item root is returned. If attachToParent is true, the caller
        // must supply a non-null parent for addView.
        View view = inflater.inflate(LayoutIds.item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups are scoped to rootView's descendants, so ids that also appear in other layouts
     * resolve to this item's own views.
     */
    public static CellItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The first absent id in this sequence is the one named in the exception, even if
            // later ones are missing too.
            id = ViewIds.activity_physical_check_asset_identifier;
            TextView assetIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (assetIdentifier == null) {
                break missingId;
            }

            id = ViewIds.activity_physical_check_asset_name;
            TextView assetName = ViewBindings.findChildViewById(rootView, id);
            if (assetName == null) {
                break missingId;
            }

            id = ViewIds.additional_info_text;
            TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoText == null) {
                break missingId;
            }

            id = ViewIds.child_ci_container;
            LinearLayout childCiContainer = ViewBindings.findChildViewById(rootView, id);
            if (childCiContainer == null) {
                break missingId;
            }

            id = ViewIds.child_ci_text;
            TextView childCiText = ViewBindings.findChildViewById(rootView, id);
            if (childCiText == null) {
                break missingId;
            }

            id = ViewIds.child_ci_value;
            TextView childCiValue = ViewBindings.findChildViewById(rootView, id);
            if (childCiValue == null) {
                break missingId;
            }

            id = ViewIds.child_lac_container;
            LinearLayout childLacContainer = ViewBindings.findChildViewById(rootView, id);
            if (childLacContainer == null) {
                break missingId;
            }

            id = ViewIds.child_lac_text;
            TextView childLacText = ViewBindings.findChildViewById(rootView, id);
            if (childLacText == null) {
                break missingId;
            }

            id = ViewIds.child_lac_value;
            TextView childLacValue = ViewBindings.findChildViewById(rootView, id);
            if (childLacValue == null) {
                break missingId;
            }

            id = ViewIds.child_rat_container;
            LinearLayout childRatContainer = ViewBindings.findChildViewById(rootView, id);
            if (childRatContainer == null) {
                break missingId;
            }

            id = ViewIds.child_rat_text;
            TextView childRatText = ViewBindings.findChildViewById(rootView, id);
            if (childRatText == null) {
                break missingId;
            }

            id = ViewIds.child_rat_value;
            TextView childRatValue = ViewBindings.findChildViewById(rootView, id);
            if (childRatValue == null) {
                break missingId;
            }

            // This cast runs before the last two lookups, so a root that is not a CardView throws
            // ClassCastException even when materialCardView or recyclerView is also missing.
            CardView cardRoot = (CardView) rootView;

            // findChildViewById skips the root itself, so this MaterialCardView is a separate view
            // nested inside the CardView root, not the root again.
            id = ViewIds.materialCardView;
            MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
            if (materialCard == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            // A nested RecyclerView inside the item; bind only locates it and sets up nothing on
            // it.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The repeated (CardView) cast gives the same reference already held in cardRoot, so
            // both fields point to one view.
            return new CellItemBinding((CardView) rootView, assetIdentifier, assetName,
                    additionalInfoText, childCiContainer, childCiText, childCiValue,
                    childLacContainer, childLacText, childLacValue, childRatContainer, childRatText,
                    childRatValue, cardRoot, materialCard, recyclerView);
        }
        // id holds the constant of the failed lookup. For example, an absent child_rat_value is
        // reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
