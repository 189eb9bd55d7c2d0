package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.loopj.android.http.RequestParams;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.json.ApiClient;
import api.json.PrefsHelper;
import app.model4.Resource;
import app.res3.AlertBottomSheetDialog;
import backend.Backend;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.nice.custompage.tpas.VerifyTakeKeyFragment;
import tpas.TpasViewModel;

/** TPAS: a scanned permit code opens the permit's detail page with the permit the server keeps under that number, whose
 *  Take key again and Return key are answered as done once confirmed and kept; a
 *  permit whose key is to be taken opens the verify page, where the code sent to the picked PIC takes the key. */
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

        for (int button : new int[] {R.id.btn_take_key_again, R.id.btn_return_key}) {
            View control = screen.findViewById(button);
            assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
            control.performClick();
            Backend.settle();
            latestAlert(screen).requireBinding().buttonConfirm.performClick();
            Backend.await(() -> texts(latestAlert(screen)).contains("Your request proceed successfully"));
            assertTrue(texts(latestAlert(screen)).contains("Your request proceed successfully"));
            latestAlert(screen).dismiss();
            Backend.settle();
        }
        // the return, last, is kept: a rescan reads the key back
        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("key", "get_permit_info_from_barcode");
        params.put("qr_code", "PRM-2026-0001");
        assertEquals("KEY RETURNED", Backend.request("get_general_apps_data.json", params).getJSONObject("result").getString("status"));
    }

    @Test
    public void failedPermitLookupEndsInAnError() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TpasScannerActivity.class)
                .putExtra("APPS_ID", "6").putExtra("APPS_NAME", "TPAS");
        TpasScannerActivity screen = Robolectric.buildActivity(TpasScannerActivity.class, intent).setup().get();
        TpasViewModel viewModel = new ViewModelProvider(screen).get(TpasViewModel.class);
        // nothing listens on port 1, so the lookup fails
        PrefsHelper.putString(screen, "basic.server.ip", "localhost:1");
        PrefsHelper.checkDeveloperOption(screen);
        viewModel.fetchPermitInfoFromBarcode(ApiClient.buildCommonParams(screen), "6", "PRM-2026-0001");
        Backend.await(() -> viewModel.getPermitInfoState().getValue().getStatus() != Resource.Status.LOADING);
        assertEquals(Resource.Status.ERROR, viewModel.getPermitInfoState().getValue().getStatus());
    }

    private static String texts(AlertBottomSheetDialog alert) {
        return alert.requireBinding().textTitle.getText() + "\n" + alert.requireBinding().textMessage.getText();
    }

    private static AlertBottomSheetDialog latestAlert(TpasScannerActivity screen) {
        AlertBottomSheetDialog latest = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof AlertBottomSheetDialog) latest = (AlertBottomSheetDialog) f;
        return latest;
    }

    @Test
    public void keyTakenWithTheCodeSentToThePic() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TpasScannerActivity.class)
                .putExtra("APPS_ID", "8").putExtra("APPS_NAME", "TPAS");
        TpasScannerActivity screen = Robolectric.buildActivity(TpasScannerActivity.class, intent).setup().get();
        new ViewModelProvider(screen).get(TpasViewModel.class)
                .fetchPermitInfoFromBarcode(ApiClient.buildCommonParams(screen), "8", "PRM-2026-0002");
        TextView page = screen.findViewById(R.id.toolbar_subtitle);
        Backend.await(() -> "Verifikasi Ambil Kunci".contentEquals(page.getText()));
        // data.json's permit PRM-2026-0002 has its key to be taken
        Fragment shown = ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof VerifyTakeKeyFragment);
        View verify = shown.requireView();
        AutoCompleteTextView pic = verify.findViewById(R.id.spinner_pic);
        pic.performClick();
        Backend.await(() -> pic.getAdapter().getCount() > 0);
        pic.getOnItemClickListener().onItemClick(null, pic, 0, 0);
        String sent = Backend.printed("TPAS code for 081211110002");
        assertEquals("081211110002", ((TextView) verify.findViewById(R.id.input_phone_number)).getText().toString());

        ((EditText) verify.findViewById(R.id.input_verification_code)).setText(sent.substring(sent.length() - 6));
        verify.findViewById(R.id.btn_submit).performClick();
        Backend.settle();
        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("key", "get_permit_info_from_barcode");
        params.put("qr_code", "PRM-2026-0002");
        assertEquals(false, Backend.request("get_general_apps_data.json", params).getJSONObject("result").getBoolean("take_key"));
    }
}
