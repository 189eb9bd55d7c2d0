package id.mit.ineom.m.android;

/**
 * Aliases of R.menu ids under the same names, as the code reads them.
 */
public final class AppLayoutResources {
    public static final int activity_alarm_list_selected_layout = R.menu.activity_alarm_list_selected_layout;
    public static final int activity_approval_center_popup = R.menu.activity_approval_center_popup;
    public static final int activity_approval_center_selected_mode = R.menu.activity_approval_center_selected_mode;
    public static final int activity_asset_movement_menu = R.menu.activity_asset_movement_menu;
    public static final int activity_asset_movement_menu_to_me = R.menu.activity_asset_movement_menu_to_me;
    public static final int activity_asset_movement_menu_to_others = R.menu.activity_asset_movement_menu_to_others;
    public static final int activity_my_info = R.menu.activity_my_info;
    public static final int activity_my_task_colaboration_disabled = R.menu.activity_my_task_colaboration_disabled;
    public static final int activity_my_task_debug = R.menu.activity_my_task_debug;
    public static final int activity_operational_support_contract_preinvoice_performance = R.menu.activity_operational_support_contract_preinvoice_performance;
    public static final int activity_operational_support_list_menu = R.menu.activity_operational_support_list_menu;
    public static final int activity_os_request_sparepart_list_menu = R.menu.activity_os_request_sparepart_list_menu;
    public static final int activity_part_request_list_menu = R.menu.activity_part_request_list_menu;
    public static final int activity_related_ticket_popup = R.menu.activity_related_ticket_popup;
    public static final int activity_resource_management_page_1 = R.menu.activity_resource_management_page_1;
    public static final int activity_signal_reporter_menu_options = R.menu.activity_signal_reporter_menu_options;
    public static final int activity_site_maintenance_issue_popup = R.menu.activity_site_maintenance_issue_popup;
    public static final int activity_site_maintenance_schedule = R.menu.activity_site_maintenance_schedule;
    public static final int activity_site_survey_form_popup = R.menu.activity_site_survey_form_popup;
    public static final int activity_site_survey_popup = R.menu.activity_site_survey_popup;
    public static final int activity_ticket_photo_list = R.menu.activity_ticket_photo_list;
    public static final int menu_activity_list_general_view_only = R.menu.menu_activity_list_general_view_only;
    public static final int menu_add_only = R.menu.menu_add_only;
    public static final int menu_bps_list = R.menu.menu_bps_list;
    public static final int menu_command_center = R.menu.menu_command_center;
    public static final int menu_mbp = R.menu.menu_mbp;
    public static final int menu_popup_administration = R.menu.menu_popup_administration;
    public static final int menu_resource_center_cm = R.menu.menu_resource_center_cm;
    public static final int menu_resource_center_general_view_only = R.menu.menu_resource_center_general_view_only;
    public static final int menu_working_permit_list_popup = R.menu.menu_working_permit_list_popup;
}
