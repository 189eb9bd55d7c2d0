package id.mit.ineom.mobile.android.util;

import android.widget.TextView;

import id.mit.ineom.m.android.model.Physical;

/**
 * Fills the summary line of a physical row.
 */
public final class PhysicalViewUtils {

    private PhysicalViewUtils() {
    }

    /**
     * A physical that represents its network element is named by the NE; the survey barcode, when
     * there is one, follows on a second line.
     */
    public static void bind(TextView view, Physical physical) {
        String name = physical.isRepresentingObject() ? physical.getNeName() : physical.getName();
        String barcode = physical.getSurveyBarcode();
        view.setText(barcode == null || barcode.isEmpty() ? name : name + "\n" + barcode);
    }
}
