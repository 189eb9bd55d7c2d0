package cymelio;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.drawable ids under the same names, as the code reads them.
 */
public final class DrawableIds {
    public static final int switch_chip_background_enabled = R.drawable.switch_chip_background_enabled;
}
