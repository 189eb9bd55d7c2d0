package id.mit.ineom.m.android;

// Android string resource identifiers
public final class StringResourceIds {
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
}
