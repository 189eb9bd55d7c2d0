package app.ui5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import id.mit.ineom.discuss.android.nice.DiscussionActivity;
import id.mit.ineom.m.android.ViewIds;

/** An audio file sent from a room's attachment menu: its row plays it, follows the player and seeks when dragged. */
@RunWith(RobolectricTestRunner.class)
public class AudioMessageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void sentAudioPlaysAndSeeks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signIn("tech1", "secret123");
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        File clip = new File(context.getCacheDir(), "briefing.mp3");
        Files.write(clip.toPath(), new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        Uri uri = Uri.fromFile(clip);
        // A 10 s clip, as the device's media framework would read it
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(10000, 0));

        Intent open = new Intent(context, DiscussionActivity.class).putExtra("key.param.discuss_id", "1");
        DiscussionActivity room = Robolectric.buildActivity(DiscussionActivity.class, open).setup().get();
        Backend.settle();
        room.findViewById(ViewIds.attachment_state).performClick();
        Backend.settle();
        DialogFragment sheet = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ATTACHMENT_PICKER");
        ((ViewGroup) sheet.requireView()).getChildAt(2).performClick(); // Audio
        ShadowActivity.IntentForResult picker = shadowOf(room).getNextStartedActivityForResult();
        shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Backend.settle();

        RecyclerView messages = room.findViewById(ViewIds.chat_recycler);
        messages.measure(0, 0);
        messages.layout(0, 0, 1000, 4000);
        int last = messages.getAdapter().getItemCount() - 1;
        messages.scrollToPosition(last);
        messages.measure(0, 0);
        messages.layout(0, 0, 1000, 4000);
        View row = messages.findViewHolderForAdapterPosition(last).itemView;
        SeekBar seekBar = row.findViewById(ViewIds.seek_bar);
        TextView played = row.findViewById(ViewIds.tv_current_played);
        assertEquals("00:10", ((TextView) row.findViewById(ViewIds.tv_duration)).getText().toString());

        row.findViewById(ViewIds.container_play).performClick();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("00:02", played.getText().toString());

        // Dragged 5 s on (a key step stands in for the finger): the player jumps there and goes on from it
        int before = seekBar.getProgress();
        seekBar.setKeyProgressIncrement(5000);
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue("at " + seekBar.getProgress(), seekBar.getProgress() >= before + 5000);
        assertEquals("00:07", played.getText().toString());
    }

    @Test
    public void unreadableAudioLeavesTheRoomOpen() throws Exception {
        DiscussionActivity room = openRoom();
        Uri uri = clip(room, "damaged.mp3");
        // The player cannot read the file
        ShadowMediaPlayer.addException(DataSource.toDataSource(room, uri), new IOException("unreadable"));
        View row = send(room, uri);

        row.findViewById(ViewIds.container_play).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:00", ((TextView) row.findViewById(ViewIds.tv_current_played)).getText().toString());
    }

    @Test
    public void draggingAnotherRowLeavesThePlayingOneWhereItIs() throws Exception {
        DiscussionActivity room = openRoom();
        Uri first = clip(room, "first.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(room, first), new ShadowMediaPlayer.MediaInfo(10000, 0));
        send(room, first);
        Uri second = clip(room, "second.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(room, second), new ShadowMediaPlayer.MediaInfo(10000, 0));
        View other = send(room, second);
        RecyclerView messages = room.findViewById(ViewIds.chat_recycler);
        View playing = messages.findViewHolderForAdapterPosition(messages.getAdapter().getItemCount() - 2).itemView;

        playing.findViewById(ViewIds.container_play).performClick();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        SeekBar seekBar = other.findViewById(ViewIds.seek_bar);
        seekBar.setKeyProgressIncrement(5000);
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:03", ((TextView) playing.findViewById(ViewIds.tv_current_played)).getText().toString());
    }

    private static DiscussionActivity openRoom() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signIn("tech1", "secret123");
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Intent open = new Intent(context, DiscussionActivity.class).putExtra("key.param.discuss_id", "1");
        DiscussionActivity room = Robolectric.buildActivity(DiscussionActivity.class, open).setup().get();
        Backend.settle();
        return room;
    }

    /** A 10 s clip in the cache. */
    private static Uri clip(Context context, String name) throws Exception {
        File clip = new File(context.getCacheDir(), name);
        Files.write(clip.toPath(), new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        Uri uri = Uri.fromFile(clip);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        return uri;
    }

    /** Sends the clip from the attachment menu and returns its row. */
    private static View send(DiscussionActivity room, Uri uri) throws Exception {
        room.findViewById(ViewIds.attachment_state).performClick();
        Backend.settle();
        DialogFragment sheet = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ATTACHMENT_PICKER");
        ((ViewGroup) sheet.requireView()).getChildAt(2).performClick(); // Audio
        ShadowActivity.IntentForResult picker = shadowOf(room).getNextStartedActivityForResult();
        shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Backend.settle();
        RecyclerView messages = room.findViewById(ViewIds.chat_recycler);
        messages.measure(0, 0);
        messages.layout(0, 0, 1000, 4000);
        int last = messages.getAdapter().getItemCount() - 1;
        messages.scrollToPosition(last);
        messages.measure(0, 0);
        messages.layout(0, 0, 1000, 4000);
        return messages.findViewHolderForAdapterPosition(last).itemView;
    }
}
