package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.model4.DataSourceInsight;
import app.model4.Resource;
import app.viewmodel2.AppsDashboardViewModel;
import app.viewmodel2.CredentialFragment;
import backend.Backend;
import id.mit.ineom.android.cymelio.CymelioActivity;
import id.mit.ineom.m.android.ViewIds;

/** An app's home shows the menu groups the server keeps for that app (an app asking its own credential first); its
 *  dashboard the app's summary pages. */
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

    /** A data source answered with no insights leaves the home and its menus in place. */
    @Test
    public void emptyInsightAnswerKeepsTheHome() throws Exception {
        Backend.signIn("tech1", "secret123");
        GeneralAppsHome home = Robolectric.buildActivity(GeneralAppsHome.class, appIntent(GeneralAppsHome.class, "1")).setup().get();
        Backend.settle();
        ((MutableLiveData<Resource<ArrayList<DataSourceInsight>>>) new ViewModelProvider(home).get(AppsDashboardViewModel.class)
                .filteredDataSourceLiveData()).setValue(Resource.success(new ArrayList<>()));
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

    /** Field Tools from the apps tab asks tech1's own account of it first: a wrong password keeps the page, the
     *  right one opens the app's home. */
    @Test
    @Config(qualifiers = "h1400dp") // the apps tab's Tools group laid out on the screen
    public void fieldToolsAsksItsCredentialFirst() throws Exception {
        Backend.signIn("tech1", "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomNavbar.selectItem(3);
        Backend.settle();
        tap(main, "Field Tools");
        Backend.settle();
        CredentialFragment page = (CredentialFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CredentialFragment).findFirst().get();
        View root = page.getDialog().getWindow().getDecorView();
        assertEquals("tech1", ((TextView) root.findViewById(ViewIds.username_input)).getText().toString());
        ((TextView) root.findViewById(ViewIds.password_input)).setText("wrong");
        root.findViewById(ViewIds.btn_submit).performClick();
        Backend.settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        ((TextView) root.findViewById(ViewIds.password_input)).setText("tools123");
        root.findViewById(ViewIds.btn_submit).performClick();
        Backend.settle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GeneralAppsHome.class.getName() + " 7", opened.getComponent().getClassName() + " " + opened.getStringExtra("APPS_ID"));
    }

    /** My Task pinned from the apps tab's long-press popup joins the Favorite row, which the tab lays out. */
    @Test
    public void pinnedAppShowsInTheFavoriteRow() throws Exception {
        Backend.signIn("tech1", "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomNavbar.selectItem(3);
        Backend.settle();
        View tile = withText(main.getWindow().getDecorView(), "My Task");
        while (!tile.isLongClickable()) tile = (View) tile.getParent();
        tile.performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pin application");
        Backend.settle();
        View favorite = ((RecyclerView) main.findViewById(ViewIds.rv_apps)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Favorite", ((TextView) favorite.findViewById(ViewIds.tv_label)).getText().toString());
        View pinned = ((RecyclerView) favorite.findViewById(ViewIds.rv_grid_menu)).getChildAt(0);
        assertEquals("My Task", ((TextView) pinned.findViewById(ViewIds.item_text)).getText().toString());
    }

    /** A second menu sync (the tab opened again) updates the stored groups: Favorite, Field work and Tools once each. */
    @Test
    public void menuSyncKeepsEachGroupOnce() throws Exception {
        Backend.signIn("tech1", "secret123");
        MainActivity main = null;
        for (int opened = 0; opened < 3; opened++) { // the last one shows what the two syncs before it stored
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.getBinding().bottomNavbar.selectItem(3);
            Backend.settle();
        }
        assertEquals(3, ((RecyclerView) main.findViewById(ViewIds.rv_apps)).getAdapter().getItemCount());
    }

    /** Site Edit hidden from its App info (apps tab, long press) stays out of the tab after signing in again. */
    @Test
    public void appHiddenFromAppInfoStaysHiddenAfterSigningInAgain() throws Exception {
        Backend.signIn("tech1", "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomNavbar.selectItem(3);
        Backend.settle();
        View tile = withText(main.getWindow().getDecorView(), "Site Edit");
        while (!tile.isLongClickable()) tile = (View) tile.getParent();
        tile.performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "App info");
        tap(Backend.next(main), "Hide app");
        Backend.settle();
        // Signing in again stores the menus of the sign-in's menu answer
        Backend.signIn("tech1", "secret123");
        assertTrue(ResponseParser.processMenusQuietly(main, Backend.request("init_data_menu2.json",
                ApiClient.buildCommonParams(main)).toString()));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomNavbar.selectItem(3);
        Backend.settle();
        assertNotNull(withText(main.getWindow().getDecorView(), "My Task"));
        assertNull(withText(main.getWindow().getDecorView(), "Site Edit"));
    }

    /** The apps tab's Show or hide apps with the last hidden app shown again (a long press on it): the screen says
     *  that nothing is hidden and how a hidden app is shown again. */
    @Test
    public void hiddenAppsScreenWithNoneHiddenSaysSo() throws Exception {
        Backend.signIn("tech1", "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomNavbar.selectItem(3);
        Backend.settle();
        tap(main, "Settings");
        Activity hiddenApps = Backend.next(main);
        RecyclerView apps = hiddenApps.findViewById(ViewIds.recyclerView);
        for (int left = apps.getAdapter().getItemCount(); left > 0; left--) { // apps hidden before, shown again
            apps.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.cv_container).performLongClick();
            Backend.settle();
        }
        View screen = hiddenApps.getWindow().getDecorView();
        assertNotNull(withText(screen, "No data found"));
        assertNotNull(withText(screen, "Tap and hold an app to show it again. Tap an app to open it."));
    }

    /** A tap on the row showing this text: the nearest view around it that takes clicks. */
    private static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View view = withText(root, text);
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
