package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ui4.WorkingPermitGroupAdapter;
import backend.Backend;
import id.mit.ineom.m.android.model.WorkingPermitDetail;

/** The working-permit screen lists the server's work scopes by group, after the (empty) favourites; a tapped scope lists its permits. */
@RunWith(RobolectricTestRunner.class)
public class WorkingPermitActivityTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void listsWorkscopeGroups() throws Exception {
        Backend.signIn("tech1", "secret123");
        WorkingPermitActivity screen = Robolectric.buildActivity(WorkingPermitActivity.class).setup().get();
        Backend.settle();
        WorkingPermitGroupAdapter groups = (WorkingPermitGroupAdapter)
                ((ExpandableListView) screen.findViewById(ViewIds.permit_list)).getExpandableListAdapter();
        assertEquals(3, groups.getGroupCount());
        assertEquals("Maintenance", groups.getGroup(1));
        assertEquals("Project", groups.getGroup(2));
    }

    @Test
    public void aTappedWorkScopeListsItsPermits() throws Exception {
        Backend.signIn("tech1", "secret123");
        WorkingPermitActivity screen = Robolectric.buildActivity(WorkingPermitActivity.class).setup().get();
        Backend.settle();
        ExpandableListView groups = screen.findViewById(ViewIds.permit_list);
        groups.expandGroup(1);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        // rows drop taps within 500 ms of the device's start
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        groups.getChildAt(2).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("CME", opened.getStringExtra("workscope_code"));

        WorkingPermitActivity permits = Robolectric.buildActivity(WorkingPermitActivity.class, opened).setup().get();
        Backend.settle();
        ExpandableListAdapter list = ((ExpandableListView) permits.findViewById(ViewIds.permit_list)).getExpandableListAdapter();
        assertEquals(2, list.getGroupCount());
        assertEquals("CM-009401", ((WorkingPermitDetail) list.getGroup(0)).getTicketNumber());
    }
}
