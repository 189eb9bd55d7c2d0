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
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;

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
 * A video recorded from a room's attachment menu: the room queues it and enqueues the worker, whose upload goes
 * through the compression stand-in unchanged and reaches the backend stand-in as base64.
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

    @Test
    public void uploadsRecordedVideoUnchanged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signIn("tech1", "secret123");
        // The device's id, which the message's sender key carries
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Robolectric leaves the manifest's start-up provider alone, which initialises WorkManager on a device.
        try {
            WorkManager.initialize(context, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File source = new File(context.getCacheDir(), "clip.mp4");
        Files.write(source.toPath(), video);

        Intent seeded = new Intent(context, DiscussionActivity.class).putExtra("key.param.discuss_id", "1");
        FragmentActivity room = Robolectric.buildActivity(DiscussionActivity.class, seeded).setup().get();
        Backend.settle();
        room.findViewById(ViewIds.attachment_state).performClick();
        Backend.settle();
        DialogFragment sheet = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ATTACHMENT_PICKER");
        ((ViewGroup) sheet.requireView()).getChildAt(1).performClick(); // Record Video
        ShadowActivity.IntentForResult recorder = shadowOf(room).getNextStartedActivityForResult();
        shadowOf(room).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("key", "get_discuss_chat_data");
        params.put("discuss_id", 1);
        JSONObject[] last = new JSONObject[1];
        Backend.await(() -> {
            try {
                JSONArray chats = Backend.request("app_discuss2.json", params).getJSONArray("result");
                last[0] = chats.getJSONObject(chats.length() - 1);
                return last[0].getString("discussdatatype_code").equals("VIDEO");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("VIDEO", last[0].getString("discussdatatype_code"));
        assertEquals(Base64.encodeToString(video, Base64.NO_WRAP), last[0].getString("discuss_data_file"));
    }
}
