/*
 * Wraps a layout whose root is itself a ShimmerFrameLayout, exposing it both as the root and as
 * the shimmer field without any id lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    // No lookup happens below, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException rather than a missing-view error.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    return new ShimmerBinding((ShimmerFrameLayout) rootView, shimmer);
  }
}
