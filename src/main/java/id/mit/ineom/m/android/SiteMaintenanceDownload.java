/*
 * Lets a user enter SIK and HPN pairs in a list of input rows, sends the complete pairs to the
 * server, and stores the returned maintenance tickets in Realm for offline work. submitSikHpn
 * posts the pairs to get_maintenance_data_by_sik.json. requestCheckins then fetches check-in info
 * for each returned ticket, and saveTicketAndForms writes the ticket, its form JSON, the check-in
 * JSON, form overviews and default field values through realmHelper. The counters ticketCount,
 * finishedCount and successCount are shared across the asynchronous callbacks, and the last
 * finished request closes the progress dialog and shows a summary. trimEmptyRows and the SikHpnRow
 * constructor keep the row list and the row container in step.
 */
package id.mit.ineom.m.android;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.MaintenanceFormSync;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import api.json.ResponseParser;
import api.json.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.ObserverCallbacks;

/**
 * Implements ObserverCallbacks so it can be handed to MaintenanceFormSync as its callback; of
 * those callbacks, only onValue does any work.
 */
public class SiteMaintenanceDownload extends BaseActivity implements View.OnClickListener, ObserverCallbacks {

    private Toolbar toolbar;
    private LinearLayout rowContainer;
    private LayoutInflater layoutInflater;
    private EditText sikEdit;
    private EditText hpnEdit;
    /**
     * One watcher shared by both fields of every row; after each edit it re-runs trimEmptyRows, so
     * a fresh blank row appears once every row is filled.
     */
    private TextWatcher textWatcher;
    private Button requestButton;

