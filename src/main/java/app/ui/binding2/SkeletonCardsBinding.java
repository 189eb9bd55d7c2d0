/*
 * Holds ten CardView references inside a ShimmerFrameLayout root. Only bind is offered, so the
 * caller must supply a view already inflated from this layout. bind looks up the ten cards in
 * order and throws naming the first missing ID; otherwise it casts the root to ShimmerFrameLayout
 * and stores every card.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

public final class SkeletonCardsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Field numbers run one ahead of the IDs. card1 comes from cardView, card2 from cardView1, and
   * so on up to card10 from cardView9.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView card5;

  @NonNull
  public final CardView card6;

  @NonNull
  public final CardView card7;

  @NonNull
  public final CardView card8;

  @NonNull
  public final CardView card9;

  @NonNull
  public final CardView card10;

  private SkeletonCardsBinding(@NonNull ShimmerFrameLayout rootView, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull CardView card3, @NonNull CardView card4,
      @NonNull CardView card5, @NonNull CardView card6, @NonNull CardView card7,
      @NonNull CardView card8, @NonNull CardView card9, @NonNull CardView card10) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.card9 = card9;
    this.card10 = card10;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root, because this class has no inflate method. The root must be a
   * ShimmerFrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static SkeletonCardsBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing card. For example, if cardView3 is the first absent ID,
    // card1 to card3 were found and the message names cardView3.
    missingId: {
      id = ViewIds.cardView;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = ViewIds.cardView1;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = ViewIds.cardView2;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = ViewIds.cardView3;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = ViewIds.cardView4;
      CardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = ViewIds.cardView5;
      CardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = ViewIds.cardView6;
      CardView card7 = ViewBindings.findChildViewById(rootView, id);
      if (card7 == null) {
        break missingId;
      }

      id = ViewIds.cardView7;
      CardView card8 = ViewBindings.findChildViewById(rootView, id);
      if (card8 == null) {
        break missingId;
      }

      id = ViewIds.cardView8;
      CardView card9 = ViewBindings.findChildViewById(rootView, id);
      if (card9 == null) {
        break missingId;
      }

      id = ViewIds.cardView9;
      CardView card10 = ViewBindings.findChildViewById(rootView, id);
      if (card10 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast is the last check applied to the
      // root.
      return new SkeletonCardsBinding((ShimmerFrameLayout) rootView, card1, card2, card3, card4,
          card5, card6, card7, card8, card9, card10);
    }
    // Only reached through a break. It turns the ID left in id into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
