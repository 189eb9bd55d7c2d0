/*
 * Binds a layout whose ConstraintLayout root holds one required TextView. The root is exposed
 * twice, through getRoot() and as containerLayout, and both refer to the same object. inflate
 * creates the tree and delegates to bind, which resolves the label or throws a
 * NullPointerException with the missing id's resource name.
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

/**
 * ViewBinding for {@code item_common_selection}.
 */
public final class CommonSelectionBinding2 implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView textLabel;

  private CommonSelectionBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_common_selection, parent, false);
    // parent is only read for layout params in the inflate call above. It must be non-null
    // whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectionBinding2 bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the missing-view check is reached.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // id is set before the lookup, so a missing label makes the exception message report
      // text_label's resource name.
      id = ViewIds.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new CommonSelectionBinding2((ConstraintLayout) rootView, containerLayout, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
