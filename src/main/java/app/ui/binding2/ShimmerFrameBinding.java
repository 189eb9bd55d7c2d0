/*
 * Wraps a view and exposes no child views: bind only checks for null and casts the given root to
 * ShimmerFrameLayout, throwing ClassCastException for any other type.
 */
package app.ui.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerFrameBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  private ShimmerFrameBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ShimmerFrameBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerFrameBinding((ShimmerFrameLayout) rootView);
  }
}
