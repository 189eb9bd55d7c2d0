/*
 * Binds a bottom sheet item selector laid out in a LinearLayoutCompat. It holds header, empty,
 * failed and loading state containers, a RecyclerView inside a RelativeLayout container, and a
 * suggestion recycler. bind finds each state container by id and passes it at once to that
 * container's own binding class. The result therefore nests HeaderBinding, EmptyActionBinding,
 * ErrorStateBinding and LoadingShimmerBinding. A missing id at this level throws with its name,
 * while a missing id inside a container is reported by the nested bind. inflate always creates a
 * new root and only then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.mobile.android.ui.common.flowui.FlowSuggestionRecyclerView;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ItemSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding whose own root is the view with id container_empty.
   */
  @NonNull
  public final EmptyActionBinding emptyState;

  @NonNull
  public final ErrorStateBinding failedState;

  @NonNull
  public final HeaderBinding headerState;

  /**
   * Built from container_loading, which must itself be a ShimmerFrameLayout, because
   * LoadingShimmerBinding casts its root.
   */
  @NonNull
  public final LoadingShimmerBinding loadingState;

  /**
   * The container that holds recyclerView; both are bound separately.
   */
  @NonNull
  public final RelativeLayout recyclerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FlowSuggestionRecyclerView suggestionRecycler;

  private ItemSelectorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmptyActionBinding emptyState, @NonNull ErrorStateBinding failedState,
      @NonNull HeaderBinding headerState, @NonNull LoadingShimmerBinding loadingState,
      @NonNull RelativeLayout recyclerContainer, @NonNull RecyclerView recyclerView,
      @NonNull FlowSuggestionRecyclerView suggestionRecycler) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.failedState = failedState;
    this.headerState = headerState;
    this.loadingState = loadingState;
    this.recyclerContainer = recyclerContainer;
    this.recyclerView = recyclerView;
    this.suggestionRecycler = suggestionRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The state containers are resolved first, then the recycler views; if several ids are missing,
   * the earliest one in this order is reported.
   */
  @NonNull
  public static ItemSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.container_empty;
      View containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an incomplete empty container fails here,
      // naming its own inner id, before any later id of this layout is checked.
      EmptyActionBinding emptyState = EmptyActionBinding.bind(containerEmpty);

      id = ViewIds.container_failed;
      View containerFailed = ViewBindings.findChildViewById(rootView, id);
      if (containerFailed == null) {
        break missingId;
      }
      ErrorStateBinding failedState = ErrorStateBinding.bind(containerFailed);

      id = ViewIds.container_header;
      View containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }
      HeaderBinding headerState = HeaderBinding.bind(containerHeader);

      id = ViewIds.container_loading;
      View containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }
      // LoadingShimmerBinding.bind does no id lookup and only casts, so a container of the wrong
      // type throws ClassCastException instead of a missing-view error.
      LoadingShimmerBinding loadingState = LoadingShimmerBinding.bind(containerLoading);

      id = ViewIds.recycler_container;
      RelativeLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      // This lookup searches the whole root, not only recyclerContainer, so the RecyclerView is
      // found wherever it sits in the tree.
      id = ViewIds.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.suggestion_recycler;
      FlowSuggestionRecyclerView suggestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecycler == null) {
        break missingId;
      }

      return new ItemSelectorBinding((LinearLayoutCompat) rootView, emptyState, failedState,
          headerState, loadingState, recyclerContainer, recyclerView, suggestionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent and no attaching, so the root gets no LayoutParams from a parent until someone adds
   * it to one.
   */
  @NonNull
  public static ItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static ItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved; attaching is left
    // to the check below.
    View root = inflater.inflate(LayoutIds.flowui_layout_bottomsheet_item_selector, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
