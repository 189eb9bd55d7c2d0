package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.res2.HostModule;
import id.mit.ineomx.m.android.application.HostApplication;

/** The start: provider, Application.onCreate, then the launcher screen hands on to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashHandsOnToSignIn() {
        // LauncherContentProvider installed the host before Application.onCreate ran through.
        assertTrue(RuntimeEnvironment.getApplication() instanceof HostApplication);
        assertTrue(HostModule.INSTANCE.getApplication() instanceof HostApplication);

        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertNotNull(splash.get().findViewById(android.R.id.content));
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(NiceSignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
