package ids;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.id ids under the same names, as the code reads them.
 */
public final class R_Ids {
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
}
