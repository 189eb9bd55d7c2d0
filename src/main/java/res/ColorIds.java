package res;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorIds {
    public static final int green_50 = R.color.green_50;
    public static final int grey_100 = R.color.grey_100;
    public static final int grey_325 = R.color.grey_325;
    public static final int grey_500 = R.color.grey_500;
    public static final int grey_600 = R.color.grey_600;
    public static final int grey_900 = R.color.grey_900;
    public static final int ineom_color_base_darkgrey5 = R.color.ineom_color_base_darkgrey5;
    public static final int ineom_color_base_forest4 = R.color.ineom_color_base_forest4;
    public static final int ineom_color_base_orange4 = R.color.ineom_color_base_orange4;
    public static final int ineom_color_base_red4 = R.color.ineom_color_base_red4;
    public static final int red_50 = R.color.red_50;
    public static final int red_500 = R.color.red_500;
    public static final int service_available = R.color.service_available;
    public static final int service_not_available = R.color.service_not_available;
    public static final int white = R.color.white;
}
