package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import io.realm.RealmList;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import api.json.ApiClient;
import app.discuss.DiscussParser;
import app.model4.Discussion;
import app.model4.DiscussData;
import app.model4.Discussion2;
import backend.Backend;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.User;

/**
 * The discussion list from the home's discussion icon: the signed-in user's rooms from the backend
 * stand-in, a search by title, and a row that opens its room, where a sent text goes out for the
 * members' devices.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussListTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void listsSearchesAndOpensRooms() throws Exception {
        Backend.signIn("tech1", "secret123");
        // A full load is served from stored rooms when there are any (another test may have stored one)
        new RealmHelper(RuntimeEnvironment.getApplication()).getRealm().executeTransaction(realm -> realm.delete(Discussion.class));
        // The device's id, which the list's session key carries
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(ViewIds.discuss_icon_container).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        DiscussionActivity list = Robolectric.buildActivity(DiscussionActivity.class, opened).setup().get();
        RecyclerView loading = list.findViewById(ViewIds.discuss_list_recycler);
        Backend.await(() -> loading.getAdapter() != null && loading.getAdapter().getItemCount() == 3);

        RecyclerView rooms = laidOut(list.findViewById(ViewIds.discuss_list_recycler));
        assertEquals(3, rooms.getAdapter().getItemCount());
        assertEquals("List of discussion (3)", ((TextView) list.findViewById(ViewIds.label)).getText().toString());
        assertEquals("Tower B alarm", ((TextView) rooms.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // A row opens its room
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals("1", room.getStringExtra("key.param.discuss_id"));
        DiscussionActivity chat = Robolectric.buildActivity(DiscussionActivity.class, room).setup().get();
        Backend.settle();
        ((EditText) chat.findViewById(ViewIds.message_edit_text)).setText("Alarm cleared");
        chat.findViewById(ViewIds.send_state).performClick();
        Backend.settle();
        RequestParams kept = ApiClient.buildCommonParams(chat);
        kept.put("key", "get_discuss_chat_data");
        kept.put("discuss_id", 1);
        JSONArray chats = Backend.request("app_discuss2.json", kept).getJSONArray("result");
        // the text went out in the members' blocks (BASE64), tech1's own among them
        assertTrue(chats.getJSONObject(chats.length() - 1).getString("discuss_data_value").length() > 0);

        // Search by title: only the matching room, which opens too
        list.findViewById(ViewIds.search_icon_container).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment search = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("DISCUSS_SEARCH");
        ((EditText) search.requireView().findViewById(ViewIds.et_search)).setText("menteng");
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        RecyclerView found = laidOut(search.requireView().findViewById(ViewIds.discuss_room_recycler));
        assertEquals(1, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("key.param.discuss_id"));
    }

    /** A room without its tags in the list the server answers is left out; the other rooms are still listed. */
    @Test
    public void aRoomLackingTagsLeavesTheOthersListed() throws Exception {
        JSONObject answer = new JSONObject("{\"result\": [{\"discuss_id\": 1, \"discuss_title\": \"Tower B alarm\", \"discuss_tags\": []},"
                + " {\"discuss_id\": 2, \"discuss_title\": \"Menteng site\"}]}");
        DiscussParser.DiscussionRoomParseResult parsed = new DiscussParser(answer).parseRoomListResult();
        assertEquals(Boolean.TRUE, parsed.getParseProcess());
        assertEquals(1, parsed.getValue().size());
        assertEquals("Tower B alarm", parsed.getValue().get(0).getTitle());
    }

    /** A room's encrypted posts: the one for this device's key ("<device id>-<public number>") is kept, one for another key skipped. */
    @Test
    public void keepsEncryptedPostsForThisDevicesKeyOnly() throws Exception {
        String self = Base64.getEncoder().encodeToString("a1b2c3d4e5f60718-8".getBytes(StandardCharsets.UTF_8));
        String other = Base64.getEncoder().encodeToString("0f1e2d3c4b5a6978-4".getBytes(StandardCharsets.UTF_8));
        JSONArray posts = new JSONArray();
        for (String target : new String[] {self, other}) {
            posts.put(new JSONObject().put("discuss_data_id", target).put("discuss_data_encrypted", 1).put("target_public_key", target)
                    .put("discuss_data_encryptiontype", "DH-AES").put("discusseventtype_code", "DISCUSS_POST"));
        }
        DiscussParser parser = new DiscussParser(null);
        parser.setSelfKey(self);
        ArrayList<DiscussData> kept = parser.parseChatsForDiscuss(1, posts);
        assertEquals(1, kept.size());
        assertEquals(self, kept.get(0).getDataId());
    }

    @Test
    public void discussionWithOwnerAndMessageSurvivesParcel() {
        Discussion2 owner = new Discussion2();
        owner.setUsername("tech1");
        owner.setSubordinates(new RealmList<>(new User(7, "tech2", "Technician Two")));
        owner.setTeam(new RealmList<>(new User(8, "tech3", "Technician Three")));
        DiscussData message = new DiscussData();
        message.setDataValue("Tower B alarm cleared?");
        Discussion discussion = new Discussion();
        discussion.setTitle("Tower B alarm");
        discussion.setOwner(owner);
        discussion.setMessages(new RealmList<>(message));
        discussion.setIconUrl("icon.png");
        Parcel parcel = Parcel.obtain();
        discussion.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Discussion copy = Discussion.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Tower B alarm", copy.getTitle());
        assertEquals("tech2", copy.getOwner().getMembers().get(0).getUserName());
        assertEquals("tech3", copy.getOwner().getOtherMembers().get(0).getUserName());
        assertEquals(1, copy.realmGet$messages().size());
        assertEquals("Tower B alarm cleared?", copy.realmGet$messages().get(0).getDataValue());
    }
}
