package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import api.json.PrefsHelper;
import api.json.SessionHolder;
import backend.Backend;
import app.callbacks3.ViewContextCallbacks;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.LogoutHelper;

/**
 * From the launcher through sign-in against the backend stand-in to the home screen; an unknown user and an empty
 * password are refused first. Logout returns to the splash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInFlowTest.PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class SignInFlowTest {
    /** The device has Play services; without them sign-in opens Announcement instead of home. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        public int isGooglePlayServicesAvailable(android.content.Context context) {
            return ConnectionResult.SUCCESS;
        }
    }


    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static void type(Activity screen, String text) throws InterruptedException {
        ((EditText) screen.findViewById(ViewIds.email_number_input)).setText(text);
        screen.findViewById(ViewIds.sign_in_button).performClick();
        Backend.settle();
    }

    /** The word shown inside a button: its first child's text. */
    private static CharSequence word(Activity screen, int id) {
        View label = ((ViewGroup) screen.findViewById(id)).getChildAt(0);
        return label.isShown() ? ((TextView) label).getText() : "";
    }

    @Test
    public void signsInToHomeAndLogsOutToSplash() throws Exception {
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "basic.server.ip", Backend.address());
        PrefsHelper.checkDeveloperOption(RuntimeEnvironment.getApplication());
        // Robolectric leaves the manifest's start-up provider alone, which initialises WorkManager on a device.
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        // The device's user allows what sign-in asks for first (phone state and location).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);

        SessionHolder.logout(RuntimeEnvironment.getApplication()); // the flow starts signed out (the session stays with the JVM)
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Activity signIn = Backend.next(splash);
        assertTrue(signIn instanceof NiceSignInActivity);
        Backend.settle();
        // The title, the sign-up and forgot-password links say what they are, the buttons hold their word
        for (int id : new int[] {ViewIds.sign_in_title, ViewIds.sign_up_link, ViewIds.forgot_password}) {
            assertTrue(((TextView) signIn.findViewById(id)).getText().length() > 0);
        }
        assertTrue(word(signIn, ViewIds.sign_in_button).length() > 0 && word(signIn, ViewIds.setting_button).length() > 0);
        // The user-name page hides the password field, the password page the user name
        assertTrue(signIn.findViewById(ViewIds.email_number_input).isShown() && !signIn.findViewById(ViewIds.password_input).isShown());

        // An unknown user is told so on the notice sheet, whose button holds its word
        type(signIn, "nobody");
        ViewGroup button = ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_action_button);
        assertEquals(signIn.getString(StringResourceIds.action_failed), ((TextView) button.getChildAt(0)).getText().toString());
        button.performClick();
        type(signIn, "tech1");
        EditText password = signIn.findViewById(ViewIds.password_input);
        assertTrue(password.isShown() && !signIn.findViewById(ViewIds.email_number_input).isShown());
        password.setText("");
        signIn.findViewById(ViewIds.sign_in_button).performClick();
        Backend.settle();
        // Refused before any request: no session and no next screen.
        assertNull(shadowOf(signIn).peekNextStartedActivity());
        assertTrue(!SessionHolder.isLoggedIn());

        password.setText("secret123");
        signIn.findViewById(ViewIds.sign_in_button).performClick();
        Backend.settle();
        assertTrue(SessionHolder.isLoggedIn());
        Activity home = Backend.next(signIn);
        assertTrue(home instanceof MainActivity);
        Backend.settle(); // the home's own requests (the home tab's) answer before the user logs out
        assertTrue(home.findViewById(ViewIds.banner_view_pager) != null); // the home tab shows
        // Its refresh and last-activity buttons hold their word; the views nothing uses stay out of sight
        assertTrue(word(home, ViewIds.button_refresh).length() > 0 && word(home, ViewIds.button_last_activity).length() > 0);
        assertTrue(!home.findViewById(ViewIds.activity_permission_allow_btn).isShown() && !home.findViewById(ViewIds.btn_to_dummy).isShown());

        LogoutHelper.logout(home, (ViewContextCallbacks) home);
        Backend.settle();
        assertTrue(!SessionHolder.isLoggedIn());
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), back.getComponent().getClassName());
    }
}
