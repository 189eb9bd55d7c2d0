/*
 * Holds typed references to the views of the location editing layout so callers can reach them
 * without repeated lookups. inflate turns the layout into a view tree and passes its root to bind.
 * bind finds each required child by id in a fixed order and wraps the loading section in a nested
 * ShimmerFrameBinding. It calls the private constructor only after every lookup has succeeded, so
 * no binding object ever exists with a missing view. If a lookup fails, bind throws at once with
 * the resource name of the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.mit.ineom.android.ui.common.flowui.form.EditTextAreaFlowFormView;
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

/**
 * Instances cannot change: every field is final and is assigned once in the private constructor,
 * and bind is the only place that calls it.
 */
public final class EditLocationBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout submitContainer;

  @NonNull
  public final MaterialButton updateButton;

  /**
   * Holds the nested binding object rather than the raw view found under
   * container_loading_location_information, so callers go through ShimmerFrameBinding to reach
   * that section.
   */
  @NonNull
  public final ShimmerFrameBinding locationInformation;

  @NonNull
  public final SingleSelectionFormView description;

  @NonNull
  public final ConstraintLayout editLocationContainer;

  @NonNull
  public final LinearLayout generalFormContainer;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final EditTextAreaFlowFormView locationAlias;

  @NonNull
  public final ScrollView mainContainer;

  @NonNull
  public final SingleSelectionFormView name;

  @NonNull
  public final EditTextAreaFlowFormView note;

  @NonNull
  public final SingleSelectionFormView parentLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SingleSelectionFormView siteOperator;

  @NonNull
  public final SingleSelectionFormView type;

  @NonNull
  public final LinearLayout xCoordinateContainer;

  @NonNull
  public final TextView xCoordinateTitle;

  @NonNull
  public final SingleSelectionFormView xRangeFrom;

  @NonNull
  public final SingleSelectionFormView xRangeTo;

  @NonNull
  public final LinearLayout yCoordinateContainer;

  @NonNull
  public final TextView yCoordinateTitle;

  @NonNull
  public final SingleSelectionFormView yRangeFrom;

  @NonNull
  public final SingleSelectionFormView yRangeTo;

  @NonNull
  public final LinearLayout zCoordinateContainer;

  @NonNull
  public final TextView zCoordinateTitle;

  @NonNull
  public final SingleSelectionFormView zRangeFrom;

  @NonNull
  public final SingleSelectionFormView zRangeTo;

  /**
   * Only bind calls this, after each view argument has passed its null check. Many parameters
   * share a type, such as SingleSelectionFormView, so a swapped argument would still compile. The
   * argument order in bind must therefore match this parameter order exactly.
   */
  private EditLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout submitContainer, @NonNull MaterialButton updateButton,
      @NonNull ShimmerFrameBinding locationInformation,
      @NonNull SingleSelectionFormView description,
      @NonNull ConstraintLayout editLocationContainer,
      @NonNull LinearLayout generalFormContainer, @NonNull TextView generalInfoTitle,
      @NonNull EditTextAreaFlowFormView locationAlias, @NonNull ScrollView mainContainer,
      @NonNull SingleSelectionFormView name, @NonNull EditTextAreaFlowFormView note,
      @NonNull SingleSelectionFormView parentLocation, @NonNull ProgressBar progressBar,
      @NonNull SingleSelectionFormView siteOperator, @NonNull SingleSelectionFormView type,
      @NonNull LinearLayout xCoordinateContainer, @NonNull TextView xCoordinateTitle,
      @NonNull SingleSelectionFormView xRangeFrom, @NonNull SingleSelectionFormView xRangeTo,
      @NonNull LinearLayout yCoordinateContainer, @NonNull TextView yCoordinateTitle,
      @NonNull SingleSelectionFormView yRangeFrom, @NonNull SingleSelectionFormView yRangeTo,
      @NonNull LinearLayout zCoordinateContainer, @NonNull TextView zCoordinateTitle,
      @NonNull SingleSelectionFormView zRangeFrom, @NonNull SingleSelectionFormView zRangeTo) {
    this.rootView = rootView;
    this.submitContainer = submitContainer;
    this.updateButton = updateButton;
    this.locationInformation = locationInformation;
    this.description = description;
    this.editLocationContainer = editLocationContainer;
    this.generalFormContainer = generalFormContainer;
    this.generalInfoTitle = generalInfoTitle;
    this.locationAlias = locationAlias;
    this.mainContainer = mainContainer;
    this.name = name;
    this.note = note;
    this.parentLocation = parentLocation;
    this.progressBar = progressBar;
    this.siteOperator = siteOperator;
    this.type = type;
    this.xCoordinateContainer = xCoordinateContainer;
    this.xCoordinateTitle = xCoordinateTitle;
    this.xRangeFrom = xRangeFrom;
    this.xRangeTo = xRangeTo;
    this.yCoordinateContainer = yCoordinateContainer;
    this.yCoordinateTitle = yCoordinateTitle;
    this.yRangeFrom = yRangeFrom;
    this.yRangeTo = yRangeTo;
    this.zCoordinateContainer = zCoordinateContainer;
    this.zCoordinateTitle = zCoordinateTitle;
    this.zRangeFrom = zRangeFrom;
    this.zRangeTo = zRangeTo;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root: it passes a null parent and false, so the returned root has no
   * parent and the caller must place it in a hierarchy.
   */
  @NonNull
  public static EditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters for the root, because
    // attachToRoot is false here. Attaching is done by hand below, so the same root reference is
    // bound whether or not it was attached.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_edit_location, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent. A missing child therefore still throws
    // here even though the root is already attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast that checks this runs only after every child
   * lookup has succeeded, so a root of the wrong type with all children present fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static EditLocationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with a
    // single break. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      // Each step stores its id before the lookup, so at a break id names the view that was not
      // found. For example, if action_submit_container exists but button_update does not, id holds
      // ViewIds.button_update at the throw and no later ids are looked up.
      id = ViewIds.action_submit_container;
      // findChildViewById searches below rootView and yields null when no view has the id. The
      // result is assigned to a typed local, so a view of another class under this id fails here
      // with ClassCastException instead of the missing-view message.
      ConstraintLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = ViewIds.button_update;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = ViewIds.container_loading_location_information;
      View locationInformation = ViewBindings.findChildViewById(rootView, id);
      if (locationInformation == null) {
        break missingId;
      }
      // Only the presence of the section view is checked above. Any exception from
      // ShimmerFrameBinding.bind propagates unchanged and does not go through the missing-view
      // message below.
      ShimmerFrameBinding binding_locationInformation = ShimmerFrameBinding.bind(locationInformation);

      id = ViewIds.description_edit_text;
      SingleSelectionFormView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.edit_location_container;
      ConstraintLayout editLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (editLocationContainer == null) {
        break missingId;
      }

      id = ViewIds.general_form_container;
      LinearLayout generalFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalFormContainer == null) {
        break missingId;
      }

      id = ViewIds.general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = ViewIds.location_alias_edit_text;
      EditTextAreaFlowFormView locationAlias = ViewBindings.findChildViewById(rootView, id);
      if (locationAlias == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      ScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.name_edit_text;
      SingleSelectionFormView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.note_edit_text;
      EditTextAreaFlowFormView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.parent_location_edit_text;
      SingleSelectionFormView parentLocation = ViewBindings.findChildViewById(rootView, id);
      if (parentLocation == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.site_operator_edit_text;
      SingleSelectionFormView siteOperator = ViewBindings.findChildViewById(rootView, id);
      if (siteOperator == null) {
        break missingId;
      }

      id = ViewIds.type_edit_text;
      SingleSelectionFormView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The x, y and z groups each repeat four lookups: container, title, range-from and range-to,
      // in that order. This order decides which id is reported when several in a group are
      // missing.
      id = ViewIds.x_coordinate_container;
      LinearLayout xCoordinateContainer = ViewBindings.findChildViewById(rootView, id);
      if (xCoordinateContainer == null) {
        break missingId;
      }

      id = ViewIds.x_coordinate_title;
      TextView xCoordinateTitle = ViewBindings.findChildViewById(rootView, id);
      if (xCoordinateTitle == null) {
        break missingId;
      }

      id = ViewIds.x_range_from_edit_text;
      SingleSelectionFormView xRangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (xRangeFrom == null) {
        break missingId;
      }

      id = ViewIds.x_range_to_edit_text;
      SingleSelectionFormView xRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (xRangeTo == null) {
        break missingId;
      }

      id = ViewIds.y_coordinate_container;
      LinearLayout yCoordinateContainer = ViewBindings.findChildViewById(rootView, id);
      if (yCoordinateContainer == null) {
        break missingId;
      }

      id = ViewIds.y_coordinate_title;
      TextView yCoordinateTitle = ViewBindings.findChildViewById(rootView, id);
      if (yCoordinateTitle == null) {
        break missingId;
      }

      id = ViewIds.y_range_from_edit_text;
      SingleSelectionFormView yRangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (yRangeFrom == null) {
        break missingId;
      }

      id = ViewIds.y_range_to_edit_text;
      SingleSelectionFormView yRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (yRangeTo == null) {
        break missingId;
      }

      id = ViewIds.z_coordinate_container;
      LinearLayout zCoordinateContainer = ViewBindings.findChildViewById(rootView, id);
      if (zCoordinateContainer == null) {
        break missingId;
      }

      id = ViewIds.z_coordinate_title;
      TextView zCoordinateTitle = ViewBindings.findChildViewById(rootView, id);
      if (zCoordinateTitle == null) {
        break missingId;
      }

      id = ViewIds.z_range_from_edit_text;
      SingleSelectionFormView zRangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (zRangeFrom == null) {
        break missingId;
      }

      id = ViewIds.z_range_to_edit_text;
      SingleSelectionFormView zRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (zRangeTo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one, with the nested binding
      // passed in place of the raw section view.
      return new EditLocationBinding((ConstraintLayout) rootView, submitContainer, updateButton,
          binding_locationInformation, description, editLocationContainer, generalFormContainer,
          generalInfoTitle, locationAlias, mainContainer, name, note, parentLocation, progressBar,
          siteOperator, type, xCoordinateContainer, xCoordinateTitle, xRangeFrom, xRangeTo,
          yCoordinateContainer, yCoordinateTitle, yRangeFrom, yRangeTo, zCoordinateContainer,
          zCoordinateTitle, zRangeFrom, zRangeTo);
    }
    // Reached only through a break. getResourceName turns the stored int into a full resource name
    // of the form package:type/entry, so the message names the id rather than a bare number. The
    // local variable may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object is built, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
