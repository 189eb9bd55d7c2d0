package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import api.json.PrefsHelper;
import api.json.SessionHolder;
import backend.Backend;
import id.mit.ineom.m.android.ViewIds;

/** The home tells a user signing in of the approval requests not announced to the user before. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInFlowTest.PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class HomeApprovalNoticeTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void announcesTheNewApprovalRequests() throws Exception {
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "basic.server.ip", Backend.address());
        PrefsHelper.checkDeveloperOption(RuntimeEnvironment.getApplication());
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SessionHolder.logout(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Activity signIn = Backend.next(splash);
        Backend.settle();
        ((EditText) signIn.findViewById(ViewIds.email_number_input)).setText("tech1");
        signIn.findViewById(ViewIds.sign_in_button).performClick();
        Backend.settle();
        ((EditText) signIn.findViewById(ViewIds.password_input)).setText("secret123");
        signIn.findViewById(ViewIds.sign_in_button).performClick();
        Backend.settle();
        Activity home = Backend.next(signIn);
        TextView notice = home.findViewById(ViewIds.notification_title_bubble);
        Backend.await(() -> notice.length() > 0);
        // data.json keeps two approval requests (scope userrequest)
        assertEquals("You have 2 new approval requests", notice.getText().toString());
    }
}
