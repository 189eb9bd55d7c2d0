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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import api.json.ApiClient;
import app.model4.DiscussData;
import backend.Backend;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.nice.DiscussViewModel;
import kotlin.Pair;

/**
 * A video attachment queued as the discussion view model queues one, uploaded by the worker: the video goes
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

    private static ListenableFuture<Void> done() {
        SettableFuture<Void> future = SettableFuture.create();
        future.set(null);
        return future;
    }

    @Test
    public void uploadsQueuedVideoUnchanged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signIn("tech1", "secret123");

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

        // The room enqueues it with WorkManager, whose run is not traced under Robolectric here, so it runs as
        // WorkManager would start it: with the queued entry's id, in the foreground.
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
        JSONArray chats = Backend.request("app_discuss2.json", room).getJSONArray("result");
        JSONObject sent = chats.getJSONObject(chats.length() - 1);
        assertEquals("VIDEO", sent.getString("discussdatatype_code"));
        assertEquals(Base64.encodeToString(video, Base64.NO_WRAP), sent.getString("discuss_data_file"));
    }
}
