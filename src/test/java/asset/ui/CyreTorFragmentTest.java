package asset.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.base2.BaseActivity;
import app.ui4.TicketAdapter;
import backend.Backend;
import id.mit.ineom.m.android.AssetWarehouseTransit;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.RelatedTicketInfo;
import id.mit.ineom.mobile.android.util.AssetCheckInHelper;
import io.realm.Realm;

/**
 * The related-activity banner's AM ticket list: an asset store ticket's row popup keeps it offline, then its "open
 * form" opens the transit screen, which pages the ticket's tab groups; the first page lists its two assets, and
 * ticking one stores the ticket's activity as its flag.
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

    /** The menu of the popup shown last (the row popups are androidx PopupMenus, listed in a window of their own). */
    private static MenuBuilder shownPopup() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        ViewGroup root = (ViewGroup) roots.get(roots.size() - 1);
        while (!(root instanceof ListView)) root = (ViewGroup) root.getChildAt(0);
        return ((MenuAdapter) ((ListView) root).getAdapter()).getAdapterMenu();
    }

    /** Taps the row's more button of the given ticket and then the popup's item. */
    private static void tapPopupItem(ExpandableListView tickets, String number, int item) throws Exception {
        TicketAdapter adapter = (TicketAdapter) tickets.getExpandableListAdapter();
        int g = 0;
        while (!number.equals(adapter.getGroup(g).getNumber())) g++;
        adapter.getGroupView(g, false, null, tickets).findViewById(ViewIds.activity_my_task_parent_more_btn).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        MenuBuilder menu = shownPopup();
        assertTrue(menu.findItem(item).isVisible());
        menu.performItemAction(menu.findItem(item), 0);
    }

    @Test
    public void listsATabGroupsAssetsAndFlagsATickedOne() throws Exception {
        Backend.signIn("tech1", "secret123");
        // the check-in's related-activity banner opens the AM ticket list
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the banner drops taps in its first 500 ms
        AssetCheckInHelper.buildRelatedTicketView(form, new RelatedTicketInfo()).mainButton.performClick();
        MyTask host = (MyTask) Backend.next(form);
        Backend.settle();
        ExpandableListView tickets = host.findViewById(ViewIds.activity_my_task_rm_list);
        tapPopupItem(tickets, "AM-000703", ViewIds.action_request_offline);
        Realm realm = new RealmHelper(host).getRealm();
        Backend.await(() -> realm.where(AssetOfflineData.class).equalTo("ticketId", 703).findFirst() != null);

        tapPopupItem(tickets, "AM-000703", ViewIds.action_add_open_form);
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
