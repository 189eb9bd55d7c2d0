/*
 * Gives typed, final references to the views of one inflated layout, with two included sub-layouts
 * exposed as their own binding objects instead of raw views. Either inflate overload builds the
 * tree and hands it to bind. bind looks up every required descendant by ID, wraps the two
 * includes, and only then calls the private constructor. A missing view stops binding at once: a
 * labeled block is exited, and a single shared throw reports the ID that failed.
 */
package rr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import androidx.viewbinding.ViewBinding;
import app.ui.binding2.ActivityCheckInBinding;
import app.ui.binding2.BottomActionInfoBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Every field is annotated NonNull, which bind upholds by refusing to construct an instance while
 * any lookup returned null.
 */
public final class NavigationNode implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores the same object in rootActivityCheckIn, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activityCheckInBaseLayout;

  @NonNull
  public final LinearLayout activityCheckInMessageLayoutFull;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bannerButtonLabel;

  @NonNull
  public final TextView bannerCaption;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final ImageView bannerIconBg;

  @NonNull
  public final ImageView bannerIconBg2;

  @NonNull
  public final LinearLayout bannerInfoContainer;

  @NonNull
  public final LinearLayout bannerInfoContainer2;

  @NonNull
  public final CardView bannerMainContainer;

  @NonNull
  public final ProgressBar bannerProgress;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final LinearLayout barcodeIndicator;

  @NonNull
  public final RelativeLayout buttonReport;

  @NonNull
  public final RelativeLayout checkinLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as a binding rather than a view: the included layout found under this ID is bound
   * separately, and callers reach its children through this object.
   */
  @NonNull
  public final BottomActionInfoBinding containerBottomActionButton;

  @NonNull
  public final LinearLayout containerNavigation;

  @NonNull
  public final ImageView iconBarcode;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  /**
   * Another nested binding, created from the view found under the include ID in the same way as
   * containerBottomActionButton.
   */
  @NonNull
  public final ActivityCheckInBinding includeCheckInOutInfo;

  @NonNull
  public final CardView mainButton;

  @NonNull
  public final CardView mainButton2;

  @NonNull
  public final ScrollView mainContentScrollview;

  @NonNull
  public final TextView permitNote;

  /**
   * Uses VerticalTextView from the material date-time picker library, so bind casts the found view
   * to that class rather than to TextView.
   */
  @NonNull
  public final VerticalTextView permitOfflineIndicator;

  @NonNull
  public final TextView permitRtpArea;

  @NonNull
  public final TextView permitStatus;

  @NonNull
  public final RelativeLayout permitStatusContainer;

  @NonNull
  public final TextView permitStatusText;

  @NonNull
  public final ImageView permitStatusTextMoreArrow;

  @NonNull
  public final ImageView permitStatusTextMoreShadow;

  @NonNull
  public final FrameLayout permitStatusTimelineIndicator;

  @NonNull
  public final LinearLayout permitUsers;

  @NonNull
  public final ImageView permitUsersIcon;

  @NonNull
  public final TextView permitUsersText;

  /**
   * Not found by lookup; bind sets it by casting rootView, so it refers to the root itself.
   */
  @NonNull
  public final CoordinatorLayout rootActivityCheckIn;

  @NonNull
  public final TextView sikNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout verifiedStatus;

  @NonNull
  public final ImageView verifiedStatusIcon;

  @NonNull
  public final TextView verifiedStatusText;

  @NonNull
  public final RelativeLayout workingPermitContainer;

  @NonNull
  public final LinearLayout workingPermitDetailButton;

  /**
   * Private so that bind is the only path to an instance. Argument order must match the call in
   * bind exactly, since many parameters share a type and a swapped pair would still compile.
   */
  private NavigationNode(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activityCheckInBaseLayout,
      @NonNull LinearLayout activityCheckInMessageLayoutFull, @NonNull AppBarLayout appBar,
      @NonNull TextView bannerButtonLabel, @NonNull TextView bannerCaption,
      @NonNull ImageView bannerIcon, @NonNull ImageView bannerIconBg,
      @NonNull ImageView bannerIconBg2, @NonNull LinearLayout bannerInfoContainer,
      @NonNull LinearLayout bannerInfoContainer2, @NonNull CardView bannerMainContainer,
      @NonNull ProgressBar bannerProgress, @NonNull TextView bannerTitle,
      @NonNull LinearLayout barcodeIndicator, @NonNull RelativeLayout buttonReport,
      @NonNull RelativeLayout checkinLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull BottomActionInfoBinding containerBottomActionButton,
      @NonNull LinearLayout containerNavigation, @NonNull ImageView iconBarcode,
      @NonNull ImageView imageView25, @NonNull ImageView imageView26,
      @NonNull ActivityCheckInBinding includeCheckInOutInfo, @NonNull CardView mainButton,
      @NonNull CardView mainButton2, @NonNull ScrollView mainContentScrollview,
      @NonNull TextView permitNote, @NonNull VerticalTextView permitOfflineIndicator,
      @NonNull TextView permitRtpArea, @NonNull TextView permitStatus,
      @NonNull RelativeLayout permitStatusContainer, @NonNull TextView permitStatusText,
      @NonNull ImageView permitStatusTextMoreArrow, @NonNull ImageView permitStatusTextMoreShadow,
      @NonNull FrameLayout permitStatusTimelineIndicator, @NonNull LinearLayout permitUsers,
      @NonNull ImageView permitUsersIcon, @NonNull TextView permitUsersText,
      @NonNull CoordinatorLayout rootActivityCheckIn, @NonNull TextView sikNumber,
      @NonNull Toolbar toolbar, @NonNull LinearLayout verifiedStatus,
      @NonNull ImageView verifiedStatusIcon, @NonNull TextView verifiedStatusText,
      @NonNull RelativeLayout workingPermitContainer,
      @NonNull LinearLayout workingPermitDetailButton) {
    this.rootView = rootView;
    this.activityCheckInBaseLayout = activityCheckInBaseLayout;
    this.activityCheckInMessageLayoutFull = activityCheckInMessageLayoutFull;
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
    this.containerBottomActionButton = containerBottomActionButton;
    this.containerNavigation = containerNavigation;
    this.iconBarcode = iconBarcode;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.includeCheckInOutInfo = includeCheckInOutInfo;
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
    this.rootActivityCheckIn = rootActivityCheckIn;
    this.sikNumber = sikNumber;
    this.toolbar = toolbar;
    this.verifiedStatus = verifiedStatus;
    this.verifiedStatusIcon = verifiedStatusIcon;
    this.verifiedStatusText = verifiedStatusText;
    this.workingPermitContainer = workingPermitContainer;
    this.workingPermitDetailButton = workingPermitDetailButton;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get the CoordinatorLayout
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment. With a null parent the inflater builds no
   * layout parameters for the root, so whoever later adds the view supplies them.
   */
  @NonNull
  public static NavigationNode inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch of the full
    // overload never runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it; parent may be null otherwise.
   */
  @NonNull
  public static NavigationNode inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root rather than the
    // parent, which bind needs for its cast and child searches. The parent, when given, still
    // supplies layout parameters.
    View root = inflater.inflate(LayoutIds.activity_check_in_flowui, parent, false);
    // Adding the view by hand does what attaching during inflation would do while keeping the root
    // reference. It happens before bind, so a binding failure leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root itself, never the parent, whether or not the view was
    // attached.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout. The cast happens only after the lookups up
   * to permit_users_text, so if an earlier view is missing, the missing-view exception is thrown
   * before any ClassCastException.
   */
  @NonNull
  public static NavigationNode bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and names the
    // failing lookup at the throw below.
    int id;
    // This block can be left only by returning a complete binding or by a break after a null
    // lookup, so the code after it runs solely on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if the two base
      // layouts are found but app_bar is not, id still holds ViewIds.app_bar at the break. The
      // message then carries that ID's resource name, and no later IDs are checked.
      id = ViewIds.activity_check_in_base_layout;
      LinearLayout activityCheckInBaseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityCheckInBaseLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_check_in_message_layout_full;
      LinearLayout activityCheckInMessageLayoutFull = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityCheckInMessageLayoutFull == null) {
        break missingId;
      }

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

      // Kept as a plain View because it is the root of an included layout; its class is not
      // checked here, and the nested binding below takes over from it.
      id = ViewIds.container_bottom_action_button;
      View containerBottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomActionButton == null) {
        break missingId;
      }
      // The included layout is bound right after its null check, so any exception from this nested
      // bind surfaces before the remaining lookups in this method.
      BottomActionInfoBinding binding_containerBottomActionButton = BottomActionInfoBinding.bind(containerBottomActionButton);

      id = ViewIds.container_navigation;
      LinearLayout containerNavigation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerNavigation == null) {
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

      // Handled like container_bottom_action_button: found as a plain View, checked for null, then
      // passed to the nested binding's bind.
      id = ViewIds.include_check_in_out_info;
      View includeCheckInOutInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckInOutInfo == null) {
        break missingId;
      }
      ActivityCheckInBinding binding_includeCheckInOutInfo = ActivityCheckInBinding.bind(includeCheckInOutInfo);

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
      // A view at this ID that is not a VerticalTextView fails this cast with ClassCastException
      // rather than producing the missing-view message.
      VerticalTextView permitOfflineIndicator = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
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

      // The root is taken by cast rather than by lookup, so this field is the same object as
      // rootView; a root of another type throws ClassCastException here.
      CoordinatorLayout rootActivityCheckIn = (CoordinatorLayout) rootView;

      id = ViewIds.sik_number;
      TextView sikNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sikNumber == null) {
        break missingId;
      }

      // Cast to the AppCompat Toolbar class, not the platform android.widget.Toolbar, so the view
      // in the layout must be that class or a subclass of it.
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

      id = ViewIds.working_permit_container;
      RelativeLayout workingPermitContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (workingPermitContainer == null) {
        break missingId;
      }

      id = ViewIds.working_permit_detail_button;
      LinearLayout workingPermitDetailButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workingPermitDetailButton == null) {
        break missingId;
      }

      // rootActivityCheckIn is passed twice, first as the private root and again for its public
      // field, so getRoot and that field return the same view. The two nested bindings are passed
      // in place of their views.
      return new NavigationNode(rootActivityCheckIn, activityCheckInBaseLayout,
          activityCheckInMessageLayoutFull, appBar, bannerButtonLabel, bannerCaption, bannerIcon,
          bannerIconBg, bannerIconBg2, bannerInfoContainer, bannerInfoContainer2, bannerMainContainer,
          bannerProgress, bannerTitle, barcodeIndicator, buttonReport, checkinLayout,
          constraintLayout2, constraintLayout3, binding_containerBottomActionButton, containerNavigation,
          iconBarcode, imageView25, imageView26, binding_includeCheckInOutInfo, mainButton,
          mainButton2, mainContentScrollview, permitNote, permitOfflineIndicator, permitRtpArea,
          permitStatus, permitStatusContainer, permitStatusText, permitStatusTextMoreArrow,
          permitStatusTextMoreShadow, permitStatusTimelineIndicator, permitUsers, permitUsersIcon,
          permitUsersText, rootActivityCheckIn, sikNumber, toolbar, verifiedStatus,
          verifiedStatusIcon, verifiedStatusText, workingPermitContainer, workingPermitDetailButton);
    }
    // Reached only through a break from the block above; getResourceName turns the ID held in id
    // into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the inflated tree lacks a view this binding requires; no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
