/*
 * Gives typed access to a placeholder list layout whose ShimmerFrameLayout root contains ten
 * CardView items. The class has no inflate method, so callers must already hold the view and pass
 * it to bind. bind finds each card by id and stops with a NullPointerException naming the first
 * missing id. Otherwise it builds the object with the cards in numeric field order.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The ten cards sit in separate fields, not in an array, so code that treats them alike, such as
   * changing their visibility, has to touch each field.
   */
  @NonNull
  public final CardView shimmerContent1;

  @NonNull
  public final CardView shimmerContent2;

  @NonNull
  public final CardView shimmerContent3;

  @NonNull
  public final CardView shimmerContent4;

  @NonNull
  public final CardView shimmerContent5;

  @NonNull
  public final CardView shimmerContent6;

  @NonNull
  public final CardView shimmerContent7;

  @NonNull
  public final CardView shimmerContent8;

  @NonNull
  public final CardView shimmerContent9;

  @NonNull
  public final CardView shimmerContent10;

  /**
   * The parameters follow numeric order from 1 to 10, while bind looks the cards up in a different
   * order; the call in bind must match this parameter order, not the lookup order.
   */
  private ShimmerListBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView shimmerContent1, @NonNull CardView shimmerContent2,
      @NonNull CardView shimmerContent3, @NonNull CardView shimmerContent4,
      @NonNull CardView shimmerContent5, @NonNull CardView shimmerContent6,
      @NonNull CardView shimmerContent7, @NonNull CardView shimmerContent8,
      @NonNull CardView shimmerContent9, @NonNull CardView shimmerContent10) {
    this.rootView = rootView;
    this.shimmerContent1 = shimmerContent1;
    this.shimmerContent2 = shimmerContent2;
    this.shimmerContent3 = shimmerContent3;
    this.shimmerContent4 = shimmerContent4;
    this.shimmerContent5 = shimmerContent5;
    this.shimmerContent6 = shimmerContent6;
    this.shimmerContent7 = shimmerContent7;
    this.shimmerContent8 = shimmerContent8;
    this.shimmerContent9 = shimmerContent9;
    this.shimmerContent10 = shimmerContent10;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to create this binding: the given view must be the ShimmerFrameLayout root,
   * because its children are searched and the view itself is cast.
   */
  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order 1, 10, then 2 through 9, so if shimmer_content10 and
      // shimmer_content2 are both missing, the message names shimmer_content10.
      id = ViewIds.shimmer_content1;
      CardView shimmerContent1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent1 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content10;
      CardView shimmerContent10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent10 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content2;
      CardView shimmerContent2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent2 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content3;
      CardView shimmerContent3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent3 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content4;
      CardView shimmerContent4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent4 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content5;
      CardView shimmerContent5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent5 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content6;
      CardView shimmerContent6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent6 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content7;
      CardView shimmerContent7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent7 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content8;
      CardView shimmerContent8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent8 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_content9;
      CardView shimmerContent9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent9 == null) {
        break missingId;
      }

      // The cast comes after all ten lookups, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ShimmerListBinding((ShimmerFrameLayout) rootView, shimmerContent1, shimmerContent2,
          shimmerContent3, shimmerContent4, shimmerContent5, shimmerContent6, shimmerContent7,
          shimmerContent8, shimmerContent9, shimmerContent10);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
