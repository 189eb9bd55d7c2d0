/*
 * Holds typed references to the views of the dialog_edit_review_item layout, whose top view is a
 * NestedScrollView. The inflate methods build the view tree and hand its root to bind. bind looks
 * up all twenty-nine required children and throws a NullPointerException naming the first one not
 * found; only when every lookup succeeds does it call the private constructor. The fields form
 * four matching groups, for installation position, owner, part and serial number, each with a
 * checkbox, a label, a warning text, an entry field and a Before field, plus containers and four
 * RelativeLayouts.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Instances come only from bind through the private constructor, and every view field is final and
 * set once.
 */
public final class DialogEditReviewItemBinding implements ViewBinding {
  /**
   * The layout's top view, a NestedScrollView, filled by the cast at the end of bind and exposed
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Three of the four groups have a container field here, for installation position, part and
   * serial number; none is named for owner.
   */
  @NonNull
  public final LinearLayout editInstallationPositionContainer;

  @NonNull
  public final LinearLayout editPartContainer;

  @NonNull
  public final LinearLayout editSerialNumberContainer;

  /**
   * Three of the four entry fields are AutoCompleteTextView, which can show a suggestion dropdown;
   * the serial number entry is a plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView editTextInstallationPosition;

  /**
   * Each Before field is a plain EditText that pairs with the entry field of the same group,
   * giving two text fields per group.
   */
  @NonNull
  public final EditText editTextInstallationPositionBefore;

  @NonNull
  public final AutoCompleteTextView editTextOwner;

  @NonNull
  public final EditText editTextOwnerBefore;

  @NonNull
  public final AutoCompleteTextView editTextPart;

  @NonNull
  public final EditText editTextPartBefore;

  @NonNull
  public final EditText editTextSerialNumber;

  @NonNull
  public final EditText editTextSerialNumberBefore;

  /**
   * Each group has its checkbox and its label as two separate views, so the label's text is not
   * the checkbox's own text.
   */
  @NonNull
  public final CheckBox installationPositionEditCheckbox;

  @NonNull
  public final TextView installationPositionEditLabel;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final CheckBox ownerEditCheckbox;

  @NonNull
  public final TextView ownerEditLabel;

  @NonNull
  public final LinearLayout ownerPartContainer;

  @NonNull
  public final CheckBox partEditCheckbox;

  @NonNull
  public final TextView partEditLabel;

  /**
   * All four RelativeLayouts are required like every other field, so removing one or changing its
   * ID in the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final CheckBox serialNumberEditCheckbox;

  @NonNull
  public final TextView serialNumberEditLabel;

  /**
   * One warning TextView per group, again covering installation position, owner, part and serial
   * number.
   */
  @NonNull
  public final TextView warningTextInstallationPosition;

  @NonNull
  public final TextView warningTextOwner;

  @NonNull
  public final TextView warningTextPart;

  @NonNull
  public final TextView warningTextSerialNumber;

