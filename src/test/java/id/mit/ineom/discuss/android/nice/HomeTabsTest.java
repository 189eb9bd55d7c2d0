package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import api.json.PrefsHelper;
import api.json.SessionHolder;
import app.notification.NotificationFragment;
import app.tooltipview.TooltipBannerView;
import backend.Backend;
import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.DiscussContactList;
import id.mit.ineom.m.android.DiscussionRoom;
import id.mit.ineom.m.android.Settings;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WhatsAppBotMenuActivity;
import id.mit.ineom.m.android.service.FcmAppService;

/**
 * The home's tabs: a contact picked from the messaging tab's new-message button becomes a room listed
 * there and opens; a new user's first push fills the notification tab; an account row opens its screen
 * (Settings, whose rows all show); the account tab's role change and password change; the bot's row connects the
 * number (a wrong code refused, the code the bot sent verifies it), then opens its commands by group, a tapped one
 * sent to the bot through WhatsApp; home shows the server's tooltips as its banners, the pager as tall as a banner.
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
    public void homeShowsTheServersTooltips() throws Exception {
        View page = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), 0).getView();
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.view_pager_container).getVisibility());
        ViewGroup banners = page.findViewById(ViewIds.banner_view_pager);
        TooltipBannerView first = (TooltipBannerView) banners.getChildAt(0);
        assertEquals("Offline work", first.getBannerTitle().getText().toString());
        // laid out in the page's scroll view, the pager is as tall as its banner's card, which shows the title
        assertTrue(banners.getHeight() > 0);
        assertEquals(first.getBannerContainer().getHeight(), banners.getHeight());
        assertTrue(first.getBannerTitle().getHeight() > 0);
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
    public void aNewUsersFirstPushFillsTheNotificationTab() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationFragment notifications = (NotificationFragment) tab(home, 2);
        new FcmAppService().onMessageReceived(new RemoteMessage(new Bundle()));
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

    /** The clickable row of the account tab holding this title. */
    private static View row(MainActivity home, int title) {
        View row = find(home.getWindow().getDecorView(), home.getString(title));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        return row;
    }

    @Test
    public void anAccountRowOpensItsScreenWhoseRowsAllShow() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(home, 4);
        row(home, StringResourceIds.account_title_5).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.class.getName(), opened.getComponent().getClassName());

        Settings settings = Robolectric.buildActivity(Settings.class, opened).setup().get();
        RecyclerView general = laidOut(settings.getWindow().getDecorView(), ViewIds.segment1);
        assertEquals(general.getAdapter().getItemCount(), general.getChildCount());
    }

    /** Settings' "Delete all data" row, confirmed, clears what the app keeps on the device. */
    @Test
    public void deleteAllDataConfirmedClearsTheAppsData() throws Exception {
        SessionHolder.getCurrentUser().otpValidated = true; // as the sign-in screen leaves it: the storage rows are enabled
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        View row = find(laidOut(settings.getWindow().getDecorView(), ViewIds.segment3), settings.getString(StringResourceIds.setting_title_6));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.settle();

        assertTrue(shadowOf((ActivityManager) settings.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }

    /** The apps tab, visited before, is gone by then: the role change goes on without it. */
    @Test
    public void aRolePickedOnTheAccountTabShowsThereAndOnHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(home, 3);
        tab(home, 4);
        row(home, StringResourceIds.account_title_4).performClick();
        Backend.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Backend.settle();

        assertEquals(31, SessionHolder.getCurrentUser().roleId);
        assertEquals("FMC Electrical", ((TextView) home.findViewById(ViewIds.activity_account_role_text)).getText().toString());
        tab(home, 0);
        assertEquals("FMC Electrical", ((TextView) home.findViewById(ViewIds.user_role)).getText().toString());
    }

    /** Submits the password dialog; the message of the answer's dialog. */
    private static String submit(AlertDialog change, String current, String password) throws InterruptedException {
        ((EditText) change.findViewById(ViewIds.current_password)).setText(current);
        ((EditText) change.findViewById(ViewIds.new_password)).setText(password);
        ((EditText) change.findViewById(ViewIds.confirm_password)).setText(password);
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.settle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aPasswordChangeNeedsTheCurrentPassword() throws Exception {
        Backend.signIn("super1", "otp-pass"); // the other tests sign in as tech1, whose password stays
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(home, 4);
        row(home, StringResourceIds.account_title_3).performClick();
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();

        assertEquals("Current password is incorrect", submit(change, "wrong-pass", "new-pass"));
        assertEquals(home.getString(StringResourceIds.alert_message_change_password_succes), submit(change, "otp-pass", "new-pass"));
        assertThrows(AssertionError.class, () -> Backend.signIn("super1", "otp-pass"));
        Backend.signIn("super1", "new-pass");
    }

    /** The caption of the account tab's bot row, the tab shown afresh. */
    private static String botState(MainActivity home) throws InterruptedException {
        tab(home, 0);
        tab(home, 4);
        return ((TextView) row(home, StringResourceIds.account_title_12).findViewById(ViewIds.menu_caption)).getText().toString();
    }

    /** The code typed into the OTP dialog that the bot's row opens; the answer's notice confirmed. */
    private static void enterCode(MainActivity home, String code) throws InterruptedException {
        row(home, StringResourceIds.account_title_12).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(ViewIds.otp_view)).setText(code);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Backend.settle();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_action_button).performClick();
        Backend.settle();
    }

    @Test
    public void theBotsRowVerifiesTheNumberThenOpensItsCommandsByGroup() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] states = home.getResources().getStringArray(ArrayResources.whatsappbot_status);
        assertEquals(states[0], botState(home));
        row(home, StringResourceIds.account_title_12).performClick();
        ShadowLooper.idleMainLooper();
        while (shadowOf(home).getNextStartedActivity() != null) { }
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_action_button).performClick(); // the notice sends a code to the bot
        Backend.settle();
        Intent sent = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String code = Uri.parse(sent.getDataString()).getQueryParameter("text");
        assertEquals(states[1], botState(home));
        enterCode(home, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertEquals(states[1], botState(home));
        enterCode(home, code);
        assertEquals(states[2], botState(home));

        row(home, StringResourceIds.account_title_12).performClick();
        WhatsAppBotMenuActivity menu = Robolectric.buildActivity(WhatsAppBotMenuActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Backend.settle();

        RecyclerView users = laidOut(menu.getWindow().getDecorView(), ViewIds.recycler_view_user_management);
        assertEquals(1, users.getChildCount());
        assertEquals("Reset password", ((TextView) users.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        while (shadowOf(menu).getNextStartedActivity() != null) { } // the screen's permission request
        users.getChildAt(0).performClick();
        Backend.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent chat = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("@help reset password", Uri.parse(chat.getDataString()).getQueryParameter("text"));
    }
}
