/*
 * Wraps a ConstraintLayout root holding a text input layout, its edit text and a text view in
 * typed fields. inflate creates the layout without attaching it unless asked, then calls bind.
 * bind fills the fields or fails with an exception naming the absent view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateValue implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView feedbackText;

  private DateValue(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateValue inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the new root detached while still taking layout parameters from parent;
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(LayoutIds.layout_bottom_sheet_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateValue bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The edit text is looked up before the layout that holds it, so when both are absent the
    // message names input_feedback, not input_layout_feedback.
    missingId: {
      id = ViewIds.input_feedback;
      // Assigning the lookup to a typed local casts it, so a view of another type under this ID
      // throws ClassCastException rather than being reported as missing.
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ViewIds.input_layout_feedback;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.input_title;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails here after every child was
      // found.
      return new DateValue((ConstraintLayout) rootView, inputEditText, inputLayout, feedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
