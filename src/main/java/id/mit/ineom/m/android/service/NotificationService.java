/*
 * scheduleService starts an asynchronous fetch of notifications newer than lastId and, without
 * waiting for it, starts this service, whose onStartCommand posts a fixed low-priority alert. The
 * fetch stores each returned item in Realm with insertOrUpdate. It then saves the server's last_id
 * under LAST_ID in preferences for the next call. The service holds no state and returns
 * START_NOT_STICKY.
 */
package id.mit.ineom.m.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import compat.NotificationChannelHelper;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.model.NotificationDataList;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.Realm;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationService extends Service {

    /**
     * The RealmHelper is created here and used later inside the response callback to write each
     * item.
     */
    private static void fetchNotifications(final Context context, int lastId) {
        RealmHelper realmHelper = new RealmHelper(context);

        RequestParams params = ApiClient.buildCommonParams(context);
        // The server returns only items after this id; 0 asks for all of them.
        params.put("last_id", lastId);

        ApiClient.getRequest("get_notification_list_new.json", params, new LoadingResponseHandler(null) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // If parseResponse gives null, the has call below throws. The catch then logs it
                // and nothing is saved.
                JSONObject resultJSON = ResponseParser.parseResponse(context, new String(responseBody));

                try {

                    if (resultJSON.has("result")) {
                        JSONArray resultArray = resultJSON.getJSONArray("result");
                        if (resultArray != null) {
                            for (int i = 0; i < resultArray.length(); i++) {
                                // Each item is read twice: Gson maps the plain fields, and the raw
                                // object is used to keep notification_properties as a JSON string.
                                NotificationDataList notificationData = new Gson().fromJson(String.valueOf(resultArray.getJSONObject(i)), NotificationDataList.class);
                                JSONObject jsonObject = resultArray.getJSONObject(i);

                                if (jsonObject.has("notification_properties")) {
                                    JSONObject notificationPropertiesObject = jsonObject.getJSONObject("notification_properties");
                                    notificationData.setHaveProperties(true);
                                    notificationData.setNotificationProperties(notificationPropertiesObject.toString());
                                } else {
                                    notificationData.setHaveProperties(false);
                                }

                                notificationData.getNotificationCategory();
                                // Local-only fields are reset on every save. If the model has a
                                // primary key, refetching an existing item overwrites its read and
                                // selected state.
                                notificationData.setNotificationAssignee("");
                                notificationData.setNotificationRead(false);
                                notificationData.setSelected(false);
                                // One transaction per item, so a failure partway through keeps the
                                // earlier items and skips the LAST_ID update.
                                realmHelper.getRealm().executeTransaction(realm -> saveNotification(notificationData, realm));

                            }
                        }
                    }
                    // Stored only when present and only if every item saved; the next fetch then
                    // starts after this id.
                    if (resultJSON.has("last_id")) {
                        PrefsHelper.putInt2(context, "LAST_ID", resultJSON.getInt("last_id"));
                    }
                } catch (Exception e) {
                    Log.e("Notification", "Failed to process notification list", e);
                }

                // The parent's onSuccess runs even when processing threw.
                super.onSuccess(statusCode, headers, responseBody);
            }

            private void saveNotification(NotificationDataList notificationData, Realm realm) {
                realm.insertOrUpdate(notificationData);
            }
        });
    }

    /**
     * Fetches what is newer than lastId (0 before the first fetch: everything), then starts the
     * service, which posts the alert.
     */
    public static void scheduleService(Context context, int lastId) {
        // The fetch is not awaited, so the alert is posted whatever the result, even when nothing
        // new arrives.
        fetchNotifications(context, lastId);
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("last_id_key", lastId);
        // onStartCommand only checks that the intent is non-null; it does not read this action or
        // extra.
        intent.setAction("ineom.intent.action.notification.scheduler");
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent posts nothing.
        if (intent != null) {
            Notification notification = buildNotification();
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
            // The fixed id 200 means each alert replaces the previous one instead of stacking.
            managerCompat.notify(200, notification);
            Log.d("Notification", "Notification called");
        }
        return START_NOT_STICKY;
    }

    /**
     * Minimum importance on the channel and PRIORITY_MIN for older Android versions keep the alert
     * quiet on both.
     */
    private Notification buildNotification() {
        createNotificationChannel4();
        return new NotificationCompat.Builder(this, "iNeOMGeneralNotification")
                .setColor(getResources().getColor(ColorResources.colorPrimary))
                .setSmallIcon(DrawableResources.ic_ineom_outline_reminder)
                .setContentTitle("INEOM EAM Mobile")
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentText("You got new notification")
                .build();
    }

    private void createNotificationChannel4() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel serviceChannel = NotificationChannelHelper.createChannel(
                    "iNeOMGeneralNotification",
                    "TEST",
                    NotificationManager.IMPORTANCE_MIN
            );
            // Sound is cleared before registering; once created, the user controls the channel's
            // settings.
            serviceChannel.setSound(null, null);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }
}
