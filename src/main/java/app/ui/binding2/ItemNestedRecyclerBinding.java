/*
 * Binds a nested list item whose LinearLayout root holds a label TextView and a RecyclerView.
 * inflate builds it from LayoutIds.item_nested_recycler and hands the root to bind. bind requires
 * both children and otherwise throws with the missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNestedRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recycler;

  private ItemNestedRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.label = label;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, so bind receives the item root; attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ItemNestedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_nested_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNestedRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // label is checked first, so if both children are absent the error names ViewIds.label.
    missingId: {
      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemNestedRecyclerBinding((LinearLayout) rootView, label, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
