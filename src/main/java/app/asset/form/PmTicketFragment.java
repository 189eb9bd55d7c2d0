/*
 * Shows PM tickets in an expandable list and loads more pages from the host activity as the user
 * scrolls. Incoming tickets are checked against offline records held in Realm. addTickets builds
 * each Ticket from JSON, checks its offline data and validity, and may run a MaintenanceFormSync
 * whose results arrive through onValue into formOverviews. It then appends the kept tickets and
 * calls populateList and updateDistances. The scroll listener and loadNextPage request the next
 * page keyed on the last ticket's id, with loadingMore preventing overlapping requests.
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

import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.MaintenanceFormSync;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.TicketAdapter;

import app.callbacks3.ObserverCallbacks;
import app.callbacks3.ExtendedSearchListener;

public class PmTicketFragment extends Fragment implements ObserverCallbacks {
    private TabLayout tabLayout;
    private LinearLayout messageLayout;
    private ExtendedSearchListener taskActivity;
    private AnimatedExpandableListView listView;
    private TicketAdapter adapter;

    private int sortMode = 0;

    private ArrayList<Ticket> tickets = new ArrayList<>();
    /**
     * Filled only by onValue while a form sync runs. addTickets clears it before each sync, so the
     * count covers that one ticket.
     */
    private ArrayList<FormOverview> formOverviews = new ArrayList<>();

    /**
     * Null until setLastLocation is called; updateDistances does nothing while it is null.
     */
    private Location lastLocation;
    /**
     * Flag to keep loading as user scrolls
     */
    private boolean loadingMore = false;
    private boolean allLoaded = false;

    public static PmTicketFragment newInstance() {
        return new PmTicketFragment();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onError(Object e) {
    }

    @Override
    public void onValue(Object e) {
        // Each value must be a FormOverview, or the cast throws ClassCastException.
        formOverviews.add((FormOverview) e);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe() {
    }

    @Override
    public void onNext(Object o) {
    }

    /**
     * Entries that are not JSON objects are skipped but still counted in the data.length() passed
     * to populateList. An empty or null array returns before populateList, leaving allLoaded and
     * loadingMore unchanged. Ticket ids must parse as int, because a NumberFormatException is not
     * caught by the JSONException handler.
     */
    public void addTickets(JSONArray data, boolean isFirstInsert) {
        if (data == null || data.length() <= 0) {
            return;
        }
        try {
            for (int i = 0; i < data.length(); i++) {
                if (data.get(i) instanceof JSONObject) {
                    JSONObject res = data.getJSONObject(i);
                    Ticket ticket = new Ticket();
                    ticket.setJsonTicket(res.toString());
                    ticket.buildTicketFromJson();

                    // A ticket is dropped only when it has offline data, fails checkValidDate, and
                    // has no overview rows for its synced forms.
                    boolean isValid = true;
                    boolean isFormExist = true;
                    boolean hasOfflineData = true;
                    SiteMaintenanceOfflineData siteMaintenanceOfflineData =
                            taskActivity.getRealmHelper().getRealm()
                                    .h1(SiteMaintenanceOfflineData.class)
                                    .w("ticketId", Integer.parseInt(ticket.getId()))
                                    .D();
                    if (siteMaintenanceOfflineData == null) {
                        hasOfflineData = false;
                    }
                    TicketOfflineData ticketOfflineData = taskActivity.getRealmHelper().getRealm()
                            .h1(TicketOfflineData.class)
                            .w("ticketId",
                                    Integer.parseInt(ticket.getId()))
                            .D();
                    if (ticketOfflineData == null) {
                        hasOfflineData = false;
                    }
                    // hasOfflineData stays true only when both lookups returned non-null, so both
                    // records can be dereferenced below.
                    if (hasOfflineData) {
                        ticket.setCollaboration(ticketOfflineData.isCollaboration());

                        ticket.setTicketOffline(true);

                        // setTicketValidUntil changes a Realm object, so it runs inside this write
                        // transaction. An absent key or the literal string "null" leaves the
                        // stored date as it was. An unparsable date is only logged.
                        taskActivity.getRealmHelper().getRealm().beginTransaction();
                        try {
                            if (res.has("ticket_validuntil")) {
                                String validUntil = res.getString("ticket_validuntil");
                                if (validUntil != null && !validUntil.equals("null")) {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = df.parse(validUntil);
                                    ticketOfflineData.setTicketValidUntil(date);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        taskActivity.getRealmHelper().getRealm().X(ticketOfflineData);
                        taskActivity.getRealmHelper().getRealm().l();

                        isValid = ticket.checkValidDate();

                        // Expired tickets trigger a form reload for this ticket alone. The count
                        // loop below reads whatever onValue has appended by the time
                        // loadFormsOnline returns.
                        if (!isValid) {
                            formOverviews.clear();
                            MaintenanceFormSync maintenanceFormSync =
                                    new MaintenanceFormSync(taskActivity.getToolbarState(),
                                            taskActivity.getRealmHelper());
                            maintenanceFormSync.setOffline(true);
                            maintenanceFormSync.setTicketId(Integer.parseInt(ticket.getId()));
                            maintenanceFormSync.setCallback(this);
                            maintenanceFormSync.loadFormsOnline();

                            // Sums matching overview rows over all non-null form overviews. For
                            // example, two forms with 0 and 3 rows give 3, so the ticket is kept.
                            int formCount = 0;
                            for (int j = 0; j < formOverviews.size(); j++) {
                                FormOverview formOverview = formOverviews.get(j);
                                if (formOverview != null) {
                                    formCount +=
                                            taskActivity.getRealmHelper().getRealm()
                                                    .h1(MaintenanceOverview.class)
                                                    .w("ticketId",
                                                            Integer.parseInt(ticket.getId()))
                                                    .w("maintenanceformId",
                                                            formOverview.getMaintenanceFormId())
                                                    .B()
                                                    .x("id",
                                                            Sort.ASCENDING)
                                                    .size();
                                }
                            }
                            // With no rows for any form, the ticket's two offline records are
                            // deleted in a separate transaction. Because isFormExist is then
                            // false, the ticket is not added.
                            if (formCount <= 0) {
                                isFormExist = false;
                                taskActivity.getRealmHelper().getRealm().beginTransaction();
                                siteMaintenanceOfflineData.deleteFromRealm();
                                ticketOfflineData.deleteFromRealm();
                                taskActivity.getRealmHelper().getRealm().l();
                            }
                        }
                    }

                    ticket.setValid(isValid);
                    ticket.setFormExist(isFormExist);
                    // Outcomes: a valid ticket is added; an invalid one with forms is added and
                    // flagged through setValid(false); an invalid one without forms is dropped.
                    if (isValid) {
                        tickets.add(ticket);
                    } else {
                        if (isFormExist) {
                            tickets.add(ticket);
                        }
                    }


                }
            }


            // Distances are computed after populateList, so the adapter exists and is notified of
            // the new values.
            populateList(isFirstInsert, data.length());
            updateDistances();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before onCreateView builds the adapter, this returns without clearing tickets, so
     * refreshTickets then appends to the existing list.
     */
    public void clearTickets() {
        if (tickets == null || adapter == null || messageLayout == null) {
            return;
        }

        messageLayout.setVisibility(View.VISIBLE);

        tickets.clear();

        adapter.notifyDataSetChanged();
    }

    public void collapseAllGroups() {
        for (int i = 0; i < tickets.size(); i++) {
            listView.collapseGroup(i);
        }
    }

    public ArrayList<Ticket> getAdapterItems() {
        return adapter.getSelectedTickets();
    }

    public void onLoadFailed() {
        Log.d("AM", "loadFailed");
        adapter.setLoadFailed(true);
        adapter.setData(tickets, listView);
    }

    public void loadNextPage() {
        if (!allLoaded) {
            loadingMore = true;

            // Needs at least one ticket, since the request carries the last ticket's id. The title
            // is null unless the menu is expanded.
            final String last = tickets.get(tickets.size() - 1).getId();
            taskActivity.onSearchToggled(false);

            String title = null;
            if (taskActivity.isMenuExpanded()) {
                title = taskActivity.getMenuTitle();
            }

            taskActivity.onSearchSubmitted(true, title, last);
        }
    }

    public void updateDistances() {
        // Tickets whose latitude or longitude is exactly 0 are skipped. The others get the
        // straight-line distance in meters from lastLocation. Nothing is computed before
        // populateList has created the adapter.
        if (lastLocation == null || tickets.size() <= 0) {
            return;
        }

        if (adapter != null) {
            for (int i = 0; i < tickets.size(); i++) {
                double lat = tickets.get(i).getLatitude();
                double lng = tickets.get(i).getLongitude();
                if (lat != 0 && lng != 0) {
                    Location locationb = new Location("Site location");
                    locationb.setLatitude(tickets.get(i).getLatitude());
                    locationb.setLongitude(tickets.get(i).getLongitude());
                    tickets.get(i).setTicketDistanceArea(lastLocation.distanceTo(locationb));
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    public void notifyAdapter() {
        if (adapter != null) {
            // Only resets the selection count; the adapter is not told of data changes.
            adapter.resetSelectedCount();
        }
    }

    public void setLastLocation(Location location) {
        this.lastLocation = location;
    }

    public void setLoadingFlag(boolean v) {
        loadingMore = v;
    }

    public void refreshTickets(JSONArray data) {
        clearTickets();
        addTickets(data, true);
    }

    public void setSortMode(int mode) {
        sortMode = mode;
    }

    /**
     * Unlike the IM list, no filtering flag affects paging here. With listView null, only
     * collapsing is skipped and loadingMore is reset.
     */
    public void populateList(boolean isFirstInsert, int size) {
        if (listView != null) {
            if (adapter == null) {
                adapter = new TicketAdapter((MyTask) getActivity(), taskActivity,"PM");
                adapter.setFragment(this);
            }

            if (listView != null && listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }

            listView.setIndicatorBounds(-100, 0);
            // Toggles the group itself and returns true, so the default group-click handling does
            // not toggle it again.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if (listView.isGroupExpanded(groupPosition)) {
                        listView.collapseGroup(groupPosition);
                    } else {
                        listView.expandGroup(groupPosition);
                    }

                    return true;
                }
            });

            // if no new data, means we've reached bottom of list
            if ((isFirstInsert || size != 0) && taskActivity.isMenuEnabled()) {
            } else {
                // Reached when a later page reports size 0 or the menu is disabled. A first insert
                // with the menu enabled skips it.
                allLoaded = true;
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
        }

        if (listView != null) collapseAllGroups();

        loadingMore = false;

        // A first insert with the menu enabled clears allLoaded and the adapter's end marker and
        // scrolls to the top, so a fresh result set can page again.
        if (isFirstInsert && listView != null && taskActivity.isMenuEnabled()) {
            allLoaded = false;
            adapter.setEndOfList(false);
            listView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement ExtendedSearchListener. Any other context fails attachment
            // with a ClassCastException that names the context.
            taskActivity = (ExtendedSearchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TaskActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView =
                inflater.inflate(LayoutIds.activity_my_task_fragment_pm, container, false);

        // listview
        listView = rootView.findViewById(ViewIds.activity_my_task_pm_list);
        tabLayout = getActivity().findViewById(ViewIds.tabs);
        messageLayout = rootView.findViewById(ViewIds.message_layout);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // i holds the latest scroll state and fVisible the latest first visible item.
            // previousFirstVisible is the snapshot taken at the previous non-idle state change.
            int i = 0, previousFirstVisible = 0;

            int fVisible = 0;
            boolean down = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.d("AM", "i:" + scrollState);
                i = scrollState;
                // Any state above 0 (0 is idle) records the direction. down becomes false when the
                // first visible index has grown since the previous snapshot.
                if (i > 0) {
                    down = previousFirstVisible >= fVisible;
                    previousFirstVisible = fVisible;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                Log.d("AM", "i:" + firstVisibleItem + " i1:" + visibleItemCount + " i2:" + totalItemCount
                        + " isLoad:" + (loadingMore ? "t" : "f")
                );

                fVisible = firstVisibleItem;

                // request the next page once the end of the list comes into view
                if (taskActivity.isMenuEnabled()
                        && (firstVisibleItem + visibleItemCount >= (totalItemCount - (visibleItemCount * 1.5)))
                        && !loadingMore
                        && totalItemCount > 0
                        && (i > 0 && !down
                        || tickets.size() < visibleItemCount && visibleItemCount >= 2)
                        && !allLoaded
                ) {
                    // Example: 4 visible rows of 10 give a threshold of 10 - 6 = 4, so first item
                    // 0 already qualifies. With 3 tickets and 4 visible rows, the short-list
                    // alternative starts paging without a scroll gesture. Setting the flag first
                    // blocks duplicate requests from later onScroll calls.
                    loadingMore = true;

                    String last = tickets.get(tickets.size() - 1).getId();

                    taskActivity.onSearchToggled(false);

                    String title = null;
                    if (taskActivity.isMenuExpanded())
                        title = taskActivity.getMenuTitle();

                    taskActivity.onSearchSubmitted(true, title, last);
                }
            }
        });

        // Builds the adapter now that listView exists. As a first insert, it keeps paging open
        // when the menu is enabled.
        populateList(true, 0);

        return rootView;
    }

    public void resetAdapter() {
        if (adapter != null) {
            // Only the adapter's selection is cleared; tickets and paging state stay as they are.
            adapter.clearSelection();
        }
    }
}
