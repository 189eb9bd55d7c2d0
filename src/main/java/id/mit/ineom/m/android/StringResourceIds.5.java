package id.mit.ineom.m.android;

/*
 * String resource identifiers, from the WhatsApp bot captions through the
 * technical support entries.
 */
public final class StringResourceIds {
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
}
