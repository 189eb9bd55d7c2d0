/*
 * Binds the approval group list layout: a RecyclerView, a SwipeRefreshLayout, an included
 * empty-result message and an included shimmer placeholder. inflate builds a detached
 * RelativeLayout root and hands it to bind. bind finds the four children in alphabetical id order
 * and wraps the two included ones in EmptyResultBinding and ShimmerPlaceholderBinding2. It throws
 * a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TodoApprovalGroupBinding implements ViewBinding {
  /**
   * Private, read through getRoot; bind casts rootView to RelativeLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView approvalRecyclerView;

  /**
   * Built from container_message with EmptyResultBinding, the same nested type
   * PlnMasterDataBinding uses for its empty illustration.
   */
  @NonNull
  public final EmptyResultBinding containerMessage;

  /**
   * Uses ShimmerPlaceholderBinding2, unlike the ShimmerLayoutBinding in PlnMasterDataBinding, so
   * the two shimmer includes are bound by different types.
   */
  @NonNull
  public final ShimmerPlaceholderBinding2 shimmerApprovalGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  private TodoApprovalGroupBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView approvalRecyclerView,
      @NonNull EmptyResultBinding containerMessage,
      @NonNull ShimmerPlaceholderBinding2 shimmerApprovalGroup,
      @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    this.root = root;
    this.approvalRecyclerView = approvalRecyclerView;
    this.containerMessage = containerMessage;
    this.shimmerApprovalGroup = shimmerApprovalGroup;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TodoApprovalGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoApprovalGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the layout's own root comes back for bind; attaching, when asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_todo_approval_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoApprovalGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.approval_recycler_view;
      RecyclerView approvalRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (approvalRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.container_message;
      View containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }
      // Wrapping happens as soon as the child is found, before shimmer_approval_group and
      // swipe_refresh_container are looked up.
      EmptyResultBinding binding_containerMessage = EmptyResultBinding.bind(containerMessage);

      id = ViewIds.shimmer_approval_group;
      View shimmerApprovalGroup = ViewBindings.findChildViewById(rootView, id);
      if (shimmerApprovalGroup == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding2 binding_shimmerApprovalGroup = ShimmerPlaceholderBinding2.bind(shimmerApprovalGroup);

      id = ViewIds.swipe_refresh_container;
      // Last lookup; success here means all four children exist.
      SwipeRefreshLayout swipeRefreshContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only here, after every child was found.
      return new TodoApprovalGroupBinding((RelativeLayout) rootView, approvalRecyclerView,
          binding_containerMessage, binding_shimmerApprovalGroup, swipeRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
