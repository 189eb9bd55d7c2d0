/*
 * Wraps the LinearLayout-rooted input-with-info layout and exposes its checkbox, MaterialEditText
 * and info text view. Either inflate overload inflates the layout and defers to bind. bind
 * resolves the three children by id and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class InputLabelWithInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxOption;

  @NonNull
  public final MaterialEditText edittextInput;

  @NonNull
  public final TextView textInfo;

  private InputLabelWithInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxOption, @NonNull MaterialEditText edittextInput,
      @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.checkboxOption = checkboxOption;
    this.edittextInput = edittextInput;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputLabelWithInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputLabelWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; the actual attach is the addView below, reached only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_input_label_with_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputLabelWithInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = ViewIds.checkbox_option;
      // Checked first, so a root lacking every child reports checkbox_option.
      CheckBox checkboxOption = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOption == null) {
        break missingId;
      }

      id = ViewIds.edittext_input;
      MaterialEditText edittextInput = ViewBindings.findChildViewById(rootView, id);
      if (edittextInput == null) {
        break missingId;
      }

      id = ViewIds.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // Casting to LinearLayout demands that root type; a layout with a different root throws
      // ClassCastException here.
      return new InputLabelWithInfoBinding((LinearLayout) rootView, checkboxOption, edittextInput,
          textInfo);
    }
    // Reached only through a break, with id naming the child that was null, for example
    // ViewIds.text_info when only the info text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
