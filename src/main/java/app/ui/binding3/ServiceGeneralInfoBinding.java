/*
 * Binds the views of a scrolling form layout with four sections: assignee detail, creator detail,
 * general info and work order summary. Each section has a container, a header row, an expandable
 * body, an indicator, a title and a subtitle, and the layout adds fifteen form fields. inflate
 * builds the tree from its layout and passes it to bind, which can also be used alone on a tree
 * inflated elsewhere. bind looks up all thirty-nine children, casts the root to NestedScrollView
 * and hands everything to the private constructor, whose public final fields then give callers the
 * views. Any absent child makes bind throw, naming the first one absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.cts.ui.view.EditTextAreaFormView;
import id.mit.cts.ui.view.EditTextFormView;
import id.mit.cts.ui.view.SelectionFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class ServiceGeneralInfoBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to NestedScrollView, so the layout's root must be
   * one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Containers come in pairs per section: a LinearLayout for the section and a RelativeLayout for
   * its header, each header bound to the section's ID with a _header suffix.
   */
  @NonNull
  public final LinearLayout containerAssigneeDetail;

  @NonNull
  public final RelativeLayout containerAssigneeDetailHeader;

  @NonNull
  public final LinearLayout containerCreatorDetail;

  @NonNull
  public final RelativeLayout containerCreatorDetailHeader;

  /**
   * Bound to container_generalIInfo, and its header below to container_generalIInfo_header; the
   * field names differ from those IDs, so a layout edit must keep the exact ID spellings the
   * lookups use.
   */
  @NonNull
  public final LinearLayout containerGeneralInfo;

  @NonNull
  public final RelativeLayout containerGeneralInfoHeader;

  @NonNull
  public final LinearLayout containerWorkOrderSummary;

  @NonNull
  public final RelativeLayout containerWorkOrderSummaryHeader;

  /**
   * Three of the four ExpandableLayout fields sit here; expandableWorkOrderSummary comes after the
   * indicators, and both the constructor and bind follow that same placement.
   */
  @NonNull
  public final ExpandableLayout expandableAssigneeDetail;

  @NonNull
  public final ExpandableLayout expandableCreatorDetail;

  @NonNull
  public final ExpandableLayout expandableGeneralInfo;

  /**
   * One ExpandableItemIndicator per section, each bound to an expandableIndicator_ ID.
   */
  @NonNull
  public final ExpandableItemIndicator indicatorAssigneeDetail;

  @NonNull
  public final ExpandableItemIndicator indicatorCreatorDetail;

  @NonNull
  public final ExpandableItemIndicator indicatorGeneralInfo;

  @NonNull
  public final ExpandableItemIndicator indicatorWorkOrderSummary;

  /**
   * Moving this field declaration alone changes nothing, but its constructor parameter position
   * must stay in step with the argument bind passes.
   */
  @NonNull
  public final ExpandableLayout expandableWorkOrderSummary;

  /**
   * Both assignee fields are SelectionFormView, while the other five pickers use
   * ActoPicklistSelectionFormView.
   */
  @NonNull
  public final SelectionFormView formAssignee;

  @NonNull
  public final SelectionFormView formAssigneeGroup;

  /**
   * Bound to form_chilldTicketNumber; the field name and the ID spelling differ, and the lookup
   * uses the ID exactly as written.
   */
  @NonNull
  public final ActoPicklistSelectionFormView formChildTicketNumber;

  @NonNull
  public final EditTextFormView formDescription;

  @NonNull
  public final ActoPicklistSelectionFormView formImpact;

  @NonNull
  public final ActoPicklistSelectionFormView formParentTicketNumber;

  @NonNull
  public final EditTextFormView formPerwiraJaga;

  @NonNull
  public final EditTextFormView formRoleCreator;

  /**
   * Severity, status, impact and the two ticket-number fields share ActoPicklistSelectionFormView,
   * so their constructor positions are interchangeable to the compiler and only their order keeps
   * them apart.
   */
  @NonNull
  public final ActoPicklistSelectionFormView formSeverity;

  @NonNull
  public final ActoPicklistSelectionFormView formStatus;

  /**
   * Status remark and work order summary use EditTextAreaFormView; the other six text fields use
   * EditTextFormView.
   */
  @NonNull
  public final EditTextAreaFormView formStatusRemark;

  @NonNull
  public final EditTextFormView formSummary;

  @NonNull
  public final EditTextFormView formTicketNumber;

  @NonNull
  public final EditTextFormView formUserCreator;

  @NonNull
  public final EditTextAreaFormView formWorkOrderSummary;

  /**
   * Subtitles and titles cover the same four sections, bound to text_subtitle_ and text_title_
   * IDs.
   */
  @NonNull
  public final TextView textSubtitleAssigneeDetail;

  @NonNull
  public final TextView textSubtitleCreatorDetail;

  @NonNull
  public final TextView textSubtitleGeneralInfo;

  @NonNull
  public final TextView textSubtitleWorkOrderSummary;

  @NonNull
  public final TextView textTitleAssigneeDetail;

  @NonNull
  public final TextView textTitleCreatorDetail;

  @NonNull
  public final TextView textTitleGeneralInfo;

  @NonNull
  public final TextView textTitleWorkOrderSummary;

  /**
   * Forty positional parameters with many repeated types, such as eight TextViews and six
   * EditTextFormViews; swapping two arguments of one type compiles silently and puts a view in the
   * wrong field, so this order and bind's call must match.
   */
  private ServiceGeneralInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerAssigneeDetail,
      @NonNull RelativeLayout containerAssigneeDetailHeader,
      @NonNull LinearLayout containerCreatorDetail,
      @NonNull RelativeLayout containerCreatorDetailHeader,
      @NonNull LinearLayout containerGeneralInfo,
      @NonNull RelativeLayout containerGeneralInfoHeader,
      @NonNull LinearLayout containerWorkOrderSummary,
      @NonNull RelativeLayout containerWorkOrderSummaryHeader,
      @NonNull ExpandableLayout expandableAssigneeDetail,
      @NonNull ExpandableLayout expandableCreatorDetail,
      @NonNull ExpandableLayout expandableGeneralInfo,
      @NonNull ExpandableItemIndicator indicatorAssigneeDetail,
      @NonNull ExpandableItemIndicator indicatorCreatorDetail,
      @NonNull ExpandableItemIndicator indicatorGeneralInfo,
      @NonNull ExpandableItemIndicator indicatorWorkOrderSummary,
      @NonNull ExpandableLayout expandableWorkOrderSummary,
      @NonNull SelectionFormView formAssignee, @NonNull SelectionFormView formAssigneeGroup,
      @NonNull ActoPicklistSelectionFormView formChildTicketNumber,
      @NonNull EditTextFormView formDescription, @NonNull ActoPicklistSelectionFormView formImpact,
      @NonNull ActoPicklistSelectionFormView formParentTicketNumber,
      @NonNull EditTextFormView formPerwiraJaga, @NonNull EditTextFormView formRoleCreator,
      @NonNull ActoPicklistSelectionFormView formSeverity,
      @NonNull ActoPicklistSelectionFormView formStatus,
      @NonNull EditTextAreaFormView formStatusRemark, @NonNull EditTextFormView formSummary,
      @NonNull EditTextFormView formTicketNumber, @NonNull EditTextFormView formUserCreator,
      @NonNull EditTextAreaFormView formWorkOrderSummary,
      @NonNull TextView textSubtitleAssigneeDetail, @NonNull TextView textSubtitleCreatorDetail,
      @NonNull TextView textSubtitleGeneralInfo, @NonNull TextView textSubtitleWorkOrderSummary,
      @NonNull TextView textTitleAssigneeDetail, @NonNull TextView textTitleCreatorDetail,
      @NonNull TextView textTitleGeneralInfo, @NonNull TextView textTitleWorkOrderSummary) {
    // Each field is final and set once here, so binding another tree needs a new bind call and a
    // new instance.
    this.rootView = rootView;
    this.containerAssigneeDetail = containerAssigneeDetail;
    this.containerAssigneeDetailHeader = containerAssigneeDetailHeader;
    this.containerCreatorDetail = containerCreatorDetail;
    this.containerCreatorDetailHeader = containerCreatorDetailHeader;
    this.containerGeneralInfo = containerGeneralInfo;
    this.containerGeneralInfoHeader = containerGeneralInfoHeader;
    this.containerWorkOrderSummary = containerWorkOrderSummary;
    this.containerWorkOrderSummaryHeader = containerWorkOrderSummaryHeader;
    this.expandableAssigneeDetail = expandableAssigneeDetail;
    this.expandableCreatorDetail = expandableCreatorDetail;
    this.expandableGeneralInfo = expandableGeneralInfo;
    this.indicatorAssigneeDetail = indicatorAssigneeDetail;
    this.indicatorCreatorDetail = indicatorCreatorDetail;
    this.indicatorGeneralInfo = indicatorGeneralInfo;
    this.indicatorWorkOrderSummary = indicatorWorkOrderSummary;
    this.expandableWorkOrderSummary = expandableWorkOrderSummary;
    this.formAssignee = formAssignee;
    this.formAssigneeGroup = formAssigneeGroup;
    this.formChildTicketNumber = formChildTicketNumber;
    this.formDescription = formDescription;
    this.formImpact = formImpact;
    this.formParentTicketNumber = formParentTicketNumber;
    this.formPerwiraJaga = formPerwiraJaga;
    this.formRoleCreator = formRoleCreator;
    this.formSeverity = formSeverity;
    this.formStatus = formStatus;
    this.formStatusRemark = formStatusRemark;
    this.formSummary = formSummary;
    this.formTicketNumber = formTicketNumber;
    this.formUserCreator = formUserCreator;
    this.formWorkOrderSummary = formWorkOrderSummary;
    this.textSubtitleAssigneeDetail = textSubtitleAssigneeDetail;
    this.textSubtitleCreatorDetail = textSubtitleCreatorDetail;
    this.textSubtitleGeneralInfo = textSubtitleGeneralInfo;
    this.textSubtitleWorkOrderSummary = textSubtitleWorkOrderSummary;
    this.textTitleAssigneeDetail = textTitleAssigneeDetail;
    this.textTitleCreatorDetail = textTitleCreatorDetail;
    this.textTitleGeneralInfo = textTitleGeneralInfo;
    this.textTitleWorkOrderSummary = textTitleWorkOrderSummary;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; passing false lets parent contribute layout parameters
    // without attaching, and the manual addView below attaches exactly once. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(LayoutIds.fragment_service_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a tree missing a child is already added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ServiceGeneralInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    // A break anywhere inside this block skips the final return and lands on the throw, with id
    // left at the ID of the check that failed.
    missingId: {
      // Lookup order is containers and headers, then three expandables, four indicators,
      // expandableWorkOrderSummary, the fifteen form fields and the eight texts; for example, if
      // only form_status and text_title_generalInfo are absent, form_status is reached first and
      // is the one reported.
      id = ResourceIds.container_assigneeDetail;
      // findChildViewById yields null when no view under the root has this ID; a view with the ID
      // but of another class instead fails this assignment with ClassCastException.
      LinearLayout containerAssigneeDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerAssigneeDetail == null) {
        break missingId;
      }

      id = ResourceIds.container_assigneeDetail_header;
      RelativeLayout containerAssigneeDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerAssigneeDetailHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_creatorDetail;
      LinearLayout containerCreatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerCreatorDetail == null) {
        break missingId;
      }

      id = ResourceIds.container_creatorDetail_header;
      RelativeLayout containerCreatorDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerCreatorDetailHeader == null) {
        break missingId;
      }

      // If this lookup fails, the message names container_generalIInfo, not containerGeneralInfo,
      // because it is built from the resource entry.
      id = ResourceIds.container_generalIInfo;
      LinearLayout containerGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerGeneralInfo == null) {
        break missingId;
      }

      id = ResourceIds.container_generalIInfo_header;
      RelativeLayout containerGeneralInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerGeneralInfoHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_workOrderSummary;
      LinearLayout containerWorkOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerWorkOrderSummary == null) {
        break missingId;
      }

      id = ResourceIds.container_workOrderSummary_header;
      RelativeLayout containerWorkOrderSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerWorkOrderSummaryHeader == null) {
        break missingId;
      }

      id = ResourceIds.expandable_assigneeDetail;
      ExpandableLayout expandableAssigneeDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableAssigneeDetail == null) {
        break missingId;
      }

      id = ResourceIds.expandable_creatorDetail;
      ExpandableLayout expandableCreatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableCreatorDetail == null) {
        break missingId;
      }

      id = ResourceIds.expandable_generalInfo;
      ExpandableLayout expandableGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandableGeneralInfo == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_assigneeDetail;
      ExpandableItemIndicator indicatorAssigneeDetail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAssigneeDetail == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_creatorDetail;
      ExpandableItemIndicator indicatorCreatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCreatorDetail == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_generalInfo;
      ExpandableItemIndicator indicatorGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGeneralInfo == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_workOrderSummary;
      ExpandableItemIndicator indicatorWorkOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWorkOrderSummary == null) {
        break missingId;
      }

      // Looked up after the four indicators, so when both this view and an indicator are absent,
      // the indicator is the one reported.
      id = ResourceIds.expandable_workOrderSummary;
      ExpandableLayout expandableWorkOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (expandableWorkOrderSummary == null) {
        break missingId;
      }

      // From here the fifteen form lookups run in field order, each requiring the matching view
      // class.
      id = ResourceIds.form_assignee;
      SelectionFormView formAssignee = ViewBindings.findChildViewById(rootView, id);
      if (formAssignee == null) {
        break missingId;
      }

      id = ResourceIds.form_assigneeGroup;
      SelectionFormView formAssigneeGroup = ViewBindings.findChildViewById(rootView, id);
      if (formAssigneeGroup == null) {
        break missingId;
      }

      id = ResourceIds.form_chilldTicketNumber;
      ActoPicklistSelectionFormView formChildTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (formChildTicketNumber == null) {
        break missingId;
      }

      id = ResourceIds.form_description;
      EditTextFormView formDescription = ViewBindings.findChildViewById(rootView, id);
      if (formDescription == null) {
        break missingId;
      }

      id = ResourceIds.form_impact;
      ActoPicklistSelectionFormView formImpact = ViewBindings.findChildViewById(rootView, id);
      if (formImpact == null) {
        break missingId;
      }

      id = ResourceIds.form_parentTicketNumber;
      ActoPicklistSelectionFormView formParentTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (formParentTicketNumber == null) {
        break missingId;
      }

      id = ResourceIds.form_perwiraJaga;
      EditTextFormView formPerwiraJaga = ViewBindings.findChildViewById(rootView, id);
      if (formPerwiraJaga == null) {
        break missingId;
      }

      id = ResourceIds.form_roleCreator;
      EditTextFormView formRoleCreator = ViewBindings.findChildViewById(rootView, id);
      if (formRoleCreator == null) {
        break missingId;
      }

      id = ResourceIds.form_severity;
      ActoPicklistSelectionFormView formSeverity = ViewBindings.findChildViewById(rootView, id);
      if (formSeverity == null) {
        break missingId;
      }

      id = ResourceIds.form_status;
      ActoPicklistSelectionFormView formStatus = ViewBindings.findChildViewById(rootView, id);
      if (formStatus == null) {
        break missingId;
      }

      id = ResourceIds.form_statusRemark;
      EditTextAreaFormView formStatusRemark = ViewBindings.findChildViewById(rootView, id);
      if (formStatusRemark == null) {
        break missingId;
      }

      id = ResourceIds.form_summary;
      EditTextFormView formSummary = ViewBindings.findChildViewById(rootView, id);
      if (formSummary == null) {
        break missingId;
      }

      id = ResourceIds.form_ticketNumber;
      EditTextFormView formTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (formTicketNumber == null) {
        break missingId;
      }

      id = ResourceIds.form_userCreator;
      EditTextFormView formUserCreator = ViewBindings.findChildViewById(rootView, id);
      if (formUserCreator == null) {
        break missingId;
      }

      id = ResourceIds.form_workOrderSummary;
      EditTextAreaFormView formWorkOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (formWorkOrderSummary == null) {
        break missingId;
      }

      // The eight text lookups come last, so a missing title or subtitle is reported only when the
      // other thirty-one children all exist.
      id = ResourceIds.text_subtitle_assigneeDetail;
      TextView textSubtitleAssigneeDetail = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleAssigneeDetail == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_creatorDetail;
      TextView textSubtitleCreatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleCreatorDetail == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_generalInfo;
      TextView textSubtitleGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleGeneralInfo == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_workOrderSummary;
      TextView textSubtitleWorkOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleWorkOrderSummary == null) {
        break missingId;
      }

      id = ResourceIds.text_title_assigneeDetail;
      TextView textTitleAssigneeDetail = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAssigneeDetail == null) {
        break missingId;
      }

      id = ResourceIds.text_title_creatorDetail;
      TextView textTitleCreatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCreatorDetail == null) {
        break missingId;
      }

      id = ResourceIds.text_title_generalInfo;
      TextView textTitleGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTitleGeneralInfo == null) {
        break missingId;
      }

      // Passing this final check means all thirty-nine children were found.
      id = ResourceIds.text_title_workOrderSummary;
      TextView textTitleWorkOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (textTitleWorkOrderSummary == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a NestedScrollView
      // fails with ClassCastException rather than the missing-view message.
      return new ServiceGeneralInfoBinding((NestedScrollView) rootView, containerAssigneeDetail,
          containerAssigneeDetailHeader, containerCreatorDetail, containerCreatorDetailHeader,
          containerGeneralInfo, containerGeneralInfoHeader, containerWorkOrderSummary,
          containerWorkOrderSummaryHeader, expandableAssigneeDetail, expandableCreatorDetail,
          expandableGeneralInfo, indicatorAssigneeDetail, indicatorCreatorDetail,
          indicatorGeneralInfo, indicatorWorkOrderSummary, expandableWorkOrderSummary,
          formAssignee, formAssigneeGroup, formChildTicketNumber, formDescription, formImpact,
          formParentTicketNumber, formPerwiraJaga, formRoleCreator, formSeverity, formStatus,
          formStatusRemark, formSummary, formTicketNumber, formUserCreator, formWorkOrderSummary,
          textSubtitleAssigneeDetail, textSubtitleCreatorDetail, textSubtitleGeneralInfo,
          textSubtitleWorkOrderSummary, textTitleAssigneeDetail, textTitleCreatorDetail,
          textTitleGeneralInfo, textTitleWorkOrderSummary);
    }
    // Reached only through a break; getResourceName renders id as package:type/entry, so the
    // message names the layout entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers never get a binding with a null field despite the
    // NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
