package common;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.layout ids under the same names, as the code reads them.
 */
public final class CommonLayoutIds {
    public static final int item_input_chip = R.layout.item_input_chip;
}
