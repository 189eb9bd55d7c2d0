/*
 * Binds a detail screen rooted in a NestedScrollView, exposing eighteen child views as typed
 * fields: five layout containers, an expandable section with its indicator, four form views, a
 * recycler view and six text views. inflate creates the tree and hands it to bind, which resolves
 * each child by id and passes them all to the private constructor. The first id that cannot be
 * found ends the lookup and its resource name goes into a NullPointerException; otherwise every
 * field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.cts.ui.view.EditTextFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * View binding for the fragment_sla_ola_detail layout.
 */
public final class SlaOlaDetailBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, whose NestedScrollView return type avoids a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field here, final and assigned once by the constructor, so callers can read
   * the view but not replace it.
   */
  @NonNull
  public final LinearLayout containerForm;

  @NonNull
  public final LinearLayout containerLastTimeline;

  @NonNull
  public final LinearLayout containerSla;

  @NonNull
  public final LinearLayout containerSlaDetail;

  /**
   * The only RelativeLayout child; the other four containers are LinearLayouts, and bind fails
   * with ClassCastException if the view with this id is of another type.
   */
  @NonNull
  public final RelativeLayout containerSlaHeader;

  /**
   * Looked up before expandableSla; if both are missing, the error names this indicator, since the
   * lookup stops at the first failure.
   */
  @NonNull
  public final ExpandableItemIndicator expandableIndicatorSla;

  @NonNull
  public final ExpandableLayout expandableSla;

  /**
   * First of four EditTextFormView fields, which bind resolves one after another between the
   * expandable pair and the recycler view.
   */
  @NonNull
  public final EditTextFormView formDuration;

  @NonNull
  public final EditTextFormView formEscalationState;

  @NonNull
  public final EditTextFormView formMaxDuration;

  @NonNull
  public final EditTextFormView formStatus;

  @NonNull
  public final RecyclerView recyclerviewSlaDetail;

  @NonNull
  public final TextView textDate;

  /**
   * ResourceIds.text_field_status is also resolved by SlaDetailItemBinding, so the same id
   * constant serves both bindings.
   */
  @NonNull
  public final TextView textFieldStatus;

  @NonNull
  public final TextView textFieldSysAdministrator;

  @NonNull
  public final TextView textFieldTelephone;

  @NonNull
  public final TextView textSubtitleSla;

  @NonNull
  public final TextView textTitleSla;

  private SlaOlaDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerForm, @NonNull LinearLayout containerLastTimeline,
      @NonNull LinearLayout containerSla, @NonNull LinearLayout containerSlaDetail,
      @NonNull RelativeLayout containerSlaHeader,
      @NonNull ExpandableItemIndicator expandableIndicatorSla,
      @NonNull ExpandableLayout expandableSla, @NonNull EditTextFormView formDuration,
      @NonNull EditTextFormView formEscalationState, @NonNull EditTextFormView formMaxDuration,
      @NonNull EditTextFormView formStatus, @NonNull RecyclerView recyclerviewSlaDetail,
      @NonNull TextView textDate, @NonNull TextView textFieldStatus,
      @NonNull TextView textFieldSysAdministrator, @NonNull TextView textFieldTelephone,
      @NonNull TextView textSubtitleSla, @NonNull TextView textTitleSla) {
    // Plain assignments with no checks; the constructor is private and bind is its only caller,
    // which passes only views it has already found non-null.
    this.rootView = rootView;
    this.containerForm = containerForm;
    this.containerLastTimeline = containerLastTimeline;
    this.containerSla = containerSla;
    this.containerSlaDetail = containerSlaDetail;
    this.containerSlaHeader = containerSlaHeader;
    this.expandableIndicatorSla = expandableIndicatorSla;
    this.expandableSla = expandableSla;
    this.formDuration = formDuration;
    this.formEscalationState = formEscalationState;
    this.formMaxDuration = formMaxDuration;
    this.formStatus = formStatus;
    this.recyclerviewSlaDetail = recyclerviewSlaDetail;
    this.textDate = textDate;
    this.textFieldStatus = textFieldStatus;
    this.textFieldSysAdministrator = textFieldSysAdministrator;
    this.textFieldTelephone = textFieldTelephone;
    this.textSubtitleSla = textSubtitleSla;
    this.textTitleSla = textTitleSla;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlaOlaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent still shapes the layout parameters, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_sla_ola_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlaOlaDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run alphabetically by id name, so when several views are absent the reported one is
    // the alphabetically first; e.g. missing both form_status and text_date reports form_status.
    missingId: {
      id = ResourceIds.container_form;
      LinearLayout containerForm = ViewBindings.findChildViewById(rootView, id);
      if (containerForm == null) {
        break missingId;
      }

      id = ResourceIds.container_lastTimeline;
      LinearLayout containerLastTimeline = ViewBindings.findChildViewById(rootView, id);
      if (containerLastTimeline == null) {
        break missingId;
      }

      id = ResourceIds.container_sla;
      LinearLayout containerSla = ViewBindings.findChildViewById(rootView, id);
      if (containerSla == null) {
        break missingId;
      }

      id = ResourceIds.container_slaDetail;
      LinearLayout containerSlaDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerSlaDetail == null) {
        break missingId;
      }

      id = ResourceIds.container_sla_header;
      RelativeLayout containerSlaHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerSlaHeader == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_sla;
      ExpandableItemIndicator expandableIndicatorSla = ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicatorSla == null) {
        break missingId;
      }

      id = ResourceIds.expandable_sla;
      ExpandableLayout expandableSla = ViewBindings.findChildViewById(rootView, id);
      if (expandableSla == null) {
        break missingId;
      }

      id = ResourceIds.form_duration;
      EditTextFormView formDuration = ViewBindings.findChildViewById(rootView, id);
      if (formDuration == null) {
        break missingId;
      }

      id = ResourceIds.form_escalationState;
      EditTextFormView formEscalationState = ViewBindings.findChildViewById(rootView, id);
      if (formEscalationState == null) {
        break missingId;
      }

      id = ResourceIds.form_maxDuration;
      EditTextFormView formMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (formMaxDuration == null) {
        break missingId;
      }

      id = ResourceIds.form_status;
      EditTextFormView formStatus = ViewBindings.findChildViewById(rootView, id);
      if (formStatus == null) {
        break missingId;
      }

      // Same id constant as the one SlaOlaTimelineBinding looks up, so renaming it changes both
      // bindings.
      id = ResourceIds.recyclerview_slaDetail;
      RecyclerView recyclerviewSlaDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSlaDetail == null) {
        break missingId;
      }

      id = ResourceIds.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = ResourceIds.text_field_status;
      TextView textFieldStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFieldStatus == null) {
        break missingId;
      }

      id = ResourceIds.text_field_sysAdministrator;
      TextView textFieldSysAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (textFieldSysAdministrator == null) {
        break missingId;
      }

      id = ResourceIds.text_field_telephone;
      TextView textFieldTelephone = ViewBindings.findChildViewById(rootView, id);
      if (textFieldTelephone == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_sla;
      TextView textSubtitleSla = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleSla == null) {
        break missingId;
      }

      id = ResourceIds.text_title_sla;
      TextView textTitleSla = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSla == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, so a root of the wrong type surfaces as
      // ClassCastException only after all eighteen lookups succeed.
      return new SlaOlaDetailBinding((NestedScrollView) rootView, containerForm,
          containerLastTimeline, containerSla, containerSlaDetail, containerSlaHeader,
          expandableIndicatorSla, expandableSla, formDuration, formEscalationState, formMaxDuration,
          formStatus, recyclerviewSlaDetail, textDate, textFieldStatus, textFieldSysAdministrator,
          textFieldTelephone, textSubtitleSla, textTitleSla);
    }
    // id is the constant assigned just before the failing lookup, because each step sets it first;
    // if only text_title_sla is missing, all seventeen earlier lookups pass and its name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
