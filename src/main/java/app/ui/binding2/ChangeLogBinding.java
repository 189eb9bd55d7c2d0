/*
 * Holds typed references to a change-log screen's list and its shimmer placeholder, resolved once
 * from an inflated layout. inflate builds the view tree and passes it to bind, and bind either
 * returns a binding whose fields are all set or throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeLogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerLayoutBinding shimmerGeneralList;

  private ChangeLogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerLayoutBinding shimmerGeneralList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmerGeneralList = shimmerGeneralList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it without attaching yet;
    // attaching is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_change_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.shimmer_general_list;
      View shimmerGeneralList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGeneralList == null) {
        break missingId;
      }
      // The shimmer child is an included layout, so it is wrapped in its own binding type, and
      // only that wrapper is kept.
      ShimmerLayoutBinding binding_shimmerGeneralList = ShimmerLayoutBinding.bind(shimmerGeneralList);

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ChangeLogBinding((CoordinatorLayout) rootView, recyclerView,
          binding_shimmerGeneralList);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if the
    // recycler is found but the shimmer is not, id is shimmer_general_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
