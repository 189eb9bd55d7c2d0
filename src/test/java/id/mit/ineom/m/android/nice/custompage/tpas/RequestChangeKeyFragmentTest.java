package id.mit.ineom.m.android.nice.custompage.tpas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.mit.ineom.m.android.R;

/** The TPAS request-change-key page (the scanner graph's request_key_page) shows its permit and refuses a submit with nothing chosen, marking every missing field. */
@RunWith(RobolectricTestRunner.class)
public class RequestChangeKeyFragmentTest {
    @Test
    public void emptySubmitMarksEveryField() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RequestChangeKeyFragment page = new RequestChangeKeyFragment();
        Bundle args = new Bundle();
        args.putString("permit_number", "WP-0042");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("WP-0042", ((TextView) activity.findViewById(R.id.permit_number_input)).getText().toString());

        activity.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pilih PIC Request", ((TextInputLayout) activity.findViewById(R.id.pic_spinner_layout)).getError().toString());
        assertEquals("Pilih kunci tersedia di", ((TextInputLayout) activity.findViewById(R.id.key_holder_spinner_layout)).getError().toString());
        assertEquals("Masukkan kode verifikasi", ((TextInputLayout) activity.findViewById(R.id.verification_code_layout)).getError().toString());
    }
}
