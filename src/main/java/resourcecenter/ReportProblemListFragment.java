/*
 * Shows a swipe-refreshable list of issue-report tickets and a status filter panel. Data comes
 * from the ticket list endpoint when online, or from the local Realm ticket cache when not.
 * loadTickets sends the request. On success, onSummaryResponse feeds the result's RM array through
 * parseTickets into updateTicketList, and loadSummary feeds the summary array through
 * parseCategorySummary and restoreFilters into the category checklist and the chip row. The chosen
 * status ids live in selectedStatuses; saveFilters persists them to preferences and reloads, so
 * the next request sends them as its status parameter. The first successful response after the
 * view is built also clears cached maintenance data for tickets listed under DT.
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

import forms.FormManager;

import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmResults;

import java.text.DateFormat;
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
 * Listens to its own app bar slide animations so onAnimationEnd can settle the final translations,
 * and registers as the activity's back-press handler when hosted by ResourceCenter.
 */
public class ReportProblemListFragment extends EmptyListFragment
        implements Animation.AnimationListener,
        ResourceCenter.BackPressHandler {
    /**
     * Ticket rows from the latest parse; parseTickets clears and refills this list before it is
     * handed to the list adapter.
     */
    private ArrayList<Ticket> tickets;
    private TicketListAdapter adapter;
    private LinearLayout emptyLayout;
    private AnimatedExpandableListView listView;
    /**
     * Request gate: loadTickets sends nothing while this is true. refresh and search clear it
     * before loading, and onSummaryResponse sets it once a response has been applied.
     */
    private boolean loading;
    /**
     * Callback object built in onCreateView. Most of its methods do nothing, and getRealmHelper
     * opens a new helper on each call, which the caller must close.
     */
    private MenuHostCallbacks host;
    private AppBarLayout appBar;
    private SwipeRefreshLayout swipeRefresh;
    private CardView searchLayout;
    private TextView searchText;
    private ImageView actionBack, actionSearch;
    private static final String TAG = "f0";
    //daily check
    private boolean dailyCheckPending;
    //filter
    private LinearLayout
            ticketStatusFilter, ticketStatusContainer, noFilterLayout,
            filterAction, filterCancel;
    private CardView ticketStatusFilterAction, cardPills;
    private RecyclerView categoryRecycler;
    private CategoryFilterAdapter categoryAdapter;
    private RecyclerView.LayoutManager categoryLayoutManager;

    /**
     * categoryItems, categoryIds and categoryPositions are parallel lists in server order, so
     * index i in each refers to the same summary entry; categoryTotals and categoryNames map an id
     * to its total and its display name.
     */
    private ArrayList<CategoryWorkspaceModel> categoryItems = new ArrayList<>();
    /**
     * Chip models for the chip row, rebuilt from the current selection by resetFilters or
     * restoreSelectedFilters.
     */
    private ArrayList<TicketStatusFilterModel> statusFilters = new ArrayList<>();
    /**
     * Chosen status ids and their category indexes as strings, edited by the checklist toggle
     * listener and copied into preferences by saveFilters.
     */
    private ArrayList<String> selectedStatuses = new ArrayList<>();
    private ArrayList<String> selectedPositions = new ArrayList<>();
    private ArrayList<String> categoryIds = new ArrayList<>();
    private ArrayList<String> categoryPositions = new ArrayList<>();
    private HashMap<String, String> categoryTotals = new HashMap<>();
    private HashMap<String, String> categoryNames = new HashMap<>();
    /**
     * Sets last read from preferences; savedStatuses also supplies the status parameter of each
     * request.
     */
    private Set<String> savedStatuses, savedStatusPositions;
    /**
     * Read from preferences in onCreateView and sent unchanged, possibly null, with every request.
     */
    private String period, cluster;
    private RecyclerView.LayoutManager resultLayoutManager;
    private RecyclerView resultRecycler;
    private FilterChipAdapter resultAdapter;
    /**
     * Last first-visible row index, compared in onScroll to tell whether the list moved down or
     * up.
     */
    private int scrollPosition = 0;
    /**
     * False until the first slide-in; it picks which start offset the search card animates from.
     */
    private boolean filterExpanded = false;

    /**
     * Hides the keyboard and the search card, then animates the app bar down by its height. After
     * a slide-in, onAnimationEnd has left the bar at translationY -height, so this relative
     * animation carries it from -height back to 0. Once the animation ends, onAnimationEnd sees
     * searchBarHidden true and fixes the final translations. Restores the primary status bar
     * color. Does nothing when appBar is null.
     */
    private void slideOutSearchBar() {
        if (appBar != null) {
            Log.d(TAG, "mAppBar not null");
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
            searchLayout.setVisibility(View.GONE);
            Animation a = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            a.setFillAfter(true);
            a.setDuration(200);
            a.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            // Only the app bar animation gets the listener, so onAnimationEnd runs once per slide
            // rather than once per animated view.
            a.setAnimationListener(this);
            appBar.startAnimation(a);

            // Moves the search card up 56 dp, out of view.
            Animation slideDown = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
            slideDown.setFillAfter(true);
            slideDown.setDuration(200);
            slideDown.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchLayout.startAnimation(slideDown);
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    /**
     * Selects every category: each checklist item is checked, and each id becomes a chip, a
     * selected status and a selected position. For example, ids [A, B] give selectedStatuses [A,
     * B] and selectedPositions ["0", "1"]. The loop runs categoryNames.size() times, which is
     * keyed by id, and indexes categoryItems and categoryIds with the same i.
     */
    private void resetFilters() {
        statusFilters.clear();
        selectedPositions.clear();
        selectedStatuses.clear();
        for (int i = 0; i < categoryNames.size(); i++) {
            categoryItems.get(i).setCheckBoxState(true);
            statusFilters.add(new TicketStatusFilterModel(
                    categoryIds.get(i),
                    categoryNames.get(
                            categoryIds.get(i)
                    ),
                    categoryTotals.get(
                            categoryIds.get(i)
                    )
            ));
            selectedStatuses.add(categoryIds.get(i));
            selectedPositions.add(String.valueOf(i));
        }
        updateResultFilter();
    }

    /**
     * The caller must have cleared statusFilters. Each selected id is looked up in categoryIds;
     * ids missing from the current summary are dropped, and selectedPositions is rebuilt from the
     * ids that remain.
     */
    private void restoreSelectedFilters() {
        String ll = "";
        selectedPositions.clear();
        // i only advances when the entry is kept, because remove shifts later entries down.
        // Example: with categoryIds [A, B, C] and selectedStatuses [C, X], C is found at index 2,
        // giving position "2" and a chip. X is not found, so it is removed and i stays 1, which
        // ends the loop.
        for (int i = 0; i < selectedStatuses.size();) {
            int position = categoryIds.indexOf(selectedStatuses.get(i));
            if (position < 0) {
                selectedStatuses.remove(i);
                continue;
            }
            selectedPositions.add(String.valueOf(position));
            ll += selectedStatuses.get(i) + " ";
            categoryItems.get(position)
                    .setCheckBoxState(true);
            statusFilters.add(new TicketStatusFilterModel(
                    selectedStatuses.get(i),
                    categoryNames.get(selectedStatuses.get(i)),
                    categoryTotals.get(selectedStatuses.get(i))
            ));
            i++;
        }
        // Redraws the checklist so the check states set above become visible.
        categoryAdapter.notifyDataSetChanged();
        updateResultFilter();

    }

    /**
     * Rebuilds the category lists from the summary entries. Each entry needs id, value and total
     * strings. Items start unchecked, and restoreFilters then checks the selected ones. A missing
     * key throws, which leaves the lists holding only the earlier entries and skips
     * restoreFilters. A null array only clears the lists.
     */
    private void parseCategorySummary(JSONArray array) {
        categoryItems.clear();
        categoryPositions.clear();
        categoryIds.clear();
        categoryTotals.clear();
        categoryNames.clear();
        if (array != null) {
            JSONObject jsonObject;
            try {
                for (int i = 0; i < array.length(); i++) {
                    jsonObject = array.getJSONObject(i);
                    categoryItems.add(new CategoryWorkspaceModel(
                            jsonObject.getString("value"),
                            jsonObject.getString("id"),
                            false
                    ));
                    categoryIds.add(jsonObject.getString("id"));
                    categoryPositions.add(String.valueOf(i));
                    categoryTotals.put(jsonObject.getString("id"), jsonObject.getString("total"));
                    categoryNames.put(jsonObject.getString("id"), jsonObject.getString("value"));
                }

                restoreFilters();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Works only online, reading result.summary. A summary array goes to parseCategorySummary. A
     * result without a summary key hides the chip recycler and shows the no-filter message. A
     * summary that is not an array changes nothing. Offline, the category panel keeps its previous
     * state.
     */
    private void loadSummary(JSONObject jsonObject) {
        // isOnline is read in onCreateView and again on each loadTickets call.
        if (isOnline) {
            if (jsonObject == null) {
                return;
            }
            if (jsonObject.has("result")) {
                try {
                    JSONObject result = jsonObject.getJSONObject("result");
                    if (result.has("summary")) {
                        Object o = result.get("summary");
                        if (o instanceof JSONArray) {
                            parseCategorySummary((JSONArray) o);
                        }
                    } else {
                        resultRecycler.setVisibility(View.GONE);
                        noFilterLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the search card and animates the app bar up by its own height. onAnimationEnd then
     * pins the bar at -height and sets searchBarHidden to true. The status bar turns grey while
     * the search card is up.
     */
    private void slideInSearchBar() {
        if (appBar != null) {
            Log.d(TAG, "mAppBar not null");
            searchLayout.setVisibility(View.VISIBLE);
            Animation a = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            a.setFillAfter(true);
            a.setDuration(200);
            a.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            a.setAnimationListener(this);
            appBar.startAnimation(a);
            // On the first slide-in, the card animates from -36 dp to its place and filterExpanded
            // is set. On later calls, the card still carries the -56 dp translation set when the
            // bar was last hidden, so animating from -56 dp to +56 dp on top of it moves it from
            // -112 dp to its place.
            if (filterExpanded) {
                Animation slideDown =
                        new TranslateAnimation(
                                0, 0,
                                -DeviceUtils.dpToPx(getContext(), 56),
                                DeviceUtils.dpToPx(getContext(), 56)
                        );
                slideDown.setFillAfter(true);
                slideDown.setDuration(200);
                slideDown.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(slideDown);
            } else {
                Animation slideDown = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);
                slideDown.setFillAfter(true);
                slideDown.setDuration(200);
                slideDown.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(slideDown);
                filterExpanded = true;
            }
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(app.res.ColorRes.grey_600));
        }
    }

    /**
     * When a saved status set exists, the lists are refilled from it, and restoreSelectedFilters
     * rebuilds the positions and chips from the current ids, replacing the saved positions.
     * Without a saved set, every category is selected. In both cases the checklist adapter is then
     * attached.
     */
    private void restoreFilters() {
        if (PrefsHelper.getStringSet
                (getActivity(), "last_ticket_status", null) != null) {
            selectedStatuses.clear();
            selectedPositions.clear();
            statusFilters.clear();
            savedStatuses = PrefsHelper.getStringSet
                    (getActivity(), "last_ticket_status", null);
            savedStatusPositions = PrefsHelper.getStringSet
                    (getActivity(), "last_ticket_status_position", null);
            // Entries arrive in whatever order the saved sets iterate.
            selectedStatuses.addAll(savedStatuses);
            selectedPositions.addAll(savedStatusPositions);
            restoreSelectedFilters();
        } else {
            resetFilters();
        }
        categoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * Creates a new horizontal layout manager and chip adapter over statusFilters on each call.
     * The chip card is shown, and an empty filter list swaps the recycler for the no-filter
     * message.
     */
    public void updateResultFilter() {
        resultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        resultRecycler.setLayoutManager(resultLayoutManager);
        resultAdapter = new FilterChipAdapter(statusFilters, getActivity());
        resultRecycler.setAdapter(resultAdapter);
        cardPills.setVisibility(View.VISIBLE);
        if (statusFilters.size() == 0) {
            resultRecycler.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        } else {
            resultRecycler.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks connectivity again on each call. Online, it builds the request parameters and sends
     * the GET only while loading is false; the callbacks ignore any result once the fragment is no
     * longer added. Offline, it stops the spinner, shows the cached rows through
     * onSummaryResponse(null) and shows a toast.
     */
    public void loadTickets(String payload) {
        isOnline = DeviceUtils.isNetworkAvailable(getContext());
        if (isOnline) {
            swipeRefresh.setRefreshing(true);
            /**
             * build API params
             */
            RequestParams arr = ApiClient.buildCommonParams(getContext());
            arr.put("workscope_code", "ISSUEREPORT");
            // A non-null payload is sent as search instead of the saved filter. search passes
            // trimmed text, so even an empty query takes this branch.
            if (payload != null) {
                arr.put("search", payload);
            } else {
                arr.put("filter", PrefsHelper.getString(getActivity(), "saved.json.filter.my.task", ""));
            }
            arr.put("period", period);
            arr.put("cluster", cluster);
            /**
             * add the saved ticket status filter
             */
            if (PrefsHelper.getStringSet
                    (getActivity(), "last_ticket_status", null) != null) {
                List<String> lll = new ArrayList<>();
                savedStatuses = PrefsHelper.getStringSet
                        (getActivity(), "last_ticket_status", null);
                lll.addAll(savedStatuses);
                Gson gson = new Gson();
                gson.toJson(lll);
                arr.put("status", gson.toJson(lll.toArray()));
            }
            /**
             * daily check
             */
            // local date (yyyy-MM-dd), saved after a successful daily check
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The date is taken before the request, so the stored check date is the day the
            // request was made.
            String localDate = sdf.format(new Date());
            if (!loading) {
                /**
                 * request API
                 */
                ApiClient.getRequest(
                        "get_resource_task_list.json",
                        arr,
                        new LoadingResponseHandler(null) {
                            @Override
                            public void onFailure(int statusCode,
                                                  Header[] headers,
                                                  byte[] responseBody, Throwable error) {
                                // The fragment may have been detached while the request was
                                // running, and its views must not be touched then.
                                if (!ReportProblemListFragment.this.isAdded()) {
                                    return;
                                }
                                swipeRefresh.setRefreshing(false);
                                super.onFailure(statusCode, headers,
                                        responseBody, error);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers,
                                                  byte[] responseBody) {
                                if (!ReportProblemListFragment.this.isAdded()) {
                                    return;
                                }
                                JSONObject jsonObject = ResponseParser
                                        .parseResponse(
                                                getContext(), new String(responseBody));
                                if (jsonObject != null) {

                                    boolean shouldRefresh = true;
                                    // Only the first successful response after onCreateView does
                                    // this. The date is stored and the flag is cleared even when
                                    // result or DT is missing and getJSONObject throws.
                                    if (dailyCheckPending) {
                                        JSONArray dailyCheck = null;
                                        try {
                                            dailyCheck = jsonObject.getJSONObject("result")
                                                    .getJSONArray("DT");
                                            if (dailyCheck != null) {
                                                // The cache deletion runs later on a handler, and it
                                                // stops the spinner itself when done.
                                                deleteTicketCacheAsync(dailyCheck);
                                                shouldRefresh = false;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // We need to update the last check of daily maintenance reminder after successful daily check alert retrival
                                        PrefsHelper.putString(getContext(), "saved.last.maintenance.daily.check", localDate);
                                        dailyCheckPending = false;
                                    }
                                    /**
                                     * load tickets and categories (ticket status summary) UI items
                                     */
                                    onSummaryResponse(jsonObject);
                                    loadSummary(jsonObject);
                                    if (swipeRefresh != null && shouldRefresh) {
                                        swipeRefresh.setRefreshing(false);
                                    }
                                } else {
                                    if (swipeRefresh != null) {
                                        swipeRefresh.setRefreshing(false);
                                    }
                                }
                            }
                        }
                );
            }
        } else {
            // isOnline is false here, so onSummaryResponse(null) shows the stored offline rows.
            swipeRefresh.setRefreshing(false);
            onSummaryResponse(null);
            Toast.makeText(getContext(), getResources()
                    .getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the gate first, so loadTickets always sends a fresh unfiltered-search request using
     * the saved filter.
     */
    public void refresh() {
        setLoading(false);
        loadTickets(null);
    }

    /**
     * Reloads on every resume, in addition to the load that onCreateView starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private View rootView;
    private ImageView chevronShow;
    private boolean searchBarHidden;
    private boolean isOnline;

    private FloatingActionButton fab;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A view-only menu; onOptionsItemSelected handles its search and refresh items.
        inflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
    }

    /**
     * Binds the views, restores cluster and period from preferences, installs the listeners and
     * resets the per-view flags. It then calls refresh before creating categoryAdapter. The
     * offline path touches only the list view and host, which exist by then. categoryAdapter is
     * used only from the response path, through restoreFilters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.title_activity_report_problem);
        rootView = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);
        /**
         * filter summary full view
         */
        ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
        ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);
        /**
         * UI elements
         */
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
        fab = rootView.findViewById(ViewIds.fab_new);
        // Raises the filter panel above its sibling views so it draws over the list.
        ticketStatusContainer.bringToFront();
        // Pull-to-refresh is disabled; the spinner is driven only from code.
        swipeRefresh.setEnabled(false);
        fab.setVisibility(View.VISIBLE);
        cluster = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        period = PrefsHelper.getString(getActivity(), "last_period_cluster", null);
        tickets = new ArrayList<>();
        host = new MenuHostCallbacks() {
            @Override
            public void setMenuVisible(boolean visible) {

            }

            @Override
            public void onMenuDestroy() {

            }

            @Override
            public void onMenuRefresh() {

            }

            @Override
            public RealmHelper getRealmHelper() {
                // Returns a new helper on each call; onSummaryResponse closes the one it receives.
                return new RealmHelper(getActivity());
            }

            @Override
            public void onMenuAction(String action) {

            }

            @Override
            public boolean isMenuEnabled() {
                return false;
            }

            @Override
            public boolean isMenuVisible() {
                return false;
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
            public Menu getMenu() {
                return null;
            }

            @Override
            public void onMenuReady() {

            }
        };
        /**
         * search bar back button action
         */
        actionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideOutSearchBar();
                if (!fab.isShown()) {
                    fab.show();
                }
            }
        });
        /**
         * search bar search button action
         */
        actionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchText.getText().toString());
            }
        });
        /**
         * search bar keyboard search event
         */
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning true consumes it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        /**
         * hide the fab while the search text has focus
         */
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (fab.isShown()) {
                        fab.hide();
                    }
                }
            }
        });
        searchBarHidden = false;
        filterExpanded = false;
        // These flags reset each time the view is built, so the daily check runs on the first
        // successful response of each new view.
        dailyCheckPending = true;
        loading = false;
        isOnline = DeviceUtils.isNetworkAvailable(getContext());
        /**
         * filter summary full view animation
         */
        final Animation listUp =
                AnimationUtils.
                        loadAnimation(
                                getActivity(),
                                AnimationResources.slide_up_to_top);
        final Animation b = AnimationUtils
                .loadAnimation(
                        getActivity(),
                        AnimationResources.slide_down_from_top);
        chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
        // The header toggles the panel. Opening it shows the panel with a slide-down animation,
        // hides the chip card and hides the fab. Closing it saves the selection and reloads, just
        // like Apply.
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketStatusContainer.getVisibility() == View.GONE) {
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(b);
                    ticketStatusFilterAction.setVisibility(View.VISIBLE);
                    cardPills.setVisibility(View.GONE);
                    chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
                    if (fab.isShown()) {
                        fab.hide();
                    }
                } else {
                    ticketStatusContainer.setVisibility(View.GONE);
                    ticketStatusFilterAction.setVisibility(View.GONE);
                    cardPills.setVisibility(View.VISIBLE);
                    chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                    saveFilters();
                    if (!fab.isShown()) {
                        fab.show();
                    }
                }
            }
        });
        // Apply closes the panel and calls saveFilters, which persists the selection and reloads.
        filterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                saveFilters();
                if (!fab.isShown()) {
                    fab.show();
                }
            }
        });
        // Cancel closes the panel without saving. Toggled entries stay in the selection lists
        // until the next summary response rebuilds them from preferences.
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                if (!fab.isShown()) {
                    fab.show();
                }
            }
        });
        refresh();
        categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        // The adapter works over categoryItems, so changes made to that list appear after
        // notifyDataSetChanged.
        categoryAdapter = new CategoryFilterAdapter(categoryItems, getActivity());
        // ADD appends the id and its position. Any other action removes both by value; a name or
        // position not present is skipped.
        categoryAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(String name, int categoryPosition, String action) {
                if (action.equals("ADD")) {
                    selectedStatuses.add(name);
                    selectedPositions.add(String.valueOf(categoryPosition));
                } else {
                    selectedStatuses.remove(name);
                    selectedPositions.remove(String.valueOf(categoryPosition));
                }

            }
        });
        // Opens the issue-report form; the debounced listener absorbs rapid repeat taps.
        fab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                FormManager.openForm(getContext(), "ISSUEREPORT");
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scrolling down hides the fab and scrolling up shows it; an unchanged first index
                // leaves it as it is.
                if (firstVisibleItem > scrollPosition) {
                    if (fab.isShown()) {
                        fab.hide();
                    }
                } else if (firstVisibleItem < scrollPosition) {
                    if (!fab.isShown()) {
                        fab.show();
                    }
                }

                scrollPosition = firstVisibleItem;
            }
        });
        // Lets ResourceCenter route back presses to handleBackPress.
        if (getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) getActivity()).setBackPressListener(this);
        }
        return rootView;
    }

    /**
     * Clears tickets, then rebuilds them from the array; each object needs every key read below.
     * Only rows whose subtype is "PM" are kept. A missing key or a wrong type throws, which stops
     * the loop and skips updateTicketList. A null array just clears the list.
     */
    public void parseTickets(JSONArray array) {
        tickets.clear();
        if (array != null) {
            JSONObject jObject;
            Ticket t;
            try {
                for (int i = 0; i < array.length(); i++) {
                    jObject = array.getJSONObject(i);
                    t = new Ticket();
                    t.setId(jObject.getString("ticket_id"));
                    t.setNumber(jObject.getString("ticket_number"));
                    t.setType(jObject.getString("ticket_type"));
                    t.setTypeName(jObject.getString("ticket_type_name"));
                    t.setSubType(jObject.getString("ticket_subtype"));
                    t.setSubTypeName(jObject.getString("ticket_subtype_name"));
                    t.setAssignedGroup(jObject.getString("ticket_assigned_group"));
                    t.setAssignee(jObject.getString("ticket_assignee"));
                    t.setUrgency(jObject.getString("ticket_urgency"));
                    t.setSummary(jObject.getString("ticket_summary"));
                    t.setCreated(jObject.getString("ticket_created"));
                    t.setStatus(jObject.getString("ticket_ticketstatus"));
                    t.setSiteOperator(jObject.getString("ticket_siteoperator"));
                    t.setSitePriority(jObject.getString("ticket_sitepriority"));
                    t.setSiteOwner(jObject.getString("ticket_siteowner"));
                    t.setAssigned(jObject.getBoolean("ticket_assigned"));
                    t.setAssignedToMe(jObject.getBoolean("ticket_assignedToMe"));
                    if (t.getSubType() != null) {
                        if (t.getSubType().equals("PM")) {
                            tickets.add(t);
                        }
                    }

                }
                updateTicketList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the selection into HashSets, which drops duplicates and order, then clears the
     * in-memory lists. It writes both sets under the keys that restoreFilters and loadTickets
     * read, and refreshes so the new request carries the status filter. The next summary response
     * then fills the selection again from the saved set.
     */
    public void saveFilters() {
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        /**
         *  save status
         */
        Set<String> strings = new HashSet<>();
        strings.addAll(selectedStatuses);
        Set<String> pos = new HashSet<>();
        pos.addAll(selectedPositions);
        //clear
        selectedStatuses.clear();
        selectedPositions.clear();
        PrefsHelper.putStringSet(getActivity(), "last_ticket_status", strings);
        PrefsHelper.putStringSet(getActivity(), "last_ticket_status_position", pos);
        refresh();
    }

    /**
     * Online, it passes the result's RM array to parseTickets, and a null response returns early
     * without touching the gate or the spinner. Offline, it joins the cached jsonTicket strings of
     * RM rows into one array text and parses it; for example, rows {a}, {b}, {c} become
     * "[{a},{b},{c}]". Both paths then set the gate and stop the spinner.
     */
    public void onSummaryResponse(JSONObject jsonObject) {
        if (isOnline) {
            if (jsonObject == null) {
                return;
            }
            if (jsonObject.has("result")) {
                try {
                    Object o = jsonObject.getJSONObject("result").get("RM");
                    if (o instanceof JSONArray) {
                        parseTickets((JSONArray) o);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date now = null;
            String localTime = sdf.format(new Date());
            try {
                now = sdf.parse(localTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // This helper comes from host, which opens a new one; it is closed once the rows' JSON
            // has been read, before parseTickets runs.
            RealmHelper realmHelper = host.getRealmHelper();
            RealmResults<TicketOfflineData> ww = realmHelper.getRealm().where(TicketOfflineData.class)
                    .equalTo("ticketType", "RM")
                    .findAll();
            boolean isEmptyArray = true;
            // initialize JSONArray
            JSONArray jsonArray = null;
            try {
                if (ww.size() > 0) {
                    isEmptyArray = false;
                    String ticketParse = "[";
                    for (int i = 0; i < ww.size(); i++) {
                        // A comma goes only between entries, so the last entry is followed
                        // directly by the closing bracket.
                        if (i == ww.size() - 1) {
                            ticketParse = ticketParse + ww.get(i).getJsonTicket();
                        } else {
                            ticketParse = ticketParse + ww.get(i).getJsonTicket() + ",";
                        }
                    }
                    ticketParse = ticketParse + "]";
                    jsonArray = new JSONArray(ticketParse);
                } else {
                    jsonArray = new JSONArray("[]");
                    isEmptyArray = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            realmHelper.close();
            parseTickets(jsonArray);
            // Both host callbacks are empty in the host built in onCreateView.
            if (isEmptyArray) {
                host.onMenuRefresh();
            } else {
                host.onMenuReady();
            }

        }
        setLoading(true);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Trims the query, so "  pump " becomes "pump", clears the gate and requests. An all-space
     * query becomes "" and is still sent as search. Then hides the keyboard.
     */
    public void search(String s) {
        setLoading(false);
        loadTickets(s.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
    }


    public void setLoading(boolean b) {
        loading = b;
    }

    /**
     * update ui list
     */
    public void updateTicketList() {
        // The adapter is created once, with host and "RM", attached if the list has none, then
        // given the current tickets. Group clicks toggle expansion by hand and return true, so the
        // default handling is skipped. The click listener is set again on each call, replacing the
        // previous one.
        if (listView != null) {
            /*
             * create the list adapter once
             */
            if (adapter == null) {
                if (host.getContext() != null) {
                    adapter = new TicketListAdapter(host, "RM");
                    adapter.setFragment(this);
                }
            }
            if (listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }
            // remove whitespace
            listView.setIndicatorBounds(-100, 0);
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent,
                                            View v, int groupPosition, long id) {
                    if (listView.isGroupExpanded(groupPosition)) {
                        listView.collapseGroup(groupPosition);
                    } else {
                        listView.expandGroup(groupPosition);
                    }
                    return true;
                }
            });
            adapter.setEndOfList(true);
            adapter.setData(tickets, listView);
            /**
             * UI background if tickets listView empty
             */
            if (emptyLayout != null) {
                // The list needs more than one group to show: a group count of 2 shows the list,
                // while 1 or 0 shows the empty layout.
                if ((adapter.getGroupCount() - 1) > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Handles search and refresh here; the item is always passed on to super afterwards.
        if (itemId == ViewIds.action_search) {
            slideInSearchBar();
        } else if (itemId == ViewIds.action_refresh) {
            refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Turns the animated positions into real translations. When searchBarHidden is false, the app
     * bar has just slid up, so it is parked at -height and the card at 0. When it is true, the bar
     * has slid back, so it returns to 0 and the card is parked at -56 dp and hidden.
     * clearAnimation is needed because fillAfter would otherwise keep the animation's offset
     * applied on top of these translations.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.appBar != null) {
            if (searchBarHidden) {
                appBar.setTranslationY(0);
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE);
                searchBarHidden = false;
            } else {
                appBar.setTranslationY(-appBar.getHeight());
                searchLayout.setTranslationY(0);
                searchBarHidden = true;
            }
            appBar.clearAnimation();
            searchLayout.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Consumes back only while the search card is visible, sliding it out and showing the fab.
     * Otherwise it returns false so the activity handles the press.
     */
    @Override
    public boolean handleBackPress() {
        if (searchLayout != null) {
            if (searchLayout.getVisibility() == View.VISIBLE) {
                slideOutSearchBar();
                if (!fab.isShown()) {
                    fab.show();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Posts to a Handler on the calling thread's looper with a 100 ms delay. For each entry it
     * reads an int ticket_id and deletes the matching MaintenanceFormField, MaintenanceFormValue
     * and MaintenanceOverview rows. Each ticket gets a fresh helper and one transaction. A bad
     * entry throws and stops the loop, but tickets already processed stay deleted. The spinner is
     * stopped in both cases.
     */
    private void deleteTicketCacheAsync(JSONArray ticketIds) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < ticketIds.length(); i++) {
                        JSONObject rawTicket = ticketIds.getJSONObject(i);
                        int id = rawTicket.getInt("ticket_id");
                        RealmHelper realmHelper = new RealmHelper(getContext());
                        RealmResults<MaintenanceFormField> maintenanceFormField = realmHelper.getRealm().where(MaintenanceFormField.class)
                                .equalTo("ticketId", id)
                                .findAll();
                        RealmResults<MaintenanceFormValue> maintenanceFormValue = realmHelper.getRealm().where(MaintenanceFormValue.class)
                                .equalTo("ticketId", id)
                                .findAll();
                        RealmResults<MaintenanceOverview> maintenanceOverview = realmHelper.getRealm().where(MaintenanceOverview.class)
                                .equalTo("ticketId", id)
                                .findAll();
                        realmHelper.getRealm().beginTransaction();
                        maintenanceFormField.deleteAllFromRealm();
                        maintenanceFormValue.deleteAllFromRealm();
                        maintenanceOverview.deleteAllFromRealm();
                        realmHelper.getRealm().commitTransaction();
                        realmHelper.close();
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
}
