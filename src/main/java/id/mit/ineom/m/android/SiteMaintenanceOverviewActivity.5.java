package id.mit.ineom.m.android;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import base.BaseActivity;
import api.json.ApiClient;
import api.json.ResponseParser;
import api.json.SessionHolder;
import app.callbacks3.TriggerHost;
import app.ui4.SiteMaintenanceOverviewAdapter2;
import form2.FormDialogFragment;
import id.mit.ineom.m.android.db.CorrectiveItem;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.AssessmentData;
import id.mit.ineom.m.android.model.CGISite;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.mobile.android.util.AssessmentHelper;
import id.mit.ineom.m.android.util.AlertUtils;
import id.mit.ineom.m.android.util.AlertUtils.FieldLabelProvider;
import id.mit.ineom.m.android.util.AlertUtils.ValidationItemListener;
import id.mit.ineom.m.android.util.AlertUtils.ValidationResultListener;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.WorkingPermitHelper;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import xa.l_2;

/**
 * Overview screen for one ticket's maintenance forms. It uploads pending pictures one at a time,
 * validates the forms and drives check-out and submission.
 */
public class SiteMaintenanceOverviewActivity extends BaseActivity implements TriggerHost, View.OnClickListener {
    private CoordinatorLayout coordinatorLayout;
    private SiteMaintenanceOverviewAdapter2 adapter;

    private int ticketId;
    private String ttNumber;
    private String siteName;
    private String siteId;
    private int pendingCount2;
    private String structureVersion;
    private String rssi;
    private String      workscope;
    private String siteName2;
    private ProgressDialog progressDialog9;
    private boolean approvalRequired, gpsReady, ticketOnline;
    private String approvalLevel;
    private double latitude;
    private Location location;
    private TelephonyStateListener cellLocationListener;
    private int selectedIndex = -1;
    private final ArrayList<PictureUpload> pictureUploads = new ArrayList<>();

    private final ArrayList<String> checklistNames = new ArrayList<>();
    private ArrayList<CorrectiveItem> correctiveItems = new ArrayList<>();
    private int currentIndex = 0;
    private AssessmentData assessmentData;
    private RealmHelper realmHelper;
    private JSONObject configJson;
    private final List<CGISite> cgiSites = new ArrayList<>();

    /**
     * Pairs a stored form value with its upload fields. When managed is true, the value must be a
     * live Realm object, because it is later queried by its ids from another thread.
     */
    public static class PictureUpload extends AbstractPictureUpload {
        private final MaintenanceFormValue value;
        private boolean managed;

        public MaintenanceFormValue getValue2() {
            return value;
        }

        /**
         * Defaults to managed, so passing an unmanaged value here throws.
         */
        public PictureUpload(final MaintenanceFormValue value) {
            this(value, true);
        }

        /**
         * An IllegalArgumentException is thrown only when managed is true and the value is not a
         * managed RealmObject. Unmanaged values are accepted when managed is false.
         */
        public PictureUpload(final MaintenanceFormValue value, boolean managed) {
            this.managed = managed;
            if (managed) {
                if (!RealmObject.isManaged(value)) {
                    throw new IllegalArgumentException("RealmObject for this AbstractPictureUpload must be a managed object");
                }
            }
            this.value = value;
        }
    }

