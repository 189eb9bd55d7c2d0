/*
 * Runs the working-permit screens' server calls and their offline store: it loads form config,
 * permit detail, permit lists and workscope groups from JSON endpoints, and it submits check-in
 * and check-out photos. Each network call creates a TaskCompletionSource and completes it from the
 * response handler's onSuccess or onFailure, so callers chain listeners on the returned Task. When
 * a ticket is offline, a photo is kept as a WorkingPermitFile row with uploaded set to false, and
 * the cached WorkingPermitTicket status is flipped. toggleOfflineStatus later sends those rows in
 * check-in then check-out order and marks each sent row uploaded. An online detail fetch caches
 * the permit JSON into WorkingPermitTicket and writes timeline attachments to the external cache
 * dir. Offline detail reads use that cache first and then the site-maintenance check-in JSON.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import forms.FormManager;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WorkingPermitDetailActivity;
import id.mit.ineom.m.android.WorkingPermitFormActivity;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.WorkingPermitFile;
import id.mit.ineom.m.android.db.WorkingPermitTicket;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.WorkingPermitConfig;
import id.mit.ineom.m.android.model.WorkingPermitDetail;
import id.mit.ineom.m.android.model.WorkingPermitGroupModel;
import id.mit.ineom.m.android.model.WorkingPermitTimeline;
import id.mit.ineom.m.android.model.WorkingPermitUserFile;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import app.callbacks3.ViewContextCallbacks;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields and only static methods, so each call builds its own request params, completion
 * source and RealmHelper, or uses the RealmHelper the caller passes in.
 */
public class WorkingPermitHelper {

    /**
     * Package-level entry used by openWorkingPermitForm to turn the server config into the
     * "form_initial_config" bundle.
     */
    static Bundle createFormConfig(WorkingPermitConfig workingPermitConfig) {
        return buildDateConstraintBundle(workingPermitConfig);
    }

