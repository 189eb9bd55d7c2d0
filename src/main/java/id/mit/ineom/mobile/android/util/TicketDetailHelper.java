/*
 * Ticket helpers for cancelling an offline ticket, reading a distance setting, classifying task
 * types and showing ticket details. Details come either from the TicketDetail list stored with the
 * ticket's TicketOfflineData or from the get_my_task_detail.json request. Both paths report
 * through a TicketDetailCallback: onLoading first, then onLoaded followed by onViewReady with a
 * RecyclerView, or onError. showTicketDetailDialog opens a dialog at once and lets those callbacks
 * switch its loading, list and failure containers.
 */
package id.mit.ineom.mobile.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;


import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.SpacingItemDecoration;
import id.mit.ineom.m.android.ResourceManagementTaskForm;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.adapter.gson.TicketDetailListTypeAdapterFactory;
import id.mit.ineom.m.android.db.CheckinHistory;
import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.SiteMaintenanceAlarm;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketDetail;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.service.LocationShareService;

import io.realm.Realm;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.collections.ListUtils;
import app.ui.binding2.TicketDetailDialogBinding2;
import app.ui4.TicketDetailAdapter;

import java.util.List;

import org.json.JSONObject;

public class TicketDetailHelper {

    /**
     * Callbacks for one detail load; offline results arrive before loadTicketDetails returns,
     * fetched results arrive later from the HTTP response handler.
     */
    public interface TicketDetailCallback {
        void onLoaded(List<TicketDetail> details);
        void onViewReady(View recyclerView);
        void onError(Exception e);
        void onLoading();
    }

    /**
     * Package-visible entry to buildDetailList, used by the network path.
     */
    static RecyclerView createDetailList(Context context, List<TicketDetail> details) {
        return buildDetailList(context, details);
    }

    /**
     * Order: cancel the notification, clear the ticket's configs, delete its offline records in
     * one transaction, cancel and mark any alarm with status 1, stop location sharing for tracked
     * types, show a message, then close the helper.
     */
    public static void cancelTicket(Context context, int ticketId, String type) {
        ResourceManagementTaskForm.cancelNotification(context);
        RealmHelper helper = new RealmHelper(context);

        MaintenanceConfig.clearConfigs(helper, ticketId);

        helper.getRealm().executeTransaction(realm -> {
            deleteOfflineTicket(ticketId, type, helper, realm);
        });

        SiteMaintenanceAlarm alarm = helper.getRealm().where(SiteMaintenanceAlarm.class)
                .equalTo("ticketId", ticketId)
                .equalTo("status", (byte) 1)
                .findFirst();
        if (alarm != null) {
            AlarmScheduler.cancelSiteMaintenanceAlarm(context, alarm.getAlarmId());
            // The scheduled alarm is cancelled by its alarm id, then markAlarmCancelled sets the
            // stored status to 3 inside a transaction, since Realm objects may only be changed
            // within one.
            helper.getRealm().executeTransaction(r -> markAlarmCancelled(alarm, r));
        }

        // Only these three types also clear the sharing flag, stop LocationShareService and show
        // the tracking message; any other type, including null, gets the plain message.
        if ("4-MBP".equals(type) || "9-MAINTENANCEREQUEST".equals(type) || "7-TECHNICALSUPPORT".equals(type)) {
            PrefsHelper.putBoolean2(context, "IS_LOCATION_SHARING_ACTIVE", false);
            context.stopService(new Intent(context, LocationShareService.class));
            Toast.makeText(context, StringResourceIds.location_sharing_stopped_message, Toast.LENGTH_LONG).show();
            UiUtils.showInfoMessageRes(context, StringResourceIds.text_ticket_successfully_cancel_followed_up_tracking);
        } else {
            UiUtils.showInfoMessageRes(context, StringResourceIds.text_ticket_successfully_cancel_followed_up);
        }

        helper.close();
    }

    public static boolean isDistanceRestricted(RealmHelper helper, int ticketId) {
        // Only the exact string "1" enables the restriction; null, "0" or any other value gives
        // false.
        String distanceRestrict = MaintenanceConfig.getValue(helper, "MAINTENANCE_CHECKIN_RESTRICT_DISTANCE", ticketId);
        return distanceRestrict != null && distanceRestrict.equals("1");
    }

