/*
 * Shows the technical support ticket list, with a status filter panel, a search bar that swaps
 * places with the app bar, and a dialog for creating tickets. Online, loadTickets fetches tasks;
 * applyTicketsResponse and parseTickets fill the list through refreshTicketList, and applySummary,
 * parseStatusSummary and restoreStatusFilter rebuild the filter checkboxes and chips. Offline, the
 * list comes from stored Realm rows. Creating a ticket runs startNewTicket, then
 * loadTechnicalSupportPicklist, then a category or maintenance picklist, then openFormDialog, then
 * submitTechnicalSupport. homeModern chooses the form, required fields and request parameters, and
 * forceRefresh, which applyTicketsResponse sets, blocks requests until refreshTickets or
 * performSearch clears it.
 */
package resourcecenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.resources3.FormBuilder;
import app.callbacks3.MenuHostCallbacks;
import app.callbacks3.ViewContextCallbacks;
import app.ui.binding2.AssetRelatedActivityItemBinding;
import app.dialog.AlertDialogsKt;
import app.form6.BaseFormField;
import app.form6.ComboField;
import app.form6.DatePickerField;
import app.form6.TextInputField2;
import app.form6.RadioListField;
import app.form6.TextInputField;
import app.form6.VerticalCollectionView;
import form2.FormDialogFragment;
import app.bottomsheet.NotificationDialog;
import res.ColorRes;
import app.state.ClickCallback;
import app.state.FormManager;
import com.google.android.gms.tasks.Task;
import text.TextHelper;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ResourceCenter;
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
import id.mit.ineom.mobile.android.util.AssetCheckInHelper;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AnimationListener so the app-bar slide started by showSearchBar or hideSearchBar
 * reports to onAnimationEnd, which settles the final translations and flips searchExpanded.
 * Implements BackPressHandler so that, once registered with ResourceCenter in onCreateView, a back
 * press first closes an open search bar.
 */
