/*
 * Binds a nested list detail row. inflate creates the root, and bind resolves three children by
 * id, throwing with the first missing id's name instead of returning a partial binding. The root
 * is expected to be a ConstraintLayout and is cast only after all children are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class NestedListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detail1;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * detail1 comes from the detail_1 id. label and value are both TextViews, so their order here
   * and in the call in bind must agree or the two are swapped without a compile error.
   */
  private NestedListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detail1, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.detail1 = detail1;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row itself; when attachToParent
    // is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(LayoutIds.item_general_nested_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedListDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.detail_1;
      LinearLayout detail1 = ViewBindings.findChildViewById(rootView, id);
      if (detail1 == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new NestedListDetailBinding((ConstraintLayout) rootView, detail1, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
