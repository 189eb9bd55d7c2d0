/*
 * Binds the notification detail dialog layout (LayoutIds.dialog_notification_detail), whose top
 * view is a RelativeLayout, to 16 typed final fields. inflate produces the view tree and always
 * ends in bind; bind can also be called directly on a tree inflated elsewhere. bind checks the ids
 * in a fixed order and builds the object once the last one succeeds. Otherwise it throws naming
 * the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Instances are immutable holders. No field is reassigned, and each is non-null because bind
 * constructs the object only after all null checks pass.
 */
public final class NotificationDetailBinding implements ViewBinding {
  /**
   * Root of the dialog layout; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerDiscuss;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final ConstraintLayout containerShare;

  /**
   * divider and draggableIndicator are typed as plain View, so any widget with those ids satisfies
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final RelativeLayout draggableIndicatorContainer;

  @NonNull
  public final ImageView iconAction;

  @NonNull
  public final ImageView iconAction2;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView notificationTagRecycler;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * Assigns fields by position. There are three ConstraintLayout, two plain View, three ImageView
   * and three TextView parameters, so swapped arguments of the same type would still compile.
   */
  private NotificationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerDiscuss, @NonNull ConstraintLayout containerHeader,
      @NonNull CardView containerIcon, @NonNull ConstraintLayout containerShare,
      @NonNull View divider, @NonNull View draggableIndicator,
      @NonNull RelativeLayout draggableIndicatorContainer, @NonNull ImageView iconAction,
      @NonNull ImageView iconAction2, @NonNull ImageView imageIcon,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView notificationTagRecycler,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView tvDate,
      @NonNull TextView tvNotificationMessage, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.containerDiscuss = containerDiscuss;
    this.containerHeader = containerHeader;
    this.containerIcon = containerIcon;
    this.containerShare = containerShare;
    this.divider = divider;
    this.draggableIndicator = draggableIndicator;
    this.draggableIndicatorContainer = draggableIndicatorContainer;
    this.iconAction = iconAction;
    this.iconAction2 = iconAction2;
    this.imageIcon = imageIcon;
    this.linearLayout = linearLayout;
    this.notificationTagRecycler = notificationTagRecycler;
    this.scrollContainer = scrollContainer;
    this.tvDate = tvDate;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  /**
   * Returns the RelativeLayout passed to bind; when the binding came from inflate, this is the
   * dialog layout's top view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload that passes null and false, so the top view is neither attached nor given
   * parent-based layout params.
   */
  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false, because attaching calls parent.addView
   * without a check.
   */
  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind must
    // cast to RelativeLayout. With true, it would return parent instead.
    View root = inflater.inflate(LayoutIds.dialog_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 16 children by id. The first null result stops the search and leaves that id in id
   * for the error message.
   */
  @NonNull
  public static NotificationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves the block and lands on the throw. Completing all lookups reaches the return
    // instead, so the code after the block never runs on success.
    missingId: {
      // Example: if container_discuss is absent, the very first check breaks with id equal to
      // ViewIds.container_discuss, and none of the other 15 ids is looked up.
      id = ViewIds.container_discuss;
      ConstraintLayout containerDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscuss == null) {
        break missingId;
      }

      id = ViewIds.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ViewIds.container_share;
      ConstraintLayout containerShare = ViewBindings.findChildViewById(rootView, id);
      if (containerShare == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator_container;
      RelativeLayout draggableIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_action;
      ImageView iconAction = ViewBindings.findChildViewById(rootView, id);
      if (iconAction == null) {
        break missingId;
      }

      id = ViewIds.icon_action2;
      ImageView iconAction2 = ViewBindings.findChildViewById(rootView, id);
      if (iconAction2 == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.notification_tag_recycler;
      RecyclerView notificationTagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationTagRecycler == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_notification_message;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout but has all children present
      // fails here with ClassCastException instead of the missing-view message.
      return new NotificationDetailBinding((RelativeLayout) rootView, containerDiscuss,
          containerHeader, containerIcon, containerShare, divider, draggableIndicator,
          draggableIndicatorContainer, iconAction, iconAction2, imageIcon, linearLayout,
          notificationTagRecycler, scrollContainer, tvDate, tvNotificationMessage,
          tvNotificationTitle);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
