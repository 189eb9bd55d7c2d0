package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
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

import java.util.concurrent.TimeUnit;

import api.json.ApiClient;
import app.model4.DiscussData;
import app.model4.Discussion;
import backend.Backend;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;

/**
 * A discussion made on CreateDiscuss with a member found by search, then its room (the result the
 * screen hands back) with the room's messages from the backend stand-in and one sent from it; the
 * member's own device lists the made room and reads a text sent in it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionFlowTest {
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    /** Signs in as tech1 through the app's client, as the sign-in screen does. */
    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Backend.signIn("tech1", "secret123");
        // The device's id, which the room's sender key carries
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void createsDiscussionWithChosenMemberAndChatsInARoom() throws Exception {
        CreateDiscuss create = Robolectric.buildActivity(CreateDiscuss.class).setup().get();
        Backend.settle();
        // Next with nobody chosen is refused
        create.findViewById(ViewIds.fab_next).performClick();
        assertTrue(create.findViewById(ViewIds.recycler_view) != null);

        create.findViewById(ViewIds.search_icon_container).performClick();
        ((EditText) create.findViewById(ViewIds.et_search)).setText("super");
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Backend.settle();
        RecyclerView found = create.findViewById(ViewIds.recycler_view);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        assertEquals(1, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, (int) create.getSelectedUserIds().get(0));

        create.findViewById(ViewIds.fab_next).performClick(); // to the subject step
        Backend.settle();
        ((EditText) create.findViewById(ViewIds.message_edit_text)).setText("Tower B rectifier");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        create.findViewById(ViewIds.fab_next).performClick();
        Backend.settle();
        assertTrue(create.isFinishing());
        Intent room = shadowOf(create).getResultIntent();
        assertEquals("attach_discuss_open_chat", room.getStringExtra("key.param.discuss_action"));

        // The seeded room 1: three messages, then one sent from the room (a room with stored messages shows those:
        // another test may have stored some)
        new RealmHelper(context).getRealm().executeTransaction(realm -> realm.delete(DiscussData.class));
        Intent seeded = new Intent(context, DiscussionActivity.class).putExtra("key.param.discuss_id", "1");
        Activity chat = Robolectric.buildActivity(DiscussionActivity.class, seeded).setup().get();
        Backend.settle();
        RecyclerView messages = chat.findViewById(ViewIds.chat_recycler);
        assertEquals(3, messages.getAdapter().getItemCount());
        ((EditText) chat.findViewById(ViewIds.message_edit_text)).setText("Ticket closed, thanks");
        chat.findViewById(ViewIds.send_state).performClick();
        Backend.settle();
        assertEquals(4, messages.getAdapter().getItemCount());

        // Opened again, the room lists the sent message after the others
        RecyclerView reopened = Robolectric.buildActivity(DiscussionActivity.class, seeded).setup().get().findViewById(ViewIds.chat_recycler);
        assertEquals(4, reopened.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = reopened.getAdapter();
        RecyclerView.ViewHolder last = adapter.createViewHolder(reopened, adapter.getItemViewType(3));
        adapter.bindViewHolder(last, 3);
        assertEquals("Ticket closed, thanks", ((TextView) last.itemView.findViewById(ViewIds.tv_message)).getText().toString());

        // What the stand-in kept: the room lists the sent message next time
        RequestParams again = ApiClient.buildCommonParams(context);
        again.put("key", "get_discuss_chat_data");
        again.put("discuss_id", 1);
        JSONObject kept = Backend.request("app_discuss2.json", again);
        JSONObject sent = kept.getJSONArray("result").getJSONObject(3);
        assertEquals("DISCUSS_POST", sent.getString("discusseventtype_code"));
        assertEquals("TEXT", sent.getString("discussdatatype_code"));

        // A text in the made room; the member's device (its own id and store, super1 signed in) lists the room and reads it
        Activity made = Robolectric.buildActivity(DiscussionActivity.class, room).setup().get();
        Backend.settle();
        ((EditText) made.findViewById(ViewIds.message_edit_text)).setText("Rectifier on order");
        made.findViewById(ViewIds.send_state).performClick();
        RequestParams sentTo = ApiClient.buildCommonParams(context);
        sentTo.put("key", "get_discuss_chat_data");
        sentTo.put("discuss_id", room.getStringExtra("key.param.discuss_id"));
        for (int i = 0; i < 30 && Backend.request("app_discuss2.json", sentTo).getJSONArray("result").length() == 0; i++) Backend.settle();
        new RealmHelper(context).getRealm().executeTransaction(realm -> { realm.delete(Discussion.class); realm.delete(DiscussData.class); });
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d9b3f2468");
        Backend.signIn("super1", "otp-pass");
        DiscussionActivity list = Robolectric.buildActivity(DiscussionActivity.class).setup().get();
        RecyclerView rooms = list.findViewById(ViewIds.discuss_list_recycler);
        Backend.await(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 4);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1000, 2000);
        for (int i = 0; i < 4; i++) {
            View row = rooms.findViewHolderForAdapterPosition(i).itemView;
            if ("Tower B rectifier".contentEquals(((TextView) row).getText())) row.performClick();
        }
        RecyclerView read = Robolectric.buildActivity(DiscussionActivity.class, shadowOf(list).getNextStartedActivity()).setup().get()
                .findViewById(ViewIds.chat_recycler);
        Backend.await(() -> read.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder text = read.getAdapter().createViewHolder(read, read.getAdapter().getItemViewType(0));
        read.getAdapter().bindViewHolder(text, 0);
        assertEquals("Rectifier on order", ((TextView) text.itemView.findViewById(ViewIds.tv_message)).getText().toString());
    }

    /** Next tapped while a typed search is still pending opens the subject step, and the search's late run leaves it be. */
    @Test
    public void nextWhileASearchIsPendingKeepsTheSubjectStep() throws Exception {
        CreateDiscuss create = Robolectric.buildActivity(CreateDiscuss.class).setup().get();
        Backend.settle();
        create.findViewById(ViewIds.search_icon_container).performClick();
        ((EditText) create.findViewById(ViewIds.et_search)).setText("super");
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Backend.settle();
        RecyclerView found = create.findViewById(ViewIds.recycler_view);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();

        ((EditText) create.findViewById(ViewIds.et_search)).setText("super1");
        create.findViewById(ViewIds.fab_next).performClick();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Backend.settle();
        assertTrue(create.findViewById(ViewIds.message_edit_text) != null);
    }

    /** A picture tech1 sent into a room reaches super1's room as its path on the server; super1's tap on it shows it. */
    @Test
    public void aMemberSeesASentPicture() throws Exception {
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        RequestParams sent = ApiClient.buildCommonParams(context); // tech1's room posts the picture so
        sent.put("key", "new_chat_data2");
        sent.put("discuss_id", 3);
        sent.put("discuss_data_key", "pic-1");
        sent.put("discussdatatype_code", "IMAGE");
        sent.put("discusseventtype_code", "DISCUSS_POST");
        sent.put("discuss_data_filename", "IMG_1.jpg");
        sent.put("discuss_data_file", android.util.Base64.encodeToString(jpeg.toByteArray(), android.util.Base64.NO_WRAP));
        sent.put("discuss_data", "[]");
        Backend.request("app_discuss2.json", sent);

        new RealmHelper(context).getRealm().executeTransaction(realm -> realm.delete(DiscussData.class));
        Backend.signIn("super1", "otp-pass");
        Activity room = Robolectric.buildActivity(DiscussionActivity.class,
                new Intent(context, DiscussionActivity.class).putExtra("key.param.discuss_id", "3")).setup().get();
        RecyclerView chat = room.findViewById(ViewIds.chat_recycler);
        Backend.await(() -> chat.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = chat.getAdapter().createViewHolder(chat, chat.getAdapter().getItemViewType(0));
        chat.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(ViewIds.image_view).performClick();
        java.lang.reflect.Field messages = DiscussionActivity.class.getDeclaredField("messages");
        messages.setAccessible(true);
        DiscussData picture = ((java.util.List<DiscussData>) messages.get(room)).get(0);
        Backend.await(() -> picture.getContent() != null);
        assertTrue(java.util.Arrays.equals(jpeg.toByteArray(),
                java.nio.file.Files.readAllBytes(new java.io.File(android.net.Uri.parse(picture.getContent()).getPath()).toPath())));
    }
}
