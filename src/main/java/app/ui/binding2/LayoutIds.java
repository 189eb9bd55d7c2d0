package app.ui.binding2;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.layout ids under the same names, as the code reads them.
 */
public final class LayoutIds {
    public static final int fragment_dodetail = R.layout.fragment_dodetail;
}
