/*
 * Shows a list of tickets in an expandable list, with an empty-state layout when there are none.
 * Tickets can be set before or after the view exists: setTickets stores them and refreshes only
 * once the list is present, and onCreateView refreshes with whatever was stored. onDestroyView
 * drops the views and the adapter but keeps the tickets.
 */
package id.mit.ineom.android.fragment.operationalsupport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.OperationalSupportDataTicket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

import app.ui4.OperationalSupportAdapter;

public class OperationalSupportListFragment extends Fragment {
    protected Context context;
    private LinearLayout emptyLayout;
    private AnimatedExpandableListView expandableList;
    private OperationalSupportAdapter adapter;
    private List<OperationalSupportDataTicket> tickets = new ArrayList<>();

    /**
     * The context is kept so refreshList can build the adapter later.
     */
    public OperationalSupportListFragment(Context context) {
        this.context = context;
    }

    /**
     * Builds the adapter on first use after each view creation, binds it to the list, loads the
     * tickets and switches the empty layout; every group is collapsed so each refresh starts
     * folded.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new OperationalSupportAdapter(context, expandableList);
        }
        if (expandableList != null) {
            expandableList.setAdapter(adapter);
            // A left bound of -100 and a right bound of 0 place the group indicator to the left of
            // the row's visible area.
            expandableList.setIndicatorBounds(-100, 0);
        }
        adapter.setTickets(tickets);
        if (emptyLayout != null) {
            if (adapter.getGroupCount() > 0) {
                emptyLayout.setVisibility(View.GONE);
                for (int idx = 0; idx < adapter.getGroupCount(); idx++) {
                    if (expandableList.isGroupExpanded(idx)) {
                        expandableList.collapseGroup(idx);
                    }
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing until a view has created the adapter.
     */
    public void setSelectedIndex(int index) {
        if (adapter != null) {
            adapter.toggleGroup(index);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragment_operational_support_list_v2, container, false);
        emptyLayout = v.findViewById(ViewIds.empty_layout);
        expandableList = v.findViewById(ViewIds.list);
        refreshList();
        return v;
    }

    @Override
    public void onDestroyView() {
        emptyLayout = null;
        expandableList = null;
        // Cleared with the views so the next onCreateView builds an adapter for the new list.
        adapter = null;
        // tickets is kept, so the next view shows them again.
        super.onDestroyView();
    }

    public void setTickets(List<OperationalSupportDataTicket> tickets) {
        this.tickets = tickets;
        if (expandableList != null) {
            refreshList();
        }
    }
}
