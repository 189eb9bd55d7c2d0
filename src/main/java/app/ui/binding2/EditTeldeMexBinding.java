/*
 * Binds the four required views of the fragment_edit_asset_note layout, whose root is a
 * ConstraintLayout, to typed fields. inflate builds the tree and passes its root to bind. bind
 * looks up each view by ID in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class EditTeldeMexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout layoutFeedback;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warningText;

  private EditTeldeMexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout layoutFeedback, @NonNull TextInputEditText noteInput,
      @NonNull TextView title, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.layoutFeedback = layoutFeedback;
    this.noteInput = noteInput;
    this.title = title;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so the caller must add the root
   * to a container itself.
   */
  @NonNull
  public static EditTeldeMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTeldeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root and not parent, which bind needs.
    // Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_edit_asset_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTeldeMexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.input_layout_feedback;
      TextInputLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      // noteInput is the edit field read from ID note, and warningText below is read from
      // warning_text_serial_number.
      id = ViewIds.note;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.warning_text_serial_number;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView must be a ConstraintLayout or the
      // cast throws.
      return new EditTeldeMexBinding((ConstraintLayout) rootView, layoutFeedback, noteInput,
          title, warningText);
    }
    // id still holds the ID of the failed lookup, for example ViewIds.title if only that view is
    // absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
