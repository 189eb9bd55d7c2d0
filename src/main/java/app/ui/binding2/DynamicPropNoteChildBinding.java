/*
 * Exposes the two TextViews of the note child item under a LinearLayout root. inflate creates the
 * view tree and optionally attaches it, then bind looks up both children in order and throws if
 * either is missing. The result gives callers direct field access instead of repeated lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DynamicPropNoteChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtColorNote;

  @NonNull
  public final TextView txtNote;

  private DynamicPropNoteChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtColorNote, @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.txtColorNote = txtColorNote;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPropNoteChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dynamic_prop_note_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPropNoteChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. Because id is overwritten before each
    // search, the error message names the first absent view: for example txt_note, when
    // txt_color_note was found but txt_note was not.
    missingId: {
      id = ViewIds.txt_color_note;
      TextView txtColorNote = ViewBindings.findChildViewById(rootView, id);
      if (txtColorNote == null) {
        break missingId;
      }

      id = ViewIds.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children are found, so a missing view is
      // reported before a wrong root type.
      return new DynamicPropNoteChildBinding((LinearLayout) rootView, txtColorNote, txtNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
