/*
 * Binds the views of the incident-event general information layout to typed, final fields, so
 * callers reach them without repeated lookups. Control runs from inflate, which inflates the
 * layout and may add it to a parent, into bind. bind finds each of 38 required child views by id
 * and, only if every one is present, hands them with the root to the private constructor. A
 * missing view stops bind at the first absent id in lookup order and raises a NullPointerException
 * naming that id. The resulting object holds no mutable state, since every field is final and
 * assigned once in the constructor.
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

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.cts.ui.view.EditTextAreaFormView;
import id.mit.cts.ui.view.EditTextFormView;
import id.mit.cts.ui.view.SelectionFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances come only from bind, because the constructor is private. Each one pairs a
 * NestedScrollView root with the 38 child views found under that root.
 */
public final class GeneralInfoIncidentEventBinding implements ViewBinding {
  /**
   * The ids group these views into four sections: assigneeDetail, creatorDetail, generalInfo and
   * workOrderSummary. Each section has a LinearLayout container, a RelativeLayout header, an
   * ExpandableLayout, an ExpandableItemIndicator, and a title and subtitle TextView.
   */
  public final LinearLayout assigneeDetailContainer;

  public final RelativeLayout assigneeDetailHeader;

  public final LinearLayout creatorDetailContainer;

  public final RelativeLayout creatorDetailHeader;

  public final LinearLayout generalInfoContainer;

  public final RelativeLayout generalInfoHeader;

  public final LinearLayout workOrderSummaryContainer;

  public final RelativeLayout workOrderSummaryHeader;

  public final ExpandableLayout assigneeDetailExpandable;

  public final ExpandableLayout creatorDetailExpandable;

  public final ExpandableLayout generalInfoExpandable;

  public final ExpandableItemIndicator assigneeDetailIndicator;

  public final ExpandableItemIndicator creatorDetailIndicator;

  public final ExpandableItemIndicator generalInfoIndicator;

  public final ExpandableItemIndicator workOrderSummaryIndicator;

  public final ExpandableLayout workOrderSummaryExpandable;

  /**
   * Form field views: two SelectionFormView, three ActoPicklistSelectionFormView, seven
   * EditTextFormView and two EditTextAreaFormView. Each is read from its own form_ id in bind.
   */
  public final SelectionFormView assigneeField;

  public final SelectionFormView assigneeGroupField;

  public final EditTextFormView descriptionField;

  public final ActoPicklistSelectionFormView impactField;

  public final EditTextFormView roleCreatorField;

  public final ActoPicklistSelectionFormView severityField;

  public final ActoPicklistSelectionFormView statusField;

  public final EditTextAreaFormView statusRemarkField;

  public final EditTextFormView summaryField;

  public final EditTextFormView ticketNumberField;

  public final EditTextFormView ticketTypeField;

  public final EditTextFormView titleField;

  public final EditTextFormView userCreatorField;

  public final EditTextAreaFormView workOrderSummaryField;

  /**
   * Subtitle TextViews, each matched by its section name to one of the title TextViews below.
   */
  public final TextView assigneeSubtitle;

  public final TextView creatorSubtitle;

  public final TextView generalInfoSubtitle;

  public final TextView workOrderSummarySubtitle;

  public final TextView assigneeTitle;

  public final TextView creatorTitle;

  public final TextView generalInfoTitle;

  public final TextView workOrderSummaryTitle;

  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands back the
   * NestedScrollView type rather than a plain View.
   */
  private final NestedScrollView rootView;

