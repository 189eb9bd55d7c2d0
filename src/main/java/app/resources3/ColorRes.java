package app.resources3;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorRes {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int developerColorPrimary = R.color.developerColorPrimary;
    public static final int green_600 = R.color.green_600;
    public static final int grey_100 = R.color.grey_100;
    public static final int grey_1000b = R.color.grey_1000b;
    public static final int orange_700 = R.color.orange_700;
    public static final int red_500 = R.color.red_500;
    public static final int white = R.color.white;
}
