/*
 * Wraps the check-out screen's inflated view tree in one object whose public final fields hold
 * each required child view, so callers reach views without repeated id lookups. inflate builds the
 * tree from the check-out layout and hands its root to bind. bind looks up each required id in
 * turn and binds two included sub-layouts through their own binding classes. It then calls the
 * private constructor, which only stores the references. A missing view stops binding with an
 * exception naming that id, so a returned object holds no null view references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.android.ui.common.flowui.form.EditTextAreaFlowFormView;

/**
 * Holds references only: it creates no views and adds no listeners, so an instance stays tied to
 * the single view tree passed to bind.
 */
public final class ActivityCheckOutBinding implements ViewBinding {
  /**
   * The same CoordinatorLayout object as main; kept private and handed out through getRoot as the
   * ViewBinding interface requires.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final MaterialButton btnGoToAfterPhoto;

  public final RelativeLayout buttonReport;

  public final CheckBox checkboxSubmit;

  public final LinearLayout containerAfterPhoto;

  public final LinearLayout containerAfterPhotoInfo;

  public final LinearLayout containerAfterPhotoInvalid;

  public final LinearLayout containerAfterPhotoValid;

  public final LinearLayout containerBanner;

  /**
   * Nested binding built by BottomActionInfoBinding.bind on the included root, so the views inside
   * that include are reached through this object rather than as fields of this class.
   */
  public final BottomActionInfoBinding containerBottomActionButtonOutter;

  public final CardView containerButtonReport;

  public final LinearLayout containerCheckboxSubmit;

  public final LinearLayout containerCurrentLocation;

  public final MaterialEditText edittetxtNote;

  public final ImageView imageGoToAfterPhoto;

  public final ImageView imageView25;

  /**
   * Nested ActivityCheckInBinding bound onto the included info view; its fields refer to views
   * inside that include on the check-out screen, not to a separate check-in screen.
   */
  public final ActivityCheckInBinding includeCheckInOutInfo;

  public final EditTextAreaFlowFormView locationDetailEditText;

  /**
   * Refers to the root itself, which bind obtains by cast rather than by id lookup.
   */
  public final CoordinatorLayout main;

  public final ScrollView scrollviewBase;

  public final TextView textAddress;

  public final TextView textCurrentLocation;

  public final TextView textDistance;

  public final TextView textGoToAfterPhoto;

  public final TextView textLocation;

  public final TextView textMaxDistance;

  public final TextView textOperatorName;

  public final TextView textRssi;

  public final TextView textScope;

  public final TextView textSite;

  public final TextView textServiceStatus;

  public final TextView textSiteName;

  public final TextView textTicketNumber;

  public final Toolbar toolbar;

  /**
   * Bound from the activity_check_in_cgi_icon id even though this is the check-out binding;
   * renaming that id in the layout means changing the lookup in bind as well.
   */
  public final ImageView activityCheckInCgiIcon;

  public final TextView bannerCaption;

  public final ImageView bannerIcon;

  public final ImageView bannerIconBg;

  public final CardView bannerMainContainer;

  public final ProgressBar bannerProgress;

  public final TextView bannerTitle;

  public final TextView textCgi;

  /**
   * Bound from txt_after_photo_label, and textAfterPhotoStatus from txt_after_photo_status: the
   * fields use a text prefix while the ids use txt, so searching by field name will not find the
   * layout ids.
   */
  public final TextView textAfterPhotoLabel;

  public final TextView textAfterPhotoStatus;

