/*
 * Binds an entry layout with a failed state and a loading state under a FrameLayout root. bind
 * finds each container by id and passes it to the bind of its binding class. It throws a
 * NullPointerException naming the first id that is absent. The inflate overloads build the tree
 * and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

import app.ui.binding.ErrorStateBinding;
import app.ui.binding.LoadingShimmerBinding;

public final class VelriTorEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorStateBinding failedState;

  /**
   * Typed as LoadingShimmerBinding from app.ui.binding, a different class from the
   * ShimmerLoadingBinding used for loading states elsewhere in this package.
   */
  @NonNull
  public final LoadingShimmerBinding loadingState;

  private VelriTorEntryBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorStateBinding failedState, @NonNull LoadingShimmerBinding loadingState) {
    this.rootView = rootView;
    this.failedState = failedState;
    this.loadingState = loadingState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelriTorEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VelriTorEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cymelio_fragment_asset_hierarchy_explorer_entry_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelriTorEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // container_failed is checked before container_loading. If both are absent, the error names
      // container_failed.
      id = ViewIds.container_failed;
      View container_failed = ViewBindings.findChildViewById(rootView, id);
      if (container_failed == null) {
        break missingId;
      }
      // Built before the loading container is looked up, so any exception from this nested bind
      // comes first.
      ErrorStateBinding binding_failedState = ErrorStateBinding.bind(container_failed);

      id = ViewIds.container_loading;
      View container_loading = ViewBindings.findChildViewById(rootView, id);
      if (container_loading == null) {
        break missingId;
      }
      LoadingShimmerBinding binding_loadingState = LoadingShimmerBinding.bind(container_loading);

      // The root must be a FrameLayout, or this cast throws ClassCastException after both nested
      // bindings are built.
      return new VelriTorEntryBinding((FrameLayout) rootView, binding_failedState,
          binding_loadingState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
