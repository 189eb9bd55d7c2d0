/*
 * Binds one row of a filter checklist, whose root is a ConstraintLayout holding a CheckBox, a
 * TextView label and a separator view. inflate inflates the item layout, optionally attaches it,
 * and calls bind. bind requires all three children and throws with the resource name of the first
 * missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FilterChecklistBinding implements ViewBinding {
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView label;

  /**
   * Filled from the view with id view12, so the field name and the layout id differ.
   */
  @NonNull
  public final View separator;

  private FilterChecklistBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkbox,
      @NonNull TextView label, @NonNull View separator) {
    this.root = root;
    this.checkbox = checkbox;
    this.label = label;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching happens only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_filter_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChecklistBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A plain View with no cast: any view type carrying this id is accepted.
      id = ViewIds.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // The separator argument receives view12. The root is cast to ConstraintLayout only at this
      // point.
      return new FilterChecklistBinding((ConstraintLayout) rootView, checkbox, label, view12);
    }
    // Reached only by a break, so id is the first of checkbox, label, view12 that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
