package id.mit.ineom.m.android;

// View and resource identifiers as public static final int constants. Constants declared
// without a value here are assigned in another part of this class.
public final class ViewIds {
  /**
   * Fields declared without a value, like this one, are blank finals. Java accepts the class only
   * if each one is assigned exactly once in a static initializer. They are not compile-time
   * constants, so every reader fetches the number at run time, and none of them can be a case
   * label in a switch. If code reads one of them while this class is still being initialized, for
   * example through a cycle of static initializers, it sees 0 rather than its final value.
   */
  public static final int to_me_indicator;
  public static final int toggle;
  public static final int toggle_auto;
  public static final int toggle_barcode;
  public static final int toggle_item;
  public static final int toggle_serial_number;
  public static final int toolbar;
  public static final int toolbar2;
  public static final int toolbar_image;
  /**
   * A field whose value is written in its declaration is a compile-time constant. javac copies the
   * number into every class that reads it, so changing it here only reaches those classes after
   * they are recompiled. Unlike the blank finals around it, it can be used as a switch case label.
   * Adding or removing the value therefore changes how every caller compiles, not just this line.
   */
  public static final int toolbar_layout = 2131369524;
  public static final int toolbar_search_mode;
  public static final int toolbar_selection_mode;
  public static final int toolbar_subtitle;
  public static final int toolbar_title;
  public static final int tooltip_recycler;
  public static final int tooltip_text;
  public static final int top_container;
  /**
   * top_indicator_0 to top_indicator_5 are six independent constants, not an array. Code that
   * picks one from an index needs its own table from index to constant, because nothing shown here
   * links 0 to top_indicator_0.
   */
  public static final int top_indicator_0;
  public static final int top_indicator_1;
  public static final int top_indicator_2;
  public static final int top_indicator_3;
  public static final int top_indicator_4;
  public static final int top_indicator_5;
  public static final int top_scroller;
  public static final int top_scroller_container;
  public static final int top_separator;
  public static final int total_caption;
  public static final int total_data;
  public static final int total_displayed_data;
  public static final int total_hours_label;
  public static final int total_hours_text;
  public static final int total_item;
  public static final int total_item_count;
  public static final int total_score;
  public static final int total_task;
  /**
   * Where values are shown they rise with declaration order, but they are not dense.
   * toolbar_layout is 2131369524 and total_ticket_caption, 26 declarations later, is 2131369555, a
   * step of 31. A name's position says nothing exact about its number, so never derive one
   * constant from another by counting lines.
   */
  public static final int total_ticket_caption = 2131369555;
  public static final int total_ticket_count;
  public static final int total_weight;
  public static final int tpas_scanner_nav = 2131369559;
  public static final int transmission_issue = 2131369567;
  public static final int tree_checkbox;
  public static final int tree_checkbox_outline;
  public static final int tree_indicator;
  public static final int troubleshoot_activity = 2131369572;
  public static final int tt_filter_indicator;
  public static final int tt_status_container;
  public static final int tt_status_icon;
  public static final int tt_status_icon_image;
  public static final int tt_status_indicator;
  public static final int tv;
  public static final int tvBarcode;
  public static final int tvBarcodeLabel;
  public static final int tvBarcodeOnLabel;
  public static final int tvBrand;
  public static final int tvLabelBrand;
  public static final int tvLabelIconBrand;
  public static final int tvLabelIconPartName;
  public static final int tvLabelPartName;
  public static final int tvLocation;
  public static final int tvNeId;
  public static final int tvNeName;
  public static final int tvPartName;
  public static final int tvSerialNumber;
  public static final int tvTitleContent;
  public static final int tvTitlePhoto;
  public static final int tvValueContent;
  public static final int tv_2g = 2131369595;
  public static final int tv_3g = 2131369596;
  public static final int tv_4g = 2131369597;
  public static final int tv_acceptor_site;
  public static final int tv_activity;
  public static final int tv_activity_explain;
  public static final int tv_additional_data;
  public static final int tv_additional_data2;
  public static final int tv_additional_info;
  public static final int tv_alarm_Text;
  public static final int tv_alarm_number;
  public static final int tv_app_description;
  public static final int tv_app_name;
  public static final int tv_app_url;
  public static final int tv_app_version;
  public static final int tv_approval_caption;
  public static final int tv_approval_description;
  public static final int tv_approval_title;
  public static final int tv_asset_sn;
  public static final int tv_assigned = 2131369615;
  public static final int tv_attachment_fpbg;
  public static final int tv_attachment_nota_dinas;
  public static final int tv_availability_0;
  public static final int tv_availability_1;
  public static final int tv_availability_2;
  public static final int tv_availability_3;
  public static final int tv_barcode_number;
  public static final int tv_barcode_validation;
  public static final int tv_broadcast = 2131369624;
  public static final int tv_broadcast_to;
  public static final int tv_cancel_record;
  public static final int tv_capacity_0;
  public static final int tv_capacity_1;
  public static final int tv_capacity_2;
  public static final int tv_capacity_3;
  public static final int tv_caption;
  public static final int tv_category_label;
  public static final int tv_check;
  public static final int tv_child_count;
  public static final int tv_cluster = 2131369635;
  public static final int tv_confirm = 2131369636;
  public static final int tv_connector;
  public static final int tv_contact_info;
  public static final int tv_container = 2131369639;
  public static final int tv_content;
  public static final int tv_current_played;
  public static final int tv_date;
  public static final int tv_date2;
  public static final int tv_date_clearance;
  public static final int tv_date_occured;
  public static final int tv_date_occurence;
  public static final int tv_decommisson_type;
  public static final int tv_desc;
  public static final int tv_description;
  public static final int tv_dispatch_sla;
  public static final int tv_dispatch_to = 2131369651;
  public static final int tv_dispatch_to_other = 2131369652;
  public static final int tv_duration;
  public static final int tv_edit_part;
  public static final int tv_empty_subtitle;
  public static final int tv_empty_title;
  public static final int tv_end_date_event;
  public static final int tv_expand_all;
  public static final int tv_field_access;
  public static final int tv_field_fullname;
  public static final int tv_field_type;
  public static final int tv_file_name;
  public static final int tv_filter_category;
  public static final int tv_filter_label;
  public static final int tv_full_message;
  public static final int tv_group_count;
  public static final int tv_guide;
  public static final int tv_header;
  public static final int tv_helper;
  public static final int tv_hide;
  public static final int tv_icon = 2131369672;
  public static final int tv_idle = 2131369673;
  public static final int tv_info;
  public static final int tv_info2;
  public static final int tv_info3;
  public static final int tv_info4;
  public static final int tv_initial;
  public static final int tv_insight = 2131369679;
  public static final int tv_insight_flow;
  public static final int tv_insight_name;
  public static final int tv_insight_type = 2131369682;
  public static final int tv_item_group;
  public static final int tv_item_name;
  public static final int tv_item_number;
  public static final int tv_label;
  public static final int tv_label_activity_explain;
  public static final int tv_label_activity_name;
  public static final int tv_label_broadcast_to;
  public static final int tv_label_clearence;
  public static final int tv_label_occured;
  public static final int tv_label_priority;
  public static final int tv_label_subtype_ticket;
  public static final int tv_label_ticket_urgency;
  public static final int tv_label_to_other_cluster;
  public static final int tv_label_type;
  public static final int tv_legend_availability = 2131369697;
  public static final int tv_legend_capacity = 2131369698;
  public static final int tv_legend_normal = 2131369699;
  public static final int tv_legend_quality = 2131369700;
  public static final int tv_mbp_task_name;
  public static final int tv_message;
  public static final int tv_message1;
  public static final int tv_message2;
  public static final int tv_message_sender;
  public static final int tv_message_tag;
  public static final int tv_message_target;
  public static final int tv_msg;
  public static final int tv_name;
  public static final int tv_name_0;
  public static final int tv_name_1;
  public static final int tv_name_2;
  public static final int tv_name_3;
  /**
   * The six tv_name_core_* values run from 2131369714 to 2131369719, and tv_name_incident_0
   * continues at 2131369720. So tv_name_core_0 + 5 equals tv_name_core_5 here, but only because
   * each value is written out one by one. Arithmetic on ids breaks as soon as one of them moves,
   * and update_title shows a place where +1 does not reach the next name.
   */
  public static final int tv_name_core_0 = 2131369714;
  public static final int tv_name_core_1 = 2131369715;
  public static final int tv_name_core_2 = 2131369716;
  public static final int tv_name_core_3 = 2131369717;
  public static final int tv_name_core_4 = 2131369718;
  public static final int tv_name_core_5 = 2131369719;
  public static final int tv_name_incident_0 = 2131369720;
  public static final int tv_name_incident_1 = 2131369721;
  public static final int tv_name_incident_2 = 2131369722;
  public static final int tv_name_incident_3 = 2131369723;
  public static final int tv_name_incident_4 = 2131369724;
  public static final int tv_name_incident_5 = 2131369725;
  public static final int tv_nearest_mbp = 2131369726;
  public static final int tv_need_key = 2131369727;
  public static final int tv_negative = 2131369728;
  public static final int tv_new_tag;
  public static final int tv_news = 2131369730;
  public static final int tv_no_data;
  public static final int tv_no_data_subtitle;
  public static final int tv_non_active_discussion;
  public static final int tv_normal_0;
  public static final int tv_normal_1;
  public static final int tv_normal_2;
  public static final int tv_normal_3;
  public static final int tv_note;
  public static final int tv_notification_message;
  public static final int tv_notification_title;
  public static final int tv_open;
  public static final int tv_pin_app;
  public static final int tv_platform;
  public static final int tv_positive = 2131369745;
  public static final int tv_priority;
  public static final int tv_progress;
  public static final int tv_progress_semi_circle;
  public static final int tv_quality_0;
  public static final int tv_quality_1;
  public static final int tv_quality_2;
  public static final int tv_quality_3;
  public static final int tv_record_time;
  public static final int tv_ref_number;
  public static final int tv_restoration_sla;
  public static final int tv_review;
  public static final int tv_reviewer;
  public static final int tv_search_txt;
  public static final int tv_search_txt_clear_btn;
  public static final int tv_selected_count;
  public static final int tv_selected_site_type;
  public static final int tv_site_acceptor_name;
  public static final int tv_site_cde;
  /**
   * tv_site_cde and tv_site_code are two separate constants. Java identifiers must match exactly,
   * so a reference to one never reaches the other, and renaming either changes which view a caller
   * gets.
   */
  public static final int tv_site_code;
  public static final int tv_site_distance;
  public static final int tv_site_donor_name;
  public static final int tv_site_id;
  public static final int tv_site_id_acceptor;
  public static final int tv_site_id_donor;
  public static final int tv_site_maintenance_name;
  public static final int tv_site_maintenance_review_status;
  public static final int tv_site_name;
  public static final int tv_site_po;
  public static final int tv_slide_to_cancel;
  public static final int tv_start_date_event;
  public static final int tv_status;
  public static final int tv_sub_header;
  public static final int tv_subtitle;
  public static final int tv_subtitle_event;
  public static final int tv_subtype_ticket;
  public static final int tv_summary;
  public static final int tv_summary1;
  public static final int tv_summary2;
  public static final int tv_summary3;
  public static final int tv_summary4;
  public static final int tv_summary5;
  public static final int tv_summary6;
  public static final int tv_tag_event;
  public static final int tv_task_name;
  public static final int tv_task_site;
  public static final int tv_taxo_number;
  public static final int tv_text_length;
  public static final int tv_ticket_created;
  public static final int tv_ticket_id;
  public static final int tv_ticket_number;
  public static final int tv_ticket_reference = 2131369796;
  public static final int tv_ticket_urgency;
  public static final int tv_time;
  public static final int tv_title;
  public static final int tv_title_2;
  public static final int tv_title_3;
  public static final int tv_title_4;
  public static final int tv_title_access;
  public static final int tv_title_current_site;
  public static final int tv_title_current_site_transmission;
  public static final int tv_title_desccription;
  public static final int tv_title_destination;
  public static final int tv_title_event;
  public static final int tv_title_fullname;
  public static final int tv_title_guide = 2131369810;
  public static final int tv_title_job_type;
  public static final int tv_title_otp_validation;
  public static final int tv_title_site_0 = 2131369813;
  public static final int tv_title_site_1 = 2131369814;
  public static final int tv_title_site_2 = 2131369815;
  public static final int tv_title_site_3 = 2131369816;
  public static final int tv_title_topic;
  public static final int tv_title_type;
  public static final int tv_title_type_ticket;
  public static final int tv_tittle;
  public static final int tv_tittle_core = 2131369821;
  public static final int tv_tittle_incident = 2131369822;
  public static final int tv_tittle_legend = 2131369823;
  public static final int tv_tittle_site = 2131369824;
  public static final int tv_to_other_cluster;
  public static final int tv_total;
  public static final int tv_total_attendees;
  public static final int tv_total_item;
  public static final int tv_total_match;
  public static final int tv_total_participant;
  public static final int tv_total_selected;
  public static final int tv_type;
  public static final int tv_urgency;
  public static final int tv_used_hour;
  public static final int tv_value;
  /**
   * The tv_value_core_* family has no values written here, while its tv_name_core_* counterparts
   * do. A switch can therefore list tv_name_core_0 as a case label but not tv_value_core_0. The
   * same split applies to tv_title_site_* (valued) and tv_value_site_* (blank).
   */
  public static final int tv_value_core_0;
  public static final int tv_value_core_1;
  public static final int tv_value_core_2;
  public static final int tv_value_core_3;
  public static final int tv_value_core_4;
  public static final int tv_value_core_5;
  public static final int tv_value_incident_0;
  public static final int tv_value_incident_1;
  public static final int tv_value_incident_2;
  public static final int tv_value_incident_3;
  public static final int tv_value_incident_4;
  public static final int tv_value_incident_5;
  public static final int tv_value_site_0;
  public static final int tv_value_site_1;
  public static final int tv_value_site_2;
  public static final int tv_value_site_3;
  public static final int tv_vendor;
  public static final int tv_version;
  public static final int tv_video_time;
  public static final int tv_view_more;
  /**
   * txt_DL_UARFCN and txt_dluarfcn are different constants. So are txt_UL_UARFCN and txt_uluarfcn.
   * Java names are case sensitive and underscores count, so each pair needs both declarations
   * kept, and callers must use exactly the spelling they mean.
   */
  public static final int txt_DL_UARFCN;
  public static final int txt_UL_UARFCN;
  public static final int txt_activity_type;
  public static final int txt_additional_photo_label;
  public static final int txt_address_fill;
  public static final int txt_after_photo_label;
  public static final int txt_after_photo_status;
  public static final int txt_android_id;
  public static final int txt_apn;
  public static final int txt_asset_count;
  public static final int txt_asset_description;
  public static final int txt_asset_flag;
  public static final int txt_asset_name;
  public static final int txt_assigned_mbp;
  public static final int txt_auto_discovery_label;
  public static final int txt_band;
  public static final int txt_bcchno;
  public static final int txt_bottom_msg;
  public static final int txt_bsic;
  public static final int txt_center = 2131369875;
  public static final int txt_cgi_fill;
  public static final int txt_child_count_label;
  public static final int txt_ci;
  public static final int txt_cluster = 2131369879;
  public static final int txt_cluster2 = 2131369880;
  public static final int txt_cluster3 = 2131369881;
  public static final int txt_cname;
  public static final int txt_cneighbors;
  public static final int txt_color_header;
  public static final int txt_color_note;
  public static final int txt_complete_caption;
  public static final int txt_count_caption = 2131369887;
  public static final int txt_count_submitted = 2131369888;
  public static final int txt_covered_by;
  public static final int txt_current_coordinate_fill;
  public static final int txt_current_distance_fill;
  public static final int txt_current_loc = 2131369892;
  public static final int txt_data_connect;
  public static final int txt_disposal_count;
  public static final int txt_distance;
  public static final int txt_dluarfcn;
  public static final int txt_estimation_time;
  public static final int txt_far_photo_caption = 2131369899;
  public static final int txt_field_label;
  public static final int txt_gps_status_fill;
  public static final int txt_imei;
  public static final int txt_img_btn_download_local_value;
  public static final int txt_img_btn_download_remote_value;
  public static final int txt_img_content_label_local_value;
  public static final int txt_img_content_label_remote_value;
  public static final int txt_img_loading_local_value;
  public static final int txt_img_loading_remote_value;
  public static final int txt_imsi;
  public static final int txt_in_bound_count;
  public static final int txt_incomplete_caption;
  public static final int txt_initial;
  public static final int txt_integrated = 2131369913;
  public static final int txt_label_PSC;
  public static final int txt_label_RSL;
  public static final int txt_label_local_value;
  public static final int txt_label_remote_value;
  public static final int txt_label_select_all_local_values;
  public static final int txt_lac;
  public static final int txt_last_update;
  public static final int txt_last_update_label = 2131369921;
  public static final int txt_loading;
  public static final int txt_location;
  public static final int txt_max_distance_fill;
  public static final int txt_mcc;
  public static final int txt_message;
  public static final int txt_mnc;
  public static final int txt_msisdn;
  public static final int txt_my_activity_count;
  public static final int txt_net_type;
  public static final int txt_node_brand = 2131369931;
  public static final int txt_node_name = 2131369932;
  public static final int txt_note;
  public static final int txt_note_header;
  public static final int txt_op;
  public static final int txt_operator_name;
  public static final int txt_os_version;
  public static final int txt_outbound_count;
  public static final int txt_period_date = 2131369939;
  public static final int txt_phone_model;
  public static final int txt_progress_approved_ticket;
  public static final int txt_progress_caption;
  public static final int txt_progress_inbound_ticket;
  public static final int txt_progress_outbound_ticket;
  public static final int txt_progress_submitted_ticket;
  public static final int txt_psc;
  public static final int txt_regional_list_caption = 2131369947;
  public static final int txt_regional_selected;
  public static final int txt_requisition_count;
  public static final int txt_rncid;
  public static final int txt_roaming;
  public static final int txt_rsl;
  public static final int txt_rssi_fill;
  public static final int txt_sim_sn;
  public static final int txt_site_code;
  public static final int txt_site_code_fill;
  public static final int txt_site_coordinate_fill;
  public static final int txt_site_name;
  public static final int txt_site_name_fill;
  public static final int txt_state;
  public static final int txt_storing_count;
  public static final int txt_task_approval;
  public static final int txt_task_approval_type;
  public static final int txt_ticket_number;
  public static final int txt_ticket_number_fill;
  public static final int txt_title;
  public static final int txt_title2 = 2131369968;
  public static final int txt_total_activity_count;
  public static final int txt_total_caption;
  public static final int txt_transfer_count;
  public static final int txt_uluarfcn;
  public static final int txt_user_activity_time;
  public static final int txt_user_login;
  public static final int txt_value_local_value;
  public static final int txt_value_remote_value;
  public static final int txt_warehouse_active;
  public static final int txt_year_selected;
  public static final int type_check_box;
  public static final int type_indicator = 2131369982;
  public static final int type_indicator_container;
  public static final int type_picture_conflict_container;
  public static final int type_switch;
  public static final int type_text_conflict;
  public static final int underline;
  public static final int unit_layout;
  public static final int unit_type;
  public static final int update_button = 2131369994;
  public static final int update_camera;
  public static final int update_message = 2131369996;
  public static final int update_message_layout;
  public static final int update_progress = 2131369998;
  /**
   * update_progress is 2131369998 and update_title is 2131370000. No constant shown holds
   * 2131369999, so adding 1 to an id does not reliably give the next declared one.
   */
  public static final int update_title = 2131370000;
  public static final int upper_container;
  public static final int url_label;
  public static final int url_text_view;
  public static final int url_web_view;
  public static final int use_count;
  public static final int used_indicator;
  public static final int user;
  public static final int user_count;
  public static final int user_group_caption;
  public static final int user_group_edit_text;
  public static final int user_group_helper_container;
  public static final int user_group_helper_icon;
  public static final int user_group_helper_text;
  public static final int user_group_input_container;
  public static final int user_login;
  public static final int user_management_group_container;
  public static final int user_menu;
  public static final int user_name;
  public static final int user_registration_recycler;
  public static final int user_role;
  public static final int username;
  public static final int username_caption;
  public static final int username_edit_text;
  public static final int username_helper_container;
  public static final int username_helper_icon;
  public static final int username_helper_text;
  public static final int username_input;
  public static final int username_input_container;
  public static final int username_prefix_edit_text;
  public static final int value;
  public static final int vandalism_issue;
  public static final int vendor_name;
  public static final int verification_text_caption;
  public static final int verified_status;
  public static final int verified_status_icon;
  public static final int verified_status_text;
  public static final int verify_key_page;
  public static final int version_created;
  public static final int vertical_collection_id;
  public static final int vertical_container;
  public static final int vg_container;
  public static final int vg_main_container;
  public static final int vg_message_container;
  public static final int video_thumbnail;
  public static final int video_view;
  public static final int view;
  public static final int view1;
  public static final int view10;
  public static final int view11;
  public static final int view12;
  public static final int view13;
  public static final int view14;
  public static final int view15;
  public static final int view16;
  public static final int view17;
  public static final int view18;
  public static final int view19;
  public static final int view2;
  /**
   * Declarations are ordered by name as text, not by numeric suffix. view10 to view19 come before
   * view2, and view212 to view214 sit between view21 and view22. A loop over view1..view25 must
   * name each constant itself rather than rely on this order.
   */
  public static final int view20 = 2131370066;
  public static final int view21;
  public static final int view212;
  public static final int view213;
  public static final int view214;
  public static final int view22;
  public static final int view23 = 2131370072;
  public static final int view24 = 2131370073;
  public static final int view25 = 2131370074;
  public static final int view3;
  public static final int view4;
  public static final int view5;
  public static final int view6;
  public static final int view7 = 2131370079;
  public static final int view8;
  public static final int view9;
  /**
   * viewPager, view_pager, viewpager, vp and vp_view_pager are five distinct constants. Of these,
   * only vp has a value written here, 2131370127. Swapping one name for a similar one still
   * compiles, because all are plain ints, so the mistake only shows when the wrong view is looked
   * up.
   */
  public static final int viewPager;
  public static final int viewPagerCountDots;
  public static final int viewPagerIndicator = 2131370085;
  public static final int view_button;
  public static final int view_camera_indicator;
  public static final int view_connector;
  public static final int view_empty;
  public static final int view_filter_container_separator;
  public static final int view_filter_container_separator2 = 2131370094;
  public static final int view_guide_edit = 2131370095;
  public static final int view_guide_remove = 2131370096;
  public static final int view_icon;
  public static final int view_indicator;
  public static final int view_indicator_line;
  public static final int view_line_1;
  public static final int view_line_2;
  public static final int view_one;
  public static final int view_pager;
  public static final int view_pager_container;
  public static final int view_progress;
  public static final int view_second;
  public static final int view_separator;
  public static final int view_timeline;
  public static final int view_timeline_dot;
  public static final int view_underline;
  public static final int view_valid_badge;
  public static final int viewpager;
  public static final int viewpager_asset_group;
  public static final int viewpager_site_maintenance_overview_slide_helper;
  public static final int viewpager_site_maintenance_ticket_slide_helper;
  public static final int viewpager_widgets;
  public static final int visibility_marker;
  /**
   * vp is one of the few two-letter names with a value here, so it is a compile-time constant
   * inlined into its callers. Changing 2131370127 requires recompiling every class that uses vp.
   */
  public static final int vp = 2131370127;
  public static final int vp_view_pager;
  public static final int waiting_gps;
  public static final int waiting_gps_done;
  public static final int warehouse_line_chart;
  public static final int warehouse_location;
  public static final int warehouse_main_content = 2131370144;
  public static final int warehouse_menu_badge_text;
  public static final int warehouse_menu_caption;
  public static final int warehouse_menu_container;
  public static final int warehouse_menu_icon;
  public static final int warehouse_option_approval;
  public static final int warehouse_option_change_role;
  public static final int warehouse_option_filter;
  public static final int warehouse_option_refresh;
  public static final int warehouse_recent_activity_illustration;
  public static final int warn_Empty3;
  public static final int warning_container;
  public static final int warning_out_of_range;
  public static final int warning_text;
  public static final int warning_text_band_label;
  public static final int warning_text_installation_position;
  public static final int warning_text_owner;
  public static final int warning_text_part;
  public static final int warning_text_port_beam_width;
  public static final int warning_text_port_beam_width_negative;
  public static final int warning_text_port_frequency_max;
  public static final int warning_text_port_frequency_min;
  public static final int warning_text_port_label;
  public static final int warning_text_port_tilting;
  public static final int warning_text_port_tilting_negative_beam;
  public static final int warning_text_port_tilting_positive_beam;
  public static final int warning_text_selection;
  public static final int warning_text_serial_number;
  public static final int warning_text_technology_label;
  /**
   * The wcdma_Cell_* constants are written out as 2131370174, 2131370175 and 2131370176, while
   * wcdma_Layout is blank. A switch over these ids may list the three Cell constants as cases, but
   * wcdma_Layout has to be checked with an if instead.
   */
  public static final int wcdma_Cell_ID = 2131370174;
  public static final int wcdma_Cell_MCC = 2131370175;
  public static final int wcdma_Cell_Psc = 2131370176;
  public static final int wcdma_Layout;
  public static final int web_image = 2131370178;
  public static final int web_site;
  public static final int web_title_txt = 2131370180;
  public static final int web_txt = 2131370181;
  public static final int web_view_container;
  public static final int whatnew_txt;
  public static final int wheelprogress;
  public static final int widget_container;
  public static final int widget_recycler;
  public static final int widget_shimmer;
  public static final int widget_text_time = 2131370192;
  public static final int winona_active_warehouse_container = 2131370194;
  public static final int winona_greeting_text_container = 2131370195;
  public static final int wireless_indicator;
  public static final int working_permit_container;
  public static final int working_permit_detail_button;
  public static final int working_permit_status_icon;
  public static final int working_permit_status_icon_image;
  public static final int working_permit_status_indicator;
  public static final int working_permit_status_text;
  public static final int workscope_caption;
  public static final int workscope_category;
  public static final int workscope_container;
  public static final int workscope_filter_category;
  public static final int workscope_filter_container;
  public static final int workscope_icon;
  public static final int workscope_logo = 2131370218;
  public static final int workscope_recycler;
  public static final int zxing_barcode_scanner;
  /**
   * zxing_barcode_surface is 2131370242 and zxing_status_view is 2131370251, with only
   * zxing_barcode_scanner and zxing_viewfinder_view named nearby. The gap of 9 is another place
   * where neighbouring names do not have neighbouring numbers.
   */
  public static final int zxing_barcode_surface = 2131370242;
  public static final int zxing_status_view = 2131370251;
  public static final int zxing_viewfinder_view;
}
