/*
 * Wraps an existing ShimmerFrameLayout root with no child lookups; this class has no inflate
 * method, only bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root, because no child views are looked up.
 */
public final class ShimmerFrameBinding3 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerFrameBinding3(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFrameBinding3 bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ShimmerFrameLayout.
    return new ShimmerFrameBinding3((ShimmerFrameLayout) rootView);
  }
}
