package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;

import api.json.PrefsHelper;
import app.ticket3.CydeLinMenuListener;
import app.ui4.CydeLinListener;
import app.ui4.HomeMenuAdapter;
import backend.Backend;
import id.mit.ineom.m.android.model.AMovement;

/** The home menu's asset movement entry lists the server's movement tickets; "confirm receive" marks one received there. */
@RunWith(RobolectricTestRunner.class)
public class CydeLinTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void listsMovementsAndConfirmsOne() throws Exception {
        Backend.signIn("tech1", "secret123");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsHelper.putStringSet(home, "last_menu_open", new HashSet<>(Collections.singletonList("Asset Movement")));
        Intent intent = new HomeMenuAdapter(home).getMenuIntent(0);
        CydeLin screen = Robolectric.buildActivity(CydeLin.class, intent).setup().get();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_asset_movement_list);
        CydeLinListener adapter = (CydeLinListener) list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(2, adapter.getRealChildrenCount(0));

        adapter.getGroupView(0, false, null, new FrameLayout(screen)).findViewById(ViewIds.activity_asset_movement_parent_more_btn).performClick();
        AMovement first = (AMovement) adapter.getGroup(0);
        new CydeLinMenuListener(screen, adapter, first).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(ViewIds.action_confirm_receive));
        Backend.settle();
        assertEquals("RECEIVED", ((AMovement) adapter.getGroup(0)).getStatus());
    }
}
