/*
 * Binds a paging state layout: a FrameLayout root holding a shimmer loading view and a retry
 * container. bind finds the shimmer directly by id. It finds the retry container by id and passes
 * it to RetryStateBinding, nesting that binding as retryState. inflate creates the root detached,
 * attaches it on request and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class PagingStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id container_loading, and the view with that id must itself be a
   * ShimmerFrameLayout for the assignment to hold.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final RetryStateBinding retryState;

  private PagingStateBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull RetryStateBinding retryState) {
    this.rootView = rootView;
    this.loadingShimmer = loadingShimmer;
    this.retryState = retryState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.container_loading;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = ViewIds.container_retry;
      View containerRetry = ViewBindings.findChildViewById(rootView, id);
      if (containerRetry == null) {
        break missingId;
      }
      // The nested bind checks the retry container's own ids; a gap there is reported with the
      // inner id, not container_retry.
      RetryStateBinding retryState = RetryStateBinding.bind(containerRetry);

      // Cast after both lookups succeed, so a non-FrameLayout root fails with ClassCastException
      // only at this point.
      return new PagingStateBinding((FrameLayout) rootView, loadingShimmer, retryState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * attachToParent true needs a non-null parent, because the branch below calls addView on it.
   */
  @NonNull
  public static PagingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout attributes while attaching is deferred to the explicit addView.
    View root = inflater.inflate(LayoutIds.flowui_layout_item_selection_paging_state, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
