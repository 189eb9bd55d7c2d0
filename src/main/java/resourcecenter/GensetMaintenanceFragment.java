/*
 * Lists the tickets of the workscope sent as GENSETMAINTENANCE, with a status filter. When the
 * device is online the list comes from the server; when it is not, it comes from locally cached
 * ticket records. Each load goes through loadTickets, whose response feeds two methods:
 * applyTickets builds the ticket list, keeping only subtype PM, and parseSummary builds the status
 * rows and the chip strip. On the first response of a view, cached form records for the tickets
 * listed under DT are also cleared. The ticked status codes and row positions live in two lists
 * edited by the filter rows; they are written to preferences when the filter panel closes and read
 * back to build the status parameter of the next request. The notificationOpened flag gates
 * requests, and the app bar and search card are swapped by paired animations whose end handler
 * commits the final positions.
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
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.android.obj.LoadingResponseHandler;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;

import app.callbacks3.MenuHostCallbacks;

public class GensetMaintenanceFragment extends EmptyListFragment implements Animation.AnimationListener {
    private static final String logTag = "e0";
    private AnimatedExpandableListView listView;
    private LinearLayout emptyList5;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Refreshed by every loadTickets call; applyTickets and parseSummary read it to choose between
     * server and cached data.
     */
    private boolean isConnected;
    private AppBarLayout appBar;
    private CardView searchLayout;
    private ImageView backButton, searchButton;
    private TextView searchText;
    /**
     * appBarHidden is flipped only in onAnimationEnd; isFirstShow turns true after the first
     * showSearch and selects its later slide path.
     */
    private boolean appBarHidden, isFirstShow;
    /**
     * Skip flag: while true, loadTickets sends no request; it is written only through
     * setSkipRequest.
     */
    private boolean notificationOpened;

    private LinearLayout ticketStatusFilter, ticketFilterStatusContainer;
    private MenuHostCallbacks listCallbacks;

    private RecyclerView ticketFilterStatusList, ticketResultFilterStatus;
    /**
     * Read from preferences once in onCreateView and sent unchanged with every request; null if
     * never stored.
     */
    private String cluster, period;
    /**
     * Filter rows in summary order; index i here matches index i in statusCode and statusPos, and
     * parseCategories rebuilds all three together.
     */
    private ArrayList<CategoryWorkspaceModel> statusList = new ArrayList<>();
    private ArrayList<TicketStatusFilterModel> resultList = new ArrayList<>();
    /**
     * Ticked status codes and their row positions as strings, edited by the row toggle listener
     * and persisted as sets by saveFilterState, which then empties both.
     */
    private ArrayList<String> statusSelected = new ArrayList<>();
    private ArrayList<String> statusSelectedPos = new ArrayList<>();
    /**
     * Sets as last read back from preferences; loadTickets reuses selectedStatus to build the
     * status parameter.
     */
    private Set<String> selectedStatus, selectedStatusPos;
    private CategoryFilterAdapter statusAdapter;
    private FilterChipAdapter resultAdapter;
    private ArrayList<String> statusCode = new ArrayList<>();
    private ArrayList<String> statusPos = new ArrayList<>();
    /**
     * Keyed by summary id: the total count and the display value, used to build the chips in
     * resultList.
     */
    private HashMap<String, String> summaryTotal = new HashMap<>();
    private HashMap<String, String> summaryValue = new HashMap<>();
    private RecyclerView.LayoutManager statusLayoutManager;
    private RecyclerView.LayoutManager resultLayoutManager;
    private CardView cardFilter, ticketFilterStatusAction;
    private LinearLayout llCancel, llOk, emptyLayout;
    private ImageView ivChevron;

    private TicketListAdapter adapter;
    /**
     * True for each new view until the first server response is handled, so the offline cleanup
     * runs at most once per view.
     */
    private boolean dailyCheck;
    /**
     * Ticket list handed to the adapter; parseTickets clears and refills it in place.
     */
    private ArrayList<Ticket> data;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.text_resourcecenter_gensetmaintenance);
        view = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);
        ticketFilterStatusContainer = (LinearLayout) view.findViewById(ViewIds.ticket_status_container);
        ticketStatusFilter = view.findViewById(ViewIds.ticket_status_filter);
        appBar = view.findViewById(ViewIds.appbar);
        emptyList5 = view.findViewById(ViewIds.empty_layout);
        listView = view.findViewById(ViewIds.lv_list);
        searchLayout = view.findViewById(ViewIds.cv_search_layout);
        backButton = view.findViewById(ViewIds.iv_action_back);
        searchButton = (ImageView) view.findViewById(ViewIds.iv_action_search);
        searchText = view.findViewById(ViewIds.tv_search_txt);
        swipeRefresh = view.findViewById(ViewIds.swipe_refresh);

        ticketFilterStatusAction = (CardView) view.findViewById(ViewIds.ticket_status_filter_action);
        ticketFilterStatusList = view.findViewById(ViewIds.ticket_summary_filter_category);
        llCancel = view.findViewById(ViewIds.filter_action);
        llOk = (LinearLayout) view.findViewById(ViewIds.filter_cancel);

        cardFilter = view.findViewById(ViewIds.card_pills);
        ticketResultFilterStatus = (RecyclerView) view.findViewById(ViewIds.result_filter_recycler);
        ivChevron = view.findViewById(ViewIds.chevron_show);
        emptyLayout = (LinearLayout) view.findViewById(ViewIds.no_filter_layout);

        // Raised above its siblings so the expanding filter panel draws over the ticket list.
        ticketFilterStatusContainer.bringToFront();

        // Pull-to-refresh is off; the indicator is only driven from code while a load runs.
        swipeRefresh.setEnabled(false);

        cluster = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        period = PrefsHelper.getString(getActivity(), "last_period_cluster", null);

        data = new ArrayList<>();

        // Host for the ticket adapter: it exposes the activity as toolbar host and context, and
        // reports no menu. Its menu events do nothing, and getRealmHelper returns a new helper on
        // each call.
        listCallbacks = new MenuHostCallbacks() {
            @Override
            public void setMenuVisible(boolean b) {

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
            public boolean isMenuEnabled() {
                return false;
            }

            @Override
            public void onMenuAction(String s) {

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
                hideSearch();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = searchText.getText().toString();
                searchTickets(query);
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = searchText.getText().toString();
                    searchTickets(query);
                    return true;
                }
                return false;
            }
        });

        appBarHidden = false;
        isFirstShow = false;
        dailyCheck = true;
        notificationOpened = false;
        // Initial value only; loadTickets checks the network again before every request.
        isConnected = DeviceUtils.isNetworkAvailable(getContext());
        AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
        // Played each time the filter panel opens.
        Animation animSlideDown = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);

        ivChevron.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
        // Toggles the filter panel. Opening hides the chip strip and shows the action row; closing
        // persists the ticked statuses, which reloads the list.
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketFilterStatusContainer.getVisibility() == View.GONE) {
                    ticketFilterStatusContainer.setVisibility(View.VISIBLE);
                    ticketFilterStatusContainer.startAnimation(animSlideDown);
                    ticketFilterStatusAction.setVisibility(View.VISIBLE);
                    cardFilter.setVisibility(View.GONE);
                    ivChevron.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
                } else {
                    ticketFilterStatusContainer.setVisibility(View.GONE);
                    ticketFilterStatusAction.setVisibility(View.GONE);
                    cardFilter.setVisibility(View.VISIBLE);
                    ivChevron.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                    saveFilterState();
                }
            }
        });
        // Closes the panel and persists the selection, which triggers a reload.
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketFilterStatusContainer.setVisibility(View.GONE);
                ticketFilterStatusAction.setVisibility(View.GONE);
                cardFilter.setVisibility(View.VISIBLE);
                saveFilterState();
            }
        });
        // Closes the panel without saving. The ticked rows stay in the in-memory lists until a
        // close that saves, or until the next summary rebuild replaces them.
        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketFilterStatusContainer.setVisibility(View.GONE);
                ticketFilterStatusAction.setVisibility(View.GONE);
                cardFilter.setVisibility(View.VISIBLE);
                ivChevron.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
            }
        });
        // Runs before the status adapter is built. The server response that reaches
        // loadStatusTiket arrives after onCreateView returns, and the offline path never touches
        // the status adapter.
        refreshTickets();
        statusLayoutManager = new LinearLayoutManager(getActivity());
        ticketFilterStatusList.setLayoutManager(statusLayoutManager);
        statusAdapter = new CategoryFilterAdapter(statusList, getActivity());
        // Keeps statusSelected and statusSelectedPos in step with the ticked rows; action ADD
        // means a row was ticked, and any other action removes it.
        statusAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(String value, int pos, String action) {
                if (action.equals("ADD")) {
                    statusSelected.add(value);
                    statusSelectedPos.add(String.valueOf(pos));
                } else {
                    // Removal is by value, so an absent value or position leaves the lists as
                    // they are.
                    statusSelected.remove(value);
                    statusSelectedPos.remove(String.valueOf(pos));
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTickets();
    }

    /**
     * Restores ticks and chips after parseCategories has rebuilt the rows. With a saved status
     * set, the saved codes and positions are loaded and reconciled by updateResult; with none,
     * every row is ticked.
     */
    private void loadStatusTiket() {
        if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status", null) != null) {
            statusSelected.clear();
            statusSelectedPos.clear();
            resultList.clear();
            selectedStatus = PrefsHelper.getStringSet(getActivity(), "last_ticket_status", null);
            // The position set is read here, but updateResult rebuilds the positions from the
            // codes.
            selectedStatusPos = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_position", null);
            statusSelected.addAll(selectedStatus);
            statusSelectedPos.addAll(selectedStatusPos);
            updateResult();
        } else {
            selectAll();
        }
        // The adapter is attached after the ticks are set, so the rows first draw in their
        // restored state.
        ticketFilterStatusList.setAdapter(statusAdapter);
    }


    /**
     * Ticks every row and makes a chip for each. The loop count comes from summaryValue, so
     * summary ids A, B, C give indices 0 to 2, stored positions 0, 1, 2 and three chips.
     */
    private void selectAll() {
        resultList.clear();
        statusSelected.clear();
        statusSelectedPos.clear();
        for (int i = 0; i < summaryValue.size(); i++) {
            statusList.get(i).setCheckBoxState(true);
            resultList.add(new TicketStatusFilterModel(statusCode.get(i), summaryValue.get(statusCode.get(i)), summaryTotal.get(statusCode.get(i))));
            statusSelected.add(statusCode.get(i));
            statusSelectedPos.add(String.valueOf(i));
        }
        updateResultList();
    }

    /**
     * Restores the saved selection: saved codes missing from the current summary are dropped, then
     * each remaining code is ticked at its current position and gets a chip.
     */
    private void updateResult() {
        String ids = "";
        statusSelectedPos.clear();
        // Example: saved codes {A, X} with summary ids [A, B] leave [A]; A is found at index 0, so
        // position 0 is stored and one chip is built.
        statusSelected.retainAll(statusCode);
        for (int i = 0; i < statusSelected.size(); i++) {
            ids += statusSelected.get(i) + " ";
            // Positions are looked up in the current summary by status code.
            int pos = statusCode.indexOf(statusSelected.get(i));
            if (pos >= 0) {
                statusList.get(pos).setCheckBoxState(true);
                statusSelectedPos.add(String.valueOf(pos));
            }
            // Chips follow the order of statusSelected, which after a restore is the iteration
            // order of the set read from preferences, not the summary order.
            resultList.add(new TicketStatusFilterModel(statusSelected.get(i), summaryValue.get(statusSelected.get(i)), summaryTotal.get(statusSelected.get(i))));
        }
        statusAdapter.notifyDataSetChanged();
        updateResultList();
    }

    /**
     * Binds data to the expandable list. The adapter is created once, when the callbacks have a
     * context, and is attached only if the list has none, so later calls reuse it.
     */
    public void updateAdapter() {
        if (listView != null) {
            if (adapter == null) {
                if (listCallbacks.getContext() != null) {
                    adapter = new TicketListAdapter(listCallbacks, "RM");
                    adapter.setFragment(GensetMaintenanceFragment.this);
                }
            }

            if (listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }

            // The negative left bound places the group indicator outside the visible area.
            listView.setIndicatorBounds(-100, 0);
            // Group taps toggle expansion by hand and return true, so the list's default group
            // click handling does not run as well.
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
            adapter.setEndOfList(true);
            adapter.setData(data, listView);

            if (emptyList5 != null) {
                // The list shows only when the adapter reports at least two groups; with one or
                // zero groups the empty layout shows instead.
                if (adapter.getGroupCount() - 1 > 0) {
                    emptyList5.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyList5.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Copies the ticked codes and positions into sets, empties the working lists, stores the sets
     * and reloads. Duplicates collapse and list order is lost in the sets. The next summary
     * rebuild reads the sets back through loadStatusTiket.
     */
    public void saveFilterState() {
        Set<String> selStatus = new HashSet<>();
        selStatus.addAll(statusSelected);
        Set<String> selPos = new HashSet<>();
        selPos.addAll(statusSelectedPos);
        statusSelected.clear();
        statusSelectedPos.clear();

        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status", selStatus);
        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_position", selPos);
        refreshTickets();
    }

    /**
     * Rebuilds the chip strip with a new horizontal adapter over resultList on each call. The card
     * is always shown, with the empty layout in place of the strip when there are no chips.
     */
    public void updateResultList() {
        resultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ticketResultFilterStatus.setLayoutManager(resultLayoutManager);
        resultAdapter = new FilterChipAdapter(resultList, getActivity());
        ticketResultFilterStatus.setAdapter(resultAdapter);
        cardFilter.setVisibility(View.VISIBLE);
        if (resultList.size() == 0) {
            ticketResultFilterStatus.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            ticketResultFilterStatus.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the ticket request when online and the skip flag is clear. Offline, it shows cached
     * tickets at once and a connection toast.
     */
    public void loadTickets(String searchQuery) {
        isConnected = DeviceUtils.isNetworkAvailable(getContext());
        if (isConnected) {
            swipeRefresh.setRefreshing(true);
            RequestParams requestParams = ApiClient.buildCommonParams(getContext());
            requestParams.put("workscope_code", "GENSETMAINTENANCE");
            requestParams.put("period", period);
            requestParams.put("cluster", cluster);

            // The saved codes go out as a JSON array of strings; for example, codes A and B become
            // ["A","B"]. With no saved set, the status parameter is left out.
            if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status", null) != null) {
                selectedStatus = PrefsHelper.getStringSet(getActivity(), "last_ticket_status", null);
                List<String> selected = new ArrayList<>();
                selected.addAll(selectedStatus);
                Gson gson = new Gson();
                gson.toJson(selected);
                requestParams.put("status", gson.toJson(selected.toArray()));
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatted as year-month-day in the device time zone; stored below as the day of the
            // last offline cleanup.
            String currentDate = sdf.format(new Date());

            // No request is sent while notificationOpened is true.
            if (!notificationOpened)
                ApiClient.getRequest("get_resource_task_list.json", requestParams, new LoadingResponseHandler(null) {

                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        // The response can arrive after the fragment is detached; returning early
                        // avoids touching views with a null context.
                        if (!GensetMaintenanceFragment.this.isAdded()) {
                            return;
                        }
                        JSONObject json = ResponseParser.parseResponse(GensetMaintenanceFragment.this.getContext(), new String(bytes));
                        if (json != null) {
                            // false once the offline cleanup takes over stopping the refresh indicator
                            boolean available = true;
                            // Runs on the first response of each view: ticket ids under result.DT
                            // get their cached form records cleared. The date is saved and the
                            // flag cleared even if DT is missing, because the JSONException is
                            // caught before those lines.
                            if (dailyCheck) {
                                try {
                                    JSONArray ticket = json.getJSONObject("result").getJSONArray("DT");
                                    if (ticket != null) {
                                        deleteOfflineTickets(ticket);
                                        available = false;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                PrefsHelper.putString2(GensetMaintenanceFragment.this.getContext(), "saved.last.maintenance.daily.check", currentDate);
                                dailyCheck = false;
                            }

                            // Tickets come from result.RM and the filter rows from result.summary
                            // of the same response.
                            applyTickets(json);
                            parseSummary(json);
                            if (swipeRefresh != null && available)
                                swipeRefresh.setRefreshing(false);
                        } else {
                            if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                        // Same detached-fragment guard as onSuccess, applied before delegating to
                        // the base handler.
                        if (!GensetMaintenanceFragment.this.isAdded()) {
                            return;
                        }
                        swipeRefresh.setRefreshing(false);
                        super.onFailure(statusCode, headers, responseString, throwable);
                    }
                });
        } else {
            swipeRefresh.setRefreshing(false);
            // applyTickets picks cached or live data by isConnected, set by the check above, so
            // the cached tickets are shown here.
            applyTickets(null);
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the cleanup 100 ms later on a Handler bound to the calling thread's looper. For each
     * ticket_id in the array, it opens a RealmHelper and queries the MaintenanceFormField,
     * MaintenanceFormValue and MaintenanceOverview records by ticketId. It handles all three
     * result sets inside one transaction, closes the helper, and finally stops the refresh
     * indicator.
     */
    private void deleteOfflineTickets(final JSONArray ticket) {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < ticket.length(); i++) {
                        // A missing or non-numeric ticket_id throws and ends the loop at that
                        // entry; earlier tickets are already handled, and the indicator is still
                        // stopped.
                        int ticketId = ticket.getJSONObject(i).getInt("ticket_id");
                        // A helper and a transaction are opened per ticket, so each ticket is
                        // handled on its own.
                        RealmHelper realmHelper = new RealmHelper(getContext());
                        RealmResults<MaintenanceFormField> formFields = realmHelper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceFormValue> formValues = realmHelper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceOverview> formOverview = realmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).B();
                        realmHelper.getRealm().beginTransaction();
                        formFields.e();
                        formValues.e();
                        formOverview.e();
                        realmHelper.getRealm().l();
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
        }, 100);
    }

    /**
     * Clears the skip flag first; without this, any load after applyTickets would send no request.
     */
    public void refreshTickets() {
        setSkipRequest(false);
        loadTickets(null);
    }

    /**
     * Clears data, rebuilds it from the array keeping only tickets whose subtype is PM, and
     * refreshes the adapter. Every field is read with getString or getBoolean, so a ticket missing
     * any of them throws; the catch then skips updateAdapter, and data keeps the tickets parsed so
     * far. A null array leaves data empty without refreshing the list.
     */
    public void parseTickets(JSONArray tickets) {
        data.clear();
        if (tickets != null) {
            try {
                for (int i = 0; i < tickets.length(); i++) {
                    JSONObject object = tickets.getJSONObject(i);

                    Ticket ticket = new Ticket();
                    ticket.setId(object.getString("ticket_id"));
                    ticket.setNumber(object.getString("ticket_number"));
                    ticket.setType(object.getString("ticket_type"));
                    ticket.setTypeName(object.getString("ticket_type_name"));
                    ticket.setSubType(object.getString("ticket_subtype"));
                    ticket.setSubTypeName(object.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(object.getString("ticket_assigned_group"));
                    ticket.setAssignee(object.getString("ticket_assignee"));
                    ticket.setUrgency(object.getString("ticket_urgency"));
                    ticket.setSummary(object.getString("ticket_summary"));
                    ticket.setCreated(object.getString("ticket_created"));
                    ticket.setStatus(object.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(object.getString("ticket_siteoperator"));
                    ticket.setSitePriority(object.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(object.getString("ticket_siteowner"));
                    ticket.setAssigned(object.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(object.getBoolean("ticket_assignedToMe"));


                    if (ticket.getSubType() != null && ticket.getSubType().equals("PM"))
                        data.add(ticket);
                }
                updateAdapter();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reverses showSearch and hides the keyboard. The app bar slides down by its height, from its
     * hidden offset back into place, while the search card slides up by 56 dp, and the status bar
     * returns to the primary colour. onAnimationEnd flips appBarHidden rather than checking which
     * animation ended, so this expects the search card to be showing.
     */
    private void hideSearch() {
        if (appBar != null) {
            Log.d(logTag, "mAppBar not null");
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
            searchLayout.setVisibility(View.GONE);
            TranslateAnimation transHide = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            transHide.setFillAfter(true);
            transHide.setDuration(200);
            transHide.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            transHide.setAnimationListener(this);
            appBar.startAnimation(transHide);
            TranslateAnimation transShow = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
            transShow.setFillAfter(true);
            transShow.setDuration(200);
            transShow.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchLayout.startAnimation(transShow);
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));

        }
    }

    /**
     * isFirstShow is false until the first call. So the first show slides the search bar from -36
     * dp to 0 and sets the flag, and every later show uses the -56 dp to 56 dp path. Only the app
     * bar animation has this fragment as listener, so onAnimationEnd runs once per show.
     */
    private void showSearch() {
        if (appBar != null) {
            Log.d(logTag, "mAppBar not null");
            searchLayout.setVisibility(View.VISIBLE);
            // Moves the app bar up by its own height; onAnimationEnd then makes that offset its
            // real translation.
            TranslateAnimation transHide = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            transHide.setFillAfter(true);
            transHide.setDuration(200);
            transHide.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            transHide.setAnimationListener(this);
            appBar.startAnimation(transHide);
            if (isFirstShow) {
                // After a hide the card's translation is -56 dp, so this -56 to +56 dp offset
                // moves it from -112 dp to 0 on screen.
                TranslateAnimation transShow = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                transShow.setFillAfter(true);
                transShow.setDuration(200);
                transShow.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(transShow);
            } else {
                TranslateAnimation transShow = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);
                transShow.setFillAfter(true);
                transShow.setDuration(200);
                transShow.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(transShow);
                isFirstShow = true;
            }
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Grey status bar while the search card stands in for the app bar.
            window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));

        }
    }

    /**
     * Works only online. It hands result.summary to parseCategories when that is an array. A
     * result without summary hides the chip strip and shows the empty layout; a summary of another
     * type changes nothing.
     */
    private void parseSummary(JSONObject summary) {
        if (isConnected) {
            if (summary == null)
                return;
            if (summary.has("result"))
                try {
                    JSONObject result = summary.getJSONObject("result");
                    if (result.has("summary")) {
                        Object summaryObj = result.get("summary");
                        if (summaryObj instanceof JSONArray) {
                            parseCategories((JSONArray) summaryObj);
                        }
                    } else {
                        ticketResultFilterStatus.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Rebuilds all filter rows from scratch, each unticked, then restores ticks through
     * loadStatusTiket. Example: entries {id A, value Open, total 3} and {id B, value Closed, total
     * 1} give statusCode [A, B] and positions 0 and 1, and map A to 3 and to Open. A malformed
     * entry throws before loadStatusTiket, leaving the rows built so far with no ticks restored.
     */
    private void parseCategories(JSONArray summary) {
        statusList.clear();
        statusPos.clear();
        statusCode.clear();
        summaryTotal.clear();
        summaryValue.clear();
        if (summary != null) {
            try {
                for (int i = 0; i < summary.length(); i++) {
                    JSONObject object = summary.getJSONObject(i);
                    statusList.add(new CategoryWorkspaceModel(object.getString("value"), object.getString("id"), false));
                    statusCode.add(object.getString("id"));
                    statusPos.add(String.valueOf(i));
                    summaryTotal.put(object.getString("id"), object.getString("total"));
                    summaryValue.put(object.getString("id"), object.getString("value"));
                }
                loadStatusTiket();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (appBar != null) {
            if (appBarHidden) {
                appBar.setTranslationY(0);
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE);
                appBarHidden = false;
            } else {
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
     * Clears the skip flag, reloads with the trimmed text and hides the keyboard.
     */
    public void searchTickets(String query) {
        setSkipRequest(false);
        loadTickets(query.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
    }

    /**
     * While true, loadTickets sends nothing. applyTickets sets it after each load, and
     * refreshTickets and searchTickets clear it.
     */
    public void setSkipRequest(boolean skipRequest) {
        this.notificationOpened = skipRequest;
    }


    /**
     * Implement menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens the search card and refresh reloads; the item is still passed to the base
        // class, whose result is returned.
        if (item.getItemId() == ViewIds.action_search) {
            showSearch();
        } else if (item.getItemId() == ViewIds.action_refresh) {
            refreshTickets();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
    }

    /**
     * Fills the ticket list from the server result when online, or from cached TicketOfflineData
     * records when offline, then sets the skip flag and stops the refresh indicator. Online, a
     * null response returns before those last two steps, and a result whose RM is not an array
     * leaves the list untouched.
     */
    public void applyTickets(JSONObject masterData) {
        if (isConnected) {
            if (masterData == null) {
                return;
            }
            if (masterData.has("result")) {
                try {
                    Object object = masterData.getJSONObject("result").get("RM");
                    if (object instanceof JSONArray) {
                        parseTickets((JSONArray) object);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                sdf.parse(sdf.format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Cached tickets come from the query on TicketOfflineData with field ticketType and
            // value RM, through a new helper obtained from listCallbacks.
            RealmResults<TicketOfflineData> ticket = listCallbacks.getRealmHelper().getRealm().h1(TicketOfflineData.class).y("ticketType", "RM").B();
            JSONArray response = null;
            boolean pass2 = true;
            try {
                // No cached rows gives an empty array, which clears data and still refreshes the
                // list, so the empty layout shows.
                if (!(ticket.size() > 0)) {
                    response = new JSONArray("[]");
                } else {
                    pass2 = false;
                    // join the cached ticket JSON strings into one array
                    String result = "[";
                    for (int i = 0; i < ticket.size(); i++) {
                        if (i == ticket.size() - 1) {
                            result += ticket.get(i).getJsonTicket();
                        } else {
                            result += ticket.get(i).getJsonTicket() + ",";
                        }
                    }
                    result += "]";
                    // With two cached rows holding {a} and {b}, the string is [{a},{b}]. If any
                    // stored string is not valid JSON the parse fails and response becomes null,
                    // so data is cleared without refreshing the list.
                    response = new JSONArray(result);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                response = null;
            }

            parseTickets(response);
            // Both callbacks are empty in listCallbacks, so this choice has no effect here.
            if (pass2)
                listCallbacks.onMenuRefresh();
            else listCallbacks.onMenuDestroy();
        }
        setSkipRequest(true);
        swipeRefresh.setRefreshing(false);
    }
}
