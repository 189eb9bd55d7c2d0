package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;
import id.mit.ineom.android.obj.UserProfile2;
import backend.BackendServer;
import crypto.AesCipher;
import crypto.Md5Hasher;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ViewIds;

/**
 * A discussion made on CreateDiscuss with a member found by search, then its room (the result the
 * screen hands back) with the room's messages from the backend stand-in and one sent from it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionFlowTest {
    private static Process server;
    private static int port;
    private Context context;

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

    private JSONObject request(String endpoint, RequestParams params) throws InterruptedException {
        final Object[] result = new Object[1];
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
        return (JSONObject) result[0];
    }

    /** Signs in as tech1 through the app's client, as the sign-in screen does. */
    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(context, "basic.server.ip", "localhost:" + port);
        PrefsHelper.checkDeveloperOption(context);
        RequestParams check = ApiClient.buildCommonParams(context);
        check.put("user_credential_enc", AesCipher.toHex(AesCipher.getInstance().encrypt("tech1")));
        JSONObject credential = request("check_logincredential.json", check);
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("user_uid_enc", credential.getJSONObject("session_data").getString("user_uid_enc"));
        params.put("user_passwd_enc", AesCipher.toHex(AesCipher.getInstance().encrypt("secret123")));
        params.put("user_device_imei_hash", Md5Hasher.md5Hex("000000000000000"));
        JSONObject obj = request("login.json", params);
        SessionHolder.setSessionValue(obj.getString("session_value"));
        SessionHolder.setCurrentUser(new UserProfile2(obj.getString("user_id_md5"), obj.getString("user_username"),
                obj.getString("user_full_name"), obj.getString("user_email"), obj.getString("user_phone"),
                obj.getInt("role_id"), obj.getString("role_name"), false));
        PrefsHelper.saveSession(context);
        // The device's id, which the room's sender key carries
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void createsDiscussionWithChosenMemberAndChatsInARoom() throws Exception {
        CreateDiscuss create = Robolectric.buildActivity(CreateDiscuss.class).setup().get();
        settle();
        // Next with nobody chosen is refused
        create.findViewById(ViewIds.fab_next).performClick();
        assertTrue(create.findViewById(ViewIds.recycler_view) != null);

        create.findViewById(ViewIds.search_icon_container).performClick();
        ((EditText) create.findViewById(ViewIds.et_search)).setText("super");
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        settle();
        RecyclerView found = create.findViewById(ViewIds.recycler_view);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        assertEquals(1, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, (int) create.getSelectedUserIds().get(0));

        create.findViewById(ViewIds.fab_next).performClick(); // to the subject step
        settle();
        ((EditText) create.findViewById(ViewIds.message_edit_text)).setText("Tower B rectifier");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        create.findViewById(ViewIds.fab_next).performClick();
        settle();
        assertTrue(create.isFinishing());
        Intent room = shadowOf(create).getResultIntent();
        assertEquals("attach_discuss_open_chat", room.getStringExtra("key.param.discuss_action"));

        // The seeded room 1: three messages, then one sent from the room
        Intent seeded = new Intent(context, DiscussionActivity.class).putExtra("key.param.discuss_id", "1");
        Activity chat = Robolectric.buildActivity(DiscussionActivity.class, seeded).setup().get();
        settle();
        RecyclerView messages = chat.findViewById(ViewIds.chat_recycler);
        assertEquals(3, messages.getAdapter().getItemCount());
        ((EditText) chat.findViewById(ViewIds.message_edit_text)).setText("Ticket closed, thanks");
        chat.findViewById(ViewIds.send_state).performClick();
        settle();
        assertEquals(4, messages.getAdapter().getItemCount());

        // What the stand-in kept: the room lists the sent message next time
        RequestParams again = ApiClient.buildCommonParams(context);
        again.put("key", "get_discuss_chat_data");
        again.put("discuss_id", 1);
        JSONObject kept = request("app_discuss2.json", again);
        JSONObject sent = kept.getJSONArray("result").getJSONObject(3);
        assertEquals("DISCUSS_POST", sent.getString("discusseventtype_code"));
        assertEquals("TEXT", sent.getString("discussdatatype_code"));
    }
}
