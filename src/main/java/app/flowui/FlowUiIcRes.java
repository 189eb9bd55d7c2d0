package app.flowui;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.drawable ids under the same names, as the code reads them.
 */
public final class FlowUiIcRes {
    public static final int flowui_ic_fill_no_image_1 = R.drawable.flowui_ic_fill_no_image_1;
    public static final int flowui_ic_reload = R.drawable.flowui_ic_reload;
}
