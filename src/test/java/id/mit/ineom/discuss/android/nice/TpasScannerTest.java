package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.json.ApiClient;
import backend.Backend;
import id.mit.ineom.m.android.R;
import tpas.TpasViewModel;

/** TPAS: a scanned permit code opens the permit's detail page with the permit the server keeps under that number. */
@RunWith(RobolectricTestRunner.class)
public class TpasScannerTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void scannedPermitOpensItsDetail() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TpasScannerActivity.class)
                .putExtra("APPS_ID", "6").putExtra("APPS_NAME", "TPAS");
        TpasScannerActivity screen = Robolectric.buildActivity(TpasScannerActivity.class, intent).setup().get();
        // what the scanner's callback does with a read code
        TpasViewModel viewModel = new ViewModelProvider(screen).get(TpasViewModel.class);
        viewModel.fetchPermitInfoFromBarcode(ApiClient.buildCommonParams(screen), "6", "PRM-2026-0001");
        TextView page = screen.findViewById(R.id.toolbar_subtitle);
        Backend.await(() -> "View Detail".contentEquals(page.getText()));
        // data.json's permit PRM-2026-0001 needs no key taken: its detail page opens
        assertEquals("View Detail", page.getText().toString());
        assertEquals("Genset repair in the shelter", viewModel.getPermitInfoState().getValue().getData().getDetail());
    }
}
