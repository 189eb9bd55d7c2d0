package resources;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class StringIds {
    public static final int text_ok = R.string.text_ok;
    public static final int text_save = R.string.text_save;
    public static final int text_select = R.string.text_select;
    public static final int text_cancel = R.string.text_cancel;
}
