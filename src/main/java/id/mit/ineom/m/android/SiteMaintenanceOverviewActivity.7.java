package id.mit.ineom.m.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q0_2;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import base.BaseActivity;
import app.callbacks3.TriggerHost;
import app.callbacks3.ValueHolder;
import camera.CameraEngine;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import fileio.FileBytesReader;
import formatting.DistanceFormatter;
import functional.Consumer;
import guide.GuideFragment;
import app.ui.ImageCallback;
import id.mit.enggano.android.picker.camera.CameraConfig;
import id.mit.enggano.android.picker.camera.OcrCameraFragment;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.AssessmentData;
import id.mit.ineom.m.android.model.CGISite;
import id.mit.ineom.m.android.model.WorkingPermitConfig;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.FragmentTransactions;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.WatermarkUtils2;
import id.mit.ineom.mobile.android.util.StorageDirs;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.Task;

public class SiteMaintenanceOverviewActivity extends BaseActivity implements TriggerHost, View.OnClickListener {

    private int ticketId, selectedIndex = -1, pendingCount = 0;
    private String ttNumber;
    private boolean ticketOnline, collaboration;
    private String[] formLabels, formHints;
    private double latitude, longitude;
    private Location location;
    private byte locationRequestState;
    private CGISite cgiSite;
    private WorkingPermitConfig workingPermitConfig;
    private RealmHelper realmHelper;
    private Gson gson;
    private List<ErrorRecord> checkoutItems = new ArrayList<>();
    private final ArrayList<PictureUpload>  pictureUploads = new ArrayList<>();
    private String approvalLevel, siteId, cgi, cgi2, rssi, workscope, structureVersion;
    private AssessmentData assessmentData;
    private int pendingCount2;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private InstructionPagerAdapter guideAdapter;
    @Deprecated
    private String legacyToken;
    private OcrCameraFragment cameraFragment;
    private JSONObject configJson;
    private ProgressDialog progressDialog;
    private int currentIndex = 0;
    private TelephonyStateListener cellLocationListener;

    /**
     * Static accessors for fields read from inner callbacks. The getter and setter names do not
     * match the field names. For example, setUserName writes rssi, and getAssessmentLabel reads
     * workscope.
     */
    static String getCheckOutTag(SiteMaintenanceOverviewActivity activity) {
        return activity.cgi2;
    }

    static int getPhotoCount(SiteMaintenanceOverviewActivity activity) {
        return activity.pendingCount2;
    }

    static Toolbar getToolbar(SiteMaintenanceOverviewActivity activity) {
        return activity.toolbar;
    }

    static String getAssessmentLabel(SiteMaintenanceOverviewActivity activity) {
        return activity.workscope;
    }

