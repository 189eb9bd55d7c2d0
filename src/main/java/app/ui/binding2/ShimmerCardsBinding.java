/*
 * Binds a shimmer placeholder layout whose ShimmerFrameLayout root holds eight CardViews and eight
 * LinearLayouts, each exposed as a final field. Only bind is offered, so the caller must already
 * have the inflated root view. bind checks the sixteen IDs in a fixed order, all cards before all
 * containers. It either returns a fully populated binding or throws one exception naming the first
 * ID not found, and never returns a partial binding.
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

public final class ShimmerCardsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * cardView through cardView8 are filled in the order of their ID lookups in bind, and none is
   * null once the binding exists.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView8;

  /**
   * container through container8 are the LinearLayouts looked up after all eight cards. Like the
   * cards, each must be present or bind throws.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final LinearLayout container4;

  @NonNull
  public final LinearLayout container5;

  @NonNull
  public final LinearLayout container6;

  @NonNull
  public final LinearLayout container7;

  @NonNull
  public final LinearLayout container8;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ShimmerCardsBinding(@NonNull ShimmerFrameLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull CardView cardView5, @NonNull CardView cardView6, @NonNull CardView cardView7,
      @NonNull CardView cardView8, @NonNull LinearLayout container,
      @NonNull LinearLayout container2, @NonNull LinearLayout container3,
      @NonNull LinearLayout container4, @NonNull LinearLayout container5,
      @NonNull LinearLayout container6, @NonNull LinearLayout container7,
      @NonNull LinearLayout container8) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
    this.container = container;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.container7 = container7;
    this.container8 = container8;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child by ID below rootView. Each lookup runs only after the previous one
   * succeeded, so the work stops at the first missing view.
   */
  @NonNull
  public static ShimmerCardsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit. Any break skips the constructor call and falls
    // through to the error path with id still set to the ID that failed.
    missingId: {
      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = ViewIds.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = ViewIds.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = ViewIds.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = ViewIds.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = ViewIds.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = ViewIds.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      // Containers are checked only after all eight cards. If both cardView3 and container2 were
      // missing, the exception would name cardView3's resource.
      id = ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = ViewIds.container3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = ViewIds.container4;
      LinearLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = ViewIds.container5;
      LinearLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = ViewIds.container6;
      LinearLayout container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = ViewIds.container7;
      LinearLayout container7 = ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      id = ViewIds.container8;
      LinearLayout container8 = ViewBindings.findChildViewById(rootView, id);
      if (container8 == null) {
        break missingId;
      }

      // rootView must be a ShimmerFrameLayout. Another root type fails this cast with
      // ClassCastException even when all sixteen children were found.
      return new ShimmerCardsBinding((ShimmerFrameLayout) rootView, cardView, cardView2, cardView3,
          cardView4, cardView5, cardView6, cardView7, cardView8, container, container2, container3,
          container4, container5, container6, container7, container8);
    }
    // getResourceName converts the numeric ID into its full resource name for the message, so the
    // error shows which view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
