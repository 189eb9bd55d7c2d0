package palette;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorRes {
    public static final int service_available = R.color.service_available;
}
