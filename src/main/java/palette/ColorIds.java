package palette;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorIds {
    public static final int green_600 = R.color.green_600;
    public static final int grey_600 = R.color.grey_600;
}
