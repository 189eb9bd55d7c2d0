/*
 * Holds a note-editing dialog's root LinearLayout plus its input container, text field and label.
 * Both inflate overloads lead to bind, which resolves the three children in order. The first
 * missing child stops the lookups and is named in a NullPointerException; otherwise a fully
 * populated binding is returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWhNoteEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by ID below the root; it is not the same reference as rootView.
   */
  public final LinearLayout inputPhotoNoteContainer;

  public final EditText photoNoteInput;

  public final TextView photoNoteLabel;

  private DialogWhNoteEditBinding(LinearLayout rootView,
      LinearLayout inputPhotoNoteContainer, EditText photoNoteInput,
      TextView photoNoteLabel) {
    this.rootView = rootView;
    this.inputPhotoNoteContainer = inputPhotoNoteContainer;
    this.photoNoteInput = photoNoteInput;
    this.photoNoteLabel = photoNoteLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWhNoteEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, so a null
   * parent is fine unless attaching is requested.
   */
  public static DialogWhNoteEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_wh_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWhNoteEditBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block with id set to the lookup that failed; the return inside the block
    // is the only success exit.
    missingId: {
      id = ViewIds.container_input_photo_note;
      LinearLayout inputPhotoNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputPhotoNoteContainer == null) {
        break missingId;
      }

      id = ViewIds.text_photo_note_input;
      EditText photoNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (photoNoteInput == null) {
        break missingId;
      }

      id = ViewIds.text_photo_note_label;
      TextView photoNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoNoteLabel == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type; a root of any other class throws
      // ClassCastException.
      return new DialogWhNoteEditBinding((LinearLayout) rootView, inputPhotoNoteContainer,
          photoNoteInput, photoNoteLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
