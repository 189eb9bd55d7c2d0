/*
 * Shows the maintenance-request ticket list. When the device is online it fetches the list from
 * the server, and when offline it rebuilds the list from ticket JSON stored locally. Each resume,
 * reload and search goes through loadTickets, and the parsed response is shared by handleTickets
 * for the list and handleSummary for the status filter panel. handleTickets then marks the
 * fragment busy, so loadTickets sends nothing more until reload or search clears that flag.
 * Selected statuses are kept in parallel id and position lists, written to preferences by
 * saveFilters, and read back both as a request parameter and when the next summary rebuilds the
 * filter panel. Once a day the request also lists local overview ticket ids, and the form data of
 * the ids the server returns is deleted.
 */
package resourcecenter;

import android.content.Context;
import android.content.Intent;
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

import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ResCentAddCM;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.CorrectiveItem;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.RMTicketFormData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.UserProfile2;

import res.ColorRes;

import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;

import app.callbacks3.MenuHostCallbacks;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the animation listener so the end of each toolbar slide can fix the final positions
 * of toolbar and search card. Implements the back-press handler so the host can let an open search
 * card consume Back.
 */
public class MaintenanceRequestFragment extends EmptyListFragment implements Animation.AnimationListener, ResourceCenter.BackPressHandler {
    // Resource outlet
    private View rootView;

    // Master layout
    private AppBarLayout appBar;
    private CardView searchLayout;
    private ImageView backButton, searchButton;
    private EditText searchField;
    private LinearLayout ticketStatusFilter;
    private LinearLayout ticketStatusContainer;
    private SwipeRefreshLayout swipeRefresh;

    // View
    private TicketListAdapter ticketAdapter;
    private AnimatedExpandableListView listView;

    // Status
    private MenuHostCallbacks dataSource;
    /**
     * True while the search card has replaced the toolbar. It is flipped only in onAnimationEnd,
     * so during a slide it still holds the state from before the slide.
     */
    private boolean searchVisible;
    /**
     * Set by the first showSearchBar and not cleared afterwards; it chooses which slide the search
     * card uses when it opens.
     */
    private boolean filterVisible;
    /**
     * True when the request being built carries the daily deleted_tickets check. It tells
     * onSuccess to read the DT array and store the check date.
     */
    private boolean loadingSummary;
    /**
     * Set by handleTickets after each load and cleared by setBusy(false) in reload and search.
     * While it is true, loadTickets builds its parameters but sends no request.
     */
    private boolean requestPending;

    /**
     * online is sampled again by every loadTickets. It decides whether handleTickets and
     * handleSummary read the server response or local data.
     */
    private boolean dirty = false, online;
    private LinearLayout emptyLayout18;
    private CardView ticketStatusFilterAction;
    private FloatingActionButton fab;
    private RecyclerView statusRecycler;
    private RecyclerView resultRecycler;
    private LinearLayout filterAction, filterCancel, noFilterLayout;
    private CardView cardPills;
    private ImageView chevronIcon;
    private RecyclerView.LayoutManager statusLayoutManager, resultLayoutManager;
    private CategoryFilterAdapter statusAdapter;
    private FilterChipAdapter resultAdapter;
    /**
     * The last saved status ids and their positions, as read from preferences by
     * restoreSavedFilters and loadTickets.
     */
    private Set<String> savedStatuses, savedStatusPositions;

    private ArrayList<Ticket> tickets;
    private String clusterFilter;
    private String periodFilter;

    /**
     * parseSummary rebuilds statusModels, statusIds and statusPositions together, in response
     * order, so index i in each list refers to the same status.
     */
    private ArrayList<CategoryWorkspaceModel> statusModels = new ArrayList<>();
    private ArrayList<TicketStatusFilterModel> selectedStatusModels = new ArrayList<>();
    /**
     * selectedStatuses and selectedStatusPositions are used as a pair. A toggle appends to or
     * removes from both, and saveFilters empties both after writing them to preferences.
     */
    private ArrayList<String> selectedStatuses = new ArrayList<>();
    private ArrayList<String> selectedStatusPositions = new ArrayList<>();
    private ArrayList<String> statusIds = new ArrayList<>();
    private ArrayList<String> statusPositions = new ArrayList<>();
    /**
     * Both maps are keyed by status id and give the summary total and display name used for the
     * filter chips.
     */
    private HashMap<String, String> statusTotals = new HashMap<>(), statusNames = new HashMap<>();

    /**
     * Set only after every picklist entry has been stored. Until then, the add button fetches the
     * picklist again instead of opening the form.
     */
    private boolean picklistLoaded = false;
    private boolean hasTicketSummary = false;
    /**
     * First visible row seen by the previous scroll callback. The next callback compares against
     * it to tell whether the list moved down or up.
     */
    private int scrollPosition = 0;
    /**
     * Created in onCreateView and closed in onDestroyView. All Realm access here goes through it,
     * except the delayed deletions, which use their own helper.
     */
    private RealmHelper realmHelper;
    private static final String TAG = "r0";

