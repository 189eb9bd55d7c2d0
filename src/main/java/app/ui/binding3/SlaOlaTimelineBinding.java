/*
 * Binds a FrameLayout-rooted screen that holds an empty state, an error state, a shimmer loading
 * container and a swipe-to-refresh area with two recycler views. inflate builds the tree and hands
 * it to bind, which looks up seven child views by id in a fixed order. The empty and error
 * containers are not kept as raw views but wrapped by nested bindings, so their own children are
 * reached through emptyState and errorState. The first missing id aborts with a
 * NullPointerException naming that resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * View binding for the fragment_sla_ola_timeline layout.
 */
public final class SlaOlaTimelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built on the container_empty view, not a view itself.
   */
  @NonNull
  public final RefreshErrorBinding emptyState;

  /**
   * Nested binding built on the container_error view.
   */
  @NonNull
  public final RetryErrorBinding errorState;

  @NonNull
  public final ShimmerFrameLayout loadingContainer;

  @NonNull
  public final LinearLayout containerSlaDetail;

  @NonNull
  public final SwipeRefreshLayout containerSuccessSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerviewSlaDetail;

  @NonNull
  public final RecyclerView recyclerviewSlaTimeline;

  private SlaOlaTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull RefreshErrorBinding emptyState, @NonNull RetryErrorBinding errorState,
      @NonNull ShimmerFrameLayout loadingContainer, @NonNull LinearLayout containerSlaDetail,
      @NonNull SwipeRefreshLayout containerSuccessSwipeRefresh,
      @NonNull RecyclerView recyclerviewSlaDetail,
      @NonNull RecyclerView recyclerviewSlaTimeline) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.loadingContainer = loadingContainer;
    this.containerSlaDetail = containerSlaDetail;
    this.containerSuccessSwipeRefresh = containerSuccessSwipeRefresh;
    this.recyclerviewSlaDetail = recyclerviewSlaDetail;
    this.recyclerviewSlaTimeline = recyclerviewSlaTimeline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlaOlaTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added to parent here,
    // which must then be non-null.
    View root = inflater.inflate(LayoutIds.fragment_sla_ola_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlaOlaTimelineBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.container_empty;
      View containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }
      // The nested bind runs right away, so anything it throws surfaces before the error, loading
      // and list views are looked up.
      RefreshErrorBinding emptyState = RefreshErrorBinding.bind(containerEmpty);

      id = ResourceIds.container_error;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      // As with the empty state, the error container is wrapped immediately, before the remaining
      // lookups.
      RetryErrorBinding errorState = RetryErrorBinding.bind(containerError);

      id = ResourceIds.container_loading;
      ShimmerFrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_slaDetail;
      LinearLayout containerSlaDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerSlaDetail == null) {
        break missingId;
      }

      id = ResourceIds.container_success_swipeRefreshLayout;
      SwipeRefreshLayout containerSuccessSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccessSwipeRefresh == null) {
        break missingId;
      }

      id = ResourceIds.recyclerview_slaDetail;
      RecyclerView recyclerviewSlaDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSlaDetail == null) {
        break missingId;
      }

      id = ResourceIds.recyclerview_slaTimeline;
      RecyclerView recyclerviewSlaTimeline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSlaTimeline == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another type throws ClassCastException
      // only when all seven lookups succeed.
      return new SlaOlaTimelineBinding((FrameLayout) rootView, emptyState, errorState,
          loadingContainer, containerSlaDetail, containerSuccessSwipeRefresh, recyclerviewSlaDetail,
          recyclerviewSlaTimeline);
    }
    // id holds the last attempted lookup; if container_loading is missing, for example, the
    // message names it, and the two nested bindings already built are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
