/*
 * Holds references to the skeleton views of a loading placeholder whose root is a
 * ShimmerFrameLayout: six LinearLayouts, four plain Views and one CardView. There is only bind and
 * no inflate, so callers must pass a view tree that already exists. bind checks eleven ids in a
 * fixed order and builds the binding only when all of them are present.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

public final class ShimmerPlaceholderBinding3 implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout so getRoot hands callers the root without a further cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Unlike view1 to view4, this id must resolve to a CardView. A plain View with the id view5
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CardView view5;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ShimmerPlaceholderBinding3(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull CardView view5) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a view whose children contain all eleven ids. The search covers only children, so the
   * root's own id never matches. The root itself is cast to ShimmerFrameLayout only after every
   * lookup passes.
   */
  @NonNull
  public static ShimmerPlaceholderBinding3 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.linearLayout1;
      // Ids are checked in field order. A layout missing both linearLayout3 and view2 is therefore
      // reported as missing linearLayout3 only.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ViewIds.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = ViewIds.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = ViewIds.view5;
      CardView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast is the last step. A root of another type that has all eleven children still
      // fails here, with ClassCastException.
      return new ShimmerPlaceholderBinding3((ShimmerFrameLayout) rootView, linearLayout1,
          linearLayout3, linearLayout4, linearLayout6, linearLayout7, linearLayout8, view1, view2,
          view3, view4, view5);
    }
    // getResourceName gives the full package:type/entry form of id, so the message names the exact
    // resource. If id has no resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
