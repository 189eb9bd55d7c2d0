package api.json;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.ticket.ServerResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's JSON answers. An answer is a JSON object; it is an error when its
 * "resultCode" is not 0 or its "error" is true, and then "message" says why. The parse methods
 * return the object, or null after reporting the error (to the user when a context is given, to
 * the handler when one is given). The many names are the same reading under the names the
 * screens call it by.
 */
public class ResponseParser {

    public static final ResponseParser instance = new ResponseParser();

    /** Receives a server error: its code, caption and message. */
    public interface ErrorHandler {
        void onError(int code, String caption, String message);
    }

    public interface ResultCallback {
        void onResult(boolean failed, String message);
    }

    public static class ResponseException extends Exception {
        public ResponseException(String message) {
            super(message);
        }
    }

    private static JSONObject toJson(String response) {
        if (response == null) return null;
        try {
            return new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The error message of an error answer, or null for a good one. */
    private static String errorOf(JSONObject json) {
        boolean failed = (json.has("resultCode") && json.optInt("resultCode", 0) != 0) || json.optBoolean("error", false);
        return failed ? json.optString("message", "Error") : null;
    }

    private static JSONObject read(Context context, String response, ErrorHandler handler) {
        JSONObject json = toJson(response);
        String error = json == null ? "Invalid response from server" : errorOf(json);
        if (error == null) return json;
        int code = json == null ? -1 : json.optInt("resultCode", -1);
        if (handler != null) handler.onError(code, "Information", error);
        if (context != null) showError(context, error);
        return null;
    }

    private static void showError(Context context, String message) {
        // callers also read answers off the main thread (OfflineModeUtils' requests run on IO), where a toast throws
        Runnable toast = () -> Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }

    public static JSONObject parseResponse(Context context, String response) {
        return read(context, response, null);
    }

    public static JSONObject parseResponse(String response) {
        return read(null, response, null);
    }

    public static JSONObject parseResponseWithHandler(Context context, String response) {
        return read(context, response, null);
    }

    public static JSONObject parseResponseWithHandler(Context context, String response, ErrorHandler handler) {
        return read(context, response, handler);
    }

    public static JSONObject parseWithHandlerNoContext(String response, ErrorHandler handler) {
        return read(null, response, handler);
    }

    public static JSONObject parseWithHandlerNoContext(String response) {
        return read(null, response, null);
    }

    public static JSONObject parse(Context context, String response) {
        return read(context, response, null);
    }

    public static JSONObject parseJson(Context context, String response) {
        return read(context, response, null);
    }

    public static JSONObject parseJson(String response) {
        return read(null, response, null);
    }

    public static JSONObject parseResult(Context context, String response) {
        return read(context, response, null);
    }

    public static JSONObject parseResult(String response) {
        return read(null, response, null);
    }

    public static JSONObject parseJsonResponse(Context context, String response) {
        return read(context, response, null);
    }

    public static JSONObject validateResponse(Context context, String response) {
        return read(context, response, null);
    }

    public static JSONObject responseToObject(Context context, String response) {
        return read(context, response, null);
    }

    public static JSONObject awaitResponse(Context context, String response) {
        return read(context, response, null);
    }

    public static JSONObject parseJsonObject(String response) {
        return read(null, response, null);
    }

    public static JSONObject parseWithCallback(String response) {
        return read(null, response, null);
    }

    public static JSONObject parseBody(String response) {
        return read(null, response, null);
    }

    public static JSONObject toJsonObject(String response) {
        return read(null, response, null);
    }

    public static JSONObject parseObject(String response) {
        return read(null, response, null);
    }

    public static JSONObject parseJsonString(String response) {
        return read(null, response, null);
    }

    public static void parseWithCallback(String response, ResultCallback callback) {
        String[] error = new String[1];
        JSONObject json = read(null, response, (code, caption, message) -> error[0] = message);
        callback.onResult(json == null, json == null ? error[0] : json.optString("message", ""));
    }

    /**
     * Stores the menus, app flags, module access and configuration of an init_data_menu2.json answer; false, without a word to the
     * user, for an answer that is not JSON or is an error.
     */
    public static boolean processMenusQuietly(Context context, String response) {
        JSONObject json = toJson(response);
        if (json == null || errorOf(json) != null) return false;
        ServerResponseParser.Companion.parseMenus(json, context);
        ServerResponseParser.Companion.parseAppFlags(json, context);
        ServerResponseParser.Companion.parseModules(json, context);
        ServerResponseParser.Companion.parseConfigs(json, context);
        return true;
    }

    public static String getErrorMessage(String response) {
        JSONObject json = toJson(response);
        return json == null ? "Invalid response from server" : errorOf(json);
    }

    public static boolean isSuccess(JSONObject json) {
        return json != null && errorOf(json) == null;
    }

    public JSONObject parseResponseBody(Context context, String response) {
        return read(context, response, null);
    }

    public boolean hasErrorInBytes(byte[] body) {
        return getErrorMessage(new String(body)) != null;
    }
}
