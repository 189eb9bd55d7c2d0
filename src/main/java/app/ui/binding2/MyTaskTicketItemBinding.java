/*
 * Connects the views of the activity_my_task_ticket_item layout to typed final fields, so callers
 * reach each child without doing their own lookups. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an already inflated root to
 * bind directly. bind casts the root to LinearLayout and looks up every listed child by its
 * ViewIds constant. Only when all of them are found does it pass them to the private constructor,
 * so every field of a returned instance refers to a view. If any child is absent, no instance is
 * built and a NullPointerException naming the first absent id is thrown.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import id.mit.ineom.m.android.ViewIds;

/**
 * Implements ViewBinding, whose contract is getRoot. Instances are immutable holders of final
 * references, and they can only come from bind because the constructor is private.
 */
public final class MyTaskTicketItemBinding implements ViewBinding {
  /**
   * The top-level view given to bind. It is kept private and exposed through getRoot, and bind
   * passes this same object as rootLayout too.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout instance as rootView, published as a public field. It is the cast root
   * itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageSelectedIndicator;

  @NonNull
  public final ImageView indicatorCorner;

  @NonNull
  public final TextView parentAdditionalText;

  /**
   * Looked up with ViewIds.activity_my_task_parent_more_btn. The field name and the id name
   * differ, so search by the id when tracing this view in the layout.
   */
  @NonNull
  public final LinearLayout parentMoreButton;

  @NonNull
  public final TextView parentName;

  @NonNull
  public final LinearLayout parentNotification;

  @NonNull
  public final TextView parentNotificationText;

  @NonNull
  public final TextView parentSite;

  @NonNull
  public final LinearLayout parentSiteClass;

  @NonNull
  public final TextView parentSiteClassText;

  @NonNull
  public final TextView parentStatus;

  @NonNull
  public final LinearLayout parentStatusContainer;

  @NonNull
  public final TextView parentSummaryText;

  @NonNull
  public final TextView parentTicketId;

  @NonNull
  public final TextView parentTime;

  /**
   * This field and the next five come from ids prefixed activity_site_maintenance_ rather than
   * activity_my_task_. Renaming either prefix in the layout means changing the matching lookups in
   * bind.
   */
  @NonNull
  public final LinearLayout siteDateContainer;

  @NonNull
  public final TextView siteDescDate;

  @NonNull
  public final LinearLayout siteDistanceContainer;

  @NonNull
  public final TextView siteJarak;

  @NonNull
  public final LinearLayout lastMaintenanceContainer;

  @NonNull
  public final LinearLayout validUntilContainer;

  @NonNull
  public final TextView parentValidUntil;

  /**
   * subtypeLayout and subtypeText come from ids with the activity_subtype_ prefix, which differs
   * from both of the prefixes above.
   */
  @NonNull
  public final LinearLayout subtypeLayout;

  @NonNull
  public final TextView subtypeText;

  @NonNull
  public final RelativeLayout borderContainer;

  @NonNull
  public final LinearLayout colaborationIcon;

  /**
   * One of five AVLoadingIndicatorView fields from the com.wang.avi library. Each sits beside a
   * LinearLayout icon field with a matching prefix: colaboration, offline, toMe, ttStatus and
   * workingPermitStatus.
   */
  @NonNull
  public final AVLoadingIndicatorView colaborationIndicator;

  @NonNull
  public final LinearLayout dateContainer;

  /**
   * distanceImage, lastImage, ticketDateImage and ticketValidUntilImage map to ids beginning with
   * imageview_, with the words in the opposite order to the field names.
   */
  @NonNull
  public final ImageView distanceImage;

  @NonNull
  public final ImageView lastImage;

  @NonNull
  public final ImageView ticketDateImage;

  @NonNull
  public final ImageView ticketValidUntilImage;

