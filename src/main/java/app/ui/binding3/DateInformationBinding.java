/*
 * Exposes the views of the fragment_date layout, whose root is a ScrollView, as final fields:
 * containers, headers, expandable layouts with indicators, titles and subtitles split between
 * dateInformation and systemInformation IDs, plus thirteen date and text form views. inflate
 * builds the layout detached, attaches it only on request and always passes it to bind. bind
 * resolves all 25 children in a fixed order and either returns a fully populated binding or throws
 * a NullPointerException naming the first ID it could not find. getRoot hands back the ScrollView
 * that bind received.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;
import id.mit.cts.ui.view.DatetimeFormView;
import id.mit.cts.ui.view.EditTextFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class DateInformationBinding implements ViewBinding {
  /**
   * The view bind was given; getRoot returns it so the caller can place the whole tree, for
   * example as a fragment's content view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once by the private constructor, so a binding keeps
   * pointing at the same view found under the root by the matching ResourceIds entry.
   */
  @NonNull
  public final LinearLayout containerDateInformation;

  @NonNull
  public final RelativeLayout containerDateInformationHeader;

  @NonNull
  public final LinearLayout containerSystemInformation;

  @NonNull
  public final RelativeLayout containerSystemInformationHeader;

  /**
   * Both ExpandableLayout fields come from the expandablelayout library; this class only stores
   * them and never changes their expanded state.
   */
  @NonNull
  public final ExpandableLayout expandableDateInformation;

  /**
   * The indicators are stored beside their ExpandableLayouts, but nothing in this class links an
   * indicator to its layout or updates it.
   */
  @NonNull
  public final ExpandableItemIndicator expandableIndicatorDateInformation;

  @NonNull
  public final ExpandableItemIndicator expandableIndicatorSystemInformation;

  @NonNull
  public final ExpandableLayout expandableSystemInformation;

  /**
   * Most form fields are DatetimeFormView; only formLastModificationBy and formSubmitter are
   * EditTextFormView, and bind declares each lookup with its field's type.
   */
  @NonNull
  public final DatetimeFormView formAssignTime;

  @NonNull
  public final DatetimeFormView formClearedTime;

  @NonNull
  public final DatetimeFormView formClosedTime;

  @NonNull
  public final DatetimeFormView formCorrectionTime;

  @NonNull
  public final DatetimeFormView formInvestigationTime;

  @NonNull
  public final DatetimeFormView formKnownErrorCreatedOn;

  @NonNull
  public final EditTextFormView formLastModificationBy;

  @NonNull
  public final DatetimeFormView formLastModifiedDate;

  @NonNull
  public final DatetimeFormView formResolutionDeterminedOn;

  @NonNull
  public final DatetimeFormView formStartTime;

  @NonNull
  public final DatetimeFormView formSubmitDate;

  @NonNull
  public final EditTextFormView formSubmitter;

  @NonNull
  public final DatetimeFormView formWorkaroundDeterminedOn;

  @NonNull
  public final TextView textSubtitleDateInformation;

  @NonNull
  public final TextView textSubtitleSystemInformation;

  @NonNull
  public final TextView textTitleDateInformation;

  @NonNull
  public final TextView textTitleSystemInformation;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * passed its null check first. Many parameters share a type, so a swap in the call from bind
   * would still compile; the argument order there must match this list exactly.
   */
  private DateInformationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerDateInformation,
      @NonNull RelativeLayout containerDateInformationHeader,
      @NonNull LinearLayout containerSystemInformation,
      @NonNull RelativeLayout containerSystemInformationHeader,
      @NonNull ExpandableLayout expandableDateInformation,
      @NonNull ExpandableItemIndicator expandableIndicatorDateInformation,
      @NonNull ExpandableItemIndicator expandableIndicatorSystemInformation,
      @NonNull ExpandableLayout expandableSystemInformation,
      @NonNull DatetimeFormView formAssignTime, @NonNull DatetimeFormView formClearedTime,
      @NonNull DatetimeFormView formClosedTime, @NonNull DatetimeFormView formCorrectionTime,
      @NonNull DatetimeFormView formInvestigationTime,
      @NonNull DatetimeFormView formKnownErrorCreatedOn,
      @NonNull EditTextFormView formLastModificationBy,
      @NonNull DatetimeFormView formLastModifiedDate,
      @NonNull DatetimeFormView formResolutionDeterminedOn, @NonNull DatetimeFormView formStartTime,
      @NonNull DatetimeFormView formSubmitDate, @NonNull EditTextFormView formSubmitter,
      @NonNull DatetimeFormView formWorkaroundDeterminedOn,
      @NonNull TextView textSubtitleDateInformation,
      @NonNull TextView textSubtitleSystemInformation,
      @NonNull TextView textTitleDateInformation, @NonNull TextView textTitleSystemInformation) {
    this.rootView = rootView;
    this.containerDateInformation = containerDateInformation;
    this.containerDateInformationHeader = containerDateInformationHeader;
    this.containerSystemInformation = containerSystemInformation;
    this.containerSystemInformationHeader = containerSystemInformationHeader;
    this.expandableDateInformation = expandableDateInformation;
    this.expandableIndicatorDateInformation = expandableIndicatorDateInformation;
    this.expandableIndicatorSystemInformation = expandableIndicatorSystemInformation;
    this.expandableSystemInformation = expandableSystemInformation;
    this.formAssignTime = formAssignTime;
    this.formClearedTime = formClearedTime;
    this.formClosedTime = formClosedTime;
    this.formCorrectionTime = formCorrectionTime;
    this.formInvestigationTime = formInvestigationTime;
    this.formKnownErrorCreatedOn = formKnownErrorCreatedOn;
    this.formLastModificationBy = formLastModificationBy;
    this.formLastModifiedDate = formLastModifiedDate;
    this.formResolutionDeterminedOn = formResolutionDeterminedOn;
    this.formStartTime = formStartTime;
    this.formSubmitDate = formSubmitDate;
    this.formSubmitter = formSubmitter;
    this.formWorkaroundDeterminedOn = formWorkaroundDeterminedOn;
    this.textSubtitleDateInformation = textSubtitleDateInformation;
    this.textSubtitleSystemInformation = textSubtitleSystemInformation;
    this.textTitleDateInformation = textTitleDateInformation;
    this.textTitleSystemInformation = textTitleSystemInformation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent provide layout params without adding the view;
    // the manual addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view throws even though its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DateInformationBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up; after a break it names the view that was
    // missing, which the code after the block turns into the error message.
    int id;
    missingId: {
      id = ResourceIds.container_dateInformation;
      // findChildViewById searches the views under rootView and returns a generic type, so a view
      // that has this ID but a different class fails with ClassCastException on assignment instead
      // of yielding null.
      LinearLayout containerDateInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerDateInformation == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, not the on-screen order, and
      // stop at the first null. For example, if both header containers are absent, only
      // container_dateInformation_header is reported, because it is tried first.
      id = ResourceIds.container_dateInformation_header;
      RelativeLayout containerDateInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerDateInformationHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_systemInformation;
      LinearLayout containerSystemInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerSystemInformation == null) {
        break missingId;
      }

      id = ResourceIds.container_systemInformation_header;
      RelativeLayout containerSystemInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerSystemInformationHeader == null) {
        break missingId;
      }

      // The expandable layouts and indicators are checked only after all four containers have been
      // found, so a missing container is always reported ahead of a missing expandable.
      id = ResourceIds.expandable_dateInformation;
      ExpandableLayout expandableDateInformation = ViewBindings.findChildViewById(rootView, id);
      if (expandableDateInformation == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_dateInformation;
      ExpandableItemIndicator expandableIndicatorDateInformation = ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicatorDateInformation == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_systemInformation;
      ExpandableItemIndicator expandableIndicatorSystemInformation = ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicatorSystemInformation == null) {
        break missingId;
      }

      id = ResourceIds.expandable_systemInformation;
      ExpandableLayout expandableSystemInformation = ViewBindings.findChildViewById(rootView, id);
      if (expandableSystemInformation == null) {
        break missingId;
      }

      // The thirteen form lookups start here; a failure among them means every container,
      // expandable and indicator before it was present.
      id = ResourceIds.form_assignTime;
      DatetimeFormView formAssignTime = ViewBindings.findChildViewById(rootView, id);
      if (formAssignTime == null) {
        break missingId;
      }

      id = ResourceIds.form_clearedTime;
      DatetimeFormView formClearedTime = ViewBindings.findChildViewById(rootView, id);
      if (formClearedTime == null) {
        break missingId;
      }

      id = ResourceIds.form_closedTime;
      DatetimeFormView formClosedTime = ViewBindings.findChildViewById(rootView, id);
      if (formClosedTime == null) {
        break missingId;
      }

      id = ResourceIds.form_correctionTime;
      DatetimeFormView formCorrectionTime = ViewBindings.findChildViewById(rootView, id);
      if (formCorrectionTime == null) {
        break missingId;
      }

      id = ResourceIds.form_investigationTime;
      DatetimeFormView formInvestigationTime = ViewBindings.findChildViewById(rootView, id);
      if (formInvestigationTime == null) {
        break missingId;
      }

      id = ResourceIds.form_knownErrorCreatedOn;
      DatetimeFormView formKnownErrorCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (formKnownErrorCreatedOn == null) {
        break missingId;
      }

      // Looked up as an EditTextFormView, unlike its DatetimeFormView neighbours; changing this
      // view's class means changing the field, the constructor parameter and this declaration
      // together.
      id = ResourceIds.form_lastModificationBy;
      EditTextFormView formLastModificationBy = ViewBindings.findChildViewById(rootView, id);
      if (formLastModificationBy == null) {
        break missingId;
      }

      id = ResourceIds.form_lastModifiedDate;
      DatetimeFormView formLastModifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (formLastModifiedDate == null) {
        break missingId;
      }

      id = ResourceIds.form_resolutionDeterminedOn;
      DatetimeFormView formResolutionDeterminedOn = ViewBindings.findChildViewById(rootView, id);
      if (formResolutionDeterminedOn == null) {
        break missingId;
      }

      id = ResourceIds.form_startTime;
      DatetimeFormView formStartTime = ViewBindings.findChildViewById(rootView, id);
      if (formStartTime == null) {
        break missingId;
      }

      id = ResourceIds.form_submitDate;
      DatetimeFormView formSubmitDate = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitDate == null) {
        break missingId;
      }

      // Like formLastModificationBy, this is an EditTextFormView; its declared type here must
      // match the field type for the constructor call to compile.
      id = ResourceIds.form_submitter;
      EditTextFormView formSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitter == null) {
        break missingId;
      }

      id = ResourceIds.form_workaroundDeterminedOn;
      DatetimeFormView formWorkaroundDeterminedOn = ViewBindings.findChildViewById(rootView, id);
      if (formWorkaroundDeterminedOn == null) {
        break missingId;
      }

      // The four TextView lookups close the sequence, so a missing title or subtitle is only
      // detected after all the form views have been found.
      id = ResourceIds.text_subtitle_dateInformation;
      TextView textSubtitleDateInformation = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleDateInformation == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_systemInformation;
      TextView textSubtitleSystemInformation = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleSystemInformation == null) {
        break missingId;
      }

      id = ResourceIds.text_title_dateInformation;
      TextView textTitleDateInformation = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDateInformation == null) {
        break missingId;
      }

      id = ResourceIds.text_title_systemInformation;
      TextView textTitleSystemInformation = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSystemInformation == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast requires the layout's root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new DateInformationBinding((ScrollView) rootView, containerDateInformation,
          containerDateInformationHeader, containerSystemInformation,
          containerSystemInformationHeader, expandableDateInformation,
          expandableIndicatorDateInformation, expandableIndicatorSystemInformation,
          expandableSystemInformation, formAssignTime, formClearedTime, formClosedTime,
          formCorrectionTime, formInvestigationTime, formKnownErrorCreatedOn,
          formLastModificationBy, formLastModifiedDate, formResolutionDeterminedOn, formStartTime,
          formSubmitDate, formSubmitter, formWorkaroundDeterminedOn, textSubtitleDateInformation,
          textSubtitleSystemInformation, textTitleDateInformation, textTitleSystemInformation);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name for the
    // message; the exception type is NullPointerException although nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
