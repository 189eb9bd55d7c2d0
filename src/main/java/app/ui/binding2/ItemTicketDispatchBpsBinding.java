/*
 * Binds one ticket card layout to typed fields: a container, an image and nine text views. inflate
 * creates the tree from the layout resource and always finishes through bind. bind searches for
 * each child in a fixed order and stops at the first one it cannot find. So a binding exists only
 * when every child is present and the root is a CardView. All fields are final and set once in the
 * private constructor, so callers reach the views only through a binding that bind produced.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is non-null because bind constructs the binding only after every lookup has
 * returned a view.
 */
public final class ItemTicketDispatchBpsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout editableContainer;

  @NonNull
  public final ImageView imgEditable;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvBroadcastTo;

  @NonNull
  public final TextView tvLabelBroadcastTo;

  @NonNull
  public final TextView tvLabelPriority;

  @NonNull
  public final TextView tvLabelToOtherCluster;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvSiteId;

  @NonNull
  public final TextView tvSubtypeTicket;

  @NonNull
  public final TextView tvToOtherCluster;

  /**
   * The constructor is private, so instances come only from bind, which runs every presence check
   * first.
   */
  private ItemTicketDispatchBpsBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout editableContainer, @NonNull ImageView imgEditable,
      @NonNull TextView textView28, @NonNull TextView tvBroadcastTo,
      @NonNull TextView tvLabelBroadcastTo, @NonNull TextView tvLabelPriority,
      @NonNull TextView tvLabelToOtherCluster, @NonNull TextView tvPriority,
      @NonNull TextView tvSiteId, @NonNull TextView tvSubtypeTicket,
      @NonNull TextView tvToOtherCluster) {
    this.rootView = rootView;
    this.editableContainer = editableContainer;
    this.imgEditable = imgEditable;
    this.textView28 = textView28;
    this.tvBroadcastTo = tvBroadcastTo;
    this.tvLabelBroadcastTo = tvLabelBroadcastTo;
    this.tvLabelPriority = tvLabelPriority;
    this.tvLabelToOtherCluster = tvLabelToOtherCluster;
    this.tvPriority = tvPriority;
    this.tvSiteId = tvSiteId;
    this.tvSubtypeTicket = tvSubtypeTicket;
    this.tvToOtherCluster = tvToOtherCluster;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDispatchBpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it supplies layout parameters. attachToRoot stays false,
    // and the view is added by hand below only when attachToParent is set.
    View root = inflater.inflate(LayoutIds.item_ticket_dispatch_bps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDispatchBpsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID that failed.
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, if both tv_priority and tv_site_id are absent, the message names tv_priority.
    missingId: {
      id = ViewIds.editable_container;
      ConstraintLayout editableContainer = ViewBindings.findChildViewById(rootView, id);
      if (editableContainer == null) {
        break missingId;
      }

      id = ViewIds.img_editable;
      ImageView imgEditable = ViewBindings.findChildViewById(rootView, id);
      if (imgEditable == null) {
        break missingId;
      }

      id = ViewIds.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = ViewIds.tv_broadcast_to;
      TextView tvBroadcastTo = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastTo == null) {
        break missingId;
      }

      id = ViewIds.tv_label_broadcast_to;
      TextView tvLabelBroadcastTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBroadcastTo == null) {
        break missingId;
      }

      id = ViewIds.tv_label_priority;
      TextView tvLabelPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPriority == null) {
        break missingId;
      }

      id = ViewIds.tv_label_to_other_cluster;
      TextView tvLabelToOtherCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelToOtherCluster == null) {
        break missingId;
      }

      id = ViewIds.tv_priority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = ViewIds.tv_site_id;
      TextView tvSiteId = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteId == null) {
        break missingId;
      }

      id = ViewIds.tv_subtype_ticket;
      TextView tvSubtypeTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtypeTicket == null) {
        break missingId;
      }

      id = ViewIds.tv_to_other_cluster;
      TextView tvToOtherCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvToOtherCluster == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups succeed. A root of another type throws
      // ClassCastException here, not the missing-ID error.
      return new ItemTicketDispatchBpsBinding((CardView) rootView, editableContainer, imgEditable,
          textView28, tvBroadcastTo, tvLabelBroadcastTo, tvLabelPriority, tvLabelToOtherCluster,
          tvPriority, tvSiteId, tvSubtypeTicket, tvToOtherCluster);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
