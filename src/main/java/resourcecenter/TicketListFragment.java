/*
 * Shows a list of tickets whose subtype is "PM". Online they come from the
 * get_resource_task_list.json request with workscope code "RHVISIT"; offline they come from
 * TicketOfflineData rows read through Realm. refresh() and search() clear mLoadBottom and call
 * fetchTickets. Its reply flows through handleTicketsResponse, parseTickets and updateTicketList
 * for the list, and through handleSummaryResponse, parseStatusSummary and restoreFilterState for
 * the status filter. The filter selection lives in index-aligned lists and is saved as string sets
 * in preferences, which fetchTickets reads back as the "status" parameter. When the stored
 * daily-check date is not today, a fetch also reports stored maintenance ticket ids and later
 * deletes offline form data for the ids the server returns.
 */
package resourcecenter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;
import res.ColorRes;
import app.callbacks3.MenuHostCallbacks;
import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;
import form2.FormDialogFragment;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.GensetMaintenance;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.TicketFormHelper;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the app bar slide animations, and as the host activity's back-press
 * handler once registered in onCreateView, so an open search bar closes before the screen does.
 */
public class TicketListFragment extends EmptyListFragment implements Animation.AnimationListener, ResourceCenter.BackPressHandler {

    private View v;
    private SwipeRefreshLayout mSwipeRefresh;

    /**
     * Tickets kept after the subtype check; cleared and refilled by each parseTickets call and
     * handed to the adapter by updateTicketList.
     */
    private ArrayList<Ticket> tickets;
    /**
     * One entry per status from the latest summary, in server order; index i matches statusIds at
     * i, and each entry's checkbox state shows whether that status is selected.
     */
    private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<>();
    private CategoryFilterAdapter categoryAdapter;
    private RecyclerView categoryRecycler;
    private FilterChipAdapter resultAdapter;
    private RecyclerView.LayoutManager resultLayoutManager;
    private RecyclerView.LayoutManager categoryLayoutManager;

    /**
     *
     * COMPONENTS
     */
    private AnimatedExpandableListView mTicketListView;
    private TicketListAdapter mAdapter;
    private LinearLayout mEmptyLayout2;
    private LinearLayout ticketStatusFilter;
    private LinearLayout ticketStatusContainer;
    private AppBarLayout mAppBar;
    private CardView ticketStatusFilterAction;
    private CardView searchLayout;
    private FloatingActionButton mFab;
    private CardView cardPills;

    private ImageView backButton;
    private ImageView searchButton;
    private TextView searchText;
    private ImageView chevronShow;
    private LinearLayout filterAction;
    private LinearLayout filterCancel;
    /**
     * Last ids read from the saved status set; read again from preferences on each fetch and each
     * restore.
     */
    private Set<String> lastStatuses;
    private Set<String> lastStatusPositions;

    private RecyclerView resultRecycler;
    private LinearLayout noFilterLayout;


    /**
     * True while the app bar is slid off screen and the search bar is shown; flipped at the end of
     * every app bar animation.
     */
    private boolean mAppBarHidden;
    /**
     * Set by the first showSearchBar call, which uses a shorter search bar slide than later calls.
     */
    private boolean filterShown;
    /**
     * Set by fetchTickets when the stored daily-check date differs from today; tells the success
     * handler to clear offline data and store the date. The handler reads the field when the reply
     * arrives, not when the request was sent.
     */
    private boolean mRefresh;
    /**
     * Network state at the latest fetch or at view creation; chooses between the server reply and
     * offline Realm data in handleTicketsResponse, and gates summary parsing.
     */
    private boolean mNetwork;
    /**
     * While true, fetchTickets turns on the spinner but sends no request; refresh and search clear
     * it first and handleTicketsResponse sets it again.
     */
    private boolean mLoadBottom;
    /**
     * Read from preferences once in onCreateView and sent with every request; null when nothing
     * was saved.
     */
    private String cluster;
    private String period;

    /**
     * Chips shown in the result row, one per selected status with its name and total.
     */
    private ArrayList<TicketStatusFilterModel> filterModels = new ArrayList<>();
    /**
     * Selected status ids, kept in step with selectedPositions, which holds each one's category
     * index as a string such as "2".
     */
    private ArrayList<String> selectedStatusIds = new ArrayList<>();
    private ArrayList<String> selectedPositions = new ArrayList<>();
    private ArrayList<String> statusIds = new ArrayList<>();
    /**
     * String index of each status in the latest summary, from "0" up to the count minus one.
     */
    private ArrayList<String> statusPositions = new ArrayList<>();
    /**
     * Per-id total and display name from the summary; selectAllStatuses and the chip builders look
     * values up here by id.
     */
    private HashMap<String, String> statusTotals = new HashMap<>();
    private HashMap<String, String> statusNames = new HashMap<>();

