/*
 * Shows one approval-center tab as an expandable list. Its adapter is built from the tab data
 * passed to newInstance and from the host ApprovalCenter captured in onAttach. Two local broadcast
 * receivers drive it: filter requests are handled from onCreate until onDestroy, and selection
 * requests only between onResume and onPause. Both kinds of request act on the one shared adapter,
 * which is created once and reused each time the view is rebuilt.
 */
package app.approval2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ui4.ApprovalCenterAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.mit.ineom.m.android.ApprovalCenter;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.ApprovalCenterTabData;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

public class ApprovalCenterListFragment extends Fragment {

	private LinearLayout emptyLayout;
	private AnimatedExpandableListView listView;
	private ApprovalCenter approvalCenter;
	private ApprovalCenterAdapter adapter = null;
	private ApprovalCenterTabData tabData;

	/**
	 * The tab data travels in the arguments under the same key that onCreate reads back, so it is
	 * restored when the fragment is recreated.
	 */
	public static ApprovalCenterListFragment newInstance(ApprovalCenterTabData data) {
		ApprovalCenterListFragment fragment = new ApprovalCenterListFragment();

		Bundle bundle = new Bundle();
		bundle.putParcelable("approval_center_data_list", data);
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * The one adapter is reused across view recreations, so its filter and selection carry over.
	 * Each call reattaches the adapter to the current list, collapses every expanded group and
	 * sets the empty layout by group count: with 0 groups the empty layout shows, with 3 it is
	 * hidden.
	 */
	private void updateList() {
		if (adapter == null) {
			adapter = new ApprovalCenterAdapter(approvalCenter, tabData, broadcastRegistry);
		}
		if (listView != null) {
			listView.setAdapter(adapter);
			adapter.setListView(listView);
			// moves the default group indicator out of view
			int partialIndent = -100;
			listView.setIndicatorBounds(partialIndent, 0);
			listView.setVisibility(View.VISIBLE);
		}
		if (emptyLayout != null) {
			if (adapter.getGroupCount() > 0) {
				emptyLayout.setVisibility(View.GONE);

				for (int i = 0; i < adapter.getGroupCount(); i++) {
					if (listView.isGroupExpanded(i)) {
						listView.collapseGroup(i);
					}
				}
			} else
				emptyLayout.setVisibility(View.VISIBLE);
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Only a host that is an ApprovalCenter is kept. onCreate runs after onAttach and uses
		// this reference to get the broadcast manager.
		if (context instanceof ApprovalCenter) {
			approvalCenter = (ApprovalCenter) context;
		}
	}

	private LocalBroadcastManager broadcastRegistry;

	/**
	 * This receiver stays registered for the fragment's whole created lifetime, so a filter sent
	 * while the fragment is paused still updates this adapter. The query extra is passed to
	 * applyFilter as it arrives, even when it is null.
	 */
	private final BroadcastReceiver filterReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Action.FILTER.equals(intent.getAction())) {
				String query = intent.getStringExtra("approval_center_filter_query");
				adapter.applyFilter(query);
			} else if (Action.CLEAR_FILTER.equals(intent.getAction())) {
				adapter.clearFilter();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		broadcastRegistry = LocalBroadcastManager.getInstance(approvalCenter);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Action.FILTER);
		filter.addAction(Action.CLEAR_FILTER);
		filter.addAction(Action.FILTER_RESPONSE);
		broadcastRegistry.registerReceiver(filterReceiver, filter);

		if (getArguments() != null) {
			tabData = getArguments().getParcelable("approval_center_data_list");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(LayoutIds.fragment_approval_center_list, container, false);

		emptyLayout = rootView.findViewById(ViewIds.empty_layout);
		listView = rootView.findViewById(ViewIds.activity_approval_center_list);

		updateList();

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		broadcastRegistry.unregisterReceiver(filterReceiver);
	}

	/**
	 * This receiver is registered only while the fragment is resumed, and it ignores requests that
	 * arrive before the adapter exists.
	 */
	private final BroadcastReceiver selectionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (adapter == null) return;

			if (Action.SELECTION_RESET_FILTER.equals(intent.getAction())) {
				adapter.deselectAll();
			} else if (Action.SELECTION_GET_LIST.equals(intent.getAction())) {
				// The reply copies every extra of the request, adds the selected items under
				// EXTRA_SELECTION_LIST and goes back as SELECTION_RETURN_LIST over the same local
				// broadcast manager.
				ArrayList<ApprovalCenterData> selectedItems = adapter.getSelectedItems();

				Intent returnIntent = new Intent(Action.SELECTION_RETURN_LIST);
				returnIntent.putExtras(intent);
				returnIntent.putParcelableArrayListExtra(ApprovalCenterListFragment.EXTRA_SELECTION_LIST, selectedItems);

				broadcastRegistry.sendBroadcast(returnIntent);
			}
		}
	};

	/**
	 * Unregistering before super.onPause means a paused fragment no longer answers selection
	 * requests.
	 */
	@Override
	public void onPause() {
		if (broadcastRegistry != null) {
			broadcastRegistry.unregisterReceiver(selectionReceiver);
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		IntentFilter filter = new IntentFilter();
		filter.addAction(Action.SELECTION_RESET_FILTER);
		filter.addAction(Action.SELECTION_GET_LIST);
		broadcastRegistry.registerReceiver(selectionReceiver, filter);
	}

	public static final String EXTRA_SELECTION_LIST = "approvalcenterlistfragment_selected_list_extra";

	/**
	 * Because this class is private, these action names can be used only inside this fragment, so
	 * any other sender must use the same literal strings.
	 */
	private class Action {
		static final String FILTER = "approvalcenterlistfragment_filter";
		static final String CLEAR_FILTER = "approvalcenterlistfragment_clear_filter";
		static final String FILTER_RESPONSE = "approvalcenterlistfragment_filter_response";

		static final String SELECTION_RESET_FILTER = "approvalcenterlistfragment_reset_selection_filter";
		static final String SELECTION_GET_LIST = "approvalcenterlistfragment_get_selected_list";
		static final String SELECTION_RETURN_LIST = "approvalcenterlistfragment_return_selected_list";
	}

}
