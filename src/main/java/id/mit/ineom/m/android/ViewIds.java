package id.mit.ineom.m.android;

/**
 * Holder of integer view IDs with no instances and no methods. The class is final and every member
 * is a static final int, so callers read the values directly and nothing can override or change
 * them after class initialization. The names run in case-sensitive ASCII order: capitalized names
 * first, then lowercase ones, each group alphabetical. Where values are given, they rise with that
 * order.
 */
public final class ViewIds {
    /**
     * Fields declared without a value are blank finals. Each must receive exactly one assignment
     * before class initialization finishes, or the class will not compile. They are not constant
     * variables, so they cannot be used as case labels in a switch statement, and reads of them
     * are not inlined into other classes.
     */
    public static final int AppBarLayout;
    /**
     * Fields with a literal value are compile-time constants, and Java copies them into every
     * class that reads them. If one of these numbers changes, every class that uses it must be
     * recompiled, or it keeps the old value and looks up the wrong view. Neighbouring names
     * usually differ by one. For example, Base is 2131361798 and Base_Neighbor_Type, eleven
     * entries later, is 2131361809.
     */
    public static final int Base = 2131361798;
    public static final int Base_CID = 2131361799;
    public static final int Base_ID = 2131361800;
    public static final int Base_Lac = 2131361801;
    public static final int Base_Mcc = 2131361802;
    public static final int Base_Mnc = 2131361803;
    public static final int Base_Neighbor = 2131361804;
    public static final int Base_Neighbor_CID = 2131361805;
    public static final int Base_Neighbor_ID = 2131361806;
    public static final int Base_Neighbor_Psc = 2131361807;
    public static final int Base_Neighbor_Rsrp = 2131361808;
    public static final int Base_Neighbor_Type = 2131361809;
    public static final int Base_Rsrp = 2131361810;
    public static final int Base_Type = 2131361811;
    public static final int Button_Submit = 2131361812;
    /**
     * CID and CID_Neighbor are separate IDs from Base_CID and Base_Neighbor_CID above, despite the
     * shared stem. Looking up one will not find a view registered under the other.
     */
    public static final int CID = 2131361813;
    public static final int CID_Neighbor = 2131361814;
    /**
     * This value jumps from 2131361814 to 2131361818 with no field between. Gaps like this mean no
     * field here holds those numbers. Code should never compute an ID by adding an offset to a
     * neighbour.
     */
    public static final int ClickAble = 2131361818;
    public static final int Date = 2131361822;
    /**
     * The value of this field cannot be taken from its position between 2131361822 and 2131361828.
     * Read it from the field itself.
     */
    public static final int FormInput;
    public static final int GSM_Cell_Arfcn = 2131361828;
    public static final int GSM_Cell_Lac = 2131361829;
    public static final int GSM_Cell_Level = 2131361830;
    public static final int GSM_Cell_Mcc = 2131361831;
    public static final int GSM_Cell_Mnc = 2131361832;
    public static final int GSM_Cell_TA = 2131361833;
    public static final int GSM_Cell_id = 2131361834;
    /**
     * ID, Lac, Mcc, Mnc, Rsrp and Type each have a separate number from the Base_ and GSM_Cell_
     * fields with the same suffix. Each view is found only by its own constant.
     */
    public static final int ID = 2131361835;
    public static final int ID_Neighbor = 2131361836;
    public static final int Lac = 2131361838;
    public static final int LogTemplate = 2131361839;
    public static final int Mcc = 2131361842;
    public static final int Mnc = 2131361843;
    public static final int Notification = 2131361848;
    public static final int Psc_Neighbor = 2131361850;
    public static final int Rsrp = 2131361855;
    public static final int Rsrp_Neighbor = 2131361856;
    public static final int ScrollView = 2131361866;
    /**
     * Sim_ID sits between 2131361866 and 2131361870 in name order. Its number still comes only
     * from its own assignment, never from that range.
     */
    public static final int Sim_ID;
    public static final int Template_Neighbor = 2131361870;
    public static final int Time = 2131361872;
    public static final int Type = 2131361873;
    public static final int Type_Neighbor = 2131361874;
    /**
     * The Wcdma_ fields are numbered after Type_Neighbor because uppercase 'W' sorts after 'T'.
     * The GSM_Cell_ fields come before ID for the same reason.
     */
    public static final int Wcdma_Cell_Lac = 2131361878;
    public static final int Wcdma_Cell_Level = 2131361879;
    public static final int Wcdma_Cell_MNC = 2131361880;
    public static final int Wcdma_Cell_Uarfcn = 2131361881;
    public static final int Wcdma_base_row = 2131361882;
    /**
     * From here on, names start with lowercase letters. In ASCII these sort after every
     * capitalized name, so all of these follow Wcdma_base_row.
     */
    public static final int about_checkbox_reminder;
    public static final int about_container_changelog;
    public static final int about_container_reminder;
    public static final int about_container_show_hide;
    public static final int about_image_arrow_down;
    public static final int about_image_warning;
    public static final int about_progress_download;
    public static final int about_text_changelog;
    public static final int about_text_download_status;
    public static final int about_text_progress;
    public static final int about_text_show_hide_changelog;
    public static final int about_text_update_info;
    public static final int abstract_background;
    public static final int abstract_shape;
    public static final int ac_root;
    public static final int account_indicator;
    public static final int account_info_container;
    /**
     * account_initial_container has a literal value while the fields around it do not. The fields
     * on either side can still be read the same way, since a blank final is read like any other
     * static field once the class is initialized.
     */
    public static final int account_initial_container = 2131361937;
    public static final int account_username;
    public static final int achievement_caption;
    public static final int achievement_container = 2131361940;
    public static final int achievement_value;
    /**
     * The identifier is spelled exactly as declared. Any reference must match it character for
     * character, and renaming it changes every place that names it.
     */
    public static final int acitivity_site_maintenance_validate_error_list;
    public static final int acitivity_site_maintenance_validate_form_list;
    public static final int actionApprove;
    public static final int actionReject;
    public static final int action_360;
    public static final int action_access;
    public static final int action_access_vpn;
    public static final int action_activate_kpi;
    public static final int action_add;
    /**
     * action_add2 and action_add3 are consecutive numbers, 2131361955 and 2131361956. They are
     * distinct views, and code that handles one does not handle the others.
     */
    public static final int action_add2 = 2131361955;
    public static final int action_add3 = 2131361956;
    public static final int action_add_asset;
    public static final int action_add_finding;
    public static final int action_add_group;
    public static final int action_add_item;
    public static final int action_add_market_survey;
    public static final int action_add_open_form;
    public static final int action_add_part;
    public static final int action_add_part_request;
    public static final int action_add_person;
    public static final int action_add_photo;
    public static final int action_add_to_bookmarks;
    public static final int action_add_user;
    public static final int action_add_work_info;
    public static final int action_additional_photo;
    public static final int action_approval_return;
    public static final int action_approve;
    public static final int action_asset_history;
    public static final int action_asset_validation;
    /**
     * The spelling "assingee" is part of the identifier and must be matched exactly.
     */
    public static final int action_assingee_location = 2131361975;
    public static final int action_attachment_form;
    public static final int action_auto_login = 2131361977;
    public static final int action_bar_container;
    public static final int action_bar_container2;
    public static final int action_bar_title;
    /**
     * Between action_auto_login (2131361977) and this field (2131361987) there are only three
     * named fields but nine unused numbers. Position in the list does not determine the value.
     */
    public static final int action_batch_barcode_scan = 2131361987;
    public static final int action_bookmarks;
    public static final int action_button_container;
    public static final int action_button_negative;
    public static final int action_button_positive;
    public static final int action_call;
    public static final int action_cancel;
    public static final int action_cancel_edit_favorite;
    public static final int action_cancel_follow_up;
    public static final int action_cancel_permit;
    public static final int action_cancel_ticket;
    public static final int action_cell_config;
    public static final int action_change_group;
    public static final int action_change_part;
    public static final int action_change_role;
    public static final int action_change_tt_status;
    public static final int action_chat = 2131362004;
    public static final int action_check;
    public static final int action_check_change_tt_status;
    public static final int action_check_delete;
    public static final int action_check_out;
    public static final int action_choose_option;
    public static final int action_clear;
    public static final int action_clear_history;
    public static final int action_close_form = 2131362012;
    public static final int action_close_ticket;
    public static final int action_colaboration;
    public static final int action_collapse_all;
    public static final int action_confirm_close;
    public static final int action_confirm_install;
    public static final int action_confirm_receive;
    public static final int action_contact_info;
    public static final int action_container;
    public static final int action_container_end;
    public static final int action_container_start;
    public static final int action_continue;
    public static final int action_copy;
    public static final int action_copy_link;
    public static final int action_corrective;
    public static final int action_create_asset_movement;
    public static final int action_create_ticket;
    public static final int action_debug = 2131362030;
    public static final int action_delete;
    public static final int action_delete_activity_data;
    public static final int action_delete_all;
    public static final int action_delete_market_survey;
    public static final int action_desktop_mode;
    public static final int action_detail_permit;
    public static final int action_detail_ticket;
    public static final int action_discard;
    public static final int action_dismantle_group;
    public static final int action_dispatch_to_site;
    /**
     * Name order does not group related actions. action_divider sorts among the "d" actions, and
     * only its name links it to any menu or layout.
     */
    public static final int action_divider;
    public static final int action_download;
    public static final int action_duplicate;
    public static final int action_e_mom_list_to_create;
    public static final int action_e_mom_open_agreement;
    public static final int action_e_mom_open_task;
    public static final int action_e_mom_open_task_reminder_dialog;
    public static final int action_e_mom_show_attendees;
    public static final int action_edit;
    public static final int action_edit_favorite;
    public static final int action_edit_item;
    public static final int action_enroll_as_pic;
    public static final int action_expand_all;
    public static final int action_extend_permit;
    public static final int action_faulty;
    public static final int action_filter;
    public static final int action_filter_all = 2131362057;
    public static final int action_find;
    public static final int action_find_next;
    public static final int action_find_prev;
    public static final int action_fix_ticket;
    public static final int action_focus_alarm;
    public static final int action_follow_up;
    public static final int action_followup_take_over;
    public static final int action_force_close;
    public static final int action_free_text = 2131362066;
    public static final int action_generate_barcode;
    public static final int action_get_by_cgi;
    public static final int action_get_data;
    public static final int action_help;
    public static final int action_hide_detail;
    public static final int action_history;
    public static final int action_hq_camera;
    public static final int action_icon;
    public static final int action_image;
    public static final int action_installation_photo;
    public static final int action_intercept_request;
    public static final int action_item_delivery;
    public static final int action_just_upload_form;
    public static final int action_label;
    public static final int action_leave_as_pic;
    public static final int action_list_pending_item;
    public static final int action_map;
    public static final int action_mark_read;
    public static final int action_mbp_cancel_ticket;
    public static final int action_media = 2131362086;
    public static final int action_missmatch_coordinate;
    public static final int action_mode;
    public static final int action_more;
    public static final int action_move_group;
    public static final int action_move_to_group;
    /**
     * action_multi_choice is 2131362097, but action_media is only eleven places earlier at
     * 2131362086. Counting lines between fields does not give the difference between their values.
     */
    public static final int action_multi_choice = 2131362097;
    public static final int action_multiple_select;
    public static final int action_my_location;
    public static final int action_noa_manager_approval;
    public static final int action_notification;
    public static final int action_open_form;
    public static final int action_open_form_oss;
    public static final int action_open_related_ticket;
    public static final int action_open_replacement_form;
    public static final int action_pair;
    public static final int action_part_request_closed;
    public static final int action_part_request_closed_approval;
    public static final int action_part_request_installed;
    public static final int action_part_request_processed;
    public static final int action_part_request_received;
    public static final int action_part_request_refresh;
    public static final int action_part_request_returned;
    public static final int action_part_request_submit;
    public static final int action_pending;
    public static final int action_permit_detail;
    public static final int action_photo_after;
    public static final int action_preview;
    public static final int action_preview_photo = 2131362119;
    public static final int action_print;
    public static final int action_print_barcode;
    public static final int action_print_label;
    public static final int action_ran_approval;
    public static final int action_reassign;
    public static final int action_receive_faulty_module;
    public static final int action_record;
    public static final int action_recycler;
    public static final int action_redispatch;
    public static final int action_refresh;
    public static final int action_refresh_cc;
    public static final int action_refresh_location;
    public static final int action_refresh_tab;
    public static final int action_regional_approval;
    public static final int action_reject;
    public static final int action_related_ticket;
    public static final int action_reload;
    public static final int action_reload_all_data;
    public static final int action_reload_asset;
    public static final int action_reload_form;
    public static final int action_reload_gps;
    public static final int action_rem_highlight;
    public static final int action_remark;
    public static final int action_remove;
    public static final int action_remove_from_bookmarks;
    public static final int action_remove_from_group;
    public static final int action_remove_offline;
    public static final int action_repair_asset;
    public static final int action_request_cancel;
    public static final int action_request_checkin;
    public static final int action_request_etsa;
    public static final int action_request_key_return;
    public static final int action_request_number;
    public static final int action_request_offline;
    public static final int action_request_overtime;
    public static final int action_request_permit;
    public static final int action_reset;
    public static final int action_reset_form;
    public static final int action_reset_printer;
    public static final int action_reset_printer_setting;
    public static final int action_resolve;
    public static final int action_return;
    public static final int action_reverse;
    public static final int action_review;
    public static final int action_review_form;
    /**
     * action_review_refresh is a constant. Any class that compares against it carries its own copy
     * of 2131362165 until that class is recompiled.
     */
    public static final int action_review_refresh = 2131362165;
    public static final int action_revise;
    public static final int action_save;
    public static final int action_save_favorite;
    public static final int action_screenShot;
    public static final int action_screen_capture;
    public static final int action_search;
    public static final int action_search_asset;
    public static final int action_search_by_location;
    public static final int action_search_existing_ne;
    public static final int action_select_asset;
    public static final int action_send_to_mail;
    public static final int action_setting;
    /**
     * action_setting and action_settings are two separate IDs that differ only by the trailing
     * "s". A lookup with one never finds a view tagged with the other.
     */
    public static final int action_settings;
    public static final int action_share;
    public static final int action_share_cover;
    public static final int action_show_approvers;
    public static final int action_show_complete;
    public static final int action_show_content;
    public static final int action_show_detail;
    public static final int action_show_detail_of_activity;
    public static final int action_show_filter;
    public static final int action_show_guide_line_degree = 2131362187;
    public static final int action_show_last_error;
    public static final int action_show_on_map;
    public static final int action_show_pending_ticket;
    public static final int action_show_pic;
    public static final int action_show_related_ticket;
    public static final int action_show_ticket_detail;
    public static final int action_simulate;
    public static final int action_sitac_failure;
    public static final int action_site_area;
    public static final int action_site_info;
    public static final int action_site_photos = 2131362198;
    public static final int action_software_implementation;
    public static final int action_software_implementation_close;
    public static final int action_sort;
    public static final int action_submit;
    public static final int action_submit_batch;
    public static final int action_submit_form;
    public static final int action_switch_lv;
    public static final int action_switch_online;
    public static final int action_switch_sn_barcode;
    public static final int action_sync_asset_data;
    public static final int action_sync_permit;
    public static final int action_synchronize;
    public static final int action_synchronize_batch;
    public static final int action_synchronize_printer;
    public static final int action_take_over;
    public static final int action_task_history;
    public static final int action_ticket_delete;
    public static final int action_ticket_map;
    public static final int action_ticket_reopen;
    public static final int action_ticket_timeline;
    public static final int action_toggle;
    public static final int action_tools;
    public static final int action_tracking = 2131362223;
    public static final int action_ts_redispatch;
    public static final int action_tsa_approval = 2131362225;
    public static final int action_unpair;
    public static final int action_update_claim_info;
    public static final int action_update_install_time;
    public static final int action_update_pic;
    public static final int action_update_return_time;
    public static final int action_upload;
    public static final int action_upload_and_close;
    public static final int action_upload_market_survey;
    public static final int action_validate_survey;
    public static final int action_view_form = 2131362235;
    public static final int action_view_more;
    public static final int action_view_result;
    /**
     * From here the "activity_" prefix begins. These names sort after every "action_" name because
     * 'i' comes after 'c'.
     */
    public static final int activity_about_check_version;
    public static final int activity_about_show_change_log_btn;
    public static final int activity_account_email_text;
    public static final int activity_account_initial_text;
    public static final int activity_account_name_text;
    public static final int activity_account_role_text;
    public static final int activity_account_version_text;
    public static final int activity_account_version_text_2;
    public static final int activity_activity_part_request_status;
    public static final int activity_activity_part_request_status_text;
    public static final int activity_activity_part_request_type;
    public static final int activity_activity_part_request_type_text;
    public static final int activity_alarm_list_image_message = 2131362251;
    public static final int activity_approval_center_attachment_icon;
    public static final int activity_approval_center_attachment_txt;
    public static final int activity_approval_center_base_layout = 2131362254;
    public static final int activity_approval_center_description_txt;
    public static final int activity_approval_center_duetime_txt;
    public static final int activity_approval_center_file_btn;
    public static final int activity_approval_center_geo_btn;
    public static final int activity_approval_center_image_selected_indicator;
    public static final int activity_approval_center_list;
    public static final int activity_approval_center_more_btn;
    public static final int activity_approval_center_note_txt;
    public static final int activity_approval_center_right_attachment;
    public static final int activity_approval_center_right_attachment_btn;
    public static final int activity_approval_center_right_time_layout;
    public static final int activity_approval_center_subtitle_txt;
    public static final int activity_approval_center_text_btn;
    public static final int activity_approval_center_time_txt;
    public static final int activity_approval_center_title_txt;
    public static final int activity_approval_center_web_btn;
    /**
     * additional_info10, info11 and info12 are declared before info1 because the names sort as
     * text, not as numbers. Code that loops over these fields by name must not assume info1 to
     * info12 come out in numeric order.
     */
    public static final int activity_asset_additional_info10_container;
    public static final int activity_asset_additional_info11_container;
    public static final int activity_asset_additional_info12_container;
    public static final int activity_asset_additional_info1_container;
    public static final int activity_asset_additional_info2_container;
    public static final int activity_asset_additional_info3_container;
    public static final int activity_asset_additional_info4_container;
    public static final int activity_asset_additional_info5_container;
    public static final int activity_asset_additional_info6_container;
    public static final int activity_asset_additional_info7_container;
    public static final int activity_asset_additional_info8_container;
    public static final int activity_asset_additional_info9_container;
    public static final int activity_asset_asset_group_container;
    public static final int activity_asset_category_container;
    public static final int activity_asset_check_all;
    public static final int activity_asset_child_new_far_photo;
    public static final int activity_asset_child_new_far_photo_container;
    public static final int activity_asset_child_new_far_photo_icon;
    public static final int activity_asset_child_new_far_photo_message_layout;
    public static final int activity_asset_child_new_far_photo_message_layout_child;
    public static final int activity_asset_child_new_far_photo_text;
    public static final int activity_asset_child_new_near_photo;
    public static final int activity_asset_child_new_near_photo_container;
    public static final int activity_asset_child_new_near_photo_icon;
    public static final int activity_asset_child_new_near_photo_message_layout;
    public static final int activity_asset_child_new_near_photo_message_layout_child;
    public static final int activity_asset_child_new_near_photo_text;
    public static final int activity_asset_child_old_far_photo;
    public static final int activity_asset_child_old_far_photo_container;
    public static final int activity_asset_child_old_far_photo_icon;
    public static final int activity_asset_child_old_far_photo_message_layout;
    public static final int activity_asset_child_old_far_photo_message_layout_child;
    public static final int activity_asset_child_old_far_photo_text;
    public static final int activity_asset_child_old_near_photo;
    public static final int activity_asset_child_old_near_photo_container;
    public static final int activity_asset_child_old_near_photo_icon;
    public static final int activity_asset_child_old_near_photo_message_layout;
    public static final int activity_asset_child_old_near_photo_message_layout_child;
    public static final int activity_asset_child_old_near_photo_text;
    public static final int activity_asset_container_props;
    public static final int activity_asset_description_container;
    public static final int activity_asset_eqp_number;
    public static final int activity_asset_eqp_number_container;
    public static final int activity_asset_list_barcode;
    public static final int activity_asset_list_category;
    public static final int activity_asset_list_checkbox;
    public static final int activity_asset_list_date_added;
    public static final int activity_asset_list_description;
    public static final int activity_asset_list_detail_header;
    public static final int activity_asset_list_detail_header_text;
    public static final int activity_asset_list_detail_header_visibility_indicator;
    public static final int activity_asset_list_dialog_barcode_txt;
    public static final int activity_asset_list_dialog_filter_txt;
    public static final int activity_asset_list_expandable_container;
    public static final int activity_asset_list_filter_btn;
    public static final int activity_asset_list_list;
    public static final int activity_asset_list_location;
    public static final int activity_asset_list_more;
    public static final int activity_asset_list_name;
    public static final int activity_asset_list_notes;
    public static final int activity_asset_list_print_asset;
    /**
     * activity_asset_list_print_asset2 is a separate ID from activity_asset_list_print_asset, with
     * its own value of 2131362332.
     */
    public static final int activity_asset_list_print_asset2 = 2131362332;
    public static final int activity_asset_list_show_photo;
    public static final int activity_asset_list_show_photo_far = 2131362334;
    public static final int activity_asset_list_show_photo_icon;
    public static final int activity_asset_list_site_distance;
    public static final int activity_asset_list_site_list;
    public static final int activity_asset_list_site_name;
    public static final int activity_asset_list_sn;
    public static final int activity_asset_loc;
    public static final int activity_asset_loc_container;
    public static final int activity_asset_lookup_code;
    public static final int activity_asset_lookup_device_brand;
    public static final int activity_asset_lookup_list;
    public static final int activity_asset_lookup_show_photo;
    public static final int activity_asset_lookup_status;
    public static final int activity_asset_management_asset_name;
    public static final int activity_asset_management_item_container;
    public static final int activity_asset_management_list;
    public static final int activity_asset_management_vendor_asset;
    public static final int activity_asset_management_vendor_asset_code;
    public static final int activity_asset_management_vendor_name;
    public static final int activity_asset_movement_container;
    public static final int activity_asset_movement_list;
    public static final int activity_asset_movement_list_item;
    public static final int activity_asset_movement_parent_more_btn;
    public static final int activity_asset_movement_part_list;
    public static final int activity_asset_movement_part_number = 2131362358;
    public static final int activity_asset_movement_photo_txt;
    public static final int activity_asset_movement_photo_txt_far;
    public static final int activity_asset_movement_save_button_text;
    public static final int activity_asset_movement_save_button_text_container = 2131362362;
    public static final int activity_asset_movement_search_item_address;
    public static final int activity_asset_movement_search_item_distance;
    public static final int activity_asset_movement_search_item_title;
    public static final int activity_asset_movement_search_list;
    public static final int activity_asset_movement_serial_number_txt = 2131362367;
    public static final int activity_asset_movement_take_photo;
    /**
     * "toogle" is part of this identifier and of activity_asset_scrap_toogle_check. Both must be
     * referenced with that spelling.
     */
    public static final int activity_asset_movement_toogle_check;
    public static final int activity_asset_movement_wizard_save_button;
    public static final int activity_asset_ne_id;
    public static final int activity_asset_ne_id_container;
    public static final int activity_asset_ne_name;
    public static final int activity_asset_ne_name_container;
    public static final int activity_asset_notes_container;
    public static final int activity_asset_photo_gallery_image;
    public static final int activity_asset_photo_gallery_image2;
    public static final int activity_asset_photo_gallery_message;
    public static final int activity_asset_photo_gallery_message2;
    public static final int activity_asset_photos_container;
    public static final int activity_asset_po_number;
    public static final int activity_asset_po_number_container;
    public static final int activity_asset_related_eqp_container;
    public static final int activity_asset_related_eqp_description;
    public static final int activity_asset_relocation_site_name;
    public static final int activity_asset_replacement_button_clear_part;
    public static final int activity_asset_replacement_cancel_button;
    public static final int activity_asset_replacement_check_button;
    public static final int activity_asset_replacement_check_progressbar;
    public static final int activity_asset_replacement_check_text;
    public static final int activity_asset_replacement_container_sn_found;
    public static final int activity_asset_replacement_container_sn_input;
    /**
     * "contaniner" is spelled as declared. Its value of 2131362393 belongs only to this name.
     */
    public static final int activity_asset_replacement_contaniner = 2131362393;
    public static final int activity_asset_replacement_edittext_new_part_code;
    public static final int activity_asset_replacement_edittext_new_sn;
    public static final int activity_asset_replacement_edittext_sn;
    public static final int activity_asset_replacement_far_photo;
    public static final int activity_asset_replacement_far_photo_container;
    public static final int activity_asset_replacement_image_barcode;
    public static final int activity_asset_replacement_near_photo;
    public static final int activity_asset_replacement_near_photo_container;
    public static final int activity_asset_replacement_save_button;
    public static final int activity_asset_replacement_save_button_container;
    public static final int activity_asset_replacement_scrollview;
    public static final int activity_asset_replacement_text_barcode_number;
    public static final int activity_asset_replacement_text_brand;
    public static final int activity_asset_replacement_text_part_code;
    public static final int activity_asset_replacement_text_part_id;
    public static final int activity_asset_replacement_text_part_name;
    public static final int activity_asset_replacement_text_serial_number;
    public static final int activity_asset_replacement_text_site_id;
    public static final int activity_asset_replacement_text_site_name;
    public static final int activity_asset_scrap_image_message = 2131362413;
    public static final int activity_asset_scrap_list_site;
    public static final int activity_asset_scrap_message_layout;
    public static final int activity_asset_scrap_message_subtitle;
    public static final int activity_asset_scrap_message_title;
    /**
     * Three fields in a row hold consecutive literals: 2131362418, 2131362419 and 2131362420. A
     * view with any of these IDs matches exactly one constant.
     */
    public static final int activity_asset_scrap_physical_check_container_left = 2131362418;
    public static final int activity_asset_scrap_physical_indicator_layout = 2131362419;
    public static final int activity_asset_scrap_search = 2131362420;
    public static final int activity_asset_scrap_search_card;
    public static final int activity_asset_scrap_search_item_address;
    public static final int activity_asset_scrap_search_item_title;
    public static final int activity_asset_scrap_toogle_check;
    public static final int activity_asset_selection_container_list_fragment;
    public static final int activity_asset_selection_list;
    public static final int activity_asset_serial_number_container;
    /**
     * "srap" is spelled as declared. It sorts after "serial" and before "bts", so its position
     * follows the text, not the word.
     */
    public static final int activity_asset_srap_proceed_button;
    public static final int activity_bts_loc;
    public static final int activity_bts_loc_container;
    public static final int activity_cancel_search;
    public static final int activity_cancel_search_container;
    public static final int activity_check_in_address;
    public static final int activity_check_in_base_layout;
    public static final int activity_check_in_btn_check;
    public static final int activity_check_in_cgi;
    public static final int activity_check_in_cgi_icon;
    public static final int activity_check_in_current_location;
    public static final int activity_check_in_current_location_container;
    public static final int activity_check_in_distance;
    public static final int activity_check_in_gps_status;
    public static final int activity_check_in_location;
    public static final int activity_check_in_max_distance;
    public static final int activity_check_in_message_icon;
    public static final int activity_check_in_message_layout;
    public static final int activity_check_in_message_layout_full;
}
