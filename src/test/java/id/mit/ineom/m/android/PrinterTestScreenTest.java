package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import backend.Backend;
import id.mit.ineom.m.android.core.model.EpsonPrinterInfo;

/**
 * The printer test screen shows the server's test asset and the printers found (none here); a print
 * to a printer that does not answer ends in the SDK's connection failure, which the screen reports.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterTestScreenTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void findsNoPrinterAndReportsTheFailedConnection() throws Exception {
        Backend.signIn("tech1", "secret123");
        PrinterTest screen = Robolectric.buildActivity(PrinterTest.class).setup().get();
        Backend.settle();
        TextView label = screen.findViewById(R.id.printer_test_label);
        assertEquals("Rectifier\nBC-0501\n0 printer(s) found", label.getText().toString());

        // A printer announced on the network that nothing answers for (localhost, port 9100 closed).
        screen.onPrintersFound(Collections.singletonList(new EpsonPrinterInfo("LW-600P", "LW-600P", "LW-600P",
                "localhost", "9100", "_pdl-datastream._tcp.local.", "local.", "00:00:00:00:00:00", "", "")));
        screen.findViewById(ViewIds.btn_print).performClick();
        TextView shown = null;
        for (int i = 0; i < 200 && shown == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        }
        assertTrue(shown != null);
        assertEquals(screen.getString(R.string.error_print_message), shown.getText().toString());
    }
}
