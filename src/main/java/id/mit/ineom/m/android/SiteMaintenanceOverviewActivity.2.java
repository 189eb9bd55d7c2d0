package id.mit.ineom.m.android;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.media.ExifInterface;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

import app.ui4.FormOverviewAdapter;
import app.ui4.SiteMaintenanceOverviewAdapter2;
import base.BaseActivity;
import colors.MaterialColors;
import consumers.ProgressCallback;
import crypto.AesCipher;
import app.bottomsheet.NotificationDialog;
import id.mit.enggano.android.picker.camera.OcrCameraFragment;
import id.mit.ineom.m.android.db.MaintenanceForm;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.AssessmentData;
import id.mit.ineom.m.android.model.CGISite;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.m.android.model.PrepaidVoucher;
import id.mit.ineom.m.android.model.WorkingPermitConfig;
import id.mit.ineom.android.obj.BatchRequestBuilder;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.mobile.android.util.MaintenanceFormHelper;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.UploadProgressController;
import id.mit.ineom.mobile.android.util.WatermarkUtils2;
import api.json.PrefsHelper;
import app.callbacks3.TriggerHost;

import io.realm.RealmResults;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteMaintenanceOverviewActivity extends BaseActivity implements TriggerHost, View.OnClickListener {
    private ProgressDialog progressDialog9;
    private CoordinatorLayout coordinatorLayout;
    private SiteMaintenanceOverviewAdapter2 adapter;
    private int ticketId;
    private Toolbar toolbar;
    private String ttNumber;
    private String structureVersion;
    private String cgi;
    private String workscope;
    private boolean collaboration;
    private Location location;
    private TelephonyStateListener cellLocationListener;
    private final List<CGISite> cgiSites = new ArrayList<>();

    /**
     * Starts at -1.
     */
    private int selectedIndex = -1;
    private int pendingCount = 0;
    private final ArrayList<PictureUpload> pictureUploads = new ArrayList<>();
    private final ArrayList<FileUpload> fileUploads = new ArrayList<>();
    private int currentIndex = 0;
    private WorkingPermitConfig workingPermitConfig;
    private OcrCameraFragment cameraFragment;
    private FrameLayout cameraContainer2;
    private RealmHelper realmHelper;
    private AssessmentData assessmentData;
    private double longitude;
    private Gson gson;
    /**
     * Only used as ticket_id in file uploads.
     */
    private int ticketId3;

    public static class FileUpload {
        public int formId;
        public int formId2;
        public int formHash;
        public int collectionId;
        public String cgiCode;
        public String fieldName;
        public String fieldId;
        public String fileName;
        public String code;
        public boolean nested;
    }

    public static class AbstractPictureUpload {
        public int maintenanceFormId;
        public int group;
        public int column;
        public int collectionId;
        public String fieldName;
        public String fieldParent;
        public String fieldId;
        public String fieldValue;
        public String hashCode;
        public String checksum;
        public boolean nested;
    }

    /**
     * Rebuilds the prepaid overviews and values for this ticket from the check-in JSON. It does
     * nothing unless the form with code PT-01-POWERTOKEN, the offline data for this ticket and
     * structureVersion all exist.
     */
    private void createPrepaidForms() {
        SiteMaintenanceOfflineData prepaidFormOfflineData = realmHelper.getRealm()
                .h1(SiteMaintenanceOfflineData.class)
                .w("ticketId", ticketId)
                .D();
        MaintenanceForm prepaidMaintenanceform = realmHelper.getRealm().h1(MaintenanceForm.class)
                .y("code", "PT-01-POWERTOKEN")
                .D();
        if (prepaidMaintenanceform != null && prepaidFormOfflineData != null && structureVersion != null) {
            try {
                progressDialog9 = UiUtils.createProgressDialogRes(this, StringResourceIds.text_please_wait);
                RealmResults<MaintenanceOverview> overviews = realmHelper.getRealm()
                        .h1(MaintenanceOverview.class)
                        .w("ticketId", ticketId)
                        .w("maintenanceformId", prepaidMaintenanceform.getId())
                        .B();
                // Existing overviews and values for this ticket and form go to a Realm transaction
                // before the rebuild, and the transaction is skipped when the query is empty.
                if (overviews.size() > 0) {
                    realmHelper.getRealm().v0(realm -> executeRealmTransaction(overviews, realm));
                }
                RealmResults<MaintenanceFormValue> values = realmHelper.getRealm()
                        .h1(MaintenanceFormValue.class)
                        .w("ticketId", ticketId)
                        .w("maintenanceformId", prepaidMaintenanceform.getId())
                        .B();
                if (values.size() > 0) {
                    realmHelper.getRealm().v0(realm -> executeRealmTransactionCallback(values, realm));
                }
                JSONObject jsonPrepaidMaintenance = new JSONObject(prepaidFormOfflineData.getJsonCheckin());
                if (jsonPrepaidMaintenance.has("additional_info") && !jsonPrepaidMaintenance.isNull("additional_info")) {
                    JSONArray infos = jsonPrepaidMaintenance.getJSONArray("additional_info");
                    // New overview and collection ids continue from the highest non-collaboration
                    // id, or from 0 when there is none. Two infos after a maximum overview id of 7
                    // get ids 8 and 9.
                    Number findMaxOverviewId = realmHelper.getRealm()
                            .h1(MaintenanceOverview.class)
                            .u("isCollaboration", false)
                            .Y("id");
                    int maxOverviewId = findMaxOverviewId != null ? findMaxOverviewId.intValue() : 0;
                    Number findMaxCollectionId = realmHelper.getRealm()
                            .h1(MaintenanceFormValue.class)
                            .u("isCollaboration", false)
                            .Y("collectionId");
                    int maxCollectionId = findMaxCollectionId != null ? findMaxCollectionId.intValue() : 0;
                    for (int counter = 0; counter < infos.length(); counter++) {
                        JSONObject jsonInfo = infos.getJSONObject(counter);
                        JSONArray dataArray = jsonInfo.getJSONArray("data");
                        List<PrepaidVoucher> prepaidVouchers = new ArrayList<>();
                        long totalAmount = 0;
                        for (int i = 0; i < dataArray.length(); i++) {
                            // The five-group pattern only matches when the space-free token has at
                            // least 20 characters. A shorter token passes through unchanged, and
                            // in a longer one only the first 20 characters are grouped, for
                            // example "12345678901234567890" → "1234-5678-9012-3456-7890".
                            JSONObject dataItem = dataArray.getJSONObject(i);
                            // Strip spaces and split the token into dash-separated blocks of four
                            String token = dataItem.getString("token").replace(" ", "")
                                    .replaceAll("(.{4})(.{4})(.{4})(.{4})(.{4})", "$1-$2-$3-$4-$5");
                            long nominal = dataItem.getLong("nominal");
                            PrepaidVoucher voucher = new PrepaidVoucher();
                            voucher.setToken(token);
                            voucher.setNominal(nominal);
                            prepaidVouchers.add(voucher);
                            totalAmount += nominal;
                        }
                        String idMeter = jsonInfo.getString("id_pelanggan");
                        // Codes are numbered from 1 in array order, so the first info becomes
                        // "PT-01-POWERTOKEN-1".
                        String overviewCode = prepaidMaintenanceform.getCode() + "-" + (counter + 1);
                        int totalVoucher = prepaidVouchers.size();
                        maxOverviewId++;
                        // The lambda can only capture an effectively final copy of the running
                        // sum.
                        long finalTotalAmount = totalAmount;
                        MaintenanceFormHelper.FormValueCallback callbacks = maintenanceFormValue -> {
                            setSiteOperatorValues(idMeter, totalVoucher, finalTotalAmount, maintenanceFormValue);
                        };
                        MaintenanceFormHelper.createOverview(realmHelper, ticketId, prepaidMaintenanceform.getId(), maxOverviewId, structureVersion,
                                prepaidMaintenanceform.getCode(), prepaidMaintenanceform.getName(), overviewCode, false, callbacks);
                        // Every voucher gets its own collection id under the same overview id. If
                        // the collection field is missing, that voucher is skipped and no
                        // collection id is used up.
                        for (PrepaidVoucher prepaidVoucher : prepaidVouchers) {
                            MaintenanceFormField fieldCollection = realmHelper.getRealm()
                                    .h1(MaintenanceFormField.class)
                                    .y("id", "021.002.001")
                                    .w("ticketId", ticketId)
                                    .w("maintenanceformId", prepaidMaintenanceform.getId())
                                    .y("type", "collection")
                                    .D();
                            if (fieldCollection != null) {
                                fieldCollection = realmHelper.getRealm().L(fieldCollection);
                                maxCollectionId++;
                                MaintenanceFormHelper.FormValueCallback callbacks2 = maintenanceFormValue -> {
                                    fillVoucherValues(prepaidVoucher, maintenanceFormValue);
                                };
                                MaintenanceFormHelper.copyFieldValues(realmHelper, ticketId, fieldCollection,
                                        structureVersion, maxCollectionId, prepaidMaintenanceform.getId(),
                                        maxOverviewId, false, callbacks2);
                            }
                        }
                    }
                }
                // The flag is written even when additional_info is absent or null. On a
                // JSONException it is not written, and rows created before the failure stay.
                PrefsHelper.putBoolean2(this, "prepaid_form_prepared_" + ticketId, true);
                progressDialog9.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog9.dismiss();
            }
        }
    }

    static void retryLocation(SiteMaintenanceOverviewActivity activity) {
        activity.requestLocationByConfig();
    }

    /**
     * The second value is true when the form has at least one overview.
     */
    private static Pair toFormCompletionPair(FormOverview formOverview) {
        return new Pair(formOverview.getMaintenanceFormCode(), formOverview.getCount() > 0);
    }

    /**
     * These three workscopes go through a confirmation first. Every other workscope, including
     * null, resets the counters and starts uploading from photo 0.
     */
    private void startSubmission() {
        if (workscope != null && (workscope.equals("SITEOPERATORPOWERTOKEN") || workscope.equals("ASSESSMENT") || workscope.equals("LIGHTNINGCLAIM"))) {
            confirmPendingPhotoUpload();
        } else {
            currentIndex = 0;
            progressDialog9 = ProgressDialog.show(this, "", "Please Wait..", true);
            pendingCount = 0;
            uploadPhoto(0);
        }
    }

    static void runFinalCheck(SiteMaintenanceOverviewActivity activity) {
        activity.finishSubmission();
    }

    /**
     * Returns TRUE when the pair's second value is false, which for pairs from
     * toFormCompletionPair means a count of 0.
     */
    private static Boolean isFormEmpty(Pair pair) {
        Boolean isEmpty = false;
        if (!(Boolean) pair.second) {
            isEmpty = Boolean.TRUE;
        }
        return isEmpty;
    }

    /**
     * Pictures are uploaded one after another by advancing the index. After the last picture, all
     * files go out as one batch. With no files at all, the flow moves straight on to
     * checkCorrectiveItems.
     */
    private void uploadNextFile(int index, AbstractPictureUpload pictureUpload, int collectionId) {
        if (pictureUploads.size() > index + 1) {
            uploadPicture(index + 1, collectionId);
        } else if (!fileUploads.isEmpty()) {
            UploadProgressController uploadProgressController = new UploadProgressController("form_result_file.json", this, fileUploads.size()) {
                @Override
                public void onItemFailure(int index, int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    UiUtils.showInfoMessage(SiteMaintenanceOverviewActivity.this, error.getMessage());
                    // 128 is FLAG_KEEP_SCREEN_ON, so a failed file upload lets the screen sleep
                    // again.
                    SiteMaintenanceOverviewActivity.this.getWindow().clearFlags(128);
                    SiteMaintenanceOverviewActivity.handlePhotoResult(SiteMaintenanceOverviewActivity.this, (ProgressCallback<ProgressDialog>) dialog -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                }

                @Override
                public void onPrepareBatch(int index, BatchRequestBuilder batchRequestBuilder) {
                    FileUpload fileUpload = (FileUpload) SiteMaintenanceOverviewActivity.getPendingUploads(SiteMaintenanceOverviewActivity.this).get(index);
                    // The ticket_id sent here comes from ticketId3, while the Realm queries in
                    // this class use ticketId.
                    batchRequestBuilder.putParam("ticket_id", String.valueOf(SiteMaintenanceOverviewActivity.getTicketId3(SiteMaintenanceOverviewActivity.this)));
                    batchRequestBuilder.putParam("maintenanceform_id", String.valueOf(fileUpload.formId));
                    batchRequestBuilder.putParam("maintenanceform_hash", String.valueOf(fileUpload.formHash));
                    batchRequestBuilder.putParam("collection_id", String.valueOf(fileUpload.collectionId));
                    batchRequestBuilder.putParam("collection_field_id", fileUpload.fieldName);
                    batchRequestBuilder.putParam("field_id", fileUpload.fieldId);
                    // field_value carries the file content as Base64, read from the form documents
                    // directory by file name.
                    batchRequestBuilder.putParam("field_value", WatermarkUtils2.fileToBase64Stream(StorageDirs.getFormDocumentsDir(SiteMaintenanceOverviewActivity.this) + File.separator + fileUpload.fileName));
                    // The workscope parameter is only sent for these three labels and is omitted
                    // for any other label or null.
                    if (SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this) != null && (SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this).equals("ASSESSMENT") || SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this).equals("SITEOPERATORPOWERTOKEN") || SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this).equals("LIGHTNINGCLAIM"))) {
                        batchRequestBuilder.putParam("workscope", SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this));
                    }
                    batchRequestBuilder.putParam("structure_version", SiteMaintenanceOverviewActivity.getStructureVersion(SiteMaintenanceOverviewActivity.this));
                }

                @Override
                public void onAllFinished() {
                    SiteMaintenanceOverviewActivity.showSubmitPrompt(SiteMaintenanceOverviewActivity.this);
                }
            };
            uploadProgressController.setShowCancelButton(false);
            uploadProgressController.start();
        } else {
            checkCorrectiveItems();
        }
    }

    static int getActiveFormIndex(SiteMaintenanceOverviewActivity activity) {
        return activity.selectedIndex;
    }

    static void uploadFileAt(SiteMaintenanceOverviewActivity activity, int i, AbstractPictureUpload pictureUpload, int collectionId) {
        activity.uploadNextFile(i, pictureUpload, collectionId);
    }

    private void onValidateConfirmed(DialogInterface dialogInterface, int i) {
        progressDialog9 = ProgressDialog.show(this, "", "Validating input..", true);
        SiteMaintenanceOverviewActivity activity = this;
        // Posting with a 200 ms delay lets the progress dialog shown above appear before
        // validateInput runs on the UI thread.
        coordinatorLayout.postDelayed(() -> activity.validateInput(), 200L);
    }

    private void showSubmitSuccess() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                // Each group's count is re-queried from Realm for this ticket. The
                // unsynchronized-value check runs only in collaboration mode.
                adapter.y(i, realmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).w("maintenanceformId", ((FormOverview) adapter.getGroup(i)).getMaintenanceFormId()).B().size());
                if (collaboration) {
                    adapter.z(i, realmHelper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).w("maintenanceformId", ((FormOverview) adapter.getGroup(i)).getMaintenanceFormId()).u("isSynchronized", false).P("value").i() == 0);
                }
                adapter.x();
            }
        }
    }

    static OcrCameraFragment getCameraPicker(SiteMaintenanceOverviewActivity activity) {
        return activity.cameraFragment;
    }

    static void showLocationMessage(SiteMaintenanceOverviewActivity activity, int i, View.OnClickListener onClickListener) {
        activity.showRetrySnackbar(i, onClickListener);
    }

    private static void dismissDialog19(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * The ticket number is removed only if the stored set exists. A missing set leaves the
     * preferences untouched.
     */
    private void removeUploadState() {
        Set<String> stringSet = PrefsHelper.getStringSet(this, "pref_key_last_sitemaintenance_photo_upload_state", null);
        if (stringSet != null) {
            stringSet.remove(ttNumber);
            PrefsHelper.putStringSet2(this, "pref_key_last_sitemaintenance_photo_upload_state", stringSet);
        }
    }

    /**
     * Returns the CGI.
     */
    static String getComment(SiteMaintenanceOverviewActivity activity) {
        return activity.cgi;
    }

    static void updateFormProgress(SiteMaintenanceOverviewActivity activity, int updateType) {
        activity.uploadCorrectiveItem(updateType);
    }

    /**
     * Only the "5-ONSITE" stage asks for confirmation, which needs workingPermitConfig. Any other
     * stage, including null, checks out directly.
     */
    private void handleWorkStage(String stage) {
        if ("5-ONSITE".equals(stage)) {
            showCheckOutConfirmation(workingPermitConfig.isNeedCheckOutPhoto());
        } else {
            checkOutPermit();
        }
    }

    /**
     * Overviews and forms are queried across all tickets, but fields and values only for this
     * ticket. The activity finishes after the four transactions are submitted.
     */
    private void saveAllAndFinish() {
        RealmResults<MaintenanceOverview> overviews = realmHelper.getRealm().h1(MaintenanceOverview.class).B();
        realmHelper.getRealm().v0(realm -> closeRealmOnSuccess(overviews, realm));
        RealmResults<MaintenanceFormField> fields = realmHelper.getRealm()
                .h1(MaintenanceFormField.class)
                .w("ticketId", ticketId).B();
        realmHelper.getRealm().v0(realm -> closeRealmSilently(fields, realm));
        RealmResults<MaintenanceFormValue> values = realmHelper.getRealm()
                .h1(MaintenanceFormValue.class)
                .w("ticketId", ticketId).B();
        realmHelper.getRealm().v0(realm -> closeRealm(values, realm));
        RealmResults<MaintenanceForm> maintenanceForms = realmHelper.getRealm()
                .h1(MaintenanceForm.class).B();
        realmHelper.getRealm().v0(realm -> closeRealmQuietly(maintenanceForms, realm));
        finish();
    }

    static List getSites(SiteMaintenanceOverviewActivity activity) {
        return activity.cgiSites;
    }

    static void updateFormAt(SiteMaintenanceOverviewActivity activity, int index, int updateType) {
        activity.uploadPicture(index, updateType);
    }

    private void onCheckInFailure(Exception e) {
        UiUtils.showInfoMessage(this, e.getMessage());
    }

    private void showRetrySnackbar(int messageResId, View.OnClickListener listener) {
        // Without a coordinator layout the message is dropped silently.
        if (coordinatorLayout == null) {
            return;
        }
        // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the retry
        // action is used or it is dismissed.
        Snackbar.p0(coordinatorLayout, messageResId, -2)
                .s0(getResources().getString(StringResourceIds.text_retry), listener)
                .t0(getResources().getColor(MaterialColors.yellow_800)).a0();
    }

    static Location getCurrentLocation(SiteMaintenanceOverviewActivity activity) {
        return activity.location;
    }

    static void handleStage(SiteMaintenanceOverviewActivity activity, String str) {
        activity.submitForm(str);
    }

    private void onCheckOutConfirmed(DialogInterface dialog, int i) {
        progressDialog9 = ProgressDialog.show(this, "", "Validating input..", true);
        reloadFormValues(false);
    }

    static ArrayList getPendingUploads(SiteMaintenanceOverviewActivity activity) {
        return activity.fileUploads;
    }

    static void clearErrors(SiteMaintenanceOverviewActivity activity) {
        activity.checkFormCompletion();
    }

    private static void dismissDialogOnCancel(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Only groups whose count is 0 are listed. The guide text and list are filled only when the
     * list view exists in the inflated layout.
     */
    private void showValidateFormDialog() {
        View inflate = getLayoutInflater().inflate(LayoutIds.activity_site_maintenance_validate_form_dialog, null);
        ListView listView = inflate.findViewById(ViewIds.acitivity_site_maintenance_validate_form_list);
        TextView textView = inflate.findViewById(ViewIds.activity_site_maintenance_validate_form_guide);
        if (listView != null) {
            textView.setText(Html.fromHtml("Daftar form dibawah ini masih kosong, Silakan klik <b>CONFIRM</b> jika form tersebut memang tidak digunakan:"));
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                FormOverview formOverview = (FormOverview) adapter.getGroup(i);
                if (formOverview.getCount() == 0) {
                    arrayList.add(formOverview);
                }
            }
            FormOverviewAdapter overviewAdapter = new FormOverviewAdapter(this);
            overviewAdapter.setFormOverviews(arrayList);
            listView.setAdapter(overviewAdapter);
            overviewAdapter.notifyDataSetChanged();
        }
        SiteMaintenanceOverviewActivity activity = this;
        new androidx.appcompat.app.c_2.a_2(this).x(inflate).r(StringResourceIds.alert_button_confirm, (dialog, which) -> activity.onConfirmSubmit(dialog, which)).l(StringResourceIds.alert_button_cancel, null).y();
    }

    static Gson getGson(SiteMaintenanceOverviewActivity activity) {
        return activity.gson;
    }

    // Writes the GPS position and the encrypted coordinates and CGI into the image's EXIF data
    private void setStatusText(String path) {
        if (location != null) {
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                StringBuilder builder = new StringBuilder();
                builder.append(AesCipher.toHex(AesCipher.getInstance().encrypt(String.valueOf(location.getLatitude()))));
                builder.append(",");
                builder.append(AesCipher.toHex(AesCipher.getInstance().encrypt(String.valueOf(location.getLongitude()))));
                String pairString = builder.toString();
                double latitude = location.getLatitude();
                // This local shadows the longitude field, which this method leaves untouched.
                double longitude = location.getLongitude();
                // EXIF stores the hemisphere in the Ref tag and an unsigned value, so a negative
                // latitude becomes "S" plus its absolute value, for example -6.2 → "S" and 6.2.
                if (latitude < 0.0d) {
                    exifInterface.setAttribute("GPSLatitudeRef", "S");
                    latitude *= -1.0d;
                } else {
                    exifInterface.setAttribute("GPSLatitudeRef", "N");
                }
                // A longitude of exactly 0 falls into the "W" branch; negating it changes nothing.
                if (longitude > 0.0d) {
                    exifInterface.setAttribute("GPSLongitudeRef", "E");
                } else {
                    exifInterface.setAttribute("GPSLongitudeRef", "W");
                    longitude *= -1.0d;
                }
                // Format 2 is Location.FORMAT_SECONDS, so the angle is written as degrees, minutes
                // and seconds separated by colons.
                exifInterface.setAttribute("GPSLatitude", Location.convert(latitude, 2));
                exifInterface.setAttribute("GPSLongitude", Location.convert(longitude, 2));
                if (cgi != null) {
                    StringBuilder builder2 = new StringBuilder(pairString);
                    builder2.append(",");
                    builder2.append(AesCipher.toHex(AesCipher.getInstance().encrypt(cgi)));
                    pairString = builder2.toString();
                } else {
                    StringBuilder builder3 = new StringBuilder(pairString);
                    builder3.append(",");
                    pairString = builder3.toString();
                }
                exifInterface.setAttribute("UserComment", pairString);
                exifInterface.saveAttributes();
            } catch (Exception e) {
                Snackbar.q0(toolbar, "Failed add attribute to image, please try again", 0).a0();
            }
        }
    }

    private void onResetFormConfirmed(DialogInterface dialog, int i) {
        saveAllAndFinish();
    }

    /**
     * With needPhoto, confirming names the photo "<site>_yyyyMMdd_HHmmss.jpg" and opens the camera
     * view. Without it, confirming submits with a null stage and does not dismiss the dialog here.
     */
    private void showCheckOutConfirmation(boolean needPhoto) {

        NotificationDialog dialog;


        if (needPhoto) {
            dialog = NotificationDialog.newInstance("confirmation_notification",
                    TextUtils2.getStringResource(this, StringResourceIds.alert_title_confirmation),
                    TextUtils2.getStringResource(this, StringResourceIds.check_out_permit_photo_message));

            NotificationDialog finalDialog = dialog;
            dialog.setListener(new NotificationDialog.ActionListener() {
                @Override
                public void onNegative(boolean isPositiveHighlighted) {
                    finalDialog.dismiss();
                }

                @Override
                public void onPositive(boolean isPositiveHighlighted) {
                    finalDialog.dismiss();
                    setPhotoName(SiteMaintenanceOverviewActivity.this,
                            getSiteName(SiteMaintenanceOverviewActivity.this)
                                    + "_"
                                    + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                                    + ".jpg");
                    showCameraViewState(SiteMaintenanceOverviewActivity.this);
                }
            });
        } else {
            dialog = NotificationDialog.newInstance("confirmation_notification",
                    TextUtils2.getStringResource(this, StringResourceIds.alert_title_confirmation),
                    TextUtils2.getStringResource(this, StringResourceIds.text_confirm_check_out));

            NotificationDialog finalDialog = dialog;
            dialog.setListener(new NotificationDialog.ActionListener() {
                @Override
                public void onNegative(boolean isPositiveHighlighted) {
                    finalDialog.dismiss();
                }

                @Override
                public void onPositive(boolean isPositiveHighlighted) {
                    handleStage(SiteMaintenanceOverviewActivity.this, null);
                }
            });
        }

        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

}
