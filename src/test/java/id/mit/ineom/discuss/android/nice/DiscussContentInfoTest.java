package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model4.DiscussData;
import backend.Backend;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;

/** The message-info screen of a stored room message lists whom the stand-in says it was delivered to and read by. */
@RunWith(RobolectricTestRunner.class)
public class DiscussContentInfoTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
        EmojiManager.install(new GoogleEmojiProvider()); // as the room that opens this screen does
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void showsReadAndDeliveredList() throws Exception {
        Backend.signIn("tech1", "secret123");
        DiscussData message = new DiscussData();
        message.setDataId("c-1");
        message.setDataKey("c-1");
        message.setDiscussId(1);
        message.setDataValue("Tower B alarm cleared?");
        new RealmHelper(RuntimeEnvironment.getApplication()).getRealm().executeTransaction(realm -> realm.copyToRealmOrUpdate(message));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussContentInfo.class)
                .putExtra("key.param.discuss_content_id", "c-1");
        DiscussContentInfo screen = Robolectric.buildActivity(DiscussContentInfo.class, intent).setup().get();
        Backend.settle();

        RecyclerView delivered = screen.findViewById(ViewIds.delivered_recycler);
        RecyclerView read = screen.findViewById(ViewIds.read_list_recycler);
        assertEquals(1, delivered.getAdapter().getItemCount());
        assertEquals(1, read.getAdapter().getItemCount());
    }

    @Test
    public void messageSurvivesParcel() {
        DiscussData message = new DiscussData();
        message.setDataId("c-2");
        message.setDataValue("Tower B alarm cleared?");
        message.setAttachmentName("alarm.jpg");
        message.setUserName("tech1");
        message.setFullName("Technician One");
        message.setThumbnail("thumb.jpg");
        message.setContent("Rectifier replaced");
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DiscussData copy = DiscussData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Tower B alarm cleared?", copy.getDataValue());
        assertEquals("alarm.jpg", copy.getAttachmentName());
        assertEquals("tech1", copy.getUserName());
        assertEquals("Technician One", copy.getFullName());
        assertEquals("thumb.jpg", copy.getThumbnail());
        assertEquals("Rectifier replaced", copy.getContent());
    }
}
