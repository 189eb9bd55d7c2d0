package asset.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.ticket3.TicketActionHandler;
import backend.Backend;
import id.mit.ineom.m.android.AssetWarehouseTransit;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;
import io.realm.Realm;

/**
 * An asset store ticket kept offline, opened from its menu's "open form": the transit screen pages the ticket's
 * tab groups, the first page lists its two assets, and ticking one stores the ticket's activity as its flag.
 */
@RunWith(RobolectricTestRunner.class)
public class CyreTorFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void listsATabGroupsAssetsAndFlagsATickedOne() throws Exception {
        Backend.signIn("tech1", "secret123");
        MyTask host = Robolectric.buildActivity(MyTask.class).setup().get();
        Ticket ticket = new Ticket("703", "10-ASSETSTORE");
        ticket.setType("AM");
        new TicketActionHandler(host, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_request_offline));
        Realm realm = new RealmHelper(host).getRealm();
        Backend.await(() -> realm.where(AssetOfflineData.class).equalTo("ticketId", 703).findFirst() != null);

        new TicketActionHandler(host, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_add_open_form));
        AssetWarehouseTransit screen = (AssetWarehouseTransit) Backend.next(host);
        Backend.settle();

        CyreTorFragment page = (CyreTorFragment) screen.getSupportFragmentManager().getFragments().get(0);
        ExpandableListView list = page.requireView().findViewById(ViewIds.activity_asset_movement_list_item);
        assertEquals("the Power group's two assets", 2, list.getExpandableListAdapter().getGroupCount());

        View row = list.getExpandableListAdapter().getGroupView(1, false, null, list);
        row.findViewById(ViewIds.checkbox_select).performClick();
        Asset ticked = realm.where(Asset.class).equalTo("assetId", 5202).findFirst();
        assertNotNull(ticked);
        assertEquals("TO_STORE", ticked.getFlag());
    }
}
