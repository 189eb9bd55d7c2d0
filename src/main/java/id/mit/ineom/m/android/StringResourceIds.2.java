package id.mit.ineom.m.android;

/**
 * String resource identifiers.
 */
public final class StringResourceIds {
    /**
     * Each value here is a compile-time constant, so javac copies it into every class that reads
     * it. Changing a number here does not reach classes compiled earlier; they keep the old ID
     * until they are rebuilt. Field names match the resource names exactly, including odd casing
     * such as forget_Email_Success and input_no_Match, so a rename here must also be made where
     * the resource is declared.
     */
    public static final int forget_Email_Success;
    public static final int forget_OTP_Success;
    /**
     * IDs follow Android's 0xPPTTEEEE layout. For example, 2132018797 is 0x7F14066D: package 0x7F,
     * type 0x14, entry 0x066D. Every value in this class keeps the same 0x7F14 top half because
     * they are all string resources. Names are sorted, and each next name is one higher, as
     * form_intro_1 to form_intro_3 run 2132018798 to 2132018800. Inserting or renaming one string
     * shifts every later value, so the whole table must be regenerated together rather than edited
     * by hand.
     */
    public static final int form_error_text = 2132018797;
    public static final int form_intro_1 = 2132018798;
    public static final int form_intro_2 = 2132018799;
    public static final int form_intro_3 = 2132018800;
    public static final int form_text_input_space_warning;
    public static final int form_text_input_warning;
    public static final int form_version_check_error;
    public static final int form_version_update_complete_message;
    public static final int form_version_update_complete_title;
    /**
     * The dialog title and message come out adjacent (2132018806, 2132018807) only because
     * "message" sorts before "title". Their order is alphabetical, so code must not rely on one ID
     * being the other plus one.
     */
    public static final int form_version_update_dialog_message = 2132018806;
    public static final int form_version_update_dialog_title = 2132018807;
    public static final int form_version_update_progress_dialog_title;
    public static final int full_name_hint = 2132018809;
    public static final int full_name_success_helper_message;
    public static final int full_name_title = 2132018811;
    public static final int global_field_error_message;
    public static final int global_filter = 2132018816;
    public static final int goods_list_activity_list = 2132018820;
    public static final int goods_list_add_allocation;
    public static final int goods_list_add_allocation_desc;
    public static final int goods_list_add_storage = 2132018823;
    public static final int goods_list_all_goods_verified = 2132018824;
    public static final int goods_list_arrival_date = 2132018825;
    public static final int goods_list_arrival_time = 2132018826;
    public static final int goods_list_batch_scan_barcode = 2132018827;
    public static final int goods_list_changing_ticket_status = 2132018828;
    public static final int goods_list_changing_ticket_status_success = 2132018829;
    /**
     * These goods_list values depend on their place in the sorted name order. Keep the
     * neighbouring fields in sequence so IDs are not reused or skipped.
     */
    public static final int goods_list_completed_goods_list;
    public static final int goods_list_completed_goods_message;
    public static final int goods_list_completed_goods_task_count;
    public static final int goods_list_confirm_arrival = 2132018833;
    public static final int goods_list_confirm_arrival_question = 2132018834;
    public static final int goods_list_day_elapsed = 2132018835;
    public static final int goods_list_days;
    public static final int goods_list_delivery_date = 2132018837;
    public static final int goods_list_delivery_order;
    public static final int goods_list_delivery_vendor = 2132018839;
    public static final int goods_list_delivery_vendor_contact = 2132018840;
    public static final int goods_list_disposal = 2132018841;
    public static final int goods_list_do_found;
    public static final int goods_list_do_number = 2132018843;
    public static final int goods_list_do_scan_photo = 2132018844;
    public static final int goods_list_do_scan_photo_hint = 2132018845;
    public static final int goods_list_do_scan_photo_ktp_hint = 2132018846;
    public static final int goods_list_do_scan_photo_sk_hint = 2132018847;
    public static final int goods_list_do_verification;
    public static final int goods_list_do_verification_desc;
    public static final int goods_list_do_whcode = 2132018850;
    public static final int goods_list_do_whname = 2132018851;
    public static final int goods_list_do_whphone = 2132018852;
    public static final int goods_list_do_whtask_type = 2132018853;
    public static final int goods_list_eta_days;
    public static final int goods_list_eta_exceeding_warning;
    public static final int goods_list_filter_warehouse_and_period = 2132018856;
    public static final int goods_list_goods;
    public static final int goods_list_goods_allocation_field_title = 2132018858;
    public static final int goods_list_goods_list = 2132018859;
    public static final int goods_list_goods_list_field_no_goods_allocation = 2132018860;
    public static final int goods_list_goods_list_field_no_goods_allocation_storage = 2132018861;
    public static final int goods_list_goods_submitted_notice = 2132018862;
    public static final int goods_list_goods_total;
    public static final int goods_list_goods_update_complete;
    public static final int goods_list_incomplete_task = 2132018865;
    public static final int goods_list_invalid_barcode = 2132018866;
    public static final int goods_list_min_char_storage;
    public static final int goods_list_no_barcode_guide = 2132018868;
    public static final int goods_list_no_do_result = 2132018869;
    public static final int goods_list_no_do_result_desc = 2132018870;
    public static final int goods_list_no_do_selected = 2132018871;
    public static final int goods_list_no_goods_in_do_message;
    public static final int goods_list_no_goods_result = 2132018873;
    public static final int goods_list_no_goods_result_desc = 2132018874;
    public static final int goods_list_no_goods_selected = 2132018875;
    public static final int goods_list_no_goods_to_submit;
    public static final int goods_list_no_pending_do_message;
    public static final int goods_list_no_storage;
    public static final int goods_list_not_verified = 2132018879;
    public static final int goods_list_not_verified_desc = 2132018880;
    public static final int goods_list_occupancy_cannot_be_zero;
    public static final int goods_list_pending_delivery;
    public static final int goods_list_pending_do = 2132018883;
    public static final int goods_list_pending_do_count;
    public static final int goods_list_pending_do_desc = 2132018885;
    public static final int goods_list_please_add_storage = 2132018886;
    public static final int goods_list_please_complete_allocation;
    public static final int goods_list_please_input_do_scan_photo;
    public static final int goods_list_please_input_do_scan_photo_ktp = 2132018889;
    public static final int goods_list_please_input_do_scan_photo_sk = 2132018890;
    public static final int goods_list_please_input_note;
    public static final int goods_list_please_input_occupancy;
    public static final int goods_list_please_input_quantity;
    public static final int goods_list_please_input_recipient = 2132018894;
    public static final int goods_list_please_input_sender;
    public static final int goods_list_please_input_storage;
    public static final int goods_list_please_select_period = 2132018897;
    public static final int goods_list_please_select_warehouse = 2132018898;
    public static final int goods_list_please_select_workscope = 2132018899;
    public static final int goods_list_please_tap_refresh_icon = 2132018900;
    public static final int goods_list_progress_update_success;
    public static final int goods_list_qr_code_button_text = 2132018902;
    public static final int goods_list_quantity_cannot_be_more_than_total_quantity;
    public static final int goods_list_quantity_cannot_be_zero;
    public static final int goods_list_quantity_not_synched = 2132018905;
    public static final int goods_list_recent_activity = 2132018906;
    public static final int goods_list_recipient_name = 2132018907;
    public static final int goods_list_requisition = 2132018908;
    public static final int goods_list_reset_form;
    public static final int goods_list_reset_form_title;
    public static final int goods_list_scan_barcode = 2132018911;
    public static final int goods_list_search_no_result = 2132018912;
    public static final int goods_list_search_no_result_desc = 2132018913;
    public static final int goods_list_search_something = 2132018914;
    public static final int goods_list_search_something_desc = 2132018915;
    public static final int goods_list_select_do = 2132018916;
    public static final int goods_list_select_goods = 2132018917;
    public static final int goods_list_sender = 2132018918;
    public static final int goods_list_sender_name = 2132018919;
    public static final int goods_list_stock_opname;
    public static final int goods_list_stock_opname_do;
    public static final int goods_list_stock_opname_do_desc;
    public static final int goods_list_stock_opname_tittle;
    public static final int goods_list_storing = 2132018924;
    public static final int goods_list_submit_confirmation = 2132018925;
    public static final int goods_list_submit_warning = 2132018926;
    public static final int goods_list_today = 2132018927;
    public static final int goods_list_total_allocation_reached_max;
    public static final int goods_list_transfer = 2132018929;
    public static final int goods_list_user_verification;
    public static final int goods_list_user_verification_desc;
    public static final int goods_list_verification_required = 2132018932;
    public static final int goods_list_verified_do;
    public static final int goods_list_verify_barcode_guide = 2132018934;
    public static final int goods_list_verify_credential_request = 2132018935;
    public static final int goods_list_view_goods = 2132018936;
    public static final int goods_list_warehouse = 2132018937;
    public static final int goods_list_warehouse_contact = 2132018938;
    public static final int goods_name = 2132018939;
    /**
     * This field holds only the int ID of the string resource, never the key text itself. The text
     * is read from the resource table at runtime through the ID.
     */
    public static final int google_map_api_key;
    public static final int gps_status_and_rssi = 2132018945;
    public static final int greeting = 2132018946;
    public static final int header_copy_my_info = 2132018947;
    public static final int help_and_tutorial = 2132018949;
    public static final int hide_application;
    public static final int hint_asset_related_activity;
    public static final int hint_edit_text;
    public static final int home_about = 2132018954;
    public static final int home_application_support = 2132018955;
    public static final int home_automatic_date_off_message;
    public static final int home_automatic_date_off_title;
    public static final int home_change_role = 2132018958;
    public static final int home_go_to_setting;
    public static final int home_help_and_feedback = 2132018960;
    public static final int home_log_out = 2132018961;
    public static final int home_manual_guide;
    public static final int home_mock_on_message;
    public static final int home_mock_on_title;
    public static final int home_nav_account;
    public static final int home_nav_dashboard;
    public static final int home_nav_home;
    public static final int home_nav_messaging;
    public static final int home_nav_notification = 2132018969;
    public static final int home_profile = 2132018970;
    public static final int home_select_role;
    public static final int home_settings = 2132018972;
    /**
     * hyper_separator and hyphen are IDs (2132018973, 2132018974), not characters. Code that needs
     * the symbol must resolve the ID through Resources first, and must not compare the int against
     * a char.
     */
    public static final int hyper_separator = 2132018973;
    public static final int hyphen = 2132018974;
    public static final int id_card_cannot_empty;
    public static final int identity_number_error_helper_message_driver_licence_number_not_match;
    public static final int identity_number_error_helper_message_identity_number_not_match;
    public static final int identity_number_error_helper_message_no_type_selected;
    public static final int identity_number_hint_default = 2132018985;
    public static final int identity_number_hint_type_driver_licence;
    public static final int identity_number_hint_type_identity;
    public static final int identity_number_success_helper_message_driver_licence;
    public static final int identity_number_success_helper_message_identity;
    public static final int identity_number_title = 2132018990;
    public static final int identity_type_error_helper_message = 2132018991;
    public static final int identity_type_hint;
    public static final int identity_type_success_helper_message;
    public static final int identity_type_title = 2132018994;
    public static final int image_content_description1 = 2132018995;
    public static final int image_content_description2 = 2132018996;
    public static final int info_finish_current_section;
    public static final int info_no_result_found;
    public static final int info_please_wait;
    public static final int info_please_wait_several_minute;
    public static final int info_refreshing;
    public static final int info_still_working = 2132019004;
    public static final int init_default_configuration_failed = 2132019005;
    /**
     * initialQuantity is camelCase while its neighbours are snake_case. It still sorts by plain
     * character order, which places it after init_default_configuration_failed at 2132019005.
     */
    public static final int initialQuantity = 2132019006;
    public static final int input_email_error;
    public static final int input_email_match;
    public static final int input_error;
    public static final int input_error_already_used;
    public static final int input_error_noregis;
    public static final int input_name_to_show_result = 2132019012;
    public static final int input_no_Match;
    public static final int input_password = 2132019014;
    public static final int input_phone_error1;
    public static final int input_phone_error2;
    public static final int input_phone_match;
    public static final int input_prompt = 2132019018;
    public static final int input_username = 2132019019;
    public static final int input_username_error1;
    public static final int input_username_error2;
    public static final int input_username_match;
    public static final int invalid_editing_site_message;
    public static final int invalid_editing_site_title;
    public static final int issue_report_description = 2132019029;
    public static final int issue_report_title = 2132019030;
    public static final int item_will_be_downloaded;
    public static final int kpi_bapp_title;
    public static final int kpi_index;
    public static final int kpi_status;
    /**
     * The label_my_info_ block runs in name order from 2132019040 (android_id) to 2132019067
     * (uluarfcn), one apart each. That block includes label_my_info_op, so adding a new label in
     * the middle moves every label after it.
     */
    public static final int label_my_info_android_id = 2132019040;
    public static final int label_my_info_band = 2132019041;
    public static final int label_my_info_bcchno = 2132019042;
    public static final int label_my_info_bsic = 2132019043;
    public static final int label_my_info_ci = 2132019044;
    public static final int label_my_info_cname = 2132019045;
    public static final int label_my_info_cneighbors = 2132019046;
    public static final int label_my_info_covered_by = 2132019047;
    public static final int label_my_info_data_apn = 2132019048;
    public static final int label_my_info_data_status = 2132019049;
    public static final int label_my_info_dluarfcn = 2132019050;
    public static final int label_my_info_imei = 2132019051;
    public static final int label_my_info_imsi = 2132019052;
    public static final int label_my_info_lac = 2132019053;
    public static final int label_my_info_location = 2132019054;
    public static final int label_my_info_mcc = 2132019055;
    public static final int label_my_info_mnc = 2132019056;
    public static final int label_my_info_msisdn = 2132019057;
    public static final int label_my_info_op;
    public static final int label_my_info_os_version = 2132019059;
    public static final int label_my_info_phone_model = 2132019060;
    public static final int label_my_info_psc = 2132019061;
    public static final int label_my_info_rncid = 2132019062;
    public static final int label_my_info_roaming = 2132019063;
    public static final int label_my_info_rsl = 2132019064;
    public static final int label_my_info_sim_sn = 2132019065;
    public static final int label_my_info_type = 2132019066;
    public static final int label_my_info_uluarfcn = 2132019067;
    /**
     * label_my_task_ values continue straight on from the my_info block (2132019068 after
     * 2132019067). This is because "task" sorts after "info", so neither block can be reordered
     * independently.
     */
    public static final int label_my_task_change_status = 2132019068;
    public static final int label_my_task_filter = 2132019069;
    public static final int label_my_task_search = 2132019070;
    /**
     * The label_ne_info_ block starts at 2132019071 and ends at 2132019117. Entries for
     * label_ne_info_data_sources, exec_time and sys_time sit at their sorted positions and fill
     * the gaps in the run.
     */
    public static final int label_ne_info_adm_state = 2132019071;
    public static final int label_ne_info_alarms = 2132019072;
    public static final int label_ne_info_alarms_bsc = 2132019073;
    public static final int label_ne_info_alarms_rbs = 2132019074;
    public static final int label_ne_info_available_ne = 2132019075;
    public static final int label_ne_info_basic_info = 2132019076;
    public static final int label_ne_info_cell = 2132019077;
    public static final int label_ne_info_cell_status = 2132019078;
    public static final int label_ne_info_cell_utilization = 2132019079;
    public static final int label_ne_info_data_group = 2132019080;
    public static final int label_ne_info_data_sources;
    public static final int label_ne_info_exec_time;
    public static final int label_ne_info_integrated = 2132019083;
    public static final int label_ne_info_ip_oam_reachable = 2132019084;
    public static final int label_ne_info_modules = 2132019085;
    public static final int label_ne_info_ne_place = 2132019086;
    public static final int label_ne_info_ne_status = 2132019087;
    public static final int label_ne_info_ne_utilization = 2132019088;
    public static final int label_ne_info_node_brand = 2132019089;
    public static final int label_ne_info_node_bsc_rnc = 2132019090;
    public static final int label_ne_info_node_cat = 2132019091;
    public static final int label_ne_info_node_cell = 2132019092;
    public static final int label_ne_info_node_child = 2132019093;
    public static final int label_ne_info_node_cname = 2132019094;
    public static final int label_ne_info_node_data = 2132019095;
    public static final int label_ne_info_node_id = 2132019096;
    public static final int label_ne_info_node_ip = 2132019097;
    public static final int label_ne_info_node_mac = 2132019098;
    public static final int label_ne_info_node_model = 2132019099;
    public static final int label_ne_info_node_name = 2132019100;
    public static final int label_ne_info_node_port = 2132019101;
    public static final int label_ne_info_node_trx = 2132019102;
    public static final int label_ne_info_node_vlan = 2132019103;
    public static final int label_ne_info_other_data = 2132019104;
    public static final int label_ne_info_request_data = 2132019105;
    public static final int label_ne_info_result = 2132019106;
    public static final int label_ne_info_rx = 2132019107;
    public static final int label_ne_info_status = 2132019108;
    public static final int label_ne_info_swver = 2132019109;
    public static final int label_ne_info_sys_info = 2132019110;
    public static final int label_ne_info_sys_time;
    public static final int label_ne_info_temp = 2132019112;
    public static final int label_ne_info_timezone = 2132019113;
    public static final int label_ne_info_trans_status = 2132019114;
    public static final int label_ne_info_trans_type = 2132019115;
    public static final int label_ne_info_ts = 2132019116;
    public static final int label_ne_info_tx = 2132019117;
    public static final int landing_verification_failed;
    public static final int landing_verification_message;
    public static final int landing_verification_title;
    public static final int last_update_by;
    public static final int last_update_time;
    public static final int late = 2132019123;
    public static final int lbl_activity_title_after_maintenance;
    public static final int lbl_activity_title_before_maintenance;
    public static final int lbl_add_form;
    public static final int lbl_cancel_btn;
    public static final int lbl_edit_form;
    public static final int lbl_preview_form;
    public static final int lbl_submit_btn;
    public static final int leave_discussion_confirmation;
    public static final int legacy_all_nice_dev_team_member;
    public static final int legacy_all_regions_are_now_connected;
    public static final int legacy_developer_team = 2132019134;
    /**
     * Long names like this stay exactly as the resource is named. The Java identifier is the only
     * link from code to the string, so shortening it here alone breaks every reference.
     */
    public static final int legacy_don_t_worry_about_your_data_be_alerted_on_any_change_with_the_user_account;
    public static final int legacy_enjoy_your_work_with_the_new_layout_of_app_mobile;
    public static final int legacy_welcome_to_app;
    public static final int legacy_what_s_new_in_app;
    public static final int legacy_with_the_app_you_can_monitor_your_site_in_real_time_and_increase_efficiency;
    public static final int legacy_your_data_is_secure;
    public static final int legend_detail = 2132019141;
    public static final int limit_warning;
    public static final int locate_file;
    public static final int location_detail = 2132019154;
    public static final int location_permission_request;
    public static final int location_sharing_canceled_message;
    public static final int location_sharing_confirmation_message = 2132019157;
    public static final int location_sharing_content;
    public static final int location_sharing_dialog_title;
    public static final int location_sharing_failed_get_gps_location;
    public static final int location_sharing_failed_get_mbp_list;
    public static final int location_sharing_failed_pair_gps;
    public static final int location_sharing_failed_update_mbp_list;
    public static final int location_sharing_started_message;
    public static final int location_sharing_stopped_message;
    public static final int log_default_name;
    public static final int login_empty_otp;
    public static final int login_enter_code = 2132019168;
    public static final int login_forgot_pass = 2132019169;
    public static final int login_not_receiving_sms = 2132019170;
    public static final int login_otp_guide = 2132019171;
    public static final int login_permission_not_allowed = 2132019172;
    public static final int login_resend;
    public static final int lunch = 2132019174;
    public static final int make_admin;
    public static final int make_user_as_admin_discussion_confirmation;
    /**
     * map_string at 2132019192 and mat_sup_type at 2132019193 are adjacent because "map" sorts
     * directly before "mat" among these names. Adding any string named between them renumbers
     * mat_sup_type and everything after.
     */
    public static final int map_string = 2132019192;
    public static final int mat_sup_type = 2132019193;
    public static final int max_distance = 2132019216;
    public static final int mbp_cancel_ticket = 2132019218;
    public static final int menu_action_change_acceptor_site;
    /**
     * Menu action IDs climb in name order from 2132019261 to 2132019271. Code that tells menu
     * items apart must use these constants, not assume the offsets between them.
     */
    public static final int menu_action_copy_information = 2132019261;
    public static final int menu_action_delete_activity;
    public static final int menu_action_detail_permit = 2132019263;
    public static final int menu_action_extend_permit = 2132019264;
    public static final int menu_action_open_activity;
    public static final int menu_action_open_form = 2132019266;
    public static final int menu_action_request_cancel = 2132019267;
    public static final int menu_action_request_permit = 2132019268;
    public static final int menu_action_show_timeline;
    public static final int menu_action_take_over = 2132019270;
    public static final int menu_action_ticket_timeline = 2132019271;
    public static final int menu_add_sparepart = 2132019272;
    public static final int message_activity_removal_warning_dialog;
    public static final int message_all_alarm_cleared;
    public static final int message_approve_ticket_success;
    public static final int message_are_you_sure_want_to_delete_activity_progress;
    public static final int message_are_you_sure_want_to_refresh_tab_data;
    public static final int message_asset_is_still_not_found_in_asset_list;
    public static final int message_asset_is_still_not_found_in_asset_list_page_info_dialog = 2132019281;
    public static final int message_asset_list_intro_info_dialog;
    public static final int message_cancel_conflict_resolution;
    public static final int message_cancel_multiple_selection;
    public static final int message_cancel_ticket_confirmation_dialog;
    public static final int message_cannot_choose_more;
    public static final int message_cannot_open_related_activity;
    public static final int message_checking_alarm_status;
    public static final int message_complete_input_before_submit;
    public static final int message_config_has_not_been_loaded;
    public static final int message_confirm_upload_form_data;
    public static final int message_confirmation_item_uploaded_successfully;
    /**
     * The create_fuel_record and create_genset_partner fail/success IDs come in fail-then-success
     * order (2132019293 to 2132019296) because "fail" sorts before "success". They are separate
     * strings, not one status code with an offset.
     */
    public static final int message_create_fuel_record_ticket_fail = 2132019293;
    public static final int message_create_fuel_record_ticket_success = 2132019294;
    public static final int message_create_genset_partner_ticket_fail = 2132019295;
    public static final int message_create_genset_partner_ticket_success = 2132019296;
    public static final int message_create_related_ticket_failed;
    public static final int message_create_related_ticket_success;
    public static final int message_create_ticket_fail;
    public static final int message_create_ticket_success;
    public static final int message_decommission_confirmation = 2132019301;
    public static final int message_delete_site_dialog;
    public static final int message_delete_ticket_dialog;
    public static final int message_error_complete_photo;
    public static final int message_error_create_form_overview;
    public static final int message_error_create_form_site;
    public static final int message_error_duplicate_identifier_site;
    public static final int message_error_fail_when_upload_site_survey;
    public static final int message_error_fake_gps_detected = 2132019309;
    public static final int message_error_get_reminder_config;
    public static final int message_error_location_is_null;
    public static final int message_error_location_permission_disabled;
    public static final int message_error_location_too_far;
    public static final int message_error_parsing_data;
    public static final int message_error_please_checkin_again;
    public static final int message_error_please_insert_form;
    public static final int message_error_site_survey_is_empty;
    public static final int message_error_while_sync_form_do_you_want_to_retry_error_dialog;
    public static final int message_exit;
    public static final int message_failed_cancel_ticket;
    public static final int message_failed_create_overtime_ticket;
    public static final int message_failed_get_related_ticket_site_list;
    public static final int message_failed_pair_gps = 2132019323;
    public static final int message_failed_unpair_gps;
    public static final int message_failed_update_pic;
    public static final int message_form_cant_blank;
    public static final int message_form_not_synced;
    public static final int message_form_successfully_submitted;
    public static final int message_form_sync_fail;
    public static final int message_form_sync_successful;
    public static final int message_gps_barcode_or_imei;
    public static final int message_gps_location_too_far;
    public static final int message_gps_message_adjusting_accuracy;
    public static final int message_gps_message_all_set;
    public static final int message_gps_message_waiting;
    public static final int message_gps_pair_success;
    public static final int message_gps_status_adjusting_accuracy;
    public static final int message_gps_status_all_set;
    public static final int message_gps_status_waiting;
    public static final int message_gps_unpair_success;
    public static final int message_incomplete_form;
    public static final int message_internal_ts_alarm_timeout;
    public static final int message_internal_ts_alarm_warning;
    /**
     * The last value, 2132019346 (0x7F140892), is well under Integer.MAX_VALUE (2147483647). Every
     * ID stays positive because the package byte 0x7F is below 0x80, so sign checks such as id > 0
     * hold for all of them.
     */
    public static final int message_menu_whatsapp_bot_intent_change_imei = 2132019344;
    public static final int message_menu_whatsapp_bot_intent_chat = 2132019345;
    public static final int message_menu_whatsapp_bot_intent_extension = 2132019346;
}
