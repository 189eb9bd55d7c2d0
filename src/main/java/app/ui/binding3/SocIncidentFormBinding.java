/*
 * Wraps a view tree inflated from LayoutIds.fragment_soc, rooted at a NestedScrollView, and
 * exposes 38 required descendants as final fields. Apart from 20 form views of four custom types,
 * the ids fall into three sections: affectedArea, incidentDetail and other. Each section has a
 * container, a header, an ExpandableLayout, an ExpandableItemIndicator, a title and a subtitle.
 * inflate creates the tree and hands it to bind. bind looks up all 38 ids in one fixed sequence
 * and either passes them to the private constructor or throws a NullPointerException naming the
 * first id it could not find. The class keeps no state beyond these references and wires no
 * behaviour between them.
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

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.cts.ui.view.DatetimeFormView;
import id.mit.cts.ui.view.EditTextAreaFormView;
import id.mit.cts.ui.view.EditTextFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class SocIncidentFormBinding implements ViewBinding {
  /**
   * Private so that getRoot is its only accessor; getRoot narrows the type to NestedScrollView, so
   * callers can use scrolling methods without a cast.
   */
  private final NestedScrollView rootView;

  /**
   * The three LinearLayout containers match the three RelativeLayout headers by section name only
   * in their ids; no code here links a header to its container.
   */
  public final LinearLayout containerAffectedArea;

  public final RelativeLayout containerAffectedAreaHeader;

  public final LinearLayout containerIncidentDetail;

  public final RelativeLayout containerIncidentDetailHeader;

  public final LinearLayout containerOther;

  public final RelativeLayout containerOtherHeader;

  /**
   * There is one ExpandableLayout and one ExpandableItemIndicator per section; keeping an
   * indicator in step with its layout is left to callers, since this class only stores both.
   */
  public final ExpandableLayout expandableAffectedArea;

  public final ExpandableLayout expandableIncidentDetail;

  public final ExpandableItemIndicator expandableIndicatorAffectedArea;

  public final ExpandableItemIndicator expandableIndicatorIncidentDetail;

  public final ExpandableItemIndicator expandableIndicatorOther;

  public final ExpandableLayout expandableOther;

  /**
   * ActoPicklistSelectionFormView backs four fields: formAffectedRegions, formAffectedSites,
   * formIncidentType and formSiteId.
   */
  public final ActoPicklistSelectionFormView formAffectedRegions;

  public final ActoPicklistSelectionFormView formAffectedSites;

  /**
   * Only formClearTime and formClosedTime are DatetimeFormView. formCreatedTime,
   * formDemarcationTime, formFtrTime and formStartTime are EditTextFormView, so changing the view
   * class in the layout needs the matching field type and cast changed too.
   */
  public final DatetimeFormView formClearTime;

  public final DatetimeFormView formClosedTime;

  public final EditTextFormView formCreatedTime;

  public final EditTextFormView formDemarcationAnalysis;

  public final EditTextFormView formDemarcationTime;

  public final EditTextFormView formDuration;

  public final EditTextFormView formFtrTime;

  public final EditTextFormView formImpactedNodes;

  public final ActoPicklistSelectionFormView formIncidentType;

  public final EditTextFormView formNeDown;

  public final EditTextFormView formRootCause;

  /**
   * The only EditTextAreaFormView; the other 13 free-text fields are EditTextFormView.
   */
  public final EditTextAreaFormView formServiceImpactDetail;

  public final ActoPicklistSelectionFormView formSiteId;

  public final EditTextFormView formStartTime;

  public final EditTextFormView formSuspectProblem;

  public final EditTextFormView formTransmission;

  public final EditTextFormView formVendorName;

  public final EditTextFormView formVendorTicketNumber;

  /**
   * One subtitle and one title TextView per section, six in all; they are looked up last.
   */
  public final TextView textSubtitleAffectedArea;

  public final TextView textSubtitleIncidentDetail;

  public final TextView textSubtitleOther;

  public final TextView textTitleAffectedArea;

  public final TextView textTitleIncidentDetail;

  public final TextView textTitleOther;

  /**
   * Takes the root plus the 38 views in field order. Only bind calls it, after every lookup has
   * returned non-null, so no field starts out null.
   */
  private SocIncidentFormBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerAffectedArea,
      @NonNull RelativeLayout containerAffectedAreaHeader,
      @NonNull LinearLayout containerIncidentDetail,
      @NonNull RelativeLayout containerIncidentDetailHeader,
      @NonNull LinearLayout containerOther, @NonNull RelativeLayout containerOtherHeader,
      @NonNull ExpandableLayout expandableAffectedArea,
      @NonNull ExpandableLayout expandableIncidentDetail,
      @NonNull ExpandableItemIndicator expandableIndicatorAffectedArea,
      @NonNull ExpandableItemIndicator expandableIndicatorIncidentDetail,
      @NonNull ExpandableItemIndicator expandableIndicatorOther,
      @NonNull ExpandableLayout expandableOther,
      @NonNull ActoPicklistSelectionFormView formAffectedRegions,
      @NonNull ActoPicklistSelectionFormView formAffectedSites,
      @NonNull DatetimeFormView formClearTime, @NonNull DatetimeFormView formClosedTime,
      @NonNull EditTextFormView formCreatedTime,
      @NonNull EditTextFormView formDemarcationAnalysis,
      @NonNull EditTextFormView formDemarcationTime, @NonNull EditTextFormView formDuration,
      @NonNull EditTextFormView formFtrTime, @NonNull EditTextFormView formImpactedNodes,
      @NonNull ActoPicklistSelectionFormView formIncidentType,
      @NonNull EditTextFormView formNeDown, @NonNull EditTextFormView formRootCause,
      @NonNull EditTextAreaFormView formServiceImpactDetail,
      @NonNull ActoPicklistSelectionFormView formSiteId,
      @NonNull EditTextFormView formStartTime, @NonNull EditTextFormView formSuspectProblem,
      @NonNull EditTextFormView formTransmission, @NonNull EditTextFormView formVendorName,
      @NonNull EditTextFormView formVendorTicketNumber,
      @NonNull TextView textSubtitleAffectedArea, @NonNull TextView textSubtitleIncidentDetail,
      @NonNull TextView textSubtitleOther, @NonNull TextView textTitleAffectedArea,
      @NonNull TextView textTitleIncidentDetail, @NonNull TextView textTitleOther) {
    this.rootView = rootView;
    this.containerAffectedArea = containerAffectedArea;
    this.containerAffectedAreaHeader = containerAffectedAreaHeader;
    this.containerIncidentDetail = containerIncidentDetail;
    this.containerIncidentDetailHeader = containerIncidentDetailHeader;
    this.containerOther = containerOther;
    this.containerOtherHeader = containerOtherHeader;
    this.expandableAffectedArea = expandableAffectedArea;
    this.expandableIncidentDetail = expandableIncidentDetail;
    this.expandableIndicatorAffectedArea = expandableIndicatorAffectedArea;
    this.expandableIndicatorIncidentDetail = expandableIndicatorIncidentDetail;
    this.expandableIndicatorOther = expandableIndicatorOther;
    this.expandableOther = expandableOther;
    this.formAffectedRegions = formAffectedRegions;
    this.formAffectedSites = formAffectedSites;
    this.formClearTime = formClearTime;
    this.formClosedTime = formClosedTime;
    this.formCreatedTime = formCreatedTime;
    this.formDemarcationAnalysis = formDemarcationAnalysis;
    this.formDemarcationTime = formDemarcationTime;
    this.formDuration = formDuration;
    this.formFtrTime = formFtrTime;
    this.formImpactedNodes = formImpactedNodes;
    this.formIncidentType = formIncidentType;
    this.formNeDown = formNeDown;
    this.formRootCause = formRootCause;
    this.formServiceImpactDetail = formServiceImpactDetail;
    this.formSiteId = formSiteId;
    this.formStartTime = formStartTime;
    this.formSuspectProblem = formSuspectProblem;
    this.formTransmission = formTransmission;
    this.formVendorName = formVendorName;
    this.formVendorTicketNumber = formVendorTicketNumber;
    this.textSubtitleAffectedArea = textSubtitleAffectedArea;
    this.textSubtitleIncidentDetail = textSubtitleIncidentDetail;
    this.textSubtitleOther = textSubtitleOther;
    this.textTitleAffectedArea = textTitleAffectedArea;
    this.textTitleIncidentDetail = textTitleIncidentDetail;
    this.textTitleOther = textTitleOther;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocIncidentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own NestedScrollView instead of the
    // parent; a given parent still provides layout parameters, and attaching happens on the next
    // lines.
    View root = inflater.inflate(LayoutIds.fragment_soc, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the tree goes through bind, so inflate fails in the same way as bind when
    // an id is missing.
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static SocIncidentFormBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name
    int id;
    // Each lookup that returns null breaks out of this block, so later ids are never tried. The
    // sequence follows the alphabetical order of the camelCase field names, not of the ids, so the
    // reported id is always the earliest missing one in that order.
    missingId: {
      id = ResourceIds.container_affectedArea;
      // findChildViewById searches only the descendants of rootView, so a matching id on the root
      // itself is ignored; with duplicate ids, the match under the earliest child wins.
      LinearLayout containerAffectedArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAffectedArea == null) {
        break missingId;
      }

      id = ResourceIds.container_affectedArea_header;
      RelativeLayout containerAffectedAreaHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAffectedAreaHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_incidentDetail;
      LinearLayout containerIncidentDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerIncidentDetail == null) {
        break missingId;
      }

      id = ResourceIds.container_incidentDetail_header;
      RelativeLayout containerIncidentDetailHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerIncidentDetailHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_other;
      LinearLayout containerOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerOther == null) {
        break missingId;
      }

      id = ResourceIds.container_other_header;
      RelativeLayout containerOtherHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerOtherHeader == null) {
        break missingId;
      }

      id = ResourceIds.expandable_affectedArea;
      // A view found under this id but of another class throws ClassCastException here rather than
      // the missing-view exception; every lookup in this method is cast this way, and none builds
      // a nested binding.
      ExpandableLayout expandableAffectedArea = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableAffectedArea == null) {
        break missingId;
      }

      id = ResourceIds.expandable_incidentDetail;
      ExpandableLayout expandableIncidentDetail = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableIncidentDetail == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_affectedArea;
      ExpandableItemIndicator expandableIndicatorAffectedArea = (ExpandableItemIndicator) ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicatorAffectedArea == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_incidentDetail;
      ExpandableItemIndicator expandableIndicatorIncidentDetail = (ExpandableItemIndicator) ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicatorIncidentDetail == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_other;
      ExpandableItemIndicator expandableIndicatorOther = (ExpandableItemIndicator) ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicatorOther == null) {
        break missingId;
      }

      id = ResourceIds.expandable_other;
      // expandable_other is the 12th lookup, after the three expandableIndicator ids, because the
      // order follows the field name expandableOther.
      ExpandableLayout expandableOther = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableOther == null) {
        break missingId;
      }

      id = ResourceIds.form_affectedRegions;
      // The form lookups run from 13th to 32nd, in the order formAffectedRegions to
      // formVendorTicketNumber.
      ActoPicklistSelectionFormView formAffectedRegions = (ActoPicklistSelectionFormView) ViewBindings.findChildViewById(rootView, id);
      if (formAffectedRegions == null) {
        break missingId;
      }

      id = ResourceIds.form_affectedSites;
      ActoPicklistSelectionFormView formAffectedSites = (ActoPicklistSelectionFormView) ViewBindings.findChildViewById(rootView, id);
      if (formAffectedSites == null) {
        break missingId;
      }

      id = ResourceIds.form_clearTime;
      // Example: if form_clearTime is absent, the sequence stops at this 15th lookup, the
      // remaining 23 ids go unchecked, and the exception names form_clearTime even if later ids
      // are also missing.
      DatetimeFormView formClearTime = (DatetimeFormView) ViewBindings.findChildViewById(rootView, id);
      if (formClearTime == null) {
        break missingId;
      }

      id = ResourceIds.form_closedTime;
      DatetimeFormView formClosedTime = (DatetimeFormView) ViewBindings.findChildViewById(rootView, id);
      if (formClosedTime == null) {
        break missingId;
      }

      id = ResourceIds.form_createdTime;
      EditTextFormView formCreatedTime = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formCreatedTime == null) {
        break missingId;
      }

      id = ResourceIds.form_demarcationAnalysis;
      EditTextFormView formDemarcationAnalysis = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formDemarcationAnalysis == null) {
        break missingId;
      }

      id = ResourceIds.form_demarcationTime;
      EditTextFormView formDemarcationTime = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formDemarcationTime == null) {
        break missingId;
      }

      id = ResourceIds.form_duration;
      EditTextFormView formDuration = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formDuration == null) {
        break missingId;
      }

      id = ResourceIds.form_ftrTime;
      EditTextFormView formFtrTime = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formFtrTime == null) {
        break missingId;
      }

      id = ResourceIds.form_impactedNodes;
      EditTextFormView formImpactedNodes = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formImpactedNodes == null) {
        break missingId;
      }

      id = ResourceIds.form_incidentType;
      ActoPicklistSelectionFormView formIncidentType = (ActoPicklistSelectionFormView) ViewBindings.findChildViewById(rootView, id);
      if (formIncidentType == null) {
        break missingId;
      }

      id = ResourceIds.form_neDown;
      EditTextFormView formNeDown = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formNeDown == null) {
        break missingId;
      }

      id = ResourceIds.form_rootCause;
      EditTextFormView formRootCause = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formRootCause == null) {
        break missingId;
      }

      id = ResourceIds.form_serviceImpactDetail;
      // Cast to EditTextAreaFormView; a plain EditTextFormView under this id would throw
      // ClassCastException, and so would the reverse on the other form ids.
      EditTextAreaFormView formServiceImpactDetail = (EditTextAreaFormView) ViewBindings.findChildViewById(rootView, id);
      if (formServiceImpactDetail == null) {
        break missingId;
      }

      id = ResourceIds.form_siteId;
      ActoPicklistSelectionFormView formSiteId = (ActoPicklistSelectionFormView) ViewBindings.findChildViewById(rootView, id);
      if (formSiteId == null) {
        break missingId;
      }

      id = ResourceIds.form_startTime;
      EditTextFormView formStartTime = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formStartTime == null) {
        break missingId;
      }

      id = ResourceIds.form_suspectProblem;
      EditTextFormView formSuspectProblem = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formSuspectProblem == null) {
        break missingId;
      }

      id = ResourceIds.form_transmission;
      EditTextFormView formTransmission = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formTransmission == null) {
        break missingId;
      }

      id = ResourceIds.form_vendorName;
      EditTextFormView formVendorName = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formVendorName == null) {
        break missingId;
      }

      id = ResourceIds.form_vendorTicketNumber;
      EditTextFormView formVendorTicketNumber = (EditTextFormView) ViewBindings.findChildViewById(rootView, id);
      if (formVendorTicketNumber == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_affectedArea;
      // The six TextView lookups come last, so a missing title or subtitle is reported only when
      // all 32 earlier lookups succeeded.
      TextView textSubtitleAffectedArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleAffectedArea == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_incidentDetail;
      TextView textSubtitleIncidentDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleIncidentDetail == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_other;
      TextView textSubtitleOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleOther == null) {
        break missingId;
      }

      id = ResourceIds.text_title_affectedArea;
      TextView textTitleAffectedArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleAffectedArea == null) {
        break missingId;
      }

      id = ResourceIds.text_title_incidentDetail;
      TextView textTitleIncidentDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleIncidentDetail == null) {
        break missingId;
      }

      id = ResourceIds.text_title_other;
      // The 38th and final lookup; passing it means every required view exists with the expected
      // class.
      TextView textTitleOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleOther == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type fails here even
      // after all 38 lookups succeeded.
      return new SocIncidentFormBinding((NestedScrollView) rootView, containerAffectedArea, containerAffectedAreaHeader, containerIncidentDetail, containerIncidentDetailHeader, containerOther, containerOtherHeader, expandableAffectedArea, expandableIncidentDetail, expandableIndicatorAffectedArea, expandableIndicatorIncidentDetail, expandableIndicatorOther, expandableOther, formAffectedRegions, formAffectedSites, formClearTime, formClosedTime, formCreatedTime, formDemarcationAnalysis, formDemarcationTime, formDuration, formFtrTime, formImpactedNodes, formIncidentType, formNeDown, formRootCause, formServiceImpactDetail, formSiteId, formStartTime, formSuspectProblem, formTransmission, formVendorName, formVendorTicketNumber, textSubtitleAffectedArea, textSubtitleIncidentDetail, textSubtitleOther, textTitleAffectedArea, textTitleIncidentDetail, textTitleOther);
    }
    // Reached only through a break; getResourceName converts the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is the only case that throws NullPointerException; a present view of the
    // wrong class throws ClassCastException at its cast instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
