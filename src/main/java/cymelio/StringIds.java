package cymelio;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class StringIds {
    public static final int cymelio_dialog_summary = R.string.cymelio_dialog_summary;
    public static final int cymelio_submit_ticket_confirmation = R.string.cymelio_submit_ticket_confirmation;
}
