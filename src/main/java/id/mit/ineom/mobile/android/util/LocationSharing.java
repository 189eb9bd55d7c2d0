/*
 * Turns location sharing on and off by pairing the stored IS_LOCATION_SHARING_ACTIVE flag with
 * LocationShareService. It also downloads the tracking interval and version into preferences.
 * enableSharing sets the flag and starts the service only after location permission is confirmed.
 * disableSharing clears the flag and stops the service without any check.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringRes;
import id.mit.ineom.m.android.service.LocationShareService;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.callbacks3.ActionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationSharing {

    /**
     * Checks by class name whether the service is already running, so repeated calls do not issue
     * startService again.
     */
    public static void startSharingService(@NonNull Context context) {
        if (!ServiceUtils.isServiceRunning(context, LocationShareService.class.getName())) {
            context.startService(new Intent(context, LocationShareService.class));
        }
    }

    public static void enableSharing(Activity activity) {
        DeviceUtils.requestLocationPermission(activity, new ActionListener() {
            @Override
            public void onConfirm() {
                PrefsHelper.putBoolean2(
                        activity,
                        "IS_LOCATION_SHARING_ACTIVE",
                        true
                );
                startSharingService(activity);
                Toast.makeText(
                        activity,
                        StringRes.location_sharing_started_message,
                        Toast.LENGTH_LONG
                ).show();
            }

            // Declining the permission leaves both the flag and the service as they were.
            @Override
            public void onCancel() {
            }
        });
    }

    public static void disableSharing(Context context) {
        PrefsHelper.putBoolean2(
                context,
                "IS_LOCATION_SHARING_ACTIVE",
                false
        );
        context.stopService(new Intent(context, LocationShareService.class));
    }

    /**
     * The dialog is dismissed first on both success and failure. Each key is stored only when
     * present in "result", so a missing key keeps the old preference. A response without a
     * "result" object throws JSONException, which is logged, and nothing is stored.
     */
    public static void fetchTrackingConfig(final Context context) {
        final ProgressDialog dialog = UiUtils.createProgressDialogRes(context, StringRes.text_please_wait);
        RequestParams params = ApiClient.buildCommonParams(context);
        ApiClient.getRequest("tracking_config.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                dialog.dismiss();

                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));
                if (jsonObject != null) {
                    try {
                        JSONObject config = jsonObject.getJSONObject("result");
                        if (config.has("TRACKING_INTERVAL")) {
                            int interval = config.getInt("TRACKING_INTERVAL");
                            PrefsHelper.putInt2(context, "user_tracking_interval", interval);
                        }

                        if (config.has("VERSION")) {
                            String version = config.getString("VERSION");
                            PrefsHelper.putString2(context, "user_tracking_version", version);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
