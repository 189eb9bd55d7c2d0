package app.ui4;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.ViewIds;

/** A validation finding's row: the field label with its message in brackets (label alone without one), and the form below. */
@RunWith(RobolectricTestRunner.class)
public class ValidateErrorAdapterTest {
    @Test
    public void rowShowsLabelWithMessageAndForm() {
        Context context = RuntimeEnvironment.getApplication();
        List<ErrorRecord> items = new ArrayList<>();
        items.add(record("Voltage", "Input required", "Rectifier"));
        items.add(record("Voltage", null, "Rectifier"));
        ValidateErrorAdapter adapter = new ValidateErrorAdapter(context);
        adapter.setItems(items);
        FrameLayout parent = new FrameLayout(context);

        View first = adapter.getView(0, null, parent);
        assertEquals("Voltage (Input required)", ((TextView) first.findViewById(ViewIds.activity_site_maintenance_validate_error_title)).getText().toString());
        assertEquals("Rectifier", ((TextView) first.findViewById(ViewIds.activity_site_maintenance_validate_error_desc)).getText().toString());
        View second = adapter.getView(1, null, parent);
        assertEquals("Voltage", ((TextView) second.findViewById(ViewIds.activity_site_maintenance_validate_error_title)).getText().toString());
    }

    private static ErrorRecord record(String fieldLabel, String message, String formLabel) {
        ErrorRecord r = new ErrorRecord();
        r.setFieldLabel(fieldLabel);
        r.setMessage(message);
        r.setFormLabel(formLabel);
        return r;
    }
}
