package forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bottomsheet.TicketSearchDialog;
import backend.Backend;
import id.mit.ineom.m.android.ResourceCenter;

/** The generic forms sync from the server; the issue report form then opens (on its ticket search). */
@RunWith(RobolectricTestRunner.class)
public class GenericFormsTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void syncedIssueReportOpens() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter host = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        String[] sync = new String[1];
        FormManager.syncForms(host, new FormManager.FormSyncCallback() {
            @Override
            public void onError(String msg) {
                sync[0] = "error " + msg;
            }

            @Override
            public void onSuccess() {
                sync[0] = "synced";
            }
        });
        Backend.await(() -> sync[0] != null);
        assertEquals("synced", sync[0]);
        FormManager.openForm(host, "ISSUEREPORT");
        Backend.settle();
        boolean searching = false;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) searching |= f instanceof TicketSearchDialog;
        assertTrue(searching);
    }
}
