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
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;
import app.ticket3.TicketActionMenu;
import app.callbacks3.MenuHostCallbacks;
import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;
import colors.ColorRes;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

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
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceCenterListFragment extends EmptyListFragment
implements Animation.AnimationListener, ResourceCenter.BackPressHandler {
  /**
   * Log tag used by the search bar show and hide methods.
   */
  private static final String TAG = "l1";

private AppBarLayout appBar;

private TicketListAdapter ticketAdapter;
/**
 * Tickets kept after subtype filtering in handleSummaryResponse; refreshList hands this same list
 * to the adapter, and each response clears and refills it in place.
 */
private ArrayList<Ticket> tickets;

/**
 * Flips on each app bar animation end: false means the next end finishes a show, true means it
 * finishes a hide, so it only stays in step while showSearchBar and hideSearchBar alternate.
 */
private boolean animatingOut;

private TextView searchText;
private ImageView searchIcon;
private ImageView backIcon;
private ImageView chevronIcon;

private LinearLayout ticketStatusFilter;
private LinearLayout ticketStatusContainer;
private CardView ticketStatusFilterAction;
private LinearLayout emptyLayout11;
private LinearLayout filterAction;
private LinearLayout filterCancel;

private RecyclerView.LayoutManager summaryLayoutManager;
private RecyclerView summaryRecycler;
private CategoryFilterAdapter categoryAdapter;

private RecyclerView.LayoutManager resultLayoutManager;
private RecyclerView resultRecycler;
private FilterChipAdapter resultAdapter;

private CardView cardPills;
private AnimatedExpandableListView ticketListView;
private CardView searchLayout;

private View rootView;
private boolean tabletMode;

/**
 * categories, statusIds and statusPositions are parallel: index i of each comes from entry i of
 * the latest summary array, and statusPositions holds i as text.
 */
private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<>();
private ArrayList<TicketStatusFilterModel> filterModels = new ArrayList<>();
/**
 * Working selection edited by the category checkboxes; saveFilterState persists and clears it, and
 * the next summary rebuilds it from preferences.
 */
private ArrayList<String> selectedStatusIds = new ArrayList<>();
private ArrayList<String> selectedStatusPositions = new ArrayList<>();

private ArrayList<String> statusIds = new ArrayList<>();
private ArrayList<String> statusPositions = new ArrayList<>();

/**
 * Both maps are keyed by status id and give that status's summary "total" and "value" for the
 * filter pills.
 */
private HashMap<String, String> statusTotals = new HashMap<>();
private HashMap<String, String> statusNames = new HashMap<>();

/**
 * False until the first showSearchBar of this view, which uses the shorter 36dp slide-in once and
 * sets it; later shows use the 56dp slide.
 */
private boolean pillsExpanded;
private boolean hasCategoryData = false;
private boolean multiSelectMode;
private Menu optionsMenu;
private MenuHostCallbacks callback;
private SwipeRefreshLayout swipeRefresh;
private Set<String> savedStatusIds;
private Set<String> savedStatusPositions;

/**
 * Set by handleSummaryResponseObject after a response is handled; while true, loadTickets builds
 * its parameters but sends no request.
 */
private boolean loadBlocked;
/**
 * Recomputed by each loadTickets call; true when the stored daily check date is not today's, which
 * tells the success handler to process "DT".
 */
private boolean dailyCheckNeeded;

/**
 * Realm access for this view's lifetime, opened in onCreateView and closed in onDestroyView.
 */
private RealmHelper realmHelper;

@Override
public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
  // Kept so exitSelectionMode and the menu callback can clear and reinflate the same menu;
  // exitSelectionMode needs it set before it runs.
  optionsMenu = menu;
  inflater.inflate(AppLayoutResources.menu_resource_center_cm, menu);
  menu.findItem(ViewIds.action_add).setVisible(false);
}

  @Override
  public boolean handleBackPress() {
    if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
      hideSearchBar();
      return true;
    }
    if (multiSelectMode) {
      showCancelSelectionDialog();
      return true;
    }
    return false;
  }


