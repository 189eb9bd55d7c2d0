/*
 * Shows maintenance tickets of subtype "PM", fetched from "get_resource_task_list.json" when the
 * network is up and rebuilt from stored TicketOfflineData rows when it is not, together with a
 * status filter panel, filter pills and a search bar that slides over the app bar. A request
 * starts in reloadAll or search, which clear fetchBlocked before loadTickets runs; the response
 * then goes to applyTicketResponse, which fills the list and sets fetchBlocked again, and then to
 * applyCategorySummary, which rebuilds the status categories and restores the saved selection. The
 * isOnline flag, set by loadTickets, picks the server or offline branch in both apply methods. The
 * selected status ids persist in preferences under "last_ticket_status_fr" and are sent with each
 * request. Once per calendar date the request also reports the locally held MaintenanceOverview
 * ticket ids and schedules removal of the records the server returns under "DT".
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

import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.StringResourceIds;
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
import java.util.Locale;
import java.util.Set;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.FilterChipAdapter;
import app.ui4.CategoryFilterAdapter;
import app.ui4.TicketListAdapter;

import app.callbacks3.MenuHostCallbacks;

import app.res.ColorRes;

public class GeneralViewFragment extends EmptyListFragment implements Animation.AnimationListener, ResourceCenter.BackPressHandler {

    /**
     * Log tag used by the search bar show and hide methods.
     */
    private static final String TAG = "z1";
    /**
     * Built in onCreateView; supplies the activity, a new RealmHelper on every getRealmHelper
     * call, and menu hooks that all do nothing.
     */
    private MenuHostCallbacks callback;
    private ArrayList<Ticket> tickets;
    private TicketListAdapter ticketAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private String cluster;
    private String period;
    /**
     * While true, loadTickets builds its parameters but sends no request; applyTicketResponse sets
     * it and setBusy(false) in reloadAll and search clears it.
     */
    private boolean fetchBlocked;
    private final ArrayList<CategoryWorkspaceModel> categories = new ArrayList<>();
    private final ArrayList<TicketStatusFilterModel> statusFilters = new ArrayList<>();
    /**
     * Selected status ids, kept index-aligned with selectedPositions: entry k of each list
     * describes the same category, and restoreSelectedStatuses relies on that pairing.
     */
    private final ArrayList<String> selectedStatuses = new ArrayList<>();
    /**
     * Category positions as strings, matching the indexes in statusIds at the time they were
     * added.
     */
    private final ArrayList<String> selectedPositions = new ArrayList<>();
    /**
     * False until the search bar has been shown once; showSearchBar uses it to choose the start
     * offset of the slide-in animation.
     */
    private boolean searchVisible;
    private LinearLayout emptyLayout;
    private AnimatedExpandableListView ticketListView;
    private CardView searchLayout;
    private TextView searchText;
    private RecyclerView categoryRecycler;
    /**
     * Last set of status ids read from preferences; it is replaced on each read rather than kept
     * in step with selectedStatuses.
     */
    private Set<String> selectedStatusIds;
    private CategoryFilterAdapter categoryAdapter;
    /**
     * Status ids in summary order, so statusIds.get(i) is the id of categories.get(i).
     */
    private final ArrayList<String> statusIds = new ArrayList<>();
    private final ArrayList<String> statusIndexes = new ArrayList<>();
    /**
     * Status id to its "total" string from the last summary, used as the count on a filter pill.
     */
    private final HashMap<String, String> statusTotals = new HashMap<>();
    /**
     * Status id to its display "value" string from the last summary.
     */
    private final HashMap<String, String> statusValues = new HashMap<>();
    /**
     * True when the current request carries the once-a-day report, so the success callback must
     * read "DT" and store today's date.
     */
    private boolean dailyCheckDue;
    private RecyclerView resultRecycler;
    /**
     * Chooses the branch in applyTicketResponse and whether applyCategorySummary does anything;
     * true after a successful response, false when loadTickets finds no network.
     */
    private boolean isOnline;
    private LinearLayout ticketStatusContainer;
    private AppBarLayout appBar;
    /**
     * Tracks whether the app bar is currently slid up; onAnimationEnd flips it after each app bar
     * animation.
     */
    private boolean appBarHidden;
    private CardView ticketStatusFilterAction;
    private LinearLayout noFilterLayout;
    private CardView cardPills;
    private ImageView chevronShow;

    /**
     * Only onAnimationEnd does work; the start and repeat callbacks exist because the fragment is
     * the animation listener.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Passing null loads with the saved filter from preferences; a non-null string is sent as
     * "search" instead, and the filter is then left out. Without network it falls back to the
     * offline rows at once.
     */
    public void loadTickets(final String s) {
        if (DeviceUtils.isNetworkAvailable(getContext())) {
            swipeRefresh.setRefreshing(true);
            // Shared request fields come from ApiClient; everything added after this narrows the
            // task list to this workscope and the user's choices.
            final RequestParams apiParams = ApiClient.buildCommonParams(getContext());
            apiParams.put("workscope_code", "GENSETSPAREPART");
            if (s != null) apiParams.put("search", s);
            else apiParams.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
            // Both come from preferences in onCreateView and may be null when nothing was saved.
            apiParams.put("period", period);
            apiParams.put("cluster", cluster);

            // Only a saved set adds a "status" field; an empty saved set still sends "[]", so
            // selecting nothing is different from never having saved a filter.
            if(PrefsHelper.getStringSet(getActivity(),"last_ticket_status_fr",null)!=null){
                this.selectedStatusIds = PrefsHelper.getStringSet(getActivity(),"last_ticket_status_fr", null);
                ArrayList<String> statusIdsList= new ArrayList<>(selectedStatusIds);
                Gson gsn = new Gson();
                // Gson writes the ids as a JSON array, for example {"7","9"} becomes ["7","9"] in
                // set iteration order.
                String jsonselectedTicketStatus = gsn.toJson(statusIdsList);
                apiParams.put("status",jsonselectedTicketStatus);
            }

            // Today's date as yyyy-MM-dd is compared with the last stored check date, so the
            // report below runs at most once per date as long as a success response stores the
            // date.
            SimpleDateFormat today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            String todayString = today.format(new Date());
            dailyCheckDue = false;
            if (!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "").equals(todayString)) {
                // Collects every MaintenanceOverview row held locally, keyed by ticket id.
                RealmResults<MaintenanceOverview> mo = this.callback.getRealmHelper().getRealm().h1(MaintenanceOverview.class).o("ticketId").B();
                if (mo.size() > 0) {
                    JSONArray deletedTicketIds = new JSONArray();

                    // Each id goes out as its own object, for example ids 12 and 15 give
                    // [{"ticketId":12},{"ticketId":15}].
                    for (int i = 0; i < mo.size(); i++) {
                        JSONObject deletedticket = new JSONObject();
                        try {
                            deletedticket.put("ticketId", mo.get(i).getTicketId());
                            deletedTicketIds.put(deletedticket);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    apiParams.put("deleted_tickets", deletedTicketIds.toString());
                }
                // Set even when no rows exist, so the response is still checked for "DT" and
                // today's date is stored.
                dailyCheckDue = true;
            }

            // When blocked the request is skipped, but the refresh indicator set above stays on.
            if (!fetchBlocked) {
                ApiClient.getRequest("get_resource_task_list.json", apiParams, new LoadingResponseHandler(null){
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        // The response can arrive after the fragment has been detached; touching
                        // views or getContext then is not possible, so it is ignored.
                        if (!isAdded()) return;
                        JSONObject result = ResponseParser.parseResponse(getContext(), new String(response));
                        if (result != null) {
                            // Cleared only when a "DT" array was read and its removal scheduled.
                            boolean autoHide = true;

                            if (dailyCheckDue) {
                                try {
                                    JSONArray oldRecords = result.getJSONObject("result").getJSONArray("DT");
                                    scheduleDeleteTickets(oldRecords);
                                    // the delayed deletion hides the refresh indicator itself
                                    autoHide = false;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Stored even when "DT" could not be read, so a malformed response
                                // still ends the daily check for today.
                                PrefsHelper.putString2(getContext(), "saved.last.maintenance.daily.check", todayString);
                            }

                            // Must be set before the two apply calls, which both branch on it.
                            isOnline = true;
                            applyTicketResponse(result);
                            applyCategorySummary(result);

                            if (swipeRefresh != null && autoHide) {
                                swipeRefresh.setRefreshing(false);
                            }

                        } else {
                            if (swipeRefresh != null)
                                swipeRefresh.setRefreshing(false);
                        }


                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] response,
                                          Throwable e) {
                        // Same detach guard as onSuccess; the base handler then handles the
                        // failure.
                        if (!isAdded()) return;
                        swipeRefresh.setRefreshing(false);
                        super.onFailure(statusCode, headers, response, e);
                    }
                });

            }

        } else {
            // Which branch applyTicketResponse takes depends on isOnline, so it is cleared here
            // and the stored offline rows are loaded.
            swipeRefresh.setRefreshing(false);
            isOnline = false;
            applyTicketResponse(null);
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Runs only for the app bar animations, since the search layout animations get no listener. It
     * turns the animated end position into a real translation and then clears the animation; with
     * fillAfter still attached the animation offset would be added again on top of the new
     * translation.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        if (appBar != null) {
            if (appBarHidden) {
                appBar.setTranslationY(0);
                // Parks the search layout 56 dp above its place; showSearchBar starts from this
                // position on later openings.
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE);
                appBarHidden = false;
            } else {
                // Keeps the app bar above the screen by its own height after the slide-up
                // animation is removed.
                appBar.setTranslationY(-appBar.getHeight());
                searchLayout.setTranslationY(0);
                appBarHidden = true;
            }
            appBar.clearAnimation();
            searchLayout.clearAnimation();
        }

    }

    // SETUP FOR OPTION MENU
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflates only the search and refresh items handled in onOptionsItemSelected.
        inflater.inflate(AppLayoutResources.menu_resource_center_general_view_only, menu);
    }

    /**
     * Called by ResourceCenter on back press; returning true means the press closed the open
     * search bar and the activity should do nothing more.
     */
    @Override
    public boolean handleBackPress() {
        if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
            hideSearchBar();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Builds the views, reads the saved cluster and period, wires the search and filter
        // controls, and starts the first load.
        setTitleResource(StringResourceIds.title_activity_spare_part_genset_maintenance);

        View rootView = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);
        ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
        LinearLayout ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);
        appBar = rootView.findViewById(ViewIds.appbar);
        this.emptyLayout = rootView.findViewById(ViewIds.empty_layout);
        this.ticketListView = rootView.findViewById(ViewIds.lv_list);
        searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
        ImageView backBttn = rootView.findViewById(ViewIds.iv_action_back);
        ImageView searchBttn = rootView.findViewById(ViewIds.iv_action_search);
        searchText = rootView.findViewById(ViewIds.tv_search_txt);
        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);
        ticketStatusFilterAction = rootView.findViewById(ViewIds.ticket_status_filter_action);
        categoryRecycler = rootView.findViewById(ViewIds.ticket_summary_filter_category);
        LinearLayout filterApply = rootView.findViewById(ViewIds.filter_action);
        LinearLayout filterCancel = rootView.findViewById(ViewIds.filter_cancel);
        cardPills = rootView.findViewById(ViewIds.card_pills);
        resultRecycler = rootView.findViewById(ViewIds.result_filter_recycler);
        chevronShow = rootView.findViewById(ViewIds.chevron_show);
        noFilterLayout = rootView.findViewById(ViewIds.no_filter_layout);


        // Draws the filter panel above its siblings so it overlays the ticket list when opened.
        ticketStatusContainer.bringToFront();

        // Pull-to-refresh gesture is off; the indicator is shown and hidden only from code.
        this.swipeRefresh.setEnabled(false);
        this.cluster = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        this.period = PrefsHelper.getString(getActivity(), "last_period_cluster", null);
        this.tickets = new ArrayList<>();

        // Minimal host for the list adapter; the menu hooks do nothing, so the offline branch's
        // onMenuRefresh and onMenuDestroy calls have no visible effect here.
        callback = new MenuHostCallbacks() {

            @Override
            public BaseActivity getToolbarState() {
                return (BaseActivity) getActivity();
            }

            @Override
            public void setMenuVisible(boolean visible) {

            }

            @Override
            public boolean isMenuEnabled() {
                return false;
            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public RealmHelper getRealmHelper() {
                return new RealmHelper(getActivity());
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
            public boolean isMenuVisible() {
                return false;
            }

            @Override
            public Menu getMenu() {
                return null;
            }

            @Override
            public void onMenuAction(String code) {
            }
        };

        backBttn.setOnClickListener(this::onBackClick);

        searchBttn.setOnClickListener(this::onSearchClick);

        searchText.setOnEditorActionListener(this::onSearchAction);

        appBarHidden = false;
        searchVisible = false;
        // Starting true means the first success response is checked for "DT" even if loadTickets
        // then decides the daily report is not needed and resets it.
        dailyCheckDue = true;
        fetchBlocked = false;

        // Initial sample; loadTickets updates it before each apply. See applyTicketResponse for
        // what depends on it.
        isOnline = DeviceUtils.isNetworkAvailable(getContext());

        // Played only when the filter panel opens, in toggleStatusFilter.
        Animation slideDown = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);



        chevronShow.setBackground(getResources().getDrawable(DrawableResources.ic_hide));

        ticketStatusFilter.setOnClickListener(v -> toggleStatusFilter(slideDown, v));

        // Apply closes the panel, shows the pills and saves the current selection before
        // reloading.
        filterApply.setOnClickListener(v->{
            ticketStatusContainer.setVisibility(View.GONE);
            ticketStatusFilterAction.setVisibility(View.GONE);
            cardPills.setVisibility(View.VISIBLE);
            saveFilterAndRefresh();

        });

        // Cancel only closes the panel; the in-memory selection lists keep any edits until the
        // next summary response rebuilds them from preferences.
        filterCancel.setOnClickListener(v->{
            ticketStatusContainer.setVisibility(View.GONE);
            ticketStatusFilterAction.setVisibility(View.GONE);
            cardPills.setVisibility(View.VISIBLE);
            chevronShow.setBackground(getResources().getDrawable(DrawableResources.ic_hide));
        });

        // load tickets
        reloadAll();

        // Default vertical orientation, so categories stack as rows in the panel.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this.getActivity());
        categoryRecycler.setLayoutManager(horizontalLayoutManager);
        // Built after reloadAll; restoreLastStatusFilter uses this adapter, but it is reached only
        // from the online response callback, never from the offline path run during reloadAll.
        categoryAdapter = new CategoryFilterAdapter(categories, getActivity());
        // Each check or uncheck in the panel reports the id, its position and "ADD" or another
        // value.
        categoryAdapter.setListener(this::updateSelectedStatus);
        if(getActivity() instanceof ResourceCenter){
            ((ResourceCenter) getActivity()).setBackPressListener(this);
        }

        return rootView;
    }

    private void onBackClick(View view) {
        hideSearchBar();
    }

    private void onSearchClick(View view) {
        search(searchText.getText().toString());
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(searchText.getText().toString());
            return true;
        }

        return false;
    }

    /**
     * Clears the block first, because an earlier response left fetchBlocked set and loadTickets
     * would otherwise send nothing.
     */
    public void reloadAll() {
        setBusy(false);
        loadTickets(null);
    }


    /**
     * The trimmed text replaces the saved filter for this request; an empty box still sends an
     * empty "search" value.
     */
    public void search(String txt) {
        setBusy(false);
        loadTickets(txt.trim());
        UiUtils.hideKeyboardFromToken(context, searchText.getApplicationWindowToken());
    }

    public void setBusy(boolean busy) {
        this.fetchBlocked = busy;
    }

    /**
     * Replaces the list with the parsed tickets, keeping only subtype "PM". A missing key or wrong
     * type throws on the first bad ticket: tickets parsed before it stay in the list, but
     * updateTicketList is not reached. A null array shows an empty list.
     */
    public void loadTicketsFromJson(JSONArray jsonArray) {

        this.tickets.clear();

        if (jsonArray != null) {

            try {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonTicket = jsonArray.getJSONObject(i);

                    Ticket ticket = new Ticket();
                    ticket.setId(jsonTicket.getString("ticket_id"));
                    ticket.setNumber(jsonTicket.getString("ticket_number"));
                    ticket.setType(jsonTicket.getString("ticket_type"));
                    ticket.setTypeName(jsonTicket.getString("ticket_type_name"));
                    ticket.setSubType(jsonTicket.getString("ticket_subtype"));
                    ticket.setSubTypeName(jsonTicket.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(jsonTicket.getString("ticket_assigned_group"));
                    ticket.setAssignee(jsonTicket.getString("ticket_assignee"));
                    ticket.setUrgency(jsonTicket.getString("ticket_urgency"));
                    ticket.setSummary(jsonTicket.getString("ticket_summary"));
                    ticket.setCreated(jsonTicket.getString("ticket_created"));
                    ticket.setStatus(jsonTicket.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(jsonTicket.getString("ticket_siteoperator"));
                    ticket.setSitePriority(jsonTicket.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(jsonTicket.getString("ticket_siteowner"));
                    // getBoolean also throws when the key is absent, so both flags are required
                    // like the strings above.
                    ticket.setAssigned(jsonTicket.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(jsonTicket.getBoolean("ticket_assignedToMe"));

                    if (ticket.getSubType() != null && ticket.getSubType().equals("PM")) {
                        this.tickets.add(ticket);
                    }

                }

                updateTicketList();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            updateTicketList();
        }

    }

    /**
     * Copies the selection into sets, which drops duplicate ids and positions, then stores them
     * and reloads. The lists are cleared here and refilled from preferences when the next summary
     * arrives.
     */
    public void saveFilterAndRefresh(){
        HashSet<String> seStatus = new HashSet<>(this.selectedStatuses);
        HashSet<String> sePosition = new HashSet<>(this.selectedPositions);
        this.selectedStatuses.clear();
        this.selectedPositions.clear();
        PrefsHelper.putStringSet2(getActivity(),"last_ticket_status_fr",seStatus);
        PrefsHelper.putStringSet2(getActivity(),"last_ticket_status_position_fr",sePosition);
        reloadAll();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int itemId = item.getItemId();
        // Both branches still fall through to the base class, which decides the return value.
        if (itemId == ViewIds.action_search) {
            showSearchBar();
        } else if (itemId == ViewIds.action_refresh) {
            reloadAll();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the panel with the slide animation and swaps the pills for the apply and cancel
     * actions, or closes it without animation and restores the pills.
     */
    private void toggleStatusFilter(Animation animation,View view){
        if(ticketStatusContainer.getVisibility()==View.GONE){
            ticketStatusContainer.setVisibility(View.VISIBLE);
            ticketStatusContainer.startAnimation(animation);
            ticketStatusFilterAction.setVisibility(View.VISIBLE);
            cardPills.setVisibility(View.GONE);
            chevronShow.setBackground(getResources().getDrawable(DrawableResources.ic_chevron_up));
        }else {
            ticketStatusContainer.setVisibility(View.GONE);
            ticketStatusFilterAction.setVisibility(View.GONE);
            cardPills.setVisibility(View.VISIBLE);
            chevronShow.setBackground(getResources().getDrawable(DrawableResources.ic_hide));
        }
    }

    /**
     * Builds a new chip adapter over statusFilters on each call. An empty list shows the no-filter
     * layout instead of the chips, for example after the user saved with nothing selected.
     */
    public void refreshFilterPills(){
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        resultRecycler.setLayoutManager(horizontalLayoutManager);
        FilterChipAdapter filterChip = new FilterChipAdapter(statusFilters,getActivity());
        resultRecycler.setAdapter(filterChip);
        cardPills.setVisibility(View.VISIBLE);
        if(statusFilters.size()==0){
            resultRecycler.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        }else {
            resultRecycler.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the app bar up by its height and brings the search layout in; onAnimationEnd then
     * fixes the final positions.
     */
    private void showSearchBar() {
        if (appBar != null) {
            Log.d(TAG, "mAppBar not null");
            searchLayout.setVisibility(View.VISIBLE);

            // animate search bar
            Animation appBarAnimation = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            appBarAnimation.setFillAfter(true);
            appBarAnimation.setDuration(200);
            appBarAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            appBarAnimation.setAnimationListener(this);
            appBar.startAnimation(appBarAnimation);

            // After an earlier close the layout sits at a translation of -56 dp, so animating from
            // -56 dp to +56 dp ends at 0 on screen, matching the translation of 0 that
            // onAnimationEnd sets.
            if (searchVisible) {
                Animation serachLayoutAnimation = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                serachLayoutAnimation.setFillAfter(true);
                serachLayoutAnimation.setDuration(200);
                serachLayoutAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(serachLayoutAnimation);
            } else {
                // First opening starts from a translation of 0, so the layout drops 36 dp into its
                // place.
                Animation serachLayoutAnimation = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);
                serachLayoutAnimation.setFillAfter(true);
                serachLayoutAnimation.setDuration(200);
                serachLayoutAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(serachLayoutAnimation);

                searchVisible = true;
            }

            // change status bar color
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));
        }
    }

    /**
     * Hides the search layout at once and slides the app bar down from its parked position back to
     * 0; onAnimationEnd then resets its translation and parks the search layout.
     */
    private void hideSearchBar() {

        if (appBar != null) {
            Log.d(TAG, "mAppBar not null");

            // hide keyboard
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());

            // hide layout container
            searchLayout.setVisibility(View.GONE);

            // The app bar holds a translation of minus its height, so a +height animation brings
            // it back to its normal place on screen.
            Animation appBarAnimation = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            appBarAnimation.setFillAfter(true);
            appBarAnimation.setDuration(200);
            appBarAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            appBarAnimation.setAnimationListener(this);
            appBar.startAnimation(appBarAnimation);

            Animation searchLayoutAnimation = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
            searchLayoutAnimation.setFillAfter(true);
            searchLayoutAnimation.setDuration(200);
            searchLayoutAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchLayout.startAnimation(searchLayoutAnimation);

            // change status bar color
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Restores the primary status bar colour that showSearchBar had replaced with grey.
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }


    }

    /**
     * Ticks the saved categories and builds one pill per selected id, using the value and total
     * from the current summary; selectedStatuses and selectedPositions must be the same length.
     */
    private void restoreSelectedStatuses(){
        String mTest="";
        for (int a=0;a<selectedPositions.size();a++){
            mTest+=selectedStatuses.get(a)+" ";
            categories.get(Integer.parseInt(selectedPositions.get(a))).setCheckBoxState(true);
            statusFilters.add(new TicketStatusFilterModel(selectedStatuses.get(a),statusValues.get(selectedStatuses.get(a)),statusTotals.get(selectedStatuses.get(a))));
        }
        categoryAdapter.notifyDataSetChanged();
        refreshFilterPills();
    }

    /**
     * Rebuilds every per-status structure from the summary, with index a shared by categories,
     * statusIds and statusIndexes. For example {"id":"7","value":"Open","total":"3"} at index 0
     * gives category "Open", statusIds[0]="7", statusTotals {"7":"3"}. A JSONException stops the
     * loop and skips restoring the selection, leaving the lists partly filled.
     */
    private void parseSummaryCategories(JSONArray summaryArray){
        categories.clear();
        statusIndexes.clear();
        statusIds.clear();
        statusTotals.clear();
        statusValues.clear();

        if(summaryArray!=null){
            try {
                for(int a=0;a<summaryArray.length();a++){
                    JSONObject jsonStatusIds = summaryArray.getJSONObject(a);
                    categories.add(new CategoryWorkspaceModel(jsonStatusIds.getString("value"),jsonStatusIds.getString("id"),false));
                    //fill the field
                    statusIds.add(jsonStatusIds.getString("id"));
                    statusIndexes.add(String.valueOf(a));
                    statusTotals.put(jsonStatusIds.getString("id"),jsonStatusIds.getString("total"));
                    statusValues.put(jsonStatusIds.getString("id"),jsonStatusIds.getString("value"));
                }
                restoreLastStatusFilter();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A saved set, even an empty one, is mapped onto the current summary; with no saved set every
     * status is selected.
     */
    private void restoreLastStatusFilter(){
            if(PrefsHelper.getStringSet(getActivity(),"last_ticket_status_fr",null)!=null){
            selectedStatuses.clear();
            selectedPositions.clear();
            statusFilters.clear();
            this.selectedStatusIds = PrefsHelper.getStringSet(getActivity(),"last_ticket_status_fr", null);
            Set<String> positionsSet=PrefsHelper.getStringSet(getActivity(),"last_ticket_status_position_fr",null);
            // Positions come from the current summary, not from the stored positions set. For
            // example saved {"7","9"} with statusIds ["7","8"] gives selectedStatuses ["7"] and
            // selectedPositions ["0"]; "9" is dropped. Pill order follows the set's iteration
            // order.
            for (String id : selectedStatusIds) {
                int index = statusIds.indexOf(id);
                if (index >= 0) {
                    this.selectedStatuses.add(id);
                    this.selectedPositions.add(String.valueOf(index));
                }
            }
            restoreSelectedStatuses();
        }else {
            selectAllStatuses();
        }
        // Set after the checkbox states are updated so the recycler binds the final states.
        categoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * Used when no filter was ever saved: every category is ticked and appears as a pill, in
     * summary order.
     */
    private void selectAllStatuses(){
        statusFilters.clear();
        selectedStatuses.clear();
        selectedPositions.clear();
        for(int i=0;i<statusValues.size();i++){
            categories.get(i).setCheckBoxState(true);
            statusFilters.add(new TicketStatusFilterModel(statusIds.get(i),statusValues.get(statusIds.get(i)),statusTotals.get(statusIds.get(i))));
            selectedStatuses.add(statusIds.get(i));
            selectedPositions.add(String.valueOf(i));
        }
        refreshFilterPills();
    }

    /**
     * Any value other than "ADD" removes. An id or position that is not in the lists is ignored.
     */
    private void updateSelectedStatus(String id,int position,String s){
        if(s.equals("ADD")){
            this.selectedStatuses.add(id);
            this.selectedPositions.add(String.valueOf(position));
        }else {
            this.selectedStatuses.remove(id);
            this.selectedPositions.remove(String.valueOf(position));
        }

    }

    /**
     * Only a server response carries categories; offline it keeps whatever the panel last showed.
     * A "result" without "summary" hides the pills, while a "summary" that is not an array changes
     * nothing.
     */
    private void applyCategorySummary(JSONObject result){
        if(isOnline){

            if(result!=null){
                if(result.has("result")){
                    try {
                        JSONObject resultChild = result.getJSONObject("result");
                        if(resultChild.has("summary")){
                            Object componentObject = resultChild.get("summary");
                            if (componentObject instanceof JSONArray) {
                                JSONArray summaryArray = (JSONArray) componentObject;
                                parseSummaryCategories(summaryArray);
                            }
                        }else {
                            resultRecycler.setVisibility(View.GONE);
                            noFilterLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Online, a null result returns before the block and indicator lines at the end. Online it
     * reads the "RM" array; offline it rebuilds tickets from stored rows of type "RM". Every other
     * path ends with fetchBlocked set, so later loads need reloadAll or search.
     */
    public void applyTicketResponse(JSONObject result) {
        if (isOnline) {

            if (result == null) {
                return;
            }
            if (result.has("result")) {
                try {
                    JSONObject resultChild = result.getJSONObject("result");
                    // A value other than an array leaves the current list as it was.
                    Object componentObject = resultChild.get("RM");
                    if (componentObject instanceof JSONArray) {
                        // refresh ticket list
                        loadTicketsFromJson((JSONArray) componentObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            JSONArray ticketArray = null;
            // Stays true when no offline rows exist, which selects onMenuRefresh below.
            boolean dailyCheckFailed = true;

            // Formatting and re-parsing today's date gives midnight today; the value is not read
            // again in this method.
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
            Date completeDeviceCurrentDate = null;
            try {
                completeDeviceCurrentDate = dateformat.parse(dateformat.format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            RealmResults<TicketOfflineData> tOffline = this.callback.getRealmHelper().getRealm().h1(TicketOfflineData.class).y("ticketType", "RM").B();

            try {

                if (tOffline.size() > 0) {
                    dailyCheckFailed = false;
                    // Joins each stored ticket's JSON text with commas inside brackets, for
                    // example rows {"a":1} and {"b":2} give [{"a":1},{"b":2}].
                    String textJsonArray = "[";

                    for (int i = 0; i < tOffline.size(); i++) {

                        if (i == tOffline.size() - 1) {
                            textJsonArray += tOffline.get(i).getJsonTicket();

                        } else {
                            textJsonArray += tOffline.get(i).getJsonTicket() + ",";

                        }

                    }
                    textJsonArray += "]";
                    ticketArray = new JSONArray(textJsonArray);
                } else {
                    ticketArray = new JSONArray("[]");
                }

            } catch (JSONException e) {
                // If the joined text does not parse, ticketArray stays null and the list below is
                // emptied.
                e.printStackTrace();
            }

            // refresh ticket list

            loadTicketsFromJson(ticketArray);


            if (dailyCheckFailed) {
                this.callback.onMenuRefresh();
            } else {
                this.callback.onMenuDestroy();
            }
        }

        // Blocks further requests until reloadAll or search clears it, so the onResume or menu
        // refresh path is the one that fetches again.
        this.setBusy(true);
        this.swipeRefresh.setRefreshing(false);

    }

    /**
     * Creates the adapter once and attaches it once, then hands it the current tickets on every
     * call and switches between the list and the empty layout.
     */
    public void updateTicketList() {
        if (this.ticketListView != null) {

            if (ticketAdapter == null) {
                ticketAdapter = new TicketListAdapter(callback, "RM");
                ticketAdapter.setFragment(this);
            }

            if (ticketListView != null) {

                if (ticketListView.getAdapter() == null) {
                    ticketListView.setAdapter(ticketAdapter);
                }

            }

            if (ticketListView != null) {
                // Bounds of -100 to 0 place the group arrow left of the visible area; expansion is
                // driven by onGroupClick instead.
                ticketListView.setIndicatorBounds(-100, 0);
                ticketListView.setOnGroupClickListener(this::onGroupClick);
            }

            // Marks the data as complete, since this screen loads all tickets in one response.
            ticketAdapter.setEndOfList(true);
            ticketAdapter.setData(tickets, ticketListView);

            if (emptyLayout != null) {
                // The list shows only when the adapter reports at least two groups: a count of 1
                // still shows the empty layout.
                if ((ticketAdapter.getGroupCount() - 1) > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    ticketListView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    ticketListView.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public void onResume() {
        // Reloads on every return to the screen, which also clears a block left by the last
        // response.
        super.onResume();
        this.reloadAll();
    }

    /**
     * Runs the removal 100 ms later on the current thread's Handler, after the response handling
     * has finished.
     */
    private void scheduleDeleteTickets(final JSONArray oldRecords) {
        new Handler().postDelayed(()->deleteTicketRecords(oldRecords), 100);
    }

    /**
     * For each returned ticket id, the form field, form value and overview rows with that id are
     * queried and their e() calls run between beginTransaction and l() on a fresh RealmHelper that
     * is then closed. A non-numeric or missing "ticket_id" ends the loop at that ticket. The
     * refresh indicator is hidden on both outcomes.
     */
    private void deleteTicketRecords(final JSONArray oldRecords) {
        try {
            for (int i = 0; i < oldRecords.length(); i++) {
                JSONObject toBeDeletedTicket = oldRecords.getJSONObject(i);
                int ticketId = toBeDeletedTicket.getInt("ticket_id");

                RealmHelper realmHelper = new RealmHelper(getContext());
                RealmResults<MaintenanceFormField> mff = realmHelper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticketId).B();
                RealmResults<MaintenanceFormValue> mfv = realmHelper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).B();
                RealmResults<MaintenanceOverview> mo = realmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).B();

                realmHelper.getRealm().beginTransaction();
                mff.e();
                mfv.e();
                mo.e();
                realmHelper.getRealm().l();
                realmHelper.close();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        }
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
    }


    /**
     * Toggles the tapped group itself and returns true, so the list's own group click handling is
     * skipped.
     */
    private boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (ticketListView.isGroupExpanded(groupPosition)) {
            ticketListView.collapseGroup(groupPosition);
        } else {
            ticketListView.expandGroup(groupPosition);
        }
        return true;

    }

}
