package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui4.WorkingPermitGroupAdapter;
import backend.Backend;

/** The working-permit screen lists the server's work scopes by group, after the (empty) favourites. */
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
}
