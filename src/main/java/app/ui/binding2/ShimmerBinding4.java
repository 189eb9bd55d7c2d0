/*
 * Wraps an existing ShimmerFrameLayout root that has no child views to look up; bind checks for
 * null and casts, and no inflate method is offered.
 */
package app.ui.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding4 implements ViewBinding {
  @androidx.annotation.NonNull
  private final ShimmerFrameLayout root;

  private ShimmerBinding4(@androidx.annotation.NonNull ShimmerFrameLayout root) {
    this.root = root;
  }

  @Override
  @androidx.annotation.NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ShimmerBinding4 bind(@androidx.annotation.NonNull View rootView) {
    // The explicit check gives a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerBinding4((ShimmerFrameLayout) rootView);
  }
}