  /**
   * Takes the twenty-nine views in the same order as the fields are declared and stores them
   * without checks; bind is what guarantees none is null.
   */
  private DialogEditReviewItemBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout editInstallationPositionContainer,
      @NonNull LinearLayout editPartContainer,
      @NonNull LinearLayout editSerialNumberContainer,
      @NonNull AutoCompleteTextView editTextInstallationPosition,
      @NonNull EditText editTextInstallationPositionBefore,
      @NonNull AutoCompleteTextView editTextOwner, @NonNull EditText editTextOwnerBefore,
      @NonNull AutoCompleteTextView editTextPart, @NonNull EditText editTextPartBefore,
      @NonNull EditText editTextSerialNumber, @NonNull EditText editTextSerialNumberBefore,
      @NonNull CheckBox installationPositionEditCheckbox,
      @NonNull TextView installationPositionEditLabel, @NonNull LinearLayout mainContainer,
      @NonNull CheckBox ownerEditCheckbox, @NonNull TextView ownerEditLabel,
      @NonNull LinearLayout ownerPartContainer, @NonNull CheckBox partEditCheckbox,
      @NonNull TextView partEditLabel, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
      @NonNull RelativeLayout relativeLayout7, @NonNull CheckBox serialNumberEditCheckbox,
      @NonNull TextView serialNumberEditLabel,
      @NonNull TextView warningTextInstallationPosition, @NonNull TextView warningTextOwner,
      @NonNull TextView warningTextPart, @NonNull TextView warningTextSerialNumber) {
    this.rootView = rootView;
    this.editInstallationPositionContainer = editInstallationPositionContainer;
    this.editPartContainer = editPartContainer;
    this.editSerialNumberContainer = editSerialNumberContainer;
    this.editTextInstallationPosition = editTextInstallationPosition;
    this.editTextInstallationPositionBefore = editTextInstallationPositionBefore;
    this.editTextOwner = editTextOwner;
    this.editTextOwnerBefore = editTextOwnerBefore;
    this.editTextPart = editTextPart;
    this.editTextPartBefore = editTextPartBefore;
    this.editTextSerialNumber = editTextSerialNumber;
    this.editTextSerialNumberBefore = editTextSerialNumberBefore;
    this.installationPositionEditCheckbox = installationPositionEditCheckbox;
    this.installationPositionEditLabel = installationPositionEditLabel;
    this.mainContainer = mainContainer;
    this.ownerEditCheckbox = ownerEditCheckbox;
    this.ownerEditLabel = ownerEditLabel;
    this.ownerPartContainer = ownerPartContainer;
    this.partEditCheckbox = partEditCheckbox;
    this.partEditLabel = partEditLabel;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.serialNumberEditCheckbox = serialNumberEditCheckbox;
    this.serialNumberEditLabel = serialNumberEditLabel;
    this.warningTextInstallationPosition = warningTextInstallationPosition;
    this.warningTextOwner = warningTextOwner;
    this.warningTextPart = warningTextPart;
    this.warningTextSerialNumber = warningTextSerialNumber;
  }

  /**
   * Returns the concrete NestedScrollView, so callers need no cast for scroll calls on the root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static DialogEditReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogEditReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind needs for its search and its final cast; the parent still lets the root's layout
    // attributes be resolved.
    View root = inflater.inflate(LayoutIds.dialog_edit_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws even though the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; it must be a NestedScrollView holding every one of
   * the twenty-nine IDs, or the call throws.
   */
  @NonNull
  public static DialogEditReviewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this labelled block with id still holding the ID not found; the
    // lookups follow field order, so with several absent only the first in that order is named.
    missingId: {
      id = ViewIds.edit_installation_position_container;
      // Assigning to a typed local checks the class, so a view with this ID but of another class
      // throws ClassCastException instead of the missing-view error.
      LinearLayout editInstallationPositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (editInstallationPositionContainer == null) {
        break missingId;
      }

      id = ViewIds.edit_part_container;
      LinearLayout editPartContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPartContainer == null) {
        break missingId;
      }

      id = ViewIds.edit_serial_number_container;
      LinearLayout editSerialNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (editSerialNumberContainer == null) {
        break missingId;
      }

      id = ViewIds.edit_text_installation_position;
      // This ID must resolve to an AutoCompleteTextView or a subclass; a plain EditText carrying
      // it would fail the cast here.
      AutoCompleteTextView editTextInstallationPosition = ViewBindings.findChildViewById(rootView, id);
      if (editTextInstallationPosition == null) {
        break missingId;
      }

      id = ViewIds.edit_text_installation_position_before;
      EditText editTextInstallationPositionBefore = ViewBindings.findChildViewById(rootView, id);
      if (editTextInstallationPositionBefore == null) {
        break missingId;
      }

      id = ViewIds.edit_text_owner;
      AutoCompleteTextView editTextOwner = ViewBindings.findChildViewById(rootView, id);
      if (editTextOwner == null) {
        break missingId;
      }

      id = ViewIds.edit_text_owner_before;
      EditText editTextOwnerBefore = ViewBindings.findChildViewById(rootView, id);
      if (editTextOwnerBefore == null) {
        break missingId;
      }

      id = ViewIds.edit_text_part;
      AutoCompleteTextView editTextPart = ViewBindings.findChildViewById(rootView, id);
      if (editTextPart == null) {
        break missingId;
      }

      id = ViewIds.edit_text_part_before;
      EditText editTextPartBefore = ViewBindings.findChildViewById(rootView, id);
      if (editTextPartBefore == null) {
        break missingId;
      }

      id = ViewIds.edit_text_serial_number;
      // Unlike the other three entry fields, this one only needs to be an EditText, so an
      // AutoCompleteTextView with this ID is accepted too.
      EditText editTextSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextSerialNumber == null) {
        break missingId;
      }

      id = ViewIds.edit_text_serial_number_before;
      EditText editTextSerialNumberBefore = ViewBindings.findChildViewById(rootView, id);
      if (editTextSerialNumberBefore == null) {
        break missingId;
      }

      id = ViewIds.installation_position_edit_checkbox;
      CheckBox installationPositionEditCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (installationPositionEditCheckbox == null) {
        break missingId;
      }

      id = ViewIds.installation_position_edit_label;
      TextView installationPositionEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (installationPositionEditLabel == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.owner_edit_checkbox;
      CheckBox ownerEditCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ownerEditCheckbox == null) {
        break missingId;
      }

      id = ViewIds.owner_edit_label;
      TextView ownerEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerEditLabel == null) {
        break missingId;
      }

      id = ViewIds.owner_part_container;
      LinearLayout ownerPartContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerPartContainer == null) {
        break missingId;
      }

      id = ViewIds.part_edit_checkbox;
      CheckBox partEditCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (partEditCheckbox == null) {
        break missingId;
      }

      id = ViewIds.part_edit_label;
      TextView partEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (partEditLabel == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = ViewIds.serial_number_edit_checkbox;
      CheckBox serialNumberEditCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberEditCheckbox == null) {
        break missingId;
      }

      id = ViewIds.serial_number_edit_label;
      TextView serialNumberEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberEditLabel == null) {
        break missingId;
      }

      id = ViewIds.warning_text_installation_position;
      TextView warningTextInstallationPosition = ViewBindings.findChildViewById(rootView, id);
      if (warningTextInstallationPosition == null) {
        break missingId;
      }

      id = ViewIds.warning_text_owner;
      TextView warningTextOwner = ViewBindings.findChildViewById(rootView, id);
      if (warningTextOwner == null) {
        break missingId;
      }

      id = ViewIds.warning_text_part;
      TextView warningTextPart = ViewBindings.findChildViewById(rootView, id);
      if (warningTextPart == null) {
        break missingId;
      }

      id = ViewIds.warning_text_serial_number;
      TextView warningTextSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (warningTextSerialNumber == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, so a root of another type is only caught after all
      // children were found, as a ClassCastException.
      return new DialogEditReviewItemBinding((NestedScrollView) rootView,
          editInstallationPositionContainer, editPartContainer, editSerialNumberContainer,
          editTextInstallationPosition, editTextInstallationPositionBefore, editTextOwner,
          editTextOwnerBefore, editTextPart, editTextPartBefore, editTextSerialNumber,
          editTextSerialNumberBefore, installationPositionEditCheckbox,
          installationPositionEditLabel, mainContainer, ownerEditCheckbox, ownerEditLabel,
          ownerPartContainer, partEditCheckbox, partEditLabel, relativeLayout4, relativeLayout5,
          relativeLayout6, relativeLayout7, serialNumberEditCheckbox, serialNumberEditLabel,
          warningTextInstallationPosition, warningTextOwner, warningTextPart,
          warningTextSerialNumber);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