    public MaintenanceRequestFragment(){}
    /**
     * The form opens only once the picklist is loaded. Otherwise this tap just starts
     * loadPicklist, and a later tap is needed because the picklist callback does not open the form
     * itself.
     */
    private void onAddClicked() {
        if (picklistLoaded) {
            openAddForm();
        } else {
            loadPicklist();
        }
    }

    /**
     * For each ticket_id in the server's DT array, deletes every MaintenanceFormField,
     * MaintenanceFormValue and MaintenanceOverview row with that ticket id, then stops the refresh
     * spinner.
     */
    private void deleteTicketsLocally(JSONArray tickets){


        // The work is posted 100 ms later on the looper of the calling thread rather than run
        // directly inside the response callback.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    for (int i=0;i<tickets.length();i++) {
                        // getInt runs before the transaction opens, so a bad entry throws without
                        // leaving a write open. Tickets already handled stay deleted, because each
                        // ticket commits on its own.
                        int ticketid = tickets.getJSONObject(i).getInt("ticket_id");

                        // Each ticket gets its own helper, closed after the commit, so this
                        // delayed task does not use the fragment's realmHelper, which
                        // onDestroyView closes.
                        RealmHelper rh = new RealmHelper(getContext());
                        RealmResults<MaintenanceFormField> fields = rh.getRealm().where(MaintenanceFormField.class).equalTo("ticketId",ticketid).findAll();
                        RealmResults<MaintenanceFormValue> values = rh.getRealm().where(MaintenanceFormValue.class).equalTo("ticketId",ticketid).findAll();
                        RealmResults<MaintenanceOverview> overviews = rh.getRealm().where(MaintenanceOverview.class).equalTo("ticketId",ticketid).findAll();

                        // The three result sets are queried first and then deleted inside one
                        // write transaction, so a ticket's fields, values and overviews are
                        // removed together.
                        rh.getRealm().beginTransaction();

                        // Delete all local form data of that ticket
                        fields.deleteAllFromRealm();
                        values.deleteAllFromRealm();
                        overviews.deleteAllFromRealm();

                        rh.getRealm().commitTransaction();
                        rh.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (swipeRefresh!=null) swipeRefresh.setRefreshing(false);
                }

                if (swipeRefresh!=null) swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    /**
     * Collects the saved field values of one form as a map from field name to field value. With no
     * matching rows the map is empty, and when two rows share a field name the later row in the
     * results wins.
     */
    private HashMap<String,String> buildFormValues(String formid){
        HashMap<String,String> values = new HashMap<>();
        RealmResults<RMTicketFormData> data =
                realmHelper.getRealm().where(RMTicketFormData.class).equalTo("formId",formid).findAll();

        if (data!=null && data.size()>0){

            for (RMTicketFormData item : data){
                values.put(item.getFieldName(),item.getFieldValue());
            }
        }
        return values;
    }

