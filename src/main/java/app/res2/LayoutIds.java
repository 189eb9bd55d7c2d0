/*
 * Declares named int constants with no methods, no instance state and no call order, each field
 * being a compile-time constant. Code that needs one of these identifiers reads a field such as
 * LayoutIds.activity_launcher, and nothing in the class checks or resolves the number. Values rise
 * strictly in declaration order from 2131558539 to 2131560122, none repeats, and the whole range
 * lies above the highest value in DrawableIds, 2131232813, so no constant here equals one there.
 */
package app.res2;

/**
 * The fields are inlined into readers at compile time, so a caller built against an older number
 * keeps using it until rebuilt; the class is final, so no subclass can declare a field of the same
 * name that hides one of these.
 */
public final class LayoutIds {
    /**
     * activity_cts_home holds the smallest value, 2131558539; the next, activity_launcher, is 59
     * higher at 2131558598, so the spacing between neighbours varies from one pair to the next.
     */
    public static final int activity_cts_home = 2131558539;

    public static final int activity_launcher = 2131558598;

    public static final int activity_ticket_detail = 2131558836;

    public static final int activity_ticket_list_wfm = 2131558839;

    public static final int activity_ticket_selection_cts = 2131558841;

    /**
     * The four acto_ constants take consecutive values 2131558873 to 2131558876, so, as with any
     * run of consecutive values here, a new constant among them keeps the ascending order only if
     * the later ones are renumbered.
     */
    public static final int acto_dialog_ticket_list_filter = 2131558873;

    public static final int acto_fragment_dialog_change_ticket_status = 2131558874;

    public static final int acto_fragment_ticket_list = 2131558875;

    public static final int acto_layout_ticket_filter_group = 2131558876;

    public static final int cts_dialog_confirmation = 2131559007;

    public static final int cts_dialog_with_header = 2131559008;

    public static final int dialog_contextual_menu = 2131559067;

    public static final int dialog_cts_action_bottomsheet = 2131559069;

    public static final int dialog_cts_filter = 2131559070;

    public static final int dialog_filterable_list = 2131559084;

    public static final int dialog_multiple_selection_list = 2131559107;

    public static final int dialog_notification = 2131559112;

    public static final int dialog_single_selection_list = 2131559140;

    public static final int dialog_ticket_action = 2131559147;

    public static final int dialog_ticket_relation_action = 2131559149;

    /**
     * dialog_ticket_relation_child_filter, dialog_ticket_relation_type and
     * dialog_ticket_relation_type_selection run consecutively from 2131559150 to 2131559152, one
     * past dialog_ticket_relation_action at 2131559149.
     */
    public static final int dialog_ticket_relation_child_filter = 2131559150;

    public static final int dialog_ticket_relation_type = 2131559151;

    public static final int dialog_ticket_relation_type_selection = 2131559152;

    public static final int fragment_alarm_incident_event = 2131559236;

    public static final int fragment_alarm_service = 2131559237;

    public static final int fragment_categorization = 2131559260;

    public static final int fragment_coming_soon = 2131559267;

    public static final int fragment_date = 2131559284;

    public static final int fragment_dialog_add_work_info = 2131559288;

    public static final int fragment_dialog_redispatch = 2131559294;

    public static final int fragment_dialog_reopen_ticket = 2131559295;

    public static final int fragment_dialog_resolution = 2131559296;

    public static final int fragment_dialog_ticket_timeline = 2131559298;

    public static final int fragment_general_info_incident_event = 2131559327;

    public static final int fragment_general_info_problem = 2131559328;

    public static final int fragment_noc = 2131559383;

    public static final int fragment_problem_detail = 2131559404;

    public static final int fragment_rca = 2131559405;

    public static final int fragment_resolution = 2131559417;

    public static final int fragment_service_general_info = 2131559441;

    public static final int fragment_sla_ola_detail = 2131559447;

    public static final int fragment_sla_ola_timeline = 2131559448;

    public static final int fragment_soc = 2131559449;

    public static final int fragment_telkom_ticket = 2131559452;

    public static final int fragment_ticket_relationship = 2131559454;

    public static final int fragment_ticket_timeline = 2131559455;

    public static final int fragment_work_order_summary = 2131559479;

    public static final int layout_activity_toolbar_cts = 2131559817;

    public static final int layout_activity_toolbar_selection_cts = 2131559818;

    public static final int layout_chip_choice = 2131559870;

    public static final int layout_chip_entry = 2131559871;

    public static final int layout_coming_soon_page = 2131559878;

    public static final int layout_dialog_header_cts = 2131559896;

    public static final int layout_dialog_hooker = 2131559899;

    public static final int layout_dialog_notification_content = 2131559906;

    public static final int layout_empty_page = 2131559926;

    public static final int layout_empty_page_no_refresh = 2131559927;

    public static final int layout_empty_page_no_refresh_bottomsheet = 2131559928;

    public static final int layout_error_page = 2131559930;

    public static final int layout_error_page_bottomsheet = 2131559931;

    public static final int layout_filter_item = 2131559935;

    public static final int layout_filter_loading_shimmering_item = 2131559936;

    public static final int layout_filter_loading_state_item = 2131559937;

    public static final int layout_form_field_attachment = 2131559950;

    public static final int layout_form_field_checkbox = 2131559951;

    public static final int layout_form_field_edittext = 2131559952;

    public static final int layout_form_field_selection = 2131559954;

    public static final int layout_home_menu_child = 2131559982;

    public static final int layout_home_menu_item = 2131559983;

    public static final int layout_home_menu_item_grid = 2131559984;

    public static final int layout_home_menu_parent = 2131559985;

    public static final int layout_illustration_filter_landing_page = 2131559987;

    /**
     * Values cross 2131560000 here: layout_illustration_filter_landing_page is 2131559987 and
     * layout_progress_button is 2131560023, a step of 36.
     */
    public static final int layout_progress_button = 2131560023;

    public static final int layout_resolution_base = 2131560025;

    public static final int layout_search = 2131560033;

    public static final int layout_shimmer_featured_menu = 2131560053;

    public static final int layout_shimmer_recent_menu = 2131560066;

    public static final int layout_shimmer_redispatch_orgform = 2131560067;

    public static final int layout_shimmer_ticket_timeline = 2131560072;

    public static final int layout_sla_detail_item = 2131560084;

    public static final int layout_sla_timeline_checkpoint_item = 2131560085;

    public static final int layout_sla_timeline_item = 2131560086;

    /**
     * From layout_ticket_action_item at 2131560094 to layout_ticket_loading_shimmer_item at
     * 2131560101 the values count up by one, except that 2131560096 is skipped between
     * layout_ticket_base_item and layout_ticket_detail_view_separator.
     */
    public static final int layout_ticket_action_item = 2131560094;

    public static final int layout_ticket_base_item = 2131560095;

    public static final int layout_ticket_detail_view_separator = 2131560097;

    public static final int layout_ticket_fault_item = 2131560098;

    public static final int layout_ticket_fault_problem_item = 2131560099;

    public static final int layout_ticket_load_state_item = 2131560100;

    public static final int layout_ticket_loading_shimmer_item = 2131560101;

    public static final int layout_ticket_timeline_item = 2131560105;

    public static final int layout_view_separator_horizontal = 2131560121;

    /**
     * layout_view_separator_vertical ends the class at 2131560122, one above
     * layout_view_separator_horizontal; a constant appended after it needs a larger value to keep
     * the order.
     */
    public static final int layout_view_separator_vertical = 2131560122;
}
