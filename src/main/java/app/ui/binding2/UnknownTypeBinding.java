/*
 * Binds the dashboard card shown for an unknown type, whose root is a CardView with an
 * illustration image, a title and a subtitle. inflate inflates the layout, optionally adds it to a
 * parent, and calls bind. bind checks the three children in order, uses the root itself as
 * rootCard, and throws with the name of the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class UnknownTypeBinding implements ViewBinding {
  private final CardView root;

  @NonNull
  public final ImageView illustrationImage;

  /**
   * The same object as root, because bind assigns the root view itself here.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private UnknownTypeBinding(@NonNull CardView root, @NonNull ImageView illustrationImage,
      @NonNull CardView rootCard, @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.illustrationImage = illustrationImage;
    this.rootCard = rootCard;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static UnknownTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_dashboard_unknown_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnknownTypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is overwritten per lookup. If subtitle and title are both missing, only subtitle is
    // reported.
    missingId: {
      id = ViewIds.illustration_image;
      ImageView illustrationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      // This needs no lookup and no null check, but it casts before subtitle and title are
      // checked. A non-CardView root therefore throws ClassCastException even when children are
      // missing.
      CardView rootCard = (CardView) rootView;

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed as both root and rootCard, so the two fields point at one card.
      return new UnknownTypeBinding((CardView) rootView, illustrationImage, rootCard, subtitle,
          title);
    }
    // Reached only by a break, when id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
