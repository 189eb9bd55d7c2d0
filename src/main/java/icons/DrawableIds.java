package icons;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.drawable ids under the same names, as the code reads them.
 */
public final class DrawableIds {
    public static final int ic_ineom_glyph_check_circle = R.drawable.ic_ineom_glyph_check_circle;
}
