/*
 * Binds a paging footer made of two included containers, one for loading and one for retry, under
 * a ConstraintLayout root. bind finds each container by id and passes it to its own binding
 * class's bind. It throws a NullPointerException naming the first id it cannot find. inflate only
 * builds the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

import app.ui.binding.RetryStateBinding;

public final class ExplorerPagingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the container_loading view.
   */
  @NonNull
  public final ShimmerLoadingBinding loadingState;

  /**
   * Nested binding built from the container_retry view, from the app.ui.binding package.
   */
  @NonNull
  public final RetryStateBinding retryState;

  private ExplorerPagingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLoadingBinding loadingState, @NonNull RetryStateBinding retryState) {
    this.rootView = rootView;
    this.loadingState = loadingState;
    this.retryState = retryState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplorerPagingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cymelio_layout_asset_hierarchy_explorer_paging_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplorerPagingStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // container_loading is checked first. If both containers are absent, the error names
      // container_loading.
      id = ViewIds.container_loading;
      View container_loading = ViewBindings.findChildViewById(rootView, id);
      if (container_loading == null) {
        break missingId;
      }
      // Built before container_retry is looked up, so any exception from this nested bind comes
      // first.
      ShimmerLoadingBinding binding_loadingState = ShimmerLoadingBinding.bind(container_loading);

      id = ViewIds.container_retry;
      View container_retry = ViewBindings.findChildViewById(rootView, id);
      if (container_retry == null) {
        break missingId;
      }
      RetryStateBinding binding_retryState = RetryStateBinding.bind(container_retry);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once both
      // nested bindings exist.
      return new ExplorerPagingStateBinding((ConstraintLayout) rootView, binding_loadingState,
          binding_retryState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