    private boolean dataLoaded = false;
    /**
     * Last create form dialog; onResume skips its refresh while this dialog is showing.
     */
    private FormDialogFragment mFormDialog;

    /**
     * First visible list row at the previous scroll callback, compared with the new one to decide
     * whether the create button hides or shows.
     */
    private int mScrollPosition = 0;

    private static final String TAG = "a0";

    /**
     * Built in onCreateView; it supplies the activity as context and a new RealmHelper on each
     * getRealmHelper call, which the callers close.
     */
    private MenuHostCallbacks ticketCallback;

    /**
     * Marks every status from the latest summary as selected and shows a chip for each. The loop
     * runs to statusNames.size(), a count of distinct ids, and reads categories and statusIds by
     * the same index. For summary ids A, B, C it leaves selectedStatusIds [A, B, C],
     * selectedPositions ["0", "1", "2"] and three chips. categoryAdapter is not notified here;
     * restoreFilterState attaches it again right after.
     */
    private void selectAllStatuses(){
        filterModels.clear();
        selectedStatusIds.clear();
        selectedPositions.clear();
        for (int i = 0; i < statusNames.size(); i++) {
            categories.get(i).setCheckBoxState(true);
            filterModels.add(new TicketStatusFilterModel(statusIds.get(i), statusNames.get(statusIds.get(i)),statusTotals.get(statusIds.get(i))));
            selectedStatusIds.add(statusIds.get(i));
            selectedPositions.add(String.valueOf(i));
        }
        refreshFilterView();
    }

    /**
     * Each selected status id is looked up in statusIds to find its category; ids missing from the
     * current summary are dropped, and selectedPositions is rebuilt from the ids that remain. This
     * method only appends chips, so the caller must clear filterModels first.
     */
    private void restoreSelectedStatuses(){
        String selIds = "";
        // Saved positions copied in by restoreFilterState are discarded and recomputed from the
        // current summary, so a summary in a new order still checks the right boxes.
        selectedPositions.clear();
        // The index only advances when an id is kept, because remove shifts the next id into slot
        // i. For saved ids [B, X] against summary [A, B, C], B is found at 1 and kept, X is
        // removed, leaving selectedPositions ["1"] and one chip.
        for (int i = 0; i < selectedStatusIds.size();) {
            int position = statusIds.indexOf(selectedStatusIds.get(i));
            if (position < 0) {
                selectedStatusIds.remove(i);
                continue;
            }
            selectedPositions.add(String.valueOf(position));
            selIds = selIds + selectedStatusIds.get(i)+ " ";
            categories.get(position).setCheckBoxState(true);
            filterModels.add(new TicketStatusFilterModel(selectedStatusIds.get(i), statusNames.get(selectedStatusIds.get(i)), statusTotals.get(selectedStatusIds.get(i))));
            i++;
        }
        // Notifying the adapter redraws the boxes just checked.
        categoryAdapter.notifyDataSetChanged();
        refreshFilterView();
    }

