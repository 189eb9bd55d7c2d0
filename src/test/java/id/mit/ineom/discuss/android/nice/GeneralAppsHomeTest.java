package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import id.mit.ineom.android.cymelio.CymelioActivity;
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

    /** Field Tools' "Assets and warehouse" group holds Asset center, which opens the asset hierarchy. */
    @Test
    public void assetCenterOpensTheHierarchy() throws Exception {
        Backend.signIn("tech1", "secret123");
        GeneralAppsHome home = Robolectric.buildActivity(GeneralAppsHome.class, appIntent(GeneralAppsHome.class, "7")).setup().get();
        Backend.settle();
        tap(home, "Asset center"); // in the "Assets and warehouse" group, open from the start
        assertEquals(CymelioActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap on the row showing this text: the nearest view around it that takes clicks. */
    private static void tap(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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
