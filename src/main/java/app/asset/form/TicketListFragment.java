package app.asset.form;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import api.json.SessionHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.TicketListAdapter;

import app.callbacks3.ObserverCallbacks;
import app.callbacks3.ExtendedSearchListener;

/**
 * Displays a list of tickets and lets the user select tickets.
 */
public class TicketListFragment extends Fragment implements ObserverCallbacks {

    private AnimatedExpandableListView ticketList;
    private TicketListAdapter adapter;
    private ArrayList<Ticket> tickets = new ArrayList<>();
    private ArrayList<FormOverview> formOverviews = new ArrayList<>();
    private LinearLayout messageLayout;
    private TabLayout tabLayout;
    private Location lastLocation;

    private int sortMode = 0;
    private boolean loading = false;
    private boolean endReached = false;
    private boolean offlineMissing;

    private ExtendedSearchListener taskHost;

    public TicketListFragment() {
        // Required empty public constructor
    }
    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of TicketListFragment.
     */
    public static TicketListFragment newInstance() {
        return new TicketListFragment();
    }

    /**
     * Parses tickets and adds them to list.
     * @param ticketsArray JSONArray of tickets.
     * @param showList true when the list was reloaded from the start.
     */
    public void parseTickets(JSONArray ticketsArray, boolean showList) {
        if(ticketsArray != null) {
            try {
                for (int i = 0; i < ticketsArray.length(); i++) {
                    JSONObject ticketObject = ticketsArray.getJSONObject(i);

                    Ticket ticket = new Ticket();

                    // These keys are required. A missing one throws JSONException, which stops the
                    // loop; tickets added so far stay in the list and are still bound and shown.
                    ticket.setId(ticketObject.getString("ticket_id"));
                    ticket.setNumber(ticketObject.getString("ticket_number"));
                    ticket.setType(ticketObject.getString("ticket_type"));
                    ticket.setTypeName(ticketObject.getString("ticket_type_name"));
                    ticket.setSubType(ticketObject.getString("ticket_subtype"));
                    ticket.setSubTypeName(ticketObject.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(ticketObject.getString("ticket_assigned_group"));
                    ticket.setAssignee(ticketObject.getString("ticket_assignee"));
                    ticket.setUrgency(ticketObject.getString("ticket_urgency"));
                    ticket.setSummary(ticketObject.getString("ticket_summary"));
                    ticket.setCreated(ticketObject.getString("ticket_created"));
                    ticket.setStatus(ticketObject.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(ticketObject.getString("ticket_siteoperator"));
                    ticket.setSitePriority(ticketObject.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(ticketObject.getString("ticket_siteowner"));
                    ticket.setAssigned(ticketObject.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(ticketObject.getBoolean("ticket_assignedToMe"));
                    ticket.setJsonTicket(ticketObject.toString());
                    ticket.setDeliveryVendorName(ticketObject.isNull("deliveryvendor_name") ? null : ticketObject.getString("deliveryvendor_name"));

                    //ticket latitude, ticket longitude, ticket activity type and ticket_minimum_date may be missing
                    if (ticketObject.has("ticket_latitude")) {
                        Object mLatitude = ticketObject.get("ticket_latitude");
                        // A JSON null becomes 0.0, which computeDistances treats as having no
                        // location. An absent key leaves the ticket's latitude unset.
                        if (mLatitude == null || mLatitude.toString().equals("null")) {
                            ticket.setLatitude(0.0);
                        } else {
                            ticket.setLatitude(ticketObject.getDouble("ticket_latitude"));
                        }
                    }
                    if (ticketObject.has("ticket_longitude")) {
                        Object mLogitude = ticketObject.get("ticket_longitude");
                        if (mLogitude == null || mLogitude.toString().equals("null")) {
                            ticket.setLongitude(0.0);
                        } else {
                            ticket.setLongitude(ticketObject.getDouble("ticket_longitude"));
                        }
                    }
                    ticket.setActivityType(ticketObject.has("ticket_activity_type") ? ticketObject.getString("ticket_activity_type") : "");
                    Date minimumDate;
                    try {
                        // A JSON null here reads as the text "null", fails to parse and leaves the
                        // date null. A bad date never drops the ticket.
                        minimumDate = ticketObject.has("ticket_minimum_date") ?
                                new SimpleDateFormat("yyyy-MM-dd").parse(ticketObject.getString("ticket_minimum_date")) : null;
                        ticket.setTicketMinimumDate(minimumDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ticket.setTicketMinimumDate(null);
                    }
                    try {
                        Date validDate;
                        validDate = ticketObject.has("ticket_validuntil") && !(ticketObject.getString("ticket_validuntil").equals("null")) ?
                                new SimpleDateFormat("yyyy-MM-dd").parse(ticketObject.getString("ticket_validuntil")) : null;
                        ticket.setTicketValidUntil(validDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ticket.setTicketValidUntil(null);
                    }
                    try {
                        Date lastRelatedTicketDate;
                        lastRelatedTicketDate = ticketObject.has("ticket_last_related_ticket_date") ?
                                new SimpleDateFormat("yyyy-MM-dd").parse(ticketObject.getString("ticket_last_related_ticket_date")) : null;
                        ticket.setTicketLastRelatedTicketDate(lastRelatedTicketDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ticket.setTicketLastRelatedTicketDate(null);
                    }

                    //get wp from ticket
                    if (ticketObject.has("workingpermit_id")) {
                        String workingpermitId = ticketObject.getString("workingpermit_id");
                        if (workingpermitId != null && !workingpermitId.equals("null")) {
                            ticket.setWorkingPermitId(Integer.parseInt(workingpermitId));
                        }
                    }

                    // This field is reset for each ticket. The ticket is marked offline only when
                    // site maintenance data and ticket data for the current user's role both
                    // exist.
                    offlineMissing = false;

                    // A non-numeric ticket_id throws NumberFormatException, which the
                    // JSONException handler below does not catch.
                    SiteMaintenanceOfflineData smData = taskHost.getRealmHelper().getRealm().where(SiteMaintenanceOfflineData.class).equalTo("ticketId", Integer.parseInt(ticket.getId())).findFirst();

                    //check offline data
                    if (smData == null)
                        offlineMissing = true;

                    //check ticket offline data
                    TicketOfflineData ticketOffline = taskHost.getRealmHelper()
                            .getRealm().where(TicketOfflineData.class)
                            .equalTo("ticketId", Integer.parseInt(ticket.getId()))
                            .equalTo("roleId", SessionHolder.getCurrentUser().roleId)
                            .findFirst();
                    if (ticketOffline == null) {
                        offlineMissing = true;
                    }

                    if (!offlineMissing) ticket.setTicketOffline(true);
                    ticket.setValid(true);
                    ticket.setFormExist(true);

                    tickets.add(ticket);

                }
                // The page size is passed so that an empty appended page ends paging.
                bindList(showList, ticketsArray.length());
                computeDistances();
            } catch (JSONException e) {
                e.printStackTrace();
                bindList(showList, ticketsArray.length());
                computeDistances();
            }

        }
    }

    /**
     * clear all tickets in list.
     */
    public void clearTickets(){
        // This does nothing until the view and adapter exist, so tickets parsed earlier are not
        // cleared.
        if(tickets!=null && adapter!=null && messageLayout!=null) {
            messageLayout.setVisibility(View.VISIBLE);
            tickets.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * collapse list items to group only.
     */
    public void collapseAllGroups() {
        // The ticket count is used as the group count.
        for(int i = 0; i< tickets.size(); i++) {
            ticketList.collapseGroup(i);
        }
    }

    public ArrayList<Ticket> getAdapterTickets() {
        return adapter.getSelectedTickets();
    }

    @Override
    public void onValue(Object o) {
        // Any value that is not a FormOverview throws ClassCastException.
        formOverviews.add((FormOverview) o);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Object e) {

    }

    public void showLoadFailed()
    {
        Log.d("AM","loadFailed");
        adapter.setLoadFailed(true);
        // This shows the current tickets with the failure flag; the next bindList clears it.
        adapter.setData(tickets, ticketList);
    }

    /**
     * Computes distance from field lastLocation and Site Location from each ticket.
     */
    public void computeDistances() {
        if (lastLocation == null || tickets.size() <= 0 || adapter == null) return;

        for(int i = 0; i< tickets.size(); i++) {
            //hitung jarak ticket dan current location
            double lat = tickets.get(i).getLatitude();
            double lng = tickets.get(i).getLongitude();

            // Coordinates of 0 mark a missing location. These tickets keep no distance, and a real
            // zero coordinate is skipped as well.
            if(lat==0 || lng == 0) continue;

            Location ltgLocation = new Location("Site location");
            ltgLocation.setLatitude(tickets.get(i).getLatitude());
            ltgLocation.setLongitude(tickets.get(i).getLongitude());

            // The distance is in meters.
            float distance = lastLocation.distanceTo(ltgLocation);

            tickets.get(i).setTicketDistanceArea(distance);

        }

        adapter.notifyDataSetChanged();
    }

    public void setTickets(JSONArray data)
    {
        // This replaces the list, and showList true resets the end-of-list state.
        tickets.clear();
        parseTickets(data, true);
    }

    public void setSortMode(int mode)
    {
        sortMode = mode;
    }

    public void setLoading(boolean isLoading)
    {
        loading = isLoading;
    }

    public void bindList(boolean showList, int valCount)
    {
        // Before onCreateView there is no list view. Parsed tickets stay in the list and are shown
        // by the bind in onCreateView.
        if(ticketList == null)
            return;

        if(adapter == null && taskHost != null)
        {
            adapter = new TicketListAdapter(taskHost, "WM");
            adapter.setFragment(this);
        }

        if(ticketList != null && ticketList.getAdapter() == null)
            ticketList.setAdapter(adapter);
        // This moves the built-in group indicator out of the visible area.
        ticketList.setIndicatorBounds(-100, 0);
        ticketList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if (ticketList.isGroupExpanded(groupPosition)) {
                    ticketList.collapseGroup(groupPosition);
                } else {
                    ticketList.expandGroup(groupPosition);
                }
                // Returning true consumes the click so the default handler does not toggle the
                // group a second time.
                return true;
            }
        });



        // An appended page with no items, or a disabled menu, marks the end so the scroll listener
        // stops requesting pages.
        if((!showList && valCount == 0) || !taskHost.isMenuEnabled()) {
            endReached = true;
            adapter.setEndOfList(true);
        }

        adapter.setData(tickets, ticketList);
        adapter.setTotalCount(sortMode);
        adapter.setLoadFailed(false);

        if(messageLayout != null) {
            if(tickets.size() > 0)
                messageLayout.setVisibility(View.GONE);
            else
                messageLayout.setVisibility(View.VISIBLE);
        }

        if(ticketList != null)
            collapseAllGroups();
        // This re-enables paging after each bind, including the initial one.
        loading = false;

        // This runs after the end check, so a reload from the start clears an earlier end-of-list
        // state and scrolls back to the top.
        if(showList && ticketList != null && taskHost.isMenuEnabled()) {
            endReached = false;
            adapter.setEndOfList(false);
            ticketList.smoothScrollToPosition(0);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            taskHost = (ExtendedSearchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement TaskActivity");
        }
    }

    @Override
    public void onSubscribe() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.activity_my_task_fragment_wm, container, false);
        ticketList = v.findViewById(ViewIds.activity_my_task_rm_list);
        // The tabs belong to the host activity, whose layout must already be inflated.
        tabLayout = getActivity().findViewById(ViewIds.tabs);
        messageLayout = v.findViewById(ViewIds.message_layout);
        ticketList.setOnScrollListener(new AbsListView.OnScrollListener() {
            int firstVisible, previousFirstVisible;
            int scrollDelta = 0;
            boolean isScrollingUp = true;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                Log.d("AM","i:"+scrollState);

                // This holds the scroll state, not a distance: 0 is idle, and any higher value
                // means touch scrolling or flinging.
                scrollDelta = scrollState;
                if(scrollState > 0)
                {
                    // The direction is updated only while scrolling. An unchanged first visible
                    // row counts as scrolling up, which blocks paging.
                    isScrollingUp = previousFirstVisible >= firstVisible;
                    previousFirstVisible = firstVisible;
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Log.d("WM", "i:" + firstVisibleItem + " i1:" + visibleItemCount + " i2:" + totalItemCount + " isLoad:" +
                        (loading ? "t":"f")+ " move:"+scrollDelta+" isUp:"+(isScrollingUp ? "t":"f"));
                firstVisible = firstVisibleItem;
                // Paging trigger: the last visible row must be within 1.5 screens of the end.
                // Example: first visible 10, 6 visible, 25 total gives 16 >= 25 - 9 = 16, so it
                // loads. It also needs an active downward scroll, or fewer tickets than visible
                // rows (at least 2) so a short list that cannot scroll still pages. It never fires
                // while loading, after the end was reached, or with the menu disabled.
                if(taskHost.isMenuEnabled() && firstVisibleItem + visibleItemCount >= (totalItemCount-visibleItemCount*1.5) && !loading && totalItemCount > 0
                        && ((scrollDelta > 0 && !isScrollingUp)
                        || (tickets.size() < visibleItemCount && visibleItemCount >= 2))
                        && !endReached){
                    // Set before the request so that the many onScroll callbacks that follow do
                    // not send duplicate requests; bindList clears it when the page arrives.
                    loading = true;


                    // The id of the last loaded ticket is sent as the cursor so the next page
                    // continues after it.
                    String lastId = tickets.get(tickets.size() - 1).getId();

                    taskHost.onSearchToggled(false);

                    // The menu title is used as a filter only while the menu is expanded.
                    String taskFilter = taskHost.isMenuExpanded() ? taskHost.getMenuTitle() : null;
                    taskHost.onSearchSubmitted(true, taskFilter, lastId);
                }
            }
        });
        // The first bind counts as a load from the start.
        bindList(true, 0);
        return v;
    }
    @Override
    public void onRetry() {

    }

    @Override
    public void onNext(Object o) {
    }



    public void refreshAdapter() {
        if(adapter != null) adapter.clearSelection();
    }
}
