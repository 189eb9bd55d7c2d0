/*
 * Gives typed, non-null access to the views of the item_notification layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout, adds it to the parent only when
 * asked, and passes the root to bind. bind treats the root as containerLayout and looks up the
 * other five views by id, returning a binding only when all are present. On the first missing id,
 * it throws a NullPointerException naming that id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child: bind assigns rootView here, so this field and getRoot() refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Bound from the tv_date id; messageView and titleView likewise come from tv_message and
   * tv_title.
   */
  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; its argument order must match the call in bind, since three parameters are TextViews
   * and a swap would compile silently.
   */
  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CardView containerIcon,
      @NonNull LinearLayout containerTitle, @NonNull ImageView imageIcon,
      @NonNull TextView dateView, @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.containerIcon = containerIcon;
    this.containerTitle = containerTitle;
    this.imageIcon = imageIcon;
    this.dateView = dateView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Lookups follow this order, and the first absent id is the one reported.
      id = R.id.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.container_title;
      LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed; rootView and containerLayout are passed
      // as the same object.
      return new NotificationItemBinding((ConstraintLayout) rootView, containerLayout, containerIcon,
          containerTitle, imageIcon, dateView, messageView, titleView);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
