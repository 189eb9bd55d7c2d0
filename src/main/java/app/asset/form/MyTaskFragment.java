/*
 * Shows a paged, expandable list of tickets built from JSON search results and asks for further
 * pages as the user scrolls. The host activity, cast to ExtendedSearchListener in onAttach, gives
 * Realm access and runs the searches. Results come back through replaceTickets for a new query or
 * appendTickets for the next page. Both parse into the shared tickets list and then call
 * onTicketsLoaded, which binds the adapter. The scroll listener and loadMore ask for the next page
 * using the last ticket id as a cursor, while loadingMore and endReached stop duplicate or extra
 * requests.
 */
package app.asset.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.callbacks3.ExtendedSearchListener;
import app.ui4.TicketListAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.mit.ineom.m.android.db.PhysicalItemOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.FilterKeyword;
import id.mit.ineom.m.android.model.SiteOperatorFlags;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskFragment extends Fragment {
    private TicketListAdapter ticketAdapter;
    private AnimatedExpandableListView ticketListView;
    private ExtendedSearchListener taskActivity;
    /**
     * Kept here but not read by any method of this class.
     */
    private ArrayList<FilterKeyword> filterKeywords = new ArrayList<>();
    private TabLayout tabLayout;
    private LinearLayout messageLayout;
    /**
     * Passed to the adapter's setTotalCount on every load, so a change takes effect only at the
     * next onTicketsLoaded.
     */
    private int filterMode = 0;
    /**
     * Set just before a page request and cleared in onTicketsLoaded or on a parse failure, so the
     * scroll listener sends at most one request at a time.
     */
    private boolean loadingMore = false;
    /**
     * Once true, neither loadMore nor the scroll listener asks for more. Only a new query with the
     * menu enabled sets it back to false.
     */
    private boolean endReached = false;
    private ArrayList<Ticket> tickets = new ArrayList<>();
    private Gson gson;

    /**
     * Parses each JSON ticket into a Ticket, marks it offline from Realm data, adds it to tickets
     * and then refreshes the view. It needs onCreate to have run first, because the flag lists are
     * parsed with gson.
     */
    public void appendTickets(JSONArray ticketList, boolean isNewlyQueried) {
        int previousSize = tickets.size();
        try {
            // A null array adds nothing and does not call onTicketsLoaded, so loadingMore stays as
            // it was.
            if (ticketList != null) {
                for (int i = 0; i < ticketList.length(); i++) {
                    JSONObject object = ticketList.getJSONObject(i);
                    Ticket t = new Ticket();
                    t.setId(object.getString("ticket_id"));
                    t.setNumber(object.getString("ticket_number"));
                    t.setType(object.getString("ticket_type"));
                    t.setTypeName(object.getString("ticket_type_name"));
                    t.setSubType(object.getString("ticket_subtype"));
                    t.setSubTypeName(object.getString("ticket_subtype_name"));
                    t.setAssignedGroup(object.getString("ticket_assigned_group"));
                    t.setAssignee(object.getString("ticket_assignee"));
                    t.setUrgency(object.getString("ticket_urgency"));
                    t.setSummary(object.getString("ticket_summary"));
                    t.setCreated(object.getString("ticket_created"));
                    t.setStatus(object.getString("ticket_ticketstatus"));
                    t.setSiteOperator(object.getString("ticket_siteoperator"));
                    t.setSitePriority(object.getString("ticket_sitepriority"));
                    t.setSiteOwner(object.getString("ticket_siteowner"));
                    t.setAssigned(object.getBoolean("ticket_assigned"));
                    t.setTicketRole(object.getInt("ticket_role"));
                    t.setAssignedToMe(object.getBoolean("ticket_assignedToMe"));

                    t.setSiteTypeCode(object.getString("sitetype_code"));
                    // This key is optional; when it is absent the ticket keeps its default
                    // editable state.
                    if (object.has("ticket_props_is_editable"))
                        t.setPropsEditable(object.getBoolean("ticket_props_is_editable"));

                    // The same config object fills both the ticket config and the working-permit
                    // config. The ticket_config check further down runs later and replaces the
                    // working-permit value when that key holds an object.
                    if (object.has("config") && object.get("config") instanceof JSONObject) {
                        t.setTicketConfig(object.getJSONObject("config").toString());
                        t.setWorkingPermitConfig(object.getJSONObject("config").toString());
                    }
                    // Each of these fields is skipped both when it is JSON null and when it holds
                    // the literal text "null", so either form leaves the setter uncalled.
                    if (!object.isNull("workingpermit_id") && !object.getString("workingpermit_id").equalsIgnoreCase("null"))
                        t.setWorkingPermitId(object.getInt("workingpermit_id"));
                    if (!object.isNull("workingpermitstatus_code") && !object.getString("workingpermitstatus_code").equalsIgnoreCase("null"))
                        t.setWorkingPermitStatus(object.getString("workingpermitstatus_code"));
                    if (!object.isNull("workingpermit_isrequired") && !object.getString("workingpermit_isrequired").equalsIgnoreCase("null"))
                        t.setWorkingPermitRequired(object.getInt("workingpermit_isrequired") == 1);
                    if (!object.isNull("workingpermit_starttime") && !object.getString("workingpermit_starttime").equalsIgnoreCase("null"))
                        t.setWorkingPermitStartTime(object.getLong("workingpermit_starttime"));
                    if (!object.isNull("workingpermit_endtime") && !object.getString("workingpermit_endtime").equalsIgnoreCase("null"))
                        t.setWorkingPermitEndTime(object.getLong("workingpermit_endtime"));
                    if (object.has("ticket_config") && object.get("ticket_config") instanceof JSONObject)
                        t.setWorkingPermitConfig(object.getJSONObject("ticket_config").toString());
                    if (!object.isNull("configgroup_code") && !object.getString("configgroup_code").equalsIgnoreCase("null"))
                        t.setConfigGroupCode(object.getString("configgroup_code"));
                    if (object.has("siteoperator_flags"))
                        t.setSiteOperatorFlags((List<SiteOperatorFlags>) gson.fromJson(object.getJSONArray("siteoperator_flags").toString(), new TypeToken<List<SiteOperatorFlags>>() {
                        }.getType()));
                    if (object.has("ticket_flags"))
                        t.setTicketFlags((List<SiteOperatorFlags>) gson.fromJson(object.getJSONArray("ticket_flags").toString(), new TypeToken<List<SiteOperatorFlags>>() {
                        }.getType()));
                    t.setJsonTicket(object.toString());
                    if (!object.isNull("eatplist_id"))
                        t.setEatpListId(object.getInt("eatplist_id"));
                    if (!object.isNull("siteoperator_id"))
                        t.setSiteId(object.getInt("siteoperator_id"));
                    t.setSiteCode(object.optString("siteoperator_code"));

                    if (!object.isNull("block_activity"))
                        t.setBlockActivity(object.getBoolean("block_activity"));

                    if (!object.isNull("skip_checkio_photo"))
                        t.setSkipCheckIOPhoto(object.getBoolean("skip_checkio_photo"));

                    if (!object.isNull("allowed_cancel_ticket"))
                        t.setCancelable(object.getBoolean("allowed_cancel_ticket"));

                    // Looks up stored offline rows for this ticket. The first query matches the id
                    // as an int and the second as the raw string.
                    RealmResults<TicketOfflineData>orderOfflineDataRealmResults = taskActivity
                            .getRealmHelper()
                            .getRealm()
                            .where(TicketOfflineData.class)
                            .equalTo("ticketId", Integer.parseInt(t.getId()))
                            .findAll();

                    RealmResults<PhysicalItemOfflineData> PhysicalItemOfflineDatas =
                            taskActivity.getRealmHelper().getRealm().where(PhysicalItemOfflineData.class)
                            .equalTo("ticketId", (t.getId()))
                            .findAll();

                    // Offline and valid are set only when both tables have at least one row.
                    // Otherwise the ticket keeps its defaults.
                    if (orderOfflineDataRealmResults.size() >0 && PhysicalItemOfflineDatas.size() >0) {
                        t.setTicketOffline(true);
                        t.setValid(true);
                    }

                    tickets.add(t);
                }

                // The batch size, not the total, is passed so that an empty follow-up page can
                // mark the end of the list.
                onTicketsLoaded(isNewlyQueried, ticketList.length());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Removes every ticket added from this batch, so a malformed entry leaves the list as
            // it was before the call. After replaceTickets this means an empty list.
            tickets.subList(previousSize, tickets.size()).clear();
            loadingMore = false;
            // Shows the adapter's failed state with the list rolled back, but only if an adapter
            // was ever created.
            if (ticketAdapter != null)
                refreshList();
        }
    }

    /**
     * Does nothing until the view and adapter exist. It then empties the list and shows the
     * message layout in its place.
     */
    public void resetList() {
        if (tickets != null && ticketAdapter != null && messageLayout != null) {
            messageLayout.setVisibility(View.VISIBLE);
            tickets.clear();
            ticketAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns only the tickets the adapter marks as selected, not the whole list. It needs the
     * adapter, which exists only after onTicketsLoaded has run with a view.
     */
    public ArrayList<Ticket> getTicketList() {
        return ticketAdapter.getSelectedTickets();
    }

    public static MyTaskFragment newInstance() {
        return new MyTaskFragment();
    }

    /**
     * Rebinds the current tickets with the failed flag set. It is used after a parse error.
     */
    public void refreshList() {
        ticketAdapter.setLoadFailed(true);
        ticketAdapter.setData(tickets, ticketListView);
    }

    /**
     * Asks the activity for the page after the last loaded ticket, using the expanded menu title
     * as the query when there is one. It needs at least one ticket in the list.
     */
    public void loadMore() {
        if (!endReached) {
            loadingMore = true;
            String lastId = tickets.get(tickets.size() - 1).getId();
            taskActivity.onSearchToggled(false);
            String query = taskActivity.isMenuExpanded() ? taskActivity.getMenuTitle() : null;
            taskActivity.onSearchSubmitted(true, query, lastId);
        }
    }

    /**
     * A new query: the list is cleared first, so the parsed batch replaces the old one and is
     * treated as newly queried.
     */
    public void replaceTickets(JSONArray ticketList) {
        tickets.clear();
        appendTickets(ticketList, true);
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    public void setLoading(boolean loading) {
        this.loadingMore = loading;
    }

    /**
     * Builds the adapter once, binds it to the list view, works out whether the end has been
     * reached and toggles the empty message. Without a list view only the loading and reset flags
     * are updated.
     */
    public void onTicketsLoaded(boolean isNewlyQueried, int ticketListCount) {
        if (ticketListView != null) {
            if (ticketAdapter == null) {
                ticketAdapter = new TicketListAdapter(taskActivity, "AM");
                ticketAdapter.setFragment(this);
            }

            if (ticketListView != null && ticketListView.getAdapter() == null)
                ticketListView.setAdapter(ticketAdapter);
            ticketListView.setIndicatorBounds(-100, 0);
            ticketListView.setOnGroupClickListener((expandableListView, view, groupPosition, id) -> onGroupClick(expandableListView, view, groupPosition, id));

            // Reads as (not new and empty batch) or menu disabled. For example, a follow-up page
            // with 0 tickets ends paging, while a new query with 0 tickets does not, unless the
            // menu is disabled.
            if (!isNewlyQueried && ticketListCount == 0 || !taskActivity.isMenuEnabled()) {
                endReached = true;
                ticketAdapter.setEndOfList(true);
            }
            // The tickets list itself is handed over each time. Every append goes through this
            // rebind to reach the adapter.
            ticketAdapter.setData(tickets, ticketListView);
            ticketAdapter.setTotalCount(filterMode);
            ticketAdapter.setLoadFailed(false);
            if (messageLayout != null) {
                if (tickets.size() > 0)
                    messageLayout.setVisibility(View.GONE);
                else
                    messageLayout.setVisibility(View.VISIBLE);
            }

        }
        loadingMore = false;
        // A new query with the menu enabled undoes any earlier end-of-list state and scrolls to
        // the top, so paging can start again for the new results.
        if (isNewlyQueried && ticketListView != null && taskActivity.isMenuEnabled()) {
            endReached = false;
            ticketAdapter.setEndOfList(false);
            ticketListView.smoothScrollToPosition(0);
        }
    }

    /**
     * Handles expand and collapse itself, so the adapter's group order must match the tickets
     * list.
     */
    private boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
        // Positions past the loaded tickets are not expandable
        if (groupPosition != tickets.size()) {
            if (ticketListView.isGroupExpanded(groupPosition))
                ticketListView.collapseGroup(groupPosition);
            else ticketListView.expandGroup(groupPosition);
        }

        // Returning true consumes the click, so the list does not apply its own toggle on top of
        // the one above.
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement ExtendedSearchListener. Otherwise the cast fails and is
            // thrown again with a message naming the context.
            taskActivity = (ExtendedSearchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TaskActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, with an adapter for the Realm list-of-strings type.
        // appendTickets reads it when it parses flag arrays.
        gson = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.activity_my_task_fragment_am, container, false);
        ticketListView = view.findViewById(ViewIds.activity_my_task_am_list);
        // The tab layout is looked up in the host activity's views, not in this fragment's layout,
        // so the activity must already hold that view.
        tabLayout = getActivity().findViewById(ViewIds.tabs);
        messageLayout = view.findViewById(ViewIds.message_layout);
        ticketListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The listener tracks the scroll state and the first visible row to tell upward from
            // downward scrolling between events.
            int scrollState, lastFirstVisibleItem, firstVisibleItem;
            boolean scrollingUp = true;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;

                // Requests the next page once the list nears its end
                if (taskActivity.isMenuEnabled()) {
                    // Fires when the last visible row is within 1.5 screens of the end. For
                    // example, with 10 visible, 40 total and the first at 26, 36 >= 40 - 15 is
                    // true. It also needs no load in progress and a downward drag. Alternatively,
                    // fewer tickets than visible rows, with at least 2 rows visible, triggers it
                    // even without scrolling.
                    if (((firstVisibleItem + visibleItemCount) >= totalItemCount - (visibleItemCount * 1.5)) && !loadingMore && totalItemCount > 0 && (scrollState > 0 && !scrollingUp || (tickets.size() < visibleItemCount && visibleItemCount >= 2)) && !endReached) {
                        loadingMore = true;
                        String lastId = tickets.get(tickets.size() - 1).getId();
                        taskActivity.onSearchToggled(false);
                        String query = taskActivity.isMenuExpanded() ? taskActivity.getMenuTitle() : null;
                        taskActivity.onSearchSubmitted(true, query, lastId);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
                // State 0 is idle, so direction is sampled only when a scroll or fling starts or
                // changes. It is up when the first visible index went down since the last sample.
                if (scrollState > 0) {
                    scrollingUp = lastFirstVisibleItem > firstVisibleItem;
                    lastFirstVisibleItem = firstVisibleItem;
                }
            }
        });
        // The first binding with no tickets, treated as a new query. It creates the adapter and
        // shows the message layout until results arrive.
        onTicketsLoaded(true, 0);

        return view;
    }

    /**
     * Clears the adapter's end marker and its selection. It leaves loadingMore and endReached
     * unchanged.
     */
    public void stopLoading() {
        if (ticketAdapter != null) {
            ticketAdapter.setEndOfList(false);
            ticketAdapter.clearSelection();
        }
    }
}
