/*
 * Gives typed access to the views of one approval list row whose root is a SwipeRevealLayout.
 * Either inflate builds the row from LayoutIds.item_approval and hands it to bind, or a caller
 * passes an existing row straight to bind. bind finds each required child by id and stops at the
 * first one that is absent, throwing an exception that names it. Otherwise bind builds a holder
 * whose final fields point into that one view tree, so work done through the fields acts on the
 * row that getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.SwipeRevealLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemApprovalBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootLayout;

  @NonNull
  public final MaterialCardView approveButton;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final MaterialCardView rejectButton;

  @NonNull
  public final MaterialCardView returnButton;

  @NonNull
  public final MaterialCardView reviewButton;

  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final LinearLayout attachmentIcon;

  /**
   * Not found by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView approvalCaption;

  @NonNull
  public final TextView approvalDescription;

  @NonNull
  public final TextView approvalTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView initialText;

  private ItemApprovalBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull MaterialCardView approveButton, @NonNull LinearLayout actionContainer,
      @NonNull MaterialCardView rejectButton, @NonNull MaterialCardView returnButton,
      @NonNull MaterialCardView reviewButton, @NonNull CardView containerIcon,
      @NonNull ConstraintLayout containerItem, @NonNull LinearLayout attachmentIcon,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView approvalCaption,
      @NonNull TextView approvalDescription, @NonNull TextView approvalTitle,
      @NonNull TextView dateText, @NonNull TextView initialText) {
    this.rootLayout = rootView;
    this.approveButton = approveButton;
    this.actionContainer = actionContainer;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.reviewButton = reviewButton;
    this.containerIcon = containerIcon;
    this.containerItem = containerItem;
    this.attachmentIcon = attachmentIcon;
    this.swipeLayout = swipeLayout;
    this.approvalCaption = approvalCaption;
    this.approvalDescription = approvalDescription;
    this.approvalTitle = approvalTitle;
    this.dateText = dateText;
    this.initialText = initialText;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootLayout;
  }

  /**
   * The parent supplies layout params to the root during inflation while attachment stays off, and
   * the row is added by hand only when attachToParent is true. In that case parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and the first missing id wins. With action_approve present
   * and action_container absent, id holds ViewIds.action_container when the block is left, so that
   * name is reported and no later id is tried.
   */
  @NonNull
  public static ItemApprovalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.action_approve;
      // findChildViewById hands back the view typed as this local declares it, so a view of
      // another class under this id fails with a ClassCastException here rather than with the
      // missing-view error.
      MaterialCardView approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = ViewIds.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ViewIds.action_reject;
      MaterialCardView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = ViewIds.action_return;
      MaterialCardView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = ViewIds.action_review;
      MaterialCardView reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = ViewIds.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ViewIds.container_item;
      ConstraintLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = ViewIds.ic_attachment;
      LinearLayout attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another class throws ClassCastException
      // at this step, after the eight lookups above have passed.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = ViewIds.tv_approval_caption;
      TextView approvalCaption = ViewBindings.findChildViewById(rootView, id);
      if (approvalCaption == null) {
        break missingId;
      }

      id = ViewIds.tv_approval_description;
      TextView approvalDescription = ViewBindings.findChildViewById(rootView, id);
      if (approvalDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_approval_title;
      TextView approvalTitle = ViewBindings.findChildViewById(rootView, id);
      if (approvalTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.tv_initial;
      TextView initialText = ViewBindings.findChildViewById(rootView, id);
      if (initialText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; any break out of the labelled block falls
      // through to the throw below.
      return new ItemApprovalBinding((SwipeRevealLayout) rootView, approveButton, actionContainer,
          rejectButton, returnButton, reviewButton, containerIcon, containerItem, attachmentIcon,
          swipeLayout, approvalCaption, approvalDescription, approvalTitle, dateText, initialText);
    }
    // getResourceName turns the last id tried into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