  /**
   * Being private, this is called only from bind, which guarantees every argument is non-null; it
   * stores each reference as given with no checks. Arguments are positional and many share the
   * TextView type, so reordering these parameters without matching the call in bind still compiles
   * but wires views to the wrong fields.
   */
  private ActivityCheckOutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnGoToAfterPhoto, @NonNull RelativeLayout buttonReport,
      @NonNull CheckBox checkboxSubmit, @NonNull LinearLayout containerAfterPhoto,
      @NonNull LinearLayout containerAfterPhotoInfo,
      @NonNull LinearLayout containerAfterPhotoInvalid,
      @NonNull LinearLayout containerAfterPhotoValid, @NonNull LinearLayout containerBanner,
      @NonNull BottomActionInfoBinding containerBottomActionButtonOutter,
      @NonNull CardView containerButtonReport, @NonNull LinearLayout containerCheckboxSubmit,
      @NonNull LinearLayout containerCurrentLocation, @NonNull MaterialEditText edittetxtNote,
      @NonNull ImageView imageGoToAfterPhoto, @NonNull ImageView imageView25,
      @NonNull ActivityCheckInBinding includeCheckInOutInfo,
      @NonNull EditTextAreaFlowFormView locationDetailEditText, @NonNull CoordinatorLayout main,
      @NonNull ScrollView scrollviewBase, @NonNull TextView textAddress,
      @NonNull TextView textCurrentLocation, @NonNull TextView textDistance,
      @NonNull TextView textGoToAfterPhoto, @NonNull TextView textLocation,
      @NonNull TextView textMaxDistance, @NonNull TextView textOperatorName,
      @NonNull TextView textRssi, @NonNull TextView textScope,
      @NonNull TextView textServiceStatus, @NonNull TextView textSite,
      @NonNull TextView textSiteName, @NonNull TextView textTicketNumber,
      @NonNull Toolbar toolbar,
      @NonNull ImageView activityCheckInCgiIcon, @NonNull TextView bannerCaption,
      @NonNull ImageView bannerIcon, @NonNull ImageView bannerIconBg,
      @NonNull CardView bannerMainContainer, @NonNull ProgressBar bannerProgress,
      @NonNull TextView bannerTitle, @NonNull TextView textCgi,
      @NonNull TextView textAfterPhotoLabel, @NonNull TextView textAfterPhotoStatus) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnGoToAfterPhoto = btnGoToAfterPhoto;
    this.buttonReport = buttonReport;
    this.checkboxSubmit = checkboxSubmit;
    this.containerAfterPhoto = containerAfterPhoto;
    this.containerAfterPhotoInfo = containerAfterPhotoInfo;
    this.containerAfterPhotoInvalid = containerAfterPhotoInvalid;
    this.containerAfterPhotoValid = containerAfterPhotoValid;
    this.containerBanner = containerBanner;
    this.containerBottomActionButtonOutter = containerBottomActionButtonOutter;
    this.containerButtonReport = containerButtonReport;
    this.containerCheckboxSubmit = containerCheckboxSubmit;
    this.containerCurrentLocation = containerCurrentLocation;
    this.edittetxtNote = edittetxtNote;
    this.imageGoToAfterPhoto = imageGoToAfterPhoto;
    this.imageView25 = imageView25;
    this.includeCheckInOutInfo = includeCheckInOutInfo;
    this.locationDetailEditText = locationDetailEditText;
    this.main = main;
    this.scrollviewBase = scrollviewBase;
    this.textAddress = textAddress;
    this.textCurrentLocation = textCurrentLocation;
    this.textDistance = textDistance;
    this.textGoToAfterPhoto = textGoToAfterPhoto;
    this.textLocation = textLocation;
    this.textMaxDistance = textMaxDistance;
    this.textOperatorName = textOperatorName;
    this.textRssi = textRssi;
    this.textScope = textScope;
    this.textSite = textSite;
    this.textServiceStatus = textServiceStatus;
    this.textSiteName = textSiteName;
    this.textTicketNumber = textTicketNumber;
    this.toolbar = toolbar;
    this.activityCheckInCgiIcon = activityCheckInCgiIcon;
    this.bannerCaption = bannerCaption;
    this.bannerIcon = bannerIcon;
    this.bannerIconBg = bannerIconBg;
    this.bannerMainContainer = bannerMainContainer;
    this.bannerProgress = bannerProgress;
    this.bannerTitle = bannerTitle;
    this.textCgi = textCgi;
    this.textAfterPhotoLabel = textAfterPhotoLabel;
    this.textAfterPhotoStatus = textAfterPhotoStatus;
  }

  /**
   * Returns the CoordinatorLayout that bind received, which is the same object held in main.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is never
   * attached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; a non-null parent still lets
    // the inflater build layout params suited to it.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_check_out_flowui, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup so that, after a break out of the labelled block, it
    // names the view that was not found.
    int viewId;
    // Each lookup sets viewId first and breaks on null; only reaching the end returns a binding,
    // so the code after this block runs only for a missing view.
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.activity_check_in_cgi_icon;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when the id is absent or the root is not a ViewGroup.
      ImageView activityCheckInCgiIcon = ViewBindings.findChildViewById(rootView, viewId);
      // Lookups run in this fixed order and stop at the first absent id: if banner_caption were
      // missing, activity_check_in_cgi_icon and app_bar would be found, then the break leaves
      // viewId at banner_caption and the error names it, while any later missing ids go unreported
      // until it is restored.
      if (activityCheckInCgiIcon == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, viewId);
      if (appBar == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.banner_caption;
      TextView bannerCaption = ViewBindings.findChildViewById(rootView, viewId);
      if (bannerCaption == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (bannerIcon == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.banner_icon_bg;
      ImageView bannerIconBg = ViewBindings.findChildViewById(rootView, viewId);
      if (bannerIconBg == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.banner_main_container;
      CardView bannerMainContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (bannerMainContainer == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.banner_progress;
      ProgressBar bannerProgress = ViewBindings.findChildViewById(rootView, viewId);
      if (bannerProgress == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (bannerTitle == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.btn_go_to_after_photo;
      MaterialButton btnGoToAfterPhoto = ViewBindings.findChildViewById(rootView, viewId);
      if (btnGoToAfterPhoto == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.button_report;
      RelativeLayout buttonReport = ViewBindings.findChildViewById(rootView, viewId);
      if (buttonReport == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.checkbox_submit;
      CheckBox checkboxSubmit = ViewBindings.findChildViewById(rootView, viewId);
      if (checkboxSubmit == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_after_photo;
      LinearLayout containerAfterPhoto = ViewBindings.findChildViewById(rootView, viewId);
      if (containerAfterPhoto == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_after_photo_info;
      LinearLayout containerAfterPhotoInfo = ViewBindings.findChildViewById(rootView, viewId);
      if (containerAfterPhotoInfo == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_after_photo_invalid;
      LinearLayout containerAfterPhotoInvalid = ViewBindings.findChildViewById(rootView, viewId);
      if (containerAfterPhotoInvalid == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_after_photo_valid;
      LinearLayout containerAfterPhotoValid = ViewBindings.findChildViewById(rootView, viewId);
      if (containerAfterPhotoValid == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_banner;
      LinearLayout containerBanner = ViewBindings.findChildViewById(rootView, viewId);
      if (containerBanner == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_bottom_action_button_outter;
      // Found as a plain View because it is the root of an included layout; its own binding is
      // built next.
      View containerBottomActionButtonOutter = ViewBindings.findChildViewById(rootView, viewId);
      if (containerBottomActionButtonOutter == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the include and may throw its own missing-view
      // exception, which propagates out of this method unchanged.
      BottomActionInfoBinding binding_containerBottomActionButtonOutter = BottomActionInfoBinding.bind(containerBottomActionButtonOutter);

      viewId = id.mit.ineom.m.android.ViewIds.container_button_report;
      CardView containerButtonReport = ViewBindings.findChildViewById(rootView, viewId);
      if (containerButtonReport == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_checkbox_submit;
      LinearLayout containerCheckboxSubmit = ViewBindings.findChildViewById(rootView, viewId);
      if (containerCheckboxSubmit == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_current_location;
      LinearLayout containerCurrentLocation = ViewBindings.findChildViewById(rootView, viewId);
      if (containerCurrentLocation == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.edittetxt_note;
      MaterialEditText edittetxtNote = ViewBindings.findChildViewById(rootView, viewId);
      if (edittetxtNote == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.image_go_to_after_photo;
      ImageView imageGoToAfterPhoto = ViewBindings.findChildViewById(rootView, viewId);
      if (imageGoToAfterPhoto == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, viewId);
      if (imageView25 == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.include_check_in_out_info;
      View includeCheckInOutInfo = ViewBindings.findChildViewById(rootView, viewId);
      if (includeCheckInOutInfo == null) {
        break missingId;
      }
      // Reuses the check-in binding on the included root, so that include must satisfy
      // ActivityCheckInBinding.bind, or binding the check-out screen fails inside this nested
      // call.
      ActivityCheckInBinding binding_includeCheckInOutInfo = ActivityCheckInBinding.bind(includeCheckInOutInfo);

      viewId = id.mit.ineom.m.android.ViewIds.location_detail_edit_text;
      EditTextAreaFlowFormView locationDetailEditText = ViewBindings.findChildViewById(rootView, viewId);
      if (locationDetailEditText == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, since findChildViewById skips rootView itself; a
      // root of any other type throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      viewId = id.mit.ineom.m.android.ViewIds.scrollview_base;
      ScrollView scrollviewBase = ViewBindings.findChildViewById(rootView, viewId);
      if (scrollviewBase == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, viewId);
      if (textAddress == null) {
        break missingId;
      }

      // text_cgi is looked up here in id order, although its field and parameter come near the end
      // of the constructor's list.
      viewId = id.mit.ineom.m.android.ViewIds.text_cgi;
      TextView textCgi = ViewBindings.findChildViewById(rootView, viewId);
      if (textCgi == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_current_location;
      TextView textCurrentLocation = ViewBindings.findChildViewById(rootView, viewId);
      if (textCurrentLocation == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, viewId);
      if (textDistance == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_go_to_after_photo;
      TextView textGoToAfterPhoto = ViewBindings.findChildViewById(rootView, viewId);
      if (textGoToAfterPhoto == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, viewId);
      if (textLocation == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_max_distance;
      TextView textMaxDistance = ViewBindings.findChildViewById(rootView, viewId);
      if (textMaxDistance == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_operator_name;
      TextView textOperatorName = ViewBindings.findChildViewById(rootView, viewId);
      if (textOperatorName == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_rssi;
      TextView textRssi = ViewBindings.findChildViewById(rootView, viewId);
      if (textRssi == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_scope;
      TextView textScope = ViewBindings.findChildViewById(rootView, viewId);
      if (textScope == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_service_status;
      TextView textServiceStatus = ViewBindings.findChildViewById(rootView, viewId);
      if (textServiceStatus == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_site;
      TextView textSite = ViewBindings.findChildViewById(rootView, viewId);
      if (textSite == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_site_name;
      TextView textSiteName = ViewBindings.findChildViewById(rootView, viewId);
      if (textSiteName == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_ticket_number;
      TextView textTicketNumber = ViewBindings.findChildViewById(rootView, viewId);
      if (textTicketNumber == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, viewId);
      if (toolbar == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.txt_after_photo_label;
      TextView textAfterPhotoLabel = ViewBindings.findChildViewById(rootView, viewId);
      if (textAfterPhotoLabel == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local is non-null and the block is left only through
      // the return below.
      viewId = id.mit.ineom.m.android.ViewIds.txt_after_photo_status;
      TextView textAfterPhotoStatus = ViewBindings.findChildViewById(rootView, viewId);
      if (textAfterPhotoStatus == null) {
        break missingId;
      }

      // Same cast as main, so both fields hold the one root object. Arguments follow the
      // constructor's order, not the lookup order: textServiceStatus is passed before textSite,
      // and the banner and cgi views come after toolbar.
      return new ActivityCheckOutBinding((CoordinatorLayout) rootView, appBar, btnGoToAfterPhoto,
          buttonReport, checkboxSubmit, containerAfterPhoto, containerAfterPhotoInfo,
          containerAfterPhotoInvalid, containerAfterPhotoValid, containerBanner,
          binding_containerBottomActionButtonOutter, containerButtonReport, containerCheckboxSubmit,
          containerCurrentLocation, edittetxtNote, imageGoToAfterPhoto, imageView25,
          binding_includeCheckInOutInfo, locationDetailEditText, main, scrollviewBase, textAddress,
          textCurrentLocation, textDistance, textGoToAfterPhoto, textLocation, textMaxDistance,
          textOperatorName, textRssi, textScope, textServiceStatus, textSite, textSiteName,
          textTicketNumber, toolbar, activityCheckInCgiIcon, bannerCaption, bannerIcon,
          bannerIconBg, bannerMainContainer, bannerProgress, bannerTitle, textCgi,
          textAfterPhotoLabel, textAfterPhotoStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no name, which would replace the intended
    // message.
    String missingId = rootView.getResources().getResourceName(viewId);
    // The message is the only place the missing id's name appears, since the exception type is the
    // same one any other null error would raise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
