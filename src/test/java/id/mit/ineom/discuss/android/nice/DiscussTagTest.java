package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.provider.Settings;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.model4.DiscussTag;
import app.model4.Discussion;
import backend.Backend;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;

/** A room opened from the discussion list gets a new tag of one chosen member (and the user) from its option icon. */
@RunWith(RobolectricTestRunner.class)
public class DiscussTagTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void createsTagOfChosenMember() throws Exception {
        Backend.signIn("tech1", "secret123");
        RealmHelper store = new RealmHelper(RuntimeEnvironment.getApplication());
        store.getRealm().executeTransaction(realm -> realm.delete(Discussion.class));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        DiscussionActivity list = Robolectric.buildActivity(DiscussionActivity.class).setup().get();
        RecyclerView rooms = list.findViewById(ViewIds.discuss_list_recycler);
        Backend.await(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 3);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1000, 2000);
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        DiscussionActivity room = Robolectric.buildActivity(DiscussionActivity.class, opened).setup().get();
        Backend.settle();

        room.findViewById(ViewIds.option_state).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("DISCUSS_TAG");
        ((EditText) dialog.requireView().findViewById(ViewIds.et_tag_name)).setText("Rectifier");
        RecyclerView members = dialog.requireView().findViewById(ViewIds.recycler_view);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 2000);
        assertEquals(1, members.getAdapter().getItemCount()); // the other member; the user is added on save
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.requireView().findViewById(ViewIds.save_icon_container).performClick();
        Backend.await(() -> !dialog.isAdded());

        assertTrue(!dialog.isAdded());
        DiscussTag tag = store.getRealm().where(DiscussTag.class).equalTo("tagName", "Rectifier").findFirst();
        assertEquals(1, tag.readDiscussId());
        assertEquals(2, tag.getUsers().size());
    }

    @Test
    public void tagWithoutTimesSurvivesParcel() {
        DiscussTag tag = new DiscussTag();
        tag.setTagName("Rectifier");
        Parcel parcel = Parcel.obtain();
        tag.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DiscussTag copy = DiscussTag.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Rectifier", copy.getTagName());
        assertNull(copy.getLastUpdate());
    }
}
