package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Kontrak akses view untuk layout dengan root {@code ShimmerFrameLayout}.
 *
 * <p>Field berikut dipetakan ke identitas view:
 * <ul>
 *     <li>{@link #shimmerView} adalah root view itu sendiri (<code>com.facebook.shimmer.ShimmerFrameLayout</code>).</li>
 * </ul>
 */
public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  /**
   * Mengembalikan root layout tempat binding ini menjaga referensi view.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    // This check makes a null argument fail with the message "rootView" rather than at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the shimmer, so there is no child lookup. A root of any other type throws
    // ClassCastException here.
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

    // Root and shimmerView are the same object.
    return new ShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
  }
}
