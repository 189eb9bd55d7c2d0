/*
 * Binds the fragment_ticket_timeline layout under a FrameLayout root: an empty state, an error
 * state, a shimmer loading view, and a swipe-refresh container with a RecyclerView. inflate
 * creates the tree, and bind resolves each child by id, wrapping the empty and error containers in
 * their own bindings. Any missing child stops bind with an exception naming that child's id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * ViewBinding class for fragment_ticket_timeline.
 */
public final class TicketTimelineBinding implements ViewBinding {
	
	
	private final FrameLayout rootView;
	/**
	 * Nested bindings for included layouts; their own children are reached through these objects
	 * rather than as fields here.
	 */
	public final RefreshErrorBinding emptyLayout;
	public final RetryErrorBinding errorLayout;
	public final ShimmerFrameLayout loadingLayout;
	public final SwipeRefreshLayout successSwipeRefresh;
	public final RecyclerView recyclerView;

	private TicketTimelineBinding(
			FrameLayout rootView,
			RefreshErrorBinding emptyLayout,
			RetryErrorBinding errorLayout,
			ShimmerFrameLayout loadingLayout,
			SwipeRefreshLayout successSwipeRefresh,
			RecyclerView recyclerView) {
		this.rootView = rootView;
		this.emptyLayout = emptyLayout;
		this.errorLayout = errorLayout;
		this.loadingLayout = loadingLayout;
		this.successSwipeRefresh = successSwipeRefresh;
		this.recyclerView = recyclerView;
	}
	
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	public static TicketTimelineBinding bind(View contractView) {
		int id;
		// The labeled block lets each failed lookup break out with id already set, so the single
		// throw after the block serves all five lookups.
		missingId:
		{
			id = ResourceIds.container_empty;
			View emptyView = ViewBindings.findChildViewById(contractView, id);
			if (emptyView == null) {
				break missingId;
			}
			RefreshErrorBinding emptyLayout = RefreshErrorBinding.bind(emptyView);

			id = ResourceIds.container_error;
			View errorView = ViewBindings.findChildViewById(contractView, id);
			if (errorView == null) {
				break missingId;
			}
			RetryErrorBinding errorLayout = RetryErrorBinding.bind(errorView);

			id = ResourceIds.container_loading;
			ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(contractView, id);
			if (loadingLayout == null) {
				break missingId;
			}

			id = ResourceIds.container_success_swipeRefreshLayout;
			SwipeRefreshLayout successSwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(contractView, id);
			if (successSwipeRefresh == null) {
				break missingId;
			}

			// The RecyclerView is looked up from the root rather than from successSwipeRefresh, so
			// bind succeeds as long as the view sits anywhere below the root.
			id = ResourceIds.recyclerview;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(contractView, id);
			if (recyclerView == null) {
				break missingId;
			}

			return new TicketTimelineBinding((FrameLayout) contractView, emptyLayout, errorLayout, loadingLayout, successSwipeRefresh, recyclerView);
		}
		String missingId = contractView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

	public static TicketTimelineBinding inflate(LayoutInflater contractInflater, ViewGroup contractRoot, boolean attachToContractRoot) {
		// The inflater gets the parent for layout params but with attach set to false; the addView
		// below does the attaching, and only when requested.
		View view = contractInflater.inflate(LayoutIds.fragment_ticket_timeline, contractRoot, false);
		if (attachToContractRoot) {
			contractRoot.addView(view);
		}
		return bind(view);
	}
}
