package res;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class StringIds {
    public static final int cymelio_asset_explorer = R.string.cymelio_asset_explorer;
    public static final int cymelio_search_site = R.string.cymelio_search_site;
    public static final int cymelio_search_site_with_query = R.string.cymelio_search_site_with_query;
    public static final int text_cancel = R.string.text_cancel;
}
