/*
 * Binds the views of LayoutIds.fragment_approval_summary_item: a RecyclerView, a FrameLayout, and
 * an included subtree wrapped in its own EmptyResultBinding. Both inflate overloads end in bind.
 * bind looks up the three children in order and stops at the first missing one with a
 * NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentApprovalSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView approvalItemRecycler;

  /**
   * A nested binding rather than a plain view; bind builds it from the view found under
   * container_message.
   */
  @NonNull
  public final EmptyResultBinding containerMessage;

  @NonNull
  public final FrameLayout mainFragment;

  private FragmentApprovalSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView approvalItemRecycler, @NonNull EmptyResultBinding containerMessage,
      @NonNull FrameLayout mainFragment) {
    this.rootView = rootView;
    this.approvalItemRecycler = approvalItemRecycler;
    this.containerMessage = containerMessage;
    this.mainFragment = mainFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the caller must attach getRoot
   * itself.
   */
  @NonNull
  public static FragmentApprovalSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_approval_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalSummaryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.approval_item_recycler;
      RecyclerView approvalItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (approvalItemRecycler == null) {
        break missingId;
      }

      id = ViewIds.container_message;
      View containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws leaves this method directly, not through the missing-id path.
      EmptyResultBinding binding_containerMessage = EmptyResultBinding.bind(containerMessage);

      id = ViewIds.main_fragment;
      FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      // All three lookups succeeded; the nested binding, not the raw container view, is what gets
      // stored.
      return new FragmentApprovalSummaryItemBinding((ConstraintLayout) rootView,
          approvalItemRecycler, binding_containerMessage, mainFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
