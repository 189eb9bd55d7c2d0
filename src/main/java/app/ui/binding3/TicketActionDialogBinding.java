/*
 * Gives typed access to an action dialog whose ScrollView root holds eight rows: add work info,
 * change status, delete, detail, redispatch, resolution, take over and timeline. Each row is a
 * RelativeLayout container paired with an ImageView. inflate creates the tree from the dialog
 * layout and hands it to bind. bind fetches all sixteen children, every container first and then
 * every image, in the same order as the fields, and builds the binding through the private
 * constructor. If any child is absent, bind throws before anything is built, so every binding that
 * exists holds all sixteen views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * Each public field is final and set once by the constructor, so callers read the views directly
 * without further lookups.
 */
public final class TicketActionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout containerAddWorkInfo;

  @NonNull
  public final RelativeLayout containerChangeStatus;

  @NonNull
  public final RelativeLayout containerDelete;

  @NonNull
  public final RelativeLayout containerDetail;

  @NonNull
  public final RelativeLayout containerRedispatch;

  @NonNull
  public final RelativeLayout containerResolution;

  @NonNull
  public final RelativeLayout containerTakeOver;

  @NonNull
  public final RelativeLayout containerTimeline;

  /**
   * The image fields follow the same eight rows as the containers, in the same order.
   */
  @NonNull
  public final ImageView imageAddWorkInfo;

  @NonNull
  public final ImageView imageChangeStatus;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageDetail;

  @NonNull
  public final ImageView imageRedispatch;

  @NonNull
  public final ImageView imageResolution;

  @NonNull
  public final ImageView imageTakeOver;

  @NonNull
  public final ImageView imageTimeline;

  /**
   * Parameter order matches the argument list in bind: the root, then the eight containers, then
   * the eight images. Swapping two neighbours of the same type would still compile, yet it would
   * bind the wrong view.
   */
  private TicketActionDialogBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout containerAddWorkInfo,
      @NonNull RelativeLayout containerChangeStatus, @NonNull RelativeLayout containerDelete,
      @NonNull RelativeLayout containerDetail, @NonNull RelativeLayout containerRedispatch,
      @NonNull RelativeLayout containerResolution, @NonNull RelativeLayout containerTakeOver,
      @NonNull RelativeLayout containerTimeline, @NonNull ImageView imageAddWorkInfo,
      @NonNull ImageView imageChangeStatus, @NonNull ImageView imageDelete,
      @NonNull ImageView imageDetail, @NonNull ImageView imageRedispatch,
      @NonNull ImageView imageResolution, @NonNull ImageView imageTakeOver,
      @NonNull ImageView imageTimeline) {
    this.rootView = rootView;
    this.containerAddWorkInfo = containerAddWorkInfo;
    this.containerChangeStatus = containerChangeStatus;
    this.containerDelete = containerDelete;
    this.containerDetail = containerDetail;
    this.containerRedispatch = containerRedispatch;
    this.containerResolution = containerResolution;
    this.containerTakeOver = containerTakeOver;
    this.containerTimeline = containerTimeline;
    this.imageAddWorkInfo = imageAddWorkInfo;
    this.imageChangeStatus = imageChangeStatus;
    this.imageDelete = imageDelete;
    this.imageDetail = imageDetail;
    this.imageRedispatch = imageRedispatch;
    this.imageResolution = imageResolution;
    this.imageTakeOver = imageTakeOver;
    this.imageTimeline = imageTimeline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a fresh view tree on each call, and the returned binding refers only to views in that
   * tree.
   */
  @NonNull
  public static TicketActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attachment happens below, so bind always receives
    // the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_ticket_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, provided its root is a ScrollView and all sixteen ids
   * can be found under it.
   */
  @NonNull
  public static TicketActionDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Sixteen lookups run in field order and stop at the first null. For example, if the layout
    // lacks image_delete, all eight containers and the first two images resolve. The eleventh
    // lookup then returns null while id still holds image_delete, so the message names that entry.
    missingId: {
      id = ResourceIds.container_addWorkInfo;
      RelativeLayout containerAddWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerAddWorkInfo == null) {
        break missingId;
      }

      id = ResourceIds.container_changeStatus;
      RelativeLayout containerChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerChangeStatus == null) {
        break missingId;
      }

      id = ResourceIds.container_delete;
      RelativeLayout containerDelete = ViewBindings.findChildViewById(rootView, id);
      if (containerDelete == null) {
        break missingId;
      }

      id = ResourceIds.container_detail;
      RelativeLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = ResourceIds.container_redispatch;
      RelativeLayout containerRedispatch = ViewBindings.findChildViewById(rootView, id);
      if (containerRedispatch == null) {
        break missingId;
      }

      id = ResourceIds.container_resolution;
      RelativeLayout containerResolution = ViewBindings.findChildViewById(rootView, id);
      if (containerResolution == null) {
        break missingId;
      }

      id = ResourceIds.container_takeOver;
      RelativeLayout containerTakeOver = ViewBindings.findChildViewById(rootView, id);
      if (containerTakeOver == null) {
        break missingId;
      }

      id = ResourceIds.container_timeline;
      RelativeLayout containerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (containerTimeline == null) {
        break missingId;
      }

      id = ResourceIds.image_addWorkInfo;
      ImageView imageAddWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageAddWorkInfo == null) {
        break missingId;
      }

      id = ResourceIds.image_changeStatus;
      ImageView imageChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageChangeStatus == null) {
        break missingId;
      }

      id = ResourceIds.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = ResourceIds.image_detail;
      ImageView imageDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageDetail == null) {
        break missingId;
      }

      id = ResourceIds.image_redispatch;
      ImageView imageRedispatch = ViewBindings.findChildViewById(rootView, id);
      if (imageRedispatch == null) {
        break missingId;
      }

      id = ResourceIds.image_resolution;
      ImageView imageResolution = ViewBindings.findChildViewById(rootView, id);
      if (imageResolution == null) {
        break missingId;
      }

      id = ResourceIds.image_takeOver;
      ImageView imageTakeOver = ViewBindings.findChildViewById(rootView, id);
      if (imageTakeOver == null) {
        break missingId;
      }

      id = ResourceIds.image_timeline;
      ImageView imageTimeline = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeline == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds, so a missing view is
      // reported before a wrong root type would raise ClassCastException.
      return new TicketActionDialogBinding((ScrollView) rootView, containerAddWorkInfo,
          containerChangeStatus, containerDelete, containerDetail, containerRedispatch,
          containerResolution, containerTakeOver, containerTimeline, imageAddWorkInfo,
          imageChangeStatus, imageDelete, imageDetail, imageRedispatch, imageResolution,
          imageTakeOver, imageTimeline);
    }
    // getResourceName turns the integer id back into its full package:type/entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
