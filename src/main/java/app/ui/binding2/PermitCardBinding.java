/*
 * Binds a permit card item rooted at a ConstraintLayout, exposing its reference, ticket,
 * requestor, site, work scope, date, status and status-indicator views as typed fields, along with
 * approve, reject and more controls. Only bind is provided, so the card must already be inflated
 * by the caller. bind looks up every child in fixed order inside one labelled block. On the first
 * id not found it leaves the block and throws with that id's resource name; otherwise it casts the
 * root and builds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wang.avi.AVLoadingIndicatorView;

import id.mit.ineom.m.android.R;

public final class PermitCardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the cast in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout moreButton;

  /**
   * Each action has an icon and a text view in a plain and a _negative form, and all four are
   * required; bind fails if any one is absent.
   */
  @NonNull
  public final ImageView notificationPropActionIcon;

  @NonNull
  public final ImageView notificationPropActionIconNegative;

  @NonNull
  public final TextView notificationPropActionText;

  @NonNull
  public final TextView notificationPropActionTextNegative;

  /**
   * Approve and reject use different card types, CardView and MaterialCardView; since
   * MaterialCardView extends CardView, code handling both can use CardView.
   */
  @NonNull
  public final CardView permitApproveButton;

  /**
   * Date containers and their text views are separate fields: permit_start_date and
   * permit_end_date hold LinearLayouts, and the _text ids hold the TextViews.
   */
  @NonNull
  public final LinearLayout permitEndDate;

  @NonNull
  public final TextView permitEndDateText;

  @NonNull
  public final TextView permitRefNumber;

  @NonNull
  public final MaterialCardView permitRejectButton;

  @NonNull
  public final TextView permitRequestorName;

  @NonNull
  public final TextView permitSiteOperator;

  @NonNull
  public final LinearLayout permitStartDate;

  @NonNull
  public final TextView permitStartDateText;

  @NonNull
  public final TextView permitStatus;

  @NonNull
  public final LinearLayout permitStatusContainer;

  /**
   * The status indicator spans four looked-up views: this FrameLayout, an AVLoadingIndicatorView
   * background, an icon, and a LinearLayout around the icon. Each has its own id and all must
   * exist.
   */
  @NonNull
  public final FrameLayout permitStatusIndicator;

  @NonNull
  public final AVLoadingIndicatorView permitStatusIndicatorBackground;

  @NonNull
  public final ImageView permitStatusIndicatorIcon;

  @NonNull
  public final LinearLayout permitStatusIndicatorIconContainer;

  @NonNull
  public final TextView permitTicketNumber;

  /**
   * Distinct from permitStatus: two status text views are bound, from ids permit_status and
   * permit_ticket_status.
   */
  @NonNull
  public final TextView permitTicketStatus;

  @NonNull
  public final TextView permitWorkscope;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private PermitCardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout moreButton,
      @NonNull ImageView notificationPropActionIcon,
      @NonNull ImageView notificationPropActionIconNegative,
      @NonNull TextView notificationPropActionText,
      @NonNull TextView notificationPropActionTextNegative,
      @NonNull CardView permitApproveButton, @NonNull LinearLayout permitEndDate,
      @NonNull TextView permitEndDateText, @NonNull TextView permitRefNumber,
      @NonNull MaterialCardView permitRejectButton, @NonNull TextView permitRequestorName,
      @NonNull TextView permitSiteOperator, @NonNull LinearLayout permitStartDate,
      @NonNull TextView permitStartDateText, @NonNull TextView permitStatus,
      @NonNull LinearLayout permitStatusContainer, @NonNull FrameLayout permitStatusIndicator,
      @NonNull AVLoadingIndicatorView permitStatusIndicatorBackground,
      @NonNull ImageView permitStatusIndicatorIcon,
      @NonNull LinearLayout permitStatusIndicatorIconContainer,
      @NonNull TextView permitTicketNumber, @NonNull TextView permitTicketStatus,
      @NonNull TextView permitWorkscope) {
    // The constructor only stores references and changes no view state, so text, listeners and
    // visibility are left for the caller to set.
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.notificationPropActionIcon = notificationPropActionIcon;
    this.notificationPropActionIconNegative = notificationPropActionIconNegative;
    this.notificationPropActionText = notificationPropActionText;
    this.notificationPropActionTextNegative = notificationPropActionTextNegative;
    this.permitApproveButton = permitApproveButton;
    this.permitEndDate = permitEndDate;
    this.permitEndDateText = permitEndDateText;
    this.permitRefNumber = permitRefNumber;
    this.permitRejectButton = permitRejectButton;
    this.permitRequestorName = permitRequestorName;
    this.permitSiteOperator = permitSiteOperator;
    this.permitStartDate = permitStartDate;
    this.permitStartDateText = permitStartDateText;
    this.permitStatus = permitStatus;
    this.permitStatusContainer = permitStatusContainer;
    this.permitStatusIndicator = permitStatusIndicator;
    this.permitStatusIndicatorBackground = permitStatusIndicatorBackground;
    this.permitStatusIndicatorIcon = permitStatusIndicatorIcon;
    this.permitStatusIndicatorIconContainer = permitStatusIndicatorIconContainer;
    this.permitTicketNumber = permitTicketNumber;
    this.permitTicketStatus = permitTicketStatus;
    this.permitWorkscope = permitWorkscope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  /**
   * rootView is searched through its children, so a view whose id matches only on the root itself
   * is not found and is reported as missing.
   */
  @NonNull
  public static PermitCardBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // With twenty-three lookups in sequence, the first missing id wins: if permit_status and
    // permit_workscope are both absent, the message names permit_status.
    missingId: {
      // Only presence is checked; a view with visibility gone still binds, so hiding parts of the
      // card does not make bind fail.
      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.notification_prop_action_icon;
      ImageView notificationPropActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationPropActionIcon == null) {
        break missingId;
      }

      id = R.id.notification_prop_action_icon_negative;
      ImageView notificationPropActionIconNegative = ViewBindings.findChildViewById(rootView, id);
      if (notificationPropActionIconNegative == null) {
        break missingId;
      }

      id = R.id.notification_prop_action_text;
      TextView notificationPropActionText = ViewBindings.findChildViewById(rootView, id);
      if (notificationPropActionText == null) {
        break missingId;
      }

      id = R.id.notification_prop_action_text_negative;
      TextView notificationPropActionTextNegative = ViewBindings.findChildViewById(rootView, id);
      if (notificationPropActionTextNegative == null) {
        break missingId;
      }

      id = R.id.permit_approve_button;
      CardView permitApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (permitApproveButton == null) {
        break missingId;
      }

      id = R.id.permit_end_date;
      LinearLayout permitEndDate = ViewBindings.findChildViewById(rootView, id);
      if (permitEndDate == null) {
        break missingId;
      }

      id = R.id.permit_end_date_text;
      TextView permitEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (permitEndDateText == null) {
        break missingId;
      }

      id = R.id.permit_ref_number;
      TextView permitRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (permitRefNumber == null) {
        break missingId;
      }

      id = R.id.permit_reject_button;
      // The lookup result is assigned as MaterialCardView, so a view with this id of another class
      // throws ClassCastException rather than breaking out.
      MaterialCardView permitRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (permitRejectButton == null) {
        break missingId;
      }

      id = R.id.permit_requestor_name;
      TextView permitRequestorName = ViewBindings.findChildViewById(rootView, id);
      if (permitRequestorName == null) {
        break missingId;
      }

      id = R.id.permit_site_operator;
      TextView permitSiteOperator = ViewBindings.findChildViewById(rootView, id);
      if (permitSiteOperator == null) {
        break missingId;
      }

      id = R.id.permit_start_date;
      LinearLayout permitStartDate = ViewBindings.findChildViewById(rootView, id);
      if (permitStartDate == null) {
        break missingId;
      }

      id = R.id.permit_start_date_text;
      TextView permitStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (permitStartDateText == null) {
        break missingId;
      }

      id = R.id.permit_status;
      TextView permitStatus = ViewBindings.findChildViewById(rootView, id);
      if (permitStatus == null) {
        break missingId;
      }

      id = R.id.permit_status_container;
      LinearLayout permitStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (permitStatusContainer == null) {
        break missingId;
      }

      id = R.id.permit_status_indicator;
      FrameLayout permitStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (permitStatusIndicator == null) {
        break missingId;
      }

      id = R.id.permit_status_indicator_background;
      // The layout must declare an AVLoadingIndicatorView for this id, or the typed assignment
      // throws ClassCastException.
      AVLoadingIndicatorView permitStatusIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (permitStatusIndicatorBackground == null) {
        break missingId;
      }

      id = R.id.permit_status_indicator_icon;
      ImageView permitStatusIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (permitStatusIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.permit_status_indicator_icon_container;
      LinearLayout permitStatusIndicatorIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (permitStatusIndicatorIconContainer == null) {
        break missingId;
      }

      id = R.id.permit_ticket_number;
      TextView permitTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (permitTicketNumber == null) {
        break missingId;
      }

      id = R.id.permit_ticket_status;
      TextView permitTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (permitTicketStatus == null) {
        break missingId;
      }

      id = R.id.permit_workscope;
      TextView permitWorkscope = ViewBindings.findChildViewById(rootView, id);
      if (permitWorkscope == null) {
        break missingId;
      }

      // The root cast runs last, after every lookup, so a wrong root type is only detected once
      // all children are present.
      return new PermitCardBinding((ConstraintLayout) rootView, moreButton,
          notificationPropActionIcon, notificationPropActionIconNegative,
          notificationPropActionText, notificationPropActionTextNegative, permitApproveButton,
          permitEndDate, permitEndDateText, permitRefNumber, permitRejectButton,
          permitRequestorName, permitSiteOperator, permitStartDate, permitStartDateText,
          permitStatus, permitStatusContainer, permitStatusIndicator,
          permitStatusIndicatorBackground, permitStatusIndicatorIcon,
          permitStatusIndicatorIconContainer, permitTicketNumber, permitTicketStatus,
          permitWorkscope);
    }
    // getResourceName expands the id, so a missing more_button yields a message ending in
    // id/more_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
