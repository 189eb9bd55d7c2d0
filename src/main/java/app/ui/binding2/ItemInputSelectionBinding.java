/*
 * Exposes the views of the item_input_selection layout as typed fields, so callers do not have to
 * look them up. inflate builds the view tree from that layout and passes its root to bind. bind
 * finds seven children by id, in a fixed order, and calls the constructor only when all of them
 * are found. Otherwise it throws a NullPointerException that names the first id it could not find.
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemInputSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox editCheckbox;

  @NonNull
  public final TextView editLabel;

  @NonNull
  public final EditText editTextBefore;

  @NonNull
  public final AutoCompleteTextView editTextSelection;

  /**
   * Filled from the view whose id is relativeLayout5, so this field's name does not match its
   * layout id.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warningText;

  private ItemInputSelectionBinding(@NonNull LinearLayout root, @NonNull CheckBox editCheckbox,
      @NonNull TextView editLabel, @NonNull EditText editTextBefore,
      @NonNull AutoCompleteTextView editTextSelection, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView title, @NonNull TextView warningText) {
    this.root = root;
    this.editCheckbox = editCheckbox;
    this.editLabel = editLabel;
    this.editTextBefore = editTextBefore;
    this.editTextSelection = editTextSelection;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.warningText = warningText;
  }

  /**
   * Returns the root as a LinearLayout, the type bind cast it to when the binding was built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInputSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to create the root's layout params
    // but does not add it. Adding it on the next line means a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(LayoutIds.item_input_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if edit_checkbox is found but edit_label is not, id equals
    // ViewIds.edit_label, and the later lookups never run.
    missingId: {
      id = ViewIds.edit_checkbox;
      CheckBox editCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (editCheckbox == null) {
        break missingId;
      }

      id = ViewIds.edit_label;
      TextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = ViewIds.edit_text_before;
      EditText editTextBefore = ViewBindings.findChildViewById(rootView, id);
      if (editTextBefore == null) {
        break missingId;
      }

      id = ViewIds.edit_text_selection;
      AutoCompleteTextView editTextSelection = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelection == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout5;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemInputSelectionBinding((LinearLayout) rootView, editCheckbox, editLabel,
          editTextBefore, editTextSelection, relativeLayout, title, warningText);
    }
    // getResourceName returns the full package:type/entry name, so the message points to the exact
    // id that must exist in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
