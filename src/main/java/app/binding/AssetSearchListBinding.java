/*
 * Binds the asset search list layout, a FrameLayout whose children cover several screen states.
 * Three of its children are containers (empty, failed and loading) that are not stored as plain
 * views. Each is passed to its own binding class's bind, and the result is kept in a field. bind
 * walks the ids in a fixed order, building each nested binding as soon as its container is found,
 * and throws a NullPointerException naming the first id it cannot find. The inflate overloads only
 * create the view tree and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.mobile.android.ui.common.flowui.FlowSuggestionRecyclerView;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

import app.ui.binding.EmptyActionBinding;
import app.ui.binding.ErrorStateBinding;

public final class AssetSearchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from id container_dimmer and typed as a plain View, because nothing more specific is
   * needed from it here.
   */
  @NonNull
  public final View dimmerView;

  /**
   * Holds the nested binding made from the container_empty view, not that view itself.
   */
  @NonNull
  public final EmptyActionBinding emptyState;

  /**
   * Nested binding made from the container_failed view.
   */
  @NonNull
  public final ErrorStateBinding failedState;

  /**
   * Nested binding made from the container_loading view.
   */
  @NonNull
  public final ShimmerLoadingBinding loadingState;

  /**
   * Bound from id recyclerView_searched_item.
   */
  @NonNull
  public final RecyclerView searchedItemsRecycler;

  /**
   * Bound from id recyclerview_search_suggestion.
   */
  @NonNull
  public final FlowSuggestionRecyclerView suggestionRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private AssetSearchListBinding(@NonNull FrameLayout rootView, @NonNull View dimmerView,
      @NonNull EmptyActionBinding emptyState, @NonNull ErrorStateBinding failedState,
      @NonNull ShimmerLoadingBinding loadingState,
      @NonNull RecyclerView searchedItemsRecycler,
      @NonNull FlowSuggestionRecyclerView suggestionRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.dimmerView = dimmerView;
    this.emptyState = emptyState;
    this.failedState = failedState;
    this.loadingState = loadingState;
    this.searchedItemsRecycler = searchedItemsRecycler;
    this.suggestionRecycler = suggestionRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout parameters are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it supplies layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_asset_hierarchy_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetSearchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.container_dimmer;
      View container_dimmer = ViewBindings.findChildViewById(rootView, id);
      if (container_dimmer == null) {
        break missingId;
      }

      id = ViewIds.container_empty;
      View container_empty = ViewBindings.findChildViewById(rootView, id);
      if (container_empty == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found and before later ids are looked
      // up. Any exception it throws therefore comes before the checks for container_failed and the
      // ids after it.
      EmptyActionBinding binding_emptyState = EmptyActionBinding.bind(container_empty);

      id = ViewIds.container_failed;
      View container_failed = ViewBindings.findChildViewById(rootView, id);
      if (container_failed == null) {
        break missingId;
      }
      ErrorStateBinding binding_failedState = ErrorStateBinding.bind(container_failed);

      id = ViewIds.container_loading;
      View container_loading = ViewBindings.findChildViewById(rootView, id);
      if (container_loading == null) {
        break missingId;
      }
      // Like the other two containers, the loading container is converted to its binding
      // immediately, and only that binding is passed to the constructor.
      ShimmerLoadingBinding binding_loadingState = ShimmerLoadingBinding.bind(container_loading);

      id = ViewIds.recyclerView_searched_item;
      RecyclerView searchedItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchedItemsRecycler == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_search_suggestion;
      FlowSuggestionRecyclerView suggestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecycler == null) {
        break missingId;
      }

      // Last lookup. Its absence is reported only if every earlier id was found.
      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The root must be a FrameLayout, or this
      // cast throws ClassCastException.
      return new AssetSearchListBinding((FrameLayout) rootView, container_dimmer, binding_emptyState,
          binding_failedState, binding_loadingState, searchedItemsRecycler, suggestionRecycler,
          swipeRefresh);
    }
    // The message names the resource for the first id that was not found in the lookup order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