    /**
     * Reverses showSearchBar: over 200 ms the toolbar slides back down by its height and the
     * search card moves up 56 dp. onAnimationEnd, fired by the toolbar slide, then hides the card
     * and clears searchVisible. Nothing happens before the layout is inflated.
     */
    private void hideSearchBar() {
        if (appBar != null) {
            Log.d(TAG, "mAppBar not null");
            //Hide keyboard
            UiUtils.hideKeyboardFromToken(getContext(), searchField.getWindowToken());

            //Hide searchlayout retro
            searchLayout.setVisibility(View.GONE);

            // The offset is relative to the current translation, which onAnimationEnd left at
            // minus the bar height. Sliding by plus the height therefore brings the toolbar back
            // to zero.
            TranslateAnimation searchToToolbar = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            searchToToolbar.setFillAfter(true);
            searchToToolbar.setDuration(200);
            searchToToolbar.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            // Only the toolbar slide gets the listener, so onAnimationEnd runs once per close, not
            // once per animated view.
            searchToToolbar.setAnimationListener(this);
            appBar.startAnimation(searchToToolbar);

            TranslateAnimation searchToToolbar2 = new TranslateAnimation(0, 0,
                    0, -DeviceUtils.dpToPx(getContext(), 56));
            searchToToolbar2.setFillAfter(true);
            searchToToolbar2.setDuration(200);
            searchToToolbar2.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchLayout.startAnimation(searchToToolbar2);

            // Change status bar color
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    /**
     * Returns the form id of this user's open local corrective record, creating one when none
     * exists. With no signed-in user it returns null and creates nothing.
     */
    private String findOrCreateFormId() {
        UserProfile2 user = SessionHolder.getCurrentUser();
        String formId = null;

        // A record counts as open only when it matches both role and user, is neither closed nor
        // uploaded, and is neither a finding nor a varcost item.
        if (user != null) {
            // Cari ticket lokal yang belum diupload
            CorrectiveItem item =
                    realmHelper.getRealm().where(CorrectiveItem.class)
                    .equalTo("roleId", user.roleId)
                    .equalTo("userId", user.userIdMd5)
                    .equalTo("isClosed", false)
                    .equalTo("isUploaded", false)
                    .equalTo("isCorrectiveFinding", false)
                    .equalTo("isCorrectiveVarcost", false)
                    .findFirst();

            if (item == null){
                // Buat form id baru
                Realm realm = realmHelper.getRealm();
                // Reading the maximum id and creating the new row happen inside one write
                // transaction, so the id is computed from the latest committed data.
                realm.beginTransaction();

                Number maxId = realm.where(CorrectiveItem.class).max("id");
                // The new primary key is the current maximum plus one, or 1 for an empty table.
                // For example, a maximum of 7 gives id 8 and form id CR.8.
                int hold = (maxId == null ? 0 : maxId.intValue()) + 1;
                formId = "CR." + hold;
                // The flags set below match the query above, so the next call finds and reuses
                // this record instead of creating another.
                CorrectiveItem newItem = realm.createObject(CorrectiveItem.class, hold);
                newItem.setRoleId(user.roleId);
                newItem.setUserId(user.userIdMd5);
                newItem.setFormId(formId);
                newItem.setClosed(false);
                newItem.setUploaded(false);
                newItem.setCorrectiveFinding(false);
                newItem.setCorrectiveVarcost(false);

                realm.commitTransaction();
            } else {
                formId = item.getFormId();
            }
        }

        return formId;
    }

    /**
     * Marks every status from the last summary as selected. Each model is checked, and the chip
     * list, id list and position list each get one entry per status. The position is the status's
     * index as text, so the third status gives "2".
     */
    private void selectAllStatuses() {
        // No status is specified, select all of them
        int i;
        selectedStatusModels.clear();
        selectedStatuses.clear();
        selectedStatusPositions.clear();
        for (i=0; i<statusNames.size(); i++) {
            // Set check as true
            statusModels.get(i).setCheckBoxState(true);
            // Add to selected statuses first
            TicketStatusFilterModel line = new TicketStatusFilterModel(statusIds.get(i),
                    statusNames.get(statusIds.get(i)), statusTotals.get(statusIds.get(i)));
            selectedStatusModels.add(line);
            selectedStatuses.add(statusIds.get(i));
            selectedStatusPositions.add(String.valueOf(i));
        }
        refreshResultList();
    }

    /**
     * Re-checks and re-chips the saved selection. selectedStatuses and selectedStatusPositions
     * must already hold the saved values, and they are paired by index.
     */
    private void restoreSelectedStatuses() {
        String selected = "";
        // Restore the saved selection; fall back to selecting all if it no longer fits
        try {
            for (int i=0; i<selectedStatusPositions.size(); i++) {
                selected += selectedStatuses.get(i) + " ";
                statusModels.get(Integer.parseInt(selectedStatusPositions.get(i))).setCheckBoxState(true);
                selectedStatusModels.add(new TicketStatusFilterModel(selectedStatuses.get(i),
                        statusNames.get(selectedStatuses.get(i)), statusTotals.get(selectedStatuses.get(i))));
            }
        } catch (IndexOutOfBoundsException iobe) {
            // A saved position past the end of the current status list, or fewer saved ids than
            // positions, throws here. In that case the selection is rebuilt with every status.
            selectAllStatuses();
        }
        // Redraws the checkboxes changed above, on both the restored path and the fallback path.
        statusAdapter.notifyDataSetChanged();
        refreshResultList();
    }

    /**
     * Rebuilds every status list from the summary array, skipping entries without a value field,
     * then applies the saved selection again. Each kept entry also needs id and total: a missing
     * one throws, ends the loop and skips restoreSavedFilters, leaving the lists partly filled.
     */
    private void parseSummary(JSONArray summaries) {
        statusModels.clear();
        statusPositions.clear();
        statusIds.clear();
        statusTotals.clear();
        statusNames.clear();
        if (summaries != null) {
            try {
                for(int i=0; i<summaries.length(); i++) {
                    JSONObject object = summaries.getJSONObject(i);
                    if (object != null && object.has("value")) {
                        statusModels.add(new CategoryWorkspaceModel(object.getString("value"), object.getString("id"), false));
                        statusIds.add(object.getString("id"));
                        // The stored position is the entry's index in the response array.
                        statusPositions.add(String.valueOf(i));
                        statusTotals.put(object.getString("id"), object.getString("total"));
                        statusNames.put(object.getString("id"), object.getString("value"));
                    }
                }
                restoreSavedFilters();
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }
    /**
     * Reads result.summary only while online. A missing summary swaps the chip row for the
     * no-filter layout; a summary that is present but not an array changes nothing.
     */
    private void handleSummary(JSONObject response){
        if(online) {
            if(response != null) {
                if (response.has("result")) {
                    try {
                        JSONObject result = response.getJSONObject("result");
                        //verify if there is summaries
                        if(result.has("summary")) {
                            Object summaryArray = result.get("summary");
                            if (summaryArray instanceof JSONArray) {
                                JSONArray summaries = (JSONArray) summaryArray;
                                parseSummary(summaries);
                            }
                        } else {
                            resultRecycler.setVisibility(View.GONE);
                            noFilterLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }
            }
        }
    }

    private void openAddForm() {
        Intent i = new Intent(getContext(), ResCentAddCM.class);

        // The form id and that form's saved values go into the bundle under formId and form_value,
        // for the add screen.
        String formid = findOrCreateFormId();
        HashMap<String,String> values = buildFormValues(formid);

        Bundle args = new Bundle();
        //Lacak form details mana yang sedang diedit
        args.putString("formId", formid);
        args.putSerializable("form_value",values);

        i.putExtras(args);
        startActivity(i, args);
    }

    /**
     * Over 200 ms, slides the toolbar up by its own height and brings in the search card.
     * onAnimationEnd, fired by the toolbar slide, then fixes the toolbar at minus its height and
     * sets searchVisible.
     */
    private void showSearchBar() {
        if (appBar != null) {
            Log.d(TAG, "mAppBar not null");
            searchLayout.setVisibility(View.VISIBLE);

            TranslateAnimation toolbarToSearch = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            toolbarToSearch.setFillAfter(true);
            toolbarToSearch.setDuration(200);
            toolbarToSearch.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            toolbarToSearch.setAnimationListener(this);
            appBar.startAnimation(toolbarToSearch);

            // The first opening slides the card from 36 dp above to its place and sets
            // filterVisible. Later openings slide it from 56 dp above to 56 dp below, and
            // onAnimationEnd then resets it to zero.
            if (filterVisible) {
                TranslateAnimation filterShow = new TranslateAnimation(0, 0,
                        -DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                filterShow.setFillAfter(true);
                filterShow.setDuration(200);
                filterShow.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(filterShow);
            } else {
                TranslateAnimation filterShow = new TranslateAnimation(0, 0,
                        -DeviceUtils.dpToPx(getContext(), 36), 0);
                filterShow.setFillAfter(true);
                filterShow.setDuration(200);
                filterShow.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(filterShow);
                filterVisible = true;
            }

            // Change status bar color
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Grey status bar while searching; hideSearchBar restores the primary color.
            window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));
        }
    }

    /**
     * If a saved status set exists in preferences, the selection lists are replaced with the saved
     * ids and positions and applied again; otherwise every status is selected.
     */
    private void restoreSavedFilters() {
        // Restore saved status filter, or selecting all filter
        if (PrefsHelper.getStringSet(getActivity(),"last_ticket_status_cm",null) != null) {
            selectedStatuses.clear();
            selectedStatusPositions.clear();
            selectedStatusModels.clear();
            savedStatuses = PrefsHelper.getStringSet(getActivity(),"last_ticket_status_cm",null);
            savedStatusPositions = PrefsHelper.getStringSet(getActivity(),"last_ticket_status_position_cm",null);
            // The two saved sets are copied into the paired lists, which restoreSelectedStatuses
            // reads by index.
            selectedStatuses.addAll(savedStatuses);
            selectedStatusPositions.addAll(savedStatusPositions);
            // Parse selected array of index to boolean
            restoreSelectedStatuses();
        } else {
            selectAllStatuses();
        }
        // Refresh
        statusRecycler.setAdapter(statusAdapter);
    }

    /**
     * Fetches the picklist and stores each key of result as its own string preference, using the
     * key as the preference name. picklistLoaded becomes true only when every key has been stored.
     * A null parsed response or a JSONException leaves it false, so the next add tap fetches
     * again.
     */
    private void loadPicklist(){
        // Populate filter
        RequestParams params = ApiClient.buildCommonParams(getContext());
        ApiClient.getRequest("get_maintenancerequest_picklist.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int code, Header[] headers, byte[] response) {
                JSONObject data = ResponseParser.parseResponse(MaintenanceRequestFragment.this.getContext(),new String(response));

                JSONObject jsonObject = null;
                if (data !=null) {
                    try {
                        jsonObject = data.getJSONObject("result");
                        // Store each picklist entry in the preferences
                        Iterator<String> f_names = jsonObject.keys();
                        while (f_names.hasNext()) {
                            String f_name = f_names.next();
                            PrefsHelper.putString(MaintenanceRequestFragment.this.context, f_name, jsonObject.getString(f_name));
                        }
                        picklistLoaded = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the chip row from selectedStatusModels with a new horizontal layout manager and
     * adapter on each call. The card is always shown, and an empty selection swaps the chips for
     * the no-filter layout.
     */
    public void refreshResultList() {
        resultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        resultRecycler.setLayoutManager(resultLayoutManager);
        resultAdapter = new FilterChipAdapter(selectedStatusModels, getActivity());
        resultRecycler.setAdapter(resultAdapter);
        cardPills.setVisibility(View.VISIBLE);
        if (selectedStatusModels.size() == 0) {
            resultRecycler.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        } else {
            resultRecycler.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The add item is hidden, so adding goes through the floating button; search and refresh are
     * always shown in the bar.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(AppLayoutResources.menu_resource_center_cm, menu);
        menu.findItem(ViewIds.action_add).setVisible(false);
        menu.findItem(ViewIds.action_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(ViewIds.action_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Consumes Back only while the search card is shown, closing it and bringing back the floating
     * button. Returning false leaves Back to the host.
     */
    @Override
    public boolean handleBackPress() {
        if (searchVisible) {
            hideSearchBar();
            // Show FAB
            if (!fab.isShown())
                fab.show();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setTitleResource(StringResourceIds.text_resourcecenter_maintenancerequest);

        // Initialize all the view
        rootView = inflater.inflate(LayoutIds.fragment_resource_center_cm_list, container, false);
        ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
        ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);
        appBar = rootView.findViewById(ViewIds.appbar);
        emptyLayout18 = rootView.findViewById(ViewIds.empty_layout);
        listView = rootView.findViewById(ViewIds.lv_list);
        searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
        backButton = rootView.findViewById(ViewIds.iv_action_back);
        searchButton = (ImageView) rootView.findViewById(ViewIds.iv_action_search);
        searchField = rootView.findViewById(ViewIds.tv_search_txt);
        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);
        ticketStatusFilterAction = rootView.findViewById(ViewIds.ticket_status_filter_action);
        statusRecycler = rootView.findViewById(ViewIds.ticket_summary_filter_category);
        filterAction = rootView.findViewById(ViewIds.filter_action);
        filterCancel = (LinearLayout) rootView.findViewById(ViewIds.filter_cancel);
        cardPills = rootView.findViewById(ViewIds.card_pills);
        resultRecycler = rootView.findViewById(ViewIds.result_filter_recycler);
        chevronIcon = rootView.findViewById(ViewIds.chevron_show);
        fab = rootView.findViewById((ViewIds.fab_new));
        noFilterLayout = (LinearLayout) rootView.findViewById(ViewIds.no_filter_layout);

        // im bring it on front
        ticketStatusContainer.bringToFront();

        // im show this btn
        fab.setVisibility(View.VISIBLE);

        // im disable swipe refresh
        swipeRefresh.setEnabled(false);

        // i load the Cluster Filter
        clusterFilter = PrefsHelper.getString(getActivity(), "last_cluster_filter",null);
        // Cluster and period filters are read once per view. Both are sent unchanged with every
        // ticket request and are null when never saved.
        periodFilter = PrefsHelper.getString(getActivity(),"last_period_cluster",null);

        // Initialize arrays
        tickets = new ArrayList<Ticket>();

        // Set dataSource
        dataSource = new MenuHostCallbacks() {
            // Callbacks given to the ticket adapter. The menu callbacks here do nothing, so the
            // onMenuRefresh and onMenuDestroy calls in handleTickets have no effect, and getMenu
            // returns null.
            @Override
            public void setMenuVisible(boolean visible) {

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

            // Casts the host, so the host must be a BaseActivity or this throws
            // ClassCastException.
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
                // Returns a newly created helper on every call.
                return new RealmHelper(getActivity());
            }

            @Override
            public boolean isMenuVisible() {
                return false;
            }
        };

        // Takes the same closing steps as handleBackPress, without its searchVisible check.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchBar();
                // Show FAB
                if (!fab.isShown()) {
                    fab.show();
                }
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // search trims the typed text and clears the busy flag before loading.
                search(searchField.getText().toString());
            }
        });

        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchField.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the field hides the floating button. Back, scrolling up, or closing the
                // filter panel brings it back.
                if (hasFocus) {
                    if (fab.isShown()) {
                        fab.hide();
                    }
                }
            }
        });

        searchVisible = false;
        filterVisible = false;
        // loadTickets sets this again before building each request.
        loadingSummary = true;

        requestPending = false;
        // loadTickets samples this again on every load; handleTickets follows the latest sample.
        online = DeviceUtils.isOnline(getContext());

        realmHelper = new RealmHelper(getContext());

        Animation slideUpFromBelow = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
        final Animation slideDownFromTop = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);

        // Chevron
        chevronIcon.setBackground(this.getActivity().getDrawable(DrawableResources.ic_hide));

        // Toggles the status panel. Opening it hides the chips and the floating button. Closing it
        // through this header also saves the selection, which reloads the tickets.
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketStatusContainer.getVisibility() == View.GONE){
                    // Slide down from top
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(slideDownFromTop);
                    ticketStatusFilterAction.setVisibility(View.VISIBLE);
                    cardPills.setVisibility(View.GONE);
                    // Change chevron
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
                    if (fab.isShown()) {
                        fab.hide();
                    }
                }
                else {
                    // Hide from top
                    ticketStatusContainer.setVisibility(View.GONE);
                    ticketStatusFilterAction.setVisibility(View.GONE);
                    cardPills.setVisibility(View.VISIBLE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                    saveFilters();
                    if (!fab.isShown()) {
                        fab.show();
                    }
                }
            }
        });

        // Apply closes the panel, saves the selection and reloads the tickets.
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

        // Cancel closes the panel without saving. Toggles made in the panel stay in the selection
        // lists until the next summary restores the saved selection from preferences, or until a
        // later save writes them.
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
                if (!fab.isShown()) {
                    fab.show();
                }
            }
        });

