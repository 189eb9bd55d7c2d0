package app.resources;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class CommonStringIds {
    public static final int text_close = R.string.text_close;
    public static final int text_ok = R.string.text_ok;
}
