/*
 * Wraps a layout whose root view is the shimmer view itself, so bind needs no child lookup and
 * only checks and casts the view it is given.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding whose root view is itself a ShimmerFrameLayout.
 */
public final class LoadingShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private LoadingShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingShimmerBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and leave both non-null fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

    // Both fields end up referring to the same view.
    return new LoadingShimmerBinding((ShimmerFrameLayout) rootView, shimmerFrameLayout);
  }
}
