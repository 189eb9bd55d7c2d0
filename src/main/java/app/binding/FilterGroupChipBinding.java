/*
 * Binds a ConstraintLayout item made of a shimmer loading container, a RecyclerView, and three
 * text views for a message, a title and a view-all label. inflate builds the item from its layout
 * and hands the root to bind, which needs all five views and throws a NullPointerException naming
 * the first one missing. FilterGroupLinearTextBinding looks up the same five ids with the same
 * types and differs only in the layout it inflates.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FilterGroupChipBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShimmerFrameLayout loadingContainer;

    public final RecyclerView itemList;

    public final TextView messageText;

    public final TextView titleText;

    public final TextView viewAllText;

    private FilterGroupChipBinding(ConstraintLayout rootView, ShimmerFrameLayout loadingContainer,
        RecyclerView itemList, TextView messageText, TextView titleText, TextView viewAllText) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.itemList = itemList;
        this.messageText = messageText;
        this.titleText = titleText;
        this.viewAllText = viewAllText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is passed only so the root's layout attributes can be resolved. Attaching is done
     * with addView so the return value stays the item's own root. A null parent with
     * attachToParent true fails at that call.
     */
    public static FilterGroupChipBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_item_asset_list_filter_group_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterGroupChipBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Lookup order is container_loading, list_item, txt_message, txt_title, txt_view_all. With
        // list_item and txt_title both absent, the error names list_item.
        missingId: {
            id = cymelio.res.ViewIds.container_loading;
            ShimmerFrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.list_item;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.txt_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.txt_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.txt_view_all;
            TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
            if (viewAllText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all five views are found, so a wrong
            // root type surfaces as ClassCastException, not as a missing-view error.
            return new FilterGroupChipBinding((ConstraintLayout) rootView, loadingContainer,
                itemList, messageText, titleText, viewAllText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
