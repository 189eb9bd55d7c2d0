package id.mit.ineom.m.android;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class StringIds {
    public static final int activity_physical_check_filter_by = R.string.activity_physical_check_filter_by;
    public static final int alert_button_cancel = R.string.alert_button_cancel;
    public static final int alert_title_information = R.string.alert_title_information;
    public static final int submit = R.string.submit;
    public static final int text_action_clear = R.string.text_action_clear;
    public static final int text_error = R.string.text_error;
    public static final int text_failed = R.string.text_failed;
    public static final int text_filter = R.string.text_filter;
    public static final int text_photo_has_been_downloaded = R.string.text_photo_has_been_downloaded;
    public static final int text_please_wait = R.string.text_please_wait;
    public static final int text_success = R.string.text_success;
    public static final int text_view_photo = R.string.text_view_photo;
}
