/*
 * Shows a paged, expandable list of tickets and asks the host activity for more as the user nears
 * the bottom. The host must implement ExtendedSearchListener: it supplies the search state, the
 * Realm instance and the page requests, and it pushes JSON pages back through setTickets or
 * addTickets. Each page is parsed into Ticket objects and marked offline when matching local
 * records exist, and setupList then rebinds the adapter. The isLoading and isEndReached flags are
 * shared by the scroll listener, loadMore and setupList, so no second request starts while one is
 * pending and none starts after an empty page.
 */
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.m.android.model.SiteOperatorFlags;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import api.json.SessionHolder;

import app.callbacks3.ExtendedSearchListener;
import app.callbacks3.ObserverCallbacks;
import app.ui4.TicketAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketListFragment2 extends Fragment implements ObserverCallbacks {
    private AnimatedExpandableListView listView;
    private TicketAdapter adapter;
    private TabLayout tabLayout;
    private LinearLayout messageLayout;
    /**
     * Scratch flag rewritten for every ticket in addTickets; it ends true when either offline
     * record is missing.
     */
    private boolean hasNoOfflineRecord;
    /**
     * The host activity, cast in onAttach and used for search state, page requests and Realm
     * access.
     */
    private ExtendedSearchListener taskActivity;
    /**
     * Passed to adapter.setTotalCount on every setupList.
     */
    private int sortMode = 0;
    private Location userLocation;
    /**
     * Set true when a page is requested and cleared by setupList, setLoadingFlag or a JSON parse
     * failure.
     */
    private boolean isLoading = false;
    /**
     * Set once an appended page is empty or the menu is disabled, and cleared again on a fresh
     * load while the menu is enabled.
     */
    private boolean isEndReached = false;

    protected ArrayList<Ticket> tickets = new ArrayList<>();
    private ArrayList<FormOverview> formOverviews = new ArrayList<>();

    public static TicketListFragment2 newInstance() {
        return new TicketListFragment2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, this fails here rather than on first use.
        try {
            taskActivity = (ExtendedSearchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement TaskActivity");
        }
    }

    @Override
    public void onError(Object o) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.activity_my_task_fragment_rm, container, false);

        listView = view.findViewById(ViewIds.activity_my_task_rm_list);
        tabLayout = getActivity().findViewById(ViewIds.tabs);
        messageLayout = view.findViewById(ViewIds.message_layout);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // i keeps the last scroll state, firstVisible the first visible position from the latest
            // onScroll, and isUp the direction worked out from them.
            int i = 0;
            int lastFirstVisibleItem = 0;
            int firstVisible = 0;
            boolean isUp = true;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                Log.d("RM", "i:" + firstVisibleItem + " i1:" + visibleItemCount + " i2:" + totalItemCount + " isLoad:" + (isLoading ? "t" : "f") + " move:" + i + " isUp:" + (isUp ? "t" : "f"));
                firstVisible = firstVisibleItem;
                // request the next page when the end of the list comes near
                if ((taskActivity.isMenuEnabled() && (firstVisibleItem + visibleItemCount >= (totalItemCount - visibleItemCount * 1.5) && !isLoading && totalItemCount > 0) &&
                        ( ((i > 0 && !isUp) || (tickets.size () < visibleItemCount  && visibleItemCount >= 2)) && !isEndReached))){
                    // Set before the request so the scroll events that keep arriving cannot send a
                    // second one.
                    isLoading = true;
                    // The id of the last ticket shown is passed as the paging cursor for the next
                    // page.
                    String last = tickets.get(tickets.size() - 1).getId();
                    // Collapses the search toggle before the request; when the search menu is
                    // expanded, its title is sent as the search text.
                    taskActivity.onSearchToggled(false);
                    String searchText = null;
                    if (taskActivity.isMenuExpanded()) {
                        searchText = taskActivity.getMenuTitle();
                    }
                    taskActivity.onSearchSubmitted(true, searchText, last);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.d("AM", "i:" + scrollState);
                // Scroll state 0 is idle; 1 (touch scroll) and 2 (fling) count as movement for the
                // check in onScroll.
                i = scrollState;
                if(scrollState > 0) {
                    // Moving down the list raises the first visible position, e.g. from 3 to 7,
                    // which makes isUp false and allows a page request.
                    isUp = lastFirstVisibleItem >= firstVisible;
                    lastFirstVisibleItem = firstVisible;
                }
            }
        });

        // Binds whatever is already in tickets once the views exist, so data added before
        // onCreateView is shown.
        setupList(true, 0);


        return view;
    }

    public void addTickets(JSONArray newTickets, boolean clearList){
        if(newTickets != null) {
            try {
                // Each JSON object is stored raw on the Ticket and then parsed by the Ticket
                // itself.
                for (int i = 0; i < newTickets.length(); i++) {
                    JSONObject jsonTicket = newTickets.getJSONObject(i);
                    Ticket ticket = new Ticket();
                    ticket.setJsonTicket(jsonTicket.toString());
                    ticket.buildTicketFromJson();
                    if (jsonTicket.has("siteoperator_flags"))
                        ticket.setSiteOperatorFlags(new Gson().fromJson(jsonTicket.getJSONArray("siteoperator_flags").toString(),
                                new TypeToken<List<SiteOperatorFlags>>() {}.getType()));

                    //check local offline data
                    hasNoOfflineRecord = false;
                    SiteMaintenanceOfflineData siteMaintenanceOfflineData = taskActivity.getRealmHelper().getRealm().where(SiteMaintenanceOfflineData.class)
                            .equalTo("ticketId", Integer.parseInt(ticket.getId())).findFirst();
                    if (siteMaintenanceOfflineData == null) {
                        hasNoOfflineRecord = true;
                    }

                    TicketOfflineData ticketOfflineData = taskActivity.getRealmHelper().getRealm().where(TicketOfflineData.class)
                            .equalTo("ticketId", Integer.parseInt(ticket.getId()))
                            .equalTo("roleId", SessionHolder.getCurrentUser().roleId).findFirst();
                    if(ticketOfflineData==null){
                        hasNoOfflineRecord = true;
                    }
                    if (!hasNoOfflineRecord)
                        ticket.setTicketOffline(true);

                    ticket.setValid(true);
                    ticket.setFormExist(true);

                    tickets.add(ticket);
                }
                // A page of zero items with clearList false marks the end of the list in
                // setupList.
                setupList(clearList, newTickets.length());
                updateDistances();
            }catch (JSONException e) {
                e.printStackTrace();
                isLoading = false;
            }
        }
    }

    public void clearList() {
        // Acts only once the view and the adapter exist; before that the call does nothing.
        if (tickets != null && adapter != null && messageLayout != null) {
            messageLayout.setVisibility(View.VISIBLE);
            tickets.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubscribe() {
    }

    @Override
    public void onValue(Object o) {
        // Each value is cast to FormOverview, so any other type throws ClassCastException.
        formOverviews.add((FormOverview) o);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onRetry() {

    }

    public void collapseAllGroups(){
        // Group positions follow ticket indices, so this collapses every row.
        for(int i=0; i<tickets.size();i++){
            listView.collapseGroup(i);
        }
    }

    public ArrayList<Ticket> getAdapterData(){
        // Returns the adapter's selected tickets, not the full list.
        return adapter.getSelectedTickets();
    }

    public void onLoadFailed(){
        Log.d("AM", "loadFailed");
        // The flag is reset by the next setupList.
        adapter.setLoadFailed(true);
        adapter.setData(tickets, listView);
    }

    /**
     * Sends the same request as the scroll listener but skips its distance, direction and
     * isLoading checks; only isEndReached stops it.
     */
    public void loadMore(){
        if (!isEndReached) {
            isLoading = true;
            String last = tickets.get(tickets.size() - 1).getId();
            taskActivity.onSearchToggled(false);
            String searchText = null;
            if (taskActivity.isMenuExpanded()) {
                searchText = taskActivity.getMenuTitle();
            }
            taskActivity.onSearchSubmitted(true, searchText, last);
        }
    }

    public void updateDistances(){
        // Needs setLocation to have been called first; addTickets calls this after setupList, so
        // the adapter exists by then.
        if(userLocation != null && tickets.size() > 0 && adapter != null){
            for(int i=0; i<tickets.size(); i++) {
                double lat = tickets.get(i).getLatitude();
                double lon = tickets.get(i).getLongitude();
                // A latitude or longitude of exactly 0.0 is taken as no coordinates, and that
                // ticket keeps its previous distance.
                if(lat != 0.0 && lon != 0.0) {
                    Location eventLocation = new Location("Site location");
                    eventLocation.setLatitude(tickets.get(i).getLatitude());
                    eventLocation.setLongitude(tickets.get(i).getLongitude());

                    // Location.distanceTo returns metres.
                    tickets.get(i).setTicketDistanceArea(userLocation.distanceTo(eventLocation));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshAdapter() {
        if (adapter != null)
            adapter.resetSelectedCount();
    }

    public void setLocation(Location location){
        userLocation = location;
    }

    /**
     * With a null array, addTickets does nothing, so the list is left empty and the view is not
     * rebound.
     */
    public void setTickets(JSONArray newTickets) {
        tickets.clear();
        addTickets(newTickets, true);
    }

    public void setSortMode(int mode) {
        this.sortMode = mode;
    }

    public void setLoadingFlag(boolean yes){
        isLoading = yes;
    }

    public void setupList(boolean clearAdapter, int lastItemSize) {
        if (listView != null) {
            // Created lazily on the first call made after both the view and the host exist, then
            // reused.
            if (adapter == null && taskActivity != null) {
                // MyTask lists AM tickets here too (ticket_type AM): their rows take the AM popup rules.
                adapter = new TicketAdapter((MyTask)getActivity(), taskActivity,
                        "AM".equals(getActivity().getIntent().getStringExtra("ticket_type")) ? "AM" : "RM");
                adapter.setFragment(this);
            }
            if (listView != null && listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }
            // Puts the group indicator left of the row's left edge, so it is not drawn.
            listView.setIndicatorBounds(-100,0);
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    if (listView.isGroupExpanded(groupPosition)) {
                        listView.collapseGroup(groupPosition);
                    } else {
                        listView.expandGroup(groupPosition);
                    }
                    // Returning true consumes the click, so only the explicit expand or collapse
                    // above runs.
                    return true;
                }
            });

            // This runs before the fresh-load reset below, so a cleared load with the menu enabled
            // clears the end flag even when it has no tickets.
            if ((!clearAdapter && lastItemSize == 0) || !taskActivity.isMenuEnabled()) {
                isEndReached = true;
                adapter.setEndOfList(true);
            }

            adapter.setData(tickets, listView);
            adapter.setTotalCount(sortMode);
            adapter.setLoadFailed(false);

            if (messageLayout != null) {
                if (tickets.size() > 0) {
                    messageLayout.setVisibility(View.GONE);
                } else {
                    messageLayout.setVisibility(View.VISIBLE);
                }
            }

            // Every group starts collapsed after a rebind.
            if (listView != null)
                collapseAllGroups();
            isLoading = false;
            // A fresh load reopens paging and scrolls back to the top; with the menu disabled, the
            // list stays at its end.
            if (clearAdapter && listView != null && taskActivity.isMenuEnabled()) {
                isEndReached = false;
                adapter.setEndOfList(false);
                listView.smoothScrollToPosition(0);
            }
        }
    }

    public void resetAdapter() {
        if (adapter != null)
            adapter.clearSelection();
    }
}