    private static RecyclerView buildDetailList(Context ctx, List<TicketDetail> details) {
        // cleanTitle changes each detail in place and returns it, so the titles of the passed
        // objects change too.
        List<TicketDetail> newDetails = ListUtils.map(details, TicketDetailHelper::cleanTitle);

        RecyclerView recyclerView = new RecyclerView(ctx);

        RecyclerView.LayoutParams margins = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );

        recyclerView.setLayoutParams(margins);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        TicketDetailAdapter adapter = new TicketDetailAdapter(ctx, newDetails);
        recyclerView.setAdapter(adapter);
        // 16 dp is converted to pixels for the current screen and passed as the last two
        // SpacingItemDecoration arguments.
        int pad = DeviceUtils.dpToPx(16.0F, ctx);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, pad, pad));

        return recyclerView;
    }

    public static void loadTicketDetails(final Context context, final Ticket task, TicketDetailCallback callback) {
        callback.onLoading();
        RealmHelper helper = new RealmHelper(context);

        // task.getId() is a string parsed into an Integer here, so a non-numeric id throws
        // NumberFormatException.
        TicketOfflineData taskOffline = helper.getRealm().where(TicketOfflineData.class)
                .equalTo("ticketId", Integer.valueOf(task.getId()))
                .findFirst();

        if (taskOffline == null) {
            callback.onError(new Exception("No TicketOfflineMode associated with this ticket"));
        } else {
            // copyFromRealm makes detached copies, so the list stays usable after helper.close()
            // below.
            List<TicketDetail> offlineDetails = helper.getRealm()
                    .copyFromRealm(taskOffline.getTicketDetails());

            if (offlineDetails == null) {
                callback.onError(new Exception("No TicketDetail associated with this ticket"));
            } else {
                // A stored but empty list falls back to the network fetch, which calls onLoading a
                // second time.
                if (offlineDetails.size() == 0) {

                    fetchTicketDetails(context, task, callback);

                } else {
                    callback.onLoaded(offlineDetails);

                    RecyclerView recyclerView = buildDetailList(context, offlineDetails);
                    callback.onViewReady(recyclerView);
                }
            }
        }

        // The helper is closed even while a fetch is pending; the fetch path does not use it.
        helper.close();
    }

    public static void fetchTicketDetails(final Context context, final Ticket task, final TicketDetailCallback callback) {
        callback.onLoading();
        // Common request parameters plus the task type and key.
        RequestParams params = ApiClient.buildCommonParams(context);
        params.add("taskType", task.getType());
        params.add("taskKey", task.getId());

        ApiClient.getRequest("get_my_task_detail.json",
                params, new LoadingResponseHandler(null) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The body is decoded with the platform default charset; a null parse
                        // result is reported as a general error.
                        JSONObject parsedResponse = ResponseParser.parseResponse(context, new String(responseBody));

                        if (parsedResponse == null) {
                            callback.onError(new Exception("General error"));
                        } else {
                            // The adapter factory receives the task, and the parsed object is
                            // re-serialised and read as a List of TicketDetail through that
                            // factory.
                            Gson gson = GsonProvider.createDefaultGson().registerTypeAdapterFactory(new TicketDetailListTypeAdapterFactory(task)).create();
                            List<TicketDetail> ticketDetails = gson.fromJson(parsedResponse.toString(), new TypeToken<List<TicketDetail>>() {}.getType());

                            if (ticketDetails == null) {
                                callback.onError(new Exception("General error"));
                            } else {
                                callback.onLoaded(ticketDetails);

                                RecyclerView recyclerView = createDetailList(context, ticketDetails);
                                callback.onViewReady(recyclerView);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                        // Every HTTP failure, whatever the status code, ends in the same general
                        // error.
                        callback.onError(new Exception("General error"));
                    }

                });
    }

    /**
     * A mode other than 0 or 1 starts no load, so the callback is never called.
     */
    public static void loadDetailsByMode(Context context, Ticket task, TicketDetailCallback callback, int checkinMode){
        // 0: details stored offline, 1: details fetched from the server
        if(checkinMode==0){
            TicketDetailHelper.loadTicketDetails(context, task, callback);
        }else if(checkinMode==1){
            TicketDetailHelper.fetchTicketDetails(context, task, callback);
        }
    }

    public static boolean isFieldWorkType(String taskType) {
        // Exact, case-sensitive match against nine type codes; a null taskType throws
        // NullPointerException.
        return taskType.equals("3-DISMANTLE") ||
                taskType.equals("8-INSTALLATION") ||
                taskType.equals("6-REPLACE") ||
                taskType.equals("14-TROUBLESHOOT") ||
                taskType.equals("19-ASSETTRADEIN") ||
                taskType.equals("12-ASSETLOST") ||
                taskType.equals("11-ASSETTAKE") ||
                taskType.equals("10-ASSETSTORE") ||
                taskType.equals("15-DISMANTLETENANT");
    }

    /**
     * Runs inside the caller's transaction. The ticket record must match both id and type, site
     * maintenance data is matched by id alone, and check-in history is removed only for type "RM".
     */
    private static void deleteOfflineTicket(int ticketId, String taskType, RealmHelper helper, Realm realm) {
        TicketOfflineData ticketsOffline = realm.where(TicketOfflineData.class)
                .equalTo("ticketId", ticketId)
                .equalTo("ticketType", taskType)
                .findFirst();
        if (ticketsOffline != null) {
            ticketsOffline.deleteFromRealm();
        }

        SiteMaintenanceOfflineData siteMaintenanceOffline = realm.where(SiteMaintenanceOfflineData.class)
                .equalTo("ticketId", ticketId)
                .findFirst();
        if (siteMaintenanceOffline != null) {
            siteMaintenanceOffline.deleteFromRealm();
        }

        if ("RM".equals(taskType)) {
            CheckinHistory checkinHistory = helper.getRealm().where(CheckinHistory.class)
                    .equalTo("ticketId", ticketId)
                    .findFirst();
            if (checkinHistory != null) {
                checkinHistory.deleteFromRealm();
            }
        }
    }

    private static void markAlarmCancelled(SiteMaintenanceAlarm alarm, Realm r) {
        alarm.setStatus((byte) 3);
    }

    private static TicketDetail cleanTitle(TicketDetail detail) {
        // Underscores become spaces, e.g. "SITE_ID" becomes "SITE ID"; a null title throws.
        detail.setTitle(detail.getTitle().replace("_", " "));
        return detail;
    }

    /**
     * Empty handler; an AlertDialog button dismisses the dialog on its own.
     */
    private static void onCloseClicked(final DialogInterface dialogInterface, int i) {

    }

    public static void showTicketDetailDialog(Context context, final Ticket task, int offlineMode) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without the inflater service no dialog is shown and nothing is loaded.
        if (inflater == null) {
            return;
        }
        TicketDetailDialogBinding2 binding = TicketDetailDialogBinding2.inflate(inflater);

        // Show dialog
        new AlertDialog.Builder(context)
                .setTitle(TextUtils2.capitalizeWords(context.getString(StringResourceIds.text_ticket_detail)))
                .setView(binding.getRoot())
                .setPositiveButton(StringResourceIds.alert_button_close,
                        (dialogInterface, i) -> onCloseClicked(dialogInterface, i)).show();

        // The dialog is already visible when loading starts, so the loading container shows first;
        // offlineMode is passed on as the check-in mode.
        loadDetailsByMode(context, task, new TicketDetailHelper.TicketDetailCallback() {
            // Details are shown only through onViewReady; the list passed here is ignored.
            @Override
            public void onLoaded(List<TicketDetail> details) {

            }

            @Override
            public void onViewReady(View recyclerView) {
                binding.failedContainer.setVisibility(View.GONE);
                binding.recyclerContainer.setVisibility(View.VISIBLE);
                binding.loadingContainer.setVisibility(View.GONE);

                // The RecyclerView is appended to the container, so each call adds another view.
                binding.recyclerContainer.addView(recyclerView);
            }

            @Override
            public void onError(Exception e) {
                binding.failedContainer.setVisibility(View.VISIBLE);
                binding.recyclerContainer.setVisibility(View.GONE);
                binding.loadingContainer.setVisibility(View.GONE);
            }

            @Override
            public void onLoading() {
                binding.failedContainer.setVisibility(View.GONE);
                binding.recyclerContainer.setVisibility(View.GONE);
                binding.loadingContainer.setVisibility(View.VISIBLE);
            }
        }, offlineMode);
    }

}
