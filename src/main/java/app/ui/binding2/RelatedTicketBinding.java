/*
 * Binds the related ticket summary item, whose root is a MaterialCardView. inflate builds the tree
 * from item_summary_related_ticket and passes its root to bind. bind looks up twenty-five required
 * children and hands them to the private constructor. They include a container_single_type group,
 * a container_donor_acceptor group, donor and acceptor site text fields, and ticket, site and
 * attachment text views. Binding only finds views and sets no text or visibility. The first
 * missing id aborts with a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelatedTicketBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout assetDataContainer;

  @NonNull
  public final ConstraintLayout containerDetail;

  @NonNull
  public final ConstraintLayout containerDonorAcceptor;

  @NonNull
  public final LinearLayout containerSingleType;

  /**
   * A LinearLayout, not a Button, so any click handling has to be set on this layout itself.
   */
  @NonNull
  public final LinearLayout deleteButton;

  /**
   * Bound from id guideline2, so guideline2 is the entry to look for in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  public final TextView siteId;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView sowId;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView ticketNumber;

  /**
   * From here on the ids carry a tv_ prefix that the field names drop. For example, attachmentFpbg
   * comes from tv_attachment_fpbg.
   */
  @NonNull
  public final TextView attachmentFpbg;

  @NonNull
  public final TextView attachmentNotaDinas;

  @NonNull
  public final TextView siteAcceptorName;

  @NonNull
  public final TextView siteDonorName;

  @NonNull
  public final TextView siteIdAcceptor;

  @NonNull
  public final TextView siteIdDonor;

  @NonNull
  public final TextView titleTypeTicket;

  /**
   * Kept as a plain View with no narrower type, so only View methods apply.
   */
  @NonNull
  public final View view15;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private RelatedTicketBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout assetDataContainer, @NonNull ConstraintLayout containerDetail,
      @NonNull ConstraintLayout containerDonorAcceptor,
      @NonNull LinearLayout containerSingleType, @NonNull LinearLayout deleteButton,
      @NonNull Guideline guideline, @NonNull FrameLayout iconContainer,
      @NonNull ImageView imageView33, @NonNull LinearLayout infoContainer,
      @NonNull ImageView selectedIndicator, @NonNull TextView siteId, @NonNull TextView siteName,
      @NonNull TextView sowId, @NonNull TextView textView17, @NonNull TextView textView22,
      @NonNull TextView textView24, @NonNull TextView ticketNumber,
      @NonNull TextView attachmentFpbg, @NonNull TextView attachmentNotaDinas,
      @NonNull TextView siteAcceptorName, @NonNull TextView siteDonorName,
      @NonNull TextView siteIdAcceptor, @NonNull TextView siteIdDonor,
      @NonNull TextView titleTypeTicket, @NonNull View view15) {
    this.rootView = rootView;
    this.assetDataContainer = assetDataContainer;
    this.containerDetail = containerDetail;
    this.containerDonorAcceptor = containerDonorAcceptor;
    this.containerSingleType = containerSingleType;
    this.deleteButton = deleteButton;
    this.guideline = guideline;
    this.iconContainer = iconContainer;
    this.imageView33 = imageView33;
    this.infoContainer = infoContainer;
    this.selectedIndicator = selectedIndicator;
    this.siteId = siteId;
    this.siteName = siteName;
    this.sowId = sowId;
    this.textView17 = textView17;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.ticketNumber = ticketNumber;
    this.attachmentFpbg = attachmentFpbg;
    this.attachmentNotaDinas = attachmentNotaDinas;
    this.siteAcceptorName = siteAcceptorName;
    this.siteDonorName = siteDonorName;
    this.siteIdAcceptor = siteIdAcceptor;
    this.siteIdDonor = siteIdDonor;
    this.titleTypeTicket = titleTypeTicket;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers must always state a parent and whether to
   * attach.
   */
  @NonNull
  public static RelatedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent to build layout params. With attachToParent true the root is
    // added by addView, which needs parent to be non-null.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_summary_related_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a failed bind can leave the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a MaterialCardView. That cast happens only at the end, so a wrong root
   * type is reported after every lookup has succeeded.
   */
  @NonNull
  public static RelatedTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int viewId;
    // Every failed lookup breaks out of this block to the shared error path. The block ends in a
    // return, so it is never left any other way.
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.asset_data_container;
      LinearLayout assetDataContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (assetDataContainer == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_detail;
      ConstraintLayout containerDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (containerDetail == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_donor_acceptor;
      ConstraintLayout containerDonorAcceptor = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (containerDonorAcceptor == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_single_type;
      LinearLayout containerSingleType = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (containerSingleType == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.delete_button;
      LinearLayout deleteButton = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (deleteButton == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.guideline2;
      // Guideline is a ConstraintLayout helper that is still a View, so it is found by id like any
      // other child.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
      if (guideline == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.icon_container;
      FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (iconContainer == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.imageView33;
      ImageView imageView33 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageView33 == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.info_container;
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (infoContainer == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.selected_indicator;
      ImageView selectedIndicator = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (selectedIndicator == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.site_id;
      TextView siteId = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (siteId == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.site_name;
      TextView siteName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (siteName == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.sow_id;
      TextView sowId = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (sowId == null) {
        break missingId;
      }

      // textView17, textView22 and textView24 are three distinct TextViews looked up separately.
      // The constructor receives them in this same order.
      viewId = id.mit.ineom.m.android.ViewIds.textView17;
      TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (textView17 == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.textView22;
      TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (textView22 == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.textView24;
      TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (textView24 == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.ticket_number;
      TextView ticketNumber = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (ticketNumber == null) {
        break missingId;
      }

      // If either attachment id is missing, the message names the tv_ id, not the field name.
      viewId = id.mit.ineom.m.android.ViewIds.tv_attachment_fpbg;
      TextView attachmentFpbg = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (attachmentFpbg == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.tv_attachment_nota_dinas;
      TextView attachmentNotaDinas = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (attachmentNotaDinas == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.tv_site_acceptor_name;
      TextView siteAcceptorName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (siteAcceptorName == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.tv_site_donor_name;
      TextView siteDonorName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (siteDonorName == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order, not in donor and acceptor pairs: acceptor name,
      // donor name, acceptor id, then donor id.
      viewId = id.mit.ineom.m.android.ViewIds.tv_site_id_acceptor;
      TextView siteIdAcceptor = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (siteIdAcceptor == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.tv_site_id_donor;
      TextView siteIdDonor = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (siteIdDonor == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.tv_title_type_ticket;
      TextView titleTypeTicket = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (titleTypeTicket == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.view15;
      View view15 = ViewBindings.findChildViewById(rootView, viewId);
      if (view15 == null) {
        break missingId;
      }

      // Twenty-five children plus the root. Many arguments share the TextView type, so reordering
      // them here would compile and attach text to the wrong view.
      return new RelatedTicketBinding((MaterialCardView) rootView, assetDataContainer,
          containerDetail, containerDonorAcceptor, containerSingleType, deleteButton, guideline,
          iconContainer, imageView33, infoContainer, selectedIndicator, siteId, siteName, sowId,
          textView17, textView22, textView24, ticketNumber, attachmentFpbg,
          attachmentNotaDinas, siteAcceptorName, siteDonorName, siteIdAcceptor, siteIdDonor,
          titleTypeTicket, view15);
    }
    // Example: a layout lacking only tv_site_id_donor passes twenty-two lookups, then sets viewId
    // to that id and breaks here. It throws with a message ending in id/tv_site_id_donor.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
