/*
 * Binds the views of one related-ticket list item: barcode and name texts, a card with nested
 * containers, an icon, a progress bar, an ExpandableLayout with an inner list container, an action
 * button group, and assignee and subtype texts. inflate builds the tree from its layout resource
 * and hands it to bind. bind checks sixteen children by ID in a fixed order, stopping at the first
 * absent one, and reuses the root itself as baseLayout. Only the three-argument inflate exists, so
 * callers always give a parent and say whether to attach.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EatpRelatedTicketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout baseContainer;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final LinearLayout assetListContainer;

  @NonNull
  public final LinearLayout statusTicketContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ExpandableLayout relatedAssetContainer;

  @NonNull
  public final LinearLayout relatedAssetListContainer;

  @NonNull
  public final ImageView relatedTicketAction;

  @NonNull
  public final CardView relatedTicketActionButton;

  @NonNull
  public final LinearLayout relatedTicketActionContainer;

  @NonNull
  public final TextView assignee;

  @NonNull
  public final TextView ticketSubtypeName;

  private EatpRelatedTicketItemBinding(@NonNull LinearLayout rootView, @NonNull TextView barcode,
      @NonNull TextView name, @NonNull LinearLayout baseLayout, @NonNull CardView cardView,
      @NonNull RelativeLayout baseContainer, @NonNull FrameLayout leftContainer,
      @NonNull ImageView iconBottom, @NonNull LinearLayout assetListContainer,
      @NonNull LinearLayout statusTicketContainer, @NonNull ProgressBar loadingProgress,
      @NonNull ExpandableLayout relatedAssetContainer,
      @NonNull LinearLayout relatedAssetListContainer, @NonNull ImageView relatedTicketAction,
      @NonNull CardView relatedTicketActionButton,
      @NonNull LinearLayout relatedTicketActionContainer, @NonNull TextView assignee,
      @NonNull TextView ticketSubtypeName) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.name = name;
    this.baseLayout = baseLayout;
    this.cardView = cardView;
    this.baseContainer = baseContainer;
    this.leftContainer = leftContainer;
    this.iconBottom = iconBottom;
    this.assetListContainer = assetListContainer;
    this.statusTicketContainer = statusTicketContainer;
    this.loadingProgress = loadingProgress;
    this.relatedAssetContainer = relatedAssetContainer;
    this.relatedAssetListContainer = relatedAssetListContainer;
    this.relatedTicketAction = relatedTicketAction;
    this.relatedTicketActionButton = relatedTicketActionButton;
    this.relatedTicketActionContainer = relatedTicketActionContainer;
    this.assignee = assignee;
    this.ticketSubtypeName = ticketSubtypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EatpRelatedTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item root rather than the parent, then
    // attaches manually when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_eatp_related_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatpRelatedTicketItemBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up. When a break leaves the labeled block, it still
    // holds the missing view's ID for the message below.
    int id;
    missingId: {
      id = ViewIds.activity_asset_list_barcode;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view of another class at this ID throws ClassCastException instead of
      // reaching the null check.
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = ViewIds.activity_asset_list_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so the root-backed field comes from a direct cast. This step sets no id and cannot
      // take the missing-view path. If the root is not a LinearLayout, the cast throws here, after
      // barcode and name were already checked. For example, a FrameLayout root with name absent
      // reports name, not a class error.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = ViewIds.activity_physical_check_base_layout_cardview;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_base_layout_container;
      RelativeLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_container_left;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_icon_bottom;
      ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = ViewIds.asset_list_container;
      LinearLayout assetListContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetListContainer == null) {
        break missingId;
      }

      id = ViewIds.container_status_ticket;
      LinearLayout statusTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusTicketContainer == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Any layout change that renames or removes one of these IDs makes bind throw at runtime, so
      // the order here also decides which ID an error names.
      id = ViewIds.related_asset_container;
      ExpandableLayout relatedAssetContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedAssetContainer == null) {
        break missingId;
      }

      id = ViewIds.related_asset_list_container;
      LinearLayout relatedAssetListContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedAssetListContainer == null) {
        break missingId;
      }

      id = ViewIds.related_ticket_action;
      ImageView relatedTicketAction = ViewBindings.findChildViewById(rootView, id);
      if (relatedTicketAction == null) {
        break missingId;
      }

      id = ViewIds.related_ticket_action_button;
      CardView relatedTicketActionButton = ViewBindings.findChildViewById(rootView, id);
      if (relatedTicketActionButton == null) {
        break missingId;
      }

      id = ViewIds.related_ticket_action_container;
      LinearLayout relatedTicketActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedTicketActionContainer == null) {
        break missingId;
      }

      id = ViewIds.text_assignee;
      TextView assignee = ViewBindings.findChildViewById(rootView, id);
      if (assignee == null) {
        break missingId;
      }

      id = ViewIds.text_ticket_subtype_name;
      TextView ticketSubtypeName = ViewBindings.findChildViewById(rootView, id);
      if (ticketSubtypeName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The root is passed twice, as rootView
      // and as baseLayout.
      return new EatpRelatedTicketItemBinding((LinearLayout) rootView, barcode, name, baseLayout,
          cardView, baseContainer, leftContainer, iconBottom, assetListContainer,
          statusTicketContainer, loadingProgress, relatedAssetContainer, relatedAssetListContainer,
          relatedTicketAction, relatedTicketActionButton, relatedTicketActionContainer, assignee,
          ticketSubtypeName);
    }
    // Resolves the last assigned ID into its package:type/entry resource name and reports it in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
