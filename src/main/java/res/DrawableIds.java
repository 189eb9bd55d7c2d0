package res;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.drawable ids under the same names, as the code reads them.
 */
public final class DrawableIds {
    public static final int flowui_ic_fill_home_1 = R.drawable.flowui_ic_fill_home_1;
}
