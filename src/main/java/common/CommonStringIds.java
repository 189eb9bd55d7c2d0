package common;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class CommonStringIds {
    public static final int text_confirmation = R.string.text_confirmation;
}
