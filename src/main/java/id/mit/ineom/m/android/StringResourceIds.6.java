package id.mit.ineom.m.android;

// String resource ID constants.
@SuppressWarnings({"WeakerAccess", "unused"})
public final class StringResourceIds {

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
}
