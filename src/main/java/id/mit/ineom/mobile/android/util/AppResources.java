package id.mit.ineom.mobile.android.util;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class AppResources {

    public static final class ColorRes {
        public static final int grey_600 = R.color.grey_600;
    }
}
