/*
 * Shows the user's "IM" tickets in an expandable list with swipe-to-refresh. Loading starts in
 * loadTasks, which requests get_my_task.json when online and otherwise goes straight to
 * handleResponse(null). From there the ticket JSON flows through handleResponse, then
 * parseTickets, then updateList, which hands the shared tickets list to the adapter. Once per day
 * the request also carries the locally stored maintenance ticket ids, and the server's "DT" list
 * drives deletion of matching Realm records. The online, syncPending and loading flags are shared
 * between the request code and its asynchronous callbacks.
 */
package dashboard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.TicketListAdapter;

import app.callbacks3.OnFragmentAttachListener;
import app.callbacks3.MenuHostCallbacks;

public class TaskListFragment extends Fragment implements HomeSlidePagerFragment.ResultListener {

    private ArrayList<Ticket> tickets = new ArrayList<>();
    private AnimatedExpandableListView expandableList;
    private LinearLayout messageLayout;
    private TicketListAdapter adapter;
    private OnFragmentAttachListener listener;
    private MenuHostCallbacks host;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressDialog progressDialog;


    /**
     * Chooses between the server request and the Realm-stored offline tickets in both loadTasks
     * and handleResponse.
     */
    private boolean online;
    /**
     * True while the current request carries the daily check; the response callback reads this
     * field when the response arrives, not its value when the request was sent.
     */
    private boolean syncPending;

    /**
     * Set to true only after a response is handled, so while true an online loadTasks sends no
     * request; refresh() and onCreateView clear it.
     */
    private boolean loading;

    /**
     * Host and listener are passed through setters, not fragment arguments, and host must be set
     * before onCreateView because the adapter and every Realm and prefs call use it.
     */
    public static TaskListFragment newInstance(OnFragmentAttachListener listener, MenuHostCallbacks host) {
        TaskListFragment fragment = new TaskListFragment();
        fragment.setListener(listener);
        fragment.setHost(host);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.fragment_home_dashboard_task, container, false);
        expandableList = view.findViewById(ViewIds.lv_list_ticket);
        messageLayout = view.findViewById(ViewIds.message_layout);
        swipeRefresh = view.findViewById(ViewIds.swipe_refresh);
        adapter = new TicketListAdapter(host, "IM");
        adapter.setFragment(TaskListFragment.this);
        expandableList.setAdapter(adapter);


