/*
 * Binds a ticket action item: a root LinearLayout holding a Material card, an icon ImageView and a
 * label TextView. inflate creates the item detached, attaches it only when asked, and then calls
 * bind. bind looks up the three children in order and throws naming the first one it cannot find,
 * so a returned binding has all three set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

// Class: TicketActionItemBinding

public final class TicketActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * A MaterialCardView from the Material Components library, found under container_action.
   */
  @NonNull
  public final MaterialCardView containerAction;

  @NonNull
  public final ImageView iconAction;

  @NonNull
  public final TextView ticketActionText;

  private TicketActionItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialCardView containerAction, @NonNull ImageView iconAction,
      @NonNull TextView ticketActionText) {
    this.rootLayout = rootLayout;
    this.containerAction = containerAction;
    this.iconAction = iconAction;
    this.ticketActionText = ticketActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TicketActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own LinearLayout root, which bind casts;
    // the parent only lends layout params.
    View root = inflater.inflate(LayoutIds.item_ticket_action, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketActionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is card, icon, then text. If icon_action and ticket_action_text are both
      // missing, icon_action is reported.
      id = ViewIds.container_action;
      MaterialCardView containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = ViewIds.icon_action;
      ImageView iconAction = ViewBindings.findChildViewById(rootView, id);
      if (iconAction == null) {
        break missingId;
      }

      id = ViewIds.ticket_action_text;
      TextView ticketActionText = ViewBindings.findChildViewById(rootView, id);
      if (ticketActionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all three
      // lookups succeeded.
      return new TicketActionItemBinding((LinearLayout) rootView, containerAction, iconAction,
          ticketActionText);
    }
    // id holds the first of the three ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
