package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.json.PrefsHelper;
import api.json.SessionHolder;
import backend.Backend;

/** The sign-in screen's forgot-password, before anyone signs in: the bot's reset command opens WhatsApp to the bot's number. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void opensWhatsAppToTheBot() throws Exception {
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "basic.server.ip", Backend.address());
        PrefsHelper.checkDeveloperOption(RuntimeEnvironment.getApplication());
        SessionHolder.logout(RuntimeEnvironment.getApplication());
        NiceSignInActivity signIn = Robolectric.buildActivity(NiceSignInActivity.class).setup().get();
        signIn.findViewById(signIn.getResources().getIdentifier("forgot_password", "id", signIn.getPackageName())).performClick();
        Backend.await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String url = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
        // the bot's number of data.json, with the reset command as the message
        assertTrue(url, url.startsWith("https://api.whatsapp.com/send?phone=6281299990001&text=@help reset password"));
    }
}
