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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import api.json.ApiClient;
import api.json.ResponseParser;
import api.json.SessionHolder;
import app.res.ColorRes;
import app.screen.MoreMenuDialogFragment;
import backend.Backend;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.OfflineDatabase;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WorkingPermitActivity;
import id.mit.ineom.m.android.model.MenuGrid;

/**
 * The sign-in's menu answer gives the home's module tiles their access: BELROLIN opens the resource
 * center, CYMELIO its menu of the user's asset entries (a tapped entry opens its screen), WINONA (one
 * group, flag off) stays shut, and PERMIT opens the working permits.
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

    @Test
    public void menuAnswerOpensTheUsersModules() throws Exception {
        Backend.signIn("tech1", "secret123");
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(ResponseParser.processMenusQuietly(app,
                Backend.request("init_data_menu2.json", ApiClient.buildCommonParams(app)).toString()));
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
        assertEquals(7, entries.getAdapter().getItemCount());
        // A finger on the last entry's title lands in its row's container, which opens the entry's screen
        View title = entries.getChildAt(6).findViewById(ViewIds.home_grid_modern_item_text);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            title.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfflineDatabase.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.dismissNow();

        tap(tiles, home, 2);
        assertEquals(home.getString(StringResourceIds.text_have_no_access_to_module), ShadowToast.getTextOfLatestToast());

        tap(tiles, home, 3);
        assertEquals(WorkingPermitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