    /**
     * Uploads pictureUploads[pos] as one step of a chain over size items; each item, once done,
     * hands on to the next. A pos past the end of the list uploads nothing, but the wait dialog is
     * still shown.
     */
    private void uploadPicture(final int pos, final int size) {
        if (progressDialog9 == null || progressDialog9.isShowing() == false) {
            handlePhotoUpload(d27 -> showWaitDialog(d27));
        }
        // The screen is kept on only from the first item onward. The flag is cleared again in
        // onFailure.
        if (pos == 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        PictureUpload pictureUpload = this.pictureUploads.size() > pos ? this.pictureUploads.get(pos) : null;
        if (pictureUpload != null) {
            SiteMaintenanceOverviewActivity t = this;
            handlePhotoUpload(d27 -> t.setCountMessage(pos, size, d27));
            final RequestParams params = ApiClient.buildCommonParams(this);
            params.put("ticket_id", this.ticketId);
            params.put("maintenanceform_id", pictureUpload.maintenanceFormId);
            params.put("maintenanceform_hash", pictureUpload.group);
            params.put("collection_id", pictureUpload.collectionId);
            params.put("collection_field_id", pictureUpload.fieldParent);
            params.put("field_id", pictureUpload.fieldId);
            String url;
            try {
                File image = new File(StorageDirs.getMaintenanceDir(this) + "/" + pictureUpload.fieldValue);
                // A picture missing from the current maintenance directory is looked for under the
                // same name in the legacy directory.
                if (!image.exists()) {
                    // Fall back to the legacy storage directory
                    File legacy = new File(StorageDirs.legacyMaintenanceDir + "/" + pictureUpload.fieldValue);
                    image = legacy;
                }
                byte[] binArray = gc.h_2.b(image);
                String encodedImage = Base64.encodeToString(binArray, Base64.NO_WRAP);
                byte[] byteArray = Base64.decode(encodedImage, Base64.DEFAULT);
                Bitmap newBmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                // Bytes that do not decode to a bitmap are skipped rather than failing the whole
                // chain.
                if (newBmp == null) {
                    uploadNextFile(pos, pictureUpload, size);
                    return;
                }
                // Pictures wider or taller than 1080 px are sent as the string from
                // savePreservedImage. For example, 1920x1080 takes this path and 1080x1080 does
                // not. Pictures within the limit are sent as the Base64 of the file bytes,
                // unchanged.
                if (newBmp.getWidth() > 1080 || newBmp.getHeight() > 1080) {
                    String b64 = AlertUtils.compressBitmapToBase64(this, newBmp);
                    if (b64 != null) {
                        params.put("field_value", b64);
                    }
                } else {
                    params.put("field_value", encodedImage);
                }

                params.put("structure_version", this.structureVersion);
                // These three workscopes use the form result endpoint and must also send the
                // workscope. All other workscopes, and a null one, use the maintenance result
                // endpoint.
                if (this.workscope != null && (this.workscope.equals("ASSESSMENT") || this.workscope.equals("SITEOPERATORPOWERTOKEN") || this.workscope.equals("LIGHTNINGCLAIM"))) {
                    url = "form_result_image.json";
                    params.put("workscope", this.workscope);
                } else {
                    url = "post_maintenance_result_image.json";
                }
            } catch (FileNotFoundException f) {
                uploadNextFile(pos, pictureUpload, size);
                return;
            } catch (IOException ex) {
                handlePhotoUpload(DialogInterface::dismiss);
                ex.printStackTrace();
                new AlertDialog.Builder(this).v(StringResourceIds.alert_title_error)
                        .j(getString(StringResourceIds.text_picture_to_upload_is_cannot_be_processed, pictureUpload.checksum))
                        .r(StringResourceIds.alert_button_ok, (dialog, which) -> dismissErrorAlert(dialog, which)).d(false).y();
                return;
            }
            ApiClient.getRequest(url, params, new LoadingResponseHandler(null) {
                private void uploadFileOnUiThread(int pos, PictureUpload pictureUpload, int size) {
                    SiteMaintenanceOverviewActivity.uploadFileAt(SiteMaintenanceOverviewActivity.this, pos, pictureUpload, size);
                }

                private void markSynchronized(List<MaintenanceFormValue> items, Realm realm) {
                    for (MaintenanceFormValue item : items) {
                        item.setSynchronized(true);
                    }
                }

                // Runs on a worker thread. The Realm instance is opened and closed on this same
                // thread, because Realm instances are confined to the thread that opened them.
                private void saveSyncedValues(PictureUpload pictureUpload, int pos, int size) {
                    final MaintenanceFormValue value = pictureUpload.getValue2();
                    Realm realm = Realm.L0();
                    // Every stored row with the same ticket, form, field and collection is marked
                    // synchronized, not just the uploaded value.
                    final List<MaintenanceFormValue> values = realm.h1(MaintenanceFormValue.class)
                            .w("ticketId", value.getTicketId())
                            .w("maintenanceformId", value.getMaintenanceformId())
                            .y("fieldId", value.getFieldId())
                            .w("collectionId", value.getCollectionId()).B();
                    realm.v0(r1 -> markSynchronized(values, r1));
                    realm.close();
                    // The next item is started back on the UI thread, since it touches dialogs and
                    // the window.
                    SiteMaintenanceOverviewActivity.this.runOnUiThread(() -> uploadFileOnUiThread(pos, pictureUpload, size));
                }

                // Shared by transport failures and by replies that lack "result". error is null in
                // the second case.
                private void handleFailure(Throwable error) {
                    SiteMaintenanceOverviewActivity.refreshGpsStatus(SiteMaintenanceOverviewActivity.this);
                    if (error != null) {
                        error.printStackTrace();
                    }
                    SiteMaintenanceOverviewActivity.handlePhotoResult(SiteMaintenanceOverviewActivity.this, d -> d.dismiss());
                    new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                            .v(StringResourceIds.alert_title_error)
                            .j(SiteMaintenanceOverviewActivity.this.getString(StringResourceIds.text_upload_picture_failed_resume_upload, pictureUpload.checksum))
                            .r(StringResourceIds.alert_button_yes, (dialog, which) -> resumeUpload(pos, size, dialog, which))
                            .l(StringResourceIds.alert_button_no, (dialog, which) -> dismissDialog(dialog, which))
                            .d(false).y();
                }

                // Yes passes the same pos and size to updateFormAt, so the failed picture is not
                // counted as done.
                private void resumeUpload(int pos, int size, DialogInterface dialog, int which) {
                    SiteMaintenanceOverviewActivity.updateFormAt(SiteMaintenanceOverviewActivity.this, pos, size);
                }

                private static void dismissDialog(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    SiteMaintenanceOverviewActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    handleFailure(error);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject output = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, new String(responseBody));
                    // Only a parsed reply containing a "result" key counts as success. Anything
                    // else goes through the same failure dialog.
                    if (output != null && output.has("result")) {
                        Executors.newCachedThreadPool().execute(() -> saveSyncedValues(pictureUpload, pos, size));
                    } else {
                        handleFailure(null);
                    }
                }
            });
        }
    }

