/*
 * Wraps a ShimmerFrameLayout root. bind rejects null with a NullPointerException and casts the
 * view, throwing ClassCastException if it is any other type.
 */
package app.ui.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerFrameDualBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  public final ShimmerFrameLayout shimmerContent;

  private ShimmerFrameDualBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout shimmerContent) {
    this.rootView = rootView;
    this.shimmerContent = shimmerContent;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ShimmerFrameDualBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmerContent is the root itself, so both fields refer to the same ShimmerFrameLayout.
    ShimmerFrameLayout shimmerContent = (ShimmerFrameLayout) rootView;

    return new ShimmerFrameDualBinding((ShimmerFrameLayout) rootView, shimmerContent);
  }
}
