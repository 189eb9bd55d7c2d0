package app.ui4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.json.ApiClient;
import api.json.ResponseParser;
import api.json.SessionHolder;
import app.res.ColorRes;
import app.screen.MoreMenuDialogFragment;
import backend.Backend;
import id.mit.ineom.m.android.ApprovalCenter;
import id.mit.ineom.m.android.AssetScrap;
import id.mit.ineom.m.android.CydeLin;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.OfflineDatabase;
import id.mit.ineom.m.android.E_MoM;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.OperationalSupportV2;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.SystemInfo;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WorkingPermitActivity;
import id.mit.ineom.m.android.model.MenuGrid;
import vellario.ui.HomeGridHolder;

/**
 * The sign-in's menu answer gives the home's module tiles their access: BELROLIN opens the resource
 * center, CYMELIO its menu of the user's asset entries (a tapped entry opens its screen, asset scrap
 * among them; each opened one shows once on the recent menu), WINONA (one group, flag off) stays shut, and PERMIT opens
 * the working permits; its app flags put the user's screens on the home's featured menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuGridAdapterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @After
    public void signOut() {
        SessionHolder.logout(RuntimeEnvironment.getApplication());
    }

    private static void tap(HomeMenuGridAdapter tiles, AppCompatActivity home, int position) {
        HomeMenuGridAdapter.HomeGridViewHolder tile = tiles.onCreateViewHolder(new FrameLayout(home), 0);
        tiles.onBindViewHolder(tile, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the tiles' click debounce
        tile.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void menuAnswer() throws Exception {
        Backend.signIn("tech1", "secret123");
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(ResponseParser.processMenusQuietly(app,
                Backend.request("init_data_menu2.json", ApiClient.buildCommonParams(app)).toString()));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void menuAnswerOpensTheUsersModules() throws Exception {
        menuAnswer();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeMenuGridAdapter tiles = new HomeMenuGridAdapter(home, new ArrayList<>(Arrays.asList(
                new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_belrolin, "BELROLIN", "BELROLIN"),
                new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_cymelio, "CYMELIO", "CYMELIO"),
                new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_winona, "WINONA", "WINONA"),
                new MenuGrid(ColorRes.transparent, DrawableResources.ic_ineom_colored_permit, "PERMIT", "PERMIT"))));

        tap(tiles, home, 0);
        assertEquals(ResourceCenter.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(tiles, home, 1);
        MoreMenuDialogFragment menu = (MoreMenuDialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog_tag");
        RecyclerView entries = menu.getDialog().findViewById(ViewIds.recyclerview_more_menu);
        assertEquals(8, entries.getAdapter().getItemCount());
        // A finger on the last entry's title lands in its row's container, which opens the entry's screen
        View title = entries.getChildAt(7).findViewById(ViewIds.home_grid_modern_item_text);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            title.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfflineDatabase.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        HomeGridHolder scrap = (HomeGridHolder) entries.getAdapter().onCreateViewHolder(entries, 0);
        ((AllMenuAdapter) entries.getAdapter()).onBindViewHolder(scrap, 4);
        scrap.containerView.performClick();
        assertEquals(AssetScrap.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.dismissNow();

        tap(tiles, home, 2);
        assertEquals(home.getString(StringResourceIds.text_have_no_access_to_module), ShadowToast.getTextOfLatestToast());

        tap(tiles, home, 3);
        assertEquals(WorkingPermitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cymelioEntriesOpenedShowOnceOnTheRecentMenu() throws Exception {
        menuAnswer();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AllMenuAdapter cymelio = new AllMenuAdapter(home, "CYMELIO");
        for (int position : new int[] {2, 7}) { // Asset Movement, Offline Database
            HomeGridHolder entry = cymelio.onCreateViewHolder(new FrameLayout(home), 0);
            cymelio.onBindViewHolder(entry, position);
            entry.containerView.performClick();
        }
        HomeMenuAdapter recent = new HomeMenuAdapter(home);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recent.getItemCount(); i++) shown.add(recent.getMenuIntent(i).getComponent().getClassName());
        shown.sort(null);
        assertEquals(Arrays.asList(CydeLin.class.getName(), OfflineDatabase.class.getName()), shown);
    }

    @Test
    public void menuAnswerFeaturesTheUsersScreens() throws Exception {
        menuAnswer();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        id.mit.ineom.android.obj.HomeMenuAdapter featured = new id.mit.ineom.android.obj.HomeMenuAdapter(home);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < featured.getItemCount(); i++) {
            HomeGridHolder tile = (HomeGridHolder) featured.onCreateViewHolder(new FrameLayout(home), 1);
            featured.onBindViewHolder(tile, i);
            tile.containerView.performClick();
            android.content.Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) opened.add(next.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(MyTask.class.getName(), OperationalSupportV2.class.getName(), E_MoM.class.getName(),
                ApprovalCenter.class.getName(), SystemInfo.class.getName()), opened);
    }
}
