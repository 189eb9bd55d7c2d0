package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import api.json.PrefsHelper;
import app.notification.NotificationFragment;
import backend.Backend;
import id.mit.ineom.m.android.DiscussContactList;
import id.mit.ineom.m.android.DiscussionRoom;
import id.mit.ineom.m.android.Settings;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * The home's tabs: a contact picked from the messaging tab's new-message button becomes a room listed
 * there and opens; the notification tab lists what a refresh fetched after the stored last id; an
 * account row opens its screen (Settings, whose rows all show).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Before
    public void signIn() throws Exception {
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        Backend.signIn("tech1", "secret123");
    }

    private static Fragment tab(MainActivity home, int position) throws InterruptedException {
        home.getBinding().bottomNavbar.selectItem(position);
        Backend.settle();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(home.getBinding().fragment.getId());
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void aPickedContactBecomesAMessagingRoom() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View messaging = tab(home, 1).getView();
        messaging.findViewById(ViewIds.fab_message).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        Activity contacts = Robolectric.buildActivity(DiscussContactList.class, pick.intent).setup().get();
        Backend.settle();
        laidOut(contacts.getWindow().getDecorView(), ViewIds.contact_list_recycler).getChildAt(0).performClick();
        shadowOf(home).receiveResult(pick.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertEquals(1, laidOut(messaging, ViewIds.message_list_recycler).getAdapter().getItemCount());
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(DiscussionRoom.class.getName(), room.getComponent().getClassName());
        assertEquals(shadowOf(contacts).getResultIntent().getStringExtra("DATA"), room.getStringExtra("chat_destination"));
    }

    @Test
    public void theNotificationTabListsWhatARefreshFetched() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrefsHelper.putInt(home, "LAST_ID", 30);
        NotificationFragment notifications = (NotificationFragment) tab(home, 2);
        notifications.onRefresh();
        Backend.await(() -> PrefsHelper.getInt(home, "LAST_ID", 0) == 33);
        Backend.settle();

        assertEquals(2, laidOut(notifications.getView(), ViewIds.notification_list_recycler).getAdapter().getItemCount());
        assertEquals("Planned outage", ((TextView) notifications.getView().findViewById(ViewIds.important_notification_title)).getText().toString());
    }

    /** The shown view whose text is this, or null. */
    private static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anAccountRowOpensItsScreenWhoseRowsAllShow() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(home, 4);
        View row = find(home.getWindow().getDecorView(), home.getString(StringResourceIds.account_title_5));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.class.getName(), opened.getComponent().getClassName());

        Settings settings = Robolectric.buildActivity(Settings.class, opened).setup().get();
        RecyclerView general = laidOut(settings.getWindow().getDecorView(), ViewIds.segment1);
        assertEquals(general.getAdapter().getItemCount(), general.getChildCount());
    }
}
