/*
 * Holds typed references to the thirteen child views of a related-site card, whose root is a
 * MaterialCardView. inflate creates the tree from the layout resource and passes it to bind. bind
 * finds each child in a fixed order and builds the binding only if every lookup succeeds;
 * otherwise it throws, naming the first ID that is missing. The fields are final and set once, so
 * the binding exposes the same view objects for its whole life.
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

public final class ItemLayoutRelatedSiteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout activityMyTaskParentStatusContainer;

  @NonNull
  public final LinearLayout containerProgress;

  /**
   * Looked up by the ID imageView29, not by an ID that matches this field name, so renaming that
   * ID in the layout must also be done in bind.
   */
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView textAssigneeName;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textSubtype;

  @NonNull
  public final TextView textTicketStatus;

  /**
   * The text_title ID is also used by another binding, but each lookup searches only under the
   * given root, so the two do not clash.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTracking;

  @NonNull
  public final LinearLayout verifiedStatus;

  @NonNull
  public final ImageView verifiedStatusIcon;

  @NonNull
  public final TextView verifiedStatusText;

  /**
   * Private, so only bind creates instances, and only with views it has already found.
   */
  private ItemLayoutRelatedSiteBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout activityMyTaskParentStatusContainer,
      @NonNull LinearLayout containerProgress, @NonNull ImageView statusImage,
      @NonNull TextView textAssigneeName, @NonNull TextView textDesc, @NonNull TextView textProgress,
      @NonNull TextView textSubtype, @NonNull TextView textTicketStatus,
      @NonNull TextView textTitle, @NonNull TextView textTracking,
      @NonNull LinearLayout verifiedStatus, @NonNull ImageView verifiedStatusIcon,
      @NonNull TextView verifiedStatusText) {
    this.rootView = rootView;
    this.activityMyTaskParentStatusContainer = activityMyTaskParentStatusContainer;
    this.containerProgress = containerProgress;
    this.statusImage = statusImage;
    this.textAssigneeName = textAssigneeName;
    this.textDesc = textDesc;
    this.textProgress = textProgress;
    this.textSubtype = textSubtype;
    this.textTicketStatus = textTicketStatus;
    this.textTitle = textTitle;
    this.textTracking = textTracking;
    this.verifiedStatus = verifiedStatus;
    this.verifiedStatusIcon = verifiedStatusIcon;
    this.verifiedStatusText = verifiedStatusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout parameters during inflation even when the root is not attached;
   * attaching then happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemLayoutRelatedSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_layout_related_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a MaterialCardView root whose descendants carry all thirteen IDs; the search never
   * matches the root itself.
   */
  @NonNull
  public static ItemLayoutRelatedSiteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The order of the steps decides which missing ID is reported, because control leaves at the
    // first null.
    missingId: {
      id = ViewIds.activity_my_task_parent_status_container;
      LinearLayout activityMyTaskParentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMyTaskParentStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.container_progress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      // The field is statusImage, but the ID is imageView29.
      id = ViewIds.imageView29;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ViewIds.text_assignee_name;
      TextView textAssigneeName = ViewBindings.findChildViewById(rootView, id);
      if (textAssigneeName == null) {
        break missingId;
      }

      id = ViewIds.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = ViewIds.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = ViewIds.text_subtype;
      TextView textSubtype = ViewBindings.findChildViewById(rootView, id);
      if (textSubtype == null) {
        break missingId;
      }

      id = ViewIds.text_ticket_status;
      TextView textTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (textTicketStatus == null) {
        break missingId;
      }

      // Example: a layout without text_title passes the first eight checks, sets id to text_title
      // here and breaks, so the message names text_title even if text_tracking or later IDs are
      // also missing.
      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.text_tracking;
      TextView textTracking = ViewBindings.findChildViewById(rootView, id);
      if (textTracking == null) {
        break missingId;
      }

      id = ViewIds.verified_status;
      LinearLayout verifiedStatus = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatus == null) {
        break missingId;
      }

      id = ViewIds.verified_status_icon;
      ImageView verifiedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.verified_status_text;
      TextView verifiedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatusText == null) {
        break missingId;
      }

      // Reached only with all lookups non-null; a root of another type makes this cast throw
      // ClassCastException.
      return new ItemLayoutRelatedSiteBinding((MaterialCardView) rootView,
          activityMyTaskParentStatusContainer, containerProgress, statusImage, textAssigneeName,
          textDesc, textProgress, textSubtype, textTicketStatus, textTitle, textTracking,
          verifiedStatus, verifiedStatusIcon, verifiedStatusText);
    }
    // Converts the failed ID to its package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
