package id.mit.ineom.m.android.nice.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import api.json.ApiClient;
import backend.Backend;
import id.mit.ineom.discuss.android.nice.DiscussionActivity;
import id.mit.ineom.m.android.ViewIds;

/**
 * A video recorded from a room's attachment menu: the room queues it and enqueues the worker, which sends it
 * through the compression stand-in unchanged, so it reaches the backend stand-in as base64.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadAttachmentWorkerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static JSONArray chats(Context context) throws Exception {
        RequestParams room = ApiClient.buildCommonParams(context);
        room.put("key", "get_discuss_chat_data");
        room.put("discuss_id", 1);
        return Backend.request("app_discuss2.json", room).getJSONArray("result");
    }

    @Test
    public void recordedVideoReachesTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signIn("tech1", "secret123");
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // On a device the manifest's start-up provider initialises WorkManager and the process is named after the
        // package. Robolectric does neither: unnamed, WorkManager takes itself for a secondary process and leaves
        // the work to JobScheduler, which never runs it here.
        context.getApplicationInfo().processName = context.getPackageName();
        Configuration config = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));

        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File recorded = new File(context.getCacheDir(), "site.mp4");
        Files.write(recorded.toPath(), video);
        Intent open = new Intent(context, DiscussionActivity.class).putExtra("key.param.discuss_id", "1");
        DiscussionActivity room = Robolectric.buildActivity(DiscussionActivity.class, open).setup().get();
        Backend.settle();
        room.findViewById(ViewIds.attachment_state).performClick();
        Backend.settle();
        DialogFragment sheet = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ATTACHMENT_PICKER");
        ((ViewGroup) sheet.requireView()).getChildAt(1).performClick(); // Record Video
        ShadowActivity.IntentForResult camera = shadowOf(room).getNextStartedActivityForResult();
        shadowOf(room).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));

        Backend.await(() -> {
            try {
                JSONArray all = chats(context);
                return all.getJSONObject(all.length() - 1).getString("discussdatatype_code").equals("VIDEO");
            } catch (Exception e) {
                return false;
            }
        });
        JSONArray all = chats(context);
        JSONObject sent = all.getJSONObject(all.length() - 1);
        assertEquals("VIDEO", sent.getString("discussdatatype_code"));
        RequestParams file = ApiClient.buildCommonParams(context);
        file.put("path", sent.getString("discuss_data_file"));
        assertEquals(Base64.encodeToString(video, Base64.NO_WRAP), Backend.request("get_discuss_file_data.json", file).getString("result"));
    }
}
