/*
 * Binds a ShimmerFrameLayout root and one child view found by the view_icon id. There is no
 * inflate method; bind takes an existing tree and throws a NullPointerException naming view_icon
 * if it is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for a layout rooted in a ShimmerFrameLayout.
 * The view binder provides type-safe references to the subviews.
 */
public final class ShimmerIconBinding implements ViewBinding {

    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout rootView;

    /**
     * Typed as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View viewIcon;

    private ShimmerIconBinding(
            @NonNull com.facebook.shimmer.ShimmerFrameLayout rootView,
            @NonNull View viewIcon) {
        this.rootView = rootView;
        this.viewIcon = viewIcon;
    }

    @Override
    @NonNull
    public com.facebook.shimmer.ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerIconBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.view_icon;
            View viewIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }


            // The single lookup succeeded. The cast requires the root to be a ShimmerFrameLayout.
            return new ShimmerIconBinding((com.facebook.shimmer.ShimmerFrameLayout) rootView, viewIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
