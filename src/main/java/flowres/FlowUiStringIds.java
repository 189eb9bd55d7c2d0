package flowres;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class FlowUiStringIds {
    public static final int flowui_update_search_items = R.string.flowui_update_search_items;
}
