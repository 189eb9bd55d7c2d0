/*
 * Declares named int constants and nothing else: no methods, no instance state and no call order
 * to respect, since each field is a compile-time constant. Callers read a field such as
 * DrawableIds.ic_search wherever an int identifier is expected, and the class never looks values
 * up or checks them. Values rise strictly in declaration order from 2131230871 to 2131232813, and
 * no two fields share a value.
 */
package app.res2;

/**
 * Every field is a static final int set to a literal, so javac copies the number into each class
 * that reads it; a changed value takes effect in a caller only after that caller is recompiled
 * too.
 */
public final class DrawableIds {
    /**
     * All values are positive and fit in an int with room to spare: the largest, 2131232813, is
     * well below Integer.MAX_VALUE of 2147483647.
     */
    public static final int acto_ic_warning_circle = 2131230871;

    public static final int all_bg_dialoghookerview = 2131230872;

    public static final int bg_button_action1 = 2131230913;

    public static final int bg_checkbox_checked = 2131230931;

    public static final int bg_checkbox_selector = 2131230933;

    public static final int bg_checkbox_unchecked = 2131230934;

    public static final int bg_chipgroup = 2131230935;

    public static final int bg_colored_selectable = 2131230941;

    public static final int bg_divider = 2131230945;

    public static final int bg_edittext_active = 2131230948;

    public static final int bg_edittext_cts = 2131230949;

    public static final int bg_edittext_cts_with_error = 2131230950;

    public static final int bg_edittext_disable_only = 2131230951;

    public static final int bg_edittext_nonactive = 2131230952;

    public static final int bg_edittext_search = 2131230953;

    public static final int bg_rounded = 2131230982;

    public static final int bg_rounded_8dp = 2131230983;

    public static final int bg_sladetail_tableheader = 2131231001;

    public static final int bg_viewpagerindicator = 2131231024;

    /**
     * The 26 constants from here down to cts_menu_icon_warehouseTicketing hold consecutive values
     * with no gap, 2131231108 through 2131231133, so a new entry placed among them cannot keep
     * both the ascending order and distinct values unless the later ones are renumbered.
     */
    public static final int cts_bg_circle = 2131231108;

    public static final int cts_bg_main_card = 2131231109;

    public static final int cts_dialog_bg_rounded = 2131231110;

    public static final int cts_ic_logo = 2131231111;

    public static final int cts_ic_placeholder = 2131231112;

    /**
     * Being constant expressions, these fields may serve as case labels in a switch on an int, and
     * such a switch compiles only while the values it lists stay distinct.
     */
    public static final int cts_icon_ticketAction_addWorkInfo = 2131231113;

    public static final int cts_icon_ticketAction_changeStatus = 2131231114;

    public static final int cts_icon_ticketAction_create = 2131231115;

    public static final int cts_icon_ticketAction_detail = 2131231116;

    public static final int cts_icon_ticketAction_redispatch = 2131231117;

    public static final int cts_icon_ticketAction_resolution = 2131231118;

    public static final int cts_icon_ticketAction_takeOver = 2131231119;

    public static final int cts_icon_ticketAction_timeline = 2131231120;

    public static final int cts_menu_icon_assetTicketing = 2131231121;

    public static final int cts_menu_icon_changeManagement = 2131231122;

    public static final int cts_menu_icon_changeTicketing = 2131231123;

    public static final int cts_menu_icon_eventManagement = 2131231124;

    public static final int cts_menu_icon_faultTicketing = 2131231125;

    public static final int cts_menu_icon_fieldTicketing = 2131231126;

    public static final int cts_menu_icon_incidentManagement = 2131231127;

    public static final int cts_menu_icon_issueTicketing = 2131231128;

    public static final int cts_menu_icon_permitTicketing = 2131231129;

    public static final int cts_menu_icon_problemManagement = 2131231130;

    public static final int cts_menu_icon_serviceManagement = 2131231131;

    public static final int cts_menu_icon_supportTicketing = 2131231132;

    public static final int cts_menu_icon_warehouseTicketing = 2131231133;

    /**
     * A jump follows the consecutive run: cts_menu_icon_warehouseTicketing ends at 2131231133 and
     * ic_app starts at 2131231552, a step of 419 with no constant in between.
     */
    public static final int ic_app = 2131231552;

    public static final int ic_app_placeholder = 2131231553;

    public static final int ic_arrow_left = 2131231573;

    public static final int ic_baseline_add_circle = 2131231626;

    public static final int ic_baseline_insert_emoticon = 2131231630;

    public static final int ic_change_management = 2131231733;

    public static final int ic_change_status = 2131231737;

    public static final int ic_change_ticketing = 2131231738;

    public static final int ic_chevron_up = 2131231759;

    public static final int ic_circle_check = 2131231761;

    public static final int ic_clock = 2131231767;

    public static final int ic_copy = 2131231792;

    public static final int ic_delete = 2131231807;

    public static final int ic_detail = 2131231818;

    public static final int ic_download = 2131231865;

    public static final int ic_edit = 2131231879;

    public static final int ic_envelope_search = 2131231885;

    public static final int ic_fault_management = 2131231914;

    public static final int ic_folder = 2131231945;

    public static final int ic_group = 2131231993;

    public static final int ic_group_me = 2131231995;

    public static final int ic_illustration_empty = 2131232029;

    public static final int ic_illustration_error = 2131232032;

    public static final int ic_illustration_successful = 2131232040;

    public static final int ic_info_circle = 2131232292;

    public static final int ic_meatballs = 2131232394;

    public static final int ic_multiply = 2131232425;

    public static final int ic_multiply_small = 2131232426;

    public static final int ic_network_event_ticketing = 2131232447;

    public static final int ic_network_incident_ticketing = 2131232448;

    public static final int ic_plus_circle = 2131232577;

    public static final int ic_problem_ticketing = 2131232594;

    public static final int ic_question_circle = 2131232601;

    public static final int ic_redispatch = 2131232606;

    public static final int ic_resolution = 2131232620;

    public static final int ic_save = 2131232637;

    public static final int ic_search = 2131232641;

    public static final int ic_service_ticketing = 2131232657;

    public static final int ic_take_over = 2131232742;

    public static final int ic_timeline = 2131232764;

    /**
     * ic_warning closes the class with the largest value, 2131232813; a constant added after it
     * keeps the ascending order only if its value is larger still.
     */
    public static final int ic_warning = 2131232813;
}
