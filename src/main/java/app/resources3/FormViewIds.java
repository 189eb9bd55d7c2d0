package app.resources3;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.id ids under the same names, as the code reads them.
 */
public final class FormViewIds {
    public static final int location_button = R.id.location_button;
    public static final int text_edit_location = R.id.text_edit_location;
}
