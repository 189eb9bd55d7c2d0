/*
 * Binds the views of a menu layout whose root is a ShimmerFrameLayout: seven menu cards, seven
 * ext-label cards and seven title cards, all CardView. The only entry point is bind, which takes a
 * tree the caller has already inflated. It looks up all twenty-one cards under it, casts the root
 * to ShimmerFrameLayout and passes everything to the private constructor. The resulting object
 * exposes the cards as final public fields and the root through getRoot. If any card is absent, no
 * binding is created and bind throws, naming the first absent ID.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res2.ResourceIds;

public final class MenuShimmerBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot; bind casts the passed view to
   * this type, so a root of any other type fails there.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * cardMenu1 to cardMenu7 are bound to menu_1 to menu_7 in numeric order, so field n holds the
   * card whose ID ends in n.
   */
  @NonNull
  public final CardView cardMenu1;

  @NonNull
  public final CardView cardMenu2;

  @NonNull
  public final CardView cardMenu3;

  @NonNull
  public final CardView cardMenu4;

  @NonNull
  public final CardView cardMenu5;

  @NonNull
  public final CardView cardMenu6;

  @NonNull
  public final CardView cardMenu7;

  /**
   * cardExtLabel1 to cardExtLabel7 map one to one onto menu_extLabel1 to menu_extLabel7.
   */
  @NonNull
  public final CardView cardExtLabel1;

  @NonNull
  public final CardView cardExtLabel2;

  @NonNull
  public final CardView cardExtLabel3;

  @NonNull
  public final CardView cardExtLabel4;

  @NonNull
  public final CardView cardExtLabel5;

  @NonNull
  public final CardView cardExtLabel6;

  @NonNull
  public final CardView cardExtLabel7;

  /**
   * cardTitle1 to cardTitle7 map one to one onto menu_title1 to menu_title7.
   */
  @NonNull
  public final CardView cardTitle1;

  @NonNull
  public final CardView cardTitle2;

  @NonNull
  public final CardView cardTitle3;

  @NonNull
  public final CardView cardTitle4;

  @NonNull
  public final CardView cardTitle5;

  @NonNull
  public final CardView cardTitle6;

  @NonNull
  public final CardView cardTitle7;

  /**
   * All twenty-one card parameters share the CardView type, so the compiler cannot catch two
   * swapped arguments; this order must match the order bind passes them in, or cards land in the
   * wrong fields.
   */
  private MenuShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull CardView cardMenu1,
      @NonNull CardView cardMenu2, @NonNull CardView cardMenu3, @NonNull CardView cardMenu4,
      @NonNull CardView cardMenu5, @NonNull CardView cardMenu6, @NonNull CardView cardMenu7,
      @NonNull CardView cardExtLabel1, @NonNull CardView cardExtLabel2,
      @NonNull CardView cardExtLabel3, @NonNull CardView cardExtLabel4,
      @NonNull CardView cardExtLabel5, @NonNull CardView cardExtLabel6,
      @NonNull CardView cardExtLabel7, @NonNull CardView cardTitle1, @NonNull CardView cardTitle2,
      @NonNull CardView cardTitle3, @NonNull CardView cardTitle4, @NonNull CardView cardTitle5,
      @NonNull CardView cardTitle6, @NonNull CardView cardTitle7) {
    this.rootView = rootView;
    this.cardMenu1 = cardMenu1;
    this.cardMenu2 = cardMenu2;
    this.cardMenu3 = cardMenu3;
    this.cardMenu4 = cardMenu4;
    this.cardMenu5 = cardMenu5;
    this.cardMenu6 = cardMenu6;
    this.cardMenu7 = cardMenu7;
    this.cardExtLabel1 = cardExtLabel1;
    this.cardExtLabel2 = cardExtLabel2;
    this.cardExtLabel3 = cardExtLabel3;
    this.cardExtLabel4 = cardExtLabel4;
    this.cardExtLabel5 = cardExtLabel5;
    this.cardExtLabel6 = cardExtLabel6;
    this.cardExtLabel7 = cardExtLabel7;
    this.cardTitle1 = cardTitle1;
    this.cardTitle2 = cardTitle2;
    this.cardTitle3 = cardTitle3;
    this.cardTitle4 = cardTitle4;
    this.cardTitle5 = cardTitle5;
    this.cardTitle6 = cardTitle6;
    this.cardTitle7 = cardTitle7;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw below,
    // with id still holding the ID of the lookup that failed.
    missingId: {
      // Lookups run menu_1 to menu_7, then the seven ext labels, then the seven titles; for
      // example, if menu_3 is absent, menu_1 and menu_2 are found, the block is left at the third
      // check, and the remaining eighteen IDs are never queried.
      id = ResourceIds.menu_1;
      // findChildViewById returns null when no view below the root carries this ID, and that null
      // is the only signal the checks act on.
      CardView cardMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu1 == null) {
        break missingId;
      }

      id = ResourceIds.menu_2;
      CardView cardMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu2 == null) {
        break missingId;
      }

      id = ResourceIds.menu_3;
      CardView cardMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu3 == null) {
        break missingId;
      }

      id = ResourceIds.menu_4;
      CardView cardMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu4 == null) {
        break missingId;
      }

      id = ResourceIds.menu_5;
      CardView cardMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu5 == null) {
        break missingId;
      }

      id = ResourceIds.menu_6;
      CardView cardMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu6 == null) {
        break missingId;
      }

      id = ResourceIds.menu_7;
      CardView cardMenu7 = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu7 == null) {
        break missingId;
      }

      id = ResourceIds.menu_extLabel1;
      CardView cardExtLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (cardExtLabel1 == null) {
        break missingId;
      }

      id = ResourceIds.menu_extLabel2;
      CardView cardExtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (cardExtLabel2 == null) {
        break missingId;
      }

      id = ResourceIds.menu_extLabel3;
      CardView cardExtLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (cardExtLabel3 == null) {
        break missingId;
      }

      id = ResourceIds.menu_extLabel4;
      CardView cardExtLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (cardExtLabel4 == null) {
        break missingId;
      }

      id = ResourceIds.menu_extLabel5;
      CardView cardExtLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (cardExtLabel5 == null) {
        break missingId;
      }

      id = ResourceIds.menu_extLabel6;
      CardView cardExtLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (cardExtLabel6 == null) {
        break missingId;
      }

      id = ResourceIds.menu_extLabel7;
      CardView cardExtLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (cardExtLabel7 == null) {
        break missingId;
      }

      id = ResourceIds.menu_title1;
      CardView cardTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle1 == null) {
        break missingId;
      }

      id = ResourceIds.menu_title2;
      CardView cardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle2 == null) {
        break missingId;
      }

      id = ResourceIds.menu_title3;
      CardView cardTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle3 == null) {
        break missingId;
      }

      id = ResourceIds.menu_title4;
      CardView cardTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle4 == null) {
        break missingId;
      }

      id = ResourceIds.menu_title5;
      CardView cardTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle5 == null) {
        break missingId;
      }

      id = ResourceIds.menu_title6;
      CardView cardTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle6 == null) {
        break missingId;
      }

      id = ResourceIds.menu_title7;
      CardView cardTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle7 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new MenuShimmerBinding((ShimmerFrameLayout) rootView, cardMenu1, cardMenu2, cardMenu3,
          cardMenu4, cardMenu5, cardMenu6, cardMenu7, cardExtLabel1, cardExtLabel2, cardExtLabel3,
          cardExtLabel4, cardExtLabel5, cardExtLabel6, cardExtLabel7, cardTitle1, cardTitle2,
          cardTitle3, cardTitle4, cardTitle5, cardTitle6, cardTitle7);
    }
    // getResourceName gives the package:type/entry form of the failed ID, so the message names the
    // card's resource entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // binding with an absent card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
