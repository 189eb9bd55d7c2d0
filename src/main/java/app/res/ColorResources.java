package app.res;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorResources {
    public static final int ineom_color_base_green3 = R.color.ineom_color_base_green3;
    public static final int ineom_color_base_red4 = R.color.ineom_color_base_red4;
}
