package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.json.SessionHolder;
import app.base2.BaseActivity;
import app.ui4.AssetMenuAdapter2;
import app.ui4.AssetScrapListAdapter;
import backend.Backend;

/** The asset menu's scrap entry opens AssetScrap: the server's sites, then a tapped site's assets, checked all at once. */
@RunWith(RobolectricTestRunner.class)
public class AssetScrapTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    /** The session stays with the process: the next test starts signed out. */
    @org.junit.After
    public void signOut() {
        SessionHolder.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsSitesThenTheTappedSitesAssets() throws Exception {
        Backend.signIn("tech1", "secret123");
        BaseActivity menuHost = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View entry = new View(menuHost);
        entry.setTag("m.assetscrap");
        new AssetMenuAdapter2(menuHost, menuHost).onClick(entry);
        Intent intent = shadowOf(menuHost).getNextStartedActivity();
        assertEquals(AssetScrap.class.getName(), intent.getComponent().getClassName());

        AssetScrap screen = Robolectric.buildActivity(AssetScrap.class, intent).setup().get();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_asset_scrap_list_site);
        AssetScrapListAdapter adapter = (AssetScrapListAdapter) list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());

        View site = adapter.getGroupView(0, false, null, list);
        site.findViewById(ViewIds.activity_asset_scrap_search_card).performClick();
        Backend.settle();
        assertEquals(1, screen.searchMode);
        assertEquals(2, adapter.getGroupCount());
        assertEquals("Rectifier R48", adapter.physicals.get(0).getName());

        CheckBox all = screen.findViewById(ViewIds.activity_asset_scrap_toogle_check);
        all.performClick();
        assertTrue(adapter.physicals.get(0).isCydeLinChecked() && adapter.physicals.get(1).isCydeLinChecked());
    }

    @Test
    public void aSearchLeftOnDoesNotListTheEarlierSitesAssets() throws Exception {
        Backend.signIn("tech1", "secret123");
        BaseActivity menuHost = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View entry = new View(menuHost);
        entry.setTag("m.assetscrap");
        new AssetMenuAdapter2(menuHost, menuHost).onClick(entry);
        AssetScrap screen = Robolectric.buildActivity(AssetScrap.class, shadowOf(menuHost).getNextStartedActivity()).setup().get();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_asset_scrap_list_site);
        AssetScrapListAdapter adapter = (AssetScrapListAdapter) list.getExpandableListAdapter();

        adapter.getGroupView(0, false, null, list).findViewById(ViewIds.activity_asset_scrap_search_card).performClick();
        Backend.settle();
        ((android.widget.EditText) screen.findViewById(ViewIds.activity_asset_scrap_search)).setText("Rectifier");
        assertEquals(1, adapter.getGroupCount());

        // back to the sites, then the other site: it has no rectifier
        screen.onBackPressed();
        Backend.settle();
        adapter.getGroupView(1, false, null, list).findViewById(ViewIds.activity_asset_scrap_search_card).performClick();
        Backend.settle();
        assertEquals("Air Conditioner", adapter.physicals.get(0).getName());
        assertEquals("the first site's rectifier is not listed", 0, adapter.getGroupCount());
    }
}
