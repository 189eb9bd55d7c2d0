package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import id.mit.ineom.m.android.ViewIds;

/**
 * The maps app from the apps tab: its page (summary, header and layers) comes from the server, a picked
 * layer reloads it, and the location search lists the places matching the typed name.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralPurposeMapsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list's row at the position, scrolled to and laid out (rows fill the list). */
    private static View row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void opensFromTheAppsTabPicksALayerAndSearches() throws Exception {
        Backend.signIn("tech1", "secret123");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getBinding().bottomNavbar.selectItem(3);
        Backend.settle();
        View tile = find(home.getWindow().getDecorView(), "Coverage Map");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        GeneralPurposeMapsActivity maps = Robolectric.buildActivity(GeneralPurposeMapsActivity.class, opened).setup().get();
        TextView title = maps.findViewById(ViewIds.title);
        Backend.await(() -> "5G coverage".contentEquals(title.getText()));
        assertEquals("3 sites in Jakarta, Surabaya", ((TextView) maps.findViewById(ViewIds.subtitle)).getText().toString());
        assertEquals(2, ((RecyclerView) maps.findViewById(ViewIds.maps_info_recycler)).getAdapter().getItemCount());

        row(maps.getWindow().getDecorView(), ViewIds.map_option_recycler, 1).performClick();
        Backend.await(() -> "4G coverage".contentEquals(title.getText()));
        assertEquals("MOBILE_AGAN_4G_HEATMAP", maps.getSelectedLayer());

        maps.findViewById(ViewIds.search_container).performClick();
        ShadowLooper.idleMainLooper();
        MapLocationSearchFragment search = (MapLocationSearchFragment) maps.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapLocationSearchFragment).findFirst().get();
        ((EditText) search.requireView().findViewById(ViewIds.search_edit_Text)).setText("bandung");
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        RecyclerView results = search.requireView().findViewById(ViewIds.search_result_recycler);
        Backend.await(() -> results.getAdapter() != null);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("BDG-001 Braga", ((TextView) row(search.requireView(), ViewIds.search_result_recycler, 0).findViewById(ViewIds.title)).getText().toString());
    }
}
