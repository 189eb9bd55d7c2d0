package id.mit.ineom.m.android.nice.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;
import app.model4.DiscussData;
import id.mit.ineom.android.obj.UserProfile2;
import backend.BackendServer;
import crypto.AesCipher;
import crypto.Md5Hasher;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.nice.DiscussViewModel;
import kotlin.Pair;

/**
 * A video attachment queued as the discussion view model queues one, uploaded by the worker: the video goes
 * through the compression stand-in unchanged and reaches the backend stand-in as base64.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadAttachmentWorkerTest {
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

    private static JSONObject request(Context context, String endpoint, RequestParams params) throws InterruptedException {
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

    private static ListenableFuture<Void> done() {
        SettableFuture<Void> future = SettableFuture.create();
        future.set(null);
        return future;
    }

    @Test
    public void uploadsQueuedVideoUnchanged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(context, "basic.server.ip", "localhost:" + port);
        PrefsHelper.checkDeveloperOption(context);
        RequestParams check = ApiClient.buildCommonParams(context);
        check.put("user_credential_enc", AesCipher.toHex(AesCipher.getInstance().encrypt("tech1")));
        JSONObject credential = request(context, "check_logincredential.json", check);
        RequestParams login = ApiClient.buildCommonParams(context);
        login.put("user_uid_enc", credential.getJSONObject("session_data").getString("user_uid_enc"));
        login.put("user_passwd_enc", AesCipher.toHex(AesCipher.getInstance().encrypt("secret123")));
        login.put("user_device_imei_hash", Md5Hasher.md5Hex("000000000000000"));
        JSONObject obj = request(context, "login.json", login);
        SessionHolder.setSessionValue(obj.getString("session_value"));
        SessionHolder.setCurrentUser(new UserProfile2(obj.getString("user_id_md5"), obj.getString("user_username"),
                obj.getString("user_full_name"), obj.getString("user_email"), obj.getString("user_phone"),
                obj.getInt("role_id"), obj.getString("role_name"), false));

        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File source = new File(context.getCacheDir(), "clip.mp4");
        Files.write(source.toPath(), video);
        DiscussData message = new DiscussData();
        message.setDataId("v-1");
        message.setDiscussId(1);
        message.setDataValue("site clip");
        message.setDataTypeCode("VIDEO");
        message.setContent(Uri.fromFile(source).toString());
        message.setFileName("clip.mp4");
        new DiscussViewModel(new RealmHelper(context)).queueOutgoingMessage("Room 1", message, new ArrayList<>(), "",
                new Pair<>(0, ""), new File(context.getCacheDir(), "clip-out.mp4").getPath(), 0, 5);

        // Nothing in the app enqueues the worker yet (its room is declared nowhere), so it runs as WorkManager
        // would start it: with the queued entry's id, in the foreground.
        WorkerParameters.RuntimeExtras extras = new WorkerParameters.RuntimeExtras();
        UploadAttachmentWorker worker = new UploadAttachmentWorker(context, new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("discuss_data_id", "v-1").build(), Collections.emptyList(), extras, 1,
                Runnable::run, new WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
                (c, id, data) -> done(), (c, id, info) -> done()));
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        for (int i = 0; i < 200 && !result.isDone(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ListenableWorker.Result.success(), result.get());

        RequestParams room = ApiClient.buildCommonParams(context);
        room.put("key", "get_discuss_chat_data");
        room.put("discuss_id", 1);
        JSONArray chats = request(context, "app_discuss2.json", room).getJSONArray("result");
        JSONObject sent = chats.getJSONObject(chats.length() - 1);
        assertEquals("VIDEO", sent.getString("discussdatatype_code"));
        assertEquals(Base64.encodeToString(video, Base64.NO_WRAP), sent.getString("discuss_data_file"));
    }
}
