/*
 * Binds a filter group item with a ConstraintLayout root, a shimmer loading container, a
 * RecyclerView, and message, title and view-all text views. It checks exactly the ids and types
 * that FilterGroupChipBinding checks but inflates a different layout, so callers get the same
 * field names for two layouts. bind either returns a binding with all five fields set or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FilterGroupLinearTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShimmerFrameLayout loadingContainer;

    public final RecyclerView itemList;

    public final TextView messageText;

    public final TextView titleText;

    public final TextView viewAllText;

    private FilterGroupLinearTextBinding(ConstraintLayout rootView,
        ShimmerFrameLayout loadingContainer, RecyclerView itemList, TextView messageText,
        TextView titleText, TextView viewAllText) {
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
     * Inflates without attaching and calls addView only when asked, so bind always receives the
     * item's root rather than the parent. A null parent is allowed only with attachToParent false.
     */
    public static FilterGroupLinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_item_asset_list_filter_group_linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterGroupLinearTextBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The views are checked in a fixed order, so txt_message missing together with
        // txt_view_all gives an error naming txt_message.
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

            return new FilterGroupLinearTextBinding((ConstraintLayout) rootView, loadingContainer,
                itemList, messageText, titleText, viewAllText);
        }
        // getResourceName maps the numeric id back to its resource name for the message. The
        // exception type is NullPointerException even though the cause is a layout without the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
