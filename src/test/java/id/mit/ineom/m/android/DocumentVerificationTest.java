package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import api.json.ApiClient;
import api.json.PrefsHelper;
import app.dialog.AlertOption;
import app.res3.AlertBottomSheetDialog;
import backend.Backend;

/** Document verification: the three picked files are uploaded, then sent for verification. */
@RunWith(RobolectricTestRunner.class)
public class DocumentVerificationTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void thePickedDocumentsAreUploadedAndSentForVerification() throws Exception {
        Backend.signIn("tech1", "secret123");
        // as the account tab keeps check_verifieddata's answer for tech1, who has documents to send
        PrefsHelper.putBoolean2(RuntimeEnvironment.getApplication(), "KEY_DOC", true);
        PrefsHelper.putString2(RuntimeEnvironment.getApplication(), "VERIFICATION_DOC_STATUS", "NOT_VERIFIED");
        DocumentVerificationActivity screen = Robolectric.buildActivity(DocumentVerificationActivity.class).setup().get();
        for (int row : new int[]{R.id.doc_identity_container, R.id.doc_nda_container, R.id.doc_asl_container}) {
            File file = new File(screen.getCacheDir(), row + ".pdf");
            Files.write(file.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
            screen.findViewById(row).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        screen.findViewById(ViewIds.button_submit).performClick();
        Backend.await(() -> screen.findViewById(ViewIds.sheet_succes_upload).getVisibility() == View.VISIBLE);

        JSONObject sent = Backend.request("check_verifieddata.json", ApiClient.buildCommonParams(screen))
                .getJSONObject("data").getJSONObject("verified_userdocs");
        assertEquals("PROPOSED", sent.getString("userverificationdocsstatus_code"));
        assertEquals("tech1_IDCARD.pdf", sent.getString("userverificationdocs_identitycard"));
    }

    /** Empty picked files are refused by the server: the screen shows an error instead of closing. */
    @Test
    public void aRefusedUploadIsShownAsAnError() throws Exception {
        Backend.signIn("tech1", "secret123");
        PrefsHelper.putBoolean2(RuntimeEnvironment.getApplication(), "KEY_DOC", true);
        PrefsHelper.putString2(RuntimeEnvironment.getApplication(), "VERIFICATION_DOC_STATUS", "NOT_VERIFIED");
        DocumentVerificationActivity screen = Robolectric.buildActivity(DocumentVerificationActivity.class).setup().get();
        for (int row : new int[]{R.id.doc_identity_container, R.id.doc_nda_container, R.id.doc_asl_container}) {
            File file = new File(screen.getCacheDir(), row + "-empty.pdf");
            Files.write(file.toPath(), new byte[0]);
            screen.findViewById(row).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        screen.findViewById(ViewIds.button_submit).performClick();
        Backend.await(() -> alert(screen) != null);
        assertEquals("Error", ((AlertOption) alert(screen).requireArguments().getParcelable("option")).getTitle());
    }

    private static Fragment alert(DocumentVerificationActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof AlertBottomSheetDialog) return f;
        return null;
    }
}
