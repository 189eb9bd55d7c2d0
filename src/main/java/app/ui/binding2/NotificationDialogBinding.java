/*
 * Binds the notification dialog layout, whose root is a ConstraintLayout, to six required child
 * views: an action RelativeLayout, a ConstraintLayout container, an image, two texts and a
 * RecyclerView. Both inflate overloads end in bind. bind resolves each child in a fixed order and
 * stops at the first one that is absent. The binding holds no other state, and callers reach the
 * views through the public fields and the root through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Declaration of Viewbinding for layout layout_notification_dialog.xml
 */
public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionViewMore;

  @NonNull
  public final ConstraintLayout containerNoNotification;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final TextView messageNotFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tileNotFound;

  private NotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionViewMore, @NonNull ConstraintLayout containerNoNotification,
      @NonNull ImageView illustrationImage, @NonNull TextView messageNotFound,
      @NonNull RecyclerView recyclerView, @NonNull TextView tileNotFound) {
    this.rootView = rootView;
    this.actionViewMore = actionViewMore;
    this.containerNoNotification = containerNoNotification;
    this.illustrationImage = illustrationImage;
    this.messageNotFound = messageNotFound;
    this.recyclerView = recyclerView;
    this.tileNotFound = tileNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied and the caller must supply params when adding the root
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the dialog's own root; attaching happens separately
    // below.
    View root = inflater.inflate(LayoutIds.layout_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // id always holds the id just searched for, so leaving the labeled block on a failed lookup
    // lets the error path name exactly that view. For example, a missing recycler view reports the
    // resource name of ViewIds.recyclerView, not an earlier id.
    int id;
    missingId: {
      id = ViewIds.action_view_more;
      // ViewBindings.findChildViewById searches the root's children, not the root itself, and
      // returns null when nothing matches. Its generic result is cast to the declared local type,
      // so a view of another class at this id throws ClassCastException here instead of taking the
      // missing-id path.
      RelativeLayout actionViewMore = ViewBindings.findChildViewById(rootView, id);
      if (actionViewMore == null) {
        break missingId;
      }

      id = ViewIds.container_no_notification;
      ConstraintLayout containerNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerNoNotification == null) {
        break missingId;
      }

      id = ViewIds.illustration_image;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.message_not_found;
      TextView messageNotFound = ViewBindings.findChildViewById(rootView, id);
      if (messageNotFound == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tile_not_found;
      TextView tileNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tileNotFound == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new NotificationDialogBinding((ConstraintLayout) rootView, actionViewMore,
          containerNoNotification, illustrationImage, messageNotFound, recyclerView, tileNotFound);
    }
    // getResourceName turns the failed id into a readable name for the message. The error is
    // raised as a NullPointerException, so callers that catch other exception types will not
    // intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