    private static void dismissPhotoWarning(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void loadCheckinData() {
        try {
            SiteMaintenanceOfflineData data = realmHelper.getRealm()
                    .h1(SiteMaintenanceOfflineData.class).w("ticketId", ticketId).D();
            // With no offline record, or no check-in JSON, configJson keeps its previous value.
            if (data != null) {
                String jsonCheckin = data.getJsonCheckin();
                if (jsonCheckin != null) {
                    configJson = new JSONObject(jsonCheckin);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void setPhotoUploadProgress(int index, ProgressDialog dialog) {
        // The 0-based index is shown 1-based. Index 0 gives "Uploading 1 of 8..", matching the
        // 8-photo limit in uploadPhoto.
        dialog.setMessage("Uploading " + (index + 1) + " of 8..");
    }

    private void onConfirmSubmitClicked(DialogInterface dialog, int which) {
        confirmSubmit();
    }

    private static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissIncompleteInputAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissInfoAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Recreates the dialog when it is not showing or its activity is finishing
    private ProgressDialog getProgressDialog() {
        Dialog current = this.progressDialog;
        // A dialog that is not showing is replaced on every call, so callers must not keep the old
        // reference. It is also replaced when its context is a finishing Activity.
        if (current == null || !current.isShowing()
                || this.progressDialog.getContext() instanceof Activity && ((Activity) this.progressDialog.getContext()).isFinishing()) {
            Dialog previous = this.progressDialog;
            boolean wasShowing = previous != null && previous.isShowing();
            ProgressDialog dialog = new ProgressDialog(this);
            // The replacement is shown only when the old one was still showing and this activity
            // is not finishing. With the test above, that happens only when the old dialog sat on
            // a finishing Activity.
            if (wasShowing && !isFinishing()) {
                dialog.show();
            }
            this.progressDialog = dialog;
        }
        return this.progressDialog;
    }

    // Runs the action on the progress dialog only while its activity is still alive
    private void handlePhotoUpload(Consumer<ProgressDialog> action) {
        ProgressDialog dialog = getProgressDialog();
        Context context = dialog.getContext();
        ContextWrapper wrapper = null;
        Activity activity;
        // The dialog's context may be the Activity or a ContextThemeWrapper around it, so this
        // unwraps one level.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity == null) {
            if (context instanceof ContextThemeWrapper) {
                wrapper = (ContextThemeWrapper) context;
            }
            if (wrapper != null && wrapper.getBaseContext() instanceof Activity) {
                activity = (Activity) wrapper.getBaseContext();
            }
        }
        // Touching a dialog window of a finishing Activity can throw BadTokenException, so the
        // action is skipped instead.
        if (activity != null && !activity.isFinishing()) {
            action.accept(dialog);
        }
    }

    private void showIncompleteInputAlert() {
        new AlertDialog.Builder(this).v(R.string.alert_title_warning)
                .j("Please complete your input before submit form.")
                .r(R.string.alert_button_ok, (dialog, which) -> dismissIncompleteInputAlert(dialog, which)).y();
    }

    private void onFormDataBuilt(ValueHolder<Integer> countHolder, ValueHolder<Boolean> flagHolder, JSONArray array) {
        hideLoading();
        Realm realm = Realm.getDefaultInstance();
        saveFormData(realm, countHolder.getValue(), flagHolder.getValue(), array, false);
        realm.close();
    }

    private String getStructureVersion() {
        // The value is cached once found. If configJson is null or lacks the key, null is returned
        // and the lookup repeats on the next call.
        if (structureVersion == null) {
            JSONObject object = configJson;
            if (object != null) {
                try {
                    if (!object.isNull("config")) {
                        JSONObject jsonObject = configJson.getJSONObject("config");
                        if (jsonObject.has("MAINTENANCE_STRUCTURE_VERSION")) {
                            structureVersion = jsonObject.getString("MAINTENANCE_STRUCTURE_VERSION");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return structureVersion;
    }

    private void buildFormDataInBackground(boolean flag, ValueHolder<Integer> countHolder, ValueHolder<Boolean> flagHolder) {
        // Realm instances are confined to the thread that opened them. This one is opened and
        // closed on the calling thread, and the UI step opens its own.
        Realm realm = Realm.getDefaultInstance();
        JSONArray array = buildFormData(realm, flag, countHolder, flagHolder);
        realm.close();
        // Results are posted back to the UI thread, where hideLoading and the save run.
        runOnUiThread(() -> onFormDataBuilt(countHolder, flagHolder, array));
    }

    private static void showPleaseWait(ProgressDialog dialog) {
        dialog.show();
        dialog.setMessage("Please Wait..");
    }

    /**
     * Returns two strings whose lines pair up: labels in [0], values in [1]. Both must keep the
     * same five lines in the same order.
     */
    private String[] buildPhotoCaption() {
        Date time = Calendar.getInstance(TimeZone.getDefault()).getTime();
        String takenAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.getDefault()).format(time);
        // "#.#####" keeps at most five decimals and drops trailing zeros. In the default locale,
        // -6.2000012 becomes "-6.2", and the separator may be a comma.
        DecimalFormat numberInstance = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
        numberInstance.applyPattern("#.#####");
        String coveredBy;
        // Distance needs both the site and a GPS fix. Without either, the line reads "-".
        if (cgiSite != null && location != null) {
            Location siteLocation = new Location("");
            siteLocation.setLatitude(cgiSite.getSiteLatitude());
            siteLocation.setLongitude(cgiSite.getSiteLongitude());
            // Location.distanceTo returns metres.
            float distanceTo = siteLocation.distanceTo(location);
            coveredBy = cgiSite.getSiteCode() + " " + cgiSite.getSiteOperatorName() + " ("
                    + DistanceFormatter.formatDistance(distanceTo) + ")";
        } else {
            coveredBy = "-";
        }
        return new String[]{"Site ID\nCovered By\nTT Number\nPic. Taken\nLat/Lon/CGI",
                siteId + "\n" + coveredBy + "\n" + ttNumber + "\n" + takenAt + "\n" + numberInstance.format(latitude) + "/"
                        + numberInstance.format(longitude) + "/" + cgi};
    }

    private void setPictureUploadProgress(int index, int total, ProgressDialog dialog) {
        // For example, index 2 with 5 queued uploads and total 12 gives "Uploading 3 of 5 from
        // total 12..".
        dialog.setMessage("Uploading " + (index + 1) + " of " + pictureUploads.size() + " from total " + total + "..");
    }

    private void initCameraView() {
        // The caption is built once, when the camera opens. It is used only to measure the
        // watermark height in onSize.
        final String[] pText = buildPhotoCaption();

        final CameraConfig config = new CameraConfig(this);
        config.setMaxLength(1080);
        config.setCropEnabled(false);
        config.setSoundEnabled(PrefsHelper.getBoolean(this, "basic.device.camera.sound", true));
        config.setSnapshotMode(PrefsHelper.getBoolean(this, "basic.device.camera.snapshotmode", false));
        config.setCameraEngine(PrefsHelper.getBoolean(this, "basic.device.camera.camera2engine", true) ? CameraEngine.CAMERA2 : CameraEngine.CAMERA1);
        config.setAspectRatio(PrefsHelper.getBoolean(this, "basic.device.camera.widescreen", false) ? CameraConfig.AspectRatio.WIDESCREEN : CameraConfig.AspectRatio.FULL_IMAGE);
        cameraFragment = OcrCameraFragment.newInstance(config);
        cameraFragment.setResultListener(new ImageCallback() {

            final int maxSize = 1080;

            @Override
            public void onImage(Bitmap data) {
                // The file name comes from getCheckOutTag, which returns cgi2 as set through
                // setPhotoName.
                final String filePath = StorageDirs.getWorkingPermitPicDir(SiteMaintenanceOverviewActivity.this, File.separator + "CheckOut") + File.separator + getCheckOutTag(SiteMaintenanceOverviewActivity.this);
                try {
                    FileUtils.prepareFile(filePath);
                    int targetWidth = 1080;
                    int targetHeight = 1080;
                    // The longer side is capped at 1080 with the aspect ratio kept. For example,
                    // 2160x1440 gives ratio 2.0 and becomes 1080x720. Squares take the height
                    // branch with the same result.
                    if (data.getWidth() > maxSize || data.getHeight() > maxSize) {
                        if (data.getWidth() > data.getHeight()) {
                            float ratio = (float) data.getWidth() / maxSize;
                            targetWidth = maxSize;
                            targetHeight = (int) ((float) data.getHeight() / ratio);
                        } else {
                            float ratio = (float) data.getHeight() / maxSize;
                            targetWidth = (int) ((float) data.getWidth() / ratio);
                            targetHeight = maxSize;
                        }
                    } else {
                        // Images that already fit keep their size but still pass through
                        // createScaledBitmap.
                        targetWidth = data.getWidth();
                        targetHeight = data.getHeight();
                    }
                    data = Bitmap.createScaledBitmap(data, targetWidth, targetHeight, true);
                    final OutputStream os = new FileOutputStream(filePath);
                    final String[] caption = getPhotoCaption(SiteMaintenanceOverviewActivity.this);
                    final Resources resources = getResources();
                    data = WatermarkUtils2.addWatermark(resources, data, caption[0], caption[1], "Check-Out Photo", SiteMaintenanceOverviewActivity.this);
                    // JPEG quality 50 keeps the file small for upload.
                    data.compress(Bitmap.CompressFormat.JPEG, 50, os);
                    os.flush();
                    os.close();
                    applyTextUpdate(SiteMaintenanceOverviewActivity.this, filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    Snackbar.make(getToolbar(SiteMaintenanceOverviewActivity.this), e.toString(), Snackbar.LENGTH_LONG).show();
                } finally {
                    // Runs whether or not saving worked, so the next stage and the location
                    // indicator always follow a capture.
                    handleStage(SiteMaintenanceOverviewActivity.this, filePath);
                    showLocationBusy(SiteMaintenanceOverviewActivity.this);
                }
            }

            @Override
            public void onText(String data) {
                showLocationBusy(SiteMaintenanceOverviewActivity.this);
                Toast.makeText(SiteMaintenanceOverviewActivity.this, data, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSize(int width, int height) {
                // Reserves the camera's bottom control area to the watermark height at the preview
                // width, so the preview matches the saved framing.
                int bottomSize = WatermarkUtils2.getWatermarkHeight(SiteMaintenanceOverviewActivity.this.getContext(), width, pText[0], pText[1]);
                getCameraPicker(SiteMaintenanceOverviewActivity.this).setControlAreaHeight(bottomSize);
            }
        });
        //attach to container
        FragmentTransactions.replaceFragment(getSupportFragmentManager(), cameraFragment, R.id.camera_container, false, false);
    }

    private void initGson() {
        if (gson == null) {
            gson = GsonProvider.getInstance().getGson();
        }
    }

    /**
     * A failed task with no exception shows nothing. Only hideLoading runs.
     */
    private void onSaveTaskComplete(Task task) {
        hideLoading();
        if (task.isSuccessful()) {
            onSaveSucceeded();
        } else if (task.getException() != null) {
            UiUtils.showError(this, task.getException().getMessage());
        }
    }

    private void initGuidePager() {
        viewPager = findViewById(R.id.activity_site_maintenance_overview_slide_helper);
        InstructionPagerAdapter adapter = guideAdapter = new InstructionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        PrefsHelper.getBoolean(this, "saved.sitemaintenanceoverview.guide", false);
    }

    private void onContinueClicked(DialogInterface dialog, int which) {
        continueSubmit();
    }

    private void loadWorkingPermitConfig() {
        // Parsing happens once. A missing "config" throws JSONException, shows a toast and leaves
        // the field null, so the next call tries again.
        if (workingPermitConfig == null) {
            initGson();
            try {
                JSONObject object = configJson;
                if (object != null) {
                    workingPermitConfig = gson.fromJson(object.getString("config"), WorkingPermitConfig.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    static void setAssessment(SiteMaintenanceOverviewActivity activity, AssessmentData object) {
        activity.assessmentData = object;
    }

    static void onGpsLocked(SiteMaintenanceOverviewActivity activity, Location location) {
        activity.location = location;
    }

    static void setCgiSite(SiteMaintenanceOverviewActivity activity, CGISite object) {
        activity.cgiSite = object;
    }

    static void setUserName(SiteMaintenanceOverviewActivity activity, String msisdn) {
        activity.rssi = msisdn;
    }

    static void setSelectedPhoto(SiteMaintenanceOverviewActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
    }

    static void setCgi(SiteMaintenanceOverviewActivity activity, String cgi) {
        activity.cgi = cgi;
    }

    static void setPhotoName(SiteMaintenanceOverviewActivity activity, String photoName) {
        activity.cgi2 = photoName;
    }

    static void setCheckoutItems(SiteMaintenanceOverviewActivity activity, List items) {
        activity.checkoutItems = items;
    }

    static void setLocationRequestState(SiteMaintenanceOverviewActivity activity, byte requestState) {
        activity.locationRequestState = requestState;
    }

    private static class InstructionPagerAdapter extends q0_2 {

        /**
         * titles and bodies are indexed together, so both arrays must be the same length. The page
         * count follows titles.
         */
        private final String[] titles = {"Petunjuk Awal", "Pengisian Form", "Terjadi Kesalahan"};
        private final String[] bodies = {
                "Mohon diperhatikan petunjuk maintenance berikut. Anda bisa menggeser ke kanan atau ke kiri untuk melihat petunjuk yang lain.",
                "Mohon dipastikan untuk pengisian form mandatory, terdapat tambahan (<b>*</b>) setelah label merupakan field yang <b>wajib</b> diisi.",
                "Jika terjadi kesalahan aplikasi (error) Anda bisa segera mengirimkan feedback melalui fitur <b>Report Bug.<b>"
        };

        public InstructionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int e() {
            return titles.length;
        }

        @Override
        public Fragment u(int position) {
            return GuideFragment.newInstance(titles[position], bodies[position]);
        }

    }

    public boolean isEditable() {
        return ticketOnline;
    }

    public boolean isAssessed() {
        return collaboration;
    }

    public void setToolbarTitle(int resId) {
        if (toolbar != null) {
            super.showSnackbar(toolbar, getString(resId));
        }
    }

    public void uploadPhoto(final int index) {
        // Records the index being sent, so pendingCount holds the last index attempted.
        pendingCount = index;

        // The screen is kept on from the first photo. onFailure clears the flag.
        if (index == 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Photos go up one at a time, 0 to 7, and each successful response calls uploadPhoto(index
        // + 1). So formLabels and formHints need at least 8 entries. Index 8 ends the chain.
        if (index < 8) {
            // The file name is built from ticket id, label and hint. For example, ticketId 42,
            // label "A" and hint "1" give "PM_42_A1.assim".
            String photoNane = "PM_" + ticketId + "_" + formLabels[index] + formHints[index] + ".assim";

            final String rPath = StorageDirs.getMaintenanceDir(this) + "/" + photoNane;
            // Uses the per-context maintenance dir when the file is there, else the same name
            // under StorageDirs.maintenanceDir.
            String picturePath = FileUtils.exists(rPath) ? rPath : (StorageDirs.maintenanceDir + "/" + photoNane);

            handlePhotoUpload(dialog -> setUploadProgress(index, dialog));

            final RequestParams params = ApiClient.buildCommonParams(this);
            params.put("ticket_id", ticketId);
            params.put("picture_name", photoNane);

            if (compressPhoto(picturePath)) {
                File file = new File(picturePath);
                if (file.exists()) {
                    try {
                        // If reading the file throws, the request still goes out, without
                        // picture_data.
                        params.put("picture_data", Base64.encodeToString(FileBytesReader.readBytes(file), Base64.NO_WRAP));
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }

                    // Counts requests actually sent. It is never reset here, so it keeps growing
                    // across runs.
                    currentIndex++;

                    ApiClient.getRequest("save_sitemaintenance_photo.json", params, new LoadingResponseHandler(null) {

                        @Override
                        public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                            setUploadProgressCallback(SiteMaintenanceOverviewActivity.this, Dialog::dismiss);

                            SiteMaintenanceOverviewActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                            new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                                    .v(R.string.alert_title_error)
                                    .j("Error when upload your image : " + photoNane + ", please try again.\n" + error.getMessage())
                                    .r(R.string.alert_button_ok, (dialog, which) -> dismissFailureDialog(dialog, which)).y();
                        }

                        private void dismissFailureDialog(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
                            final JSONObject obj = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, new String(responseBody));
                            if (obj != null) {
                                // Only a response holding "result" advances to the next photo. Any
                                // other reply shows a warning and stops the chain at this index.
                                if (obj.has("result")) {
                                    SiteMaintenanceOverviewActivity.this.uploadPhoto(index + 1);
                                } else {
                                    new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                                            .v(R.string.alert_title_warning)
                                            .j("Fail when uploading to server, please try again..")
                                            .r(R.string.alert_button_ok, (dialog, which) -> dismissRetryDialog(dialog, which)).y();
                                }
                            } else {
                                new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                                        .v(R.string.alert_title_warning)
                                        .j("Fail when uploading to server, please try again..")
                                        .r(R.string.alert_button_ok, (dialog, which) -> dismissNoticeDialog(dialog, which)).y();
                            }
                        }

                        private void dismissRetryDialog(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                        private void dismissNoticeDialog(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    });
                } else if (!isFinishing()) {
                    new AlertDialog.Builder(this).v(R.string.alert_title_warning).j("Error when upload your photo, please complete your photo")
                            .r(R.string.alert_button_ok, (dialog, which) -> dismissPhotoWarning(dialog, which)).a().show();

                    // The photo file is missing, so the progress dialog is closed and the chain
                    // stops here.
                    handlePhotoUpload(Dialog::dismiss);
                }
            } else {
                // compressPhoto returned false. The chain stops and the snackbar names the photo.
                handlePhotoUpload(Dialog::dismiss);

                showSnackbar(toolbar, "Please complete before and after maintenance photo.\n" + photoNane);
            }
        } else {
            // All 8 photos are done. The dialog closes before the next stage opens its own
            // progress.
            handlePhotoUpload(Dialog::dismiss);

            // A non-null legacyToken sends the flow to the legacy upload, starting at 0. Otherwise
            // it goes to the pending-photo confirmation.
            if (legacyToken != null) {
                uploadLegacyPhotos(0);
            } else {
                confirmPendingPhotoUpload();
            }
        }
    }

}
