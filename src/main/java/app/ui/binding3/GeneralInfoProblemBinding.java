/*
 * Holds typed references to the views of the fragment_general_info_problem layout, so callers
 * reach its form fields, headers, expandable panels, indicators and title texts without their own
 * lookups. Callers either use inflate, which inflates the layout, optionally adds it to a parent
 * and hands the new root to bind, or call bind directly on a view tree that already exists. bind
 * searches for every required child by resource id and calls the private constructor only when all
 * of them are found. As a result, every public field of a constructed instance is non-null, and
 * the fields are final, so the set of views never changes afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.cts.ui.view.EditTextAreaFormView;
import id.mit.cts.ui.view.EditTextFormView;
import id.mit.cts.ui.view.SelectionFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class GeneralInfoProblemBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts whatever
   * root it receives to NestedScrollView, so the layout must have that type at its root.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  /**
   * Every public field below is final and non-null, because the constructor is reached only after
   * each lookup in bind succeeded; callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout containerAssigneeDetail;

  /**
   * Headers, expandables, indicators, titles and subtitles come in five groups named by a shared
   * suffix: AssigneeDetail, CoordinatorDetail, CreatorDetail, GeneralInfo and WorkOrderSummary.
   * The coordinator and creator names break that pattern for containers, with
   * containerCoordinatorCreatorDetail and no containerCoordinatorDetail.
   */
  @NonNull
  public final RelativeLayout containerAssigneeDetailHeader;

  @NonNull
  public final LinearLayout containerCoordinatorCreatorDetail;

  @NonNull
  public final RelativeLayout containerCoordinatorDetailHeader;

  @NonNull
  public final LinearLayout containerCreatorDetail;

  @NonNull
  public final RelativeLayout containerCreatorDetailHeader;

  @NonNull
  public final LinearLayout containerGeneralInfo;

  @NonNull
  public final RelativeLayout containerGeneralInfoHeader;

  @NonNull
  public final LinearLayout containerWorkOrderSummary;

  @NonNull
  public final RelativeLayout containerWorkOrderSummaryHeader;

  /**
   * ExpandableLayout is a view from the net.cachapa expandablelayout library; nothing in this
   * class opens, closes or links these panels to their headers or indicators, which is left to
   * callers.
   */
  @NonNull
  public final ExpandableLayout expandableAssigneeDetail;

  @NonNull
  public final ExpandableLayout expandableCoordinatorDetail;

  @NonNull
  public final ExpandableLayout expandableCreatorDetail;

  @NonNull
  public final ExpandableLayout expandableGeneralInfo;

  /**
   * ExpandableItemIndicator views, one per suffix group; like the panels, they are only held here,
   * never driven.
   */
  @NonNull
  public final ExpandableItemIndicator indicatorAssigneeDetail;

  @NonNull
  public final ExpandableItemIndicator indicatorCoordinatorDetail;

  @NonNull
  public final ExpandableItemIndicator indicatorCreatorDetail;

  @NonNull
  public final ExpandableItemIndicator indicatorGeneralInfo;

  @NonNull
  public final ExpandableItemIndicator indicatorWorkOrderSummary;

  /**
   * Declared after the indicators instead of with the other ExpandableLayout fields. The
   * constructor parameters and the argument list in bind keep this same order. Several parameters
   * share a type, so swapping two of them in one place would still compile but would bind the
   * wrong view to a field.
   */
  @NonNull
  public final ExpandableLayout expandableWorkOrderSummary;

  /**
   * The form fields use four widget types: SelectionFormView, EditTextFormView,
   * EditTextAreaFormView and ActoPicklistSelectionFormView. Each declared type must match the
   * class used in the layout. findChildViewById returns an unchecked generic, so a mismatch
   * surfaces as a ClassCastException at the assignment in bind, not as the missing-view error.
   */
  @NonNull
  public final SelectionFormView formAssignee;

  @NonNull
  public final SelectionFormView formAssigneeGroup;

  @NonNull
  public final EditTextFormView formCoordinator;

  @NonNull
  public final EditTextFormView formCoordinatorGroup;

  @NonNull
  public final EditTextFormView formCreator;

  @NonNull
  public final EditTextFormView formCreatorGroup;

  @NonNull
  public final EditTextFormView formDescription;

  @NonNull
  public final ActoPicklistSelectionFormView formImpact;

  @NonNull
  public final ActoPicklistSelectionFormView formPriority;

  @NonNull
  public final EditTextFormView formProblemAnalyst;

  @NonNull
  public final ActoPicklistSelectionFormView formSeverity;

  @NonNull
  public final ActoPicklistSelectionFormView formStatus;

  @NonNull
  public final ActoPicklistSelectionFormView formStatusReason;

  @NonNull
  public final EditTextAreaFormView formStatusRemark;

  @NonNull
  public final EditTextFormView formSummary;

  @NonNull
  public final EditTextFormView formTicketNumber;

  @NonNull
  public final EditTextAreaFormView formWorkOrderSummary;

  /**
   * Title and subtitle TextViews, one pair per suffix group listed above.
   */
  @NonNull
  public final TextView textSubtitleAssigneeDetail;

  @NonNull
  public final TextView textSubtitleCoordinatorDetail;

  @NonNull
  public final TextView textSubtitleCreatorDetail;

  @NonNull
  public final TextView textSubtitleGeneralInfo;

  @NonNull
  public final TextView textSubtitleWorkOrderSummary;

  @NonNull
  public final TextView textTitleAssigneeDetail;

  @NonNull
  public final TextView textTitleCoordinatorDetail;

  @NonNull
  public final TextView textTitleCreatorDetail;

  @NonNull
  public final TextView textTitleGeneralInfo;

  @NonNull
  public final TextView textTitleWorkOrderSummary;

  /**
   * Private, so instances come only from bind, which has already checked every view. The
   * constructor itself only assigns fields and does no validation.
   */
  private GeneralInfoProblemBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull LinearLayout containerAssigneeDetail,
      @NonNull RelativeLayout containerAssigneeDetailHeader,
      @NonNull LinearLayout containerCoordinatorCreatorDetail,
      @NonNull RelativeLayout containerCoordinatorDetailHeader,
      @NonNull LinearLayout containerCreatorDetail,
      @NonNull RelativeLayout containerCreatorDetailHeader,
      @NonNull LinearLayout containerGeneralInfo, @NonNull RelativeLayout containerGeneralInfoHeader,
      @NonNull LinearLayout containerWorkOrderSummary,
      @NonNull RelativeLayout containerWorkOrderSummaryHeader,
      @NonNull ExpandableLayout expandableAssigneeDetail,
      @NonNull ExpandableLayout expandableCoordinatorDetail,
      @NonNull ExpandableLayout expandableCreatorDetail,
      @NonNull ExpandableLayout expandableGeneralInfo,
      @NonNull ExpandableItemIndicator indicatorAssigneeDetail,
      @NonNull ExpandableItemIndicator indicatorCoordinatorDetail,
      @NonNull ExpandableItemIndicator indicatorCreatorDetail,
      @NonNull ExpandableItemIndicator indicatorGeneralInfo,
      @NonNull ExpandableItemIndicator indicatorWorkOrderSummary,
      @NonNull ExpandableLayout expandableWorkOrderSummary,
      @NonNull SelectionFormView formAssignee, @NonNull SelectionFormView formAssigneeGroup,
      @NonNull EditTextFormView formCoordinator, @NonNull EditTextFormView formCoordinatorGroup,
      @NonNull EditTextFormView formCreator, @NonNull EditTextFormView formCreatorGroup,
      @NonNull EditTextFormView formDescription,
      @NonNull ActoPicklistSelectionFormView formImpact,
      @NonNull ActoPicklistSelectionFormView formPriority,
      @NonNull EditTextFormView formProblemAnalyst,
      @NonNull ActoPicklistSelectionFormView formSeverity,
      @NonNull ActoPicklistSelectionFormView formStatus,
      @NonNull ActoPicklistSelectionFormView formStatusReason,
      @NonNull EditTextAreaFormView formStatusRemark, @NonNull EditTextFormView formSummary,
      @NonNull EditTextFormView formTicketNumber,
      @NonNull EditTextAreaFormView formWorkOrderSummary,
      @NonNull TextView textSubtitleAssigneeDetail,
      @NonNull TextView textSubtitleCoordinatorDetail,
      @NonNull TextView textSubtitleCreatorDetail, @NonNull TextView textSubtitleGeneralInfo,
      @NonNull TextView textSubtitleWorkOrderSummary,
      @NonNull TextView textTitleAssigneeDetail, @NonNull TextView textTitleCoordinatorDetail,
      @NonNull TextView textTitleCreatorDetail, @NonNull TextView textTitleGeneralInfo,
      @NonNull TextView textTitleWorkOrderSummary) {
    this.rootView = rootView;
    this.containerAssigneeDetail = containerAssigneeDetail;
    this.containerAssigneeDetailHeader = containerAssigneeDetailHeader;
    this.containerCoordinatorCreatorDetail = containerCoordinatorCreatorDetail;
    this.containerCoordinatorDetailHeader = containerCoordinatorDetailHeader;
    this.containerCreatorDetail = containerCreatorDetail;
    this.containerCreatorDetailHeader = containerCreatorDetailHeader;
    this.containerGeneralInfo = containerGeneralInfo;
    this.containerGeneralInfoHeader = containerGeneralInfoHeader;
    this.containerWorkOrderSummary = containerWorkOrderSummary;
    this.containerWorkOrderSummaryHeader = containerWorkOrderSummaryHeader;
    this.expandableAssigneeDetail = expandableAssigneeDetail;
    this.expandableCoordinatorDetail = expandableCoordinatorDetail;
    this.expandableCreatorDetail = expandableCreatorDetail;
    this.expandableGeneralInfo = expandableGeneralInfo;
    this.indicatorAssigneeDetail = indicatorAssigneeDetail;
    this.indicatorCoordinatorDetail = indicatorCoordinatorDetail;
    this.indicatorCreatorDetail = indicatorCreatorDetail;
    this.indicatorGeneralInfo = indicatorGeneralInfo;
    this.indicatorWorkOrderSummary = indicatorWorkOrderSummary;
    this.expandableWorkOrderSummary = expandableWorkOrderSummary;
    this.formAssignee = formAssignee;
    this.formAssigneeGroup = formAssigneeGroup;
    this.formCoordinator = formCoordinator;
    this.formCoordinatorGroup = formCoordinatorGroup;
    this.formCreator = formCreator;
    this.formCreatorGroup = formCreatorGroup;
    this.formDescription = formDescription;
    this.formImpact = formImpact;
    this.formPriority = formPriority;
    this.formProblemAnalyst = formProblemAnalyst;
    this.formSeverity = formSeverity;
    this.formStatus = formStatus;
    this.formStatusReason = formStatusReason;
    this.formStatusRemark = formStatusRemark;
    this.formSummary = formSummary;
    this.formTicketNumber = formTicketNumber;
    this.formWorkOrderSummary = formWorkOrderSummary;
    this.textSubtitleAssigneeDetail = textSubtitleAssigneeDetail;
    this.textSubtitleCoordinatorDetail = textSubtitleCoordinatorDetail;
    this.textSubtitleCreatorDetail = textSubtitleCreatorDetail;
    this.textSubtitleGeneralInfo = textSubtitleGeneralInfo;
    this.textSubtitleWorkOrderSummary = textSubtitleWorkOrderSummary;
    this.textTitleAssigneeDetail = textTitleAssigneeDetail;
    this.textTitleCoordinatorDetail = textTitleCoordinatorDetail;
    this.textTitleCreatorDetail = textTitleCreatorDetail;
    this.textTitleGeneralInfo = textTitleGeneralInfo;
    this.textTitleWorkOrderSummary = textTitleWorkOrderSummary;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_general_info_problem and binds it. parent may be null only when
   * attachToParent is false; with true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static GeneralInfoProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater compute layout params from parent
    // without attaching. It also makes inflate return the layout's own root rather than parent,
    // and that root is what bind and its cast need.
    View root = inflater.inflate(LayoutIds.fragment_general_info_problem, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the layout params computed above. bind then runs on
      // the same new root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView holding the required ids below it, for
   * example one that a fragment inflated itself. It does no inflation and no attaching.
   */
  @NonNull
  public static GeneralInfoProblemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path after the block. Each lookup sets id before searching, and id is read only after
    // a break, so it always holds the id that was not found.
    missingId: {
      id = ResourceIds.container_assigneeDetail;
      // findChildViewById searches only the root's descendants, child by child, and returns null
      // if the root is not a ViewGroup. With duplicate ids, the match under the earliest child
      // wins.
      LinearLayout containerAssigneeDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerAssigneeDetail == null) {
        break missingId;
      }

      // Each header is searched right after its container. The search starts again from the root
      // each time rather than from the container, so a header is found wherever it sits in the
      // tree.
      id = ResourceIds.container_assigneeDetail_header;
      RelativeLayout containerAssigneeDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerAssigneeDetailHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_coordinatorCreatorDetail;
      LinearLayout containerCoordinatorCreatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerCoordinatorCreatorDetail == null) {
        break missingId;
      }

      id = ResourceIds.container_coordinatorDetail_header;
      RelativeLayout containerCoordinatorDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerCoordinatorDetailHeader == null) {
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

      // The ids are used exactly as they are declared in ResourceIds. A lookup succeeds only if
      // the layout uses the same id names.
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

      // Four of the five panels are searched here; expandable_workOrderSummary comes after the
      // indicators, matching the field order.
      id = ResourceIds.expandable_assigneeDetail;
      ExpandableLayout expandableAssigneeDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableAssigneeDetail == null) {
        break missingId;
      }

      id = ResourceIds.expandable_coordinatorDetail;
      ExpandableLayout expandableCoordinatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableCoordinatorDetail == null) {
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

      // Indicators are searched with the same suffix order as the panels. A panel that is present
      // does not make its indicator optional: any absent indicator still ends the search.
      id = ResourceIds.expandableIndicator_assigneeDetail;
      ExpandableItemIndicator indicatorAssigneeDetail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAssigneeDetail == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_coordinatorDetail;
      ExpandableItemIndicator indicatorCoordinatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCoordinatorDetail == null) {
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

      // Searched after all indicators. If both expandable_workOrderSummary and
      // expandableIndicator_workOrderSummary are absent, the error names the indicator, because it
      // is tried first.
      id = ResourceIds.expandable_workOrderSummary;
      ExpandableLayout expandableWorkOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (expandableWorkOrderSummary == null) {
        break missingId;
      }

      // The form lookups follow the alphabetical order of the field names. For example, if
      // form_impact and form_summary are both absent, only form_impact is reported.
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

      id = ResourceIds.form_coordinator;
      EditTextFormView formCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (formCoordinator == null) {
        break missingId;
      }

      id = ResourceIds.form_coordinatorGroup;
      EditTextFormView formCoordinatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (formCoordinatorGroup == null) {
        break missingId;
      }

      id = ResourceIds.form_creator;
      EditTextFormView formCreator = ViewBindings.findChildViewById(rootView, id);
      if (formCreator == null) {
        break missingId;
      }

      id = ResourceIds.form_creatorGroup;
      EditTextFormView formCreatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (formCreatorGroup == null) {
        break missingId;
      }

      id = ResourceIds.form_description;
      EditTextFormView formDescription = ViewBindings.findChildViewById(rootView, id);
      if (formDescription == null) {
        break missingId;
      }

      id = ResourceIds.form_impact;
      // A view with this id that is not an ActoPicklistSelectionFormView fails here with
      // ClassCastException, not through the missing-view path.
      ActoPicklistSelectionFormView formImpact = ViewBindings.findChildViewById(rootView, id);
      if (formImpact == null) {
        break missingId;
      }

      id = ResourceIds.form_priority;
      ActoPicklistSelectionFormView formPriority = ViewBindings.findChildViewById(rootView, id);
      if (formPriority == null) {
        break missingId;
      }

      id = ResourceIds.form_problemAnalyst;
      EditTextFormView formProblemAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (formProblemAnalyst == null) {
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

      id = ResourceIds.form_statusReason;
      ActoPicklistSelectionFormView formStatusReason = ViewBindings.findChildViewById(rootView, id);
      if (formStatusReason == null) {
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

      id = ResourceIds.form_workOrderSummary;
      EditTextAreaFormView formWorkOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (formWorkOrderSummary == null) {
        break missingId;
      }

      // Subtitles are searched before titles. If text_subtitle_generalInfo and
      // text_title_assigneeDetail are both absent, the subtitle is the one reported.
      id = ResourceIds.text_subtitle_assigneeDetail;
      TextView textSubtitleAssigneeDetail = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleAssigneeDetail == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_coordinatorDetail;
      TextView textSubtitleCoordinatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleCoordinatorDetail == null) {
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

      id = ResourceIds.text_title_coordinatorDetail;
      TextView textTitleCoordinatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCoordinatorDetail == null) {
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

      // Last lookup, so when only this view is absent, every earlier search has already run before
      // the failure.
      id = ResourceIds.text_title_workOrderSummary;
      TextView textTitleWorkOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (textTitleWorkOrderSummary == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast throws
      // ClassCastException if the root is not a NestedScrollView, as happens when bind is given an
      // inner view of the layout.
      return new GeneralInfoProblemBinding((androidx.core.widget.NestedScrollView) rootView, containerAssigneeDetail, containerAssigneeDetailHeader, containerCoordinatorCreatorDetail, containerCoordinatorDetailHeader, containerCreatorDetail, containerCreatorDetailHeader, containerGeneralInfo, containerGeneralInfoHeader, containerWorkOrderSummary, containerWorkOrderSummaryHeader, expandableAssigneeDetail, expandableCoordinatorDetail, expandableCreatorDetail, expandableGeneralInfo, indicatorAssigneeDetail, indicatorCoordinatorDetail, indicatorCreatorDetail, indicatorGeneralInfo, indicatorWorkOrderSummary, expandableWorkOrderSummary, formAssignee, formAssigneeGroup, formCoordinator, formCoordinatorGroup, formCreator, formCreatorGroup, formDescription, formImpact, formPriority, formProblemAnalyst, formSeverity, formStatus, formStatusReason, formStatusRemark, formSummary, formTicketNumber, formWorkOrderSummary, textSubtitleAssigneeDetail, textSubtitleCoordinatorDetail, textSubtitleCreatorDetail, textSubtitleGeneralInfo, textSubtitleWorkOrderSummary, textTitleAssigneeDetail, textTitleCoordinatorDetail, textTitleCreatorDetail, textTitleGeneralInfo, textTitleWorkOrderSummary);
    }
    // Converts the numeric id of the failed lookup into its full resource name in Android's
    // package:type/entry form, so the message names the view. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails at bind time, before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
