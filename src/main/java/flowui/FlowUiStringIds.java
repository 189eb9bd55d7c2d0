package flowui;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class FlowUiStringIds {
    public static final int text_error = R.string.text_error;
}
