/*
 * Shows a list of site-security tickets, with a status filter panel, filter chips and a sliding
 * search bar. onCreateView wires the views and calls reloadTasks. loadTasks checks the network:
 * with a connection it posts a request, and the response feeds loadResultsFrom (tickets) and
 * parseSummary (status filter). Without one, tickets are rebuilt from locally stored rows. The
 * chosen statuses are saved to preferences, sent as the "status" parameter and restored when the
 * next summary arrives. The fields offlineMode, skipRequest and isDeleteNeeded carry state between
 * loadTasks, its asynchronous callback and loadResultsFrom.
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
import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;
import app.callbacks3.MenuHostCallbacks;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MenuResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.android.obj.LoadingResponseHandler;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the listener of the app-bar slide animations, so onAnimationEnd settles the
 * final positions. onCreateView also registers it for back presses when the host activity is a
 * ResourceCenter.
 */
public class SiteSecurityFragment extends EmptyListFragment implements Animation.AnimationListener, ResourceCenter.BackPressHandler {

    private static final String TAG = "p1";

    private View rootView;

    private AppBarLayout appBar;
    private CardView searchLayout;
    private AnimatedExpandableListView listView;
    private CardView cardPills;
    private ImageView actionBack, actionSearch;
    private TextView searchText;

    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout ticketStatusFilter;
    private LinearLayout ticketStatusContainer;
    private CardView ticketStatusFilterAction;
    private LinearLayout emptyLayout;
    private RecyclerView categoryRecycler, resultRecycler;
    private CategoryFilterAdapter categoryAdapter;
    private FilterChipAdapter resultAdapter;
    private RecyclerView.LayoutManager categoryLayoutManager, resultLayoutManager;
    private LinearLayout filterAction, filterCancel;

    /**
     * One row per entry of the latest status summary, in response order. It is rebuilt by
     * parseStatusSummary, and its checkbox states are set by selectAllStatuses or
     * restoreSelectedStatuses.
     */
    private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<>();
    /**
     * Chips shown in resultRecycler, one per selected status, each holding that status's id, name
     * and total.
     */
    private ArrayList<TicketStatusFilterModel> statusFilters = new ArrayList<>();
    /**
     * Kept in step with selectedPositions: when filled by restoreFilterState or selectAllStatuses,
     * entry i of both lists describes the same choice, and restoreSelectedStatuses reads them by a
     * shared index.
     */
    private ArrayList<String> selectedStatusIds = new ArrayList<>();
    private ArrayList<String> selectedPositions = new ArrayList<>();
    /**
     * Summary ids in response order, so an id's index equals its row position in categories.
     * restoreFilterState depends on this when it maps saved ids back to positions with indexOf.
     */
    private ArrayList<String> statusIds = new ArrayList<>();
    private ArrayList<String> positionIds = new ArrayList<>();
    /**
     * Both maps are keyed by status id and are filled together from the same summary entries.
     */
    private HashMap<String, String> statusTotals = new HashMap<>();
    private HashMap<String, String> statusNames = new HashMap<>();
    private ImageView chevronShow;
    private String periodFilter;
    private String clusterFilter;
    private LinearLayout noFilterLayout;

    /**
     * Flipped only in onAnimationEnd; it tells that method whether the finished slide was the one
     * that opened or closed the search bar.
     */
    private boolean searchBarVisible;
    private boolean filterExpanded;
    /**
     * Created empty in onCreateView and refilled by parseTickets; the list adapter receives this
     * same list on each updateListAdapter.
     */
    private ArrayList<Ticket> tickets;
    private MenuHostCallbacks callback;
    /**
     * Set by loadTasks when the daily cleanup is due and read later in the response callback, so a
     * newer loadTasks call overwrites what an older pending response will see.
     */
    private boolean isDeleteNeeded;
    /**
     * The last saved status id set, refreshed from preferences by restoreFilterState and
     * loadTasks.
     */
    private Set<String> lastStatusSet;
    private Set<String> lastStatusPositionSet;
    // true when the network is available; results then come from the server instead of the local database
    private boolean offlineMode;
    private TicketListAdapter adapter;
    /**
     * Set true at the end of loadResultsFrom and false by reloadTasks and search; loadTasks sends
     * no request while it is true.
     */
    private boolean skipRequest;
    private boolean ticketsLoaded = false;

