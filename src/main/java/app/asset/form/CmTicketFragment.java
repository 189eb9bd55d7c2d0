/*
 * Keeps a list of tickets parsed from a JSON array and shows it in an expandable list whose
 * adapter is created on first refresh. loadTickets rebuilds the list, then refreshList hands it to
 * the adapter and toggles the empty-state layout. clearAdapter and getTickets work on the
 * adapter's selection, not on the full list. The host given to onAttach must implement
 * ExtendedSearchListener and is passed to the adapter.
 */
package app.asset.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.callbacks3.ExtendedSearchListener;
import app.ui4.TicketListAdapter;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmTicketFragment extends Fragment {
    
    /**
     * Rebuilt in place by loadTickets and passed to the adapter on each refresh.
     */
    private ArrayList<Ticket> tickets = new ArrayList<>();
    private ExtendedSearchListener host;
    private AnimatedExpandableListView cmListView;
    private LinearLayout emptyLayout;
    private TicketListAdapter cmAdapter;
    
    private TabLayout tabLayout;
    private TabLayout.Tab cmTab;
    
    public CmTicketFragment() {
    }
    
    public static CmTicketFragment newInstance() {
        return new CmTicketFragment();
    }
    
    /**
     * Caps the badge text at "999+" and hides the circle when the list is empty. It does nothing
     * while cmTab or its custom view is null.
     */
    private void updateTabBadge() {
        if (cmTab != null) {
            View tabView = cmTab.getCustomView();
            if (tabView != null) {
                LinearLayout imageView = tabView.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                TextView tabLabel = tabView.findViewById(ViewIds.activity_my_task_tab_rounded_icon_txt);
                if (tickets.size() > 0) {
                    tabLabel.setText(tickets.size() > 999 ? "999+" : "" + tickets.size());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    tabLabel.setText("0");
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }
    
    /**
     * Clears the list first, so a null array leaves it empty without refreshing the view. Every
     * key is read with getString or getBoolean, so one missing key throws. The tickets parsed
     * before that error are kept, refreshList is skipped and the view keeps its earlier rows.
     */
    public void loadTickets(JSONArray assignedTicket) {
        tickets.clear();
        if (assignedTicket != null) {
            try {
                for (int i = 0; i < assignedTicket.length(); i++) {
                    JSONObject ticket = assignedTicket.getJSONObject(i);
                    Ticket item = new Ticket();
                    item.setId(ticket.getString("ticket_id"));
                    item.setNumber(ticket.getString("ticket_number"));
                    item.setType(ticket.getString("ticket_type"));
                    item.setTypeName(ticket.getString("ticket_type_name"));
                    item.setSubType(ticket.getString("ticket_subtype"));
                    item.setSubTypeName(ticket.getString("ticket_subtype_name"));
                    item.setAssignedGroup(ticket.getString("ticket_assigned_group"));
                    item.setAssignee(ticket.getString("ticket_assignee"));
                    item.setUrgency(ticket.getString("ticket_urgency"));
                    item.setSummary(ticket.getString("ticket_summary"));
                    item.setCreated(ticket.getString("ticket_created"));
                    item.setStatus(ticket.getString("ticket_ticketstatus"));
                    item.setSiteOperator(ticket.getString("ticket_siteoperator"));
                    item.setSitePriority(ticket.getString("ticket_sitepriority"));
                    item.setSiteOwner(ticket.getString("ticket_siteowner"));
                    item.setAssigned(ticket.getBoolean("ticket_assigned"));
                    item.setAssignedToMe(ticket.getBoolean("ticket_assignedToMe"));
                    tickets.add(item);
                }
                refreshList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after success, a parse error or null input alike.
        updateTabBadge();
    }
    
    /**
     * Does nothing before onCreateView has found the list view. That is why onCreateView calls it:
     * tickets loaded earlier then appear.
     */
    public void refreshList() {
        if (cmListView != null) {
            if (cmAdapter == null) {
                // The adapter is made once, with the host and the "CM" label, and reused
                // afterwards.
                cmAdapter = new TicketListAdapter(host, "CM");
            }
            
            if (cmListView != null && cmListView.getAdapter() == null) {
                cmListView.setAdapter(cmAdapter);
            }
            
            // A negative left bound moves the group indicator out of view.
            cmListView.setIndicatorBounds(-100, 0);
            // Returning true takes over group clicks, so each tap toggles that group open or
            // closed.
            cmListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if (cmListView.isGroupExpanded(groupPosition)) {
                        cmListView.collapseGroup(groupPosition);
                    } else {
                        cmListView.expandGroup(groupPosition);
                    }
                    return true;
                }
            });
            
            cmAdapter.setData(tickets, cmListView);
            if (emptyLayout != null) {
                if (cmAdapter.getGroupCount() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach with a ClassCastException
        // naming the context.
        try {
            host = (ExtendedSearchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TaskActivity");
        }
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.activity_my_task_fragment_cm, container, false);
        cmListView = rootView.findViewById(ViewIds.activity_my_task_cm_list);
        // The tab layout is looked up in the activity, not in this fragment's layout.
        tabLayout = getActivity().findViewById(ViewIds.tabs);
        emptyLayout = rootView.findViewById(ViewIds.message_layout);
        refreshList();
        return rootView;
    }
    
    public void clearAdapter() {
        if (cmAdapter != null) {
            cmAdapter.clearSelection();
        }
    }
    
    /**
     * Returns only the adapter's selected tickets, and needs the adapter, which exists once
     * refreshList has run with a list view.
     */
    public ArrayList<Ticket> getTickets() {
        return cmAdapter.getSelectedTickets();
    }
}