  /**
   * Bound from ViewIds.indicator_key and typed FrameLayout. The view under that id must be a
   * FrameLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout indicatorKeyContainer;

  @NonNull
  public final ImageView keyArrow;

  @NonNull
  public final RelativeLayout keyReturnInfo;

  @NonNull
  public final TextView keyReturnInfoText;

  /**
   * Bound from ViewIds.linearLayout29. The field name is the only descriptive label this view has
   * in this class.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Bound from ViewIds.loading_layout even though it is typed ProgressBar. The view under that id
   * must be a ProgressBar, not a layout container, for the cast in bind to succeed.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout offlineContainer;

  @NonNull
  public final LinearLayout offlineIcon;

  @NonNull
  public final AVLoadingIndicatorView offlineIndicator;

  /**
   * Bound from ViewIds.textview_date_last_maintenance. It sits apart from lastMaintenanceContainer
   * because the fields follow the alphabetical order of their ids up to
   * working_permit_status_text, not the grouping on screen.
   */
  @NonNull
  public final TextView lastMaintenanceText;

  @NonNull
  public final LinearLayout ticketContainer;

  @NonNull
  public final LinearLayout toMeIcon;

  @NonNull
  public final AVLoadingIndicatorView toMeIndicator;

  @NonNull
  public final LinearLayout ttStatusIcon;

  @NonNull
  public final ImageView ttStatusIconImage;

  @NonNull
  public final AVLoadingIndicatorView ttStatusIndicator;

  /**
   * The working_permit_ ids back this field and the next four. The gradient bar of the same group
   * is declared separately at the end.
   */
  @NonNull
  public final FrameLayout workingPermitContainer;

  @NonNull
  public final LinearLayout workingPermitStatusIcon;

  @NonNull
  public final ImageView workingPermitStatusIconImage;

  @NonNull
  public final AVLoadingIndicatorView workingPermitStatusIndicator;

  @NonNull
  public final TextView workingPermitStatusText;

  @NonNull
  public final LinearLayout componentsLayout;

  /**
   * A CardView from androidx.cardview. This field and the next one follow the alphabetical run, so
   * bind reports them missing only if every earlier child was found.
   */
  @NonNull
  public final CardView cardViewViolation;

  /**
   * Typed as plain View, so any view class under ViewIds.working_permit_gradient_bar satisfies
   * bind. Callers get no type-specific methods without casting it themselves.
   */
  @NonNull
  public final View workingPermitGradientBar;