    /**
     * Loaded in onCreate and loaded again by each new row, which stores its own copy in this same
     * field.
     */
    private LayoutAnimationController layoutAnimation;
    private RealmHelper realmHelper;
    /**
     * Holds the rows in the same order as their views in rowContainer. The SikHpnRow constructor
     * appends to it and animateRowRemoval removes from it, so list and container must always
     * change together.
     */
    private final ArrayList<SikHpnRow> rows = new ArrayList<>();
    /**
     * Filled by onValue while a ticket's forms are being saved, and cleared at the start of each
     * save.
     */
    private final ArrayList<FormOverview> formOverviews = new ArrayList<>();
    /**
     * Number of tickets in the last response; each onFinish compares finishedCount against it to
     * decide when the summary is due.
     */
    private int ticketCount = 0;
    private int finishedCount = 0;
    /**
     * Counts tickets whose save ran to the end without an exception; it is the first number shown
     * in the summary.
     */
    private int successCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_site_maintenance_download);

        toolbar = findViewById(ViewIds.toolbar);
        rowContainer = findViewById(ViewIds.linlayout_container_dynamic_input_sik_hpn);
        sikEdit = (EditText) findViewById(ViewIds.edittext_title_label_sik);
        hpnEdit = (EditText) findViewById(ViewIds.edittext_title_label_hpn);
        requestButton = findViewById(ViewIds.request_ticket_button);

        requestButton.setOnClickListener(this);

        layoutInflater = getLayoutInflater();
        layoutAnimation = AnimationUtils.loadLayoutAnimation(this, AnimationResources.layout_animation_slide_up);
        // This Realm is used by every save in this screen and is closed in onDestroy.
        realmHelper = new RealmHelper(this);

        sikEdit.setText(Html.fromHtml("<b>SIK</b> <br/>Surat Izin Kerja"));
        hpnEdit.setText(Html.fromHtml("<b>HPN</b> <br/>Hidden Permission Number"));

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Must be assigned before the first trimEmptyRows call below, because each SikHpnRow
        // attaches this watcher while it is being built.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rows are only trimmed or added while there are fewer than five. At five rows an
                // edit is just logged, so typing never grows the list past five rows.
                if (rows.size() < 5) {
                    trimEmptyRows();
                } else {
                    Log.d("Fail", "Request");
                }
            }
        };

        // The container starts empty, so this call adds the first blank row.
        trimEmptyRows();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm only if it is still open, so a second close is never attempted.
        if (!realmHelper.getRealm().isClosed()) {
            realmHelper.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Slides the row out and removes it only when the animation ends. trimEmptyRows then runs
     * again, so deleting the only incomplete row brings back a blank row, while deleting a
     * complete row leaves the existing blank row alone.
     */
    private void animateRowRemoval(final SikHpnRow row) {
        Animation anim = AnimationUtils.makeOutAnimation(this, true);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the removal until the end callback has returned, so the view is
                // not detached while its animation is still dispatching to this listener.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        rowContainer.removeView(row.rowView);
                        rows.remove(row);
                        trimEmptyRows();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        row.rowView.startAnimation(anim);
    }

    /**
     * Sends one check-in request per ticket that has a ticket_id; each success saves that ticket
     * together with its check-in response. A null or empty array sends nothing, shows the failure
     * snackbar and closes the progress dialog.
     */
    private void requestCheckins(JSONArray tickets) {
        if (tickets != null && tickets.length() > 0) {

            // Set before any request goes out, since every onFinish compares finishedCount against
            // it.
            ticketCount = tickets.length();
            boolean requestSent = false;

            for (int i = 0; i < ticketCount; i++) {

                JSONObject ticket = null;
                String ticketId = null;

                try {
                    ticket = tickets.getJSONObject(i);
                    // A missing or unreadable ticket_id leaves ticketId null, and that ticket is
                    // then handled by the no-request branch below.
                    ticketId = ticket.getString("ticket_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (ticketId != null) {
                    requestSent = true;
                    // Copied into a final variable so the anonymous handler can use this ticket's
                    // JSON once its response arrives.
                    final JSONObject ticketJson = ticket;
                    RequestParams requestParams = ApiClient.buildCommonParams(this);
                    requestParams.put("ticket_id", ticketId);

                    ApiClient.getRequest("get_checkin_info.json", requestParams, new LoadingResponseHandler(null) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            JSONObject responseObj = ResponseParser.parseResponse(SiteMaintenanceDownload.this, new String(responseBody));
                            if (responseObj != null) {
                                // Saves only when the ticket JSON has at least one key; a parsed
                                // check-in response alone is not enough.
                                if (ticketJson.length() != 0) {
                                    saveTicketAndForms(ticketJson, responseObj.toString());
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            finishedCount++;
                            // Each ticket that had a ticket_id produces one onFinish, on success
                            // or failure, and the summary and dialog dismissal wait for the last
                            // one. successCount only counts tickets whose response parsed and
                            // whose save completed.
                            if (finishedCount == ticketCount) {
                                SiteMaintenanceDownload.this.progressDialog.dismiss();
                                // For example, with 3 tickets of which 2 saved, the message reads
                                // "2", the text_of_1 string, "3", and then the success text. OK
                                // reports RESULT_OK to the starting activity and closes this
                                // screen.
                                new AlertDialog.Builder(SiteMaintenanceDownload.this)
                                        .setTitle("").setCancelable(false)
                                        .setMessage(successCount + " " + getString(R.string.text_of_1) + " " + ticketCount + " " + getString(R.string.text_request_ticket_success))
                                        .setPositiveButton(R.string.alert_button_ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface,
                                                                int i) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        }

                    });
                } else {
                    // No request is sent for this ticket, so it counts as finished right away.
                    finishedCount++;
                }
            }
            // If no ticket had an id, no handler exists to reach onFinish, so the dialog has to be
            // closed here instead.
            if (!requestSent) {
                if (toolbar != null) {
                    showSnackbar(toolbar, getString(R.string.text_sik_hpn_request_failed));
                }
                progressDialog.dismiss();
            }
        } else {
            if (toolbar != null) {
                showSnackbar(toolbar, getString(R.string.text_sik_hpn_request_failed));
            }
            progressDialog.dismiss();
        }

    }

    /**
     * Stores one ticket in three steps: form and check-in JSON, then the ticket record, then
     * overviews and default values for each form. Any exception, such as a missing forms or
     * ticket_role key or a non-numeric ticket_id, jumps to the catch; records committed before
     * that point stay, and successCount is not incremented.
     */
    private void saveTicketAndForms(JSONObject ticketJson, String checkinJson) {

        try {
            // The forms object holds an array that is also named forms. It is taken out of the
            // ticket so the ticket JSON is stored without it.
            JSONObject tempFormJson = ticketJson.getJSONObject("forms");
            ticketJson.remove("forms");

            // Copies the status and subtype names under second key names, so the stored ticket
            // JSON carries both spellings.
            if (ticketJson.has("ticketstatus_name")) {
                ticketJson.put("ticket_ticketstatus", ticketJson.getString("ticketstatus_name"));
            }
            if (ticketJson.has("ticketsubtype_name")) {
                ticketJson.put("ticket_subtype_name", ticketJson.getString("ticketsubtype_name"));
            }
            ticketJson.put("ticket_sitepriority", "####");


            final Ticket ticket = new Ticket();
            ticket.setId(ticketJson.getString("ticket_id"));
            ticket.setJsonTicket(ticketJson.toString());
            ticket.setTicketRole(ticketJson.getInt("ticket_role"));

            // The lookup by numeric ticket id runs before the transaction starts; re-downloading a
            // ticket updates its existing record instead of creating a new one.
            SiteMaintenanceOfflineData maintenanceFormJson = realmHelper.getRealm().where(SiteMaintenanceOfflineData.class).equalTo("ticketId", Integer.parseInt(ticket.getId())).findFirst();
            realmHelper.getRealm().beginTransaction();
            if (maintenanceFormJson == null) {
                maintenanceFormJson = new SiteMaintenanceOfflineData();
                maintenanceFormJson.setTicketId(Integer.parseInt(ticket.getId()));
            }
            maintenanceFormJson.setJsonForm(tempFormJson.getJSONArray("forms").toString());
            maintenanceFormJson.setJsonCheckin(checkinJson);
            // copyToRealmOrUpdate writes over the stored record if one exists, otherwise it
            // inserts the new object.
            realmHelper.getRealm().copyToRealmOrUpdate(maintenanceFormJson);
            realmHelper.getRealm().commitTransaction();


            TicketOfflineData ticketOfflineData = realmHelper.getRealm().where(TicketOfflineData.class).equalTo("ticketId", Integer.parseInt(ticket.getId())).findFirst();
            realmHelper.getRealm().beginTransaction();
            if (ticketOfflineData == null) {
                ticketOfflineData = new TicketOfflineData();
                ticketOfflineData.setTicketId(Integer.parseInt(ticket.getId()));
            }
            ticketOfflineData.setTicketType("PM");
            ticketOfflineData.setJsonTicket(ticket.getJsonTicket());
            ticketOfflineData.setRoleId(ticket.getTicketRole());
            // A date that does not match yyyy-MM-dd only leaves valid-until unset, and the rest of
            // the record is still written. A missing ticket_validuntil key throws JSONException
            // instead, which reaches the outer catch.
            try {
                ticketOfflineData.setTicketValidUntil(new SimpleDateFormat("yyyy-MM-dd").parse(ticketJson.getString("ticket_validuntil")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            ticketOfflineData.setStatus(0);
            // Marks the ticket as one that exists on the server, with type PM and status 0.
            ticketOfflineData.setExistOnServer(true);
            realmHelper.getRealm().insertOrUpdate(ticketOfflineData);
            realmHelper.getRealm().commitTransaction();

            // onValue collects the form overviews into formOverviews
            formOverviews.clear();
            // The loop below reads formOverviews right after this setup, so it only processes
            // overviews that onValue delivered before the loop starts.
            MaintenanceFormSync sync = new MaintenanceFormSync(this, realmHelper);
            sync.setTicketId(Integer.parseInt(ticket.getId()));
            sync.setCallback(this);

            for (int j = 0; j < formOverviews.size(); j++) {
                FormOverview formOverview = formOverviews.get(j);

                if (formOverview != null) {
                    // Check if form exists..
                    RealmResults<MaintenanceOverview> maintenanceOverviews = realmHelper.getRealm().where(MaintenanceOverview.class)
                            .equalTo("ticketId", Integer.parseInt(ticket.getId()))
                            .equalTo("maintenanceformId", formOverview.getMaintenanceFormId())
                            .findAll();

                    maintenanceOverviews = maintenanceOverviews.sort("id", Sort.ASCENDING);
                    maintenanceOverviews.size();

                    if (maintenanceOverviews.size() < 1) {
                        MaintenanceOverview maintenanceOverview = new MaintenanceOverview();

                        // The same id becomes both the overview id and its formId. The label is
                        // the form code plus the id in hex: id 26 with code A gives A-1a.
                        int id = DeviceUtils.nextId(realmHelper, "id", MaintenanceOverview.class);
                        String mFormLabel = formOverview.getMaintenanceFormCode() + "-" + Integer.toHexString(id);

                        maintenanceOverview.setId(id);
                        maintenanceOverview.setTicketId(formOverview.getTicketId());
                        maintenanceOverview.setMaintenanceformId(formOverview.getMaintenanceFormId());
                        maintenanceOverview.setFormId(id);
                        maintenanceOverview.setFormCode(formOverview.getMaintenanceFormCode());
                        maintenanceOverview.setFormName(formOverview.getMaintenanceFormName());
                        maintenanceOverview.setSiteCode("");
                        maintenanceOverview.setSiteName("");
                        maintenanceOverview.setFormLabel(mFormLabel);
                        maintenanceOverview.setBarcodeNumber("");

                        // The hash of the current time in milliseconds, written as a decimal
                        // string; the result is already an int, so the cast keeps its value.
                        long hashId = (System.currentTimeMillis() + "").hashCode();
                        maintenanceOverview.setHashId((int) hashId);
                        if (realmHelper != null) {
                            realmHelper.getRealm().beginTransaction();
                            realmHelper.getRealm().copyToRealm(maintenanceOverview);
                            realmHelper.getRealm().commitTransaction();
                        }
                        // Sorting by id puts each collection field ahead of the fields whose
                        // parent is that collection, and the loop below depends on that order.
                        RealmResults<MaintenanceFormField> formFields = realmHelper.getRealm().where(MaintenanceFormField.class).equalTo("maintenanceformId", maintenanceOverview.getMaintenanceformId()).findAll().sort("id", Sort.ASCENDING);
                        String collectionId = null;
                        // Remembers the latest collection field while walking the fields. Fields
                        // whose parent equals it are skipped, and all others get a value record.
                        // Example: field 1 (text), field 2 (collection), fields 3 and 4 with
                        // parent 2 give values for fields 1 and 2 only. A null parent throws and
                        // ends the save in the catch.
                        for (int k = 0; k < formFields.size(); k++) {
                            if (formFields.get(k).getType().equals("collection")) {
                                collectionId = formFields.get(k).getId();
                            }

                            if (!formFields.get(k).getParent().equals(collectionId)) {
                                MaintenanceFormValue value = realmHelper.getRealm().where(MaintenanceFormValue.class)
                                        .equalTo("ticketId", Integer.valueOf(ticket.getId()))
                                        .equalTo("maintenanceformId", formFields.get(k).getMaintenanceformId())
                                        .equalTo("formId", maintenanceOverview.getFormId())
                                        .equalTo("fieldId", formFields.get(k).getId()).findFirst();
                                // A new value gets the identifying keys and the field metadata; a
                                // value that already exists keeps its own metadata and contents.
                                if (value == null) {
                                    value = new MaintenanceFormValue();
                                    value.setTicketId(Integer.parseInt(ticket.getId()));
                                    value.setMaintenanceformId(formFields.get(k).getMaintenanceformId());
                                    value.setFormId(maintenanceOverview.getFormId());
                                    value.setFieldId(formFields.get(k).getId());
                                    value.setFieldName(formFields.get(k).getField());
                                    value.setFieldType(formFields.get(k).getType());
                                    value.setFieldUI(formFields.get(k).getUiType());
                                }
                                // The default only fills a missing value, so anything already
                                // entered for this field is kept.
                                if (value.getValue() == null) {
                                    value.setValue(formFields.get(k).getDefaultValue());
                                }
                                realmHelper.getRealm().beginTransaction();
                                realmHelper.getRealm().copyToRealm(value);
                                realmHelper.getRealm().commitTransaction();
                            }
                        }
                    }
                }
            }
            // Reached only when every step above finished without an exception.
            successCount++;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Cancels any transaction left open by the failing step, so the next ticket's save can
            // begin a new one.
            if (realmHelper.getRealm().isInTransaction()) {
                realmHelper.getRealm().cancelTransaction();
            }
        }
    }

    /**
     * Collects the complete SIK and HPN pairs and requests matching tickets. A parsed response
     * goes to requestCheckins; a null parse or a network failure shows the failure snackbar and
     * closes the dialog.
     */
    private void submitSikHpn() {

        JSONArray sikArrays = new JSONArray();
        JSONObject sikHpn = null;

        // Every row is checked, and only rows with both SIK and HPN filled are sent.

        int numberOfFIelds = rows.size();

        // Incomplete rows, such as the blank row, are skipped. With no complete row nothing is
        // sent and sikHpn stays null.
        for (int i = 0; i < numberOfFIelds; i++) {
            // Example: rows ("123", "ab") and ("", "") produce a single pair, so only one entry is
            // sent.
            if (rows.get(i).sikEdit.getText().length() == 0 || rows.get(i).hpnEdit.getText().length() == 0) {
                continue;
            }
            sikHpn = new JSONObject();
            try {
                // The Editable text objects themselves are put into the JSON, not String copies.
                sikHpn.put("sik", rows.get(i).sikEdit.getText());
                sikHpn.put("hpn", rows.get(i).hpnEdit.getText());
                sikArrays.put(sikHpn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // sikHpn holds the last pair built, so null means no row was complete.
        if (sikHpn == null) {
            showSnackbar(toolbar, getString(R.string.text_sik_hpn_empty));
        } else {
            // This dialog stays up until one of the paths through the request callbacks or
            // requestCheckins dismisses it.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.text_requesting_ticket), true);

            RequestParams params = ApiClient.buildCommonParams(this);
            // The pairs are sent as one JSON array string, such as [{"sik":"123","hpn":"ab"}].
            params.put("sik_hpns", sikArrays.toString());

            ApiClient.getRequest("get_maintenance_data_by_sik.json", params, new LoadingResponseHandler(null) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject responseObj = ResponseParser.parseResponse(SiteMaintenanceDownload.this, new String(responseBody));
                    if (responseObj != null) {
                        try {
                            JSONArray tickets = responseObj.getJSONArray("tickets");
                            requestCheckins(tickets);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing ticket list is handled like an empty one.
                            requestCheckins(null);
                        }
                    } else {
                        if (toolbar != null) {
                            showSnackbar(toolbar, getString(R.string.text_sik_hpn_request_failed));
                        }
                        SiteMaintenanceDownload.this.progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (toolbar != null) {
                        showSnackbar(toolbar, getString(R.string.text_sik_hpn_request_failed));
                    }
                    SiteMaintenanceDownload.this.progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Aims to keep exactly one incomplete row at the end of editing. With rows A (complete), B
     * (blank) and C (blank), the indices found are 1 and 2; C is animated away and B stays.
     */
    public void trimEmptyRows() {
        if (rowContainer.getChildCount() == 0) {
            new SikHpnRow();
        } else {
            ArrayList<Integer> numbers = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).hpnEdit.getText().length() == 0 || rows.get(i).sikEdit.getText().length() == 0) {
                    numbers.add(i);
                }
            }

            // Every row is complete, so a new blank row is added for the next pair.
            if (numbers.size() == 0) {
                new SikHpnRow();
            } else if (numbers.size() == 1) {

            } else {
                // Starting at 1 keeps the incomplete row with the lowest index. Each removal runs
                // trimEmptyRows again once its animation finishes.
                for (int j = 1; j < numbers.size(); j++) {
                    animateRowRemoval(rows.get(numbers.get(j)));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the request button is handled here; row delete buttons have their own listener.
        if (v.getId() == ViewIds.request_ticket_button) {
            submitSikHpn();
        }
    }

    @Override
    public void onValue(Object element) {
        formOverviews.add((FormOverview) element);
    }

    @Override
    public void onError(Object e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe() {

    }

    @Override
    public void onNext(Object value) {

    }

    @Override
    public void onRetry() {

    }

    /**
     * One SIK/HPN input row. Its constructor adds the view to rowContainer and the row to rows,
     * which is why callers only need to write new SikHpnRow().
     */
    private class SikHpnRow {
        public final FrameLayout rowView;

        final MaterialEditText sikEdit;
        final MaterialEditText hpnEdit;
        final TextView sikCounter;
        final TextView hpnCounter;
        final ImageView deleteButton;
        final ImageView sikIcon;
        final ImageView hpnIcon;

        private SikHpnRow() {
            // Inflated without a parent, so layout params are set explicitly before the view is
            // added to the container.
            rowView = (FrameLayout) layoutInflater.inflate(LayoutIds.activity_site_maintenance_download_row, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowView.setLayoutParams(layoutParams);

            hpnEdit = (MaterialEditText) rowView.findViewById(ViewIds.text_edit_dynamic_hpn);
            sikEdit = (MaterialEditText) rowView.findViewById(ViewIds.text_edit_dynamic_sik);
            sikCounter = rowView.findViewById(ViewIds.text_sik_counter);
            hpnCounter = rowView.findViewById(ViewIds.text_hpn_counter);
            deleteButton = rowView.findViewById(ViewIds.image_view_button_delete_view);
            sikIcon = rowView.findViewById(ViewIds.image_sik);
            hpnIcon = rowView.findViewById(ViewIds.image_hpn);


            layoutAnimation = AnimationUtils.loadLayoutAnimation(SiteMaintenanceDownload.this, AnimationResources.layout_animation_slide_up);
            rowView.setLayoutAnimation(layoutAnimation);
            rowContainer.addView(rowView);

            // The counters show the text length against 4 for HPN and 16 for SIK.
            hpnCounter.setText("0/4");
            sikCounter.setText("0/16");

            // The shared watcher is attached to both fields, so editing either one can add or
            // remove rows.
            hpnEdit.addTextChangedListener(textWatcher);
            sikEdit.addTextChangedListener(textWatcher);

            sikEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example: 10 characters shows 10/16 in grey, and 16 or more turns the counter
                    // orange. This watcher does not cut the text.
                    sikCounter.setText(s.length() + "/16");
                    if (s.length() >= 16) {
                        sikCounter.setTextColor(ContextCompat.getColor(SiteMaintenanceDownload.this, ColorRes.orange_700));
                    } else {
                        sikCounter.setTextColor(ContextCompat.getColor(SiteMaintenanceDownload.this, ColorRes.grey_500));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            hpnEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rule for HPN: 3 characters shows 3/4 in grey, and 4 or more turns it
                    // orange.
                    hpnCounter.setText(s.length() + "/4");
                    if ((s.length() >= 4)) {
                        hpnCounter.setTextColor(ContextCompat.getColor(SiteMaintenanceDownload.this, ColorRes.orange_700));
                    } else {
                        hpnCounter.setTextColor(ContextCompat.getColor(SiteMaintenanceDownload.this, ColorRes.grey_500));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            sikEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Tints the SIK icon orange while its field has focus and grey otherwise.
                    if (hasFocus) {
                        sikIcon.setColorFilter(ContextCompat.getColor(SiteMaintenanceDownload.this, ColorRes.orange_700), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        sikIcon.setColorFilter(ContextCompat.getColor(SiteMaintenanceDownload.this, ColorRes.grey_500), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            });

            hpnEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        hpnIcon.setColorFilter(ContextCompat.getColor(SiteMaintenanceDownload.this, ColorRes.orange_700), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        hpnIcon.setColorFilter(ContextCompat.getColor(SiteMaintenanceDownload.this, ColorRes.grey_500), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting uses the same animated path as trimming, so the list, the container
                    // and the blank row stay consistent.
                    SikHpnRow row = SikHpnRow.this;
                    animateRowRemoval(row);
                }
            });

            // The row registers itself last, after its view is already in the container.
            rows.add(this);

        }
    }

}
