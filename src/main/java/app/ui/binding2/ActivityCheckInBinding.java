/*
 * Holds typed references to the views of a check-in screen whose root is a LinearLayout, all
 * filled in one pass by the static bind method. bind searches the root's subtree for each required
 * id in a fixed order and casts each match to its widget type. Once all twenty-three are found, it
 * hands them with the root to the private constructor; if any is absent it throws at the first gap
 * instead. Since instances come only from bind, every public field of an instance is non-null and
 * final. The class has no inflate method, so bind must be given a root that is already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

/**
 * Implements ViewBinding so code holding only the interface can reach the root through getRoot,
 * while screen code reads the public fields directly.
 */
public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cgiIcon;

  @NonNull
  public final LinearLayout currentLocationContainer;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * Bound from the id activity_check_in_message_txt, whose suffix differs from the field name.
   */
  @NonNull
  public final TextView messageText;

  /**
   * Bound from the id activity_check_in_scope.
   */
  @NonNull
  public final TextView scopeText;

  /**
   * Bound from the id activity_check_in_ticket_number_is_null.
   */
  @NonNull
  public final TextView ticketNumberIsNullText;

  /**
   * Bound from activity_checkin_cgi_background, whose prefix lacks the underscore the other
   * activity_check_in ids have, so search by that exact id when tracing layout changes.
   */
  @NonNull
  public final LinearLayout cgiBackground;

  /**
   * Bound from the id spelled container_info_outter; field and id differ, so search by the id when
   * editing the layout.
   */
  @NonNull
  public final LinearLayout containerInfoOuter;

  @NonNull
  public final LinearLayout siteLocationViewContainer;

  @NonNull
  public final LinearLayout siteViewContainer;

  @NonNull
  public final TextView txtAddressFill;

  @NonNull
  public final TextView txtCgiFill;

  @NonNull
  public final TextView txtCurrentCoordinateFill;

  @NonNull
  public final TextView txtCurrentDistanceFill;

  @NonNull
  public final TextView txtGpsStatusFill;

  @NonNull
  public final TextView txtMaxDistanceFill;

  @NonNull
  public final TextView txtOperatorName;

  @NonNull
  public final TextView txtRssiFill;

  @NonNull
  public final TextView txtSiteCodeFill;

  @NonNull
  public final TextView txtSiteCoordinateFill;

  @NonNull
  public final TextView txtSiteNameFill;

  @NonNull
  public final TextView txtTicketNumberFill;

  /**
   * Called only from bind, after every lookup has returned non-null. Parameters follow the lookup
   * order, and twelve share the TextView type, so swapping two of them would compile yet wire
   * fields to the wrong views.
   */
  private ActivityCheckInBinding(@NonNull LinearLayout rootView, @NonNull ImageView cgiIcon,
      @NonNull LinearLayout currentLocationContainer, @NonNull ImageView messageIcon,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageText,
      @NonNull TextView scopeText, @NonNull TextView ticketNumberIsNullText,
      @NonNull LinearLayout cgiBackground, @NonNull LinearLayout containerInfoOuter,
      @NonNull LinearLayout siteLocationViewContainer, @NonNull LinearLayout siteViewContainer,
      @NonNull TextView txtAddressFill, @NonNull TextView txtCgiFill,
      @NonNull TextView txtCurrentCoordinateFill, @NonNull TextView txtCurrentDistanceFill,
      @NonNull TextView txtGpsStatusFill, @NonNull TextView txtMaxDistanceFill,
      @NonNull TextView txtOperatorName, @NonNull TextView txtRssiFill,
      @NonNull TextView txtSiteCodeFill, @NonNull TextView txtSiteCoordinateFill,
      @NonNull TextView txtSiteNameFill, @NonNull TextView txtTicketNumberFill) {
    this.rootView = rootView;
    this.cgiIcon = cgiIcon;
    this.currentLocationContainer = currentLocationContainer;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.scopeText = scopeText;
    this.ticketNumberIsNullText = ticketNumberIsNullText;
    this.cgiBackground = cgiBackground;
    this.containerInfoOuter = containerInfoOuter;
    this.siteLocationViewContainer = siteLocationViewContainer;
    this.siteViewContainer = siteViewContainer;
    this.txtAddressFill = txtAddressFill;
    this.txtCgiFill = txtCgiFill;
    this.txtCurrentCoordinateFill = txtCurrentCoordinateFill;
    this.txtCurrentDistanceFill = txtCurrentDistanceFill;
    this.txtGpsStatusFill = txtGpsStatusFill;
    this.txtMaxDistanceFill = txtMaxDistanceFill;
    this.txtOperatorName = txtOperatorName;
    this.txtRssiFill = txtRssiFill;
    this.txtSiteCodeFill = txtSiteCodeFill;
    this.txtSiteCoordinateFill = txtSiteCoordinateFill;
    this.txtSiteNameFill = txtSiteNameFill;
    this.txtTicketNumberFill = txtTicketNumberFill;
  }

  /**
   * Returns the root narrowed to LinearLayout, a covariant override of ViewBinding.getRoot, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches with ViewBindings.findChildViewById, which looks among the root's descendants rather
   * than the root itself. A view found under the right id but of another class fails at its cast
   * with ClassCastException, not with the missing-view error below.
   */
  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls to the throw, with id still
    // holding the lookup that failed.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view not
      // found; if this first lookup fails, the error names activity_check_in_cgi_icon.
      id = ViewIds.activity_check_in_cgi_icon;
      ImageView cgiIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cgiIcon == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_current_location_container;
      LinearLayout currentLocationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentLocationContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_message_icon;
      ImageView messageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_message_txt;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_scope;
      TextView scopeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scopeText == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_ticket_number_is_null;
      TextView ticketNumberIsNullText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberIsNullText == null) {
        break missingId;
      }

      id = ViewIds.activity_checkin_cgi_background;
      LinearLayout cgiBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cgiBackground == null) {
        break missingId;
      }

      id = ViewIds.container_info_outter;
      LinearLayout containerInfoOuter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInfoOuter == null) {
        break missingId;
      }

      id = ViewIds.site_location_view_container;
      LinearLayout siteLocationViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (siteLocationViewContainer == null) {
        break missingId;
      }

      id = ViewIds.site_view_container;
      LinearLayout siteViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (siteViewContainer == null) {
        break missingId;
      }

      // From here the ids drop the activity_check_in prefix; the order still matches the
      // constructor's parameter order.
      id = ViewIds.txt_address_fill;
      TextView txtAddressFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddressFill == null) {
        break missingId;
      }

      id = ViewIds.txt_cgi_fill;
      TextView txtCgiFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCgiFill == null) {
        break missingId;
      }

      id = ViewIds.txt_current_coordinate_fill;
      TextView txtCurrentCoordinateFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCoordinateFill == null) {
        break missingId;
      }

      id = ViewIds.txt_current_distance_fill;
      TextView txtCurrentDistanceFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentDistanceFill == null) {
        break missingId;
      }

      id = ViewIds.txt_gps_status_fill;
      TextView txtGpsStatusFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGpsStatusFill == null) {
        break missingId;
      }

      id = ViewIds.txt_max_distance_fill;
      TextView txtMaxDistanceFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMaxDistanceFill == null) {
        break missingId;
      }

      id = ViewIds.txt_operator_name;
      TextView txtOperatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorName == null) {
        break missingId;
      }

      id = ViewIds.txt_rssi_fill;
      TextView txtRssiFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRssiFill == null) {
        break missingId;
      }

      id = ViewIds.txt_site_code_fill;
      TextView txtSiteCodeFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSiteCodeFill == null) {
        break missingId;
      }

      id = ViewIds.txt_site_coordinate_fill;
      TextView txtSiteCoordinateFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSiteCoordinateFill == null) {
        break missingId;
      }

      id = ViewIds.txt_site_name_fill;
      TextView txtSiteNameFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSiteNameFill == null) {
        break missingId;
      }

      id = ViewIds.txt_ticket_number_fill;
      TextView txtTicketNumberFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTicketNumberFill == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCheckInBinding((LinearLayout) rootView, cgiIcon,
          currentLocationContainer, messageIcon, messageLayout, messageText, scopeText,
          ticketNumberIsNullText, cgiBackground, containerInfoOuter, siteLocationViewContainer,
          siteViewContainer, txtAddressFill, txtCgiFill, txtCurrentCoordinateFill,
          txtCurrentDistanceFill, txtGpsStatusFill, txtMaxDistanceFill, txtOperatorName,
          txtRssiFill, txtSiteCodeFill, txtSiteCoordinateFill, txtSiteNameFill,
          txtTicketNumberFill);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // txt_rssi_fill yields a name ending in id/txt_rssi_fill.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