        // A pull hides both the list and the empty message, then reloads through refresh() so the
        // loading flag cannot block the request.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                messageLayout.setVisibility(View.GONE);
                expandableList.setVisibility(View.GONE);
                refresh();
            }
        });

        // Resets the flags before the first load, so this load requests data and includes the
        // daily check if it is due.
        online = true;
        syncPending = true;
        setLoading(false);
        loadTasks(null);

        return view;
    }

    /**
     * Runs the deletion 100 ms later on the looper of the thread that calls this method, since the
     * no-argument Handler binds to the current thread.
     */
    private void deleteOfflineTicketsInBackground(JSONArray deletedTickets) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each server entry names a ticket under "ticket_id". All form fields, form
                    // values and overviews with that id are deleted in one transaction per ticket.
                    for (int i = 0; i < deletedTickets.length(); i++) {
                        final JSONObject obj = deletedTickets.getJSONObject(i);
                        final int ticketId = obj.getInt("ticket_id");

                        final RealmResults<MaintenanceFormField> formFields = host.getRealmHelper().getRealm().where(MaintenanceFormField.class).equalTo("ticketId", ticketId).findAll();
                        final RealmResults<MaintenanceFormValue> formValues = host.getRealmHelper().getRealm().where(MaintenanceFormValue.class).equalTo("ticketId", ticketId).findAll();
                        final RealmResults<MaintenanceOverview> overviews = host.getRealmHelper().getRealm().where(MaintenanceOverview.class).equalTo("ticketId", ticketId).findAll();
                        // The queries run before beginTransaction, and only the JSON reads can
                        // throw JSONException, so a bad entry never leaves a transaction open.
                        // Tickets deleted before that entry stay deleted.
                        host.getRealmHelper().getRealm().beginTransaction();
                        formFields.deleteAllFromRealm();
                        formValues.deleteAllFromRealm();
                        overviews.deleteAllFromRealm();
                        host.getRealmHelper().getRealm().commitTransaction();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }, 100);
    }

    /**
     * A non-null search sends "search" and skips the saved filter. A null search sends the stored
     * "saved.json.filter.my.task" value, or "" if none is saved.
     */
    public void loadTasks(final String search) {
        if (online) {
            swipeRefresh.setRefreshing(true);
            final RequestParams params = ApiClient.buildCommonParams(host.getContext());
            if (search != null) {
                params.put("search", search);
            } else {
                params.put("filter", PrefsHelper.getString(host.getContext(), "saved.json.filter.my.task", ""));
            }
            // Captured before the request, so the date stored on success is the day the request
            // was sent. On first run the stored value is "", which never equals a date like
            // "2020-01-31", so the check fires.
            final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            syncPending = false;
            // Once per day, send the locally stored maintenance ticket ids so stale local data can be cleaned up
            if (!PrefsHelper.getString(host.getContext(), "saved.last.maintenance.daily.check", "").equals(today)) {
                // distinct("ticketId") gives one entry per ticket. For example, three overviews
                // for ticket 7 and one for ticket 9 produce [{"ticketId":7},{"ticketId":9}].
                RealmResults<MaintenanceOverview> overviews = host.getRealmHelper().getRealm().where(MaintenanceOverview.class).distinct("ticketId").findAll();
                if (overviews.size() > 0) {
                    JSONArray deletedTickets = new JSONArray();
                    for (int i = 0; i < overviews.size(); i++) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("ticketId", overviews.get(i).getTicketId());
                            deletedTickets.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sent only when overviews exist.
                    params.put("deleted_tickets", deletedTickets.toString());
                }
                // Set even when there were no overviews, so the date is still saved after a
                // successful response and the check is not repeated that day.
                syncPending = true;
            }
            // Skipped once a response has been handled. The spinner started above then keeps
            // running until something else stops it.
            if (!isLoading()) {
                ApiClient.getRequest("get_my_task.json", params, new LoadingResponseHandler(null) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Stops the spinner and shows the message before the superclass handles
                        // the failure.
                        swipeRefresh.setRefreshing(false);
                        messageLayout.setVisibility(View.VISIBLE);
                        super.onFailure(statusCode, headers, responseBody, error);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        JSONObject response = ResponseParser.parseResponse(host.getContext(), new String(responseBody));
                        // A null parse result is treated like a failure and shows the message.
                        if (response != null) {
                            if (syncPending) {
                                try {
                                    // A missing "result" or "DT" key throws and is caught, and the
                                    // date is still stored below, so the check waits until the
                                    // next day.
                                    JSONArray deletedTickets = response.getJSONObject("result").getJSONArray("DT");
                                    if (deletedTickets != null) {
                                        deleteOfflineTicketsInBackground(deletedTickets);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                PrefsHelper.putString2(host.getContext(), "saved.last.maintenance.daily.check", today);
                            }
                            // Runs after the deletion is only scheduled, so the ticket list can be
                            // shown before the Realm cleanup happens.
                            handleResponse(response);
                        } else {
                            swipeRefresh.setRefreshing(false);
                            messageLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } else {
            handleResponse(null);
        }
    }

    public void refresh() {
        setLoading(false);
        loadTasks(null);
    }

    @Override
    public void onResult(int requestCode, Bundle data) {

    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setListener(OnFragmentAttachListener listener) {
        this.listener = listener;
    }

    public void parseTickets(JSONArray jArray) {
        // Cleared first, so a null array empties the list, but in that case updateList is not
        // called and the adapter is not told.
        tickets.clear();
        if (jArray != null) {
            try {
                // Every key is required. A missing or mistyped field ends parsing: tickets added
                // so far stay in the list and updateList is skipped.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject obj = jArray.getJSONObject(i);
                    Ticket ticket = new Ticket();
                    ticket.setId(obj.getString("ticket_id"));
                    ticket.setNumber(obj.getString("ticket_number"));
                    ticket.setType(obj.getString("ticket_type"));
                    ticket.setTypeName(obj.getString("ticket_type_name"));
                    ticket.setSubType(obj.getString("ticket_subtype"));
                    ticket.setSubTypeName(obj.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(obj.getString("ticket_assigned_group"));
                    ticket.setAssignee(obj.getString("ticket_assignee"));
                    ticket.setUrgency(obj.getString("ticket_urgency"));
                    ticket.setSummary(obj.getString("ticket_summary"));
                    ticket.setCreated(obj.getString("ticket_created"));
                    ticket.setStatus(obj.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(obj.getString("ticket_siteoperator"));
                    ticket.setSitePriority(obj.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(obj.getString("ticket_siteowner"));
                    ticket.setAssigned(obj.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(obj.getBoolean("ticket_assignedToMe"));
                    tickets.add(ticket);
                }
                updateList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void handleResponse(JSONObject object) {
        // When online, a null response returns at once without setting loading or stopping the
        // spinner.
        if (online) {
            if (object == null) {
                return;
            }
            if (object.has("result")) {
                try {
                    // Only an array under result.IM is parsed. Any other value leaves the current
                    // list untouched, but loading is still set below.
                    Object result = object.getJSONObject("result").get("IM");
                    if (result instanceof JSONArray) {
                        parseTickets((JSONArray) result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            RealmResults<TicketOfflineData> offlineTickets;
            JSONArray jArray;
            final DateFormat formatToday = new SimpleDateFormat("yyyy-MM-dd");
            try {
                formatToday.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            boolean noTaskPending = true;

            offlineTickets = host.getRealmHelper().getRealm().where(TicketOfflineData.class).equalTo("ticketType", "IM").findAll();

            try {
                // With no stored tickets the array is "[]" and noTaskPending stays true.
                if (offlineTickets.size() <= 0) {
                    String temp = "[]";
                    jArray = new JSONArray(temp);
                } else {
                    noTaskPending = false;
                    // Joins each stored JSON ticket with commas. For example, records {a} and {b}
                    // give "[{a},{b}]". A malformed record makes the whole parse fail, so jArray
                    // becomes null and the list is cleared.
                    String temp = "[";
                    for (int i = 0; i < offlineTickets.size(); i++) {
                        if (i == offlineTickets.size() - 1) {
                            temp += offlineTickets.get(i).getJsonTicket();
                        } else {
                            temp += offlineTickets.get(i).getJsonTicket() + ",";
                        }
                    }
                    temp += "]";
                    jArray = new JSONArray(temp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                jArray = null;
            }
            parseTickets(jArray);
            // The host menu is refreshed when no offline IM tickets are stored, and destroyed when
            // some are.
            if (noTaskPending) {
                host.onMenuRefresh();
            } else {
                host.onMenuDestroy();
            }
        }
        // Marks the data as loaded, so a later online loadTasks skips its request until refresh()
        // runs.
        setLoading(true);
        swipeRefresh.setRefreshing(false);
    }

    public void setHost(MenuHostCallbacks host) {
        this.host = host;
    }

    public void updateList() {
        // Does nothing before onCreateView has bound the list.
        if (expandableList != null) {
            if (adapter == null) {
                adapter = new TicketListAdapter(host, "IM");
            }
            if (expandableList.getAdapter() == null) {
                expandableList.setAdapter(adapter);
            }
            // A left bound of -100 with a right bound of 0 places the group indicator outside the
            // visible area.
            expandableList.setIndicatorBounds(-100, 0);
            expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if (expandableList.isGroupExpanded(groupPosition)) {
                        expandableList.collapseGroup(groupPosition);
                    } else {
                        expandableList.expandGroup(groupPosition);
                    }
                    // Returning true consumes the click, so the group is toggled only through the
                    // explicit expandGroup and collapseGroup calls.
                    return true;
                }
            });
            adapter.setData(tickets, expandableList);
            if (messageLayout != null) {
                // The group count after setData decides which view shows: the list when there is
                // at least one group, the empty message at zero.
                if (adapter.getGroupCount() > 0) {
                    messageLayout.setVisibility(View.GONE);
                    expandableList.setVisibility(View.VISIBLE);
                } else {
                    messageLayout.setVisibility(View.VISIBLE);
                    expandableList.setVisibility(View.GONE);
                }
            }
            swipeRefresh.setRefreshing(false);
        }
    }
}
