package id.mit.ineom.m.android.nice.custompage.tpas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import id.mit.ineom.m.android.R;

/** The TPAS request-change-key page (the scanner graph's request_key_page) shows its permit and refuses a submit with nothing chosen, marking every missing field;
 *  a tap on the PIC field lists the permit's PICs from the server, and a picked one is sent a code. */
@RunWith(RobolectricTestRunner.class)
public class RequestChangeKeyFragmentTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static AppCompatActivity open(String permit) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RequestChangeKeyFragment page = new RequestChangeKeyFragment();
        Bundle args = new Bundle();
        args.putString("permit_number", permit);
        args.putString("app_id", "8");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    @Test
    public void emptySubmitMarksEveryField() {
        AppCompatActivity activity = open("WP-0042");
        assertEquals("WP-0042", ((TextView) activity.findViewById(R.id.permit_number_input)).getText().toString());

        activity.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pilih PIC Request", ((TextInputLayout) activity.findViewById(R.id.pic_spinner_layout)).getError().toString());
        assertEquals("Pilih kunci tersedia di", ((TextInputLayout) activity.findViewById(R.id.key_holder_spinner_layout)).getError().toString());
        assertEquals("Masukkan kode verifikasi", ((TextInputLayout) activity.findViewById(R.id.verification_code_layout)).getError().toString());
    }

    @Test
    public void picTapListsThePermitsPicsAndSendsACode() throws Exception {
        Backend.signIn("tech1", "secret123");
        AutoCompleteTextView pic = open("PRM-2026-0001").findViewById(R.id.pic_spinner);
        pic.performClick();
        Backend.await(() -> pic.getAdapter().getCount() > 0);
        // data.json's permit PRM-2026-0001 has two PICs
        assertEquals(2, pic.getAdapter().getCount());
        assertEquals("Agus Wijaya", pic.getAdapter().getItem(1).toString());
        pic.getOnItemClickListener().onItemClick(null, pic, 1, 1);
        Backend.printed("TPAS code for 081211110001");
    }
}
