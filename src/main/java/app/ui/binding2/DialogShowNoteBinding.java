/*
 * Binds the show-note dialog layout, a ConstraintLayout root, to nine typed children. They are a
 * dialog title, a history container, a feedback text field with its TextInputLayout and label, and
 * an auto-complete field with its TextInputLayout, label and a constraint Group. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves the nine ids in a fixed
 * order and throws, naming the first missing id, if any is absent; otherwise it hands every view
 * to the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.ViewIds;

public final class DialogShowNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id like the others; its
   * visibility is applied by the layout to the views it references.
   */
  @NonNull
  public final Group groupSpinner;

  @NonNull
  public final LinearLayout historyContainer;

  /**
   * The text field itself; inputLayoutFeedback is the wrapping TextInputLayout, and the two are
   * separate lookups, so either can be missing on its own.
   */
  @NonNull
  public final TextInputEditText inputFeedback;

  @NonNull
  public final TextInputLayout inputLayoutFeedback;

  @NonNull
  public final TextView inputTitle;

  /**
   * Typed as MaterialAutoCompleteTextView, so the current choice is read and set through
   * text-field methods.
   */
  @NonNull
  public final MaterialAutoCompleteTextView spinner;

  /**
   * Shares the TextInputLayout type with inputLayoutFeedback, so their order in the constructor
   * call has to match the parameters.
   */
  @NonNull
  public final TextInputLayout spinnerContainer;

  @NonNull
  public final TextView spinnerTitle;

  private DialogShowNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogTitle,
      @NonNull Group groupSpinner, @NonNull LinearLayout historyContainer,
      @NonNull TextInputEditText inputFeedback, @NonNull TextInputLayout inputLayoutFeedback,
      @NonNull TextView inputTitle, @NonNull MaterialAutoCompleteTextView spinner,
      @NonNull TextInputLayout spinnerContainer, @NonNull TextView spinnerTitle) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.groupSpinner = groupSpinner;
    this.historyContainer = historyContainer;
    this.inputFeedback = inputFeedback;
    this.inputLayoutFeedback = inputLayoutFeedback;
    this.inputTitle = inputTitle;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.spinnerTitle = spinnerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller decides where it is placed and its layout
    // parameters come from there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the branch below so inflate returns the dialog root, not parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.dialog_show_note, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowNoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run from dialog_title to spinner_title; the first null ends the block, so later ids
    // are never searched once one is missing.
    missingId: {
      id = ViewIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.group_spinner;
      Group groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }

      id = ViewIds.history_container;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = ViewIds.input_feedback;
      TextInputEditText inputFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inputFeedback == null) {
        break missingId;
      }

      id = ViewIds.input_layout_feedback;
      TextInputLayout inputLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFeedback == null) {
        break missingId;
      }

      id = ViewIds.input_title;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = ViewIds.spinner;
      MaterialAutoCompleteTextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewIds.spinner_container;
      TextInputLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = ViewIds.spinner_title;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      // Fields with shared types, the four TextViews and the two TextInputLayouts, rely on this
      // argument order matching the constructor's parameter order.
      return new DialogShowNoteBinding((ConstraintLayout) rootView, dialogTitle, groupSpinner,
          historyContainer, inputFeedback, inputLayoutFeedback, inputTitle, spinner,
          spinnerContainer, spinnerTitle);
    }
    // If group_spinner alone is absent, dialog_title was found first, id holds
    // ViewIds.group_spinner, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
