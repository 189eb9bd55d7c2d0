/*
 * Binds the lolita detail layout to an object holding its RecyclerView and ProgressBar under a
 * CoordinatorLayout root. inflate builds the tree and passes it to bind, which throws on the first
 * missing view and otherwise constructs the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding for the {@code fragment_lolita_detail.xml} layout.
 */
public final class LolitaDetailBinding implements ViewBinding {

	private final CoordinatorLayout rootView;

	public final RecyclerView detailRecycler;

	public final ProgressBar progressBar;

	private LolitaDetailBinding(CoordinatorLayout rootView, RecyclerView detailRecycler,
			ProgressBar progressBar) {
		this.rootView = rootView;
		this.detailRecycler = detailRecycler;
		this.progressBar = progressBar;
	}

	@Override
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	public static LolitaDetailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static LolitaDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflates without attaching so view is the layout root, and adds it to parent by hand
		// only when asked. parent must then be non-null.
		View view = inflater.inflate(LayoutIds.fragment_lolita_detail, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static LolitaDetailBinding bind(View view) {
		int id;
		// id is set before each lookup, so a break leaves it naming the view that was not found.
		// With both absent, only detail_recycler is reported.
		missingId: {
			id = ViewIds.detail_recycler;
			RecyclerView detailRecycler = ViewBindings.findChildViewById(view, id);
			if (detailRecycler == null) {
				break missingId;
			}

			id = ViewIds.progress_bar;
			ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
			if (progressBar == null) {
				break missingId;
			}

			// The cast requires the layout root to be a CoordinatorLayout, and any other class
			// throws ClassCastException.
			return new LolitaDetailBinding((CoordinatorLayout) view, detailRecycler, progressBar);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
