/*
 * Wraps a shimmer placeholder view tree: a ShimmerFrameLayout root holding seven cards and seven
 * LinearLayout containers, exposed as numbered public fields. Instances are created only through
 * bind, which takes an already inflated view, finds all fourteen children in a fixed order and
 * throws, naming the first absent id. The binding holds references only and does not start or stop
 * the shimmer.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class ShimmerCardsBinding2 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Holds the view found under id cardView, while cardView2 to cardView7 keep the names of their
   * ids.
   */
  @NonNull
  public final CardView cardView1;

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

  /**
   * Likewise filled from id container, not container1.
   */
  @NonNull
  public final LinearLayout container1;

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

  /**
   * Parameters are positional. The first card and first container arrive as cardView and container
   * and are stored as cardView1 and container1, so a reordered call swaps views of the same type
   * with no error.
   */
  private ShimmerCardsBinding2(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull CardView cardView5, @NonNull CardView cardView6,
      @NonNull CardView cardView7, @NonNull LinearLayout container, @NonNull LinearLayout container2,
      @NonNull LinearLayout container3, @NonNull LinearLayout container4,
      @NonNull LinearLayout container5, @NonNull LinearLayout container6,
      @NonNull LinearLayout container7) {
    this.rootView = rootView;
    this.cardView1 = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.container1 = container;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.container7 = container7;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only path that creates an instance; the view passed in must already be inflated and must
   * have a ShimmerFrameLayout as its root.
   */
  @NonNull
  public static ShimmerCardsBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labelled block lets each missing view jump straight to the shared throw below without
    // nesting.
    missingId: {
      // Cards are found first, then containers. A tree lacking both cardView4 and container2
      // reports cardView4, because the block exits before any container is searched.
      id = ViewIds.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.cardView2;
      CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = ViewIds.cardView3;
      CardView cardView3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = ViewIds.cardView4;
      CardView cardView4 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = ViewIds.cardView5;
      CardView cardView5 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = ViewIds.cardView6;
      CardView cardView6 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = ViewIds.cardView7;
      CardView cardView7 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      // Container lookups begin only after all seven cards have been found.
      id = ViewIds.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.container2;
      LinearLayout container2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = ViewIds.container3;
      LinearLayout container3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = ViewIds.container4;
      LinearLayout container4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = ViewIds.container5;
      LinearLayout container5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = ViewIds.container6;
      LinearLayout container6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = ViewIds.container7;
      LinearLayout container7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      // The root cast waits until every child is found, so a root of another type throws
      // ClassCastException only after fourteen successful lookups.
      return new ShimmerCardsBinding2((ShimmerFrameLayout) rootView, cardView, cardView2, cardView3,
          cardView4, cardView5, cardView6, cardView7, container, container2, container3, container4,
          container5, container6, container7);
    }
    // id still names the lookup that broke out of the block, and it is turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
