/*
 * Lists lightning-claim tickets in an expandable list, with a status filter panel, a search bar
 * that slides in over the app bar, and a button that opens a create-claim dialog. When online,
 * loadTickets posts a task-list request; the reply goes through handleTicketsResponse, which
 * builds Ticket objects with parseTickets and shows them with refreshTicketList, and then through
 * parseSummary, which rebuilds the status lists and restores the checked statuses from shared
 * preferences. When offline, the list is rebuilt from ticket JSON strings stored in Realm. The
 * skipRefresh flag gates requests: handleTicketsResponse sets it, and reloadTickets and
 * searchTickets clear it first. File picking for form upload fields runs through onTrigger and
 * onActivityResult, which share pendingUploader.
 */
package resourcecenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import androidx.appcompat.app.AlertDialog;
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
import id.mit.ineom.m.android.model.LightningClaim;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.TicketFormHelper;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;
import app.callbacks3.MenuHostCallbacks;
import app.callbacks3.TriggerHost;
import form2.FormDialogFragment;
import id.mit.ineom.mobile.android.util.FileUtils;
import app.form6.BaseFormField;
import app.form6.FileUploadField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketListFragment3 extends EmptyListFragment implements Animation.AnimationListener, ResourceCenter.BackPressHandler, TriggerHost{
    /**
     * Used only as the tag of the debug logs in the two search-bar methods.
     */
    private static final String logTag = "o0";
    private TextView searchText;
    private ImageView searchIcon, backIcon, chevronIcon;
    private CardView filterPillsCard, ticketStatusFilterAction, searchLayout;
    /**
     * searchVisible becomes true on the first search opening and is reset only in onCreateView.
     * appBarHidden is flipped by onAnimationEnd. needsSummaryRefresh marks a request that carries
     * the daily check. isOnline is the network state from the last loadTickets call. skipRefresh
     * blocks new requests once a response has been handled.
     */
    private boolean searchVisible, appBarHidden, needsSummaryRefresh, isOnline, skipRefresh;
    private CategoryFilterAdapter categoryAdapter;
    private FilterChipAdapter resultAdapter;
    /**
     * Filled by index alongside statusIds in parseStatusSummary, so categories.get(i) and
     * statusIds.get(i) describe the same status.
     */
    private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<>();
    /**
     * One chip model per checked status, shown by refreshFilterPills.
     */
    private ArrayList<TicketStatusFilterModel> activeFilters = new ArrayList<>();
    /**
     * selectedStatusIds and selectedPositions are parallel selections. Positions are kept as
     * strings such as "0", so they can be stored as a preference string set.
     */
    private ArrayList<String> selectedStatusIds = new ArrayList<>();
    private ArrayList<String> selectedPositions = new ArrayList<>();
    private LinearLayout ticketStatusContainer, ticketStatusFilter, filterActionLayout, filterCancelLayout, noFilterLayout;
    private RecyclerView categoryRecycler, resultRecycler;
    private RecyclerView.LayoutManager categoryLayoutManager, resultLayoutManager;
    private View rootView;
    private MenuHostCallbacks host;
    private LinearLayout emptyLayout;
    private AnimatedExpandableListView ticketListView;
    private ArrayList<Ticket> tickets;
    private TicketListAdapter ticketGroupAdapter;
    private AppBarLayout appBar;
    /**
     * Last values read from the "last_ticket_status_fr" and "last_ticket_status_position_fr"
     * preference sets.
     */
    private Set<String> savedStatusIds, savedStatusPositions;
    /**
     * statusIds, statusPositions, statusTotals and statusNames are cleared and refilled from each
     * status summary. The two maps are keyed by status id.
     */
    private ArrayList<String> statusIds = new ArrayList<>();
    private ArrayList<String> statusPositions = new ArrayList<>();
    private HashMap<String, String> statusTotals = new HashMap<>();
    private HashMap<String, String> statusNames = new HashMap<>();
    private SwipeRefreshLayout swipeRefresh;
    private boolean categoriesLoaded = false;
    /**
     * Holds the first visible list index from the previous scroll callback, not a pixel offset.
     */
    private int lastScrollY = 0;
    private FloatingActionButton addTicketFab;
    /**
     * Read from preferences once in onCreateView and sent on every request; either may be null
     * when no value was saved.
     */
    private String clusterFilter, periodFilter;

    /**
     * Set when the create dialog opens. onResume checks it so it does not reload while the form is
     * showing.
     */
    private FormDialogFragment dialogController;
    /**
     * The form field that asked for a file in onTrigger; onActivityResult writes the picked path
     * into it.
     */
    private BaseFormField pendingUploader;

    /**
     * This does nothing unless the fragment was online when tickets were last loaded. A result without
     * "summary" hides the chip row and shows the no-filter layout; a non-array "summary" leaves
     * the UI unchanged.
     */
    private void parseSummary(JSONObject rawJSON) {
        if (isOnline) {
            if (rawJSON != null) {
                // Only the "result" object is inspected. A reply without it leaves the chips and
                // the filter panel as they were.
                if (rawJSON.has("result")) {
                    try {
                        JSONObject result = rawJSON.getJSONObject("result");
                        if(result.has("summary")){
                            Object summaryObj = result.get("summary");
                            if(summaryObj instanceof JSONArray){
                                parseStatusSummary((JSONArray)summaryObj);
                            }
                        }else{
                            // With no "summary" in the result, the chip row is replaced by the
                            // no-filter layout, but the category list keeps its old entries.
                            resultRecycler.setVisibility(View.GONE);
                            noFilterLayout.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        // A malformed "result" is only logged, and the filter UI keeps its
                        // previous state.
                        e.printStackTrace();
                    }


                }
            }
        }
    }

    /**
     * Reverses showSearchBar. The app bar rests at -height, and the animation moves it by +height,
     * so it is drawn back at 0. onAnimationEnd then sets its translation to 0 and parks the search
     * card at -56dp.
     */
    private void hideSearchBar(){
        if(appBar != null){
            Log.d(logTag,"mAppBar not null");
            // The keyboard is hidden while the search text still has a window token, before its
            // card is hidden.
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
            searchLayout.setVisibility(View.GONE);
            Animation slideDown = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            // Fill-after only keeps the drawn position; the real translation is set later in
            // onAnimationEnd, which this listener triggers.
            slideDown.setFillAfter(true);
            slideDown.setDuration(200);
            slideDown.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            slideDown.setAnimationListener(this);

            appBar.startAnimation(slideDown);

            Animation slideDownSearchLayout = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
            slideDownSearchLayout.setFillAfter(true);
            slideDownSearchLayout.setDuration(200);
            slideDownSearchLayout.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchLayout.startAnimation(slideDownSearchLayout);

            // Restores the primary colour on the status bar, undoing the grey set by
            // showSearchBar.
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    /**
     * Each selected status id is looked up in statusIds to find its category; ids missing from the
     * current summary are dropped, and selectedPositions is rebuilt from the ids that remain.
     * This method appends to activeFilters; restoreFilterState clears it first.
     */
    private void restoreSelectedFilters(){
        String filters = "";
        selectedPositions.clear();
        // The index is advanced only when an entry is kept, because a removal shifts the next id
        // into slot i. Example: selected [B, X, A] and statusIds [A, B] gives B→1 kept, X→-1
        // removed, A→0 kept, so selectedPositions ends as ["1", "0"].
        for(int i = 0; i < selectedStatusIds.size();){
            int position = statusIds.indexOf(selectedStatusIds.get(i));
            if(position < 0){
                selectedStatusIds.remove(i);
                continue;
            }
            selectedPositions.add(String.valueOf(position));
            filters+= selectedStatusIds.get(i)+" ";
            // This works because parseStatusSummary adds to categories and statusIds in the same
            // loop, so a statusIds index is also a categories index.
            categories.get(position).setCheckBoxState(true);
            activeFilters.add(new TicketStatusFilterModel(selectedStatusIds.get(i), statusNames.get(selectedStatusIds.get(i)), statusTotals.get(selectedStatusIds.get(i))));
            i++;
        }
        // The checkbox states were changed on the models directly, so the adapter has to be told
        // to redraw.
        categoryAdapter.notifyDataSetChanged();

        refreshFilterPills();
    }


    /**
     * Runs 100 ms later on a Handler for the calling thread's looper. The refresh spinner is
     * stopped here, not in the request callback, because the callback leaves it running whenever
     * this path is taken.
     */
    private void deleteOfflineTickets(final JSONArray deletedTickets){
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    // Each element must be an object with an int "ticket_id". A bad element throws
                    // JSONException, which stops the loop at that element, and the spinner is
                    // still turned off.
                    for(int i = 0; i < deletedTickets.length();i++){
                        int ticketId = deletedTickets.getJSONObject(i).getInt("ticket_id");
                        // A new RealmHelper is opened for each ticket and closed at the end of the
                        // same pass. Its three result sets, built from the ticket id, are then
                        // used inside one transaction.
                        RealmHelper helper = new RealmHelper(getContext());
                        RealmResults<MaintenanceFormField> fields = helper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceFormValue> values = helper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceOverview> overviews = helper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).B();

                        helper.getRealm().beginTransaction();
                        fields.e();
                        values.e();
                        overviews.e();
                        helper.getRealm().l();
                        helper.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(swipeRefresh != null)swipeRefresh.setRefreshing(false);
                }
                if(swipeRefresh != null)swipeRefresh.setRefreshing(false);
            }

        }, 100);


    }


    /**
     * Builds a new horizontal layout manager and a new adapter over activeFilters on every call.
     * Later changes to activeFilters are not shown until this runs again.
     */
    public void refreshFilterPills(){
        resultLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        resultRecycler.setLayoutManager(resultLayoutManager);
        resultAdapter = new FilterChipAdapter(activeFilters, getActivity());
        resultRecycler.setAdapter(resultAdapter);

        // The pills card is always made visible; with no active filters, the no-filter layout
        // takes the place of the chip row.
        filterPillsCard.setVisibility(View.VISIBLE);
        if(activeFilters.size() == 0){
            resultRecycler.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        }else{
            resultRecycler.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The isOnline field is checked fresh on each call, and handleTicketsResponse and
     * parseSummary use that value. A non-null query is sent as "search"
     * and replaces the saved "filter" pref; a null query sends the filter. Nothing is requested
     * while skipRefresh is true, and handleTicketsResponse sets it after every handled response.
     * Callers must therefore go through reloadTickets or searchTickets to get a new request.
     */
    public void loadTickets(String query) {
        isOnline = DeviceUtils.isNetworkAvailable(getContext());
        if (isOnline) {

            // The swipe gesture is disabled in onCreateView, so this spinner only serves as a
            // progress indicator during the request.
            swipeRefresh.setRefreshing(true);
            String url = "get_resource_task_list.json";
            // Common parameters come from ApiClient, and the work scope is fixed to lightning
            // claims.
            RequestParams params = ApiClient.buildCommonParams(getContext());
            params.put("workscope_code", "LIGHTNINGCLAIM");
            if(query != null ){
                params.put("search", query);
            }else{
                // The saved filter preference defaults to an empty string when none exists.
                params.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
            }
            // Both values come from preferences read once in onCreateView and may be null.
            params.put("period", periodFilter);
            params.put("cluster", clusterFilter);

            // Sent only when a status selection was saved. For example, the set {A, B} becomes the
            // JSON array ["A","B"], in the set's iteration order.
            if(PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null) != null){
                savedStatusIds = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null);
                ArrayList<String> statusList = new ArrayList<>();
                statusList.addAll(savedStatusIds);
                params.put("status", new Gson().toJson(statusList));
            }

            // Today's date in the device's default time zone, such as "2024-05-01". It is compared
            // with the stored date so the offline check runs at most once per successful day.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            needsSummaryRefresh = false;

            if(PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "").equals(today)){
            }else{
                // getRealmHelper returns a new RealmHelper on every call, so this one is closed
                // once the ids are copied.
                RealmHelper realmHelper = host.getRealmHelper();
                RealmResults<MaintenanceOverview> deleted =
                        realmHelper.getRealm().h1(MaintenanceOverview.class)
                                .o("ticketId")
                                .B();

                // Each overview's ticket id is sent as an object, e.g.
                // [{"ticketId":12},{"ticketId":15}]. The parameter is left out when there are no
                // overviews.
                if(deleted.size() > 0){
                    JSONArray deletedArray = new JSONArray();
                    for (int i = 0; i < deleted.size(); i++) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("ticketId", deleted.get(i).getTicketId());
                            deletedArray.put(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    params.put("deleted_tickets", deletedArray.toString());
                }
                realmHelper.close();
                // Tells onSuccess to read the server's deletion list and record today's date.
                needsSummaryRefresh = true;
            }

            // Offline loads never reach this check; only network requests are suppressed while
            // skipRefresh is true.
            if (!skipRefresh) {
                ApiClient.getRequest(url, params, new LoadingResponseHandler(null) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // A reply that arrives after the fragment is detached is dropped, since
                        // getContext and the views would no longer be usable.
                        if (!isAdded()) return;

                        JSONObject rawJSON = ResponseParser.parseResponse(getContext(), new String(responseBody));
                        if (rawJSON != null) {

                            // -------------------- Replace the UI with the new list -------------------- //

                            boolean needUpdate = true;
                            // This reads the field when the reply arrives, so it reflects the
                            // latest loadTickets call, not the call that sent this request.
                            if(needsSummaryRefresh){
                                try {
                                    JSONObject result = rawJSON.getJSONObject("result");
                                    // getJSONArray throws when "DT" is missing or is not an array.
                                    // In that case needUpdate stays true and the spinner stops
                                    // below, and today's date is still saved because the save
                                    // comes after the catch.
                                    JSONArray deletedTickets = result.getJSONArray("DT");
                                    if(deletedTickets != null){
                                        needUpdate = false;
                                        deleteOfflineTickets(deletedTickets);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                PrefsHelper.putString2(getContext(), "saved.last.maintenance.daily.check", today);
                            }

                            // Tickets are handled before the summary. handleTicketsResponse also
                            // sets skipRefresh, so further loads wait for reloadTickets or
                            // searchTickets.
                            handleTicketsResponse(rawJSON);
                            parseSummary(rawJSON);
                            if(swipeRefresh != null && needUpdate)swipeRefresh.setRefreshing(false);
                        }else{
                            if(swipeRefresh != null)swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        if (!isAdded()) return;

                        // On failure only the spinner is stopped here; skipRefresh is left
                        // unchanged, and the rest of the handling is left to
                        // LoadingResponseHandler.
                        swipeRefresh.setRefreshing(false);
                        super.onFailure(statusCode, headers, responseBody, error);
                    }
                });
            }
        } else {
            // Offline, a null reply is passed so handleTicketsResponse takes its isOnline-false
            // branch and reads the stored ticket JSON.
            swipeRefresh.setRefreshing(false);
            handleTicketsResponse(null);
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The app bar slides up by its height. The search card drops from -36dp to 0 on its first
     * opening, and later openings use -56dp to 56dp. onAnimationEnd sets the card's resting
     * translation. The status bar is greyed while search is open.
     */
    private void showSearchBar(){
        if(appBar != null){
            Log.d(logTag,"mAppBar not null");
            searchLayout.setVisibility(View.VISIBLE);
            Animation slideUp = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            slideUp.setFillAfter(true);
            slideUp.setDuration(200);
            slideUp.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            slideUp.setAnimationListener(this);

            appBar.startAnimation(slideUp);

            // searchVisible stays true after the first opening, so every later opening uses the
            // -56dp to 56dp animation.
            if(!searchVisible){
                Animation slideDownSearchLayout = new TranslateAnimation(0, 0, - DeviceUtils.dpToPx(getContext(), 36), 0);
                slideDownSearchLayout.setFillAfter(true);
                slideDownSearchLayout.setDuration(200);
                slideDownSearchLayout.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(slideDownSearchLayout);

                searchVisible = true;
            }else{
                Animation slideDownSearchLayout = new TranslateAnimation(0, 0, - DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                slideDownSearchLayout.setFillAfter(true);
                slideDownSearchLayout.setDuration(200);
                slideDownSearchLayout.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(slideDownSearchLayout);
            }

            // The status bar turns grey while the search card is open; hideSearchBar restores the
            // primary colour.
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(app.res.ColorRes.grey_600));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one used by startActivityForResult in onTrigger.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1 &&
                data != null) {

            Uri uri = data.getData();

            try {
                // Resolves the returned content URI to a file path. A null or empty path leaves
                // the field unchanged.
                String path = FileUtils.getPath(context, uri);

                if (!TextUtils.isEmpty(path)) {
                    // The path goes to the field from the most recent onTrigger call, if one was
                    // recorded.
                    BaseFormField uploader = pendingUploader;
                    if (uploader != null) {
                        uploader.setValue(path);
                    }
                }

            } catch (Exception e) {
                // Any failure while resolving or setting the path is shown as a toast with the
                // exception message.
                e.printStackTrace();
                Toast.makeText(context,
                        "Error: " + e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Used when no selection has been saved: every status is checked and shown as a chip. For
     * statusIds [A, B], the ids become [A, B] and the positions ["0", "1"].
     */
    private void selectAllStatusFilters() {
        activeFilters.clear();
        selectedStatusIds.clear();
        selectedPositions.clear();
        for(int i = 0; i < statusIds.size(); i++){
            categories.get(i).setCheckBoxState(true);
            activeFilters.add(new TicketStatusFilterModel(statusIds.get(i), statusNames.get(statusIds.get(i)), statusTotals.get(statusIds.get(i))));
            selectedStatusIds.add(statusIds.get(i));
            selectedPositions.add(String.valueOf(i));
        }
        refreshFilterPills();
    }




    /**
     * Whether the "last_ticket_status_fr" preference exists decides between restoring the saved
     * selection and selecting every status.
     */
    private void restoreFilterState() {
        if(PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null) != null){
            selectedStatusIds.clear();
            selectedPositions.clear();
            activeFilters.clear();
            savedStatusIds = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null);
            savedStatusPositions = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_position_fr", null);
            selectedStatusIds.addAll(savedStatusIds);
            // restoreSelectedFilters clears selectedPositions and rebuilds it from the ids, so
            // positions always match the current summary, not the saved set.
            selectedPositions.addAll(savedStatusPositions);

            restoreSelectedFilters();
        }else{
            selectAllStatusFilters();
        }

        // Setting the adapter again makes the category list rebind to the updated models,
        // including the checkbox states set by selectAllStatusFilters.
        categoryRecycler.setAdapter(categoryAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The view-only general menu supplies the search and refresh actions handled in
        // onOptionsItemSelected.
        inflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
    }


    /**
     * Every summary element needs "id", "value" and "total"; a missing key aborts the loop and
     * skips restoreFilterState. For example, [{"id":"A","value":"Open","total":"3"}] yields
     * statusIds ["A"], statusPositions ["0"], statusNames A→Open and statusTotals A→3. All of
     * them are cleared first, so they hold only the current summary.
     */
    private void parseStatusSummary(JSONArray summaryObj){
        // categories is cleared together with the status lists, so the category rows and statusIds
        // stay in step by index.
        categories.clear();
        statusPositions.clear();
        statusIds.clear();
        statusTotals.clear();
        statusNames.clear();

        if(summaryObj != null){
            try {
                for (int i = 0; i < summaryObj.length(); i++) {
                    JSONObject statusSummary = summaryObj.getJSONObject(i);
                    // Every category starts unchecked; restoreFilterState then checks the selected
                    // ones.
                    categories.add(new CategoryWorkspaceModel(statusSummary.getString("value"), statusSummary.getString("id"), false));
                    statusIds.add(statusSummary.getString("id"));
                    statusPositions.add(String.valueOf(i));
                    statusTotals.put(statusSummary.getString("id"), statusSummary.getString("total"));
                    statusNames.put(statusSummary.getString("id"), statusSummary.getString("value"));
                }
                // Runs only after every element parsed, so a failed parse leaves the previous
                // selection and chips in place.
                restoreFilterState();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both actions fall through to the superclass call, and its return value is passed back
        // unchanged.
        if (id == ViewIds.action_search) {
            showSearchBar();
        }else if(id == ViewIds.action_refresh){
            reloadTickets();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing skipRefresh first makes loadTickets send a request. A null query means the saved
     * filter preference is used instead of a search term.
     */
    public void reloadTickets(){
        setSkipRefresh(false);
        loadTickets(null);
    }

    @Override
    public boolean handleBackPress() {
        if(searchLayout == null ){
            return false;
        }
        if(searchLayout.getVisibility() == View.VISIBLE){
            hideSearchBar();
            if(!addTicketFab.isShown()){
                addTicketFab.show();
            }

            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.title_activity_lightning_claim);
        rootView = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);

        ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
        ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);
        appBar = rootView.findViewById(ViewIds.appbar);
        emptyLayout = rootView.findViewById(ViewIds.empty_layout);
        ticketListView = rootView.findViewById(ViewIds.lv_list);
        searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
        backIcon = rootView.findViewById(ViewIds.iv_action_back);
        searchIcon = rootView.findViewById(ViewIds.iv_action_search);
        searchText = rootView.findViewById(ViewIds.tv_search_txt);
        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);
        ticketStatusFilterAction = rootView.findViewById(ViewIds.ticket_status_filter_action);
        categoryRecycler = rootView.findViewById(ViewIds.ticket_summary_filter_category);
        filterActionLayout = rootView.findViewById(ViewIds.filter_action);
        filterCancelLayout = rootView.findViewById(ViewIds.filter_cancel);
        filterPillsCard = rootView.findViewById(ViewIds.card_pills);
        resultRecycler = rootView.findViewById(ViewIds.result_filter_recycler);
        chevronIcon = rootView.findViewById(ViewIds.chevron_show);
        noFilterLayout = rootView.findViewById(ViewIds.no_filter_layout);

        addTicketFab = rootView.findViewById(ViewIds.fab_new);
        addTicketFab.setVisibility(View.VISIBLE);



        // Draws the status panel above the list it overlaps.
        ticketStatusContainer.bringToFront();

        // Pull-to-refresh is turned off, so refreshing happens through the menu action, onResume,
        // and the filter and dialog flows.
        swipeRefresh.setEnabled(false);
        clusterFilter = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        periodFilter = PrefsHelper.getString(getActivity(), "last_period_cluster", null);
        tickets = new ArrayList<>();
        // Local host for the ticket adapter and the offline path. Its menu callbacks do nothing,
        // and getRealmHelper opens a new helper on every call, so each caller must close it.
        host = new MenuHostCallbacks() {

            @Override
            public void setMenuVisible(boolean b) {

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
            public boolean isMenuEnabled() {
                return false;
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
            public void onMenuAction(String menuName) {

            }

            @Override
            public Menu getMenu() {
                return null;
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

        // The back arrow in the search card closes search the same way as the system back press.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSearchBar();
                if(!addTicketFab.isShown()){
                    addTicketFab.show();
                }
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchTickets(searchText.getText().toString());
            }
        });


        // The keyboard's search action submits the same way as the search icon and consumes the
        // event; other actions are passed on.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchTickets(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Only hides the button on focus; it is shown again by closing search or by scrolling up.
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(addTicketFab.isShown()){
                        addTicketFab.hide();
                    }
                }
            }
        });

        // Resets the animation and request flags each time the view is created, so a recreated
        // view starts with search closed and loading allowed.
        appBarHidden = false;
        searchVisible = false;
        needsSummaryRefresh = true;
        skipRefresh = false;
        // Initial value; loadTickets refreshes it on each call.
        isOnline = DeviceUtils.isNetworkAvailable(getContext());

        AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
        // Played each time the status panel is opened from the header.
        Animation slideDownFromTop = AnimationUtils.loadAnimation(getActivity(),AnimationResources.slide_down_from_top);

        chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));

        // The header toggles the panel. Opening it shows the apply and cancel actions and hides
        // the chips. Closing it from the header saves the selection and reloads, the same as the
        // apply action.
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(ticketStatusContainer.getVisibility() == View.GONE){
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(slideDownFromTop);

                    ticketStatusFilterAction.setVisibility(View.VISIBLE);
                    filterPillsCard.setVisibility(View.GONE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
                    if(addTicketFab.isShown()){
                        addTicketFab.hide();
                    }

                }else{
                    ticketStatusContainer.setVisibility(View.GONE);
                    ticketStatusFilterAction.setVisibility(View.GONE);
                    filterPillsCard.setVisibility(View.VISIBLE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                    saveFilterState();
                    if(!addTicketFab.isShown()){
                        addTicketFab.show();
                    }

                }
            }
        });

        // Applies the checked statuses: saveFilterState writes them to preferences and reloads the
        // tickets.
        filterActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                filterPillsCard.setVisibility(View.VISIBLE);
                saveFilterState();
                if(!addTicketFab.isShown()){
                    addTicketFab.show();
                }
            }
        });

        // Closes the panel without saving or reloading. Checkbox changes stay in memory until the
        // next save, or until the next summary restores the saved selection.
        filterCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                filterPillsCard.setVisibility(View.VISIBLE);
                chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                if(!addTicketFab.isShown()){
                    addTicketFab.show();
                }
            }
        });

        // The request is asynchronous, and the offline branch never calls parseSummary, so
        // categoryAdapter is created below before any summary is handled.
        reloadTickets();



        categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new CategoryFilterAdapter(categories, getActivity());

        // Checkbox changes are mirrored into the parallel selection lists. Any action other than
        // "ADD" counts as a removal; an id or position string not in the lists is ignored.
        categoryAdapter.setListener((id, position, action) -> {
            if(action.equals("ADD")){
                selectedStatusIds.add(id);
                selectedPositions.add(String.valueOf(position));
            }else{
                selectedStatusIds.remove(id);
                selectedPositions.remove(String.valueOf(position));
            }
        });
        // The add flow: load the cluster picklist, open the claim form, hide it when a claim is
        // submitted and create the ticket behind a progress dialog. On success, close both dialogs
        // and show a notice whose dismissal reloads the list; on failure, show the form again with
        // a toast.
        addTicketFab.setOnClickListener(new DebouncedClickListener() {
            private void onDismissed(DialogInterface dialogInterface) {
                reloadTickets();
            }
            // Closes the progress dialog and the form before showing the success notice.
            private void onTicketCreated(ProgressDialog dialog, Void aVoid) {
                dialog.dismiss();
                dialogController.dismiss();

                new AlertDialog.Builder(context)
                        .setTitle(StringResourceIds.alert_title_information)
                        .setMessage(TextUtils2.getJoinedStrings(context,
                                StringResourceIds.message_create_ticket_success,
                                StringResourceIds.title_activity_lightning_claim))
                        .setPositiveButton(StringResourceIds.alert_button_ok, null)
                        .setOnDismissListener(this::onDismissed)
                        .show();
            }
            // Shows the hidden form again so the user can retry without losing the entered values.
            private void onTicketCreateFailed(ProgressDialog dialog, Exception e) {
                dialog.dismiss();
                dialogController.getDialog().show();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // The form is hidden before the null check, so a null claim leaves it hidden and
            // creates nothing.
            private void onClaimReady(LightningClaim claim) {
                dialogController.getDialog().hide();
                if (claim != null) {
                    ProgressDialog dialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);
                    TicketFormHelper.createLightningClaimTicket(context, claim)
                            .addOnSuccessListener(m -> onTicketCreated(dialog, m))
                            .addOnFailureListener(e -> onTicketCreateFailed(dialog, e));
                }
            }
            // The fragment is passed to the dialog helper as its TriggerHost, which is how file
            // fields in the form can reach onTrigger.
            private void showAddDialog(Void sites) {
                dialogController = TicketFormHelper.showAddLightningClaimDialog(
                        context,
                        TextUtils2.getJoinedStrings(context, StringResourceIds.title_create_ticket, StringResourceIds.title_activity_lightning_claim),
                        getChildFragmentManager(),
                        this::onClaimReady,
                        TicketListFragment3.this
                );
            }
            private void showError(Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onDebouncedClick(View v) {
                TicketFormHelper.fetchClusterPicklist(context)
                        .addOnSuccessListener(this::showAddDialog)
                        .addOnFailureListener(this::showError);
            }
        });

        // Compares first-visible indices: a move from 3 to 5 hides the add button, a move from 5
        // to 3 shows it, and an equal index changes nothing.
        ticketListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem > lastScrollY) {
                    if (addTicketFab.isShown()) addTicketFab.hide();
                } else if (firstVisibleItem < lastScrollY) {
                    if (!addTicketFab.isShown()) addTicketFab.show();
                }
                lastScrollY = firstVisibleItem;
            }
        });

        // Registers for back presses only when hosted by ResourceCenter; other activities never
        // call handleBackPress.
        if(getActivity() instanceof ResourceCenter){
            ((ResourceCenter)getActivity()).setBackPressListener(this);
        }
        return rootView;
    }

    /**
     * tickets is cleared first, so a null array empties the displayed list. Each element must have
     * every key read below; a missing key or wrong type throws and ends the loop, and
     * refreshTicketList is then skipped, so the view keeps its old data.
     */
    public void parseTickets(JSONArray ticketsObj){
        tickets.clear();
        if(ticketsObj != null){
            try {
                for (int i = 0; i < ticketsObj.length(); i++) {
                    JSONObject ticket = ticketsObj.getJSONObject(i);
                    Ticket curTicket = new Ticket();

                    curTicket.setId(ticket.getString("ticket_id"));
                    curTicket.setNumber(ticket.getString("ticket_number"));
                    curTicket.setType(ticket.getString("ticket_type"));
                    curTicket.setTypeName(ticket.getString("ticket_type_name"));
                    curTicket.setSubType(ticket.getString("ticket_subtype"));
                    curTicket.setSubTypeName(ticket.getString("ticket_subtype_name"));
                    curTicket.setAssignedGroup(ticket.getString("ticket_assigned_group"));
                    curTicket.setAssignee(ticket.getString("ticket_assignee"));
                    curTicket.setUrgency(ticket.getString("ticket_urgency"));
                    curTicket.setSummary(ticket.getString("ticket_summary"));
                    curTicket.setCreated(ticket.getString("ticket_created"));
                    curTicket.setStatus(ticket.getString("ticket_ticketstatus"));
                    curTicket.setSiteOperator(ticket.getString("ticket_siteoperator"));
                    curTicket.setSitePriority(ticket.getString("ticket_sitepriority"));
                    curTicket.setSiteOwner(ticket.getString("ticket_siteowner"));
                    curTicket.setAssigned(ticket.getBoolean("ticket_assigned"));
                    curTicket.setAssignedToMe(ticket.getBoolean("ticket_assignedToMe"));

                    // Only tickets whose subtype is "11-LIGHTNINGCLAIM" are kept; every other
                    // ticket is parsed and then dropped.
                    if(curTicket.getSubType() != null){
                        if(curTicket.getSubType().equals("11-LIGHTNINGCLAIM")){
                            tickets.add(curTicket);
                        }
                    }



                }
                refreshTicketList();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            categoriesLoaded = false;
            refreshTicketList();
        }
    }

    /**
     * Copies the selection into sets (duplicates merge and order is lost), clears the in-memory
     * lists, stores the sets and reloads. The in-memory selection is rebuilt by restoreFilterState
     * when the next summary arrives. The local sets shadow the fields of the same names.
     */
    public void saveFilterState(){
        Set<String> statusIds = new HashSet<>();
        statusIds.addAll(selectedStatusIds);

        Set<String> statusPositions = new HashSet<>();
        statusPositions.addAll(selectedPositions);

        selectedStatusIds.clear();
        selectedPositions.clear();

        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_fr", statusIds);
        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_position_fr", statusPositions);

        reloadTickets();
    }

    /**
     * The text is trimmed, so "  abc " is sent as "abc". Even an empty string is non-null, so it
     * is sent as "search" and the saved filter is not used.
     */
    public void searchTickets(String txt){
        setSkipRefresh(false);
        loadTickets(txt.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
    }

    public void setSkipRefresh(boolean val){
        skipRefresh = val;
    }

    /**
     * Online, a null reply returns at once, leaving skipRefresh and the spinner unchanged.
     * Otherwise skipRefresh is set and the spinner stopped at the end. A reply without "result"
     * changes no tickets.
     */
    public void handleTicketsResponse(JSONObject rawJSON){
        if (isOnline) {
            if (rawJSON == null) {
                return;
            }
            if (rawJSON.has("result")) {
                try {
                    JSONObject result = rawJSON.getJSONObject("result");
                    // get throws when "RM" is missing, and the exception is only logged; a value
                    // that is not an array is ignored.
                    Object resultObj = result.get("RM");
                    if(resultObj instanceof JSONArray) {
                        parseTickets((JSONArray) resultObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        } else {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            try {
                sdf.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // The offline rows come from a helper opened for this call and closed after the JSON
            // is built.
            RealmHelper realmHelper = host.getRealmHelper();
            RealmResults<TicketOfflineData> ticketOfflineData = realmHelper.getRealm().h1(TicketOfflineData.class).y("ticketType", "RM").B();
            boolean refresh = true;
            JSONArray arr;
            try {
                if (ticketOfflineData.size() > 0) {
                    refresh = false;
                    // Joins the stored JSON strings with commas inside brackets. For example, rows
                    // {"a":1} and {"b":2} give [{"a":1},{"b":2}].
                    String stringTicketOfflineData = "[";

                    for(int i = 0; i < ticketOfflineData.size(); i++){
                        if(i == ticketOfflineData.size() - 1){
                            stringTicketOfflineData += ticketOfflineData.get(i).getJsonTicket();
                        }else{
                            stringTicketOfflineData += ticketOfflineData.get(i).getJsonTicket() + ",";
                        }

                    }

                    stringTicketOfflineData +="]";

                    // Invalid stored JSON throws, which sets arr to null; parseTickets then shows
                    // an empty list.
                    arr = new JSONArray(stringTicketOfflineData);
                }else{
                    //no ticket
                    arr = new JSONArray("[]");
                    refresh = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                arr = null;
            }
            realmHelper.close();
            parseTickets(arr);

            // With no stored rows the host's refresh callback runs, otherwise its destroy
            // callback; both are empty in the host built in onCreateView.
            if (refresh) {
                host.onMenuRefresh();
            }else{
                host.onMenuDestroy();
            }
        }
        // Blocks further requests until reloadTickets or searchTickets clears the flag.
        setSkipRefresh(true);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The adapter is created once and reused, so later calls only replace its data.
     */
    public void refreshTicketList(){
        if(ticketListView != null){
            if(ticketGroupAdapter == null) {
                ticketGroupAdapter = new TicketListAdapter( host, "RM");
                ticketGroupAdapter.setFragment(TicketListFragment3.this);
            }
            if (ticketListView != null) {
                if(ticketListView.getAdapter() == null){
                    ticketListView.setAdapter(ticketGroupAdapter);
                }
            }

            ticketListView.setIndicatorBounds(-100, 0);
            // The group click toggles expansion and returns true to report the click as handled.
            ticketListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if(ticketListView.isGroupExpanded(groupPosition)) {
                        ticketListView.collapseGroup(groupPosition);
                    }else{
                        ticketListView.expandGroup(groupPosition);
                    }
                    return true;
                }
            });

            ticketGroupAdapter.setEndOfList(true);
            ticketGroupAdapter.setData(tickets, ticketListView);
            if(emptyLayout != null){
                // The list is shown only when the adapter reports two or more groups; with one
                // group or none, the empty layout is shown instead.
                if ((ticketGroupAdapter.getGroupCount() - 1) > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    ticketListView.setVisibility(View.VISIBLE);
                }else{
                    emptyLayout.setVisibility(View.VISIBLE);
                    ticketListView.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Only the app bar animations have this listener, so this runs once per show or hide. After
     * showing, the app bar is pinned at -height and the card at 0; after hiding, the app bar is at
     * 0 and the card is at -56dp and gone. Clearing the animations drops their fill-after, so the
     * translations set here are what stays on screen.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if(appBar != null) {
            if (appBarHidden) {
                appBar.setTranslationY(0);
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE);

                appBarHidden = false;
            }else{
                appBar.setTranslationY(-appBar.getHeight());
                searchLayout.setTranslationY(0);
                appBarHidden = true;
            }

            appBar.clearAnimation();
            searchLayout.clearAnimation();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * The one-argument trigger is ignored; only the two-argument form handles requests.
     */
    @Override
    public void onTrigger(byte action) {

    }

    /**
     * Returning from the file picker started by onTrigger resumes the fragment, and the check
     * keeps a reload from happening while the claim form is open.
     */
    @Override
    public void onResume() {
        super.onResume();
        // ONLY reload if dialog fragment is NOT currently showing
        if (dialogController == null || !dialogController.isShowing2()) {
            reloadTickets();
        }
    }

    @Override
    public void onTrigger(byte action, Object parameter) {
        // Action 4 with a form field opens the system content picker. The field is remembered in
        // pendingUploader, and the result comes back through onActivityResult with request code 1.
        if (action == 4 && parameter instanceof BaseFormField) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            BaseFormField field = (BaseFormField) parameter;
            pendingUploader = field;

            if (field != null && field instanceof FileUploadField) {
                // Upload fields narrow the picker to their own MIME types; other fields keep the
                // any-type filter.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, ((FileUploadField) field).getMimeTypes());
            }

            // Asks the picker to offer only content that is already on the device.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

            startActivityForResult(intent, 1);
        }

    }
}
