/*
 * Shows tickets from the get_resource_task_list.json endpoint for the GENSETPARTNER work scope,
 * keeping only subtype PM. The screen also has a status filter panel, a slide-in search bar and a
 * button that opens a create-ticket dialog. refreshTickets and search both reach loadTickets. Its
 * reply goes through handleTicketResponse to parseTickets and bindTicketList, and through
 * handleSummaryResponse to parseStatusSummary, restoreFilters and refreshFilterPills. Without a
 * network, cached TicketOfflineData rows take the reply's place. Chosen statuses are saved in
 * preferences and sent with later requests, and once a day local maintenance records are reported
 * to the server and removed as it answers.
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
import app.callbacks3.MenuHostCallbacks;
import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import form2.FormDialogFragment;

import id.mit.ineom.m.android.ResourceCenter;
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
import id.mit.ineom.m.android.model.GensetMaintenance;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.TicketFormHelper;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AnimationListener receives the end of the app bar animations started by expandAppBar and
 * collapseAppBar, and BackPressHandler lets ResourceCenter ask this fragment to close the search
 * card.
 */
public class GoodsDetailFragment extends EmptyListFragment
        implements Animation.AnimationListener, ResourceCenter.BackPressHandler {

    private static final String LOG_TAG = "k1";
    private AppBarLayout appBarLayout;
    private LinearLayout ticketStatusContainer, ticketStatusFilter, emptyLayout10, noFilterLayout;
    private LinearLayout filterAction, filterCancel;
    private String cluster, period;
    private CardView searchLayout, statusFilterAction, cardPills;
    private ImageView backIcon, searchIcon;
    private ImageView chevronIcon;
    private View rootView;
    private AnimatedExpandableListView expandableListView;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView categoryRecycler, resultRecycler;
    private CategoryFilterAdapter categoryAdapter;
    private FilterChipAdapter resultAdapter;
    /**
     * Working selection changed by the checkbox toggles: a status key, and at the same index its
     * category position as a decimal string. saveFilterState persists both lists and then empties
     * them.
     */
    private ArrayList<String> selectedStatusKeys = new ArrayList<String>();
    private ArrayList<String> selectedPositions = new ArrayList<String>();
    /**
     * True when the current request carried deleted_tickets, so its reply must handle the DT array
     * and record the day.
     */
    private boolean dailyCheckDue;
    private RecyclerView.LayoutManager categoryLayoutManager, resultLayoutManager;
    /**
     * statusIds, categories and statusPositions are filled in the same order by
     * parseStatusSummary, so index i refers to one status in all three.
     */
    private ArrayList<String> statusIds = new ArrayList<String>();
    private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<CategoryWorkspaceModel>();
    private ArrayList<String> statusPositions = new ArrayList<String>();
    /**
     * Pills shown in resultRecycler, one per selected status, each with its label and total.
     */
    private ArrayList<TicketStatusFilterModel> selectedStatusFilters = new ArrayList<TicketStatusFilterModel>();
    /**
     * Both maps are keyed by status id and hold the summary's total and value strings.
     */
    private HashMap<String, String> statusTotals = new HashMap<String, String>();
    private HashMap<String, String> statusLabels = new HashMap<String, String>();
    private Set<String> savedStatusKeys, savedStatusPositions;
    /**
     * loading gates the request in loadTickets. appBarHidden is flipped in onAnimationEnd.
     * isOnline holds the connectivity found by the last load. filterExpanded picks the search-card
     * animation in expandAppBar.
     */
    private boolean loading, appBarHidden, isOnline, hasCachedData = false, filterExpanded;
    /**
     * PM-subtype tickets from the latest parse, which bindTicketList hands to the adapter.
     */
    private ArrayList<Ticket> tickets;
    private TextView searchText;
    private TicketListAdapter ticketAdapter;
    private MenuHostCallbacks ticketHost;
    private FloatingActionButton fab;
    /**
     * Dialog returned by the last create-ticket tap; onResume checks it.
     */
    private FormDialogFragment ticketRequest;
    /**
     * First visible row index at the last scroll callback.
     */
    private int scrollPosition = 0;

    /**
     * Runs 100 ms later on a Handler bound to the calling thread's Looper. Each entry must hold an
     * int "ticket_id". For each one, a fresh RealmHelper finds the MaintenanceFormField,
     * MaintenanceFormValue and MaintenanceOverview rows with that ticketId through h1, w and B. It
     * then calls e on all three between beginTransaction and l, and closes the helper. A
     * JSONException skips the remaining entries. In both cases the spinner is stopped here, since
     * loadTickets leaves it running when it hands off.
     */
    private void deleteTicketRecords(final JSONArray deleted) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    for (int i = 0; i < deleted.length(); i++) {
                        int ticketId = deleted.getJSONObject(i).getInt("ticket_id");
                        RealmHelper mRealmHelper = new RealmHelper(getContext());
                        RealmResults<MaintenanceFormField> fields = mRealmHelper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceFormValue> values = mRealmHelper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceOverview> overview = mRealmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).B();
                        mRealmHelper.getRealm().beginTransaction();
                        fields.e();
                        values.e();
                        overview.e();
                        mRealmHelper.getRealm().l();
                        mRealmHelper.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (swipeRefresh != null)
                        swipeRefresh.setRefreshing(false);
                }
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
            }
        }, 100);

    }

    /**
     * Items whose ids equal action_search or action_refresh are acted on in onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
    }

    /**
     * Returns true, consuming the back press, only while the search card is visible; the bar is
     * then collapsed and the button brought back. Otherwise false lets ResourceCenter handle the
     * press.
     */
    @Override
    public boolean handleBackPress() {
        if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
            collapseAppBar();
            if (!fab.isShown())
                fab.show();
            return true; // Event handled
        }
        return false; // Let the activity handle it
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.title_activity_partner_genset_maintenance);
        rootView = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);
        ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
        ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);
        appBarLayout = rootView.findViewById(ViewIds.appbar);
        emptyLayout10 = rootView.findViewById(ViewIds.empty_layout);
        expandableListView = rootView.findViewById(ViewIds.lv_list);
        searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
        backIcon = rootView.findViewById(ViewIds.iv_action_back);
        searchIcon = rootView.findViewById(ViewIds.iv_action_search);
        searchText = rootView.findViewById(ViewIds.tv_search_txt);

        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);
        statusFilterAction = rootView.findViewById(ViewIds.ticket_status_filter_action);
        categoryRecycler = rootView.findViewById(ViewIds.ticket_summary_filter_category);
        filterAction = rootView.findViewById(ViewIds.filter_action);
        filterCancel = rootView.findViewById(ViewIds.filter_cancel);
        cardPills = rootView.findViewById(ViewIds.card_pills);
        resultRecycler = rootView.findViewById(ViewIds.result_filter_recycler);
        chevronIcon = rootView.findViewById(ViewIds.chevron_show);
        noFilterLayout = rootView.findViewById(ViewIds.no_filter_layout);

        fab = rootView.findViewById(ViewIds.fab_new);
        fab.setVisibility(View.VISIBLE);
        ticketStatusContainer.bringToFront();
        swipeRefresh.setEnabled(false);
        // cluster and period are read once per view creation and sent unchanged with every
        // request. Both are null when never saved.
        cluster = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        period = PrefsHelper.getString(getActivity(), "last_period_cluster", null);
        tickets = new ArrayList<>();
        // Host handed to TicketListAdapter. It exposes the activity as context and toolbar state,
        // reports the menu as hidden and disabled, and returns no menu. Each getRealmHelper call
        // builds a new RealmHelper, which loadTickets and the offline branch of
        // handleTicketResponse use for their Realm reads.
        ticketHost = new MenuHostCallbacks() {
            @Override
            public BaseActivity getToolbarState() {
                return (BaseActivity) getActivity();
            }

            @Override
            public boolean isMenuVisible() {
                return false;
            }

            @Override
            public void setMenuVisible(boolean isVisible) {

            }

            @Override
            public void onMenuReady() {

            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public void onMenuAction(String menu) {

            }

            @Override
            public RealmHelper getRealmHelper() {
                return new RealmHelper(getActivity());
            }

            @Override
            public void onMenuDestroy() {

            }

            @Override
            public void onMenuRefresh() {

            }

            @Override
            public Menu getMenu() {
                return null;
            }

            @Override
            public boolean isMenuEnabled() {
                return false;
            }
        };

        // The back arrow hides the search card the same way handleBackPress does.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseAppBar();
                if (!fab.isShown())
                    fab.show();
            }
        });

        // The icon and the keyboard's search action both send the typed text through search, which
        // trims it. An empty box still sends an empty search parameter in place of the saved
        // filter.
        searchIcon.setOnClickListener(new View.OnClickListener() {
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

        // Focusing the search box hides the button; it comes back when the bar collapses or the
        // list scrolls up.
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (fab.isShown())
                        fab.hide();
                }
            }
        });
        // These flags reset on every view creation. isOnline is sampled here and again on each
        // loadTickets call, so both response handlers follow the connectivity at the last load.
        // Cached tickets are therefore read only when that load found no network; otherwise a
        // null reply is ignored.
        appBarHidden = false;
        filterExpanded = false;
        dailyCheckDue = true;
        loading = false;
        isOnline = DeviceUtils.isNetworkAvailable(getContext());

        AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
        final Animation slideDown = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);
        chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
        // A header tap toggles the status panel. Opening it shows the checkbox list and action row
        // and hides the pills. Closing it restores the pills and calls saveFilterState, so closing
        // by the header applies the choices just as filterAction does.
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ticketStatusContainer.getVisibility() == View.GONE) {
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(slideDown);
                    statusFilterAction.setVisibility(View.VISIBLE);
                    cardPills.setVisibility(View.GONE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
                    if (fab.isShown())
                        fab.hide();
                } else {
                    ticketStatusContainer.setVisibility(View.GONE);
                    statusFilterAction.setVisibility(View.GONE);
                    cardPills.setVisibility(View.VISIBLE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                    saveFilterState();
                    if (!fab.isShown())
                        fab.show();
                }
            }
        });

        // Apply hides the panel and persists the toggled statuses; saveFilterState also reloads
        // the list.
        filterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                statusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                saveFilterState();
                if (!fab.isShown())
                    fab.show();
            }
        });

        // Cancel hides the panel without calling saveFilterState, so neither the preferences nor
        // the list change.
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                statusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                if (!fab.isShown())
                    fab.show();
            }
        });

        // First load. Its summary reply later reaches restoreFilters, which attaches
        // categoryAdapter (built just below) to categoryRecycler.
        refreshTickets();

        categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new CategoryFilterAdapter(categories, getActivity());
        // Keys and positions are added or removed in pairs, so index i of both lists describes one
        // status. ArrayList.remove drops only the first equal entry, and any action other than
        // "ADD" counts as a removal.
        categoryAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(String statusId, int position, String action) {

                if (action.equals("ADD")) {
                    selectedStatusKeys.add(statusId);
                    selectedPositions.add(String.valueOf(position));
                } else {
                    selectedStatusKeys.remove(statusId);
                    selectedPositions.remove(String.valueOf(position));
                }
            }
        });

        // The dialog fragment is kept in ticketRequest so that onResume can check it before
        // reloading.
        fab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ticketRequest = TicketFormHelper.showAddFuelRecordDialog(context,
                        TextUtils2.getJoinedStrings(context,
                                StringResourceIds.title_create_ticket,
                                StringResourceIds.title_activity_partner_genset_maintenance),
                        "GENSETPARTNER",
                        getChildFragmentManager(),
                        maintenance -> createTicket(maintenance));
            }

            // Fetches the list again once the user dismisses the success alert.
            private void refreshAfterCreate(DialogInterface d) {
                refreshTickets();
            }

            private void showCreateSuccess(Void result) {
                new AlertDialog.Builder(context)
                        .setTitle(StringResourceIds.alert_title_information)
                        .setMessage(TextUtils2.getJoinedStrings(context,
                                StringResourceIds.message_create_ticket_success,
                                StringResourceIds.title_activity_partner_genset_maintenance))
                        .setPositiveButton(StringResourceIds.alert_button_ok, null)
                        .setOnDismissListener(d -> refreshAfterCreate(d))
                        .show();
            }

            // A failure shows the exception message as a short toast and reloads nothing.
            private void showError(Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // A null maintenance from the dialog sends nothing. Otherwise the genset id and the
            // period in seconds go to createPartnerGensetTicket. Its success opens the alert and
            // its failure shows the toast.
            private void createTicket(GensetMaintenance maintenance) {
                if (maintenance != null) {
                    TicketFormHelper.createPartnerGensetTicket(context,
                                    maintenance.getGensetId(),
                                    maintenance.getMaintenancePeriodInSecond())
                            .addOnSuccessListener(result -> showCreateSuccess(result))
                            .addOnFailureListener(e -> showError(e));
                }
            }
        });
        // Hides the button when the first visible row index grows and shows it when the index
        // shrinks; an equal index leaves it alone. For example, 3 to 5 hides it, then 5 to 4 shows
        // it. scrollPosition is updated on every callback.
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (firstVisibleItem > scrollPosition) {
                    if (fab.isShown())
                        fab.hide();
                } else if (firstVisibleItem < scrollPosition) {
                    if (!fab.isShown())
                        fab.show();
                }
                scrollPosition = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        // Register back button handler if context is ResourceCenter
        if (getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) getActivity()).setBackPressListener(this);
        }

        return rootView;
    }

    /**
     * Replaces tickets with the PM-subtype entries of the array: of three entries with subtypes
     * PM, CM and PM, two are kept. Every listed key must exist with the right type. Otherwise a
     * JSONException ends the loop, bindTicketList is skipped, and tickets holds only the entries
     * read before the bad one. A null array empties the list, clears hasCachedData and still
     * binds.
     */
    public void parseTickets(JSONArray jsonArray) {
        tickets.clear();
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ticketObject = jsonArray.getJSONObject(i);
                    Ticket ticket = new Ticket();
                    ticket.setId(ticketObject.getString("ticket_id"));
                    ticket.setNumber(ticketObject.getString("ticket_number"));
                    ticket.setType(ticketObject.getString("ticket_type"));
                    ticket.setTypeName(ticketObject.getString("ticket_type_name"));
                    ticket.setSubType(ticketObject.getString("ticket_subtype"));
                    ticket.setSubTypeName(ticketObject.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(ticketObject.getString("ticket_assigned_group"));
                    ticket.setAssignee(ticketObject.getString("ticket_assignee"));
                    ticket.setUrgency(ticketObject.getString("ticket_urgency"));
                    ticket.setSummary(ticketObject.getString("ticket_summary"));
                    ticket.setCreated(ticketObject.getString("ticket_created"));
                    ticket.setStatus(ticketObject.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(ticketObject.getString("ticket_siteoperator"));
                    ticket.setSitePriority(ticketObject.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(ticketObject.getString("ticket_siteowner"));
                    ticket.setAssigned(ticketObject.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(ticketObject.getBoolean("ticket_assignedToMe"));
                    if (ticket.getSubType() != null) {
                        if (ticket.getSubType().equals("PM")) {
                            tickets.add(ticket);
                        }
                    }

                }
                bindTicketList();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else {
            hasCachedData = false;
            bindTicketList();
        }
    }

    /**
     * Online, only a reply whose result.RM is a JSONArray changes the list, and a null reply
     * returns before loading and the spinner are touched. Offline, the cached rows are parsed
     * instead. Every path that does not return early ends by setting loading to true and stopping
     * the spinner.
     */
    public void handleTicketResponse(JSONObject json) {
        if (isOnline) {
            if (json == null) return;
            if (json.has("result")) {
                JSONObject result = null;
                try {
                    result = json.getJSONObject("result");
                    Object ticketObject = result.get("RM");

                    if (ticketObject instanceof JSONArray) {
                        parseTickets((JSONArray) ticketObject);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else {

            DateFormat initialFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                initialFormat.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Each TicketOfflineData row found through h1, y and B with "ticketType" and "RM"
            // holds one ticket's JSON text. The texts are joined with commas inside brackets, so
            // rows {"a":1} and {"b":2} give [{"a":1},{"b":2}]. No rows give an empty array. If the
            // joined text fails to parse, dummyTicket stays null and parseTickets empties the
            // list.
            RealmResults<TicketOfflineData> res = ticketHost.getRealmHelper().getRealm()
                    .h1(TicketOfflineData.class).y("ticketType", "RM").B();
            JSONArray dummyTicket = null;
            boolean isEmpty = true;
            try {
                if (res.size() > 0)
                    isEmpty = false;
                String jsonArr = "[";
                if (isEmpty)
                    dummyTicket = new JSONArray("[]");
                else {
                    for (int i = 0; i < res.size(); i++) {
                        if (i == res.size() - 1) {
                            jsonArr += res.get(i).getJsonTicket();
                        } else {
                            jsonArr += res.get(i).getJsonTicket() + ",";
                        }
                    }
                    jsonArr += "]";
                    dummyTicket = new JSONArray(jsonArr);
                }
            } catch (JSONException r) {
                r.printStackTrace();
            }

            parseTickets(dummyTicket);

            if (isEmpty) {
                ticketHost.onMenuRefresh();
            } else {
                ticketHost.onMenuDestroy();
            }


        }
        // loading becomes true after every handled reply; refreshTickets and search set it back to
        // false before calling loadTickets.
        setLoading(true);

        swipeRefresh.setRefreshing(false);
    }

    /**
     * Only the request in loadTickets reads this flag.
     */
    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    /**
     * Returns early when the list view is not bound. The adapter is built once per fragment
     * instance and attached only when the list has none, so a recreated view gets the kept
     * adapter. Later calls just pass the new tickets to setData.
     */
    public void bindTicketList() {

        if (expandableListView == null) {
            return;
        }

        if (ticketAdapter == null) {
            ticketAdapter = new TicketListAdapter(ticketHost, "RM");
            ticketAdapter.setFragment(this);
        }
        if (expandableListView != null && expandableListView.getAdapter() == null) {
            expandableListView.setAdapter(ticketAdapter);
        }

        // Bounds of -100 to 0 place the group indicator outside the row, to the left.
        expandableListView.setIndicatorBounds(-100, 0);

        // Expansion is toggled here, and true is returned so the default handling does not toggle
        // it a second time.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if (expandableListView.isGroupExpanded(groupPosition)) {
                    expandableListView.collapseGroup(groupPosition);
                } else {
                    expandableListView.expandGroup(groupPosition);
                }
                return true;
            }
        });


        ticketAdapter.setEndOfList(true);
        ticketAdapter.setData(tickets, expandableListView);

        if (emptyLayout10 != null) {
            // The list is shown only when the adapter reports at least two groups. With 1 group, 1
            // - 1 = 0 is not above zero, so the empty layout is shown.
            if (ticketAdapter.getGroupCount() - 1 > 0) {
                emptyLayout10.setVisibility(View.GONE);
                expandableListView.setVisibility(View.VISIBLE);

            } else {
                emptyLayout10.setVisibility(View.VISIBLE);
                expandableListView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Reverses expandAppBar. The app bar, left at minus its height by onAnimationEnd, is animated
     * down by its height back to its normal place, and the search card moves up 56 dp. Both
     * animations run 200 ms with fill-after. Only the app bar animation reports to this fragment,
     * so onAnimationEnd runs once per collapse. The status bar returns to colorPrimary.
     */
    private void collapseAppBar() {
        if (appBarLayout != null) {
            Log.d(LOG_TAG, "mAppBar not null");
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
            searchLayout.setVisibility(View.GONE);
            Animation translate = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, appBarLayout.getHeight());
            translate.setFillAfter(true);
            translate.setDuration(200);
            translate.setInterpolator(getContext(),
                    AnimationResources.accelerate_interpolator);
            translate.setAnimationListener(this);
            appBarLayout.startAnimation(translate);

            Animation translate2 = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -DeviceUtils.dpToPx(getContext(), 56)
            );
            translate2.setFillAfter(true);
            translate2.setDuration(200);
            translate2.setInterpolator(getContext(),
                    AnimationResources.accelerate_interpolator);
            searchLayout.startAnimation(translate2);


            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            int colorPrimary = getResources().getColor(ColorResources.colorPrimary);
            window.setStatusBarColor(colorPrimary);

        }

    }

    /**
     * Moves the app bar up by its full height and brings the search card in over 200 ms, then
     * turns the status bar grey_600. The later-expand offsets start from the -56 dp translation
     * that onAnimationEnd leaves after a collapse. So -56 to +56 moves the card from -112 dp to 0
     * in total.
     */
    private void expandAppBar() {
        if (appBarLayout != null) {
            Log.d(LOG_TAG, "mAppBar not null");

            searchLayout.setVisibility(View.VISIBLE);
            Animation translate = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -appBarLayout.getHeight());
            translate.setFillAfter(true);
            translate.setDuration(200);
            translate.setInterpolator(getContext(),
                    AnimationResources.accelerate_interpolator);
            translate.setAnimationListener(this);
            appBarLayout.startAnimation(translate);

            // filterExpanded is set only in the else branch below and reset only at view creation.
            // The first expand therefore slides the search bar in from -36 dp, and every later one
            // uses the -56 dp to 56 dp path.
            if (filterExpanded) {
                Animation translate2 = new TranslateAnimation(
                        Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, -DeviceUtils.dpToPx(getContext(), 56),
                        Animation.ABSOLUTE, DeviceUtils.dpToPx(getContext(), 56)
                );
                translate2.setFillAfter(true);
                translate2.setDuration(200);
                translate2.setInterpolator(getContext(),
                        AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(translate2);

            } else {
                Animation translate2 = new TranslateAnimation(
                        Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, -DeviceUtils.dpToPx(getContext(), 36),
                        Animation.ABSOLUTE, 0
                );
                translate2.setFillAfter(true);
                translate2.setDuration(200);
                translate2.setInterpolator(getContext(),
                        AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(translate2);
                filterExpanded = true;

            }

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            int colorPrimary = getResources().getColor(app.res.ColorRes.grey_600);
            window.setStatusBarColor(colorPrimary);
        }
    }

    /**
     * Search slides the bar in and refresh reloads. The result of super is returned for these and
     * for every other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == ViewIds.action_search) {
            expandAppBar();
        } else if (id == ViewIds.action_refresh) {
            refreshTickets();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Only the app bar animations of expandAppBar and collapseAppBar report here. appBarHidden
     * flips on each end, so the two calls must alternate: from false after view creation, an
     * expand end sets it true and the next collapse end sets it false. The final positions are
     * copied into translationY. clearAnimation then drops the fill-after transforms, which would
     * otherwise add to those translations.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        if (appBarLayout != null) {
            if (appBarHidden) {
                appBarLayout.setTranslationY(0);
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE); //Hide Search Bar Entirely

                appBarHidden = false;
            } else {
                appBarLayout.setTranslationY(-appBarLayout.getHeight());
                searchLayout.setTranslationY(0);

                appBarHidden = true;
            }
            appBarLayout.clearAnimation();
            searchLayout.clearAnimation();
        }

    }

    /**
     * Reloads with the saved filter, clearing loading so that loadTickets may send the request.
     */
    public void refreshTickets() {
        setLoading(false);
        loadTickets(null);
    }

    /**
     * Samples connectivity again, which also decides which branch the reply handlers take. A
     * non-null search, even an empty one, replaces the saved filter string. The saved status set,
     * when present, is sent as a Gson JSON array. Its order follows the Set's iteration, so keys A
     * and B may go as ["A","B"] or ["B","A"].
     */
    public void loadTickets(String search) {
        isOnline = DeviceUtils.isNetworkAvailable(getContext());
        if (isOnline) {

            swipeRefresh.setRefreshing(true);
            RequestParams params = ApiClient.buildCommonParams(getContext());
            params.put("workscope_code", "GENSETPARTNER");
            if (search != null)
                params.put("search", search); //Search by ticket ID or keywords
            else
                params.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
            params.put("period", period);
            params.put("cluster", cluster);

            if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null) != null) {
                savedStatusKeys = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null);
                List<String> filters = new ArrayList<String>();
                filters.addAll(savedStatusKeys);
                Gson gson = new Gson();
                String jsonFilter = gson.toJson(filters);
                params.put("status", jsonFilter);
            }

            // lastTs is today as yyyy-MM-dd. When the stored day differs, every
            // MaintenanceOverview ticketId (read through h1, o and B) is sent in deleted_tickets
            // as [{"ticketId":n},...]. dailyCheckDue is set even when no rows exist, so the
            // reply's DT array is still handled and the day recorded.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String lastTs = simpleDateFormat.format(new Date());
            dailyCheckDue = false;
            if (!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "")
                    .equals(lastTs)) {
                RealmResults<MaintenanceOverview> overview = ticketHost.getRealmHelper().getRealm()
                        .h1(MaintenanceOverview.class).o("ticketId").B();
                if (overview.size() > 0) {
                    JSONArray deleted = new JSONArray();
                    for (int i = 0; i < overview.size(); i++) {
                        JSONObject ticketId = new JSONObject();
                        try {
                            ticketId.put("ticketId", overview.get(i).getTicketId());
                            deleted.put(ticketId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    params.put("deleted_tickets", deleted.toString());
                }
                dailyCheckDue = true;
            }

            // The request is sent only while loading is false. The offline branch below never
            // checks it.
            if (!loading) {
                ApiClient.getRequest("get_resource_task_list.json", params, new LoadingResponseHandler(null) {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                        // isAdded guards both callbacks, so a reply that arrives after the
                        // fragment left its activity returns at once.
                        if (!isAdded()) return;
                        swipeRefresh.setRefreshing(false);
                        super.onFailure(statusCode, headers, response, throwable);

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                        if (!isAdded()) return;
                        JSONObject json = ResponseParser.parseResponse(getContext(), new String(responseBody));
                        if (json != null) {

                            boolean isRefreshingMenu = true;
                            // When the daily check was due, a result.DT array is passed to
                            // deleteTicketRecords, which stops the spinner itself after its delay;
                            // isRefreshingMenu therefore keeps it running here. A missing DT
                            // throws, is logged, and leaves the spinner to be stopped below. The
                            // day is stored either way, so the check runs again only on a later
                            // day.
                            if (dailyCheckDue) {
                                try {
                                    JSONArray deleted = json.getJSONObject("result").getJSONArray("DT");
                                    if (deleted != null) {
                                        deleteTicketRecords(deleted);
                                        isRefreshingMenu = false;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                PrefsHelper.putString2(getContext(), "saved.last.maintenance.daily.check", lastTs);
                            }

                            // The ticket list and the status summary come from the same reply, and
                            // both handlers check isOnline again.
                            handleTicketResponse(json);
                            handleSummaryResponse(json);
                            if (swipeRefresh != null && isRefreshingMenu)
                                swipeRefresh.setRefreshing(false);
                        } else {
                            if (swipeRefresh != null)
                                swipeRefresh.setRefreshing(false);
                        }
                    }
                });
            }
        } else {
            // With no network, cached tickets are shown through handleTicketResponse and a
            // connection toast follows; the status summary is not rebuilt.
            swipeRefresh.setRefreshing(false);
            handleTicketResponse(null);
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Trims the text before sending, so "  12 " searches for "12", then hides the keyboard.
     */
    public void search(String search) {
        setLoading(false);
        loadTickets(search.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
    }

    /**
     * Pairs key i with position i. Each position must parse as an int smaller than
     * categories.size(). Pills are appended, so callers clear selectedStatusFilters first.
     */
    private void restoreStatusSelection() {
        String selectedStatusStr = "";
        for (int i = 0; i < selectedPositions.size(); i++) {
            selectedStatusStr += selectedStatusKeys.get(i) + " ";
            // Positions are string indices into categories, so "2" checks the third box. Each
            // pill's label and count are looked up by key in the maps filled by
            // parseStatusSummary.
            categories.get(Integer.parseInt(selectedPositions.get(i))).setCheckBoxState(true);

            selectedStatusFilters.add(new TicketStatusFilterModel(selectedStatusKeys.get(i),
                    statusLabels.get(selectedStatusKeys.get(i)),
                    statusTotals.get(selectedStatusKeys.get(i))));
        }
        // Redraws the checkboxes, then rebuilds the pill row from selectedStatusFilters.
        categoryAdapter.notifyDataSetChanged();
        refreshFilterPills();
    }

    /**
     * Persists the working selection as two string sets, which drops duplicate keys or positions,
     * then empties the working lists and reloads. loadTickets sends the key set as the status
     * filter, and restoreFilters rebuilds the lists from it after the next summary reply. An empty
     * selection is stored as an empty set, which differs from having no saved set.
     */
    public void saveFilterState() {
        Set<String> selectedStatusKeysHash = new HashSet<String>();
        selectedStatusKeysHash.addAll(selectedStatusKeys);

        Set<String> selectedPositionsHash = new HashSet<String>();
        selectedPositionsHash.addAll(selectedPositions);

        selectedStatusKeys.clear();
        selectedPositions.clear();

        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_fr", selectedStatusKeysHash);
        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_position_fr", selectedPositionsHash);

        refreshTickets();

    }

    /**
     * Runs after each summary parse. A saved set, even an empty one, selects exactly those of its
     * keys still present in statusIds, with positions taken from their current index. Saved {B}
     * against ids [A, B, C] yields key B at position "1", and a saved key missing from the summary
     * is dropped. With no saved set, every status is selected. The adapter is attached after the
     * checkbox states are set.
     */
    private void restoreFilters() {
        if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null) != null) {
            selectedStatusKeys.clear();
            selectedPositions.clear();
            selectedStatusFilters.clear();
            savedStatusKeys = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null);
            savedStatusPositions = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_position_fr", null);

            for (String id : savedStatusKeys) {
                int index = statusIds.indexOf(id);
                if (index >= 0) {
                    selectedStatusKeys.add(id);
                    selectedPositions.add(String.valueOf(index));
                }
            }
            restoreStatusSelection();
        } else
            selectAllStatuses();

        categoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * Used when nothing was ever saved: checks every box and makes one pill per status in summary
     * order. The loop bound is the label map's size, which matches the list sizes when the
     * summary's ids are unique.
     */
    private void selectAllStatuses() {
        selectedStatusFilters.clear();
        selectedStatusKeys.clear();
        selectedPositions.clear();
        for (int i = 0; i < statusLabels.size(); i++) {
            categories.get(i).setCheckBoxState(true);
            selectedStatusFilters.add(new TicketStatusFilterModel(statusIds.get(i),
                    statusLabels.get(statusIds.get(i)),
                    statusTotals.get(statusIds.get(i))));

            selectedStatusKeys.add(statusIds.get(i));
            selectedPositions.add(String.valueOf(i));
        }
        refreshFilterPills();
    }

    /**
     * Rebuilds categories, statusIds, statusPositions and both maps in reply order. Every entry
     * needs string fields id, value and total, and restoreFilters then sets the checkbox states. A
     * JSONException stops the loop and skips restoreFilters, leaving partial lists; a null array
     * leaves them empty.
     */
    private void parseStatusSummary(JSONArray array) {
        categories.clear();
        statusPositions.clear();
        statusIds.clear();
        statusTotals.clear();
        statusLabels.clear();

        if (array != null) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject statusObject = array.getJSONObject(i);
                    categories.add(
                            new CategoryWorkspaceModel(statusObject.getString("value"),
                                    statusObject.getString("id"),
                                    false));
                    statusIds.add(statusObject.getString("id"));
                    statusPositions.add(String.valueOf(i));
                    statusTotals.put(statusObject.getString("id"),
                            statusObject.getString("total"));
                    statusLabels.put(statusObject.getString("id"),
                            statusObject.getString("value"));
                }
                restoreFilters();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only when the last load found a network. A result without "summary" shows the no-filter
     * layout, and a summary that is not an array is ignored.
     */
    private void handleSummaryResponse(JSONObject json) {
        if (isOnline) {
            if (json == null) return;
            if (json.has("result")) {
                JSONObject result = null;
                try {
                    result = json.getJSONObject("result");
                    if (result.has("summary")) {
                        Object summaryObject = result.get("summary");
                        if (summaryObject instanceof JSONArray) {
                            parseStatusSummary((JSONArray) summaryObject);
                        }
                    } else {
                        // Without a summary, the pill row gives way to the no-filter layout, while
                        // the panel lists keep their previous content.
                        resultRecycler.setVisibility(View.GONE);
                        noFilterLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        }
    }

    /**
     * A new horizontal layout manager and FilterChipAdapter over selectedStatusFilters are made on
     * every call. The no-filter layout replaces the pill row when that list is empty.
     */
    public void refreshFilterPills() {
        resultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        resultRecycler.setLayoutManager(resultLayoutManager);
        resultAdapter = new FilterChipAdapter(selectedStatusFilters, getActivity());
        resultRecycler.setAdapter(resultAdapter);
        cardPills.setVisibility(View.VISIBLE);
        if (selectedStatusFilters.size() == 0) {
            resultRecycler.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        } else {
            resultRecycler.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads on each resume unless ticketRequest exists and its isShowing2 returns true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ticketRequest == null || !ticketRequest.isShowing2())
            refreshTickets();
    }
}
