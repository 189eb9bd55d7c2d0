/*
 * Binds the views of the fragment_ticket_relationship layout into one object of typed, final
 * fields, so callers reach each child without repeated id lookups. inflate builds the view tree
 * and hands its root to bind. bind finds each required child by id and wraps the three included
 * layouts in their own binding classes. It then either returns a filled instance or throws an
 * exception naming the first id it could not find, and the root must be a ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * ViewBinding class for fragment_ticket_relationship.
 */
public final class IxsaVelBinding implements ViewBinding {
	
	
	/**
	 * Only getRoot exposes the root; the public fields below are its children, and three of them
	 * are nested bindings for included layouts.
	 */
	private final ConstraintLayout rootView;
	public final RefreshErrorBinding emptyList;
	public final RetryErrorBinding errorLayout;
	public final ShimmerFrameLayout shimmerLoading;
	public final FrameLayout success;
	public final FilterSearchBinding searchLayout;
	public final SwipeRefreshLayout swipeRefresh;
	public final LinearLayout linearLayout;
	public final RecyclerView ticketList;

	/**
	 * Private so that bind is the only way to build an instance; bind checks every view for null
	 * first, so no field of a built instance is null.
	 */
	private IxsaVelBinding(
			ConstraintLayout rootView,
			RefreshErrorBinding emptyList,
			RetryErrorBinding errorLayout,
			ShimmerFrameLayout shimmerLoading,
			FrameLayout success,
			FilterSearchBinding searchLayout,
			SwipeRefreshLayout swipeRefresh,
			LinearLayout linearLayout,
			RecyclerView ticketList) {
		this.rootView = rootView;
		this.emptyList = emptyList;
		this.errorLayout = errorLayout;
		this.shimmerLoading = shimmerLoading;
		this.success = success;
		this.searchLayout = searchLayout;
		this.swipeRefresh = swipeRefresh;
		this.linearLayout = linearLayout;
		this.ticketList = ticketList;
	}
	
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static IxsaVelBinding bind(View contractView) {
		int id;
		// Lookups run in field order inside this labeled block. The first null jumps past the
		// return with id still holding that lookup's resource id, and the code after the block
		// turns it into the error message.
		missingId:
		{
			id = ResourceIds.container_emptyList;
			View emptyListView = ViewBindings.findChildViewById(contractView, id);
			if (emptyListView == null) {
				break missingId;
			}
			// The nested binding is created only after its container was found, and it resolves
			// its own children, so a view missing inside the included layout fails inside
			// RefreshErrorBinding.bind rather than here.
			RefreshErrorBinding emptyList = RefreshErrorBinding.bind(emptyListView);

			id = ResourceIds.container_error;
			View errorView = ViewBindings.findChildViewById(contractView, id);
			if (errorView == null) {
				break missingId;
			}
			RetryErrorBinding errorLayout = RetryErrorBinding.bind(errorView);

			id = ResourceIds.container_shimmerLoading;
			ShimmerFrameLayout shimmerLoading = (ShimmerFrameLayout) ViewBindings.findChildViewById(contractView, id);
			if (shimmerLoading == null) {
				break missingId;
			}

			id = ResourceIds.container_success;
			FrameLayout success = (FrameLayout) ViewBindings.findChildViewById(contractView, id);
			if (success == null) {
				break missingId;
			}

			id = ResourceIds.layout_search;
			View searchView = ViewBindings.findChildViewById(contractView, id);
			if (searchView == null) {
				break missingId;
			}
			FilterSearchBinding searchLayout = FilterSearchBinding.bind(searchView);

			id = ResourceIds.layout_swipeRefresh;
			SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(contractView, id);
			if (swipeRefresh == null) {
				break missingId;
			}

			id = ResourceIds.linearLayout;
			LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(contractView, id);
			if (linearLayout == null) {
				break missingId;
			}

			id = ResourceIds.recycler_ticket;
			RecyclerView ticketList = (RecyclerView) ViewBindings.findChildViewById(contractView, id);
			if (ticketList == null) {
				break missingId;
			}

			// The root cast comes last, after every child lookup succeeded; a root that is not a
			// ConstraintLayout fails with ClassCastException, not with the missing-view error.
			return new IxsaVelBinding((ConstraintLayout) contractView, emptyList, errorLayout, shimmerLoading, success, searchLayout, swipeRefresh, linearLayout, ticketList);
		}
		String missingId = contractView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

	public static IxsaVelBinding inflate(LayoutInflater contractInflater, ViewGroup contractRoot, boolean attachToContractRoot) {
		// Passing contractRoot with attach set to false lets the inflater build layout params for
		// that parent without adding the view. The addView below attaches it only on request, and
		// contractRoot must be non-null in that case.
		View view = contractInflater.inflate(LayoutIds.fragment_ticket_relationship, contractRoot, false);
		if (attachToContractRoot) {
			contractRoot.addView(view);
		}
		return bind(view);
	}
}
