package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Collections;
import java.util.HashSet;

import api.json.PrefsHelper;
import app.ui4.HomeMenuAdapter;
import app.ui4.SiteMaintenanceIssueAdapter;
import backend.Backend;
import id.mit.ineom.m.android.model.SiteMaintenanceIssueData;

/** The home menu's maintenance issue entry lists the server's issues; a row's "resolve" resolves it there. */
@RunWith(RobolectricTestRunner.class)
public class SiteMaintenanceIssueTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void listsIssuesAndResolvesOne() throws Exception {
        Backend.signIn("tech1", "secret123");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsHelper.putStringSet(home, "last_menu_open", new HashSet<>(Collections.singletonList("Site Maintenance Issue")));
        Intent intent = new HomeMenuAdapter(home).getMenuIntent(0);
        SiteMaintenanceIssue screen = Robolectric.buildActivity(SiteMaintenanceIssue.class, intent).setup().get();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_maintenance_issue_list);
        SiteMaintenanceIssueAdapter adapter = (SiteMaintenanceIssueAdapter) list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());

        adapter.getGroupView(0, false, null, new FrameLayout(screen)).findViewById(ViewIds.maintenance_issue_more_button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(ViewIds.action_resolve));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("RESOLVED", ((SiteMaintenanceIssueData) adapter.getGroup(0)).getStatusCode());
    }

    /** While searching, the selection's "resolve" resolves the issue picked in the search results. */
    @Test
    public void resolvesTheIssuePickedWhileSearching() throws Exception {
        Backend.signIn("tech1", "secret123");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsHelper.putStringSet(home, "last_menu_open", new HashSet<>(Collections.singletonList("Site Maintenance Issue")));
        SiteMaintenanceIssue screen = Robolectric.buildActivity(SiteMaintenanceIssue.class, new HomeMenuAdapter(home).getMenuIntent(0)).setup().get();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_maintenance_issue_list);
        SiteMaintenanceIssueAdapter adapter = (SiteMaintenanceIssueAdapter) list.getExpandableListAdapter();
        EditText search = screen.findViewById(ViewIds.maintenance_issue_search_text);

        search.setText("JKT002");
        adapter.getGroupView(0, false, null, new FrameLayout(screen)).findViewById(ViewIds.maintenance_issue_item_layout).performLongClick();
        screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_resolve));
        Backend.settle();
        search.setText("");
        assertEquals("12", ((SiteMaintenanceIssueData) adapter.getGroup(1)).getId());
        assertEquals("RESOLVED", ((SiteMaintenanceIssueData) adapter.getGroup(1)).getStatusCode());
    }
}
