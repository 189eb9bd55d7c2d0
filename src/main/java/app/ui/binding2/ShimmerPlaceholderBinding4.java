/*
 * Wraps an already inflated placeholder tree whose root is a ShimmerFrameLayout from the Facebook
 * shimmer library, holding a card, an image-area view, a LinearLayout and two further views. Only
 * bind is offered, so the caller inflates or includes the layout and passes its root in. bind
 * resolves the five children in order and throws with the first absent ID's name. The root cast
 * then requires a ShimmerFrameLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerPlaceholderBinding4 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Typed as plain View, so the element at imageView25 may be any view class. Its name does not
   * require an ImageView.
   */
  @NonNull
  public final View image;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View firstPlaceholder;

  @NonNull
  public final View secondPlaceholder;

  private ShimmerPlaceholderBinding4(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView card, @NonNull View image, @NonNull LinearLayout contentLayout,
      @NonNull View firstPlaceholder, @NonNull View secondPlaceholder) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.contentLayout = contentLayout;
    this.firstPlaceholder = firstPlaceholder;
    this.secondPlaceholder = secondPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding4 bind(@NonNull View rootView) {
    // Stores the ID of each lookup in turn, so after a break it names the first missing child.
    // cardView17 is checked before imageView25, and so on.
    int id;
    missingId: {
      id = ViewIds.cardView17;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.imageView25;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.linearLayout26;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.view18;
      View firstPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.view19;
      View secondPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceholder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException unless
      // the root passed in is a ShimmerFrameLayout.
      return new ShimmerPlaceholderBinding4((ShimmerFrameLayout) rootView, card, image,
          contentLayout, firstPlaceholder, secondPlaceholder);
    }
    // Reports the missing child by its full resource name, read through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
