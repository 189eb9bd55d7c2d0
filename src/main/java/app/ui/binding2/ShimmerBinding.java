/*
 * Wraps an existing layout whose root is a ShimmerFrameLayout. bind finds one required child by id
 * and keeps it with the root. There is no inflate, so the view must already exist.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Bound from id view1, so the field name and the layout id differ.
   */
  @NonNull
  public final View placeholder;

  private ShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int viewId;
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.view1;
      View placeholder = ViewBindings.findChildViewById(rootView, viewId);
      if (placeholder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any other layout type.
      return new ShimmerBinding((ShimmerFrameLayout) rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
