/*
 * Binds a placeholder layout whose root is a ShimmerFrameLayout holding ten CardViews and a title
 * view, all required. There is no inflate method, so callers must hand bind a view that is already
 * inflated, for example one taken from a parent layout. bind resolves the children in a fixed
 * order and either returns a binding with every field set or throws with the resource name of the
 * first child it could not find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView shimmerCard1;

  /**
   * Declared, assigned and looked up right after shimmerCard1 rather than after shimmerCard9. The
   * constructor's parameter order follows the same sequence.
   */
  @NonNull
  public final CardView shimmerCard10;

  @NonNull
  public final CardView shimmerCard2;

  @NonNull
  public final CardView shimmerCard3;

  @NonNull
  public final CardView shimmerCard4;

  @NonNull
  public final CardView shimmerCard5;

  @NonNull
  public final CardView shimmerCard6;

  @NonNull
  public final CardView shimmerCard7;

  @NonNull
  public final CardView shimmerCard8;

  @NonNull
  public final CardView shimmerCard9;

  /**
   * Typed as a plain View, so the title can be any view type as long as it carries the
   * shimmer_title ID.
   */
  @NonNull
  public final View shimmerTitle;

  /**
   * Only bind calls this, and only after null-testing every argument, so no checks are repeated
   * here.
   */
  private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView shimmerCard1, @NonNull CardView shimmerCard10,
      @NonNull CardView shimmerCard2, @NonNull CardView shimmerCard3,
      @NonNull CardView shimmerCard4, @NonNull CardView shimmerCard5,
      @NonNull CardView shimmerCard6, @NonNull CardView shimmerCard7,
      @NonNull CardView shimmerCard8, @NonNull CardView shimmerCard9, @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.shimmerCard1 = shimmerCard1;
    this.shimmerCard10 = shimmerCard10;
    this.shimmerCard2 = shimmerCard2;
    this.shimmerCard3 = shimmerCard3;
    this.shimmerCard4 = shimmerCard4;
    this.shimmerCard5 = shimmerCard5;
    this.shimmerCard6 = shimmerCard6;
    this.shimmerCard7 = shimmerCard7;
    this.shimmerCard8 = shimmerCard8;
    this.shimmerCard9 = shimmerCard9;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast, not searched, so rootView must itself be the ShimmerFrameLayout. Only its
   * descendants are found through findChildViewById.
   */
  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = ViewIds.shimmer_content1;
      CardView shimmerCard1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard1 == null) {
        break missingId;
      }

      // Lookup order is 1, 10, then 2 through 9. If shimmer_content2 and shimmer_content10 are
      // both absent, the message names shimmer_content10, because it is tried first.
      id = ViewIds.shimmer_content10;
      CardView shimmerCard10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard10 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content2;
      CardView shimmerCard2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard2 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content3;
      CardView shimmerCard3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard3 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content4;
      CardView shimmerCard4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard4 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content5;
      CardView shimmerCard5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard5 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content6;
      CardView shimmerCard6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard6 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content7;
      CardView shimmerCard7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard7 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content8;
      CardView shimmerCard8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard8 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content9;
      CardView shimmerCard9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard9 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_title;
      // Checked last, so a missing title is reported only when all ten cards are present.
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // The ShimmerFrameLayout cast comes after every lookup, so a root of the wrong type throws
      // ClassCastException and not the missing-view exception.
      return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, shimmerCard1,
          shimmerCard10, shimmerCard2, shimmerCard3, shimmerCard4, shimmerCard5, shimmerCard6,
          shimmerCard7, shimmerCard8, shimmerCard9, shimmerTitle);
    }
    // Only a break reaches this point, and id then holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