    /**
     * Returns an empty Bundle unless the config restricts the date range; otherwise it holds two
     * JSON strings, one for each date field. Each JSON names the opposite field as its
     * constraint_field. For example, with min field "start" and max field "end", bundle["start"]
     * carries constraint_field "end", and bundle["end"] carries constraint_field "start".
     */
    private static Bundle buildDateConstraintBundle(WorkingPermitConfig workingPermitConfig) {
        Bundle dateConstraintBundle = new Bundle();
        if (workingPermitConfig.isDateRangeRestricted()) {
            try {
                JSONObject startDateJsonObject = new JSONObject();
                startDateJsonObject.put("constraint_field", workingPermitConfig.getMaxDateField());
                startDateJsonObject.put("constraint_range", workingPermitConfig.getMaxDateRange());

                // Works in epoch seconds, so getMinDateRange is added as seconds: a range of 86400
                // gives a minimum date one day after now. A range of zero or less leaves
                // constraint_minimum_date out entirely.
                long now = System.currentTimeMillis() / 1000;
                if (workingPermitConfig.getMinDateRange() > 0) {
                    long minimumDate = now + workingPermitConfig.getMinDateRange();
                    startDateJsonObject.put("constraint_minimum_date", minimumDate);
                }
                // The start/end flags tell the form which side of the pair this JSON describes;
                // the end JSON below sets the opposite values.
                startDateJsonObject.put("constraint_field_start", true);
                startDateJsonObject.put("constraint_field_end", false);
                startDateJsonObject.put("date_format", workingPermitConfig.getDateFormat());

                JSONObject endDateJsonObject = new JSONObject();
                endDateJsonObject.put("constraint_field", workingPermitConfig.getMinDateField());
                // Both sides take getMaxDateRange as their constraint_range; getMinDateRange only
                // feeds the minimum date above.
                endDateJsonObject.put("constraint_range", workingPermitConfig.getMaxDateRange());
                endDateJsonObject.put("constraint_field_start", false);
                endDateJsonObject.put("constraint_field_end", true);
                endDateJsonObject.put("date_format", workingPermitConfig.getDateFormat());
                // Both putString calls come after all JSON puts, so a JSONException thrown while
                // building leaves the bundle empty rather than half filled.
                dateConstraintBundle.putString(workingPermitConfig.getMinDateField(), startDateJsonObject.toString());
                dateConstraintBundle.putString(workingPermitConfig.getMaxDateField(), endDateJsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dateConstraintBundle;
    }

    /**
     * fetchWorkingPermitDetail decides between server and local data by the device's connectivity;
     * isOnline here only travels to the detail activity as an extra.
     */
    public static void openDetail(Context context, int workingPermitId, int ticketId, boolean isOnline) {
        fetchWorkingPermitDetail(context, workingPermitId, ticketId).addOnSuccessListener(workingPermitDetail -> {
            openDetailActivity(context, isOnline, workingPermitDetail);
        }).addOnFailureListener(exception -> {
            showFetchError(context, exception);
        });
    }

    /**
     * Uses the same fixed failed-detail message as the null branch of openDetailActivity, so both
     * failure routes look alike to the user.
     */
    private static void showFetchError(Context context, Exception exception) {
        UiUtils.showInfoMessageRes(context, StringResourceIds.failed_get_working_permit_detail);
    }

    /**
     * The fetch can resolve with null when Gson yields nothing, so the null case shows the failure
     * message instead of opening the screen. The extra keys "working_permit_detail" and
     * "isTicketOnline" are what WorkingPermitDetailActivity receives.
     */
    private static void openDetailActivity(Context context, boolean isOnline, WorkingPermitDetail workingPermitDetail) {
        if (workingPermitDetail != null) {
            Intent intent = new Intent(context, WorkingPermitDetailActivity.class);
            intent.putExtra("working_permit_detail", workingPermitDetail);
            intent.putExtra("isTicketOnline", isOnline);
            context.startActivity(intent);
        } else {
            UiUtils.showInfoMessageRes(context, StringResourceIds.failed_get_working_permit_detail);
        }
    }

    /**
     * Resolves with null only when result.success is true. Otherwise it fails with the server's
     * result.message, a JSON parse message, or the empty-result string. The loading handler gets
     * the context as ViewContextCallbacks only if it implements that interface, and null
     * otherwise, so plain contexts are accepted.
     */
    public static Task<Void> syncPermitStatus(Context context, String sikNumber) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("sik_number", sikNumber);
        ApiClient.getWithDeveloperCheck(context, "synchronize_permit_status.json", params, new LoadingResponseHandler((context instanceof ViewContextCallbacks) ? (ViewContextCallbacks) context : null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBodyBytes, Throwable error) {
                source.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                // parseResponse returning null is treated as an empty result, not as a network
                // failure.
                JSONObject responseBody = ResponseParser.parseResponse(context, new String(responseBodyBytes));
                if (responseBody != null) {
                    try {
                        // A missing result object or success key throws inside the try and becomes
                        // an exception carrying the JSON error's localized message.
                        if (responseBody.getJSONObject("result").getBoolean("success")) {
                            source.setResult(null);
                        } else {
                            String message = responseBody.getJSONObject("result").getString("message");
                            source.setException(new Exception(message));
                        }
                    } catch (Exception e) {
                        source.setException(new Exception(e.getLocalizedMessage()));
                    }
                } else {
                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return source.getTask();
    }

    /**
     * An empty or null jobTask falls back to the "WORKINGPERMIT" scope, which also serves as the
     * form's tab id. The context is cast to ViewContextCallbacks without a check, so a caller
     * whose context does not implement it gets a ClassCastException before any request is sent.
     */
    public static void openWorkingPermitForm(Context context, String jobTask, int ticketId, String ticketSubtype) {
        String scopeOrTabId = TextUtils.isEmpty(jobTask) ? "WORKINGPERMIT" : jobTask;
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("scope", scopeOrTabId);
        params.put("ticket_id", ticketId);
        ApiClient.getRequest("config.json", params, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                JSONObject responseBody = ResponseParser.parseResponse(context, new String(responseBodyBytes));
                // The toast appears only when the body is null or result is null. A non-object
                // result, such as an array, falls through silently and opens no form.
                if (responseBody != null && !responseBody.isNull("result")) {
                    try {
                        if (responseBody.get("result") instanceof JSONObject) {
                            // This uses a plain Gson, not the GsonProvider default used for detail
                            // parsing, so WorkingPermitConfig is read with Gson's stock settings.
                            WorkingPermitConfig workingPermitConfig = new Gson().fromJson(responseBody.getString("result"), WorkingPermitConfig.class);
                            Bundle formInitialConfig = createFormConfig(workingPermitConfig);
                            Bundle formExtraData = new Bundle();
                            formExtraData.putString("ticket_subtype", ticketSubtype);
                            formExtraData.putBundle("form_initial_config", formInitialConfig);
                            // The scope goes as the first argument, while the form type is always
                            // "WORKINGPERMIT". Ticket subtype and date constraints ride along in
                            // formExtraData.
                            FormManager.openFormWithActivity(context, scopeOrTabId, "WORKINGPERMIT", ticketId, formExtraData, WorkingPermitFormActivity.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, StringResourceIds.text_empty_result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called only as the body of the Realm transaction in saveOfflineFile.
     */
    private static void saveFile(WorkingPermitFile data, Realm realm) {
        realm.Y0(data);
    }

    /**
     * Upserts the cached ticket keyed by workingPermitId, which createObject uses as the primary
     * key value. The status code is written only when the row is first created, so an existing row
     * keeps the status it holds, including one flipped offline by saveOfflineFile. Ticket id,
     * detail JSON and lastUpdate (epoch seconds) are refreshed on every call.
     */
    private static void saveTicketOffline(Context context, int workingPermitId, int ticketId, String statusCode, JSONObject workingPermitDetailJSONObject) {
        RealmHelper realmHelper = new RealmHelper(context);
        realmHelper.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                WorkingPermitTicket workingPermitTicket = realm.where(WorkingPermitTicket.class).w("workingPermitId", workingPermitId).D();
                if (workingPermitTicket == null) {
                    workingPermitTicket = realm.createObject(WorkingPermitTicket.class, workingPermitId);
                    workingPermitTicket.setWorkingPermitStatusCode(statusCode);
                }
                workingPermitTicket.setTicketId(ticketId);
                workingPermitTicket.setWorkingPermitDetail(workingPermitDetailJSONObject.toString());
                workingPermitTicket.setLastUpdate(System.currentTimeMillis() / 1000);
            }
        });

        // The helper is opened and closed within this method, so no Realm reference outlives the
        // write.
        realmHelper.close();
    }

    /**
     * Returns null when no WorkingPermitTicket row carries this workingPermitId. Only a found row
     * goes through the realm's second call before it is returned.
     */
    private static WorkingPermitTicket findTicket(RealmHelper realmHelper, int workingPermitId) {
        WorkingPermitTicket ticket = realmHelper.getRealm().where(WorkingPermitTicket.class).w("workingPermitId", workingPermitId).D();
        if (ticket != null) {
            ticket = realmHelper.getRealm().L(ticket);
        }

        return ticket;
    }

    /**
     * Realm requires removals to run inside a write transaction; deleteWorkingPermitFiles calls
     * this from one for each row.
     */
    private static void deleteFile(WorkingPermitFile data, Realm realm) {
        data.deleteFromRealm();
    }

    /**
     * Sends stored offline photos in the order the server expects, based on its current status. If
     * the server says "5-ONSITE", only the latest check-out is sent, with that status. For any
     * other status, the earliest check-in is sent with that status, and then the latest check-out
     * is sent with "5-ONSITE". The first failure rejects the task, and the dialog is dismissed on
     * every exit path.
     */
    public static Task<Void> toggleOfflineStatus(Context context, RealmHelper mRealmHelper, int workingPermitId) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        ProgressDialog loadingDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);

        fetchStatusCode(context, workingPermitId)
            .addOnSuccessListener(statusCode -> {
                // A null status code fails this comparison and goes to the check-in path. If no
                // check-in photo is stored, the chain stops with "No Check In Photo", and no
                // check-out is attempted.
                if ("5-ONSITE".equals(statusCode)) {
                    submitCheckOutPhoto(context, mRealmHelper, workingPermitId, statusCode)
                        .addOnSuccessListener(result -> {
                            loadingDialog.dismiss();
                            source.setResult(null);
                        })
                        .addOnFailureListener(e -> {
                            loadingDialog.dismiss();
                            source.setException(e);
                        });
                } else {
                    submitCheckInPhoto(context, mRealmHelper, workingPermitId, statusCode)
                        .addOnSuccessListener(checkInResult -> {
                            // after the check-in is sent the permit is on site
                            submitCheckOutPhoto(context, mRealmHelper, workingPermitId, "5-ONSITE")
                                .addOnSuccessListener(checkOutResult -> {
                                    loadingDialog.dismiss();
                                    source.setResult(null);
                                })
                                .addOnFailureListener(e -> {
                                    loadingDialog.dismiss();
                                    source.setException(e);
                                });
                        })
                        .addOnFailureListener(e -> {
                            loadingDialog.dismiss();
                            source.setException(e);
                        });
                }
            })
            .addOnFailureListener(e -> {
                loadingDialog.dismiss();
                source.setException(e);
            });

        return source.getTask();
    }

    /**
     * Returns true when the WorkingPermitFile query built from workingPermitId and fileType yields
     * at least one row; a null result counts as no files.
     */
    public static boolean hasFilesOfType(RealmHelper mRealmHelper, int workingPermitId, String fileType) {
        RealmResults<WorkingPermitFile> data = mRealmHelper.getRealm().where(WorkingPermitFile.class).w("workingPermitId", workingPermitId)
            .y("fileType", fileType).B();
        if (data == null) {
            return false;
        }
        return !data.isEmpty();
    }

    /**
     * Returns true when the query over workingPermitId with isUploaded false comes back null or
     * empty, so a permit with no stored files counts as fully uploaded.
     */
    public static boolean allFilesUploaded(RealmHelper mRealmHelper, int workingPermitId) {
        RealmResults<WorkingPermitFile> data = mRealmHelper.getRealm().where(WorkingPermitFile.class).w("workingPermitId", workingPermitId)
            .u("isUploaded", false)
            .B();
        if (data == null) {
            return true;
        }
        return data.isEmpty();
    }

    /**
     * Copies the server timeline and then inserts one entry for each row from the not-uploaded
     * query, each at index 0. All offline entries therefore come before server entries, in reverse
     * iteration order. For example, server [A, B] plus rows f1, f2 gives [f2, f1, A, B]. The input
     * list itself is not modified.
     */
    public static ArrayList<WorkingPermitTimeline> mergeOfflineTimeline(RealmHelper mRealmHelper, int workingPermitId, ArrayList<WorkingPermitTimeline> currentTimelineList) {
        ArrayList<WorkingPermitTimeline> timelineList = new ArrayList<>();
        timelineList.addAll(currentTimelineList);
        RealmResults<WorkingPermitFile> data = mRealmHelper.getRealm().where(WorkingPermitFile.class)
            .w("workingPermitId", workingPermitId)
            .u("isUploaded", false)
            .B();
        if (data != null && !data.isEmpty()) {
            for (WorkingPermitFile permitFile : data) {
                WorkingPermitTimeline timeline = new WorkingPermitTimeline();
                timeline.setTime(permitFile.getTimeStamp());
                timeline.setOffline(true);
                timeline.setOfflineFilePath(permitFile.getFilePath());
                // A stored executor name wins. When it is empty, the current session user's name
                // is used, so SessionHolder must have a user at this point.
                String executorName;
                if (!TextUtils.isEmpty(permitFile.getExecutorName())) {
                    executorName = permitFile.getExecutorName();
                } else {
                    executorName = SessionHolder.getCurrentUser().name;
                }
                timeline.setUserUpdater(executorName);
                // A Java switch on a null String throws NullPointerException. A file type other
                // than the two photo types still adds an entry, but without status name, text or
                // color.
                switch (permitFile.getFileType()) {
                    case "CHECK-IN PHOTO":
                        timeline.setStatusName("On Site");
                        timeline.setText(executorName + " sudah sampai di site.");
                        timeline.setBgColor("#03A9F4");
                        break;
                    case "CHECK-OUT PHOTO":
                        timeline.setStatusName("Leave Site");
                        timeline.setText(executorName + " telah meninggalkan site.");
                        timeline.setBgColor("#03A9F4");
                        break;
                }
                // Marking the entry offline and giving it the local file path lets the timeline
                // show the image from disk instead of a server attachment.
                timelineList.add(0, timeline);
            }
        }
        return timelineList;
    }

    /**
     * Uses the same detail endpoint as fetchWorkingPermitDetail but returns only the status code.
     * It neither caches the ticket nor downloads timeline files. The handler gets null callbacks,
     * so the only loading UI is the progress dialog, which both callbacks dismiss.
     */
    public static Task<String> fetchStatusCode(Context context, int workingPermitId) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("workingpermit_id", workingPermitId);
        ProgressDialog loadingDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);
        ApiClient.getRequest("get_workingpermit_detail.json", requestParams, new LoadingResponseHandler(null) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBodyBytes, Throwable error) {
                loadingDialog.dismiss();
                source.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                loadingDialog.dismiss();
                String responseBodyString = new String(responseBodyBytes);
                JSONObject responseBody = ResponseParser.parseResponse(context, responseBodyString);

                if (responseBody != null && !responseBody.isNull("result")) {
                    try {
                        // A result that parses but is not a JSON object, or that Gson maps to
                        // null, is reported as an empty result.
                        if (responseBody.get("result") instanceof JSONObject) {
                            Gson gson = GsonProvider.createDefaultGson().create();
                            WorkingPermitDetail workingPermitDetail = gson.fromJson(responseBody.getString("result"), WorkingPermitDetail.class);
                            if (workingPermitDetail != null) {
                                source.setResult(workingPermitDetail.getStatusCode());
                            } else {
                                source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                            }
                        } else {
                            source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        source.setException(e);
                    }
                } else {
                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return source.getTask();
    }


    /**
     * Clears the window brightness override and puts back the value read before the dialog opened;
     * the dialog argument is not consulted.
     */
    private static void restoreBrightness(Activity activity, float originalBrightness, DialogInterface dialog1) {
        ScreenBrightness.setBrightnessOverride(activity, false);
        ScreenBrightness.setBrightness(activity, originalBrightness);
    }

    /**
     * Shows a base64 barcode image in a dialog. It forces full brightness, 1f, only when a blob is
     * present, so scanners can read the screen. The brightness is restored on any dismissal,
     * including back press or the close button, whose null listener simply dismisses.
     */
    public static void showBarcodeDialog(Activity activity, String blob) {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.dialog_show_barcode, null);
        ImageView barcodeItem = view.findViewById(ViewIds.barcode_view);

        // Read before any change so the dismiss listener can restore it. If no blob is given,
        // restoring just writes back this same value.
        float originalBrightness = ScreenBrightness.getBrightness(activity);
        if (!TextUtils.isEmpty(blob)) {
            Bitmap myLogo = WatermarkUtils2.decodeBase64Image(blob);
            barcodeItem.setImageBitmap(myLogo);
            ScreenBrightness.setBrightnessOverride(activity, true);
            ScreenBrightness.setBrightness(activity, 1f);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(view).setPositiveButton(StringResourceIds.alert_button_close, null).setOnDismissListener(dialog -> restoreBrightness(activity, originalBrightness, dialog)).create().show();
    }

    /**
     * Maps the cached ticket status to an offline label: "5-ONSITE" and "6-LEAVESITE" get labels,
     * and any other code, or a missing ticket, returns null. A ticket whose status code is null
     * would throw NullPointerException from the String switch.
     */
    public static String getOfflineStatusText(RealmHelper realmHelper, int workingPermitId) {
        WorkingPermitTicket ticket = findTicket(realmHelper, workingPermitId);
        if (ticket != null) {
            switch (ticket.getWorkingPermitStatusCode()) {
                case "5-ONSITE":
                    return "On Site (Offline)";
                case "6-LEAVESITE":
                    return "Leave Site (Offline)";
            }
        }
        return null;
    }

    /**
     * Online: fetches the permit, caches its JSON via cacheTicket, then waits for timeline
     * attachments to download before resolving. Offline: resolves from the cached ticket, else
     * from the "workingpermit" object in SiteMaintenanceOfflineData's check-in JSON, else fails
     * with "Empty working permit data". The progress dialog exists only on the online path.
     */
    public static Task<WorkingPermitDetail> fetchWorkingPermitDetail(Context context, int workingPermitId, int ticketId) {
        TaskCompletionSource<WorkingPermitDetail> source = new TaskCompletionSource<>();
        Gson defaultGson = GsonProvider.createDefaultGson().create();
        // The branch follows the device's current connectivity, not any online flag held by the
        // caller.
        if (DeviceUtils.isOnline(context)) {
            RequestParams requestParams = ApiClient.buildCommonParams(context);
            requestParams.put("workingpermit_id", workingPermitId);
            ProgressDialog loadingDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);

            ApiClient.getRequest("get_workingpermit_detail.json", requestParams, new LoadingResponseHandler(null) {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBodyBytes, Throwable error) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    source.setException(new Exception(error));
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                    String responseBodyString = new String(responseBodyBytes);
                    JSONObject responseBody = ResponseParser.parseResponse(context, responseBodyString);

                    if (responseBody != null && !responseBody.isNull("result")) {
                        try {
                            if (responseBody.get("result") instanceof JSONObject) {
                                JSONObject workingPermitJSON = responseBody.getJSONObject("result");
                                WorkingPermitDetail workingPermitDetail = defaultGson.fromJson(workingPermitJSON.toString(), WorkingPermitDetail.class);

                                if (workingPermitDetail != null) {
                                    // Caching happens before the timeline download, so the offline
                                    // copy is stored even if an attachment download later fails.
                                    // The status code from the detail is written only when this
                                    // creates the ticket row.
                                    cacheTicket(context, workingPermitId, ticketId, workingPermitDetail.getStatusCode(), workingPermitJSON);
                                }

                                // Only a non-empty timeline makes the result wait for attachments;
                                // otherwise the detail resolves at once.
                                if (workingPermitDetail != null && workingPermitDetail.getTimeline() != null && !workingPermitDetail.getTimeline().isEmpty()) {
                                    prepareTimelineUpload(context, workingPermitDetail).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            loadingDialog.dismiss();

                                            // A failed download task only shows its message in a
                                            // toast; the detail is still delivered as a success.
                                            if (!task.isSuccessful() && task.getException() != null) {
                                                Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                            }

                                            source.setResult(workingPermitDetail);
                                        }
                                    });
                                } else {
                                    loadingDialog.dismiss();
                                    source.setResult(workingPermitDetail);
                                }
                            } else if (responseBody.get("result") instanceof Boolean) {
                                if (!responseBody.getBoolean("result")) {
                                    loadingDialog.dismiss();
                                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.failed_get_working_permit_detail)));
                                } else {
                                    loadingDialog.dismiss();
                                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.failed_get_working_permit_detail)));
                                }
                            } else {
                                loadingDialog.dismiss();
                                source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.failed_get_working_permit_detail)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                            source.setException(e);
                        }
                    } else {
                        loadingDialog.dismiss();
                        source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                    }
                }
            });
        } else {
            //get data from local database
            WorkingPermitDetail workingPermitDetail = loadOfflineDetail(context, workingPermitId);
            // No usable cached ticket, so fall back to the check-in data saved for the site
            // maintenance ticket.
            if (workingPermitDetail == null) {
                RealmHelper realmHelper = new RealmHelper(context);
                // This lookup is keyed by ticketId, while the cached-ticket lookup above is keyed
                // by workingPermitId, so callers must pass both correctly.
                SiteMaintenanceOfflineData offlineData = realmHelper.getRealm().where(SiteMaintenanceOfflineData.class).w("ticketId", ticketId).D();
                if (offlineData != null && !TextUtils.isEmpty(offlineData.getJsonCheckin())) {
                    try {
                        JSONObject jsonCheckin = new JSONObject(offlineData.getJsonCheckin());
                        if (!jsonCheckin.isNull("workingpermit") && jsonCheckin.get("workingpermit") instanceof JSONObject) {
                            workingPermitDetail = defaultGson.fromJson(jsonCheckin.getJSONObject("workingpermit").toString(), WorkingPermitDetail.class);
                            source.setResult(workingPermitDetail);
                        } else {
                            source.setException(new Exception("Empty working permit data"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        source.setException(e);
                    }
                } else {
                    source.setException(new Exception("Empty working permit data"));
                }

                // Closing is safe for the result because the detail was built by Gson from a JSON
                // String, not from a live Realm object.
                realmHelper.close();
            } else {
                source.setResult(workingPermitDetail);
            }
        }
        return source.getTask();
    }

    /**
     * Parses the cached detail JSON. It then sets the detail's site operator code to the ticket's
     * stored status code, which saveOfflineFile may have changed while offline. Returns null when
     * there is no ticket or its JSON is empty.
     */
    private static WorkingPermitDetail loadOfflineDetail(Context context, int workingPermitId) {
        RealmHelper mRealmHelper = new RealmHelper(context);
        WorkingPermitTicket ticket = findTicket(mRealmHelper, workingPermitId);
        WorkingPermitDetail workingPermitDetail = null;
        if (ticket != null && !TextUtils.isEmpty(ticket.getWorkingPermitDetail())) {
            workingPermitDetail = GsonProvider.createDefaultGson().create().fromJson(ticket.getWorkingPermitDetail(), WorkingPermitDetail.class);
            workingPermitDetail.setSiteOperatorCode(ticket.getWorkingPermitStatusCode());
        }
        // Uses and closes its own helper, independent of any helper the caller holds.
        mRealmHelper.close();
        return workingPermitDetail;
    }

    /**
     * Package-level wrapper so the online detail path can store its response through
     * saveTicketOffline.
     */
    static void cacheTicket(Context context, int workingPermitId, int ticketId, String statusCode, JSONObject workingPermitDetailJSONObject) {
        saveTicketOffline(context, workingPermitId, ticketId, statusCode, workingPermitDetailJSONObject);
    }

    /**
     * Returns a raw Task whose result is Void; fetchWorkingPermitDetail attaches an
     * OnCompleteListener<Void> to it.
     */
    static Task prepareTimelineUpload(Context context, WorkingPermitDetail workingPermitDetail) {
        return uploadTimelineFiles(context, workingPermitDetail);
    }

    /**
     * Same request without a search keyword.
     */
    public static Task<ArrayList<WorkingPermitDetail>> fetchWorkingPermitList(Context context, String groupId) {
        return fetchWorkingPermitList(context, groupId, null);
    }

    /**
     * The keyword is sent as "query" only when it is non-empty. A response whose result is not a
     * JSON array fails with the empty-result message. The context must implement
     * ViewContextCallbacks because of the cast.
     */
    public static Task<ArrayList<WorkingPermitDetail>> fetchWorkingPermitList(Context context, String groupId, String keyword) {
        TaskCompletionSource<ArrayList<WorkingPermitDetail>> source = new TaskCompletionSource<>();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("workscope_code", groupId);
        if (!TextUtils.isEmpty(keyword)) {
            requestParams.put("query", keyword);
        }
        ApiClient.getWithDeveloperCheck(context, "get_workingpermit_list.json", requestParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBodyBytes, Throwable error) {
                source.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                String responseBodyString = new String(responseBodyBytes);
                JSONObject responseBody = ResponseParser.parseResponse(context, responseBodyString);
                try {
                    if (responseBody != null && !responseBody.isNull("result") && responseBody.get("result") instanceof JSONArray) {
                        Gson gson = GsonProvider.createDefaultGson().create();
                        ArrayList<WorkingPermitDetail> list = gson.fromJson(responseBody.getJSONArray("result").toString(), new TypeToken<ArrayList<WorkingPermitDetail>>() {
                        }.getType());
                        source.setResult(list);
                    } else {
                        source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    /**
     * Builds a list of (label, groups) pairs. Index 0 is always the localized favourite label, and
     * its list is filled only after all groups are parsed. It is followed by one pair for each key
     * whose value is a non-empty JSON array, in the order the object's keys() returns them. For
     * example, {"A":[g1,g2],"B":[]} with favourite id of g2 gives [(Favorite,[g2]),
     * ("A",[g1,g2])]; g2 stays in "A" too, flagged as a favourite.
     */
    public static Task<ArrayList<Pair<String, ArrayList<WorkingPermitGroupModel>>>> fetchGroupList(Context context) {
        TaskCompletionSource<ArrayList<Pair<String, ArrayList<WorkingPermitGroupModel>>>> source = new TaskCompletionSource<>();
        Gson gson = GsonProvider.createDefaultGson().create();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        ApiClient.getWithDeveloperCheck(context, "get_workingpermit_group.json", requestParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBodyBytes, Throwable error) {
                source.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                String responseBodyString = new String(responseBodyBytes);
                JSONObject responseBody = ResponseParser.parseResponse(context, responseBodyString);
                try {
                    if (responseBody != null && !responseBody.isNull("result")) {
                        // getJSONObject throws JSONException when result is an array or scalar,
                        // which rejects the task through the catch below.
                        JSONObject groupJSONObject = responseBody.getJSONObject("result");
                        ArrayList<Pair<String, ArrayList<WorkingPermitGroupModel>>> dataList = new ArrayList<>();
                        ArrayList<WorkingPermitGroupModel> favoriteGroups = new ArrayList<>();
                        dataList.add(new Pair<>(TextUtils2.getStringResource(context, StringResourceIds.text_favorite), favoriteGroups));
                        Iterator<String> keyIterator = groupJSONObject.keys();
                        while (keyIterator.hasNext()) {
                            String key = keyIterator.next();
                            Object jsonArrayObj = groupJSONObject.get(key);
                            if (jsonArrayObj instanceof JSONArray) {
                                ArrayList<WorkingPermitGroupModel> list = gson.fromJson(String.valueOf(jsonArrayObj), new TypeToken<ArrayList<WorkingPermitGroupModel>>() {
                                }.getType());
                                // Groups whose array is empty are dropped, so they never show up
                                // as empty sections.
                                if (!list.isEmpty()) {
                                    dataList.add(new Pair<>(key, list));
                                }
                            }
                        }

                        // The scan also covers the still-empty favourite pair at index 0, which
                        // adds nothing. The found items are the same objects as in their groups,
                        // so flagging them also marks them inside those groups.
                        ArrayList<WorkingPermitGroupModel> favoriteItems = applyFavoriteGroups(context, dataList);
                        dataList.get(0).second.addAll(favoriteItems);
                        source.setResult(dataList);
                    } else {
                        source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                    }
                } catch (JSONException e) {
                    source.setException(e);
                    e.printStackTrace();
                }
            }
        });
        return source.getTask();
    }

    /**
     * Package-level wrapper around markFavoriteGroups for fetchGroupList.
     */
    static ArrayList<WorkingPermitGroupModel> applyFavoriteGroups(Context context, ArrayList<Pair<String, ArrayList<WorkingPermitGroupModel>>> origin) {
        return markFavoriteGroups(context, origin);
    }

    /**
     * Reads the "favorite.working.permit.group" preference as workscope id strings, and flags
     * every group item whose id matches. Each item is collected once, using
     * WorkingPermitGroupModel equality, in group-then-item order. An empty preference set or an
     * empty origin returns an empty list without flagging anything.
     */
    private static ArrayList<WorkingPermitGroupModel> markFavoriteGroups(Context context, ArrayList<Pair<String, ArrayList<WorkingPermitGroupModel>>> origin) {
        ArrayList<WorkingPermitGroupModel> result = new ArrayList<>();
        Set<String> favoriteGroups = PrefsHelper.getStringSet(context, "favorite.working.permit.group", new HashSet<>());
        if (!favoriteGroups.isEmpty() && !origin.isEmpty()) {
            for (int i = 0; i < origin.size(); i++) {
                ArrayList<WorkingPermitGroupModel> list = origin.get(i).second;
                for (WorkingPermitGroupModel item : list) {
                    if (favoriteGroups.contains(String.valueOf(item.getWorkscopeId()))) {
                        item.setFavorite(true);
                        if (!result.contains(item)) {
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Check-in and check-out share one path and differ only in the fileType string, which later
     * picks the attachment label and the offline timeline wording.
     */
    public static Task<Void> checkIn(Context context, int workingPermitId, String workscope, Location location, String note, String workOrderNumber, String checkInFilePath, boolean isTicketOnline) {
        return submitPermitPhoto(context, workingPermitId, note, workscope, location, workOrderNumber, checkInFilePath, isTicketOnline, "CHECK-IN PHOTO");
    }

    public static Task<Void> checkOut(Context context, int workingPermitId, String workscope, Location location, String note, String workOrderNumber, String checkOutFilePath, boolean isTicketOnline) {
        return submitPermitPhoto(context, workingPermitId, note, workscope, location, workOrderNumber, checkOutFilePath, isTicketOnline, "CHECK-OUT PHOTO");
    }

    /**
     * Online: fetches the server's current status, then submits with the current time in epoch
     * seconds. That status fills submitWorkingPermitInfo's note slot, which is sent as
     * workingpermit_status, and the caller's note is not sent. Offline: the caller's note is
     * stored through saveOfflineFile as the file's status code, and it decides which way the
     * cached ticket status flips.
     */
    private static Task<Void> submitPermitPhoto(Context context, int workingPermitId, String note, String workscope, Location location, String workOrderNumber, String filePath, boolean isTicketOnline, String fileType) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (isTicketOnline) {
            // online tickets are submitted with the status currently held by the server
            fetchStatusCode(context, workingPermitId).addOnCompleteListener(statusTask -> {
                if (statusTask.isSuccessful()) {
                    submitWorkingPermitInfo(context, workingPermitId, workscope, location, statusTask.getResult(), workOrderNumber, filePath, (System.currentTimeMillis() / 1000), fileType)
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                source.setResult(null);
                            } else {
                                // Play Services tasks that fail always carry an exception, so
                                // requireNonNull passes it straight through as the failure.
                                source.setException(Objects.requireNonNull(task.getException()));
                            }
                        });
                } else {
                    source.setException(Objects.requireNonNull(statusTask.getException()));
                }
            });
        } else {
            saveOfflineFile(context, workingPermitId, workscope, location, note, workOrderNumber, filePath, fileType).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    source.setResult(null);
                } else {
                    source.setException(Objects.requireNonNull(task.getException()));
                }
            });
        }
        return source.getTask();
    }

    /**
     * Takes the earliest stored check-in, because the sort is ascending by timeStamp and first()
     * is used. It sends that row's workscope, coordinates, siteOperator as the work order number,
     * file path and original timestamp. Only that row is marked uploaded on success; other
     * check-in rows are left as they are.
     */
    private static Task<Void> submitCheckInPhoto(Context context, RealmHelper mRealmHelper, int workingPermitId, String statusCode) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        RealmResults<WorkingPermitFile> results = mRealmHelper.getRealm()
            .where(WorkingPermitFile.class)
            .w("workingPermitId", workingPermitId)
            .y("fileType", "CHECK-IN PHOTO")
            .sort("timeStamp", Sort.ASCENDING)
            .B();
        if (results != null && !results.isEmpty()) {
            WorkingPermitFile data = results.first();
            // The Location's provider string is only a label; latitude and longitude come from the
            // stored row.
            Location location = new Location("permit check in Location");
            location.setLatitude(data.getLatitude());
            location.setLongitude(data.getLongitude());
            submitWorkingPermitInfo(context, workingPermitId, data.getWorkscope(), location, statusCode, data.getSiteOperator(), data.getFilePath(), data.getTimeStamp(), "CHECK-IN PHOTO")
                .addOnSuccessListener(result -> {
                    // Writing the uploaded flag on the managed row must happen inside a Realm
                    // transaction, and it happens only after the server accepted the photo.
                    mRealmHelper.getRealm().v0(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            data.setUploaded(true);
                        }
                    });
                    source.setResult(null);
                }).addOnFailureListener(exception -> source.setException(exception));
        } else {
            source.setException(new Exception("No Check In Photo"));
        }
        return source.getTask();
    }

    /**
     * Mirrors submitCheckInPhoto but sorts descending, so the most recent check-out photo is the
     * one sent and marked uploaded.
     */
    private static Task<Void> submitCheckOutPhoto(Context context, RealmHelper mRealmHelper, int workingPermitId, String statusCode) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        RealmResults<WorkingPermitFile> results = mRealmHelper.getRealm()
            .where(WorkingPermitFile.class)
            .w("workingPermitId", workingPermitId)
            .y("fileType", "CHECK-OUT PHOTO")
            .sort("timeStamp", Sort.DESCENDING)
            .B();
        if (results != null && !results.isEmpty()) {
            WorkingPermitFile data = results.first();
            Location location = new Location("permit check out location");
            location.setLatitude(data.getLatitude());
            location.setLongitude(data.getLongitude());
            submitWorkingPermitInfo(context, workingPermitId, data.getWorkscope(), location, statusCode, data.getSiteOperator(), data.getFilePath(), data.getTimeStamp(), "CHECK-OUT PHOTO")
                .addOnSuccessListener(result -> {
                    mRealmHelper.getRealm().v0(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            data.setUploaded(true);
                        }
                    });
                    source.setResult(null);
                }).addOnFailureListener(exception -> source.setException(exception));
        } else {
            source.setException(new Exception("No Check Out Photo"));
        }
        return source.getTask();
    }

    /**
     * Stores a photo for later upload. The note goes into statusCode and workOrderNumber into
     * siteOperator; the replay methods read siteOperator back as the work order number. Location
     * must be non-null: its getters would throw, and the catch turns that into a rejected task.
     * The helper is closed on every path.
     */
    private static Task<Void> saveOfflineFile(Context context, int workingPermitId, String workscope, Location location, String note, String workOrderNumber, String filePath, final String fileType) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        RealmHelper mRealmHelper = new RealmHelper(context);
        try {
            WorkingPermitFile data = new WorkingPermitFile();
            data.setWorkingPermitId(workingPermitId);
            data.setWorkscope(workscope);
            data.setLatitude(location.getLatitude());
            data.setLongitude(location.getLongitude());
            data.setStatusCode(note);
            data.setSiteOperator(workOrderNumber);
            data.setFilePath(filePath);
            // Capture time in epoch seconds; the replay sends this stored value, so the server
            // gets the time the photo was taken, not the time it was uploaded.
            data.setTimeStamp((System.currentTimeMillis() / 1000));
            data.setUploaded(false);
            data.setFileType(fileType);
            // Stored so mergeOfflineTimeline can name who acted even if the session user later
            // changes.
            data.setExecutorName(SessionHolder.getCurrentUser().name);
            mRealmHelper.getRealm().v0(realm -> saveFile(data, realm));

            // The status flips only when a cached ticket already exists: note "5-ONSITE" becomes
            // "6-LEAVESITE", and any other value, including null, becomes "5-ONSITE". For example,
            // checking out while on site passes "5-ONSITE" and leaves the ticket at "6-LEAVESITE".
            WorkingPermitTicket workingPermitTicket = mRealmHelper.getRealm().where(WorkingPermitTicket.class).w("workingPermitId", workingPermitId).D();
            if (workingPermitTicket != null) {
                mRealmHelper.getRealm().v0(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if ("5-ONSITE".equals(note)) {
                            workingPermitTicket.setWorkingPermitStatusCode("6-LEAVESITE");
                        } else {
                            workingPermitTicket.setWorkingPermitStatusCode("5-ONSITE");
                        }
                    }
                });
            }

            source.setResult(null);
        } catch (Exception e) {
            e.printStackTrace();
            source.setException(e);
        } finally {
            mRealmHelper.close();
        }
        return source.getTask();
    }

    /**
     * Succeeds whenever the response parses to a non-null object; the body's content is not
     * checked. Non-callback contexts pass null to the handler instead of failing a cast.
     */
    public static Task<Void> requestKeyReturnApproval(Context context, int workingPermitId, int ticketId) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("workingpermit_id", workingPermitId);
        requestParams.put("ticket_id", ticketId);
        ApiClient.getWithDeveloperCheck(context, "request_workingpermit_keyreturnapproval.json", requestParams, new LoadingResponseHandler((context instanceof ViewContextCallbacks) ? (ViewContextCallbacks) context : null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBodyBytes, Throwable error) {
                source.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                String responseBodyString = new String(responseBodyBytes);
                if (ResponseParser.parseResponse(context, responseBodyString) != null) {
                    source.setResult(null);
                } else {
                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return source.getTask();
    }

    /**
     * Same success rule as the key-return request, but the context is cast to ViewContextCallbacks
     * without a check.
     */
    public static Task<Void> cancelWorkingPermit(Context context, int workingPermitId, int ticketId) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("workingpermit_id", workingPermitId);
        requestParams.put("ticket_id", ticketId);
        ApiClient.getRequest("cancel_workingpermit.json", requestParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBodyBytes, Throwable error) {
                source.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                String responseBodyString = new String(responseBodyBytes);
                if (ResponseParser.parseResponse(context, responseBodyString) != null) {
                    source.setResult(null);
                } else {
                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return source.getTask();
    }

    /**
     * The label is "Working Permit Check In " for the check-in type and the check-out prefix for
     * any other type, followed by the work order number. For example, "WO1" gives "Working Permit
     * Check In WO1", and a null number appends "null" through string concatenation. The label is
     * sent both as the note and as the attachment label.
     */
    private static Task<Void> submitWorkingPermitInfo(Context context, int workingPermitId, String workscope, Location location, String note, String workOrderNumber, String filePath, Long timestamp, String fileType) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        String filePostfix;
        if ("CHECK-IN PHOTO".equals(fileType)) {
            filePostfix = "Working Permit Check In ";
        } else {
            filePostfix = "Working Permit Check Out ";
        }
        filePostfix += workOrderNumber;

        String blob = null;
        // A null path, or a read failure, leaves blob null, and the request is then sent with no
        // attachments rather than failing.
        if (filePath != null) {
            try {
                //Create Base64 string of image file
                blob = WatermarkUtils2.fileToBase64Stream(filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("workingpermit_id", workingPermitId);
        requestParams.put("workingpermit_note", filePostfix);
        // Timestamp in epoch seconds, either the current time or the stored capture time from a
        // replay.
        requestParams.put("workingpermit_time", timestamp);
        requestParams.put("workingpermit_workscope", workscope);
        requestParams.put("workingpermit_status", note);

        // Coordinates are optional; a null Location simply omits both fields.
        if (location != null) {
            requestParams.put("workingpermit_latitude", location.getLatitude());
            requestParams.put("workingpermit_longitude", location.getLongitude());
        }

        // Attachments go as a JSON array holding one object with the base64 data and the same
        // label as the note.
        if (blob != null) {
            try {
                JSONArray attachmentArray = new JSONArray();
                JSONObject attachmentObject = new JSONObject();
                attachmentObject.put("data", blob);
                attachmentObject.put("label", filePostfix);
                attachmentArray.put(attachmentObject);

                requestParams.put("workingpermit_attachments", attachmentArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ApiClient.getRequest("submit_workingpermit_info.json", requestParams, new LoadingResponseHandler(null) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBodyBytes, Throwable error) {
                source.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                String responseBodyString = new String(responseBodyBytes);
                JSONObject responseBody = ResponseParser.parseResponse(context, responseBodyString);
                if (responseBody != null && !responseBody.isNull("result")) {
                    try {
                        JSONObject result = responseBody.getJSONObject("result");
                        // Success needs an explicit true in result.success. Otherwise the server's
                        // message is used when present, and a fixed text when it is not.
                        if (!result.isNull("success") && result.getBoolean("success")) {
                            source.setResult(null);
                        } else if (!result.isNull("message")) {
                            source.setException(new Exception(result.getString("message")));
                        } else {
                            source.setException(new Exception("Failed to submit permit info."));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        source.setException(e);
                    }

                } else {
                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return source.getTask();
    }

    /**
     * For each stored row of the permit, removes the file on disk and then the row. The row
     * removal sits in finally, so it runs even when the disk delete throws. Each row is removed in
     * its own transaction.
     */
    public static void deleteWorkingPermitFiles(RealmHelper mRealmHelper, int workingPermitId) {
        RealmResults<WorkingPermitFile> results = mRealmHelper.getRealm().where(WorkingPermitFile.class)
            .w("workingPermitId", workingPermitId)
            .B();
        if (results != null && !results.isEmpty()) {
            for (WorkingPermitFile file : results) {
                try {
                    FileUtils.deleteFile(file.getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mRealmHelper.getRealm().v0(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            deleteFile(file, realm);
                        }
                    });
                }
            }
        }
    }

    /**
     * Gathers the files attached to every timeline entry and starts a downloadAttachment task for
     * each. It resolves with null once all of them complete, whether they succeeded or failed, so
     * the returned task never fails. The timeline must be non-null; fetchWorkingPermitDetail
     * checks this before calling.
     */
    private static Task<Void> uploadTimelineFiles(Context context, WorkingPermitDetail workingPermitDetail) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (!workingPermitDetail.getTimeline().isEmpty()) {
            ArrayList<WorkingPermitUserFile> timelineFiles = new ArrayList<>();
            for (WorkingPermitTimeline item : workingPermitDetail.getTimeline()) {
                if (item.getFiles() != null && !item.getFiles().isEmpty()) {
                    timelineFiles.addAll(item.getFiles());
                }
            }
            if (!timelineFiles.isEmpty()) {
                List<Task<Void>> taskList = new ArrayList<>();
                for (WorkingPermitUserFile file : timelineFiles) {
                    taskList.add(downloadAttachment(context, file));
                }
                // whenAll completes once every task has finished, and this listener ignores its
                // outcome, so one failed download does not block the detail from opening.
                Tasks.whenAll(taskList).addOnCompleteListener(task -> {
                    source.setResult(null);
                });
            } else {
                source.setResult(null);
            }
        } else {
            source.setResult(null);
        }
        return source.getTask();
    }

    /**
     * Requests the attachment by its path as "key" and writes the raw response bytes to the
     * external cache dir. For example, id 42 with ext "jpg" gives permit_timeline_file_42.jpg, and
     * a null ext leaves a trailing dot. An empty body rejects with the empty-result message.
     */
    private static Task<Void> downloadAttachment(Context context, WorkingPermitUserFile file) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("key", file.getPath());
        requestParams.put("type", "workingpermit");
        ApiClient.getRequest("download_attachment.json", requestParams, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBodyBytes, Throwable error) {
                source.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
                if (responseBodyBytes.length > 0) {
                    String outputFilePath = StorageDirs.getExternalCacheDir(context) + File.separator + "permit_timeline_file" + "_" + file.getId() + "." + (file.getExt() != null ? file.getExt() : "");
                    // The file is created first and then checked for existence, so a failed
                    // creation becomes a rejected task instead of a write attempt.
                    FileUtils.createFile(outputFilePath);
                    File outputFile = new File(outputFilePath);
                    if (outputFile.exists()) {
                        FileUtils.writeBytes(responseBodyBytes, outputFile);
                        source.setResult(null);
                    } else {
                        source.setException(new Exception("Attachment file not exists"));
                    }
                } else {
                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return source.getTask();
    }

}
