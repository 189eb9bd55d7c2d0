package app.capture;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import id.mit.ineom.m.android.ETSADashboardBase;
import id.mit.ineom.m.android.ViewIds;

/** The contract dashboard's tiles count the contract documents the server keeps for the year picked. */
@RunWith(RobolectricTestRunner.class)
public class ContractDashboardFragmentTest {
    @BeforeClass
    public static void start() throws Exception {
        // As on a device, setSelection tells the year spinner's listener only of a change.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void tilesCountThisYearsDocuments() throws Exception {
        Backend.signIn("tech1", "secret123");
        ETSADashboardBase screen = Robolectric.buildActivity(ETSADashboardBase.class).setup().get();
        Backend.settle();
        // data.json keeps documents of 2026 (and one year before): the user picks 2026 in the year filter.
        Spinner years = screen.findViewById(ViewIds.spinner_filter);
        for (int i = 0; i < years.getCount(); i++) {
            if ("2026".equals(String.valueOf(years.getItemAtPosition(i)))) years.setSelection(i);
        }
        Backend.settle();
        assertEquals(6, ((RecyclerView) screen.findViewById(ViewIds.scope_recycler)).getAdapter().getItemCount());
        // 2026: PR 2 approved + 1 draft, PO 1 approved + 2 in review, KPI, pre-invoice and
        // assessments 1 open each (the assessment tile adds basic and custom) and 1 closed each but assessments.
        assertEquals("12", ((TextView) screen.findViewById(ViewIds.total_caption)).getText().toString());
        assertEquals("7", ((TextView) screen.findViewById(ViewIds.incomplete_caption)).getText().toString());
        // each count beside its word
        assertEquals("Total", ((TextView) ((ViewGroup) screen.findViewById(ViewIds.txt_total_caption)).getChildAt(0)).getText().toString());
    }
}
