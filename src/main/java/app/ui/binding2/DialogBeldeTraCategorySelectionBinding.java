/*
 * Binds a category-selection dialog layout, LayoutIds.dialog_force_movement_category_selection,
 * with a ConstraintLayout root. The root holds title and message texts, cancel and next texts, an
 * auto-complete field inside a TextInputLayout, and a progress bar. inflate inflates that resource
 * and passes the root to bind. bind looks up seven ids in order and returns a binding only when
 * all are present; otherwise it throws with the first missing id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.ViewIds;

public final class DialogBeldeTraCategorySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as AppCompatAutoCompleteTextView, so the methods available on it are those of an
   * auto-complete text field.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView categorySpinner;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView next;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView title;

  private DialogBeldeTraCategorySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull AppCompatAutoCompleteTextView categorySpinner,
      @NonNull TextView message, @NonNull TextView next, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.categorySpinner = categorySpinner;
    this.message = message;
    this.next = next;
    this.progressBar = progressBar;
    this.textInputLayout = textInputLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists, so callers without a parent pass null and false.
   */
  @NonNull
  public static DialogBeldeTraCategorySelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters; attachment happens in the branch below so the
    // return value stays the dialog's root.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.dialog_force_movement_category_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeldeTraCategorySelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves the block at once, so ids after the first missing one are never searched.
    missingId: {
      id = ViewIds.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ViewIds.category_spinner;
      AppCompatAutoCompleteTextView categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // title is looked up last, so if it and an earlier view are both missing, the earlier one is
      // reported.
      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // cancel, message, next and title are all TextViews, so any reordering among them would
      // compile while binding the wrong views.
      return new DialogBeldeTraCategorySelectionBinding((ConstraintLayout) rootView, cancel,
          categorySpinner, message, next, progressBar, textInputLayout, title);
    }
    // id is the last value assigned before the break; if only next is absent, cancel,
    // category_spinner and message were found first and the message names next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
