/*
 * Binds an already inflated shimmer placeholder, whose root is a ShimmerFrameLayout, to four
 * required child views typed only as View. The class offers bind alone, so the caller inflates the
 * layout itself and passes in the resulting root. bind resolves shimmer_title through
 * shimmer_title4 in order and throws with the name of the first absent id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

/**
 * Declaration of Viewbinding for a shimmer placeholder layout.
 */
public final class ShimmerBinding6 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so any widget class at this id passes the lookup, and callers get no
   * narrower type to work with.
   */
  @NonNull
  public final View shimmerTitle;

  @NonNull
  public final View shimmerTitle2;

  @NonNull
  public final View shimmerTitle3;

  @NonNull
  public final View shimmerTitle4;

  private ShimmerBinding6(@NonNull ShimmerFrameLayout rootView, @NonNull View shimmerTitle,
      @NonNull View shimmerTitle2, @NonNull View shimmerTitle3, @NonNull View shimmerTitle4) {
    this.rootView = rootView;
    this.shimmerTitle = shimmerTitle;
    this.shimmerTitle2 = shimmerTitle2;
    this.shimmerTitle3 = shimmerTitle3;
    this.shimmerTitle4 = shimmerTitle4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding6 bind(@NonNull View rootView) {
    // id keeps the id of the last lookup so the throw after the labeled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = ViewIds.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      id = ViewIds.shimmer_title2;
      View shimmerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle2 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_title3;
      View shimmerTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle3 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_title4;
      View shimmerTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ShimmerFrameLayout, for
      // example when a parent container is passed instead of the placeholder's own root.
      return new ShimmerBinding6((ShimmerFrameLayout) rootView, shimmerTitle, shimmerTitle2,
          shimmerTitle3, shimmerTitle4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