public class TechnicalSupportFragment extends EmptyListFragment implements Animation.AnimationListener,
        ResourceCenter.BackPressHandler {
    private View                rootView;
    private ImageView           searchButton;
    private ImageView           backButton;
    private EditText            searchText;
    private MenuHostCallbacks   host;
    private TicketListAdapter   ticketAdapter;
    /**
     * Ticket models behind the list. Created empty in onCreateView, then cleared and refilled by
     * parseTickets on every load before refreshTicketList passes them to the adapter.
     */
    private ArrayList<Ticket>   tickets;
    private LinearLayout        emptyLayout;
    private ImageView chevronView;
    /**
     * True only when the come_from argument equals "HomeModern". It picks the form asset, which
     * picklist loads before the form, which values are required to enable Create, which parameters
     * are submitted, and the page_activity sent with the task list.
     */
    private boolean             homeModern;
    private AnimatedExpandableListView listView;
    /**
     * One checkbox model per status in the latest summary, kept at the same index as statusIds.
     * selectAllStatuses and restoreStatusSelection check boxes by that shared index, so the two
     * lists must always be rebuilt together, as parseStatusSummary does.
     */
    private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<CategoryWorkspaceModel>();
    /**
     * Chips shown in resultRecycler for the selected statuses, each built from a status id with
     * its label and total. Filled by selectAllStatuses or restoreStatusSelection and cleared at
     * the start of restoreStatusFilter.
     */
    private ArrayList<TicketStatusFilterModel> statusFilters = new ArrayList<TicketStatusFilterModel>();
    /**
     * Status ids currently checked in the filter panel. The toggle listener appends and removes
     * ids. saveStatusFilter persists them and then empties this list, and restoreStatusFilter
     * refills it from preferences when the next summary arrives.
     */
    private ArrayList<String>   selectedStatusIds = new ArrayList<String>();
    /**
     * Summary positions of the checked statuses, stored as strings and kept beside
     * selectedStatusIds. They are persisted, but restoreStatusSelection recomputes them from the
     * ids against the current summary order.
     */
    private ArrayList<String>   selectedStatusPositions = new ArrayList<String>();
    /**
     * Status ids in summary order, rebuilt from each summary. indexOf on this list turns a saved
     * id into its current checkbox position.
     */
    private ArrayList<String>   statusIds = new ArrayList<String>();
    private ArrayList<String>   statusPositions = new ArrayList<String>();
    /**
     * Maps a status id to the total text the summary reported for it. Read only when a chip is
     * built.
     */
    private HashMap<String, String>   statusTotals = new HashMap<String, String>();
    private HashMap<String, String> statusLabels = new HashMap<String, String>();
    /**
     * Sets read back from the last_ticket_status_ts and last_ticket_status_position_ts
     * preferences. They come from a HashSet, so their iteration order is not the summary order.
     */
    private Set<String>         lastStatuses, lastTicketStatusPosition;

    private LinearLayout        ticketStatusFilter;
    private LinearLayout        ticketStatusContainer, noFilterLayout, mainContent;
    private RecyclerView        categoryRecycler, resultRecycler;
    private LinearLayout        filterAction, filterCancel;
    private CardView            statusFilterAction, pillsCard;
    private FloatingActionButton fabNew;
    private RealmHelper         realmHelper;
    /**
     * Read from preferences once in onCreateView and sent unchanged with every task-list request.
     */
    private String               period, cluster;
    /**
     * First visible list row at the previous scroll callback. Comparing against it tells the
     * scroll direction that hides or shows the FAB.
     */
    private int             scrollPosition = 0;
    private ComboField          categoryField;
    private ComboField          subcategoryField;
    private ComboField          priorityField;
    private ComboField          typeField;
    private TextInputField2          userField, roleField;
    private TextInputField2          siteOperatorField, nameField, alarmNumberField;
    private ComboField          alarmField;
    private TextInputField       descriptionField;
    private DatePickerField dueDateField;
    /**
     * Subcategory picklists keyed by category id, so choosing a category again fills the field
     * without a request. Cleared whenever loadCategoryPicklist receives a fresh category list.
     */
    private Map<Integer, JSONArray> subcategoryCache = new HashMap<Integer, JSONArray>();
    /**
     * Fault objects built from the last alarm response, each holding technicalsupport_fault and
     * technicalsupport_alarmnumber. Sent as technicalsupport_faults only in homeModern mode and
     * only when it holds at least one entry.
     */
    private JSONArray faults = new JSONArray();
    private SwipeRefreshLayout swipeRefresh;
    /**
     * forceRefresh set means loadTickets sends no request. online is read when the view is
     * created and again on each loadTickets call.
     */
    private boolean searchExpanded, maintenanceSyncing, forceRefresh, online;
    /**
     * False until showSearchBar has run once. After that, the search card animates from the offset
     * onAnimationEnd leaves behind after hiding, instead of from the first-show offset.
     */
    private boolean searchLowered;

    private RecyclerView.LayoutManager categoryLayoutManager, resultLayoutManager;
    private CategoryFilterAdapter categoryFilterAdapter;
    private FilterChipAdapter resultFilterAdapter;
    private AppBarLayout appBar;
    private CardView searchLayout;
    private FormDialogFragment  formDialog;
    /**
     * Form values keyed by field key. openFormDialog replaces it with a new map for each dialog,
     * onFieldFocused writes into it, and the submit, name, alarm and enable logic all read from
     * it.
     */
    private HashMap<String, String> formValues;

    /**
     * Starts the create flow. A progress dialog is shown while AssetCheckInHelper fetches the
     * TECHNICALSUPPORT asset activity picklist. When the task completes, onTicketFormChecked
     * dismisses the dialog and continues to the picklist requests only if the task succeeded.
     */
    private void startNewTicket() {
        String workscopeMode = "TECHNICALSUPPORT";

        final ProgressDialog dlg = UiUtils.createProgressDialogRes(context, R.string.text_please_wait);
        AssetCheckInHelper.fetchAssetActivityPicklist(context, workscopeMode)
                .addOnCompleteListener(task -> onTicketFormChecked(dlg, task));
    }

    /**
     * Syncs the alarm combo with the chosen alarm numbers. If any numbers are set, the field is
     * shown and the server's alarm list for those numbers and the site operator rebuilds both the
     * options and faults. With no numbers, the field is hidden and reset, and the chosen alarm is
     * dropped from formValues, while faults keeps its previous content.
     */
    private void fetchAlarmSet() {
        if(!TextUtils.isEmpty(formValues.get("technicalsupport_alarmnumber"))) {
            alarmField.setVisible(true);

            RequestParams requestParams = ApiClient.buildCommonParams(context);

            requestParams.put("alarm_numbers", formValues.get("technicalsupport_alarmnumber"));
            requestParams.put("siteoperator_id", formValues.get("technicalsupport_siteoperator"));

            ApiClient.getRequest("get_technicalsupport_alarm.json",
                    requestParams, new LoadingResponseHandler(null){
                @Override
                public void onStart(){
                    // The keyboard is hidden before the spinner turns into a loading state, so the
                    // soft keyboard does not cover the result.
                    UiUtils.hideKeyboardFromView(context, formDialog.getFormLayout());
                    alarmField.showLoading();
                }

                @Override
                public void onFinish(){
                    // The handler calls onFinish after both success and failure, so the combo
                    // always leaves its loading state once the request ends.
                    alarmField.showSpinner();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte responseBody[]) {
                    JSONObject jsonObject = ResponseParser.parseResponse(getContext(), new
                            String(responseBody));

                    // A body that fails to parse, or a null result, leaves the combo, faults and
                    // the Create button as they were.
                    if (jsonObject != null && !jsonObject.isNull("result")) {
                        try{
                            final JSONArray alarmSet = jsonObject.getJSONArray("result");
                            final List<String> alarmIds = new ArrayList<String>();
                            final List<String> alarmDisplays = new ArrayList<String>();

                            /*
                             * List the alarm set and display it on form. If there is
                             * no alarm then disable the positive button
                             */
                            if(alarmSet.length() > 0){
                                // faults is replaced, not appended to, so each response fully
                                // replaces the alarms from the previous alarm-number choice. A
                                // JSONException from any item jumps to the catch below; faults
                                // then keeps only the items added before it, and the options are
                                // not updated.
                                faults = new JSONArray();

                                for(int i = 0; i < alarmSet.length(); i ++){
                                    JSONObject alarmObject = alarmSet.getJSONObject(i);
                                    String alarm_id = alarmObject.getString("fault_id");
                                    // The option label puts the fault text and its duration on two
                                    // lines, for example a fault text of "Link down" and a
                                    // duration of "2h" become "Link down\n2h". The option value is
                                    // the fault_id string.
                                    String alarm_display = alarmObject.getString("fault_text")
                                            + "\n" + alarmObject.getString("duration");

                                    alarmIds.add(alarm_id);
                                    alarmDisplays.add(alarm_display);

                                    JSONObject newAlarm = new JSONObject();
                                    newAlarm.put("technicalsupport_fault",
                                            alarmObject.getLong("fault_id"));
                                    newAlarm.put("technicalsupport_alarmnumber",
                                            alarmObject.getLong("fault_alarmnumber"));
                                    faults.put(newAlarm);
                                }

                                // Enables Create whenever alarms come back, whatever the other
                                // fields hold. The next onFieldFocused call recomputes the button
                                // from formValues.
                                formDialog.getPositiveButton().setEnabled(true);

                                alarmField.setEmptyText(alarmSet.length() + " alarm set");
                                alarmField.setOptions(alarmIds, alarmDisplays);

                                // The success state is posted 100 ms later through the spinner's
                                // message queue, so it runs after the setEmptyText and setOptions
                                // calls above. With three alarms, both the empty text and the
                                // success text read "3 alarm set".
                                alarmField.getSpinner().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        alarmField.showSuccess(alarmSet.length() + " alarm set");
                                    }
                                }, 100);
                            }
                            else{
                                faults = new JSONArray();
                                // With an empty alarm list, faults is emptied and Create is
                                // disabled. The combo reloads its options and shows the "No alarm
                                // set" error after the same 100 ms delay.
                                formDialog.getPositiveButton().setEnabled(false);

                                alarmField.setEmptyText("No alarm set");
                                alarmField.reloadOptions();

                                alarmField.getSpinner().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        alarmField.showError("No alarm set");
                                    }
                                }, 100);
                            }
                        }
                        catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        else{
            // With no alarm numbers, the alarm value is removed from formValues, so it is not
            // treated as a chosen alarm afterwards.
            alarmField.setVisible(false);
            alarmField.reloadOptions();
            formValues.remove("technicalsupport_alarm");
        }
    }

    /**
     * Builds the create request from formValues and sends it to new_technicalsupport.json. The
     * non-homeModern form always sends site operator and type. The homeModern form sends site
     * operator and users only when they are non-empty, plus role, a fixed group value of 2,
     * category, subcategory, the due time and any faults. The form is hidden during the request,
     * dismissed on success, and shown again when an error notice is confirmed, with its entries
     * kept.
     */
    private void submitTechnicalSupport() {
        String val_site_operator = formValues.get("technicalsupport_siteoperator");
        String val_technicalsupport_type = formValues.get("technicalsupport_type");
        String val_technicalsupport_priority = formValues.get("technicalsupport_priority");
        String val_technicalsupport_name = formValues.get("technicalsupport_name");
        String val_technicalsupport_description = formValues.get("technicalsupport_description");
        String val_duedate = formValues.get("technicalsupport_duedate");
        String val_technicalsupport_onsite_required = formValues.get("technicalsupport_onsiterequired");
        String val_user = formValues.get("technicalsupport_user");
        String val_keyrequired = formValues.get("technicalsupport_keyrequired");
        String val_assetchange_required = formValues.get("technicalsupport_assetchange_required");
        String val_technicalsupport_assetphysicalgroups = formValues.get("technicalsupport_assetphysicalgroups");
        String val_technicalsupport_assetrelatedactivity = formValues.get("technicalsupport_assetrelatedactivity");

        RequestParams requestParams = ApiClient.buildCommonParams(context);

        // formData always goes out as an empty JSON object. The real values travel as separate
        // top-level parameters.
        requestParams.put("formData", new JSONObject());

        try{
            if(homeModern){
                if(!TextUtils.isEmpty(val_site_operator)){
                    requestParams.put("technicalsupport_siteoperator",
                            val_site_operator);
                }
            }
            else{
                requestParams.put("technicalsupport_siteoperator",
                        val_site_operator);
                requestParams.put("technicalsupport_technicalsupporttype", val_technicalsupport_type);
            }

            requestParams.put("technicalsupport_technicalsupportpriority",
                    val_technicalsupport_priority);
            requestParams.put("technicalsupport_name",
                    val_technicalsupport_name);
            requestParams.put("technicalsupport_description",
                    val_technicalsupport_description);
            requestParams.put("workscope",
                    "TECHNICALSUPPORT");
            requestParams.put("technicalsupport_keyrequired",
                    val_keyrequired);
            requestParams.put("technicalsupport_onsiterequired",
                    val_technicalsupport_onsite_required);
            requestParams.put("technicalsupport_assetchange_required",
                    val_assetchange_required);
            requestParams.put("technicalsupport_assetphysicalgroups",
                    val_technicalsupport_assetphysicalgroups);
            requestParams.put("technicalsupport_assetrelatedactivity",
                    val_technicalsupport_assetrelatedactivity);

            if(homeModern){
                if(!TextUtils.isEmpty(val_user)){
                    requestParams.put("technicalsupport_users",
                            val_user);
                }

                requestParams.put("technicalsupport_role",
                        formValues.get("technicalsupport_role"));
                requestParams.put("technicalsupport_technicalsupportgroup", 2);
                requestParams.put("technicalsupport_category", formValues.get("technicalsupport_category"));
                requestParams.put("technicalsupport_subcategory", formValues.get("technicalsupport_subcategory"));

                // The stored due date uses the yyyy-MM-dd HH:mm pattern and is parsed in the
                // device's default time zone, then sent as epoch milliseconds. A value one minute
                // later produces a number 60000 larger.
                if(!TextUtils.isEmpty(val_duedate)){
                    String valueDueDate = val_duedate.trim();
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date duedate;

                    try {
                        duedate = sdf.parse(valueDueDate);

                        long milliseconds = duedate.getTime();
                        requestParams.put("technicalsupport_duetime", milliseconds);
                    }
                    catch(ParseException e){
                        e.printStackTrace();
                    }
                }

                if(faults.length() > 0){
                    requestParams.put("technicalsupport_faults", faults.toString());
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        ApiClient.getRequest("new_technicalsupport.json", requestParams,
                new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
                    @Override
                    public void onStart() {
                        super.onStart();

                        // The dialog is hidden rather than dismissed, so the error paths below can
                        // show it again with everything the user entered.
                        if (formDialog != null &&
                                formDialog.getDialog() != null) {
                            formDialog.getDialog().hide();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        NotificationDialog dialog;

                        JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));

                        if(jsonObject != null){
                            try{
                                // message is read from the top level and success from
                                // data.success. If either key is missing, a JSONException is
                                // logged and no notification is shown, so the form stays hidden.
                                String message = jsonObject.getString("message");
                                boolean success;

                                JSONObject data = jsonObject.getJSONObject("data");

                                success = data.getBoolean("success");

                                // On success, the form is closed and a success notice is shown
                                // whose positive button dismisses itself. refreshTickets clears
                                // forceRefresh, so the list request is really sent and the new
                                // ticket can appear.
                                if(success){
                                    if(formDialog != null && formDialog.isShowing2()){
                                        formDialog.dismiss();
                                    }

                                    dialog = NotificationDialog.newInstance(
                                            "success_notification",
                                            TextUtils2.getStringResource(context, R.string.alert_title_information), message);

                                    final NotificationDialog notificationDialog = dialog;

                                    dialog.setListener(new NotificationDialog.ActionListener(){
                                        @Override
                                        public void onPositive(boolean value) {
                                            notificationDialog.dismiss();
                                        }

                                        @Override
                                        public void onNegative(boolean value) {
                                        }
                                    });

                                    refreshTickets();
                                }
                                else {
                                    // When the server reports failure, the notice's positive
                                    // button brings the hidden form back so the user can correct
                                    // it and submit again.
                                    dialog = NotificationDialog.newInstance(
                                            "error_notification",
                                            TextUtils2.getStringResource(context, R.string.alert_title_information), message);

                                    dialog.setListener(new NotificationDialog.ActionListener(){
                                        @Override
                                        public void onPositive(boolean value) {
                                            if(formDialog != null &&
                                                    formDialog.getDialog() != null){
                                                formDialog.getDialog().show();
                                            }
                                        }

                                        @Override
                                        public void onNegative(boolean value) {
                                        }
                                    });
                                }

                                dialog.show(getChildFragmentManager(), dialog.getTag());
                            }
                            catch(JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Network failures show the Throwable's message in the same error notice,
                        // which also re-shows the hidden form when confirmed.
                        NotificationDialog dialog = NotificationDialog.newInstance(
                                "error_notification",
                                TextUtils2.getStringResource(context, R.string.alert_title_information), error.getMessage());

                        dialog.setListener(new NotificationDialog.ActionListener(){
                            @Override
                            public void onPositive(boolean value) {
                                if(formDialog != null &&
                                        formDialog.getDialog() != null){
                                    formDialog.getDialog().show();
                                }
                            }

                            @Override
                            public void onNegative(boolean value) {
                            }
                        });

                        dialog.show(getChildFragmentManager(), dialog.getTag());
                    }
                });
    }

    /**
     * Runs 100 ms later on a Handler created on the calling thread. For each ticket_id in the
     * server's DT array, it handles the stored MaintenanceFormField, MaintenanceFormValue and
     * MaintenanceOverview records for that id inside one Realm transaction, then stops the refresh
     * indicator.
     */
    private void purgeTicketRecords(final JSONArray tickets) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < tickets.length(); i++) {
                        int ticketId = tickets.getJSONObject(i).getInt("ticket_id");

                        // Each ticket uses its own RealmHelper, which is closed at the end of the
                        // same iteration.
                        RealmHelper realmHelper = new RealmHelper(getContext());

                        RealmResults<MaintenanceFormField> fields = realmHelper.getRealm()
                                .h1(MaintenanceFormField.class)
                                .w("ticketId", ticketId).B();

                        RealmResults<MaintenanceFormValue> values = realmHelper.getRealm()
                                .h1(MaintenanceFormValue.class)
                                .w("ticketId", ticketId).B();

                        RealmResults<MaintenanceOverview> overviews = realmHelper.getRealm()
                                .h1(MaintenanceOverview.class)
                                .w("ticketId", ticketId).B();

                        // All three record types for one ticket are handled between this
                        // beginTransaction and the following call on the same Realm instance.
                        realmHelper.getRealm().beginTransaction();
                        fields.e();
                        values.e();
                        overviews.e();
                        realmHelper.getRealm().l();
                        realmHelper.close();
                    }
                } catch (JSONException e) {
                    // A bad DT entry stops the loop at that entry. Tickets processed before it
                    // stay handled, and the indicator is still stopped.
                    e.printStackTrace();

                    if(swipeRefresh != null){
                        swipeRefresh.setRefreshing(false);
                    }
                }

                if(swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }, 100);
    }

    /**
     * Builds the suggested ticket name only when category and subcategory are set and not "-1" and
     * a site operator is chosen; otherwise the name is set to an empty string. For example,
     * "Power" + "Rectifier" + "SITE01" gives "Power Rectifier SITE01". In category "3", one alarm
     * number appends its display, such as " [A12]", and three append " [3 Alarm Number]".
     */
    private void updateSuggestedName() {
        String paramName = "";

        if(formValues.containsKey("technicalsupport_category")) {
            if (!"-1".equals(formValues.get("technicalsupport_category"))) {
                if (formValues.containsKey("technicalsupport_subcategory")) {
                    if (!"-1".equals(formValues.get("technicalsupport_subcategory"))) {
                        if (!TextUtils.isEmpty(formValues.get("technicalsupport_siteoperator"))) {
                            paramName = categoryField.getSelectedText() + " " +
                                    subcategoryField.getSelectedText() + " " +
                                    siteOperatorField.getClipTextView().getText().toString();

                            if (isAlarmCategory()) {
                                if (formValues.containsKey("technicalsupport_alarmnumber")) {
                                    int selectionsCount = alarmNumberField.getSelectedValues().size();

                                    if (selectionsCount == 1) {
                                        paramName = paramName + " [" + alarmNumberField.getSelectedDisplays().get(0) + "]";
                                    } else if (selectionsCount > 1) {
                                        paramName = paramName + " [" + selectionsCount + " Alarm Number]";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        nameField.setValue(paramName);
    }


    /**
     * Fetches the default due date, which the code treats as epoch seconds and multiplies by 1000
     * for the date field, so 1000 becomes 1000000 ms. The field's displayed text is then parsed
     * and reformatted as yyyy-MM-dd HH:mm and stored in formValues, where submitTechnicalSupport
     * and the Create check look for it.
     */
    private void fetchDueDate() {
        RequestParams requestParams = ApiClient.buildCommonParams(context);

        ApiClient.getRequest("get_technicalsupport_duedate.json",
                requestParams, new LoadingResponseHandler(null){
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        JSONObject result = ResponseParser.parseResponse(
                                getContext(), new String(responseBody));

                        if (result != null && !result.isNull("result")) {
                            try {
                                long dueDate = result.getLong("result");

                                dueDate = dueDate * 1000;

                                dueDateField.setTimeMillis(dueDate);

                                String valueDueDate = dueDateField.getValue().trim();
                                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                // Parsing and reformatting normalises the field text to the submit
                                // pattern. If the field shows some other format, or getValue is
                                // null, the exception is logged and no due date is stored.
                                String duedate = sdf.format(sdf.parse(valueDueDate));

                                formValues.put("technicalsupport_duedate", duedate);
                            } catch (JSONException | ParseException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Reverses showSearchBar. The app bar, which onAnimationEnd left at minus its height, slides
     * down by its height to rest, and the search card slides up 56 dp. Only the app-bar animation
     * has this fragment as listener, so onAnimationEnd settles both views and clears
     * searchExpanded. The keyboard is hidden first, and the status bar returns to colorPrimary.
     */
    private void hideSearchBar() {
        if(appBar != null){
            UiUtils.hideKeyboardFromToken(getContext(),
                    searchText.getWindowToken());
            searchLayout.setVisibility(View.GONE);
            Animation slideToTop = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            slideToTop.setFillAfter(true);
            slideToTop.setDuration(200);
            slideToTop.setInterpolator(getContext(), R.anim.accelerate_interpolator);
            slideToTop.setAnimationListener(this);
            appBar.startAnimation(slideToTop);

            // The card is set to GONE before its animation starts. This animation only moves it;
            // onAnimationEnd fixes its resting translation at -56 dp.
            Animation slideToTop2 = new TranslateAnimation(0, 0, 0,
                    -DeviceUtils.dpToPx(getContext(), 56));
            slideToTop2.setFillAfter(true);
            slideToTop2.setDuration(200);
            slideToTop2.setInterpolator(getContext(), R.anim.accelerate_interpolator);
            searchLayout.startAnimation(slideToTop2);

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * True only when the stored category value is "3". That value turns on alarm-number
     * validation, the alarm lookup, and the alarm suffix in the suggested name.
     */
    private boolean isAlarmCategory() {
        return "3".equals(formValues.get("technicalsupport_category"));
    }

    /**
     * The progress dialog is dismissed whatever the outcome. If the task failed, the flow simply
     * ends with no message and no picklist requests.
     */
    private void onTicketFormChecked(final ProgressDialog dlg, Task task){
        /*
         * Dismiss progress dialog
         */
        dlg.dismiss();

        if(task.isSuccessful()){
            loadTechnicalSupportPicklist();
        }
    }

    /**
     * Used when no status selection has been saved. It checks every status and rebuilds the chips
     * and selections in summary order, so three statuses give positions "0", "1" and "2". It
     * depends on categories having the same length as statusIds. The checkbox list is redrawn by
     * the setAdapter call in restoreStatusFilter after this returns.
     */
    private void selectAllStatuses() {
        statusFilters.clear();
        selectedStatusIds.clear();
        selectedStatusPositions.clear();

        for(int i = 0; i < statusIds.size(); i ++){
            categories.get(i).setCheckBoxState(true);
            statusFilters.add(new TicketStatusFilterModel(statusIds.get(i),
                    statusLabels.get(statusIds.get(i)), statusTotals.get(statusIds.get(i))));
            selectedStatusIds.add(statusIds.get(i));
            selectedStatusPositions.add(String.valueOf(i));
        }
        initResultFilters();
    }

    /**
     * Applies the saved ids to the freshly parsed summary. restoreStatusFilter has already cleared
     * statusFilters and refilled selectedStatusIds, so only the positions are cleared here. A
     * saved id that now sits third in statusIds gets position "2", whatever position was saved for
     * it.
     */
    private void restoreStatusSelection() {
        String statusText = "";

        selectedStatusPositions.clear();
        for(int i = 0; i < selectedStatusIds.size();){
            // Each saved id is looked up in the current statusIds; an id no longer in the summary
            // is dropped, and the positions are rebuilt from the ids that remain.
            int position = statusIds.indexOf(selectedStatusIds.get(i));
            if(position < 0){
                selectedStatusIds.remove(i);
                continue;
            }
            selectedStatusPositions.add(String.valueOf(position));
            statusText = statusText + selectedStatusIds.get(i) + " ";
            categories.get(position).setCheckBoxState(true);
            statusFilters.add(new TicketStatusFilterModel(selectedStatusIds.get(i),
                    statusLabels.get(selectedStatusIds.get(i)), statusTotals.get(selectedStatusIds.get(i))));
            // i only advances for a kept id. remove shifts the next id into slot i, so advancing
            // after a removal would skip it.
            i++;
        }
        categoryFilterAdapter.notifyDataSetChanged();
        initResultFilters();
    }

    /**
     * Reads an array of {id, value, total} objects: value becomes the checkbox label and chip
     * label, and total becomes the chip count. It then reapplies the saved or default selection. A
     * null summary leaves the lists empty and the filter untouched. A malformed item stops the
     * loop and skips restoreStatusFilter, leaving only the items parsed before it.
     */
    private void parseStatusSummary(JSONArray summary) {
        // Ids, positions, the checkbox models and the totals and labels maps are rebuilt on
        // every summary.
        categories.clear();
        statusIds.clear();
        statusPositions.clear();
        statusTotals.clear();
        statusLabels.clear();

        if(summary != null){
            try {
                for(int i = 0; i < summary.length(); i ++){
                    JSONObject item = summary.getJSONObject(i);

                    categories.add(new CategoryWorkspaceModel(item.getString("value"), item.getString("id"), false));
                    statusIds.add(item.getString("id"));
                    statusPositions.add(String.valueOf(i));
                    statusTotals.put(item.getString("id"), item.getString("total"));
                    statusLabels.put(item.getString("id"), item.getString("value"));
                }

                restoreStatusFilter();
            }
            catch(JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing while offline or for a null response, so the filter panel keeps its last state.
     * If result has no summary key, the chip row is hidden and the no-filter layout shown. A
     * summary that is not a JSON array is ignored.
     */
    private void applySummary(JSONObject response) {
        if(online){
            if(response == null){
                return;
            }

            if(response.has("result")){
                try{
                    JSONObject sub = response.getJSONObject("result");

                    if(sub.has("summary")){
                        Object summary = sub.get("summary");

                        if(summary instanceof JSONArray){
                            parseStatusSummary((JSONArray) summary);
                        }
                    }
                    else{
                        resultRecycler.setVisibility(View.GONE);
                        noFilterLayout.setVisibility(View.VISIBLE);
                    }
                }
                catch(JSONException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resets the shared FormManager, starts a new formValues map, and reads the form JSON from
     * assets: the home variant in homeModern mode, the feature variant otherwise. It then shows
     * the form in a FormDialogFragment. One listener handles the dialog buttons and finds the
     * fields when the dialog is shown; the other reacts to fields being added, to lookup events
     * and to value updates.
     */
    private void openFormDialog() {
        FormManager.getInstance().reset();
        formValues = new HashMap<String, String>();

        String formJson;
        String title;

        if(homeModern){
            formJson = FormBuilder.readAssetText(context, "resource_center/add_ts_home.json");
            title = getResources().getString(R.string.title_create_new_technical_support_internal);
        }
        else{
            formJson = FormBuilder.readAssetText(context, "resource_center/add_ts_new_feature.json");
            title = getResources().getString(R.string.title_create_new_technical_support);
            // The non-home form starts with priority "8" already in formValues, so the priority
            // requirement in the Create check can pass before the priority field is touched.
            formValues.put("technicalsupport_priority", "8");
        }

        formDialog = FormDialogFragment.newInstance(title, formJson, formValues, true);
        formDialog.setFormListener(new FormDialogFragment.FormListener() {
            @Override
            public void onDismiss2(DialogInterface dialog) {
            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View view) {
                // Cancel brings back the FAB that the picklist loaders hid before opening the
                // form.
                if(!fabNew.isShown())
                    fabNew.show();

                dialog.dismiss();
            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View view) {
            }

            @Override
            public void onShow2(DialogInterface dialog) {
                // Fields are looked up by key from rootView each time a dialog is shown, so these
                // references point at the current form's field objects. Handlers added by
                // onFieldAdded for the same dialog rely on them.
                roleField = (TextInputField2) FormManager.getInstance().findField(rootView, "technicalsupport_role");
                userField = (TextInputField2) FormManager.getInstance().findField(rootView, "technicalsupport_user");
                siteOperatorField = (TextInputField2) FormManager.getInstance().findField(rootView, "technicalsupport_siteoperator");
                typeField = (ComboField) FormManager.getInstance().findField(rootView, "technicalsupport_type");
                priorityField = (ComboField) FormManager.getInstance().findField(rootView, "technicalsupport_priority");
                nameField = (TextInputField2) FormManager.getInstance().findField(rootView, "technicalsupport_name");
                descriptionField = (TextInputField) FormManager.getInstance().findField(rootView, "technicalsupport_description");
                categoryField = (ComboField) FormManager.getInstance().findField(rootView, "technicalsupport_category");
                subcategoryField = (ComboField) FormManager.getInstance().findField(rootView, "technicalsupport_subcategory");
                alarmNumberField = (TextInputField2) FormManager.getInstance().findField(rootView, "technicalsupport_alarmnumber");
                alarmField = (ComboField) FormManager.getInstance().findField(rootView, "technicalsupport_alarm");
                dueDateField = (DatePickerField) FormManager.getInstance().findField(rootView, "technicalsupport_duedate");

                // fetchDueDate runs only after dueDateField has been looked up, because it writes
                // into that field. Create then starts disabled and is only enabled by the checks
                // in onFieldFocused or fetchAlarmSet.
                if(homeModern){
                    fetchDueDate();
                }

                ((AppCompatButton) ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).setEnabled(false);
            }

            @Override
            public void onPositiveClick(DialogInterface dialog, View view) {
                // Clicks are ignored unless the dialog is currently showing. The FAB comes back
                // before the request starts.
                if(hasFormDialog()){
                    if(!fabNew.isShown())
                        fabNew.show();

                    submitTechnicalSupport();
                }
            }
        });

        formDialog.setFormCallback(new FormBuilder.FormListener() {
            // Type value seen when the type field was added. It sets the initial visibility of the
            // physical-groups field, so it only has an effect if the type field is added before
            // that field. "-1" is treated as no type chosen.
            private String selectedType = "-1";

            // Wires a physical-groups collection for the given type. Add opens the asset physical
            // group dialog for that type. Each item is shown as a row with its name and a delete
            // button that removes the row, and the row's tag keeps the item JSON.
            private void setupPhysicalGroups(final VerticalCollectionView collectionView, final String type) {
                collectionView.setAddClickHandler(new ClickCallback() {
                    @Override
                    public void onSafeClick(View view) {
                        TicketFormHelper.showAssetPhysicalGroupDialog((AppCompatActivity) getActivity(),
                                collectionView, type, null);
                    }
                });

                collectionView.setItemRenderer((itemContext, item, collection, editable, values, container) -> {
                    if(item != null){
                        try{
                            final AssetRelatedActivityItemBinding binding =
                                    AssetRelatedActivityItemBinding.inflate(getLayoutInflater());

                            binding.activityName.setText(item.getString("name"));
                            binding.deleteButton.setOnClickListener(view -> collectionView.removeItem(binding.getRoot()));
                            binding.getRoot().setTag(item);
                            container.addView(binding.getRoot());
                        }
                        catch(JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFieldChanged(String action, String value, String extra, BaseFormField field) {
            }

            @Override
            public void onEvent(byte fieldType, Object source) {
                // lookup fields that load their options from the server
                if(fieldType == 9 || fieldType == 18){
                    // The URL and the query, value and display keys all come from the lookup
                    // field. The request is skipped unless all four are set.
                    final TextInputField2 lookupField = (TextInputField2) source;
                    String url = lookupField.getAutoCompleteUrl();
                    String queryParam = lookupField.getSearchParam();
                    final String valueKey = lookupField.getIdParam();
                    final String displayKey = lookupField.getValueParam();

                    if(url != null && queryParam != null && valueKey != null && displayKey != null){
                        RequestParams requestParams = ApiClient.buildCommonParams(context);

                        if(!TextUtils.isEmpty(lookupField.getTypedText())){
                            requestParams.put(queryParam, lookupField.getTypedText());
                        }

                        // The user lookup is narrowed by the chosen role, and the alarm-number
                        // lookup by the chosen site operator. Typed text is added only when
                        // something has been typed.
                        if(lookupField.getKey().equals("technicalsupport_user")
                                && formValues.containsKey("technicalsupport_role")){
                            requestParams.put("role", formValues.get("technicalsupport_role"));
                        }
                        else if(lookupField.getKey().equals("technicalsupport_alarmnumber")){
                            requestParams.put("siteoperator_id", formValues.get("technicalsupport_siteoperator"));
                        }

                        ApiClient.getRequest(url, requestParams, new LoadingResponseHandler(null) {
                            @Override
                            public void onStart() {
                                lookupField.setLoadingVisible(true);
                            }

                            @Override
                            public void onFinish() {
                                lookupField.setLoadingVisible(false);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));

                                if(jsonObject != null){
                                    try{
                                        JSONArray results = jsonObject.getJSONArray("result");
                                        List<String> values = new ArrayList<String>();
                                        List<String> displays = new ArrayList<String>();
                                        List<Boolean> assetActivityAllowed = new ArrayList<Boolean>();

                                        if(results.length() > 0){
                                            for(int i = 0; i < results.length(); i ++){
                                                JSONObject item = results.getJSONObject(i);
                                                String value = item.getString(valueKey);
                                                String display = item.getString(displayKey);
                                                // getBoolean throws if any result lacks
                                                // is_add_asset_activity_allowed. The whole response
                                                // then goes to the catch, and the field's options
                                                // stay unchanged.
                                                boolean allowed = item.getBoolean("is_add_asset_activity_allowed");

                                                values.add(value);
                                                displays.add(display);
                                                assetActivityAllowed.add(Boolean.valueOf(allowed));
                                            }
                                        }

                                        // An empty result still calls setOptions, with empty
                                        // lists, which replaces the options from an earlier
                                        // lookup.
                                        lookupField.setOptions(values, displays);
                                        UiUtils.hideKeyboardFromView(context, formDialog.getFormLayout());
                                    }
                                    catch(JSONException e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFieldAdded(BaseFormField field) {
                // In homeModern mode, the arrival time field is prefilled with the current time in
                // yyyy-MM-dd HH:mm:ss ZZZ, where ZZZ writes a numeric offset such as +0700.
                if(homeModern){
                    if("technicalsupport_arrivaltime".equals(field.getKey())){
                        String arrivalTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ").format(new Date());
                        ((TextInputField2) field).setValue(arrivalTime);
                    }
                    else if("technicalsupport_alarmnumber".equals(field.getKey())){
                        ((TextInputField2) field).getAutoCompleteView().setOnDismissListener(() -> {
                            // Runs when the alarm-number dropdown closes, so the alarm list and
                            // the name suffix use the whole multi-selection rather than each
                            // click.
                            fetchAlarmSet();
                            updateSuggestedName();
                        });
                    }
                }

                if("technicalsupport_assetrelatedactivity".equals(field.getKey())){
                    final VerticalCollectionView collectionView = (VerticalCollectionView) field;

                    collectionView.setAddClickHandler(new ClickCallback() {
                        @Override
                        public void onSafeClick(View view) {
                            // Needs a site operator in formValues before related activities can be
                            // added. Without one, an error message is shown and no dialog opens.
                            String siteOperator = formValues.get("technicalsupport_siteoperator");

                            if(siteOperator == null){
                                AlertDialogsKt.showErrorMessage(getContext(), "Site operator utama harus dipilih");
                                return;
                            }

                            // The form dialog is hidden while the asset activity dialog is open,
                            // and that dialog's dismiss callback shows the form again.
                            if(context instanceof AppCompatActivity && formDialog.getDialog() != null){
                                formDialog.getDialog().hide();
                                TicketFormHelper.showAssetRelatedActivityDialog((AppCompatActivity) context, collectionView,
                                        siteOperator, "TECHNICALSUPPORT", dialog -> formDialog.getDialog().show());
                            }
                        }
                    });

                    collectionView.setItemRenderer((itemContext, item, collection, editable, values, container) -> {
                        if(item != null){
                            try{
                                final AssetRelatedActivityItemBinding binding =
                                        AssetRelatedActivityItemBinding.inflate(getLayoutInflater());

                                // The destination line appears only when destinationname is not
                                // null. sitemode "acceptor" adds "To ", "donor" adds "From ", and
                                // any other mode adds no prefix, so an acceptor with destination
                                // "SITE-B" reads "To SITE-B".
                                if(!item.isNull("destinationname")){
                                    binding.destinationContainer.setVisibility(View.VISIBLE);
                                    String direction = "";

                                    if(item.getString("sitemode").equals("acceptor")){
                                        direction = "To ";
                                    }
                                    else if(item.getString("sitemode").equals("donor")){
                                        direction = "From ";
                                    }

                                    binding.destinationSite.setText(direction + item.getString("destinationname"));
                                }

                                binding.activityName.setText(item.getString("activityname"));
                                binding.deleteButton.setOnClickListener(view -> collectionView.removeItem(binding.getRoot()));
                                binding.getRoot().setTag(item);
                                container.addView(binding.getRoot());
                            }
                            catch(JSONException e){
                                e.printStackTrace();
                            }
                        }
                    });
                }

                // A preset value on the type field is kept in selectedType for the physical-groups
                // check below.
                if(field.getKey().equals("technicalsupport_type")){
                    ComboField typeCombo = (ComboField) field;

                    if(typeCombo.getValue() != null){
                        selectedType = typeCombo.getValue();
                    }
                }

                if(field.getKey().equals("technicalsupport_assetphysicalgroups")){
                    ((VerticalCollectionView) field).setVisible(!selectedType.equals("-1"));
                }
            }

            // Stores the field's current value under its key, then applies side effects for that
            // key. Afterwards it recomputes from formValues whether Create can be enabled, and
            // updates the visibility of the physical-groups and related-activity fields.
            @Override
            public void onFieldFocused(BaseFormField field) {
                if(field != null && field.getKey() != null){
                    formValues.put(field.getKey(), field.getValue());

                    switch(field.getKey()){
                        case "technicalsupport_category":
                            if(homeModern){
                                String category = ((ComboField) field).getValue();

                                if(!TextUtils.isEmpty(category)){
                                    // Subcategory and site operator depend on the category, so a
                                    // new category clears both, on screen and in formValues,
                                    // before the new subcategory list loads.
                                    subcategoryField.setVisible(false);
                                    subcategoryField.reloadOptions();
                                    formValues.remove("technicalsupport_subcategory");
                                    siteOperatorField.clearField();
                                    formValues.remove("technicalsupport_siteoperator");

                                    // "-1" is handled as no category: the subcategory stays hidden
                                    // and nothing loads. A real category loads its subcategory
                                    // list, cached or fetched.
                                    if(!category.equals("-1")){
                                        subcategoryField.setVisible(true);
                                        loadSubcategoryPicklist(Integer.parseInt(category));

                                        // In category "3", alarm number and site operator are both
                                        // set as validated. Any other category removes both
                                        // validations and hides and clears the alarm number.
                                        if(isAlarmCategory()){
                                            alarmNumberField.setValidated(true);
                                            siteOperatorField.setValidated(true);
                                        }
                                        else{
                                            siteOperatorField.setValidated(false);
                                            alarmNumberField.setValidated(false);
                                            alarmNumberField.setVisible(false);
                                            alarmNumberField.clearField();
                                            formValues.remove("technicalsupport_alarmnumber");
                                        }
                                    }
                                }

                                updateSuggestedName();
                            }
                            break;
                        case "technicalsupport_onsiterequired":
                            // Site operator is validated only while onsite-required holds "1". Any
                            // other value removes its validation.
                            if(siteOperatorField != null && homeModern){
                                siteOperatorField.setValidated("1".equals(field.getValue()));
                            }
                            break;
                        case "technicalsupport_alarmnumber":
                            // Clearing the alarm numbers runs fetchAlarmSet, whose empty branch
                            // hides the alarm combo and drops the chosen alarm.
                            if(homeModern && TextUtils.isEmpty(field.getValue())){
                                fetchAlarmSet();
                            }
                            break;
                        case "technicalsupport_subcategory":
                            if(homeModern){
                                updateSuggestedName();
                            }
                            break;
                        case "technicalsupport_siteoperator": {
                            if(homeModern){
                                // Alarm numbers are offered only in category "3" once a site
                                // operator is chosen; requestDropdownRefresh reloads them for that
                                // operator. In every other case, the alarm number and alarm are
                                // cleared, hidden, and removed from formValues.
                                if(!TextUtils.isEmpty(field.getValue()) && isAlarmCategory()){
                                    alarmNumberField.setVisible(true);
                                    alarmNumberField.requestDropdownRefresh();
                                }
                                else{
                                    alarmNumberField.clearField();
                                    alarmNumberField.setVisible(false);
                                    alarmField.setVisible(false);
                                    alarmField.reloadOptions();
                                    formValues.remove("technicalsupport_alarmnumber");
                                    formValues.remove("technicalsupport_alarm");
                                }

                                if(!TextUtils.isEmpty(field.getValue())
                                        && siteOperatorField.getClipTextView().getText() != null){
                                    // The chip text is cut at the first "-", so "SITE01-North Hub"
                                    // shows as "SITE01". This happens before updateSuggestedName,
                                    // so the name uses the shortened text.
                                    String[] parts = siteOperatorField.getClipTextView().getText().toString().split("-");
                                    siteOperatorField.getClipTextView().setText(parts[0]);
                                }

                                updateSuggestedName();
                            }

                            String siteOperator = formValues.get("technicalsupport_siteoperator");

                            // A site operator value containing "TTC" hides the related-activity
                            // field and drops its value, so it is not submitted.
                            if(siteOperator != null && siteOperator.contains("TTC")){
                                formValues.remove("technicalsupport_assetrelatedactivity");
                                FormManager.getInstance().findField(rootView, "technicalsupport_assetrelatedactivity").setVisible(false);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }

                String siteOperator = formValues.get("technicalsupport_siteoperator");
                String priority = formValues.get("technicalsupport_priority");
                String name = formValues.get("technicalsupport_name");
                String description = formValues.get("technicalsupport_description");
                String keyRequired = formValues.get("technicalsupport_keyrequired");
                String onsiteRequired = formValues.get("technicalsupport_onsiterequired");

                // The requirements shared by both forms. Priority counts as set when it is not
                // "-1"; the other five values must be non-empty after TextHelper.strip.
                boolean commonFilled = siteOperator != null && !TextHelper.strip(siteOperator).isEmpty()
                        && name != null && !TextHelper.strip(name).isEmpty()
                        && priority != null && !TextHelper.strip(priority).equals("-1")
                        && description != null && !TextHelper.strip(description).isEmpty()
                        && keyRequired != null && !TextHelper.strip(keyRequired).isEmpty()
                        && onsiteRequired != null && !TextHelper.strip(onsiteRequired).isEmpty();

                boolean canSubmit;

                // In homeModern mode, the user field is shown only while a role is set; removing
                // the role clears the user and removes it from formValues. Create then also needs
                // due date, user, role, category and subcategory.
                if(homeModern){
                    if(formValues.containsKey("technicalsupport_role")
                            && !TextUtils.isEmpty(formValues.get("technicalsupport_role"))){
                        if(userField != null){
                            userField.setContainerVisibility(View.VISIBLE);
                        }
                    }
                    else if(userField != null){
                        userField.clearField();
                        userField.setContainerVisibility(View.GONE);
                        formValues.remove("technicalsupport_user");
                    }

                    String dueDate = formValues.get("technicalsupport_duedate");
                    String user = formValues.get("technicalsupport_user");
                    String role = formValues.get("technicalsupport_role");
                    String category = formValues.get("technicalsupport_category");
                    String subcategory = formValues.get("technicalsupport_subcategory");

                    canSubmit = commonFilled
                            && dueDate != null && !TextHelper.strip(dueDate).isEmpty()
                            && user != null && !TextHelper.strip(user).isEmpty()
                            && role != null && !TextHelper.strip(role).isEmpty()
                            && category != null && !TextHelper.strip(category).isEmpty()
                            && subcategory != null && !TextHelper.strip(subcategory).isEmpty();
                }
                else{
                    String type = formValues.get("technicalsupport_type");

                    // The non-home form also needs a type other than "-1".
                    canSubmit = commonFilled && type != null && !TextHelper.strip(type).equals("-1");
                }

                View positiveButton = formDialog.getPositiveButton();

                // With no positive button available, the type and asset-change visibility handling
                // below is skipped for this call.
                if(positiveButton == null){
                    return;
                }

                positiveButton.setEnabled(canSubmit);

                // A type change hides the groups for "-1". For any other type, it shows them, sets
                // them up for the new type and empties them. The visibility is then set again from
                // whether the subtype JSON in preferences has the type as a key: stored
                // {"5":[...]} with type "5" shows them. If the stored text is not valid JSON, the
                // visibility set just above stays.
                if(field.getKey().equals("technicalsupport_type")){
                    ComboField typeCombo = (ComboField) FormManager.getInstance()
                            .findField(getActivity(), "technicalsupport_type");
                    VerticalCollectionView groups = (VerticalCollectionView) FormManager.getInstance()
                            .findField(getActivity(), "technicalsupport_assetphysicalgroups");

                    if(groups != null){
                        if(typeCombo.getValue().equals("-1")){
                            groups.setVisible(false);
                        }
                        else{
                            groups.setVisible(true);
                            setupPhysicalGroups(groups, typeCombo.getValue());
                            groups.clearItems();
                        }

                        String subtypes = PrefsHelper.getString(context, "subtype", "");

                        try{
                            groups.setVisible(new JSONObject(subtypes).has(typeCombo.getValue()));
                        }
                        catch(JSONException e){
                            e.printStackTrace();
                        }
                    }
                }

                // Related activities are shown only when asset change is "1". Any other answer
                // hides them and removes their items.
                if(field.getKey().equals("technicalsupport_assetchange_required")){
                    RadioListField assetChange = (RadioListField) FormManager.getInstance()
                            .findField(getActivity(), "technicalsupport_assetchange_required");
                    VerticalCollectionView relatedActivities = (VerticalCollectionView) FormManager.getInstance()
                            .findField(getActivity(), "technicalsupport_assetrelatedactivity");

                    if(relatedActivities != null){
                        if(assetChange.getValue().equals("1")){
                            relatedActivities.setVisible(true);
                        }
                        else{
                            relatedActivities.setVisible(false);
                            relatedActivities.clearItems();
                        }
                    }
                }
            }
        });

        formDialog.setPositiveLabel(getResources().getString(R.string.alert_button_create));
        formDialog.setNegativeLabel(getResources().getString(R.string.alert_button_cancel));
        formDialog.show(getChildFragmentManager(), formDialog.getTag());
    }

    /**
     * Slides the app bar up by its height, brings the search card in, and turns the status bar
     * grey. On the first call, the card moves from 36 dp above its place down to 0. Later calls
     * start from the -56 dp that onAnimationEnd left, so the animation covers -56 to +56 dp
     * relative to that and ends with the card at 0 on screen.
     */
    private void showSearchBar() {
        if(appBar != null){
            searchLayout.setVisibility(View.VISIBLE);
            Animation slideToTop = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            slideToTop.setFillAfter(true);
            slideToTop.setDuration(200);

            slideToTop.setInterpolator(getContext(), R.anim.accelerate_interpolator);
            slideToTop.setAnimationListener(this);
            appBar.startAnimation(slideToTop);
            if(searchLowered){
                Animation slideToTop2 = new TranslateAnimation(0, 0,
                        -DeviceUtils.dpToPx(getContext(),56),
                        DeviceUtils.dpToPx(getContext(), 56));
                slideToTop2.setFillAfter(true);
                slideToTop2.setDuration(200);
                slideToTop2.setInterpolator(getContext(), R.anim.accelerate_interpolator);
                searchLayout.startAnimation(slideToTop2);
            }
            else{
                Animation slideToTop2 = new TranslateAnimation(0, 0,
                        -DeviceUtils.dpToPx(getContext(), 36), 0);
                slideToTop2.setFillAfter(true);
                slideToTop2.setDuration(200);
                slideToTop2.setInterpolator(getContext(), R.anim.accelerate_interpolator);
                searchLayout.startAnimation(slideToTop2);
                // From now on, the search card is expected to rest at -56 dp between searches,
                // which the branch above allows for.
                searchLowered = true;
            }
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));
        }
    }

    /**
     * If a saved selection exists under last_ticket_status_ts, the ids and positions are reloaded
     * and matched to the current summary. Otherwise every status is selected. Setting the adapter
     * at the end redraws the checkboxes that either path has just changed.
     */
    private void restoreStatusFilter(){
        if(PrefsHelper.getStringSet(getActivity(), "last_ticket_status_ts",
                null) != null){
            selectedStatusIds.clear();
            selectedStatusPositions.clear();
            statusFilters.clear();
            lastStatuses = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_ts",
                    null);
            lastTicketStatusPosition = PrefsHelper.getStringSet(getActivity(),
                    "last_ticket_status_position_ts", null);
            selectedStatusIds.addAll(lastStatuses);
            selectedStatusPositions.addAll(lastTicketStatusPosition);
            restoreStatusSelection();
        }
        else{
            selectAllStatuses();
        }
        categoryRecycler.setAdapter(categoryFilterAdapter);
    }

    /**
     * Used before the homeModern form opens. It fetches the technical support category picklist
     * and stores it in preferences under technicalsupport_category. Because the categories are
     * new, the subcategory cache is emptied. The FAB is hidden and the form opens only when the
     * response has a result.
     */
    private void loadCategoryPicklist() {
        RequestParams requestParams = ApiClient.buildCommonParams(getContext());

        requestParams.put("module", "category");
        requestParams.put("fn", "technicalsupport");

        ApiClient.getRequest("form_get_picklist.json", requestParams,
                new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte responseBody[]) {
                        JSONObject jsonObject = ResponseParser.parseResponse(getContext(), new String(responseBody));

                        if (jsonObject != null && jsonObject.has("result")) {
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("result");

                                PrefsHelper.putString(context,"technicalsupport_category",
                                        jsonArray.toString());
                                subcategoryCache.clear();

                                if(fabNew.isShown())
                                    fabNew.hide();

                                openFormDialog();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Turns {id, value} items into combo options. Ids and values are collected separately, so an
     * item missing one key leaves the two lists of different lengths. A null or empty array
     * returns at once and leaves the field's current options as they are.
     */
    private void fillPicklist(final JSONArray items, ComboField field) {
        if(items == null || items.length() <= 0){
            return;
        }

        try {
            List<String> values = new ArrayList<String>();
            List<String> displays = new ArrayList<String>();

            for(int i = 0; i < items.length(); i ++){
                JSONObject item = items.getJSONObject(i);
                if(item != null && item.has("id")){
                    values.add(item.getString("id"));
                }
                if(item != null && item.has("value")){
                    displays.add(item.getString("value"));
                }
            }

            if(field != null){
                field.setOptions(values, displays);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Used before the non-home form opens. Stores the urgency picklist under the "priority"
     * preference when present, then hides the FAB and opens the form.
     */
    private void loadMaintenancePicklist(){
        RequestParams requestParams = ApiClient.buildCommonParams(getContext());

        ApiClient.getRequest("get_maintenancerequest_picklist.json",
                requestParams, new LoadingResponseHandler(null){
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        JSONObject result = ResponseParser.parseResponse(
                                getContext(), new String(responseBody));

                        if (result != null) {
                            try {
                                // A response without a result object goes to the catch, so the
                                // form does not open.
                                result = result.getJSONObject("result");

                                if(!result.isNull("urgency")){
                                    PrefsHelper.putString(context, "priority",
                                            result.getString("urgency"));
                                }

                                if(fabNew.isShown())
                                    fabNew.hide();

                                openFormDialog();
                            }
                            catch(JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * A cached category fills the subcategory combo at once with no request. Otherwise the list is
     * fetched and cached under the category id. Choosing category 4, then 5, then 4 again sends
     * two requests in total.
     */
    private void loadSubcategoryPicklist(final int category) {
        if (subcategoryCache.containsKey(category)) {
            fillPicklist(subcategoryCache.get(category), subcategoryField);
        } else {
            RequestParams requestParams = ApiClient.buildCommonParams(getContext());

            requestParams.put("module", "subcategory");
            requestParams.put("fn", "technicalsupport");
            requestParams.put("query", category);

            ApiClient.getRequest("form_get_picklist.json", requestParams,
                    new LoadingResponseHandler(null) {

                        @Override
                        public void onStart(){
                            subcategoryField.showLoading();
                        }

                        @Override
                        public void onFinish(){
                            subcategoryField.showSpinner();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte responseBody[]) {
                            JSONObject jsonObject = ResponseParser.parseResponse(getContext(), new String(responseBody));

                            if (jsonObject != null && jsonObject.has("result")) {
                                try {
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    subcategoryCache.put(category, jsonArray);

                                    fillPicklist(jsonArray, subcategoryField);
                                }
                                catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * First step after the asset check. Every key of the picklist result is copied into
     * preferences under the same name. The finally block then always continues to the category
     * picklist (homeModern) or the maintenance picklist, even if copying failed, but only when the
     * body could be parsed at all.
     */
    private void loadTechnicalSupportPicklist() {
        RequestParams requestParams = ApiClient.buildCommonParams(getContext());

        ApiClient.getRequest("get_technicalsupport_picklist.json",
                requestParams, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte responseBody[]) {
                        JSONObject jsonObject = ResponseParser.parseResponse(getContext(), new String(responseBody));

                        if (jsonObject != null) {
                            try {
                                jsonObject = jsonObject.getJSONObject("result");

                                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext();) {
                                    String key = iter.next();

                                    PrefsHelper.putString(context, key, jsonObject.getString(key));
                                }
                            }
                            catch(JSONException e){
                                e.printStackTrace();
                            }finally{
                                if(homeModern){
                                    loadCategoryPicklist();
                                }else {
                                    loadMaintenancePicklist();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * True only while a form dialog exists and reports itself as showing.
     */
    private boolean hasFormDialog(){
        return formDialog != null && formDialog.isShowing2();
    }

    /**
     * Builds a new horizontal layout manager and chip adapter over statusFilters on every call, so
     * the chips always reflect the list as it is now. The chip card is shown, and inside it either
     * the chips or the no-filter layout, depending on whether any status is selected.
     */
    public void initResultFilters(){
        /**
         * init filters
         */
        resultLayoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        resultRecycler.setLayoutManager(resultLayoutManager);
        resultFilterAdapter = new FilterChipAdapter(statusFilters, getActivity());
        resultRecycler.setAdapter(resultFilterAdapter);
        pillsCard.setVisibility(View.VISIBLE);
        if(statusFilters.size() == 0){
            resultRecycler.setVisibility(View.GONE);
            noFilterLayout.setVisibility(View.VISIBLE);
        }else{
            resultRecycler.setVisibility(View.VISIBLE);
            noFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the connection state again on each call. Online, it builds the task-list request: a
     * search text replaces the saved filter, and the saved status set goes as a JSON array. Once
     * per calendar day, the ids of stored maintenance overviews are sent as deleted_tickets, and
     * the DT array in the response is purged locally. While forceRefresh is set, the parameters
     * are built but nothing is sent. Offline, the list is rebuilt from Realm and a toast appears.
     */
    public void loadTickets(final String filterSearch)
    {
        online = DeviceUtils.isOnline(getContext());
        if(online){
            swipeRefresh.setRefreshing(true);
            RequestParams requestParams = ApiClient.buildCommonParams(getContext());

            requestParams.put("workscope_code", "TECHNICALSUPPORT");

            if(filterSearch != null){
                requestParams.put("search", filterSearch);
            }
            else{
                // With no search text, the saved filter from saved.json.filter.my.task is sent. It
                // defaults to an empty string when none has been saved.
                String filter = PrefsHelper.getString(context, "saved.json.filter.my.task", "");
                requestParams.put("filter", filter);
            }

            requestParams.put("period", period);
            requestParams.put("cluster", cluster);
            // page_activity tells apart the two entry points that homeModern reflects.
            requestParams.put("page_activity", homeModern? "mainmenu":"resourcecenter");
            if(PrefsHelper.getStringSet(getActivity(), "last_ticket_status_ts", null) != null){
                lastStatuses = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_ts", null);

                List<String>  ids   = new ArrayList<String>();
                ids.addAll(lastStatuses);
                // Gson writes the saved ids as a JSON array of strings, so ids "1" and "4" go out
                // as ["1","4"], in the set's iteration order.
                String  status  = new Gson().toJson(ids);
                requestParams.put("status", status);
            }
            // Today's date in the default time zone, in yyyy-MM-dd form. Comparing it with the
            // stored date limits the deleted-ticket sync to one per day.
            final String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

            /**
             * get last daily check.
             * if it's different on last check then, purge deleted WO
             */
            maintenanceSyncing = false;
            // maintenanceSyncing is reset on every call and set again only when today's check is
            // still due. The success callback reads it to decide whether to look for DT.
            if(!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "").equals(todayDate)) {
                RealmResults<MaintenanceOverview> results = realmHelper.getRealm().h1(MaintenanceOverview.class)
                        .o("ticketId").B();

                if(results.size() > 0){
                    JSONArray deletedTickets = new JSONArray();

                    for(int i = 0; i < results.size(); i ++){
                        JSONObject object = new JSONObject();

                        try{
                            // Each stored overview is sent as an object such as {"ticketId":12}.
                            // All of them are joined into one JSON array string.
                            object.put("ticketId", results.get(i).getTicketId());
                            deletedTickets.put(object);
                        }
                        catch(JSONException e){
                            e.printStackTrace();
                        }
                    }

                    requestParams.put("deleted_tickets", deletedTickets.toString());
                }

                maintenanceSyncing = true;
            }

            if(!forceRefresh) {
                ApiClient.getRequest("get_resource_task_list.json", requestParams,
                        new LoadingResponseHandler(null) {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers,
                                                  byte[] responseBody) {
                                /*
                                 * If fragment is not attached to activity
                                 */
                                if (!isAdded()) {
                                    return;
                                }

                                JSONObject jsonObject = ResponseParser.parseResponse(getContext(), new String(responseBody));
                                boolean stopRefresh = true;

                                if (jsonObject != null) {
                                    if (maintenanceSyncing) {
                                        try {
                                            JSONArray deletedTickets = jsonObject
                                                    .getJSONObject("result")
                                                    .getJSONArray("DT");

                                            // When a DT array arrives, stopRefresh is set false so
                                            // this callback leaves the indicator running.
                                            // purgeTicketRecords turns it off after its delayed
                                            // work.
                                            if (deletedTickets != null) {
                                                stopRefresh = false;
                                                purgeTicketRecords(deletedTickets);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // The date is recorded even when DT is missing or
                                        // malformed, so the deleted-ticket check is not repeated
                                        // that day.
                                        PrefsHelper.putString(getContext(), "saved.last.maintenance.daily.check", todayDate);
                                    }

                                    // Tickets are applied before the summary. Both steps act only
                                    // because online is true on this path.
                                    applyTicketsResponse(jsonObject);
                                    applySummary(jsonObject);

                                    if (swipeRefresh != null && stopRefresh) {
                                        swipeRefresh.setRefreshing(false);
                                    }
                                } else {
                                    if (swipeRefresh != null) {
                                        swipeRefresh.setRefreshing(false);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
                            {
                                /*
                                 * If fragment is not attached to activity
                                 */
                                if(!isAdded()){
                                    return;
                                }

                                // Failures stop the indicator and then hand over to the base
                                // handler's failure handling.
                                swipeRefresh.setRefreshing(false);

                                super.onFailure(statusCode, headers, responseBody,
                                        error);
                            }
                        });
            }
        }else{
            // Offline, applyTicketsResponse(null) takes its Realm branch and rebuilds the list
            // from stored RM tickets.
            swipeRefresh.setRefreshing(false);
            applyTicketsResponse(null);
            Toast.makeText(getContext(), getResources().getString(R.string.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears forceRefresh so the next loadTickets really sends a request, using the saved filter
     * rather than a search. It is called from the refresh menu item, onResume, saveStatusFilter,
     * and after a successful create.
     */
    public void refreshTickets()
    {
        setForceRefresh(false);
        loadTickets(null);
    }

    public void parseTickets(JSONArray tickets)
    {
        // The list is emptied first, so a null or empty array leaves an empty list and
        // refreshTicketList shows the empty layout.
        this.tickets.clear();
        if(tickets != null && tickets.length() > 0) {
            try {
                for(int i = 0; i < tickets.length(); i ++) {
                    JSONObject tk = tickets.getJSONObject(i);
                    Ticket ticket = new Ticket();

                    ticket.setId(tk.getString("ticket_id"));
                    ticket.setNumber(tk.getString("ticket_number"));
                    ticket.setType(tk.getString("ticket_type"));
                    ticket.setTypeName(tk.getString("ticket_type_name"));
                    ticket.setSubType(tk.getString("ticket_subtype"));
                    ticket.setSubTypeName(tk.getString("ticket_subtype_name"));
                    ticket.setAssignedGroup(tk.getString("ticket_assigned_group"));
                    ticket.setAssignee(tk.getString("ticket_assignee"));
                    ticket.setUrgency(tk.getString("ticket_urgency"));
                    ticket.setSummary(tk.getString("ticket_summary"));
                    ticket.setCreated(tk.getString("ticket_created"));
                    ticket.setStatus(tk.getString("ticket_ticketstatus"));
                    ticket.setSiteOperator(tk.getString("ticket_siteoperator"));
                    ticket.setSitePriority(tk.getString("ticket_sitepriority"));
                    ticket.setSiteOwner(tk.getString("ticket_siteowner"));
                    // Each ticket needs every one of these keys, with ticket_assigned and
                    // ticket_assignedToMe as booleans. One bad object stops the loop: tickets
                    // parsed before it stay in the list, but refreshTicketList is not called, so
                    // the list on screen is not updated.
                    ticket.setAssigned(tk.getBoolean("ticket_assigned"));
                    ticket.setAssignedToMe(tk.getBoolean("ticket_assignedToMe"));

                    this.tickets.add(ticket);
                }

                refreshTicketList();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else{
            refreshTicketList();
        }
    }

    /**
     * Copies the selection into HashSets, which drops duplicate toggles, and saves them under
     * last_ticket_status_ts and last_ticket_status_position_ts. It then empties the in-memory
     * lists, which restoreStatusFilter refills when the next summary arrives, and reloads the
     * tickets with the new status parameter.
     */
    public void saveStatusFilter(){
        PrefsHelper prefsHelper   = PrefsHelper.INSTANCE;
        Set<String> filterStatusId  = new HashSet<String>();

        filterStatusId.addAll(selectedStatusIds);
        Set<String> filterStatusPosition  = new HashSet<String>();
        filterStatusPosition.addAll(selectedStatusPositions);
        selectedStatusIds.clear();
        selectedStatusPositions.clear();
        PrefsHelper.putStringSet(getActivity(), "last_ticket_status_ts", filterStatusId);
        PrefsHelper.putStringSet(getActivity(),"last_ticket_status_position_ts",filterStatusPosition);
        refreshTickets();

    }

    public void applyTicketsResponse(JSONObject response)
    {
        // Online, only result.RM is used, and only if it is a JSON array. A null response returns
        // right away, without setting forceRefresh or stopping the indicator.
        if (online) {
            if (response == null) {
                return;
            }

            if(response.has("result")) {
                try{
                    JSONObject sub = response.getJSONObject("result");
                    Object RM  = sub.get("RM");

                    if(RM instanceof JSONArray) {
                        parseTickets((JSONArray) RM);
                    }
                }
                catch(JSONException e){
                    e.printStackTrace();
                }
            }
        } else {
            JSONArray arr;
            DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                sdf2.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            } catch (ParseException e){
                e.printStackTrace();
            }

            // Offline, the stored jsonTicket texts of RM rows are joined into one array text: two
            // rows {a} and {b} become "[{a},{b}]", and no rows give "[]". If the text is not valid
            // JSON, arr is null and parseTickets clears the list.
            RealmResults<TicketOfflineData> results = realmHelper.getRealm().h1(TicketOfflineData.class)
                    .y("ticketType", "RM").B();
            int isEmptyObject = 1;
            try {
                if(results.size() > 0){
                    isEmptyObject = 0;
                    String withComa = "[";

                    for(int i = 0; i < results.size(); i ++){
                        if(i == results.size() -1){
                            withComa = withComa + results.get(i).getJsonTicket();
                        }else{
                            withComa = withComa + results.get(i).getJsonTicket() + ",";
                        }
                    }

                    withComa = withComa + "]";
                    arr = new JSONArray(withComa);
                }else{
                    arr = new JSONArray("[]");
                }
            }catch (JSONException e){
                e.printStackTrace();
                arr = null;
            }
            parseTickets(arr);

            // The host built in onCreateView has empty onMenuRefresh and onMenuDestroy bodies, so
            // neither branch changes anything visible.
            if(isEmptyObject == 1){
                host.onMenuRefresh();
            }else{
                host.onMenuDestroy();
            }
        }
        // After any applied response, online or offline, further loadTickets calls send nothing
        // until refreshTickets or performSearch clears the flag.
        setForceRefresh(true);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Search and refresh always appear in the toolbar. action_add is hidden, so new tickets start
     * from the FAB, although onOptionsItemSelected still handles that id.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_resource_center_cm, menu);
        menu.findItem(R.id.action_add).setVisible(false);
        menu.findItem(R.id.action_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }



    /**
     * Consumes the back press only while the search bar is open, closing it and bringing back the
     * FAB. Otherwise the activity's own back handling runs.
     */
    @Override
    public boolean handleBackPress() {
        if(searchExpanded){
            hideSearchBar();
            if(!fabNew.isShown())
                fabNew.show();
            return true;
        }

        return false;
    }


    /**
     * Binds the views, reads the cluster and period filters, takes the mode from the come_from
     * argument, builds a local MenuHostCallbacks for the adapter, and wires the search, filter
     * panel, FAB and scroll listeners. No tickets are loaded here; onResume does that through
     * refreshTickets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_resource_center_t_support, container, false);
        ticketStatusContainer = rootView.findViewById(R.id.ticket_status_container);
        ticketStatusFilter = rootView.findViewById(R.id.ticket_status_filter);
        appBar = rootView.findViewById(R.id.appbar);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        listView = rootView.findViewById(R.id.lv_list);
        searchLayout  = rootView.findViewById(R.id.cv_search_layout);
        backButton = rootView.findViewById(R.id.iv_action_back);
        searchButton = rootView.findViewById(R.id.iv_action_search);
        searchText = rootView.findViewById(R.id.tv_search_txt);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        statusFilterAction = rootView.findViewById(R.id.ticket_status_filter_action);
        categoryRecycler = rootView.findViewById(R.id.ticket_summary_filter_category);
        filterAction = rootView.findViewById(R.id.filter_action);
        filterCancel = rootView.findViewById(R.id.filter_cancel);
        pillsCard = rootView.findViewById(R.id.card_pills);
        resultRecycler = rootView.findViewById(R.id.result_filter_recycler);
        chevronView = rootView.findViewById(R.id.chevron_show);
        fabNew = rootView.findViewById(R.id.fab_new);
        noFilterLayout = rootView.findViewById(R.id.no_filter_layout);
        mainContent = rootView.findViewById(R.id.main_content);
        ticketStatusContainer.bringToFront();
        fabNew.setVisibility(View.VISIBLE);
        // Pull-to-refresh gestures are turned off. The layout is used only as a loading indicator,
        // driven from code.
        swipeRefresh.setEnabled(false);
        cluster = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
        period = PrefsHelper.getString(getActivity(), "last_period_cluster",  null);
        tickets = new ArrayList<Ticket>();

        BaseBundle args = getArguments();

        // homeModern becomes true only for the exact value "HomeModern". A missing argument or any
        // other value leaves it false.
        if(args != null && args.containsKey("come_from")){
            homeModern = args.getString("come_from").equals("HomeModern");
        }

        if(homeModern){
            setTitleResource(R.string.text_resourcecenter_technical_support_internal);
        }else{
            setTitleResource(R.string.text_resourcecenter_technical_support);
        }

        /**
         * mimic host
         */
        host = new MenuHostCallbacks() {
            // This host only fills MenuHostCallbacks for TicketListAdapter. Menu state reports
            // hidden and disabled, getMenu returns null, the toolbar state is the activity cast to
            // BaseActivity, and each getRealmHelper call creates a new RealmHelper.
            @Override
            public void onMenuReady() {
            }

            @Override
            public void onMenuDestroy() {
            }

            @Override
            public BaseActivity getToolbarState() {
                return (BaseActivity) getActivity();
            }

            @Override
            public boolean isMenuVisible() {
                return false;
            }

            @Override
            public boolean isMenuEnabled() {
                return false;
            }

            @Override
            public void setMenuVisible(boolean visible) {

            }

            @Override
            public void onMenuAction(String string) {

            }

            @Override
            public void onMenuRefresh() {

            }

            @Override
            public RealmHelper getRealmHelper() {
                return new RealmHelper(getActivity());
            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public Menu getMenu() {
                return null;
            }
        };

        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                hideSearchBar();

                if(!fabNew.isShown())
                    fabNew.show();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                performSearch(searchText.getText().toString());
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    performSearch(searchText.getText().toString());
                    return true;
                }

                return false;
            }
        });

        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search text hides the FAB; back or the search bar's back button
                // brings it back.
                if(hasFocus && fabNew.isShown()){
                    fabNew.hide();
                }
            }
        });

        searchExpanded = false;
        searchLowered = false;
        // Only a starting value. loadTickets resets it on every call before deciding whether a
        // daily sync is due.
        maintenanceSyncing = true;
        forceRefresh = false;
        online = DeviceUtils.isOnline(getContext());
        realmHelper     = new RealmHelper(getContext());
        final Animation slideUp = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_up_to_top);
        final Animation slideDown = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_down_from_top);
        chevronView.setBackground(getActivity().getDrawable(R.drawable.ic_hide));
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header toggles the filter panel. Opening it shows the checkboxes and action
                // bar and hides the chips and FAB. Closing it through the header saves the
                // selection and reloads, just like the apply button.
                if(ticketStatusContainer.getVisibility() == View.GONE){
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(slideDown);
                    statusFilterAction.setVisibility(View.VISIBLE);
                    pillsCard.setVisibility(View.GONE);
                    chevronView.setBackground(getActivity().getDrawable(R.drawable.ic_chevron_up));

                    if(fabNew.isShown())
                        fabNew.hide();
                }
                else{
                    ticketStatusContainer.setVisibility(View.GONE);
                    statusFilterAction.setVisibility(View.GONE);
                    pillsCard.setVisibility(View.VISIBLE);
                    chevronView.setBackground(getActivity().getDrawable(R.drawable.ic_hide));
                    saveStatusFilter();

                    if(!fabNew.isShown())
                        fabNew.show();

                }
            }
        });

        filterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply closes the panel, saves and reloads. Unlike the header and cancel, it
                // leaves the chevron icon as it is.
                ticketStatusContainer.setVisibility(View.GONE);
                statusFilterAction.setVisibility(View.GONE);
                pillsCard.setVisibility(View.VISIBLE);
                saveStatusFilter();
                if(!fabNew.isShown())
                    fabNew.show();

            }
        });

        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the panel without saving. Toggles made meanwhile stay in the
                // in-memory lists until the next summary runs restoreStatusFilter, which clears
                // and rebuilds them.
                ticketStatusContainer.setVisibility(View.GONE);
                statusFilterAction.setVisibility(View.GONE);
                pillsCard.setVisibility(View.VISIBLE);
                chevronView.setBackground(getActivity().getDrawable(R.drawable.ic_hide));
                if(!fabNew.isShown())
                    fabNew.show();
            }
        });

        /**
         * init filters
         */
        categoryLayoutManager = new LinearLayoutManager(getActivity());
        // The checkbox list uses a vertical manager over categories. The adapter is attached only
        // later, by restoreStatusFilter, once a summary has filled categories.
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryFilterAdapter = new CategoryFilterAdapter(categories, getActivity());
        categoryFilterAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(String statusId, int position, String action) {
                // "ADD" appends the id and position; any other action removes the first matching
                // entry of each. Adding the same status twice leaves duplicates here, which
                // saveStatusFilter's sets remove.
                if(action.equals("ADD")){
                    selectedStatusIds.add(statusId);
                    selectedStatusPositions.add(String.valueOf(position));
                }else{
                    selectedStatusIds.remove(statusId);
                    selectedStatusPositions.remove(String.valueOf(position));
                }

            }
        });

        fabNew.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The debounced listener starts the create flow; each run of startNewTicket shows
                // its own progress dialog and sends its own request.
                startNewTicket();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // The FAB hides when the first visible row moves down the list and shows when it
                // moves back, so going from row 3 to 5 hides it. An unchanged row leaves it as it
                // is.
                if (firstVisibleItem > scrollPosition && fabNew.isShown()){
                    fabNew.hide();
                }
                else if (firstVisibleItem < scrollPosition && !fabNew.isShown()){
                    fabNew.show();
                }
                scrollPosition = firstVisibleItem;
            }
        });

        // Only a ResourceCenter host sends back presses to handleBackPress. Under any other
        // activity, the open search bar is not closed by back.
        if(getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) getActivity()).setBackPressListener(this);
        }

        return rootView;
    }


    /**
     * Creates the adapter once, with the local host and the "RM" type, and attaches it only if the
     * list has none. It then passes the current tickets and sets a click handler that toggles each
     * group and returns true. The list is shown only when getGroupCount() - 1 > 0: one group gives
     * 0, so the empty layout appears, and two groups show the list.
     */
    public void refreshTicketList()
    {
        if(listView != null) {
            if (ticketAdapter == null) {
                ticketAdapter = new TicketListAdapter(host, "RM");
                ticketAdapter.setFragment(this);
            }

            if(listView != null && listView.getAdapter() == null) {
                listView.setAdapter(ticketAdapter);
            }

            // The indicator bounds and the group click listener are set again on every refresh,
            // replacing the previous listener.
            listView.setIndicatorBounds(-100, 0);
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
            {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
                {
                    if(listView.isGroupExpanded(groupPosition))
                        listView.collapseGroup(groupPosition);
                    else
                        listView.expandGroup(groupPosition);

                    return true;
                }
            });

            ticketAdapter.setEndOfList(true);
            ticketAdapter.setData(tickets, listView);

            if(emptyLayout != null) {
                if(ticketAdapter.getGroupCount()- 1 > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Closes the fragment's RealmHelper, which the offline branch and the daily sync in
     * loadTickets use. purgeTicketRecords opens and closes its own helpers.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if(realmHelper != null) {
            realmHelper.close();
        }
    }

    //--- [ Action Methods ] --------------------------------------------------

    /**
     * Should only called from search button from search panel
     * @param search The search value
     */
    public void performSearch(String search)
    {
        // Clears forceRefresh so the search request is really sent. The text is trimmed, so "
        // pump " searches for "pump", and the keyboard is hidden afterwards.
        setForceRefresh(false);
        loadTickets(search.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
    }


    /**
     * While set, loading tickets from the endpoint is skipped.
     * @param enable True to skip requests, false to allow them
     */
    public void setForceRefresh(boolean enable)
    {
        forceRefresh = enable;
    }


    //--- [ Menu Options ] ----------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // After handling add, search or refresh, the item is still passed to the base
        // implementation, and its result is returned.
        int id = item.getItemId();

        if( id == R.id.action_add)
        {
            startNewTicket();
        }
        else if(id == R.id.action_search)
        {
            showSearchBar();
        }
        else if(id == R.id.action_refresh){
            refreshTickets();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);


    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Only the app-bar animations report here, and each end flips searchExpanded. After a show,
     * the app bar stays at minus its height with the search card at 0. After a hide, the app bar
     * returns to 0 and the card is fixed at -56 dp and GONE. clearAnimation then removes the
     * fill-after transforms so they are not added on top of these translations.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if(appBar != null){
            if(searchExpanded){
                appBar.setTranslationY(0);
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(),56));

                searchLayout.setVisibility(View.GONE);
                searchExpanded = false;
            }
            else{
                appBar.setTranslationY(-appBar.getHeight());
                searchLayout.setTranslationY(0);
                searchExpanded = true;
            }

            appBar.clearAnimation();
            searchLayout.clearAnimation();
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Tickets reload every time the fragment resumes, including the first time it is shown,
        // because refreshTickets clears forceRefresh first.
        refreshTickets();
    }
}
