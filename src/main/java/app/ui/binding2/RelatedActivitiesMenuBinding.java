/*
 * Wraps the related-activities action menu layout: a LinearLayout root holding thirteen
 * MaterialCardView action entries, each exposed as a field. inflate builds the view tree and calls
 * bind. bind looks up each action card in a fixed order and returns a binding only if all thirteen
 * are found, or else throws naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class RelatedActivitiesMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Every action field is a MaterialCardView. In bind, a view of any other class under one of
   * these IDs fails at the typed assignment with ClassCastException.
   */
  public final MaterialCardView actionCancelFollowUp;

  public final MaterialCardView actionCopy;

  public final MaterialCardView actionDetailPermit;

  public final MaterialCardView actionExtendPermit;

  public final MaterialCardView actionFollowUp;

  public final MaterialCardView actionOpenForm;

  public final MaterialCardView actionRequestCancel;

  public final MaterialCardView actionRequestOffline;

  public final MaterialCardView actionRequestPermit;

  public final MaterialCardView actionTakeOver;

  public final MaterialCardView actionTicketMap;

  public final MaterialCardView actionTicketTimeline;

  public final MaterialCardView actionTsRedispatch;

  /**
   * The constructor is private, so instances come only from bind, which guarantees all thirteen
   * cards are non-null.
   */
  private RelatedActivitiesMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView actionCancelFollowUp, @NonNull MaterialCardView actionCopy,
      @NonNull MaterialCardView actionDetailPermit, @NonNull MaterialCardView actionExtendPermit,
      @NonNull MaterialCardView actionFollowUp, @NonNull MaterialCardView actionOpenForm,
      @NonNull MaterialCardView actionRequestCancel,
      @NonNull MaterialCardView actionRequestOffline,
      @NonNull MaterialCardView actionRequestPermit, @NonNull MaterialCardView actionTakeOver,
      @NonNull MaterialCardView actionTicketMap, @NonNull MaterialCardView actionTicketTimeline,
      @NonNull MaterialCardView actionTsRedispatch) {
    this.rootView = rootView;
    this.actionCancelFollowUp = actionCancelFollowUp;
    this.actionCopy = actionCopy;
    this.actionDetailPermit = actionDetailPermit;
    this.actionExtendPermit = actionExtendPermit;
    this.actionFollowUp = actionFollowUp;
    this.actionOpenForm = actionOpenForm;
    this.actionRequestCancel = actionRequestCancel;
    this.actionRequestOffline = actionRequestOffline;
    this.actionRequestPermit = actionRequestPermit;
    this.actionTakeOver = actionTakeOver;
    this.actionTicketMap = actionTicketMap;
    this.actionTicketTimeline = actionTicketTimeline;
    this.actionTsRedispatch = actionTsRedispatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedActivitiesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the menu root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedActivitiesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the menu's LinearLayout root for bind. When
    // attachToParent is true, the parent receives it through addView below.
    View root = inflater.inflate(LayoutIds.dialog_action_menu_related_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedActivitiesMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. The first null result breaks out of this block with
    // id naming that card, and the cards after it are not looked up.
    missingId: {
      id = ViewIds.action_cancel_follow_up;
      MaterialCardView actionCancelFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelFollowUp == null) {
        break missingId;
      }

      id = ViewIds.action_copy;
      MaterialCardView actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = ViewIds.action_detail_permit;
      MaterialCardView actionDetailPermit = ViewBindings.findChildViewById(rootView, id);
      if (actionDetailPermit == null) {
        break missingId;
      }

      id = ViewIds.action_extend_permit;
      MaterialCardView actionExtendPermit = ViewBindings.findChildViewById(rootView, id);
      if (actionExtendPermit == null) {
        break missingId;
      }

      id = ViewIds.action_follow_up;
      MaterialCardView actionFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowUp == null) {
        break missingId;
      }

      id = ViewIds.action_open_form;
      MaterialCardView actionOpenForm = ViewBindings.findChildViewById(rootView, id);
      if (actionOpenForm == null) {
        break missingId;
      }

      id = ViewIds.action_request_cancel;
      MaterialCardView actionRequestCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionRequestCancel == null) {
        break missingId;
      }

      id = ViewIds.action_request_offline;
      MaterialCardView actionRequestOffline = ViewBindings.findChildViewById(rootView, id);
      if (actionRequestOffline == null) {
        break missingId;
      }

      id = ViewIds.action_request_permit;
      MaterialCardView actionRequestPermit = ViewBindings.findChildViewById(rootView, id);
      if (actionRequestPermit == null) {
        break missingId;
      }

      id = ViewIds.action_take_over;
      MaterialCardView actionTakeOver = ViewBindings.findChildViewById(rootView, id);
      if (actionTakeOver == null) {
        break missingId;
      }

      id = ViewIds.action_ticket_map;
      MaterialCardView actionTicketMap = ViewBindings.findChildViewById(rootView, id);
      if (actionTicketMap == null) {
        break missingId;
      }

      id = ViewIds.action_ticket_timeline;
      MaterialCardView actionTicketTimeline = ViewBindings.findChildViewById(rootView, id);
      if (actionTicketTimeline == null) {
        break missingId;
      }

      id = ViewIds.action_ts_redispatch;
      MaterialCardView actionTsRedispatch = ViewBindings.findChildViewById(rootView, id);
      if (actionTsRedispatch == null) {
        break missingId;
      }

      // The cast requires the menu root to be a LinearLayout. Another root type throws
      // ClassCastException here, after all cards have been found.
      return new RelatedActivitiesMenuBinding((LinearLayout) rootView, actionCancelFollowUp,
          actionCopy, actionDetailPermit, actionExtendPermit, actionFollowUp, actionOpenForm,
          actionRequestCancel, actionRequestOffline, actionRequestPermit, actionTakeOver,
          actionTicketMap, actionTicketTimeline, actionTsRedispatch);
    }
    // Reached only through a break. For example, if action_copy and action_take_over are both
    // missing, the message names action_copy because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