    /**
     * Deletes the stored maintenance records of every ticket id in the array, on the current
     * thread's looper after a 100 ms delay, then stops the refresh indicator.
     */
    private void deleteTicketRecords(final JSONArray ticketsArray) {


        // A Handler built with no looper argument binds to the calling thread's looper, so the
        // runnable runs on the thread that called this method.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {

            @Override
            public void run() {

                try {

                    JSONObject obj;
                    int ticketId;
                    RealmHelper helper;

                    // Each entry must carry an integer "ticket_id". A missing or non-numeric value
                    // throws, ends the loop and leaves earlier tickets' records already deleted.
                    for (int i = 0; i < ticketsArray.length(); i++) {

                        obj = ticketsArray.getJSONObject(i);

                        ticketId = obj.getInt("ticket_id");

                        // remove data for defined ticket id

                        helper = new RealmHelper(getContext());

                        // Three result sets are built for the same ticket id before the
                        // transaction is opened; the calls on them then run inside that one
                        // transaction.
                        RealmResults<MaintenanceFormField> _delete1 = helper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceFormValue> _delete2 = helper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceOverview> _delete3 = helper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).B();
                        helper.getRealm().beginTransaction();
                        _delete1.e();
                        _delete2.e();
                        _delete3.e();
                        helper.getRealm().l();
                        helper.close();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }

                }

                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }

            }

        }, 100);

    }

    /**
     * Closes the search bar. The app-bar animation reports to onAnimationEnd, which sets the final
     * translations; the search frame's own animation has no listener.
     */
    private void hideSearch() {

        if (this.appBar != null) {
            Log.d(TAG, "mAppBar not null");
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
            searchLayout.setVisibility(View.GONE);
            // The delta runs from 0 to the bar's height relative to its current translation. After
            // showSearch has left it at minus its height, this brings it back into view.
            TranslateAnimation anim = new TranslateAnimation(0, 0, 0, this.appBar.getHeight());
            anim.setFillAfter(true);
            anim.setDuration(200);
            anim.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            anim.setAnimationListener(this);
            this.appBar.startAnimation(anim);

            // animate search bar frame
            TranslateAnimation anim1 = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
            anim1.setFillAfter(true);
            anim1.setDuration(200);
            anim1.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            this.searchLayout.startAnimation(anim1);

            // Restores the primary status-bar colour that showSearch replaced with grey.
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));

        }

    }

    /**
     * Selects every status from the current summary, rebuilding the chips and both selection lists
     * from scratch. restoreFilterState uses it when no saved filter exists.
     */
    private void selectAllStatuses() {

        statusFilters.clear();
        selectedStatusIds.clear();
        selectedPositions.clear();

        // Bounded by the number of distinct ids, which is below categories.size() when the summary
        // repeats an id. For ids [a, b, a], statusNames holds 2 entries, so only rows 0 and 1 are
        // checked.
        for (int i = 0; i < statusNames.size(); i++) {
            categories.get(i).setCheckBoxState(true);
            statusFilters.add(new TicketStatusFilterModel(statusIds.get(i), statusNames.get(statusIds.get(i)), statusTotals.get(statusIds.get(i))));
            selectedStatusIds.add(statusIds.get(i));
            selectedPositions.add(String.valueOf(i));
        }

        updateResultList();

    }

    /**
     * Checks the boxes and builds chips for the pairs already in selectedStatusIds and
     * selectedPositions. It does not clear statusFilters itself, so restoreFilterState clears it
     * first.
     */
    private void restoreSelectedStatuses() {

        String str = "";

        for (int i = 0; i < selectedPositions.size(); i++) {
            str += selectedStatusIds.get(i) + " ";
            // Positions are stored as strings, so they are parsed back to an index into
            // categories.
            categories.get(Integer.parseInt(selectedPositions.get(i))).setCheckBoxState(true);
            statusFilters.add(new TicketStatusFilterModel(selectedStatusIds.get(i), statusNames.get(selectedStatusIds.get(i)), statusTotals.get(selectedStatusIds.get(i))));

        }

        categoryAdapter.notifyDataSetChanged();

        updateResultList();
    }

    /**
     * Rebuilds categories, the id lists and the name and total maps from one summary array, then
     * reapplies the saved filter.
     */
    private void parseStatusSummary(JSONArray result) {

        // Every list and map built from a summary is reset here, so only the latest summary is
        // kept.
        categories.clear();

        positionIds.clear();
        positionIds.clear();
        statusIds.clear();
        statusTotals.clear();
        statusNames.clear();

        if (result != null) {
            try {
                // Each entry needs string "id", "value" and "total". A missing key throws, leaves
                // the lists partly filled and skips restoreFilterState.
                for (int i = 0; i < result.length(); i++) {
                    JSONObject obj = result.getJSONObject(i);
                    categories.add(new CategoryWorkspaceModel(obj.getString("value"), obj.getString("id"), false));

                    statusIds.add(obj.getString("id"));
                    positionIds.add(String.valueOf(i));

                    statusTotals.put(obj.getString("id"), obj.getString("total"));
                    statusNames.put(obj.getString("id"), obj.getString("value"));
                }

                // Runs only after the whole array parsed, because it maps saved ids to positions
                // through the complete statusIds list.
                restoreFilterState();


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


    }

    /**
     * Reads the status summary from a server response. It acts only when offlineMode is true,
     * which means the network was up, and it ignores a null response.
     */
    private void parseSummary(JSONObject result){

        if(offlineMode){
            if(result==null) return;

            try{
                if(result.has("result")){
                    JSONObject res = result.getJSONObject("result");

                    if(res.has("summary")){
                        Object item = res.get("summary");
                        // A "summary" value that is not an array is ignored and leaves the filter
                        // panel as it was.
                        if(item instanceof JSONArray){
                            parseStatusSummary((JSONArray) item);
                        }
                    }else{
                        // Without a "summary" key the chip list is hidden and the no-filter
                        // message is shown instead.
                        resultRecycler.setVisibility(View.GONE);
                        noFilterLayout.setVisibility(View.VISIBLE);
                    }
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens the search bar by sliding the app bar up by its own height while the search frame
     * slides in. onAnimationEnd then fixes the final translations.
     */
    private void showSearch() {

        if (this.appBar != null) {
            Log.d(TAG, "mAppBar not null");
            searchLayout.setVisibility(View.VISIBLE);
            TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -this.appBar.getHeight());
            anim.setFillAfter(true);
            anim.setDuration(200);
            anim.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            anim.setAnimationListener(this);
            this.appBar.startAnimation(anim);

            // filterExpanded is only set true in the else branch, so within one view's life only
            // the first opening slides the bar from -36 dp to 0. Later openings animate from -56
            // dp to 56 dp.
            if(filterExpanded){
                TranslateAnimation anim1 = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                anim1.setFillAfter(true);
                anim1.setDuration(200);
                anim1.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                this.searchLayout.startAnimation(anim1);

            }else{
                TranslateAnimation anim1 = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);
                anim1.setFillAfter(true);
                anim1.setDuration(200);
                anim1.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                this.searchLayout.startAnimation(anim1);
                this.filterExpanded = true;

            }

            // Grey status bar while searching; hideSearch puts back the primary colour.
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(app.res.ColorRes.grey_600));

        }

    }

    /**
     * Reapplies the saved status filter to a freshly parsed summary, or selects every status when
     * nothing has been saved.
     */
    private void restoreFilterState(){

        // Only a null set leads to select-all. A saved set that is empty or holds no current ids
        // goes down this branch and leaves nothing selected.
        if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_sp", null) != null) { // restore old filter
            selectedStatusIds.clear();
            selectedPositions.clear();
            statusFilters.clear();

            lastStatusSet = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_sp", null);
            lastStatusPositionSet = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_position_sp", null);

            // Saved ids missing from the new summary are dropped. With saved {3, 7} and summary
            // ids [1, 3, 5], the lists become ids [3] and positions [1]. The order follows the
            // set's iteration order.
            for (String id : lastStatusSet) {
                int index = statusIds.indexOf(id);
                if (index >= 0) {
                    selectedStatusIds.add(id);
                    selectedPositions.add(String.valueOf(index));
                }
            }
            restoreSelectedStatuses();

        } else { // select all
            selectAllStatuses();
        }

        // Reattaches the category adapter so the rebuilt rows and checkbox states are shown.
        categoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * Rebuilds the chip row with a new horizontal layout manager and adapter over statusFilters on
     * every call, and makes the chip card visible.
     */
    public void updateResultList() {

        resultLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        resultRecycler.setLayoutManager(resultLayoutManager);
        resultAdapter = new FilterChipAdapter(statusFilters, getActivity());
        resultRecycler.setAdapter(resultAdapter);
        cardPills.setVisibility(View.VISIBLE);

        // With no selected status the chip list is replaced by the no-filter message.
        if (statusFilters.size() == 0) {
            resultRecycler.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        } else {
            resultRecycler.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a ticket load. Without a network it fills the list from stored rows and shows a
     * toast. Otherwise it builds request parameters and posts the request unless skipRequest is
     * set.
     */
    public void loadTasks(String keyword) {

        Context ctx = getContext();

        // Without a network the list is filled from loadResultsFrom(null). offlineMode follows
        // the check made here.
        offlineMode = DeviceUtils.isNetworkAvailable(ctx);
        // Stops the indicator first; loadResultsFrom(null) rebuilds the list synchronously from
        // the stored rows.
        if (!offlineMode) {

            swipeRefresh.setRefreshing(false);
            loadResultsFrom(null);
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();

        } else {

        	swipeRefresh.setRefreshing(true);

	        RequestParams params = ApiClient.buildCommonParams(getContext());
	        params.put("workscope_code", "SITESECURITY");

	        // A keyword, even an empty one after trimming, replaces the saved "filter" parameter
	        // with "search". Only reloadTasks passes null.
	        if (keyword != null) {
                params.put("search", keyword);
            } else {
                params.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
            }

            // Period and cluster come from preferences read once in onCreateView and may be null.
            params.put("period", periodFilter);
            params.put("cluster", clusterFilter);

	        // The saved ids are sent as a JSON array string, for example ["3","7"]; with no saved
	        // set the "status" parameter is left out.
	        if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_sp", null) != null) { // restore old filter
	            lastStatusSet = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_sp", null);
	            List<String> _list = new ArrayList<>();
	            _list.addAll(lastStatusSet);
	            params.put("status", new Gson().toJson(_list));
	        }

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            final String today = df.format(new Date());

            isDeleteNeeded = false;

            // The cleanup runs at most once per calendar day. The stored date string, in
            // yyyy-MM-dd form, is compared with today's, and an absent value never matches.
            if (!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "").equals(today)) {

                // Every stored maintenance overview's ticket id goes into "deleted_tickets", so
                // the server can answer with the ids to purge. No rows means the parameter is left
                // out.
                RealmResults<MaintenanceOverview> ticketOfflineList = callback.getRealmHelper().getRealm().h1(MaintenanceOverview.class).o("ticketId").B();

                if (ticketOfflineList.size() > 0) {
                    JSONArray deletedTickets = new JSONArray();
                    for (int i = 0; i < ticketOfflineList.size(); i++) {
                    	JSONObject obj = new JSONObject();
                        try {
                            obj.put("ticketId", ticketOfflineList.get(i).getTicketId());
                            deletedTickets.put(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    params.put("deleted_tickets", deletedTickets.toString());
                }

                // Set even when no ids were sent, so the response is still checked for the purge
                // list.
                isDeleteNeeded = true;

            }

	        // Also reached by calls that only set the flags above, so parameter building runs even
	        // when no request is sent.
	        if(!skipRequest){
                ApiClient.getRequest("get_resource_task_list.json", params, new LoadingResponseHandler(null){
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                        // The response can arrive after the fragment is detached. Its views and
                        // context are then not usable, so the response is dropped.
                        if (!SiteSecurityFragment.this.isAdded()) {
                            return;
                        }

                        JSONObject json = ResponseParser.parseResponse(SiteSecurityFragment.this.getContext(), new String(responseBody));
                        if (json != null) {

                            // Decides only whether this handler stops the indicator again.
                            // loadResultsFrom already stops it at its end, and the scheduled
                            // deletion stops it once more.
                            boolean p = true;

                            if (isDeleteNeeded) { // delete old data

                                try {
                                    // getJSONArray throws when "result" or "DT" is missing; the
                                    // catch below then skips the deletion but still records
                                    // today's date.
                                    JSONObject res = json.getJSONObject("result");
                                    JSONArray deletedTickets = res.getJSONArray("DT");

                                    if (deletedTickets != null) {
                                        deleteTicketRecords(deletedTickets); // schedules deletion of old data
                                        p = false;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Written after the try, so a response without a purge list still
                                // marks today's cleanup as done.
                                PrefsHelper.putString(SiteSecurityFragment.this.getContext(), "saved.last.maintenance.daily.check", today);

                            }

                            // Tickets are rebuilt before the summary, and both read the same
                            // parsed response.
                            loadResultsFrom(json);
                            parseSummary(json);

                            if (swipeRefresh != null && p) {
                                swipeRefresh.setRefreshing(false);
                            }

                        } else {

                            if (swipeRefresh != null) {
                                swipeRefresh.setRefreshing(false);
                            }

                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                        if (!SiteSecurityFragment.this.isAdded()) {
                            return;
                        }

                        // Stops the indicator, then hands the failure to LoadingResponseHandler's
                        // own handling.
                        swipeRefresh.setRefreshing(false);
                        super.onFailure(statusCode, headers, responseBody, error);

                    }
                });

            }

        }

    }

    /**
     * Clears skipRequest before loading, so a request is sent even after an earlier load set it.
     */
    public void reloadTasks(){
        setSkipRequest(false);
        loadTasks(null);
    }

    /**
     * Replaces the ticket list with the entries of the given array and refreshes the adapter. A
     * null array empties the list and clears ticketsLoaded.
     */
    public void parseTickets(JSONArray list) {

        tickets.clear();

        if (list != null) {
            try {

                for (int i = 0; i < list.length(); i++) {

                    // Every listed key is required. A missing key throws, ends the loop and skips
                    // updateListAdapter, so tickets added so far stay in the list but are not
                    // shown.
                    JSONObject obj = list.getJSONObject(i);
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

                    // Only subtype "2-SECURITY" is kept; from 5 entries with 2 such subtypes, the
                    // list ends with 2 tickets.
                    if ((ticket.getSubType() != null) && (ticket.getSubType().equals("2-SECURITY")))
                        tickets.add(ticket);
                }

                updateListAdapter();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ticketsLoaded = false;
            updateListAdapter();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuResources.menu_activity_list_general_view_only, menu);
    }



    /**
     * Saves the current selection to preferences and reloads. The response's summary then rebuilds
     * the in-memory selection from what was saved here.
     */
    public void saveFilterState() {

        // save filter
        PrefsHelper _prefsHelper = PrefsHelper.INSTANCE;

        // Copying into sets drops duplicate ids or positions, for example when the same row was
        // added twice by the toggle listener.
        Set<String> _tSet = new HashSet<String>();
        _tSet.addAll(selectedStatusIds);

        Set<String> _pSet = new HashSet<String>();
        _pSet.addAll(selectedPositions);

        // The lists are cleared before the reload so they are empty until restoreFilterState
        // refills them from the saved sets.
        selectedStatusIds.clear();
        selectedPositions.clear();

        PrefsHelper.putStringSet(getActivity(), "last_ticket_status_sp", _tSet);
        PrefsHelper.putStringSet(getActivity(), "last_ticket_status_position_sp", _pSet);

        // The new request carries the saved ids as its "status" parameter.
        reloadTasks(); // spawn update
    }

    @Override
    public boolean handleBackPress() {

        if (searchLayout != null) {
            if (searchLayout.getVisibility() == View.VISIBLE) {
                hideSearch();
                return true;
            }
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setTitleResource(StringResourceIds.text_resourcecenter_sitesecurity);

        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);

        ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
        ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);
        appBar = rootView.findViewById(ViewIds.appbar);
        emptyLayout = rootView.findViewById(ViewIds.empty_layout);
        listView = rootView.findViewById(ViewIds.lv_list);
        searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
        actionBack = rootView.findViewById(ViewIds.iv_action_back);
        actionSearch = rootView.findViewById(ViewIds.iv_action_search);
        searchText = rootView.findViewById(ViewIds.tv_search_txt);
        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);
        ticketStatusFilterAction = rootView.findViewById(ViewIds.ticket_status_filter_action);
        categoryRecycler = rootView.findViewById(ViewIds.ticket_summary_filter_category);
        filterAction = rootView.findViewById(ViewIds.filter_action);
        filterCancel = rootView.findViewById(ViewIds.filter_cancel);
        cardPills = rootView.findViewById(ViewIds.card_pills);
        resultRecycler = rootView.findViewById(ViewIds.result_filter_recycler);
        chevronShow = rootView.findViewById(ViewIds.chevron_show);
        noFilterLayout = rootView.findViewById(ViewIds.no_filter_layout);

        // Draws the status filter container above its siblings so the expanded panel is not
        // covered.
        ticketStatusContainer.bringToFront();

        // Disables the pull gesture; the indicator is still driven by the setRefreshing calls
        // during loads.
        swipeRefresh.setEnabled(false);

        // Read once per view; later loads reuse these values until the view is recreated.
        clusterFilter = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        periodFilter = PrefsHelper.getString(getActivity(), "last_period_cluster", null);

        tickets = new ArrayList();

        // Passed to the ticket adapter and used by the load paths. Apart from returning the
        // activity and context, its hooks are empty or return false or null.
        this.callback = new MenuHostCallbacks() {

            @Override
            public boolean isMenuVisible() {
                return false;
            }

            @Override
            public void setMenuVisible(boolean flag) {

            }

            @Override
            public void onMenuReady() {

            }

            @Override
            public void onMenuDestroy() {

            }

            @Override
            public boolean isMenuEnabled() {
                return false;
            }

            @Override
            public Menu getMenu() {
                return null;
            }

            @Override
            public void onMenuRefresh() {

            }

            @Override
            public void onMenuAction(String action) {

            }

            @Override
            public BaseActivity getToolbarState() {
                return (BaseActivity) getActivity();
            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            // Each call returns a new RealmHelper, so every caller gets its own instance.
            @Override
            public RealmHelper getRealmHelper() {
                return new RealmHelper(getActivity());
            }

        };

        actionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearch();
            }
        });

        actionSearch.setOnClickListener(new View.OnClickListener() {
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

        // Resets the per-view state so a recreated view starts with the search bar closed and the
        // daily cleanup flag set.
        this.searchBarVisible = false;
        this.filterExpanded = false;
        this.isDeleteNeeded = true;
        this.skipRequest = false;

        // Read at view creation and again by each loadTasks.
        offlineMode = DeviceUtils.isNetworkAvailable(getContext());

        // The slide-down animation plays when the filter panel opens; slide_up is loaded but not
        // started in the listeners below.
        Animation slide_up = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
        Animation slide_down = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);

        chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));

        // The header toggles the filter panel, swapping the panel and the chip card. Closing it
        // this way saves the filter, as the apply button does.
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ticketStatusContainer.getVisibility() == View.GONE) {
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(slide_down);
                    ticketStatusFilterAction.setVisibility(View.VISIBLE);
                    cardPills.setVisibility(View.GONE);
                    chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
                } else {
                    ticketStatusContainer.setVisibility(View.GONE);
                    ticketStatusFilterAction.setVisibility(View.GONE);
                    cardPills.setVisibility(View.VISIBLE);
                    chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                    saveFilterState();
                }
            }
        });

        // Apply hides the panel and saves, which triggers a reload with the new status list.
        filterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                saveFilterState();
            }
        });

        // Cancel only hides the panel; toggles already made stay in the selection lists until the
        // next summary rebuilds them or the next save stores them.
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
            }
        });

        // Runs before categoryAdapter exists. The offline path never touches it, and the online
        // response is handled after this method has returned.
        reloadTasks();

        categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryRecycler.setLayoutManager(categoryLayoutManager);

        categoryAdapter = new CategoryFilterAdapter(categories, getActivity());
        // Toggles edit the two selection lists only; chips and preferences change on the next
        // save.
        categoryAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(String id, int position, String flag) {
                // "ADD" appends the id and its position as a pair, with no duplicate check.
                if (flag.equals("ADD")) {
                    selectedStatusIds.add(id);
                    selectedPositions.add(String.valueOf(position));
                } else {
                    // Any flag other than "ADD" removes. An id or position that is not in the
                    // lists is ignored.
                    selectedStatusIds.remove(id);
                    selectedPositions.remove(String.valueOf(position));
                }

            }
        });

        // add back listener
        if (getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) getActivity()).setBackPressListener(this);
        }

        return rootView;
    }

    /**
     * Fills the ticket list either from a server response or from stored rows, then sets
     * skipRequest and stops the refresh indicator.
     */
    public void loadResultsFrom(JSONObject result){

        boolean b = false;

        // offlineMode is true when the network was up at the latest load: results then come from the
        // server response. Otherwise tickets are rebuilt from the stored TicketOfflineData rows. A
        // null result in the first branch returns before skipRequest is set and before the
        // indicator is stopped.
        if(offlineMode){

            if(result==null) return;

            try{
                if(result.has("result")){
                    JSONObject res = result.getJSONObject("result");
                    // Tickets are read from the "RM" key of "result"; a missing key throws and is
                    // caught below, and a value that is not an array is ignored.
                    Object item = res.get("RM");
                    if(item instanceof JSONArray){
                        parseTickets((JSONArray) item);
                    }

                }
            }catch(JSONException e){
                e.printStackTrace();
            }

        }else{

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date today = null;

            try {
                today = df.parse(df.format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The stored TicketOfflineData rows returned here supply one JSON ticket string each.
            RealmResults<TicketOfflineData> ticketOfflineList = callback.getRealmHelper().getRealm().h1(TicketOfflineData.class).y("ticketType", "RM").B();

            JSONArray ticketsOffline = null;

            try {

                if (ticketOfflineList.size() > 0) {

                    // The stored strings are joined into one array text. Rows holding A, B and C
                    // give "[A,B,C]", with no comma after the last.
                    String json = "[";

                    for (int i = 0; i < ticketOfflineList.size(); i++) {

                        if (i == ticketOfflineList.size() - 1) {
                            json += ticketOfflineList.get(i).getJsonTicket();
                        } else {
                            json += ticketOfflineList.get(i).getJsonTicket() + ",";
                        }

                    }

                    json += "]";

                    ticketsOffline = new JSONArray(json);

                } else {
                    // No stored rows gives an empty array and marks the list as empty for the
                    // callback choice below.
                    b = true;
                    ticketsOffline = new JSONArray("[]");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            parseTickets(ticketsOffline);

            // Both hooks have empty bodies in the callback built by onCreateView.
            if (b) {
                callback.onMenuRefresh();
            } else {
                callback.onMenuDestroy();
            }

        }


        // Reached by both branches except a null server response, which returns early and leaves
        // the flag and the indicator as they were.
        setSkipRequest(true);
        swipeRefresh.setRefreshing(false);

    }

    /**
     * Binds the current ticket list to the expandable list and switches between the list and the
     * empty layout. It does nothing before the view is bound.
     */
    public void updateListAdapter() {

        if (listView != null) {

            // The adapter is created once and kept across refreshes; later calls only hand it new
            // data.
            if (adapter == null) {
                adapter = new TicketListAdapter(callback, "RM");
                adapter.setFragment(this);
            }

            if (listView != null) {
                if (listView.getAdapter() == null) {
                    listView.setAdapter(adapter);
                }
            }

            // The group indicator is given bounds from -100 to 0, left of the visible area, so it
            // is not drawn on screen.
            listView.setIndicatorBounds(-100, 0);
            // Returning true consumes the click, so groups open and close only through these
            // explicit calls.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView adapterView, View view, int position, long id) {
                    if (listView.isGroupExpanded(position)) {
                        listView.collapseGroup(position);
                    } else {
                        listView.expandGroup(position);
                    }
                    return true;
                }
            });


            adapter.setEndOfList(true);
            adapter.setData(tickets, listView);

            if (emptyLayout != null) {

            	// One group is discounted: with 1 group len is 0 and the empty layout shows, with
            	// 3 groups len is 2 and the list shows.
            	int len = (adapter.getGroupCount() - 1) > 0 ? (adapter.getGroupCount() - 1):0;

                if (len > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Sends the trimmed keyword as "search" and hides the keyboard. An all-blank entry sends an
     * empty search rather than the saved filter.
     */
    public void search(String key) {

        setSkipRequest(false);

        loadTasks(key.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());

    }

    /**
     * The only writer of skipRequest; reloadTasks and search clear it and loadResultsFrom sets it.
     */
    public void setSkipRequest(boolean b){
        skipRequest = b;
    }

    /**
     * Search opens the search bar and refresh reloads. Every item is still passed on to the
     * superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == ViewIds.action_search) {

            showSearch();

        } else if (id == ViewIds.action_refresh) {

            reloadTasks();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    /**
     * Sets the real translations after the app-bar slide ends, then clears both animations so the
     * fill-after transforms do not stack on them. Each end toggles searchBarVisible between open
     * and closed.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (null != this.appBar) {
            if (searchBarVisible) {
                this.appBar.setTranslationY(0);
                this.searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE);
                searchBarVisible = false;
            } else {
                this.appBar.setTranslationY(-this.appBar.getHeight());
                this.searchLayout.setTranslationY(0);
                searchBarVisible = true;
            }
            this.appBar.clearAnimation();
            this.searchLayout.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Reloads each time the fragment resumes, including right after onCreateView's own call.
     * reloadTasks clears skipRequest, so that load is sent as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadTasks();
    }
}
