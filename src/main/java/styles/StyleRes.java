package styles;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.style ids under the same names, as the code reads them.
 */
public final class StyleRes {
    public static final int Widget_MaterialComponents_Chip_Choice = R.style.Widget_MaterialComponents_Chip_Choice;
}