        // Loading the picklist
        loadPicklist();

        // Loading filter
        statusLayoutManager = new LinearLayoutManager(getActivity());
        // The status list starts empty. parseSummary fills statusModels in place, so this adapter
        // sees the new rows.
        statusRecycler.setLayoutManager(statusLayoutManager);
        statusAdapter = new CategoryFilterAdapter(statusModels, getActivity());
        // Checking a status appends its id and position; unchecking removes the first match from
        // each list. Toggles change only these two lists, and the chips update after saving, when
        // the reload's summary rebuilds them.
        statusAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(String id, int position, String status) {
                if (status.equals("ADD")) {
                    selectedStatuses.add(id);
                    selectedStatusPositions.add(String.valueOf(position));
                } else {
                    try {
                        // The int from indexOf selects remove by index. For an id not in the list,
                        // indexOf gives -1 and remove(-1) throws; the catch below absorbs that.
                        selectedStatuses.remove(selectedStatuses.indexOf(id));
                        selectedStatusPositions.remove(selectedStatusPositions.indexOf(String.valueOf(position)));
                    } catch (IndexOutOfBoundsException iobe) {
                        iobe.printStackTrace();
                    }
                }
            }
        });


        // Uses onAddClicked, the same path as the add menu item.
        fab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onAddClicked();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(
                    AbsListView view,
                    int firstVisibleItem,
                    int visibleItemCount,
                    int totalItemCount) {

                // Moving the first visible row from 3 to 5 hides the button, from 5 to 3 shows it,
                // and an unchanged row leaves it as it is.
                if (firstVisibleItem > scrollPosition) {
                    // Hide it
                    if (fab.isShown()) {
                        fab.hide();
                    }
                } else if (firstVisibleItem < scrollPosition) {
                    // Show it
                    if (!fab.isShown()) {
                        fab.show();
                    }
                }
                scrollPosition = firstVisibleItem;
            }
        });

        // handleBackPress receives Back only when the host is a ResourceCenter.
        if (getActivity() instanceof ResourceCenter) {
            ((ResourceCenter)getActivity()).setBackPressListener(this);
        }

        return rootView;
    }

    /**
     * Online, builds a request with the common params, the workscope, either the search text or
     * the saved filter, period, cluster, the saved statuses and, once a day, the local overview
     * ids. It is sent only while requestPending is false. Offline, it shows the local tickets
     * instead.
     */
    public void loadTickets(String search) {
        online = DeviceUtils.isOnline(getContext());
        if (online) {
            swipeRefresh.setRefreshing(true);

            RequestParams params = ApiClient.buildCommonParams(getContext());
            params.put("workscope_code","MAINTENANCEREQUEST");

            // A search text replaces the saved filter, so the two are never sent together. A null
            // search sends the saved filter, or an empty one.
            if(search != null){
                params.put("search",search);
            }else{
                params.put("filter", PrefsHelper.getString(context,"saved.json.filter.my.task",""));
            }
            params.put("period",periodFilter);
            params.put("cluster",clusterFilter);

            // Saved status ids are sent as a JSON array string; a set holding A and B becomes
            // ["A","B"] in the set's iteration order. Without a saved set, no status parameter is
            // sent.
            if(PrefsHelper.getStringSet(getActivity(),"last_ticket_status_cm",null) != null) {
                savedStatuses = PrefsHelper.getStringSet(getActivity(),"last_ticket_status_cm",null);
                List<String> convertList = new ArrayList<String>();
                convertList.addAll(savedStatuses);

                Gson gson = new Gson();
                gson.toJson(convertList);

                params.put("status",gson.toJson(convertList.toArray()));
            }

            // The daily check compares today's date, as yyyy-MM-dd, with the last stored check
            // date. Any difference, including no stored date, runs it.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateToday = formatter.format(new Date());
            loadingSummary = false;

            if(!PrefsHelper.getString(getContext(),"saved.last.maintenance.daily.check","").equals(dateToday)) {

                // Each local MaintenanceOverview is listed as {"ticketId": id}. The list is sent
                // as deleted_tickets only when at least one overview exists, but loadingSummary is
                // set in both cases.
                RealmResults<MaintenanceOverview>  temp =
                        realmHelper.getRealm().where(MaintenanceOverview.class).o("ticketId").findAll();
                JSONArray jdarray = new JSONArray();

                if(temp.size()>0) {
                    for (int i=0;i<temp.size();i++) {
                        JSONObject jtemp = new JSONObject();
                        try {
                            jtemp.put("ticketId", temp.get(i).getTicketId());
                            jdarray.put(jtemp);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    params.put("deleted_tickets",jdarray.toString());
                }
                loadingSummary = true;
            }

            // While the fragment is busy no request is sent; reload and search clear the flag
            // before calling here.
            if (!requestPending) {
                ApiClient.getRequest("get_resource_task_list.json", params, new LoadingResponseHandler(null) {
                    @Override
                    public void onFailure(int code, Header[] headers, byte[] response, Throwable throwable) {
                        // Callbacks can arrive after the fragment is detached, and they return
                        // early then so no view of it is touched.
                        if (!MaintenanceRequestFragment.this.isAdded())
                            return;
                        // Handle Failure
                        swipeRefresh.setRefreshing(false);
                        super.onFailure(code, headers, response, throwable);
                    }

                    @Override
                    public void onSuccess(int code, Header[] headers, byte[] response) {
                        if (!MaintenanceRequestFragment.this.isAdded())
                            return;

                        boolean stopLoading = true;
                        // Handle Response
                        JSONObject data = ResponseParser.parseResponse(MaintenanceRequestFragment.this.getContext(), new String(response));
                        // Error checking
                        if (data!=null) {
                            // Only a request that carried the daily check reads result.DT. A
                            // missing DT throws and is logged, but the check date is still stored,
                            // so the cleanup is not tried again until the date changes.
                            if(loadingSummary){
                                try {
                                    JSONObject jtemp = data.getJSONObject("result");
                                    JSONArray tickets = jtemp.getJSONArray("DT");
                                    if(tickets != null){
                                        // With a DT array present, this callback leaves stopping
                                        // the spinner to deleteTicketsLocally, which stops it
                                        // after its delayed deletions.
                                        stopLoading = false;
                                        deleteTicketsLocally(tickets);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Stores the date captured when the request was built, not when
                                // the response arrived.
                                PrefsHelper.putString(MaintenanceRequestFragment.this.getContext(),"saved.last.maintenance.daily.check",dateToday);
                            }

                            // The ticket list is handled before the summary; both read the same
                            // parsed response.
                            handleTickets(data);
                            handleSummary(data);

                            // Finish loading
                            if (swipeRefresh!=null && stopLoading)
                                swipeRefresh.setRefreshing(false);
                        } else {
                            if (swipeRefresh!=null)
                                swipeRefresh.setRefreshing(false);
                        }
                    }
                });
            }
        } else {
            // Finish loading
            swipeRefresh.setRefreshing(false);
            // Load local ticket
            handleTickets(null);

            // The toast comes after the local load, so local tickets are on screen while the
            // message shows.
            Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the helper opened in onCreateView; the next onCreateView creates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Realm
        if (realmHelper!=null){
            realmHelper.close();
        }
    }

    /**
     * Clears the busy flag first, because handleTickets sets it after each load and loadTickets
     * sends nothing while it is set.
     */
    public void reload(){
        setBusy(false);
        loadTickets(null);
    }

    /**
     * Loads with the trimmed keyword, so "  pump " searches for "pump", then hides the keyboard.
     * An empty keyword is still sent as a search rather than falling back to the saved filter.
     */
    public void search(String keyword){
        setBusy(false);
        loadTickets(keyword.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchField.getApplicationWindowToken());
    }

    /**
     * Replaces the ticket list with the entries whose subtype is 9-MAINTENANCEREQUEST and redraws
     * it. hasTicketSummary records whether the array had any entries, even if none pass the
     * subtype test. Every listed key must be present; a missing one throws, ends the loop and
     * skips updateTicketList, so the list is not redrawn.
     */
    public void parseTickets(JSONArray tcks){
        // Clear the old array first
        tickets.clear();
        // If there is any item
        if (tcks != null && tcks.length()>0) {
            hasTicketSummary = true;

            // Parse the new array to activity mTasks
            try {
                for (int i=0; i<tcks.length(); i++) {
                    JSONObject job = tcks.getJSONObject(i);

                    Ticket ticket = new Ticket();
                    ticket.setId(job.getString("ticket_id"));
                    ticket.setNumber(job.getString("ticket_number"));
                    ticket.setType(job.getString("ticket_type"));
                    ticket.setTypeName(job.getString("ticket_type_name"));
                    ticket.setSubType(job.getString("ticket_subtype"));
                    ticket.setSubTypeName(job.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(job.getString("ticket_assigned_group"));
                    ticket.setAssignee(job.getString("ticket_assignee"));
                    ticket.setUrgency(job.getString("ticket_urgency"));
                    ticket.setSummary(job.getString("ticket_summary"));
                    ticket.setCreated(job.getString("ticket_created"));
                    ticket.setStatus(job.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(job.getString("ticket_siteoperator"));
                    ticket.setSitePriority(job.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(job.getString("ticket_siteowner"));
                    ticket.setAssigned(job.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(job.getBoolean("ticket_assignedToMe"));

                    // Entries of other subtypes are parsed but not added.
                    if(ticket.getSubType() != null && ticket.getSubType().equals("9-MAINTENANCEREQUEST")){
                        tickets.add(ticket);
                    }
                }
                updateTicketList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No ticket, update list
            hasTicketSummary = false;
            updateTicketList();
        }
    }

    /**
     * Called with false by reload and search before loading, and with true by handleTickets after
     * loading.
     */
    public void setBusy(boolean busy){
        this.requestPending = busy;
    }

    /**
     * Writes the selection as two string sets and reloads; copying into sets drops duplicate
     * entries. The in-memory lists are emptied here and rebuilt from these preferences through
     * restoreSavedFilters when the reload's summary arrives.
     */
    public void saveFilters() {
        // Save all selected filters

        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        Set<String> toSave = new HashSet<>();
        Set<String> toSavePosition = new HashSet<>();
        toSave.addAll(selectedStatuses);
        toSavePosition.addAll(selectedStatusPositions);
        selectedStatuses.clear();
        selectedStatusPositions.clear();
        PrefsHelper.putStringSet(getActivity(),"last_ticket_status_cm",toSave);
        PrefsHelper.putStringSet(getActivity(),"last_ticket_status_position_cm",toSavePosition);

        // Reloading the table
        reload();
    }

    /**
     * Online, shows result.RM from the response; offline, rebuilds the list from the stored JSON
     * of local RM tickets. Both paths end by marking the fragment busy and stopping the spinner,
     * except an online null response, which returns before that.
     */
    public void handleTickets(JSONObject response){
        // online holds the state sampled by the latest loadTickets.
        if(online) {
            if(response == null) {
                return;
            }
            if (response.has("result")) {
                try {
                    JSONObject result = response.getJSONObject("result");
                    // A missing RM key throws and is logged. An RM value that is present but not
                    // an array leaves the list unchanged.
                    Object resultArray = result.get("RM");
                    if (resultArray instanceof JSONArray) {
                        JSONArray Result = (JSONArray) resultArray;
                        parseTickets(Result);
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        } else {
            // Offline

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date dateTickets = null;
            try {
                dateTickets = formatter.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            RealmResults<TicketOfflineData> localTickets =
                    realmHelper.getRealm().where(TicketOfflineData.class)
                            .equalTo("ticketType","RM")
                            .findAll();
            boolean veryImportant = true;
            JSONArray json_tickets = null;
            try {
                // The stored ticket strings are joined into one JSON array text: rows {"a":1} and
                // {"b":2} give [{"a":1},{"b":2}], and no rows give [].
                if( localTickets.size() > 0 ){
                    veryImportant = false;
                    String k = "";
                    k = "[";

                    int i = 0;
                    for(i = 0; i < localTickets.size(); i++){
                        if(i == localTickets.size() - 1){
                            k += localTickets.get(i).getJsonTicket();
                        }else{
                            k += localTickets.get(i).getJsonTicket() + ",";
                        }
                    }
                    k+= "]";


                    json_tickets = new JSONArray(k);

                }else{
                    json_tickets = new JSONArray("[]");
                }
            } catch (JSONException e) {
                // A row whose stored text is not valid JSON makes the whole array fail to parse.
                // json_tickets then stays null, and parseTickets shows an empty list.
                e.printStackTrace();
            }
            parseTickets(json_tickets);
            // veryImportant stays true only when no local tickets exist. It chooses between two
            // callbacks that are empty in this fragment's dataSource.
            if(veryImportant){
                dataSource.onMenuRefresh();
            }else {
                dataSource.onMenuDestroy();
            }
        }
        // Done loading
        setBusy(true);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item still falls through to the superclass, and that result is what is
        // returned.
        int i = item.getItemId();
        if (i == ViewIds.action_add) {
            onAddClicked();
        } else if (i == ViewIds.action_search) {
            showSearchBar();
        } else if (i == ViewIds.action_refresh) {
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the adapter once and attaches it only to a list view that has none, then gives it
     * the current tickets.
     */
    public void updateTicketList(){
        if (listView!=null) {
            if (ticketAdapter == null) {
                ticketAdapter = new TicketListAdapter(dataSource, "RM");
                ticketAdapter.setFragment(MaintenanceRequestFragment.this);
            }
            if (listView!=null){
                if (listView.getAdapter()== null) {
                    listView.setAdapter(ticketAdapter);
                }

            }
            // The negative left bound moves the group indicator outside the row.
            listView.setIndicatorBounds(-100,0);
            // Each group toggles on tap, and returning true consumes the click so the list does
            // not run its own expand handling as well.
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

            ticketAdapter.setEndOfList(true);
            ticketAdapter.setData(tickets, listView);

            if (emptyLayout18!=null){
                // The list is shown only when the adapter reports at least two groups; with one or
                // none, the empty layout is shown instead.
                if (ticketAdapter.getGroupCount()-1>0){
                    emptyLayout18.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout18.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Runs after a toolbar slide and turns the slide's end position into real translations, then
     * clears both animations so the views do not jump back. searchVisible still holds the state
     * from before the slide: true means the card was closing, false that it was opening.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (appBar != null) {
            if (searchVisible) {
                appBar.setTranslationY(0);
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE);
                searchVisible = false;
            } else {
                appBar.setTranslationY(-appBar.getHeight());
                searchLayout.setTranslationY(0);
                searchVisible = true;
            }
            appBar.clearAnimation();
            searchLayout.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The first ticket load happens here, since onCreateView requests no tickets; every later
     * resume reloads again.
     */
    @Override
    public void onResume() {
        super.onResume();
        reload();
    }
}
