package common;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class StringIds {
    public static final int text_cancel = R.string.text_cancel;
}
