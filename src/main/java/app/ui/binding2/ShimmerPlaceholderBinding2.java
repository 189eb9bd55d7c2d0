/*
 * Binds a ShimmerFrameLayout-rooted placeholder of eleven CardView children. Only bind is offered,
 * so the caller inflates the layout itself and passes its root in. bind resolves the cards by id
 * in the string order of their names. It returns a binding holding all eleven, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

public final class ShimmerPlaceholderBinding2 implements ViewBinding {
  /**
   * Kept as the ShimmerFrameLayout type so callers get that type straight from getRoot without a
   * cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Fields are declared in string order of their names, so content10 and content11 sit between
   * content1 and content2. The number in each name, not the position, matches the shimmer_contentN
   * id it is bound from.
   */
  @NonNull
  public final CardView shimmerContent1;

  @NonNull
  public final CardView shimmerContent10;

  @NonNull
  public final CardView shimmerContent11;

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

  /**
   * Parameters follow the same string order as the fields. Every parameter has the same type, so
   * swapping two arguments here would silently bind one card to another card's field.
   */
  private ShimmerPlaceholderBinding2(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView shimmerContent1, @NonNull CardView shimmerContent10,
      @NonNull CardView shimmerContent11, @NonNull CardView shimmerContent2,
      @NonNull CardView shimmerContent3, @NonNull CardView shimmerContent4,
      @NonNull CardView shimmerContent5, @NonNull CardView shimmerContent6,
      @NonNull CardView shimmerContent7, @NonNull CardView shimmerContent8,
      @NonNull CardView shimmerContent9) {
    this.rootView = rootView;
    this.shimmerContent1 = shimmerContent1;
    this.shimmerContent10 = shimmerContent10;
    this.shimmerContent11 = shimmerContent11;
    this.shimmerContent2 = shimmerContent2;
    this.shimmerContent3 = shimmerContent3;
    this.shimmerContent4 = shimmerContent4;
    this.shimmerContent5 = shimmerContent5;
    this.shimmerContent6 = shimmerContent6;
    this.shimmerContent7 = shimmerContent7;
    this.shimmerContent8 = shimmerContent8;
    this.shimmerContent9 = shimmerContent9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ShimmerFrameLayout. A view of another class throws ClassCastException at
   * construction, after all lookups pass.
   */
  @NonNull
  public static ShimmerPlaceholderBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView but not rootView itself, so passing the
      // shimmer_content1 card as rootView would not match it.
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

      id = ViewIds.shimmer_content11;
      CardView shimmerContent11 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent11 == null) {
        break missingId;
      }

      // Checked fourth, after content10 and content11. If content2 and content10 are both absent,
      // the error names shimmer_content10.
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

      return new ShimmerPlaceholderBinding2((ShimmerFrameLayout) rootView, shimmerContent1,
          shimmerContent10, shimmerContent11, shimmerContent2, shimmerContent3, shimmerContent4,
          shimmerContent5, shimmerContent6, shimmerContent7, shimmerContent8, shimmerContent9);
    }
    // id equals whichever shimmer_content id was being resolved when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
