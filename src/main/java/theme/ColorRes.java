package theme;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorRes {
    public static final int black = R.color.black;
    public static final int grey_600 = R.color.grey_600;
    public static final int ineom_color_base_green4 = R.color.ineom_color_base_green4;
    public static final int ineom_color_base_orange4 = R.color.ineom_color_base_orange4;
}
