/*
 * Gives typed access to the label and value text views of the boxed general detail layout, whose
 * root is a ConstraintLayout. inflate builds LayoutIds.item_general_detail_boxed and hands the
 * root to bind. bind takes the root as containerLayout and looks up two children by ID before
 * building the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GeneralDetailBoxedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private GeneralDetailBoxedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralDetailBoxedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root instead of the parent.
    View root = inflater.inflate(LayoutIds.item_general_detail_boxed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralDetailBoxedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done first and by cast, because findChildViewById never matches rootView itself. A root of
      // the wrong type therefore fails here with ClassCastException before any ID is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewIds.label;
      TextView label = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView value = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new GeneralDetailBoxedBinding((ConstraintLayout) rootView, containerLayout, label,
          value);
    }
    // For example, if value is missing but label is present, id holds ViewIds.value when control
    // leaves the block, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
