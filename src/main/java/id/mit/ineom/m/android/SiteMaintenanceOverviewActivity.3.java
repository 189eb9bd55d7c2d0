package id.mit.ineom.m.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.work.Data;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import work.PeriodicRequest;
import work.WorkManagerHelper;

import base.BaseActivity;
import id.mit.enggano.android.picker.camera.OcrCameraFragment;
import id.mit.ineom.m.android.db.ETSAOfflineTicket;
import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.SiteMaintenanceAlarm;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CGISite;
import id.mit.ineom.m.android.model.WorkingPermitConfig;
import id.mit.ineom.android.obj.SiteMaintenancePhotoUploadWorker;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.AlarmScheduler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.WorkingPermitHelper;
import id.mit.ineom.mobile.android.util.MaintenanceSyncManager;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.m.android.util.AlertUtils;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import api.json.PrefsHelper;
import api.json.ApiClient;
import api.json.ResponseParser;

import dates.DateChecker;
import app.location.LocationHelper;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.SiteMaintenanceOverviewAdapter2;

import app.callbacks3.BaseProgressTask;
import app.callbacks3.TriggerHost;

/**
 * Overview screen for a site maintenance ticket. It tracks the serving cell and GPS location,
 * compresses photos, and on a successful submit clears the ticket's offline data and alarm.
 */
public class SiteMaintenanceOverviewActivity extends BaseActivity implements TriggerHost, View.OnClickListener {

    private TelephonyStateListener cellLocationListener;

    // Data Lokal
    private Location location;
    private String approvalLevel, ttNumber, workscope;
    private int ticketId;
    private String structureVersion;

    private final List<CGISite> cgiSites = new ArrayList<>();

    private int photoCount;
    private long lastLocationTime;
    private JSONObject configJson;

    private RealmResults<TicketOfflineData> realmResults;
    private Gson gson;
    private RealmHelper realmHelper;
    private WorkingPermitConfig workingPermitConfig;

    private final RealmChangeListener<RealmResults<TicketOfflineData>> realmChangeListener;

    private void syncTicketData() {
        // The callback runs after a full sync. It clears the overviews, shows the checkout layout,
        // refreshes the forms, then reports success.
        MaintenanceSyncManager.createWithCallback(this, ticketId, realmHelper, new BaseProgressTask() {
            @Override
            public void execute() {
                SiteMaintenanceOverviewActivity.this.adapter.clearOverviews();
                SiteMaintenanceOverviewActivity.getCheckoutLayout(SiteMaintenanceOverviewActivity.this).setVisibility(View.VISIBLE);
                SiteMaintenanceOverviewActivity.getFormData(SiteMaintenanceOverviewActivity.this).refreshForms();
                UiUtils.showInfoMessage(SiteMaintenanceOverviewActivity.this, "Sync data success.");
            }
        }).startFullSync(this);
    }

    // Helper & containers
    private LocationHelper dialog;
    private AppBarLayout appBarLayout;
    private FrameLayout bottomContainer;

    // UI Controller
    private AnimatedExpandableListView expandableListView;
    private SiteMaintenanceOverviewAdapter2 adapter;
    private LinearLayout checkoutLayout;
    private OcrCameraFragment cameraFragment;
    private FrameLayout cameraContainer;
    private CardView headerCard;
    private TextView gpsStatusText;
    private LinearLayout contentLayout;
    private LinearLayout.LayoutParams containerLayoutParams;

