/*
 * Binds the item_comand_center_site layout: a ConstraintLayout root holding seven TextViews for
 * site, ticket, priority, status and info text. inflate creates the tree, optionally attaches it,
 * then delegates to bind. bind resolves the text views in a fixed order and builds the binding
 * only when every one is present. A missing child aborts with a NullPointerException naming its
 * resource, so bind never returns a binding with a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ComandCenterSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView priority;

  @NonNull
  public final TextView siteId;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView tvTicketNumber;

  private ComandCenterSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelInfo, @NonNull ConstraintLayout root, @NonNull TextView priority,
      @NonNull TextView siteId, @NonNull TextView siteName, @NonNull TextView status,
      @NonNull TextView ticketNumber, @NonNull TextView tvTicketNumber) {
    this.rootView = rootView;
    this.labelInfo = labelInfo;
    this.root = root;
    this.priority = priority;
    this.siteId = siteId;
    this.siteName = siteName;
    this.status = status;
    this.ticketNumber = ticketNumber;
    this.tvTicketNumber = tvTicketNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComandCenterSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not the parent, while the
    // parent still supplies layout params. Attaching is left to the addView call below.
    View root = inflater.inflate(LayoutIds.item_comand_center_site, parent, false);
    if (attachToParent) {
      // A parent must be passed whenever attachToParent is true; addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComandCenterSiteBinding bind(@NonNull View rootView) {
    // Each child lookup records its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = ViewIds.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      // The cast comes after the label_info lookup. A missing label_info is therefore reported
      // before a wrong root type, which otherwise throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.priority;
      TextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = ViewIds.site_id;
      TextView siteId = ViewBindings.findChildViewById(rootView, id);
      if (siteId == null) {
        break missingId;
      }

      id = ViewIds.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = ViewIds.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_number;
      TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      return new ComandCenterSiteBinding((ConstraintLayout) rootView, labelInfo, root, priority,
          siteId, siteName, status, ticketNumber, tvTicketNumber);
    }
    // id is the last one assigned before the break. For example, if label_info and priority were
    // found but site_id was not, the message names site_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
