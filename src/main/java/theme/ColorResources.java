package theme;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorResources {
    public static final int ineom_color_base_grey3 = R.color.ineom_color_base_grey3;
    public static final int ineom_color_base_lightgrey2 = R.color.ineom_color_base_lightgrey2;
    public static final int mainContainerBackground = R.color.mainContainerBackground;
    public static final int textBody = R.color.textBody;
}