    static ArrayList getPictureUploads(SiteMaintenanceOverviewActivity activity) {
        return activity.pictureUploads;
    }

    /**
     * With the ticket online or every file uploaded, check-out finishes at once. With approval
     * required it skips the information dialog. Otherwise the offline status is toggled first and
     * the outcome arrives in onCheckoutPermitResult or showError.
     */
    private void checkOutPermit() {
        if (this.ticketOnline || WorkingPermitHelper.allFilesUploaded(this.realmHelper, this.pendingCount2)) {
            if (approvalRequired) {
                finishCheckout();
            } else {
                Dialog d = new AlertDialog.Builder(this)
                        .v(StringResourceIds.alert_title_information)
                        .i(StringResourceIds.check_out_permit_successful_message)
                        .r(StringResourceIds.alert_button_ok, null)
                        .a();
                // The activity finishes only after the user dismisses the success dialog.
                d.setOnDismissListener(d1 -> finishOnDismiss(d1));
                d.show();
            }
        } else {
            WorkingPermitHelper.toggleOfflineStatus(this, realmHelper, pendingCount2)
                    .h(this, r -> onCheckoutPermitResult(r))
                    .e(this, e -> showError(e));
        }
    }

    private static void closeRealm(RealmResults results, Realm r) {
        results.e();
    }

    /**
     * A non-null signature means a file is being sent, so the dialog reads uploading rather than
     * please wait.
     */
    private void submitForm(String signature) {
        if (signature != null) {
            showCount(StringResourceIds.text_uploading);
        } else {
            showCount(StringResourceIds.text_please_wait);
        }
        // The location is sent as siteId and siteName2 joined by one space. For example, "S01" and
        // "North" give "S01 North".
        WorkingPermitHelper.checkOut(this, pendingCount2, workscope, location, "5-ONSITE", siteId + " " + siteName2, signature, this.ticketOnline)
                .b(this, l -> handleResult(l));
    }

    static ProgressDialog getProgressDialog(SiteMaintenanceOverviewActivity activity) {
        return activity.progressDialog9;
    }

