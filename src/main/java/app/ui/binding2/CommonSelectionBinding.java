/*
 * Wraps the inflated common selection layout, whose root is a ConstraintLayout, and exposes its
 * one required RecyclerView as a field. inflate builds the view tree and hands it to bind. bind
 * looks the recycler up under the root and throws a NullPointerException naming the resource id if
 * it is absent, so a returned binding never holds a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CommonSelectionBinding implements ViewBinding {
  private final @NonNull ConstraintLayout root;

  public final @NonNull RecyclerView selectionRecycler;

  private CommonSelectionBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView selectionRecycler) {
    this.root = root;
    this.selectionRecycler = selectionRecycler;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @NonNull CommonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_common_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull CommonSelectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.selection_recycler;
      RecyclerView selectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectionRecycler == null) {
        break missingId;
      }

      return new CommonSelectionBinding((ConstraintLayout) rootView, selectionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
