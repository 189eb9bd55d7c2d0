/*
 * Drives the approve, reject and review actions of the popup menu for one approval item in the
 * approval center list. onMenuItemClick dispatches by menu item id. Approve and reject pass
 * through a confirmation dialog and an optional note dialog, then send a GET request to the
 * approve or reject endpoint; on success the activity's list is refetched. Review either starts a
 * review activity at once, or fetches the item's details, turns the JSON into ReviewForm objects
 * (form definition plus value map), queues any photos they reference, and opens the review screen
 * once the download completes. The constructor creates one ProgressDialog and one PhotoDownloader,
 * and every download path reuses them, so their queue and progress values are shared state.
 */
package app.ticket3;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.callbacks3.DialogActionListener;
import app.resources3.FormBuilder;
import app.ui4.ApprovalCenterAdapter;

import id.mit.ineom.m.android.ActivityReviewApproval;
import id.mit.ineom.m.android.ApprovalCenter;
import id.mit.ineom.m.android.AssetReview;
import id.mit.ineom.m.android.CorrectiveReview;
import id.mit.ineom.m.android.EtsaReviewActivity;
import id.mit.ineom.m.android.SiteMaintenanceReview;
import id.mit.ineom.m.android.StringRes;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WarehouseGoodsListReview;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.form.AssetReviewData;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.ApprovalCenterUtils;
import id.mit.ineom.mobile.android.util.AssessmentHelper;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.EATPUtils;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.FormLauncher;
import id.mit.ineom.mobile.android.util.MarketSurveyForm;
import id.mit.ineom.mobile.android.util.PhotoDownloader;
import id.mit.ineom.mobile.android.util.AssetReviewDownloader;
import id.mit.ineom.mobile.android.util.SlaFormBuilder;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.UpdateDialogs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;

/**
 * Every action works on the single ApprovalCenterData passed to the constructor. As the PopupMenu
 * listener, onMenuItemClick always returns true, so each click counts as handled, including ids
 * that match no branch.
 */
public class ApprovalActionHandler implements PopupMenu.OnMenuItemClickListener {

    private ApprovalCenter activity;
    /**
     * Adapter whose selection flag is switched on while detail data loads and off again when
     * loading or downloading ends or fails.
     */
    private ApprovalCenterAdapter host;
    private ApprovalCenterData approvalData;
    /**
     * Built from the item's key and type, so it only loads reviews for this item;
     * handleReviewAction uses it for the asset review types alone.
     */
    private AssetReviewDownloader dataLoader;
    /**
     * One download queue shared by every review path. openMaintenanceReview resets it before
     * queuing. openCorrectiveReview and startDownload only add items, so anything left in the
     * queue is downloaded with the new batch and counted in its progress maximum.
     */
    private PhotoDownloader downloader;
    /**
     * Non-cancelable horizontal dialog that starts indeterminate. Each download path switches it
     * to determinate and sets its own maximum: an item count in some paths, a byte total in the
     * maintenance review.
     */
    private ProgressDialog progressDialog;

    /**
     * The fields must be assigned first, because initDataLoader reads the item's key and type and
     * initProgressDialog reads strings from the activity's resources.
     */
    public ApprovalActionHandler(ApprovalCenter activity, ApprovalCenterAdapter host, ApprovalCenterData approvalData) {
        this.activity = activity;
        this.host = host;
        this.approvalData = approvalData;
        initDataLoader();
        initProgressDialog();
        initDownloader();
    }

    /**
     * Prepares the shared downloader for a plain, non-attachment download into its default
     * directory, then starts it. The progress maximum is the queue size, so progress counts items:
     * with 3 items queued the maximum is 3, and a listener that adds 1 per saved item ends at 3.
     * The listener must be set before start2 so that onStart can show the dialog.
     */
    private void startDownload(String requestType, List<PhotoDownloader.DownloadItem> items, PhotoDownloader.DownloadListener listener) {
        downloader.addItems(items);
        downloader.setAttachmentMode(false);
        downloader.setStorageDirectory(null);
        downloader.setRequestType(requestType);
        downloader.setListener(listener);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(0);
        progressDialog.setMax(downloader.getQueueSize());
        downloader.start2();
    }

    /**
     * Skips an empty path or the literal text "null", which is how a missing server value can
     * arrive once turned into a string. Otherwise the value under key is replaced by the local
     * path (external cache dir plus the name from FileUtils.getFileName), and the remote path is
     * queued under that same name. The review screen then reads the local file the download
     * produces.
     */
    private void downloadPhoto(String filePath, HashMap<String, String> formValuesWrapper, String key, PhotoDownloader photoDownloader) {
        if (!TextUtils.isEmpty(filePath) && !filePath.equalsIgnoreCase("null")) {
            String originalName = FileUtils.getFileName(filePath);
            formValuesWrapper.put(key, activity.getExternalCacheDir() + "/" + originalName);
            photoDownloader.addItem(new PhotoDownloader.DownloadItem(filePath, originalName));
        }
    }

    /**
     * Wraps the server photo list in a form definition. It has one TypeBlock, holding one
     * TypePictureGroup, holding one TypePicture3 field per photo. A photo with id 7 gives the
     * field name "correctivemaintenance_pictures_file_7", labelled with its picture name, and that
     * key maps to the photo's remote file value. Returns the definition as JSON text paired with
     * the values. A photo missing its id, file or name throws JSONException. The values still hold
     * remote paths until collectPictures rewrites them.
     */
    private Pair<String, HashMap<String, String>> buildPhotoForm(JSONArray photos) throws JSONException {
        JSONObject photoField = new JSONObject();
        photoField.put("fieldType", "TypeBlock");
        photoField.put("fieldName", "corrective_maintenance_photos");
        photoField.put("fieldLabel", "Corrective Maintenance Photos");
        HashMap<String, String> formValues = new HashMap<>();
        JSONObject subField = new JSONObject();
        subField.put("fieldType", "TypePictureGroup");
        JSONArray childArr = new JSONArray();
        for (int idx = 0; idx < photos.length(); idx++) {
            JSONObject photo = photos.getJSONObject(idx);
            JSONObject pictureField = new JSONObject();
            String key = "correctivemaintenance_pictures_file_" + photo.getString("correctivemaintenance_pictures_id");
            String value = photo.getString("correctivemaintenance_pictures_file");
            pictureField.put("fieldLabel", photo.getString("correctivemaintenance_pictures_name"));
            pictureField.put("fieldType", "TypePicture3");
            pictureField.put("fieldName", key);
            childArr.put(pictureField);
            formValues.put(key, value);
        }
        subField.put("child", childArr);
        JSONArray formArray = new JSONArray();
        formArray.put(subField);
        photoField.put("child", formArray);
        JSONArray photoArray = new JSONArray();
        photoArray.put(photoField);
        return new Pair<>(photoArray.toString(), formValues);
    }

    /**
     * Ends a download for the maintenance review. It closes the dialog and clears the adapter's
     * selection flag, which was set when the response arrived.
     */
    private void dismissProgress() {
        progressDialog.dismiss();
        host.setSelectionEnabled(false);
    }

    /**
     * Also runs dismissProgress, so a failed download leaves no dialog open and no selection
     * active.
     */
    private void showDownloadError(String message) {
        dismissProgress();
        Toast.makeText(activity, "Error downloading review photo.\n" + message, Toast.LENGTH_SHORT).show();
    }

    private void initDataLoader() {
        dataLoader = new AssetReviewDownloader(activity, approvalData.getKey(), approvalData.getType());
    }

    private void initDownloader() {
        downloader = new PhotoDownloader(activity);
    }

    /**
     * Set up once here. showDownloadProgress later changes the message, and every download path
     * makes the dialog determinate.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getResources().getString(StringRes.text_please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(true);
    }

    /**
     * Exact, case-sensitive comparison of the site type against the two codes; handleReviewAction
     * uses the result to set the site type to either "TTC" or "NON-TTC".
     */
    private boolean isTtcOrSto() {
        return approvalData.getSiteType().equals("TTC") || approvalData.getSiteType().equals("STO");
    }

