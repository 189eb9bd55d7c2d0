package amestyres;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class StringIds {
    public static final int cymelio_cancel_mark_asset = R.string.cymelio_cancel_mark_asset;
    public static final int cymelio_cancel_mark_asset_confirmation = R.string.cymelio_cancel_mark_asset_confirmation;
    public static final int cymelio_confirm_button_cancel_need_confirm_copy_photo = R.string.cymelio_confirm_button_cancel_need_confirm_copy_photo;
    public static final int cymelio_confirm_button_mark_all = R.string.cymelio_confirm_button_mark_all;
    public static final int cymelio_error_while_mark_asset = R.string.cymelio_error_while_mark_asset;
    public static final int cymelio_final_confirmation = R.string.cymelio_final_confirmation;
    public static final int cymelio_mark_asset = R.string.cymelio_mark_asset;
    public static final int cymelio_mark_asset_as_done_confirmation = R.string.cymelio_mark_asset_as_done_confirmation;
    public static final int cymelio_mark_asset_child = R.string.cymelio_mark_asset_child;
}
