package id.mit.ineom.m.android;

// View id constants; values not written here are assigned in the rest of the class.
public final class ViewIds {
  /**
   * Fields are declared in ASCII order of their names: digits, then upper case, then the
   * underscore, then lower case. So asset1Barcode precedes asset1Sn and asset1name, and base_Time2
   * precedes base_bar. Every explicit value shown rises with that order, and no two explicit
   * values are equal. A new field kept at its ASCII position, with an unused value, preserves both
   * rules.
   */
  public static final int activity_site_maintenance_overview_page_guide_desc;
  public static final int activity_site_maintenance_overview_page_guide_title;
  /**
   * A literal initializer makes this a compile-time constant. javac copies the number into every
   * class that reads it, so a changed value reaches only classes compiled again.
   */
  public static final int activity_site_maintenance_overview_right_slider_helper = 2131362907;
  public static final int activity_site_maintenance_overview_scan_barcode;
  public static final int activity_site_maintenance_overview_slide_helper;
  public static final int activity_site_maintenance_overview_title_left_txt;
  public static final int activity_site_maintenance_overview_title_right_txt;
  public static final int activity_site_maintenance_parent_more_btn;
  public static final int activity_site_maintenance_parent_site_date_container;
  public static final int activity_site_maintenance_parent_site_desc_date;
  public static final int activity_site_maintenance_parent_site_distance_container;
  public static final int activity_site_maintenance_parent_site_jarak;
  public static final int activity_site_maintenance_parent_site_last_maintenance_container;
  public static final int activity_site_maintenance_parent_site_name;
  public static final int activity_site_maintenance_parent_site_valid_until_container;
  public static final int activity_site_maintenance_parent_ticket_id;
  public static final int activity_site_maintenance_parent_valid_until;
  public static final int activity_site_maintenance_schedule_list;
  public static final int activity_site_maintenance_site_status_text;
  public static final int activity_site_maintenance_site_type_text;
  public static final int activity_site_maintenance_status;
  public static final int activity_site_maintenance_type;
  public static final int activity_site_maintenance_upload_list;
  public static final int activity_site_maintenance_validate_error_desc;
  public static final int activity_site_maintenance_validate_error_expandable_list;
  /**
   * This value is 23 above right_slider_helper's 2131362907, and it sits 23 fields later. In this
   * stretch the gap between explicit values equals the gap in declared fields, but that does not
   * hold across the whole class.
   */
  public static final int activity_site_maintenance_validate_error_icon = 2131362930;
  public static final int activity_site_maintenance_validate_error_title;
  public static final int activity_site_maintenance_validate_form_checkbox;
  public static final int activity_site_maintenance_validate_form_desc;
  public static final int activity_site_maintenance_validate_form_guide;
  public static final int activity_site_maintenance_validate_form_title;
  public static final int activity_site_survey_accuracy_info_layout;
  public static final int activity_site_survey_action_back;
  public static final int activity_site_survey_action_search;
  public static final int activity_site_survey_address;
  public static final int activity_site_survey_base_layout;
  public static final int activity_site_survey_check_filter;
  public static final int activity_site_survey_code;
  public static final int activity_site_survey_distance;
  public static final int activity_site_survey_duedate;
  public static final int activity_site_survey_duedate_icon;
  public static final int activity_site_survey_duedate_layout;
  public static final int activity_site_survey_filter_container;
  public static final int activity_site_survey_filter_layout;
  public static final int activity_site_survey_form_access_level_spinner;
  public static final int activity_site_survey_form_accuracy;
  public static final int activity_site_survey_form_accuracy_icon;
  public static final int activity_site_survey_form_accuracy_loading;
  public static final int activity_site_survey_form_address;
  public static final int activity_site_survey_form_address_txt;
  public static final int activity_site_survey_form_code;
  public static final int activity_site_survey_form_distance;
  public static final int activity_site_survey_form_gps_accuracy;
  public static final int activity_site_survey_form_gps_accuracy_layout;
  public static final int activity_site_survey_form_gps_status;
  public static final int activity_site_survey_form_gps_status_child_layout;
  public static final int activity_site_survey_form_gps_status_layout;
  public static final int activity_site_survey_form_header_layout = 2131362962;
  public static final int activity_site_survey_form_identifier;
  public static final int activity_site_survey_form_identifier_txt;
  public static final int activity_site_survey_form_image_indicator;
  public static final int activity_site_survey_form_item_distance;
  public static final int activity_site_survey_form_land_area_txt = 2131362967;
  public static final int activity_site_survey_form_latitude_txt;
  public static final int activity_site_survey_form_layout_accuracy;
  public static final int activity_site_survey_form_layout_accuracy_circle = 2131362970;
  public static final int activity_site_survey_form_layout_cardview;
  public static final int activity_site_survey_form_layout_item_container;
  public static final int activity_site_survey_form_list;
  public static final int activity_site_survey_form_location_spinner;
  public static final int activity_site_survey_form_longitude_txt;
  public static final int activity_site_survey_form_main_road_distance_txt;
  public static final int activity_site_survey_form_message_layout;
  public static final int activity_site_survey_form_more_btn;
  public static final int activity_site_survey_form_name;
  public static final int activity_site_survey_form_name_txt;
  public static final int activity_site_survey_form_nearest_pln_distance_txt = 2131362981;
  public static final int activity_site_survey_form_photo_status;
  public static final int activity_site_survey_form_photo_status_layout;
  public static final int activity_site_survey_form_pln_available_spinner;
  public static final int activity_site_survey_form_sow;
  public static final int activity_site_survey_form_sow_spinner = 2131362986;
  public static final int activity_site_survey_form_sow_status;
  public static final int activity_site_survey_form_sow_status_layout = 2131362988;
  public static final int activity_site_survey_form_title_layout = 2131362989;
  public static final int activity_site_survey_form_tower_height_txt;
  public static final int activity_site_survey_form_waiting_text;
  public static final int activity_site_survey_form_waiting_text_desc;
  public static final int activity_site_survey_gps_loading = 2131362993;
  public static final int activity_site_survey_invalid_indicator;
  public static final int activity_site_survey_latlong;
  public static final int activity_site_survey_latlong_icon = 2131362996;
  public static final int activity_site_survey_latlong_layout;
  public static final int activity_site_survey_message_layout;
  public static final int activity_site_survey_more_btn;
  public static final int activity_site_survey_more_btn_container = 2131363000;
  public static final int activity_site_survey_name;
  public static final int activity_site_survey_open_list;
  public static final int activity_site_survey_origin_status;
  public static final int activity_site_survey_origin_status_layout;
  public static final int activity_site_survey_progress_count;
  public static final int activity_site_survey_progress_count_layout;
  public static final int activity_site_survey_search_layout;
  public static final int activity_site_survey_search_txt;
  public static final int activity_site_survey_survey_container;
  public static final int activity_site_survey_text_accuracy;
  public static final int activity_site_survey_type;
  public static final int activity_site_survey_type_container;
  public static final int activity_site_survey_type_layout;
  public static final int activity_site_survey_validated_indicator;
  public static final int activity_site_type;
  public static final int activity_site_type_container;
  public static final int activity_status;
  public static final int activity_subtype_layout;
  public static final int activity_subtype_text;
  public static final int activity_survey_management_item_container;
  public static final int activity_ticket_caption = 2131363021;
  public static final int activity_ticket_number;
  public static final int activity_type;
  public static final int activity_welcome_screen_nextButton;
  public static final int activity_welcome_screen_skipButton;
  public static final int activity_welcome_screen_viewPager;
  public static final int add_agreement;
  public static final int add_attachment;
  public static final int add_button;
  public static final int add_current_site_transmission;
  public static final int add_destination;
  public static final int add_part;
  public static final int add_photo_icon;
  /**
   * Position does not predict the value. add_state is 13 fields after activity_ticket_caption
   * (2131363021), yet it holds 2131363039, not 2131363034. Read a value from its own initializer
   * or assignment, and never count it from a neighbour.
   */
  public static final int add_state = 2131363039;
  public static final int add_task;
  public static final int add_user_link;
  public static final int addition_button;
  public static final int additionalIcons;
  public static final int additional_action;
  public static final int additional_data_recycler;
  public static final int additional_fee_delete;
  public static final int additional_fee_description;
  public static final int additional_fee_icon = 2131363049;
  public static final int additional_fee_multiply_icon = 2131363050;
  public static final int additional_fee_price;
  public static final int additional_fee_quantity;
  public static final int additional_fee_subtotal;
  public static final int additional_info;
  public static final int additional_info_container;
  public static final int additional_info_icon;
  public static final int additional_info_recycler;
  public static final int additional_info_text;
  public static final int additional_info_title;
  public static final int additional_photo_container;
  public static final int address_caption;
  public static final int address_edit_text;
  public static final int address_helper_container;
  public static final int address_helper_icon;
  public static final int address_helper_text;
  public static final int address_input_container;
  public static final int administration_type;
  public static final int advanced_detail_container;
  public static final int after_edit_neid;
  public static final int after_edit_nename;
  public static final int after_edit_notes;
  public static final int after_edit_racking;
  public static final int after_edit_status;
  public static final int after_indicator;
  public static final int after_value;
  public static final int agreement_label;
  public static final int alarm_list_add_remark_spinner;
  public static final int alarm_list_add_remark_text;
  public static final int alarm_list_alarm_count;
  public static final int alarm_list_alarm_indicator_2g;
  public static final int alarm_list_alarm_indicator_3g;
  public static final int alarm_list_alarm_indicator_4g;
  public static final int alarm_list_alarm_item_clearedtime;
  public static final int alarm_list_alarm_item_duration;
  public static final int alarm_list_alarm_item_number;
  public static final int alarm_list_alarm_item_source;
  public static final int alarm_list_alarm_item_time;
  public static final int alarm_list_alarm_item_title;
  public static final int alarm_list_alarm_ne_brand;
  public static final int alarm_list_alarm_ne_category;
  public static final int alarm_list_alarm_nsa;
  public static final int alarm_list_alarm_operator;
  public static final int alarm_list_alarm_priority;
  public static final int alarm_list_alarm_rtp;
  public static final int alarm_list_alarm_time;
  public static final int alarm_list_alarm_title;
  public static final int alarm_list_base_group_item;
  public static final int alarm_list_base_layout_cardview;
  public static final int alarm_list_base_layout_list_ll;
  public static final int alarm_list_category_filter_base_layout;
  public static final int alarm_list_category_filter_base_layout_group;
  public static final int alarm_list_category_filter_description;
  public static final int alarm_list_category_filter_space_layout;
  public static final int alarm_list_category_filter_title;
  public static final int alarm_list_category_filter_title_child;
  public static final int alarm_list_cc_layout_attention;
  public static final int alarm_list_cc_layout_cardview;
  public static final int alarm_list_cc_layout_datetime;
  public static final int alarm_list_cc_layout_detail;
  public static final int alarm_list_cc_layout_location;
  public static final int alarm_list_cc_layout_pick_btn;
  public static final int alarm_list_cc_layout_text;
  public static final int alarm_list_cc_layout_type;
  public static final int alarm_list_child_base_layout;
  public static final int alarm_list_child_content;
  public static final int alarm_list_child_ne_category;
  public static final int alarm_list_child_ne_category_sticky;
  public static final int alarm_list_child_ne_name;
  public static final int alarm_list_child_ne_name_sticky;
  public static final int alarm_list_child_ne_separator = 2131363125;
  public static final int alarm_list_child_ne_separator_sticky = 2131363126;
  public static final int alarm_list_child_remark_layout;
  public static final int alarm_list_child_sticky_layout;
  public static final int alarm_list_detail_ne;
  public static final int alarm_list_detail_ne_fixed;
  public static final int alarm_list_faulty_text;
  public static final int alarm_list_filter_layout_cardview;
  public static final int alarm_list_filter_layout_category;
  public static final int alarm_list_filter_layout_category_indicator;
  public static final int alarm_list_filter_layout_priority;
  public static final int alarm_list_filter_layout_priority_indicator;
  public static final int alarm_list_get_alarm_btn;
  public static final int alarm_list_list_alarm;
  public static final int alarm_list_list_filter;
  public static final int alarm_list_list_view;
  public static final int alarm_list_message_layout;
  public static final int alarm_list_message_subtitle = 2131363142;
  public static final int alarm_list_message_title = 2131363143;
  public static final int alarm_list_no_selected_label;
  public static final int alarm_list_notification_group;
  public static final int alarm_list_remark_user_detail_time;
  public static final int alarm_list_remark_user_name;
  public static final int alarm_list_remark_user_text;
  public static final int alarm_list_remark_user_time;
  public static final int alarm_list_search_text_filter;
  public static final int alarm_list_search_time = 2131363151;
  public static final int alarm_list_selected_all_label_text;
  public static final int alarm_list_selected_label;
  public static final int alarm_list_selected_label_text;
  public static final int alarm_list_spinner;
  public static final int alarm_list_temporary_layout;
  public static final int alarm_list_ticket_child_base_layout;
  public static final int alarm_node;
  public static final int alarm_vendor;
  public static final int album_image;
  public static final int alert;
  public static final int alert_container;
  public static final int alert_content;
  /**
   * Counting fields from alarm_list_search_time (2131363151) would give 2131363164 here, but the
   * value is 2131363165. alert_dialog_do_not_show_checkbox through alert_dialog_title_textview
   * then take four values in a row, 2131363165 to 2131363168.
   */
  public static final int alert_dialog_do_not_show_checkbox = 2131363165;
  public static final int alert_dialog_imageview = 2131363166;
  public static final int alert_dialog_message_textview = 2131363167;
  public static final int alert_dialog_title_textview = 2131363168;
  public static final int alert_icon;
  public static final int alert_message;
  public static final int alert_title;
  public static final int all_valid_container;
  public static final int all_valid_text;
  public static final int cymelio_main_fragment;
  public static final int anchor;
  public static final int animation_marker;
  public static final int anomaly_info;
  public static final int antenna_list_recycler;
  public static final int antenna_recycler;
  public static final int appBarLayout2;
  public static final int appCompatImageView2;
  public static final int app_bar;
  public static final int app_company;
  public static final int app_icon;
  public static final int app_icon_container;
  public static final int app_info;
  public static final int app_info_container;
  public static final int app_initial;
  public static final int app_logo;
  public static final int app_logo_container;
  public static final int app_menu_caption;
  public static final int app_name;
  public static final int app_notification_setting = 2131363209;
  public static final int app_sub_headline;
  public static final int app_subtitle;
  public static final int app_title;
  public static final int app_version;
  public static final int app_version_info;
  public static final int appbar;
  public static final int appbar_layout;
  public static final int appbar_main_container;
  public static final int appbar_menu;
  public static final int appbar_search;
  public static final int application_status_txt_last_sync_from_server = 2131363220;
  public static final int application_status_txt_last_sync_to_server = 2131363221;
  public static final int approvable_icon;
  public static final int approvable_indicator;
  public static final int approvable_indicator_view;
  public static final int approval_action;
  public static final int approval_center_list;
  public static final int approval_container;
  public static final int approval_item_recycler;
  public static final int approval_recycler_view;
  public static final int approve_all_state;
  public static final int approve_button;
  public static final int approve_button_icon;
  public static final int approve_button_text;
  public static final int approved_percentage;
  public static final int apps_icon_container;
  public static final int apps_icon_initial;
  public static final int aprroved_caption = 2131363237;
  public static final int area_name;
  public static final int area_region;
  public static final int arrow;
  public static final int assessment_detil;
  public static final int assessment_header;
  public static final int assessment_rating;
  public static final int assessment_score;
  public static final int asset1Barcode;
  public static final int asset1Sn;
  public static final int asset1name;
  public static final int asset2Barcode;
  public static final int asset2Sn;
  public static final int asset2name;
  public static final int assetLabel;
  public static final int asset_additional_data_container;
  public static final int asset_availability_container;
  public static final int asset_barcode;
  public static final int asset_before_photo = 2131363257;
  public static final int asset_block_title;
  public static final int asset_caption_information;
  /**
   * The numbered names sort as text, so additional_info10 to additional_info12 come before
   * additional_info1. Declaration order is not numeric order.
   */
  public static final int asset_child_additional_info10_value;
  public static final int asset_child_additional_info11_value;
  public static final int asset_child_additional_info12_value;
  public static final int asset_child_additional_info1_value;
  public static final int asset_child_additional_info2_value;
  public static final int asset_child_additional_info3_value;
  public static final int asset_child_additional_info4_value;
  public static final int asset_child_additional_info5_value;
  public static final int asset_child_additional_info6_value;
  public static final int asset_child_additional_info7_value;
  public static final int asset_child_additional_info8_value;
  public static final int asset_child_additional_info9_value;
  /**
   * The labels run 1, 10 to 19, 2, 20, 21, then 3 to 9, because the names are compared character
   * by character.
   */
  public static final int asset_child_label_1;
  public static final int asset_child_label_10;
  public static final int asset_child_label_11;
  public static final int asset_child_label_12;
  public static final int asset_child_label_13;
  public static final int asset_child_label_14;
  public static final int asset_child_label_15;
  public static final int asset_child_label_16;
  public static final int asset_child_label_17;
  public static final int asset_child_label_18;
  public static final int asset_child_label_19;
  public static final int asset_child_label_2;
  public static final int asset_child_label_20;
  public static final int asset_child_label_21;
  public static final int asset_child_label_3;
  public static final int asset_child_label_4;
  public static final int asset_child_label_5;
  public static final int asset_child_label_6;
  public static final int asset_child_label_7;
  public static final int asset_child_label_8;
  public static final int asset_child_label_9;
  /**
   * asset_group follows label_9 because a letter sorts after any digit. Its value, 2131363293,
   * continues the ascending sequence from the fields above.
   */
  public static final int asset_child_label_asset_group = 2131363293;
  public static final int asset_child_label_asset_group_value;
  public static final int asset_condition_label = 2131363295;
  public static final int asset_config_photo_container;
  public static final int asset_config_port_container;
  public static final int asset_data_container;
  public static final int asset_flag_message_container;
  public static final int asset_flag_recycler;
  public static final int asset_flag_text;
  public static final int asset_holder_helper_container;
  public static final int asset_holder_helper_icon;
  public static final int asset_holder_helper_text;
  public static final int asset_info_barcode;
  public static final int asset_info_brand_name;
  public static final int asset_info_part_code;
  public static final int asset_info_part_id;
  public static final int asset_info_part_name;
  public static final int asset_info_serial_number;
  public static final int asset_info_site_id = 2131363314;
  public static final int asset_info_site_name = 2131363315;
  public static final int asset_list_container;
  public static final int asset_list_photo_detail;
  public static final int asset_movement_assignee;
  public static final int asset_movement_container;
  public static final int asset_movement_count;
  public static final int asset_movement_site_destination;
  public static final int asset_movement_site_destination_address;
  public static final int asset_movement_site_source;
  public static final int asset_movement_site_source_address;
  public static final int asset_movement_ticket_already;
  public static final int asset_movement_ticket_status;
  public static final int asset_name;
  public static final int asset_near_far_photo = 2131363328;
  public static final int asset_neid_container_after;
  public static final int asset_neid_container_before;
  public static final int asset_nename_container_after;
  public static final int asset_nename_container_before;
  public static final int asset_notes_caption_after = 2131363333;
  public static final int asset_notes_caption_before = 2131363334;
  public static final int asset_notes_information_container;
  public static final int asset_notes_information_container_before;
  public static final int asset_pending_ticket_container;
  public static final int asset_photo;
  public static final int asset_photos_label = 2131363339;
  public static final int asset_print;
  public static final int asset_progress_photo = 2131363342;
  public static final int asset_props_chevron;
  public static final int asset_props_expandable;
  public static final int asset_props_expandable_content;
  public static final int asset_racking_caption_after = 2131363351;
  public static final int asset_racking_caption_before = 2131363352;
  public static final int asset_racking_information_container;
  public static final int asset_racking_information_container_before;
  public static final int asset_recyler;
  public static final int asset_related_caption = 2131363356;
  public static final int asset_related_count;
  public static final int asset_related_eqp_label_1 = 2131363358;
  public static final int asset_scrap_proceed_base_layout;
  public static final int asset_sn;
  public static final int asset_status_container_after;
  public static final int asset_status_container_before;
  public static final int asset_status_message_container;
  public static final int asset_status_text;
  public static final int asset_status_text_clip;
  public static final int asset_summary_recycler = 2131363366;
  public static final int asset_tagging_caption = 2131363368;
  public static final int asset_tagging_progress = 2131363369;
  public static final int attachment_button_action;
  public static final int attachment_container;
  public static final int attachment_file;
  public static final int attachment_icon;
  public static final int attachment_item_container;
  public static final int attachment_item_filename;
  public static final int attachment_item_icon;
  public static final int attachment_item_layout;
  public static final int attachment_label;
  public static final int attachment_recycler;
  public static final int attachment_recyclerView;
  public static final int attachment_state;
  public static final int attachment_text;
  public static final int attachment_view;
  public static final int attendees_page = 2131363385;
  public static final int attendees_recycler;
  public static final int attribute_tab_container;
  public static final int auto_search_progress;
  public static final int autocomplete_building;
  public static final int autocomplete_coridor;
  public static final int autocomplete_filter_text;
  public static final int autocomplete_floor;
  public static final int autocomplete_rack;
  public static final int autocomplete_room;
  /**
   * av_notif_1 to av_notif_3 take three values in a row, 2131363403 to 2131363405. av_notif_ sorts
   * before avatar because the underscore precedes lower case.
   */
  public static final int av_notif_1 = 2131363403;
  public static final int av_notif_2 = 2131363404;
  public static final int av_notif_3 = 2131363405;
  public static final int avatar;
  public static final int avatar_container;
  public static final int back_Reg;
  public static final int back_Reg_neighbor;
  public static final int back_arrow;
  public static final int back_icon_container;
  public static final int back_search_state;
  public static final int back_state;
  public static final int back_state_multiple_select;
  /**
   * background (2131363416) sorts after back_state_multiple_select because back_ precedes backg,
   * and it is followed directly by backup_power_activity at 2131363417.
   */
  public static final int background = 2131363416;
  public static final int backup_power_activity = 2131363417;
  /**
   * badge_1 through badge_6 form an unbroken run of explicit values, 2131363418 to 2131363423.
   * Changing or inserting one of them breaks that run.
   */
  public static final int badge_1 = 2131363418;
  public static final int badge_2 = 2131363419;
  public static final int badge_3 = 2131363420;
  public static final int badge_4 = 2131363421;
  public static final int badge_5 = 2131363422;
  public static final int badge_6 = 2131363423;
  public static final int badge_container;
  public static final int badge_container_l;
  public static final int badge_container_r;
  public static final int badge_content;
  public static final int badge_content_l;
  public static final int badge_content_r;
  public static final int badge_text;
  public static final int badge_text_l;
  public static final int badge_text_r;
  public static final int band_info_container;
  public static final int banner_button;
  public static final int banner_button_label;
  public static final int banner_caption;
  public static final int banner_content;
  public static final int banner_icon;
  public static final int banner_icon_bg;
  public static final int banner_icon_bg_2;
  public static final int banner_icon_container;
  public static final int banner_indicator_container;
  public static final int banner_info_container;
  public static final int banner_info_container_2;
  public static final int banner_main_container;
  public static final int banner_progress;
  public static final int banner_recycler_view;
  public static final int banner_title;
  public static final int banner_view_pager;
  public static final int bar_chart;
  public static final int bar_chart_recycler;
  public static final int barcode;
  public static final int barcode_allocation_count;
  public static final int barcode_allocation_list;
  public static final int barcode_allocation_min_btn;
  public static final int barcode_allocation_plus_btn;
  public static final int barcode_allocation_scope;
  public static final int barcode_autocomplete;
  public static final int barcode_btn;
  public static final int barcode_edit_text;
  public static final int barcode_edt_text_tv;
  public static final int barcode_hint;
  public static final int barcode_indicator;
  public static final int barcode_input;
  public static final int barcode_layout;
  public static final int barcode_text;
  public static final int barcode_text_clip;
  public static final int barcode_title;
  public static final int barcode_view;
  public static final int barrier;
  /**
   * barrier2 to barrier5 sort before barrier_1 because digits precede the underscore. barrier
   * itself is a blank final even though barrier2 has a literal.
   */
  public static final int barrier2 = 2131363484;
  public static final int barrier3;
  public static final int barrier4;
  public static final int barrier5;
  public static final int barrier_1;
  public static final int barrier_2;
  public static final int barrier_bottom_photo;
  public static final int barrier_category;
  public static final int barrier_column_header;
  public static final int barrier_content;
  /**
   * 2131363497 sits 10 fields after barrier2's 2131363484, so this stretch also skips values
   * between explicit ones.
   */
  public static final int barrier_edt_top = 2131363497;
  public static final int barrier_header;
  public static final int barrier_right_decorator;
  public static final int barrier_title;
  public static final int barrier_top_section;
  /**
   * base_Date, base_Date2, base_Time and base_Time2 take four values in a row, 2131363506 to
   * 2131363509. Their upper-case letters place them before base_bar.
   */
  public static final int base_Date = 2131363506;
  public static final int base_Date2 = 2131363507;
  public static final int base_Time = 2131363508;
  public static final int base_Time2 = 2131363509;
  public static final int base_bar;
  public static final int base_content;
  public static final int base_form_shimmer_container;
  public static final int base_layout;
  /**
   * base_layout_container and base_row hold 2131363514 and 2131363515, one value apart, matching
   * their adjacent declarations.
   */
  public static final int base_layout_container = 2131363514;
  public static final int base_row = 2131363515;
  public static final int before_after_value;
  public static final int before_edit_neid;
  public static final int before_edit_nename;
  public static final int before_edit_notes;
  public static final int before_edit_racking;
  public static final int before_edit_status;
  public static final int before_indicator;
  public static final int before_value;
}
