package app.ui4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import api.json.PrefsHelper;
import app.screen.HomeGridDialogFragment;
import id.mit.ineom.m.android.ResourceCenter;
import vellario.ui.HomeGridHolder;

/**
 * The home's featured menu opens the screens that set their own toolbar; the resource center's
 * Administration and More tiles show their icons.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    @Test
    public void featuredMenuOpensItsScreens() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsHelper.putStringSet(home, "last_menu_open",
                new HashSet<>(Arrays.asList("Settings", "System Info", "My Info", "Developer")));
        HomeMenuAdapter menu = new HomeMenuAdapter(home);
        assertEquals(4, menu.getItemCount());
        FrameLayout parent = new FrameLayout(home);
        for (int i = 0; i < menu.getItemCount(); i++) {
            HomeGridHolder item = (HomeGridHolder) menu.onCreateViewHolder(parent, menu.getItemViewType(i));
            menu.onBindViewHolder(item, i);
            item.containerView.performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(typeOf(opened), opened).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(((AppCompatActivity) screen).getSupportActionBar());
        }
    }

    /** The recent list's asset, survey and offline database entries open their grid dialogs, not a screen. */
    @Test
    public void categoryEntriesOpenTheirGridDialogs() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (String[] entry : new String[][] {{"Asset Management", "asset"}, {"Survey", "survey"}, {"Offline Database", "offlinedb"}}) {
            PrefsHelper.putStringSet(home, "last_menu_open", new HashSet<>(Arrays.asList(entry[0])));
            HomeMenuAdapter menu = new HomeMenuAdapter(home);
            HomeGridHolder item = (HomeGridHolder) menu.onCreateViewHolder(new FrameLayout(home), menu.getItemViewType(0));
            menu.onBindViewHolder(item, 0);
            item.containerView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(home).getNextStartedActivity());
            HomeGridDialogFragment grid = (HomeGridDialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog_tag");
            assertEquals(entry[1], grid.getArguments().getString("type"));
            grid.dismissNow();
        }
    }

    @Test
    public void resourceCenterTilesShowIcons() {
        ResourceCenter center = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        for (ResourceCenter.ResourceCenterSection tiles : new ResourceCenter.ResourceCenterSection[] {
                ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_ADMINISTRATION,
                ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_MORE}) {
            center.showFragment(center, tiles, false, null);
            shadowOf(Looper.getMainLooper()).idle();
            HomeGridDialogFragment grid = (HomeGridDialogFragment) center.getSupportFragmentManager().getFragments()
                    .stream().filter(f -> f instanceof HomeGridDialogFragment).reduce((a, b) -> b).get();
            RecyclerView.Adapter<?> adapter = ((RecyclerView) grid.getView().findViewById(
                    id.mit.ineom.m.android.ViewIds.recyclerview_home_grid_modern)).getAdapter();
            assertTrue(adapter.getItemCount() > 0);
            grid.dismiss();
        }
    }

    private static Class<? extends Activity> typeOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
