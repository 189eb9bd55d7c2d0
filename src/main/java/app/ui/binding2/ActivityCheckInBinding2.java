/*
 * Wraps an already-inflated check-in screen so callers get typed, non-null references to its child
 * views instead of repeating id lookups and casts. The static bind method is the only way to build
 * an instance. It looks up each child of the given root by id with ViewBindings.findChildViewById,
 * casts it to its widget type, and passes the full set to the private constructor. The root itself
 * is cast to CoordinatorLayout and stored twice: once as the private field that getRoot returns
 * and once as the public rootCoordinator. If any child lookup fails, bind stops at that view and
 * throws with its resource name, so no partly filled binding is ever returned.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.ViewIds;

public final class ActivityCheckInBinding2 implements ViewBinding {
  /**
   * Holds the same CoordinatorLayout instance as rootCoordinator, because bind passes its single
   * cast of rootView into both parameters. It is exposed only through getRoot.
   */
  private final CoordinatorLayout rootLayout;

  /**
   * Each public view field is final and set once in the constructor. Because bind calls the
   * constructor only after every lookup returned a non-null view, none of these fields can be null
   * on an instance.
   */
  public final TextView address;

  public final LinearLayout baseLayout;

  public final AppCompatButton btnCheck;

  public final TextView cgi;

  public final ImageView cgiIcon;

  public final TextView currentLocation;

  public final LinearLayout currentLocationContainer;

  public final TextView distance;

  public final TextView gpsStatus;

  public final TextView location;

  public final TextView maxDistance;

  public final ImageView messageIcon;

  public final LinearLayout messageLayout;

  public final LinearLayout messageLayoutFull;

  public final TextView messageTxt;

  public final TextView operator;

  public final TextView rssi;

  public final TextView scope;

  public final TextView site;

  public final TextView siteName;

  public final TextView ticketNumber;

  public final TextView ticketNumberIsNull;

  public final LinearLayout checkinCgiBackground;

  /**
   * From this field on, the views come from ids that lack the activity_check_in prefix, but bind
   * treats them the same way: each one is required and is looked up under the same root.
   */
  public final AppBarLayout appBar;

  public final TextView bannerButtonLabel;

  public final TextView bannerCaption;

  public final ImageView bannerIcon;

  public final ImageView bannerIconBg;

  public final ImageView bannerIconBg2;

  public final LinearLayout bannerInfoContainer;

  public final LinearLayout bannerInfoContainer2;

  public final CardView bannerMainContainer;

  public final ProgressBar bannerProgress;

  public final TextView bannerTitle;

  public final LinearLayout barcodeIndicator;

  public final RelativeLayout buttonReport;

  public final RelativeLayout checkinLayout;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final ImageView iconBarcode;

  public final ImageView imageView25;

  public final ImageView imageView26;

  public final CardView mainButton;

  public final CardView mainButton2;

  public final ScrollView mainContentScrollview;

  public final TextView permitNote;

  public final TextView permitOfflineIndicator;

  public final TextView permitRtpArea;

  public final TextView permitStatus;

  public final RelativeLayout permitStatusContainer;

  public final TextView permitStatusText;

  public final ImageView permitStatusTextMoreArrow;

  public final ImageView permitStatusTextMoreShadow;

  public final FrameLayout permitStatusTimelineIndicator;

  public final LinearLayout permitUsers;

  public final ImageView permitUsersIcon;

  public final TextView permitUsersText;

  /**
   * Unlike every other view field, this one is not found by id. It is the root view passed to
   * bind, cast to CoordinatorLayout, so it is identical to the object getRoot returns.
   */
  public final CoordinatorLayout rootCoordinator;

  public final TextView sikNumber;

  public final LinearLayout siteLocationViewContainer;

  public final LinearLayout siteViewContainer;

  public final Toolbar toolbar;

  public final LinearLayout verifiedStatus;

  public final ImageView verifiedStatusIcon;

  public final TextView verifiedStatusText;

  public final RelativeLayout workingPermitContainer;

  public final LinearLayout workingPermitDetailButton;

  /**
   * Only bind calls this constructor. Many parameters share a type, with dozens of TextViews and
   * LinearLayouts in a row, so swapping two arguments in bind's call would still compile but would
   * wire views to the wrong fields. The argument order in bind must match this parameter list
   * exactly.
   */
  private ActivityCheckInBinding2(CoordinatorLayout rootLayout, TextView address,
      LinearLayout baseLayout, AppCompatButton btnCheck, TextView cgi, ImageView cgiIcon,
      TextView currentLocation, LinearLayout currentLocationContainer, TextView distance,
      TextView gpsStatus, TextView location, TextView maxDistance, ImageView messageIcon,
      LinearLayout messageLayout, LinearLayout messageLayoutFull, TextView messageTxt,
      TextView operator, TextView rssi, TextView scope, TextView site, TextView siteName,
      TextView ticketNumber, TextView ticketNumberIsNull, LinearLayout checkinCgiBackground,
      AppBarLayout appBar, TextView bannerButtonLabel, TextView bannerCaption, ImageView bannerIcon,
      ImageView bannerIconBg, ImageView bannerIconBg2, LinearLayout bannerInfoContainer,
      LinearLayout bannerInfoContainer2, CardView bannerMainContainer, ProgressBar bannerProgress,
      TextView bannerTitle, LinearLayout barcodeIndicator, RelativeLayout buttonReport,
      RelativeLayout checkinLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      ImageView iconBarcode, ImageView imageView25, ImageView imageView26, CardView mainButton,
      CardView mainButton2, ScrollView mainContentScrollview, TextView permitNote,
      TextView permitOfflineIndicator, TextView permitRtpArea, TextView permitStatus,
      RelativeLayout permitStatusContainer, TextView permitStatusText,
      ImageView permitStatusTextMoreArrow, ImageView permitStatusTextMoreShadow,
      FrameLayout permitStatusTimelineIndicator, LinearLayout permitUsers,
      ImageView permitUsersIcon, TextView permitUsersText, CoordinatorLayout rootCoordinator,
      TextView sikNumber, LinearLayout siteLocationViewContainer, LinearLayout siteViewContainer,
      Toolbar toolbar, LinearLayout verifiedStatus, ImageView verifiedStatusIcon,
      TextView verifiedStatusText, RelativeLayout workingPermitContainer,
      LinearLayout workingPermitDetailButton) {
    // The root is assigned here, and the same object arrives again as rootCoordinator below, so
    // the two fields always refer to one view.
    this.rootLayout = rootLayout;
    this.address = address;
    this.baseLayout = baseLayout;
    this.btnCheck = btnCheck;
    this.cgi = cgi;
    this.cgiIcon = cgiIcon;
    this.currentLocation = currentLocation;
    this.currentLocationContainer = currentLocationContainer;
    this.distance = distance;
    this.gpsStatus = gpsStatus;
    this.location = location;
    this.maxDistance = maxDistance;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    this.messageLayoutFull = messageLayoutFull;
    this.messageTxt = messageTxt;
    this.operator = operator;
    this.rssi = rssi;
    this.scope = scope;
    this.site = site;
    this.siteName = siteName;
    this.ticketNumber = ticketNumber;
    this.ticketNumberIsNull = ticketNumberIsNull;
    this.checkinCgiBackground = checkinCgiBackground;
    this.appBar = appBar;
    this.bannerButtonLabel = bannerButtonLabel;
    this.bannerCaption = bannerCaption;
    this.bannerIcon = bannerIcon;
    this.bannerIconBg = bannerIconBg;
    this.bannerIconBg2 = bannerIconBg2;
    this.bannerInfoContainer = bannerInfoContainer;
    this.bannerInfoContainer2 = bannerInfoContainer2;
    this.bannerMainContainer = bannerMainContainer;
    this.bannerProgress = bannerProgress;
    this.bannerTitle = bannerTitle;
    this.barcodeIndicator = barcodeIndicator;
    this.buttonReport = buttonReport;
    this.checkinLayout = checkinLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.iconBarcode = iconBarcode;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.mainButton = mainButton;
    this.mainButton2 = mainButton2;
    this.mainContentScrollview = mainContentScrollview;
    this.permitNote = permitNote;
    this.permitOfflineIndicator = permitOfflineIndicator;
    this.permitRtpArea = permitRtpArea;
    this.permitStatus = permitStatus;
    this.permitStatusContainer = permitStatusContainer;
    this.permitStatusText = permitStatusText;
    this.permitStatusTextMoreArrow = permitStatusTextMoreArrow;
    this.permitStatusTextMoreShadow = permitStatusTextMoreShadow;
    this.permitStatusTimelineIndicator = permitStatusTimelineIndicator;
    this.permitUsers = permitUsers;
    this.permitUsersIcon = permitUsersIcon;
    this.permitUsersText = permitUsersText;
    this.rootCoordinator = rootCoordinator;
    this.sikNumber = sikNumber;
    this.siteLocationViewContainer = siteLocationViewContainer;
    this.siteViewContainer = siteViewContainer;
    this.toolbar = toolbar;
    this.verifiedStatus = verifiedStatus;
    this.verifiedStatusIcon = verifiedStatusIcon;
    this.verifiedStatusText = verifiedStatusText;
    this.workingPermitContainer = workingPermitContainer;
    this.workingPermitDetailButton = workingPermitDetailButton;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers can
   * use coordinator-specific methods without casting.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * The precondition is an inflated view tree whose root is a CoordinatorLayout and whose children
   * carry every id below with the expected widget types. A missing id leads to the
   * NullPointerException at the end. A view that exists under an id but has a different class
   * throws ClassCastException at its cast instead.
   */
  public static ActivityCheckInBinding2 bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Breaking out of this labeled block jumps straight to the error path after it, skipping the
    // return. At that moment the variable id still holds the id of the lookup that failed. For
    // example, if the address view is found but the base layout is not, id equals
    // activity_check_in_base_layout when the break runs, and the exception message names that
    // view.
    missingId: {
      // Assigning id before each lookup, and not only on failure, is what lets the shared error
      // path report the exact view that was missing without any per-view branch.
      id = ViewIds.activity_check_in_address;
      // findChildViewById returns null when no matching view exists under rootView, and the check
      // below turns that null into a break. The cast happens first, and it is applied to null
      // without error, so only a wrong-typed view fails here.
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_base_layout;
      LinearLayout baseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_btn_check;
      AppCompatButton btnCheck = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_cgi;
      TextView cgi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cgi == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_cgi_icon;
      ImageView cgiIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cgiIcon == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_current_location;
      TextView currentLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_current_location_container;
      LinearLayout currentLocationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentLocationContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_distance;
      TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_gps_status;
      TextView gpsStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gpsStatus == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_max_distance;
      TextView maxDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxDistance == null) {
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

      id = ViewIds.activity_check_in_message_layout_full;
      // messageLayout and messageLayoutFull are distinct ids and both are required, so a layout
      // that defines only one of them fails binding at whichever is missing first in this order.
      LinearLayout messageLayoutFull = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutFull == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_message_txt;
      TextView messageTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_operator;
      TextView operator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_rssi;
      TextView rssi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rssi == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_scope;
      TextView scope = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scope == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_site;
      TextView site = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_site_name;
      TextView siteName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_ticket_number;
      TextView ticketNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_ticket_number_is_null;
      TextView ticketNumberIsNull = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberIsNull == null) {
        break missingId;
      }

      // This id uses the activity_checkin prefix with no underscore between check and in, unlike
      // the lookups above. The ViewIds constant must keep exactly this name for the lookup to
      // compile.
      id = ViewIds.activity_checkin_cgi_background;
      LinearLayout checkinCgiBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkinCgiBackground == null) {
        break missingId;
      }

      // If the app bar or any later view is missing, the views found earlier are simply discarded.
      // Nothing is kept from a failed bind.
      id = ViewIds.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.banner_button_label;
      TextView bannerButtonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerButtonLabel == null) {
        break missingId;
      }

      id = ViewIds.banner_caption;
      TextView bannerCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerCaption == null) {
        break missingId;
      }

      id = ViewIds.banner_icon;
      ImageView bannerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = ViewIds.banner_icon_bg;
      ImageView bannerIconBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerIconBg == null) {
        break missingId;
      }

      id = ViewIds.banner_icon_bg_2;
      ImageView bannerIconBg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerIconBg2 == null) {
        break missingId;
      }

      id = ViewIds.banner_info_container;
      LinearLayout bannerInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.banner_info_container_2;
      LinearLayout bannerInfoContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerInfoContainer2 == null) {
        break missingId;
      }

      id = ViewIds.banner_main_container;
      CardView bannerMainContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bannerMainContainer == null) {
        break missingId;
      }

      id = ViewIds.banner_progress;
      ProgressBar bannerProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bannerProgress == null) {
        break missingId;
      }

      id = ViewIds.banner_title;
      TextView bannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = ViewIds.barcode_indicator;
      LinearLayout barcodeIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (barcodeIndicator == null) {
        break missingId;
      }

      id = ViewIds.button_report;
      RelativeLayout buttonReport = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = ViewIds.checkin_layout;
      RelativeLayout checkinLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkinLayout == null) {
        break missingId;
      }

      // These lookups use ids named constraintLayout2 and constraintLayout3 in ViewIds, and the
      // fields keep the same names. Both must exist and be ConstraintLayout instances.
      id = ViewIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ViewIds.icon_barcode;
      ImageView iconBarcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconBarcode == null) {
        break missingId;
      }

      id = ViewIds.imageView25;
      ImageView imageView25 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = ViewIds.imageView26;
      ImageView imageView26 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = ViewIds.main_button;
      CardView mainButton = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = ViewIds.main_button_2;
      CardView mainButton2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainButton2 == null) {
        break missingId;
      }

      // The scroll view is required like the rest. If a layout variant omits it, bind fails even
      // though the other views are present.
      id = ViewIds.main_content_scrollview;
      ScrollView mainContentScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainContentScrollview == null) {
        break missingId;
      }

      id = ViewIds.permit_note;
      TextView permitNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permitNote == null) {
        break missingId;
      }

      id = ViewIds.permit_offline_indicator;
      TextView permitOfflineIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permitOfflineIndicator == null) {
        break missingId;
      }

      id = ViewIds.permit_rtp_area;
      TextView permitRtpArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permitRtpArea == null) {
        break missingId;
      }

      id = ViewIds.permit_status;
      TextView permitStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permitStatus == null) {
        break missingId;
      }

      id = ViewIds.permit_status_container;
      RelativeLayout permitStatusContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (permitStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.permit_status_text;
      TextView permitStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permitStatusText == null) {
        break missingId;
      }

      id = ViewIds.permit_status_text_more_arrow;
      ImageView permitStatusTextMoreArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (permitStatusTextMoreArrow == null) {
        break missingId;
      }

      id = ViewIds.permit_status_text_more_shadow;
      ImageView permitStatusTextMoreShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (permitStatusTextMoreShadow == null) {
        break missingId;
      }

      // This lookup is cast to FrameLayout, unlike its neighbours, so the view under this id must
      // be a FrameLayout or a subclass of it.
      id = ViewIds.permit_status_timeline_indicator;
      FrameLayout permitStatusTimelineIndicator = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (permitStatusTimelineIndicator == null) {
        break missingId;
      }

      id = ViewIds.permit_users;
      LinearLayout permitUsers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (permitUsers == null) {
        break missingId;
      }

      id = ViewIds.permit_users_icon;
      ImageView permitUsersIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (permitUsersIcon == null) {
        break missingId;
      }

      id = ViewIds.permit_users_text;
      TextView permitUsersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permitUsersText == null) {
        break missingId;
      }

      // This cast has no null check and does not change id. If rootView is not a
      // CoordinatorLayout, ClassCastException is thrown here, but only when every earlier lookup
      // has succeeded. If one of the views above is missing, the NullPointerException path runs
      // first and this cast is never reached.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      // The lookups below still run after the root cast, so a root of the right type does not
      // guarantee success. The remaining views are checked with the same break rule.
      id = ViewIds.sik_number;
      TextView sikNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sikNumber == null) {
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

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.verified_status;
      LinearLayout verifiedStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatus == null) {
        break missingId;
      }

      id = ViewIds.verified_status_icon;
      ImageView verifiedStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.verified_status_text;
      TextView verifiedStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatusText == null) {
        break missingId;
      }

      // These are the last two required lookups. Passing them is the only way to reach the
      // constructor call below.
      id = ViewIds.working_permit_container;
      RelativeLayout workingPermitContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (workingPermitContainer == null) {
        break missingId;
      }

      // If this final check fails, id holds working_permit_detail_button, and the message reports
      // that name even though every other view was found.
      id = ViewIds.working_permit_detail_button;
      LinearLayout workingPermitDetailButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workingPermitDetailButton == null) {
        break missingId;
      }

      // This return is reached only when no break ran, so every argument is non-null.
      // rootCoordinator is passed both as the first argument, which becomes the private root, and
      // again later in the list as the public field, in the positions the constructor expects.
      return new ActivityCheckInBinding2(rootCoordinator, address, baseLayout, btnCheck,
          cgi, cgiIcon, currentLocation, currentLocationContainer, distance, gpsStatus, location,
          maxDistance, messageIcon, messageLayout, messageLayoutFull, messageTxt, operator, rssi,
          scope, site, siteName, ticketNumber, ticketNumberIsNull, checkinCgiBackground, appBar,
          bannerButtonLabel, bannerCaption, bannerIcon, bannerIconBg, bannerIconBg2,
          bannerInfoContainer, bannerInfoContainer2, bannerMainContainer, bannerProgress, bannerTitle,
          barcodeIndicator, buttonReport, checkinLayout, constraintLayout2, constraintLayout3,
          iconBarcode, imageView25, imageView26, mainButton, mainButton2, mainContentScrollview,
          permitNote, permitOfflineIndicator, permitRtpArea, permitStatus, permitStatusContainer,
          permitStatusText, permitStatusTextMoreArrow, permitStatusTextMoreShadow,
          permitStatusTimelineIndicator, permitUsers, permitUsersIcon, permitUsersText,
          rootCoordinator, sikNumber, siteLocationViewContainer, siteViewContainer, toolbar,
          verifiedStatus, verifiedStatusIcon, verifiedStatusText, workingPermitContainer,
          workingPermitDetailButton);
    }
    // Control reaches here only through a break, with id set to the failed lookup. getResourceName
    // turns the integer id into its full resource name, which makes the message readable. If the
    // integer is not a known resource, this call throws Resources.NotFoundException before the
    // NullPointerException below is created.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message starts with "Missing required view with ID:
    // " followed by the resolved resource name. They should treat it as a mismatch between the
    // layout and this binding, not as a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
