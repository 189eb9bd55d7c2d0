/*
 * Holds typed references to the views of the task timeline dialog layout: header texts and icons,
 * action, discuss and share containers, a detail list, an empty-result panel, a scroll container
 * and a nested shimmer layout. inflate builds the tree and calls bind. bind checks each child ID
 * in turn and returns a binding only when all of them resolve. The shimmer child is turned into
 * its own ShimmerBinding4 through that class's bind, so this binding holds a nested binding rather
 * than a raw view for it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.IneomBoxedText;

/**
 * Only the three-argument inflate is offered, so callers always pass a parent, which may be null,
 * and an attach flag.
 */
public final class GeneralTaskTimelineBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CardView avatarContainer;

  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout containerAction;

  public final ConstraintLayout containerDiscuss;

  public final RelativeLayout containerErrorMessage;

  public final ConstraintLayout containerShare;

  public final RecyclerView detailRecycler;

  public final TextView dialogTitle;

  public final View divider;

  /**
   * In this layout the drag indicator is looked up as a CardView, so a view of another class under
   * this ID fails at the typed assignment in bind.
   */
  public final CardView draggableIndicator;

  public final TextView emptyResultMessage;

  public final TextView emptyResultTitle;

  /**
   * A ConstraintLayout Group, a helper that refers to other views in the layout rather than
   * drawing content of its own.
   */
  public final Group header;

  public final ImageView icon;

  public final ImageView iconAction;

  public final ImageView iconAction2;

  public final AppCompatImageView imageIllustration;

  public final NestedScrollView mainContent;

  /**
   * Holds a ShimmerBinding4 built from the view found under the shimmer ID, not that view itself.
   * Its own children are reached through this object.
   */
  public final ShimmerBinding4 shimmer;

  public final TextView subtitle;

  public final IneomBoxedText textType;

  public final TextView title;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which supplies
   * all 22 non-null views plus the root.
   */
  private GeneralTaskTimelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView avatarContainer, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout containerAction, @NonNull ConstraintLayout containerDiscuss,
      @NonNull RelativeLayout containerErrorMessage, @NonNull ConstraintLayout containerShare,
      @NonNull RecyclerView detailRecycler, @NonNull TextView dialogTitle, @NonNull View divider,
      @NonNull CardView draggableIndicator, @NonNull TextView emptyResultMessage,
      @NonNull TextView emptyResultTitle, @NonNull Group header, @NonNull ImageView icon,
      @NonNull ImageView iconAction, @NonNull ImageView iconAction2,
      @NonNull AppCompatImageView imageIllustration, @NonNull NestedScrollView mainContent,
      @NonNull ShimmerBinding4 shimmer, @NonNull TextView subtitle,
      @NonNull IneomBoxedText textType, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.constraintLayout = constraintLayout;
    this.containerAction = containerAction;
    this.containerDiscuss = containerDiscuss;
    this.containerErrorMessage = containerErrorMessage;
    this.containerShare = containerShare;
    this.detailRecycler = detailRecycler;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.draggableIndicator = draggableIndicator;
    this.emptyResultMessage = emptyResultMessage;
    this.emptyResultTitle = emptyResultTitle;
    this.header = header;
    this.icon = icon;
    this.iconAction = iconAction;
    this.iconAction2 = iconAction2;
    this.imageIllustration = imageIllustration;
    this.mainContent = mainContent;
    this.shimmer = shimmer;
    this.subtitle = subtitle;
    this.textType = textType;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralTaskTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's CoordinatorLayout root for bind. The
    // parent only provides layout parameters until the explicit addView below.
    View root = inflater.inflate(LayoutIds.dialog_general_task_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralTaskTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first one to return null breaks out with id naming
    // that view. Later IDs are then never checked.
    missingId: {
      id = ViewIds.avatar_container;
      // The typed assignment casts the lookup result, so a view of the wrong class under this ID
      // throws ClassCastException instead of reaching the missing-view path.
      CardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = ViewIds.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.container_action;
      ConstraintLayout containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = ViewIds.container_discuss;
      ConstraintLayout containerDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscuss == null) {
        break missingId;
      }

      id = ViewIds.container_error_message;
      RelativeLayout containerErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorMessage == null) {
        break missingId;
      }

      id = ViewIds.container_share;
      ConstraintLayout containerShare = ViewBindings.findChildViewById(rootView, id);
      if (containerShare == null) {
        break missingId;
      }

      id = ViewIds.detail_recycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = ViewIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.empty_result_message;
      TextView emptyResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultMessage == null) {
        break missingId;
      }

      id = ViewIds.empty_result_title;
      TextView emptyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTitle == null) {
        break missingId;
      }

      id = ViewIds.header;
      Group header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = ViewIds.image_illustration;
      AppCompatImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ViewIds.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = ViewIds.shimmer;
      // Fetched as a plain View because it is only handed on to ShimmerBinding4.bind. Only its
      // presence is checked here.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The nested bind runs only after the shimmer view is known to be non-null, and before the
      // remaining lookups.
      ShimmerBinding4 binding_shimmer = ShimmerBinding4.bind(shimmer);

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.text_type;
      IneomBoxedText textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a CoordinatorLayout. Any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new GeneralTaskTimelineBinding((CoordinatorLayout) rootView, avatarContainer,
          constraintLayout, containerAction, containerDiscuss, containerErrorMessage, containerShare,
          detailRecycler, dialogTitle, divider, draggableIndicator, emptyResultMessage,
          emptyResultTitle, header, icon, iconAction, iconAction2, imageIllustration, mainContent,
          binding_shimmer, subtitle, textType, title);
    }
    // Reached only through a break, with id holding the first missing ID. For example, if both
    // dialog_title and title are absent, dialog_title is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
