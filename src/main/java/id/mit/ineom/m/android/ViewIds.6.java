package id.mit.ineom.m.android;

// View ID constants for layout resources.
public final class ViewIds {
    /**
     * Each value written here is a compile-time constant, so Java copies the number into every
     * class that reads the field. Changing it here does nothing for callers already compiled until
     * they are rebuilt. Because they are constants, these fields can also serve as switch case
     * labels.
     */
    public static final int image_take_photo_3 = 2131366170;
    public static final int image_take_photo_ktp;
    public static final int image_take_photo_sk;
    public static final int image_truck;
    public static final int image_upload_success;
    public static final int image_value_comparison_layout;
    /**
     * Values rise with the alphabetical order of the names, but they are not one per field. Six
     * fields after image_take_photo_3 = 2131366170 this one is 2131366178, a step of 8. Work out
     * no ID from a neighbour's value or its position in the list.
     */
    public static final int image_verification_indicator = 2131366178;
    public static final int image_view;
    public static final int image_view_button_delete_view;
    public static final int image_warning;
    public static final int image_whatsapp;
    public static final int image_workspace;
    public static final int imageview1;
    public static final int imageview2;
    public static final int imageview_broadcast;
    public static final int imageview_check_one;
    public static final int imageview_check_three;
    public static final int imageview_check_two;
    public static final int imageview_distance;
    public static final int imageview_icon = 2131366193;
    public static final int imageview_last;
    public static final int imageview_site_maintenance_grid_menu;
    /**
     * These three IDs happen to be consecutive: 2131366196, 2131366197 and 2131366198. Reference
     * each field by name anyway, not as imageview_site_maintenance_id_name plus an offset, since
     * the spacing elsewhere is uneven.
     */
    public static final int imageview_site_maintenance_id_name = 2131366196;
    public static final int imageview_site_maintenance_ticket = 2131366197;
    public static final int imageview_site_maintenance_tipe = 2131366198;
    public static final int imageview_slider;
    public static final int imageview_ticket_date;
    public static final int imageview_ticket_validuntil;
    public static final int imei_1_edit_text;
    public static final int imei_1_helper_container;
    public static final int imei_1_helper_icon;
    public static final int imei_1_helper_text;
    public static final int imei_2_edit_text;
    public static final int imei_2_helper_container;
    public static final int imei_2_helper_icon;
    public static final int imei_2_helper_text;
    public static final int imei_caption;
    public static final int imei_container;
    public static final int imf_logo_main = 2131366212;
    public static final int img;
    public static final int img_action;
    public static final int img_add;
    public static final int img_additional_photo;
    public static final int img_arrow_local_value;
    public static final int img_arrow_remote_value;
    public static final int img_arrow_select_all_local_values;
    public static final int img_arrow_select_all_remote_values;
    public static final int img_asset_related = 2131366222;
    public static final int img_background;
    public static final int img_banner_event;
    public static final int img_barcode_indicator;
    public static final int img_btn_delete;
    public static final int img_btn_download_icon_local_value;
    public static final int img_btn_download_icon_remote_value;
    public static final int img_btn_send = 2131366229;
    public static final int img_chat_toolbar;
    public static final int img_check = 2131366231;
    public static final int img_clock_end_date_event;
    public static final int img_clock_indicator_clearence;
    public static final int img_clock_indicator_occured;
    public static final int img_clock_tv_start_date_event_event;
    public static final int img_container;
    public static final int img_content_local_value;
    public static final int img_content_remote_value;
    public static final int img_cross;
    public static final int img_destination;
    public static final int img_done_tagging = 2131366242;
    public static final int img_editable;
    public static final int img_empty;
    public static final int img_expandable_info_container_indicator;
    public static final int img_home_toolbar;
    public static final int img_ic_info;
    public static final int img_icon_asset_picture_refresh;
    public static final int img_icon_brand;
    public static final int img_icon_local_value;
    public static final int img_icon_owner;
    public static final int img_icon_remote_value;
    public static final int img_icon_select_all_local_values;
    public static final int img_icon_select_all_remote_values;
    public static final int img_icon_site;
    public static final int img_icon_toolbar;
    public static final int img_logo;
    public static final int img_marker;
    public static final int img_marker_location_toolbar;
    public static final int img_note_icon;
    public static final int img_notif_toolbar;
    public static final int img_pager_item;
    public static final int img_photo;
    public static final int img_refresh = 2131366264;
    public static final int img_search_left_icon;
    public static final int img_selection_indicator;
    public static final int img_signature;
    public static final int img_state_btn;
    /**
     * img_total_ticket = 2131366270 and, nine fields later, inbound_ticket_caption = 2131366280
     * differ by 10. Counting declarations again gives a different answer from subtracting values.
     */
    public static final int img_total_ticket = 2131366270;
    public static final int import_record;
    public static final int important_notification_container;
    public static final int important_notification_dismiss_action = 2131366274;
    public static final int important_notification_icon;
    public static final int important_notification_message;
    public static final int important_notification_title;
    public static final int in_office_hour;
    public static final int inbound_percentage;
    public static final int inbound_ticket_caption = 2131366280;
    public static final int include;
    public static final int include_check_in_out_info;
    public static final int include_toolbar;
    public static final int included_bottom_sheet;
    public static final int included_bottom_sheet_reaction;
    public static final int included_bottom_sheet_reply;
    public static final int incomplete_caption;
    public static final int indicator;
    public static final int indicator0_container;
    public static final int indicator1_container;
    public static final int indicator2_container;
    public static final int indicator3_container;
    public static final int indicator4_container;
    public static final int indicator5_container;
    public static final int indicatorInner;
    public static final int indicatorOuter;
    public static final int indicator_1;
    public static final int indicator_2;
    public static final int indicator_3;
    public static final int indicator_4;
    public static final int indicator_container;
    public static final int indicator_icon;
    public static final int indicator_key;
    public static final int indicator_layout;
    public static final int indicator_recycler;
    public static final int indicator_text;
    public static final int ineom_bot_menu = 2131366312;
    /**
     * This sits one past ineom_bot_menu (2131366312 to 2131366313). The pair is adjacent in value
     * only because of the current numbering.
     */
    public static final int ineom_bot_menu_list = 2131366313;
    public static final int ineom_photo_profile;
    public static final int info;
    public static final int info_area;
    public static final int info_collapseable_container;
    public static final int info_container;
    public static final int info_container_ticket_number;
    public static final int info_icon = 2131366321;
    public static final int info_layout = 2131366322;
    public static final int info_open_close;
    public static final int info_state;
    public static final int info_text;
    public static final int info_title = 2131366327;
    public static final int information;
    public static final int information_close_action;
    public static final int information_container;
    public static final int information_icon_far = 2131366331;
    public static final int information_icon_far_container;
    public static final int information_icon_near = 2131366333;
    public static final int information_icon_near_container;
    public static final int information_text;
    public static final int information_text_container = 2131366336;
    public static final int initial_menu;
    public static final int initial_text;
    public static final int initial_user;
    public static final int inner_combo_container = 2131366340;
    public static final int inner_main_container;
    public static final int inner_site_away_input_container;
    public static final int inner_site_input_container;
    public static final int input_address;
    public static final int input_autocomplete;
    public static final int input_desc;
    public static final int input_due_date;
    public static final int input_email_container;
    public static final int input_feedback;
    public static final int input_layout_category;
    public static final int input_layout_comment;
    public static final int input_layout_condition;
    public static final int input_layout_desc;
    public static final int input_layout_due_date;
    public static final int input_layout_feedback;
    public static final int input_layout_pic;
    public static final int input_layout_problem;
    public static final int input_layout_verification_code;
    public static final int input_location;
    public static final int input_no_ktp;
    public static final int input_note;
    public static final int input_permit_number;
    public static final int input_phone_container;
    public static final int input_phone_number;
    public static final int input_pic;
    public static final int input_problem;
    public static final int input_site_owner;
    public static final int input_text;
    public static final int input_title;
    public static final int input_value;
    public static final int input_verification_code;
    public static final int inside_container = 2131366375;
    public static final int insight_container_shimmer;
    public static final int insight_container_shimmer2;
    public static final int insight_issue_total;
    public static final int insight_name;
    public static final int insight_recycler;
    public static final int insight_shimmer;
    public static final int insight_show_hide_label;
    public static final int insight_title;
    public static final int installation_position_edit_checkbox;
    public static final int installation_position_edit_label;
    public static final int invalid_container;
    public static final int invalid_form_list;
    public static final int issue_all;
    public static final int issue_all_indicator_layout;
    public static final int issue_category;
    public static final int issue_group_container;
    public static final int issue_me_indicator_layout;
    public static final int issue_recommendation;
    public static final int issue_report_description;
    public static final int issue_report_list;
    public static final int issue_report_shimmer;
    public static final int issue_report_title;
    public static final int issue_text;
    public static final int issue_uploaded_me;
    public static final int item_container;
    public static final int item_count;
    public static final int item_description;
    public static final int item_filter_container;
    public static final int item_icon;
    public static final int item_label;
    public static final int item_list;
    public static final int item_list_container;
    public static final int item_list_message;
    public static final int item_menu_container;
    public static final int item_name;
    public static final int item_secondary_icon;
    public static final int item_selected_indicator;
    public static final int item_settings_menu_caption;
    public static final int item_settings_menu_title;
    public static final int item_subtitle;
    public static final int item_text;
    public static final int item_title;
    public static final int item_widget_text;
    public static final int iv_action_arrow;
    public static final int iv_action_back;
    public static final int iv_action_clear;
    public static final int iv_action_mic;
    public static final int iv_action_search;
    public static final int iv_app_icon;
    public static final int iv_barcode = 2131366435;
    public static final int iv_check;
    public static final int iv_clear_recent_apps;
    public static final int iv_clear_recent_search;
    public static final int iv_icon;
    public static final int iv_icon2;
    public static final int iv_icon3;
    public static final int iv_icon4;
    public static final int iv_logo;
    public static final int iv_preview_photo;
    public static final int iv_select_all;
    public static final int job_desc_content;
    public static final int job_desc_title = 2131366448;
    public static final int job_tittle;
    public static final int jtv_guide_whatsapp_bot = 2131366451;
    public static final int key;
    public static final int key_arrow;
    public static final int key_layout = 2131366456;
    public static final int key_return_info;
    public static final int key_return_info_text;
    public static final int kpi_name;
    public static final int l1_label;
    public static final int l1_weight;
    public static final int l2_label;
    public static final int l2_weight;
    public static final int l3_label;
    public static final int l3_weight;
    public static final int l_animation;
    public static final int l_animation2;
    public static final int l_animation3;
    public static final int l_animation_base;
    public static final int l_image_animation;
    public static final int label;
    public static final int label_act_explain = 2131366472;
    public static final int label_act_name = 2131366473;
    public static final int label_broadcast = 2131366474;
    public static final int label_cluster = 2131366475;
    public static final int label_container;
    public static final int label_count;
    public static final int label_dispatch_to = 2131366478;
    public static final int label_dispatch_to_other = 2131366479;
    public static final int label_indicator;
    public static final int label_indicator_3 = 2131366481;
    public static final int label_indicator_medium;
    public static final int label_info;
    public static final int label_information;
    public static final int label_insight_type = 2131366485;
    public static final int label_main_info;
    public static final int label_name;
    public static final int label_name_medium;
    public static final int label_nearest_mbp = 2131366489;
    public static final int label_need_key = 2131366490;
    public static final int label_priority = 2131366491;
    public static final int label_repeat_every;
    public static final int label_site_id = 2131366493;
    public static final int label_sla;
    public static final int label_sub_info;
    public static final int label_txt = 2131366496;
    public static final int label_type = 2131366497;
    public static final int label_urgency = 2131366498;
    public static final int lac_edit_text;
    public static final int lac_image_clear_clip;
    public static final int lac_text_clip;
    public static final int landing_caption;
    public static final int landing_title;
    public static final int last_activity_date;
    public static final int last_activity_detail;
    public static final int last_activity_site_operator;
    public static final int last_activity_status;
    public static final int last_activity_submit_time;
    public static final int last_activity_ticket_number;
    public static final int last_activity_username;
    public static final int last_check;
    public static final int last_check_failed;
    public static final int last_icon;
    public static final int last_input_data;
    public static final int last_page_container;
    public static final int last_page_icon;
    public static final int last_page_image;
    public static final int last_state;
    public static final int last_update;
    public static final int last_update_time;
    public static final int last_update_user;
    public static final int lateBadge;
    public static final int layout;
    public static final int layout_after_edit = 2131366525;
    /**
     * layout_before_edit is two past layout_after_edit (2131366525 to 2131366527) even though the
     * two are declared next to each other. This is another place where the spacing is not one per
     * field.
     */
    public static final int layout_before_edit = 2131366527;
    public static final int layout_cluster = 2131366528;
    public static final int layout_company_info = 2131366529;
    public static final int layout_gps_status = 2131366530;
    public static final int layout_image_info = 2131366531;
    public static final int layout_info_main = 2131366532;
    /**
     * layout_parent = 2131366535 is three past layout_info_main = 2131366532 with no field
     * declared between. Gaps appear even between adjacent declarations.
     */
    public static final int layout_parent = 2131366535;
    public static final int layout_period = 2131366536;
    public static final int layout_shimmer;
    public static final int layout_summary;
    public static final int laypout_op;
    public static final int left_container;
    public static final int left_content = 2131366546;
    public static final int left_drawable = 2131366547;
    public static final int left_icon_container;
    public static final int left_line;
    public static final int legend_detail_label;
    public static final int legend_initial_container;
    public static final int legend_initial_text;
    public static final int legend_label_values;
    public static final int legend_recycler;
    public static final int legend_title;
    public static final int line1;
    public static final int line2;
    public static final int line_chart;
    public static final int line_chart2;
    public static final int line_chart_container;
    public static final int line_divider;
    public static final int line_divider2;
    public static final int line_horizontal = 2131366570;
    public static final int line_horizontal_divider = 2131366571;
    public static final int line_separator_1 = 2131366573;
    public static final int line_slide = 2131366574;
    public static final int line_vertical = 2131366576;
    public static final int line_view;
    public static final int linearLayout;
    /**
     * linearLayout1 here and linearlayout1 further down differ only in letter case. Java treats
     * them as two separate fields, so a reference with the wrong case still compiles and quietly
     * binds to the other one.
     */
    public static final int linearLayout1;
    public static final int linearLayout10 = 2131366581;
    public static final int linearLayout11;
    public static final int linearLayout12 = 2131366583;
    public static final int linearLayout13;
    public static final int linearLayout14 = 2131366585;
    public static final int linearLayout15 = 2131366586;
    public static final int linearLayout16 = 2131366587;
    public static final int linearLayout17 = 2131366588;
    public static final int linearLayout18 = 2131366589;
    public static final int linearLayout19 = 2131366590;
    public static final int linearLayout2 = 2131366591;
    public static final int linearLayout20;
    public static final int linearLayout21;
    public static final int linearLayout22 = 2131366594;
    public static final int linearLayout23 = 2131366595;
    public static final int linearLayout24 = 2131366596;
    public static final int linearLayout25;
    public static final int linearLayout26;
    public static final int linearLayout27;
    public static final int linearLayout28;
    public static final int linearLayout29;
    public static final int linearLayout3;
    public static final int linearLayout30;
    public static final int linearLayout31;
    public static final int linearLayout32;
    public static final int linearLayout33;
    public static final int linearLayout34;
    public static final int linearLayout35;
    public static final int linearLayout36;
    public static final int linearLayout37;
    public static final int linearLayout38;
    public static final int linearLayout4;
    public static final int linearLayout44;
    public static final int linearLayout5 = 2131366614;
    public static final int linearLayout6;
    public static final int linearLayout7;
    public static final int linearLayout8;
    public static final int linearLayout9 = 2131366618;
    /**
     * This is a separate field from linearLayout1 above. The names differ only in the case of the
     * second "l".
     */
    public static final int linearlayout1;
    public static final int link_add_member;
    public static final int link_add_ports;
    public static final int link_caption_1 = 2131366624;
    public static final int link_caption_2 = 2131366625;
    public static final int link_filter;
    public static final int link_forgot_password;
    public static final int link_registration;
    public static final int link_remove_collection;
    public static final int link_show_site_info;
    public static final int link_text;
    public static final int link_verification;
    public static final int linlayout_all_count_diagram = 2131366633;
    public static final int linlayout_all_count_diagram1 = 2131366634;
    public static final int linlayout_all_count_diagram2 = 2131366635;
    public static final int linlayout_all_count_diagram4 = 2131366636;
    public static final int linlayout_bottom_button_before_maintenance = 2131366637;
    public static final int linlayout_broadcast_container;
    public static final int linlayout_container_dynamic_input_sik_hpn;
    public static final int linlayout_image_logo_dashboard;
    public static final int linlayout_image_more_dashboard = 2131366641;
    public static final int linlayout_image_refresh_dashboard;
    public static final int linlayout_imf_schedule_check;
    public static final int linlayout_period_cluster = 2131366644;
    public static final int linlayout_site_maintenance_image = 2131366645;
    public static final int linlayout_site_maintenance_open_form_count = 2131366646;
    public static final int linlayout_site_maintenance_overview_page_space = 2131366647;
    public static final int linlayout_site_maintenance_overview_slider;
    public static final int linlayout_site_maintenance_ticket_base_header = 2131366649;
    public static final int linlayout_site_maintenance_ticket_count;
    public static final int linlayout_site_maintenance_ticket_slider;
    /**
     * This is 3 past linlayout_site_maintenance_ticket_base_header = 2131366649, with exactly two
     * fields declared between. In this stretch the values do step one per field, which is not true
     * across the whole list.
     */
    public static final int linlayout_site_maintenance_ticket_space = 2131366652;
    public static final int linlayout_title_dynamic_input_sik_hpn = 2131366653;
    public static final int list;
    public static final int listView;
    public static final int list_activity;
    public static final int list_additional_info2_container;
    public static final int list_additional_info2_text;
    public static final int list_additional_info_container;
    public static final int list_additional_info_text;
    public static final int list_additional_photo;
    public static final int list_asset;
    public static final int list_category = 2131366665;
    public static final int list_child_item;
    public static final int list_conflict;
    public static final int list_container;
    public static final int list_counter;
    public static final int list_counter_container;
    public static final int list_keywords;
    public static final int list_location = 2131366674;
    public static final int list_photo;
    public static final int list_progress;
    public static final int list_properties;
    public static final int list_recycler;
    public static final int list_selection_limitations;
    public static final int list_ticket;
    public static final int list_title;
    public static final int list_view;
    public static final int list_view_expandable = 2131366684;
    public static final int listview_search;
    public static final int live_count_recycler;
    public static final int ll_additional_input = 2131366688;
    public static final int ll_all_cat = 2131366689;
    public static final int ll_all_loc = 2131366690;
    public static final int ll_confirm = 2131366691;
    public static final int ll_container;
    public static final int ll_core = 2131366694;
    public static final int ll_custom_panel;
    public static final int ll_incident = 2131366696;
    public static final int ll_items;
    public static final int ll_legend = 2131366698;
    public static final int ll_sightseeing = 2131366699;
    public static final int ll_site = 2131366700;
    public static final int ll_status;
    public static final int ll_text = 2131366702;
    public static final int ll_type_0;
    public static final int ll_type_1;
    public static final int ll_type_2;
    public static final int ll_type_3;
    public static final int ll_type_core_0;
    public static final int ll_type_core_1;
    public static final int ll_type_core_2;
    public static final int ll_type_core_3;
    public static final int ll_type_core_4;
    public static final int ll_type_core_5;
    public static final int ll_type_incident_0;
    public static final int ll_type_incident_1;
    public static final int ll_type_incident_2;
    public static final int ll_type_incident_3;
    public static final int ll_type_incident_4;
    public static final int ll_type_incident_5;
    public static final int loading;
    public static final int loading_bar;
    public static final int loading_container;
    public static final int loading_icon;
    public static final int loading_indicator;
    public static final int loading_layout;
    public static final int loading_photo_list;
    public static final int local_search;
    public static final int location;
    public static final int location_button = 2131366738;
    public static final int location_detail_edit_text;
    public static final int location_edt_text_tv;
    public static final int location_label;
    public static final int location_spinner;
    public static final int location_status;
    public static final int location_status_container;
    public static final int location_status_layout;
    public static final int location_status_text;
    public static final int location_toolbar;
    public static final int lock_record_state;
    public static final int logControl = 2131366754;
    /**
     * This sits one past logControl (2131366754 to 2131366755). The two names differ only by their
     * suffix and are separate fields.
     */
    public static final int logControlNeighbor = 2131366755;
    public static final int login_container_resend;
    public static final int login_credential;
    public static final int login_edittext_otp;
    public static final int login_form = 2131366759;
    public static final int login_fragment_container = 2131366760;
    public static final int login_greeting_text = 2131366761;
    public static final int login_illustration = 2131366762;
    public static final int login_navigation = 2131366763;
    public static final int login_text_countdown;
    public static final int login_text_resend;
    public static final int logo = 2131366766;
    public static final int logo_container = 2131366767;
    public static final int logo_hide_2_container = 2131366768;
    public static final int logo_hide_3_container = 2131366769;
    public static final int logo_hide_container = 2131366770;
    public static final int logout_container = 2131366771;
    public static final int logs_count;
    public static final int lookup;
    public static final int lower_container;
    /**
     * The eight lte_Cell_* IDs run from 2131366776 to 2131366783, one apart. lte_base_row =
     * 2131366785 follows two steps later, with lte_Layout declared between. Even where values
     * happen to be consecutive, read each one through its own field and not as an offset from
     * lte_Cell_Earfcn.
     */
    public static final int lte_Cell_Earfcn = 2131366776;
    public static final int lte_Cell_ID = 2131366777;
    public static final int lte_Cell_Level = 2131366778;
    public static final int lte_Cell_Mcc = 2131366779;
    public static final int lte_Cell_Mnc = 2131366780;
    public static final int lte_Cell_Pci = 2131366781;
    public static final int lte_Cell_Quality = 2131366782;
    public static final int lte_Cell_Tac = 2131366783;
    public static final int lte_Layout;
    public static final int lte_base_row = 2131366785;
    public static final int lv_list;
    public static final int lv_list_ticket;
    /**
     * mainLayout here and main_layout below are distinct names. Referring to one never reaches the
     * other.
     */
    public static final int mainLayout = 2131366791;
    public static final int main_bar;
    public static final int main_button;
    public static final int main_button_2;
    public static final int main_checkbox_option_container = 2131366795;
    public static final int main_container;
    public static final int main_content;
    public static final int main_content_container;
    public static final int main_content_scrollview;
    public static final int main_fragment;
    public static final int main_frame = 2131366803;
    public static final int main_info;
    public static final int main_info_recycler;
    public static final int main_layout;
    public static final int main_layout_container;
    public static final int main_row = 2131366814;
    public static final int main_toolbar;
    public static final int maintenance_deleteall = 2131366816;
    public static final int maintenance_issue_action_back;
    public static final int maintenance_issue_category;
    public static final int maintenance_issue_container;
    public static final int maintenance_issue_filter_base_layout = 2131366820;
    public static final int maintenance_issue_filter_btn;
    public static final int maintenance_issue_filter_text;
    public static final int maintenance_issue_form_code;
    public static final int maintenance_issue_form_field;
    public static final int maintenance_issue_item_layout;
    public static final int maintenance_issue_more_button;
    public static final int maintenance_issue_recommendation;
    public static final int maintenance_issue_search_text;
    public static final int maintenance_issue_selected_indicator;
    public static final int maintenance_issue_site_info;
    public static final int maintenance_issue_status;
    public static final int maintenance_issue_status_container;
    public static final int maintenance_issue_submitter;
    public static final int maintenance_issue_text;
    public static final int maintenance_issue_threshold;
    public static final int maintenance_issue_ticket_number;
    public static final int maintenance_issue_time;
    public static final int maintenance_photo_info;
    public static final int maintenance_safety = 2131366839;
    public static final int maintenance_treshold;
    public static final int manual_form_shimmer_container;
    public static final int manual_guide_group_container;
    public static final int manual_resolution;
    public static final int manual_resolution_label;
    public static final int manual_resolved_form;
    public static final int manual_root_cause;
    public static final int manual_root_cause_label;
    public static final int manual_tier1;
    public static final int manual_tier1_label;
    public static final int manual_tier2;
    public static final int manual_tier2_label;
    public static final int manual_tier3;
    public static final int manual_tier3_label;
    public static final int map;
    public static final int mapContainer;
    public static final int mapView;
    public static final int map_alarm_location = 2131366858;
    public static final int map_alarm_operator;
    public static final int map_alarm_owner = 2131366860;
    public static final int map_alarm_priority;
    public static final int map_alarm_time;
    public static final int map_alarm_title;
    public static final int map_container;
    public static final int map_dialog;
    public static final int map_fragment;
    public static final int map_layout;
    public static final int map_list_alarm;
    public static final int map_option_recycler;
    public static final int map_selected_label = 2131366870;
    public static final int map_selected_label_text;
    public static final int map_view;
    public static final int maps_info_recycler;
    public static final int market_survey_date;
    public static final int market_survey_item_container;
    public static final int market_survey_list;
    public static final int market_survey_ticket_id;
    public static final int market_survey_uploaded_icon;
    public static final int materialCardView;
    public static final int materialCardView2 = 2131366888;
    public static final int max_tab_number;
    /**
     * This value is 24 past materialCardView2 = 2131366888, with only max_tab_number declared
     * between them. Large jumps in the numbering are normal, so nothing should depend on these IDs
     * being dense or evenly spaced.
     */
    public static final int mbp_complete_maintenance = 2131366912;
    public static final int mbp_cross_border;
    public static final int mbp_distance;
    public static final int mbp_icon;
    public static final int mbp_icon_number;
}
