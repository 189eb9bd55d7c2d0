/*
 * Loads risk-management tickets and shows them in an expandable list, with a search bar that
 * slides in over the app bar. The bar is shown from the options menu and hidden by its back arrow
 * or by the back key. When the device is online at view creation, fetchTickets posts a request and
 * ResponseHandler parses the reply into Ticket objects through displayTickets and setTickets. When
 * it is offline, the ticket JSON stored in Realm is used instead. Once per calendar day the
 * request also carries the locally stored maintenance ticket ids. The server's answer then drives
 * deleteTicketsLater, which clears the matching local maintenance records. The loading,
 * dailyCheckPending and search-bar flags are shared between these callbacks and the animation
 * listener.
 */
package resourcecenter;

import android.annotation.SuppressLint;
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

import com.google.android.material.appbar.AppBarLayout;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.callbacks3.MenuHostCallbacks;
import res.ColorRes;
import app.ui4.TicketListAdapter;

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

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VellaRioListView extends EmptyListFragment implements Animation.AnimationListener, ResourceCenter.BackPressHandler{

    private View rootView;
    /**
     * This host only supplies the activity, its toolbar state and a new RealmHelper to the adapter
     * and to the Realm reads below. Its menu callbacks do nothing.
     */
    private MenuHostCallbacks host;

    private AppBarLayout appBar;
    private LinearLayout emptyLayout;
    private TicketListAdapter adapter;
    private AnimatedExpandableListView listView;
    private SwipeRefreshLayout swipeRefresh;
    private ArrayList<Ticket> tickets;
    private CardView searchCard;
    private ImageView backButton, searchButton;
    private TextView searchText;

    /**
     * This flag is toggled by onAnimationEnd after each app bar animation. It tells that callback
     * which end position to pin the views to.
     */
    private boolean searchBarVisible;
    /**
     * This flag becomes true after the first time the bar is shown. Later shows start the card
     * from -56dp, where onAnimationEnd leaves it after a hide.
     */
    private boolean searchExpanded;
    /**
     * It is set by fetchTickets and read when a response arrives. If another fetch starts before
     * the reply comes back, the handler sees the newer request's value.
     */
    private boolean dailyCheckPending;
    /**
     * It is set true once results are displayed and blocks fetchTickets from sending.
     * refreshTickets and search clear it first, so their own requests always go out.
     */
    private boolean loading;

    /**
     * The online state is sampled once per view creation. displayTickets uses it to choose between
     * server JSON and Realm data, even if connectivity changes later.
     */
    private boolean online;

    private static final String TAG = "n1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.text_resourcecenter_riskmanagement);

        rootView = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);
        appBar = rootView.findViewById(ViewIds.appbar);
        emptyLayout = rootView.findViewById(ViewIds.empty_layout);
        listView = rootView.findViewById(ViewIds.lv_list);
        searchCard = rootView.findViewById(ViewIds.cv_search_layout);
        backButton = rootView.findViewById(ViewIds.iv_action_back);
        searchButton = (ImageView) rootView.findViewById(ViewIds.iv_action_search);
        searchText = rootView.findViewById(ViewIds.tv_search_txt);
        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);

        // Pull-to-refresh gestures are disabled. The layout is used only as a progress spinner,
        // driven by setRefreshing.
        swipeRefresh.setEnabled(false);
        tickets = new ArrayList<>();
        host = new MenuHostCallbacks() {
            @Override
            public Context getContext() { return getActivity(); }
            @Override
            public BaseActivity getToolbarState() { return (BaseActivity) getActivity(); }
            @Override
            public RealmHelper getRealmHelper() { return new RealmHelper(getActivity()); }
            @Override
            public Menu getMenu() { return null; }
            @Override
            public boolean isMenuEnabled() { return false; }
            @Override
            public boolean isMenuVisible() { return false; }
            @Override
            public void setMenuVisible(boolean menuVisible) {}
            @Override
            public void onMenuAction(String string) {}
            @Override
            public void onMenuRefresh() {}
            @Override
            public void onDataEmpty() {}
            @Override
            public void onDataAvailable() {}
        };
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchBar();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchText.getText().toString());
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchBarVisible = false;
        searchExpanded = false;
        // It starts true and is recomputed by fetchTickets before any request is sent.
        dailyCheckPending = true;
        loading = false;
        // It must be set before refreshTickets, because displayTickets branches on it.
        online = DeviceUtils.isOnline(getContext());
        refreshTickets();
        // The activity calls handleBackPress on back presses only when the fragment registers
        // here, and only ResourceCenter activities are given the listener.
        if(getActivity() instanceof ResourceCenter){
            ((ResourceCenter)getActivity()).setBackPressListener(this);
        }

        return rootView;
    }

    public void search(String txt) {
        // Clearing the flag guarantees that the search request is sent even if results are already
        // shown. A trimmed empty string is still sent as a search rather than falling back to the
        // saved filter.
        setLoading(false);
        fetchTickets(txt.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
    }

    @Override
    public boolean handleBackPress() {
        // The back press is consumed only while the search card is showing, so the first back
        // closes the search. Otherwise it returns false, leaving the press to the activity.
        if(searchCard != null && searchCard.getVisibility() == View.VISIBLE){
            hideSearchBar();
            return true;
        }
        return false;
    }

    private class ResponseHandler extends LoadingResponseHandler {
        /**
         * The yyyy-MM-dd string of the day the request was built. It is stored as the last
         * daily-check date when the reply to a daily-check request arrives.
         */
        private final String today;

        public ResponseHandler(TextView emptyView, String today) {
            // The emptyView argument is not passed on. The base handler receives null.
            super(null);
            this.today = today;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
            // When isAdded() returns false the callback returns before touching any view.
            if(!VellaRioListView.this.isAdded()) return;
            swipeRefresh.setRefreshing(false);
            super.onFailure(statusCode, headers, response, throwable);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            // This guard is the same one as in onFailure and must come first for the same reason.
            // Without it a reply arriving after the fragment is removed would reach getContext and
            // the views.
            if(!VellaRioListView.this.isAdded()) return;

            JSONObject json = ResponseParser.responseToObject(VellaRioListView.this.getContext(), new String(response));
            if (json != null) {
                // The spinner is normally stopped here. When the reply carries a DT array it is
                // left running and deleteTicketsLater stops it after clearing local records.
                boolean needRefresh = true;
                if(dailyCheckPending){
                    try {
                        // A missing result or DT key throws JSONException. It is only logged, and
                        // the daily-check date below is still saved.
                        JSONArray deleted = json.getJSONObject("result").getJSONArray("DT");
                        if(deleted != null){
                            needRefresh = false;
                            deleteTicketsLater(deleted);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Saving today here means the next fetch on the same day skips the daily
                    // check.
                    PrefsHelper.putString(VellaRioListView.this.getContext(), "saved.last.maintenance.daily.check", today);
                }
                displayTickets(json);
                if(swipeRefresh != null){
                    if(needRefresh){
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }else{
                if(swipeRefresh != null){
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

    }

    public void fetchTickets(String search){
        // This checks connectivity live, separately from the online field sampled in onCreateView.
        if(DeviceUtils.isOnline(getContext())){
            swipeRefresh.setRefreshing(true);
            RequestParams params = ApiClient.buildCommonParams(getContext());
            params.put("workscope_code", "RISKMANAGEMENT");
            // Searches and filtered refreshes are exclusive. A null search sends the saved filter
            // string, and with none saved it sends an empty string.
            if(search != null){
                params.put("search", search);
            }else{
                params.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
            }
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String today = sdf.format(new Date());
            // The flag is reset for every request and set back to true only if this request
            // includes the daily check.
            dailyCheckPending = false;
            // Once a day, send the locally stored maintenance tickets so deletions can be synced
            if(!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "").equals(today)){
                Realm realm = host.getRealmHelper().getRealm();
                RealmResults<MaintenanceOverview> overviews = realm.h1(MaintenanceOverview.class).o("ticketId").B();
                if(overviews.size() > 0){
                    // Every stored MaintenanceOverview becomes an object of the form {"ticketId":
                    // id}. The array is sent as one string parameter, and an entry whose put fails
                    // is skipped.
                    JSONArray deletedTicketJsonArray = new JSONArray();
                    for(int i = 0; i < overviews.size(); i++){
                        JSONObject jTicket = new JSONObject();
                        try {
                            jTicket.put("ticketId", overviews.get(i).getTicketId());
                            deletedTicketJsonArray.put(jTicket);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    params.put("deleted_tickets", deletedTicketJsonArray.toString());
                }
                realm.close();
                // The flag is set even when no overviews exist, so the reply still records today
                // as checked.
                dailyCheckPending = true;
            }
            // A request is sent only while loading is false. Once displayTickets has run, calls
            // that do not clear the flag first update only the daily-check state and spinner and
            // send nothing.
            if(!loading){
                ApiClient.getRequest("get_resource_task_list.json", params, new ResponseHandler(null, today));
            }
        }else{
            swipeRefresh.setRefreshing(false);
            // displayTickets returns at once when online is true. The offline Realm path therefore
            // runs here only when the device was already offline at view creation.
            displayTickets(null);
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshTickets() {
        // Resetting the flag before fetchTickets forces a new request even when results are
        // already displayed.
        setLoading(false);
        fetchTickets(null);
    }

    public void setTickets(JSONArray tickets){
        // The list is cleared before parsing, so a null array leaves it empty.
        this.tickets.clear();
        if(tickets != null){
            try {
                for(int i = 0; i < tickets.length(); i++){
                    JSONObject jTicket = tickets.getJSONObject(i);
                    Ticket ticket = new Ticket();
                    // Each field is read with getString or getBoolean, which throw when the key is
                    // missing. One bad entry ends the loop and skips updateList, so entries parsed
                    // before it never reach the adapter.
                    ticket.setId(jTicket.getString("ticket_id"));
                    ticket.setNumber(jTicket.getString("ticket_number"));
                    ticket.setType(jTicket.getString("ticket_type"));
                    ticket.setTypeName(jTicket.getString("ticket_type_name"));
                    ticket.setSubType(jTicket.getString("ticket_subtype"));
                    ticket.setSubTypeName(jTicket.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(jTicket.getString("ticket_assigned_group"));
                    ticket.setAssignee(jTicket.getString("ticket_assignee"));
                    ticket.setUrgency(jTicket.getString("ticket_urgency"));
                    ticket.setSummary(jTicket.getString("ticket_summary"));
                    ticket.setCreated(jTicket.getString("ticket_created"));
                    ticket.setStatus(jTicket.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(jTicket.getString("ticket_siteoperator"));
                    ticket.setSitePriority(jTicket.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(jTicket.getString("ticket_siteowner"));
                    ticket.setAssigned(jTicket.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(jTicket.getBoolean("ticket_assignedToMe"));
                    // Only tickets whose subtype is exactly "3-RIS" are kept. Others are parsed
                    // and then dropped.
                    if(ticket.getSubType() != null && ticket.getSubType().equals("3-RIS")){
                        this.tickets.add(ticket);
                    }
                }
                updateList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void displayTickets(JSONObject json){
        if(online){
            // In online mode a null reply shows nothing and also skips the loading and spinner
            // updates at the end of this method.
            if(json == null) return;
            if(json.has("result")){
                try {
                    JSONObject jResult = json.getJSONObject("result");

                    // Only a JSONArray under result.RM is used. A value of any other type leaves
                    // the current list untouched.
                    Object result =  jResult.get("RM");
                    if(result instanceof JSONArray){
                        setTickets((JSONArray) result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else{
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date today = null;
            try {
                SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = date.format(new Date());
                today = sdf.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Realm realm = host.getRealmHelper().getRealm();
            // Each stored row holds one ticket as JSON text. The rows are joined into one array
            // string, for example "{a}" and "{b}" become "[{a},{b}]", so every stored row must
            // itself be valid JSON.
            RealmResults<TicketOfflineData> offlineTickets = realm.h1(TicketOfflineData.class).y("ticketType", "RM").B();
            JSONArray datas = null;
            boolean error = false;
            try {
                if(offlineTickets.size() > 0){
                    String result = "[";
                    for(int i = 0; i < offlineTickets.size(); i++){
                        if(i == offlineTickets.size() - 1){
                            result += offlineTickets.get(i).getJsonTicket();
                        }else{
                            result += offlineTickets.get(i).getJsonTicket()+",";
                        }
                    }
                    result += "]";
                    datas = new JSONArray(result);
                }else{
                    // With no stored rows the list is cleared through an empty array, and error is
                    // set so the host hears onDataEmpty.
                    datas = new JSONArray("[]");
                    error = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            realm.close();
            // If the joined text fails to parse, datas stays null and setTickets only clears the
            // list.
            setTickets(datas);
            if(error){
                host.onDataEmpty();
            }else{
                host.onDataAvailable();
            }
        }
        // Marking loading true stops fetchTickets calls that do not reset the flag from sending
        // again.
        setLoading(true);
        swipeRefresh.setRefreshing(false);
    }

    public void setLoading(boolean loading){
        this.loading = loading;
    }

    public void updateList(){
        if(listView != null){
            // The adapter is created once and reused. It is attached only while the list has no
            // adapter, so later calls just pass it the new tickets.
            if(adapter == null){
                adapter = new TicketListAdapter(host, "RM");
                adapter.setFragment(this);
            }
            if(listView != null && listView.getAdapter() == null)
                listView.setAdapter(adapter);
            listView.setIndicatorBounds(-100,0);
            // Returning true consumes the click, so expand and collapse happen only through these
            // explicit calls.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if(listView.isGroupExpanded(groupPosition)){
                        listView.collapseGroup(groupPosition);
                    }else{
                        listView.expandGroup(groupPosition);
                    }
                    return true;
                }
            });
            adapter.setExpandable(true);
            adapter.setData(tickets, listView);
            if(emptyLayout != null){
                if(adapter.getGroupCount() - 1 > 0){
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }else{
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both menu actions still fall through to the superclass handler.
        if(id == ViewIds.action_search){
            showSearchBar();
        }else if(id == ViewIds.action_refresh){
            refreshTickets();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
    }

    private void hideSearchBar(){
        if(appBar != null){
            Log.d(TAG, "mAppBar not null");
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
            // The card is hidden at once. The slide below and the app bar's return then animate,
            // and onAnimationEnd sets the final translations.
            searchCard.setVisibility(View.GONE);
            // The app bar moves from 0 down by its own height. Paired with onAnimationEnd, which
            // sets translationY to 0 when the bar was shown, this restores the bar to its resting
            // place.
            TranslateAnimation translateAnimationAppBar = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            //Now set some properties for animation
            translateAnimationAppBar.setFillAfter(true);
            translateAnimationAppBar.setDuration(200);
            translateAnimationAppBar.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            // The listener is attached only to the app bar animation, so onAnimationEnd runs once
            // per show or hide.
            translateAnimationAppBar.setAnimationListener(this);
            appBar.startAnimation(translateAnimationAppBar);

            TranslateAnimation translateAnimationSearch = new TranslateAnimation(0, 0, 0,
                    -DeviceUtils.dpToPx(getContext(), 56));
            //Now set some properties for animation
            translateAnimationSearch.setFillAfter(true);
            translateAnimationSearch.setDuration(200);
            translateAnimationSearch.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchCard.startAnimation(translateAnimationSearch);
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The status bar returns to the primary color that goes with the app bar, matching the
            // grey set while searching.
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    private void showSearchBar(){
        if(appBar != null){
            Log.d(TAG, "mAppBar not null");
            searchCard.setVisibility(View.VISIBLE);
            // The app bar slides up by its full height so the search card can take its place.
            TranslateAnimation translateAnimationAppBar = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            //Now set some properties for animation
            translateAnimationAppBar.setFillAfter(true);
            translateAnimationAppBar.setDuration(200);
            translateAnimationAppBar.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            translateAnimationAppBar.setAnimationListener(this);
            appBar.startAnimation(translateAnimationAppBar);
            if(!searchExpanded){
                // The first show slides the card in from 36dp above its resting place.
                TranslateAnimation translateAnimationSearch = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);
                //Now set some properties for animation
                translateAnimationSearch.setFillAfter(true);
                translateAnimationSearch.setDuration(200);
                translateAnimationSearch.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchCard.startAnimation(translateAnimationSearch);
                searchExpanded = true;
            }else{
                // Later shows start the card at -56dp, the translationY that onAnimationEnd sets
                // after a hide.
                TranslateAnimation translateAnimationSearch = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 56),
                        DeviceUtils.dpToPx(getContext(), 56));
                //Now set some properties for animation
                translateAnimationSearch.setFillAfter(true);
                translateAnimationSearch.setDuration(200);
                translateAnimationSearch.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchCard.startAnimation(translateAnimationSearch);
            }
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));
        }
    }


    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Because of setFillAfter, the views only look moved. Here the real translationY values
        // are set to the end positions before clearAnimation, so the views stay put when the
        // animations are cleared.
        if(appBar != null){
            // A true flag means this animation was a hide. The app bar returns to 0, and the card
            // is parked 56dp above and hidden.
            if(searchBarVisible){
                appBar.setTranslationY(0);
                searchCard.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchCard.setVisibility(View.GONE);
                searchBarVisible = false;
            }else{
                // After a show, the app bar sits one height above its place and the card sits at
                // 0.
                appBar.setTranslationY(-appBar.getHeight());
                searchCard.setTranslationY(0);
                searchBarVisible = true;
            }
            appBar.clearAnimation();
            searchCard.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void deleteTicketsLater(final JSONArray ticketsIds){
        // The deletion runs 100 ms after the reply, outside the response callback. It also stops
        // the spinner that onSuccess left running for this case.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for(int i = 0; i < ticketsIds.length(); i++){
                        JSONObject ticket = ticketsIds.getJSONObject(i);
                        // Each entry's ticket_id must be an int. A missing or non-int id throws,
                        // the loop stops, and later entries are left undeleted.
                        int ticketId = ticket.getInt("ticket_id");
                        // Each ticket uses its own RealmHelper and Realm. A transaction covers the
                        // form fields, form values and overview results for that id, and the Realm
                        // is closed before the next entry.
                        RealmHelper realmHelper = new RealmHelper(getContext());
                        RealmResults<MaintenanceFormField> formFields = realmHelper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceFormValue> formValues = realmHelper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).B();
                        RealmResults<MaintenanceOverview> overviews = realmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).B();
                        realmHelper.getRealm().beginTransaction();
                        formFields.e();
                        formValues.e();
                        overviews.e();
                        realmHelper.getRealm().l();
                        realmHelper.getRealm().close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(swipeRefresh != null){
                        swipeRefresh.setRefreshing(false);
                    }
                }
                // The spinner is stopped on every path, whether or not the catch above already did
                // so.
                if(swipeRefresh != null){
                    swipeRefresh.setRefreshing(false);
                }
            }
        }, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears loading and fetches again, so returning to the screen always reloads,
        // including right after onCreateView's own fetch.
        refreshTickets();
    }
}
