package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import id.mit.ineom.m.android.ViewIds;

/** An app's home shows the menu groups the server keeps for that app; its dashboard the app's summary pages. */
@RunWith(RobolectricTestRunner.class)
public class GeneralAppsHomeTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static Intent appIntent(Class<?> screen, String appId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("APPS_ID", appId).putExtra("APPS_NAME", "My Task");
    }

    @Test
    public void homeShowsTheAppsMenus() throws Exception {
        Backend.signIn("tech1", "secret123");
        GeneralAppsHome home = Robolectric.buildActivity(GeneralAppsHome.class, appIntent(GeneralAppsHome.class, "1")).setup().get();
        Backend.settle();
        assertEquals(2, ((RecyclerView) home.findViewById(ViewIds.menu_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void dashboardNamesTheApp() throws Exception {
        Backend.signIn("tech1", "secret123");
        GeneralAppsDashboard dashboard = Robolectric.buildActivity(GeneralAppsDashboard.class,
                appIntent(GeneralAppsDashboard.class, "2")).setup().get();
        Backend.settle();
        assertEquals("Site Maintenance", ((TextView) dashboard.findViewById(ViewIds.app_name)).getText().toString());
        // No dashboard groups kept for app 2: its whole dashboard opens, one page per summary category.
        assertEquals(2, ((ViewPager2) dashboard.findViewById(ViewIds.view_pager)).getAdapter().getItemCount());
    }
}
