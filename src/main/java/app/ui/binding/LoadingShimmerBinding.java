/*
 * Wraps a layout whose root is itself a ShimmerFrameLayout. The root is exposed both through
 * getRoot and through the shimmer field, and bind does no id lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private LoadingShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingShimmerBinding bind(@NonNull View rootView) {
    // Checked explicitly because this bind makes no lookup call that would reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here; there is no missing-view
    // message in this class.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    return new LoadingShimmerBinding((ShimmerFrameLayout) rootView, shimmer);
  }
}
