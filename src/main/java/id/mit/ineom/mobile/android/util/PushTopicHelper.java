package id.mit.ineom.mobile.android.util;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.ticket.ApiHelper;
import app.ticket.ServerResponseParser;

import id.mit.ineom.android.obj.LoadingResponseHandler;

import com.google.android.gms.tasks.Task;

public class PushTopicHelper {

    private static void onTokenReceived(final Context context, final Task<String> task) {
        if (task.s()) {
            final String token = task.o();
            FirebaseMessaging.s().T("global");
            sendTokenToServer(context, token);
        }
    }

    private static void deleteToken() {
        FirebaseMessaging.s().p();
    }

    /**
     * The token is not returned; it is forwarded from the callback.
     */
    public static void registerPushToken(final Context context) {
        FirebaseMessaging.s().v().d(task -> onTokenReceived(context, task));
    }

    /**
     * Only onSuccess is overridden here.
     */
    private static void sendTokenToServer(final Context context, final String token) {
        RequestParams params = ApiHelper.buildRequestParams(context, token);

        ApiClient.getRequest(ServerResponseParser.getUpdateConfigAction(), params,
                new LoadingResponseHandler(null) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // new String(byte[]) decodes with the platform default charset.
                        ResponseParser.parseResponse(context, new String(responseBody));
                    }
                });
    }

    /**
     * Runs deleteToken on a new thread and returns at once; the caller gets no result or error.
     */
    public static void deleteTokenAsync() {
        new Thread(() -> deleteToken()).start();
    }
}
