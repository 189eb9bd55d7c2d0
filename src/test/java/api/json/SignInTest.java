package api.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;
import crypto.AesCipher;
import crypto.Md5Hasher;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.UserProfile2;

/** Signs in through the app's client (ApiClient, ResponseParser, SessionHolder, PrefsHelper) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Before
    public void pointAtServer() {
        context = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(context, "basic.server.ip", Backend.address());
        PrefsHelper.checkDeveloperOption(context);
        SessionHolder.logout(context);
    }

    /** Posts as the screens do and returns what ResponseParser.parseResponse makes of the answer. */
    private JSONObject request(String endpoint, RequestParams params) throws InterruptedException {
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        ApiClient.getRequest(endpoint, params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                result[0] = ResponseParser.parseResponse(context, new String(body));
                done[0] = true;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                result[0] = error;
                done[0] = true;
            }
        });
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from " + endpoint, done[0]);
        if (result[0] instanceof Throwable) throw new AssertionError((Throwable) result[0]);
        return (JSONObject) result[0];
    }

    private JSONObject login(String user, String password) throws Exception {
        RequestParams check = ApiClient.buildCommonParams(context);
        check.put("user_credential_enc", AesCipher.toHex(AesCipher.getInstance().encrypt(user)));
        JSONObject credential = request("check_logincredential.json", check);
        assertTrue(credential.getBoolean("result"));
        assertEquals("username", credential.getString("flag"));

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("user_uid_enc", credential.getJSONObject("session_data").getString("user_uid_enc"));
        params.put("user_passwd_enc", AesCipher.toHex(AesCipher.getInstance().encrypt(password)));
        params.put("user_device_imei_hash", Md5Hasher.md5Hex("000000000000000"));
        return request("login.json", params);
    }

    @Test
    public void goodPasswordStoresSessionAndOpensMenu() throws Exception {
        JSONObject obj = login("tech1", "secret123");
        assertNotNull(obj);
        SessionHolder.setSessionValue(obj.getString("session_value"));
        SessionHolder.setCurrentUser(new UserProfile2(obj.getString("user_id_md5"), obj.getString("user_username"),
                obj.getString("user_full_name"), obj.getString("user_email"), obj.getString("user_phone"),
                obj.getInt("role_id"), obj.getString("role_name"), false));
        PrefsHelper.saveSession(context);
        assertTrue(SessionHolder.isLoggedIn());
        assertEquals(obj.getString("session_value"), PrefsHelper.loadSessionValue(context));

        RequestParams menu = ApiClient.buildCommonParams(context);
        menu.put("from_login", true);
        JSONObject menus = request("init_data_menu2.json", menu);
        assertEquals("Field work", menus.getJSONArray("menusv3").getJSONObject(0).getString("menu_group_label"));
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        assertNull(login("tech1", "wrong"));
        assertEquals("Incorrect username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionHolder.isLoggedIn());
    }

    @Test
    public void unknownSessionIsRefused() throws Exception {
        assertNull(request("init_data_menu2.json", ApiClient.buildCommonParams(context)));
        assertEquals("Session expired, please sign in again", ShadowToast.getTextOfLatestToast());
    }
}
