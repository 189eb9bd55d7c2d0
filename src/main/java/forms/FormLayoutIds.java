package forms;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.layout ids under the same names, as the code reads them.
 */
public final class FormLayoutIds {
    public static final int form_layout_spinner = R.layout.form_layout_spinner;
}
