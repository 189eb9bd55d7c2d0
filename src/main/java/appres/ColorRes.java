package appres;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorRes {
    public static final int grey_1000w = R.color.grey_1000w;
    public static final int grey_400 = R.color.grey_400;
    public static final int grey_600 = R.color.grey_600;
}
