package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.ticket3.TicketMenuHandler;
import asset.ui.CyreTorFragment;
import backend.Backend;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.OperationalSupportDataTicket;
import id.mit.ineom.m.android.model.Ticket;

import static org.robolectric.Shadows.shadowOf;

/**
 * The ETSA asset check: "open form" on an operational-support ticket's related asset store ticket takes it,
 * follows it up, keeps its asset data and opens ETSACyreTor, whose first tab group page lists its two assets;
 * ticking one stores the ticket's activity as its flag.
 */
@RunWith(RobolectricTestRunner.class)
public class ETSACyreTorTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void openFormPagesTheTicketsTabGroupsAndFlagsATickedAsset() throws Exception {
        Backend.signIn("tech1", "secret123");
        OperationalSupportDataTicket support = new OperationalSupportDataTicket();
        support.setTicketId("9301");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ETSARelatedTicketActivity.class)
                .putExtra(ETSARelatedTicketActivity.Companion.getTicketKey(), support);
        ETSARelatedTicketActivity related = Robolectric.buildActivity(ETSARelatedTicketActivity.class, intent).setup().get();
        Backend.settle();

        Ticket storeTicket = (Ticket) related.ticketListFragment.adapter.getGroup(0);
        new TicketMenuHandler(related, storeTicket).onMenuItemClick(new RoboMenuItem(ViewIds.action_add_open_form));
        Backend.await(() -> shadowOf(related).peekNextStartedActivity() != null);
        ETSACyreTor screen = (ETSACyreTor) Backend.next(related);
        Backend.settle();

        CyreTorFragment page = (CyreTorFragment) screen.getSupportFragmentManager().getFragments().get(0);
        ExpandableListView list = page.requireView().findViewById(ViewIds.activity_asset_movement_list_item);
        assertEquals("the Power group's two assets", 2, list.getExpandableListAdapter().getGroupCount());

        View row = list.getExpandableListAdapter().getGroupView(1, false, null, list);
        row.findViewById(ViewIds.checkbox_select).performClick();
        Asset ticked = new RealmHelper(screen).getRealm().where(Asset.class).equalTo("assetId", 5202).findFirst();
        assertEquals("TO_STORE", ticked.getFlag());
    }
}