@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
  setTitleResource(StringResourceIds.title_activity_prepaid_voucher);
  // This holds whether the network was reachable at view creation or the latest loadTickets call.
  // parseSummary fills the status filter only when it was.
  tabletMode = DeviceUtils.isNetworkAvailable(getContext());
  rootView = inflater.inflate(LayoutIds.fragment_resource_center_cm_list, container, false);
  ticketStatusContainer =
      rootView.findViewById(ViewIds.ticket_status_container);
  ticketStatusFilter =
      rootView.findViewById(ViewIds.ticket_status_filter);
  appBar = rootView.findViewById(ViewIds.appbar);
  emptyLayout11 = rootView.findViewById(ViewIds.empty_layout);
  ticketListView = rootView.findViewById(ViewIds.lv_list);

  searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
  backIcon = rootView.findViewById(ViewIds.iv_action_back);
  searchIcon = rootView.findViewById(ViewIds.iv_action_search);
  searchText = rootView.findViewById(ViewIds.tv_search_txt);
  swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);
  ticketStatusFilterAction =
      rootView.findViewById(ViewIds.ticket_status_filter_action);
  summaryRecycler = rootView.findViewById(ViewIds.ticket_summary_filter_category);
  filterAction = rootView.findViewById(ViewIds.filter_action);
  filterCancel = rootView.findViewById(ViewIds.filter_cancel);
  cardPills = rootView.findViewById(ViewIds.card_pills);

  resultRecycler = rootView.findViewById(ViewIds.result_filter_recycler);
  chevronIcon = rootView.findViewById(ViewIds.chevron_show);

  // Draws the status filter panel above its siblings so the slide-down panel covers the list
  // beneath it.
  ticketStatusContainer.bringToFront();

  // The pull gesture is off; the spinner is driven only from code as a loading indicator for
  // requests.
  swipeRefresh.setEnabled(false);

  tickets = new ArrayList<>();

  // The ticket adapter reaches the menu, toolbar and Realm through this; the menu counts as
  // visible exactly while multiSelectMode is true, and setMenuVisible is what switches that mode.
  callback = new MenuHostCallbacks() {

    @Override
    public RealmHelper getRealmHelper() {
      // Each call returns a new helper, separate from the fragment's realmHelper.
      return new RealmHelper(getActivity());
    }

    @Override
    public void onMenuAction(String title) {
      setTitleText(title + " " +
          getResources().getString(StringResourceIds.text_selected));
    }

    @Override
    public BaseActivity getToolbarState() {
      return (BaseActivity) getActivity();
    }

    @Override
    public boolean isMenuEnabled() {
      return true;
    }

    @Override
    public boolean isMenuVisible() {
      return multiSelectMode;
    }

    @Override
    public void setMenuVisible(boolean visible) {
      multiSelectMode = visible;
    }

    @Override
    public Menu getMenu() {
      return optionsMenu;
    }

    @Override
    public Context getContext() {
      return getActivity();
    }

    @Override
    public void onMenuReady() {
      // Leaves selection mode without reloading the list.
      exitSelectionMode(false);
    }

    @Override
    public void onMenuRefresh() {
    }

    @Override
    public void onMenuDestroy() {
    }
  };

  backIcon.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      ResourceCenterListFragment.this.hideSearchBar();
    }
  });

  searchIcon.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The icon and the keyboard search action both go through search, which trims the text and
      // unblocks the load.
      search(searchText.getText().toString());
    }
  });

  searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {

        search(searchText.getText().toString());
        return true;
      }
      return false;
    }
  });

  // Per-view state reset; dailyCheckNeeded is recomputed by the first loadTickets call in any
  // case.
  animatingOut = false;
  pillsExpanded = false;
  dailyCheckNeeded = true;
  loadBlocked = false;
  realmHelper = new RealmHelper(getContext());

  AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
  final Animation down =
      AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);
  // The chevron starts in the collapsed state, matching a hidden status panel.
  chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
  ticketStatusFilter.setOnClickListener(new View.OnClickListener() {

    @Override
    public void onClick(View view) {

      // Opening shows the panel with a slide-down and hides the pills; closing through the header
      // acts like the apply button, saving the selection and reloading.
      if (ticketStatusContainer.getVisibility() == View.GONE) {
        ticketStatusContainer.setVisibility(View.VISIBLE);
        ticketStatusContainer.startAnimation(down);
        ticketStatusFilterAction.setVisibility(View.VISIBLE);
        cardPills.setVisibility(View.GONE);
        chevronIcon
            .setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
      } else {
        ticketStatusContainer.setVisibility(View.GONE);
        ticketStatusFilterAction.setVisibility(View.GONE);
        cardPills.setVisibility(View.VISIBLE);
        chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
        saveFilterState();
      }
    }
  });

  filterAction.setOnClickListener(new View.OnClickListener() {

    @Override
    public void onClick(View view) {
      // Apply hides the panel, shows the pills, then saves the selection and reloads with it.
      ticketStatusContainer.setVisibility(View.GONE);
      ticketStatusFilterAction.setVisibility(View.GONE);
      cardPills.setVisibility(View.VISIBLE);
      saveFilterState();

    }
  });

  filterCancel.setOnClickListener(new View.OnClickListener() {

    @Override
    public void onClick(View view) {
      // Cancel hides the panel without saving; toggled entries stay in selectedStatusIds until the
      // next summary rebuilds the selection from preferences.
      ticketStatusContainer.setVisibility(View.GONE);
      ticketStatusFilterAction.setVisibility(View.GONE);
      cardPills.setVisibility(View.VISIBLE);
      chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));

    }
  });

  // Starts the first load; its response later fills the ticket list and the status filter wired
  // below.
  refreshTickets();

  summaryLayoutManager = new LinearLayoutManager(getActivity());
  summaryRecycler.setLayoutManager(summaryLayoutManager);

  categoryAdapter = new CategoryFilterAdapter(categories, getActivity());

  categoryAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {

    @Override
    public void onCategoryToggled(String s, int position, String action) {
      // Positions are stored as text so they match the string sets kept in preferences. An id
      // toggled on twice is added twice, and saveFilterState later collapses the copies into one
      // set entry.
      if (action.equals("ADD")) {

        selectedStatusIds.add(s);
        selectedStatusPositions.add(String.valueOf(position));

      } else {
        // Any action other than "ADD" removes the entry. An id or position that is not in the
        // lists is left alone.
        selectedStatusIds.remove(s);
        selectedStatusPositions
            .remove(String.valueOf(position));
      }

    }
  });

  // Registers for handleBackPress only when hosted by ResourceCenter.
  if (getActivity() instanceof ResourceCenter) {
    ((ResourceCenter) getActivity()).setBackPressListener(this);
  }
  return rootView;
}

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Closes the helper opened in onCreateView.
    if (realmHelper != null) realmHelper.close();
  }

  /**
   * Builds the request and sends it when the network is available. A non-null search is sent as
   * "search"; otherwise the saved "saved.json.filter.my.task" filter is sent, or an empty string
   * when none is saved. Without network it only stops the spinner and shows a toast.
   */
  public void loadTickets(String search) {
    // Nothing is done while context is null.
    if (context == null) return;
    tabletMode = DeviceUtils.isNetworkAvailable(getContext());
    if (tabletMode) {
      swipeRefresh.setRefreshing(true);

      RequestParams params = ApiClient.buildCommonParams(getContext());

      String cluster =
          PrefsHelper.getString(context, "last_cluster_filter", null);
      String period =
          PrefsHelper.getString(context, "last_period_cluster", null);

      // Cluster and period are sent only when they are saved in preferences.
      if (cluster != null) params.put("cluster", cluster);
      if (period != null) params.put("period", period);

      params.put("workscope_code", "SITEOPERATORPOWERTOKEN");
      if (search != null) {
        params.put("search", search);
      } else {
        params.put("filter",
            PrefsHelper.getString(context, "saved.json.filter.my.task",
                ""));
      }

      // Saved ids go as a JSON array, so ids "3" and "7" become ["3","7"]; a saved empty set is
      // still non-null and is sent as [].
      if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_as",
          null) != null) {
        savedStatusIds = PrefsHelper
            .getStringSet(getActivity(), "last_ticket_status_as", null);
        List<String> savedStatusIdsN = new ArrayList<>();
        savedStatusIdsN.addAll(savedStatusIds);
        params.put("status", new Gson().toJson(savedStatusIdsN));
      }

      // Today as yyyy-MM-dd in the device's default time zone, compared as text with the date
      // stored after the last daily check.
      String todayDate =
          new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
      dailyCheckNeeded = false;
      if (!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "")
          .equals(todayDate)) {
        // One result per distinct ticketId among stored maintenance overviews, so two overviews of
        // one ticket and one of another give two entries in "deleted_tickets", each an object with
        // a single ticketId key.
        RealmResults<MaintenanceOverview> maintenanceOverviews =
            realmHelper.getRealm()
                .where(MaintenanceOverview.class)
                .distinct("ticketId")
                .findAll();
        if (maintenanceOverviews.size() > 0) {
          JSONArray jsonArray = new JSONArray();
          for (int i = 0; i < maintenanceOverviews.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
              jsonObject
                  .put("ticketId", maintenanceOverviews.get(i).getTicketId());
              jsonArray.put(jsonObject);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
          params.put("deleted_tickets", jsonArray.toString());
        }
        // Set only on this path, so the success handler reads "DT" only for a load that found the
        // stored date not today's.
        dailyCheckNeeded = true;
      }

      // The parameters and dailyCheckNeeded above are computed even when the request is skipped
      // here.
      if (loadBlocked) return;
      ApiClient.getRequest("get_resource_task_list.json", params,
          new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
              // The fragment may have been detached while the request ran; in that case nothing is
              // touched.
              if (!isAdded()) return;
              JSONObject resource =
                  ResponseParser.parseResponse(getContext(), new String(response));
              if (resource != null) {
                // Stop load refreshing if daily doesn't exist.
                boolean swipeRefreshState = true;
                // getJSONArray throws when "DT" is missing; then swipeRefreshState stays true and
                // the spinner is stopped below, otherwise deleteOfflineMaintenanceData stops it
                // later. The check date is stored either way, so the next check is due only once
                // the date changes.
                if (dailyCheckNeeded) {
                  try {
                    JSONObject result = resource.getJSONObject("result");
                    JSONArray dailyTickets = result.getJSONArray("DT");
                    if (dailyTickets != null) {
                      swipeRefreshState = false;
                      deleteOfflineMaintenanceData(dailyTickets);
                    }
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                  PrefsHelper.putString(getContext(),
                      "saved.last.maintenance.daily.check", todayDate);
                }
                // Tickets are handled before the summary; handleSummaryResponseObject also sets
                // loadBlocked.
                handleSummaryResponseObject(resource);
                parseSummary(resource);
                if (swipeRefresh != null && swipeRefreshState)
                  swipeRefresh.setRefreshing(false);
              } else {
                if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
              }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                                  Throwable e) {
              if (!isAdded()) return;
              // Stops the spinner before the base handler's own failure handling runs.
              swipeRefresh.setRefreshing(false);
              super.onFailure(statusCode, headers, errorResponse, e);
            }
          });
    } else {
      // handleSummaryResponseObject returns at once for null, so offline the list and loadBlocked
      // stay as they were.
      swipeRefresh.setRefreshing(false);
      handleSummaryResponseObject(null);
      Toast
          .makeText(getContext(),
              getResources().getString(StringResourceIds.plese_check_connection),
              Toast.LENGTH_SHORT)
          .show();
    }
  }

  public void refreshTickets() {
    // Clears loadBlocked first so the request is actually sent, then loads without a search term.
    setLoadBlocked(false);
    loadTickets(null);
  }

  public void exitSelectionMode(boolean refresh) {
    // requireActivity throws if the fragment is detached.
    Window window = requireActivity().getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
    if (appBar != null) {
      appBar.setBackgroundColor(getResources().getColor(ColorResources.colorPrimary));
    }
    // Clear old menu item.
    optionsMenu.clear();

    // Reinflating the base menu drops the selection-mode items; optionsMenu must already be set by
    // onCreateOptionsMenu.
    requireActivity().getMenuInflater()
        .inflate(AppLayoutResources.menu_resource_center_cm, optionsMenu);
    setTitleResource(StringResourceIds.title_activity_prepaid_voucher);
    // The adapter's selected count and selected tickets are both reset around turning
    // multiSelectMode off.
    if (ticketAdapter != null) ticketAdapter.setSelectedCount(0);
    multiSelectMode = false;
    if (ticketAdapter != null) ticketAdapter.clearSelection();
    if (refresh) {
      refreshTickets();
    }
  }

  /**
   * Search resource center list of tickets.
   *
   * @param query - The query parameter.
   */
  public void search(String query) {
    // Input such as "  ABC " is sent as "ABC"; an empty query is still non-null, so it goes as an
    // empty "search" and the saved filter is left out.
    setLoadBlocked(false);
    loadTickets(query.trim());
    UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
  }

  /**
   * Loop through tickets data and extract them to the TicketList.
   * After that pass it to the expandable view for displaying.
   *
   * @param array the ticket array
   */
  public void handleSummaryResponse(JSONArray array) {
    // Cleared first so a null or empty array leaves an empty list; this is the only place that
    // sets hasCategoryData false.
    tickets.clear();

    if (array == null || array.length() <= 0) {
      hasCategoryData = false;
      refreshList();
      return;
    }

    try {
      for (int i = 0; i < array.length(); i++) {
        JSONObject object = array.getJSONObject(i);
        // Every key read here is required: a missing key throws JSONException, which skips the
        // remaining entries and refreshList, leaving tickets with only the entries parsed so far.
        String id = object.getString("ticket_id");
        String number = object.getString("ticket_number");
        String type = object.getString("ticket_type");
        String typeName = object.getString("ticket_type_name");
        String subType = object.getString("ticket_subtype");
        String subTypeName = object.getString("ticket_subtype_name");
        String assignedGroup = object.getString("ticket_assigned_group");
        String assignee = object.getString("ticket_assignee");
        String urgency = object.getString("ticket_urgency");
        String summary = object.getString("ticket_summary");
        String created = object.getString("ticket_created");
        String status = object.getString("ticket_ticketstatus");
        String siteOperator = object.getString("ticket_siteoperator");
        String sitePriority = object.getString("ticket_sitepriority");
        String siteOwner = object.getString("ticket_siteowner");
        boolean assigned = object.getBoolean("ticket_assigned");
        boolean assignedToMe = object.getBoolean("ticket_assignedToMe");
        int ticketRole = object.getInt("ticket_role");
        // The whole entry is kept as text on the ticket.
        String jsonTicket = object.toString();

        Ticket ticket = new Ticket();
        ticket.setId(id);
        ticket.setNumber(number);
        ticket.setType(type);
        ticket.setTypeName(typeName);
        ticket.setSubType(subType);
        ticket.setSubTypeName(subTypeName);
        ticket.setAssignedGroup(assignedGroup);
        ticket.setAssignee(assignee);
        ticket.setUrgency(urgency);
        ticket.setSummary(summary);
        ticket.setCreated(created);
        ticket.setStatus(status);
        ticket.setSiteOperator(siteOperator);
        ticket.setSitePriority(sitePriority);
        ticket.setSiteOwner(siteOwner);
        ticket.setAssigned(assigned);
        ticket.setAssignedToMe(assignedToMe);
        ticket.setTicketRole(ticketRole);
        ticket.setJsonTicket(jsonTicket);
        // ticket_id must be numeric text, since it is parsed as an int to match
        // TicketOfflineData.ticketId; a stored row marks the ticket as having offline data.
        TicketOfflineData ticketOfflineData = realmHelper.getRealm()
            .where(TicketOfflineData.class)
            .equalTo("ticketId", Integer.parseInt(ticket.getId())).findFirst();
        ticket.setTicketOffline(ticketOfflineData != null);
        // Only subtype "9-SITEOPERATORPOWERTOKEN" is kept; other entries are parsed and looked up
        // but then dropped.
        if (ticket.getSubType() != null &&
            ticket.getSubType().equals("9-SITEOPERATORPOWERTOKEN")) {
          tickets.add(ticket);
        }
      }
      refreshList();

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Loop through categories data and extract them to the CategoryList.
   * After that pass it to the categories view for displaying.
   *
   * @param array the status summary array
   */
  private void parseCategories(JSONArray array) {
    // All five collections are rebuilt from scratch on each summary so their indexes stay aligned.
    categories.clear();
    statusPositions.clear();
    statusIds.clear();
    statusTotals.clear();
    statusNames.clear();
    if (array != null) {
      try {
        for (int i = 0; i < array.length(); i++) {
          JSONObject jsonObject = array.getJSONObject(i);
          // Checkboxes start unchecked; the filter restore called below checks the selected ones.
          categories.add(new CategoryWorkspaceModel(jsonObject.getString("value"),
              jsonObject.getString("id"), false));
          statusIds.add(jsonObject.getString("id"));
          statusPositions.add(String.valueOf(i));
          statusTotals.put(jsonObject.getString("id"), jsonObject.getString("total"));
          statusNames.put(jsonObject.getString("id"), jsonObject.getString("value"));
        }
        // Reached only after the whole array parsed; a JSONException part way leaves the lists
        // partly filled and the selection not restored.
        loadSavedFilters();
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Parses the status summary into the category filter list.
   * Only done when the network was available at the latest loadTickets call.
   *
   * @param resource the summary response.
   */
  public void parseSummary(JSONObject resource) {
    // When the network was unavailable at the latest load, the status filter is not built.
    if (!tabletMode) return;
    if (resource == null) return;
    if (resource.has("result")) {
      try {
        JSONObject objectMyTask = resource.getJSONObject("result");
        // A missing "summary" key throws and is caught; a value that is not an array is ignored.
        Object object = objectMyTask.get("summary");
        if (object instanceof JSONArray) {
          // Extract and Parse the category into the category list.
          parseCategories((JSONArray) object);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Restore the default settings of the filters menu,
   * used when no filter has been saved yet.
   */
  private void restoreDefaultFilters() {
    // Used when no status set was ever saved: every status in the summary is checked and selected.
    // For ids "3" and "7" this gives selectedStatusIds ["3","7"] and positions ["0","1"].
    filterModels.clear();
    selectedStatusIds.clear();
    selectedStatusPositions.clear();

    // The bound is statusIds.size(), and categories and statusIds are indexed with the same i.
    // Duplicate ids collapse into one key of the maps.
    for (int i = 0; i < statusIds.size(); i++) {
      categories.get(i).setCheckBoxState(true);
      filterModels.add(new TicketStatusFilterModel(statusIds.get(i),
          statusNames.get(statusIds.get(i)), statusTotals.get(statusIds.get(i))));
      selectedStatusIds.add(statusIds.get(i));
      selectedStatusPositions.add(String.valueOf(i));
    }
    // Pills are rebuilt from filterModels, one per selected status.
    showResultFilterPills();
  }

  /**
   * Marks the selected statuses as checked and builds the filter pills for them.
   */
  private void restoreSavedFilters() {
    // Appends to filterModels without clearing it, so the caller must clear it first; selectedIds
    // collects the kept ids separated by spaces.
    String selectedIds = "";
    // Each selected id is looked up in statusIds; ids missing from the current summary are
    // dropped, and selectedStatusPositions is rebuilt from the ids that remain.
    selectedStatusPositions.clear();
    for (int i = 0; i < selectedStatusIds.size();) {
      // Example: with statusIds ["3","7","9"] and saved ids "9" and "4", "9" is kept with position
      // 2 and "4" is removed, leaving positions ["2"].
      int position = statusIds.indexOf(selectedStatusIds.get(i));
      if (position < 0) {
        selectedStatusIds.remove(i);
        continue;
      }
      selectedStatusPositions.add(String.valueOf(position));
      selectedIds += selectedStatusIds.get(i) + " ";
      // The position comes from statusIds, which shares its indexes with categories.
      categories.get(position).setCheckBoxState(true);
      filterModels.add(new TicketStatusFilterModel(selectedStatusIds.get(i),
          statusNames.get(selectedStatusIds.get(i)), statusTotals.get(selectedStatusIds.get(i))));
      i++;
    }
    // Rebinds the checkboxes after their states changed.
    categoryAdapter.notifyDataSetChanged();
    showResultFilterPills();
  }

  /**
   * Restore the last saved filters settings and
   * map the saved json to the filter UI elements.
   */
  private void loadSavedFilters() {
    // A saved set, even an empty one, takes priority over the all-selected default.
    if (PrefsHelper
        .getStringSet(getActivity(), "last_ticket_status_as", null) != null) {
      selectedStatusIds.clear();
      selectedStatusPositions.clear();
      filterModels.clear();
      savedStatusIds = PrefsHelper
          .getStringSet(getActivity(), "last_ticket_status_as", null);
      savedStatusPositions = PrefsHelper
          .getStringSet(getActivity(), "last_ticket_status_position_as", null);
      // Saved positions are copied in, but restoreSavedFilters rebuilds positions from the ids
      // against the current summary.
      selectedStatusIds.addAll(savedStatusIds);
      selectedStatusPositions.addAll(savedStatusPositions);
      restoreSavedFilters();
    } else {
      restoreDefaultFilters();
    }
    // Attached after the checkbox states are set, on every summary that parses fully.
    summaryRecycler.setAdapter(categoryAdapter);
  }

  /**
   * Save the state of all filters that user want to be filtered by,
   * then refresh to apply them.
   */
  public void saveFilterState() {
    // Copied into sets so duplicate toggles collapse; the working lists are then cleared because
    // the reload rebuilds them from these saved sets. An empty selection saves an empty set, which
    // later restores with nothing checked and sends "status" as [].
    Set<String> statusIds = new HashSet<>();
    statusIds.addAll(selectedStatusIds);
    Set<String> statusIdsPosition = new HashSet<>();
    statusIdsPosition.addAll(selectedStatusPositions);
    selectedStatusIds.clear();
    selectedStatusPositions.clear();
    PrefsHelper.putStringSet(getActivity(), "last_ticket_status_as", statusIds);
    PrefsHelper.putStringSet(getActivity(), "last_ticket_status_position_as",
        statusIdsPosition);
    // The reload sends the new statuses and, through parseSummary, restores the checkboxes from
    // them.
    refreshTickets();
  }

  /**
   * Refresh and clear the UI from filter PILLS.
   * then add the selected filter pills of selected categories.
   */
  public void showResultFilterPills() {
    // A new horizontal layout manager and adapter are built on each call, both bound to the shared
    // filterModels list.
    resultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
        false);
    resultRecycler.setLayoutManager(resultLayoutManager);
    resultAdapter = new FilterChipAdapter(filterModels, getActivity());
    resultRecycler.setAdapter(resultAdapter);
    cardPills.setVisibility(View.VISIBLE);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();

    // Follow-up and cancel follow-up act on the adapter's selected tickets only after the user
    // confirms; every item still goes to super.
    if (id == ViewIds.action_search) {
      showSearchBar();
    } else if (id == ViewIds.action_refresh) {

      refreshTickets();
    } else if (id == ViewIds.action_follow_up) {
      UiUtils.showResourceDialog(context,
          StringResourceIds.title_follow_up_confirmation_dialog, StringResourceIds.message_tickets_follow_up_confirmation_dialog,
          StringResourceIds.alert_button_yes, StringResourceIds.alert_button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              takeOverTickets();
            }
          }, null, null);
    } else if (id == ViewIds.action_cancel_follow_up) {
      UiUtils.showResourceDialog(context,
          StringResourceIds.title_cancel_follow_up_confirmation_dialog, StringResourceIds.message_tickets_cancel_follow_up_confirmation_dialog,
          StringResourceIds.alert_button_yes, StringResourceIds.alert_button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              cancelFollowUpTickets();
            }
          }, null, null);
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Extracts the "RM" ticket array from the response and shows it.
   *
   * @param resource the task list response
   */
  public void handleSummaryResponseObject(JSONObject resource) {
    // A null resource returns before loadBlocked is set, so an offline call leaves later loads
    // unblocked.
    if (resource == null) return;
    if (resource.has("result")) {
      try {
        JSONObject objectMyTask = resource.getJSONObject("result");
        // Tickets are read from result.RM; a missing key throws and is caught, a non-array value
        // is skipped, and in both cases loadBlocked is still set below.
        Object object = objectMyTask.get("RM");
        if (object instanceof JSONArray) {
          handleSummaryResponse((JSONArray) object);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // Blocks further loadTickets calls until something calls setLoadBlocked(false).
    setLoadBlocked(true);
    swipeRefresh.setRefreshing(false);
  }

  /**
   * Checks whether every ticket is assigned to the current user.
   *
   * @param tickets tickets.
   */
  private boolean allTicketsAssignedToMe(ArrayList<Ticket> tickets) {
    // Null or empty gives false, so an empty selection starts nothing; otherwise a single ticket
    // not assigned to the user makes the result false.
    if (tickets == null || tickets.isEmpty()) return false;
    boolean assignedToMe = true;
    for (Ticket ticket : tickets) {
      if (!ticket.isAssignedToMe()) assignedToMe = false;
    }
    return assignedToMe;
  }

  /**
   * Cancels the follow-up of the selected tickets.
   */
  private void cancelFollowUpTickets() {
    // The adapter exists only after the first refreshList, so before that there is no selection to
    // act on.
    if (ticketAdapter == null) return;
    ArrayList<Ticket> processTickets = ticketAdapter.getSelectedTickets();

    if (processTickets.size() > 0) {
      // A new ticket typed "RM" gives TicketActionMenu the list type; the selected tickets are
      // passed to the action call itself.
      Ticket wipTicket = new Ticket();
      wipTicket.setType("RM");
      TicketActionMenu actionMenu =
          new TicketActionMenu((ResourceCenter) getActivity(), wipTicket, realmHelper);
      // onActionDone leaves selection mode, reloading if asked; onReloadRequested clears
      // loadBlocked and reloads without a search term.
      actionMenu.setCallback(new TicketListAdapter.ActionCallback() {
        @Override
        public void onActionDone(boolean refresh) {
          exitSelectionMode(refresh);
        }

        @Override
        public void onReloadRequested() {
          setLoadBlocked(false);
          loadTickets(null);
        }
      });
      actionMenu.setWorkScope("SITEOPERATORPOWERTOKEN");
      actionMenu.cancelFollowUp(processTickets);
    }
  }

  /**
   * Starts the follow-up of the selected tickets when all are assigned to the current user.
   */
  private void takeOverTickets() {
    if (ticketAdapter == null) return;
    ArrayList<Ticket> processTickets = ticketAdapter.getSelectedTickets();

    if (processTickets.size() > 0) {
      // All selected tickets must be assigned to the current user before the follow-up starts;
      // otherwise only a message is shown.
      if (allTicketsAssignedToMe(processTickets)) {
        Ticket wipTicket = new Ticket();
        wipTicket.setType("RM");
        TicketActionMenu actionMenu =
            new TicketActionMenu((ResourceCenter) getActivity(), wipTicket, realmHelper);
        actionMenu.setCallback(new TicketListAdapter.ActionCallback() {
          @Override
          public void onActionDone(boolean refresh) {
            exitSelectionMode(refresh);
          }

          @Override
          public void onReloadRequested() {
            setLoadBlocked(false);
            loadTickets(null);
          }
        });
        actionMenu.setWorkScope("SITEOPERATORPOWERTOKEN");
        actionMenu.startFollowUp(processTickets);
      } else {
        UiUtils.showInfoMessage(context, "There is a ticket that has not been taken over");
      }
    }
  }

  /**
   * Asks whether to cancel the multiple selection of tickets.
   */
  private void showCancelSelectionDialog() {
    // Back does not dismiss it; OK leaves selection mode without a reload, and Cancel only closes
    // the dialog.
    new AlertDialog.Builder(context).setCancelable(false)
        .setTitle(StringResourceIds.alert_title_warning).setMessage(StringResourceIds.message_cancel_multiple_selection)
        .setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            exitSelectionMode(false);
          }
        }).setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).show();
  }

  /**
   * Shows the search bar with an animation.
   */
  private void showSearchBar() {
    // The app bar slides up by its own height in 200 ms while the search card slides in; the
    // listener on the app bar animation lets onAnimationEnd turn the end positions into real
    // translations. With 56dp at 147px, a later show moves the card from -147 to 147px.
    if (appBar != null) {
      Log.d(TAG, "mAppBar not null");
      searchLayout.setVisibility(View.VISIBLE);
      Animation slideUpAnimation =
          new TranslateAnimation(0, 0, 0, -appBar.getHeight());
      slideUpAnimation.setFillAfter(true);
      slideUpAnimation.setDuration(200);
      slideUpAnimation.setInterpolator(getContext(),
          AnimationResources.accelerate_interpolator);
      slideUpAnimation.setAnimationListener(this);
      appBar.startAnimation(slideUpAnimation);
      // The first show in this view slides the card from -36dp to 0 and sets pillsExpanded; later
      // shows use the -56dp to 56dp slide.
      if (pillsExpanded) {

        Animation slideUp = new TranslateAnimation(0, 0,
            -DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
        slideUp.setFillAfter(true);
        slideUp.setDuration(200);
        slideUp.setInterpolator(getContext(),
            AnimationResources.accelerate_interpolator);
        searchLayout.startAnimation(slideUp);
      } else {
        Animation slideUp = new TranslateAnimation(0, 0,
            -DeviceUtils.dpToPx(getContext(), 36), 0);
        slideUp.setFillAfter(true);
        slideUp.setDuration(200);
        slideUp.setInterpolator(getContext(),
            AnimationResources.accelerate_interpolator);
        searchLayout.startAnimation(slideUp);
        pillsExpanded = true;
      }
      // The status bar turns grey while searching; hideSearchBar restores colorPrimary.
      Window window = getActivity().getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));
    }
  }

  private void hideSearchBar() {
    if (appBar != null) {
      Log.d(TAG, "mAppBar not null");
      // The keyboard is hidden using the search field's window token before the card goes GONE.
      UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
      searchLayout.setVisibility(View.GONE);
      // Reverses the show: the app bar slides down by its height, and onAnimationEnd settles the
      // final positions.
      Animation slideDownAnimation =
          new TranslateAnimation(0, 0, 0, appBar.getHeight());
      slideDownAnimation.setFillAfter(true);
      slideDownAnimation.setDuration(200);
      slideDownAnimation.setInterpolator(getContext(),
          AnimationResources.accelerate_interpolator);
      slideDownAnimation.setAnimationListener(this);
      appBar.startAnimation(slideDownAnimation);

      Animation slideDown = new TranslateAnimation(0, 0, 0,
          -DeviceUtils.dpToPx(getContext(), 56));
      slideDown.setFillAfter(true);
      slideDown.setDuration(200);
      slideDown.setInterpolator(getContext(),
          AnimationResources.accelerate_interpolator);
      searchLayout.startAnimation(slideDown);
      Window window = getActivity().getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
    }
  }

  /**
   * Refresh the tickets list and populate it.
   */
  public void refreshList() {
    if (ticketListView == null) return;
    // The adapter is created once and reused; later calls only hand it the current tickets.
    if (ticketAdapter == null) {
      ticketAdapter = new TicketListAdapter(callback, "RM");
      ticketAdapter.setTicketType("SITEOPERATORPOWERTOKEN");
      ticketAdapter.setFragment(this);
    }
    if (ticketListView != null && ticketListView.getAdapter() == null) {
      ticketListView.setAdapter(ticketAdapter);
    }
    // Left -100 and right 0 place the group indicator outside the list's left edge.
    ticketListView.setIndicatorBounds(-100, 0);
    ticketListView
        .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
          @Override
          public boolean onGroupClick(ExpandableListView parent, View v,
                                      int groupPosition, long id) {
            if (ticketListView.isGroupExpanded(groupPosition)) {
              ticketListView.collapseGroup(groupPosition);
            } else {
              ticketListView.expandGroup(groupPosition);
            }
            return true;
          }
        });
    ticketAdapter.setEndOfList(true);
    ticketAdapter.setData(tickets, ticketListView);
    if (emptyLayout11 != null) {
      // The list is shown only when the adapter reports two or more groups; with one group or
      // none, the empty layout is shown instead.
      if ((ticketAdapter.getGroupCount() - 1) > 0) {
        emptyLayout11.setVisibility(View.GONE);
        ticketListView.setVisibility(View.VISIBLE);
      } else {
        emptyLayout11.setVisibility(View.VISIBLE);
        ticketListView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Fires for app bar animations only. After a show the app bar is left translated up by its
    // height and the card at 0; after a hide both reset and the card is parked at -56dp and GONE.
    // Clearing the fill-after animations then leaves these translations in place.
    if (appBar != null) {
      if (animatingOut) {
        appBar.setTranslationY(0);
        searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
        searchLayout.setVisibility(View.GONE);
        animatingOut = false;
      } else {
        appBar.setTranslationY(-appBar.getHeight());
        searchLayout.setTranslationY(0);
        animatingOut = true;
      }
      appBar.clearAnimation();
      searchLayout.clearAnimation();
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  /**
   * Cleared before user-started loads and action reloads, set after each handled response.
   */
  public void setLoadBlocked(boolean loadBlocked) {
    this.loadBlocked = loadBlocked;
  }

  /**
   * Runs 100 ms later on the calling thread's looper. Each entry's ticket_id selects its
   * MaintenanceFormField, MaintenanceFormValue and MaintenanceOverview rows, which are deleted in
   * one transaction per ticket with a helper opened and closed per entry. It stops the spinner the
   * success handler left running.
   */
  private void deleteOfflineMaintenanceData(final JSONArray dailyTickets) {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          for (int i = 0; i < dailyTickets.length(); i++) {
            JSONObject jsonObject = dailyTickets.getJSONObject(i);
            // A missing or non-integer ticket_id ends the loop; tickets handled before it stay
            // deleted and later ones are kept.
            int ticketId = jsonObject.getInt("ticket_id");
            RealmHelper realmHelper = new RealmHelper(getContext());
            RealmResults<MaintenanceFormField> maintenanceFormFields =
                realmHelper.getRealm().where(MaintenanceFormField.class)
                    .equalTo("ticketId",
                        ticketId).findAll();
            RealmResults<MaintenanceFormValue> maintenanceFormValues =
                realmHelper.getRealm().where(MaintenanceFormValue.class)
                    .equalTo("ticketId",
                        ticketId).findAll();
            RealmResults<MaintenanceOverview> maintenanceOverviews =
                realmHelper.getRealm().where(MaintenanceOverview.class)
                    .equalTo("ticketId",
                        ticketId).findAll();
            // Results are queried before the transaction and deleted inside it, so a ticket's
            // three tables are cleared together.
            realmHelper.getRealm().beginTransaction();
            maintenanceFormFields.deleteAllFromRealm();
            maintenanceFormValues.deleteAllFromRealm();
            maintenanceOverviews.deleteAllFromRealm();
            realmHelper.getRealm().commitTransaction();
            realmHelper.close();
          }
        } catch (JSONException e) {
          e.printStackTrace();
          if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        }
        // Stops the spinner once all entries are processed, also after the catch above.
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
      }
    }, 100);
  }
}
