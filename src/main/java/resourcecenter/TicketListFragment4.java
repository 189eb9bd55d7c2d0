/*
 * Shows tickets in an expandable list, with a horizontal row of status filter chips above it, and
 * swaps to an empty view when there are no tickets. onCreateView binds the views and applies any
 * scroll listener set beforehand. It also builds a host callback object with menu features
 * switched off, which refreshList needs before it can create the ticket adapter. setData stores
 * the ticket and filter lists and calls refreshList. refreshList does nothing until the view
 * exists, so data set earlier is shown only when refreshList or setData runs again after
 * onCreateView.
 */
package resourcecenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;

import app.callbacks3.MenuHostCallbacks;

public class TicketListFragment4 extends Fragment {

    private AnimatedExpandableListView listView;
    private RecyclerView filterRecycler;
    private LinearLayout emptyLayout;
    private CardView pillsCard;
    /**
     * Both lists start empty, so a refresh before setData shows the empty view.
     */
    private ArrayList<Ticket> tickets = new ArrayList<>();
    private ArrayList<TicketStatusFilterModel> filterModels = new ArrayList<>();
    /**
     * Read only in onCreateView, so it must be set before the view is created to take effect.
     */
    private AbsListView.OnScrollListener scrollListener;
    private TicketListAdapter adapter;
    private FilterChipAdapter filterAdapter;
    private MenuHostCallbacks host;

    public void setScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setData(ArrayList<Ticket> tickets, ArrayList<TicketStatusFilterModel> filterModels) {
        // Keeps the caller's list objects themselves rather than copies.
        this.tickets = tickets;
        this.filterModels = filterModels;
        refreshList(getContext());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_resource_center_mbp_page, container, false);
        listView = view.findViewById(ViewIds.lv_list);
        emptyLayout = view.findViewById(ViewIds.empty_layout);
        filterRecycler = view.findViewById(ViewIds.result_filter_recycler);
        pillsCard = view.findViewById(ViewIds.card_pills);

        // Without this check a null listener would be installed and overwrite nothing useful; with
        // it the list keeps its default behavior.
        if(scrollListener!=null)
        listView.setOnScrollListener(scrollListener);


        // Created here rather than at construction so getActivity is called lazily through the
        // callbacks, after the fragment is attached.
        host = new MenuHostCallbacks() {
            @Override
            public boolean isMenuEnabled() {
                // Menu is disabled: the query methods report false, getMenu returns null and the
                // event methods do nothing.
                return false;
            }

            @Override
            public boolean isMenuVisible() {
                return false;
            }

            @Override
            public void setMenuVisible(boolean menuVisible) {

            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public void onMenuReady() {

            }

            @Override
            public void onMenuRefresh() {

            }

            @Override
            public void onMenuAction(String s) {

            }

            @Override
            public void onMenuDestroy() {

            }

            @Override
            public Menu getMenu() {
                return null;
            }

            @Override
            public BaseActivity getToolbarState() {
                // Requires the hosting activity to be a BaseActivity, or this cast throws
                // ClassCastException.
                return (BaseActivity) getActivity();
            }

            @Override
            public RealmHelper getRealmHelper() {
                // Each call builds a new RealmHelper rather than reusing one.
                return new RealmHelper(getActivity());
            }
        };
        return view;
    }

    public void notifyParentFragment(){
        Fragment get = getParentFragment();
        // A parent of any other type, or no parent, makes this a no-op.
        if (get instanceof ResourceCenterMbpFragment) {
            ((ResourceCenterMbpFragment) get).reload();
        }
    }

    public void refreshList(Context context) {

        // getContext returns null while the fragment is detached, so setData before attachment
        // stores data without drawing it.
        if (context == null)
            return;
        // The adapter is built once, and only after onCreateView has created host.
        if (adapter == null && host != null) {
            adapter = new TicketListAdapter(host, "RM");
            adapter.setFragment(this);
        }

        if (listView != null) {
        // Attaches the adapter only the first time, so repeated refreshes reuse it.
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }
        // moves the group indicator out of view
        listView.setIndicatorBounds(-100, 0);
        // Replaced on every refresh. Returning true consumes the click, so only this manual toggle
        // runs.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // getListView reads the field at click time rather than capturing the view when
                // the listener is created.
                if (getListView().isGroupExpanded(groupPosition)) {
                    getListView().collapseGroup(groupPosition);
                } else {
                    getListView().expandGroup(groupPosition);
                }
                return true;
            }
        });


        adapter.setEndOfList(true);
        adapter.setData(tickets, listView);

        // The recycler is wired whenever it does not yet show the chip adapter. Later calls swap its
        // statuses and redraw every chip.
        if (filterAdapter == null) {
            filterAdapter = new FilterChipAdapter(filterModels, context);
        } else {
            filterAdapter.setStatuses(filterModels);
            filterAdapter.notifyDataSetChanged();
        }
        if (filterRecycler != null && filterRecycler.getAdapter() != filterAdapter) {
            filterRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            filterRecycler.setAdapter(filterAdapter);
        }

        if (emptyLayout != null) {
            // If there are 3 groups and group 1 is open, the loop collapses it, so every refresh
            // with tickets starts fully collapsed.
            if (adapter.getGroupCount() > 0) {
                pillsCard.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (listView.isGroupExpanded(i)) {
                        listView.collapseGroup(i);
                    }
                }
            } else {
                // Hides the chips together with the list when the adapter reports zero groups.
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                pillsCard.setVisibility(View.GONE);
            }
        }
    }
    }

    private AnimatedExpandableListView getListView(){
        return listView;
    }
}
