/*
 * Holds fixed int identifiers, one per named text entry, for code to pass wherever an Android
 * resource id is expected. The values are literals rather than generated references, so they have
 * to match the ids in the built resource table, or lookups return the wrong text or throw
 * Resources.NotFoundException.
 */
package app.resources2;

/**
 * The fields are compile-time constants, so Java inlines them into calling classes, and a changed
 * value takes effect only once those callers are recompiled.
 */
public final class CommonResIds {

    public static final int app_name_by_flavor = 2132017899;

    public static final int build_name = 2132018072;

    public static final int common_cancel = 2132018133;

    public static final int common_change_ticket_status = 2132018135;

    public static final int common_close = 2132018136;

    public static final int common_close_dialog = 2132018137;

    public static final int common_coming_soon_title = 2132018138;

    public static final int common_component_failed_to_parse_server_response_message = 2132018139;

    public static final int common_component_failed_to_processing_request_message = 2132018140;

    public static final int common_component_failed_to_request_unknown_error = 2132018141;

    public static final int common_component_failed_to_request_unknown_error_with_code = 2132018142;

    public static final int common_confirm = 2132018143;

    public static final int common_confirmation = 2132018144;

    public static final int common_empty_image = 2132018146;

    public static final int common_error = 2132018147;

    public static final int common_failed_to_get_data_from_server = 2132018148;

    public static final int common_filter = 2132018150;

    public static final int common_finish = 2132018151;

    public static final int common_getting_data = 2132018152;

    public static final int common_information = 2132018168;

    public static final int common_loading = 2132018169;

    public static final int common_loading_dot = 2132018170;

    public static final int common_reload_image = 2132018172;

    public static final int common_reset = 2132018173;

    public static final int common_retry = 2132018174;

    public static final int common_success_ticket_submit = 2132018177;

    public static final int common_view_all = 2132018178;
}
