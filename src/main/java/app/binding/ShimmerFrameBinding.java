/*
 * Wraps a view that is itself a ShimmerFrameLayout. bind casts the given root and stores that one
 * object as both the root and shimmerFrame, so getRoot and shimmerFrame are the same view. No
 * layout is inflated and no children are searched.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Wrapper shimmer untuk state loading.
 */
public final class ShimmerFrameBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    private ShimmerFrameBinding(
            @NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerFrame
    ) {
        this.rootView = rootView;
        this.shimmerFrame = shimmerFrame;
    }

    @NonNull
    public static ShimmerFrameBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a ShimmerFrameLayout.
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
        return new ShimmerFrameBinding(shimmer, shimmer);
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
