/*
 * Shows a searchable, expandable list of tickets whose subtype is CONTRACT. When the network is up
 * they come from the get_resource_task_list.json request, otherwise from stored TicketOfflineData
 * records. Every load runs refresh() or search(), then loadTickets(), handleResult(),
 * parseTickets() and updateList(). The busy flag is cleared before each load and set once a result
 * is handled, and loadTickets() skips the request while it is set. The first load of each calendar
 * day also reports stored MaintenanceOverview ticket ids and hands the reply's DT array to a
 * delayed Realm pass. A search bar replaces the app bar through paired translate animations, and
 * the back key closes that bar while it is visible.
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
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base2.BaseActivity;
import app.callbacks3.MenuHostCallbacks;
import res.ColorRes;
import app.ui4.TicketListAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the ResourceCenter back-press handler and as the listener of the app bar
 * animations, so handleBackPress() and onAnimationEnd() are driven from outside this class.
 */
public class ContractListFragment extends EmptyListFragment implements Animation.AnimationListener, ResourceCenter.BackPressHandler {

    private static final String TAG = "l";
    private AppBarLayout appBar;
    private AnimatedExpandableListView listView;
    private TicketListAdapter adapter;
    private LinearLayout emptyLayout;
    private CardView searchCard;
    private ImageView backButton;
    private ImageView searchButton;
    private TextView searchText;
    private SwipeRefreshLayout refreshLayout;
    /**
     * True after a show animation has ended and false after a hide animation has ended;
     * onAnimationEnd() flips it on every app bar animation end and uses it to choose the final
     * translations.
     */
    private boolean searchBarHidden;
    /**
     * Set by the first showSearch() and reset only in onCreateView(), so the first show uses the
     * short -36dp entry slide and every later show uses the -56dp to 56dp slide.
     */
    private boolean searchBarExpanded;
    /**
     * True when the current load is the first of the day; the success callback reads this field
     * when the reply arrives, not when the request was sent.
     */
    private boolean needsSync;
    /**
     * Cleared and refilled by parseTickets() on each result, then handed to the adapter by
     * updateList().
     */
    private ArrayList<Ticket> tickets;
    /**
     * Built in onCreateView(); its menu callbacks do nothing, and getRealmHelper() makes a new
     * RealmHelper on every call.
     */
    private MenuHostCallbacks host;
    private View rootView;
    /**
     * Cleared by refresh() and search() before a load and set by handleResult() afterwards; while
     * set, loadTickets() builds its parameters but sends no request.
     */
    private boolean busy;
    /**
     * Sampled again at the start of each loadTickets(), and handleResult() uses it to choose
     * between the reply and the stored offline records.
     */
    private boolean online;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.text_resourcecenter_contract);

        rootView = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);
        appBar = rootView.findViewById(ViewIds.appbar);
        emptyLayout = rootView.findViewById(ViewIds.empty_layout);
        listView = rootView.findViewById(ViewIds.lv_list);
        searchCard = rootView.findViewById(ViewIds.cv_search_layout);
        backButton = rootView.findViewById(ViewIds.iv_action_back);
        searchButton = rootView.findViewById(ViewIds.iv_action_search);
        searchText = rootView.findViewById(ViewIds.tv_search_txt);
        refreshLayout = rootView.findViewById(ViewIds.swipe_refresh);
        // The swipe gesture is turned off, so the spinner is shown and stopped only by the load
        // paths in code.
        refreshLayout.setEnabled(false);
        tickets = new ArrayList<>();
        // The adapter and the Realm lookups use this host for the activity, the context and Realm
        // access; its menu hooks are empty, so onMenuRefresh() and onMenuDestroy() calls from
        // handleResult() have no effect.
        host = new MenuHostCallbacks() {
            @Override
            public void setMenuVisible(boolean ready) {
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
            public void onMenuReady() {

            }

            @Override
            public void onMenuAction(String action) {

            }

            @Override
            public void onMenuRefresh() {

            }

            @Override
            public void onMenuDestroy() {

            }

            @Override
            public BaseActivity getToolbarState() {
                return ((BaseActivity) getActivity());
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
            public RealmHelper getRealmHelper() {
                return new RealmHelper(getActivity());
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
                search(searchText.getText().toString());
            }
        });

        // Only the keyboard's search action runs a search; returning false for other actions
        // leaves them to the default editor handling.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        search(searchText.getText().toString());
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Each new view starts with the search bar state reset, a daily check pending and no
        // result handled yet.
        searchBarHidden = false;
        searchBarExpanded = false;
        needsSync = true;
        busy = false;
        online = DeviceUtils.isNetworkAvailable(getContext());

        // Loads immediately; onResume() follows onCreateView() in the fragment lifecycle and calls
        // refresh() again, and busy being cleared first lets that second load through.
        refresh();
        // Only a ResourceCenter activity forwards back presses to handleBackPress().
        if (this.getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) this.getActivity()).setBackPressListener(this);
        }

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == ViewIds.action_search) {
            showSearch();
        } else if (id == ViewIds.action_refresh) {
            refresh();
        }

        // The item is still passed on to the superclass after search or refresh has run.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
    }

    @Override
    public boolean handleBackPress() {
        // Back closes the search card only while it is visible and reports the press as consumed;
        // otherwise false leaves back to the activity.
        if (searchCard != null) {
            if (searchCard.getVisibility() == View.VISIBLE) {
                hideSearch();
                return true;
            }
        }
        return false;
    }

    /**
     * Clears busy so that loadTickets() sends its request, and passes a null filter so the saved
     * my-task filter is used.
     */
    public void refresh() {
        setBusy(false);
        loadTickets(null);
    }

    public void setBusy(boolean isBusy) {
        busy = isBusy;
    }

    /**
     * Online, this builds the request, adds the daily deleted-ticket report when the stored date
     * is not today, and sends it unless busy is set. Offline, it shows the stored records right
     * away.
     */
    public void loadTickets(final String filter) {

        // Online code here...
        online = DeviceUtils.isNetworkAvailable(getContext());
        if (online) {
            // The spinner starts before the busy check, so a load skipped by busy leaves it
            // running.
            refreshLayout.setRefreshing(true);
            RequestParams apiParams = ApiClient.buildCommonParams(getContext());
            final String RESOURCE_TYPE = "CONTRACT";
            apiParams.put("workscope_code", RESOURCE_TYPE);
            // A search text replaces the saved my-task filter. With a null filter, the saved
            // filter is sent, or an empty string when none is stored.
            if (filter != null) {
                apiParams.put("search", filter);
            } else {
                apiParams.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
            }

            // Dates compare as yyyy-MM-dd strings, so the report goes out on the first load of
            // each calendar day, for example when the stored value is 2-digit-day earlier text
            // than today's string.
            String currentDateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String savedCheckDateString = PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "");

            // Reset on every online load, so needsSync is true only for a load whose stored check
            // date differs from today.
            needsSync = false;
            if (!savedCheckDateString.equals(currentDateString)) {
                // Each MaintenanceOverview in these results adds one {"ticketId": id} object; ids
                // 7 and 9 give [{"ticketId":7},{"ticketId":9}] in deleted_tickets. When there are
                // no results, the parameter is left out.
                RealmResults maintenanceOverviews = host.getRealmHelper().getRealm().h1(MaintenanceOverview.class).o("ticketId").B();
                if (maintenanceOverviews.size() > 0) {
                    JSONArray deletedTicketIdList = new JSONArray();
                    for (int i = 0; i < maintenanceOverviews.size(); i++) {
                        JSONObject dt = new JSONObject();
                        try {
                            dt.put("ticketId", ((MaintenanceOverview) maintenanceOverviews.get(i)).getTicketId());
                            deletedTicketIdList.put(dt);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    apiParams.put("deleted_tickets", deletedTicketIdList.toString());
                }
                needsSync = true;
            }

            // needsSync has already been set by this point, so a skipped request still changes the
            // flag read by an earlier request's callback.
            if (busy) {
                return;
            }

            ApiClient.getRequest("get_resource_task_list.json", apiParams, new LoadingResponseHandler(null) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    // The reply can arrive after the fragment is detached; returning early avoids
                    // touching the context, preferences and views of a fragment that is no longer
                    // added.
                    if (!ContractListFragment.this.isAdded()) {
                        return;
                    }

                    boolean savedIsLoading = false;
                    JSONObject responseInstance = ResponseParser.parseResponse(ContractListFragment.this.getContext(), new String(responseBody));
                    if (responseInstance != null) {
                        if (needsSync) {
                            try {
                                JSONObject resultInstance = responseInstance.getJSONObject("result");
                                // getJSONArray throws when DT is missing or not an array, so such
                                // a reply goes to the catch block and no Realm pass is scheduled.
                                JSONArray dt = resultInstance.getJSONArray("DT");
                                if (dt != null) {
                                    // The delayed deletion stops the refresh indicator itself
                                    savedIsLoading = true;
                                    deleteLocalTickets(dt);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The date is stored only after a parsed reply, so a failed or
                            // unparsable request leaves the old date and the next load sends the
                            // report again.
                            PrefsHelper.putString(ContractListFragment.this.getContext(), "saved.last.maintenance.daily.check", currentDateString);
                        }

                        // Runs for every parsed reply, whether or not the daily sync happened, so
                        // the list is refreshed either way.
                        handleResult(responseInstance);
                        if (refreshLayout != null && !savedIsLoading) {
                            refreshLayout.setRefreshing(false);
                        }
                    } else {
                        // An unparsable reply leaves the current list untouched and only stops the
                        // spinner.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    if (!ContractListFragment.this.isAdded()) {
                        return;
                    }

                    // Stops the spinner before passing the failure on to the
                    // LoadingResponseHandler handling.
                    refreshLayout.setRefreshing(false);
                    super.onFailure(statusCode, headers, responseBody, error);
                }
            });
        } else {
            // Offline case
            refreshLayout.setRefreshing(false);
            handleResult(null);
            // handleResult(null) here reads the locally stored tickets, as online was just cleared.
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A Handler built with no Looper argument posts to the calling thread's Looper, so this
     * Runnable runs 100 ms later on that thread. For each DT entry it reads ticket_id and works on
     * the MaintenanceFormField, MaintenanceFormValue and MaintenanceOverview results for that id,
     * each inside its own transaction.
     */
    private void deleteLocalTickets(final JSONArray dt) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < dt.length(); i++) {
                        // The id is read before beginTransaction, so a malformed entry ends the
                        // loop with no transaction open, and the entries before it stay processed.
                        int ticketId = dt.getJSONObject(i).getInt("ticket_id");
                        // Each ticket gets its own helper, which is closed at the end of the same
                        // iteration.
                        RealmHelper realmHelper = new RealmHelper(getContext());
                        RealmResults maintenanceFormFields = realmHelper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticketId).B();
                        RealmResults maintenanceFormValues = realmHelper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).B();
                        RealmResults maintenanceOverviews = realmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).B();
                        realmHelper.getRealm().beginTransaction();
                        maintenanceFormFields.e();
                        maintenanceFormValues.e();
                        maintenanceOverviews.e();
                        realmHelper.getRealm().l();
                        realmHelper.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
                // The spinner is stopped on both the normal and the JSONException path.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, 100);
    }

    /**
     * online is set in onCreateView and again by each loadTickets(), so the branch follows the
     * latest load. With online true, a null instance returns before busy is set or the indicator is
     * stopped. The offline branch of loadTickets() always passes null.
     */
    public void handleResult(JSONObject instance) {

        if (online) {
            if (instance == null) {
                return;
            }
            try {
                // Tickets come only from result.RM. If result is missing, or RM is not an array,
                // the tickets and list stay as they were. A missing RM throws and is caught.
                if (instance.has("result")) {
                    JSONObject result = instance.getJSONObject("result");
                    Object resultInstance = result.get("RM");

                    if (resultInstance instanceof JSONArray) {
                        parseTickets((JSONArray) resultInstance);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currentDateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Date currentDate = null;
            try {
                currentDate = dateFormat.parse(currentDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            JSONArray jsonArray;
            // RM filters the stored records by ticketType here, while parseTickets() later keeps
            // only the CONTRACT subtype.
            final String RESOURCE_TYPE = "RM";
            boolean isOffline = false;
            RealmResults ticketOfflineDatas = host.getRealmHelper().getRealm().h1(TicketOfflineData.class).y("ticketType", RESOURCE_TYPE).B();
            try {
                if (ticketOfflineDatas.size() > 0) {
                    isOffline = false;

                    // The stored JSON strings are joined into one array text; records {"a":1} and
                    // {"b":2} become [{"a":1},{"b":2}], and the last one gets no trailing comma.
                    String realmString = "[";
                    for (int i = 0; i < ticketOfflineDatas.size(); i++) {

                        if (i == ticketOfflineDatas.size() - 1) {
                            realmString += ((TicketOfflineData) ticketOfflineDatas.get(i)).getJsonTicket();
                        } else {
                            realmString += ((TicketOfflineData) ticketOfflineDatas.get(i)).getJsonTicket() + ",";
                        }
                    }
                    realmString += "]";
                    jsonArray = new JSONArray(realmString);
                } else {
                    // isOffline is true only when no records are stored; the list is then parsed
                    // from an empty array and shows the empty layout.
                    isOffline = true;
                    jsonArray = new JSONArray("[]");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A stored record that is not valid JSON makes the whole array null, so
                // parseTickets() clears the tickets without calling updateList().
                jsonArray = null;
            }
            parseTickets(jsonArray);

            if (isOffline) {
                host.onMenuRefresh();
            } else {
                host.onMenuDestroy();
            }

        }

        // Marks the result as handled; refresh() and search() clear busy again before their next
        // load.
        setBusy(true);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Each element must carry all seventeen keys read below. A missing key throws, which stops the
     * loop, skips updateList(), and leaves only the tickets added before it.
     */
    public void parseTickets(JSONArray jsonArray) {
        tickets.clear();

        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ticket = jsonArray.getJSONObject(i);
                    Ticket ticketBuilder = new Ticket();
                    ticketBuilder.setId(ticket.getString("ticket_id"));
                    ticketBuilder.setNumber(ticket.getString("ticket_number"));
                    ticketBuilder.setType(ticket.getString("ticket_type"));
                    ticketBuilder.setTypeName(ticket.getString("ticket_type_name"));
                    ticketBuilder.setSubType(ticket.getString("ticket_subtype"));
                    ticketBuilder.setSubTypeName(ticket.getString("ticket_subtype_name"));
                    ticketBuilder.setAssignedGroup(ticket.getString("ticket_assigned_group"));
                    ticketBuilder.setAssignee(ticket.getString("ticket_assignee"));
                    ticketBuilder.setUrgency(ticket.getString("ticket_urgency"));
                    ticketBuilder.setSummary(ticket.getString("ticket_summary"));
                    ticketBuilder.setCreated(ticket.getString("ticket_created"));
                    ticketBuilder.setStatus(ticket.getString("ticket_ticketstatus"));
                    ticketBuilder.setSiteOperator(ticket.getString("ticket_siteoperator"));
                    ticketBuilder.setSitePriority(ticket.getString("ticket_sitepriority"));
                    ticketBuilder.setSiteOwner(ticket.getString("ticket_siteowner"));
                    ticketBuilder.setAssigned(ticket.getBoolean("ticket_assigned"));
                    ticketBuilder.setAssignedToMe(ticket.getBoolean("ticket_assignedToMe"));

                    // Elements of any other subtype are dropped, so a reply with two CONTRACT and
                    // three other tickets fills the list with two.
                    if (ticketBuilder.getSubType() != null && ticketBuilder.getSubType().equals("CONTRACT")) {
                        tickets.add(ticketBuilder);
                    }
                }

                // The view is updated only after the whole array has been read without an
                // exception.
                updateList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing until onCreateView() has bound the list view. It creates the adapter once, sets
     * it on the list only if the list has none, and reattaches the group-click listener on every
     * call.
     */
    public void updateList() {

        if (listView != null) {
            if (adapter == null) {
                adapter = new TicketListAdapter(host, "RM");
                adapter.setFragment(this);
            }
            if (listView != null && listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }
            // The bounds run from -100 to 0 pixels, which places the group indicator to the left
            // of the list's visible edge.
            listView.setIndicatorBounds(-100, 0);

            // The click toggles the group itself and returns true, so ExpandableListView's own
            // expand handling does not run as well.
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
            // The adapter receives the same tickets list that parseTickets() clears and refills on
            // each result.
            adapter.setData(tickets, listView);

            if (emptyLayout != null) {
                // The list shows only when the adapter reports at least two groups; with one
                // group, 1 - 1 = 0 is not above zero and the empty layout is shown.
                if (adapter.getGroupCount() - 1 > 0) {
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
     * Slides the app bar up by its height and the search card into view over 200 ms. The app bar
     * animation's end callback then fixes the final positions. It also tints the status bar grey
     * while the card is open.
     */
    private void showSearch() {
        if (appBar != null) {

            Log.d(TAG, "mAppBar not null");
            /* Searchbar is hidden */
            searchCard.setVisibility(View.VISIBLE);

            // The first animation to move the appBar up (hidden)
            Animation basicAnimation = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            // The fill-after setting holds the app bar at its end position until onAnimationEnd()
            // replaces the animation with a real translation.
            basicAnimation.setFillAfter(true);
            basicAnimation.setDuration(200);
            basicAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            basicAnimation.setAnimationListener(this);
            appBar.startAnimation(basicAnimation);

            // On every show after the first, the card slides from -56dp to 56dp instead of from
            // -36dp to 0.
            if (searchBarExpanded) {
                Animation slideAnimation = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                slideAnimation.setFillAfter(true);
                slideAnimation.setDuration(200);
                slideAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchCard.startAnimation(slideAnimation);
            } else {
                Animation slideAnimation = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);
                slideAnimation.setFillAfter(true);
                slideAnimation.setDuration(200);
                slideAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchCard.startAnimation(slideAnimation);
                searchBarExpanded = true;
            }

            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds, so that flag is added first.
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));

        }
    }

    /**
     * The text is trimmed before it is sent, and busy is cleared so that the request goes out. The
     * keyboard is then hidden.
     */
    public void search(String text) {
        setBusy(false);
        loadTickets(text.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
    }

    /**
     * Hides the keyboard and the search card, then slides the app bar back down by its height. The
     * card's slide runs on a view that is already GONE, and onAnimationEnd() later resets its
     * offset to -56dp.
     */
    private void hideSearch() {
        if (appBar != null) {
            Log.d(TAG, "mAppBar not null");
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());

            searchCard.setVisibility(View.GONE);

            // The first animation to move the appBar back down (visible)
            Animation basicAnimation = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            basicAnimation.setFillAfter(true);
            basicAnimation.setDuration(200);
            basicAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            basicAnimation.setAnimationListener(this);
            appBar.startAnimation(basicAnimation);

            // The card slides from its place up by 56dp, matching the offset that onAnimationEnd()
            // sets when the search is closed.
            Animation slideAnimation = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
            slideAnimation.setFillAfter(true);
            slideAnimation.setDuration(200);
            slideAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchCard.startAnimation(slideAnimation);

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Only the app bar animations carry this listener, so this runs once per show or hide. Because
     * it just flips searchBarHidden, the final positions stay right only while show and hide calls
     * alternate.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Finishing the animation
        if (appBar != null) {
            if (searchBarHidden) {
                appBar.setTranslationY(0);
                searchCard.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchCard.setVisibility(View.GONE);
                searchBarHidden = false;
            } else {
                appBar.setTranslationY(-appBar.getHeight());
                searchCard.setTranslationY(0);
                searchBarHidden = true;
            }

            // Clearing the fill-after animations after setting the real translations keeps the
            // animation transform from adding to the new offset.
            appBar.clearAnimation();
            searchCard.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Reloads each time the fragment resumes, so returning to it shows the current tickets.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }
}
