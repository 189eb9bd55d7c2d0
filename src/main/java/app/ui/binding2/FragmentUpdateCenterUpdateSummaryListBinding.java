package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.EmptyStateBinding;
import id.mit.ineom.m.android.ViewIds;

/**
 * Binds a summary list page (fragment_update_center_update_summary_list): the list and its empty
 * state.
 */
public final class FragmentUpdateCenterUpdateSummaryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateBinding containerEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentUpdateCenterUpdateSummaryListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateBinding containerEmpty, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCenterUpdateSummaryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.container_empty;
      View containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }
      EmptyStateBinding containerEmptyBinding = EmptyStateBinding.bind(containerEmpty);
      id = ViewIds.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }
      return new FragmentUpdateCenterUpdateSummaryListBinding((FrameLayout) rootView, containerEmptyBinding, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
