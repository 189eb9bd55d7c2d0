/*
 * Gives typed, non-null access to 43 widgets in the dialog_add_port_group layout, so callers can
 * read fields instead of searching the view tree themselves. Creation follows one path: inflate
 * builds the layout and can attach it to a parent, then hands the root to bind. bind looks up
 * every child ID in a fixed order and passes the results to the private constructor. If any lookup
 * comes back empty, bind stops at that ID and throws instead of returning, so an instance that
 * exists holds a view in every final field. The views themselves stay owned by the inflated tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Implementing ViewBinding lets generic code get the top-level view through getRoot() without
 * knowing this concrete class.
 */
public final class AddPortGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). Its type is fixed by the cast in bind, so a
   * layout whose top element is not a NestedScrollView fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  /**
   * Bound from the ID check_box_flag, not from an ID matching the field name. checkBoxBeamWidth
   * below uses check_box_flag_beam_width in the same way. Search by ID when tracing either field
   * back to the layout.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBoxBeamWidth;

  /**
   * A Material ChipGroup. The binding adds no chips and sets no selection, so whatever it holds
   * was declared in the layout or is added by callers.
   */
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Bound from edit_text_group_frequency_max, and groupFrequencyMin from
   * edit_text_group_frequency_min. Both are plain EditTexts, so the binding holds no parsed
   * number; callers read and convert the text themselves.
   */
  @NonNull
  public final EditText groupFrequencyMax;

  @NonNull
  public final EditText groupFrequencyMin;

  /**
   * Typed as AutoCompleteTextView even though its ID is edit_text_group_label. The same holds for
   * portBand, the two polarization fields and portTechnology. The layout must declare that class
   * (or a subclass) under these IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView groupLabel;

  @NonNull
  public final AutoCompleteTextView portBand;

  @NonNull
  public final EditText portBeamWidth;

  @NonNull
  public final EditText portBeamWidthNegative;

  @NonNull
  public final AutoCompleteTextView portBeamWidthPolarization;

  @NonNull
  public final AutoCompleteTextView portBeamWidthPolarizationNegative;

  @NonNull
  public final AutoCompleteTextView portTechnology;

  @NonNull
  public final EditText portTilting;

  @NonNull
  public final EditText portTiltingNegativeBeam;

  @NonNull
  public final EditText portTiltingPositiveBeam;

  /**
   * Declared as a LinearLayout, not a Button, as is helpButtonBeamWidthNegative. Only LinearLayout
   * and View methods are available without a further cast.
   */
  @NonNull
  public final LinearLayout helpButtonBeamWidth;

  @NonNull
  public final LinearLayout helpButtonBeamWidthNegative;

  /**
   * Ten fields here hold the *Container LinearLayouts. They are separate views from the inputs
   * nested under similar names, so showing or hiding a container is done on this reference, not on
   * the EditText.
   */
  @NonNull
  public final LinearLayout portBeamWidthContainer;

  @NonNull
  public final LinearLayout portBeamWidthNegativeContainer;

  @NonNull
  public final LinearLayout portGroupBandContainer;

  @NonNull
  public final TextView portGroupBandText;

  @NonNull
  public final LinearLayout portGroupFrequencyContainer;

  @NonNull
  public final LinearLayout portGroupLabelContainer;

  @NonNull
  public final LinearLayout portGroupTechnologyContainer;

  @NonNull
  public final TextView portGroupTechnologyText;

  @NonNull
  public final LinearLayout portTiltingContainer;

  @NonNull
  public final LinearLayout portTiltingNegativeBeamContainer;

  @NonNull
  public final LinearLayout portTiltingPositiveBeamContainer;

  @NonNull
  public final TextView textViewBeamWidth;

  @NonNull
  public final TextView textViewBeamWidthNegative;

  /**
   * Bound from text_view_e_tilting. The two following fields take the _negative_beam and
   * _positive_beam variants of that ID.
   */
  @NonNull
  public final TextView textViewETilting;

  @NonNull
  public final TextView textViewETiltingNegativeBeam;

  @NonNull
  public final TextView textViewETiltingPositiveBeam;

  /**
   * All ten warningText* fields are plain TextViews. The binding sets no text or visibility on
   * them, so any message or show/hide state comes entirely from callers.
   */
  @NonNull
  public final TextView warningTextBandLabel;

  @NonNull
  public final TextView warningTextPortBeamWidth;

  @NonNull
  public final TextView warningTextPortBeamWidthNegative;

  @NonNull
  public final TextView warningTextPortFrequencyMax;

  @NonNull
  public final TextView warningTextPortFrequencyMin;

  @NonNull
  public final TextView warningTextPortLabel;

  @NonNull
  public final TextView warningTextPortTilting;

  @NonNull
  public final TextView warningTextPortTiltingNegativeBeam;

  @NonNull
  public final TextView warningTextPortTiltingPositiveBeam;

  @NonNull
  public final TextView warningTextTechnologyLabel;

  private AddPortGroupBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull CheckBox checkBox, @NonNull CheckBox checkBoxBeamWidth,
      @NonNull ChipGroup chipGroup, @NonNull EditText groupFrequencyMax,
      @NonNull EditText groupFrequencyMin, @NonNull AutoCompleteTextView groupLabel,
      @NonNull AutoCompleteTextView portBand, @NonNull EditText portBeamWidth,
      @NonNull EditText portBeamWidthNegative,
      @NonNull AutoCompleteTextView portBeamWidthPolarization,
      @NonNull AutoCompleteTextView portBeamWidthPolarizationNegative,
      @NonNull AutoCompleteTextView portTechnology, @NonNull EditText portTilting,
      @NonNull EditText portTiltingNegativeBeam, @NonNull EditText portTiltingPositiveBeam,
      @NonNull LinearLayout helpButtonBeamWidth, @NonNull LinearLayout helpButtonBeamWidthNegative,
      @NonNull LinearLayout portBeamWidthContainer,
      @NonNull LinearLayout portBeamWidthNegativeContainer,
      @NonNull LinearLayout portGroupBandContainer, @NonNull TextView portGroupBandText,
      @NonNull LinearLayout portGroupFrequencyContainer,
      @NonNull LinearLayout portGroupLabelContainer,
      @NonNull LinearLayout portGroupTechnologyContainer,
      @NonNull TextView portGroupTechnologyText,
      @NonNull LinearLayout portTiltingContainer,
      @NonNull LinearLayout portTiltingNegativeBeamContainer,
      @NonNull LinearLayout portTiltingPositiveBeamContainer,
      @NonNull TextView textViewBeamWidth, @NonNull TextView textViewBeamWidthNegative,
      @NonNull TextView textViewETilting, @NonNull TextView textViewETiltingNegativeBeam,
      @NonNull TextView textViewETiltingPositiveBeam, @NonNull TextView warningTextBandLabel,
      @NonNull TextView warningTextPortBeamWidth,
      @NonNull TextView warningTextPortBeamWidthNegative, @NonNull TextView warningTextPortFrequencyMax,
      @NonNull TextView warningTextPortFrequencyMin, @NonNull TextView warningTextPortLabel,
      @NonNull TextView warningTextPortTilting,
      @NonNull TextView warningTextPortTiltingNegativeBeam,
      @NonNull TextView warningTextPortTiltingPositiveBeam,
      @NonNull TextView warningTextTechnologyLabel) {
    // Stores the references exactly as passed: nothing is copied, configured or checked again
    // here.
    this.rootScrollView = rootScrollView;
    this.checkBox = checkBox;
    this.checkBoxBeamWidth = checkBoxBeamWidth;
    this.chipGroup = chipGroup;
    this.groupFrequencyMax = groupFrequencyMax;
    this.groupFrequencyMin = groupFrequencyMin;
    this.groupLabel = groupLabel;
    this.portBand = portBand;
    this.portBeamWidth = portBeamWidth;
    this.portBeamWidthNegative = portBeamWidthNegative;
    this.portBeamWidthPolarization = portBeamWidthPolarization;
    this.portBeamWidthPolarizationNegative = portBeamWidthPolarizationNegative;
    this.portTechnology = portTechnology;
    this.portTilting = portTilting;
    this.portTiltingNegativeBeam = portTiltingNegativeBeam;
    this.portTiltingPositiveBeam = portTiltingPositiveBeam;
    this.helpButtonBeamWidth = helpButtonBeamWidth;
    this.helpButtonBeamWidthNegative = helpButtonBeamWidthNegative;
    this.portBeamWidthContainer = portBeamWidthContainer;
    this.portBeamWidthNegativeContainer = portBeamWidthNegativeContainer;
    this.portGroupBandContainer = portGroupBandContainer;
    this.portGroupBandText = portGroupBandText;
    this.portGroupFrequencyContainer = portGroupFrequencyContainer;
    this.portGroupLabelContainer = portGroupLabelContainer;
    this.portGroupTechnologyContainer = portGroupTechnologyContainer;
    this.portGroupTechnologyText = portGroupTechnologyText;
    this.portTiltingContainer = portTiltingContainer;
    this.portTiltingNegativeBeamContainer = portTiltingNegativeBeamContainer;
    this.portTiltingPositiveBeamContainer = portTiltingPositiveBeamContainer;
    this.textViewBeamWidth = textViewBeamWidth;
    this.textViewBeamWidthNegative = textViewBeamWidthNegative;
    this.textViewETilting = textViewETilting;
    this.textViewETiltingNegativeBeam = textViewETiltingNegativeBeam;
    this.textViewETiltingPositiveBeam = textViewETiltingPositiveBeam;
    this.warningTextBandLabel = warningTextBandLabel;
    this.warningTextPortBeamWidth = warningTextPortBeamWidth;
    this.warningTextPortBeamWidthNegative = warningTextPortBeamWidthNegative;
    this.warningTextPortFrequencyMax = warningTextPortFrequencyMax;
    this.warningTextPortFrequencyMin = warningTextPortFrequencyMin;
    this.warningTextPortLabel = warningTextPortLabel;
    this.warningTextPortTilting = warningTextPortTilting;
    this.warningTextPortTiltingNegativeBeam = warningTextPortTiltingNegativeBeam;
    this.warningTextPortTiltingPositiveBeam = warningTextPortTiltingPositiveBeam;
    this.warningTextTechnologyLabel = warningTextTechnologyLabel;
  }

  /**
   * Returns the same NestedScrollView that was given to bind, on every call. This is the view to
   * hand to a dialog or a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated detached and without LayoutParams
   * derived from any container.
   */
  @NonNull
  public static AddPortGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AddPortGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way inflate returns the layout's own root rather
    // than parent, which is the view bind needs to cast. parent is still passed so that
    // LayoutInflater can build the root's LayoutParams from it.
    View root = inflater.inflate(LayoutIds.dialog_add_port_group, parent, false);
    // Attaching here, after inflation, gives the same end result as attachToRoot=true while
    // keeping the return value above pointing at the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated dialog_add_port_group tree, not only one made by inflate. Each
   * ID is searched for below rootView; the first that is absent ends the search, and no later
   * lookup is attempted.
   */
  @NonNull
  public static AddPortGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message then names.
    int id;
    // A break from anywhere inside jumps straight to the code after the block that builds the
    // error. The success path leaves only through the return at the end of the block.
    missingId: {
      // The lookups run in this order, and the first missing ID is the one reported. Example: if
      // only chip_group is absent, the two check box lookups succeed, id holds ViewIds.chip_group
      // at the break, and the exception names that resource.
      id = ViewIds.check_box_flag;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.check_box_flag_beam_width;
      CheckBox checkBoxBeamWidth = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBeamWidth == null) {
        break missingId;
      }

      id = ViewIds.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.edit_text_group_frequency_max;
      EditText groupFrequencyMax = ViewBindings.findChildViewById(rootView, id);
      if (groupFrequencyMax == null) {
        break missingId;
      }

      id = ViewIds.edit_text_group_frequency_min;
      EditText groupFrequencyMin = ViewBindings.findChildViewById(rootView, id);
      if (groupFrequencyMin == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment's cast to AutoCompleteTextView happens
      // here. A view of another class under this ID throws ClassCastException instead of returning
      // null.
      id = ViewIds.edit_text_group_label;
      AutoCompleteTextView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = ViewIds.edit_text_port_band;
      AutoCompleteTextView portBand = ViewBindings.findChildViewById(rootView, id);
      if (portBand == null) {
        break missingId;
      }

      id = ViewIds.edit_text_port_beam_width;
      EditText portBeamWidth = ViewBindings.findChildViewById(rootView, id);
      if (portBeamWidth == null) {
        break missingId;
      }

      id = ViewIds.edit_text_port_beam_width_negative;
      EditText portBeamWidthNegative = ViewBindings.findChildViewById(rootView, id);
      if (portBeamWidthNegative == null) {
        break missingId;
      }

      id = ViewIds.edit_text_port_beam_width_polarization;
      AutoCompleteTextView portBeamWidthPolarization = ViewBindings.findChildViewById(rootView, id);
      if (portBeamWidthPolarization == null) {
        break missingId;
      }

      id = ViewIds.edit_text_port_beam_width_polarization_negative;
      AutoCompleteTextView portBeamWidthPolarizationNegative = ViewBindings.findChildViewById(rootView, id);
      if (portBeamWidthPolarizationNegative == null) {
        break missingId;
      }

      id = ViewIds.edit_text_port_technology;
      AutoCompleteTextView portTechnology = ViewBindings.findChildViewById(rootView, id);
      if (portTechnology == null) {
        break missingId;
      }

      id = ViewIds.edit_text_port_tilting;
      EditText portTilting = ViewBindings.findChildViewById(rootView, id);
      if (portTilting == null) {
        break missingId;
      }

      id = ViewIds.edit_text_port_tilting_negative_beam;
      EditText portTiltingNegativeBeam = ViewBindings.findChildViewById(rootView, id);
      if (portTiltingNegativeBeam == null) {
        break missingId;
      }

      id = ViewIds.edit_text_port_tilting_positive_beam;
      EditText portTiltingPositiveBeam = ViewBindings.findChildViewById(rootView, id);
      if (portTiltingPositiveBeam == null) {
        break missingId;
      }

      // The first lookup of the LinearLayout group. From here to
      // port_tilting_positive_beam_container, each ID must resolve to a LinearLayout or TextView
      // as declared.
      id = ViewIds.help_button_beam_width;
      LinearLayout helpButtonBeamWidth = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonBeamWidth == null) {
        break missingId;
      }

      id = ViewIds.help_button_beam_width_negative;
      LinearLayout helpButtonBeamWidthNegative = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonBeamWidthNegative == null) {
        break missingId;
      }

      id = ViewIds.port_beam_width_container;
      LinearLayout portBeamWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (portBeamWidthContainer == null) {
        break missingId;
      }

      id = ViewIds.port_beam_width_negative_container;
      LinearLayout portBeamWidthNegativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (portBeamWidthNegativeContainer == null) {
        break missingId;
      }

      id = ViewIds.port_group_band_container;
      LinearLayout portGroupBandContainer = ViewBindings.findChildViewById(rootView, id);
      if (portGroupBandContainer == null) {
        break missingId;
      }

      id = ViewIds.port_group_band_text;
      TextView portGroupBandText = ViewBindings.findChildViewById(rootView, id);
      if (portGroupBandText == null) {
        break missingId;
      }

      id = ViewIds.port_group_frequency_container;
      LinearLayout portGroupFrequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (portGroupFrequencyContainer == null) {
        break missingId;
      }

      id = ViewIds.port_group_label_container;
      LinearLayout portGroupLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (portGroupLabelContainer == null) {
        break missingId;
      }

      id = ViewIds.port_group_technology_container;
      LinearLayout portGroupTechnologyContainer = ViewBindings.findChildViewById(rootView, id);
      if (portGroupTechnologyContainer == null) {
        break missingId;
      }

      id = ViewIds.port_group_technology_text;
      TextView portGroupTechnologyText = ViewBindings.findChildViewById(rootView, id);
      if (portGroupTechnologyText == null) {
        break missingId;
      }

      id = ViewIds.port_tilting_container;
      LinearLayout portTiltingContainer = ViewBindings.findChildViewById(rootView, id);
      if (portTiltingContainer == null) {
        break missingId;
      }

      id = ViewIds.port_tilting_negative_beam_container;
      LinearLayout portTiltingNegativeBeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (portTiltingNegativeBeamContainer == null) {
        break missingId;
      }

      id = ViewIds.port_tilting_positive_beam_container;
      LinearLayout portTiltingPositiveBeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (portTiltingPositiveBeamContainer == null) {
        break missingId;
      }

      id = ViewIds.text_view_beam_width;
      TextView textViewBeamWidth = ViewBindings.findChildViewById(rootView, id);
      if (textViewBeamWidth == null) {
        break missingId;
      }

      id = ViewIds.text_view_beam_width_negative;
      TextView textViewBeamWidthNegative = ViewBindings.findChildViewById(rootView, id);
      if (textViewBeamWidthNegative == null) {
        break missingId;
      }

      id = ViewIds.text_view_e_tilting;
      TextView textViewETilting = ViewBindings.findChildViewById(rootView, id);
      if (textViewETilting == null) {
        break missingId;
      }

      id = ViewIds.text_view_e_tilting_negative_beam;
      TextView textViewETiltingNegativeBeam = ViewBindings.findChildViewById(rootView, id);
      if (textViewETiltingNegativeBeam == null) {
        break missingId;
      }

      id = ViewIds.text_view_e_tilting_positive_beam;
      TextView textViewETiltingPositiveBeam = ViewBindings.findChildViewById(rootView, id);
      if (textViewETiltingPositiveBeam == null) {
        break missingId;
      }

      // The ten warning-text lookups run last. A layout missing any of them fails only after every
      // earlier view has been found. Example: without warning_text_port_label, 38 lookups succeed
      // first and the break happens at the 39th.
      id = ViewIds.warning_text_band_label;
      TextView warningTextBandLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningTextBandLabel == null) {
        break missingId;
      }

      id = ViewIds.warning_text_port_beam_width;
      TextView warningTextPortBeamWidth = ViewBindings.findChildViewById(rootView, id);
      if (warningTextPortBeamWidth == null) {
        break missingId;
      }

      id = ViewIds.warning_text_port_beam_width_negative;
      TextView warningTextPortBeamWidthNegative = ViewBindings.findChildViewById(rootView, id);
      if (warningTextPortBeamWidthNegative == null) {
        break missingId;
      }

      id = ViewIds.warning_text_port_frequency_max;
      TextView warningTextPortFrequencyMax = ViewBindings.findChildViewById(rootView, id);
      if (warningTextPortFrequencyMax == null) {
        break missingId;
      }

      id = ViewIds.warning_text_port_frequency_min;
      TextView warningTextPortFrequencyMin = ViewBindings.findChildViewById(rootView, id);
      if (warningTextPortFrequencyMin == null) {
        break missingId;
      }

      id = ViewIds.warning_text_port_label;
      TextView warningTextPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningTextPortLabel == null) {
        break missingId;
      }

      id = ViewIds.warning_text_port_tilting;
      TextView warningTextPortTilting = ViewBindings.findChildViewById(rootView, id);
      if (warningTextPortTilting == null) {
        break missingId;
      }

      id = ViewIds.warning_text_port_tilting_negative_beam;
      TextView warningTextPortTiltingNegativeBeam = ViewBindings.findChildViewById(rootView, id);
      if (warningTextPortTiltingNegativeBeam == null) {
        break missingId;
      }

      id = ViewIds.warning_text_port_tilting_positive_beam;
      TextView warningTextPortTiltingPositiveBeam = ViewBindings.findChildViewById(rootView, id);
      if (warningTextPortTiltingPositiveBeam == null) {
        break missingId;
      }

      // The last required lookup. Passing this check is what allows the constructor call below.
      id = ViewIds.warning_text_technology_label;
      TextView warningTextTechnologyLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningTextTechnologyLabel == null) {
        break missingId;
      }

      // Only reached when all 43 references are non-null. The cast assumes the layout's top
      // element is a NestedScrollView; another root class throws ClassCastException here.
      return new AddPortGroupBinding((NestedScrollView) rootView, checkBox, checkBoxBeamWidth,
          chipGroup, groupFrequencyMax, groupFrequencyMin, groupLabel, portBand, portBeamWidth,
          portBeamWidthNegative, portBeamWidthPolarization, portBeamWidthPolarizationNegative,
          portTechnology, portTilting, portTiltingNegativeBeam, portTiltingPositiveBeam,
          helpButtonBeamWidth, helpButtonBeamWidthNegative, portBeamWidthContainer,
          portBeamWidthNegativeContainer, portGroupBandContainer, portGroupBandText,
          portGroupFrequencyContainer, portGroupLabelContainer, portGroupTechnologyContainer,
          portGroupTechnologyText, portTiltingContainer, portTiltingNegativeBeamContainer,
          portTiltingPositiveBeamContainer, textViewBeamWidth, textViewBeamWidthNegative,
          textViewETilting, textViewETiltingNegativeBeam, textViewETiltingPositiveBeam,
          warningTextBandLabel, warningTextPortBeamWidth, warningTextPortBeamWidthNegative,
          warningTextPortFrequencyMax, warningTextPortFrequencyMin, warningTextPortLabel,
          warningTextPortTilting, warningTextPortTiltingNegativeBeam,
          warningTextPortTiltingPositiveBeam, warningTextTechnologyLabel);
    }
    // Turns the numeric ID into its full resource name (package:type/entry form) so the message
    // says which view is missing. This call throws Resources.NotFoundException if the ID itself is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException, so a layout that has drifted out of sync with this
    // class is caught at bind time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