    private void submitOverview() {
        RequestParams requestParams = ApiClient.getDefaultParams(this);
        try {
            // If the config has no MAINTENANCE_STRUCTURE_VERSION, the exception is only logged and
            // the request goes out without structure_version.
            requestParams.put("structure_version", configJson.getJSONObject("config").getString("MAINTENANCE_STRUCTURE_VERSION"));
        } catch (JSONException e_1) {
            e_1.printStackTrace();
        }
        requestParams.put("taskKey", ticketId);
        requestParams.put("taskType", approvalLevel);
        requestParams.put("ticketstatus_id", 10);

        // The workscope parameter is sent only for these four values. Any other workscope is
        // omitted from the request.
        if ("SITEOPERATORPOWERTOKEN".equals(workscope) || "ASSESSMENT".equals(workscope) || "LIGHTNINGCLAIM".equals(workscope) || "ETSAMAINTENANCE".equals(workscope)) {
            requestParams.put("workscope", workscope);
        }

        final LoadingResponseHandler loadingResponseHandler = new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                JSONObject responseJson = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, response);
                if (responseJson != null) {
                    if (SiteMaintenanceOverviewActivity.getBackStack(SiteMaintenanceOverviewActivity.this) != null) {
                        SiteMaintenanceOverviewActivity.getBackStack(SiteMaintenanceOverviewActivity.this).notifyResult(1004);
                    }

                    SiteMaintenanceOfflineData siteMaintenanceOfflineData = SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this)
                            .getRealm().where(SiteMaintenanceOfflineData.class)
                            .equalTo("ticketId", SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this)).findFirst();
                    // Each delete runs in its own transaction, so a failure partway through leaves
                    // the earlier deletions committed.
                    if (siteMaintenanceOfflineData != null) {
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().beginTransaction();
                        siteMaintenanceOfflineData.deleteFromRealm();
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().commitTransaction();
                    }

                    TicketOfflineData ticketOfflineData = SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this)
                            .getRealm().where(TicketOfflineData.class)
                            .equalTo("ticketId", SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this)).findFirst();
                    if (ticketOfflineData != null) {
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().beginTransaction();
                        ticketOfflineData.deleteFromRealm();
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().commitTransaction();
                    }

                    // The ETSA offline ticket is removed, and RESULT_OK set, only for the
                    // ETSAMAINTENANCE label. Other workscopes leave that table alone.
                    if ("ETSAMAINTENANCE".equals(SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this))) {
                        ETSAOfflineTicket etsaOfflineTicket = SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this)
                                .getRealm().where(ETSAOfflineTicket.class)
                                .equalTo("ticketId", SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this)).findFirst();
                        if (etsaOfflineTicket != null) {
                            SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().beginTransaction();
                            etsaOfflineTicket.deleteFromRealm();
                            SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().commitTransaction();
                        }
                        ((BaseActivity) SiteMaintenanceOverviewActivity.this.getContext()).setResult(Activity.RESULT_OK);
                    }

                    WorkingPermitHelper.deleteWorkingPermitFiles(SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this),
                            SiteMaintenanceOverviewActivity.getPhotoCount(SiteMaintenanceOverviewActivity.this));
                    MaintenanceConfig.clearConfigs(SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this),
                            SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this));

                    SiteMaintenanceAlarm alarm = SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this)
                            .getRealm().where(SiteMaintenanceAlarm.class)
                            .equalTo("ticketId", SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this)).findFirst();
                    // The alarm is cancelled with the scheduler but its record is kept, with
                    // status set to 2, not deleted.
                    if (alarm != null) {
                        AlarmScheduler.cancelSiteMaintenanceAlarm(SiteMaintenanceOverviewActivity.this, alarm.getAlarmId());
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm()
                                .executeTransaction(realm -> alarm.setStatus((byte) 2));
                    }

                    // The dialog is not cancelable, so the activity finishes only through OK,
                    // which also sets RESULT_OK.
                    new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                            .setTitle(R.string.alert_title_success)
                            .setMessage("Success, your ticket successfully submitted.")
                            .setCancelable(false).setPositiveButton(R.string.alert_button_ok, (dialog, which) -> {
                                dialog.dismiss();
                                SiteMaintenanceOverviewActivity.this.setResult(Activity.RESULT_OK);
                                SiteMaintenanceOverviewActivity.this.finish();
                            }).create().show();
                }
            }
        };

        ApiClient.getRequest("update_tt_status.json", requestParams, loadingResponseHandler);
    }

    private void handleWorkscope(String workscope) {
        // Only 5-ONSITE shows the checkout confirmation, with the photo requirement taken from the
        // working permit config. Every other workscope checks out the permit directly.
        if ("5-ONSITE".equals(workscope)) {
            showCheckOutConfirmation(workingPermitConfig.isNeedCheckOutPhoto());
        } else {
            checkOutPermit();
        }
    }

    private void confirmSubmit(DialogInterface dlg, int which) {
        submitOverview();
    }

    /**
     * Builds a periodic request every 20 minutes for the photo upload worker, passing
     * structureVersion under extra_structure_version.
     */
    private void schedulePhotoUploadWorker() {
        PeriodicRequest workRequest = new PeriodicRequest.Builder(
                SiteMaintenancePhotoUploadWorker.class,
                20L, TimeUnit.MINUTES
        ).setInputData(new Data.Builder().putString("extra_structure_version", structureVersion).build()).build();
    }

    private void removeRealmListener() {
        realmResults.removeChangeListener(realmChangeListener);
    }

    private void cancelPhotoUploadWorker() {
        // The tag must match the one the photo upload work is registered under, or nothing is
        // cancelled.
        WorkManagerHelper.getInstance(this).cancelAllWorkByTag("SiteMaintenancePhotoUploadSyncWorker");
    }

    /**
     * Writes two JPEGs at quality 50 when either side exceeds 1080: the full-size image to
     * IMGPRESERVING_PSV, then a copy scaled to fit 1080 that overwrites imagePath. Returns false
     * if the file is missing, an IOException occurs, or decoding fails; decodeFile gives null and
     * the NullPointerException is caught.
     */
    private boolean compressPhoto(String imagePath) {
        String path = StorageDirs.getMaintenanceDir(this) + "/IMGPRESERVING_PSV";

        // Falls back to the default directory when the maintenance directory path is not valid.
        if (!FileUtils.isValidPath(path)) {
            path = StorageDirs.defaultDir + "/IMGPRESERVING_PSV";
        }

        boolean isCompressed = false;
        if (new File(imagePath).exists()) {
            Bitmap bmSource = BitmapFactory.decodeFile(imagePath);

            try {
                // Images within 1080 on both sides count as compressed without being rewritten.
                if (bmSource.getHeight() <= 1080 && bmSource.getWidth() <= 1080) {
                    isCompressed = true;
                } else {
                    FileOutputStream fosFullRes = new FileOutputStream(path);
                    FileOutputStream filePathStream = new FileOutputStream(imagePath);

                    bmSource.compress(Bitmap.CompressFormat.JPEG, 50, fosFullRes);
                    int newWidth = 1080;
                    int newHeight = 1080;
                    // The longer side becomes 1080 and the other keeps the aspect ratio, truncated
                    // by the int cast. For example, 1920x1080 gives faktor 1.777 and height 607,
                    // and 1080x1920 gives width 607. A square image takes the else branch and
                    // becomes 1080x1080.
                    if (bmSource.getWidth() > bmSource.getHeight()) {
                        float faktor = (float) bmSource.getWidth() / newWidth;
                        newHeight = (int) ((bmSource.getHeight()) / faktor);
                    } else {
                        float faktor = (float) bmSource.getHeight() / newHeight;
                        newWidth = (int) ((bmSource.getWidth()) / faktor);
                    }
                    Bitmap bmCompress = Bitmap.createScaledBitmap(bmSource, newWidth, newHeight, true);
                    bmCompress.compress(Bitmap.CompressFormat.JPEG, 50, filePathStream);

                    // Runs only after both JPEG files have been written.
                    AlertUtils.copyExifAttributes(imagePath, path);
                    isCompressed = true;
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }
        return isCompressed;
    }

    private void startCellTracking() {
        // The listener is created once and reused. Later calls only restart listening and check
        // whether the location is stale.
        if (cellLocationListener == null) {
            cellLocationListener = new TelephonyStateListener(this,
                    (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE),
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)) {

                @Override
                public void onCallState(int ind) {
                }

                @Override
                public void onCellInfo(String MCC, String MNC, String CID, int LAC, int CELLID, int RNC, int NODEBID) {
                    // The CGI key is MNC-CID-CELLID-RNC. MCC, LAC and NODEBID are not part of it,
                    // so a site's getSiteCGI value must use the same four parts in this order.
                    SiteMaintenanceOverviewActivity.setCurrentCgi(SiteMaintenanceOverviewActivity.this,
                            MNC + "-" + CID + "-" + CELLID + "-" + RNC);
                    // The current site is reset first so that it stays null when no site matches.
                    // The first matching site wins.
                    SiteMaintenanceOverviewActivity.setCurrentSite(SiteMaintenanceOverviewActivity.this, null);

                    if (SiteMaintenanceOverviewActivity.getCgiSites(SiteMaintenanceOverviewActivity.this).size() > 0) {
                        for (int i = 0; i < SiteMaintenanceOverviewActivity.getCgiSites(SiteMaintenanceOverviewActivity.this).size(); i++) {
                            CGISite site = (CGISite) SiteMaintenanceOverviewActivity.getCgiSites(SiteMaintenanceOverviewActivity.this).get(i);

                            if (SiteMaintenanceOverviewActivity.getCurrentCgi(SiteMaintenanceOverviewActivity.this).equals(site.getSiteCGI())) {
                                SiteMaintenanceOverviewActivity.setCurrentSite(SiteMaintenanceOverviewActivity.this, site);
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onCellInfos(List<CellInfo> cellInfos) {
                }

                @Override
                public void onDataConnectionState(String string) {
                }

                @Override
                public void onServiceState(String carrierName, String countryCode) {
                }

                @Override
                public void onSignalStrength(float signalStrength) {
                    SiteMaintenanceOverviewActivity.setSignalStrength(SiteMaintenanceOverviewActivity.this, String.valueOf(signalStrength));
                }

                @Override
                public void onDataActivityName(String string) {
                }
            };
        }

        cellLocationListener.startListening();
        refreshStaleLocation();
    }

    /**
     * A lastLocationTime of 0 means no fix has been recorded yet, so nothing is refreshed. A fix
     * 30 minutes old or older is discarded and a new GPS request is made.
     */
    private void refreshStaleLocation() {
        // if not yet acquire
        if (lastLocationTime == 0L) {
            return;
        }

        Calendar calendario = Calendar.getInstance(Locale.getDefault());
        DateChecker nowDateChecker = new DateChecker(calendario);
        DateChecker prevDateChecker = new DateChecker(lastLocationTime);

        if (DeviceUtils.getTimeDifference(prevDateChecker, nowDateChecker, TimeUnit.MINUTES) >= 30L) {
            location = null;
            requestGpsLocation();
        }
    }

    static LocationHelper getDialog(SiteMaintenanceOverviewActivity activity) {
        return activity.dialog;
    }

    /**
     * The ticket number is added to the stored set, and adding a number already present changes
     * nothing.
     */
    private void savePhotoUploadState() {
        Set<String> set = PrefsHelper.getStringSet(this, "pref_key_last_sitemaintenance_photo_upload_state", new HashSet<>());
        set.add(ttNumber);
        PrefsHelper.putStringSet(this, "pref_key_last_sitemaintenance_photo_upload_state", set);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    static SiteMaintenanceOverviewAdapter2 getAdapter(SiteMaintenanceOverviewActivity activity) {
        return activity.adapter;
    }

    static CardView getHeaderCard(SiteMaintenanceOverviewActivity activity) {
        return activity.headerCard;
    }

    // The check-in data allows submitting when its "allowed_submit" flag is "1"
    private boolean isSubmitAllowed() {
        // Returns false when there is no offline record, when the check-in JSON is empty, the text
        // "null" or malformed, or when the flag is absent.
        SiteMaintenanceOfflineData data = realmHelper.getRealm()
                .where(SiteMaintenanceOfflineData.class).equalTo("ticketId", ticketId).findFirst();
        if (data != null) {
            String jsonCheckin = data.getJsonCheckin();
            if (jsonCheckin != null && !jsonCheckin.isEmpty() && !jsonCheckin.equalsIgnoreCase("null")) {
                try {
                    JSONObject object = new JSONObject(jsonCheckin);
                    // Comparing with toString accepts both the number 1 and the string "1".
                    if (object.has("allowed_submit") && object.get("allowed_submit").toString().equals("1")) {
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private void showError(Exception exception) {
        UiUtils.showInfoMessage(this, exception.getMessage());
    }

    static LinearLayout getContentLayout(SiteMaintenanceOverviewActivity activity) {
        return activity.contentLayout;
    }

    static TextView getGpsStatusText(SiteMaintenanceOverviewActivity activity) {
        return activity.gpsStatusText;
    }

    private void startSubmit() {
        // A failed earlier photo upload makes the user choose between retrying and continuing.
        // Otherwise the submit runs with false.
        if (hasPendingPhotoUpload()) {
            new AlertDialog.Builder(this).setTitle(R.string.dialog_confirmation_title)
                    .setMessage(R.string.system_detected_last_maintenance_photo_failed_upload)
                    .setPositiveButton(R.string.alert_button_yes, (dialogInterface, which) -> onRetryUploadConfirmed(dialogInterface, which))
                    .setNegativeButton(R.string.alert_button_no, (dialogInterface, which) -> onRetryUploadDeclined(dialogInterface, which))
                    .show();
        } else {
            processSubmitWorkorder(false);
        }
    }

    private static void dismissAlert(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    static LinearLayout.LayoutParams getContainerLayoutParams(SiteMaintenanceOverviewActivity activity) {
        return activity.containerLayoutParams;
    }

    private void closeCamera() {
        // The camera is stopped before the window leaves fullscreen, and the app bar and bottom
        // container are shown again.
        cameraFragment.stopCamera();
        // Clearing FLAG_LAYOUT_NO_LIMITS and forcing non-fullscreen puts the layout back inside
        // the system bars.
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        cameraContainer.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * deleteAllFromRealm needs an open Realm write transaction. The realm argument is not used
     * here.
     */
    private static void deleteResults(RealmResults results, Realm realm) {
        results.deleteAllFromRealm();
    }

    static AnimatedExpandableListView getExpandableListView(SiteMaintenanceOverviewActivity activity) {
        return activity.expandableListView;
    }

    /**
     * Same as deleteResults, and it must also run inside a Realm write transaction.
     */
    private static void deleteAllResults(RealmResults results, Realm realm) {
        results.deleteAllFromRealm();
    }

    static LinearLayout getCheckoutLayout(SiteMaintenanceOverviewActivity activity) {
        return activity.checkoutLayout;
    }

}
