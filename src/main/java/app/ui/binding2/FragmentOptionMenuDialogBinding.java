/*
 * Binds an option menu dialog layout: a ConstraintLayout root with a label TextView, a
 * RecyclerView and a second TextView. inflate produces the root, and bind resolves all three
 * children in order, throwing at the first that is absent. Instances therefore always carry
 * non-null fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentOptionMenuDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Bound from the id spelled option_menu_recyler.
   */
  @NonNull
  public final RecyclerView optionMenuRecycler;

  /**
   * Bound from the id textView15, so a layout search for this field must use that id.
   */
  @NonNull
  public final TextView optionMenuText;

  private FragmentOptionMenuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label, @NonNull RecyclerView optionMenuRecycler,
      @NonNull TextView optionMenuText) {
    this.rootView = rootView;
    this.label = label;
    this.optionMenuRecycler = optionMenuRecycler;
    this.optionMenuText = optionMenuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching; the three-argument form supplies parent-derived layout
    // params when given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_option_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionMenuDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.option_menu_recyler;
      RecyclerView optionMenuRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionMenuRecycler == null) {
        break missingId;
      }

      id = ViewIds.textView15;
      TextView optionMenuText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionMenuText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentOptionMenuDialogBinding((ConstraintLayout) rootView, label,
          optionMenuRecycler, optionMenuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