    /**
     * Picks the current user's closed, not yet uploaded corrective findings for this ticket. If
     * there are any, they are uploaded starting at index 0. Otherwise the flow moves on to
     * finishing.
     */
    private void checkCorrectiveItems() {
        final RealmQuery query = realmHelper.getRealm().h1(CorrectiveItem.class)
                .w("roleId", SessionHolder.getCurrentUser().roleId)
                .y("userId", SessionHolder.getCurrentUser().userId)
                .w("ticketId", this.ticketId)
                .y("ticketNumber", this.ttNumber)
                .u("isClosed", true)
                .u("isUploaded", false)
                .u("isCorrectiveFinding", true);
        RealmResults items = query.B();
        if (items != null && items.size() > 0) {
            // The results are passed through realm.O into a new list before uploading starts from
            // index 0.
            this.correctiveItems = new ArrayList<>(realmHelper.getRealm().O(items));
            uploadCorrectiveItem(0);
        } else {
            // With nothing left to upload, the wait dialog and the keep-screen-on flag are
            // released before any final dialog.
            if (progressDialog9 != null && progressDialog9.isShowing()) {
                progressDialog9.dismiss();
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Only ASSESSMENT work that has assessment data shows the score dialog. All other
            // cases finish submission directly.
            if (this.workscope != null && this.workscope.equals("ASSESSMENT")) {
                if (assessmentData != null) {
                    AssessmentHelper.showAssessmentScore(this, assessmentData, new FormDialogFragment.FormListener() {
                        @Override
                        public void onShow2(DialogInterface dialog1) {
                            // Opened from the approval center, the positive button is relabelled
                            // approve.
                            if (getIntent() != null && getIntent().hasExtra("approval_center_assessment") && getIntent().getBooleanExtra("approval_center_assessment", false)) {
                                ((AlertDialog) dialog1).j(DialogInterface.BUTTON_POSITIVE).setText(StringResourceIds.text_approve);
                            }
                        }

                        @Override
                        public void onPositiveClick(DialogInterface dialog2, View view1) {
                            dialog2.dismiss();
                            ApprovalCenterData data = getIntent().getParcelableExtra("approval_center_data");
                            // Without approval center data, positive goes straight to the final
                            // check. With it, the item must be approved first.
                            if (data != null) {
                                ProgressDialog asDialog3 = UiUtils.createProgressDialogRes(SiteMaintenanceOverviewActivity.this, StringResourceIds.text_please_wait);
                                AssessmentHelper.approveItem(SiteMaintenanceOverviewActivity.this, data)
                                        .b(SiteMaintenanceOverviewActivity.this, task -> onApprovalResult(asDialog3, task));
                            } else {
                                SiteMaintenanceOverviewActivity.runFinalCheck(SiteMaintenanceOverviewActivity.this);
                            }
                        }

                        private void onApprovalResult(ProgressDialog dialog, l_2 task) {
                            dialog.dismiss();
                            // A failed approval keeps the user here. Its message is shown only
                            // when task.n() is non-null.
                            if (task.s()) {
                                SiteMaintenanceOverviewActivity.runFinalCheck(SiteMaintenanceOverviewActivity.this);
                            } else if (task.n() != null) {
                                UiUtils.showInfoMessage(SiteMaintenanceOverviewActivity.this, task.n().getMessage());
                            }
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog1, View v) {
                        }

                        @Override
                        public void onNeutralClick(DialogInterface dialog1, View v) {
                        }

                        @Override
                        public void onDismiss2(DialogInterface dialog1) {
                        }
                    });
                } else {
                    finishSubmission();
                }
            } else {
                finishSubmission();
            }
        }
    }

    private static void closeRealmQuietly(RealmResults results, Realm realm) {
        results.e();
    }

    /**
     * The first group whose overview reports a count of 0 opens the validate dialog and nothing is
     * submitted. Null groups are skipped. Does nothing when the adapter is not set.
     */
    private void checkFormCompletion() {
        if (this.adapter != null) {
            int i = 0;
            while (i < this.adapter.getGroupCount()) {
                final FormOverview overview = (FormOverview) this.adapter.getGroup(i);
                if (overview == null || overview.getCount() != 0) {
                    ++i;
                } else {
                    showValidateFormDialog();
                    return;
                }
            }
            // Only structure version "v3" shows the maintenance summary before submitting.
            if ("v3".equals(structureVersion)) {
                SiteMaintenanceOverviewActivity t = this;
                AlertUtils.showMaintenanceSummaryDialog(this, realmHelper.getRealm(), ticketId, (dialog, which) -> t.onSummaryConfirmed(dialog, which));
            } else {
                startSubmission();
            }
        }
    }

    static RealmHelper getRealmHelper(SiteMaintenanceOverviewActivity activity) {
        return activity.realmHelper;
    }

    private void onContinueSubmit(DialogInterface dialog, int which) {
        startSubmission();
    }

    /**
     * Sends the form ids of all groups, in adapter order, for validation. progressDialog9 must
     * already be set. It is reused while showing and replaced otherwise.
     */
    private void validateInput() {
        int[] a = new int[this.adapter.getGroupCount()];
        for (int i = 0; i < this.adapter.getGroupCount(); ++i) {
            a[i] = ((FormOverview) this.adapter.getGroup(i)).getMaintenanceFormId();
        }
        if (progressDialog9.isShowing() == false) {
            progressDialog9 = ProgressDialog.show(this, "", "Validating input..", true);
        }

        // Only ASSESSMENT supplies its own field label resolver. Other workscopes pass null.
        FieldLabelProvider resolveField = null;
        if (Objects.equals(workscope, "ASSESSMENT")) {
            resolveField = AssessmentHelper.fieldLabelResolver;
        }

        AlertUtils.validateOverviewsAsync(this, realmHelper.getRealm(), a, ticketId, siteName, structureVersion, resolveField,
                new ValidationResultListener() {
                    @Override
                    public void onSuccess8(List<ErrorRecord> errorRecords) {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                        SiteMaintenanceOverviewActivity.setCheckoutItems(SiteMaintenanceOverviewActivity.this, errorRecords);
                    }

                    @Override
                    public void onError(Throwable error) {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                    }

                    @Override
                    public void onEmpty() {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                        SiteMaintenanceOverviewActivity.clearErrors(SiteMaintenanceOverviewActivity.this);
                    }
                },
                new ValidationItemListener() {
                    @Override
                    public void onItemSelected(ErrorRecord errorRecord) {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                        AlertUtils.openSiteMaintenanceCheck(SiteMaintenanceOverviewActivity.this,
                                errorRecord,
                                SiteMaintenanceOverviewActivity.this.getLatitude(),
                                SiteMaintenanceOverviewActivity.this.getLongitude(),
                                SiteMaintenanceOverviewActivity.this.getCgi(),
                                SiteMaintenanceOverviewActivity.this.isAssessed(),
                                SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this));
                    }

                    @Override
                    public void onItemsSelected(List<ErrorRecord> errors) {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                        SiteMaintenanceOverviewActivity.clearErrors(SiteMaintenanceOverviewActivity.this);
                    }
                });
    }

