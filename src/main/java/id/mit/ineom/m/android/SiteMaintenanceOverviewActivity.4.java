package id.mit.ineom.m.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.s_2;
import androidx.viewpager.widget.ViewPager;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import base.BaseActivity;
import app.callbacks3.TriggerHost;
import app.callbacks3.ValueHolder;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import ui.SiteMaintenanceOverviewAdapter;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import id.mit.ineom.m.android.db.CheckinHistory;
import id.mit.ineom.m.android.db.CorrectiveItem;
import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.MaintenanceForm;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.RMTicketFormData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CGISite;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.m.android.model.PrepaidVoucher;
import id.mit.ineom.android.obj.MaintenanceFormSync;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.TicketFormHelper;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import tasks.Task;
import tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteMaintenanceOverviewActivity extends BaseActivity implements TriggerHost, View.OnClickListener {

    private Toolbar toolbar;
    private TelephonyStateListener cellLocationListener;
    private String cgi;
    private SiteMaintenanceOverviewAdapter adapter;
    private s_2 backStack;
    private ViewPager viewPager;
    private String rssi;
    private int ticketId;
    private boolean ticketOnline;
    private String ttNumber;
    private String siteId;

    /**
     * Wraps a form value for upload. By default the value must already be managed by Realm.
     */
    public static class PictureUpload extends AbstractPictureUpload {

        private final MaintenanceFormValue value;
        private boolean managed;

        public PictureUpload(MaintenanceFormValue value) {
            this(value, true);
        }

        public MaintenanceFormValue getValue() {
            return this.value;
        }

        /**
         * With managed set, an unmanaged value is rejected with IllegalArgumentException. Passing
         * false accepts detached values.
         */
        public PictureUpload(MaintenanceFormValue value, boolean managed) {
            this.managed = managed;
            if (managed && !RealmObject.isManaged(value)) {
                throw new IllegalArgumentException("RealmObject for this AbstractPictureUpload must be a managed object");
            }
            this.value = value;
        }
    }

    public static class AbstractPictureUpload {

        public int maintenanceFormId;
        public int collectionId;
        public String fieldName;
        public String hashCode;
        public int group;
        public String checksum;
        public int column;
        public String fieldId;
        public String fieldParent;
        public boolean nested;
        public String fieldValue;
    }

    private final ArrayList<PictureUpload> pictureUploads = new ArrayList();
    private MaintenanceFormSync formState;
    private RealmHelper realmHelper;
    private JSONObject configJson;
    private Location location;
    private String structureVersion;

    /**
     * Writes the customer id, token or nominal into whichever of the three power-token fields this
     * value is, and leaves any other field unchanged. Numbers are stored as decimal text, so a
     * nominal of 100000 becomes "100000".
     */
    private static void setSiteOperatorValues(String idPelanggan, int token, long nominal, MaintenanceFormValue value) {
        if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_idpelangganpln")) {
            value.setValue(idPelanggan);
        } else if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_tokenpln")) {
            value.setValue(String.valueOf(token));
        } else if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_nominaltoken")) {
            value.setValue(String.valueOf(nominal));
        }
    }

    private ProgressDialog progressDialog;
    private ArrayList<CorrectiveItem> correctiveItems = new ArrayList();
    private int ticketTypeValue;
    private boolean fromSchedule = false;
    private final List<CGISite> cgiSites = new ArrayList<>();
    /**
     * Creates a local overview for the ticket and form, then seeds one value row per top-level
     * field. The task succeeds with a null result, or fails with whatever exception was thrown.
     * Rows written before a failure stay in the database.
     */
    private static Task<Void> createMaintenanceForm(RealmHelper  realmHelper, FormOverview formOverview, String structureVersion) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            // Next local (non-collaboration) overview id is the current maximum plus one
            Number id = realmHelper.getRealm().h1(MaintenanceOverview.class).u("isCollaboration", Boolean.FALSE).Y("id");
            // With no local overview yet the id is 1. With a current maximum of 7 it is 8.
            int currentIdNum = (id == null) ? 1 : id.intValue() + 1;
            MaintenanceOverview maintenanceOverview = new MaintenanceOverview();
            maintenanceOverview.setId(currentIdNum);
            maintenanceOverview.setTicketId(formOverview.getTicketId());
            maintenanceOverview.setMaintenanceformId(formOverview.getMaintenanceFormId());
            // The form id reuses the overview id, and the value rows below are keyed by it.
            maintenanceOverview.setFormId(currentIdNum);
            maintenanceOverview.setCollaboration(false);
            maintenanceOverview.setFormCode(formOverview.getMaintenanceFormCode());
            maintenanceOverview.setFormName(formOverview.getMaintenanceFormName());
            maintenanceOverview.setSiteCode("");
            maintenanceOverview.setSiteName("");
            // The label is the form code with a fixed "-01" suffix, so code "PM" gives "PM-01".
            maintenanceOverview.setFormLabel(formOverview.getMaintenanceFormCode() + "-01");
            maintenanceOverview.setBarcodeNumber("");
            MaintenanceForm maintenanceForm = realmHelper.getRealm().h1(MaintenanceForm.class).w("id", formOverview.getMaintenanceFormId()).D();
            if (maintenanceForm != null) {
                String formGroups = maintenanceForm.getFormGroups();
                if (formGroups != null) {
                    // When the form is not found or has no groups, the overview keeps its default
                    // selected group.
                    maintenanceOverview.setSelectedFormGroup(formGroups);
                }
            }
            // The hash id is the hash of the current time in milliseconds, written as text.
            maintenanceOverview.setHashId(("" + System.currentTimeMillis()).hashCode());
            realmHelper.getRealm().v0(realm -> {
                SiteMaintenanceOverviewActivity.saveOverview(maintenanceOverview, realm);
            });
            // Fields are walked in ascending form order. The collection skip below depends on
            // this, because a collection field must come before its children.
            RealmResults<MaintenanceFormField> results = realmHelper.getRealm().h1(MaintenanceFormField.class).w("ticketId", maintenanceOverview.getTicketId()).w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                    .B().sort(SiteMaintenanceCheckActivity.orderField, Sort.ASCENDING);
            // Fields inside a collection are skipped; v2 structures match children by form order prefix
            if (structureVersion != null && structureVersion.equals("v2")) {
                String str = null;
                for (int i = 0; i < results.size(); i++) {
                    if (results.get(i).getType().equals("collection")) {
                        // Only the most recent collection is remembered. A later collection
                        // replaces it.
                        str = results.get(i).getFormOrder();
                    }
                    if (str == null || !results.get(i).getParent().startsWith(str)) {
                        MaintenanceFormValue value = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", maintenanceOverview.getTicketId())
                                .w("maintenanceformId", results.get(i).getMaintenanceformId())
                                .w("formId", maintenanceOverview.getFormId())
                                .y("fieldId", results.get(i).getId())
                                .D();
                        // An existing value for this ticket, form and field is reused, so running
                        // this again adds no duplicate rows.
                        if (value == null) {
                            value = new MaintenanceFormValue();
                            value.setTicketId(maintenanceOverview.getTicketId());
                            value.setCollaboration(false);
                            value.setMaintenanceformId(results.get(i).getMaintenanceformId());
                            value.setFormId(maintenanceOverview.getFormId());
                            value.setFieldId(results.get(i).getId());
                            value.setFieldName(results.get(i).getField());
                            value.setFieldType(results.get(i).getType());
                            value.setFieldUI(results.get(i).getUiType());
                            // Only v2 values carry the physical group.
                            value.setPhysicalGroup(results.get(i).getPhysicalGroup());
                        }
                        // The default value is filled in only where there is no value, so entries
                        // already made are kept.
                        if (value.getValue() == null) {
                            value.setValue(results.get(i).getDefaultValue());
                        }
                        // Each row is written in its own transaction, so a failure part way leaves
                        // the earlier rows saved.
                        realmHelper.getRealm().beginTransaction();
                        realmHelper.getRealm().W(value);
                        realmHelper.getRealm().l();
                    }
                }
            } else {
                String collectionId = null;
                for (int j = 0; j < results.size(); j++) {
                    if (((MaintenanceFormField) results.get(j)).getType().equals("collection")) {
                        collectionId = ((MaintenanceFormField) results.get(j)).getId();
                    }
                    // Other structures match children by the collection's id, not by an order
                    // prefix.
                    if (!((MaintenanceFormField) results.get(j)).getParent().equals(collectionId)) {
                        MaintenanceFormValue value2 = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", maintenanceOverview.getTicketId())
                                .w("maintenanceformId", ((MaintenanceFormField) results.get(j)).getMaintenanceformId())
                                .w("formId", maintenanceOverview.getFormId())
                                .y("fieldId", ((MaintenanceFormField) results.get(j)).getId())
                                .D();
                        if (value2 == null) {
                            value2 = new MaintenanceFormValue();
                            value2.setTicketId(maintenanceOverview.getTicketId());
                            value2.setCollaboration(false);
                            value2.setMaintenanceformId(((MaintenanceFormField) results.get(j)).getMaintenanceformId());
                            value2.setFormId(maintenanceOverview.getFormId());
                            value2.setFieldId(((MaintenanceFormField) results.get(j)).getId());
                            value2.setFieldName(((MaintenanceFormField) results.get(j)).getField());
                            value2.setFieldType(((MaintenanceFormField) results.get(j)).getType());
                            value2.setFieldUI(((MaintenanceFormField) results.get(j)).getUiType());
                        }
                        if (value2.getValue() == null) {
                            value2.setValue(((MaintenanceFormField) results.get(j)).getDefaultValue());
                        }
                        realmHelper.getRealm().beginTransaction();
                        realmHelper.getRealm().W(value2);
                        realmHelper.getRealm().l();
                    }
                }
            }
            source.setResult(null);
        } catch (Exception e2) {
            e2.printStackTrace();
            source.setException(e2);
        }
        return source.getTask();
    }

    /**
     * Uploads corrective items one at a time. Each success requests index + 1 through
     * updateFormProgress, and an index past the end closes the run.
     */
    private void uploadCorrectiveItem(int index) {
        // An empty list returns without touching the progress dialog or the screen flag.
        if (correctiveItems.size() == 0) {
            return;
        }
        if (index >= correctiveItems.size()) {
            progressDialog.dismiss();
            // The screen may sleep again once every item is through. The user is then asked
            // whether to go on with checkout.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            new AlertDialog.Builder(this).v(StringResourceIds.alert_title_information).d(false)
                .i(StringResourceIds.text_confirmation_item_uploaded_successfully)
                .r(StringResourceIds.alert_button_yes, (dialog, which) -> {
                    resumeCheckOut(dialog, which);
                }).l(StringResourceIds.alert_button_no, (dialog1, which1) -> {
                    dismissUploadAlert(dialog1, which1);
                }).y();
        } else {
            CorrectiveItem correctiveItem = correctiveItems.get(index);
            RealmResults<RMTicketFormData> results = realmHelper.getRealm().h1(RMTicketFormData.class)
                    .y("formId", correctiveItem.getFormId())
                    .B();
            // When an item has no stored form data, no request is sent and the next index is not
            // requested.
            if (results.G() && results.size() > 0) {
                ArrayList<RMTicketFormData> rmTicketFormData = new ArrayList<>(realmHelper.getRealm().O(results));
                ApiClient.getRequest("new_correctiveticket.json",
                        TicketFormHelper.buildTicketFormParams(getContext(), rmTicketFormData),
                        new LoadingResponseHandler(getHost()) {
                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                // A network failure shows an alert and does not move on to the
                                // next item.
                                UiUtils.showAlertDialog(SiteMaintenanceOverviewActivity.this.getContext(), throwable.getMessage(), "Fail when submit corrective form, please try again..");
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                JSONObject responseJson = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, new String(bytes));
                                if (responseJson != null && responseJson.has("result")) {
                                    try {
                                        if (responseJson.getBoolean("result")) {
                                            // The item is marked uploaded in its own transaction
                                            // before the next index is requested.
                                            getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().v0(realm -> {
                                                saveCorrectiveItem(correctiveItem, realm);
                                            });
                                            updateFormProgress(SiteMaintenanceOverviewActivity.this, index + 1);
                                        } else {
                                            // A false result leaves the item not uploaded and
                                            // stops the run. A malformed result is only logged.
                                            UiUtils.showInfoMessage(SiteMaintenanceOverviewActivity.this.getContext(), "Fail when submit corrective form, please try again..");
                                        }
                                    } catch (JSONException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }

                            private static void saveCorrectiveItem(CorrectiveItem correctiveItem2, Realm realm) {
                                correctiveItem2.setUploaded(true);
                                realm.X(correctiveItem2);
                            }
                        });
            }
        }
    }

    static ViewPager getPager(SiteMaintenanceOverviewActivity activity) {
        return activity.viewPager;
    }

    /**
     * Does nothing when this ticket already has an overview for the form. Otherwise it shows a
     * progress dialog that the completion handler receives.
     */
    private void createFormIfMissing(FormOverview formOverview) {
        if (realmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).w("maintenanceformId", formOverview.getMaintenanceFormId()).B().isEmpty()) {
            ProgressDialog prepareCheckout = UiUtils.createProgressDialogRes(this, StringResourceIds.text_creating_form);
            // The listener is tied to this activity. Which field-matching rule creation uses
            // follows getStructureVersion().
            createMaintenanceForm(realmHelper, formOverview, getStructureVersion()).addOnCompleteListener(this, (task) -> {
                handleCheckoutResult(prepareCheckout, task);
            });
        }
    }

    /**
     * Voucher values fill only the token and nominal fields. The customer id field is left as it
     * is.
     */
    private static void fillVoucherValues(PrepaidVoucher voucher, MaintenanceFormValue value) {
        if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_tokenpln")) {
            value.setValue(voucher.getToken());
        } else if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_nominaltoken")) {
            value.setValue(String.valueOf(voucher.getNominal()));
        }
    }

    /**
     * Sends a check-in when the ticket is not online. Otherwise it posts the form content, but
     * only when checked is true.
     */
    private void submitCheckin(Realm r, final int photoId, boolean checked, JSONArray content, final boolean checkedIn) {
        JSONArray jSONArray = new JSONArray();
        for (int i2 = 0; i2 < pictureUploads.size(); i2++) {
            AbstractPictureUpload upload = pictureUploads.get(i2);
            JSONObject json = new JSONObject();
            if (upload != null) {
                try {
                    String fieldName = upload.fieldName;
                    if (fieldName != null) {
                        json.put("fieldName", fieldName);
                    }
                    // The field value is added only together with a field name. An upload without
                    // a name is still appended, as an empty object.
                    if (upload.fieldName != null) {
                        json.put("fieldValue", upload.fieldValue);
                    }
                    jSONArray.put(json);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
        if (!ticketOnline) {
            CheckinHistory checkinHistory = r.h1(CheckinHistory.class).y("ticketId", String.valueOf(ticketId)).D();
            RequestParams requestParams = ApiClient.buildCommonParams(this);
            if (checkinHistory != null) {
                // Check-in history stores milliseconds and the server gets seconds, so
                // 1700000000123 is sent as 1700000000. Without history the time is left out.
                requestParams.put("checkintime", checkinHistory.getTimeStamp() / 1000L);
            }
            requestParams.put("ticket_id", ticketId);
            requestParams.put("cgi", cgi);
            requestParams.put("rssi", rssi);
            ApiClient.getRequest("sitemaintenance_checkin.json", requestParams, new FormSubmitHandler(this, this, checkedIn, r, content, checked, photoId));
        } else {
            RequestParams requestParams2 = ApiClient.buildCommonParams(this);
            requestParams2.put("ticket_id", ticketId);
            requestParams2.put("maintenanceform_data", content.toString());
            requestParams2.put("structure_version", structureVersion);
            TicketOfflineData ticket = r.h1(TicketOfflineData.class).w("ticketId", ticketId).D();
            if (ticket != null) {
                // Update markers are sent only when offline ticket data exists for this ticket.
                requestParams2.put("startUpdate", ticket.getInitialUpdate());
                requestParams2.put("lastUpdate", ticket.getLastUpdate());
            }
            if (checked) {
                String str = workscope;
                String str2 = "post_maintenance_result_base.json";
                // These four workscopes post to form_result_base.json and also send the workscope.
                // All others use post_maintenance_result_base.json without it.
                if (str != null && (str.equals("ASSESSMENT") || workscope.equals("SITEOPERATORPOWERTOKEN") || workscope.equals("LIGHTNINGCLAIM") || workscope.equals("ETSAMAINTENANCE"))) {
                    requestParams2.put("workscope", workscope);
                    str2 = "form_result_base.json";
                }
                ApiClient.getRequest(str2, requestParams2, new LoadingResponseHandler(this) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        JSONObject responseJson = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, new String(bytes));
                        // Any response with a result key continues, whatever its value. Pending
                        // pictures start at index 0 through updateFormAt. With none pending,
                        // uploadFileAt runs with no file.
                        if (responseJson != null && responseJson.has("result")) {
                            int size = getPictureUploads(SiteMaintenanceOverviewActivity.this).size();
                            if (size > 0) {
                                updateFormAt(SiteMaintenanceOverviewActivity.this, 0, photoId);
                            } else {
                                uploadFileAt(SiteMaintenanceOverviewActivity.this, 0, null, photoId);
                            }
                        }
                    }
                });
                return;
            }
            // With checked false nothing is posted, and the warning is shown on the UI thread.
            runOnUiThread(this::showInputWarning);
        }
    }

    static MaintenanceFormSync getFormState(SiteMaintenanceOverviewActivity activity) {
        return activity.formState;
    }

    private String workscope;

    private void finishCheckout() {
        // Upload state is removed first, whether or not the checkout goes on.
        removeUploadState();
        String bypassConfig = MaintenanceConfig.getValue(this.realmHelper, "BYPASS_CHECKIN", this.ticketId);
        // A missing BYPASS_CHECKIN setting counts as false.
        boolean bypassCheckin = bypassConfig != null ? Boolean.parseBoolean(bypassConfig) : false;
        CheckinHistory checkinHistory = this.realmHelper.getRealm().h1(CheckinHistory.class).y("ticketId", String.valueOf(this.ticketId)).D();
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // The timeout is configured in seconds, so 300 gives 300000 ms. Zero or less means a
        // check-in never expires.
        long checkinTimeout = getCheckinTimeout() * 1000L;
        // A missing or expired check-in blocks the checkout unless bypassed by config
        if (bypassCheckin || (checkinHistory != null && (checkinTimeout <= 0 || currentTimeMillis - checkinHistory.getTimeStamp() <= checkinTimeout))) {
            // Without a location fix the checkout stops. The wait-for-GPS notice appears only when
            // the toolbar exists.
            if (this.location != null) {
                // These workscopes ask to confirm an upload instead of taking after photos.
                // ETSAMAINTENANCE is not among them here, although submitCheckin routes it with
                // the others.
                if ("ASSESSMENT".equals(this.workscope) || "SITEOPERATORPOWERTOKEN".equals(this.workscope) || "LIGHTNINGCLAIM".equals(this.workscope)) {
                    new AlertDialog.Builder(this).v(StringResourceIds.alert_title_confirmation)
                            .i(StringResourceIds.message_confirm_upload_form_data).d(false)
                            .r(StringResourceIds.alert_button_yes, (dialog, which) -> {
                                startValidation(dialog, which);
                            }).l(StringResourceIds.alert_button_no,
                            (dialog1, which1) -> {
                                dismissConfirmation(dialog1, which1);
                            }).y();
                    return;
                }
                Intent intent = new Intent(this, SitePhoto.class);
                // The extras from the launching intent are reused and extended, so SitePhoto also
                // receives everything this activity was started with.
                Bundle extras = getIntent().getExtras();
                extras.putBoolean("isAfterPhoto", true);
                extras.putBoolean("isSubmitted", true);
                extras.putBoolean("isTicketOnline", ticketOnline);
                extras.putString("ttNumber", ttNumber);
                extras.putString("siteId", siteId);
                extras.putDouble("latitude", location.getLatitude());
                extras.putDouble("longitude", location.getLongitude());
                extras.putBoolean("fromSiteMaintenanceSchedule", fromSchedule);
                intent.putExtras(extras);
                // Request code 4 identifies the result that comes back from SitePhoto.
                startActivityForResult(intent, 4);
                return;
            }
            if (toolbar != null) {
                showSnackbar(toolbar, getString(StringResourceIds.text_please_wait_for_gps));
                return;
            }
            return;
        }
        UiUtils.showInfoMessageRes(this, StringResourceIds.message_error_please_checkin_again);
    }

    private static void closeRealmOnSuccess(RealmResults results, Realm realm) {
        results.e();
    }

    /**
     * Clears upload state and the picture list before they are rebuilt. With no adapter nothing
     * further happens.
     */
    private void reloadFormValues(boolean z) {
        resetUploadState();
        pictureUploads.clear();
        if (adapter != null) {
            ValueHolder<Boolean> hasEmpty = new ValueHolder.SimpleValue(Boolean.FALSE);
            ValueHolder<Integer> count = new ValueHolder.SimpleValue(0);
            showCount(StringResourceIds.info_please_wait);
            // prepareAndSubmit runs off the UI thread on a new executor. The holders start as
            // false and 0 and are shared with it.
            Executors.newSingleThreadExecutor().execute(() -> {
                prepareAndSubmit(z, count, hasEmpty);
            });
        }
    }

    static s_2 getBackStack(SiteMaintenanceOverviewActivity activity) {
        return activity.backStack;
    }

    /**
     * Copies each picklist entry from the config into preferences under its own key. A malformed
     * entry stops the copy, and keys copied before it stay stored.
     */
    private void applyPicklists() {
        JSONObject json = this.configJson;
        if (json != null && json.has("picklist")) {
            try {
                JSONObject picklists = this.configJson.getJSONObject("picklist");
                Iterator<String> iterator = picklists.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    PrefsHelper.putString(this, key, picklists.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static void closeRealmSilently(RealmResults<?> results, Realm realm) {
        results.e();
    }
}
