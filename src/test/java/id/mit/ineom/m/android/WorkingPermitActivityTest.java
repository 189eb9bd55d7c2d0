package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AlertDialog;

import app.ui4.WorkingPermitGroupAdapter;
import backend.Backend;
import id.mit.ineom.android.form.FormActivity;
import id.mit.ineom.m.android.model.WorkingPermitDetail;
import id.mit.ineom.m.android.model.WorkingPermitGroupModel;
import id.mit.ineom.mobile.android.util.WorkingPermitHelper;

/** The working-permit screen lists the server's work scopes by group, after the (empty) favourites, each counting its permits;
 *  a tapped scope lists its permits, and a permit's detail shows its fields and timeline. */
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
        // each scope counts the permits it lists (data.json: one new-site permit)
        assertEquals(1, ((WorkingPermitGroupModel) groups.getChild(2, 0)).getTicketCount());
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

    @Test
    public void aPermitsDetailShowsItsFieldsAndTimeline() throws Exception {
        Backend.signIn("tech1", "secret123");
        WorkingPermitActivity permits = Robolectric.buildActivity(WorkingPermitActivity.class,
                new Intent().putExtra("workscope_code", "CME")).setup().get();
        Backend.settle();
        WorkingPermitDetail permit = (WorkingPermitDetail) ((ExpandableListView) permits.findViewById(ViewIds.permit_list))
                .getExpandableListAdapter().getGroup(0);
        // the row menu's "Permit detail"
        WorkingPermitHelper.openDetail(permits, permit.getId(), permit.getTicketId(), true);
        Backend.await(() -> shadowOf(permits).peekNextStartedActivity() != null);
        Activity detail = Backend.next(permits);
        assertEquals("WP-000701", detail.getTitle().toString());
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|Genset repair|") && shown.contains("|Bring the site key|"));
        assertTrue(shown, shown.contains("|2026-12-11 00:46|Area Supervisor|Approved for the week|"));
    }

    /** A permit's Extend (after its confirmation) reads the scope's permit settings and opens the synced working-permit
     *  form for the permit's ticket, filled with what was last sent for that ticket: another permit's form opens empty. */
    @Test
    public void extendedPermitsEachOpenTheirOwnForm() throws Exception {
        Backend.signIn("tech1", "secret123");
        WorkingPermitActivity permits = Robolectric.buildActivity(WorkingPermitActivity.class,
                new Intent().putExtra("workscope_code", "CME")).setup().get();
        String[] sync = new String[1];
        forms.FormManager.syncForms(permits, new forms.FormManager.FormSyncCallback() {
            @Override
            public void onError(String msg) {
                sync[0] = msg;
            }

            @Override
            public void onSuccess() {
                sync[0] = "synced";
            }
        });
        Backend.await(() -> sync[0] != null);
        FormActivity first = extend(permits, 9401);
        assertTrue(texts(first.findViewById(ViewIds.main_content_container)).contains("|Workers|"));
        inputs(first).get(0).requestFocus();
        inputs(first).get(0).setText("Genset repair");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.findViewById(ViewIds.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();

        assertEquals("", inputs(extend(permits, 9402)).get(0).getText().toString());
        assertEquals("Genset repair", inputs(extend(permits, 9401)).get(0).getText().toString());
    }

    private static FormActivity extend(WorkingPermitActivity permits, int ticketId) throws Exception {
        WorkingPermitHelper.openWorkingPermitForm(permits, "CME", ticketId, null);
        Intent[] opened = new Intent[1];
        Backend.await(() -> {
            Intent next = shadowOf(permits).getNextStartedActivity();
            if (next != null && next.getComponent() != null) opened[0] = next;
            return opened[0] != null;
        });
        assertEquals(WorkingPermitFormActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(ticketId, opened[0].getIntExtra("ticket_id", 0));
        assertFalse(opened[0].hasExtra("is_multiple_form"));
        return Robolectric.buildActivity(WorkingPermitFormActivity.class, opened[0]).setup().get();
    }

    private static List<EditText> inputs(Activity form) {
        List<EditText> found = new ArrayList<>();
        for (View v : form.findViewById(ViewIds.main_content_container).getTouchables()) if (v instanceof EditText) found.add((EditText) v);
        return found;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder(view == null ? "" : "|");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