  /**
   * Private, so bind is the only way to get an instance. It checks nothing and relies on bind
   * having confirmed that every argument is non-null. The parameter order must match the argument
   * list in bind exactly: many parameters share a type, so a swap would still compile but bind the
   * wrong view.
   */
  private MyTaskTicketItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView imageSelectedIndicator,
      @NonNull ImageView indicatorCorner, @NonNull TextView parentAdditionalText,
      @NonNull LinearLayout parentMoreButton, @NonNull TextView parentName,
      @NonNull LinearLayout parentNotification, @NonNull TextView parentNotificationText,
      @NonNull TextView parentSite, @NonNull LinearLayout parentSiteClass,
      @NonNull TextView parentSiteClassText, @NonNull TextView parentStatus,
      @NonNull LinearLayout parentStatusContainer, @NonNull TextView parentSummaryText,
      @NonNull TextView parentTicketId, @NonNull TextView parentTime,
      @NonNull LinearLayout siteDateContainer, @NonNull TextView siteDescDate,
      @NonNull LinearLayout siteDistanceContainer, @NonNull TextView siteJarak,
      @NonNull LinearLayout lastMaintenanceContainer, @NonNull LinearLayout validUntilContainer,
      @NonNull TextView parentValidUntil, @NonNull LinearLayout subtypeLayout,
      @NonNull TextView subtypeText, @NonNull RelativeLayout borderContainer,
      @NonNull LinearLayout colaborationIcon,
      @NonNull AVLoadingIndicatorView colaborationIndicator, @NonNull LinearLayout dateContainer,
      @NonNull ImageView distanceImage, @NonNull ImageView lastImage,
      @NonNull ImageView ticketDateImage, @NonNull ImageView ticketValidUntilImage,
      @NonNull FrameLayout indicatorKeyContainer, @NonNull ImageView keyArrow,
      @NonNull RelativeLayout keyReturnInfo, @NonNull TextView keyReturnInfoText,
      @NonNull LinearLayout detailsLayout, @NonNull ProgressBar loadingProgress,
      @NonNull FrameLayout offlineContainer, @NonNull LinearLayout offlineIcon,
      @NonNull AVLoadingIndicatorView offlineIndicator, @NonNull TextView lastMaintenanceText,
      @NonNull LinearLayout ticketContainer, @NonNull LinearLayout toMeIcon,
      @NonNull AVLoadingIndicatorView toMeIndicator, @NonNull LinearLayout ttStatusIcon,
      @NonNull ImageView ttStatusIconImage, @NonNull AVLoadingIndicatorView ttStatusIndicator,
      @NonNull FrameLayout workingPermitContainer,
      @NonNull LinearLayout workingPermitStatusIcon,
      @NonNull ImageView workingPermitStatusIconImage,
      @NonNull AVLoadingIndicatorView workingPermitStatusIndicator,
      @NonNull TextView workingPermitStatusText, @NonNull LinearLayout componentsLayout,
      @NonNull CardView cardViewViolation, @NonNull View workingPermitGradientBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageSelectedIndicator = imageSelectedIndicator;
    this.indicatorCorner = indicatorCorner;
    this.parentAdditionalText = parentAdditionalText;
    this.parentMoreButton = parentMoreButton;
    this.parentName = parentName;
    this.parentNotification = parentNotification;
    this.parentNotificationText = parentNotificationText;
    this.parentSite = parentSite;
    this.parentSiteClass = parentSiteClass;
    this.parentSiteClassText = parentSiteClassText;
    this.parentStatus = parentStatus;
    this.parentStatusContainer = parentStatusContainer;
    this.parentSummaryText = parentSummaryText;
    this.parentTicketId = parentTicketId;
    this.parentTime = parentTime;
    this.siteDateContainer = siteDateContainer;
    this.siteDescDate = siteDescDate;
    this.siteDistanceContainer = siteDistanceContainer;
    this.siteJarak = siteJarak;
    this.lastMaintenanceContainer = lastMaintenanceContainer;
    this.validUntilContainer = validUntilContainer;
    this.parentValidUntil = parentValidUntil;
    this.subtypeLayout = subtypeLayout;
    this.subtypeText = subtypeText;
    this.borderContainer = borderContainer;
    this.colaborationIcon = colaborationIcon;
    this.colaborationIndicator = colaborationIndicator;
    this.dateContainer = dateContainer;
    this.distanceImage = distanceImage;
    this.lastImage = lastImage;
    this.ticketDateImage = ticketDateImage;
    this.ticketValidUntilImage = ticketValidUntilImage;
    this.indicatorKeyContainer = indicatorKeyContainer;
    this.keyArrow = keyArrow;
    this.keyReturnInfo = keyReturnInfo;
    this.keyReturnInfoText = keyReturnInfoText;
    this.detailsLayout = detailsLayout;
    this.loadingProgress = loadingProgress;
    this.offlineContainer = offlineContainer;
    this.offlineIcon = offlineIcon;
    this.offlineIndicator = offlineIndicator;
    this.lastMaintenanceText = lastMaintenanceText;
    this.ticketContainer = ticketContainer;
    this.toMeIcon = toMeIcon;
    this.toMeIndicator = toMeIndicator;
    this.ttStatusIcon = ttStatusIcon;
    this.ttStatusIconImage = ttStatusIconImage;
    this.ttStatusIndicator = ttStatusIndicator;
    this.workingPermitContainer = workingPermitContainer;
    this.workingPermitStatusIcon = workingPermitStatusIcon;
    this.workingPermitStatusIconImage = workingPermitStatusIconImage;
    this.workingPermitStatusIndicator = workingPermitStatusIndicator;
    this.workingPermitStatusText = workingPermitStatusText;
    this.componentsLayout = componentsLayout;
    this.cardViewViolation = cardViewViolation;
    this.workingPermitGradientBar = workingPermitGradientBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets it generate layout params from the XML, and adding the view by hand below keeps
    // the returned root equal to the inflated view rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_my_task_ticket_item, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent here throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so a layout missing any required child fails at
    // inflation time rather than later at field access.
    return bind(root);
  }

  @NonNull
  public static MyTaskTicketItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // after the block. Reaching the return inside the block is the only way to succeed.
    missingId: {
      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException before any
      // child lookup, instead of the missing-view NullPointerException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if parentName is absent, the block exits with id equal to
      // ViewIds.activity_my_task_parent_name and the message names that resource.
      id = ViewIds.activity_my_task_image_selected_indicator;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when nothing has the id. The result is cast to the declared local type, so a view of
      // the wrong class throws ClassCastException instead of breaking out.
      ImageView imageSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedIndicator == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_indicator_corner;
      ImageView indicatorCorner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCorner == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_additional_text;
      TextView parentAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (parentAdditionalText == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_more_btn;
      LinearLayout parentMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (parentMoreButton == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_name;
      TextView parentName = ViewBindings.findChildViewById(rootView, id);
      if (parentName == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_notification;
      LinearLayout parentNotification = ViewBindings.findChildViewById(rootView, id);
      if (parentNotification == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_notification_text;
      TextView parentNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (parentNotificationText == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_site;
      TextView parentSite = ViewBindings.findChildViewById(rootView, id);
      if (parentSite == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_site_class;
      LinearLayout parentSiteClass = ViewBindings.findChildViewById(rootView, id);
      if (parentSiteClass == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_site_class_text;
      TextView parentSiteClassText = ViewBindings.findChildViewById(rootView, id);
      if (parentSiteClassText == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_status;
      TextView parentStatus = ViewBindings.findChildViewById(rootView, id);
      if (parentStatus == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_status_container;
      LinearLayout parentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_summary_text;
      TextView parentSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (parentSummaryText == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_ticket_id;
      TextView parentTicketId = ViewBindings.findChildViewById(rootView, id);
      if (parentTicketId == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_parent_time;
      TextView parentTime = ViewBindings.findChildViewById(rootView, id);
      if (parentTime == null) {
        break missingId;
      }

      // The lookups follow the field order, which keeps this sequence aligned with the
      // constructor's argument list. Adding a view means adding a field, a constructor parameter,
      // an assignment, a lookup here and an argument in the return below.
      id = ViewIds.activity_site_maintenance_parent_site_date_container;
      LinearLayout siteDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteDateContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_site_desc_date;
      TextView siteDescDate = ViewBindings.findChildViewById(rootView, id);
      if (siteDescDate == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_site_distance_container;
      LinearLayout siteDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteDistanceContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_site_jarak;
      TextView siteJarak = ViewBindings.findChildViewById(rootView, id);
      if (siteJarak == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_site_last_maintenance_container;
      LinearLayout lastMaintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastMaintenanceContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_site_valid_until_container;
      LinearLayout validUntilContainer = ViewBindings.findChildViewById(rootView, id);
      if (validUntilContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_parent_valid_until;
      TextView parentValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (parentValidUntil == null) {
        break missingId;
      }

      id = ViewIds.activity_subtype_layout;
      LinearLayout subtypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtypeLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_subtype_text;
      TextView subtypeText = ViewBindings.findChildViewById(rootView, id);
      if (subtypeText == null) {
        break missingId;
      }

      id = ViewIds.border_container;
      RelativeLayout borderContainer = ViewBindings.findChildViewById(rootView, id);
      if (borderContainer == null) {
        break missingId;
      }

      id = ViewIds.colaboration_icon;
      LinearLayout colaborationIcon = ViewBindings.findChildViewById(rootView, id);
      if (colaborationIcon == null) {
        break missingId;
      }

      id = ViewIds.colaboration_indicator;
      AVLoadingIndicatorView colaborationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colaborationIndicator == null) {
        break missingId;
      }

      id = ViewIds.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = ViewIds.imageview_distance;
      ImageView distanceImage = ViewBindings.findChildViewById(rootView, id);
      if (distanceImage == null) {
        break missingId;
      }

      id = ViewIds.imageview_last;
      ImageView lastImage = ViewBindings.findChildViewById(rootView, id);
      if (lastImage == null) {
        break missingId;
      }

      id = ViewIds.imageview_ticket_date;
      ImageView ticketDateImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateImage == null) {
        break missingId;
      }

      id = ViewIds.imageview_ticket_validuntil;
      ImageView ticketValidUntilImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidUntilImage == null) {
        break missingId;
      }

      id = ViewIds.indicator_key;
      FrameLayout indicatorKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorKeyContainer == null) {
        break missingId;
      }

      id = ViewIds.key_arrow;
      ImageView keyArrow = ViewBindings.findChildViewById(rootView, id);
      if (keyArrow == null) {
        break missingId;
      }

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

      id = ViewIds.linearLayout29;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = ViewIds.offline_container;
      FrameLayout offlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = ViewIds.offline_icon;
      LinearLayout offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = ViewIds.offline_indicator;
      AVLoadingIndicatorView offlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offlineIndicator == null) {
        break missingId;
      }

      id = ViewIds.textview_date_last_maintenance;
      TextView lastMaintenanceText = ViewBindings.findChildViewById(rootView, id);
      if (lastMaintenanceText == null) {
        break missingId;
      }

      id = ViewIds.ticket_container;
      LinearLayout ticketContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }

      id = ViewIds.to_me_icon;
      LinearLayout toMeIcon = ViewBindings.findChildViewById(rootView, id);
      if (toMeIcon == null) {
        break missingId;
      }

      id = ViewIds.to_me_indicator;
      AVLoadingIndicatorView toMeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toMeIndicator == null) {
        break missingId;
      }

      id = ViewIds.tt_status_icon;
      LinearLayout ttStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ttStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.tt_status_icon_image;
      ImageView ttStatusIconImage = ViewBindings.findChildViewById(rootView, id);
      if (ttStatusIconImage == null) {
        break missingId;
      }

      id = ViewIds.tt_status_indicator;
      AVLoadingIndicatorView ttStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ttStatusIndicator == null) {
        break missingId;
      }

      id = ViewIds.working_permit_container;
      FrameLayout workingPermitContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingPermitContainer == null) {
        break missingId;
      }

      id = ViewIds.working_permit_status_icon;
      LinearLayout workingPermitStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (workingPermitStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.working_permit_status_icon_image;
      ImageView workingPermitStatusIconImage = ViewBindings.findChildViewById(rootView, id);
      if (workingPermitStatusIconImage == null) {
        break missingId;
      }

      id = ViewIds.working_permit_status_indicator;
      AVLoadingIndicatorView workingPermitStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (workingPermitStatusIndicator == null) {
        break missingId;
      }

      id = ViewIds.working_permit_status_text;
      TextView workingPermitStatusText = ViewBindings.findChildViewById(rootView, id);
      if (workingPermitStatusText == null) {
        break missingId;
      }

      id = ViewIds.components_layout;
      LinearLayout componentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (componentsLayout == null) {
        break missingId;
      }

      id = ViewIds.card_view_violation;
      CardView cardViewViolation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewViolation == null) {
        break missingId;
      }

      id = ViewIds.working_permit_gradient_bar;
      View workingPermitGradientBar = ViewBindings.findChildViewById(rootView, id);
      if (workingPermitGradientBar == null) {
        break missingId;
      }

      // rootView is cast again here, so the private rootView field and the public rootLayout field
      // get the same object. The argument order must match the constructor's parameters one for
      // one.
      return new MyTaskTicketItemBinding((LinearLayout) rootView, rootLayout, imageSelectedIndicator,
          indicatorCorner, parentAdditionalText, parentMoreButton, parentName, parentNotification,
          parentNotificationText, parentSite, parentSiteClass, parentSiteClassText, parentStatus,
          parentStatusContainer, parentSummaryText, parentTicketId, parentTime, siteDateContainer,
          siteDescDate, siteDistanceContainer, siteJarak, lastMaintenanceContainer,
          validUntilContainer, parentValidUntil, subtypeLayout, subtypeText, borderContainer,
          colaborationIcon, colaborationIndicator, dateContainer, distanceImage, lastImage,
          ticketDateImage, ticketValidUntilImage, indicatorKeyContainer, keyArrow, keyReturnInfo,
          keyReturnInfoText, detailsLayout, loadingProgress, offlineContainer, offlineIcon,
          offlineIndicator, lastMaintenanceText, ticketContainer, toMeIcon, toMeIndicator,
          ttStatusIcon, ttStatusIconImage, ttStatusIndicator, workingPermitContainer,
          workingPermitStatusIcon, workingPermitStatusIconImage, workingPermitStatusIndicator,
          workingPermitStatusText, componentsLayout, cardViewViolation, workingPermitGradientBar);
    }
    // Reached only by a break, so id holds the id of the failed lookup. getResourceName returns
    // the package:type/entry form and throws Resources.NotFoundException if id is not found in
    // rootView's resources. The local String may share the label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
