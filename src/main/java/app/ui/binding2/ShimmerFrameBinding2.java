/*
 * Wraps an existing ShimmerFrameLayout as a ViewBinding with no child lookups; bind only checks
 * the root and casts it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerFrameBinding2 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerFrameBinding2(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ShimmerFrameBinding2 bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView. A root that is not a
    // ShimmerFrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    return new ShimmerFrameBinding2((ShimmerFrameLayout) rootView);
  }
}
