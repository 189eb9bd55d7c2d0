package id.mit.ineom.m.android;

/**
 * Holds the int IDs of string resources, one field per string, with fields in alphabetical order
 * by name. Among the fields that carry a value, the values strictly increase in declaration order.
 * Each value must equal the ID in the resource table the app is packaged with. A mismatched number
 * makes getString return a different string, or throw Resources.NotFoundException if no entry has
 * that ID. The fields with an initializer are compile-time constants, so Java inlines them into
 * the classes that use them. Changing a value here only reaches those classes once they are
 * recompiled too. The class is final, so it cannot be subclassed.
 */
public final class StringResourceIds {
    public static final int activity_print_asset_barcode_title;
    public static final int activity_request_permit;
    public static final int activity_scan_barcode_positive_action;
    /**
     * Worked number: 2132017579 is 0x7F1401AB. In the platform's resource ID layout, 0x7F is the
     * package byte, 0x14 is the type byte and 0x01AB (427) is the entry index. Every initialized
     * value in this class shares the upper 16 bits 0x7F14, so an added entry should keep that
     * prefix.
     */
    public static final int activity_site_maintenance_ok = 2132017579;
    public static final int activity_site_maintenance_photo_after;
    /**
     * 2132017581 is two above activity_site_maintenance_ok (2132017579), with one declared field
     * between them. Each entry in declaration order takes the next index.
     */
    public static final int activity_site_maintenance_photo_back_site = 2132017581;
    public static final int activity_site_maintenance_photo_before;
    public static final int activity_site_maintenance_photo_front_site = 2132017583;
    public static final int activity_site_maintenance_photo_info_after;
    public static final int activity_site_maintenance_photo_info_before;
    public static final int activity_site_maintenance_photo_left_site = 2132017586;
    public static final int activity_site_maintenance_photo_right_site = 2132017587;
    public static final int activity_site_maintenance_site_check_in = 2132017588;
    public static final int activity_site_maintenance_site_close_ticket;
    public static final int activity_title_extend_permit;
    public static final int activity_verification_name;
    /**
     * add_to_summary (2132017600) and address_hint (2132017601) differ by exactly one, as adjacent
     * entries do.
     */
    public static final int add_to_summary = 2132017600;
    public static final int address_hint = 2132017601;
    public static final int address_success_helper_message;
    /**
     * address_title is 2132017603, two above address_hint (2132017601), matching the one field
     * declared between them.
     */
    public static final int address_title = 2132017603;
    public static final int alarm_list_add_remark_title;
    public static final int alarm_list_alert_copied_to_clipboard;
    public static final int alarm_list_alert_input_text;
    public static final int alarm_list_alert_select_alarm_category;
    public static final int alarm_list_alert_select_before_add_remark;
    public static final int alarm_list_alert_select_one_more;
    public static final int alarm_list_alert_select_one_more_copy;
    public static final int alarm_list_alert_success_add_remark;
    public static final int alarm_list_category_label;
    public static final int alarm_list_filter_label;
    public static final int alert_approve_all_equipment;
    public static final int alert_button_cancel;
    public static final int alert_button_close;
    public static final int alert_button_confirm;
    public static final int alert_button_copy;
    public static final int alert_button_create;
    public static final int alert_button_download;
    public static final int alert_button_download_chrome;
    public static final int alert_button_filter;
    public static final int alert_button_hide;
    public static final int alert_button_install;
    public static final int alert_button_no;
    public static final int alert_button_ok;
    public static final int alert_button_report_bug = 2132017627;
    public static final int alert_button_save;
    public static final int alert_button_share;
    public static final int alert_button_submit;
    public static final int alert_button_update;
    public static final int alert_button_yes;
    public static final int alert_dialog_dispatch_message;
    public static final int alert_form_failed;
    public static final int alert_message_cancel_followup_fail;
    public static final int alert_message_change_number;
    public static final int alert_message_change_number_succes;
    public static final int alert_message_change_password_succes;
    public static final int alert_message_confirmation_remove_offline;
    public static final int alert_message_confirmation_request_offline;
    public static final int alert_message_confirmation_request_part;
    public static final int alert_message_delete_item;
    public static final int alert_message_do_not_show_again = 2132017643;
    public static final int alert_message_download_complete;
    public static final int alert_message_information_local_empty;
    public static final int alert_message_reject_ticket = 2132017646;
    public static final int alert_message_request_offline_fail;
    public static final int alert_message_success_remove_local;
    public static final int alert_message_success_request_local;
    public static final int alert_message_ticket_successfully_cancelled;
    public static final int alert_message_user_expired;
    public static final int alert_text_confirm_password = 2132017652;
    public static final int alert_text_current_password = 2132017653;
    public static final int alert_text_new_password = 2132017654;
    public static final int alert_title_attention;
    public static final int alert_title_change_log;
    public static final int alert_title_change_numbers;
    public static final int alert_title_change_password;
    public static final int alert_title_confirmation;
    public static final int alert_title_download_complete;
    public static final int alert_title_empty;
    public static final int alert_title_error;
    public static final int alert_title_gps_tips = 2132017663;
    public static final int alert_title_information;
    public static final int alert_title_message;
    public static final int alert_title_quantity;
    public static final int alert_title_reject_ticket = 2132017667;
    public static final int alert_title_select_filter = 2132017668;
    public static final int alert_title_select_operator;
    public static final int alert_title_success;
    public static final int alert_title_too_many = 2132017671;
    public static final int alert_title_user_expired;
    public static final int alert_title_warning;
    public static final int all_notification_deleted;
    public static final int all_notification_marked_as_read;
    /**
     * After alert_title_too_many (2132017671) the next shown value is 2132017873, a jump of 202.
     * Values are not contiguous across the whole list, so an ID cannot be derived by adding an
     * offset to a distant neighbour. Reference each string through its own field.
     */
    public static final int app_copyright_fanelia = 2132017873;
    public static final int app_copyright_ineom = 2132017874;
    public static final int app_copyright_nice = 2132017875;
    public static final int app_dashboard_filter_greeting_content = 2132017876;
    public static final int app_dashboard_filter_greeting_title = 2132017877;
    public static final int app_dev_company = 2132017878;
    public static final int app_footer_full_signature_nice = 2132017879;
    public static final int app_footer_ineom_signature = 2132017880;
    public static final int app_footer_signature_fanelia = 2132017881;
    public static final int app_footer_signature_belrolin = 2132017882;
    public static final int app_footer_signature_ineom = 2132017883;
    public static final int app_info_allow_notification = 2132017884;
    public static final int app_info_hide;
    public static final int app_info_min_library_support = 2132017886;
    public static final int app_info_open;
    public static final int app_info_pin_app;
    public static final int app_info_platform = 2132017889;
    public static final int app_info_show;
    public static final int app_info_title;
    public static final int app_info_type = 2132017892;
    public static final int app_info_unpin_app;
    public static final int app_info_url = 2132017894;
    public static final int app_info_vendor = 2132017895;
    public static final int app_info_version;
    public static final int app_long_name = 2132017897;
    /**
     * app_name_by_flavor is 2132017899, two above app_long_name (2132017897), even though no field
     * is declared between them. Consecutive declarations are not always one apart.
     */
    public static final int app_name_by_flavor = 2132017899;
    public static final int app_name_first_sentence = 2132017900;
    public static final int app_name_second_sentence = 2132017901;
    public static final int app_powered_by_ineom = 2132017902;
    public static final int app_version = 2132017903;
    public static final int app_version_update_complete_message;
    public static final int app_version_update_complete_title;
    public static final int app_version_update_dialog_message = 2132017906;
    public static final int app_version_update_dialog_title = 2132017907;
    public static final int app_version_update_progress_dialog_title;
    public static final int app_widgets_title;
    public static final int approve;
    public static final int approve_confirmation;
    public static final int asl_cannot_empty;
    public static final int asset_360_add_ticket_photo;
    public static final int asset_360_all_photos = 2132017915;
    public static final int asset_360_camera_connecting_message;
    public static final int asset_360_camera_found;
    public static final int asset_360_camera_not_found;
    public static final int asset_360_camera_not_found_message;
    public static final int asset_360_camera_registration_success = 2132017920;
    public static final int asset_360_camera_registration_success_message = 2132017921;
    public static final int asset_360_cannot_pair = 2132017922;
    public static final int asset_360_capturing;
    public static final int asset_360_connect_message = 2132017924;
    public static final int asset_360_connect_not_allowed_message;
    public static final int asset_360_connect_to_camera_timeout_message;
    public static final int asset_360_connection_timeout_message;
    public static final int asset_360_connection_timeout_title;
    public static final int asset_360_delete_blocked;
    public static final int asset_360_delete_confirmation;
    public static final int asset_360_delete_photos = 2132017931;
    public static final int asset_360_delete_ticket_photo_message;
    public static final int asset_360_device_photo_title;
    public static final int asset_360_downloading_image;
    public static final int asset_360_downloading_of;
    public static final int asset_360_failed_connect_message;
    public static final int asset_360_failed_requesting_photo_remark_form;
    public static final int asset_360_failed_to_connect;
    public static final int asset_360_failed_to_connect_message;
    public static final int asset_360_failed_to_download_photo;
    public static final int asset_360_failed_to_download_some_photo;
    public static final int asset_360_go_to_settings;
    public static final int asset_360_gps_disabled;
    public static final int asset_360_import_from_storage_failed;
    public static final int asset_360_import_photo = 2132017945;
    public static final int asset_360_import_photo_desc = 2132017946;
    public static final int asset_360_importing_picture;
    public static final int asset_360_input_entry_count_helper = 2132017948;
    public static final int asset_360_input_entry_count_title;
    public static final int asset_360_is_this_your_camera = 2132017950;
    public static final int asset_360_no_camera_to_unpair;
    public static final int asset_360_no_date;
    public static final int asset_360_no_registered_camera = 2132017953;
    public static final int asset_360_no_remark;
    public static final int asset_360_no_remark_props;
    public static final int asset_360_no_search_again;
    public static final int asset_360_pair_camera;
    public static final int asset_360_pairing;
    public static final int asset_360_pairing_failed = 2132017959;
    public static final int asset_360_pairing_failed_message = 2132017960;
    public static final int asset_360_pairing_got_it;
    public static final int asset_360_pairing_guide;
    public static final int asset_360_pairing_message;
    public static final int asset_360_pairing_success;
    public static final int asset_360_pairing_success_connect_message = 2132017965;
    public static final int asset_360_pairing_success_message;
    public static final int asset_360_photo_desc = 2132017967;
    public static final int asset_360_photo_list_title;
    public static final int asset_360_photo_processing_failed = 2132017969;
    public static final int asset_360_please_allow_permission;
    public static final int asset_360_please_complete_remark_form;
    public static final int asset_360_please_connect_camera;
    public static final int asset_360_please_enable_bt;
    public static final int asset_360_please_enable_gps;
    public static final int asset_360_please_input_description = 2132017975;
    public static final int asset_360_processed_of = 2132017976;
    public static final int asset_360_processing_image = 2132017977;
    public static final int asset_360_retract_ticket_photo_failed;
    public static final int asset_360_retract_ticket_photo_message;
    public static final int asset_360_retract_ticket_photo_message_from_gallery;
    public static final int asset_360_retract_ticket_photo_title;
    public static final int asset_360_scanned_devices = 2132017982;
    public static final int asset_360_scanning_devices;
    public static final int asset_360_scanning_devices_desc = 2132017984;
    public static final int asset_360_scanning_devices_please_wait;
    public static final int asset_360_search_again;
    public static final int asset_360_select_picture;
    public static final int asset_360_selected = 2132017988;
    public static final int asset_360_take_photo = 2132017989;
    public static final int asset_360_take_photo_desc = 2132017990;
    public static final int asset_360_turn_on_wifi;
    public static final int asset_360_unpair_camera;
    public static final int asset_360_unpair_camera_message;
    public static final int asset_360_update_photo = 2132017994;
    public static final int asset_360_update_photo_desc = 2132017995;
    public static final int asset_360_updating_library;
    public static final int asset_360_upload_photos = 2132017997;
    public static final int asset_360_we_need_gps;
    public static final int asset_360_wifi_connect_success;
    public static final int asset_360_wifi_connect_success_message;
    public static final int asset_360_you_have_no_camera;
    public static final int asset_360_you_have_no_camera_title;
    public static final int asset_history_menu;
    public static final int asset_new_addition_cannot_find = 2132018004;
    public static final int asset_new_addition_no_item_message = 2132018005;
    public static final int asset_pending_ticket_menu;
    public static final int asset_replacement_add_new_part;
    public static final int asset_replacement_alert_input_new_serial_number;
    public static final int asset_replacement_alert_take_picture_far;
    public static final int asset_replacement_alert_take_picture_near;
    public static final int asset_replacement_asset_found = 2132018011;
    public static final int asset_replacement_asset_input_title = 2132018012;
    public static final int asset_replacement_error_parse_data;
    public static final int asset_replacement_error_parse_photo;
    public static final int asset_replacement_input_new_serial_number = 2132018015;
    public static final int asset_replacement_new_part_code = 2132018016;
    public static final int asset_replacement_new_serial_number = 2132018017;
    public static final int asset_replacement_replace_failed;
    public static final int asset_replacement_replace_failed_or_exist;
    public static final int asset_replacement_replace_success;
    public static final int asset_replacement_replacing_asset;
    public static final int asset_replacement_search_failed;
    public static final int asset_replacement_search_not_found = 2132018023;
    public static final int asset_replacement_select_new_part = 2132018024;
    public static final int asset_replacement_validation_failed;
    public static final int asset_review_360_download_confirm;
    public static final int asset_review_360_download_failed_message;
    public static final int asset_review_360_download_message;
    public static final int asset_review_360_download_title;
    public static final int asset_review_360_photo = 2132018030;
    public static final int asset_review_360_photo_warning;
    public static final int asset_review_asset_summary = 2132018032;
    public static final int asset_review_asset_validation;
    public static final int asset_review_asset_validation_dialog_message = 2132018034;
    public static final int asset_review_download_confirmation_message;
    public static final int asset_review_general_information;
    public static final int asset_review_physical_check_summary;
    public static final int asset_review_please_check_form = 2132018038;
    public static final int asset_review_refresh_confirmation;
    public static final int asset_review_site_photo = 2132018040;
    public static final int asset_review_ticket_information;
    public static final int asset_review_update_date = 2132018042;
    public static final int asset_review_work_info = 2132018043;
    public static final int asset_stolen_vandalism_description = 2132018044;
    public static final int asset_stolen_vandalism_title = 2132018045;
    public static final int asset_validation_photo_title;
    public static final int asset_validation_title;
    public static final int backup_power_activity_description = 2132018048;
    public static final int backup_power_activity_title = 2132018049;
    public static final int band_config = 2132018050;
    public static final int band_delete_confirmation_message;
    public static final int band_delete_title;
    public static final int band_not_configured;
    public static final int band_synchronize_confirmation_message;
    public static final int band_synchronize_title;
    public static final int barcode_allocation = 2132018056;
    public static final int barcode_allocation_subtitle = 2132018057;
    public static final int barcode_number = 2132018058;
    public static final int barcode_with_value;
    public static final int basic_service;
    public static final int before_check_out_take_the_post_maintenance_photos;
    public static final int boq_name;
    public static final int btn_re_submit_text;
    public static final int btn_submit_text;
    public static final int bts_location = 2132018071;
    public static final int build_name = 2132018072;
    public static final int button_verification_whatsappbot;
    public static final int cancel_resubmit_message;
    public static final int cannot_pick_same_id;
    public static final int cant_dismiss_as_admin_because_they_are_creator;
    public static final int cant_remove_user_because_they_are_creator;
    public static final int caption_change_document;
    public static final int caption_status_document;
    /**
     * cell_config_text (2132018111) is 40 above bts_location (2132018071), while only nine fields
     * lie between them. This is another place where the field count does not predict the gap.
     */
    public static final int cell_config_text = 2132018111;
    public static final int change_sim_deny;
    public static final int change_site = 2132018113;
    public static final int chart_string = 2132018117;
    public static final int check_out_permit_photo_message;
    public static final int check_out_permit_successful_message;
    public static final int clearLogsWarning;
    public static final int clearLogsWarningTittle;
    public static final int clear_recent_apps_confirmation;
    public static final int clear_recent_search_confirmation;
    public static final int clock_in;
    public static final int clock_in_available;
    public static final int clock_in_failed_message = 2132018127;
    public static final int clock_out;
    public static final int close_confirmation;
    public static final int close_discussion_confirmation;
    public static final int close_label;
    public static final int company_document_success_helper_message;
    public static final int company_hint;
    public static final int company_name;
    public static final int company_name_short;
    public static final int company_name_text;
    public static final int company_nda_error_helper_message;
    public static final int company_nda_error_helper_message_file_must_local;
    public static final int company_nda_error_helper_message_file_size_large;
    public static final int company_nda_hint;
    public static final int company_nda_success_helper_message;
    public static final int company_nda_title = 2132018189;
    public static final int company_success_helper_message;
    public static final int company_title = 2132018191;
    public static final int conclude_recording;
    public static final int conclude_text;
    public static final int conclude_text_full = 2132018196;
    public static final int conclude_tittle;
    public static final int conclude_warning;
    public static final int consumable_type = 2132018200;
    public static final int content_empty_data_assessment = 2132018201;
    public static final int content_empty_data_default = 2132018202;
    public static final int contract_assessment_title = 2132018203;
    public static final int contract_name;
    public static final int contract_number;
    public static final int copied;
    public static final int copy_all_dialog;
    public static final int copy_complete = 2132018209;
    public static final int create_folder;
    public static final int create_folder_success;
    public static final int credentialInput = 2132018215;
    /**
     * current_location (2132018573) is 358 above credentialInput (2132018215), with no field
     * between. Declaration order still matches numeric order across the jump.
     */
    public static final int current_location = 2132018573;
    public static final int custom_dashboard = 2132018574;
    public static final int dashboard_title = 2132018584;
    public static final int default_creatable_list_create_button_text = 2132018585;
    public static final int default_creatable_list_empty_suggestion = 2132018586;
    public static final int default_creatable_list_empty_title = 2132018587;
    public static final int delete;
    public static final int delete_discussion_confirmation;
    public static final int delete_prompt1;
    public static final int delete_prompt2;
    public static final int delete_tag_confirmation;
    public static final int delivery_time_dialog_approve;
    public static final int delivery_time_dialog_close;
    public static final int delivery_time_dialog_reject;
    public static final int delivery_time_dialog_title;
    public static final int delivery_time_propose_new_time;
    public static final int delivery_time_reject_dialog_title;
    public static final int details = 2132018604;
    public static final int dialog_confirmation_message;
    public static final int dialog_confirmation_title;
    public static final int dialog_copy_Highlighted;
    public static final int dialog_copy_Highlighted_Tittle;
    public static final int dialog_copy_Highlighted_op1;
    public static final int dialog_copy_Highlighted_op2;
    public static final int dialog_input_name;
    public static final int dialog_load_data = 2132018612;
    public static final int dialog_progress_please_wait;
    public static final int dialog_progress_preparing_service = 2132018614;
    public static final int dialog_reading_csv;
    public static final int dialog_resubmit_message;
    public static final int dialog_resubmit_title;
    public static final int dialog_share = 2132018618;
    public static final int dialog_starting_record;
    public static final int dialog_stop_service = 2132018620;
    public static final int dialog_warning_record_concurent_import;
    public static final int dialog_warning_record_concurent_recording;
    public static final int dialog_warning_record_concurent_stop;
    public static final int dialog_warning_record_final;
    public static final int discuss_close_group_description;
    public static final int discuss_icon = 2132018627;
    public static final int discuss_leave_group_description;
    public static final int discussion_already_closed = 2132018629;
    public static final int discussion_closed_successfully;
    public static final int dismiss_admin;
    public static final int dismiss_user_as_admin_discussion_confirmation;
    public static final int dispatch_failed_message;
    public static final int dispatch_success_message;
    public static final int dispatch_to_site = 2132018635;
    public static final int distance_to_site = 2132018636;
    public static final int doc_is_uploaded;
    public static final int doc_is_uploaded_subtitle;
    public static final int document_is_submitted;
    public static final int document_list = 2132018640;
    public static final int document_list_empty_warning;
    public static final int documents = 2132018642;
    public static final int done_by;
    public static final int download_completed;
    public static final int download_failed;
    public static final int downloading_file;
    public static final int dummy_text;
    public static final int dummy_text_info_attendance_confirm = 2132018648;
    public static final int eatp_related_ticket_has_previous_ticket = 2132018649;
    public static final int email;
    public static final int email_error_helper_message = 2132018671;
    public static final int email_hint = 2132018672;
    public static final int email_success_helper_message;
    public static final int email_title = 2132018674;
    public static final int empty_alarm_messsage;
    public static final int empty_data_approval;
    public static final int empty_data_filter;
    public static final int empty_message_subtitle_area;
    public static final int empty_message_subtitle_dop;
    public static final int empty_message_subtitle_part;
    public static final int empty_message_subtitle_site;
    public static final int empty_message_title_area;
    public static final int empty_message_title_dop;
    public static final int empty_message_title_part;
    public static final int empty_message_title_site;
    public static final int empty_oss_report_messsage;
    public static final int empty_result_general;
    public static final int empty_schedule = 2132018714;
    public static final int empty_schedule_subtitle = 2132018715;
    public static final int empty_text = 2132018716;
    public static final int empty_text_details = 2132018717;
    public static final int enter_your_email_to_request_access;
    public static final int error_chrome_not_found = 2132018720;
    public static final int error_copy;
    public static final int error_empty_tag_name;
    public static final int error_empty_tag_name_and_participant;
    public static final int error_error_occured;
    public static final int error_field_required;
    public static final int error_incorrect_password;
    public static final int error_insert_more_search_string;
    public static final int error_insert_search_string = 2132018729;
    public static final int error_insert_uname_passwd;
    public static final int error_insert_user_email = 2132018731;
    public static final int error_insert_user_fname = 2132018732;
    public static final int error_insert_user_phone = 2132018733;
    public static final int error_invalid_email = 2132018734;
    public static final int error_invalid_password = 2132018735;
    public static final int error_max_char_exceed;
    public static final int error_no_participant_selected;
    public static final int error_occurred;
    public static final int error_occurred_when_parsing_the_data_please_refresh;
    public static final int error_password_unmatched = 2132018740;
    public static final int error_print_message = 2132018741;
    public static final int error_tag_name_already_exist = 2132018742;
    public static final int error_url_unavailable;
    public static final int event_already_ended;
    public static final int expandable_layout_header_text_tag_key = 2132018746;
    public static final int expandable_layout_indicator_tag_key = 2132018747;
    public static final int expandable_layout_tag_key = 2132018748;
    public static final int export = 2132018749;
    public static final int export_desc;
    public static final int export_title;
    public static final int failed;
    public static final int failed_close_discussion;
    public static final int failed_dismiss_user_as_admin_discussion;
    public static final int failed_get_working_permit_detail;
    public static final int failed_leave_discussion;
    public static final int failed_make_user_as_admin_discussion;
    public static final int failed_remove_user_from_discussion;
    public static final int failed_to_delete_all_notification;
    public static final int failed_to_mark_all_notification_as_read;
    public static final int failed_to_obtain_location = 2132018766;
    public static final int failed_to_save_value_change = 2132018767;
    public static final int failed_update_discuss_icon;
    public static final int failed_update_discussion_info;
    public static final int failed_upload_evidence_sn;
    public static final int field_cant_be_empty;
    public static final int find_in_page = 2132018777;
    /**
     * force_close_confirmation (2132018791) is 14 above find_in_page (2132018777), with no field
     * between.
     */
    public static final int force_close_confirmation = 2132018791;
    /**
     * The three forget_Email_Error fields run 2132018792, 2132018793 and 2132018794. The numeric
     * suffix follows the same order as the IDs. Each is still a separate constant and should be
     * chosen by name, not computed from Error1.
     */
    public static final int forget_Email_Error1 = 2132018792;
    public static final int forget_Email_Error2 = 2132018793;
    /**
     * The largest shown value, 2132018794 (0x7F14066A), is below Integer.MAX_VALUE (2147483647).
     * With the top bit clear, every ID here is a positive int.
     */
    public static final int forget_Email_Error3 = 2132018794;
}
