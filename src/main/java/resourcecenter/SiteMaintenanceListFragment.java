/*
 * Lists site maintenance tickets of subtype PM and lets the user filter them by status, period and
 * cluster. When the device is online the tickets come from the server with the chosen filters;
 * when it is offline they are read from the local Realm cache. Online data flows from fetchTickets
 * through loadTickets, parseTickets and bindTicketList into the expandable list. The same
 * response's summary flows through parseOnlineSummary, parseCategories and restoreFilters into the
 * category checklist and the chip row. The chosen statuses live in parallel lists until
 * saveFilters stores them in preferences and reloads. The first online fetch after the view is
 * created also deletes the offline form data of the ticket ids the server lists under DT.
 */
package resourcecenter;

import android.content.Context;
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
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import res.ColorRes;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;

import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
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

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;

import app.callbacks3.MenuHostCallbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the AnimationListener of its own app bar slides, so onAnimationEnd settles the swap
 * between the app bar and the search layout.
 */
public class SiteMaintenanceListFragment extends EmptyListFragment implements Animation.AnimationListener {
    private static final String TAG = "o1";

    private TicketListAdapter ticketAdapter;
    private AppBarLayout appBar;
    private CardView searchLayout;
    private CardView filterActionCard, filterPillsCard;
    private ImageView backIcon;
    private ImageView searchIcon;
    private ImageView chevronIcon;
    private TextView searchText;
    private ArrayList<CategoryWorkspaceModel>  categories= new ArrayList<>();
    private CategoryFilterAdapter categorySummaryAdapter;
    private RecyclerView.LayoutManager statusLayoutManager;
    private RecyclerView summaryRv;
    private RecyclerView mResultRv;
    private FilterChipAdapter mFilterChipAdapter;
    private LinearLayout filterActionButton;
    private LinearLayout filterCancelButton;
    private LinearLayout emptyLayout16, noFilterLayout;
    private RecyclerView.LayoutManager chipsLayoutManager;
    /**
     * Holds the status id set last read from preferences; restoreFilters and fetchTickets
     * overwrite it.
     */
    private Set<String> selectedStatuses;
    private Set<String> checkedPosition;
    private View rootView;
    private AnimatedExpandableListView ticketListView;
    /**
     * statusKeys and statusKeyPosition are parallel lists for the current selection: entry j is a
     * status id and, as a string, that status's index in categories. The toggle listener edits
     * them, restoreFilters or selectAllStatuses rebuilds them, and saveFilters empties them.
     */
    private ArrayList<String> statusKeys = new ArrayList<>();
    private ArrayList<String> statusKeyPosition = new ArrayList<>();

    /**
     * Every status of the last parsed summary, in response order, so statusKeys2.get(i) is the id
     * of categories.get(i) and statusKeyPosition2.get(i) is "i".
     */
    private ArrayList<String> statusKeys2 = new ArrayList<>();
    private ArrayList<String> statusKeyPosition2 = new ArrayList<>();
    /**
     * Totals and labels from the summary, keyed by status id, read when building chips.
     */
    private HashMap<String, String> statusTotals  = new HashMap<>();
    private HashMap<String, String> statusLabels = new HashMap<>();

    /**
     * Flipped by onAnimationEnd after each app bar slide; true means the search layout has
     * replaced the app bar.
     */
    private boolean appBarShown;
    /**
     * Set by the first showAppBarAnimated and not cleared in this class; it picks which search
     * layout slide that method runs.
     */
    private boolean filterShown;

    private SwipeRefreshLayout swipeRefresh;

    /**
     * refreshing is true once a load has been handled, and fetchTickets sends a request only while
     * it is false. online holds the network state of the latest fetch and picks the server or the
     * cache path. fetchOnline is true only until the first request is built.
     */
    private boolean refreshing, online, fetchOnline;
    /**
     * Read from preferences once in onCreateView and sent with every request.
     */
    private String clusterFilter, periodFilter;
    private MenuHostCallbacks listCallbacks;
    /**
     * Tickets from the latest parse, already filtered to subtype PM, that are handed to the
     * adapter.
     */
    private ArrayList<Ticket> tickets;


