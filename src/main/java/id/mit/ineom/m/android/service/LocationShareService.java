/*
 * Runs as a foreground service that, while sharing is switched on in preferences, takes passive
 * location updates and uploads each fix that has moved far enough to the location_tracking.json
 * endpoint. Each upload reply goes through decodeResponse. When the reply reports config_update,
 * the service fetches tracking_config.json, stores the new interval, minimum distance and version
 * in preferences, and restarts tracking so that configureLocationRequest reads them. Both response
 * handlers share locationRequest: they set its fastest interval to 20000 ms while a request is in
 * flight and back to 5000 ms when it ends. lastLocation and minDistance are the state that
 * isSignificantMove compares against.
 */
package id.mit.ineom.m.android.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import app.location.LocationHelper;
import app.location.LocationListener2;
import app.res.ColorRes;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import com.google.android.gms.location.LocationRequest;
import com.loopj.android.http.RequestParams;

import compat.NotificationChannelHelper;

import cz.msebera.android.httpclient.Header;

import crypto.AesCipher;

import id.mit.ineom.discuss.android.nice.SplashScreenActivity;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.DrawableResources2;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;

import location.FusedLocationProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationShareService extends Service {

    /**
     * Read from the intent on each onStartCommand before the notification is built; it selects the
     * large icon and the content text.
     */
    private boolean clockInTracking = false;

    /**
     * Both handlers are created once in onCreate and reused for every request. This one handles
     * tracking_config.json replies.
     */
    private LoadingResponseHandler trackingConfigHandler;
    /**
     * Handles the reply to every location_tracking.json upload.
     */
    private LoadingResponseHandler locationTrackingHandler;

    /**
     * Replaced by each configureLocationRequest call and null until the first startTracking, which
     * is why both handlers check it before use.
     */
    private LocationRequest locationRequest;
    private LocationHelper locationClient;
    /**
     * The last fix that was uploaded, not the last fix received. It is kept across
     * restartTracking, and while it is null the next fix always uploads.
     */
    private Location lastLocation;
    /**
     * Distance in metres, compared with Location.distanceTo. It is overwritten from preferences by
     * configureLocationRequest.
     */
    private int minDistance = 10;
    /**
     * Sent as the "version" parameter on each upload; it stays empty until a config reply has
     * stored one.
     */
    private String version = "";

    /**
     * The two listed view types use the legacy primary colour. Any other value, including the
     * default "HOMELIST", uses colorPrimary.
     */
    private Notification buildNotification() {
        int notificationColor;
        String str = PrefsHelper.getString(this, "menu.viewtype", "HOMELIST");
        switch (str) {
            case "INEOM_MAINTENANCE":
            case "TSEL_FANELIA":
                notificationColor = ContextCompat.getColor(this, ColorRes.legacyColorPrimary);
                break;
            default:
                notificationColor = ContextCompat.getColor(this, ColorResources.colorPrimary);
                break;
        }

        // On API 26+ the channel must exist before a notification is posted to its id. Creating an
        // existing channel again with the same values does nothing.
        createNotificationChannel3();

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(this, SplashScreenActivity.class);
        // Tapping the notification opens the splash screen in a fresh task and clears any
        // activities already in that task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Bitmap icon;
        // setLargeIcon needs a Bitmap, so in clock-in mode the drawable is rendered at its
        // intrinsic size. Otherwise the launcher bitmap is decoded.
        if (clockInTracking) {
            Drawable logo = ContextCompat.getDrawable(this, DrawableResources.ic_nice_event_logo);
            icon = DrawableKt.toBitmap(logo, logo.getIntrinsicWidth(), logo.getIntrinsicHeight(), null);
        } else {
            icon = BitmapFactory.decodeResource(getResources(), DrawableResources2.ic_apps_launcher);
        }

        // This channel id must match the one registered in createNotificationChannel3.
        return new NotificationCompat.Builder(this, "LocationShareServiceChannel")
                .setSound(soundUri)
                .setColor(notificationColor)
                .setSmallIcon(DrawableResources.ic_my_location_white)
                .setLargeIcon(icon)
                .setContentTitle(getResources().getString(StringResourceIds.nice_location_sharing_title, "NICE"))
                .setContentText(getResources().getString(clockInTracking ? StringResourceIds.nice_clockin_location_sharing_content : StringResourceIds.location_sharing_content))
                .setContentIntent(pendingIntent)
                .build();
    }

    /**
     * Does nothing below API 26, where notification channels do not exist.
     */
    private void createNotificationChannel3() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel serviceChannel = NotificationChannelHelper.createChannel(
                    "LocationShareServiceChannel",
                    "NICE Location Share Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    /**
     * Reads the interval (default 10000 ms), minimum distance (default 10 m) and version (default
     * "") from preferences. It then builds a new request, provider and LocationHelper, replacing
     * locationClient. Callers stop the old client first.
     */
    private void configureLocationRequest() {
        int interval = PrefsHelper.getInt(getApplicationContext(), "user_tracking_interval", 10000);
        minDistance = PrefsHelper.getInt(getApplicationContext(), "user_tracking_min_distance", 10);
        version = PrefsHelper.getString(getApplicationContext(), "user_tracking_version", "");
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(interval);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 5000 ms is also the value both handlers restore in onFinish.
        locationRequest.setFastestInterval(5000);

        FusedLocationProvider provider = FusedLocationProvider.create(getApplicationContext());
        provider.setLocationRequest(locationRequest);

        locationClient = new LocationHelper(getApplicationContext());
        locationClient.setTracker(provider);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // onStart and onFinish bracket every upload, so the fastest interval returns to 5000 ms
        // whether the upload succeeded or failed.
        locationTrackingHandler = new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed upload is only logged. Because lastLocation was already set to that
                // fix, the next upload waits for another move of at least minDistance.
                Log.d("LocationShareService", "onFailure: " + error.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (locationRequest != null) {
                    locationRequest.setFastestInterval(5000);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (locationRequest != null) {
                    locationRequest.setFastestInterval(20000);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // decodeResponse returns null for an unreadable or error reply. A reply without
                // config_update, including the empty object it returns, triggers nothing.
                JSONObject resultJSON = decodeResponse(new String(responseBody));
                if (resultJSON != null && resultJSON.has("config_update")) {
                    try {
                        boolean needUpdate = resultJSON.getBoolean("config_update");
                        Log.d("LocationShareService", "need update: " + needUpdate);
                        if (needUpdate) {
                            updateTrackingConfig();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Applies a fetched tracking config and restarts tracking with it.
        trackingConfigHandler = new LoadingResponseHandler(null) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (locationRequest != null) {
                    locationRequest.setFastestInterval(5000);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (locationRequest != null) {
                    locationRequest.setFastestInterval(20000);
                }
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject resultJSON = decodeResponse(new String(responseBody));
                if (resultJSON != null) {
                    try {
                        // If "result" is missing, for example when decodeResponse returned an
                        // empty object, getJSONObject throws. The catch below then skips both the
                        // stores and the restart.
                        JSONObject result = resultJSON.getJSONObject("result");
                        // Each key is optional; a missing key leaves the value already stored in
                        // preferences.
                        if (result.has("TRACKING_INTERVAL")) {
                            int val = result.getInt("TRACKING_INTERVAL");
                            PrefsHelper.putInt2(getApplicationContext(), "user_tracking_interval", val);
                        }

                        if (result.has("TRACKING_MIN_DISTANCE")) {
                            int val = result.getInt("TRACKING_MIN_DISTANCE");
                            PrefsHelper.putInt2(getApplicationContext(), "user_tracking_min_distance", val);
                        }

                        if (result.has("VERSION")) {
                            String val = result.getString("VERSION");
                            PrefsHelper.putString2(getApplicationContext(), "user_tracking_version", val);
                        }

                        Log.d("tag", "request succesfull api :" + resultJSON.toString());

                        // The restart re-runs configureLocationRequest. For example, a stored
                        // TRACKING_INTERVAL of 30000 gives the new request a 30000 ms interval.
                        restartTracking();
                        Log.d("LocationShareService", "tracking config update need update: ");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopTracking();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With START_NOT_STICKY the system does not redeliver a null intent after killing the
        // process, so the extra is read without a null check.
        clockInTracking = intent.getBooleanExtra("IS_TRACKING_CLOCKIN", false);

        // Notification id 1 is posted on every start, so its icon and text follow the latest
        // clockInTracking value.
        startForeground(1, buildNotification());
        // Without the flag, the service stays in the foreground with its notification but requests
        // no updates. With the flag, each start rebuilds tracking from the stored config.
        if (PrefsHelper.getBoolean(getApplicationContext(), "IS_LOCATION_SHARING_ACTIVE", false)) {
            restartTracking();
        }

        return Service.START_NOT_STICKY;
    }

    /**
     * When resultCode is present, only its low byte decides the result: 1 is an error, 0 is not,
     * and 256 casts to 0 so it is not an error. Without resultCode, only error=true counts as an
     * error. Any exception, such as a non-numeric resultCode, counts as an error.
     */
    private static boolean isResultError(JSONObject resultJSON) {
        try {
            if (resultJSON.has("resultCode")) {
                return (byte) resultJSON.getInt("resultCode") != 0;
            }
            return resultJSON.has("error") && resultJSON.getBoolean("error");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * The first fix always counts. For example, with minDistance 10 a fix 9.5 m away is skipped
     * and one 10 m away is uploaded.
     */
    private boolean isSignificantMove(Location loc) {
        if (lastLocation == null) {
            return true;
        }
        float dist = lastLocation.distanceTo(loc);
        return dist >= minDistance;
    }

    /**
     * Stops the current client before startTracking replaces the reference in
     * configureLocationRequest, so the old client's updates are stopped first.
     */
    private void restartTracking() {
        if (locationClient != null) {
            locationClient.stopTracking();
        }
        startTracking();
    }

    @SuppressLint("MissingPermission")
    private void startTracking() {
        Log.d("LocationShareService", "startTracking: ");
        configureLocationRequest();
        // A new listener is created on each start; only onStop, onLastLocation and onLocation act.
        LocationListener2 listenerNK = new LocationListener2() {
            @Override
            public void onError(Exception e, int errorCode) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                // When the helper reports a stop, the same listener is registered again for
                // network updates.
                locationClient.startNetworkUpdates(this);
            }

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onLastLocation(Location lastLocation) {
                locationClient.stopTracking();
                ApiClient.getRequest("block_user.json", ApiClient.buildCommonParams(getApplicationContext()), new LoadingResponseHandler(null));
            }

            @Override
            public void onLocation(Location location) {
                if (location == null) {
                    return;
                }
                // Only fixes that pass isSignificantMove are sent. Altitude, bearing, speed and
                // accuracy are added only when the fix carries them.
                if (isSignificantMove(location)) {
                    RequestParams params = ApiClient.buildCommonParams(getApplicationContext());
                    params.put("latitude", location.getLatitude());
                    params.put("longitude", location.getLongitude());
                    params.put("version", version);
                    if (location.hasAltitude()) {
                        params.put("altitude", location.getAltitude());
                        Log.d("LocationShareService", "altitude: " + location.getAltitude());
                    }
                    if (location.hasBearing()) {
                        params.put("bearing", location.getBearing());
                        Log.d("LocationShareService", "bearing: " + location.getBearing());
                    }
                    if (location.hasSpeed()) {
                        params.put("speed", location.getSpeed());
                        Log.d("LocationShareService", "speed: " + location.getSpeed());
                    }
                    if (location.hasAccuracy()) {
                        params.put("accuracy", location.getAccuracy());
                        Log.d("LocationShareService", "accuracy: " + location.getAccuracy());
                    }

                    // Stored before the request is sent, so the next fix is measured from this one
                    // even if the upload fails.
                    setLastLocation(location);

                    ApiClient.getRequest("location_tracking.json", params, locationTrackingHandler);
                    Log.d("tag", "request succesfull :" + location.toString());
                }
            }
        };
        // Updates come from the provider that configureLocationRequest set on locationClient,
        // using the request built there.
        locationClient.startPassiveUpdates(listenerNK);
    }

    private void stopTracking() {
        if (locationClient != null) {
            locationClient.stopTracking();
        }
    }

    /**
     * The reply goes to trackingConfigHandler, which stores the config and restarts tracking.
     */
    private void updateTrackingConfig() {
        Log.d("LocationShareService", "updateTrackingConfig: ");
        RequestParams params = ApiClient.buildCommonParams(this);
        ApiClient.getRequest("tracking_config.json", params, trackingConfigHandler);
    }

    /**
     * Returns null for an unparseable or error reply. If resultObj is present it returns the
     * decrypted object. Otherwise, or if decryption or parsing fails, it returns an empty object,
     * which callers treat as carrying no fields.
     */
    private JSONObject decodeResponse(String str) {
        JSONObject resultJSON = ResponseParser.parseJson(str);
        if (resultJSON == null) {
            return null;
        }

        if (isResultError(resultJSON)) {
            return null;
        }

        if (resultJSON.has("resultObj")) {
            try {
                String enc = resultJSON.getString("resultObj");
                AesCipher cipher = AesCipher.getInstance();
                return new JSONObject(new String(cipher.decrypt(enc)));
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return new JSONObject();
    }

    /**
     * The only writer of lastLocation, called from onLocation after a fix passes the distance
     * check.
     */
    private void setLastLocation(Location location) {
        lastLocation = location;
    }
}
