/*
 * Binds the my_task_selection_list_layout layout, a ConstraintLayout root with one RecyclerView.
 * inflate builds the tree and passes it to bind. bind looks up the recycler_view child and wraps
 * it with the root. If the child is absent, bind throws a NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTaskSelectionListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding holds, found under recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private MyTaskSelectionListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskSelectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ConstraintLayout root. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.my_task_selection_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskSelectionListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // There is one lookup, so a break means recycler_view is absent.
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MyTaskSelectionListLayoutBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Reached only when the lookup returned null. The message gives the full resource name of
    // recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
