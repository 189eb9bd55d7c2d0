package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;
import crypto.AesCipher;
import crypto.Md5Hasher;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.UserProfile2;

/** Test support: the backend stand-in in its own process, the app pointed at it and signed in through its client. */
public final class Backend {
    private static Process server;
    private static int port;
    private static BufferedReader output;

    public static void start() throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "backend.BackendServer", "0").redirectErrorStream(true).start();
        BufferedReader out = output = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.contains("listening on")) { }
        port = Integer.parseInt(line.replaceAll(".*https://localhost:(\\d+)/.*", "$1"));
        System.setProperty("javax.net.ssl.trustStore", BackendServer.keystore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.PASSWORD);
    }

    public static void stop() {
        server.destroy();
    }

    /** The next line the stand-in prints that holds the text (a code it sends, as the SMS would carry it), waited for
     *  ten seconds at most while answers arrive. */
    public static String printed(String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            while (output.ready()) {
                String line = output.readLine();
                if (line.contains(text)) return line;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("the stand-in printed no " + text);
    }

    /** The stand-in's address as the app's server setting takes it. */
    public static String address() {
        return "localhost:" + port;
    }

    /** Lets the answers of the stand-in arrive and their callbacks run. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets answers arrive until the condition holds, for thirty seconds at most (a loaded machine answers late). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen the given one started last, created as the system would; null if none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(typeOf(intent), intent).setup().get();
    }

    private static Class<? extends Activity> typeOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts as the screens do; what ResponseParser.parseResponse makes of the answer. */
    public static JSONObject request(String endpoint, RequestParams params) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        final Object[] result = new Object[1];
        ApiClient.getRequest(endpoint, params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                result[0] = ResponseParser.parseResponse(context, new String(body));
                if (result[0] == null) result[0] = "no result";
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                result[0] = error;
            }
        });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from " + endpoint, result[0] instanceof JSONObject);
        return (JSONObject) result[0];
    }

    /** Points the app at the stand-in and signs in (the sign-in screen's two requests), keeping the session. */
    public static void signIn(String user, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(context, "basic.server.ip", "localhost:" + port);
        PrefsHelper.checkDeveloperOption(context);
        RequestParams check = ApiClient.buildCommonParams(context);
        check.put("user_credential_enc", AesCipher.toHex(AesCipher.getInstance().encrypt(user)));
        JSONObject credential = request("check_logincredential.json", check);
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("user_uid_enc", credential.getJSONObject("session_data").getString("user_uid_enc"));
        params.put("user_passwd_enc", AesCipher.toHex(AesCipher.getInstance().encrypt(password)));
        params.put("user_device_imei_hash", Md5Hasher.md5Hex("000000000000000"));
        JSONObject obj = request("login.json", params);
        SessionHolder.setSessionValue(obj.getString("session_value"));
        SessionHolder.setCurrentUser(new UserProfile2(obj.getString("user_id_md5"), obj.getString("user_username"),
                obj.getString("user_full_name"), obj.getString("user_email"), obj.getString("user_phone"),
                obj.getInt("role_id"), obj.getString("role_name"), false));
        PrefsHelper.saveSession(context);
    }
}
