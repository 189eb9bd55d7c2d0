package theme;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.attr ids under the same names, as the code reads them.
 */
public final class ThemeAttrs {
    public static final int actionOverflowMenuStyle = R.attr.actionOverflowMenuStyle;
    public static final int colorPrimary = R.attr.colorPrimary;
}
