/*
 * Wraps a view that must itself be a ShimmerFrameLayout. bind casts it and stores the same object
 * as both root and shimmerLoading, with no child lookup and no inflate. TicketExplorerListBinding
 * uses it for the view under container_loading.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Wrapper untuk shimmer loading state.
 */
public final class ShimmerLoadingBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerLoading;

    private ShimmerLoadingBinding(
            @NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerLoading
    ) {
        this.rootView = rootView;
        this.shimmerLoading = shimmerLoading;
    }

    @NonNull
    public static ShimmerLoadingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A non-shimmer view throws ClassCastException here, not the missing-view exception the
        // other bindings use.
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
        return new ShimmerLoadingBinding(shimmer, shimmer);
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
