/*
 * Binds a FrameLayout that holds a RecyclerView and an empty-state subtree, wrapped in its own
 * EmptyStateBinding from another package. Only bind is offered, so callers must supply an already
 * inflated root. bind resolves and binds the empty container first, then finds the recycler.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.EmptyStateBinding;
import id.mit.ineom.m.android.ViewIds;

public final class RecyclerWithEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a view; its getRoot is the view found at container_empty.
   */
  @NonNull
  public final EmptyStateBinding containerEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerWithEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateBinding containerEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerWithEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.container_empty;
      View containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }
      // EmptyStateBinding.bind runs before the recycler lookup. A fault inside the empty-state
      // subtree is reported by that call, and the recycler is then never checked.
      EmptyStateBinding binding_containerEmpty = EmptyStateBinding.bind(containerEmpty);

      id = ViewIds.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RecyclerWithEmptyBinding((FrameLayout) rootView, binding_containerEmpty,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
