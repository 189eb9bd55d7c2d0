/*
 * Binds the views of a label item layout. inflate creates the root, and bind looks up four
 * children by id, then wraps them with the root in a CustomLabelBinding. A missing child aborts
 * with an exception naming its id, so a returned binding always has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CustomLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View labelIndicator;

  @NonNull
  public final View labelIndicatorMedium;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelNameMedium;

  /**
   * Parameter order differs from field order, with container last. labelIndicator and
   * labelIndicatorMedium share a type, as do the two TextViews, so swapping them here or in bind
   * would compile but mix up the views.
   */
  private CustomLabelBinding(@NonNull ConstraintLayout rootView, @NonNull View labelIndicator,
      @NonNull View labelIndicatorMedium, @NonNull TextView labelName,
      @NonNull TextView labelNameMedium, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.labelIndicator = labelIndicator;
    this.labelIndicatorMedium = labelIndicatorMedium;
    this.labelName = labelName;
    this.labelNameMedium = labelNameMedium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the new root rather than the parent; a true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.item_custom_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.label_indicator;
      View labelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (labelIndicator == null) {
        break missingId;
      }

      id = ViewIds.label_indicator_medium;
      View labelIndicatorMedium = ViewBindings.findChildViewById(rootView, id);
      if (labelIndicatorMedium == null) {
        break missingId;
      }

      id = ViewIds.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = ViewIds.label_name_medium;
      TextView labelNameMedium = ViewBindings.findChildViewById(rootView, id);
      if (labelNameMedium == null) {
        break missingId;
      }

      // container is not looked up because findChildViewById skips the root itself. It is the same
      // object as rootView, so container and getRoot return one view, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CustomLabelBinding((ConstraintLayout) rootView, labelIndicator, labelIndicatorMedium, labelName, labelNameMedium, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
