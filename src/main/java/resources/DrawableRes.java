package resources;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.drawable ids under the same names, as the code reads them.
 */
public final class DrawableRes {
    public static final int flow_ic_refresh_cw = R.drawable.flow_ic_refresh_cw;
    public static final int flowui_ic_save = R.drawable.flowui_ic_save;
}