    /**
     * Rebuilds categories and statusIds in server order, so index i in both refers to the same
     * status. statusTotals and statusNames are cleared and refilled per id.
     */
    private void parseStatusSummary(JSONArray array) {
        categories.clear();
        statusPositions.clear();
        statusIds.clear();
        statusNames.clear();
        statusTotals.clear();
        // A null array leaves every list empty and skips restoreFilterState.
        if (array == null) return;
        try {
            // A missing key throws and stops the loop, leaving the lists partly filled and the
            // filter state unrestored.
            for (int i = 0; i < array.length(); i++) {
                JSONObject phaseObject = array.getJSONObject(i);
                CategoryWorkspaceModel item = new CategoryWorkspaceModel(phaseObject.getString("value"), phaseObject.getString("id"), false);
                categories.add(item);
                statusIds.add(phaseObject.getString("id"));
                statusPositions.add(String.valueOf(i));
                statusTotals.put(phaseObject.getString("id"), phaseObject.getString("total"));
                statusNames.put(phaseObject.getString("id"), phaseObject.getString("value"));
            }
            // Restoring runs after the loop so each saved id can be matched against the full
            // summary.
            restoreFilterState();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Feeds the "summary" array of a server reply into the status filter. It does nothing offline,
     * on a null reply, or on one without "result", and a "summary" that is not a JSON array is
     * ignored. When "result" has no "summary", the chip row is swapped for the no-filter layout
     * while the selection stays in memory.
     */
    private void handleSummaryResponse(JSONObject response) {
        if (!mNetwork) return;
        if (response == null) return;
        if (!response.has("result")) return;
        try {
            JSONObject resultObject = response.getJSONObject("result");
            if (resultObject.has("summary")) {
                Object summaryObject = resultObject.get("summary");
                if (summaryObject instanceof JSONArray) {
                    parseStatusSummary((JSONArray) summaryObject);
                }
            } else {
                resultRecycler.setVisibility(View.GONE);
                noFilterLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the selection source: the saved id and position sets when an id set has been saved,
     * otherwise every status. The saved positions are loaded but then recomputed by
     * restoreSelectedStatuses. Setting the adapter again at the end rebinds the category list so
     * the checkbox states just set are drawn.
     */
    private void restoreFilterState(){
        if (PrefsHelper.getStringSet(getActivity(),"last_ticket_status_fr", null) != null){
            selectedStatusIds.clear();
            selectedPositions.clear();
            filterModels.clear();
            lastStatuses = PrefsHelper.getStringSet(getActivity(),"last_ticket_status_fr", null);
            lastStatusPositions = PrefsHelper.getStringSet(getActivity(),"last_ticket_status_position_fr", null);
            selectedStatusIds.addAll(lastStatuses);
            selectedPositions.addAll(lastStatusPositions);
            restoreSelectedStatuses();
        } else {
            selectAllStatuses();
        }
        categoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * Rebuilds the chip row from filterModels with a new horizontal layout manager and adapter on
     * each call, then shows the chips or, when nothing is selected, the no-filter layout.
     * cardPills is made visible in both cases.
     */
    public void refreshFilterView(){
        resultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        resultRecycler.setLayoutManager(resultLayoutManager);
        resultAdapter = new FilterChipAdapter(filterModels, getActivity());
        resultRecycler.setAdapter(resultAdapter);
        cardPills.setVisibility(View.VISIBLE);
        if (filterModels.size() == 0){
            resultRecycler.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        } else {
            resultRecycler.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one list request with the common parameters plus workscope, period, cluster and status
     * filter. A non-null query is sent as "search" in place of the saved "filter" value, so a
     * search drops that saved filter but still applies the saved statuses. Offline, it stops the
     * spinner, loads offline tickets through handleTicketsResponse(null) and shows a toast.
     */
    public void fetchTickets(String query) {
        // Updating mNetwork here also switches handleTicketsResponse between server and offline
        // handling for this fetch.
        mNetwork = DeviceUtils.isNetworkAvailable(getContext());
        if (mNetwork) {
            mSwipeRefresh.setRefreshing(true);
            RequestParams params = ApiClient.buildCommonParams(getContext());
            params.put("workscope_code", "RHVISIT");
            if (query != null){
                params.put("search", query );
            } else {
                params.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
            }
            params.put("period", period);
            params.put("cluster", cluster);


            // Only a saved id set adds a "status" parameter, a JSON array of ids built from the
            // set, for example ["2","5"]; set order is not fixed, so the array order may vary.
            if (PrefsHelper.getStringSet(getActivity(),"last_ticket_status_fr", null) != null){
                lastStatuses = PrefsHelper.getStringSet(getActivity(),"last_ticket_status_fr", null);
                List<String> listValues = new ArrayList<String>();
                listValues.addAll(lastStatuses);
                Gson gson = new Gson();
                String lastStatusesJson = gson.toJson(listValues);

                params.put("status", lastStatusesJson);
            }


            // The yyyy-MM-dd string is compared with the stored daily-check value; a different or
            // missing value starts the daily offline cleanup.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            String today = sdf.format(date);
            // mRefresh starts false on every fetch and becomes true only when the daily check is
            // due, so only fetches made before the date is stored carry the cleanup.
            mRefresh = false;
            if (!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "").equals(today)) {
                RealmHelper realmHelper = (ticketCallback).getRealmHelper();
                RealmResults<MaintenanceOverview> overviews = (realmHelper.getRealm().h1(MaintenanceOverview.class)
                        .o("ticketId")
                        .B());

                // Each stored MaintenanceOverview adds one {"ticketId": id} object to
                // "deleted_tickets"; with no rows the parameter is left out. The helper is closed
                // in both cases.
                if (overviews.size() > 0) {
                    JSONArray deletedTickets = new JSONArray();
                    for (int i = 0; i < overviews.size(); i++) {
                        JSONObject deletedTicket = new JSONObject();
                        try {
                            deletedTicket.put("ticketId", overviews.get(i).getTicketId());
                            deletedTickets.put(deletedTicket);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    params.put("deleted_tickets", deletedTickets.toString());
                }
                realmHelper.close();
                mRefresh = true;
            }
            // mLoadBottom is false here when the call comes through refresh or search, since both
            // clear it first.
            if (!mLoadBottom) {
                ApiClient.getRequest("get_resource_task_list.json", params, new LoadingResponseHandler(null) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // The isAdded checks stop a late reply from touching views after the
                        // fragment is detached.
                        if (!isAdded()) return;
                        mSwipeRefresh.setRefreshing(false);
                        super.onFailure(statusCode, headers, responseBody, error);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (!isAdded()) return;
                        JSONObject response = ResponseParser.parseResponse(getContext(), new String(responseBody));

                        if (response != null) {
                            // set when the offline cleanup will stop the refresh indicator itself
                            boolean mSkipHandleResponse = false;
                            // The cleanup starts only when result.DT exists; getJSONArray throws
                            // otherwise, leaving mSkipHandleResponse false so the spinner is
                            // stopped below. The daily date is stored even then.
                            if (mRefresh) {
                                try {

                                    JSONObject resultObject = response.getJSONObject("result");
                                    JSONArray jArrayTicket = resultObject.getJSONArray("DT");

                                    if (jArrayTicket != null) {
                                        mSkipHandleResponse = true;
                                        clearOfflineTickets(jArrayTicket);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                PrefsHelper.putString2(getContext(), "saved.last.maintenance.daily.check", today);
                            }
                            // Tickets are handled before the summary; both read the same reply.
                            handleTicketsResponse(response);
                            handleSummaryResponse(response);
                            if (mSwipeRefresh != null && mSkipHandleResponse == false) {
                                mSwipeRefresh.setRefreshing(false);
                            }
                        } else {
                            // A reply that ResponseParser cannot turn into an object only stops
                            // the spinner; the list keeps its old content.
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setRefreshing(false);
                            }
                        }
                    }
                });
            }
        } else {
            mSwipeRefresh.setRefreshing(false);
            handleTicketsResponse(null);
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Deletes stored maintenance form fields, values and overviews for each "ticket_id" in the
     * array, after a 100 ms delay on the calling thread's Looper. Each ticket gets its own
     * RealmHelper: the three result sets are gathered, e() is called on each between
     * beginTransaction and l(), and the helper is closed. A JSONException stops at the failing
     * item and keeps earlier deletions. The spinner is stopped at the end whether or not parsing
     * fails, which is why the success handler leaves it running.
     */
    private void clearOfflineTickets(final JSONArray ticketArray) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    for (int i = 0; i < ticketArray.length(); i++) {

                        JSONObject object = ticketArray.getJSONObject(i);
                        int ticketId = object.getInt("ticket_id");

                        RealmHelper helper = new RealmHelper(getContext());
                        RealmResults<MaintenanceFormField> fieldResults = helper.getRealm().h1(MaintenanceFormField.class)
                                .w("ticketId", ticketId)
                                .B();
                        RealmResults<MaintenanceFormValue> valueResults = helper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", ticketId)
                                .B();
                        RealmResults<MaintenanceOverview> overviewResults = helper.getRealm().h1(MaintenanceOverview.class)
                                .w("ticketId", ticketId)
                                .B();
                        helper.getRealm().beginTransaction();
                        fieldResults.e();
                        valueResults.e();
                        overviewResults.e();
                        helper.getRealm().l();
                        helper.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mSwipeRefresh != null) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                }
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        }, 100);
    }


    /**
     * Replaces tickets with the array entries whose "ticket_subtype" is "PM"; every key read must
     * exist with the right type. A bad entry throws, stops the loop and skips updateTicketList, so
     * tickets already added stay in memory without being shown. A null array clears the list,
     * marks data as not loaded and shows the empty state.
     */
    public void parseTickets(JSONArray array) {
        tickets.clear();
        if (array != null) {
            try {

                for (int i = 0; i < array.length(); i++) {
                    Ticket item = new Ticket();
                    JSONObject ticketObject = array.getJSONObject(i);
                    item.setId(ticketObject.getString("ticket_id"));
                    item.setNumber(ticketObject.getString("ticket_number"));
                    item.setType(ticketObject.getString("ticket_type"));
                    item.setTypeName(ticketObject.getString("ticket_type_name"));
                    item.setSubType(ticketObject.getString("ticket_subtype"));
                    item.setSubTypeName(ticketObject.getString("ticket_subtype_name"));
                    item.setAssignedGroup(ticketObject.getString("ticket_assigned_group"));
                    item.setAssignee(ticketObject.getString("ticket_assignee"));
                    item.setUrgency(ticketObject.getString("ticket_urgency"));
                    item.setSummary(ticketObject.getString("ticket_summary"));
                    item.setCreated(ticketObject.getString("ticket_created"));
                    item.setStatus(ticketObject.getString("ticket_ticketstatus"));
                    item.setSiteOperator(ticketObject.getString("ticket_siteoperator"));
                    item.setSitePriority(ticketObject.getString("ticket_sitepriority"));
                    item.setSiteOwner(ticketObject.getString("ticket_siteowner"));
                    item.setAssigned(ticketObject.getBoolean("ticket_assigned"));
                    item.setAssignedToMe(ticketObject.getBoolean("ticket_assignedToMe"));
                    // Entries with another subtype are read in full and then dropped; subtypes PM,
                    // CM, PM yield two tickets.
                    if (item.getSubType() != null && item.getSubType().equals("PM"))
                        tickets.add(item);
                }
                updateTicketList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dataLoaded = false;
            updateTicketList();
        }

    }

    /**
     * The sets drop duplicate ids and positions. The in-memory selection is kept, matching the
     * checkboxes, and is rebuilt from these saved sets when the next summary arrives. The write must come before refresh
     * because fetchTickets reads the status filter from preferences.
     */
    public void saveFilterState(){
        PrefsHelper preferences = PrefsHelper.INSTANCE;

        Set<String> keySaved = new HashSet<>();
        keySaved.addAll(selectedStatusIds);

        Set<String> keyPosition = new HashSet<>();
        keyPosition.addAll(selectedPositions);

        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_fr", keySaved);
        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_position_fr", keyPosition);
        refresh();
    }

    /**
     * Clearing mLoadBottom first lets fetchTickets send the request. The query is trimmed, so "
     * gen " is sent as "gen", and an empty query is still sent as an empty search.
     */
    public void search(String query){
        setLoading(false);
        fetchTickets(query.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());

    }

    /*
     * HandleTicketResponse
     * */
    public void handleTicketsResponse(JSONObject response) {


        // mNetwork is set in onCreateView and again on each fetchTickets call, so this branch
        // follows the connectivity of the latest fetch.
        if (mNetwork) {
            // A null online reply returns here, before setLoading(true) and the spinner stop at
            // the end.
            if (response == null) return;

            // A reply without "result", or whose "RM" is not a JSON array, leaves the list
            // untouched; a missing "RM" key throws and is caught.
            if (response.has("result")) {
                try {
                    JSONObject resultObject = response.getJSONObject("result");
                    Object RMObject = resultObject.get("RM");
                    if (RMObject instanceof JSONArray) {
                        JSONArray ticketArray = (JSONArray) RMObject;
                        parseTickets(ticketArray);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date todayDate = null;
            try {
                todayDate = sdf.parse(sdf.format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            JSONArray jArray2Ticket = null;
            boolean mSkipHandleResponse = false;
            // The RealmHelper comes new from ticketCallback, so it is closed below once the rows
            // are read.
            RealmHelper realmHelper = (ticketCallback).getRealmHelper();
            RealmResults<TicketOfflineData> ticketOfflineResults = realmHelper.getRealm().h1(TicketOfflineData.class)
                    .y("ticketType", "RM")
                    .B();
            try {
                // Each row's stored JSON text is joined with commas inside brackets, so rows {a}
                // and {b} give "[{a},{b}]". If the joined text does not parse, jArray2Ticket stays
                // null and parseTickets clears the list.
                if (ticketOfflineResults.size() > 0) {
                    mSkipHandleResponse = false;
                    String sJsonTicketMasterData = "[";
                    for (int i = 0; i < ticketOfflineResults.size(); i++) {
                        if (i == ticketOfflineResults.size() - 1) {
                            sJsonTicketMasterData = sJsonTicketMasterData + ticketOfflineResults.get(i).getJsonTicket();
                        } else {
                            sJsonTicketMasterData = sJsonTicketMasterData + ticketOfflineResults.get(i).getJsonTicket() + ",";
                        }
                    }
                    sJsonTicketMasterData = sJsonTicketMasterData + "]";
                    jArray2Ticket = new JSONArray(sJsonTicketMasterData);
                } else {
                    // No rows gives an empty array and sets mSkipHandleResponse, which calls
                    // onMenuRefresh instead of onMenuDestroy below.
                    jArray2Ticket = new JSONArray("[]");
                    mSkipHandleResponse = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            realmHelper.close();
            parseTickets(jArray2Ticket);

            if (mSkipHandleResponse) {
                ticketCallback.onMenuRefresh();
            } else {
                ticketCallback.onMenuDestroy();
            }
        }
        // Setting mLoadBottom here means a later fetchTickets call made without refresh or search
        // sends no request.
        setLoading(true);
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Sets the flag checked by fetchTickets; true blocks the request, false allows it.
     */
    public void setLoading(boolean value) {
        mLoadBottom = value;
    }



    /**
     * A null query makes fetchTickets send the saved "filter" preference instead of a search term.
     */
    public void refresh() {
        setLoading(false);
        fetchTickets(null);
    }

    /**
     * Does nothing until the list view exists. The adapter is created once with ticket type "RM"
     * and attached only if the view has none, while the group click listener and indicator bounds
     * are set on each call. The empty layout shows unless the adapter reports at least two groups,
     * so a count of 1 still shows the empty layout.
     */
    public void updateTicketList() {
        if (mTicketListView != null) {
            if (mAdapter == null) {
                mAdapter = new TicketListAdapter(ticketCallback, "RM");
                mAdapter.setFragment(this);
            }

            if (mTicketListView != null && mTicketListView.getAdapter() == null) {
                mTicketListView.setAdapter(mAdapter);
            }

            mTicketListView.setIndicatorBounds(-100, 0);
            mTicketListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if (mTicketListView.isGroupExpanded(groupPosition)) {
                        mTicketListView.collapseGroup(groupPosition);
                    } else {
                        mTicketListView.expandGroup(groupPosition);
                    }
                    // Returning true consumes the click, so the view's default handling does not
                    // toggle the group a second time.
                    return true;
                }
            });

            mAdapter.setEndOfList(true);

            mAdapter.setData(tickets, mTicketListView);

            if (mEmptyLayout2 != null) {
                if (mAdapter.getGroupCount() - 1 > 0) {
                    mEmptyLayout2.setVisibility(View.GONE);
                    mTicketListView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyLayout2.setVisibility(View.VISIBLE);
                    mTicketListView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * onOptionsItemSelected reacts to the action_search and action_refresh ids.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
    }

    /**
     * Returning true tells the host activity the back press closed the search bar; false lets
     * normal back handling run.
     */
    @Override
    public boolean handleBackPress() {
        if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
            hideSearchBar();
            if (!mFab.isShown()) {
                mFab.show();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Binds the views, reads cluster and period from preferences, builds the callbacks, wires the
     * search, filter and create controls, and sends the first refresh. Pull-to-refresh is
     * disabled, so the SwipeRefreshLayout only shows the spinner set from code.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.title_activity_fuel_record);
        v = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);
        ticketStatusContainer = v.findViewById(ViewIds.ticket_status_container);
        ticketStatusFilter = v.findViewById(ViewIds.ticket_status_filter);
        mAppBar = v.findViewById(ViewIds.appbar);
        mEmptyLayout2 = v.findViewById(ViewIds.empty_layout);
        mTicketListView = v.findViewById(ViewIds.lv_list);
        searchLayout = v.findViewById(ViewIds.cv_search_layout);
        backButton = v.findViewById(ViewIds.iv_action_back);
        searchButton = v.findViewById(ViewIds.iv_action_search);
        searchText = v.findViewById(ViewIds.tv_search_txt);
        mSwipeRefresh = v.findViewById(ViewIds.swipe_refresh);
        ticketStatusFilterAction = v.findViewById(ViewIds.ticket_status_filter_action);
        categoryRecycler = v.findViewById(ViewIds.ticket_summary_filter_category);
        filterAction = v.findViewById(ViewIds.filter_action);
        filterCancel = v.findViewById(ViewIds.filter_cancel);
        cardPills = v.findViewById(ViewIds.card_pills);
        resultRecycler = v.findViewById(ViewIds.result_filter_recycler);
        chevronShow = v.findViewById(ViewIds.chevron_show);
        noFilterLayout = v.findViewById(ViewIds.no_filter_layout);
        mFab = v.findViewById(ViewIds.fab_new);
        mFab.setVisibility(View.VISIBLE);
        ticketStatusContainer.bringToFront();
        mSwipeRefresh.setEnabled(false);
        cluster = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        period = PrefsHelper.getString(getActivity(), "last_period_cluster", null);
        tickets = new ArrayList<>();
        // Callback object given to the list adapter; most members do nothing, getRealmHelper opens
        // a new helper per call, and getMenu returns null.
        ticketCallback = new MenuHostCallbacks() {
            @Override
            public void setMenuVisible(boolean visibility) {

            }

            @Override
            public void onMenuReady() {

            }

            @Override
            public void onMenuRefresh() {

            }

            @Override
            public void onMenuDestroy() {

            }

            @Override
            public BaseActivity getToolbarState() {
                return (BaseActivity)getActivity();
            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public Menu getMenu() {
                return null;
            }

            @Override
            public boolean isMenuEnabled() {
                return false;
            }

            @Override
            public void onMenuAction(String name) {

            }

            @Override
            public RealmHelper getRealmHelper() {
                return new RealmHelper(getActivity());

            }

            @Override
            public boolean isMenuVisible() {
                return false;
            }
        };
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchBar();
                if (!mFab.isShown()){
                    mFab.show();
                }
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchText.getText().toString());
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });

        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search field hides the create button; the back arrow and back press
                // show it again.
                if (hasFocus && mFab.isShown()) {
                    mFab.hide();
                }
            }
        });


        mAppBarHidden = false;
        filterShown = false;
        mRefresh = true;
        mLoadBottom = false;
        // Network state is sampled here before the first fetch; fetchTickets samples it again.
        mNetwork = DeviceUtils.isNetworkAvailable(getContext());
        final Animation animSlideUp = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
        final Animation animSlideDown = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);
        chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
        // The header toggles the status panel. Opening shows the panel with its apply and cancel
        // actions and hides the chips and the create button. Closing through the header saves the
        // selection and refreshes, as apply does.
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ticketStatusContainer.getVisibility() == View.GONE) {
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(animSlideDown);
                    ticketStatusFilterAction.setVisibility(View.VISIBLE);
                    cardPills.setVisibility(View.GONE);
                    chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
                    if (mFab.isShown()) {
                        mFab.hide();
                    }

                } else {
                    ticketStatusContainer.setVisibility(View.GONE);
                    ticketStatusFilterAction.setVisibility(View.GONE);
                    cardPills.setVisibility(View.VISIBLE);
                    chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                    saveFilterState();
                    if (!mFab.isShown()) {
                        mFab.show();
                    }

                }
            }
        });

        // Apply closes the panel, saves the selection and refreshes; the chevron icon is not
        // changed here.
        filterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                saveFilterState();
                if (!mFab.isShown()) {
                    mFab.show();
                }
            }
        });

        // Cancel closes the panel without saving or refreshing; toggles made in the panel stay in
        // selectedStatusIds until the next summary rebuilds the selection from the saved sets.
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                if (!mFab.isShown()) {
                    mFab.show();
                }
            }
        });

        // The first request is sent before the category adapter exists; handleSummaryResponse,
        // which uses it, is called only from the request's success handler.
        refresh();

        categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryRecycler.setLayoutManager(categoryLayoutManager);

        categoryAdapter = new CategoryFilterAdapter(categories, getActivity());

        // Keeps the selection lists in step with the checkboxes: "ADD" appends the id and its
        // index, and any other state removes the first matching id and index string. Changes reach
        // preferences only when the panel is applied or closed through the header.
        categoryAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(String workSpaceId, int position, String state) {
                if (state.equals("ADD")){
                    selectedStatusIds.add(workSpaceId);
                    selectedPositions.add(String.valueOf(position));
                } else {
                    selectedStatusIds.remove(selectedStatusIds.indexOf(workSpaceId));
                    selectedPositions.remove(selectedPositions.indexOf(String.valueOf(position)));
                }
            }
        });

        // The create button opens the form dialog for "RHVISIT". A chosen maintenance creates a
        // ticket; success shows a dialog whose dismissal refreshes the list, and failure shows the
        // error message in a toast.
        mFab.setOnClickListener(new DebouncedClickListener() {

            private void onDialogDismissed(DialogInterface dialog) {
                refresh();
            }

            private void showCreateSuccessDialog(Void result) {
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle(StringResourceIds.alert_title_information)
                        .setMessage(
                                TextUtils2.getJoinedStrings(context, StringResourceIds.message_create_ticket_success, StringResourceIds.title_activity_fuel_record)
                        )
                        .setPositiveButton(StringResourceIds.alert_button_ok, null)
                        .setOnDismissListener(dialog -> onDialogDismissed(dialog))
                        .show();
            }

            private void showCreateError(Exception e) {
                Toast.makeText(
                        context,
                        e.getMessage(),
                        Toast.LENGTH_SHORT
                ).show();
            }

            private void createTicketWithMaintenance(GensetMaintenance maintenance) {
                // A null maintenance from the dialog creates nothing.
                if (maintenance == null) {
                    return;
                }

                TicketFormHelper.createRhVisitTicket(
                        context,
                        maintenance.getGensetId(),
                        maintenance.getMaintenancePeriodInSecond()
                )
                        .addOnSuccessListener(result -> showCreateSuccessDialog(result))
                        .addOnFailureListener(e -> showCreateError(e));
            }

            @Override
            public void onDebouncedClick(View view) {
                // The dialog is kept in mFormDialog so onResume can tell whether it is still
                // showing.
                mFormDialog = TicketFormHelper.showAddFuelRecordDialog(
                        context,
                        TextUtils2.getJoinedStrings(context, StringResourceIds.title_create_ticket, StringResourceIds.title_activity_fuel_record),
                        "RHVISIT",
                        getChildFragmentManager(),
                        maintenance -> createTicketWithMaintenance(maintenance)
                );
            }
        });

        mTicketListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scrolling down, such as the first visible row moving from 3 to 5, hides the
                // create button, and scrolling up shows it; an equal value changes nothing.
                if (firstVisibleItem > mScrollPosition && mFab.isShown()) {
                    mFab.hide();
                } else if (firstVisibleItem < mScrollPosition && !mFab.isShown()) {
                    mFab.show();
                }
                mScrollPosition = firstVisibleItem;
            }
        });
        // Back presses reach handleBackPress only when the host is a ResourceCenter.
        if (getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) getActivity()).setBackPressListener(this);
        }

        return v;
    }
    /**
     * Reverses showSearchBar: hides the keyboard and the search layout at once, slides the app bar
     * and the search layout over 200 ms, then sets the status bar to colorPrimary. The app bar
     * animation reports to onAnimationEnd, which sets the final translations. Nothing happens
     * while mAppBar is null.
     */
    private void hideSearchBar() {
        if (mAppBar != null) {
            Log.d(TAG, "mAppBar not null");
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
            searchLayout.setVisibility(View.GONE);

            // After a show the app bar sits at minus its height, so a slide of plus its height
            // brings it back to 0.
            Animation a = new TranslateAnimation(0, 0, 0, mAppBar.getHeight());
            a.setFillAfter(true);
            a.setDuration(200);
            a.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            a.setAnimationListener(this);

            mAppBar.startAnimation(a);
            Animation a2 = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
            a2.setFillAfter(true);
            a2.setDuration(200);
            a2.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchLayout.startAnimation(a2);

            Window window = getActivity().getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    /**
     * Shows the search layout, slides the app bar up by its height and tints the status bar grey;
     * only the app bar animation reports to onAnimationEnd. Nothing happens while mAppBar is null.
     */
    private void showSearchBar() {
        if (mAppBar != null) {

            Log.d(TAG, "mAppBar not null");

            searchLayout.setVisibility(View.VISIBLE);
            // The app bar slides up by its own height. The search bar's first slide starts 36 dp
            // above and ends at 0. Later slides run from 56 dp above to 56 dp below.
            Animation a = new TranslateAnimation(0, 0, 0, -mAppBar.getHeight());
            a.setFillAfter(true);
            a.setDuration(200);
            a.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            a.setAnimationListener(this);

            mAppBar.startAnimation(a);

            if (filterShown) {
                Animation a2 = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                a2.setFillAfter(true);
                a2.setDuration(200);
                a2.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(a2);

            } else {
                Animation a2 = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);

                a2.setFillAfter(true);
                a2.setDuration(200);
                a2.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(a2);
                filterShown = true;

            }

            Window window = getActivity().getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));
        }
    }

    /**
     * Search opens the search bar and refresh reloads; the call is always passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_search) {
            showSearchBar();
        } else if (item.getItemId() == ViewIds.action_refresh) {
            refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Turns the filled-after animation into real translations and clears both animations. The flag
     * flips on each end, so the branch depends on show and hide alternating. After a show the flag
     * is false, so the app bar moves to minus its height, the search layout to 0, and the flag
     * becomes true. The next hide resets both, hides the search layout and clears the flag.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        if (mAppBar != null) {

            if (mAppBarHidden) {
                mAppBar.setTranslationY(0f);
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE);
                mAppBarHidden = false;
            } else {
                mAppBar.setTranslationY(-mAppBar.getHeight());
                searchLayout.setTranslationY(0);

                mAppBarHidden = true;
            }
            mAppBar.clearAnimation();
            searchLayout.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /*
     * Auto Refresh
     * */
    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on each resume unless the create form dialog is showing; on first display this
        // follows the refresh already sent from onCreateView.
        boolean shouldRefresh = mFormDialog == null || !mFormDialog.isShowing2();

        if (shouldRefresh) {
            refresh();
        }
    }
}
