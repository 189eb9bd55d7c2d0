package id.mit.ineom.m.android;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class SharedStringResources {
    public static final int text_asset_list_in_site = R.string.text_asset_list_in_site;
    public static final int text_asset_still_not_found_with_question_mark = R.string.text_asset_still_not_found_with_question_mark;
    public static final int text_request_new_addition = R.string.text_request_new_addition;
}
