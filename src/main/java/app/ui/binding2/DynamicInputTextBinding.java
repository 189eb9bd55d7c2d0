/*
 * Binds a single input row: a RelativeLayout root with a required MaterialEditText and a required
 * unit TextView. inflate creates the tree from its layout resource and hands the root to bind.
 * bind looks up each child in a fixed order and fails with the resource name of the first absent
 * one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DynamicInputTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the given root once for each of the
   * two fields.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final MaterialEditText textInput;

  @NonNull
  public final TextView unitText;

  private DynamicInputTextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull MaterialEditText textInput, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.layout = layout;
    this.textInput = textInput;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the inflater returns the layout root, which bind needs,
    // and not the parent.
    View root = inflater.inflate(LayoutIds.layout_dynamic_input_text_no_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicInputTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      RelativeLayout layout = (RelativeLayout) rootView;

      // This is checked before the unit text, so if both views are absent the message names
      // edittext_field.
      id = ViewIds.edittext_field;
      MaterialEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = ViewIds.text_unit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The constructor call repeats the root cast, so a non-RelativeLayout root would already
      // have failed at the earlier cast into layout.
      return new DynamicInputTextBinding((RelativeLayout) rootView, layout, textInput, unitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