    // Removes the locally stored maintenance form data of every ticket id in the array.
    private void deleteOfflineTickets(final JSONArray data) {
        // The work runs 100 ms later through a Handler. For each ticket_id it opens a new
        // RealmHelper, deletes that id's rows and closes the helper. Whether or not the loop
        // finishes, the swipe spinner is stopped, and this is how the spinner ends after
        // fetchTickets hands it off.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        try {
                            for (int i = 0; i < data.length(); i++) {
                                // getInt throws if ticket_id is missing or not numeric. The catch
                                // then skips every remaining entry, while the ids already handled
                                // stay deleted.
                                int ticketId = data.getJSONObject(i).getInt("ticket_id");
                                RealmHelper realmHelper = new RealmHelper(getContext());
                                RealmResults<MaintenanceFormField> fields = realmHelper.getRealm().where(MaintenanceFormField.class)
                                        .equalTo("ticketId", ticketId)
                                        .findAll();
                                RealmResults<MaintenanceFormValue> values = realmHelper.getRealm().where(MaintenanceFormValue.class)
                                        .equalTo("ticketId", ticketId)
                                        .findAll();
                                RealmResults<MaintenanceOverview> overviews = realmHelper.getRealm().where(MaintenanceOverview.class)
                                        .equalTo("ticketId", ticketId)
                                        .findAll();
                                // The three queries run first, and all three deletes share one
                                // begin and commit pair, so a ticket's fields, values and
                                // overviews are removed together.
                                realmHelper.getRealm().beginTransaction();
                                fields.deleteAllFromRealm();
                                values.deleteAllFromRealm();
                                overviews.deleteAllFromRealm();
                                realmHelper.getRealm().commitTransaction();
                                realmHelper.close();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (swipeRefresh != null)
                                swipeRefresh.setRefreshing(false);
                        }
                        if (swipeRefresh != null)
                            swipeRefresh.setRefreshing(false);
                    }
                }, 100
        );
    }

    private LinearLayout ticketStatusContainer;
    private LinearLayout ticketStatusFilter;

    /**
     * Hides the keyboard and the search layout at once. It then slides the app bar down by its own
     * height and the search layout up by 56 dp, both over 200 ms, and restores the primary status
     * bar colour. onAnimationEnd pins the final positions.
     */
    private void hideAppBarAnimated() {
        if (appBar != null) {
            Log.d(TAG, "mAppBar not null");

            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());

            searchLayout.setVisibility(View.GONE);

            // After a show, onAnimationEnd has left the app bar at translationY -height, so moving
            // by +height brings it back to 0. For example, a height of 168 px takes it from -168
            // to 0.
            final Animation animation = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            animation.setFillAfter(true);
            animation.setDuration(200);
            animation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            animation.setAnimationListener(SiteMaintenanceListFragment.this);
            appBar.startAnimation(animation);

            final Animation searchLayoutAnim = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
            searchLayoutAnim.setFillAfter(true);
            searchLayoutAnim.setDuration(200);
            searchLayoutAnim.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);

            searchLayout.startAnimation(searchLayoutAnim);

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    /**
     * Checks every category and adds one chip per status in summary order. The loop runs
     * statusLabels.size() times, which equals the number of categories when the summary ids are
     * unique. For example, a summary of [A, B] gives statusKeys [A, B], positions ["0", "1"] and
     * two chips.
     */
    private void selectAllStatuses(){
        statusFilterList.clear();
        statusKeys.clear();
        statusKeyPosition.clear();

        for (int i=0; i<statusLabels.size();i++){
            categories.get(i).setCheckBoxState(true);
            statusFilterList.add(new TicketStatusFilterModel(statusKeys2.get(i), statusLabels.get(statusKeys2.get(i)), statusTotals.get(statusKeys2.get(i))));
            statusKeys.add(statusKeys2.get(i));
            statusKeyPosition.add(String.valueOf(i));
        }
        refreshResultFilter();
    }

    /**
     * Expects statusKeys and statusKeyPosition to be filled in parallel and statusFilterList to be
     * emptied by the caller. It checks each listed category and appends its chip. For example,
     * with statusKeys2 [OPEN, CLOSED] and a saved {CLOSED}, category 1 is checked and one CLOSED
     * chip is added.
     */
    private void restoreStatusSelection() {
        String selectedCodes = "";
        for (int j=0; j<statusKeyPosition.size();j++) {
            selectedCodes = selectedCodes + statusKeys.get(j)+" ";
            categories.get(Integer.parseInt(statusKeyPosition.get(j))).setCheckBoxState(true);
            statusFilterList.add(new TicketStatusFilterModel(statusKeys.get(j), statusLabels.get(statusKeys.get(j)), statusTotals.get(statusKeys.get(j))));
        }

        // Redraws the checklist rows so the new checkbox states appear.
        categorySummaryAdapter.notifyDataSetChanged();
        refreshResultFilter();
    }

    /**
     * Each array element needs an id, a value and a total. Row i of categories lines up with index
     * i of statusKeys2 and statusKeyPosition2, and restoreFilters relies on this when it turns
     * saved ids into positions.
     */
    private void parseCategories(final JSONArray jsonArray){
        // All category lists and maps are reset. statusTotals and statusLabels are
        // keyed by id, so a repeated id overwrites its total and label. A missing value, id or
        // total ends the loop and skips restoreFilters.
        categories.clear();
        statusKeys2.clear();
        statusKeyPosition2.clear();
        statusTotals.clear();
        statusLabels.clear();
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject categoryJson = jsonArray.getJSONObject(i);
                    categories.add(new CategoryWorkspaceModel(categoryJson.getString("value"), categoryJson.getString("id"), false));
                    statusKeys2.add(categoryJson.getString("id"));
                    statusKeyPosition2.add(String.valueOf(i));
                    statusTotals.put(categoryJson.getString("id"), categoryJson.getString("total"));
                    statusLabels.put(categoryJson.getString("id"), categoryJson.getString("value"));
                }
                restoreFilters();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only on the online path and only when the response has a result object. A summary array
     * rebuilds the categories. A summary of any other type changes nothing. A missing summary
     * hides the chips and shows the no-filter layout.
     */
    private void parseOnlineSummary(final JSONObject response) {
        if (online) {
            if (response==null) return;
            if (response.has("result")){
                try {
                    final JSONObject result = response.getJSONObject("result");
                    if (result.has("summary")){
                        final Object summaryObj = result.get("summary");
                        if (summaryObj instanceof JSONArray) {
                            parseCategories((JSONArray) summaryObj);
                        }
                    }else{
                        mResultRv.setVisibility(View.GONE);
                        noFilterLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Slides the app bar up by its height over 200 ms, slides the search layout into place and
     * greys the status bar. onAnimationEnd then fixes the final offsets and sets appBarShown.
     */
    private void showAppBarAnimated() {
        if (appBar != null) {
            Log.d(TAG, "mAppBar not null");
            searchLayout.setVisibility(View.VISIBLE);

            final Animation animation = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            animation.setFillAfter(true);
            animation.setDuration(200);
            animation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            animation.setAnimationListener(SiteMaintenanceListFragment.this);
            appBar.startAnimation(animation);

            // On later shows, onAnimationEnd has already left the search layout at translationY
            // -56 dp. An animation that ends at +56 dp therefore lands it at 0, the same spot
            // onAnimationEnd then pins. The first show instead slides it from -36 dp to 0.
            if (filterShown) {
                final Animation filterLayoutAnim = new TranslateAnimation(0, 0, - DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                filterLayoutAnim.setFillAfter(true);
                filterLayoutAnim.setDuration(200);
                filterLayoutAnim.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(filterLayoutAnim);
            } else {
                final Animation searchLayoutAnim = new TranslateAnimation(0, 0, - DeviceUtils.dpToPx(getContext(), 36), 0);
                searchLayoutAnim.setFillAfter(true);
                searchLayoutAnim.setDuration(200);
                searchLayoutAnim.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(searchLayoutAnim);
                filterShown =true;
            }

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));
        }
    }

    /**
     * Chip data for the selected statuses, in selection order, which refreshResultFilter displays.
     */
    private ArrayList<TicketStatusFilterModel> statusFilterList = new ArrayList<>();


    /**
     * If a saved status set exists, the selection is rebuilt from it and matched against the
     * current statusKeys2. Saved ids that are absent from this summary are dropped. For example, a
     * saved {C} with a summary of [A, B] leaves no selection and shows the no-filter layout. With
     * no saved set, everything is selected.
     */
    private void restoreFilters(){
        if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status", null) != null) {
            statusKeys.clear();
            statusKeyPosition.clear();
            statusFilterList.clear();
            selectedStatuses = PrefsHelper.getStringSet(getActivity(), "last_ticket_status", null);
            checkedPosition = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_position", null);
            // The rebuilt selection and its chips follow the saved set's iteration order, not the
            // summary order.
            for (String id : selectedStatuses) {
                int index = statusKeys2.indexOf(id);
                if (index >= 0) {
                    statusKeys.add(id);
                    statusKeyPosition.add(String.valueOf(index));
                }
            }
            restoreStatusSelection();
        } else {
            selectAllStatuses();
        }

        // The checklist adapter is attached only here, so category rows appear once a summary has
        // been parsed.
        summaryRv.setAdapter(categorySummaryAdapter);
    }

    /**
     * Builds a new layout manager and a new chip adapter on every call, so the row always reflects
     * the current statusFilterList. The pill card is always made visible. An empty list shows the
     * no-filter layout in place of the chips.
     */
    public void refreshResultFilter(){
        chipsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mResultRv.setLayoutManager(chipsLayoutManager);
        mFilterChipAdapter = new FilterChipAdapter(statusFilterList, getActivity());
        mResultRv.setAdapter(mFilterChipAdapter);

        filterPillsCard.setVisibility(View.VISIBLE);

        if (statusFilterList.size()==0){
            mResultRv.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        }else{
            mResultRv.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the network on every call. Online, it shows the spinner and requests the ticket list
     * with workscope, period, cluster and the saved statuses. Offline, it stops the spinner, loads
     * the cache and shows a toast.
     */
    public void fetchTickets(String search){
        online = DeviceUtils.isNetworkConnected(getContext());
        if (online) {
            swipeRefresh.setRefreshing(true);
            RequestParams params = ApiClient.buildCommonParams(getContext());
            params.put("workscope_code", "SITEMAINTENANCE");
            params.put("period", periodFilter);
            params.put("cluster", clusterFilter);
            // The status parameter is sent only once a selection has been saved. It is a JSON
            // array text of the saved ids, so a saved {"A", "B"} is sent as ["A","B"] in the set's
            // iteration order.
            if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status", null) != null) {
                selectedStatuses = PrefsHelper.getStringSet(getActivity(), "last_ticket_status", null);
                List<String> itemList = new ArrayList<>();
                itemList.addAll(selectedStatuses);
                Gson gson= new Gson();
                gson.toJson(itemList);
                params.put("status", gson.toJson(itemList.toArray()));
            }

            // The date is taken when the request is built and is stored on success as the date of
            // the last daily check.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = dateFormat.format(new Date());
            // The value fetchOnline holds when the request is built is kept for the response
            // callback; the field is then cleared so later fetches skip the offline cleanup.
            final boolean wasFetchOnline = fetchOnline;
            fetchOnline = false;
            // No request is sent while refreshing is true, so reloadTickets and search reset it
            // first. fetchOnline has already been cleared above even when this branch is skipped.
            if (!refreshing) {
                ApiClient.getRequest("get_resource_task_list.json", params, new LoadingResponseHandler(null) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // The response can arrive after the fragment is detached, when getContext
                        // and the views can no longer be used, so the callback returns early.
                        if (!isAdded())
                            return;
                        swipeRefresh.setRefreshing(false);
                        super.onFailure(statusCode, headers, responseBody, error);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (!isAdded())
                            return;

                        // A null parse result only stops the spinner and leaves the list and
                        // filters unchanged.
                        JSONObject response = ResponseParser.parseResponse(getContext(), new String(responseBody));
                        if (response != null) {
                            boolean resetRefreshing=true;
                            // Only the first request built after onCreateView reaches this
                            // cleanup. A missing result or DT makes getJSONObject or getJSONArray
                            // throw; the exception is logged and the cleanup skipped, but the date
                            // is still stored.
                            if (wasFetchOnline) {
                                try {
                                    JSONArray dt = response.getJSONObject("result").getJSONArray("DT");
                                    if (dt != null) {
                                        // With the cleanup scheduled, the final reset below is
                                        // skipped and deleteOfflineTickets stops the spinner;
                                        // loadTickets also stops it.
                                        resetRefreshing=false;
                                        deleteOfflineTickets(dt);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                PrefsHelper.putString2(getContext(), "saved.last.maintenance.daily.check", currentDate);
                            }
                            // Tickets are bound first. The summary is handled next, which rebuilds
                            // the checklist, the selection and the chips.
                            loadTickets(response);
                            parseOnlineSummary(response);
                            if (swipeRefresh!=null && resetRefreshing)
                                swipeRefresh.setRefreshing(false);
                        }else{
                            if (swipeRefresh!=null) swipeRefresh.setRefreshing(false);
                        }
                    }
                });
            }
        } else {
            // online is false here, so loadTickets(null) takes its cache branch.
            swipeRefresh.setRefreshing(false);
            loadTickets(null);
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears refreshing so that fetchTickets actually sends the request.
     */
    public void reloadTickets() {
        setRefreshing3(false);
        fetchTickets(null);
    }

    /**
     * Every listed key is required, because getString and getBoolean throw when a key is missing.
     * The loop then stops and bindTicketList is skipped, so the tickets parsed so far are not
     * shown. A null array empties the list without rebinding. Only subtype PM is kept, so three
     * items with one PM yield a list of one.
     */
    public void parseTickets(JSONArray response){
        tickets.clear();
        if (response != null) {
            try {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject ticketJson = response.getJSONObject(i);
                    Ticket ticket = new Ticket();
                    ticket.setId(ticketJson.getString("ticket_id"));
                    ticket.setNumber(ticketJson.getString("ticket_number"));
                    ticket.setType(ticketJson.getString("ticket_type"));
                    ticket.setTypeName(ticketJson.getString("ticket_type_name"));
                    ticket.setSubType(ticketJson.getString("ticket_subtype"));
                    ticket.setSubTypeName(ticketJson.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(ticketJson.getString("ticket_assigned_group"));
                    ticket.setAssignee(ticketJson.getString("ticket_assignee"));
                    ticket.setUrgency(ticketJson.getString("ticket_urgency"));
                    ticket.setSummary(ticketJson.getString("ticket_summary"));
                    ticket.setCreated(ticketJson.getString("ticket_created"));
                    ticket.setStatus(ticketJson.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(ticketJson.getString("ticket_siteoperator"));
                    ticket.setSitePriority(ticketJson.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(ticketJson.getString("ticket_siteowner"));
                    ticket.setAssigned(ticketJson.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(ticketJson.getBoolean("ticket_assignedToMe"));
                    if (ticket.getSubType()!=null && ticket.getSubType().equals("PM"))
                        tickets.add(ticket);
                }
                bindTicketList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
    }

    /**
     * Copies the selection into sets, so duplicate entries collapse, and empties the in-memory
     * lists. It then stores both sets and reloads. The lists are rebuilt by restoreFilters when
     * the next summary arrives.
     */
    public void saveFilters() {
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        Set<String> statusSet = new HashSet<>();
        statusSet.addAll(statusKeys);

        Set<String> statusSetPosition = new HashSet<>();
        statusSetPosition.addAll(statusKeyPosition);

        statusKeys.clear();
        statusKeyPosition.clear();

        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status", statusSet);
        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_position", statusSetPosition);
        reloadTickets();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.text_resourcecenter_sitemaintenance);

        rootView = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);

        ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
        ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);
        appBar = rootView.findViewById(ViewIds.appbar);
        emptyLayout16 = rootView.findViewById(ViewIds.empty_layout);
        ticketListView = rootView.findViewById(ViewIds.lv_list);
        searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
        backIcon = rootView.findViewById(ViewIds.iv_action_back);
        searchIcon = rootView.findViewById(ViewIds.iv_action_search);
        searchText = rootView.findViewById(ViewIds.tv_search_txt);
        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);
        filterActionCard = rootView.findViewById(ViewIds.ticket_status_filter_action);
        summaryRv = rootView.findViewById(ViewIds.ticket_summary_filter_category);
        filterActionButton = rootView.findViewById(ViewIds.filter_action);
        filterCancelButton = rootView.findViewById(ViewIds.filter_cancel);
        filterPillsCard = rootView.findViewById(ViewIds.card_pills);
        mResultRv =rootView.findViewById(ViewIds.result_filter_recycler);
        chevronIcon =rootView.findViewById(ViewIds.chevron_show);
        noFilterLayout = rootView.findViewById(ViewIds.no_filter_layout);

        // Keeps the status filter panel drawn above the list it overlaps.
        ticketStatusContainer.bringToFront();
        // Disables the pull gesture, so the spinner is only shown and hidden by code.
        swipeRefresh.setEnabled(false);

        clusterFilter = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        periodFilter = PrefsHelper.getString(getActivity(), "last_period_cluster", null);

        tickets = new ArrayList<>();

        // Host object passed to TicketListAdapter. It supplies the activity as context and toolbar
        // state, returns a new RealmHelper on each getRealmHelper call, and reports the menu as
        // hidden and disabled.
        listCallbacks = new MenuHostCallbacks() {
            @Override
            public boolean isMenuVisible() {
                return false;
            }

            @Override
            public void setMenuVisible(boolean b) {

            }

            @Override
            public void onMenuReady() {

            }

            @Override
            public void onMenuDestroy() {

            }

            @Override
            public void onMenuRefresh() {

            }

            @Override
            public BaseActivity getToolbarState() {
                return (BaseActivity) getActivity();
            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public boolean isMenuEnabled() {
                return false;
            }

            @Override
            public RealmHelper getRealmHelper() {
                return new RealmHelper(getActivity());
            }

            @Override
            public void onMenuAction(String menuItem) {
            }

            @Override
            public Menu getMenu() {
                return null;
            }
        };

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAppBarAnimated();
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(searchText.getText().toString());
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search; other actions return false so
                // their default handling goes on.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // These flags are set before the first reloadTickets below. fetchOnline is true so that
        // the first request performs the offline cleanup.
        fetchOnline = true;
        filterShown = false;
        appBarShown = false;
        refreshing = false;
        online = DeviceUtils.isNetworkConnected(getContext());

        Animation statusContainerAnim = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
        Animation statusContainerAnimSetVisible = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);

        chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
        // The header toggles the panel. Opening it slides the panel down and swaps the chips for
        // the action buttons; closing it saves and reloads exactly like the apply button.
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketStatusContainer.getVisibility() == View.GONE) {
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(statusContainerAnimSetVisible);
                    filterActionCard.setVisibility(View.VISIBLE);
                    filterPillsCard.setVisibility(View.GONE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
                } else {
                    ticketStatusContainer.setVisibility(View.GONE);
                    filterActionCard.setVisibility(View.GONE);
                    filterPillsCard.setVisibility(View.VISIBLE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                    saveFilters();
                }
            }
        });

        filterActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                filterActionCard.setVisibility(View.GONE);
                filterPillsCard.setVisibility(View.VISIBLE);
                saveFilters();
            }
        });

        // Closes the panel without saving or reloading. Toggles made so far stay in statusKeys
        // until restoreFilters rebuilds the selection.
        filterCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                filterActionCard.setVisibility(View.GONE);
                filterPillsCard.setVisibility(View.VISIBLE);
                chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
            }
        });

        // This runs before categorySummaryAdapter is built below. Because restoreFilters uses that
        // adapter, the summary may only be handled after this method returns, as happens with the
        // asynchronous request callback. The offline path does not touch the summary.
        reloadTickets();
        statusLayoutManager = new LinearLayoutManager(getActivity());
        summaryRv.setLayoutManager(statusLayoutManager);

        categorySummaryAdapter = new CategoryFilterAdapter(categories, getActivity());
        categorySummaryAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(String data, int position, String action) {
                // Any action other than "ADD" counts as a removal. Removal drops the first
                // matching entry; a missing entry is ignored.
                if (action.equals("ADD")){
                    // ADD appends without checking for an existing entry, so an id can appear
                    // twice; saveFilters collapses such duplicates when it stores the set.
                    statusKeys.add(data);
                    statusKeyPosition.add(String.valueOf(position));
                }else{
                    statusKeys.remove(data);
                    statusKeyPosition.remove(String.valueOf(position));
                }
            }
        });

        return rootView;
    }

    
    public void loadTickets(JSONObject response){
        // online is set in onCreateView and updated by fetchTickets on every call, so the branch
        // taken here follows the network state of the latest fetch. With online true and a null
        // response this returns before refreshing is set, and the list stays as it was.
        if (online) {
            if (response==null) return;
            if (response.has("result")){
                try {
                    JSONObject result = response.getJSONObject("result");

                    final Object rmObj = result.get("RM");
                    if (rmObj instanceof JSONArray) {
                        parseTickets((JSONArray) rmObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The offline branch reads the cached RM rows and joins their stored JSON texts with
            // commas inside brackets, so two rows {x} and {y} become "[{x},{y}]". An empty cache
            // gives an empty array, which clears and rebinds the list.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = dateFormat.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            final RealmResults<TicketOfflineData> ticketOfflineDataRealmResults =listCallbacks.getRealmHelper().getRealm().where(TicketOfflineData.class).equalTo("ticketType", "RM").findAll();
            JSONArray offlineTicketList = null;
            // Stays true only when the cache is empty and selects onMenuRefresh; cached rows
            // select onMenuDestroy instead.
            boolean enableRefresh = true;
            try {
                if (ticketOfflineDataRealmResults.size() <= 0) {
                    offlineTicketList = new JSONArray("[]");
                } else {
                    enableRefresh =false;
                    String jsonString = "[";
                    for (int i = 0; i < ticketOfflineDataRealmResults.size(); i++) {
                        if (i==ticketOfflineDataRealmResults.size()-1) {
                            jsonString = jsonString + ticketOfflineDataRealmResults.get(i).getJsonTicket();
                        }else{
                            jsonString = jsonString + ticketOfflineDataRealmResults.get(i).getJsonTicket()+",";
                        }
                    }
                    jsonString = jsonString+"]";

                    // If any stored text is malformed, the whole array fails to parse,
                    // offlineTicketList stays null, and parseTickets empties the list without
                    // rebinding.
                    offlineTicketList = new JSONArray(jsonString);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            parseTickets(offlineTicketList);
            if (enableRefresh) {
                listCallbacks.onMenuRefresh();
            }else{
                listCallbacks.onMenuDestroy();
            }
        }

        // Marks the load as handled, so the next fetchTickets sends a request only after
        // refreshing is reset.
        setRefreshing3(true);
        swipeRefresh.setRefreshing(false);
    }

    
    /**
     * Creates the adapter once, with type RM unless a workscope argument overrides it, and
     * attaches it only if the list has none. It then replaces the adapter's data with the current
     * tickets and shows either the list or the empty layout.
     */
    public void bindTicketList() {
        if (ticketListView == null) {
            return;
        }

        if (ticketAdapter == null) {
            if (listCallbacks.getContext() != null) {
                ticketAdapter = new TicketListAdapter(listCallbacks, "RM");
                if (getArguments() != null && getArguments().containsKey("workscope")) {
                    ticketAdapter.setTicketType(getArguments().getString("workscope"));
                }
                ticketAdapter.setFragment(SiteMaintenanceListFragment.this);
            }
        }

        if (ticketListView.getAdapter() == null) {
            ticketListView.setAdapter(ticketAdapter);
        }

        // A negative left bound places the group indicator beyond the list's left edge.
        ticketListView.setIndicatorBounds(-100, 0);
        ticketListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long l) {
                if (ticketListView.isGroupExpanded(position)) {
                    ticketListView.collapseGroup(position);
                } else {
                    ticketListView.expandGroup(position);
                }
                // Returning true consumes the click, so expanding and collapsing happen only
                // through the calls above.
                return true;
            }
        });
        ticketAdapter.setEndOfList(true);
        ticketAdapter.setData(tickets, ticketListView);

        if (emptyLayout16 != null) {
            // The list is shown only when the adapter reports at least two groups; zero or one
            // group shows the empty layout.
            if (ticketAdapter.getGroupCount() - 1 > 0) {
                emptyLayout16.setVisibility(View.GONE);
                ticketListView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout16.setVisibility(View.VISIBLE);
                ticketListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Trims the keyword, clears refreshing so a request is sent, then hides the keyboard.
     */
    public void search(String keyword) {
        setRefreshing3(false);
        fetchTickets(keyword.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
    }

    
    public void setRefreshing3(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // The search item slides in the search bar and the refresh item reloads; either way the
        // item is still passed to super.
        if (itemId == ViewIds.action_search) {
            showAppBarAnimated();
        } else if (itemId == ViewIds.action_refresh) {
            reloadTickets();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the app bar animation has this listener, so this runs once per slide.
        // clearAnimation discards the fill-after offsets, so the final positions are pinned with
        // translationY first. After a show, the app bar sits at -height and the search layout at
        // 0; after a hide, the app bar sits at 0 and the search layout at -56 dp and hidden.
        if (appBar != null) {
            if (appBarShown) {
                appBar.setTranslationY(0);
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE);
                appBarShown = false;
            } else {
                appBar.setTranslationY(-appBar.getHeight());
                searchLayout.setTranslationY(0);
                appBarShown = true;
            }

            // Clean up animation
            appBar.clearAnimation();
            searchLayout.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. On first creation this follows the reload in onCreateView, and
        // because that first request already cleared fetchOnline, this one does no offline
        // cleanup.
        reloadTickets();
    }
}
