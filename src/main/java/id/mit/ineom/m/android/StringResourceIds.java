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
    public static final int activity_check_in_permit_not_verified;
    public static final int activity_check_in_permit_photo_message;
    public static final int activity_check_in_permit_users;
    public static final int activity_check_in_permit_verified;
    public static final int activity_check_out_failed_message;
    public static final int activity_check_out_failed_title;
    public static final int activity_check_out_please_wait_for_location;
    public static final int activity_check_out_submit_confirmation;
    public static final int activity_check_out_submit_confirmation_title;
    public static final int activity_dashboard_bottomsheet_dialog_caption;
    public static final int activity_dashboard_bottomsheet_dialog_title;
    public static final int activity_doc_verification_name;
    public static final int activity_eatp_atp_title;
    public static final int activity_eatp_core;
    public static final int activity_eatp_datacomm;
    public static final int activity_eatp_equipment;
    public static final int activity_eatp_facilities;
    public static final int activity_eatp_infrastructure;
    public static final int activity_eatp_material_note_helper_text;
    public static final int activity_eatp_material_quantity_helper_text;
    public static final int activity_eatp_power;
    public static final int activity_eatp_psnonaccess;
    public static final int activity_eatp_transmission;
    public static final int activity_part_manager_add_additional_asset;
    public static final int activity_part_manager_please_complete_form;
    public static final int activity_part_manager_press_search_button;
    public static final int activity_part_manager_press_search_button_site;
    public static final int activity_part_manager_submit_confirm;
    public static final int activity_part_manager_upload_success;
    public static final int activity_physical_accept_mine;
    public static final int activity_physical_accept_servers;
    public static final int activity_physical_accept_servers_confirmation;
    public static final int activity_physical_accept_servers_confirmation_title;
    public static final int activity_physical_all_conflict_resolved;
    public static final int activity_physical_asset_delete_all_message;
    public static final int activity_physical_asset_delete_message;
    public static final int activity_physical_asset_no_item_message;
    public static final int activity_physical_asset_photo_far;
    public static final int activity_physical_asset_photo_near;
    public static final int activity_physical_asset_ticket_finding_photo_missing;
    public static final int activity_physical_check_2807_ticket_photo_error;
    public static final int activity_physical_check_active;
    public static final int activity_physical_check_add_asset_failed;
    public static final int activity_physical_check_additional_photo_deletion_failed;
    public static final int activity_physical_check_asset_barcode;
    public static final int activity_physical_check_asset_barcode_barcode_not_found;
    public static final int activity_physical_check_asset_data_not_found;
    public static final int activity_physical_check_asset_not_found;
    public static final int activity_physical_check_asset_ownership_status;
    public static final int activity_physical_check_asset_with_barcode_found;
    public static final int activity_physical_check_cannot_print_non_operator_asset;
    public static final int activity_physical_check_cannot_remove_item;
    public static final int activity_physical_check_change_tt_status_failed;
    public static final int activity_physical_check_change_tt_status_title;
    public static final int activity_physical_check_checking_photo_count_alert_success;
    public static final int activity_physical_check_checking_photo_count_alert_warning;
    public static final int activity_physical_check_delete_delete_success;
    public static final int activity_physical_check_delete_want_to_delete;
    public static final int activity_physical_check_deleted_items_detected;
    public static final int activity_physical_check_do_you_want_to_exit;
    public static final int activity_physical_check_duplicate_success;
    public static final int activity_physical_check_failed_adding_part;
    public static final int activity_physical_check_filter_by;
    public static final int activity_physical_check_has_no_far_photo;
    public static final int activity_physical_check_has_no_near_photo;
    public static final int activity_physical_check_hide_ne_detail;
    public static final int activity_physical_check_image_saved_successfully;
    public static final int activity_physical_check_incomplete_item_properties_message;
    public static final int activity_physical_check_incomplete_properties;
    public static final int activity_physical_check_input_valid_sn;
    public static final int activity_physical_check_item_updated;
    public static final int activity_physical_check_metadata_failed;
    public static final int activity_physical_check_ne_name;
    public static final int activity_physical_check_ne_status;
    public static final int activity_physical_check_no_barcode_allocation;
    public static final int activity_physical_check_no_change;
    public static final int activity_physical_check_no_configured_item_not_found;
    public static final int activity_physical_check_no_description;
    public static final int activity_physical_check_nonactive;
    public static final int activity_physical_check_offline_data_not_found;
    public static final int activity_physical_check_owner;
    public static final int activity_physical_check_part_has_same_sn_2;
    public static final int activity_physical_check_part_scope_not_found;
    public static final int activity_physical_check_perform_auto_pair;
    public static final int activity_physical_check_physical_asset_empty;
    public static final int activity_physical_check_pick_at_least_1_ne;
    public static final int activity_physical_check_require_storage_permission;
    public static final int activity_physical_check_search_ne;
    public static final int activity_physical_check_select_generated_group;
    public static final int activity_physical_check_select_group;
    public static final int activity_physical_check_select_group_new;
    public static final int activity_physical_check_select_location;
    public static final int activity_physical_check_serial_number_cannot_be_same;
    public static final int activity_physical_check_show_ne_detail;
    public static final int activity_physical_check_show_the_asset_in_the_list_question_mark;
    public static final int activity_physical_check_sync_confirmation;
    public static final int activity_physical_check_sync_failed;
    public static final int activity_physical_check_sync_failed_with_item;
    public static final int activity_physical_check_sync_success;
    public static final int activity_physical_check_tap_to_download;
    public static final int activity_physical_check_this_asset_installation_position;
    public static final int activity_physical_check_ticket_close_success;
    public static final int activity_physical_check_unsynchronized_items_detected;
    public static final int activity_physical_check_update_offline_data;
    public static final int activity_physical_check_update_offline_data_failed;
    public static final int activity_physical_check_want_to_dismantle_from_group;
    public static final int activity_physical_check_want_to_duplicate;
    public static final int activity_physical_check_want_to_remove_from_group;
    public static final int activity_physical_check_want_to_repair_asset;
    public static final int activity_physical_check_write_some_notes;
    public static final int activity_physical_checking_photo;
    public static final int activity_physical_choose_grouping_method;
    public static final int activity_physical_conflict_detected;
    public static final int activity_physical_conflict_detected_notification;
    public static final int activity_physical_input_label_here;
    public static final int activity_physical_input_ne_name;
    public static final int activity_physical_input_ne_name_min_4_char;
    public static final int activity_physical_item_has_n_data_survey;
    public static final int activity_physical_item_has_n_properties;
    public static final int activity_physical_item_resolved;
    public static final int activity_physical_of_resolved;
    public static final int activity_physical_owned;
    public static final int activity_physical_print_as_sn;
    public static final int activity_physical_print_label;
    public static final int activity_physical_resolve_complete;
    public static final int activity_physical_resolve_complete_message;
    public static final int activity_physical_resolve_conflict;
    public static final int activity_physical_select_status;
    public static final int activity_physical_unowned;
    public static final int activity_physical_upload_ticket_photo_failed;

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

    /**
     * Each initialized field here is a compile-time constant, so Java copies its number into every
     * class that reads it. Changing a value without recompiling those readers leaves them holding
     * the old ID.
     */
    public static final int message_menu_whatsapp_bot_intent_feedback = 2132019347;
    public static final int message_menu_whatsapp_bot_intent_manual_guideline = 2132019348;
    public static final int message_menu_whatsapp_bot_intent_new_site = 2132019349;
    public static final int message_menu_whatsapp_bot_intent_reset = 2132019350;
    public static final int message_menu_whatsapp_bot_intent_status_system = 2132019351;
    public static final int message_new_addition_confirmation;
    public static final int message_new_ticket_successfully_created;
    public static final int message_no_available_assets_in_asset_list;
    /**
     * IDs rise in the same order as the names sort, across the whole class. A name placed between
     * two others has to get a number between theirs. Here 2132019355 falls after 2132019351
     * (message_menu_whatsapp_bot_intent_status_system).
     */
    public static final int message_no_available_assets_in_asset_list_page_info_dialog = 2132019355;
    public static final int message_pending_ticket_confirmation_dialog;
    public static final int message_reject_ticket_success;
    public static final int message_reminder_set_successfull;
    public static final int message_reopen_ticket_confirmation;
    public static final int message_select_assessment_type;
    public static final int message_selected_asset_removal_warning_dialog;
    public static final int message_show_me_the_asset;
    public static final int message_site_maintenance_alarm_timeout;
    public static final int message_site_maintenance_alarm_warning;
    public static final int message_some_asset_activity_fields_are_missing_thus_can_not_show;
    public static final int message_some_ts_engineer_comment_fields_are_missing_thus_can_not_show;
    public static final int message_some_ts_photo_fields_are_missing_thus_can_not_show;
    public static final int message_success_enroll_pic;
    public static final int message_success_leave_pic;
    public static final int message_successfully_updated;
    public static final int message_ticket_cancel_follow_up_confirmation_dialog;
    public static final int message_ticket_cancel_follow_up_confirmation_dialog_with_data_loss_warning;
    public static final int message_ticket_cancel_follow_up_confirmation_inputable;
    public static final int message_ticket_cancel_follow_up_with_deletion_confirmation_dialog;
    public static final int message_ticket_cancel_with_evidence_confirmation_dialog;
    public static final int message_ticket_follow_up_confirmation_dialog;
    public static final int message_ticket_follow_up_confirmation_dialog_inputable;
    public static final int message_ticket_follow_up_with_evidence_confirmation_dialog;
    public static final int message_ticket_open_form_with_evidence_confirmation_dialog;
    public static final int message_ticket_take_failed;
    public static final int message_ticket_take_successfully;
    public static final int message_tickets_cancel_follow_up_confirmation_dialog;
    public static final int message_tickets_follow_up_confirmation_dialog;
    public static final int message_unclosed_related_ticket;
    public static final int message_unpair_confirmation;
    public static final int message_unsynchronized_items_confirmation;
    public static final int message_update_lightning_claim_info_success;
    public static final int message_update_pic_success;
    public static final int message_validating_input;
    public static final int message_warning_last_collection_deletion;
    public static final int message_whatsapp_not_installed;
    public static final int message_will_you_use_etsa_form_for_asset;
    public static final int message_working_permit_cancel_confirmation;
    public static final int message_working_permit_extend_confirmation;
    /**
     * 2132019395 here and 2132019398 on message_working_permit_upload_offline_file leave exactly
     * two numbers for the two names declared between them.
     */
    public static final int message_working_permit_registration_hint = 2132019395;
    public static final int message_working_permit_request_confirmation;
    public static final int message_working_permit_request_key_return;
    public static final int message_working_permit_upload_offline_file = 2132019398;
    /**
     * This is one above message_working_permit_upload_offline_file (2132019398), because the two
     * names sort next to each other.
     */
    public static final int message_working_permit_upload_offline_file_success = 2132019399;
    public static final int message_you_can_request_new_asset_addition;
    /**
     * Worked value: 2132019430 is 0x7F1408E6. It keeps the same upper 16 bits 0x7F14 as the first
     * field, and its entry index is 0x08E6 (2278), which is 83 above 0x0893.
     */
    public static final int mismatch_coordinate_desription = 2132019430;
    public static final int mismatch_coordinate_title = 2132019431;
    public static final int mpa_title;
    public static final int msg_are_you_want_to_cancel_offline_request;
    /**
     * The spelling "donwloading" is part of the identifier, so referencing code has to use it
     * exactly as written. The three msg_donwloading_ names sort before msg_downloading_site_data
     * because "donw" comes before "dow".
     */
    public static final int msg_donwloading_barcode_allocations;
    public static final int msg_donwloading_offline_data;
    public static final int msg_donwloading_survey_questions;
    public static final int msg_donwloading_ticket_details;
    public static final int msg_downloading_site_data;
    public static final int msg_processing_part_data;
    public static final int msg_processing_part_data_finished_with_total_arg;
    public static final int msg_processing_part_data_with_progress_arg;
    public static final int msg_updating_asset_list;
    public static final int msg_updating_part_catalog;
    public static final int msg_you_are_about_to_download_all_ticket_related_data;
    /**
     * mytask_collaboration_mode (2132019507) and mytask_remove_offline (2132019510) bound
     * mytask_mode_offline and mytask_mode_online, which sort between them.
     */
    public static final int mytask_collaboration_mode = 2132019507;
    public static final int mytask_mode_offline;
    public static final int mytask_mode_online;
    public static final int mytask_remove_offline = 2132019510;
    public static final int mytask_request_offline;
    public static final int nation_wide_caption = 2132019512;
    public static final int navigation_drawer_close;
    public static final int navigation_drawer_open;
    public static final int nbv = 2132019517;
    public static final int nda_cannot_empty;
    public static final int ne_info_error_select_data_group;
    public static final int ne_info_error_select_ne;
    public static final int need_evidence_photo_sn = 2132019521;
    public static final int negative_button;
    public static final int neighbor_string;
    public static final int nice_clockin_location_sharing_content;
    public static final int nice_location_sharing_title;
    public static final int nice_no_longer_share_your_location;
    /**
     * noData and noLog_Selected are mixed case, and they sort by character code. Uppercase 'D' and
     * 'L' sort before lowercase letters, which places them ahead of no_results_found. Renaming
     * them to lowercase would change where they sort.
     */
    public static final int noData = 2132019527;
    public static final int noLog_Selected = 2132019528;
    public static final int no_results_found;
    public static final int no_search_result_message;
    public static final int no_search_result_title;
    public static final int no_sim_available;
    public static final int no_sim_available_tittle;
    public static final int no_ticket_available;
    public static final int not_available;
    public static final int note;
    public static final int notes_optional = 2132019538;
    public static final int notification_clear_confirmation;
    public static final int notification_detail_heading_title;
    public static final int notification_not_found_message = 2132019541;
    public static final int notification_not_found_title = 2132019542;
    public static final int notification_read_confirmation;
    public static final int notification_showcase_caption;
    public static final int open_document_center_confirmation;
    public static final int open_documents;
    public static final int open_file;
    public static final int open_with;
    public static final int optional_service;
    public static final int os_request_approve_confirm;
    public static final int os_request_reject_confirm = 2132019555;
    public static final int os_request_report_approve_confirm;
    public static final int os_request_report_reject_confirm;
    public static final int os_request_submit_confirmation;
    public static final int os_request_submit_fail_alert;
    public static final int os_request_submit_success_alert;
    public static final int oss_type = 2132019561;
    public static final int owner = 2132019562;
    public static final int panoramic_photo_text = 2132019563;
    public static final int pause_label;
    public static final int pause_recording = 2132019570;
    public static final int paused;
    public static final int percent_completed;
    public static final int period = 2132019573;
    public static final int permission_rationale = 2132019575;
    /**
     * phoneNumber uses camel case, unlike the neighbouring phone_ names. Uppercase 'N' sorts
     * before '_', so it comes first in that group.
     */
    public static final int phoneNumber;
    public static final int phone_error_helper_message = 2132019577;
    public static final int phone_hint = 2132019578;
    public static final int phone_success_helper_message;
    public static final int phone_title = 2132019580;
    public static final int photo_after = 2132019581;
    public static final int photo_company_id_card_hint = 2132019582;
    public static final int photo_company_id_card_title = 2132019583;
    public static final int photo_identity_hint = 2132019584;
    public static final int photo_identity_title = 2132019585;
    public static final int photo_selfie_hint = 2132019586;
    public static final int photo_selfie_title = 2132019587;
    public static final int photo_success_take;
    public static final int photo_with_id_card_hint = 2132019589;
    public static final int photo_with_id_card_title = 2132019590;
    public static final int pickup_confirmation = 2132019597;
    public static final int pin_application;
    public static final int plese_check_connection;
    public static final int po_created;
    public static final int po_ended;
    public static final int po_name;
    public static final int po_number;
    public static final int po_number_text;
    public static final int po_started;
    public static final int positive_button;
    public static final int preinvoice_title;
    public static final int price = 2132019612;
    public static final int problem_report_create_button_text;
    public static final int problem_report_empty_suggestion;
    public static final int problem_report_empty_title;
    public static final int purchase_order_title;
    public static final int purchase_requisition_title;
    public static final int quick_info = 2132019620;
    public static final int quick_tutorial_apps_menu_content1 = 2132019621;
    public static final int quick_tutorial_apps_menu_content2 = 2132019622;
    public static final int quick_tutorial_apps_menu_title1 = 2132019623;
    public static final int quick_tutorial_apps_menu_title2 = 2132019624;
    public static final int quick_tutorial_notification_content = 2132019625;
    public static final int quick_tutorial_notification_title = 2132019626;
    public static final int quick_tutorial_search_content = 2132019627;
    public static final int quick_tutorial_search_title = 2132019628;
    public static final int quick_tutorial_tooltip_content = 2132019629;
    public static final int quick_tutorial_tooltip_title = 2132019630;
    public static final int read_more = 2132019632;
    public static final int readable_sn_question;
    public static final int record;
    public static final int record_default_name;
    public static final int record_label;
    public static final int recording;
    public static final int ref_number = 2132019638;
    public static final int registered_string;
    public static final int reject;
    public static final int reject_confirmation;
    public static final int remove_from_discussion;
    public static final int remove_user_from_discussion_confirmation;
    public static final int rename = 2132019644;
    public static final int request_cancel_ticket_description = 2132019645;
    public static final int request_cancel_ticket_title = 2132019646;
    public static final int request_document;
    public static final int request_has_been_sent;
    public static final int request_key;
    public static final int request_take_out_description = 2132019651;
    public static final int request_take_out_title = 2132019652;
    public static final int satuan_unit;
    public static final int save = 2132019658;
    public static final int save_meal_failed = 2132019659;
    public static final int schedule_detail = 2132019660;
    public static final int screenshot_complete;
    public static final int search_area_or_site = 2132019662;
    public static final int select_date_range;
    public static final int select_request;
    public static final int send_password_mail;
    public static final int send_password_otp;
    public static final int service_type;
    public static final int setting_cannot_parse_url;
    /**
     * Titles are declared for every index from 0 through 9. Captions exist only for 0, 2, 3, 4, 5,
     * 6, 8 and 9, so a title index does not always have a caption field with the same number.
     */
    public static final int setting_caption_0;
    public static final int setting_caption_2;
    public static final int setting_caption_3;
    public static final int setting_caption_4;
    public static final int setting_caption_5;
    public static final int setting_caption_6;
    public static final int setting_caption_8;
    public static final int setting_caption_9;
    /**
     * The named settings (camera2_engine, form_sync, widescreen_ratio) sort after the numbered
     * ones because letters sort after digits.
     */
    public static final int setting_caption_camera2_engine;
    public static final int setting_caption_form_sync;
    public static final int setting_caption_widescreen_ratio;
    public static final int setting_database_export_caption;
    public static final int setting_database_export_title;
    public static final int setting_database_repair_caption;
    public static final int setting_database_repair_title;
    /**
     * setting_title_1 and setting_title_7 have no matching caption field. Code that pairs titles
     * with captions by number must handle those two indices on their own.
     */
    public static final int setting_title_0;
    public static final int setting_title_1;
    public static final int setting_title_2;
    public static final int setting_title_3;
    public static final int setting_title_4;
    public static final int setting_title_5;
    public static final int setting_title_6;
    public static final int setting_title_7;
    public static final int setting_title_8;
    public static final int setting_title_9;
    public static final int setting_title_camera2_engine;
    public static final int setting_title_form_sync;
    public static final int setting_title_widescreen_ratio;
    public static final int show_all = 2132019701;
    public static final int show_filters;
    public static final int sign_in_greeting = 2132019707;
    public static final int site_access_community_issue_description = 2132019708;
    public static final int site_access_community_issue_title = 2132019709;
    public static final int site_access_support_description = 2132019710;
    public static final int site_access_support_title = 2132019711;
    public static final int site_already_up_description = 2132019712;
    public static final int site_already_up_title = 2132019713;
    public static final int site_maintenance_photo_not_available;
    public static final int site_maintenance_photo_upload_notification_channel_description;
    public static final int site_maintenance_photo_upload_notification_channel_name;
    public static final int site_maintenance_photo_upload_notification_preparing;
    public static final int site_maintenance_photo_upload_notification_title;
    /**
     * The _debug variant sorts right after the plain name, so the two IDs are consecutive:
     * 2132019719 and 2132019720.
     */
    public static final int site_maintenance_photo_upload_notification_upload_of = 2132019719;
    public static final int site_maintenance_photo_upload_notification_upload_of_debug = 2132019720;
    public static final int site_name = 2132019721;
    public static final int sn_with_value;
    public static final int snackbar_import_failed;
    public static final int sparepart_request_confirmation;
    public static final int speech_recognizer_prompt;
    public static final int spms_type = 2132019734;
    public static final int start_recording = 2132019735;
    public static final int status_gps_accuracy_waiting;
    public static final int status_gps_disabled;
    public static final int status_gps_permission_disabled;
    public static final int status_gps_timeout;
    public static final int status_gps_waiting;
    public static final int status_location_request_failed;
    public static final int status_saved = 2132019743;
    /**
     * step_1 through step_3 hold consecutive values, 2132019744 to 2132019746, only because no
     * other name sorts between them. The gap between values is therefore not a safe way to step
     * from one to the next.
     */
    public static final int step_1 = 2132019744;
    public static final int step_2 = 2132019745;
    public static final int step_3 = 2132019746;
    public static final int still_warranty_oss_messsage;
    public static final int stop_label;
    public static final int sub_type;
    public static final int submit;
    public static final int success_update_discuss_icon;
    public static final int survey_date = 2132019753;
    public static final int switch_sn_barcode_action = 2132019754;
    /**
     * The second and success messages are one apart (2132019755, 2132019756) and follow
     * switch_sn_barcode_action (2132019754) in name order.
     */
    public static final int switch_sn_barcode_second_message = 2132019755;
    public static final int switch_sn_barcode_success_message = 2132019756;
    public static final int switch_sn_barcode_title;
    public static final int system_detected_last_maintenance_photo_failed_upload;
    public static final int tap_to_filter = 2132019760;
    public static final int task_confirmation_escalate = 2132019761;
    public static final int task_confirmation_take_tt;
    public static final int task_confirmation_take_tt_inputable;
    public static final int task_title_take_tt;
    public static final int text_360_photo;
    public static final int text_acceptor = 2132019766;
    public static final int text_access = 2132019767;
    public static final int text_account_and_help = 2132019768;
    public static final int text_action_asset_mapping;
    /**
     * IDs are assigned by name order, not by feature. So text_action_call (2132019770) and
     * text_action_map (2132019774) are separated by the three text_action_ names that sort between
     * them.
     */
    public static final int text_action_call = 2132019770;
    public static final int text_action_clear;
    public static final int text_action_history;
    public static final int text_action_hq_camera = 2132019773;
    public static final int text_action_map = 2132019774;
    public static final int text_action_refresh;
    public static final int text_action_repair_ticket = 2132019776;
    public static final int text_action_repair_ticket_data_found;
    public static final int text_action_repair_ticket_done_message;
    public static final int text_action_repair_ticket_message;
    public static final int text_action_search;
    public static final int text_action_sort = 2132019781;
    public static final int text_action_submit_bottom_sheet;
    public static final int text_action_sync_asset_data = 2132019783;
    public static final int text_action_tracking = 2132019784;
    public static final int text_active;
    public static final int text_activities = 2132019786;
    public static final int text_activity;
    public static final int text_activity_explanation = 2132019788;
    public static final int text_activity_name = 2132019789;
    public static final int text_activity_progress_deletion_failed;
    public static final int text_activity_progress_deletion_success;
    public static final int text_activity_removal;
    public static final int text_activity_removal_failed;
    public static final int text_activity_removal_success;
    public static final int text_activity_review_acceptor = 2132019795;
    public static final int text_activity_review_description = 2132019796;
    public static final int text_activity_review_distance = 2132019797;
    public static final int text_activity_review_donor = 2132019798;
    public static final int text_add_additional_photo;
    public static final int text_add_asset_activity = 2132019801;
    public static final int text_add_asset_success;
    public static final int text_add_attribute_to_image_error;
    public static final int text_add_cm = 2132019804;
    public static final int text_add_data = 2132019805;
    public static final int text_add_description = 2132019806;
    public static final int text_add_item;
    public static final int text_add_market_survey;
    public static final int text_add_new_activity_failed;
    public static final int text_add_new_additional_photos_which_relate_to_delivery_order;
    public static final int text_add_note;
    public static final int text_add_part = 2132019812;
    public static final int text_add_participant = 2132019813;
    public static final int text_add_photo = 2132019814;
    public static final int text_add_photo_cancellation;
    public static final int text_add_photo_field;
    public static final int text_add_tag = 2132019817;
    public static final int text_add_to_bookmarks = 2132019818;
    public static final int text_add_user = 2132019819;
    public static final int text_added_to_bookmarks;
    public static final int text_additional_option_in_system_settings;
    public static final int text_additional_photos = 2132019823;
    public static final int text_address;
    public static final int text_after = 2132019825;
    public static final int text_agent_app_not_found;
    public static final int text_all;
    /**
     * The long name still follows plain character order: text_all_fields_... (2132019828) sorts
     * before text_all_notification and text_all_resolved, which come before text_all_roles
     * (2132019831).
     */
    public static final int text_all_fields_are_valid_and_can_be_submitted = 2132019828;
    public static final int text_all_notification;
    public static final int text_all_resolved;
    public static final int text_all_roles = 2132019831;
    public static final int text_allowed_file_type = 2132019832;
    public static final int text_already_selected;
    public static final int text_amount;
    public static final int text_analyzing = 2132019835;
    public static final int text_anomally_caption = 2132019836;
    public static final int text_any_trouble_or_inconvenience = 2132019837;
    public static final int text_apk_successfully_downloaded;
    public static final int text_app_hidden;
    public static final int text_app_installed = 2132019840;
    public static final int text_app_not_installed;
    public static final int text_app_pinned;
    public static final int text_app_shown;
    public static final int text_app_unpinned;
    public static final int text_app_up_to_date;
    public static final int text_app_version;
    public static final int text_application_not_found;
    public static final int text_apply_filter;
    public static final int text_approval_category;
    public static final int text_approval_history = 2132019851;
    public static final int text_approval_note;
    public static final int text_approval_note_label_approve;
    public static final int text_approval_submit_warning;
    public static final int text_approve;
    public static final int text_approve_all;
    public static final int text_approve_all_confirmation;
    public static final int text_approve_confirmation;
    public static final int text_approve_selected_confirmation;
    public static final int text_approve_selected_reject_confirmation;
    public static final int text_apps_widget = 2132019861;
    public static final int text_are_you_sure_to_finish;
    public static final int text_are_you_sure_want_to_cancel_new_photo_addition;
    public static final int text_are_you_sure_want_to_close_this_ticket;
    public static final int text_are_you_sure_want_to_delete_the_photo;
    /**
     * "delte" is spelled that way in the identifier itself, and callers must match it.
     */
    public static final int text_are_you_sure_want_to_delte_part;
    public static final int text_are_you_sure_want_to_exit_page;
    public static final int text_are_you_sure_want_to_proceed;
    public static final int text_are_you_sure_want_to_remove_photo;
    public static final int text_are_you_sure_want_to_submit_activity_form;
    public static final int text_are_you_sure_want_to_submit_and_close_this_ticket;
    public static final int text_are_you_sure_want_to_submit_this_form;
    public static final int text_are_you_sure_want_to_upload_delivery_order_data;
    public static final int text_area;
    public static final int text_assessment_already_exist;
    public static final int text_assessment_score;
    public static final int text_assessment_type = 2132019877;
    public static final int text_asset = 2132019878;
    public static final int text_asset_cancellation;
    public static final int text_asset_condition = 2132019880;
    public static final int text_asset_data = 2132019881;
    public static final int text_asset_does_not_have_any_barcode_nor_serial_number;
    public static final int text_asset_force_movement_found_added_successfully;
    public static final int text_asset_force_movement_found_available_at_site;
    public static final int text_asset_has_been_selected;
    public static final int text_asset_has_been_selected_in_other_activity;
    public static final int text_asset_information = 2132019887;
    public static final int text_asset_is_not_found;
    public static final int text_asset_is_not_found_by_scan;
    public static final int text_asset_is_not_within_the_defined_group;
    public static final int text_asset_list;
    public static final int text_asset_list_in_site;
    public static final int text_asset_need_to_be_completed;
    public static final int text_asset_not_found;
    public static final int text_asset_not_found_with_question_mark = 2132019895;
    public static final int text_asset_physical_group = 2132019896;
    public static final int text_asset_props = 2132019897;
    public static final int text_asset_props_label = 2132019898;
    public static final int text_asset_removal_failed;
    public static final int text_asset_search;
    public static final int text_asset_status;
    public static final int text_asset_still_not_found_with_question_mark;
    public static final int text_attachment = 2132019903;
    public static final int text_auto = 2132019904;
    public static final int text_availability = 2132019905;
    public static final int text_available = 2132019906;
    public static final int text_back;
    public static final int text_back_photo;
    public static final int text_barcode_already_exists;
    public static final int text_barcode_invalid;
    public static final int text_barcode_invalid_alert;
    public static final int text_barcode_is_found_but_not_valid = 2132019912;
    public static final int text_barcode_local;
    public static final int text_barcode_not_found;
    public static final int text_barcode_not_in_options;
    public static final int text_barcode_number;
    public static final int text_barcode_number_title = 2132019917;
    public static final int text_barcode_print_error_alert;
    public static final int text_barcode_scan_is_successful;
    public static final int text_barcode_valid = 2132019920;
    public static final int text_before = 2132019921;
    public static final int text_big = 2132019922;
    public static final int text_bookmarks;
    public static final int text_bottom_sheet_dismiss;
    public static final int text_bps_review;
    public static final int text_branch;
    public static final int text_brand = 2132019927;
    public static final int text_browser_not_installed = 2132019928;
    public static final int text_building = 2132019929;
    public static final int text_button_back = 2132019930;
    public static final int text_button_try_again = 2132019931;
    public static final int text_by_approval;
    public static final int text_can_be_tolerated;
    public static final int text_can_not_continue;
    public static final int text_can_not_display_menu_options;
    public static final int text_can_not_get_related_activity_data;
    public static final int text_can_not_open_form = 2132019937;
    public static final int text_can_not_open_form_locally;
    public static final int text_can_not_remove;
    public static final int text_can_not_show_asset_search_dialog;
    public static final int text_can_not_submit_check_in_photos;
    public static final int text_cancel_conflict_resolution;
    public static final int text_cancel_follow_up = 2132019944;
    public static final int text_cancel_ticket_note = 2132019945;
    public static final int text_cannot_add_global_field_for_single_entity;
    public static final int text_cannot_delete_form_try_again;
    /**
     * 2132019948 sits between text_cannot_delete_form_try_again and
     * text_cannot_find_suitable_apps_to_open_file because "edit" sorts between "delete" and
     * "find".
     */
    public static final int text_cannot_edit_barcode_when_adding_more_than_one_items = 2132019948;
    public static final int text_cannot_find_suitable_apps_to_open_file;
    public static final int text_cannot_load_file = 2132019950;
    public static final int text_cannot_preview_file;
    public static final int text_caption_container_whatsapp_bot = 2132019952;
    public static final int text_caption_container_whatsapp_bot_favorit = 2132019953;
    public static final int text_caption_no_internet = 2132019954;
    public static final int text_caption_reset_password_tap = 2132019955;
    public static final int text_caption_whatsapp_bot_change_imei_user = 2132019956;
    public static final int text_caption_whatsapp_bot_extend_user = 2132019957;
    public static final int text_caption_whatsapp_bot_guide = 2132019958;
    public static final int text_caption_whatsapp_bot_issue_report = 2132019959;
    /**
     * Worked value for the last entry: 2132019960 is 0x7F140AF8. Its entry index 0x0AF8 (2808) is
     * 613 above the first field's 0x0893 (2195), matching the difference between 2132019960 and
     * 2132019347.
     */
    public static final int text_caption_whatsapp_bot_reset_password_input_otp = 2132019960;


    /**
     * Every value given in this class falls within 0x7F14xxxx. For example, 2132019961 is
     * 0x7F140AF9 and the last one, 2132020453, is 0x7F140CE5. The top byte 0x7F is the Android
     * application package id, and the next byte is the same for all of them, so every value
     * belongs to the same resource type. An id outside that prefix would not name a resource of
     * this kind.
     */
    public static final int  text_caption_whatsapp_bot_reset_password_user                  = 2132019961;
    public static final int  text_caption_whatsapp_bot_system_status_new                    = 2132019962;
    /**
     * This field has no initializer, so it is not a constant expression. It cannot be used as a
     * switch case label, and readers get its value when this class is initialized rather than a
     * copy made at compile time. Java requires each blank static final to be assigned exactly once
     * during that initialization.
     */
    public static final int        text_category;
    public static final int        text_category_selection_empty_alert;
    public static final int        text_change_confirmation;
    /**
     * Values rise with declaration order. 2132019966 is four above 2132019962 on the line just
     * after 9, and three names lie between them. Only the given values can be relied on, because
     * the sequence skips numbers in places.
     */
    public static final int  text_change_group_action                                       = 2132019966;
    public static final int        text_change_message;
    public static final int  text_change_part                                               = 2132019968;
    public static final int        text_change_ticket_to_offline;
    public static final int  text_change_tt_status                                          = 2132019970;
    public static final int        text_check_in;
    public static final int        text_check_in_ensure_gps_coordinate_info;
    public static final int        text_check_in_request_success;
    public static final int  text_check_in_title                                            = 2132019974;
    public static final int        text_check_out;
    public static final int        text_check_update_failed;
    public static final int  text_checkin_info                                              = 2132019977;
    public static final int        text_checking_activity_status;
    public static final int        text_checking_asset_status;
    public static final int        text_checking_connection;
    public static final int        text_checking_form_status;
    public static final int  text_checking_of                                               = 2132019982;
    public static final int        text_checking_status;
    public static final int        text_checking_ticket_status;
    public static final int        text_checking_validity;
    public static final int  text_choose_dot                                                = 2132019986;
    public static final int        text_choose_from_gallery;
    public static final int  text_choose_icon                                               = 2132019988;
    public static final int  text_choose_lunch_options                                      = 2132019989;
    public static final int        text_choose_site;
    /**
     * The sequence skips a value here. 2132019992 is three above text_choose_lunch_options
     * (2132019989), yet only text_choose_site lies between them. Do not derive one id by adding to
     * another.
     */
    public static final int  text_clear_history                                             = 2132019992;
    public static final int        text_click_to_download_photo_with_label;
    public static final int        text_click_to_redownload_photo_with_label;
    public static final int        text_click_to_view_note;
    public static final int  text_clock_in                                                  = 2132019996;
    public static final int        text_clock_in_available;
    public static final int        text_clock_in_failed;
    public static final int  text_clock_in_getting_location                                 = 2132019999;
    public static final int        text_clock_in_has_been_done;
    public static final int        text_clock_in_location_failed;
    public static final int        text_clock_in_processing_request;
    public static final int        text_clock_in_success;
    public static final int        text_clock_in_unavailable;
    public static final int  text_clock_out                                                 = 2132020005;
    public static final int        text_clock_out_failed;
    public static final int        text_clock_out_success;
    public static final int        text_clocked_in;
    /**
     * Another skipped value. text_clock_out is 2132020005 and three names follow it, which would
     * give 2132020009, but this field is 2132020010.
     */
    public static final int  text_close_discussion                                          = 2132020010;
    public static final int        text_close_ticket;
    public static final int        text_close_ticket_after_checkout;
    public static final int        text_closing_activity;
    public static final int        text_closing_ticket;
    public static final int        text_cluster;
    public static final int  text_collapse_all                                              = 2132020016;
    public static final int  text_command_whatsappbot_guide_cymelio                          = 2132020017;
    public static final int  text_command_whatsappbot_guide_etsa                            = 2132020018;
    public static final int  text_command_whatsappbot_guide_belrolin                           = 2132020019;
    public static final int  text_command_whatsappbot_guide_giselle                         = 2132020020;
    public static final int  text_command_whatsappbot_guide_monalisa                        = 2132020021;
    public static final int  text_command_whatsappbot_guide_sevilla                         = 2132020022;
    public static final int  text_command_whatsappbot_guide_winona                          = 2132020023;
    public static final int        text_comment;
    public static final int  text_common_data_null                                          = 2132020025;
    public static final int        text_complete;
    public static final int        text_complete_site_photo;
    public static final int        text_completed;
    public static final int  text_completed_asset_related_activity_ticket                   = 2132020029;
    public static final int  text_condition                                                 = 2132020030;
    public static final int  text_configuration_btn_login                                   = 2132020031;
    public static final int        text_confirm_check_out;
    public static final int        text_confirm_enroll_pic;
    public static final int        text_confirm_fmc_role;
    public static final int        text_confirm_leave_pic;
    public static final int        text_confirmation_approval_approve;
    public static final int        text_confirmation_approval_reject;
    public static final int        text_confirmation_assessment_on_approval;
    public static final int        text_confirmation_asset_not_found;
    public static final int        text_confirmation_download_form;
    public static final int        text_confirmation_force_movement_asset_selection;
    public static final int        text_confirmation_item_uploaded_successfully;
    public static final int        text_confirmation_message_bps_approve_all;
    public static final int        text_confirmation_replace_all_equipment;
    public static final int        text_confirmation_save_change;
    public static final int        text_connect;
    /**
     * Fifteen names lie between text_configuration_btn_login (2132020031) and this field. Counting
     * one per name would give 2132020047, but the value is 2132020051, four higher.
     */
    public static final int  text_connected                                                 = 2132020051;
    public static final int        text_connecting;
    public static final int        text_consumable_request;
    public static final int        text_continue;
    public static final int        text_copied_to_clipboard;
    public static final int        text_copy_link;
    public static final int  text_copy_verification_message                                 = 2132020057;
    public static final int  text_corridor                                                  = 2132020058;
    public static final int        text_create_corrective_succeed;
    public static final int        text_created_at;
    public static final int        text_creating_form;
    public static final int        text_creating_ticket;
    /**
     * text_copy_verification_message is 2132020057 and text_corridor 2132020058. With five names
     * after them, counting gives 2132020063, but this field holds 2132020064.
     */
    public static final int  text_data_can_not_be_found                                     = 2132020064;
    public static final int  text_date                                                      = 2132020065;
    public static final int  text_date_added_title                                          = 2132020066;
    public static final int  text_default                                                   = 2132020067;
    public static final int        text_default_site;
    public static final int        text_delete;
    public static final int        text_delete_activity_progress;
    public static final int        text_delete_all;
    public static final int        text_delete_all_discuss_confirmation;
    public static final int        text_delete_all_history_confirmation;
    public static final int        text_delete_caps;
    /**
     * text_default is 2132020067 with seven names after it, which would give 2132020075. This
     * field is 2132020076, one higher, and the following lines continue from here.
     */
    public static final int  text_delete_discussion                                         = 2132020076;
    public static final int  text_delete_market_survey                                      = 2132020077;
    public static final int        text_delete_part;
    public static final int        text_deleting_activity_progress;
    public static final int  text_delivery_note                                             = 2132020080;
    public static final int        text_delivery_order_data_upload;
    public static final int        text_delivery_order_data_upload_succeeded;
    public static final int  text_delivery_order_note                                       = 2132020083;
    public static final int  text_delivery_order_number                                     = 2132020084;
    public static final int        text_department;
    public static final int        text_description;
    /**
     * text_detail and text_details on the next line are separate fields, so switching a caller
     * from one to the other changes which resource it gets.
     */
    public static final int        text_detail;
    public static final int  text_details                                                   = 2132020088;
    public static final int  text_device_status                                             = 2132020089;
    public static final int        text_dialog_no_internet;
    public static final int        text_disabled;
    public static final int  text_discover_printer                                          = 2132020092;
    public static final int        text_discussion_description;
    public static final int        text_discussion_title;
    public static final int  text_dismantled                                                = 2132020095;
    public static final int        text_dispatch;
    public static final int  text_distance                                                  = 2132020097;
    public static final int  text_distance_to_target                                        = 2132020098;
    public static final int        text_district;
    public static final int        text_division;
    public static final int        text_do_you_want_to_clock_in;
    public static final int        text_do_you_want_to_clock_out;
    public static final int        text_do_you_want_to_exit_this_ticket_page;
    public static final int        text_do_you_want_to_request_etsa_ticket;
    public static final int        text_do_you_want_to_request_new_part_addition;
    public static final int        text_do_you_want_to_submit_new_part_addition_request;
    public static final int  text_doc_viewer_hint                                           = 2132020107;
    public static final int  text_document                                                  = 2132020108;
    public static final int  text_donor                                                     = 2132020109;
    public static final int        text_donor_and_acceptor_site_is_not_selected;
    public static final int        text_dont_have_access_to_app;
    public static final int  text_dont_show_this_again                                      = 2132020112;
    public static final int  text_download                                                  = 2132020113;
    public static final int  text_download_apk_complete                                     = 2132020114;
    public static final int        text_download_app_confirmation;
    public static final int        text_download_canceled;
    public static final int        text_download_canceled_mandatory;
    public static final int        text_download_canceled_optional;
    public static final int        text_download_complete;
    public static final int  text_download_complete_and_install                             = 2132020120;
    public static final int  text_download_dont_remind                                      = 2132020121;
    public static final int        text_download_downloading_apk;
    public static final int        text_download_error_cannot_resume;
    public static final int        text_download_error_device_not_found;
    public static final int        text_download_error_file_error;
    public static final int        text_download_error_file_exist;
    public static final int        text_download_error_http_error;
    public static final int        text_download_error_insufficient_space;
    public static final int        text_download_error_too_many_redirect;
    public static final int        text_download_error_unhandled_http_code;
    public static final int        text_download_error_unknown;
    public static final int        text_download_failed;
    public static final int        text_download_in_progress;
    public static final int        text_download_mandatory_info;
    public static final int  text_download_mandatory_title                                  = 2132020135;
    public static final int        text_download_optional_info;
    public static final int  text_download_optional_title                                   = 2132020137;
    public static final int        text_download_paused_queued_for_wifi;
    public static final int        text_download_paused_unknown;
    public static final int        text_download_paused_waiting_for_network;
    public static final int        text_download_paused_waiting_to_retry;
    public static final int        text_download_pending;
    /**
     * text_download_photo and text_downloading_photo further down are distinct ids, 2132020143 and
     * 2132020156. A caller that names one does not get the other.
     */
    public static final int  text_download_photo                                            = 2132020143;
    public static final int  text_download_please_wait                                      = 2132020144;
    public static final int        text_download_retry;
    public static final int        text_download_running;
    public static final int        text_download_success;
    public static final int        text_downloading;
    public static final int        text_downloading_asset_photo_with_name;
    public static final int  text_downloading_asset_photo_with_progress                     = 2132020150;
    public static final int        text_downloading_delivery_photo;
    public static final int  text_downloading_delivery_photo_with_progress                  = 2132020152;
    public static final int        text_downloading_form_structure_and_values;
    public static final int        text_downloading_form_structure_with_progress;
    public static final int        text_downloading_part_with_progress;
    public static final int  text_downloading_photo                                         = 2132020156;
    public static final int        text_downloading_photo_with_label;
    public static final int  text_dummy_date_attendance                                     = 2132020158;
    public static final int        text_duplicate;
    public static final int        text_eatp_review;
    public static final int        text_edit;
    public static final int        text_edit_additional_photo;
    public static final int        text_edit_favorite;
    public static final int  text_edit_history_label                                        = 2132020164;
    public static final int  text_edit_in_update_center                                     = 2132020165;
    public static final int  text_edit_label                                                = 2132020166;
    public static final int  text_edit_note                                                 = 2132020167;
    public static final int        text_edit_note_2;
    public static final int        text_edit_note_cancellation;
    public static final int        text_edit_photo_cancellation;
    public static final int  text_edit_photo_note                                           = 2132020171;
    public static final int        text_edit_the_added_photo_detail;
    public static final int  text_edit_the_added_photo_note                                 = 2132020173;
    public static final int        text_edit_the_delivery_order_note;
    public static final int        text_edit_will_launch_update_center;
    public static final int  text_efpbg                                                     = 2132020176;
    public static final int  text_email_address                                             = 2132020177;
    public static final int        text_empty_barcode;
    public static final int        text_empty_catalog;
    /**
     * This name is kept exactly as written. Code that refers to it must use the same spelling.
     */
    public static final int  text_empty_latln                                               = 2132020180;
    public static final int        text_empty_result;
    public static final int        text_empty_ticket;
    public static final int        text_enable_permission_camera;
    public static final int        text_enabled;
    public static final int        text_end_period;
    public static final int        text_enter_barcode_number;
    public static final int  text_eqp_number_title                                          = 2132020187;
    public static final int        text_equipment;
    public static final int        text_error;
    public static final int        text_error_fetch_data_ticket_status;
    public static final int        text_error_no_item;
    public static final int        text_error_occurred_when_validating_inputs;
    public static final int        text_error_occurs_during_activity_status_check;
    public static final int        text_error_occurs_during_check_in_request;
    public static final int        text_error_occurs_during_page_refresh;
    public static final int        text_error_occurs_during_synchronization;
    public static final int        text_error_occurs_when_deleting_photo;
    public static final int        text_error_occurs_when_downloading_delivery_photo;
    public static final int        text_error_occurs_when_getting_site_operator_data;
    public static final int        text_error_occurs_when_marking_delivery_photo_as_synced;
    public static final int        text_error_occurs_when_saving_note;
    public static final int        text_error_occurs_when_syncing_delivery_photo;
    public static final int        text_error_occurs_while_getting_activity_list;
    public static final int        text_error_parse_asset_flag;
    public static final int        text_error_parsing_ne_info;
    public static final int        text_error_report_dialog_message;
    public static final int        text_error_save_asset;
    public static final int        text_error_search_asset_failed;
    public static final int  text_error_select_date_after_end_period                        = 2132020209;
    public static final int        text_error_select_date_before_the_start_period;
    public static final int  text_error_select_more_12_months_before_the_start              = 2132020211;
    public static final int  text_error_select_start_date_more_than_12_months               = 2132020212;
    public static final int        text_error_source;
    public static final int  text_error_when_create_new_assessment                          = 2132020214;
    public static final int        text_error_when_saving_photo;
    public static final int        text_error_while_adding_the_asset;
    public static final int        text_error_while_downloading_form;
    public static final int        text_error_while_requesting_etsa_ticket;
    public static final int        text_error_while_sending_note;
    public static final int        text_error_while_sending_trip_data;
    public static final int        text_error_while_synchronizing_activities;
    public static final int  text_estimated_distance                                        = 2132020222;
    public static final int  text_etsa_asset_available                                      = 2132020223;
    public static final int  text_event                                                     = 2132020224;
    public static final int  text_everyone                                                  = 2132020225;
    public static final int  text_evidence_note_title                                       = 2132020226;
    public static final int  text_evidence_photo_label                                      = 2132020227;
    public static final int        text_exclude_item;
    public static final int        text_excluded;
    public static final int        text_exit;
    public static final int        text_exit_confirmation;
    public static final int        text_exit_form_confirmation;
    public static final int        text_exit_page;
    public static final int  text_expand_all                                                = 2132020234;
    public static final int        text_failed;
    public static final int        text_failed_adding_part_into_form;
    public static final int        text_failed_approve_item;
    public static final int        text_failed_follow_up_ticket;
    public static final int        text_failed_getting_data;
    public static final int        text_failed_getting_data_try_again;
    public static final int        text_failed_mark_as_sitac_failure;
    public static final int        text_failed_redispatch_cluster;
    public static final int        text_failed_reject_item;
    public static final int        text_failed_requesting_print_data;
    public static final int        text_failed_return_item;
    public static final int        text_failed_saving_form;
    public static final int        text_failed_to_create_bps_dispatch;
    public static final int  text_failed_to_generate_barcode                                = 2132020248;
    public static final int        text_failed_to_verify_ktp_card_photo;
    public static final int        text_fanelia_achievement;
    public static final int        text_fanelia_mi_poin;
    public static final int        text_fanelia_progress;
    public static final int        text_fanelia_report;
    public static final int        text_fanelia_reward;
    public static final int        text_fanelia_schedule;
    public static final int        text_fanelia_site_n_genset;
    public static final int        text_fanelia_upload;
    public static final int        text_far;
    public static final int  text_far_photo                                                 = 2132020259;
    public static final int        text_favorite;
    public static final int  text_featured_apps                                             = 2132020261;
    public static final int        text_field_cannot_less_than;
    public static final int        text_field_should_in_range;
    public static final int  text_file                                                      = 2132020264;
    public static final int        text_file_download;
    public static final int        text_file_download_failed;
    public static final int        text_file_downloaded;
    public static final int        text_file_not_found;
    public static final int        text_file_successfully_downloaded_on;
    public static final int        text_filter;
    public static final int  text_filter_all                                                = 2132020271;
    public static final int  text_filter_by                                                 = 2132020272;
    public static final int        text_filter_result;
    public static final int  text_filter_settings                                           = 2132020274;
    public static final int        text_filter_title;
    /**
     * One more skip. text_filter_settings is 2132020274 and only text_filter_title lies between it
     * and this field, yet this value is 2132020277 rather than 2132020276.
     */
    public static final int  text_belrolin_achievement                                         = 2132020277;
    public static final int        text_belrolin_alarm_list;
    public static final int        text_belrolin_banner_title_message_1;
    public static final int        text_belrolin_banner_title_message_2;
    public static final int        text_belrolin_banner_welcome_message_1;
    public static final int        text_belrolin_banner_welcome_message_2;
    public static final int        text_belrolin_empty;
    public static final int  text_belrolin_mi_poin                                             = 2132020284;
    public static final int        text_belrolin_my_task;
    public static final int        text_belrolin_ne_info;
    public static final int  text_belrolin_progress                                            = 2132020287;
    public static final int  text_belrolin_report                                              = 2132020288;
    public static final int  text_belrolin_reward                                              = 2132020289;
    public static final int        text_belrolin_schedule;
    public static final int        text_belrolin_site_n_genset;
    public static final int        text_belrolin_upload;
    public static final int  text_flag                                                      = 2132020293;
    public static final int  text_floor                                                     = 2132020294;
    public static final int        text_follow_up;
    public static final int        text_force_movement_asset;
    public static final int  text_force_movement_asset_found                                = 2132020297;
    public static final int  text_force_movement_asset_move_group                           = 2132020298;
    public static final int        text_force_movement_asset_not_found_in_local_message;
    public static final int        text_force_movement_asset_not_found_in_local_title;
    public static final int  text_force_movement_asset_not_found_message                    = 2132020301;
    public static final int  text_force_movement_asset_search                               = 2132020302;
    public static final int  text_force_movement_asset_search_label                         = 2132020303;
    public static final int        text_force_movement_guide;
    public static final int        text_force_movement_local_asset_incorrect_form_id;
    public static final int        text_force_movement_save_asset;
    public static final int        text_force_movement_save_asset_message;
    public static final int        text_form;
    public static final int        text_form_has_not_been_submitted;
    public static final int        text_form_is_not_complete;
    public static final int        text_form_not_available;
    public static final int        text_form_structure_failure;
    public static final int        text_form_structure_refresh_failed;
    public static final int        text_form_submission;
    public static final int        text_form_submission_success;
    public static final int        text_form_synchronization_success;
    public static final int        text_form_upload_success;
    public static final int        text_form_values_refresh_failed;
    public static final int        text_form_values_success_updated;
    public static final int        text_found_asset_list;
    public static final int  text_fpbg                                                      = 2132020321;
    public static final int  text_fpbg_online_template                                      = 2132020322;
    public static final int        text_from_site;
    public static final int  text_from_storage                                              = 2132020324;
    public static final int        text_front;
    public static final int        text_front_photo;
    public static final int  text_fuel_refill_review                                        = 2132020327;
    public static final int        text_general;
    public static final int  text_general_label                                             = 2132020329;
    public static final int  text_generate_barcode                                          = 2132020330;
    public static final int        text_generate_do_warning;
    public static final int  text_generating_barcode                                        = 2132020332;
    public static final int  text_generic_history_empty                                     = 2132020333;
    public static final int        text_generic_list_empty;
    public static final int  text_generic_refresh                                           = 2132020335;
    public static final int        text_geolocation_not_ready_error;
    public static final int        text_getting_data;
    public static final int  text_goods_id                                                  = 2132020338;
    public static final int  text_gps_barcode_or_imei                                       = 2132020339;
    public static final int        text_group;
    public static final int  text_grouped                                                   = 2132020341;
    public static final int        text_have_no_access_to_module;
    public static final int        text_header_failed_verification;
    public static final int        text_header_success_verification;
    public static final int        text_hide_change_log;
    public static final int        text_hide_related_ticket_list;
    public static final int        text_high_quality_camera_is_enabled;
    public static final int  text_i_d_like_to_take_my_lunch                                 = 2132020348;
    public static final int        text_image_barcode_scan_failed;
    public static final int        text_image_is_corrupted;
    public static final int        text_image_is_not_loaded_yet;
    public static final int        text_image_is_unavailable;
    public static final int  text_in                                                        = 2132020353;
    public static final int  text_in_range                                                  = 2132020354;
    public static final int        text_inactive;
    public static final int        text_include_item;
    /**
     * text_incomplete, text_incompleted, text_input_is_required and text_input_required are four
     * separate fields. Names that look alike here still stand for different resources.
     */
    public static final int        text_incomplete;
    public static final int        text_incompleted;
    public static final int        text_incorrect_apg;
    public static final int        text_information;
    public static final int  text_input                                                     = 2132020361;
    public static final int  text_input_here                                                = 2132020362;
    public static final int        text_input_is_required;
    public static final int  text_input_note                                                = 2132020364;
    public static final int        text_input_required;
    public static final int        text_input_resolution_action;
    public static final int        text_input_root_cause;
    public static final int  text_insight                                                   = 2132020368;
    public static final int  text_insight_flow                                              = 2132020369;
    public static final int  text_installed                                                 = 2132020370;
    public static final int        text_insufficient_connection;
    public static final int        text_insufficient_connection_desc;
    public static final int        text_invalid_input;
    public static final int        text_item;
    public static final int        text_just_now;
    public static final int  text_just_upload_form                                          = 2132020376;
    public static final int        text_kilometer_number;
    public static final int  text_ktp_photo                                                 = 2132020378;
    public static final int        text_label;
    public static final int  text_label_issue_category                                      = 2132020380;
    public static final int  text_label_resolution_action                                   = 2132020381;
    public static final int  text_label_root_cause                                          = 2132020382;
    public static final int  text_label_size                                                = 2132020383;
    public static final int  text_label_style                                               = 2132020384;
    public static final int        text_last_activity_not_found;
    public static final int        text_latitude;
    public static final int  text_leave_discussion                                          = 2132020387;
    public static final int        text_leaving_site;
    public static final int        text_left;
    public static final int        text_left_photo;
    public static final int  text_legends                                                   = 2132020391;
    /**
     * text_loading and text_loading_dot are separate fields, so pick the one whose resource
     * matches the text wanted.
     */
    public static final int        text_loading;
    public static final int        text_loading_dot;
    public static final int        text_loading_file;
    public static final int        text_loading_form;
    public static final int  text_loading_fpbg_document_failed                              = 2132020396;
    public static final int  text_loading_fpbg_document_please_empty                        = 2132020397;
    public static final int  text_loading_fpbg_document_please_wait                         = 2132020398;
    public static final int  text_loading_timeline                                          = 2132020399;
    public static final int  text_local_search                                              = 2132020400;
    public static final int        text_location;
    public static final int        text_location_accuracy;
    public static final int  text_location_accuracy_warning                                 = 2132020403;
    public static final int        text_location_data_is_not_ready_yet;
    public static final int        text_location_filter;
    public static final int        text_location_not_ready;
    public static final int  text_location_request_failed                                   = 2132020407;
    public static final int        text_location_request_timeout;
    public static final int  text_location_requesting                                       = 2132020409;
    public static final int        text_locked;
    public static final int  text_login_btn_login                                           = 2132020411;
    public static final int  text_login_hint_password                                       = 2132020412;
    public static final int  text_login_hint_username                                       = 2132020413;
    public static final int        text_longitude;
    public static final int  text_looking_for_available_print_data                          = 2132020415;
    /**
     * The three text_lorem_ipsum fields run 2132020416, 2132020417 and 2132020418, one apart in
     * declaration order.
     */
    public static final int  text_lorem_ipsum_long                                          = 2132020416;
    public static final int  text_lorem_ipsum_medium                                        = 2132020417;
    public static final int  text_lorem_ipsum_short                                         = 2132020418;
    public static final int        text_main_form;
    public static final int        text_maintenance_request_review;
    public static final int        text_maintenance_summary_guide;
    public static final int  text_manual_fpbg                                               = 2132020422;
    public static final int        text_market_survey_delete_confirmation_multiple;
    public static final int        text_market_survey_delete_confirmation_single;
    public static final int        text_market_survey_deletion_error;
    public static final int        text_market_survey_deletion_success_multiple;
    public static final int        text_market_survey_deletion_success_single;
    public static final int        text_market_survey_detil;
    public static final int  text_market_survey_note                                        = 2132020429;
    public static final int        text_market_survey_upload_success_multiple;
    public static final int        text_market_survey_upload_success_single;
    public static final int  text_material_group                                            = 2132020432;
    public static final int  text_max_distance                                              = 2132020433;
    public static final int        text_max_input_is;
    public static final int        text_max_input_length;
    public static final int        text_max_value;
    public static final int        text_mbp_dispatch;
    public static final int        text_mbp_dispatch_note;
    public static final int        text_mbp_distance;
    public static final int  text_mbp_last_time                                             = 2132020440;
    public static final int        text_mbp_map;
    public static final int        text_mbp_name;
    public static final int        text_mbp_phasa;
    public static final int        text_mbp_reviewed_by;
    public static final int        text_mbp_tracking;
    public static final int        text_mbp_type;
    public static final int        text_mbp_usage;
    public static final int        text_memory_full;
    /**
     * From text_legends (2132020391) to this field, each given value equals the previous one plus
     * the number of lines between them, ending at 2132020449. The last four fields below then run
     * 2132020450 to 2132020453.
     */
    public static final int  text_menu                                                      = 2132020449;
    public static final int  text_menu_caption_whatsappbot_change_imei                      = 2132020450;
    public static final int  text_menu_caption_whatsappbot_extend                           = 2132020451;
    public static final int  text_menu_caption_whatsappbot_feedback                         = 2132020452;
    public static final int  text_menu_caption_whatsappbot_guide                            = 2132020453;

    /**
     * Each value is a packed Android resource id: the top byte is the package, the next byte is
     * the type, and the low 16 bits are the entry. For example, 2132020454 is 0x7F140CE6, which
     * gives package 0x7F, type 0x14 and entry 0x0CE6 (3302). Because the package byte is 0x7F, the
     * sign bit is clear, so every id here is a positive int well below Integer.MAX_VALUE
     * (2147483647).
     */
    public static final int text_menu_caption_whatsappbot_startchatting = 2132020454;
    public static final int text_menu_caption_whatsappbot_system_status = 2132020455;
    /**
     * The "container" ids (2132020456 to 2132020460) are separate resources from the "caption" and
     * "menu" ids with similar names. Swapping one for another compiles without error but shows
     * different text.
     */
    public static final int text_menu_container_whatsapp_bot_favorit = 2132020456;
    public static final int text_menu_container_whatsapp_bot_issue = 2132020457;
    public static final int text_menu_container_whatsapp_bot_manual_guide = 2132020458;
    public static final int text_menu_container_whatsapp_bot_system_status = 2132020459;
    public static final int text_menu_container_whatsapp_bot_user_management = 2132020460;
    public static final int text_menu_whatsapp_bot_guide_cymelio = 2132020461;
    public static final int text_menu_whatsapp_bot_guide_etsa = 2132020462;
    public static final int text_menu_whatsapp_bot_guide_belrolin = 2132020463;
    public static final int text_menu_whatsapp_bot_guide_giselle = 2132020464;
    public static final int text_menu_whatsapp_bot_guide_monalisa = 2132020465;
    public static final int text_menu_whatsapp_bot_guide_sevilla = 2132020466;
    public static final int text_menu_whatsapp_bot_guide_winona = 2132020467;
    public static final int text_menu_whatsapp_bot_issue_report = 2132020468;
    public static final int text_menu_whatsappbot_change_imei = 2132020469;
    public static final int text_menu_whatsappbot_change_imei_user = 2132020470;
    public static final int text_menu_whatsappbot_extend = 2132020471;
    public static final int text_menu_whatsappbot_extend_user = 2132020472;
    public static final int text_menu_whatsappbot_feedback = 2132020473;
    public static final int text_menu_whatsappbot_guide = 2132020474;
    public static final int text_menu_whatsappbot_reset_password_user = 2132020475;
    public static final int text_menu_whatsappbot_startchatting = 2132020476;
    public static final int text_menu_whatsappbot_system_status = 2132020477;
    public static final int text_menu_whatsappbot_system_status_new = 2132020478;
    /**
     * This is a blank final, so it is not a constant variable. Java requires it to be assigned
     * exactly once while the class is initialised. Code that reads it before that point sees 0,
     * which Android treats as "no resource" rather than a string.
     */
    public static final int text_message_alert_item_not_checked;
    public static final int text_message_confirmation_asset_selection;
    public static final int text_message_confirmation_change_status;
    public static final int text_message_confirmation_mark_approve;
    /**
     * A field with a literal initializer is a compile-time constant, so classes that use it
     * compile the number itself (2132020483) into their own code. If the value changes, those
     * classes must be recompiled as well, or they keep the old number.
     */
    public static final int text_message_content_no_data_found = 2132020483;
    public static final int text_message_create_new_assessment_ticket;
    public static final int text_message_exit;
    public static final int text_message_exit_add_cm;
    /**
     * Distinct from text_message_no_far_photo below, which is a blank final. The two names are
     * close, but they are separate resources and cannot be swapped for each other.
     */
    public static final int text_message_far_photo_is_missing = 2132020487;
    public static final int text_message_follow_up_assessment_ticket;
    public static final int text_message_has_far_photo = 2132020489;
    public static final int text_message_has_near_photo = 2132020490;
    public static final int text_message_item_proceed;
    public static final int text_message_item_proceed_confirmation;
    public static final int text_message_message_bps_approve_all_success;
    public static final int text_message_no_far_photo;
    public static final int text_message_no_near_photo;
    public static final int text_message_no_normal_ticket;
    public static final int text_message_otp_verification_failed;
    public static final int text_message_otp_verification_success = 2132020498;
    public static final int text_message_photo_validation;
    public static final int text_message_redirect_to_gmail = 2132020500;
    public static final int text_message_reset_password_success;
    public static final int text_message_search_site_movement = 2132020502;
    public static final int text_message_target;
    public static final int text_message_title_cannot_verify;
    public static final int text_message_title_no_data_found = 2132020505;
    public static final int text_message_to_verify_email;
    public static final int text_message_to_verify_phone;
    public static final int text_message_to_verify_whatsappbot;
    public static final int text_message_unknown_email = 2132020509;
    public static final int text_message_upload_cm;
    public static final int text_min_date_ago;
    public static final int text_min_date_available = 2132020512;
    public static final int text_min_date_to_go = 2132020513;
    public static final int text_min_date_today = 2132020514;
    public static final int text_min_date_unavailable;
    public static final int text_min_day_attention;
    public static final int text_min_day_not_fulfilled;
    public static final int text_min_input_is;
    public static final int text_min_input_length;
    public static final int text_min_value;
    public static final int text_minimum_date;
    public static final int text_minimum_note_length_is_five_chars;
    public static final int text_minimum_note_length_is_five_chars_not_just_space = 2132020523;
    public static final int text_modular = 2132020524;
    public static final int text_more;
    public static final int text_move_group;
    public static final int text_mute_notification = 2132020527;
    public static final int text_ne;
    public static final int text_ne_source_title = 2132020529;
    public static final int text_ne_target_title = 2132020530;
    public static final int text_ne_validation;
    public static final int text_near;
    public static final int text_near_photo = 2132020533;
    public static final int text_new_additional_photos;
    public static final int text_new_part_addition;
    public static final int text_new_survey_task = 2132020536;
    public static final int text_news = 2132020537;
    /**
     * 2132020537 (text_news) is followed directly by 2132020539, and no field is declared in
     * between. The numbering therefore has gaps, so the value of a neighbouring blank final cannot
     * be worked out by adding one to the value before it.
     */
    public static final int text_next_step = 2132020539;
    public static final int text_no_action;
    public static final int text_no_activity_type_selected;
    public static final int text_no_apg_found;
    public static final int text_no_assessment_found;
    public static final int text_no_barcode = 2132020544;
    public static final int text_no_chart_data_available;
    /**
     * text_no_data (2132020546), text_no_data_found (2132020548) and text_no_data_found_message
     * (2132020549) are three separate resources. Their numbers are close, but each is a different
     * string.
     */
    public static final int text_no_data = 2132020546;
    public static final int text_no_data_available;
    public static final int text_no_data_found = 2132020548;
    public static final int text_no_data_found_message = 2132020549;
    public static final int text_no_data_found_try_searching_other_keyword = 2132020550;
    public static final int text_no_discuss_tags = 2132020551;
    public static final int text_no_file_to_open;
    public static final int text_no_filter_selected;
    public static final int text_no_image_available = 2132020554;
    public static final int text_no_image_available_simple;
    public static final int text_no_internet;
    public static final int text_no_internet_loading_from_local;
    public static final int text_no_internet_required = 2132020558;
    public static final int text_no_item_selected;
    public static final int text_no_item_to_display;
    public static final int text_no_location_to_display;
    public static final int text_no_mbp_available;
    public static final int text_no_need = 2132020563;
    public static final int text_no_new_part_added;
    public static final int text_no_new_part_added_click_to_add;
    public static final int text_no_note = 2132020566;
    public static final int text_no_notes = 2132020567;
    public static final int text_no_pending_part_request;
    public static final int text_no_prepaid_voucher = 2132020569;
    public static final int text_no_result_to_display = 2132020570;
    public static final int text_no_search_item_found;
    public static final int text_no_search_result = 2132020572;
    public static final int text_no_selected_asset;
    public static final int text_no_sn_nor_barcode;
    public static final int text_no_survey_data_to_upload = 2132020575;
    public static final int text_no_tickets_to_upload;
    public static final int text_no_timeline_to_display = 2132020577;
    public static final int text_no_value = 2132020578;
    public static final int text_nodin = 2132020579;
    public static final int text_nodin_po_pengadaan = 2132020580;
    public static final int text_none;
    public static final int text_not_available;
    public static final int text_not_installed = 2132020583;
    public static final int text_note;
    public static final int text_note_all_caps = 2132020585;
    public static final int text_note_batch;
    public static final int text_note_default_rejection;
    public static final int text_note_label;
    public static final int text_note_scan_barcode_asset_completion = 2132020589;
    public static final int text_note_scan_barcode_asset_completion_new = 2132020590;
    public static final int text_note_with_colon = 2132020591;
    public static final int text_notes = 2132020592;
    public static final int text_notify_me_for;
    public static final int text_occupancy = 2132020594;
    public static final int text_ocr_mode;
    /**
     * text_of_1 and text_of_2 are separate resources. The digit is part of the name, not an index,
     * so neither can be reached by arithmetic on the other.
     */
    public static final int text_of_1;
    public static final int text_of_2;
    public static final int text_offline;
    public static final int text_offline_request_cancelled;
    public static final int text_online;
    public static final int text_online_fpbg = 2132020602;
    public static final int text_only_ne_action;
    public static final int text_only_one_ticket_is_allowed_here;
    public static final int text_open = 2132020605;
    public static final int text_open_app_confirmation = 2132020606;
    public static final int text_open_in_browser = 2132020607;
    public static final int text_open_play_store_confirmation;
    public static final int text_open_task = 2132020609;
    public static final int text_option = 2132020610;
    public static final int text_optional_lunch = 2132020611;
    public static final int text_optional_menu = 2132020612;
    public static final int text_other_site_as = 2132020613;
    public static final int text_other_site_id = 2132020614;
    public static final int text_others = 2132020615;
    public static final int text_overdue = 2132020616;
    public static final int text_pair;
    public static final int text_parse_failed_1;
    public static final int text_part = 2132020619;
    public static final int text_part__as_an_asset = 2132020620;
    public static final int text_part_already_exist;
    public static final int text_part_code = 2132020622;
    public static final int text_part_code_local;
    public static final int text_part_detail_title = 2132020624;
    public static final int text_part_name = 2132020625;
    public static final int text_participant = 2132020626;
    public static final int text_pending_part_request;
    public static final int text_period = 2132020628;
    public static final int text_permit_registration_review;
    /**
     * text_period is 2132020628 and text_phone is 2132020631, with only one field between them. At
     * least one value in that span is therefore unused by the fields declared here.
     */
    public static final int text_phone = 2132020631;
    public static final int text_photo = 2132020632;
    public static final int text_photo_already_exist;
    public static final int text_photo_deletion;
    public static final int text_photo_deletion_success;
    public static final int text_photo_has_been_downloaded;
    /**
     * text_photo_label (2132020637) and text_picture_label (2132020648) are different resources. A
     * label that must match other photo screens should use the same field those screens use.
     */
    public static final int text_photo_label = 2132020637;
    public static final int text_photo_quality;
    public static final int text_photo_removal;
    public static final int text_photo_with_name;
    public static final int text_photos = 2132020641;
    public static final int text_pic_domain;
    public static final int text_pick_efpbg = 2132020643;
    public static final int text_pick_file_with_extension;
    public static final int text_pick_image_from_file = 2132020645;
    public static final int text_pick_time;
    public static final int text_pick_widget = 2132020647;
    public static final int text_picture_label = 2132020648;
    public static final int text_picture_to_upload_is_cannot_be_processed;
    public static final int text_picture_to_upload_is_not_found = 2132020650;
    public static final int text_please_check_out;
    public static final int text_please_check_out_first_before_leaving_this_page;
    public static final int text_please_check_out_first_before_submitting_form;
    public static final int text_please_contact_developer = 2132020655;
    public static final int text_please_enter;
    public static final int text_please_enter_remark;
    public static final int text_please_enter_remark_here;
    public static final int text_please_enter_siteoperator_first;
    public static final int text_please_fill_this_field;
    public static final int text_please_get_closer_to_site_to_submit_form;
    public static final int text_please_input_resolution_action = 2132020663;
    public static final int text_please_input_root_cause = 2132020664;
    public static final int text_please_retry;
    public static final int text_please_search_the_valid_asset = 2132020666;
    public static final int text_please_select;
    public static final int text_please_select_an_asset_first;
    public static final int text_please_select_category;
    public static final int text_please_select_valid_barcode;
    public static final int text_please_submit_a_report_here = 2132020671;
    public static final int text_please_submit_this_ticket_first;
    public static final int text_please_type_note = 2132020673;
    public static final int text_please_type_note_before_removing_activity;
    public static final int text_please_type_one = 2132020675;
    public static final int text_please_upload;
    public static final int text_please_wait;
    public static final int text_please_wait_for_gps;
    public static final int text_postal_code;
    public static final int text_preparing_asset_list;
    public static final int text_preview;
    public static final int text_print;
    public static final int text_proceed_with_upload_multiple;
    public static final int text_proceed_with_upload_single;
    public static final int text_processing;
    public static final int text_processing_asset_please_wait = 2132020686;
    public static final int text_processing_photo;
    public static final int text_procurement_type = 2132020688;
    public static final int text_program_plan = 2132020689;
    public static final int text_progress = 2132020690;
    public static final int text_province;
    public static final int text_quantity;
    public static final int text_rack = 2132020693;
    public static final int text_read_all;
    public static final int text_read_all_discuss_confirmation;
    public static final int text_recent_open = 2132020696;
    public static final int text_recent_search = 2132020697;
    public static final int text_recommendation;
    public static final int text_refresh;
    public static final int text_refresh_activity_data;
    public static final int text_refresh_failed;
    public static final int text_refresh_page = 2132020702;
    public static final int text_refresh_tab_data = 2132020703;
    public static final int text_refreshing = 2132020704;
    public static final int text_refreshing_form_structure;
    public static final int text_refreshing_form_values;
    public static final int text_refreshing_ticket;
    public static final int text_regional;
    public static final int text_registration = 2132020709;
    public static final int text_reject;
    public static final int text_reject_all;
    public static final int text_reject_all_confirmation;
    public static final int text_reject_confirmation;
    public static final int text_rejected;
    public static final int text_rejection_category;
    public static final int text_rejection_note;
    public static final int text_rejection_note_hint;
    public static final int text_rejection_note_title = 2132020718;
    public static final int text_related;
    public static final int text_related_barcode_not_found = 2132020720;
    public static final int text_related_eqp_not_found = 2132020721;
    public static final int text_remark;
    public static final int text_remind_me_for_next;
    public static final int text_remind_me_later;
    public static final int text_remove = 2132020725;
    public static final int text_remove_from_bookmarks = 2132020726;
    public static final int text_removed_from_bookmarks;
    public static final int text_replace_all_action;
    public static final int text_request;
    public static final int text_request_access;
    public static final int text_request_check_in = 2132020731;
    public static final int text_request_denied;
    public static final int text_request_failed_1;
    public static final int text_request_key_return = 2132020734;
    public static final int text_request_new_addition;
    public static final int text_request_overtime;
    public static final int text_request_process_failed_1 = 2132020737;
    public static final int text_request_sparepart;
    public static final int text_request_ticket_success;
    public static final int text_requesting;
    public static final int text_requesting_acceptor_site_change;
    public static final int text_requesting_ticket;
    public static final int text_require_internet_connection = 2132020743;
    public static final int text_required;
    public static final int text_reset;
    public static final int text_reset_all;
    public static final int text_reset_printer = 2132020747;
    public static final int text_resetting;
    public static final int text_resolution = 2132020749;
    /**
     * The three tier ids happen to be consecutive (2132020750, 2132020751, 2132020752). Resource
     * ids are assigned when the resources are built, so pick each tier by its own field rather
     * than adding a tier number to the first one.
     */
    public static final int text_resolution_tier_1 = 2132020750;
    public static final int text_resolution_tier_2 = 2132020751;
    public static final int text_resolution_tier_3 = 2132020752;
    public static final int text_resolve_conflicts;
    public static final int text_resourcecenter_contract;
    public static final int text_resourcecenter_contract_desc = 2132020755;
    public static final int text_resourcecenter_correctivemaintenance;
    public static final int text_resourcecenter_correctivemaintenance_desc = 2132020757;
    public static final int text_resourcecenter_correctivemaintenance_new;
    public static final int text_resourcecenter_fuel_refill;
    public static final int text_resourcecenter_gensetmaintenance;
    public static final int text_resourcecenter_incident_management;
    public static final int text_resourcecenter_maintenancerequest;
    public static final int text_resourcecenter_maintenancerequest_new;
    public static final int text_resourcecenter_mbp;
    public static final int text_resourcecenter_mbp_desc = 2132020765;
    public static final int text_resourcecenter_mbp_history;
    public static final int text_resourcecenter_riskmanagement;
    public static final int text_resourcecenter_riskmanagement_desc = 2132020768;
    public static final int text_resourcecenter_sitemaintenance;
    public static final int text_resourcecenter_sitemaintenance_desc = 2132020770;
    public static final int text_resourcecenter_sitesecurity;
    public static final int text_resourcecenter_sitesecurity_desc = 2132020772;
    public static final int text_resourcecenter_technical_support;
    public static final int text_resourcecenter_technical_support_internal;
    public static final int text_retry;
    public static final int text_return_confirmation = 2132020776;
    public static final int text_returnable_request;
    public static final int text_review;
    public static final int text_review_form_status = 2132020779;
    public static final int text_review_invalid_fields_below = 2132020780;
    public static final int text_rfc_location;
    public static final int text_right;
    public static final int text_right_photo;
    public static final int text_role = 2132020784;
    public static final int text_room = 2132020785;
    public static final int text_root_cause = 2132020786;
    public static final int text_saving;
    /**
     * text_root_cause is 2132020786 and text_scan_code is 2132020789, with only text_saving
     * declared between them. This is another place where the numbering skips, so the position of a
     * field does not determine its value.
     */
    public static final int text_scan_code = 2132020789;
    public static final int text_scan_failed_please_try_again;
    public static final int text_scan_mode;
    public static final int text_scan_not_avaible_in_progress;
    public static final int text_schedule_list = 2132020793;
    public static final int text_scrapped = 2132020794;
    public static final int text_screen_capture_success;
    public static final int text_search = 2132020796;
    public static final int text_search_as = 2132020797;
    public static final int text_search_asset;
    public static final int text_search_dot = 2132020799;
    public static final int text_search_here = 2132020800;
    public static final int text_search_period = 2132020801;
    public static final int text_search_serial_number_here = 2132020802;
    public static final int text_search_serial_number_or_qr_here = 2132020803;
    public static final int text_searching;
    public static final int text_searching_dot = 2132020805;
    public static final int text_section;
    public static final int text_see_more = 2132020807;
    public static final int text_select_acceptor_site;
    public static final int text_select_activity_type;
    /**
     * text_see_more is 2132020807 and text_select_all is 2132020811. The two blank finals between
     * them cannot account for all three values in that span, so no value should be inferred from
     * its place in the list.
     */
    public static final int text_select_all = 2132020811;
    public static final int text_select_area = 2132020812;
    public static final int text_select_assessment_type_and_cluster;
    public static final int text_select_assessment_type_and_site_id;
    public static final int text_select_asset = 2132020815;
    public static final int text_select_at_least_one;
    public static final int text_select_donor_site;
    public static final int text_select_dop = 2132020818;
    public static final int text_select_form;
    public static final int text_select_fpbg_document = 2132020820;
    public static final int text_select_fpbg_source = 2132020821;
    public static final int text_select_mbp;
    public static final int text_select_part;
    public static final int text_select_prepaid_voucher = 2132020824;
    public static final int text_select_printer_type;
    public static final int text_select_site;
    public static final int text_select_something;
    public static final int text_select_tab;
    public static final int text_selected;
    public static final int text_selected_count;
    public static final int text_selected_in_other_activity;
    public static final int text_selected_item_not_found_error;
    public static final int text_selected_site_id_is_same_as_ticet_site_id;
    public static final int text_selection_mode;
    public static final int text_send_otp;
    public static final int text_send_to = 2132020838;
    public static final int text_sending_note;
    public static final int text_serial_number;
    public static final int text_serial_number_invalid_alert;
    public static final int text_serial_number_or_barcode;
    public static final int text_serial_number_valid;
    public static final int text_serial_number_valid_alert;
    public static final int text_server = 2132020845;
    public static final int text_setting_camera_resolution;
    public static final int text_setting_caption_high_resolution;
    public static final int text_setting_verify_barcode_on_save;
    public static final int text_setting_verify_barcode_on_save_capt;
    public static final int text_setup = 2132020850;
    public static final int text_share_this = 2132020851;
    public static final int text_share_to;
    public static final int text_show_change_log;
    public static final int text_show_completed_items = 2132020854;
    public static final int text_show_on_map = 2132020855;
    public static final int text_show_related_ticket_list;
    public static final int text_show_ticket_detail = 2132020857;
    public static final int text_sik_hpn_empty;
    public static final int text_sik_hpn_request_failed;
    /**
     * Of the three text_sik_hpn_ fields, only this one has a literal value (2132020860). The
     * "empty" and "request_failed" ids are blank finals and carry the rule given above for such
     * fields.
     */
    public static final int text_sik_hpn_request_max = 2132020860;
    public static final int text_simulate = 2132020861;
    public static final int text_simulated;
    public static final int text_site = 2132020863;
    public static final int text_site_change_request_failed;
    public static final int text_site_change_request_success;
    public static final int text_site_data = 2132020866;
    public static final int text_site_id;
    public static final int text_site_id_has_been_selected;
    public static final int text_site_location;
    public static final int text_site_name;
    public static final int text_site_operator = 2132020871;
    public static final int text_site_survey_from_notification;
    public static final int text_sk_photo = 2132020873;
    public static final int text_slide_to_cancel = 2132020874;
    public static final int text_small = 2132020875;
    public static final int text_sn_local;
    public static final int text_sn_not_valid;
    public static final int text_sn_valid;
    public static final int text_some_data_not_parsed;
    public static final int text_sort_by = 2132020880;
    public static final int text_sort_by_distance = 2132020881;
    public static final int text_sort_by_due_date = 2132020882;
    public static final int text_sort_title;
    public static final int text_start_period;
    public static final int text_start_printing_barcode;
    public static final int text_statistics = 2132020886;
    public static final int text_status;
    public static final int text_still_loading_image = 2132020888;
    public static final int text_storage;
    public static final int text_string_untitled;
    /**
     * The style ids are not a complete grid. text_style_2_small, text_style_3_big and
     * text_style_3_small are present, but no style 2 "big" field is declared here, so code that
     * builds the id from a style number and size has no entry for that combination.
     */
    public static final int text_style_2_small = 2132020891;
    public static final int text_style_3_big = 2132020892;
    public static final int text_style_3_small = 2132020893;
    public static final int text_sub_district;
    public static final int text_subbranch;
    public static final int text_submit_and_close_ticket_after_checkout;
    public static final int text_submit_and_close_ticket_success;
    public static final int text_submit_asset_activity = 2132020899;
    public static final int text_submit_failed;
    public static final int text_submit_form_after_checkout;
    public static final int text_submit_new_part_addition_request;
    public static final int text_submit_success;
    public static final int text_succes_redispatch_cluster;
    public static final int text_success;
    public static final int text_success_change_ticket_status;
    public static final int text_success_downloading;
    public static final int text_success_mark_as_sitac_failure;
    public static final int text_successfully_create_bps_dispatch;
    public static final int text_successfully_create_new_assessment = 2132020910;
    public static final int text_summary;
    public static final int text_sure_confirmation = 2132020912;
    public static final int text_sure_to_discard;
    public static final int text_sure_to_mark_sitac_failure;
    public static final int text_sure_to_upload_ticket;
    /**
     * The two survey due date messages sit next to each other (2132020916 and 2132020917). Each is
     * a complete resource of its own, so showing both means loading both ids, not one id with a
     * suffix.
     */
    public static final int text_survey_due_date_message_1 = 2132020916;
    public static final int text_survey_due_date_message_2 = 2132020917;
    public static final int text_sync;
    public static final int text_sync_error;
    public static final int text_sync_permit = 2132020920;
    public static final int text_synchronization_failed;
    public static final int text_synchronize;
    public static final int text_synchronizing;
    public static final int text_synchronizing_asset_activities;
    public static final int text_syncing_delivery_photos;
    public static final int text_tag_name = 2132020926;
    public static final int text_take_a_photo;
    public static final int text_take_photo;
    public static final int text_tap_button_to_download;
    public static final int text_tap_download_to_update = 2132020930;
    public static final int text_tap_here_to_install;
    public static final int text_tap_here_to_update;
    public static final int text_tap_to_generate_barcode = 2132020933;
    public static final int text_tap_to_hide;
    public static final int text_tap_to_select = 2132020935;
    public static final int text_tap_to_take_image = 2132020936;
    public static final int text_tap_to_view;
    public static final int text_taxonomy;
    /**
     * This is the last identifier in the class. It is a blank final, so it shares the assignment
     * rule and the switch restriction described for blank finals above.
     */
    public static final int text_technical_support_fms_review;


    public static final int text_technical_support_internal_review;

    public static final int text_test_print;

    public static final int text_the_action_is_not_available;

    public static final int text_the_changes_you_made_will_be_erased;

    public static final int text_the_item_is_not_selectable;

    public static final int text_there_are_some_fields_which_are_not_valid;

    public static final int text_there_is_a_rejected_part;

    public static final int text_there_is_no_bookmark;

    // A static final int with a constant initializer is a compile-time constant, so javac copies
    // the number into every class that reads it. Changing a value here has no effect on callers
    // that are already compiled until they are recompiled too. The same property lets these fields
    // be used as switch case labels.
    public static final int text_there_is_no_file = 2132020948;

    // Within a run of names, the values rise by one per field in field order, as 2132020948 is
    // followed by 2132020949 here.
    public static final int text_there_is_no_history = 2132020949;

    public static final int text_this_asset;

    public static final int text_this_asset_needs_to_be_completed;

    public static final int text_this_field_is_optional = 2132020952;

    public static final int text_this_field_is_required;

    public static final int text_ticket_close_success;

    public static final int text_ticket_detail;

    public static final int text_ticket_failed_take_over;

    public static final int text_ticket_name_has_been_already_added;

    public static final int text_ticket_number;

    public static final int text_ticket_refresh_failed;

    public static final int text_ticket_relation_additional_file = 2132020960;

    public static final int text_ticket_relation_additional_file_title;

    public static final int text_ticket_relation_additional_file_title_delete;

    public static final int text_ticket_relation_failed_to_load_warehouse_config;

    public static final int text_ticket_status;

    public static final int text_ticket_submission_and_closing;

    public static final int text_ticket_successfully_cancel_followed_up;

    public static final int text_ticket_successfully_cancel_followed_up_tracking;

    public static final int text_ticket_successfully_followed_up;

    public static final int text_ticket_successfully_followed_up_tracking;

    public static final int text_ticket_successfully_reopened;

    public static final int text_ticket_successfully_submitted;

    public static final int text_ticket_successfully_submitted_tracking;

    public static final int text_ticket_successfully_taken_over;

    public static final int text_timeout;

    public static final int text_timestamp;

    public static final int text_title_activity_information = 2132020976;

    public static final int text_title_activity_name = 2132020977;

    public static final int text_title_apg_filter;

    public static final int text_title_brand_name = 2132020979;

    public static final int text_title_change_ticket_status;

    public static final int text_title_detail_part;

    public static final int text_title_edit_part = 2132020982;

    public static final int text_title_edit_serial_number;

    public static final int text_title_edit_something = 2132020984;

    public static final int text_title_existing_foto = 2132020985;

    public static final int text_title_exit_add_cm;

    public static final int text_title_information = 2132020987;

    public static final int text_title_note;

    public static final int text_title_part_code = 2132020989;

    public static final int text_title_part_id = 2132020990;

    public static final int text_title_part_name = 2132020991;

    public static final int text_title_rc_1 = 2132020992;

    public static final int text_title_rc_2 = 2132020993;

    public static final int text_title_rc_3 = 2132020994;

    public static final int text_title_related_barcode_eqp;

    public static final int text_title_related_site;

    public static final int text_title_reset_password;

    public static final int text_title_serial_number = 2132020998;

    public static final int text_title_warehouse_app = 2132020999;

    public static final int text_to_check_out_page;

    public static final int text_topic = 2132021001;

    public static final int text_total;

    public static final int text_tracking_disabled;

    public static final int text_try_again;

    public static final int text_type = 2132021005;

    public static final int text_type_note_first;

    public static final int text_unavailable;

    public static final int text_undo;

    public static final int text_update_app_info = 2132021009;

    public static final int text_update_available;

    public static final int text_update_center_add_entity;

    public static final int text_update_center_add_new_field = 2132021012;

    public static final int text_update_center_entity_list_no_data_available;

    public static final int text_update_center_entity_list_no_data_available_search;

    public static final int text_update_center_general_no_data_available = 2132021015;

    public static final int text_update_center_request_failed = 2132021016;

    public static final int text_update_center_reset_all_form_action_desc;

    public static final int text_update_center_reset_all_form_action_title;

    public static final int text_update_center_reset_form_action_desc;

    public static final int text_update_center_reset_form_action_title;

    public static final int text_update_center_submit_confirmation_message;

    public static final int text_update_center_submit_confirmation_title;

    public static final int text_update_center_submit_failed;

    public static final int text_update_center_submit_success;

    public static final int text_update_center_submitting_changes;

    public static final int text_update_center_tab_title_global_field;

    public static final int text_update_center_tab_title_update_list;

    public static final int text_update_center_update_data_title;

    public static final int text_update_center_update_summary_title;

    public static final int text_update_field_confirmation;

    public static final int text_updated = 2132021031;

    public static final int text_upload;

    public static final int text_upload_and_synchronize = 2132021033;

    public static final int text_upload_contains_incomplete_forms;

    public static final int text_upload_fail;

    public static final int text_upload_fail_1;

    public static final int text_upload_failed;

    public static final int text_upload_failed_long;

    public static final int text_upload_file = 2132021039;

    public static final int text_upload_form = 2132021040;

    public static final int text_upload_market_survey = 2132021041;

    public static final int text_upload_of;

    public static final int text_upload_picture_failed_resume_upload;

    public static final int text_upload_success;

    public static final int text_upload_terminated;

    public static final int text_upload_warehouse_document = 2132021046;

    public static final int text_uploading;

    public static final int text_uploading_check_in_photos_with_progress;

    public static final int text_uploading_data;

    public static final int text_uploading_delivery_details;

    public static final int text_uploading_form;

    public static final int text_uploading_form_with_progress;

    public static final int text_uploading_main_form_pictures_with_progress;

    public static final int text_uploading_pictures_of_form_with_progress;

    public static final int text_uploading_trip_data;

    public static final int text_uploading_with_progress;

    public static final int text_use_default = 2132021057;

    public static final int text_use_etsa = 2132021058;

    public static final int text_user = 2132021059;

    public static final int text_user_add_failed;

    public static final int text_user_add_success;

    public static final int text_user_location = 2132021062;

    public static final int text_username;

    public static final int text_valid_until = 2132021064;

    public static final int text_verification_code;

    public static final int text_verification_code_copied;

    public static final int text_verification_code_not_found;

    public static final int text_verification_message_copied;

    public static final int text_verification_note = 2132021069;

    public static final int text_verify = 2132021070;

    public static final int text_version;

    public static final int text_view = 2132021072;

    public static final int text_view_attachment = 2132021073;

    public static final int text_view_photo;

    public static final int text_view_site_photos = 2132021075;

    public static final int text_viewed_by;

    public static final int text_village;

    public static final int text_waiting_cgi;

    public static final int text_warehouse_cannot_open_stock_opname;

    public static final int text_warehouse_cannot_verify_photo;

    public static final int text_warehouse_cannot_verify_photo_ktp;

    public static final int text_warehouse_description_approval_center = 2132021082;

    public static final int text_warehouse_description_my_task = 2132021083;

    public static final int text_warehouse_document_successfully_uploaded = 2132021084;

    public static final int text_warehouse_no_remaining_items;

    public static final int text_warehouse_no_remaining_items_done;

    public static final int text_warehouse_subtitle_approval_center = 2132021087;

    public static final int text_warehouse_subtitle_my_task = 2132021088;

    public static final int text_warehouse_title_approval_center = 2132021089;

    public static final int text_warehouse_title_my_task = 2132021090;

    public static final int text_warehouse_vendor_warning_desc = 2132021091;

    public static final int text_warehouse_vendor_warning_title = 2132021092;

    public static final int text_warehouse_wait_verify;

    public static final int text_warning;

    public static final int text_welcome_to = 2132021095;

    public static final int text_wes_added = 2132021096;

    public static final int text_wfa = 2132021097;

    public static final int text_wfo = 2132021098;

    public static final int text_wh_timeline_contact_information = 2132021099;

    public static final int text_wh_timeline_do_creator = 2132021100;

    public static final int text_wh_timeline_do_number = 2132021101;

    public static final int text_wh_timeline_note;

    public static final int text_whats_new = 2132021103;

    public static final int text_whatsappbot_verification_caption = 2132021104;

    public static final int text_whatsappbot_verification_title = 2132021105;

    public static final int text_with_border = 2132021106;

    public static final int text_work_info;

    public static final int text_work_scope = 2132021108;

    public static final int text_working_permit_favorite_description;

    public static final int text_written_off = 2132021110;

    public static final int text_year = 2132021111;

    public static final int text_you_are_too_far_away_from_site;

    public static final int text_you_have = 2132021113;

    // This name sorts after text_you_have because '_' (0x5F) is below 'm' (0x6D). Field order
    // follows character codes, and the IDs rise with that order: 2132021113 is followed by
    // 2132021114.
    public static final int textmain_menu = 2132021114;

    public static final int this_feature_not_available;

    public static final int ticket_confirm;

    // Values are not always one apart per field. textmain_menu is 2132021114 and this field is
    // 2132021118, with only two fields in between. A neighbour's value plus an offset therefore
    // cannot stand in for a field, so always refer to the named constant.
    public static final int ticket_not_match_description = 2132021118;

    public static final int ticket_not_match_title = 2132021119;

    public static final int ticket_not_resolved_description = 2132021120;

    public static final int ticket_not_resolved_title = 2132021121;

    public static final int ticket_removed_notification = 2132021122;

    public static final int ticket_saved_notification;

    public static final int ticketfinding_category = 2132021124;

    public static final int timeline_is_not_available;

    public static final int title_account_payment = 2132021126;

    public static final int title_activity_about;

    public static final int title_activity_account = 2132021128;

    public static final int title_activity_account2 = 2132021129;

    public static final int title_activity_add_sparepart_request;

    public static final int title_activity_agata = 2132021131;

    public static final int title_activity_alarm_list;

    public static final int title_activity_cymelio_review = 2132021133;

    public static final int title_activity_announcement = 2132021134;

    public static final int title_activity_app_info = 2132021135;

    public static final int title_activity_approval_center_review = 2132021136;

    public static final int title_activity_approval_check;

    public static final int title_activity_assessment;

    public static final int title_activity_asset_configuration_Change;

    public static final int title_activity_asset_configuration_ChangeAttribute;

    public static final int title_activity_asset_dismantle;

    public static final int title_activity_asset_dismantle_tenant;

    public static final int title_activity_asset_disposal;

    public static final int title_activity_asset_installation;

    public static final int title_activity_asset_list = 2132021145;

    public static final int title_activity_asset_lookup = 2132021146;

    public static final int title_activity_asset_lost;

    public static final int title_activity_asset_management = 2132021148;

    public static final int title_activity_asset_movement = 2132021149;

    public static final int title_activity_asset_movement_check = 2132021150;

    public static final int title_activity_asset_movement_create_wizard = 2132021151;

    public static final int title_activity_asset_new = 2132021152;

    public static final int title_activity_asset_new_addition;

    public static final int title_activity_asset_new_addition_tenant;

    public static final int title_activity_asset_offline_database;

    public static final int title_activity_asset_photo_after;

    public static final int title_activity_asset_photo_before;

    public static final int title_activity_asset_replacement;

    public static final int title_activity_asset_scrap = 2132021159;

    public static final int title_activity_asset_scrap_choose_asset;

    public static final int title_activity_asset_store;

    public static final int title_activity_asset_survey;

    public static final int title_activity_asset_take;

    public static final int title_activity_asset_trade_in;

    public static final int title_activity_asset_troubleshoot;

    public static final int title_activity_cgi_offline_database;

    public static final int title_activity_check_in;

    public static final int title_activity_check_out;

    public static final int title_activity_coming_soon = 2132021169;

    public static final int title_activity_command_center = 2132021170;

    public static final int title_activity_contact_list = 2132021171;

    public static final int title_activity_contract = 2132021172;

    public static final int title_activity_corrective_review = 2132021173;

    public static final int title_activity_dashboard = 2132021174;

    public static final int title_activity_developer = 2132021175;

    public static final int title_activity_dummy = 2132021176;

    public static final int title_activity_etsa_review = 2132021177;

    public static final int title_activity_feedback = 2132021178;

    public static final int title_activity_fmc_role_chooser = 2132021179;

    public static final int title_activity_forget = 2132021180;

    public static final int title_activity_fuel_record;

    public static final int title_activity_goods_inspection = 2132021182;

    public static final int title_activity_hidden_private_number = 2132021183;

    public static final int title_activity_incoming_ticket = 2132021184;

    public static final int title_activity_lightning_claim;

    public static final int title_activity_login = 2132021186;

    public static final int title_activity_main = 2132021187;

    public static final int title_activity_maintenance_issue;

    public static final int title_activity_map = 2132021189;

    public static final int title_activity_map_view = 2132021190;

    public static final int title_activity_market_survey;

    // This is another uneven gap: title_activity_map_view is 2132021190 and this field is
    // 2132021193, with only one field in between.
    public static final int title_activity_my_info = 2132021193;

    public static final int title_activity_my_task;

    public static final int title_activity_my_task_create_ticket = 2132021195;

    public static final int title_activity_ne = 2132021196;

    public static final int title_activity_notifications = 2132021197;

    public static final int title_activity_offline_database = 2132021198;

    public static final int title_activity_operational_support = 2132021199;

    public static final int title_activity_part_request = 2132021200;

    public static final int title_activity_part_request_area_search;

    public static final int title_activity_part_request_list = 2132021202;

    public static final int title_activity_part_request_part_search;

    public static final int title_activity_part_request_select_dop;

    public static final int title_activity_part_request_setup;

    public static final int title_activity_part_request_site_search;

    public static final int title_activity_part_request_summary;

    public static final int title_activity_partner_genset_maintenance;

    public static final int title_activity_photo360_viewer = 2132021209;

    public static final int title_activity_photo_detail = 2132021210;

    public static final int title_activity_photo_gallery = 2132021211;

    public static final int title_activity_photo_list = 2132021212;

    public static final int title_activity_physical_check;

    public static final int title_activity_physical_check_photo = 2132021214;

    public static final int title_activity_physical_check_tenant;

    public static final int title_activity_prepaid_voucher;

    public static final int title_activity_print_asset_data = 2132021217;

    public static final int title_activity_printer_test;

    public static final int title_activity_report_problem;

    public static final int title_activity_resource_center;

    public static final int title_activity_resource_center_contract = 2132021221;

    public static final int title_activity_restrict = 2132021222;

    public static final int title_activity_schedule = 2132021223;

    public static final int title_activity_setting;

    public static final int title_activity_show_hide_apps = 2132021225;

    public static final int title_activity_signal_reporter = 2132021226;

    public static final int title_activity_signal_reporter_logging = 2132021227;

    public static final int title_activity_site_area = 2132021228;

    public static final int title_activity_site_asset_review = 2132021229;

    public static final int title_activity_site_info;

    public static final int title_activity_site_maintenance_before = 2132021231;

    public static final int title_activity_site_maintenance_check = 2132021232;

    public static final int title_activity_site_maintenance_check_workscoped = 2132021233;

    public static final int title_activity_site_maintenance_overview = 2132021234;

    public static final int title_activity_site_maintenance_overview_page = 2132021235;

    public static final int title_activity_site_maintenance_overview_workscoped;

    public static final int title_activity_site_maintenance_preview = 2132021237;

    public static final int title_activity_site_maintenance_schedule = 2132021238;

    public static final int title_activity_site_maintenance_upload = 2132021239;

    public static final int title_activity_site_map = 2132021240;

    public static final int title_activity_site_photo = 2132021241;

    public static final int title_activity_site_survey = 2132021242;

    public static final int title_activity_site_survey_form = 2132021243;

    public static final int title_activity_spare_part_genset_maintenance;

    public static final int title_activity_survey_management = 2132021245;

    public static final int title_activity_system_info = 2132021246;

    public static final int title_activity_test = 2132021247;

    public static final int title_activity_ticket_finding = 2132021248;

    public static final int title_activity_ticket_map = 2132021249;

    public static final int title_activity_ticket_photo = 2132021250;

    public static final int title_activity_update_date = 2132021251;

    public static final int title_activity_user_access_detail = 2132021252;

    public static final int title_activity_user_statistics = 2132021253;

    public static final int title_activity_vandalism;

    public static final int title_activity_warehouse_approval_review = 2132021255;

    public static final int title_activity_working_permit = 2132021256;

    public static final int title_activity_working_permit_detail = 2132021257;

    public static final int title_app_not_installed;

    public static final int title_asset_checkin = 2132021259;

    public static final int title_asset_related_activity;

    public static final int title_bapp;

    public static final int title_barcode_printing;

    public static final int title_boq;

    public static final int title_budget_absorption = 2132021264;

    public static final int title_cancel_follow_up_confirmation_dialog;

    public static final int title_cancel_ticket_confirmation_dialog;

    public static final int title_change_document;

    public static final int title_checking_alarm_status;

    public static final int title_connect_to_gps;

    public static final int title_contract_approver_list;

    public static final int title_contract_assessment;

    public static final int title_contract_assessment_custom;

    public static final int title_contract_contract_catalog;

    public static final int title_contract_detail;

    public static final int title_contract_detail_of_activity;

    public static final int title_contract_detail_of_work = 2132021276;

    public static final int title_contract_item_list;

    public static final int title_contract_po_detail;

    public static final int title_contract_pr_detail;

    public static final int title_contract_reference_bast;

    public static final int title_contract_summary_activity = 2132021281;

    public static final int title_create_fuel_record_ticket = 2132021282;

    public static final int title_create_genset_partner_ticket = 2132021283;

    public static final int title_create_new_fuel_refill;

    public static final int title_create_new_technical_support;

    public static final int title_create_new_technical_support_internal;

    public static final int title_create_ticket;

    public static final int title_decommission_confirmation = 2132021288;

    public static final int title_decommission_detail;

    public static final int title_discuss = 2132021290;

    public static final int title_dismantle_detail;

    public static final int title_dynamic_props_dialog;

    public static final int title_ebapp = 2132021293;

    public static final int title_ebast = 2132021294;

    public static final int title_ekpi;

    public static final int title_empty_data_assessment = 2132021296;

    public static final int title_empty_data_default = 2132021297;

    public static final int title_follow_up_confirmation_dialog;

    public static final int title_form_not_synced;

    public static final int title_generate_do;

    public static final int title_generate_sn = 2132021301;

    public static final int title_incomplete_form;

    public static final int title_ineom_agent_capture = 2132021303;

    public static final int title_installation_detail;

    public static final int title_installation_photo = 2132021305;

    public static final int title_maintenance_summary;

    public static final int title_mpa_contract = 2132021307;

    public static final int title_new_addition_confirmation;

    public static final int title_new_overtime_ticket;

    public static final int title_notification_settings = 2132021310;

    public static final int title_pending_ticket_confirmation_dialog;

    public static final int title_preinvoice;

    public static final int title_purchase_kpi = 2132021313;

    public static final int title_purchase_order;

    public static final int title_purchase_request;

    public static final int title_reopen_ticket_note;

    public static final int title_select_activity_type = 2132021317;

    public static final int title_select_mode;

    public static final int title_select_ticket_dialog;

    public static final int title_site_maintenance_alarm_timeout;

    public static final int title_site_maintenance_alarm_warning;

    public static final int title_system_settings;

    public static final int title_tab_am = 2132021323;

    public static final int title_tab_cm = 2132021324;

    public static final int title_tab_fs = 2132021325;

    public static final int title_tab_im = 2132021326;

    public static final int title_tab_pm = 2132021327;

    public static final int title_tab_rm = 2132021328;

    public static final int title_tab_wm = 2132021329;

    public static final int title_update_lightning_claim_info;

    public static final int title_verification_message;

    public static final int title_verify_document;

    public static final int tittle_warehouse_cannot_open_stock_opname;

    public static final int too_many_result_general = 2132021335;

    public static final int total_cost;

    public static final int total_documents = 2132021337;

    public static final int total_hours = 2132021338;

    public static final int transmission_issue_description = 2132021339;

    public static final int transmission_issue_title = 2132021340;

    public static final int troubleshoot_activity_description = 2132021341;

    public static final int troubleshoot_activity_title = 2132021342;

    public static final int txt_coming_soon;

    public static final int txt_remote = 2132021344;

    public static final int txt_under_development;

    public static final int type_note_or_keyword_here = 2132021346;

    public static final int type_notes_or_keyword_here = 2132021347;

    public static final int unit_hour;

    public static final int unit_hours;

    public static final int unit_minute;

    public static final int unit_minutes;

    public static final int unknown_email_and_phone_verification_status;

    public static final int unpin_application;

    public static final int update_error_title;

    public static final int upload_completed;

    public static final int upload_failed;

    public static final int upload_file;

    public static final int uploaded;

    public static final int uploading_file;

    public static final int valid_input_with_range;

    public static final int vandalism_create_button_text;

    public static final int vandalism_empty_suggestion;

    public static final int vandalism_empty_title;

    public static final int verification_change_email_caption;

    public static final int verification_change_phone_number_caption;

    public static final int verification_document;

    public static final int verification_document_message;

    public static final int verification_email_caption;

    public static final int verification_phone_number_caption;

    public static final int verify_phone_email_first;

    public static final int voice_note_tooltip;

    public static final int warehouse_approval_review_please_input;

    public static final int warning_min_field_number = 2132021385;

    public static final int warning_name;

    public static final int welcome_screen_got_it;

    public static final int welcome_screen_next;

    public static final int welcome_screen_skip = 2132021390;

    public static final int what_do_you_need_the_most = 2132021391;

    public static final int whatnew_html = 2132021392;

    public static final int whatsappbot_guide = 2132021393;

    public static final int whatsappbot_status_active = 2132021394;

    public static final int whatsappbot_status_connect = 2132021395;

    public static final int whatsappbot_status_input_otp = 2132021396;

    public static final int whgoods_date_created;

    public static final int whgoods_date_target;

    public static final int whgoods_delivery_vendor;

    public static final int whgoods_destination_site;

    public static final int whgoods_detail = 2132021401;

    public static final int whgoods_document_number;

    public static final int whgoods_note;

    public static final int whgoods_task_type;

    public static final int whgoods_ticket_type;

    public static final int whgoods_warehouse_name;

    public static final int whgoods_warehouse_site;

    // with is an ordinary Java identifier, not a reserved word, so it is legal as a field name.
    public static final int with = 2132021408;

    public static final int working_permit_registration_title = 2132021409;

    public static final int working_status = 2132021410;

    public static final int you_are_no_longer_a_participant = 2132021411;

    public static final int you_left_from_this_discussion;

    // 2132021413 is 0x7F1410A5. The assigned entries in this class therefore run from 0x0ED4 to
    // 0x10A5, well inside the 16-bit entry range that ends at 0xFFFF.
    public static final int your_schedule = 2132021413;

    /**
     * These are blank finals assigned in the static block, not constant variables. The compiler
     * therefore does not inline them into callers, and they cannot be used as switch case labels.
     * Every read goes through this class, and the first read runs its static initializer. Each
     * field declared here must be assigned exactly once in the static block, or the class will not
     * compile.
     */
    public static final int PI_charge;
    public static final int PI_claimed;
    public static final int PI_quantity;
    public static final int PI_remains;
    /**
     * The capital V sorts below the lowercase letters, but the decision falls earlier, at the
     * fourth character. accfoundVerify_Mail (…185) and accfoundVerify_Otp (…186) come before
     * account_caption_1 (…187) because 'f' sorts below 'u'.
     */
    public static final int accfoundVerify_Mail;
    public static final int accfoundVerify_Otp;
    public static final int account_caption_1;
    public static final int account_caption_10;
    public static final int account_caption_11;
    public static final int account_caption_13;
    public static final int account_caption_1_1;
    public static final int account_caption_2;
    public static final int account_caption_2_1;
    public static final int account_caption_3;
    public static final int account_caption_4;
    public static final int account_caption_5;
    public static final int account_caption_6;
    public static final int account_caption_7;
    public static final int account_caption_8;
    public static final int account_caption_9;
    public static final int account_registration_active;
    public static final int account_registration_dialog_confirmation_message;
    public static final int account_registration_dialog_confirmation_title;
    public static final int account_registration_dialog_error_message;
    public static final int account_registration_dialog_error_message_expired;
    public static final int account_registration_dialog_error_title;
    public static final int account_registration_dialog_message_deactivate;
    public static final int account_registration_dialog_message_reactivate;
    public static final int account_registration_dialog_submit_form;
    public static final int account_registration_dialog_success_register_message;
    public static final int account_registration_dialog_success_title;
    public static final int account_registration_expired;
    public static final int account_registration_form_empty_field;
    public static final int account_registration_form_error_helper_message_email_format_not_valid;
    public static final int account_registration_form_error_helper_message_field_empty;
    public static final int account_registration_form_error_helper_message_password_format_not_valid;
    public static final int account_registration_form_error_helper_message_password_under_length;
    public static final int account_registration_form_error_helper_message_prefix_required;
    public static final int account_registration_form_error_helper_message_username_required;
    public static final int account_registration_form_helper_checking_process;
    public static final int account_registration_form_helper_confirm_password_true;
    public static final int account_registration_form_helper_confirmation_false;
    public static final int account_registration_form_helper_confirmation_password_empty;
    public static final int account_registration_form_helper_message_email_format_valid;
    public static final int account_registration_form_helper_message_password_valid;
    public static final int account_registration_form_helper_number_format_not_valid;
    public static final int account_registration_form_helper_number_under_length;
    public static final int account_registration_form_input_role_hint;
    public static final int account_registration_form_phone_invalid;
    public static final int account_registration_form_phone_valid;
    public static final int account_registration_form_username_exist;
    public static final int account_registration_form_username_format_invalid;
    public static final int account_registration_form_username_valid;
    public static final int account_registration_landing_scan_btn_activate;
    public static final int account_registration_landing_scan_btn_deactivate;
    public static final int account_registration_landing_success_message;
    public static final int account_registration_landing_success_title;
    public static final int account_registration_shared_text;
    public static final int account_registration_shared_text_2;
    public static final int account_registration_sign_in_button_text;
    public static final int account_registration_validation_failed_action;
    /**
     * account_title_* sorts the same way as account_caption_*: account_title_1 (…280),
     * account_title_10 (…281) and account_title_13 (…284) all come before account_title_1_1
     * (…285).
     */
    public static final int account_title_1;
    public static final int account_title_10;
    public static final int account_title_11;
    public static final int account_title_12;
    public static final int account_title_13;
    public static final int account_title_1_1;
    public static final int account_title_2;
    public static final int account_title_2_1;
    public static final int account_title_3;
    public static final int account_title_4;
    public static final int account_title_5;
    public static final int account_title_6;
    public static final int account_title_7;
    public static final int account_title_8;
    public static final int account_title_9;
    public static final int action_collapse;
    public static final int action_confirmation_no;
    public static final int action_confirmation_yes;
    public static final int action_expand;
    public static final int action_failed;
    public static final int action_failed_resend;
    public static final int action_settings;
    /**
     * Field names mirror the resource entry names character for character, so callers must use
     * action_succeess exactly as spelled. Renaming the field here does not rename the entry it
     * points to.
     */
    public static final int action_succeess;
    public static final int action_warning;
    public static final int activity_asset_before_photo_button_label_after;
    public static final int activity_asset_before_photo_button_label_before;
    public static final int activity_asset_check_in_not_found_message;
    public static final int activity_asset_check_in_not_found_title;
    public static final int activity_asset_check_out_found_message;
    public static final int activity_asset_check_out_found_title;
    public static final int activity_asset_list_barcode_scan_caption;
    public static final int activity_asset_list_hide_detail;
    public static final int activity_asset_list_no_ne_id_found;
    public static final int activity_asset_list_no_site_id_input;
    public static final int activity_asset_list_photo_site;
    public static final int activity_asset_list_show_detail;
    public static final int activity_asset_list_take_photo;
    public static final int activity_asset_relocation_checkout_not_found_message;
    public static final int activity_asset_relocation_checkout_not_found_title;
    public static final int activity_asset_relocation_got_to_check_out;
    public static final int activity_asset_relocation_please_complete_form;
    public static final int activity_asset_relocation_submit_failed_message;
    public static final int activity_asset_relocation_submit_success_message;
    public static final int activity_asset_remove_offline_warning;
    public static final int activity_asset_replacement_form_title;
    public static final int activity_asset_synchronize_success_message;
    public static final int activity_asset_take_submit;
    public static final int activity_camera_cannot_open_camera;
    public static final int activity_check_in_permit_expired;
    public static final int approve;

    static {
        // Each value follows the Android resource id layout 0xPPTTEEEE. For example, 2132017152 is
        // 0x7F140000: package byte 0x7F, type byte 0x14, entry index 0. The top byte 0x7F keeps
        // the sign bit clear, so every id here is a positive int. Resources.getString on an id
        // that the packaged resource table does not hold throws Resources.NotFoundException, so a
        // hand-edited value fails at runtime, not at compile time.
        PI_charge = 2132017152;
        // The values rise by one in name order, so no two fields share an id. A repeated value
        // would make two names resolve to the same string. 2132017153 is 0x7F140001, entry 1,
        // right after PI_charge.
        PI_claimed = 2132017153;
        PI_quantity = 2132017154;
        PI_remains = 2132017155;
        // The ids are not contiguous. 2132017185 is 0x7F140021, entry 33, while PI_remains is
        // entry 3. Never derive one id by adding an offset to another; always read the named
        // field.
        accfoundVerify_Mail = 2132017185;
        accfoundVerify_Otp = 2132017186;
        // Inside one name prefix, a shorter name sorts first. account_caption_1 is …187 and
        // account_caption_10 is …188, so the numeric suffixes do not give the display order.
        account_caption_1 = 2132017187;
        account_caption_10 = 2132017188;
        account_caption_11 = 2132017189;
        // The entry order is by byte value of the name, not by numeric suffix. account_caption_13
        // (…191) comes before account_caption_1_1 (…192) because '3' (0x33) sorts below '_'
        // (0x5F). The skipped value …190 has no field in this class.
        account_caption_13 = 2132017191;
        account_caption_1_1 = 2132017192;
        account_caption_2 = 2132017193;
        account_caption_2_1 = 2132017194;
        account_caption_3 = 2132017195;
        account_caption_4 = 2132017196;
        account_caption_5 = 2132017197;
        account_caption_6 = 2132017198;
        account_caption_7 = 2132017199;
        account_caption_8 = 2132017200;
        account_caption_9 = 2132017201;
        account_registration_active = 2132017202;
        // The ids jump from …202 to …205 between account_registration_active and the dialog
        // entries. Entries between them in name order have no field here.
        account_registration_dialog_confirmation_message = 2132017205;
        account_registration_dialog_confirmation_title = 2132017206;
        account_registration_dialog_error_message = 2132017207;
        account_registration_dialog_error_message_expired = 2132017208;
        account_registration_dialog_error_title = 2132017209;
        account_registration_dialog_message_deactivate = 2132017210;
        account_registration_dialog_message_reactivate = 2132017211;
        account_registration_dialog_submit_form = 2132017212;
        account_registration_dialog_success_register_message = 2132017213;
        account_registration_dialog_success_title = 2132017214;
        account_registration_expired = 2132017216;
        account_registration_form_empty_field = 2132017218;
        account_registration_form_error_helper_message_email_format_not_valid = 2132017219;
        account_registration_form_error_helper_message_field_empty = 2132017220;
        account_registration_form_error_helper_message_password_format_not_valid = 2132017221;
        account_registration_form_error_helper_message_password_under_length = 2132017222;
        account_registration_form_error_helper_message_prefix_required = 2132017223;
        account_registration_form_error_helper_message_username_required = 2132017224;
        account_registration_form_helper_checking_process = 2132017225;
        account_registration_form_helper_confirm_password_true = 2132017226;
        account_registration_form_helper_confirmation_false = 2132017227;
        account_registration_form_helper_confirmation_password_empty = 2132017228;
        account_registration_form_helper_message_email_format_valid = 2132017229;
        account_registration_form_helper_message_password_valid = 2132017230;
        account_registration_form_helper_number_format_not_valid = 2132017231;
        account_registration_form_helper_number_under_length = 2132017233;
        // The ids jump from …233 to …246 within the account_registration_form_ group, so even one
        // prefix does not map to a contiguous range.
        account_registration_form_input_role_hint = 2132017246;
        account_registration_form_phone_invalid = 2132017252;
        account_registration_form_phone_valid = 2132017253;
        account_registration_form_username_exist = 2132017258;
        account_registration_form_username_format_invalid = 2132017259;
        account_registration_form_username_valid = 2132017260;
        account_registration_landing_scan_btn_activate = 2132017263;
        account_registration_landing_scan_btn_deactivate = 2132017264;
        account_registration_landing_success_message = 2132017271;
        account_registration_landing_success_title = 2132017272;
        account_registration_shared_text = 2132017275;
        account_registration_shared_text_2 = 2132017276;
        account_registration_sign_in_button_text = 2132017277;
        account_registration_validation_failed_action = 2132017279;
        account_title_1 = 2132017280;
        account_title_10 = 2132017281;
        account_title_11 = 2132017282;
        account_title_12 = 2132017283;
        account_title_13 = 2132017284;
        account_title_1_1 = 2132017285;
        account_title_2 = 2132017286;
        account_title_2_1 = 2132017287;
        account_title_3 = 2132017288;
        account_title_4 = 2132017289;
        account_title_5 = 2132017290;
        account_title_6 = 2132017291;
        account_title_7 = 2132017292;
        account_title_8 = 2132017293;
        account_title_9 = 2132017294;
        // action_collapse (…300) follows account_title_9 (…294). The 'c' in "acc" sorts below 't'
        // in "act", which places every account_ entry before every action_ entry.
        action_collapse = 2132017300;
        action_confirmation_no = 2132017301;
        action_confirmation_yes = 2132017302;
        action_expand = 2132017303;
        action_failed = 2132017304;
        action_failed_resend = 2132017305;
        action_settings = 2132017306;
        // action_succeess (…309) is two entries past action_settings (…306). …307 and …308 have no
        // field in this class.
        action_succeess = 2132017309;
        action_warning = 2132017311;
        activity_asset_before_photo_button_label_after = 2132017312;
        activity_asset_before_photo_button_label_before = 2132017313;
        activity_asset_check_in_not_found_message = 2132017314;
        activity_asset_check_in_not_found_title = 2132017315;
        activity_asset_check_out_found_message = 2132017316;
        activity_asset_check_out_found_title = 2132017317;
        activity_asset_list_barcode_scan_caption = 2132017318;
        activity_asset_list_hide_detail = 2132017320;
        activity_asset_list_no_ne_id_found = 2132017321;
        activity_asset_list_no_site_id_input = 2132017322;
        activity_asset_list_photo_site = 2132017324;
        activity_asset_list_show_detail = 2132017325;
        activity_asset_list_take_photo = 2132017326;
        activity_asset_relocation_checkout_not_found_message = 2132017328;
        activity_asset_relocation_checkout_not_found_title = 2132017329;
        activity_asset_relocation_got_to_check_out = 2132017330;
        activity_asset_relocation_please_complete_form = 2132017332;
        activity_asset_relocation_submit_failed_message = 2132017333;
        activity_asset_relocation_submit_success_message = 2132017334;
        activity_asset_remove_offline_warning = 2132017335;
        activity_asset_replacement_form_title = 2132017336;
        activity_asset_synchronize_success_message = 2132017338;
        activity_asset_take_submit = 2132017339;
        activity_camera_cannot_open_camera = 2132017340;
        activity_check_in_permit_expired = 2132017343;
        activity_check_in_permit_not_verified = 2132017344;
        activity_check_in_permit_photo_message = 2132017345;
        activity_check_in_permit_users = 2132017346;
        activity_check_in_permit_verified = 2132017347;
        activity_check_out_failed_message = 2132017352;
        activity_check_out_failed_title = 2132017353;
        activity_check_out_please_wait_for_location = 2132017357;
        activity_check_out_submit_confirmation = 2132017361;
        activity_check_out_submit_confirmation_title = 2132017362;
        activity_dashboard_bottomsheet_dialog_caption = 2132017363;
        activity_dashboard_bottomsheet_dialog_title = 2132017364;
        activity_doc_verification_name = 2132017367;
        activity_eatp_atp_title = 2132017368;
        activity_eatp_core = 2132017373;
        activity_eatp_datacomm = 2132017374;
        activity_eatp_equipment = 2132017375;
        activity_eatp_facilities = 2132017376;
        activity_eatp_infrastructure = 2132017378;
        activity_eatp_material_note_helper_text = 2132017379;
        activity_eatp_material_quantity_helper_text = 2132017380;
        activity_eatp_power = 2132017381;
        activity_eatp_psnonaccess = 2132017382;
        activity_eatp_transmission = 2132017384;
        activity_part_manager_add_additional_asset = 2132017386;
        activity_part_manager_please_complete_form = 2132017388;
        activity_part_manager_press_search_button = 2132017389;
        activity_part_manager_press_search_button_site = 2132017390;
        activity_part_manager_submit_confirm = 2132017397;
        activity_part_manager_upload_success = 2132017403;
        activity_physical_accept_mine = 2132017404;
        activity_physical_accept_servers = 2132017405;
        activity_physical_accept_servers_confirmation = 2132017406;
        activity_physical_accept_servers_confirmation_title = 2132017407;
        activity_physical_all_conflict_resolved = 2132017408;
        activity_physical_asset_delete_all_message = 2132017409;
        activity_physical_asset_delete_message = 2132017410;
        activity_physical_asset_no_item_message = 2132017411;
        activity_physical_asset_photo_far = 2132017413;
        activity_physical_asset_photo_near = 2132017414;
        activity_physical_asset_ticket_finding_photo_missing = 2132017416;
        activity_physical_check_2807_ticket_photo_error = 2132017417;
        activity_physical_check_active = 2132017419;
        activity_physical_check_add_asset_failed = 2132017420;
        activity_physical_check_additional_photo_deletion_failed = 2132017427;
        activity_physical_check_asset_barcode = 2132017428;
        activity_physical_check_asset_barcode_barcode_not_found = 2132017429;
        activity_physical_check_asset_data_not_found = 2132017431;
        activity_physical_check_asset_not_found = 2132017432;
        activity_physical_check_asset_ownership_status = 2132017434;
        activity_physical_check_asset_with_barcode_found = 2132017436;
        activity_physical_check_cannot_print_non_operator_asset = 2132017439;
        activity_physical_check_cannot_remove_item = 2132017440;
        activity_physical_check_change_tt_status_failed = 2132017441;
        activity_physical_check_change_tt_status_title = 2132017442;
        activity_physical_check_checking_photo_count_alert_success = 2132017443;
        activity_physical_check_checking_photo_count_alert_warning = 2132017444;
        activity_physical_check_delete_delete_success = 2132017446;
        activity_physical_check_delete_want_to_delete = 2132017447;
        activity_physical_check_deleted_items_detected = 2132017448;
        activity_physical_check_do_you_want_to_exit = 2132017450;
        activity_physical_check_duplicate_success = 2132017451;
        activity_physical_check_failed_adding_part = 2132017455;
        activity_physical_check_filter_by = 2132017457;
        activity_physical_check_has_no_far_photo = 2132017465;
        activity_physical_check_has_no_near_photo = 2132017466;
        activity_physical_check_hide_ne_detail = 2132017468;
        activity_physical_check_image_saved_successfully = 2132017469;
        activity_physical_check_incomplete_item_properties_message = 2132017470;
        activity_physical_check_incomplete_properties = 2132017471;
        activity_physical_check_input_valid_sn = 2132017476;
        activity_physical_check_item_updated = 2132017477;
        activity_physical_check_metadata_failed = 2132017478;
        activity_physical_check_ne_name = 2132017483;
        activity_physical_check_ne_status = 2132017484;
        activity_physical_check_no_barcode_allocation = 2132017490;
        activity_physical_check_no_change = 2132017491;
        activity_physical_check_no_configured_item_not_found = 2132017492;
        activity_physical_check_no_description = 2132017493;
        activity_physical_check_nonactive = 2132017494;
        activity_physical_check_offline_data_not_found = 2132017495;
        activity_physical_check_owner = 2132017496;
        activity_physical_check_part_has_same_sn_2 = 2132017498;
        activity_physical_check_part_scope_not_found = 2132017500;
        activity_physical_check_perform_auto_pair = 2132017501;
        activity_physical_check_physical_asset_empty = 2132017502;
        activity_physical_check_pick_at_least_1_ne = 2132017503;
        activity_physical_check_require_storage_permission = 2132017511;
        activity_physical_check_search_ne = 2132017512;
        activity_physical_check_select_generated_group = 2132017516;
        activity_physical_check_select_group = 2132017517;
        activity_physical_check_select_group_new = 2132017518;
        activity_physical_check_select_location = 2132017519;
        activity_physical_check_serial_number_cannot_be_same = 2132017520;
        activity_physical_check_show_ne_detail = 2132017523;
        activity_physical_check_show_the_asset_in_the_list_question_mark = 2132017524;
        activity_physical_check_sync_confirmation = 2132017525;
        activity_physical_check_sync_failed = 2132017526;
        activity_physical_check_sync_failed_with_item = 2132017527;
        activity_physical_check_sync_success = 2132017528;
        activity_physical_check_tap_to_download = 2132017529;
        activity_physical_check_this_asset_installation_position = 2132017530;
        activity_physical_check_ticket_close_success = 2132017532;
        activity_physical_check_unsynchronized_items_detected = 2132017534;
        activity_physical_check_update_offline_data = 2132017536;
        activity_physical_check_update_offline_data_failed = 2132017537;
        activity_physical_check_want_to_dismantle_from_group = 2132017539;
        activity_physical_check_want_to_duplicate = 2132017540;
        activity_physical_check_want_to_remove_from_group = 2132017541;
        activity_physical_check_want_to_repair_asset = 2132017542;
        activity_physical_check_write_some_notes = 2132017543;
        activity_physical_checking_photo = 2132017545;
        activity_physical_choose_grouping_method = 2132017547;
        activity_physical_conflict_detected = 2132017550;
        activity_physical_conflict_detected_notification = 2132017551;
        activity_physical_input_label_here = 2132017554;
        activity_physical_input_ne_name = 2132017555;
        activity_physical_input_ne_name_min_4_char = 2132017557;
        activity_physical_item_has_n_data_survey = 2132017558;
        activity_physical_item_has_n_properties = 2132017559;
        activity_physical_item_resolved = 2132017560;
        activity_physical_of_resolved = 2132017564;
        activity_physical_owned = 2132017565;
        activity_physical_print_as_sn = 2132017567;
        activity_physical_print_label = 2132017568;
        activity_physical_resolve_complete = 2132017569;
        activity_physical_resolve_complete_message = 2132017570;
        activity_physical_resolve_conflict = 2132017571;
        activity_physical_select_status = 2132017572;
        activity_physical_unowned = 2132017574;
        activity_physical_upload_ticket_photo_failed = 2132017575;
        activity_print_asset_barcode_title = 2132017576;
        activity_request_permit = 2132017577;
        activity_scan_barcode_positive_action = 2132017578;
        activity_site_maintenance_photo_after = 2132017580;
        activity_site_maintenance_photo_before = 2132017582;
        activity_site_maintenance_photo_info_after = 2132017584;
        activity_site_maintenance_photo_info_before = 2132017585;
        activity_site_maintenance_site_close_ticket = 2132017589;
        activity_title_extend_permit = 2132017590;
        activity_verification_name = 2132017591;
        address_success_helper_message = 2132017602;
        alarm_list_add_remark_title = 2132017604;
        alarm_list_alert_copied_to_clipboard = 2132017605;
        alarm_list_alert_input_text = 2132017606;
        alarm_list_alert_select_alarm_category = 2132017607;
        alarm_list_alert_select_before_add_remark = 2132017608;
        alarm_list_alert_select_one_more = 2132017609;
        alarm_list_alert_select_one_more_copy = 2132017610;
        alarm_list_alert_success_add_remark = 2132017611;
        alarm_list_category_label = 2132017612;
        alarm_list_filter_label = 2132017613;
        alert_approve_all_equipment = 2132017614;
        alert_button_cancel = 2132017615;
        alert_button_close = 2132017616;
        alert_button_confirm = 2132017617;
        alert_button_copy = 2132017618;
        alert_button_create = 2132017619;
        alert_button_download = 2132017620;
        alert_button_download_chrome = 2132017621;
        alert_button_filter = 2132017622;
        alert_button_hide = 2132017623;
        alert_button_install = 2132017624;
        alert_button_no = 2132017625;
        alert_button_ok = 2132017626;
        alert_button_save = 2132017628;
        alert_button_share = 2132017629;
        alert_button_submit = 2132017630;
        alert_button_update = 2132017631;
        alert_button_yes = 2132017632;
        alert_dialog_dispatch_message = 2132017633;
        alert_form_failed = 2132017634;
        alert_message_cancel_followup_fail = 2132017635;
        alert_message_change_number = 2132017636;
        alert_message_change_number_succes = 2132017637;
        alert_message_change_password_succes = 2132017638;
        alert_message_confirmation_remove_offline = 2132017639;
        alert_message_confirmation_request_offline = 2132017640;
        alert_message_confirmation_request_part = 2132017641;
        alert_message_delete_item = 2132017642;
        alert_message_download_complete = 2132017644;
        alert_message_information_local_empty = 2132017645;
        alert_message_request_offline_fail = 2132017647;
        alert_message_success_remove_local = 2132017648;
        alert_message_success_request_local = 2132017649;
        alert_message_ticket_successfully_cancelled = 2132017650;
        alert_message_user_expired = 2132017651;
        alert_title_attention = 2132017655;
        alert_title_change_log = 2132017656;
        alert_title_change_numbers = 2132017657;
        alert_title_change_password = 2132017658;
        alert_title_confirmation = 2132017659;
        alert_title_download_complete = 2132017660;
        alert_title_empty = 2132017661;
        alert_title_error = 2132017662;
        alert_title_information = 2132017664;
        alert_title_message = 2132017665;
        alert_title_quantity = 2132017666;
        alert_title_select_operator = 2132017669;
        alert_title_success = 2132017670;
        alert_title_user_expired = 2132017672;
        alert_title_warning = 2132017673;
        all_notification_deleted = 2132017679;
        all_notification_marked_as_read = 2132017680;
        // The sequence jumps from …680 to 2132017885, more than two hundred entries. The gaps
        // reflect the full resource table, not this class, and imply nothing about missing text.
        app_info_hide = 2132017885;
        app_info_open = 2132017887;
        app_info_pin_app = 2132017888;
        app_info_show = 2132017890;
        app_info_title = 2132017891;
        app_info_unpin_app = 2132017893;
        app_info_version = 2132017896;
        app_version_update_complete_message = 2132017904;
        app_version_update_complete_title = 2132017905;
        app_version_update_progress_dialog_title = 2132017908;
        app_widgets_title = 2132017909;
        approve = 2132017911;
        approve_confirmation = 2132017912;
        asl_cannot_empty = 2132017913;
        asset_360_add_ticket_photo = 2132017914;
        asset_360_camera_connecting_message = 2132017916;
        asset_360_camera_found = 2132017917;
        asset_360_camera_not_found = 2132017918;
        asset_360_camera_not_found_message = 2132017919;
        asset_360_capturing = 2132017923;
        asset_360_connect_not_allowed_message = 2132017925;
        asset_360_connect_to_camera_timeout_message = 2132017926;
        asset_360_connection_timeout_message = 2132017927;
        asset_360_connection_timeout_title = 2132017928;
        asset_360_delete_blocked = 2132017929;
        asset_360_delete_confirmation = 2132017930;
        asset_360_delete_ticket_photo_message = 2132017932;
        asset_360_device_photo_title = 2132017933;
        asset_360_downloading_image = 2132017934;
        asset_360_downloading_of = 2132017935;
        asset_360_failed_connect_message = 2132017936;
        asset_360_failed_requesting_photo_remark_form = 2132017937;
        asset_360_failed_to_connect = 2132017938;
        asset_360_failed_to_connect_message = 2132017939;
        asset_360_failed_to_download_photo = 2132017940;
        asset_360_failed_to_download_some_photo = 2132017941;
        asset_360_go_to_settings = 2132017942;
        asset_360_gps_disabled = 2132017943;
        asset_360_import_from_storage_failed = 2132017944;
        asset_360_importing_picture = 2132017947;
        asset_360_input_entry_count_title = 2132017949;
        asset_360_no_camera_to_unpair = 2132017951;
        asset_360_no_date = 2132017952;
        asset_360_no_remark = 2132017954;
        asset_360_no_remark_props = 2132017955;
        asset_360_no_search_again = 2132017956;
        asset_360_pair_camera = 2132017957;
        asset_360_pairing = 2132017958;
        asset_360_pairing_got_it = 2132017961;
        asset_360_pairing_guide = 2132017962;
        asset_360_pairing_message = 2132017963;
        asset_360_pairing_success = 2132017964;
        asset_360_pairing_success_message = 2132017966;
        asset_360_photo_list_title = 2132017968;
        asset_360_please_allow_permission = 2132017970;
        asset_360_please_complete_remark_form = 2132017971;
        asset_360_please_connect_camera = 2132017972;
        asset_360_please_enable_bt = 2132017973;
        asset_360_please_enable_gps = 2132017974;
        asset_360_retract_ticket_photo_failed = 2132017978;
        asset_360_retract_ticket_photo_message = 2132017979;
        asset_360_retract_ticket_photo_message_from_gallery = 2132017980;
        asset_360_retract_ticket_photo_title = 2132017981;
        asset_360_scanning_devices = 2132017983;
        asset_360_scanning_devices_please_wait = 2132017985;
        asset_360_search_again = 2132017986;
        asset_360_select_picture = 2132017987;
        asset_360_turn_on_wifi = 2132017991;
        asset_360_unpair_camera = 2132017992;
        asset_360_unpair_camera_message = 2132017993;
        asset_360_updating_library = 2132017996;
        asset_360_we_need_gps = 2132017998;
        asset_360_wifi_connect_success = 2132017999;
        asset_360_wifi_connect_success_message = 2132018000;
        asset_360_you_have_no_camera = 2132018001;
        asset_360_you_have_no_camera_title = 2132018002;
        asset_history_menu = 2132018003;
        asset_pending_ticket_menu = 2132018006;
        asset_replacement_add_new_part = 2132018007;
        asset_replacement_alert_input_new_serial_number = 2132018008;
        asset_replacement_alert_take_picture_far = 2132018009;
        asset_replacement_alert_take_picture_near = 2132018010;
        asset_replacement_error_parse_data = 2132018013;
        asset_replacement_error_parse_photo = 2132018014;
        asset_replacement_replace_failed = 2132018018;
        asset_replacement_replace_failed_or_exist = 2132018019;
        asset_replacement_replace_success = 2132018020;
        asset_replacement_replacing_asset = 2132018021;
        asset_replacement_search_failed = 2132018022;
        asset_replacement_validation_failed = 2132018025;
        asset_review_360_download_confirm = 2132018026;
        asset_review_360_download_failed_message = 2132018027;
        asset_review_360_download_message = 2132018028;
        asset_review_360_download_title = 2132018029;
        asset_review_360_photo_warning = 2132018031;
        asset_review_asset_validation = 2132018033;
        asset_review_download_confirmation_message = 2132018035;
        asset_review_general_information = 2132018036;
        asset_review_physical_check_summary = 2132018037;
        asset_review_refresh_confirmation = 2132018039;
        asset_review_ticket_information = 2132018041;
        asset_validation_photo_title = 2132018046;
        asset_validation_title = 2132018047;
        band_delete_confirmation_message = 2132018051;
        band_delete_title = 2132018052;
        band_not_configured = 2132018053;
        band_synchronize_confirmation_message = 2132018054;
        band_synchronize_title = 2132018055;
        barcode_with_value = 2132018059;
        basic_service = 2132018060;
        before_check_out_take_the_post_maintenance_photos = 2132018061;
        boq_name = 2132018062;
        btn_re_submit_text = 2132018069;
        btn_submit_text = 2132018070;
        button_verification_whatsappbot = 2132018073;
        cancel_resubmit_message = 2132018105;
        cannot_pick_same_id = 2132018106;
        cant_dismiss_as_admin_because_they_are_creator = 2132018107;
        cant_remove_user_because_they_are_creator = 2132018108;
        caption_change_document = 2132018109;
        caption_status_document = 2132018110;
        change_sim_deny = 2132018112;
        check_out_permit_photo_message = 2132018118;
        check_out_permit_successful_message = 2132018119;
        // Uppercase letters sort below '_'. That is why clearLogsWarning (…120) and
        // clearLogsWarningTittle (…121) come before clear_recent_apps_confirmation (…122). Names
        // are spelled exactly as the resource entries, including clearLogsWarningTittle.
        clearLogsWarning = 2132018120;
        clearLogsWarningTittle = 2132018121;
        clear_recent_apps_confirmation = 2132018122;
        clear_recent_search_confirmation = 2132018123;
        clock_in = 2132018125;
        clock_in_available = 2132018126;
        clock_out = 2132018128;
        close_confirmation = 2132018129;
        close_discussion_confirmation = 2132018130;
        close_label = 2132018131;
        company_document_success_helper_message = 2132018179;
        company_hint = 2132018180;
        company_name = 2132018181;
        company_name_short = 2132018182;
        company_name_text = 2132018183;
        company_nda_error_helper_message = 2132018184;
        company_nda_error_helper_message_file_must_local = 2132018185;
        company_nda_error_helper_message_file_size_large = 2132018186;
        company_nda_hint = 2132018187;
        company_nda_success_helper_message = 2132018188;
        company_success_helper_message = 2132018190;
        conclude_recording = 2132018194;
        conclude_text = 2132018195;
        conclude_tittle = 2132018197;
        conclude_warning = 2132018198;
        contract_name = 2132018204;
        contract_number = 2132018205;
        copied = 2132018206;
        copy_all_dialog = 2132018208;
        create_folder = 2132018213;
        create_folder_success = 2132018214;
        // delete (2132018591) follows create_folder_success (2132018214), a gap of 377 entries.
        // Any range check over ids, such as first-to-last within a feature, would include entries
        // with no field here.
        delete = 2132018591;
        delete_discussion_confirmation = 2132018592;
        delete_prompt1 = 2132018593;
        delete_prompt2 = 2132018594;
        delete_tag_confirmation = 2132018595;
        delivery_time_dialog_approve = 2132018596;
        delivery_time_dialog_close = 2132018597;
        delivery_time_dialog_reject = 2132018598;
        delivery_time_dialog_title = 2132018599;
        delivery_time_propose_new_time = 2132018600;
        delivery_time_reject_dialog_title = 2132018601;
        dialog_confirmation_message = 2132018605;
        dialog_confirmation_title = 2132018606;
        // dialog_copy_Highlighted (…607) is followed by dialog_copy_Highlighted_Tittle (…608) and
        // then dialog_copy_Highlighted_op1 (…609). 'T' (0x54) sorts below 'o' (0x6F), so case
        // decides the order within a shared prefix.
        dialog_copy_Highlighted = 2132018607;
        dialog_copy_Highlighted_Tittle = 2132018608;
        dialog_copy_Highlighted_op1 = 2132018609;
        dialog_copy_Highlighted_op2 = 2132018610;
        dialog_input_name = 2132018611;
        dialog_progress_please_wait = 2132018613;
        dialog_reading_csv = 2132018615;
        dialog_resubmit_message = 2132018616;
        dialog_resubmit_title = 2132018617;
        dialog_starting_record = 2132018619;
        dialog_warning_record_concurent_import = 2132018621;
        dialog_warning_record_concurent_recording = 2132018622;
        dialog_warning_record_concurent_stop = 2132018623;
        dialog_warning_record_final = 2132018624;
        discuss_close_group_description = 2132018626;
        discuss_leave_group_description = 2132018628;
        discussion_closed_successfully = 2132018630;
        dismiss_admin = 2132018631;
        dismiss_user_as_admin_discussion_confirmation = 2132018632;
        dispatch_failed_message = 2132018633;
        dispatch_success_message = 2132018634;
        doc_is_uploaded = 2132018637;
        doc_is_uploaded_subtitle = 2132018638;
        document_is_submitted = 2132018639;
        document_list_empty_warning = 2132018641;
        done_by = 2132018643;
        download_completed = 2132018644;
        download_failed = 2132018645;
        downloading_file = 2132018646;
        dummy_text = 2132018647;
        email = 2132018670;
        email_success_helper_message = 2132018673;
        empty_alarm_messsage = 2132018701;
        empty_data_approval = 2132018702;
        empty_data_filter = 2132018703;
        empty_message_subtitle_area = 2132018704;
        empty_message_subtitle_dop = 2132018705;
        empty_message_subtitle_part = 2132018706;
        empty_message_subtitle_site = 2132018707;
        empty_message_title_area = 2132018708;
        empty_message_title_dop = 2132018709;
        empty_message_title_part = 2132018710;
        empty_message_title_site = 2132018711;
        empty_oss_report_messsage = 2132018712;
        empty_result_general = 2132018713;
        enter_your_email_to_request_access = 2132018718;
        error_copy = 2132018721;
        error_empty_tag_name = 2132018722;
        error_empty_tag_name_and_participant = 2132018723;
        error_error_occured = 2132018724;
        error_field_required = 2132018725;
        error_incorrect_password = 2132018727;
        error_insert_more_search_string = 2132018728;
        error_insert_uname_passwd = 2132018730;
        error_max_char_exceed = 2132018736;
        error_no_participant_selected = 2132018737;
        error_occurred = 2132018738;
        error_occurred_when_parsing_the_data_please_refresh = 2132018739;
        error_url_unavailable = 2132018743;
        event_already_ended = 2132018744;
        export_desc = 2132018750;
        export_title = 2132018751;
        failed = 2132018757;
        failed_close_discussion = 2132018758;
        failed_dismiss_user_as_admin_discussion = 2132018759;
        failed_get_working_permit_detail = 2132018760;
        failed_leave_discussion = 2132018761;
        failed_make_user_as_admin_discussion = 2132018762;
        failed_remove_user_from_discussion = 2132018763;
        failed_to_delete_all_notification = 2132018764;
        failed_to_mark_all_notification_as_read = 2132018765;
        failed_update_discuss_icon = 2132018768;
        failed_update_discussion_info = 2132018769;
        failed_upload_evidence_sn = 2132018770;
        field_cant_be_empty = 2132018776;
        forget_Email_Success = 2132018795;
        forget_OTP_Success = 2132018796;
        form_text_input_space_warning = 2132018801;
        form_text_input_warning = 2132018802;
        form_version_check_error = 2132018803;
        form_version_update_complete_message = 2132018804;
        form_version_update_complete_title = 2132018805;
        form_version_update_progress_dialog_title = 2132018808;
        full_name_success_helper_message = 2132018810;
        global_field_error_message = 2132018815;
        goods_list_add_allocation = 2132018821;
        goods_list_add_allocation_desc = 2132018822;
        goods_list_completed_goods_list = 2132018830;
        goods_list_completed_goods_message = 2132018831;
        goods_list_completed_goods_task_count = 2132018832;
        goods_list_days = 2132018836;
        goods_list_delivery_order = 2132018838;
        goods_list_do_found = 2132018842;
        goods_list_do_verification = 2132018848;
        goods_list_do_verification_desc = 2132018849;
        goods_list_eta_days = 2132018854;
        goods_list_eta_exceeding_warning = 2132018855;
        goods_list_goods = 2132018857;
        goods_list_goods_total = 2132018863;
        goods_list_goods_update_complete = 2132018864;
        goods_list_min_char_storage = 2132018867;
        goods_list_no_goods_in_do_message = 2132018872;
        goods_list_no_goods_to_submit = 2132018876;
        goods_list_no_pending_do_message = 2132018877;
        goods_list_no_storage = 2132018878;
        goods_list_occupancy_cannot_be_zero = 2132018881;
        goods_list_pending_delivery = 2132018882;
        goods_list_pending_do_count = 2132018884;
        goods_list_please_complete_allocation = 2132018887;
        goods_list_please_input_do_scan_photo = 2132018888;
        goods_list_please_input_note = 2132018891;
        goods_list_please_input_occupancy = 2132018892;
        goods_list_please_input_quantity = 2132018893;
        goods_list_please_input_sender = 2132018895;
        goods_list_please_input_storage = 2132018896;
        goods_list_progress_update_success = 2132018901;
        goods_list_quantity_cannot_be_more_than_total_quantity = 2132018903;
        goods_list_quantity_cannot_be_zero = 2132018904;
        goods_list_reset_form = 2132018909;
        goods_list_reset_form_title = 2132018910;
        goods_list_stock_opname = 2132018920;
        goods_list_stock_opname_do = 2132018921;
        goods_list_stock_opname_do_desc = 2132018922;
        goods_list_stock_opname_tittle = 2132018923;
        goods_list_total_allocation_reached_max = 2132018928;
        goods_list_user_verification = 2132018930;
        goods_list_user_verification_desc = 2132018931;
        goods_list_verified_do = 2132018933;
        // This field holds only a resource id. The text itself is read at runtime through
        // Resources.getString; the int is not the key.
        google_map_api_key = 2132018943;
        hide_application = 2132018950;
        hint_asset_related_activity = 2132018952;
        hint_edit_text = 2132018953;
        home_automatic_date_off_message = 2132018956;
        home_automatic_date_off_title = 2132018957;
        home_go_to_setting = 2132018959;
        home_manual_guide = 2132018962;
        home_mock_on_message = 2132018963;
        home_mock_on_title = 2132018964;
        home_nav_account = 2132018965;
        home_nav_dashboard = 2132018966;
        home_nav_home = 2132018967;
        home_nav_messaging = 2132018968;
        home_select_role = 2132018971;
        id_card_cannot_empty = 2132018981;
        identity_number_error_helper_message_driver_licence_number_not_match = 2132018982;
        identity_number_error_helper_message_identity_number_not_match = 2132018983;
        identity_number_error_helper_message_no_type_selected = 2132018984;
        identity_number_hint_type_driver_licence = 2132018986;
        identity_number_hint_type_identity = 2132018987;
        identity_number_success_helper_message_driver_licence = 2132018988;
        identity_number_success_helper_message_identity = 2132018989;
        identity_type_hint = 2132018992;
        identity_type_success_helper_message = 2132018993;
        info_finish_current_section = 2132018999;
        info_no_result_found = 2132019000;
        info_please_wait = 2132019001;
        info_please_wait_several_minute = 2132019002;
        info_refreshing = 2132019003;
        input_email_error = 2132019007;
        input_email_match = 2132019008;
        input_error = 2132019009;
        input_error_already_used = 2132019010;
        input_error_noregis = 2132019011;
        input_no_Match = 2132019013;
        input_phone_error1 = 2132019015;
        input_phone_error2 = 2132019016;
        input_phone_match = 2132019017;
        input_username_error1 = 2132019020;
        input_username_error2 = 2132019021;
        input_username_match = 2132019022;
        invalid_editing_site_message = 2132019026;
        invalid_editing_site_title = 2132019027;
        item_will_be_downloaded = 2132019032;
        kpi_bapp_title = 2132019037;
        kpi_index = 2132019038;
        kpi_status = 2132019039;
        label_my_info_op = 2132019058;
        label_ne_info_data_sources = 2132019081;
        label_ne_info_exec_time = 2132019082;
        label_ne_info_sys_time = 2132019111;
        landing_verification_failed = 2132019118;
        landing_verification_message = 2132019119;
        landing_verification_title = 2132019120;
        last_update_by = 2132019121;
        last_update_time = 2132019122;
        lbl_activity_title_after_maintenance = 2132019124;
        lbl_activity_title_before_maintenance = 2132019125;
        lbl_add_form = 2132019126;
        lbl_cancel_btn = 2132019127;
        lbl_edit_form = 2132019128;
        lbl_preview_form = 2132019129;
        lbl_submit_btn = 2132019130;
        leave_discussion_confirmation = 2132019131;
        legacy_all_nice_dev_team_member = 2132019132;
        legacy_all_regions_are_now_connected = 2132019133;
        legacy_don_t_worry_about_your_data_be_alerted_on_any_change_with_the_user_account = 2132019135;
        legacy_enjoy_your_work_with_the_new_layout_of_app_mobile = 2132019136;
        legacy_welcome_to_app = 2132019137;
        legacy_what_s_new_in_app = 2132019138;
        legacy_with_the_app_you_can_monitor_your_site_in_real_time_and_increase_efficiency = 2132019139;
        legacy_your_data_is_secure = 2132019140;
        limit_warning = 2132019152;
        locate_file = 2132019153;
        location_permission_request = 2132019155;
        location_sharing_canceled_message = 2132019156;
        location_sharing_content = 2132019158;
        location_sharing_dialog_title = 2132019159;
        location_sharing_failed_get_gps_location = 2132019160;
        location_sharing_failed_get_mbp_list = 2132019161;
        location_sharing_failed_pair_gps = 2132019162;
        location_sharing_failed_update_mbp_list = 2132019163;
        location_sharing_started_message = 2132019164;
        location_sharing_stopped_message = 2132019165;
        log_default_name = 2132019166;
        login_empty_otp = 2132019167;
        login_resend = 2132019173;
        make_admin = 2132019190;
        make_user_as_admin_discussion_confirmation = 2132019191;
        menu_action_change_acceptor_site = 2132019260;
        menu_action_delete_activity = 2132019262;
        menu_action_open_activity = 2132019265;
        menu_action_show_timeline = 2132019269;
        message_activity_removal_warning_dialog = 2132019275;
        message_all_alarm_cleared = 2132019276;
        message_approve_ticket_success = 2132019277;
        message_are_you_sure_want_to_delete_activity_progress = 2132019278;
        message_are_you_sure_want_to_refresh_tab_data = 2132019279;
        message_asset_is_still_not_found_in_asset_list = 2132019280;
        message_asset_list_intro_info_dialog = 2132019282;
        message_cancel_conflict_resolution = 2132019283;
        message_cancel_multiple_selection = 2132019284;
        message_cancel_ticket_confirmation_dialog = 2132019285;
        message_cannot_choose_more = 2132019286;
        message_cannot_open_related_activity = 2132019287;
        message_checking_alarm_status = 2132019288;
        message_complete_input_before_submit = 2132019289;
        message_config_has_not_been_loaded = 2132019290;
        message_confirm_upload_form_data = 2132019291;
        message_confirmation_item_uploaded_successfully = 2132019292;
        message_create_related_ticket_failed = 2132019297;
        message_create_related_ticket_success = 2132019298;
        message_create_ticket_fail = 2132019299;
        message_create_ticket_success = 2132019300;
        message_delete_site_dialog = 2132019302;
        message_delete_ticket_dialog = 2132019303;
        message_error_complete_photo = 2132019304;
        message_error_create_form_overview = 2132019305;
        message_error_create_form_site = 2132019306;
        message_error_duplicate_identifier_site = 2132019307;
        message_error_fail_when_upload_site_survey = 2132019308;
        message_error_get_reminder_config = 2132019310;
        message_error_location_is_null = 2132019311;
        message_error_location_permission_disabled = 2132019312;
        message_error_location_too_far = 2132019313;
        message_error_parsing_data = 2132019314;
        message_error_please_checkin_again = 2132019315;
        message_error_please_insert_form = 2132019316;
        message_error_site_survey_is_empty = 2132019317;
        message_error_while_sync_form_do_you_want_to_retry_error_dialog = 2132019318;
        message_exit = 2132019319;
        message_failed_cancel_ticket = 2132019320;
        message_failed_create_overtime_ticket = 2132019321;
        message_failed_get_related_ticket_site_list = 2132019322;
        message_failed_unpair_gps = 2132019324;
        message_failed_update_pic = 2132019325;
        message_form_cant_blank = 2132019326;
        message_form_not_synced = 2132019327;
        message_form_successfully_submitted = 2132019328;
        message_form_sync_fail = 2132019329;
        message_form_sync_successful = 2132019330;
        message_gps_barcode_or_imei = 2132019331;
        message_gps_location_too_far = 2132019332;
        message_gps_message_adjusting_accuracy = 2132019333;
        message_gps_message_all_set = 2132019334;
        message_gps_message_waiting = 2132019335;
        message_gps_pair_success = 2132019336;
        message_gps_status_adjusting_accuracy = 2132019337;
        message_gps_status_all_set = 2132019338;
        message_gps_status_waiting = 2132019339;
        message_gps_unpair_success = 2132019340;
        message_incomplete_form = 2132019341;
        message_internal_ts_alarm_timeout = 2132019342;
        message_internal_ts_alarm_warning = 2132019343;
        message_new_addition_confirmation = 2132019352;
        message_new_ticket_successfully_created = 2132019353;
        message_no_available_assets_in_asset_list = 2132019354;
        message_pending_ticket_confirmation_dialog = 2132019356;
        message_reject_ticket_success = 2132019357;
        message_reminder_set_successfull = 2132019358;
        message_reopen_ticket_confirmation = 2132019359;
        message_select_assessment_type = 2132019360;
        message_selected_asset_removal_warning_dialog = 2132019361;
        message_show_me_the_asset = 2132019362;
        message_site_maintenance_alarm_timeout = 2132019363;
        message_site_maintenance_alarm_warning = 2132019364;
        message_some_asset_activity_fields_are_missing_thus_can_not_show = 2132019365;
        message_some_ts_engineer_comment_fields_are_missing_thus_can_not_show = 2132019366;
        message_some_ts_photo_fields_are_missing_thus_can_not_show = 2132019367;
        message_success_enroll_pic = 2132019368;
        message_success_leave_pic = 2132019369;
        message_successfully_updated = 2132019370;
        message_ticket_cancel_follow_up_confirmation_dialog = 2132019371;
        message_ticket_cancel_follow_up_confirmation_dialog_with_data_loss_warning = 2132019372;
        message_ticket_cancel_follow_up_confirmation_inputable = 2132019373;
        message_ticket_cancel_follow_up_with_deletion_confirmation_dialog = 2132019374;
        message_ticket_cancel_with_evidence_confirmation_dialog = 2132019375;
        message_ticket_follow_up_confirmation_dialog = 2132019376;
        message_ticket_follow_up_confirmation_dialog_inputable = 2132019377;
        message_ticket_follow_up_with_evidence_confirmation_dialog = 2132019378;
        message_ticket_open_form_with_evidence_confirmation_dialog = 2132019379;
        message_ticket_take_failed = 2132019380;
        message_ticket_take_successfully = 2132019381;
        message_tickets_cancel_follow_up_confirmation_dialog = 2132019382;
        message_tickets_follow_up_confirmation_dialog = 2132019383;
        message_unclosed_related_ticket = 2132019384;
        message_unpair_confirmation = 2132019385;
        message_unsynchronized_items_confirmation = 2132019386;
        message_update_lightning_claim_info_success = 2132019387;
        message_update_pic_success = 2132019388;
        message_validating_input = 2132019389;
        message_warning_last_collection_deletion = 2132019390;
        message_whatsapp_not_installed = 2132019391;
        message_will_you_use_etsa_form_for_asset = 2132019392;
        message_working_permit_cancel_confirmation = 2132019393;
        message_working_permit_extend_confirmation = 2132019394;
        message_working_permit_request_confirmation = 2132019396;
        message_working_permit_request_key_return = 2132019397;
        message_you_can_request_new_asset_addition = 2132019400;
        mpa_title = 2132019432;
        msg_are_you_want_to_cancel_offline_request = 2132019433;
        msg_donwloading_barcode_allocations = 2132019434;
        msg_donwloading_offline_data = 2132019435;
        msg_donwloading_survey_questions = 2132019436;
        msg_donwloading_ticket_details = 2132019437;
        msg_downloading_site_data = 2132019438;
        msg_processing_part_data = 2132019439;
        msg_processing_part_data_finished_with_total_arg = 2132019440;
        msg_processing_part_data_with_progress_arg = 2132019441;
        msg_updating_asset_list = 2132019442;
        msg_updating_part_catalog = 2132019443;
        msg_you_are_about_to_download_all_ticket_related_data = 2132019444;
        mytask_mode_offline = 2132019508;
        mytask_mode_online = 2132019509;
        mytask_request_offline = 2132019511;
        navigation_drawer_close = 2132019515;
        navigation_drawer_open = 2132019516;
        nda_cannot_empty = 2132019518;
        ne_info_error_select_data_group = 2132019519;
        ne_info_error_select_ne = 2132019520;
        negative_button = 2132019522;
        neighbor_string = 2132019523;
        nice_clockin_location_sharing_content = 2132019524;
        nice_location_sharing_title = 2132019525;
        nice_no_longer_share_your_location = 2132019526;
        no_results_found = 2132019529;
        no_search_result_message = 2132019530;
        no_search_result_title = 2132019531;
        no_sim_available = 2132019532;
        no_sim_available_tittle = 2132019533;
        no_ticket_available = 2132019534;
        not_available = 2132019535;
        note = 2132019537;
        notification_clear_confirmation = 2132019539;
        notification_detail_heading_title = 2132019540;
        notification_read_confirmation = 2132019543;
        notification_showcase_caption = 2132019544;
        open_document_center_confirmation = 2132019547;
        open_documents = 2132019548;
        open_file = 2132019549;
        open_with = 2132019550;
        optional_service = 2132019551;
        os_request_approve_confirm = 2132019554;
        os_request_report_approve_confirm = 2132019556;
        os_request_report_reject_confirm = 2132019557;
        os_request_submit_confirmation = 2132019558;
        os_request_submit_fail_alert = 2132019559;
        os_request_submit_success_alert = 2132019560;
        pause_label = 2132019569;
        paused = 2132019571;
        percent_completed = 2132019572;
        // phoneNumber (…576) precedes phone_success_helper_message (…579) because 'N' (0x4E) is
        // below '_' (0x5F). A camel-case name does not group with its snake-case neighbours.
        phoneNumber = 2132019576;
        phone_success_helper_message = 2132019579;
        photo_success_take = 2132019588;
        pin_application = 2132019598;
        plese_check_connection = 2132019601;
        po_created = 2132019602;
        po_ended = 2132019603;
        po_name = 2132019604;
        po_number = 2132019605;
        po_number_text = 2132019606;
        po_started = 2132019607;
        positive_button = 2132019608;
        preinvoice_title = 2132019610;
        problem_report_create_button_text = 2132019613;
        problem_report_empty_suggestion = 2132019614;
        problem_report_empty_title = 2132019615;
        purchase_order_title = 2132019618;
        purchase_requisition_title = 2132019619;
        readable_sn_question = 2132019633;
        record = 2132019634;
        record_default_name = 2132019635;
        record_label = 2132019636;
        recording = 2132019637;
        registered_string = 2132019639;
        reject = 2132019640;
        reject_confirmation = 2132019641;
        remove_from_discussion = 2132019642;
        remove_user_from_discussion_confirmation = 2132019643;
        request_document = 2132019647;
        request_has_been_sent = 2132019648;
        request_key = 2132019649;
        satuan_unit = 2132019657;
        screenshot_complete = 2132019661;
        select_date_range = 2132019667;
        select_request = 2132019668;
        send_password_mail = 2132019669;
        send_password_otp = 2132019670;
        service_type = 2132019671;
        setting_cannot_parse_url = 2132019672;
        setting_caption_0 = 2132019673;
        setting_caption_2 = 2132019674;
        setting_caption_3 = 2132019675;
        setting_caption_4 = 2132019676;
        setting_caption_5 = 2132019677;
        setting_caption_6 = 2132019678;
        setting_caption_8 = 2132019679;
        setting_caption_9 = 2132019680;
        setting_caption_camera2_engine = 2132019681;
        setting_caption_form_sync = 2132019682;
        setting_caption_widescreen_ratio = 2132019683;
        setting_database_export_caption = 2132019684;
        setting_database_export_title = 2132019685;
        setting_database_repair_caption = 2132019686;
        setting_database_repair_title = 2132019687;
        setting_title_0 = 2132019688;
        setting_title_1 = 2132019689;
        setting_title_2 = 2132019690;
        setting_title_3 = 2132019691;
        setting_title_4 = 2132019692;
        setting_title_5 = 2132019693;
        setting_title_6 = 2132019694;
        setting_title_7 = 2132019695;
        setting_title_8 = 2132019696;
        setting_title_9 = 2132019697;
        setting_title_camera2_engine = 2132019698;
        setting_title_form_sync = 2132019699;
        setting_title_widescreen_ratio = 2132019700;
        show_filters = 2132019702;
        site_maintenance_photo_not_available = 2132019714;
        site_maintenance_photo_upload_notification_channel_description = 2132019715;
        site_maintenance_photo_upload_notification_channel_name = 2132019716;
        site_maintenance_photo_upload_notification_preparing = 2132019717;
        site_maintenance_photo_upload_notification_title = 2132019718;
        sn_with_value = 2132019722;
        snackbar_import_failed = 2132019723;
        sparepart_request_confirmation = 2132019732;
        speech_recognizer_prompt = 2132019733;
        status_gps_accuracy_waiting = 2132019737;
        status_gps_disabled = 2132019738;
        status_gps_permission_disabled = 2132019739;
        status_gps_timeout = 2132019740;
        status_gps_waiting = 2132019741;
        status_location_request_failed = 2132019742;
        still_warranty_oss_messsage = 2132019747;
        stop_label = 2132019748;
        sub_type = 2132019749;
        submit = 2132019750;
        success_update_discuss_icon = 2132019751;
        switch_sn_barcode_title = 2132019757;
        system_detected_last_maintenance_photo_failed_upload = 2132019758;
        task_confirmation_take_tt = 2132019762;
        task_confirmation_take_tt_inputable = 2132019763;
        task_title_take_tt = 2132019764;
        text_360_photo = 2132019765;
        text_action_asset_mapping = 2132019769;
        text_action_clear = 2132019771;
        text_action_history = 2132019772;
        text_action_refresh = 2132019775;
        text_action_repair_ticket_data_found = 2132019777;
        text_action_repair_ticket_done_message = 2132019778;
        text_action_repair_ticket_message = 2132019779;
        text_action_search = 2132019780;
        text_action_submit_bottom_sheet = 2132019782;
        text_active = 2132019785;
        text_activity = 2132019787;
        text_activity_progress_deletion_failed = 2132019790;
        text_activity_progress_deletion_success = 2132019791;
        text_activity_removal = 2132019792;
        text_activity_removal_failed = 2132019793;
        text_activity_removal_success = 2132019794;
        text_add_additional_photo = 2132019800;
        text_add_asset_success = 2132019802;
        text_add_attribute_to_image_error = 2132019803;
        text_add_item = 2132019807;
        text_add_market_survey = 2132019808;
        text_add_new_activity_failed = 2132019809;
        text_add_new_additional_photos_which_relate_to_delivery_order = 2132019810;
        text_add_note = 2132019811;
        text_add_photo_cancellation = 2132019815;
        text_add_photo_field = 2132019816;
        text_added_to_bookmarks = 2132019820;
        text_additional_option_in_system_settings = 2132019822;
        text_address = 2132019824;
        text_agent_app_not_found = 2132019826;
        text_all = 2132019827;
        text_all_notification = 2132019829;
        text_all_resolved = 2132019830;
        text_already_selected = 2132019833;
        text_amount = 2132019834;
        text_apk_successfully_downloaded = 2132019838;
        text_app_hidden = 2132019839;
        text_app_not_installed = 2132019841;
        text_app_pinned = 2132019842;
        text_app_shown = 2132019843;
        text_app_unpinned = 2132019844;
        text_app_up_to_date = 2132019845;
        text_app_version = 2132019846;
        text_application_not_found = 2132019847;
        text_apply_filter = 2132019849;
        text_approval_category = 2132019850;
        text_approval_note = 2132019852;
        text_approval_note_label_approve = 2132019853;
        text_approval_submit_warning = 2132019854;
        text_approve = 2132019855;
        text_approve_all = 2132019856;
        text_approve_all_confirmation = 2132019857;
        text_approve_confirmation = 2132019858;
        text_approve_selected_confirmation = 2132019859;
        text_approve_selected_reject_confirmation = 2132019860;
        text_are_you_sure_to_finish = 2132019862;
        text_are_you_sure_want_to_cancel_new_photo_addition = 2132019863;
        text_are_you_sure_want_to_close_this_ticket = 2132019864;
        text_are_you_sure_want_to_delete_the_photo = 2132019865;
        text_are_you_sure_want_to_delte_part = 2132019866;
        text_are_you_sure_want_to_exit_page = 2132019867;
        text_are_you_sure_want_to_proceed = 2132019868;
        text_are_you_sure_want_to_remove_photo = 2132019869;
        text_are_you_sure_want_to_submit_activity_form = 2132019870;
        text_are_you_sure_want_to_submit_and_close_this_ticket = 2132019871;
        text_are_you_sure_want_to_submit_this_form = 2132019872;
        text_are_you_sure_want_to_upload_delivery_order_data = 2132019873;
        text_area = 2132019874;
        text_assessment_already_exist = 2132019875;
        text_assessment_score = 2132019876;
        text_asset_cancellation = 2132019879;
        text_asset_does_not_have_any_barcode_nor_serial_number = 2132019882;
        text_asset_force_movement_found_added_successfully = 2132019883;
        text_asset_force_movement_found_available_at_site = 2132019884;
        text_asset_has_been_selected = 2132019885;
        text_asset_has_been_selected_in_other_activity = 2132019886;
        text_asset_is_not_found = 2132019888;
        text_asset_is_not_found_by_scan = 2132019889;
        text_asset_is_not_within_the_defined_group = 2132019890;
        text_asset_list = 2132019891;
        text_asset_list_in_site = 2132019892;
        text_asset_need_to_be_completed = 2132019893;
        text_asset_not_found = 2132019894;
        text_asset_removal_failed = 2132019899;
        text_asset_search = 2132019900;
        text_asset_status = 2132019901;
        text_asset_still_not_found_with_question_mark = 2132019902;
        text_back = 2132019907;
        text_back_photo = 2132019908;
        text_barcode_already_exists = 2132019909;
        text_barcode_invalid = 2132019910;
        text_barcode_invalid_alert = 2132019911;
        text_barcode_local = 2132019913;
        text_barcode_not_found = 2132019914;
        text_barcode_not_in_options = 2132019915;
        text_barcode_number = 2132019916;
        text_barcode_print_error_alert = 2132019918;
        text_barcode_scan_is_successful = 2132019919;
        text_bookmarks = 2132019923;
        text_bottom_sheet_dismiss = 2132019924;
        text_bps_review = 2132019925;
        text_branch = 2132019926;
        text_by_approval = 2132019932;
        text_can_be_tolerated = 2132019933;
        text_can_not_continue = 2132019934;
        text_can_not_display_menu_options = 2132019935;
        text_can_not_get_related_activity_data = 2132019936;
        text_can_not_open_form_locally = 2132019938;
        text_can_not_remove = 2132019939;
        text_can_not_show_asset_search_dialog = 2132019940;
        text_can_not_submit_check_in_photos = 2132019941;
        text_cancel_conflict_resolution = 2132019943;
        text_cannot_add_global_field_for_single_entity = 2132019946;
        text_cannot_delete_form_try_again = 2132019947;
        text_cannot_find_suitable_apps_to_open_file = 2132019949;
        text_cannot_preview_file = 2132019951;
        text_category = 2132019963;
        text_category_selection_empty_alert = 2132019964;
        text_change_confirmation = 2132019965;
        text_change_message = 2132019967;
        text_change_ticket_to_offline = 2132019969;
        text_check_in = 2132019971;
        text_check_in_ensure_gps_coordinate_info = 2132019972;
        text_check_in_request_success = 2132019973;
        text_check_out = 2132019975;
        text_check_update_failed = 2132019976;
        text_checking_activity_status = 2132019978;
        text_checking_asset_status = 2132019979;
        text_checking_connection = 2132019980;
        text_checking_form_status = 2132019981;
        text_checking_status = 2132019983;
        text_checking_ticket_status = 2132019984;
        text_checking_validity = 2132019985;
        text_choose_from_gallery = 2132019987;
        text_choose_site = 2132019990;
        text_click_to_download_photo_with_label = 2132019993;
        text_click_to_redownload_photo_with_label = 2132019994;
        text_click_to_view_note = 2132019995;
        text_clock_in_available = 2132019997;
        text_clock_in_failed = 2132019998;
        text_clock_in_has_been_done = 2132020000;
        text_clock_in_location_failed = 2132020001;
        text_clock_in_processing_request = 2132020002;
        text_clock_in_success = 2132020003;
        text_clock_in_unavailable = 2132020004;
        text_clock_out_failed = 2132020006;
        text_clock_out_success = 2132020007;
        text_clocked_in = 2132020008;
        text_close_ticket = 2132020011;
        text_close_ticket_after_checkout = 2132020012;
        text_closing_activity = 2132020013;
        text_closing_ticket = 2132020014;
        text_cluster = 2132020015;
        text_comment = 2132020024;
        text_complete = 2132020026;
        text_complete_site_photo = 2132020027;
        text_completed = 2132020028;
        text_confirm_check_out = 2132020033;
        text_confirm_enroll_pic = 2132020034;
        text_confirm_fmc_role = 2132020035;
        text_confirm_leave_pic = 2132020036;
        text_confirmation_approval_approve = 2132020038;
        text_confirmation_approval_reject = 2132020039;
        text_confirmation_assessment_on_approval = 2132020040;
        text_confirmation_asset_not_found = 2132020041;
        text_confirmation_download_form = 2132020042;
        text_confirmation_force_movement_asset_selection = 2132020043;
        text_confirmation_item_uploaded_successfully = 2132020044;
        text_confirmation_message_bps_approve_all = 2132020045;
        text_confirmation_replace_all_equipment = 2132020047;
        text_confirmation_save_change = 2132020048;
        text_connect = 2132020050;
        text_connecting = 2132020052;
        text_consumable_request = 2132020053;
        text_continue = 2132020054;
        text_copied_to_clipboard = 2132020055;
        text_copy_link = 2132020056;
        text_create_corrective_succeed = 2132020060;
        text_created_at = 2132020061;
        text_creating_form = 2132020062;
        text_creating_ticket = 2132020063;
        text_default_site = 2132020069;
        text_delete = 2132020070;
        text_delete_activity_progress = 2132020071;
        text_delete_all = 2132020072;
        text_delete_all_discuss_confirmation = 2132020073;
        text_delete_all_history_confirmation = 2132020074;
        text_delete_caps = 2132020075;
        text_delete_part = 2132020078;
        text_deleting_activity_progress = 2132020079;
        text_delivery_order_data_upload = 2132020081;
        text_delivery_order_data_upload_succeeded = 2132020082;
        text_department = 2132020085;
        text_description = 2132020086;
        text_detail = 2132020087;
        text_dialog_no_internet = 2132020090;
        text_disabled = 2132020091;
        text_discussion_description = 2132020093;
        text_discussion_title = 2132020094;
        text_dispatch = 2132020096;
        text_district = 2132020099;
        text_division = 2132020100;
        text_do_you_want_to_clock_in = 2132020101;
        text_do_you_want_to_clock_out = 2132020102;
        text_do_you_want_to_exit_this_ticket_page = 2132020103;
        text_do_you_want_to_request_etsa_ticket = 2132020104;
        text_do_you_want_to_request_new_part_addition = 2132020105;
        text_do_you_want_to_submit_new_part_addition_request = 2132020106;
        text_donor_and_acceptor_site_is_not_selected = 2132020110;
        text_dont_have_access_to_app = 2132020111;
        text_download_app_confirmation = 2132020115;
        text_download_canceled = 2132020116;
        text_download_canceled_mandatory = 2132020117;
        text_download_canceled_optional = 2132020118;
        text_download_complete = 2132020119;
        text_download_downloading_apk = 2132020122;
        text_download_error_cannot_resume = 2132020123;
        text_download_error_device_not_found = 2132020124;
        text_download_error_file_error = 2132020125;
        text_download_error_file_exist = 2132020126;
        text_download_error_http_error = 2132020127;
        text_download_error_insufficient_space = 2132020128;
        text_download_error_too_many_redirect = 2132020129;
        text_download_error_unhandled_http_code = 2132020130;
        text_download_error_unknown = 2132020131;
        text_download_failed = 2132020132;
        text_download_in_progress = 2132020133;
        text_download_mandatory_info = 2132020134;
        text_download_optional_info = 2132020136;
        text_download_paused_queued_for_wifi = 2132020138;
        text_download_paused_unknown = 2132020139;
        text_download_paused_waiting_for_network = 2132020140;
        text_download_paused_waiting_to_retry = 2132020141;
        text_download_pending = 2132020142;
        text_download_retry = 2132020145;
        text_download_running = 2132020146;
        text_download_success = 2132020147;
        text_downloading = 2132020148;
        text_downloading_asset_photo_with_name = 2132020149;
        text_downloading_delivery_photo = 2132020151;
        text_downloading_form_structure_and_values = 2132020153;
        text_downloading_form_structure_with_progress = 2132020154;
        text_downloading_part_with_progress = 2132020155;
        text_downloading_photo_with_label = 2132020157;
        text_duplicate = 2132020159;
        text_eatp_review = 2132020160;
        text_edit = 2132020161;
        text_edit_additional_photo = 2132020162;
        text_edit_favorite = 2132020163;
        text_edit_note_2 = 2132020168;
        text_edit_note_cancellation = 2132020169;
        text_edit_photo_cancellation = 2132020170;
        text_edit_the_added_photo_detail = 2132020172;
        text_edit_the_delivery_order_note = 2132020174;
        text_edit_will_launch_update_center = 2132020175;
        text_empty_barcode = 2132020178;
        text_empty_catalog = 2132020179;
        text_empty_result = 2132020181;
        text_empty_ticket = 2132020182;
        text_enable_permission_camera = 2132020183;
        text_enabled = 2132020184;
        text_end_period = 2132020185;
        text_enter_barcode_number = 2132020186;
        text_equipment = 2132020188;
        text_error = 2132020189;
        text_error_fetch_data_ticket_status = 2132020190;
        text_error_no_item = 2132020191;
        text_error_occurred_when_validating_inputs = 2132020192;
        text_error_occurs_during_activity_status_check = 2132020193;
        text_error_occurs_during_check_in_request = 2132020194;
        text_error_occurs_during_page_refresh = 2132020195;
        text_error_occurs_during_synchronization = 2132020196;
        text_error_occurs_when_deleting_photo = 2132020197;
        text_error_occurs_when_downloading_delivery_photo = 2132020198;
        text_error_occurs_when_getting_site_operator_data = 2132020199;
        text_error_occurs_when_marking_delivery_photo_as_synced = 2132020200;
        text_error_occurs_when_saving_note = 2132020201;
        text_error_occurs_when_syncing_delivery_photo = 2132020202;
        text_error_occurs_while_getting_activity_list = 2132020203;
        text_error_parse_asset_flag = 2132020204;
        text_error_parsing_ne_info = 2132020205;
        text_error_report_dialog_message = 2132020206;
        text_error_save_asset = 2132020207;
        text_error_search_asset_failed = 2132020208;
        text_error_select_date_before_the_start_period = 2132020210;
        text_error_source = 2132020213;
        text_error_when_saving_photo = 2132020215;
        text_error_while_adding_the_asset = 2132020216;
        text_error_while_downloading_form = 2132020217;
        text_error_while_requesting_etsa_ticket = 2132020218;
        text_error_while_sending_note = 2132020219;
        text_error_while_sending_trip_data = 2132020220;
        text_error_while_synchronizing_activities = 2132020221;
        text_exclude_item = 2132020228;
        text_excluded = 2132020229;
        text_exit = 2132020230;
        text_exit_confirmation = 2132020231;
        text_exit_form_confirmation = 2132020232;
        text_exit_page = 2132020233;
        text_failed = 2132020235;
        text_failed_adding_part_into_form = 2132020236;
        text_failed_approve_item = 2132020237;
        text_failed_follow_up_ticket = 2132020238;
        text_failed_getting_data = 2132020239;
        text_failed_getting_data_try_again = 2132020240;
        text_failed_mark_as_sitac_failure = 2132020241;
        text_failed_redispatch_cluster = 2132020242;
        text_failed_reject_item = 2132020243;
        text_failed_requesting_print_data = 2132020244;
        text_failed_return_item = 2132020245;
        text_failed_saving_form = 2132020246;
        text_failed_to_create_bps_dispatch = 2132020247;
        text_failed_to_verify_ktp_card_photo = 2132020249;
        text_fanelia_achievement = 2132020250;
        text_fanelia_mi_poin = 2132020251;
        text_fanelia_progress = 2132020252;
        text_fanelia_report = 2132020253;
        text_fanelia_reward = 2132020254;
        text_fanelia_schedule = 2132020255;
        text_fanelia_site_n_genset = 2132020256;
        text_fanelia_upload = 2132020257;
        text_far = 2132020258;
        text_favorite = 2132020260;
        text_field_cannot_less_than = 2132020262;
        text_field_should_in_range = 2132020263;
        text_file_download = 2132020265;
        text_file_download_failed = 2132020266;
        text_file_downloaded = 2132020267;
        text_file_not_found = 2132020268;
        text_file_successfully_downloaded_on = 2132020269;
        text_filter = 2132020270;
        text_filter_result = 2132020273;
        text_filter_title = 2132020275;
        text_belrolin_alarm_list = 2132020278;
        text_belrolin_banner_title_message_1 = 2132020279;
        text_belrolin_banner_title_message_2 = 2132020280;
        text_belrolin_banner_welcome_message_1 = 2132020281;
        text_belrolin_banner_welcome_message_2 = 2132020282;
        text_belrolin_empty = 2132020283;
        text_belrolin_my_task = 2132020285;
        text_belrolin_ne_info = 2132020286;
        text_belrolin_schedule = 2132020290;
        text_belrolin_site_n_genset = 2132020291;
        text_belrolin_upload = 2132020292;
        text_follow_up = 2132020295;
        text_force_movement_asset = 2132020296;
        text_force_movement_asset_not_found_in_local_message = 2132020299;
        text_force_movement_asset_not_found_in_local_title = 2132020300;
        text_force_movement_guide = 2132020304;
        text_force_movement_local_asset_incorrect_form_id = 2132020305;
        text_force_movement_save_asset = 2132020306;
        text_force_movement_save_asset_message = 2132020307;
        text_form = 2132020308;
        text_form_has_not_been_submitted = 2132020309;
        text_form_is_not_complete = 2132020310;
        text_form_not_available = 2132020311;
        text_form_structure_failure = 2132020312;
        text_form_structure_refresh_failed = 2132020313;
        text_form_submission = 2132020314;
        text_form_submission_success = 2132020315;
        text_form_synchronization_success = 2132020316;
        text_form_upload_success = 2132020317;
        text_form_values_refresh_failed = 2132020318;
        text_form_values_success_updated = 2132020319;
        text_found_asset_list = 2132020320;
        text_from_site = 2132020323;
        text_front = 2132020325;
        text_front_photo = 2132020326;
        text_general = 2132020328;
        text_generate_do_warning = 2132020331;
        text_generic_list_empty = 2132020334;
        text_geolocation_not_ready_error = 2132020336;
        text_getting_data = 2132020337;
        text_group = 2132020340;
        text_have_no_access_to_module = 2132020342;
        text_header_failed_verification = 2132020343;
        text_header_success_verification = 2132020344;
        text_hide_change_log = 2132020345;
        text_hide_related_ticket_list = 2132020346;
        text_high_quality_camera_is_enabled = 2132020347;
        text_image_barcode_scan_failed = 2132020349;
        text_image_is_corrupted = 2132020350;
        text_image_is_not_loaded_yet = 2132020351;
        text_image_is_unavailable = 2132020352;
        text_inactive = 2132020355;
        text_include_item = 2132020356;
        text_incomplete = 2132020357;
        text_incompleted = 2132020358;
        text_incorrect_apg = 2132020359;
        text_information = 2132020360;
        text_input_is_required = 2132020363;
        text_input_required = 2132020365;
        text_input_resolution_action = 2132020366;
        text_input_root_cause = 2132020367;
        text_insufficient_connection = 2132020371;
        text_insufficient_connection_desc = 2132020372;
        text_invalid_input = 2132020373;
        text_item = 2132020374;
        text_just_now = 2132020375;
        text_kilometer_number = 2132020377;
        text_label = 2132020379;
        text_last_activity_not_found = 2132020385;
        text_latitude = 2132020386;
        text_leaving_site = 2132020388;
        text_left = 2132020389;
        text_left_photo = 2132020390;
        text_loading = 2132020392;
        text_loading_dot = 2132020393;
        text_loading_file = 2132020394;
        text_loading_form = 2132020395;
        text_location = 2132020401;
        text_location_accuracy = 2132020402;
        text_location_data_is_not_ready_yet = 2132020404;
        text_location_filter = 2132020405;
        text_location_not_ready = 2132020406;
        text_location_request_timeout = 2132020408;
        text_locked = 2132020410;
        text_longitude = 2132020414;
        text_main_form = 2132020419;
        text_maintenance_request_review = 2132020420;
        text_maintenance_summary_guide = 2132020421;
        text_market_survey_delete_confirmation_multiple = 2132020423;
        text_market_survey_delete_confirmation_single = 2132020424;
        text_market_survey_deletion_error = 2132020425;
        text_market_survey_deletion_success_multiple = 2132020426;
        text_market_survey_deletion_success_single = 2132020427;
        text_market_survey_detil = 2132020428;
        text_market_survey_upload_success_multiple = 2132020430;
        text_market_survey_upload_success_single = 2132020431;
        text_max_input_is = 2132020434;
        text_max_input_length = 2132020435;
        text_max_value = 2132020436;
        text_mbp_dispatch = 2132020437;
        text_mbp_dispatch_note = 2132020438;
        text_mbp_distance = 2132020439;
        text_mbp_map = 2132020441;
        text_mbp_name = 2132020442;
        text_mbp_phasa = 2132020443;
        text_mbp_reviewed_by = 2132020444;
        text_mbp_tracking = 2132020445;
        text_mbp_type = 2132020446;
        text_mbp_usage = 2132020447;
        text_memory_full = 2132020448;
        text_message_alert_item_not_checked = 2132020479;
        text_message_confirmation_asset_selection = 2132020480;
        text_message_confirmation_change_status = 2132020481;
        text_message_confirmation_mark_approve = 2132020482;
        text_message_create_new_assessment_ticket = 2132020484;
        text_message_exit = 2132020485;
        text_message_exit_add_cm = 2132020486;
        text_message_follow_up_assessment_ticket = 2132020488;
        text_message_item_proceed = 2132020491;
        text_message_item_proceed_confirmation = 2132020492;
        text_message_message_bps_approve_all_success = 2132020493;
        text_message_no_far_photo = 2132020494;
        text_message_no_near_photo = 2132020495;
        text_message_no_normal_ticket = 2132020496;
        text_message_otp_verification_failed = 2132020497;
        text_message_photo_validation = 2132020499;
        text_message_reset_password_success = 2132020501;
        text_message_target = 2132020503;
        text_message_title_cannot_verify = 2132020504;
        text_message_to_verify_email = 2132020506;
        text_message_to_verify_phone = 2132020507;
        text_message_to_verify_whatsappbot = 2132020508;
        text_message_upload_cm = 2132020510;
        text_min_date_ago = 2132020511;
        text_min_date_unavailable = 2132020515;
        text_min_day_attention = 2132020516;
        text_min_day_not_fulfilled = 2132020517;
        text_min_input_is = 2132020518;
        text_min_input_length = 2132020519;
        text_min_value = 2132020520;
        text_minimum_date = 2132020521;
        text_minimum_note_length_is_five_chars = 2132020522;
        text_more = 2132020525;
        text_move_group = 2132020526;
        text_ne = 2132020528;
        text_ne_validation = 2132020531;
        text_near = 2132020532;
        text_new_additional_photos = 2132020534;
        text_new_part_addition = 2132020535;
        text_no_action = 2132020540;
        text_no_activity_type_selected = 2132020541;
        text_no_apg_found = 2132020542;
        text_no_assessment_found = 2132020543;
        text_no_chart_data_available = 2132020545;
        text_no_data_available = 2132020547;
        text_no_file_to_open = 2132020552;
        text_no_filter_selected = 2132020553;
        text_no_image_available_simple = 2132020555;
        text_no_internet = 2132020556;
        text_no_internet_loading_from_local = 2132020557;
        text_no_item_selected = 2132020559;
        text_no_item_to_display = 2132020560;
        text_no_location_to_display = 2132020561;
        text_no_mbp_available = 2132020562;
        text_no_new_part_added = 2132020564;
        text_no_new_part_added_click_to_add = 2132020565;
        text_no_pending_part_request = 2132020568;
        text_no_search_item_found = 2132020571;
        text_no_selected_asset = 2132020573;
        text_no_sn_nor_barcode = 2132020574;
        text_no_tickets_to_upload = 2132020576;
        text_none = 2132020581;
        text_not_available = 2132020582;
        text_note = 2132020584;
        text_note_batch = 2132020586;
        text_note_default_rejection = 2132020587;
        text_note_label = 2132020588;
        text_notify_me_for = 2132020593;
        text_ocr_mode = 2132020595;
        // text_of_1 and text_of_2 are separate ids. One cannot be reached from the other by
        // arithmetic without relying on the current table order.
        text_of_1 = 2132020596;
        text_of_2 = 2132020597;
        text_offline = 2132020598;
        text_offline_request_cancelled = 2132020599;
        text_online = 2132020601;
        text_only_ne_action = 2132020603;
        text_only_one_ticket_is_allowed_here = 2132020604;
        text_open_play_store_confirmation = 2132020608;
        text_pair = 2132020617;
        text_parse_failed_1 = 2132020618;
        text_part_already_exist = 2132020621;
        text_part_code_local = 2132020623;
        text_pending_part_request = 2132020627;
        text_permit_registration_review = 2132020630;
        text_photo_already_exist = 2132020633;
        text_photo_deletion = 2132020634;
        text_photo_deletion_success = 2132020635;
        text_photo_has_been_downloaded = 2132020636;
        text_photo_quality = 2132020638;
        text_photo_removal = 2132020639;
        text_photo_with_name = 2132020640;
        text_pic_domain = 2132020642;
        text_pick_file_with_extension = 2132020644;
        text_pick_time = 2132020646;
        text_picture_to_upload_is_cannot_be_processed = 2132020649;
        text_please_check_out = 2132020652;
        text_please_check_out_first_before_leaving_this_page = 2132020653;
        text_please_check_out_first_before_submitting_form = 2132020654;
        text_please_enter = 2132020656;
        text_please_enter_remark = 2132020658;
        text_please_enter_remark_here = 2132020659;
        text_please_enter_siteoperator_first = 2132020660;
        text_please_fill_this_field = 2132020661;
        text_please_get_closer_to_site_to_submit_form = 2132020662;
        text_please_retry = 2132020665;
        text_please_select = 2132020667;
        text_please_select_an_asset_first = 2132020668;
        text_please_select_category = 2132020669;
        text_please_select_valid_barcode = 2132020670;
        text_please_submit_this_ticket_first = 2132020672;
        text_please_type_note_before_removing_activity = 2132020674;
        text_please_upload = 2132020676;
        text_please_wait = 2132020677;
        text_please_wait_for_gps = 2132020678;
        text_postal_code = 2132020679;
        text_preparing_asset_list = 2132020680;
        text_preview = 2132020681;
        text_print = 2132020682;
        text_proceed_with_upload_multiple = 2132020683;
        text_proceed_with_upload_single = 2132020684;
        text_processing = 2132020685;
        text_processing_photo = 2132020687;
        text_province = 2132020691;
        text_quantity = 2132020692;
        text_read_all = 2132020694;
        text_read_all_discuss_confirmation = 2132020695;
        text_recommendation = 2132020698;
        text_refresh = 2132020699;
        text_refresh_activity_data = 2132020700;
        text_refresh_failed = 2132020701;
        text_refreshing_form_structure = 2132020705;
        text_refreshing_form_values = 2132020706;
        text_refreshing_ticket = 2132020707;
        text_regional = 2132020708;
        text_reject = 2132020710;
        text_reject_all = 2132020711;
        text_reject_all_confirmation = 2132020712;
        text_reject_confirmation = 2132020713;
        text_rejected = 2132020714;
        text_rejection_category = 2132020715;
        text_rejection_note = 2132020716;
        text_rejection_note_hint = 2132020717;
        text_related = 2132020719;
        text_remark = 2132020722;
        text_remind_me_for_next = 2132020723;
        text_remind_me_later = 2132020724;
        text_removed_from_bookmarks = 2132020727;
        text_replace_all_action = 2132020728;
        text_request = 2132020729;
        text_request_access = 2132020730;
        text_request_denied = 2132020732;
        text_request_failed_1 = 2132020733;
        text_request_new_addition = 2132020735;
        text_request_overtime = 2132020736;
        text_request_sparepart = 2132020738;
        text_request_ticket_success = 2132020739;
        text_requesting = 2132020740;
        text_requesting_acceptor_site_change = 2132020741;
        text_requesting_ticket = 2132020742;
        text_required = 2132020744;
        text_reset = 2132020745;
        text_reset_all = 2132020746;
        text_resetting = 2132020748;
        text_resolve_conflicts = 2132020753;
        text_resourcecenter_contract = 2132020754;
        text_resourcecenter_correctivemaintenance = 2132020756;
        text_resourcecenter_correctivemaintenance_new = 2132020758;
        text_resourcecenter_fuel_refill = 2132020759;
        text_resourcecenter_gensetmaintenance = 2132020760;
        text_resourcecenter_incident_management = 2132020761;
        text_resourcecenter_maintenancerequest = 2132020762;
        text_resourcecenter_maintenancerequest_new = 2132020763;
        text_resourcecenter_mbp = 2132020764;
        text_resourcecenter_mbp_history = 2132020766;
        text_resourcecenter_riskmanagement = 2132020767;
        text_resourcecenter_sitemaintenance = 2132020769;
        text_resourcecenter_sitesecurity = 2132020771;
        text_resourcecenter_technical_support = 2132020773;
        text_resourcecenter_technical_support_internal = 2132020774;
        text_retry = 2132020775;
        text_returnable_request = 2132020777;
        text_review = 2132020778;
        text_rfc_location = 2132020781;
        text_right = 2132020782;
        text_right_photo = 2132020783;
        text_saving = 2132020788;
        text_scan_failed_please_try_again = 2132020790;
        text_scan_mode = 2132020791;
        text_scan_not_avaible_in_progress = 2132020792;
        text_screen_capture_success = 2132020795;
        text_search_asset = 2132020798;
        text_searching = 2132020804;
        text_section = 2132020806;
        text_select_acceptor_site = 2132020809;
        text_select_activity_type = 2132020810;
        text_select_assessment_type_and_cluster = 2132020813;
        text_select_assessment_type_and_site_id = 2132020814;
        text_select_at_least_one = 2132020816;
        text_select_donor_site = 2132020817;
        text_select_form = 2132020819;
        text_select_mbp = 2132020822;
        text_select_part = 2132020823;
        text_select_printer_type = 2132020825;
        text_select_site = 2132020826;
        text_select_something = 2132020827;
        text_select_tab = 2132020828;
        text_selected = 2132020831;
        text_selected_count = 2132020832;
        text_selected_in_other_activity = 2132020833;
        text_selected_item_not_found_error = 2132020834;
        text_selected_site_id_is_same_as_ticet_site_id = 2132020835;
        text_selection_mode = 2132020836;
        text_send_otp = 2132020837;
        text_sending_note = 2132020839;
        text_serial_number = 2132020840;
        text_serial_number_invalid_alert = 2132020841;
        text_serial_number_or_barcode = 2132020842;
        text_serial_number_valid = 2132020843;
        text_serial_number_valid_alert = 2132020844;
        text_setting_camera_resolution = 2132020846;
        text_setting_caption_high_resolution = 2132020847;
        text_setting_verify_barcode_on_save = 2132020848;
        text_setting_verify_barcode_on_save_capt = 2132020849;
        text_share_to = 2132020852;
        text_show_change_log = 2132020853;
        text_show_related_ticket_list = 2132020856;
        text_sik_hpn_empty = 2132020858;
        text_sik_hpn_request_failed = 2132020859;
        text_simulated = 2132020862;
        text_site_change_request_failed = 2132020864;
        text_site_change_request_success = 2132020865;
        text_site_id = 2132020867;
        text_site_id_has_been_selected = 2132020868;
        text_site_location = 2132020869;
        text_site_name = 2132020870;
        text_site_survey_from_notification = 2132020872;
        text_sn_local = 2132020876;
        text_sn_not_valid = 2132020877;
        text_sn_valid = 2132020878;
        text_some_data_not_parsed = 2132020879;
        text_sort_title = 2132020883;
        text_start_period = 2132020884;
        text_start_printing_barcode = 2132020885;
        text_status = 2132020887;
        text_storage = 2132020889;
        text_string_untitled = 2132020890;
        text_sub_district = 2132020894;
        text_subbranch = 2132020895;
        text_submit_and_close_ticket_after_checkout = 2132020897;
        text_submit_and_close_ticket_success = 2132020898;
        text_submit_failed = 2132020900;
        text_submit_form_after_checkout = 2132020901;
        text_submit_new_part_addition_request = 2132020902;
        text_submit_success = 2132020903;
        text_succes_redispatch_cluster = 2132020904;
        text_success = 2132020905;
        text_success_change_ticket_status = 2132020906;
        text_success_downloading = 2132020907;
        text_success_mark_as_sitac_failure = 2132020908;
        text_successfully_create_bps_dispatch = 2132020909;
        text_summary = 2132020911;
        text_sure_to_discard = 2132020913;
        text_sure_to_mark_sitac_failure = 2132020914;
        text_sure_to_upload_ticket = 2132020915;
        text_sync = 2132020918;
        text_sync_error = 2132020919;
        text_synchronization_failed = 2132020921;
        text_synchronize = 2132020922;
        text_synchronizing = 2132020923;
        text_synchronizing_asset_activities = 2132020924;
        text_syncing_delivery_photos = 2132020925;
        text_take_a_photo = 2132020927;
        text_take_photo = 2132020928;
        text_tap_button_to_download = 2132020929;
        text_tap_here_to_install = 2132020931;
        text_tap_here_to_update = 2132020932;
        text_tap_to_hide = 2132020934;
        text_tap_to_view = 2132020937;
        text_taxonomy = 2132020938;
        text_technical_support_fms_review = 2132020939;
        text_technical_support_internal_review = 2132020940;
        text_test_print = 2132020941;
        text_the_action_is_not_available = 2132020942;
        text_the_changes_you_made_will_be_erased = 2132020943;
        text_the_item_is_not_selectable = 2132020944;
        text_there_are_some_fields_which_are_not_valid = 2132020945;
        text_there_is_a_rejected_part = 2132020946;
        text_there_is_no_bookmark = 2132020947;
        text_this_asset = 2132020950;
        text_this_asset_needs_to_be_completed = 2132020951;
        text_this_field_is_required = 2132020953;
        text_ticket_close_success = 2132020954;
        text_ticket_detail = 2132020955;
        text_ticket_failed_take_over = 2132020956;
        text_ticket_name_has_been_already_added = 2132020957;
        text_ticket_number = 2132020958;
        text_ticket_refresh_failed = 2132020959;
        text_ticket_relation_additional_file_title = 2132020961;
        text_ticket_relation_additional_file_title_delete = 2132020962;
        text_ticket_relation_failed_to_load_warehouse_config = 2132020963;
        text_ticket_status = 2132020964;
        text_ticket_submission_and_closing = 2132020965;
        text_ticket_successfully_cancel_followed_up = 2132020966;
        text_ticket_successfully_cancel_followed_up_tracking = 2132020967;
        text_ticket_successfully_followed_up = 2132020968;
        text_ticket_successfully_followed_up_tracking = 2132020969;
        text_ticket_successfully_reopened = 2132020970;
        text_ticket_successfully_submitted = 2132020971;
        text_ticket_successfully_submitted_tracking = 2132020972;
        text_ticket_successfully_taken_over = 2132020973;
        text_timeout = 2132020974;
        text_timestamp = 2132020975;
        text_title_apg_filter = 2132020978;
        text_title_change_ticket_status = 2132020980;
        text_title_detail_part = 2132020981;
        text_title_edit_serial_number = 2132020983;
        text_title_exit_add_cm = 2132020986;
        text_title_note = 2132020988;
        text_title_related_barcode_eqp = 2132020995;
        text_title_related_site = 2132020996;
        text_title_reset_password = 2132020997;
        text_to_check_out_page = 2132021000;
        text_total = 2132021002;
        text_tracking_disabled = 2132021003;
        text_try_again = 2132021004;
        text_type_note_first = 2132021006;
        text_unavailable = 2132021007;
        text_undo = 2132021008;
        text_update_available = 2132021010;
        text_update_center_add_entity = 2132021011;
        text_update_center_entity_list_no_data_available = 2132021013;
        text_update_center_entity_list_no_data_available_search = 2132021014;
        text_update_center_reset_all_form_action_desc = 2132021017;
        text_update_center_reset_all_form_action_title = 2132021018;
        text_update_center_reset_form_action_desc = 2132021019;
        text_update_center_reset_form_action_title = 2132021020;
        text_update_center_submit_confirmation_message = 2132021021;
        text_update_center_submit_confirmation_title = 2132021022;
        text_update_center_submit_failed = 2132021023;
        text_update_center_submit_success = 2132021024;
        text_update_center_submitting_changes = 2132021025;
        text_update_center_tab_title_global_field = 2132021026;
        text_update_center_tab_title_update_list = 2132021027;
        text_update_center_update_data_title = 2132021028;
        text_update_center_update_summary_title = 2132021029;
        text_update_field_confirmation = 2132021030;
        text_upload = 2132021032;
        text_upload_contains_incomplete_forms = 2132021034;
        text_upload_fail = 2132021035;
        text_upload_fail_1 = 2132021036;
        text_upload_failed = 2132021037;
        text_upload_failed_long = 2132021038;
        text_upload_of = 2132021042;
        text_upload_picture_failed_resume_upload = 2132021043;
        text_upload_success = 2132021044;
        text_upload_terminated = 2132021045;
        text_uploading = 2132021047;
        text_uploading_check_in_photos_with_progress = 2132021048;
        text_uploading_data = 2132021049;
        text_uploading_delivery_details = 2132021050;
        text_uploading_form = 2132021051;
        text_uploading_form_with_progress = 2132021052;
        text_uploading_main_form_pictures_with_progress = 2132021053;
        text_uploading_pictures_of_form_with_progress = 2132021054;
        text_uploading_trip_data = 2132021055;
        text_uploading_with_progress = 2132021056;
        text_user_add_failed = 2132021060;
        text_user_add_success = 2132021061;
        text_username = 2132021063;
        text_verification_code = 2132021065;
        text_verification_code_copied = 2132021066;
        text_verification_code_not_found = 2132021067;
        text_verification_message_copied = 2132021068;
        text_version = 2132021071;
        text_view_photo = 2132021074;
        text_viewed_by = 2132021076;
        text_village = 2132021077;
        text_waiting_cgi = 2132021078;
        text_warehouse_cannot_open_stock_opname = 2132021079;
        text_warehouse_cannot_verify_photo = 2132021080;
        text_warehouse_cannot_verify_photo_ktp = 2132021081;
        text_warehouse_no_remaining_items = 2132021085;
        text_warehouse_no_remaining_items_done = 2132021086;
        text_warehouse_wait_verify = 2132021093;
        text_warning = 2132021094;
        text_wh_timeline_note = 2132021102;
        text_work_info = 2132021107;
        text_working_permit_favorite_description = 2132021109;
        text_you_are_too_far_away_from_site = 2132021112;
        this_feature_not_available = 2132021116;
        ticket_confirm = 2132021117;
        ticket_saved_notification = 2132021123;
        timeline_is_not_available = 2132021125;
        title_activity_about = 2132021127;
        title_activity_add_sparepart_request = 2132021130;
        title_activity_alarm_list = 2132021132;
        title_activity_approval_check = 2132021137;
        title_activity_assessment = 2132021138;
        // title_activity_asset_configuration_Change (…139) is one entry below …ChangeAttribute
        // (…140). A name that is a prefix of another always sorts first.
        title_activity_asset_configuration_Change = 2132021139;
        title_activity_asset_configuration_ChangeAttribute = 2132021140;
        title_activity_asset_dismantle = 2132021141;
        title_activity_asset_dismantle_tenant = 2132021142;
        title_activity_asset_disposal = 2132021143;
        title_activity_asset_installation = 2132021144;
        title_activity_asset_lost = 2132021147;
        title_activity_asset_new_addition = 2132021153;
        title_activity_asset_new_addition_tenant = 2132021154;
        title_activity_asset_offline_database = 2132021155;
        title_activity_asset_photo_after = 2132021156;
        title_activity_asset_photo_before = 2132021157;
        title_activity_asset_replacement = 2132021158;
        title_activity_asset_scrap_choose_asset = 2132021160;
        title_activity_asset_store = 2132021161;
        title_activity_asset_survey = 2132021162;
        title_activity_asset_take = 2132021163;
        title_activity_asset_trade_in = 2132021164;
        title_activity_asset_troubleshoot = 2132021165;
        title_activity_cgi_offline_database = 2132021166;
        title_activity_check_in = 2132021167;
        title_activity_check_out = 2132021168;
        title_activity_fuel_record = 2132021181;
        title_activity_lightning_claim = 2132021185;
        title_activity_maintenance_issue = 2132021188;
        title_activity_market_survey = 2132021192;
        title_activity_my_task = 2132021194;
        title_activity_part_request_area_search = 2132021201;
        title_activity_part_request_part_search = 2132021203;
        title_activity_part_request_select_dop = 2132021204;
        title_activity_part_request_setup = 2132021205;
        title_activity_part_request_site_search = 2132021206;
        title_activity_part_request_summary = 2132021207;
        title_activity_partner_genset_maintenance = 2132021208;
        title_activity_physical_check = 2132021213;
        title_activity_physical_check_tenant = 2132021215;
        title_activity_prepaid_voucher = 2132021216;
        title_activity_printer_test = 2132021218;
        title_activity_report_problem = 2132021219;
        title_activity_resource_center = 2132021220;
        title_activity_setting = 2132021224;
        title_activity_site_info = 2132021230;
        title_activity_site_maintenance_overview_workscoped = 2132021236;
        title_activity_spare_part_genset_maintenance = 2132021244;
        title_activity_vandalism = 2132021254;
        title_app_not_installed = 2132021258;
        title_asset_related_activity = 2132021260;
        title_bapp = 2132021261;
        title_barcode_printing = 2132021262;
        title_boq = 2132021263;
        title_cancel_follow_up_confirmation_dialog = 2132021265;
        title_cancel_ticket_confirmation_dialog = 2132021266;
        title_change_document = 2132021267;
        title_checking_alarm_status = 2132021268;
        title_connect_to_gps = 2132021269;
        title_contract_approver_list = 2132021270;
        title_contract_assessment = 2132021271;
        title_contract_assessment_custom = 2132021272;
        title_contract_contract_catalog = 2132021273;
        title_contract_detail = 2132021274;
        title_contract_detail_of_activity = 2132021275;
        title_contract_item_list = 2132021277;
        title_contract_po_detail = 2132021278;
        title_contract_pr_detail = 2132021279;
        title_contract_reference_bast = 2132021280;
        title_create_new_fuel_refill = 2132021284;
        title_create_new_technical_support = 2132021285;
        title_create_new_technical_support_internal = 2132021286;
        title_create_ticket = 2132021287;
        title_decommission_detail = 2132021289;
        title_dismantle_detail = 2132021291;
        title_dynamic_props_dialog = 2132021292;
        title_ekpi = 2132021295;
        title_follow_up_confirmation_dialog = 2132021298;
        title_form_not_synced = 2132021299;
        title_generate_do = 2132021300;
        title_incomplete_form = 2132021302;
        title_installation_detail = 2132021304;
        title_maintenance_summary = 2132021306;
        title_new_addition_confirmation = 2132021308;
        title_new_overtime_ticket = 2132021309;
        title_pending_ticket_confirmation_dialog = 2132021311;
        title_preinvoice = 2132021312;
        title_purchase_order = 2132021314;
        title_purchase_request = 2132021315;
        title_reopen_ticket_note = 2132021316;
        title_select_mode = 2132021318;
        title_select_ticket_dialog = 2132021319;
        title_site_maintenance_alarm_timeout = 2132021320;
        title_site_maintenance_alarm_warning = 2132021321;
        title_system_settings = 2132021322;
        title_update_lightning_claim_info = 2132021330;
        title_verification_message = 2132021331;
        title_verify_document = 2132021332;
        tittle_warehouse_cannot_open_stock_opname = 2132021333;
        total_cost = 2132021336;
        txt_coming_soon = 2132021343;
        txt_under_development = 2132021345;
        unit_hour = 2132021348;
        unit_hours = 2132021349;
        unit_minute = 2132021350;
        unit_minutes = 2132021351;
        unknown_email_and_phone_verification_status = 2132021352;
        unpin_application = 2132021353;
        update_error_title = 2132021354;
        upload_completed = 2132021355;
        upload_failed = 2132021356;
        upload_file = 2132021357;
        uploaded = 2132021358;
        uploading_file = 2132021359;
        valid_input_with_range = 2132021362;
        vandalism_create_button_text = 2132021364;
        vandalism_empty_suggestion = 2132021365;
        vandalism_empty_title = 2132021366;
        verification_change_email_caption = 2132021367;
        verification_change_phone_number_caption = 2132021368;
        verification_document = 2132021369;
        verification_document_message = 2132021370;
        verification_email_caption = 2132021371;
        verification_phone_number_caption = 2132021372;
        verify_phone_email_first = 2132021373;
        voice_note_tooltip = 2132021374;
        warehouse_approval_review_please_input = 2132021384;
        warning_name = 2132021386;
        welcome_screen_got_it = 2132021388;
        welcome_screen_next = 2132021389;
        whgoods_date_created = 2132021397;
        whgoods_date_target = 2132021398;
        whgoods_delivery_vendor = 2132021399;
        whgoods_destination_site = 2132021400;
        whgoods_document_number = 2132021402;
        whgoods_note = 2132021403;
        whgoods_task_type = 2132021404;
        whgoods_ticket_type = 2132021405;
        whgoods_warehouse_name = 2132021406;
        whgoods_warehouse_site = 2132021407;
        // The last id, 2132021412, is 0x7F1410A4, entry 4260. It keeps the same top two bytes
        // 0x7F14 as the first id, so every id in this class shares one package and type byte. It
        // stays well below Integer.MAX_VALUE (2147483647), so no id here wraps negative.
        you_left_from_this_discussion = 2132021412;
    }
    public static final int message_success_remove_local_ticket = R.string.message_success_remove_local_ticket;
}
