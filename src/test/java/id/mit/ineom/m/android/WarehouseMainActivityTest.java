package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import app.warehouse.WarehouseDashboardFragment;
import backend.BackendServer;
import crypto.AesCipher;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.UserProfile2;

/**
 * The warehouse home after sign-in: with no saved search the dashboard shows dashes; the filter
 * (a warehouse, a period and two of the three workscopes) brings the counts of the kept tasks of those
 * workscopes (the storing task and the other warehouse's and year's left out) and their checked activities.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseMainActivityTest {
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

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JSONObject request(Context context, String endpoint, RequestParams params) throws InterruptedException {
        JSONObject[] result = new JSONObject[1];
        ApiClient.getRequest(endpoint, params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                result[0] = ResponseParser.parseResponse(context, new String(body));
            }
        });
        for (int i = 0; i < 200 && result[0] == null; i++) settle();
        return result[0];
    }

    private static void signIn(Context context) throws Exception {
        PrefsHelper.putString(context, "basic.server.ip", "localhost:" + port);
        PrefsHelper.checkDeveloperOption(context);
        RequestParams check = ApiClient.buildCommonParams(context);
        check.put("user_credential_enc", AesCipher.toHex(AesCipher.getInstance().encrypt("tech1")));
        JSONObject credential = request(context, "check_logincredential.json", check);
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("user_uid_enc", credential.getJSONObject("session_data").getString("user_uid_enc"));
        params.put("user_passwd_enc", AesCipher.toHex(AesCipher.getInstance().encrypt("secret123")));
        JSONObject obj = request(context, "login.json", params);
        SessionHolder.setSessionValue(obj.getString("session_value"));
        SessionHolder.setCurrentUser(new UserProfile2(obj.getString("user_id_md5"), obj.getString("user_username"),
                obj.getString("user_full_name"), obj.getString("user_email"), obj.getString("user_phone"),
                obj.getInt("role_id"), obj.getString("role_name"), false));
        PrefsHelper.saveSession(context);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void filterBringsTheDashboardOfTheChosenWorkscopes() throws Exception {
        signIn(RuntimeEnvironment.getApplication());
        WarehouseMainActivity home = Robolectric.buildActivity(WarehouseMainActivity.class).setup().get();
        settle();
        Fragment dashboard = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(dashboard instanceof WarehouseDashboardFragment);
        assertEquals("-", text(dashboard, ViewIds.txt_total_activity_count));

        home.findViewById(R.id.warehouse_option_filter).performClick();
        settle();
        DialogFragment filter = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OKE");
        ViewGroup form = (ViewGroup) filter.requireView();
        ((CheckBox) form.getChildAt(2)).setChecked(true); // Inbound
        ((CheckBox) form.getChildAt(3)).setChecked(true); // Outbound
        form.getChildAt(5).performClick();
        settle();

        dashboard = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("4", text(dashboard, ViewIds.txt_total_activity_count));
        assertEquals("1", text(dashboard, ViewIds.txt_my_activity_count));
        RecyclerView activities = dashboard.requireView().findViewById(ViewIds.activity_list_recycler);
        assertEquals(2, activities.getAdapter().getItemCount());
        assertEquals("Gudang Jakarta", text(dashboard, ViewIds.txt_warehouse_active));
    }
}