    static String getSiteId(SiteMaintenanceOverviewActivity activity) {
        return activity.siteId;
    }

    /**
     * The total shown is always 8. For example, pos 0 reads "Uploading 1 of 8..".
     */
    private static void setUploadProgress(int pos, ProgressDialog dialog) {
        dialog.setMessage("Uploading " + (pos + 1) + " of 8..");
    }

    /**
     * Reads config.MAINTENANCE_CHECKIN_TIMEOUT. A missing config, a missing key or malformed JSON
     * all give 0.
     */
    private Long getCheckinTimeout() {
        if (configJson != null) {
            try {
                if (configJson.has("config")) {
                    final JSONObject config = configJson.getJSONObject("config");
                    if (config.has("MAINTENANCE_CHECKIN_TIMEOUT")) {
                        return config.getLong("MAINTENANCE_CHECKIN_TIMEOUT");
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        return 0l;
    }

    /**
     * Same version rule as checkFormCompletion: "v3" shows the summary first, and other versions
     * submit at once.
     */
    private void onConfirmSubmit(DialogInterface dialog, int which) {
        if ("v3".equals(structureVersion)) {
            SiteMaintenanceOverviewActivity t = this;
            AlertUtils.showMaintenanceSummaryDialog(this, realmHelper.getRealm(), ticketId, (d2, which2) -> t.onContinueSubmit(d2, which2));
        } else {
            startSubmission();
        }
    }

    static String getStructureVersion(SiteMaintenanceOverviewActivity activity) {
        return activity.structureVersion;
    }

    static int getTicketId(SiteMaintenanceOverviewActivity activity) {
        return activity.ticketId;
    }

}