    /**
     * Called when the assessment ticket task finishes. On success the result is cast to Ticket and
     * the assessment is opened with the same helper. On failure the exception message is shown,
     * and a failure with no exception shows nothing. The helper is closed in every case, so it
     * must not be used after this callback.
     */
    private void handleTicketResult(RealmHelper helper, Task t) {
        if (t.isSuccessful()) {
            Ticket ticket = (Ticket) t.getResult();
            AssessmentHelper.openAssessmentTicket(activity, helper, ticket, approvalData);
        } else if (t.getException() != null) {
            Exception e = t.getException();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        helper.close();
    }

    /**
     * The RealmHelper must stay open for the whole asynchronous task, so it is created here and
     * closed only in handleTicketResult.
     */
    private void onNeedAssessmentConfirmed(DialogInterface dialog, int which) {
        RealmHelper helper = new RealmHelper(activity);
        AssessmentHelper.createAssessmentTicket(activity, helper, approvalData)
                .addOnCompleteListener(t -> handleTicketResult(helper, t));
    }

    /**
     * When the item requires an approval note, the request is sent from the note dialog's
     * onDialogShown callback with the note it supplies, and the dialog is dismissed afterwards.
     * Otherwise a null note is passed, and submitApproval leaves the note parameter out.
     */
    private void onApproveConfirmed(DialogInterface d, int i) {
        if (approvalData.isApproveNoteRequired()) {
            UpdateDialogs.showApprovalNoteDialog(activity, new DialogActionListener() {
                @Override
                public void onDialogConfirm() {
                    // Not implemented
                }

                @Override
                public void onDialogShown(AlertDialog dialog, String note) {
                    submitApproval(note);
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
        } else {
            submitApproval(null);
        }
    }

    /**
     * Mirrors onApproveConfirmed for rejection: a required note is collected through the rejection
     * note dialog before rejectWithNote runs; otherwise rejectWithNote gets null.
     */
    private void onRejectConfirmed(DialogInterface dialog, int which) {
        if (approvalData.isRejectNoteRequired()) {
            UpdateDialogs.showRejectionNote(activity, new DialogActionListener() {
                @Override
                public void onDialogConfirm() {
                    // Not implemented
                }

                @Override
                public void onDialogShown(AlertDialog dialog, String note) {
                    rejectWithNote(note);
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
        } else {
            rejectWithNote(null);
        }
    }

    /**
     * Opens the user access form read from the localized text at accessFormPath, filled with the
     * flattened creation data. The form id comes from useraccessrequest_id and is 0 when that key
     * is absent; a value that is not a number makes Integer.valueOf throw NumberFormatException.
     */
    private void openUserAccessForm(String accessFormPath, JSONObject creationForm) {
        String formDefinition = FormLauncher.getLocalizedText(activity, accessFormPath);
        HashMap<String, String> values = FormLauncher.toFormValues(creationForm);
        int userId = 0;
        if (values.containsKey("useraccessrequest_id")) {
            userId = Integer.valueOf(values.get("useraccessrequest_id"));
        }
        FormLauncher.openForm(activity, formDefinition, userId, values);
    }

    /**
     * Expects "assets" to be JSON text for an array of objects with label and value. For
     * [{"label":"Rectifier","value":"2"}] it adds "_Rectifier" = "2" and writes asset_summary as a
     * one-field form definition with a TypeTextInput field named "_Rectifier". An empty array or
     * empty text adds nothing. A JSON error is only logged, and entries added before the failing
     * one stay in the map.
     */
    private void addAssetSummary(HashMap<String, String> formValues) {
        if (formValues.containsKey("assets")) {
            String assets = formValues.get("assets");
            if (assets != null && !assets.isEmpty()) {
                try {
                    JSONArray assetDatas = new JSONArray(assets);
                    JSONArray assetFormArr = new JSONArray();
                    if (assetDatas.length() > 0) {
                        for (int i = 0; i < assetDatas.length(); i++) {
                            JSONObject assetData = assetDatas.getJSONObject(i);
                            JSONObject field = new JSONObject();
                            String label = assetData.getString("label");
                            String value = assetData.getString("value");
                            field.put("fieldName", "_" + label);
                            field.put("fieldLabel", label);
                            field.put("fieldType", "TypeTextInput");
                            assetFormArr.put(field);
                            formValues.put("_" + label, value);
                        }
                        formValues.put("asset_summary", assetFormArr.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the map data stored as location_accuracy from the server's location check and the
     * coordinates already in formValues. The site and maintenance coordinates must be put into
     * formValues before this runs. A coordinate that is not a number throws NumberFormatException;
     * this method's JSONException catch does not handle it, so it reaches the caller.
     */
    private void addLocationAccuracy(HashMap<String, String> formValues, JSONObject resultData) {
        if (resultData != null) {
            try {
                boolean satisfiedLatLon = resultData.getBoolean("appropriate_latlon");
                boolean satisfiedCgi = resultData.getBoolean("appropriate_cgi");
                int deviation = 0;
                boolean computedOkay = false;

                // The lat/lon check wins over the CGI check. With appropriate_latlon true and
                // radius_latlon 50, the radius is 50 and the maintenance marker is green600. If
                // neither check passes with a radius present, the radius stays 0 and the marker is
                // red500.
                if (satisfiedLatLon && resultData.has("radius_latlon")) {
                    computedOkay = true;
                    deviation = resultData.getInt("radius_latlon");
                } else if (satisfiedCgi && resultData.has("radius_cgi")) {
                    computedOkay = true;
                    deviation = resultData.getInt("radius_cgi");
                }

                JSONObject siteLatLon = null, maintenanceLatLon = null;
                JSONArray locations = null, circles = null, animations = null;

                // Both site keys must be present. A missing siteoperator_code leaves the label as
                // a blank code and type followed by the coordinates.
                if (formValues.containsKey("site_latitude") && formValues.containsKey("site_longitude")) {
                    String siteLatitude = formValues.get("site_latitude");
                    String siteLongitude = formValues.get("site_longitude");
                    Double siteLat = siteLatitude != null ? Double.parseDouble(siteLatitude) : null;
                    Double siteLon = siteLongitude != null ? Double.parseDouble(siteLongitude) : null;

                    if (siteLat != null && siteLon != null) {
                        siteLatLon = new JSONObject();
                        siteLatLon.put("latitude", siteLat);
                        siteLatLon.put("longitude", siteLon);
                        siteLatLon.put("color", "primary");
                        siteLatLon.put("icon", "radio_tower");
                        String siteCode = "";
                        String type = "";
                        if (formValues.containsKey("siteoperator_code")) {
                            siteCode = formValues.get("siteoperator_code");
                            type = formValues.get("siteoperator_name");
                        }
                        siteLatLon.put("label", siteCode + " " + type + "\n" + "Lat : " + siteLatitude + "\n" + "Lon : " + siteLongitude);
                    }

                    // A circle of the check radius around the site is drawn only when a positive
                    // radius was found.
                    if (deviation > 0) {
                        JSONObject circle = new JSONObject();
                        circle.put("latitude", siteLat);
                        circle.put("longitude", siteLon);
                        circle.put("color", "primary");
                        circle.put("width", 1);
                        circle.put("radius", deviation);

                        circles = new JSONArray();
                        circles.put(circle);
                    }
                }

                // The maintenance point is the coordinate taken from the first picture in
                // openMaintenanceReview. Its colour reflects the same check result as the circle.
                if (formValues.containsKey("maintenance_latitude") && formValues.containsKey("maintenance_longitude")) {
                    String maintenanceLatitude = formValues.get("maintenance_latitude");
                    String maintenanceLongitude = formValues.get("maintenance_longitude");

                    Double maintenanceLat = maintenanceLatitude != null ? Double.parseDouble(maintenanceLatitude) : null;
                    Double maintenanceLon = maintenanceLongitude != null ? Double.parseDouble(maintenanceLongitude) : null;

                    if (maintenanceLat != null && maintenanceLon != null) {
                        maintenanceLatLon = new JSONObject();
                        maintenanceLatLon.put("latitude", maintenanceLat);
                        maintenanceLatLon.put("longitude", maintenanceLon);
                        maintenanceLatLon.put("color", computedOkay ? "green600" : "red500");
                        maintenanceLatLon.put("icon", "my_location");
                        maintenanceLatLon.put("label", "Maintenance Location\n" + "Lat : " + maintenanceLatitude + "\n" + "Lon : " + maintenanceLongitude);
                    }
                }

                // Markers need both points. Without either one, no location_accuracy value is
                // written at all, even though animations are built below.
                if (siteLatLon != null && maintenanceLatLon != null) {
                    locations = new JSONArray();
                    locations.put(siteLatLon);
                    locations.put(maintenanceLatLon);
                }

                // org.json's put with a null value removes the key, so an animation whose point is
                // missing has no location entry.
                JSONObject siteAnimation = new JSONObject();
                siteAnimation.put("type", "smallPulse");
                siteAnimation.put("color", "primary");
                siteAnimation.put("location", siteLatLon);

                JSONObject maintenanceAnimation = new JSONObject();
                maintenanceAnimation.put("type", "smallPulse");
                maintenanceAnimation.put("color", computedOkay ? "green600" : "red500");
                maintenanceAnimation.put("location", maintenanceLatLon);

                animations = new JSONArray();
                animations.put(siteAnimation);
                animations.put(maintenanceAnimation);

                if (locations != null) {
                    JSONObject location = new JSONObject();
                    location.put("markers", locations);
                    location.put("animations", animations);
                    if (circles != null) {
                        location.put("circles", circles);
                    }
                    formValues.put("location_accuracy", location.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Treats any value containing either corrective maintenance substring as a remote photo path.
     * It queues the path under its file name and replaces the value with the local cache path.
     * Replacing the value of an existing key during keySet iteration does not change the HashMap's
     * structure, so the iteration stays valid. Returns only the queued items; the caller passes
     * them to the downloader.
     */
    private ArrayList<PhotoDownloader.DownloadItem> collectPictures(HashMap<String, String> formValue) {
        ArrayList<PhotoDownloader.DownloadItem> downloadItems = new ArrayList<>();
        for (String key : formValue.keySet()) {
            String value = formValue.get(key);
            if (value != null) {
                if (value.contains("correctivemaintenance_picture") || value.contains("correctivemaintenance_photos")) {
                    String originalName = FileUtils.getFileName(value);
                    downloadItems.add(new PhotoDownloader.DownloadItem(value, originalName));
                    formValue.put(key, StorageDirs.getExternalCacheDir(activity) + File.separator + originalName);
                }
            }
        }
        return downloadItems;
    }

    /**
     * The note is sent only when non-empty, next to the item's type and key. On success the
     * approval is recorded on the device and an information dialog opens; dismissing it in any way
     * triggers fetchItems on the activity. When ResponseParser.parseResponse returns null, nothing
     * more happens. A request failure shows the throwable's message.
     */
    private void rejectWithNote(String note) {
        RequestParams params = ApiClient.buildCommonParams(activity);
        if (!TextUtils.isEmpty(note)) {
            params.put("note", note);
        }
        params.put("type", approvalData.getType());
        params.put("key", String.valueOf(approvalData.getKey()));
        ApiClient.getRequest("reject_item.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String content = new String(responseBody);
                JSONObject resultObj = ResponseParser.parseResponse(activity, content);
                if (resultObj != null) {
                    DeviceUtils.onApprovalProcessed(activity);
                    new AlertDialog.Builder(activity)
                            .setTitle(StringRes.alert_title_information)
                            .setMessage(StringRes.message_reject_ticket_success)
                            .setPositiveButton(StringRes.alert_button_ok, null)
                            .setOnDismissListener(dialog -> refreshItems(dialog))
                            .show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                UiUtils.showInfoMessage(activity, e.getMessage());
            }

            private void refreshItems(DialogInterface dialog) {
                activity.fetchItems();
            }
        });
    }

    /**
     * The first switch handles types that open a review screen without the detail request; each of
     * those cases returns. Every other type falls through to get_approval_detail, and its result
     * is dispatched by the second switch.
     */
    private void handleReviewAction() {
        switch (approvalData.getType()) {
            case "assetinstallation":
                // Asset installation passes the whole review list to AssetReview, along with the
                // review type.
                dataLoader.loadDummyReviews(new AssetReviewDownloader.ReviewCallback() {
                    @Override
                    public void onDataReady(AssetReviewData data) {
                        // Not implemented
                    }

                    @Override
                    public void onListReady(ArrayList<AssetReviewData> dataList) {
                        Intent reviewIntent = new Intent(activity, AssetReview.class);
                        reviewIntent.putExtra("extra_approval_center_data", approvalData);
                        reviewIntent.putExtra("extra_asset_review_data_lists", dataList);
                        reviewIntent.putExtra("extra_review_type", approvalData.getType());
                        activity.startActivity(reviewIntent);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
                return;
            case "assetdismantle":
            case "assettroubleshoot":
            case "newadditiontenant":
            case "assetdismantletenant":
            case "physicalchecktenant":
            case "assetdisposal":
            case "assetlost":
            case "assetsitesurvey":
                // Both callbacks open AssetReview with a single review. The list callback takes
                // the first entry, or passes null when the list itself is null. Errors are
                // ignored, so the user sees no screen.
                dataLoader.fetchRemoteReviews(new AssetReviewDownloader.ReviewCallback() {
                    @Override
                    public void onDataReady(AssetReviewData data) {
                        Intent reviewIntent = new Intent(activity, AssetReview.class);
                        reviewIntent.putExtra("extra_approval_center_data", approvalData);
                        reviewIntent.putExtra("extra_asset_review_data", data);
                        activity.startActivity(reviewIntent);
                    }

                    @Override
                    public void onListReady(ArrayList<AssetReviewData> dataList) {
                        AssetReviewData assetReviewData = null;
                        if (dataList != null) {
                            assetReviewData = dataList.get(0);
                        }
                        Log.d("ASSET_REVIEW_LIST", "Callback success");
                        Intent reviewIntent = new Intent(activity, AssetReview.class);
                        reviewIntent.putExtra("extra_approval_center_data", approvalData);
                        reviewIntent.putExtra("extra_asset_review_data", assetReviewData);
                        activity.startActivity(reviewIntent);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Not implemented
                    }
                });
                return;
            // Unlike the other review paths, these types also finish the approval center activity
            // after starting the review.
            case "cmassetactivityapproval":
            case "tsassetactivityapproval":
                Intent reviewIntent = new Intent(activity, ActivityReviewApproval.class);
                reviewIntent.putExtra("extra_approval_center_data", approvalData);
                activity.startActivity(reviewIntent);
                activity.finish();
                return;
            case "siteoperatorassetsurveyview":
            case "pmsiteassetapproval":
            case "assetnewaddition":
                // Collapses the site type to "TTC" for TTC or STO sites and "NON-TTC" otherwise,
                // before the item is passed on; this changes approvalData itself.
                approvalData.setSiteType(isTtcOrSto() ? "TTC" : "NON-TTC");
                Intent intent = new Intent(activity, AssetReview.class);
                intent.putExtra("extra_approval_center_data", approvalData);
                activity.startActivity(intent);
                activity.finish();
                return;
        }

        // Detail request keyed by the item's key and type; the response handler shows its own
        // loading state while waiting.
        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("key", String.valueOf(approvalData.getKey()));
        params.put("type", approvalData.getType());
        ApiClient.getRequest("get_approval_detail.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String content = new String(responseBody);
                JSONObject resultObj = ResponseParser.parseResponse(activity, content);
                // A missing or JSON-null result ends silently, with no screen opened.
                if (resultObj == null || resultObj.isNull("result")) {
                    return;
                }
                host.setSelectionEnabled(true);
                try {
                    JSONObject data = resultObj.getJSONObject("result");
                    host.setSelectionEnabled(false);

                    // Types not listed here get the detail response but open nothing.
                    switch (approvalData.getType()) {
                        case "correctiveapproval": {
                            openCorrectiveReview(data);
                            break;
                        }
                        case "pmaintenancerequest": {
                            openGenericReview(data, "belrolin/pm_request_review.json", TextUtils2.getStringResource(activity, StringRes.text_maintenance_request_review));
                            break;
                        }
                        case "configurationchange": {
                            openGenericReview(data, "amnesty/configuration_change_review.json", TextUtils2.getStringResource(activity, StringRes.text_maintenance_request_review));
                            break;
                        }
                        case "technicalsupporttsel": {
                            openGenericReview(data, "belrolin/ts_internal_review.json", TextUtils2.getStringResource(activity, StringRes.text_technical_support_internal_review));
                            break;
                        }
                        case "technicalsupportfms": {
                            openGenericReview(data, "belrolin/ts_fms_review.json", TextUtils2.getStringResource(activity, StringRes.text_technical_support_fms_review));
                            break;
                        }
                        // This type's values sit one level deeper, under "data"; a missing "data"
                        // throws and lands in the catch below.
                        case "mbptaskreview": {
                            // Form review : resource_center/mbptaskreview.json
                            JSONObject resultData = data.getJSONObject("data");
                            openGenericReview(resultData, "resource_center/mbptaskreview.json", TextUtils2.getStringResource(activity, StringRes.text_bps_review));
                            break;
                        }
                        case "permitregistration": {
                            openGenericReview(data, "belrolin/permit_registration_review.json", TextUtils2.getStringResource(activity, StringRes.text_permit_registration_review));
                            break;
                        }
                        case "etsarequestapproval":
                        case "etsapmapproval": {
                            openEtsaReview(data);
                            break;
                        }
                        case "warehouseapproval": {
                            Log.d("", "Not implemented yet");
                            openWarehouseGoodsReview(data);
                            break;
                        }
                        // The three user access types differ only in the form asset; opening is
                        // posted to a later turn of the message loop.
                        case "usercreationrequest": {
                            postUserAccessRequest("user_access/user_creation.json", data);
                            break;
                        }
                        case "userupdaterequest": {
                            postUserAccessRequest("user_access/user_renewal.json", data);
                            break;
                        }
                        case "userdeletionrequest": {
                            postUserAccessRequest("user_access/user_deactivation.json", data);
                            break;
                        }
                        case "eatpapproval": {
                            EATPUtils.showReviewForms(activity, data, approvalData);
                            break;
                        }
                        // The survey number is optional and stays null if absent. The id defaults
                        // to an empty string, and the survey is opened with the activity's Realm
                        // helper.
                        case "approvesurvey":
                        case "reviewsurvey": {
                            MarketSurveyForm surveyForm = MarketSurveyForm.getInstance();
                            String number = null;
                            if (data.has("marketsurvey_number"))
                                number = data.getString("marketsurvey_number");
                            HashMap<String, String> formValues = surveyForm.parseFormValues(activity, data);
                            String id = "";
                            if (formValues.containsKey("id")) {
                                id = formValues.get("id");
                            }
                            surveyForm.startSurveyActivity(activity, activity.getRealmHelper(), "ACTIVITY_VIEW_READ", id, number, true, formValues);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    host.setSelectionEnabled(false);
                }
            }
        });
    }

    /**
     * Sets an absolute value instead of adding one. In the maintenance review the listener passes
     * bytesWritten, and the maximum is the byte total set by showDownloadProgress.
     */
    private void updateProgress(int bytesWritten) {
        progressDialog.setProgress(bytesWritten);
    }

    /**
     * A null item does nothing. When the item needs an assessment, confirming creates an
     * assessment ticket instead of calling the approve endpoint; otherwise the approve
     * confirmation follows the note flow in onApproveConfirmed.
     */
    private void onApproveClicked() {
        if (approvalData != null) {
            if (approvalData.isNeedAssessment()) {
                UiUtils.showResourceDialog(
                        activity,
                        StringRes.alert_title_confirmation,
                        StringRes.text_confirmation_assessment_on_approval,
                        StringRes.alert_button_yes,
                        StringRes.alert_button_no,
                        (d, i) -> onNeedAssessmentConfirmed(d, i),
                        null,
                        null);
            } else {
                if (approvalData != null) {
                    UiUtils.showResourceDialog(
                            activity,
                            StringRes.alert_title_confirmation,
                            StringRes.text_confirmation_approval_approve,
                            StringRes.alert_button_yes,
                            StringRes.alert_button_no,
                            (d, i) -> onApproveConfirmed(d, i),
                            null,
                            null);
                } else {
                    Toast.makeText(activity, StringRes.empty_data_approval, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Builds the corrective review's sections in order: Detail of Work (always), then Photos,
     * BoQ/Shopping List and Related Ticket, each only when its array is non-empty. Values from
     * result_data are merged after general_info, so they win when keys repeat. Photo paths in both
     * the detail values and the photo form are queued, and the review opens when the download
     * completes.
     */
    private void openCorrectiveReview(JSONObject data) throws JSONException {
        ArrayList<ReviewForm> formDatas = new ArrayList<>();
        ArrayList<PhotoDownloader.DownloadItem> downloadItems = new ArrayList<>();
        String generalInfoForm = FormBuilder.readAssetText(activity, "resource_center/cm_review.json");
        HashMap<String, String> formValues = new HashMap<>();

        if (!data.isNull("general_info")) {
            JSONObject generalInfo = data.getJSONObject("general_info");
            formValues.putAll(FormLauncher.toFormValues(generalInfo));
        }
        if (!data.isNull("result_data")) {
            JSONObject resultData = data.getJSONObject("result_data");
            formValues.putAll(FormLauncher.toFormValues(resultData));
        }

        ReviewForm formData = new ReviewForm();
        formData.setFormLabel("Detail of Work");
        formData.setFormDefinition(generalInfoForm);
        formData.setFormValue(formValues);
        formDatas.add(formData);
        downloadItems.addAll(collectPictures(formValues));

        // Photos
        if (!data.isNull("detail_pictures")) {
            JSONArray pictureArray = data.getJSONArray("detail_pictures");
            if (pictureArray.length() > 0) {
                Pair<String, HashMap<String, String>> result = buildPhotoForm(pictureArray);
                ReviewForm photoFormData = new ReviewForm();
                photoFormData.setFormLabel("Photos");
                photoFormData.setFormDefinition(result.first);
                photoFormData.setFormValue(result.second);
                formDatas.add(photoFormData);
                downloadItems.addAll(collectPictures(result.second));
            }
        }

        // BoQ or Shopping List
        if (!data.isNull("detail_catalogs")) {
            JSONArray boqArray = data.getJSONArray("detail_catalogs");
            if (boqArray.length() > 0) {
                JSONObject boqField = new JSONObject();
                boqField.put("fieldName", "boq_form_container");
                boqField.put("fieldType", "TypeBlock");
                boqField.put("fieldLabel", "Corrective Maintenance");
                // The block has no child fields. The catalog rows travel as the raw JSON text of
                // the array under detail_catalogs.
                boqField.put("child", "[]");
                HashMap<String, String> boqValue = new HashMap<>();
                boqValue.put("detail_catalogs", data.getString("detail_catalogs"));

                JSONArray boqFormData = new JSONArray();
                boqFormData.put(boqField);
                ReviewForm boqFormData2 = new ReviewForm();
                boqFormData2.setFormLabel("BoQ/Shopping List");
                boqFormData2.setFormDefinition(boqFormData.toString());
                boqFormData2.setFormValue(boqValue);
                formDatas.add(boqFormData2);
            }
        }

        // Related tickets
        if (!data.isNull("related_tickets")) {
            JSONArray ticketArray = data.getJSONArray("related_tickets");
            if (ticketArray.length() > 0) {
                HashMap<String, String> ticketValues = new HashMap<>();
                ticketValues.put("related_tickets", data.getString("related_tickets"));
                // The related tickets are passed the same way, as raw array text under
                // related_tickets, inside a container form built by CorrectiveReview.
                String ticketForm = CorrectiveReview.buildContainerForm("related_ticket_container", "Asset Activity");
                ReviewForm ticketFormData = new ReviewForm();
                ticketFormData.setFormLabel("Related Ticket");
                ticketFormData.setFormDefinition(ticketForm);
                ticketFormData.setFormValue(ticketValues);
                formDatas.add(ticketFormData);
            }
        }

        // Same setup as startDownload, with this listener: progress counts saved items against a
        // maximum equal to the queue size. The dialog appears in onStart, and CorrectiveReview
        // starts only after onComplete.
        downloader.addItems(downloadItems);
        downloader.setAttachmentMode(false);
        downloader.setStorageDirectory(null);
        downloader.setRequestType("correctiveapproval");
        downloader.setListener(new PhotoDownloader.DownloadListener() {
            @Override
            public void onStart(int totalBytesExpectedToWrite) {
                progressDialog.show();
            }

            @Override
            public void onItemSaved(int bytesWritten, PhotoDownloader.DownloadItem item) {
                int current = progressDialog.getProgress();
                progressDialog.setProgress(current + 1);
            }

            @Override
            public void onComplete() {
                progressDialog.dismiss();
                Intent intent = new Intent(activity, CorrectiveReview.class);
                intent.putExtra("form_datas", formDatas);
                intent.putExtra("approval_center_data", approvalData);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(0);
        progressDialog.setMax(downloader.getQueueSize());
        downloader.start2();
    }

    /**
     * Keyed by the maintenance key, not the approval key. The response is turned into one flat
     * value map for the whole maintenance review plus a list of ReviewForm objects from "forms".
     * All photos go into one queue that is reset first, and SiteMaintenanceReview opens when the
     * download completes.
     */
    private void openMaintenanceReview() {
        if (activity == null) {
            return;
        }
        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("siteoperatormaintenance_id", approvalData.getMaintenanceKey());
        ApiClient.getRequest("maintenance_review.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String content = new String(responseBody);
                JSONObject response = ResponseParser.parseResponse(activity, content);
                if (response != null && response.has("result")) {
                    JSONObject result;
                    try {
                        result = response.getJSONObject("result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The queue is cleared here so that no items from an earlier review are
                    // downloaded or counted.
                    host.setSelectionEnabled(true);
                    downloader.reset();
                    downloader.setStorageDirectory(null);
                    HashMap<String, String> formValues = new HashMap<>();
                    ArrayList<ReviewForm> formDatas = new ArrayList<>();
                    try {
                        if (result.has("maintenance_data")) {
                            JSONObject maintenanceData = result.getJSONObject("maintenance_data");
                            Iterator<String> iterator = maintenanceData.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String value = maintenanceData.getString(key);
                                // Values that are the literal text "null" are left out, so later
                                // containsKey checks treat them as absent.
                                if (value != null && !value.equalsIgnoreCase("null")) {
                                    formValues.put(key, value);
                                }
                            }
                            addAssetSummary(formValues);
                        }

                        if (result.has("coordinate")) {
                            JSONObject coordinate = result.getJSONObject("coordinate");
                            // The site coordinates are stored under the same keys that
                            // addLocationAccuracy reads.
                            if (coordinate != null && coordinate.has("site_data")) {
                                JSONObject siteData = coordinate.getJSONObject("site_data");
                                if (siteData != null) {
                                    if (siteData.has("site_latitude")) {
                                        String latitude = siteData.getString("site_latitude");
                                        if (latitude != null && !latitude.equalsIgnoreCase("null")) {
                                            formValues.put("site_latitude", latitude);
                                        }
                                    }
                                    if (siteData.has("site_longitude")) {
                                        String longitude = siteData.getString("site_longitude");
                                        if (longitude != null && !longitude.equalsIgnoreCase("null")) {
                                            formValues.put("site_longitude", longitude);
                                        }
                                    }
                                }
                                JSONArray photoFields = null;
                                // getJSONArray throws when pict_data is missing; that reaches the
                                // outer catch, which shows the parse error toast and opens no
                                // review.
                                JSONArray pictDatas = coordinate.getJSONArray("pict_data");
                                if (pictDatas != null && pictDatas.length() > 0) {
                                    photoFields = new JSONArray();
                                    for (int i = 0; i < pictDatas.length(); i++) {
                                        JSONObject pictData = pictDatas.getJSONObject(i);
                                        if (pictData != null) {
                                            // Only the first picture supplies the maintenance
                                            // coordinates used for the location check.
                                            if (i == 0) {
                                                if (pictData.has("latitude")) {
                                                    String latitude = pictData.getString("latitude");
                                                    if (latitude != null && !latitude.equalsIgnoreCase("null")) {
                                                        formValues.put("maintenance_latitude", latitude);
                                                    }
                                                }
                                                if (pictData.has("longitude")) {
                                                    String longitude = pictData.getString("longitude");
                                                    if (longitude != null && !longitude.equalsIgnoreCase("null")) {
                                                        formValues.put("maintenance_longitude", longitude);
                                                    }
                                                }
                                            }

                                            if (pictData.has("filename")) {
                                                try {
                                                    String filename = pictData.getString("filename");
                                                    if (filename != null && !filename.equalsIgnoreCase("null")) {
                                                        String originalName = FileUtils.getFileName(filename);
                                                        // The field key is the text between the last
                                                        // underscore and the last dot. For
                                                        // "site_12_front.jpg" the key is "front", which maps
                                                        // to the local cache path and is added to
                                                        // photo_fields. A name with no dot gives an end
                                                        // index of -1 and throws; that is caught below, and
                                                        // the review is abandoned.
                                                        String key = originalName.substring(originalName.lastIndexOf("_") + 1, originalName.lastIndexOf("."));
                                                        formValues.put(key, activity.getExternalCacheDir() + "/" + originalName);
                                                        photoFields.put(key);
                                                        PhotoDownloader.DownloadItem downloadItem = new PhotoDownloader.DownloadItem(filename, originalName);
                                                        downloader.addItem(downloadItem);
                                                    }
                                                } catch (IndexOutOfBoundsException e) {
                                                    progressDialog.dismiss();
                                                    host.setSelectionEnabled(false);
                                                    Toast.makeText(activity, "Error parsing form data (filename).", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            }
                                        }
                                    }

                                    // photo_fields holds the picture keys as JSON text.
                                    String photoFieldsString = photoFields.toString();
                                    formValues.put("photo_fields", photoFieldsString);
                                }
                            }
                        }

                        if (result.has("check")) {
                            JSONObject check = result.getJSONObject("check");
                            if (check != null) {
                                // Runs after the coordinates above are stored, because the markers
                                // are built from those formValues entries.
                                addLocationAccuracy(formValues, check);
                            }
                        }

                        // Each server form carries its own values. Its photo_fields entry lists
                        // the keys whose values are photo paths; a key listed twice is handled
                        // once. Paths are queued on the same downloader and rewritten to local
                        // paths inside that form's own value map.
                        if (result.has("forms")) {
                            JSONArray resultForms = result.getJSONArray("forms");
                            if (resultForms != null && resultForms.length() > 0) {
                                for (int i = 0; i < resultForms.length(); i++) {
                                    JSONObject resultFormObj = resultForms.getJSONObject(i);
                                    if (resultFormObj != null) {
                                        ReviewForm reviewForm = ReviewForm.createFromObj(resultFormObj);
                                        HashMap<String, String> formValue = reviewForm.getFormValue();
                                        if (formValue.containsKey("photo_fields")) {
                                            String photoFields = formValue.get("photo_fields");
                                            if (photoFields != null) {
                                                JSONArray photoFieldsArray = new JSONArray(photoFields);
                                                if (photoFieldsArray.length() > 0) {
                                                    List<String> keyList = new ArrayList<>();
                                                    for (int j = 0; j < photoFieldsArray.length(); j++) {
                                                        String key = photoFieldsArray.getString(j);
                                                        if (!keyList.contains(key)) {
                                                            keyList.add(key);
                                                            if (key != null && formValue.containsKey(key)) {
                                                                String value = formValue.get(key);
                                                                if (value != null) {
                                                                    // A collection value is a comma-separated list.
                                                                    // "[COLLECTION] a.jpg,b.jpg" under key "photo"
                                                                    // yields local paths under "photo_0" and "photo_1",
                                                                    // while "photo" itself keeps the list text.
                                                                    if (value.startsWith("[COLLECTION] ")) {
                                                                        value = value.replace("[COLLECTION] ", "");
                                                                        String[] valuesSplit = value.split(",");
                                                                        if (valuesSplit.length > 0) {
                                                                            for (int k = 0; k < valuesSplit.length; k++) {
                                                                                String fileValue = valuesSplit[k];
                                                                                downloadPhoto(fileValue, formValue, key + "_" + k, downloader);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        downloadPhoto(formValue.get(key), formValue, key, downloader);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    reviewForm.setFormValue(formValue);
                                                }
                                            }
                                        }
                                        formDatas.add(reviewForm);
                                    }
                                }
                            }
                        }

                        // Progress here is measured in bytes: onStart sets the maximum to the
                        // expected byte total, and each saved item sets the bytes written so far.
                        // The listener holds the maps built above, so SiteMaintenanceReview gets
                        // the values after their paths were rewritten.
                        downloader.setListener(new PhotoDownloader.DownloadListener() {
                            @Override
                            public void onStart(int totalBytesExpectedToWrite) {
                                showDownloadProgress(totalBytesExpectedToWrite);
                            }

                            @Override
                            public void onItemSaved(int bytesWritten, PhotoDownloader.DownloadItem item) {
                                updateProgress(bytesWritten);
                            }

                            @Override
                            public void onComplete() {
                                dismissProgress();
                                openSiteMaintenanceReview(formValues, formDatas);
                            }

                            @Override
                            public void onError(String message) {
                                showDownloadError(message);
                            }
                        });
                        downloader.start2();

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        host.setSelectionEnabled(false);
                        Toast.makeText(activity, "Error parsing form data.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * A null item shows the empty-data toast; otherwise a confirmed dialog leads to
     * onRejectConfirmed.
     */
    private void onRejectClicked() {
        if (approvalData != null) {
            UiUtils.showResourceDialog(
                    activity,
                    StringRes.alert_title_confirmation,
                    StringRes.text_confirmation_approval_reject,
                    StringRes.alert_button_yes,
                    StringRes.alert_button_no,
                    (d, i) -> onRejectConfirmed(d, i),
                    null,
                    null);
        } else {
            Toast.makeText(activity, StringRes.empty_data_approval, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the review form from the given data and opens it; when the form refers to photo
     * files, they are downloaded first and the review opens once the download completes.
     */
    private void openGenericReview(JSONObject data, String jsonConfigPath, String title) {
        // Photos are collected from the built form's values. When there are none, the review
        // starts at once and no dialog is shown. Otherwise startDownload sets the maximum to the
        // item count, and the listener below adds one per saved item.
        final ReviewForm form = ApprovalCenterUtils.buildReviewForm(activity, jsonConfigPath, data);
        final List<PhotoDownloader.DownloadItem> items = ApprovalCenterUtils.collectPhotoFiles(activity, form.getFormValue());
        if (items.isEmpty()) {
            ApprovalCenterUtils.startReview(activity, title, approvalData, form);
        } else {
            startDownload(approvalData.getType(), items, new PhotoDownloader.DownloadListener() {
                @Override
                public void onStart(int totalBytesExpectedToWrite) {
                    progressDialog.show();
                }

                @Override
                public void onItemSaved(int bytesWritten, PhotoDownloader.DownloadItem item) {
                    int currentProgress = progressDialog.getProgress();
                    int current = currentProgress + 1;
                    progressDialog.setProgress(current);
                }

                @Override
                public void onComplete() {
                    progressDialog.dismiss();
                    ApprovalCenterUtils.startReview(activity, title, approvalData, form);
                }

                @Override
                public void onError(String message) {
                    progressDialog.dismiss();
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Passes the shared value map and the per-form list to the review screen together with the
     * item.
     */
    private void openSiteMaintenanceReview(HashMap<String, String> formValues, ArrayList<ReviewForm> formDatas) {
        Intent reviewIntent = new Intent(activity, SiteMaintenanceReview.class);
        reviewIntent.putExtra("form_values", formValues);
        reviewIntent.putExtra("form_datas", formDatas);
        reviewIntent.putExtra("approval_center_data", approvalData);
        activity.startActivity(reviewIntent);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the form opens on a later turn of the
     * loop, after the response callback has returned.
     */
    private void postUserAccessRequest(String formPath, final JSONObject data) {
        new Handler().post(() -> openUserAccessForm(formPath, data));
    }

    /**
     * Uses only the first entry of whtask for the task fields, and maps each whgoods object to
     * Goods with Gson. If any JSON step fails, the error is logged and the screen still opens with
     * only the approval item, without the goods list or task extras.
     */
    private void openWarehouseGoodsReview(final JSONObject data) {
        Intent intent = new Intent(activity, WarehouseGoodsListReview.class);
        ArrayList<Goods> goodsList = new ArrayList<>();
        Gson gson = new Gson();

        try {
            JSONArray whTasks = data.getJSONArray("whtask");
            JSONObject whTask = whTasks.getJSONObject(0);
            HashMap<String, String> whTaskData = WarehouseGoodsListReview.parseTaskFields(whTask);
            JSONArray jsonGoodsList = data.getJSONArray("whgoods");
            for (int i = 0; i < jsonGoodsList.length(); i++) {
                String jsonGoods = jsonGoodsList.getJSONObject(i).toString();
                Goods goods = gson.fromJson(jsonGoods, Goods.class);
                goodsList.add(goods);
            }

            intent.putParcelableArrayListExtra("goods_list", goodsList);
            intent.putExtra("whtask_data", whTaskData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        intent.putExtra("approvalcenter_data", approvalData);
        activity.startActivity(intent);
    }

    /**
     * Same request shape as rejectWithNote against approve_item.json: the note only when
     * non-empty. On a parsed success the approval is recorded, and dismissing the information
     * dialog refetches the list.
     */
    private void submitApproval(String note) {
        RequestParams params = ApiClient.buildCommonParams(activity);
        if (!TextUtils.isEmpty(note)) {
            params.put("note", note);
        }
        params.put("type", approvalData.getType());
        params.put("key", String.valueOf(approvalData.getKey()));
        ApiClient.getRequest("approve_item.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String content = new String(responseBody);
                JSONObject resultObj = ResponseParser.parseResponse(activity, content);
                if (resultObj != null) {
                    DeviceUtils.onApprovalProcessed(activity);
                    new AlertDialog.Builder(activity)
                            .setTitle(StringRes.alert_title_information)
                            .setMessage(StringRes.message_approve_ticket_success)
                            .setPositiveButton(StringRes.alert_button_ok, null)
                            .setOnDismissListener(dialog -> refreshItems(dialog))
                            .show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                UiUtils.showInfoMessage(activity, e.getMessage());
            }

            private void refreshItems(DialogInterface dialog) {
                activity.fetchItems();
            }
        });
    }

    /**
     * Shows the dialog if needed and switches it to the downloading message, as a determinate bar
     * whose maximum is the total value reported by the download start.
     */
    private void showDownloadProgress(int total) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressDialog.setMessage(activity.getResources().getString(StringRes.text_downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(total);
        progressDialog.setProgress(0);
    }

    /**
     * Builds the review forms for this request type. The general information form is chosen by
     * osrequesttype_group. SLA and approval sections are chosen by osrequesttype_code, and each
     * row is flattened with a numeric suffix. Alarm and site forms are inserted into the list
     * last. The screen opens only when show is true; an unmatched group with no matching code
     * leaves it false and nothing opens.
     */
    public void openEtsaReview(JSONObject data) throws JSONException {
        ArrayList<ReviewForm> reviewForms = new ArrayList<>();
        if (data != null) {
            boolean show = false;
            if (!data.isNull("osrequesttype_code")) {
                show = true;

                String formPath = "";
                String etsaCategory = data.getString("osrequesttype_group");

                // A group matching none of these leaves formPath empty, so no general form is
                // added and show goes back to false.
                switch (etsaCategory) {
                    case "CONSUMABLE":
                        formPath = "etsa/consumable_general2.json";
                        break;
                    case "OSS":
                        formPath = "etsa/oss_general2.json";
                        break;
                    case "MATERIAL SUPPORT":
                        formPath = "etsa/materialsupport_general2.json";
                        break;
                    case "RECOVERY MATERIAL":
                        formPath = "etsa/recovery_general2.json";
                        break;
                }

                HashMap<String, String> formValue = FormLauncher.toFormValues(data);
                if (!formPath.isEmpty()) {
                    String formDefinition = FormBuilder.readAssetText(activity, formPath);
                    ReviewForm formData = new ReviewForm();
                    formData.setFormLabel("GENERAL INFORMATION");
                    formData.setFormDefinition(formDefinition);
                    formData.setFormValue(formValue);
                    reviewForms.add(formData);
                } else {
                    show = false;
                }
            }
            // SLA
            if (!data.isNull("osrequesttype_code") && data.get("osrequesttype_code").equals("CONSUMABLE")) {
                if (!data.isNull("sla")) {
                    JSONArray slaArray = data.getJSONArray("sla");
                    if (slaArray.length() > 0) {
                        HashMap<String, String> formValue = new HashMap<>();
                        JSONObject slaData1 = data.getJSONArray("sla").getJSONObject(0);
                        HashMap<String, String> slaData1HashMap = FormLauncher.toFormValues(slaData1);
                        HashMap<String, String> slaData2HashMap = new HashMap<>();

                        if (slaData1HashMap != null) {
                            for (String slaData1Key : slaData1HashMap.keySet()) {
                                String slaData1Value = slaData1HashMap.get(slaData1Key);
                                if (slaData1Key.contains("actual"))
                                    if (slaData1Value == null)
                                        slaData1Value = "0";

                                slaData1Key = slaData1Key + "_1";
                                formValue.put(slaData1Key, slaData1Value);
                            }
                        }

                        if (data.getJSONArray("sla").length() > 1) {
                            JSONObject slaData2 = data.getJSONArray("sla").getJSONObject(1);
                            slaData2HashMap = FormLauncher.toFormValues(slaData2);
                            if (slaData2HashMap != null) {
                                for (String slaData2Key : slaData2HashMap.keySet()) {
                                    String slaData2Value = slaData2HashMap.get(slaData2Key);
                                    if (slaData2Key.contains("actual"))
                                        if (slaData2Value == null)
                                            slaData2Value = "0";

                                    slaData2Key = slaData2Key + "_2";
                                    formValue.put(slaData2Key, slaData2Value);
                                }
                            }
                        }
                        ReviewForm formData = new ReviewForm();
                        formData.setFormLabel("SLA");
                        formData.setFormDefinition(SlaFormBuilder.buildSlaFormJson(data));
                        formData.setFormValue(formValue);
                        reviewForms.add(formData);
                    }
                }
                // APPROVAL
                if (!data.isNull("approval")) {
                    JSONArray approvalArray = data.getJSONArray("approval");
                    if (approvalArray.length() > 0) {
                        String formDefinition = FormBuilder.readAssetText(activity, "etsa/consumable_approval.json");
                        HashMap<String, String> formValue = new HashMap<>();

                        JSONObject approvalData1 = data.getJSONArray("approval").getJSONObject(0);
                        HashMap<String, String> approvalData1HashMap = FormLauncher.toFormValues(approvalData1);
                        HashMap<String, String> approvalData2HashMap = new HashMap<>();
                        HashMap<String, String> approvalData3HashMap = new HashMap<>();

                        if (approvalData1HashMap != null) {
                            for (String approvalData1Key : approvalData1HashMap.keySet()) {
                                String approvalData1Value = approvalData1HashMap.get(approvalData1Key);

                                approvalData1Key = approvalData1Key + "_1";
                                formValue.put(approvalData1Key, approvalData1Value);
                            }
                        }

                        if (data.getJSONArray("approval").length() > 1) {
                            JSONObject approvalData2 = data.getJSONArray("approval").getJSONObject(1);
                            approvalData2HashMap = FormLauncher.toFormValues(approvalData2);
                            if (approvalData2HashMap != null) {
                                for (String approvalData2Key : approvalData2HashMap.keySet()) {
                                    String approvalData2Value = approvalData2HashMap.get(approvalData2Key);

                                    approvalData2Key = approvalData2Key + "_2";
                                    formValue.put(approvalData2Key, approvalData2Value);
                                }
                            }
                        }

                        if (data.getJSONArray("approval").length() > 2) {
                            JSONObject approvalData3 = data.getJSONArray("approval").getJSONObject(2);
                            approvalData3HashMap = FormLauncher.toFormValues(approvalData3);
                            if (approvalData3HashMap != null) {
                                for (String approvalData3Key : approvalData3HashMap.keySet()) {
                                    String approvalData3Value = approvalData3HashMap.get(approvalData3Key);

                                    approvalData3Key = approvalData3Key + "_3";
                                    formValue.put(approvalData3Key, approvalData3Value);
                                }
                            }
                        }

                        ReviewForm formData = new ReviewForm();
                        formData.setFormLabel("APPROVAL");
                        formData.setFormDefinition(formDefinition);
                        formData.setFormValue(formValue);
                        reviewForms.add(formData);
                    }
                }
                // Any CONSUMABLE code sets show to true, even when no general form was built.
                show = true;
            } else if (!data.isNull("osrequesttype_code") && data.get("osrequesttype_code").equals("OSS")) {
                // SLA
                if (!data.isNull("sla")) {
                    JSONArray slaArray = data.getJSONArray("sla");
                    if (slaArray.length() > 0) {
                        JSONObject slaData1 = data.getJSONArray("sla").getJSONObject(0);
                        HashMap<String, String> slaData1HashMap = FormLauncher.toFormValues(slaData1);
                        if (slaData1HashMap != null) {
                            for (String key : slaData1HashMap.keySet()) {
                                String value = slaData1HashMap.get(key);
                                if (key.contains("actual")) {
                                    if (value == null)
                                        value = "0";

                                    slaData1HashMap.put(key, value);
                                }
                            }
                        }
                        ReviewForm formData = new ReviewForm();
                        formData.setFormLabel("SLA");
                        formData.setFormDefinition(SlaFormBuilder.buildSlaFormJson(data));
                        formData.setFormValue(slaData1HashMap);
                        reviewForms.add(formData);
                    }
                }
                // APPROVAL
                if (!data.isNull("approval")) {
                    JSONArray approvalArray = data.getJSONArray("approval");
                    if (approvalArray.length() > 0) {
                        String formDefinition = FormBuilder.readAssetText(activity, "etsa/oss_approval.json");
                        HashMap<String, String> formValue = new HashMap<>();

                        JSONObject approvalData1 = data.getJSONArray("approval").getJSONObject(0);
                        HashMap<String, String> approvalData1HashMap = FormLauncher.toFormValues(approvalData1);
                        HashMap<String, String> approvalData2HashMap = new HashMap<>();

                        if (approvalData1HashMap != null) {
                            for (String approvalData1Key : approvalData1HashMap.keySet()) {
                                String approvalData1Value = approvalData1HashMap.get(approvalData1Key);

                                approvalData1Key = approvalData1Key + "_1";
                                formValue.put(approvalData1Key, approvalData1Value);
                            }
                        }

                        if (data.getJSONArray("approval").length() > 1) {
                            JSONObject approvalData2 = data.getJSONArray("approval").getJSONObject(1);
                            approvalData2HashMap = FormLauncher.toFormValues(approvalData2);
                            if (approvalData2HashMap != null) {
                                for (String approvalData2Key : approvalData2HashMap.keySet()) {
                                    String approvalData2Value = approvalData2HashMap.get(approvalData2Key);

                                    approvalData2Key = approvalData2Key + "_2";
                                    formValue.put(approvalData2Key, approvalData2Value);
                                }
                            }
                        }

                        ReviewForm formData = new ReviewForm();
                        formData.setFormLabel("APPROVAL");
                        formData.setFormDefinition(formDefinition);
                        formData.setFormValue(formValue);
                        reviewForms.add(formData);
                    }
                }
                show = true;
            } else if (!data.isNull("osrequesttype_code") && data.get("osrequesttype_code").equals("MATERIAL_SUPPORT")) {
                //APPROVAL
                if (!data.isNull("approval")) {
                    JSONArray approvalArray = data.getJSONArray("approval");
                    if (approvalArray.length() > 0) {
                        String formDefinition = FormBuilder.readAssetText(activity, "etsa/materialsupport_approval.json");
                        HashMap<String, String> formValue = new HashMap<>();

                        JSONObject approvalData1 = data.getJSONArray("approval").getJSONObject(0);
                        HashMap<String, String> approvalData1HashMap = FormLauncher.toFormValues(approvalData1);
                        HashMap<String, String> approvalData2HashMap = new HashMap<>();
                        HashMap<String, String> approvalData3HashMap = new HashMap<>();
                        HashMap<String, String> approvalData4HashMap = new HashMap<>();

                        if (approvalData1HashMap != null) {
                            for (String approvalData1Key : approvalData1HashMap.keySet()) {
                                String approvalData1Value = approvalData1HashMap.get(approvalData1Key);

                                approvalData1Key = approvalData1Key + "_1";
                                formValue.put(approvalData1Key, approvalData1Value);
                            }
                        }

                        if (data.getJSONArray("approval").length() > 1) {
                            JSONObject approvalData2 = data.getJSONArray("approval").getJSONObject(1);
                            approvalData2HashMap = FormLauncher.toFormValues(approvalData2);
                            if (approvalData2HashMap != null) {
                                for (String approvalData2Key : approvalData2HashMap.keySet()) {
                                    String approvalData2Value = approvalData2HashMap.get(approvalData2Key);

                                    approvalData2Key = approvalData2Key + "_2";
                                    formValue.put(approvalData2Key, approvalData2Value);
                                }
                            }
                        }

                        if (data.getJSONArray("approval").length() > 2) {
                            JSONObject approvalData3 = data.getJSONArray("approval").getJSONObject(2);
                            approvalData3HashMap = FormLauncher.toFormValues(approvalData3);
                            if (approvalData3HashMap != null) {
                                for (String approvalData3Key : approvalData3HashMap.keySet()) {
                                    String approvalData3Value = approvalData3HashMap.get(approvalData3Key);

                                    approvalData3Key = approvalData3Key + "_3";
                                    formValue.put(approvalData3Key, approvalData3Value);
                                }
                            }
                        }
                        if (data.getJSONArray("approval").length() > 3) {
                            JSONObject approvalData4 = data.getJSONArray("approval").getJSONObject(3);
                            approvalData4HashMap = FormLauncher.toFormValues(approvalData4);
                            if (approvalData4HashMap != null) {
                                for (String approvalData4Key : approvalData4HashMap.keySet()) {
                                    String approvalData4Value = approvalData4HashMap.get(approvalData4Key);

                                    approvalData4Key = approvalData4Key + "_4";
                                    formValue.put(approvalData4Key, approvalData4Value);
                                }
                            }
                        }

                        ReviewForm formData = new ReviewForm();
                        formData.setFormLabel("APPROVAL");
                        formData.setFormDefinition(formDefinition);
                        formData.setFormValue(formValue);
                        reviewForms.add(formData);
                    }
                }
                show = true;
            } else if (!data.isNull("osrequesttype_code") && data.get("osrequesttype_code").equals("RECOVERY")) {
                //APPROVAL
                if (!data.isNull("approval")) {
                    JSONArray approvalArray = data.getJSONArray("approval");
                    if (approvalArray.length() > 0) {
                        String formDefinition = FormBuilder.readAssetText(activity, "etsa/recovery_approval.json");
                        HashMap<String, String> formValue = new HashMap<>();

                        JSONObject approvalData1 = data.getJSONArray("approval").getJSONObject(0);
                        HashMap<String, String> approvalData1HashMap = FormLauncher.toFormValues(approvalData1);
                        HashMap<String, String> approvalData2HashMap = new HashMap<>();
                        HashMap<String, String> approvalData3HashMap = new HashMap<>();

                        if (approvalData1HashMap != null) {
                            for (String approvalData1Key : approvalData1HashMap.keySet()) {
                                String approvalData1Value = approvalData1HashMap.get(approvalData1Key);

                                approvalData1Key = approvalData1Key + "_1";
                                formValue.put(approvalData1Key, approvalData1Value);
                            }
                        }

                        if (data.getJSONArray("approval").length() > 1) {
                            JSONObject approvalData2 = data.getJSONArray("approval").getJSONObject(1);
                            approvalData2HashMap = FormLauncher.toFormValues(approvalData2);
                            if (approvalData2HashMap != null) {
                                for (String approvalData2Key : approvalData2HashMap.keySet()) {
                                    String approvalData2Value = approvalData2HashMap.get(approvalData2Key);

                                    approvalData2Key = approvalData2Key + "_2";
                                    formValue.put(approvalData2Key, approvalData2Value);
                                }
                            }
                        }

                        if (data.getJSONArray("approval").length() > 2) {
                            JSONObject approvalData3 = data.getJSONArray("approval").getJSONObject(2);
                            approvalData3HashMap = FormLauncher.toFormValues(approvalData3);
                            if (approvalData3HashMap != null) {
                                for (String approvalData3Key : approvalData3HashMap.keySet()) {
                                    String approvalData3Value = approvalData3HashMap.get(approvalData3Key);

                                    approvalData3Key = approvalData3Key + "_3";
                                    formValue.put(approvalData3Key, approvalData3Value);
                                }
                            }
                        }

                        ReviewForm formData = new ReviewForm();
                        formData.setFormLabel("APPROVAL");
                        formData.setFormDefinition(formDefinition);
                        formData.setFormValue(formValue);
                        reviewForms.add(formData);
                    }
                }
                show = true;
            }

            // ALARM
            if (!data.isNull("alarm")) {
                String alarmForm = FormBuilder.readAssetText(activity, "etsa/alarm_review.json");
                HashMap<String, String> alarmData = FormLauncher.toFormValues(data.getJSONObject("alarm"));
                ReviewForm formData = new ReviewForm();
                formData.setFormLabel("ALARM");
                formData.setFormDefinition(alarmForm);
                formData.setFormValue(alarmData);
                if (reviewForms.size() > 0) {
                    reviewForms.add(reviewForms.size() - 1, formData);
                }
            }
            // SITE
            if (!data.isNull("site")) {
                String siteForm = FormBuilder.readAssetText(activity, "etsa/site_review.json");
                HashMap<String, String> siteData = FormLauncher.toFormValues(data.getJSONObject("site"));
                ReviewForm formData = new ReviewForm();
                formData.setFormLabel("SITE");
                formData.setFormDefinition(siteForm);
                formData.setFormValue(siteData);
                if (reviewForms.size() > 0) {
                    reviewForms.add(1, formData);
                }
            }

            if (show) {
                Intent intent = new Intent(activity, EtsaReviewActivity.class);
                intent.putExtra("form_datas", reviewForms);
                intent.putExtra("approval_center_data", approvalData);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Review for maintenancereview items goes through the separate maintenance endpoint; every
     * other type goes through handleReviewAction. Ids matching no branch do nothing but still
     * count as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == ViewIds.action_approve) {
            onApproveClicked();
        } else if (id == ViewIds.action_reject) {
            onRejectClicked();
        } else if (id == ViewIds.action_review) {
            if (approvalData.getType().contentEquals("maintenancereview")) {
                openMaintenanceReview();
            } else {
                handleReviewAction();
            }
        }
        return true;
    }
}
