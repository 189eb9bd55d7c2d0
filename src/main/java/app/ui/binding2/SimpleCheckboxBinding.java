/*
 * Wraps a single CheckBox row. inflate builds the item layout and passes it to bind, which finds
 * the checkbox_item child and exposes the ConstraintLayout root twice, as getRoot and as
 * container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SimpleCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Same object as rootView, filled from the one root view in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  private SimpleCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_simple_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named checkbox but is found under ViewIds.checkbox_item. This is the only
      // lookup that can fail, so any NullPointerException from bind names that ID.
      id = ViewIds.checkbox_item;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast runs only after the checkbox lookup, so a missing checkbox is reported before a
      // wrong root type raises ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SimpleCheckboxBinding((ConstraintLayout) rootView, checkbox, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
