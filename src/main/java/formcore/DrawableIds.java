package formcore;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.drawable ids under the same names, as the code reads them.
 */
public final class DrawableIds {
    public static final int ripple_button_green_flat = R.drawable.ripple_button_green_flat;
    public static final int ripple_button_red_flat = R.drawable.ripple_button_red_flat;
}
