/*
 * Shows the corrective maintenance tickets of a resource center as an expandable list, with a
 * slide-in search bar, a status filter panel and a button that opens a new corrective form. Each
 * resume and each filter save calls refreshList, which goes through fetchTickets to the task-list
 * endpoint when online. The response flows into loadTicketList and populateTickets for the rows,
 * and into parseSummary and populateStatusFilters for the status checkboxes and pills. Offline,
 * rows are rebuilt from ticket JSON stored in Realm. Chosen statuses persist in preferences as
 * sets and are sent with the next fetch; fetchSuppressed must be cleared before each fetch because
 * every list load sets it again.
 */
package resourcecenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.EditText;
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
import colors.ColorRes;
import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;
import app.callbacks3.MenuHostCallbacks;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.UserProfile2;

import id.mit.ineom.m.android.ResCentAddCM;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.db.CorrectiveItem;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.RMTicketFormData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import id.mit.ineom.mobile.android.util.AssetCheckInHelper;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Resource center list of corrective maintenance tickets with search and status filters.
 */
public class CorrectiveMaintenanceFragment extends EmptyListFragment implements
        Animation.AnimationListener, ResourceCenter.BackPressHandler {
    private static final String TAG = "n";
    private AppBarLayout appBar;
    private LinearLayout emptyLayout13;
    private LinearLayout ticketStatusContainer;
    private LinearLayout ticketStatusFilter;
    private LinearLayout filterAction;
    private LinearLayout filterCancel;
    private LinearLayout noFilterLayout;
    private AnimatedExpandableListView ticketList;
    private SwipeRefreshLayout swipeRefresh;
    private CardView searchLayout;
    private CardView statusFilterAction;
    private CardView pillsCard;
    private ImageView backButton;
    private ImageView searchButton;
    private EditText searchEditText;
    private ImageView chevronIcon;
    private TicketListAdapter ticketAdapter;
    /**
     * Rows handed to the adapter; populateTickets clears and refills it on every load, keeping
     * only subtype 1-CORRECTIVE.
     */
    private ArrayList<Ticket> tickets;
    /**
     * Built in onCreateView and passed to TicketListAdapter; it exposes the activity and the
     * shared RealmHelper, while its menu callbacks do nothing.
     */
    private MenuHostCallbacks host;
    /**
     * True while the search bar covers the app bar; it is flipped only in onAnimationEnd, so it
     * changes after a slide animation has finished, not when one starts.
     */
    private boolean appBarHidden;
    /**
     * Set by the first showSearchBar; from then on the search bar slides in from -56dp instead of
     * -36dp.
     */
    private boolean filterExpanded;
    /**
     * True when the current fetch carried the once-a-day deleted_tickets list, so its response
     * must process the DT array and store today's date.
     */
    private boolean maintenanceSyncPending;
    /**
     * Connectivity sampled at the start of fetchTickets; loadTicketList and parseSummary branch on
     * it.
     */
    private boolean online;
    /**
     * When true, fetchTickets skips the network request; loadTicketList sets it, and refreshList
     * or search clear it.
     */
    private boolean fetchSuppressed;
    private boolean initialized = false;
    /**
     * Cluster and period read from preferences when the view is created and sent with every fetch;
     * both are null if never saved.
     */
    private String clusterFilter;
    private String periodFilter;
    private View rootView;
    private RecyclerView categoryList;
    private RecyclerView resultList;
    private CategoryFilterAdapter categoryAdapter;
    private FilterChipAdapter resultAdapter;
    private RecyclerView.LayoutManager categoryLayoutManager;
    private RecyclerView.LayoutManager resultLayoutManager;
    private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<>();
    private ArrayList<TicketStatusFilterModel> statusFilters = new ArrayList<>();
    /**
     * Parallel lists of chosen status ids and their checkbox positions, edited by category toggles
     * and rebuilt from preferences by restoreStatusFilters.
     */
    private ArrayList<String> selectedStatuses = new ArrayList<>();
    private ArrayList<String> selectedPositions = new ArrayList<>();
    /**
     * statusIds and categoryPositions follow the order of accepted summary entries; statusTotals
     * and statusLabels map a status id to its count and display text.
     */
    private ArrayList<String> statusIds = new ArrayList<>();
    private ArrayList<String> categoryPositions = new ArrayList<>();
    private HashMap<String, String> statusTotals = new HashMap<>();
    private HashMap<String, String> statusLabels = new HashMap<>();
    /**
     * Last sets read from preferences for the saved status ids and positions.
     */
    private Set<String> savedStatuses;
    private Set<String> savedStatusPositions;
    private RealmHelper realmHelper;
    private FloatingActionButton fab;
    private boolean hasTickets = false;
    /**
     * First visible list row seen at the previous scroll event, used to tell scroll direction for
     * the fab.
     */
    private int scrollPosition = 0;

    /**
     * Loads the corrective picklist and the SITECORRECTIVE asset activity picklist in parallel
     * behind a progress dialog. Tasks.whenAll completes once both finish and fails if either
     * fails, so the form opens only when both loads succeeded.
     */
    private void openCreateForm() { // fab create corrective
        final ProgressDialog progressDialog =
                UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);

        Tasks.whenAll(fetchPicklist(),
                AssetCheckInHelper.fetchAssetActivityPicklist(context, "SITECORRECTIVE"))
                .addOnCompleteListener(task -> onPicklistLoaded(progressDialog, task));
    }

    private void onPicklistLoaded(ProgressDialog progressDialog, Task task) {
        // Dismissed first so the dialog closes whether the loads succeeded or failed.
        progressDialog.dismiss();

        if (task.isSuccessful()) {
            openAddForm();
        } else {
            // A failed task with no exception is dropped without any message.
            if (task.getException() != null) {
                UiUtils.showInfoMessage(context, task.getException().getMessage());
            }
        }
    }

    /**
     * Passes the draft form id and every field value already stored for it to ResCentAddCM,
     * flagged as a variable-cost corrective form. When no user is logged in, the id is null and is
     * passed on as null.
     */
    private void openAddForm() {
        Intent intent = new Intent(getContext(), ResCentAddCM.class);

        String formId = getOrCreateFormId();
        HashMap<String, String> formValues = buildFormValues(formId);

        Bundle bundle = new Bundle();
        bundle.putString("formId", formId);
        bundle.putSerializable("form_value", formValues);
        bundle.putBoolean("isCorrectiveVarcost", true);
        intent.putExtras(bundle);

        startActivity(intent, bundle);
    }

    /**
     * Wraps the callback-style request in a Task so openCreateForm can join it with the other
     * picklist load. On success each key of the result object is copied into preferences as a
     * string; for example, a result with keys a and b writes two entries, and then the task
     * completes.
     */
    private Task<Void> fetchPicklist() {
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        ApiClient.getRequest("get_correctivemaintenance_picklist.json", ApiClient.buildCommonParams(getContext()), new LoadingResponseHandler(null) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only the error message is kept; the status code and body are not carried into
                // the task.
                taskCompletionSource.setException(new Exception(error.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject jsonResponse = ResponseParser.parseResponse(getContext(), new String(response));
                if(jsonResponse != null) {
                    try {
                        JSONObject jResults = jsonResponse.getJSONObject("result");
                        Iterator<String> keys = jResults.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // getString returns any JSON value as text, so nested objects or
                            // numbers are stored in their string form.
                            PrefsHelper.putString2(context, key, jResults.getString(key));
                        }
                        taskCompletionSource.setResult(null);
                    } catch (JSONException e) {
                        taskCompletionSource.setException(e);
                    }
                } else {
                    // ResponseParser returned null, so the task fails with the localized
                    // empty-result text, which onPicklistLoaded shows.
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });

        return taskCompletionSource.getTask();
    }

    /**
     * Reuses the current user's open draft, matched on roleId, userId and the flags not closed,
     * not uploaded and variable-cost; when there is none, it creates one. Returns null when no
     * user is logged in.
     */
    private String getOrCreateFormId() {
        String formId = null;
        UserProfile2 loggedUser = SessionHolder.getCurrentUser();

        if (loggedUser != null) {
            CorrectiveItem correctiveItem = realmHelper.getRealm().h1(CorrectiveItem.class)
                    .w("roleId", loggedUser.roleId)
                    .y("userId", loggedUser.userId)
                    .u("isClosed", false)
                    .u("isUploaded", false)
                    .u("isCorrectiveVarcost", true)
                    .D();

            if (correctiveItem == null) {
                Realm realm = realmHelper.getRealm();
                // Opened before the id is read, so reading the current id and creating the record
                // happen in the same transaction.
                realm.beginTransaction();
                Number maxFormId = realm.h1(CorrectiveItem.class).Y("id");
                // nextId is one above the number read for the id field, or 1 when that number is
                // null; for example, 7 yields 8 and formId CR.8.
                int nextId = (maxFormId == null ? 0 : maxFormId.intValue()) + 1;
                formId = "CR." + nextId;
                correctiveItem = realm.i0(CorrectiveItem.class, nextId);
                // The new draft starts open, not uploaded, not a finding and flagged as variable
                // cost, which are the values the lookup above matches on the next call.
                correctiveItem.setRoleId(loggedUser.roleId);
                correctiveItem.setUserId(loggedUser.userId);
                correctiveItem.setFormId(formId);
                correctiveItem.setClosed(false);
                correctiveItem.setUploaded(false);
                correctiveItem.setCorrectiveFinding(false);
                correctiveItem.setCorrectiveVarcost(true);
                realm.l();
            } else {
                formId = correctiveItem.getFormId();
            }
        }

        return formId;
    }

    /**
     * Collects field name to value pairs from the RMTicketFormData rows with this formId. An empty
     * result gives an empty map, and a repeated field name keeps the value of the later row.
     */
    private HashMap<String, String> buildFormValues(String formId) {
        HashMap<String, String> values = new HashMap<>();
        RealmResults<RMTicketFormData> result = realmHelper.getRealm().h1(RMTicketFormData.class)
                .y("formId", formId).B();

        if (result != null && result.size() > 0) {
            for (RMTicketFormData ticketFormData : result) {
                values.put(ticketFormData.getFieldName(), ticketFormData.getFieldValue());
            }
        }

        return values;
    }

    /**
     * show search bar
     */
    private void showSearchBar() {
        // Does nothing until onCreateView has found the app bar.
        if (appBar != null) {
            Log.d(TAG,"mAppBar not null");

            searchLayout.setVisibility(View.VISIBLE);
            // animate appbar hide, search bar show
            Animation appbarAnimation = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            appbarAnimation.setFillAfter(true);
            appbarAnimation.setDuration(200);
            appbarAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            appbarAnimation.setAnimationListener(this);
            appBar.startAnimation(appbarAnimation);

            // The first opening slides the bar from -36dp to its place and sets filterExpanded.
            // Later openings run from -56dp to +56dp, because onAnimationEnd leaves the bar
            // translated by -56dp after a hide.
            if (filterExpanded) {
                Animation searchBarAnimation = new TranslateAnimation(0, 0,
                        -DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                searchBarAnimation.setFillAfter(true);
                searchBarAnimation.setDuration(200);
                searchBarAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(searchBarAnimation);
            } else {
                Animation searchBarAnimation = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);
                searchBarAnimation.setFillAfter(true);
                searchBarAnimation.setDuration(200);
                searchBarAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(searchBarAnimation);
                filterExpanded = true;
            }

            // set status bar color to grey
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources()
                    .getColor(ColorRes.grey_600));
        }
    }

    /**
     * hide search bar
     */
    private void hideSearchBar() {
        if (appBar != null) {
            Log.d(TAG,"mAppBar not null");
            // hide the keyboard
            UiUtils.hideKeyboardFromToken(getContext(), searchEditText.getWindowToken());
            // Hidden at once; the slide-up below still runs, and onAnimationEnd sets GONE again
            // when it ends.
            searchLayout.setVisibility(View.GONE);
            // animate appbar show, search bar hide
            Animation appbarAnimation = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            appbarAnimation.setFillAfter(true);
            appbarAnimation.setDuration(200);
            appbarAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            appbarAnimation.setAnimationListener(this);
            appBar.startAnimation(appbarAnimation);

            Animation searchBarAnimation = new TranslateAnimation(0, 0, 0,
                    -DeviceUtils.dpToPx(getContext(), 56));
            searchBarAnimation.setFillAfter(true);
            searchBarAnimation.setDuration(200);
            searchBarAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchLayout.startAnimation(searchBarAnimation);

            // set status bar color to primary
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    @Override
    public boolean handleBackPress() {
        // Back is consumed only to close an open search bar and bring the fab back; otherwise
        // false lets the activity handle it.
        if (appBarHidden) {
            hideSearchBar();
            if (!fab.isShown()) {
                fab.show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(AppLayoutResources.menu_resource_center_cm, menu);
        // The add action stays hidden because the fab opens the form; onOptionsItemSelected still
        // handles the id.
        menu.findItem(ViewIds.action_add).setVisible(false);
        menu.findItem(ViewIds.action_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(ViewIds.action_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.text_resourcecenter_correctivemaintenance);

        rootView = inflater.inflate(LayoutIds.fragment_resource_center_cm_list, container, false);

        ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
        ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);
        appBar = rootView.findViewById(ViewIds.appbar);
        emptyLayout13 = rootView.findViewById(ViewIds.empty_layout);
        ticketList = rootView.findViewById(ViewIds.lv_list);
        searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
        backButton = rootView.findViewById(ViewIds.iv_action_back);
        searchButton = rootView.findViewById(ViewIds.iv_action_search);
        searchEditText = rootView.findViewById(ViewIds.tv_search_txt);
        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);
        statusFilterAction = rootView.findViewById(ViewIds.ticket_status_filter_action);
        categoryList = rootView.findViewById(ViewIds.ticket_summary_filter_category);
        filterAction = rootView.findViewById(ViewIds.filter_action);
        filterCancel = rootView.findViewById(ViewIds.filter_cancel);
        pillsCard = rootView.findViewById(ViewIds.card_pills);
        resultList = rootView.findViewById(ViewIds.result_filter_recycler);
        chevronIcon = rootView.findViewById(ViewIds.chevron_show);
        noFilterLayout = rootView.findViewById(ViewIds.no_filter_layout);
        fab = rootView.findViewById(ViewIds.fab_new);

        // Raised so the expanded filter panel draws over the list.
        ticketStatusContainer.bringToFront();
        fab.setVisibility(View.VISIBLE);

        // Pull-to-refresh is off; the widget only shows the spinner that fetchTickets and its
        // callbacks set and clear.
        swipeRefresh.setEnabled(false);

        clusterFilter = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        periodFilter = PrefsHelper.getString(getActivity(), "last_period_cluster", null);

        tickets = new ArrayList<>();

        // Minimal host for TicketListAdapter: its menu methods are empty or report no menu, and it
        // returns the activity for getToolbarState and getContext.
        host = new MenuHostCallbacks() {

            @Override
            public boolean isMenuVisible() {
                return false;
            }

            @Override
            public void setMenuVisible(boolean menuVisible) {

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
            public void onMenuAction(String action) {

            }

            @Override
            public RealmHelper getRealmHelper() {
                // Every call shares the fragment's RealmHelper, which is closed in onDestroy.
                return realmHelper;
            }
        };

        // The back arrow in the search bar closes it and restores the fab, the same way
        // handleBackPress does.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchBar();
                if (!fab.isShown()) {
                    fab.show();
                }
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchEditText.getText().toString());
            }
        });

        // Only the keyboard's search action runs a query; other editor actions return false and
        // pass through.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Focusing the field hides the fab; it comes back when the search bar is closed.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && fab.isShown()) {
                    fab.hide();
                }
            }
        });

        // Initial state: search closed, first search slide not yet done, daily sync assumed
        // pending and fetching allowed. fetchTickets recomputes the sync flag anyway.
        appBarHidden = false;
        filterExpanded = false;
        maintenanceSyncPending = true;
        fetchSuppressed = false;
        online = DeviceUtils.isOnline(getContext());

        // Assigned after host is built; host reads the field each time it is called, so it sees
        // this instance.
        realmHelper = new RealmHelper(getContext());

        AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
        Animation slide_down = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);
        chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));

        // Toggles the status panel. Opening it hides the pills and the fab. Closing it through
        // this header saves the selection and refetches, the same as the apply button.
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketStatusContainer.getVisibility() == View.GONE) {
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(slide_down);
                    statusFilterAction.setVisibility(View.VISIBLE);
                    pillsCard.setVisibility(View.GONE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
                    if (fab.isShown()) {
                        fab.hide();
                    }
                } else {
                    ticketStatusContainer.setVisibility(View.GONE);
                    statusFilterAction.setVisibility(View.GONE);
                    pillsCard.setVisibility(View.VISIBLE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                    saveFilters();
                    if (!fab.isShown()) {
                        fab.show();
                    }
                }
            }
        });

        filterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                statusFilterAction.setVisibility(View.GONE);
                pillsCard.setVisibility(View.VISIBLE);
                chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                saveFilters();
                if (!fab.isShown()) {
                    fab.show();
                }
            }
        });

        // Cancel closes the panel without saving, so preferences and the next fetch stay
        // unchanged. Toggled edits remain in selectedStatuses until restoreStatusFilters reloads
        // them.
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                statusFilterAction.setVisibility(View.GONE);
                pillsCard.setVisibility(View.VISIBLE);
                chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                if (!fab.isShown()) {
                    fab.show();
                }
            }
        });

        categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryList.setLayoutManager(categoryLayoutManager);

        categoryAdapter = new CategoryFilterAdapter(categories, getActivity());
        // ADD appends the id and position; any other action removes the first match of each. A
        // name not in the list gives indexOf -1, so remove throws IndexOutOfBoundsException, which
        // is caught and logged.
        categoryAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(String name, int simplePosition, String action) {
                if (action.equals("ADD")) {
                    selectedStatuses.add(name);
                    selectedPositions.add(String.valueOf(simplePosition));
                } else {
                    try {
                        selectedStatuses.remove(selectedStatuses.indexOf(name));
                        selectedPositions.remove(selectedPositions.indexOf(String.valueOf(simplePosition)));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        fab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                openCreateForm();
            }
        });

        ticketList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Hides the fab when the first visible row index grows and shows it when the index
                // shrinks; for example, going from row 3 to 5 hides it and from 5 to 2 shows it.
                // An equal index leaves it as it is.
                if (firstVisibleItem > scrollPosition && fab.isShown()) {
                    fab.hide();
                } else if (firstVisibleItem < scrollPosition && !fab.isShown()) {
                    fab.show();
                }

                scrollPosition = firstVisibleItem;
            }
        });

        // Registers for back presses only inside ResourceCenter; in other activities this class
        // does not wire handleBackPress.
        if (getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) getActivity()).setBackPressListener(this);
        }

        return rootView;
    }




    /**
     * Clears the suppression flag first, because the previous loadTicketList left it set and
     * fetchTickets would otherwise send nothing. A null search makes the request use the saved
     * task filter instead.
     */
    public void refreshList() {
        setSkipFetch(false);
        fetchTickets(null);
    }

    /**
     * Trims the query, so " pump " is sent as "pump". An all-blank query is sent as an empty
     * search and does not fall back to the saved filter.
     */
    public void search(String query) {
        setSkipFetch(false);
        fetchTickets(query.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchEditText.getApplicationWindowToken());
    }

    public void setSkipFetch(boolean value) {
        fetchSuppressed = value;
    }

    /**
     * Calls the task-list endpoint when online; when offline, it loads stored tickets and shows a
     * connection toast. Search and the saved filter are exclusive: a search string replaces the
     * filter parameter.
     */
    public void fetchTickets(String search) {
        online = DeviceUtils.isOnline(getContext());
        if (online) {
            swipeRefresh.setRefreshing(true);

            RequestParams params = ApiClient.buildCommonParams(getContext());
            // Every request carries the common parameters, workscope SITECORRECTIVE, and the
            // period and cluster read at view creation, which may be null.
            params.put("workscope_code", "SITECORRECTIVE");

            if (search != null) {
                params.put("search", search);
            } else {
                params.put("filter", PrefsHelper.getString(context,
                        "saved.json.filter.my.task", ""));
            }

            params.put("period", periodFilter);
            params.put("cluster", clusterFilter);

            // Saved status ids are sent as one JSON array string; for example, a set of A and B
            // becomes ["A","B"] in set iteration order. With no saved set, the status parameter is
            // left out.
            if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_cm", null) != null) {
                savedStatuses = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_cm", null);
                List<String> statusList = new ArrayList<>();
                statusList.addAll(savedStatuses);
                Gson gson = new Gson();
                gson.toJson(statusList);
                params.put("status", gson.toJson(statusList.toArray()));
            }

            // Today's date in yyyy-MM-dd is compared with the date stored by the last handled
            // daily check. The deleted_tickets list is therefore sent on each fetch of a day until
            // one response to it is processed.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
            final String currentDate = dateFormatter.format(new Date());
            maintenanceSyncPending = false;

            if (!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "").equals(currentDate)) {
                // The ticketIds from these MaintenanceOverview results go out as deleted_tickets,
                // for example [{"ticketId":12}]. The DT array of the reply names the local records
                // to remove.
                RealmResults<MaintenanceOverview> maintenanceOverviews
                        = host.getRealmHelper().getRealm().h1(MaintenanceOverview.class).o("ticketId").B();

                if (maintenanceOverviews.size() > 0) {
                    JSONArray jArray = new JSONArray();

                    for (int i = 0; i < maintenanceOverviews.size(); i++) {
                        JSONObject jObject = new JSONObject();
                        try {
                            jObject.put("ticketId", maintenanceOverviews.get(i).getTicketId());
                            jArray.put(jObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    params.put("deleted_tickets", jArray.toString());
                }

                // Set even when the overview results were empty, so the response still stores
                // today's date.
                maintenanceSyncPending = true;
            }

            if (!fetchSuppressed) {
                ApiClient.getRequest("get_resource_task_list.json", params,
                        new LoadingResponseHandler(null) {

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                // Callbacks can arrive after the fragment is detached; returning
                                // here keeps views and context untouched.
                                if (!isAdded()) {
                                    return;
                                }

                                swipeRefresh.setRefreshing(false);
                                super.onFailure(statusCode, headers, responseBody, error);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                                if (!isAdded()) {
                                    return;
                                }

                                JSONObject jsonResponse = ResponseParser.parseResponse(getContext(), new String(response));
                                boolean hideRefresh = true;

                                if (jsonResponse != null) {
                                    // On a daily-check response, the DT array goes to
                                    // deleteTicketRecords, which clears the spinner after its
                                    // delayed run; hideRefresh keeps the spinner running until
                                    // then. A missing DT throws and is logged, yet today's date is
                                    // still stored.
                                    if (maintenanceSyncPending) {
                                        try {
                                            JSONObject jResults = jsonResponse.getJSONObject("result");
                                            JSONArray jArrayTicket = jResults.getJSONArray("DT");

                                            if (jArrayTicket != null) {
                                                hideRefresh = false;
                                                deleteTicketRecords(jArrayTicket);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        PrefsHelper.putString2(getContext(), "saved.last.maintenance.daily.check", currentDate);
                                    }

                                    // The rows and the status summary both come from this one
                                    // response.
                                    loadTicketList(jsonResponse);
                                    parseSummary(jsonResponse);

                                    if (swipeRefresh != null && hideRefresh) {
                                        swipeRefresh.setRefreshing(false);
                                    }
                                } else {
                                    // ResponseParser gave null: the list and filters stay as they
                                    // were, and only the spinner stops.
                                    if (swipeRefresh != null) {
                                        swipeRefresh.setRefreshing(false);
                                    }
                                }
                            }

                        });
            }
        } else {
            // Offline, the suppression flag is not checked; the stored list is always loaded.
            swipeRefresh.setRefreshing(false);
            loadTicketList(null);

            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Online, takes the RM array under result and fills the list. Offline, joins the stored RM
     * ticket JSON from Realm into one array. Either way it ends by setting fetchSuppressed and
     * stopping the spinner, except that an online call with a null response returns before both.
     */
    public void loadTicketList(JSONObject ticketResult) {
        // online is sampled again at each fetch, so this mode follows the connectivity seen by
        // the latest fetch.
        if (online) {
            if (ticketResult == null) return;

            if (ticketResult.has("result")) {
                try {
                    JSONObject jResults = ticketResult.getJSONObject("result");
                    Object tempTicketList = jResults.get("RM");

                    // A non-array RM value leaves the previous rows on screen.
                    if (tempTicketList instanceof JSONArray) {
                        populateTickets((JSONArray) tempTicketList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            JSONArray jArrayTicket = null;
            DateFormat year = new SimpleDateFormat("yyyy-MM-dd");

            try {
                year.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Rebuilds array text by joining each stored ticket string with commas; for example,
            // rows {a} and {b} give [{a},{b}]. A row that is not valid JSON makes the parse throw,
            // leaving the array null, so populateTickets shows an empty list.
            RealmResults<TicketOfflineData> rs = host.getRealmHelper().getRealm().h1(TicketOfflineData.class)
                    .y("ticketType", "RM").B();

            boolean empty = true;

            try {
                if (0 < rs.size()) {
                    empty = false;
                    String constructTicket = "[";

                    for (int i = 0; i < rs.size(); i++) {
                        if (i == rs.size() - 1) {
                            constructTicket += rs.get(i).getJsonTicket();
                        } else {
                            constructTicket += rs.get(i).getJsonTicket() + ",";
                        }
                    }

                    constructTicket += "]";
                    jArrayTicket = new JSONArray(constructTicket);
                } else {
                    jArrayTicket = new JSONArray("[]");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            populateTickets(jArrayTicket);

            // Both callbacks are empty in the host built in onCreateView.
            if (empty) {
                host.onMenuRefresh();
            } else {
                host.onMenuDestroy();
            }
        }

        // Set after every load, so further fetchTickets calls send nothing until refreshList or
        // search clear it.
        setSkipFetch(true);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Converts the finished animation into real translations. After a hide, the app bar
        // returns to 0 and the search bar parks at -56dp and GONE. After a show, the app bar sits
        // at minus its height and the search bar at 0. clearAnimation then drops the fill-after
        // transforms so they don't add to these translations.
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
        // Do nothing
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Do nothing
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to the fragment refetches, which also reapplies the saved filters through
        // parseSummary.
        refreshList();
    }

    /**
     * populate tickets
     */
    public void populateTickets(JSONArray ticketArray) {
        // Cleared first so each load replaces the rows rather than appending to them.
        tickets.clear();

        if (ticketArray != null && ticketArray.length() > 0) {
            // hasTickets follows the array, not the kept rows, so an array with no corrective
            // subtype still sets it to true.
            hasTickets = true;
            try {
                // Each listed key is required. A missing key or a wrong type throws JSONException,
                // which is logged and skips bindTicketList for this load.
                for (int i = 0; i < ticketArray.length(); i++) {
                    JSONObject oTicket = ticketArray.getJSONObject(i);
                    Ticket ticket = new Ticket();
                    ticket.setId(oTicket.getString("ticket_id"));
                    ticket.setNumber(oTicket.getString("ticket_number"));
                    ticket.setType(oTicket.getString("ticket_type"));
                    ticket.setTypeName(oTicket.getString("ticket_type_name"));
                    ticket.setSubType(oTicket.getString("ticket_subtype"));
                    ticket.setSubTypeName(oTicket.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(oTicket.getString("ticket_assigned_group"));
                    ticket.setAssignee(oTicket.getString("ticket_assignee"));
                    ticket.setUrgency(oTicket.getString("ticket_urgency"));
                    ticket.setSummary(oTicket.getString("ticket_summary"));
                    ticket.setCreated(oTicket.getString("ticket_created"));
                    ticket.setStatus(oTicket.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(oTicket.getString("ticket_siteoperator"));
                    ticket.setSitePriority(oTicket.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(oTicket.getString("ticket_siteowner"));
                    ticket.setAssigned(oTicket.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(oTicket.getBoolean("ticket_assignedToMe"));

                    // Only subtype 1-CORRECTIVE is kept; other subtypes are dropped.
                    if (ticket.getSubType() != null) {
                        if (ticket.getSubType().equals("1-CORRECTIVE")) {
                            tickets.add(ticket);
                        }
                    }
                }

                bindTicketList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            hasTickets = false;
            bindTicketList();
        }
    }

    public void bindTicketList() {
        if (ticketList != null) {
            // The adapter is created once and reused; setData swaps in the current rows on each
            // bind.
            if (ticketAdapter == null) {
                ticketAdapter = new TicketListAdapter(host, "RM");
                ticketAdapter.setFragment(this);
            }

            if (ticketList != null && ticketList.getAdapter() == null) {
                ticketList.setAdapter(ticketAdapter);
            }

            ticketList.setIndicatorBounds(-100,0);
            // Group clicks toggle expansion directly and return true, so the list's default group
            // handling does not run as well.
            ticketList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    if (ticketList.isGroupExpanded(groupPosition)) {
                        ticketList.collapseGroup(groupPosition);
                    } else {
                        ticketList.expandGroup(groupPosition);
                    }

                    return true;
                }
            });

            ticketAdapter.setEndOfList(true);
            ticketAdapter.setData(tickets, ticketList);

            if (emptyLayout13 != null) {
                // The list shows only when the adapter reports more than one group; for example, 2
                // groups show the list, while 1 or 0 show the empty layout.
                if (ticketAdapter.getGroupCount() - 1 > 0) {
                    emptyLayout13.setVisibility(View.GONE);
                    ticketList.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout13.setVisibility(View.VISIBLE);
                    ticketList.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * populate ticket status filter
     */
    private void populateStatusFilters(JSONArray statusJSONArray) {
        // All five status collections are cleared together so their indexes and keys match the new
        // summary.
        categories.clear();
        categoryPositions.clear();
        statusIds.clear();
        statusTotals.clear();
        statusLabels.clear();

        if (statusJSONArray != null) {
            try {
                for (int i = 0; i < statusJSONArray.length(); i++) {
                    JSONObject aCategoryObject = statusJSONArray.getJSONObject(i);

                    // Entries without value are skipped, but the stored position is the index in
                    // the server array; for example, with entry 1 skipped, entry 2 sits at list
                    // index 1 with position 2.
                    if (aCategoryObject != null && aCategoryObject.has("value")) {
                        categories.add(new CategoryWorkspaceModel(aCategoryObject.getString("value"),
                                aCategoryObject.getString("id"), false));
                        statusIds.add(aCategoryObject.getString("id"));
                        categoryPositions.add(String.valueOf(i));
                        // A missing id or total throws; the exception is logged and
                        // restoreStatusFilters is skipped for this summary.
                        statusTotals.put(aCategoryObject.getString("id"), aCategoryObject.getString("total"));
                        statusLabels.put(aCategoryObject.getString("id"), aCategoryObject.getString("value"));
                    }
                }

                restoreStatusFilters();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Copies the selections into sets, which drops duplicates and order, stores them as the status
     * and position preferences, and refetches. The in-memory lists are emptied here and refilled
     * from these preferences when the next summary arrives.
     */
    public void saveFilters() {

        Set<String> idSet = new HashSet<String>();
        idSet.addAll(selectedStatuses);

        Set<String> positionSet = new HashSet<String>();
        positionSet.addAll(selectedPositions);

        selectedStatuses.clear();
        selectedPositions.clear();

        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_cm", idSet);
        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_position_cm", positionSet);

        refreshList();
    }

    /**
     * Builds a fresh horizontal adapter over statusFilters on each call. An empty filter list
     * swaps the pills for the no-filter layout, and the pills card is shown either way.
     */
    public void refreshFilterPills() {
        resultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        resultList.setLayoutManager(resultLayoutManager);
        resultAdapter = new FilterChipAdapter(statusFilters, getActivity());
        resultList.setAdapter(resultAdapter);

        if (statusFilters.size() == 0) {
            resultList.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        } else {
            resultList.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }
        pillsCard.setVisibility(View.VISIBLE);
    }


    public void parseSummary(JSONObject statusSummary) {
        // Offline or null input leaves the filters as they are; a result without summary hides the
        // pills and shows the no-filter layout.
        if (online) {
            if (statusSummary == null) return;

            if (statusSummary.has("result")) {
                try {
                    JSONObject jResults = statusSummary.getJSONObject("result");

                    if (jResults.has("summary")) {
                        Object temp = jResults.get("summary");

                        if (temp instanceof JSONArray) {
                            populateStatusFilters((JSONArray) temp);
                        }
                    } else {
                        resultList.setVisibility(View.GONE);
                        noFilterLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void restoreStatusFilters() {
        // With saved statuses, the selection is rebuilt from preferences; with none saved yet,
        // every status is selected. The category adapter is reattached afterwards in both cases.
        if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_cm", null) != null) {
            selectedStatuses.clear();
            selectedPositions.clear();
            statusFilters.clear();
            savedStatuses = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_cm", null);
            savedStatusPositions = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_position_cm", null);
            selectedStatuses.addAll(savedStatuses);
            selectedPositions.addAll(savedStatusPositions);
            reapplySelections();
        } else {
            resetStatusFilters();
        }
        categoryList.setAdapter(categoryAdapter);
    }

    private void reapplySelections() {
        String temp = "";
        try {
            // Walks both lists by the same index, checking the checkbox at each saved position and
            // adding a pill with that status's label and total. A saved position beyond the
            // current categories throws IndexOutOfBoundsException, and the catch falls back to
            // selecting all statuses.
            for(int i = 0; i < selectedPositions.size(); i++) {
                temp += selectedStatuses.get(i) + " ";
                categories.get(Integer.parseInt(selectedPositions.get(i))).setCheckBoxState(true);

                statusFilters.add(new TicketStatusFilterModel(selectedStatuses.get(i),
                        statusLabels.get(selectedStatuses.get(i)), statusTotals.get(selectedStatuses.get(i))));
            }
        } catch (IndexOutOfBoundsException e) {
            resetStatusFilters();
        }
        categoryAdapter.notifyDataSetChanged();
        refreshFilterPills();
    }

    /**
     * Selects every status in summary order, so an unfiltered view shows all statuses as checked
     * pills.
     */
    private void resetStatusFilters() {
        statusFilters.clear();
        selectedStatuses.clear();
        selectedPositions.clear();

        // The count comes from statusLabels, whose keys are distinct ids, so a repeated id in the
        // summary lowers it below the number of categories.
        for (int i = 0; i < statusLabels.size(); i++) {
            categories.get(i).setCheckBoxState(true);

            statusFilters.add(new TicketStatusFilterModel(statusIds.get(i),
                    statusLabels.get(statusIds.get(i)), statusTotals.get(statusIds.get(i))));
            selectedStatuses.add(statusIds.get(i));
            selectedPositions.add(String.valueOf(i));
        }

        refreshFilterPills();
    }

    /**
     * Runs 100 ms later on the looper of the calling thread. For each ticket_id in DT, it opens
     * its own RealmHelper, gathers the MaintenanceFormField, MaintenanceFormValue and
     * MaintenanceOverview rows for that ticket, processes them in one transaction and closes the
     * helper.
     */
    private void deleteTicketRecords(final JSONArray jArrayTicket) {
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < jArrayTicket.length(); i++) {
                        int ticket_id = jArrayTicket.getJSONObject(i).getInt("ticket_id");
                        RealmHelper helper = new RealmHelper(getContext());
                        RealmResults<MaintenanceFormField> mCM
                                = helper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticket_id).B();
                        RealmResults<MaintenanceFormValue> mCMV
                                = helper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticket_id).B();
                        RealmResults<MaintenanceOverview> mCMO
                                = helper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticket_id).B();
                        helper.getRealm().beginTransaction();
                        mCM.e();
                        mCMV.e();
                        mCMO.e();
                        helper.getRealm().l();
                        helper.close();
                    }
                } catch (JSONException e) {
                    // A malformed entry stops the loop, and tickets before it are already handled.
                    // The spinner is cleared on both paths, ending the refresh that onSuccess left
                    // running.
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


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes only the fragment's own helper; the helpers opened in deleteTicketRecords are
        // closed there.
        if (realmHelper != null) {
            realmHelper.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Menu actions reuse the same paths as the fab, the search bar and refresh; the superclass
        // result is returned for every item.
        if (id == ViewIds.action_add) {
            openCreateForm();
        } else if (id == ViewIds.action_search) {
            showSearchBar();
        } else if (id == ViewIds.action_refresh) {
            refreshList();
        }

        return super.onOptionsItemSelected(item);
    }
}