  /**
   * Takes its views in a fixed positional order with many neighbours of the same type, for example
   * four RelativeLayout headers and seven EditTextFormView fields. bind, the only caller, must
   * pass its arguments in exactly this order.
   */
  private GeneralInfoIncidentEventBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout assigneeDetailContainer,
      @NonNull RelativeLayout assigneeDetailHeader,
      @NonNull LinearLayout creatorDetailContainer,
      @NonNull RelativeLayout creatorDetailHeader,
      @NonNull LinearLayout generalInfoContainer,
      @NonNull RelativeLayout generalInfoHeader,
      @NonNull LinearLayout workOrderSummaryContainer,
      @NonNull RelativeLayout workOrderSummaryHeader,
      @NonNull ExpandableLayout assigneeDetailExpandable,
      @NonNull ExpandableLayout creatorDetailExpandable,
      @NonNull ExpandableLayout generalInfoExpandable,
      @NonNull ExpandableItemIndicator assigneeDetailIndicator,
      @NonNull ExpandableItemIndicator creatorDetailIndicator,
      @NonNull ExpandableItemIndicator generalInfoIndicator,
      @NonNull ExpandableItemIndicator workOrderSummaryIndicator,
      @NonNull ExpandableLayout workOrderSummaryExpandable,
      @NonNull SelectionFormView assigneeField, @NonNull SelectionFormView assigneeGroupField,
      @NonNull EditTextFormView descriptionField,
      @NonNull ActoPicklistSelectionFormView impactField,
      @NonNull EditTextFormView roleCreatorField,
      @NonNull ActoPicklistSelectionFormView severityField,
      @NonNull ActoPicklistSelectionFormView statusField,
      @NonNull EditTextAreaFormView statusRemarkField, @NonNull EditTextFormView summaryField,
      @NonNull EditTextFormView ticketNumberField, @NonNull EditTextFormView ticketTypeField,
      @NonNull EditTextFormView titleField, @NonNull EditTextFormView userCreatorField,
      @NonNull EditTextAreaFormView workOrderSummaryField,
      @NonNull TextView assigneeSubtitle, @NonNull TextView creatorSubtitle,
      @NonNull TextView generalInfoSubtitle, @NonNull TextView workOrderSummarySubtitle,
      @NonNull TextView assigneeTitle, @NonNull TextView creatorTitle,
      @NonNull TextView generalInfoTitle, @NonNull TextView workOrderSummaryTitle) {
    // Plain assignment only. No view is checked or changed here, because bind has already rejected
    // any absent one.
    this.rootView = rootView;
    this.assigneeDetailContainer = assigneeDetailContainer;
    this.assigneeDetailHeader = assigneeDetailHeader;
    this.creatorDetailContainer = creatorDetailContainer;
    this.creatorDetailHeader = creatorDetailHeader;
    this.generalInfoContainer = generalInfoContainer;
    this.generalInfoHeader = generalInfoHeader;
    this.workOrderSummaryContainer = workOrderSummaryContainer;
    this.workOrderSummaryHeader = workOrderSummaryHeader;
    this.assigneeDetailExpandable = assigneeDetailExpandable;
    this.creatorDetailExpandable = creatorDetailExpandable;
    this.generalInfoExpandable = generalInfoExpandable;
    this.assigneeDetailIndicator = assigneeDetailIndicator;
    this.creatorDetailIndicator = creatorDetailIndicator;
    this.generalInfoIndicator = generalInfoIndicator;
    this.workOrderSummaryIndicator = workOrderSummaryIndicator;
    this.workOrderSummaryExpandable = workOrderSummaryExpandable;
    this.assigneeField = assigneeField;
    this.assigneeGroupField = assigneeGroupField;
    this.descriptionField = descriptionField;
    this.impactField = impactField;
    this.roleCreatorField = roleCreatorField;
    this.severityField = severityField;
    this.statusField = statusField;
    this.statusRemarkField = statusRemarkField;
    this.summaryField = summaryField;
    this.ticketNumberField = ticketNumberField;
    this.ticketTypeField = ticketTypeField;
    this.titleField = titleField;
    this.userCreatorField = userCreatorField;
    this.workOrderSummaryField = workOrderSummaryField;
    this.assigneeSubtitle = assigneeSubtitle;
    this.creatorSubtitle = creatorSubtitle;
    this.generalInfoSubtitle = generalInfoSubtitle;
    this.workOrderSummarySubtitle = workOrderSummarySubtitle;
    this.assigneeTitle = assigneeTitle;
    this.creatorTitle = creatorTitle;
    this.generalInfoTitle = generalInfoTitle;
    this.workOrderSummaryTitle = workOrderSummaryTitle;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    // Returns the same root view that bind received, cast to NestedScrollView.
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand. The parent still supplies layout
   * parameters, but attachment is decided here. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static GeneralInfoIncidentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_general_info_incident_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a failed lookup throws with the view already added to
    // the parent.
    return bind(root);
  }

  /**
   * Collects all 38 required views under rootView with ViewBindings.findChildViewById, which
   * searches the root's children rather than the root itself. rootView must be a NestedScrollView.
   * Otherwise the cast at construction throws ClassCastException, and it does so only after every
   * lookup has succeeded.
   */
  @NonNull
  public static GeneralInfoIncidentEventBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives all failures a single exit. Each break skips the remaining lookups
    // and the return, and lands on the error code after the block with id still holding the id
    // that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, if the views for form_impact and form_status are both missing, the
      // message names the resource held in ResourceIds.form_impact.
      id = ResourceIds.container_assigneeDetail;
      LinearLayout assigneeDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (assigneeDetailContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_assigneeDetail_header;
      RelativeLayout assigneeDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (assigneeDetailHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_creatorDetail;
      LinearLayout creatorDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (creatorDetailContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_creatorDetail_header;
      RelativeLayout creatorDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (creatorDetailHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_generalIInfo;
      LinearLayout generalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_generalIInfo_header;
      RelativeLayout generalInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_workOrderSummary;
      LinearLayout workOrderSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSummaryContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_workOrderSummary_header;
      RelativeLayout workOrderSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSummaryHeader == null) {
        break missingId;
      }

      // The four expandable lookups are split: workOrderSummaryExpandable is looked up only after
      // all four indicators, and that fixes its place in the failure order.
      id = ResourceIds.expandable_assigneeDetail;
      ExpandableLayout assigneeDetailExpandable = ViewBindings.findChildViewById(rootView, id);
      if (assigneeDetailExpandable == null) {
        break missingId;
      }

      id = ResourceIds.expandable_creatorDetail;
      ExpandableLayout creatorDetailExpandable = ViewBindings.findChildViewById(rootView, id);
      if (creatorDetailExpandable == null) {
        break missingId;
      }

      id = ResourceIds.expandable_generalInfo;
      ExpandableLayout generalInfoExpandable = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoExpandable == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_assigneeDetail;
      ExpandableItemIndicator assigneeDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (assigneeDetailIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_creatorDetail;
      ExpandableItemIndicator creatorDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (creatorDetailIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_generalInfo;
      ExpandableItemIndicator generalInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_workOrderSummary;
      ExpandableItemIndicator workOrderSummaryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSummaryIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandable_workOrderSummary;
      ExpandableLayout workOrderSummaryExpandable = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSummaryExpandable == null) {
        break missingId;
      }

      // The result is cast to the type of the local variable when it is assigned. A view of
      // another class under the same id therefore fails here with ClassCastException instead of
      // the missing-view message.
      id = ResourceIds.form_assignee;
      SelectionFormView assigneeField = ViewBindings.findChildViewById(rootView, id);
      if (assigneeField == null) {
        break missingId;
      }

      id = ResourceIds.form_assigneeGroup;
      SelectionFormView assigneeGroupField = ViewBindings.findChildViewById(rootView, id);
      if (assigneeGroupField == null) {
        break missingId;
      }

      id = ResourceIds.form_description;
      EditTextFormView descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      id = ResourceIds.form_impact;
      ActoPicklistSelectionFormView impactField = ViewBindings.findChildViewById(rootView, id);
      if (impactField == null) {
        break missingId;
      }

      id = ResourceIds.form_roleCreator;
      EditTextFormView roleCreatorField = ViewBindings.findChildViewById(rootView, id);
      if (roleCreatorField == null) {
        break missingId;
      }

      id = ResourceIds.form_severity;
      ActoPicklistSelectionFormView severityField = ViewBindings.findChildViewById(rootView, id);
      if (severityField == null) {
        break missingId;
      }

      id = ResourceIds.form_status;
      ActoPicklistSelectionFormView statusField = ViewBindings.findChildViewById(rootView, id);
      if (statusField == null) {
        break missingId;
      }

      id = ResourceIds.form_statusRemark;
      EditTextAreaFormView statusRemarkField = ViewBindings.findChildViewById(rootView, id);
      if (statusRemarkField == null) {
        break missingId;
      }

      id = ResourceIds.form_summary;
      EditTextFormView summaryField = ViewBindings.findChildViewById(rootView, id);
      if (summaryField == null) {
        break missingId;
      }

      id = ResourceIds.form_ticketNumber;
      EditTextFormView ticketNumberField = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberField == null) {
        break missingId;
      }

      id = ResourceIds.form_ticketType;
      EditTextFormView ticketTypeField = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeField == null) {
        break missingId;
      }

      id = ResourceIds.form_title;
      EditTextFormView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      id = ResourceIds.form_userCreator;
      EditTextFormView userCreatorField = ViewBindings.findChildViewById(rootView, id);
      if (userCreatorField == null) {
        break missingId;
      }

      id = ResourceIds.form_workOrderSummary;
      EditTextAreaFormView workOrderSummaryField = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSummaryField == null) {
        break missingId;
      }

      // Subtitle and title TextViews come last, so any earlier absent view is reported before
      // them.
      id = ResourceIds.text_subtitle_assigneeDetail;
      TextView assigneeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (assigneeSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_creatorDetail;
      TextView creatorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (creatorSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_generalInfo;
      TextView generalInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_workOrderSummary;
      TextView workOrderSummarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSummarySubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_assigneeDetail;
      TextView assigneeTitle = ViewBindings.findChildViewById(rootView, id);
      if (assigneeTitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_creatorDetail;
      TextView creatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (creatorTitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_generalInfo;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_workOrderSummary;
      TextView workOrderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSummaryTitle == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. The arguments must mirror the
      // constructor's order, since same-typed neighbours such as the eight TextViews would still
      // compile if swapped.
      return new GeneralInfoIncidentEventBinding((NestedScrollView) rootView, assigneeDetailContainer, assigneeDetailHeader, creatorDetailContainer, creatorDetailHeader, generalInfoContainer, generalInfoHeader, workOrderSummaryContainer, workOrderSummaryHeader, assigneeDetailExpandable, creatorDetailExpandable, generalInfoExpandable, assigneeDetailIndicator, creatorDetailIndicator, generalInfoIndicator, workOrderSummaryIndicator, workOrderSummaryExpandable, assigneeField, assigneeGroupField, descriptionField, impactField, roleCreatorField, severityField, statusField, statusRemarkField, summaryField, ticketNumberField, ticketTypeField, titleField, userCreatorField, workOrderSummaryField, assigneeSubtitle, creatorSubtitle, generalInfoSubtitle, workOrderSummarySubtitle, assigneeTitle, creatorTitle, generalInfoTitle, workOrderSummaryTitle);
    }
    // Turns the failed integer id back into its resource name for the message. The variable reuses
    // the label's name, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined to the resource name with concat, so the message identifies
    // exactly which required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
