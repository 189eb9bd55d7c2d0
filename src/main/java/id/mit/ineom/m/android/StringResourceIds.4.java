package id.mit.ineom.m.android;

/**
 * String resource identifiers.
 */
public final class StringResourceIds {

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
}
