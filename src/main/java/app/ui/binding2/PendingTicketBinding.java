/*
 * Binds the views of one pending ticket card, whose root is a CardView, and exposes them as named
 * fields: ticket id, task name and site, asset serial, summary, several dates, key return info and
 * a boxed text. inflate creates the card from its layout and passes the root to bind. bind
 * resolves twenty-six children in a set order and builds the object only if all of them exist;
 * otherwise it throws with the resource name of the first absent one. The binding holds only these
 * references and the root, and it never reassigns them after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.IneomBoxedText;

/**
 * Built only through bind. The private constructor and final fields keep the set of views
 * unchanged for the life of the binding.
 */
public final class PendingTicketBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * The first five fields use short names, while the ids bind looks up for them carry an
   * activity_site_maintenance_parent prefix. When tracing one of these views in the layout, search
   * by the id rather than the field name.
   */
  public final LinearLayout siteDateContainer;

  public final TextView parentSiteDescDate;

  public final LinearLayout parentSiteLastMaintenanceContainer;

  public final LinearLayout parentSiteValidUntilContainer;

  public final TextView parentValidUntil;

  public final IneomBoxedText boxedText1;

  public final LinearLayout btnMore;

  public final LinearLayout dateContainer;

  public final ImageView imageviewLast;

  public final ImageView imageviewTicketDate;

  public final ImageView imageviewTicketValidUntil;

  public final FrameLayout indicatorKey;

  public final ImageView keyArrow;

  public final RelativeLayout keyReturnInfo;

  public final TextView keyReturnInfoText;

  public final ConstraintLayout myTaskContainer;

  public final ConstraintLayout siteLocationContainer;

  public final RelativeLayout taskFooterContainer;

  public final RelativeLayout taskHeaderContainer;

  public final TextView textviewDateLastMaintenance;

  public final TextView tvAssetSn;

  public final TextView tvDate;

  public final TextView tvSummary;

  public final TextView tvTaskName;

  public final TextView tvTaskSite;

  public final TextView tvTicketId;

  /**
   * Takes the root plus the twenty-six children in the same order bind finds them. Many
   * neighbouring parameters share a type, so a swapped argument in bind would still compile and
   * silently bind the wrong view.
   */
  private PendingTicketBinding(CardView rootView,
      LinearLayout siteDateContainer, TextView parentSiteDescDate,
      LinearLayout parentSiteLastMaintenanceContainer,
      LinearLayout parentSiteValidUntilContainer, TextView parentValidUntil,
      IneomBoxedText boxedText1, LinearLayout btnMore,
      LinearLayout dateContainer, ImageView imageviewLast,
      ImageView imageviewTicketDate, ImageView imageviewTicketValidUntil,
      FrameLayout indicatorKey, ImageView keyArrow,
      RelativeLayout keyReturnInfo, TextView keyReturnInfoText,
      ConstraintLayout myTaskContainer, ConstraintLayout siteLocationContainer,
      RelativeLayout taskFooterContainer, RelativeLayout taskHeaderContainer,
      TextView textviewDateLastMaintenance, TextView tvAssetSn,
      TextView tvDate, TextView tvSummary, TextView tvTaskName,
      TextView tvTaskSite, TextView tvTicketId) {
    this.rootView = rootView;
    this.siteDateContainer = siteDateContainer;
    this.parentSiteDescDate = parentSiteDescDate;
    this.parentSiteLastMaintenanceContainer = parentSiteLastMaintenanceContainer;
    this.parentSiteValidUntilContainer = parentSiteValidUntilContainer;
    this.parentValidUntil = parentValidUntil;
    this.boxedText1 = boxedText1;
    this.btnMore = btnMore;
    this.dateContainer = dateContainer;
    this.imageviewLast = imageviewLast;
    this.imageviewTicketDate = imageviewTicketDate;
    this.imageviewTicketValidUntil = imageviewTicketValidUntil;
    this.indicatorKey = indicatorKey;
    this.keyArrow = keyArrow;
    this.keyReturnInfo = keyReturnInfo;
    this.keyReturnInfoText = keyReturnInfoText;
    this.myTaskContainer = myTaskContainer;
    this.siteLocationContainer = siteLocationContainer;
    this.taskFooterContainer = taskFooterContainer;
    this.taskHeaderContainer = taskHeaderContainer;
    this.textviewDateLastMaintenance = textviewDateLastMaintenance;
    this.tvAssetSn = tvAssetSn;
    this.tvDate = tvDate;
    this.tvSummary = tvSummary;
    this.tvTaskName = tvTaskName;
    this.tvTaskSite = tvTaskSite;
    this.tvTicketId = tvTicketId;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static PendingTicketBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The card is
    // added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.item_pending_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups top to bottom, and the first null ends the search. A layout missing several
   * ids therefore reports only the earliest in this order, and adding that one may surface the
   * next on the following run.
   */
  public static PendingTicketBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a miss, it names exactly the child that
      // failed rather than an earlier one that succeeded.
      id = ViewIds.activity_site_maintenance_parent_site_date_container;
      LinearLayout siteDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteDateContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_site_desc_date;
      TextView parentSiteDescDate = ViewBindings.findChildViewById(rootView, id);
      if (parentSiteDescDate == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_site_last_maintenance_container;
      LinearLayout parentSiteLastMaintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentSiteLastMaintenanceContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_site_valid_until_container;
      LinearLayout parentSiteValidUntilContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentSiteValidUntilContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_valid_until;
      TextView parentValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (parentValidUntil == null) {
        break missingId;
      }

      // findChildViewById casts to the caller's type without checking it. If boxed_text_1 exists
      // but is not an IneomBoxedText, this assignment throws ClassCastException, not the
      // missing-view exception below.
      id = ViewIds.boxed_text_1;
      IneomBoxedText boxedText1 = ViewBindings.findChildViewById(rootView, id);
      if (boxedText1 == null) {
        break missingId;
      }

      id = ViewIds.btn_more;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = ViewIds.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = ViewIds.imageview_last;
      ImageView imageviewLast = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLast == null) {
        break missingId;
      }

      id = ViewIds.imageview_ticket_date;
      ImageView imageviewTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTicketDate == null) {
        break missingId;
      }

      // The field is spelled ValidUntil while the id is spelled validuntil, so a text search on
      // one spelling will not find the other.
      id = ViewIds.imageview_ticket_validuntil;
      ImageView imageviewTicketValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTicketValidUntil == null) {
        break missingId;
      }

      id = ViewIds.indicator_key;
      FrameLayout indicatorKey = ViewBindings.findChildViewById(rootView, id);
      if (indicatorKey == null) {
        break missingId;
      }

      id = ViewIds.key_arrow;
      ImageView keyArrow = ViewBindings.findChildViewById(rootView, id);
      if (keyArrow == null) {
        break missingId;
      }

      // keyReturnInfo and keyReturnInfoText are separate lookups of different types,
      // RelativeLayout and TextView. Each is resolved from the root rather than from inside the
      // other, so their nesting in the layout can change without touching this code.
      id = ViewIds.key_return_info;
      RelativeLayout keyReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (keyReturnInfo == null) {
        break missingId;
      }

      id = ViewIds.key_return_info_text;
      TextView keyReturnInfoText = ViewBindings.findChildViewById(rootView, id);
      if (keyReturnInfoText == null) {
        break missingId;
      }

      id = ViewIds.my_task_container;
      ConstraintLayout myTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (myTaskContainer == null) {
        break missingId;
      }

      id = ViewIds.site_location_container;
      ConstraintLayout siteLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteLocationContainer == null) {
        break missingId;
      }

      id = ViewIds.task_footer_container;
      RelativeLayout taskFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskFooterContainer == null) {
        break missingId;
      }

      id = ViewIds.task_header_container;
      RelativeLayout taskHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskHeaderContainer == null) {
        break missingId;
      }

      id = ViewIds.textview_date_last_maintenance;
      TextView textviewDateLastMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (textviewDateLastMaintenance == null) {
        break missingId;
      }

      id = ViewIds.tv_asset_sn;
      TextView tvAssetSn = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSn == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = ViewIds.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = ViewIds.tv_task_site;
      TextView tvTaskSite = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSite == null) {
        break missingId;
      }

      // Getting past this check means all twenty-six children were found; only then is the root
      // cast and the object built.
      id = ViewIds.tv_ticket_id;
      TextView tvTicketId = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketId == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView, and the argument order here must
      // match the constructor parameter for parameter.
      return new PendingTicketBinding((CardView) rootView, siteDateContainer, parentSiteDescDate,
          parentSiteLastMaintenanceContainer, parentSiteValidUntilContainer, parentValidUntil,
          boxedText1, btnMore, dateContainer, imageviewLast, imageviewTicketDate,
          imageviewTicketValidUntil, indicatorKey, keyArrow, keyReturnInfo, keyReturnInfoText,
          myTaskContainer, siteLocationContainer, taskFooterContainer, taskHeaderContainer,
          textviewDateLastMaintenance, tvAssetSn, tvDate, tvSummary, tvTaskName, tvTaskSite,
          tvTicketId);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
