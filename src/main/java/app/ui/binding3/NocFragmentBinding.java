/*
 * Wraps a layout rooted in a NestedScrollView as one object exposing 33 required child views.
 * Eighteen of them form three groups named affectedArea, other and ticketDetail, each with a
 * container, header, title, subtitle, expand indicator and ExpandableLayout; the other fifteen are
 * form field views. inflate creates the tree and delegates to bind, which looks each child up by
 * id in a fixed order and calls the private constructor only once all are found. Every field is
 * final, and getRoot returns the scroll view bind was given.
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
import id.mit.cts.ui.view.DatetimeFormView;
import id.mit.cts.ui.view.EditTextAreaFormView;
import id.mit.cts.ui.view.EditTextFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class NocFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class. It is reached only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The next six fields share the affectedArea prefix and come from ids containing affectedArea.
   * The other and ticketDetail fields below follow the same six-view pattern.
   */
  @NonNull
  public final ExpandableLayout affectedAreaExpandable;

  @NonNull
  public final ExpandableItemIndicator affectedAreaIndicator;

  @NonNull
  public final LinearLayout affectedAreaContainer;

  @NonNull
  public final RelativeLayout affectedAreaHeader;

  @NonNull
  public final TextView affectedAreaSubtitle;

  @NonNull
  public final TextView affectedAreaTitle;

  /**
   * Fifteen form fields are spread through this list: seven ActoPicklistSelectionFormView, six
   * EditTextFormView, one DatetimeFormView and one EditTextAreaFormView. Each is bound to an id
   * beginning with form_.
   */
  @NonNull
  public final ActoPicklistSelectionFormView affectedRegionsForm;

  @NonNull
  public final ActoPicklistSelectionFormView affectedSitesForm;

  /**
   * Unlike startTimeForm, which is an EditTextFormView, this time field is a DatetimeFormView, so
   * code reading both must handle two different types.
   */
  @NonNull
  public final DatetimeFormView clearTimeForm;

  @NonNull
  public final EditTextFormView domainForm;

  @NonNull
  public final EditTextFormView durationForm;

  @NonNull
  public final EditTextFormView linkNameForm;

  @NonNull
  public final ActoPicklistSelectionFormView neRegionsForm;

  @NonNull
  public final ActoPicklistSelectionFormView nodeNameForm;

  /**
   * The other group's six views are found by ids ending in _other or _other_header, mirroring the
   * affected-area and ticket-detail groups.
   */
  @NonNull
  public final ExpandableItemIndicator otherIndicator;

  @NonNull
  public final LinearLayout otherContainer;

  @NonNull
  public final ExpandableLayout otherExpandable;

  @NonNull
  public final RelativeLayout otherHeader;

  @NonNull
  public final TextView otherSubtitle;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final EditTextFormView rootCauseForm;

  @NonNull
  public final EditTextAreaFormView serviceImpactForm;

  @NonNull
  public final ActoPicklistSelectionFormView siteIdForm;

  @NonNull
  public final EditTextFormView startTimeForm;

  @NonNull
  public final ActoPicklistSelectionFormView surroundingSitesForm;

  @NonNull
  public final ExpandableItemIndicator ticketDetailIndicator;

  @NonNull
  public final LinearLayout ticketDetailContainer;

  @NonNull
  public final ExpandableLayout ticketDetailExpandable;

  @NonNull
  public final RelativeLayout ticketDetailHeader;

  @NonNull
  public final TextView ticketDetailSubtitle;

  @NonNull
  public final TextView ticketDetailTitle;

  @NonNull
  public final ActoPicklistSelectionFormView ticketTypeForm;

  @NonNull
  public final EditTextFormView transmissionForm;

  /**
   * Parameters are ordered differently from the fields: containers and headers first, then
   * expandables and indicators, forms, subtitles and titles. With six TextView and seven
   * ActoPicklistSelectionFormView parameters, swapping two of the same type still compiles, so
   * bind's argument list must match this order name by name.
   */
  private NocFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout affectedAreaContainer, @NonNull RelativeLayout affectedAreaHeader,
      @NonNull LinearLayout otherContainer, @NonNull RelativeLayout otherHeader,
      @NonNull LinearLayout ticketDetailContainer, @NonNull RelativeLayout ticketDetailHeader,
      @NonNull ExpandableLayout affectedAreaExpandable,
      @NonNull ExpandableItemIndicator affectedAreaIndicator,
      @NonNull ExpandableItemIndicator otherIndicator,
      @NonNull ExpandableItemIndicator ticketDetailIndicator,
      @NonNull ExpandableLayout otherExpandable,
      @NonNull ExpandableLayout ticketDetailExpandable,
      @NonNull ActoPicklistSelectionFormView affectedRegionsForm,
      @NonNull ActoPicklistSelectionFormView affectedSitesForm,
      @NonNull DatetimeFormView clearTimeForm, @NonNull EditTextFormView domainForm,
      @NonNull EditTextFormView durationForm, @NonNull EditTextFormView linkNameForm,
      @NonNull ActoPicklistSelectionFormView neRegionsForm,
      @NonNull ActoPicklistSelectionFormView nodeNameForm,
      @NonNull EditTextFormView rootCauseForm, @NonNull EditTextAreaFormView serviceImpactForm,
      @NonNull ActoPicklistSelectionFormView siteIdForm,
      @NonNull EditTextFormView startTimeForm,
      @NonNull ActoPicklistSelectionFormView surroundingSitesForm,
      @NonNull ActoPicklistSelectionFormView ticketTypeForm,
      @NonNull EditTextFormView transmissionForm, @NonNull TextView affectedAreaSubtitle,
      @NonNull TextView otherSubtitle, @NonNull TextView ticketDetailSubtitle,
      @NonNull TextView affectedAreaTitle, @NonNull TextView otherTitle,
      @NonNull TextView ticketDetailTitle) {
    // Nothing is checked here because bind calls this only after every lookup returned non-null.
    this.rootView = rootView;
    this.affectedAreaExpandable = affectedAreaExpandable;
    this.affectedAreaIndicator = affectedAreaIndicator;
    this.affectedAreaContainer = affectedAreaContainer;
    this.affectedAreaHeader = affectedAreaHeader;
    this.affectedAreaSubtitle = affectedAreaSubtitle;
    this.affectedAreaTitle = affectedAreaTitle;
    this.affectedRegionsForm = affectedRegionsForm;
    this.affectedSitesForm = affectedSitesForm;
    this.clearTimeForm = clearTimeForm;
    this.domainForm = domainForm;
    this.durationForm = durationForm;
    this.linkNameForm = linkNameForm;
    this.neRegionsForm = neRegionsForm;
    this.nodeNameForm = nodeNameForm;
    this.otherIndicator = otherIndicator;
    this.otherContainer = otherContainer;
    this.otherExpandable = otherExpandable;
    this.otherHeader = otherHeader;
    this.otherSubtitle = otherSubtitle;
    this.otherTitle = otherTitle;
    this.rootCauseForm = rootCauseForm;
    this.serviceImpactForm = serviceImpactForm;
    this.siteIdForm = siteIdForm;
    this.startTimeForm = startTimeForm;
    this.surroundingSitesForm = surroundingSitesForm;
    this.ticketDetailIndicator = ticketDetailIndicator;
    this.ticketDetailContainer = ticketDetailContainer;
    this.ticketDetailExpandable = ticketDetailExpandable;
    this.ticketDetailHeader = ticketDetailHeader;
    this.ticketDetailSubtitle = ticketDetailSubtitle;
    this.ticketDetailTitle = ticketDetailTitle;
    this.ticketTypeForm = ticketTypeForm;
    this.transmissionForm = transmissionForm;
  }

  /**
   * Returns the NestedScrollView that bind received; no new view is created.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_noc without attaching, so parent only lends layout parameters, then adds the
   * root when attachToParent is true. parent may be null only when attachToParent is false, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static NocFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_noc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the 33 steps stores its id before searching, so breaking out of the labelled block
   * leaves id pointing at the absent view. The order is fixed and only the first absence is
   * reported. For example, if form_domain and text_title_other were both missing, the message
   * would name form_domain's resource. findChildViewById searches through the root's children and
   * never matches the root itself.
   */
  @NonNull
  public static NocFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.container_affectedArea;
      LinearLayout affectedAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (affectedAreaContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_affectedArea_header;
      RelativeLayout affectedAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (affectedAreaHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_other;
      LinearLayout otherContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_other_header;
      RelativeLayout otherHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_ticketDetail;
      LinearLayout ticketDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_ticketDetail_header;
      RelativeLayout ticketDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailHeader == null) {
        break missingId;
      }

      // expandable_affectedArea is checked before the three indicators, but expandable_other and
      // expandable_ticketDetail after them. Reordering these steps changes which id is reported
      // when several are missing, but not the result on success.
      id = ResourceIds.expandable_affectedArea;
      ExpandableLayout affectedAreaExpandable = ViewBindings.findChildViewById(rootView, id);
      if (affectedAreaExpandable == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_affectedArea;
      ExpandableItemIndicator affectedAreaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (affectedAreaIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_other;
      ExpandableItemIndicator otherIndicator = ViewBindings.findChildViewById(rootView, id);
      if (otherIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_ticketDetail;
      ExpandableItemIndicator ticketDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandable_other;
      ExpandableLayout otherExpandable = ViewBindings.findChildViewById(rootView, id);
      if (otherExpandable == null) {
        break missingId;
      }

      id = ResourceIds.expandable_ticketDetail;
      ExpandableLayout ticketDetailExpandable = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailExpandable == null) {
        break missingId;
      }

      id = ResourceIds.form_affectedRegions;
      // findChildViewById is generic and takes its type from this variable. A view that has the id
      // but is not an ActoPicklistSelectionFormView therefore fails with ClassCastException here,
      // not with the missing-view message.
      ActoPicklistSelectionFormView affectedRegionsForm = ViewBindings.findChildViewById(rootView, id);
      if (affectedRegionsForm == null) {
        break missingId;
      }

      id = ResourceIds.form_affectedSites;
      ActoPicklistSelectionFormView affectedSitesForm = ViewBindings.findChildViewById(rootView, id);
      if (affectedSitesForm == null) {
        break missingId;
      }

      id = ResourceIds.form_clearTime;
      DatetimeFormView clearTimeForm = ViewBindings.findChildViewById(rootView, id);
      if (clearTimeForm == null) {
        break missingId;
      }

      id = ResourceIds.form_domain;
      EditTextFormView domainForm = ViewBindings.findChildViewById(rootView, id);
      if (domainForm == null) {
        break missingId;
      }

      id = ResourceIds.form_duration;
      EditTextFormView durationForm = ViewBindings.findChildViewById(rootView, id);
      if (durationForm == null) {
        break missingId;
      }

      id = ResourceIds.form_linkName;
      EditTextFormView linkNameForm = ViewBindings.findChildViewById(rootView, id);
      if (linkNameForm == null) {
        break missingId;
      }

      id = ResourceIds.form_neRegions;
      ActoPicklistSelectionFormView neRegionsForm = ViewBindings.findChildViewById(rootView, id);
      if (neRegionsForm == null) {
        break missingId;
      }

      id = ResourceIds.form_nodeName;
      ActoPicklistSelectionFormView nodeNameForm = ViewBindings.findChildViewById(rootView, id);
      if (nodeNameForm == null) {
        break missingId;
      }

      id = ResourceIds.form_rootCause;
      EditTextFormView rootCauseForm = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseForm == null) {
        break missingId;
      }

      id = ResourceIds.form_serviceImpact;
      EditTextAreaFormView serviceImpactForm = ViewBindings.findChildViewById(rootView, id);
      if (serviceImpactForm == null) {
        break missingId;
      }

      id = ResourceIds.form_siteId;
      // form_siteId, form_surroundingSites and form_affectedSites are separate ids and separate
      // fields. Each is required, so removing any one of them from the layout makes bind throw.
      ActoPicklistSelectionFormView siteIdForm = ViewBindings.findChildViewById(rootView, id);
      if (siteIdForm == null) {
        break missingId;
      }

      id = ResourceIds.form_startTime;
      EditTextFormView startTimeForm = ViewBindings.findChildViewById(rootView, id);
      if (startTimeForm == null) {
        break missingId;
      }

      id = ResourceIds.form_surroundingSites;
      ActoPicklistSelectionFormView surroundingSitesForm = ViewBindings.findChildViewById(rootView, id);
      if (surroundingSitesForm == null) {
        break missingId;
      }

      id = ResourceIds.form_ticketType;
      ActoPicklistSelectionFormView ticketTypeForm = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeForm == null) {
        break missingId;
      }

      id = ResourceIds.form_transmission;
      EditTextFormView transmissionForm = ViewBindings.findChildViewById(rootView, id);
      if (transmissionForm == null) {
        break missingId;
      }

      // The six title and subtitle TextViews are checked last, after every form view. A layout
      // missing both a form and a title therefore reports the form.
      id = ResourceIds.text_subtitle_affectedArea;
      TextView affectedAreaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (affectedAreaSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_other;
      TextView otherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (otherSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_ticketDetail;
      TextView ticketDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_affectedArea;
      TextView affectedAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (affectedAreaTitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_other;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_ticketDetail;
      TextView ticketDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup or field order. The
      // cast to NestedScrollView happens only here, so a wrong root type with all children present
      // throws ClassCastException.
      return new NocFragmentBinding((NestedScrollView) rootView, affectedAreaContainer,
          affectedAreaHeader, otherContainer, otherHeader, ticketDetailContainer,
          ticketDetailHeader, affectedAreaExpandable, affectedAreaIndicator, otherIndicator,
          ticketDetailIndicator, otherExpandable, ticketDetailExpandable, affectedRegionsForm,
          affectedSitesForm, clearTimeForm, domainForm, durationForm, linkNameForm, neRegionsForm,
          nodeNameForm, rootCauseForm, serviceImpactForm, siteIdForm, startTimeForm,
          surroundingSitesForm, ticketTypeForm, transmissionForm, affectedAreaSubtitle,
          otherSubtitle, ticketDetailSubtitle, affectedAreaTitle, otherTitle, ticketDetailTitle);
    }
    // getResourceName resolves the id to its full package:type/entry name. An id absent from the
    // app's resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
