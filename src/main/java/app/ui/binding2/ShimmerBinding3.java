/*
 * Wraps a view whose root is a ShimmerFrameLayout, with no child lookups; bind only checks and
 * casts the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding3 implements ViewBinding {

  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerBinding3(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding3 bind(@NonNull View rootView) {
    // An explicit null check is needed despite @NonNull, since the annotation is not enforced at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerBinding3((ShimmerFrameLayout) rootView);
  }
}
