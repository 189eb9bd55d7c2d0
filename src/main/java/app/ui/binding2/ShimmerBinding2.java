package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding2 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerBinding2(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding2 bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is rejected here with the message
    // rootView. The cast would throw ClassCastException for any other view class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerBinding2((ShimmerFrameLayout) rootView);
  }
}
