package app.drawables;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorIds {
    public static final int grey_1000b = R.color.grey_1000b;
    public static final int white = R.color.white;
}
