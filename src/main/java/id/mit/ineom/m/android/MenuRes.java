/*
 * Re-exposes each R.menu resource id under MenuRes, so callers can name menus through this class
 * instead of R.menu directly. Every field is a plain copy of the R.menu entry with the same name.
 * Adding a menu means adding both the resource and a matching field here; a field whose R.menu
 * entry does not exist fails to compile. BasePrinterActivity uses this class when it inflates its
 * options menu.
 */
package id.mit.ineom.m.android;

public final class MenuRes {
    public static final int activity_add_corrective_maintenance              = R.menu.activity_add_corrective_maintenance;
    public static final int activity_alarm_list                              = R.menu.activity_alarm_list;
    public static final int activity_alarm_list_selected_layout              = R.menu.activity_alarm_list_selected_layout;
    public static final int activity_approval_center                         = R.menu.activity_approval_center;
    public static final int activity_approval_center2                        = R.menu.activity_approval_center2;
    public static final int activity_approval_center_popup                   = R.menu.activity_approval_center_popup;
    public static final int activity_approval_center_selected_mode           = R.menu.activity_approval_center_selected_mode;
    public static final int activity_asset_360_camera                        = R.menu.activity_asset_360_camera;
    public static final int activity_asset_360_camera_action_mode            = R.menu.activity_asset_360_camera_action_mode;
    public static final int activity_asset_list_menu                         = R.menu.activity_asset_list_menu;
    public static final int activity_asset_movement                          = R.menu.activity_asset_movement;
    public static final int activity_asset_movement_asset_item               = R.menu.activity_asset_movement_asset_item;
    public static final int activity_asset_movement_check                    = R.menu.activity_asset_movement_check;
    public static final int activity_asset_movement_create_wizard            = R.menu.activity_asset_movement_create_wizard;
    public static final int activity_asset_movement_menu                     = R.menu.activity_asset_movement_menu;
    public static final int activity_asset_movement_menu_to_me               = R.menu.activity_asset_movement_menu_to_me;
    public static final int activity_asset_movement_menu_to_others           = R.menu.activity_asset_movement_menu_to_others;
    public static final int activity_asset_replacement                       = R.menu.activity_asset_replacement;
    public static final int activity_asset_review                            = R.menu.activity_asset_review;
    public static final int activity_asset_selection                         = R.menu.activity_asset_selection;
    public static final int activity_check_in                                = R.menu.activity_check_in;
    public static final int activity_check_out                               = R.menu.activity_check_out;
    public static final int activity_command_center                          = R.menu.activity_command_center;
    public static final int activity_contact_list                            = R.menu.activity_contact_list;
    public static final int activity_dashboard_custom_filter                 = R.menu.activity_dashboard_custom_filter;
    public static final int activity_eatp                                    = R.menu.activity_eatp;
    public static final int activity_feedback                                = R.menu.activity_feedback;
    public static final int activity_goods_list                              = R.menu.activity_goods_list;
    public static final int activity_hidden_apps                             = R.menu.activity_hidden_apps;
    public static final int activity_home                                    = R.menu.activity_home;
    public static final int activity_home_default                            = R.menu.activity_home_default;
    public static final int activity_home_drawer                             = R.menu.activity_home_drawer;
    public static final int activity_home_main                               = R.menu.activity_home_main;
    public static final int activity_home_messeger                           = R.menu.activity_home_messeger;
    public static final int activity_logging                                 = R.menu.activity_logging;
    public static final int activity_map                                     = R.menu.activity_map;
    public static final int activity_map_alarm_mode                          = R.menu.activity_map_alarm_mode;
    public static final int activity_map_alarm_toggle_active_mode            = R.menu.activity_map_alarm_toggle_active_mode;
    public static final int activity_map_cc_mode                             = R.menu.activity_map_cc_mode;
    public static final int activity_map_drawer                              = R.menu.activity_map_drawer;
    public static final int activity_map_site_nearby_mode                    = R.menu.activity_map_site_nearby_mode;
    public static final int activity_market_survey                           = R.menu.activity_market_survey;
    public static final int activity_market_survey_detil                     = R.menu.activity_market_survey_detil;
    public static final int activity_message_detail                          = R.menu.activity_message_detail;
    public static final int activity_my_info                                 = R.menu.activity_my_info;
    public static final int activity_my_task                                 = R.menu.activity_my_task;
    public static final int activity_my_task_colaboration_disabled           = R.menu.activity_my_task_colaboration_disabled;
    public static final int activity_my_task_debug                           = R.menu.activity_my_task_debug;
    public static final int activity_my_task_debug_colaboration              = R.menu.activity_my_task_debug_colaboration;
    public static final int activity_my_task_popup_assign_am                 = R.menu.activity_my_task_popup_assign_am;
    public static final int activity_my_task_popup_assign_im                 = R.menu.activity_my_task_popup_assign_im;
    public static final int activity_my_task_popup_assign_imf                = R.menu.activity_my_task_popup_assign_imf;
    public static final int activity_my_task_popup_assign_wm                 = R.menu.activity_my_task_popup_assign_wm;
    public static final int activity_my_task_popup_default_am                = R.menu.activity_my_task_popup_default_am;
    public static final int activity_my_task_popup_default_enhc_am           = R.menu.activity_my_task_popup_default_enhc_am;
    public static final int activity_my_task_popup_default_im                = R.menu.activity_my_task_popup_default_im;
    public static final int activity_my_task_popup_default_rm                = R.menu.activity_my_task_popup_default_rm;
    public static final int activity_my_task_popup_default_wm                = R.menu.activity_my_task_popup_default_wm;
    public static final int activity_my_task_popup_eatp                      = R.menu.activity_my_task_popup_eatp;
    public static final int activity_my_task_popup_minimal                   = R.menu.activity_my_task_popup_minimal;
    public static final int activity_my_task_popup_minimal_pm                = R.menu.activity_my_task_popup_minimal_pm;
    public static final int activity_my_task_selected_mode                   = R.menu.activity_my_task_selected_mode;
    public static final int activity_navbar_menu                             = R.menu.activity_navbar_menu;
    public static final int activity_ne_info                                 = R.menu.activity_ne_info;
    public static final int activity_notifications                           = R.menu.activity_notifications;
    public static final int activity_operational_request_v2                  = R.menu.activity_operational_request_v2;
    public static final int activity_operational_support_contract_performance = R.menu.activity_operational_support_contract_performance;
    public static final int activity_operational_support_contract_preinvoice_performance = R.menu.activity_operational_support_contract_preinvoice_performance;
    public static final int activity_operational_support_list_menu           = R.menu.activity_operational_support_list_menu;
    public static final int activity_os_request_sparepart_list_menu          = R.menu.activity_os_request_sparepart_list_menu;
    public static final int activity_part_request                            = R.menu.activity_part_request;
    public static final int activity_part_request_list_menu                  = R.menu.activity_part_request_list_menu;
    public static final int activity_part_request_submit                     = R.menu.activity_part_request_submit;
    public static final int activity_pending_part                            = R.menu.activity_pending_part;
    public static final int activity_photo_detail                            = R.menu.activity_photo_detail;
    public static final int activity_photo_list                              = R.menu.activity_photo_list;
    public static final int activity_photo_list_closed                       = R.menu.activity_photo_list_closed;
    public static final int activity_physical_check                          = R.menu.activity_physical_check;
    public static final int activity_physical_check_exist_popup              = R.menu.activity_physical_check_exist_popup;
    public static final int activity_physical_check_parent_popup             = R.menu.activity_physical_check_parent_popup;
    public static final int activity_physical_check_popup                    = R.menu.activity_physical_check_popup;
    public static final int activity_physical_check_ticket_finding           = R.menu.activity_physical_check_ticket_finding;
    public static final int activity_print_asset_barcode                     = R.menu.activity_print_asset_barcode;
    /**
     * Inflated by BasePrinterActivity.onCreateOptionsMenu. That activity then looks up
     * ViewIds.action_synchronize_printer in the result, so this menu should keep that item.
     */
    public static final int activity_printer_test                            = R.menu.activity_printer_test;
    public static final int activity_related_ticket_popup                    = R.menu.activity_related_ticket_popup;
    public static final int activity_resource_management_detail              = R.menu.activity_resource_management_detail;
    public static final int activity_resource_management_new_addition        = R.menu.activity_resource_management_new_addition;
    public static final int activity_resource_management_page_1              = R.menu.activity_resource_management_page_1;
    public static final int activity_signal_reporter                         = R.menu.activity_signal_reporter;
    public static final int activity_signal_reporter_menu_options            = R.menu.activity_signal_reporter_menu_options;
    public static final int activity_site_area                               = R.menu.activity_site_area;
    public static final int activity_site_info                               = R.menu.activity_site_info;
    public static final int activity_site_maintenance_check                  = R.menu.activity_site_maintenance_check;
    public static final int activity_site_maintenance_check_collection_mode  = R.menu.activity_site_maintenance_check_collection_mode;
    public static final int activity_site_maintenance_issue                  = R.menu.activity_site_maintenance_issue;
    public static final int activity_site_maintenance_issue_popup            = R.menu.activity_site_maintenance_issue_popup;
    public static final int activity_site_maintenance_issue_selection        = R.menu.activity_site_maintenance_issue_selection;
    public static final int activity_site_maintenance_overview               = R.menu.activity_site_maintenance_overview;
    public static final int activity_site_maintenance_photo                  = R.menu.activity_site_maintenance_photo;
    public static final int activity_site_maintenance_schedule               = R.menu.activity_site_maintenance_schedule;
    public static final int activity_site_survey                             = R.menu.activity_site_survey;
    public static final int activity_site_survey_form                        = R.menu.activity_site_survey_form;
    public static final int activity_site_survey_form_popup                  = R.menu.activity_site_survey_form_popup;
    public static final int activity_site_survey_popup                       = R.menu.activity_site_survey_popup;
    public static final int activity_task_resource_form                      = R.menu.activity_task_resource_form;
    public static final int activity_ticket_list_bottom_menu                 = R.menu.activity_ticket_list_bottom_menu;
    public static final int activity_ticket_map                              = R.menu.activity_ticket_map;
    public static final int activity_ticket_photo_list                       = R.menu.activity_ticket_photo_list;
    public static final int activity_user_access_detail                      = R.menu.activity_user_access_detail;
    public static final int activity_warehouse_menu                          = R.menu.activity_warehouse_menu;
    public static final int activity_wh_additional_photo                     = R.menu.activity_wh_additional_photo;
    public static final int activity_working_permit                          = R.menu.activity_working_permit;
    public static final int activity_working_permit_detail                   = R.menu.activity_working_permit_detail;
    public static final int activity_working_permit_form                     = R.menu.activity_working_permit_form;
    public static final int asset_filter                                     = R.menu.asset_filter;
    public static final int bottom_menu_fanelia                              = R.menu.bottom_menu_fanelia;
    public static final int bottom_nav_fanelia                               = R.menu.bottom_nav_fanelia;
    public static final int bottom_nav_home_grid                             = R.menu.bottom_nav_home_grid;
    public static final int bottom_nav_imf                                   = R.menu.bottom_nav_imf;
    public static final int bottom_nav_site_survey                           = R.menu.bottom_nav_site_survey;
    public static final int fragment_home_grid                               = R.menu.fragment_home_grid;
    public static final int fragment_market_survey_list                      = R.menu.fragment_market_survey_list;
    public static final int home                                             = R.menu.home;
    public static final int map                                              = R.menu.map;
    public static final int menu_activity_list_general_view_only             = R.menu.menu_activity_list_general_view_only;
    public static final int menu_add_only                                    = R.menu.menu_add_only;
    public static final int menu_bps_list                                    = R.menu.menu_bps_list;
    public static final int menu_command_center                              = R.menu.menu_command_center;
    public static final int menu_dummy                                       = R.menu.menu_dummy;
    public static final int menu_mbp                                         = R.menu.menu_mbp;
    public static final int menu_popup_administration                        = R.menu.menu_popup_administration;
    public static final int menu_refresh_only                                = R.menu.menu_refresh_only;
    public static final int menu_resource_center                             = R.menu.menu_resource_center;
    public static final int menu_resource_center_administration              = R.menu.menu_resource_center_administration;
    public static final int menu_resource_center_cm                          = R.menu.menu_resource_center_cm;
    public static final int menu_resource_center_cm_item                     = R.menu.menu_resource_center_cm_item;
    public static final int menu_resource_center_general_view_only           = R.menu.menu_resource_center_general_view_only;
    public static final int menu_resource_center_mbp                         = R.menu.menu_resource_center_mbp;
    public static final int menu_selection_mode                              = R.menu.menu_selection_mode;
    public static final int menu_site_maintenance_schedule                   = R.menu.menu_site_maintenance_schedule;
    public static final int menu_site_maintenance_upload                     = R.menu.menu_site_maintenance_upload;
    public static final int menu_system_info                                 = R.menu.menu_system_info;
    public static final int menu_system_info_dumper                          = R.menu.menu_system_info_dumper;
    public static final int menu_system_info_server                          = R.menu.menu_system_info_server;
    public static final int menu_web_view                                    = R.menu.menu_web_view;
    public static final int menu_working_permit_list_popup                   = R.menu.menu_working_permit_list_popup;
    public static final int res_mgmt_asset_search_list                       = R.menu.res_mgmt_asset_search_list;
}
