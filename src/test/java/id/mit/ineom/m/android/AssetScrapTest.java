package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;
import app.base2.BaseActivity;
import app.ui4.AssetMenuAdapter2;
import app.ui4.AssetScrapListAdapter;
import backend.BackendServer;
import crypto.AesCipher;
import crypto.Md5Hasher;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;

/** The asset menu's scrap entry opens AssetScrap: the server's sites, then a tapped site's assets, checked all at once. */
@RunWith(RobolectricTestRunner.class)
public class AssetScrapTest {
    private static Process server;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "backend.BackendServer", "0").redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.contains("listening on")) { }
        port = Integer.parseInt(line.replaceAll(".*https://localhost:(\\d+)/.*", "$1"));
        System.setProperty("javax.net.ssl.trustStore", BackendServer.keystore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.PASSWORD);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /** The session stays with the process: the next test starts signed out. */
    @org.junit.After
    public void signOut() {
        SessionHolder.logout(RuntimeEnvironment.getApplication());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JSONObject request(Context context, String endpoint, RequestParams params) throws Exception {
        final JSONObject[] result = new JSONObject[1];
        ApiClient.getRequest(endpoint, params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                result[0] = ResponseParser.parseResponse(context, new String(body));
            }
        });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    /** Signs in as tech1 through the app's client, as the sign-in screen does. */
    private static void signIn(Context context) throws Exception {
        PrefsHelper.putString(context, "basic.server.ip", "localhost:" + port);
        PrefsHelper.checkDeveloperOption(context);
        RequestParams check = ApiClient.buildCommonParams(context);
        check.put("user_credential_enc", AesCipher.toHex(AesCipher.getInstance().encrypt("tech1")));
        JSONObject credential = request(context, "check_logincredential.json", check);
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("user_uid_enc", credential.getJSONObject("session_data").getString("user_uid_enc"));
        params.put("user_passwd_enc", AesCipher.toHex(AesCipher.getInstance().encrypt("secret123")));
        params.put("user_device_imei_hash", Md5Hasher.md5Hex("000000000000000"));
        SessionHolder.setSessionValue(request(context, "login.json", params).getString("session_value"));
    }

    @Test
    public void listsSitesThenTheTappedSitesAssets() throws Exception {
        signIn(RuntimeEnvironment.getApplication());
        BaseActivity menuHost = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View entry = new View(menuHost);
        entry.setTag("m.assetscrap");
        new AssetMenuAdapter2(menuHost, menuHost).onClick(entry);
        Intent intent = shadowOf(menuHost).getNextStartedActivity();
        assertEquals(AssetScrap.class.getName(), intent.getComponent().getClassName());

        AssetScrap screen = Robolectric.buildActivity(AssetScrap.class, intent).setup().get();
        settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_asset_scrap_list_site);
        AssetScrapListAdapter adapter = (AssetScrapListAdapter) list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());

        View site = adapter.getGroupView(0, false, null, list);
        site.findViewById(ViewIds.activity_asset_scrap_search_card).performClick();
        settle();
        assertEquals(1, screen.searchMode);
        assertEquals(2, adapter.getGroupCount());
        assertEquals("Rectifier R48", adapter.physicals.get(0).getName());

        CheckBox all = screen.findViewById(ViewIds.activity_asset_scrap_toogle_check);
        all.performClick();
        assertTrue(adapter.physicals.get(0).isCydeLinChecked() && adapter.physicals.get(1).isCydeLinChecked());
    }
}
