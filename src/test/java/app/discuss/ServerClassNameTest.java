package app.discuss;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Screens that only a server-sent class name reaches (an app menu's package): the menu's
 * ScreenLauncher.setAppTarget starts each by that name, and each is declared and opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerClassNameTest {
    private static final String[] SCREENS = {
            "id.mit.ineom.m.android.Restrict",
            "id.mit.ineom.discuss.android.nice.SettingActivity",
            "id.mit.ineom.m.android.arch.cymelio.CymelioSettingActivity",
            "id.mit.ineom.m.android.SiteMaintenanceDownload",
            "id.mit.ineom.m.android.ResCentAddTS",
            "id.mit.ineom.m.android.arch.workingpermit.AddUserFormActivity",
            "id.mit.ineom.m.android.adapter.etsa.ETSADocumentFormActivity",
            "id.mit.ineom.discuss.android.nice.NotificationDetailActivity",
            "id.mit.android.sensorlibrary.CompassActivity",
    };

    @Test
    public void eachScreenOpensByItsClassName() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        for (String screen : SCREENS) {
            new ScreenLauncher(menu, "Menu").setAppTarget(screen, "7", "App", "app", null).launch();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertNotNull(screen, menu.getPackageManager().resolveActivity(started, 0));
            Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), started).setup();
        }
    }
}
