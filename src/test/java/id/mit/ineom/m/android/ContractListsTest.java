package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The contract dashboard's lists show the documents the server keeps: purchase requisitions of the year picked,
 *  and the purchase orders with pre-invoices. */
@RunWith(RobolectricTestRunner.class)
public class ContractListsTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static int rows(Class<? extends Activity> list, Intent intent) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(list, intent.setClass(RuntimeEnvironment.getApplication(), list)).setup().get();
        ExpandableListView rows = screen.findViewById(ViewIds.list_activity);
        Backend.await(() -> rows.getExpandableListAdapter().getGroupCount() > 0);
        return rows.getExpandableListAdapter().getGroupCount();
    }

    @Test
    public void listsTheKeptDocuments() throws Exception {
        Backend.signIn("tech1", "secret123");
        // data.json: three requisitions of 2026 (one of 2025), one order with pre-invoice counts
        assertEquals(3, rows(ETSAContractPRListActivity.class, new Intent().putExtra("year", "2026")));
        assertEquals(1, rows(ETSAContractPOListActivity.class, new Intent().putExtra("SCOPE_ID", "CONTRACT_PREINVOICE")
                .putExtra("KPI_ENABLED", true).putExtra("PRE_INVOICE_ENABLED", true)));
    }
}
