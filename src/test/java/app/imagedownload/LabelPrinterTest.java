package app.imagedownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import com.epson.lwprint.sdk.LWPrint;
import com.epson.lwprint.sdk.LWPrintDiscoverPrinter;
import com.epson.lwprint.sdk.android.androidcore.AccessManagerPort9100;
import com.epson.lwprint.sdk.android.androidcore.DeviceConnection;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

/** The label printer through the tree's LW-Print SDK copy: no printer is found, and a print to one aborts. */
@RunWith(RobolectricTestRunner.class)
public class LabelPrinterTest {

    @Test
    public void discoveryFindsNoneAndPrintAbortsOnConnection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> found = new ArrayList<>();
        LWPrintDiscoverPrinter discover = LabelPrinter.PrintOps.PrinterDiscovery.INSTANCE.discoverPrinters(context, true,
                printers -> { found.add(printers); return Unit.INSTANCE; });

        LWPrint printer = LabelPrinter.PrintOps.INSTANCE.createPrinter(context, "label", "company");
        Map<String, String> info = new HashMap<>();
        info.put("name", "LW-600P");
        info.put("host", "localhost");
        info.put("port", "9100");
        info.put("type", "_pdl-datastream._tcp.local.");
        printer.setPrinterInformation(info);
        CountDownLatch done = new CountDownLatch(1);
        List<Boolean> errors = new ArrayList<>();
        printer.setCallback(new LabelPrinter.PrintOps.PrintCallback(suspended -> {
            errors.add(suspended);
            done.countDown();
            return Unit.INSTANCE;
        }));
        LabelPrinter.PrintOps.LabelDataProvider provider = new LabelPrinter.PrintOps.LabelDataProvider(context,
                LabelPrinter.PrinterType.PRINTER_EPSON_LW600P, LabelPrinter.LabelSize.BIG, 0, Collections.emptyList());
        LabelPrinter.PrintOps.INSTANCE.print(printer, provider, LabelPrinter.PrintOps.INSTANCE.buildPrintParameters(printer));
        for (int i = 0; i < 300 && done.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            done.await(100, TimeUnit.MILLISECONDS);
        }
        discover.stopDiscover();

        assertEquals(Collections.singletonList(false), errors);
        assertTrue(found.isEmpty());
    }

    /** The base connection answers every packet with zeros: access is granted, then released. */
    @Test
    public void port9100ReleaseEndsAccess() throws Exception {
        AccessManagerPort9100 manager = new AccessManagerPort9100(new DeviceConnection(new HashMap<>()));
        manager.requestAccess();
        manager.releaseAccess();

        Field accessing = AccessManagerPort9100.class.getDeclaredField("_isAccessing");
        accessing.setAccessible(true);
        assertFalse(accessing.getBoolean(manager));
    }
}
