package theme;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorIds {
    public static final int message_danger = R.color.message_danger;
}
