/*
 * Binds a home-grid tile: a CardView, an icon and a text, under a RelativeLayout root that is also
 * exposed as container. inflate builds the tree from the layout resource and passes it to bind.
 * bind looks up the card, icon and text by id and throws naming the first missing one. Otherwise
 * it builds the binding, passing the root twice.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the item `layout_home_grid_modern_item.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class LayoutHomeGridModernItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardviewContainer;

    /**
     * An alias of the root. bind passes rootView for both, so container and getRoot() are the same
     * RelativeLayout, and no container id is looked up.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView homeGridModernItemIcon;

    @NonNull
    public final TextView homeGridModernItemText;

    private LayoutHomeGridModernItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CardView cardviewContainer,
            @NonNull RelativeLayout container,
            @NonNull ImageView homeGridModernItemIcon,
            @NonNull TextView homeGridModernItemText) {
        this.rootView = rootView;
        this.cardviewContainer = cardviewContainer;
        this.container = container;
        this.homeGridModernItemIcon = homeGridModernItemIcon;
        this.homeGridModernItemText = homeGridModernItemText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeGridModernItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the tile's own root. addView then
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_home_grid_modern_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeGridModernItemBinding bind(@NonNull View rootView) {
        // Set before each lookup: cardview_container, then the icon, then the text. If the card is
        // present but the icon is not, id holds ViewIds.home_grid_modern_item_icon when the block
        // is left.
        int id;
        missingId:
        {
            id = ViewIds.cardview_container;
            CardView cardviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardviewContainer == null) {
                break missingId;
            }

            id = ViewIds.home_grid_modern_item_icon;
            ImageView homeGridModernItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeGridModernItemIcon == null) {
                break missingId;
            }

            id = ViewIds.home_grid_modern_item_text;
            TextView homeGridModernItemText = ViewBindings.findChildViewById(rootView, id);
            if (homeGridModernItemText == null) {
                break missingId;
            }


            // Both casts act on the same object, so a root that is not a RelativeLayout fails at
            // the first one with ClassCastException.
            return new LayoutHomeGridModernItemBinding((RelativeLayout) rootView, cardviewContainer, (RelativeLayout) rootView, homeGridModernItemIcon, homeGridModernItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
