package app.discuss;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.json.ApiClient;
import backend.Backend;

/**
 * Screens that only a server-sent class name reaches (an app menu's package): the menu's
 * ScreenLauncher.setAppTarget starts each by that name, and each is declared and opens; every class name
 * the server's apps and app homes send names a declared screen.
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

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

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

    /** Starts the class name as the menu does and asserts the started screen is declared. */
    private static void assertDeclared(Activity menu, String screen) {
        new ScreenLauncher(menu, "Menu").setAppTarget(screen, "7", "App", "app", null).launch();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertNotNull(screen, started == null ? null : menu.getPackageManager().resolveActivity(started, 0));
    }

    @Test
    public void eachServedAppAndAppMenuNamesADeclaredScreen() throws Exception {
        Backend.signIn("tech1", "secret123");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray groups = Backend.request("init_data_menu2.json", ApiClient.buildCommonParams(menu)).getJSONArray("menusv3");
        for (int g = 0; g < groups.length(); g++) {
            JSONArray apps = groups.getJSONObject(g).getJSONArray("menu_items");
            for (int a = 0; a < apps.length(); a++) {
                JSONObject app = apps.getJSONObject(a);
                String screen = app.getJSONArray("app_packages").getJSONObject(0).getString("apppackage_package");
                assertDeclared(menu, screen);
                if (!screen.endsWith(".GeneralAppsHome")) continue;
                RequestParams params = ApiClient.buildCommonParams(menu);
                params.put("app_id", app.getInt("app_id"));
                JSONArray entries = Backend.request("get_apps_home.json", params).getJSONObject("result").getJSONArray("app_menus");
                for (int e = 0; e < entries.length(); e++) {
                    JSONArray items = entries.getJSONObject(e).optJSONArray("applicationmenu_submenus");
                    for (int i = 0; items != null && i < items.length(); i++) {
                        String target = items.getJSONObject(i).optString("applicationmenu_package");
                        if (!target.isEmpty()) assertDeclared(menu, target);
                    }
                }
            }
        }
    }
}
