package app.res;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class AppResources {
    public static final int green_225 = R.color.green_225;
    public static final int green_400 = R.color.green_400;
    public static final int grey_1000w = R.color.grey_1000w;
    public static final int grey_500 = R.color.grey_500;
    public static final int grey_600 = R.color.grey_600;
    public static final int ineom_accent_red = R.color.ineom_accent_red;
    public static final int light_blue_300 = R.color.light_blue_300;
    public static final int red_400 = R.color.red_400;
    public static final int white = R.color.white;
}
