/*
 * Binds the item_alert layout, whose root is a MaterialCardView, to typed fields for an ImageView,
 * an inner MaterialCardView, a TextView and the card itself. inflate builds the tree and passes it
 * to bind, which checks the children by id and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AlertItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView iconContainer;

  /**
   * Points at the same object as root, giving callers a public typed handle on the card.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TextView mainInfo;

  private AlertItemBinding(@NonNull MaterialCardView root, @NonNull ImageView icon,
      @NonNull MaterialCardView iconContainer, @NonNull MaterialCardView rootCard,
      @NonNull TextView mainInfo) {
    this.root = root;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.rootCard = rootCard;
    this.mainInfo = mainInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static AlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument form exists here; passing false to the inflater keeps the parent's
    // layout parameters while attachment is done by hand, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      MaterialCardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // Taken from rootView directly with no lookup or null check, since findChildViewById never
      // matches the root view itself; the cast throws ClassCastException if the root is another
      // type.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      return new AlertItemBinding((MaterialCardView) rootView, icon, iconContainer, rootCard,
          mainInfo);
    }
    // If icon and icon_container were found but main_info was not, id still holds
    // ViewIds.main_info here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
