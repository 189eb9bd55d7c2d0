package id.mit.ineom.m.android;

/**
 * Holds only public static final int fields, one per view id name, with no methods or other state.
 * Names are kept in character-code order: uppercase letters sort before '_', and '_' sorts before
 * lowercase letters. The assigned values rise in that same order, and no two of them are equal. A
 * new name should go in its sorted slot and take a number no other field uses, so that a number
 * maps back to exactly one name.
 */
public final class ViewIds {

    public static final int bg_home_image;
    public static final int bg_overlay;
    public static final int bg_pic;
    public static final int bg_range_selected;
    public static final int block;
    public static final int block_additional_info;
    public static final int block_container;
    public static final int block_title;
    public static final int bobot;
    public static final int bobot_container;
    public static final int bobot_terhitung;
    public static final int bold_label;
    public static final int border_container;
    public static final int bot_state;
    /**
     * A field of this kind with a constant initializer is a compile-time constant, so Java copies
     * 2131363551 into every class that reads bottomNav_icon. If the number here changes, those
     * classes keep the old value until they are recompiled. bottomNav_icon sorts before
     * bottom_buttons (2131363554) because 'N' is 78 and '_' is 95.
     */
    public static final int bottomNav_icon = 2131363551;
    public static final int bottomNav_title = 2131363552;
    public static final int bottomNav_title_layout = 2131363553;
    public static final int bottom_buttons = 2131363554;
    public static final int bottom_buttons_container = 2131363555;
    public static final int bottom_container;
    public static final int bottom_navbar;
    public static final int bottom_navbar_container;
    public static final int bottom_right_btn_action_corner;
    public static final int bottom_separator;
    /**
     * bottom_sheet is 2131363561 and bottom_sheet_container is 2131363563, a step of 2.
     * Neighbouring names are not bound to consecutive numbers, so code must not derive one id from
     * another by adding an offset.
     */
    public static final int bottom_sheet = 2131363561;
    public static final int bottom_sheet_container = 2131363563;
    public static final int bottom_sheet_fragment_container;
    public static final int bottom_sheet_layout;
    public static final int bottom_sheet_main_container;
    public static final int bottom_sheet_subtitle;
    public static final int bottom_sheet_title;
    public static final int bottom_toolbar;
    public static final int bottom_toolbar_hint;
    public static final int box_shadow;
    public static final int boxed_text_1;
    public static final int branch_icon;
    public static final int brand_name_label;
    public static final int brand_name_value;
    public static final int browse_local;
    public static final int btn = 2131363597;
    /**
     * btnClockIn and the other btnX names sort ahead of btn_acknowledge because 'C' (67) comes
     * before '_' (95). The btn_ group starts at btn_acknowledge.
     */
    public static final int btnClockIn;
    public static final int btnClockInDisabled;
    public static final int btnExpand;
    public static final int btnHistoryClockIn;
    public static final int btnInfoPhoto;
    public static final int btnLunch;
    public static final int btnLunchText;
    public static final int btn_acknowledge;
    public static final int btn_action;
    public static final int btn_action_container;
    public static final int btn_add;
    public static final int btn_add_sparepart;
    public static final int btn_add_tag;
    public static final int btn_add_to_summary;
    public static final int btn_all_keyword;
    public static final int btn_apply;
    public static final int btn_apply_filter;
    public static final int btn_cancel;
    public static final int btn_cancel_move;
    public static final int btn_cat_label = 2131363618;
    public static final int btn_center_1 = 2131363619;
    public static final int btn_center_2 = 2131363620;
    public static final int btn_change_work_location;
    public static final int btn_clear_input;
    public static final int btn_clear_search;
    public static final int btn_copy;
    public static final int btn_date_filter;
    public static final int btn_delete;
    public static final int btn_delivery_note_edit;
    public static final int btn_detail;
    public static final int btn_direction;
    public static final int btn_dismiss = 2131363633;
    public static final int btn_dispatch;
    public static final int btn_dispatch_to_telkom;
    public static final int btn_download;
    public static final int btn_edit;
    public static final int btn_filter;
    public static final int btn_filter_text;
    public static final int btn_go = 2131363646;
    public static final int btn_go_to_after_photo;
    public static final int btn_hide;
    public static final int btn_hide_apps;
    public static final int btn_load_more;
    public static final int btn_loc_label = 2131363651;
    public static final int btn_more;
    public static final int btn_more_menu;
    public static final int btn_move;
    public static final int btn_negative = 2131363655;
    public static final int btn_note_edit;
    public static final int btn_open_web_view;
    public static final int btn_open_web_view2;
    public static final int btn_pick;
    public static final int btn_positive = 2131363660;
    public static final int btn_print = 2131363661;
    public static final int btn_print_barcode;
    public static final int btn_re_submit;
    public static final int btn_redispatch;
    public static final int btn_refresh;
    public static final int btn_return_key;
    public static final int btn_save;
    public static final int btn_scan;
    public static final int btn_scan_barcode;
    public static final int btn_search;
    public static final int btn_show_filter_dialog;
    public static final int btn_show_refresh_dialog;
    public static final int btn_submit;
    public static final int btn_submit_asset_selection;
    public static final int btn_submit_asset_selection_container;
    public static final int btn_take_key_again;
    public static final int btn_ticket_reference = 2131363681;
    public static final int btn_to_dummy;
    public static final int btn_top_right;
    public static final int btn_use_default_form;
    public static final int btn_use_etsa_form;
    public static final int btn_verification = 2131363687;
    public static final int bubble_message;
    public static final int bubble_notification;
    public static final int bug_indicator_avloading;
    public static final int bug_indicator_icon;
    public static final int building_text_clip;
    public static final int button;
    public static final int button2;
    public static final int buttonClockInText;
    public static final int buttonDownloadAfterPhoto;
    public static final int buttonDownloadBeforePhoto;
    public static final int button_action;
    public static final int button_add;
    public static final int button_add_field;
    public static final int button_add_item;
    public static final int button_add_user;
    public static final int button_approve;
    public static final int button_barcode_search;
    public static final int button_check_out;
    public static final int button_confirm;
    public static final int button_container;
    public static final int button_copy;
    public static final int button_delete;
    /**
     * The four realm buttons are spread out: delete is 2131363732, insert 2131363747, read
     * 2131363764 and update 2131363787, with gaps of 15, 17 and 23. Reference each one by name.
     * Their values form no pattern to compute from.
     */
    public static final int button_delete_realm = 2131363732;
    public static final int button_detail;
    public static final int button_drawable;
    public static final int button_edit_data;
    public static final int button_export;
    public static final int button_filter;
    public static final int button_final;
    public static final int button_icon;
    public static final int button_insert_realm = 2131363747;
    public static final int button_label;
    public static final int button_last_activity;
    public static final int button_negative;
    public static final int button_negative_label;
    public static final int button_neutral;
    public static final int button_next;
    public static final int button_pause;
    public static final int button_positive;
    public static final int button_positive_icon;
    public static final int button_previous;
    public static final int button_print;
    public static final int button_read_realm = 2131363764;
    public static final int button_record;
    public static final int button_refresh;
    public static final int button_register_whatsappbot;
    public static final int button_reject;
    public static final int button_rename;
    public static final int button_report;
    public static final int button_retry;
    public static final int button_save;
    public static final int button_share;
    public static final int button_shareSummary;
    public static final int button_show;
    public static final int button_show_text;
    public static final int button_submit;
    public static final int button_submit_create_ne;
    public static final int button_test;
    public static final int button_text;
    public static final int button_text_negative;
    public static final int button_text_positive;
    public static final int button_update_realm = 2131363787;
    public static final int calendar_icon;
    /**
     * calendar_icon2 and calendar_icon3 are consecutive (2131363792, 2131363793). The digit in the
     * name is part of the name only and is not an offset from calendar_icon.
     */
    public static final int calendar_icon2 = 2131363792;
    public static final int calendar_icon3 = 2131363793;
    public static final int camera2_fragment;
    public static final int camera_container;
    public static final int camera_fragment_container;
    public static final int camera_setting;
    public static final int cancel;
    public static final int cancel_button;
    public static final int cancel_icon;
    public static final int cancel_search_state;
    public static final int capsSentenceFirstLetter = 2131363811;
    public static final int capsWordFirstLetter = 2131363812;
    public static final int caption;
    public static final int caption_bold;
    public static final int caption_closed_ticket = 2131363815;
    public static final int caption_closed_ticket_container = 2131363816;
    public static final int caption_container;
    public static final int caption_description;
    public static final int caption_open_ticket = 2131363819;
    public static final int caption_reset_password = 2131363820;
    public static final int caption_ticket_container = 2131363821;
    public static final int caption_title;
    public static final int capture_action;
    public static final int capture_button;
    public static final int card;
    public static final int card1;
    public static final int card2;
    public static final int card3;
    public static final int card4;
    public static final int card5;
    public static final int card6;
    public static final int cardQuickActionTitle;
    public static final int cardView;
    public static final int cardView1;
    /**
     * Sorting is by string, not by number, so cardView10 through cardView12 sit between cardView1
     * and cardView13, and all of them come before cardView2. Their values 2131363835, 2131363836
     * and 2131363837 follow the string order. The suffix must not be treated as an index into the
     * id range.
     */
    public static final int cardView10 = 2131363835;
    public static final int cardView11 = 2131363836;
    public static final int cardView12 = 2131363837;
    public static final int cardView13;
    public static final int cardView14;
    public static final int cardView15;
    public static final int cardView16;
    public static final int cardView17;
    public static final int cardView18;
    public static final int cardView19;
    public static final int cardView2;
    public static final int cardView3;
    public static final int cardView4;
    public static final int cardView5;
    public static final int cardView6;
    public static final int cardView7;
    public static final int cardView8;
    public static final int cardView9;
    public static final int card_activity_container;
    public static final int card_add_collection;
    public static final int card_alert_container;
    public static final int card_asset_summary;
    public static final int card_container;
    public static final int card_in_bound = 2131363863;
    public static final int card_indicator;
    public static final int card_label_auto_discovery;
    public static final int card_label_child_count;
    public static final int card_my_task;
    public static final int card_pills;
    public static final int card_shimmer;
    public static final int card_view;
    public static final int cardview_container;
    public static final int cardview_container_user_pic = 2131363873;
    public static final int cardview_count_dashboard = 2131363874;
    public static final int cardview_description = 2131363875;
    public static final int cardview_home_dashboard_container;
    public static final int cardview_home_dashboard_container_core;
    public static final int cardview_home_dashboard_container_incident;
    public static final int cardview_home_dashboard_container_legend;
    public static final int cardview_home_dashboard_container_site;
    public static final int cardview_site_maintenance_container;
    public static final int cardview_site_maintenance_ticket_base_header = 2131363882;
    public static final int cardview_slider = 2131363883;
    public static final int category_container;
    public static final int category_error;
    public static final int category_label;
    public static final int category_name;
    public static final int category_rejection_recycler;
    public static final int category_spinner;
    public static final int cc_affected_site;
    public static final int cc_alarm_list;
    public static final int cc_asset_list;
    public static final int cc_base_layout;
    public static final int cc_clear_selection;
    public static final int cc_refresh;
    public static final int cc_route_scope;
    public static final int cc_timeline;
    /**
     * cell_Neighbor sorts before cell_background because 'N' (78) is below 'b' (98). Java names
     * are case-sensitive, so the capital stays exactly as written in every reference.
     */
    public static final int cell_Neighbor;
    public static final int cell_background;
    public static final int cell_block_title;
    public static final int cell_checkbox = 2131363902;
    public static final int cell_container = 2131363903;
    public static final int cell_list_recycler;
    public static final int cell_spinner = 2131363905;
    public static final int cell_text = 2131363906;
    public static final int cell_tv;
    /**
     * The mixed case in change_Sim_Icon is part of the field name. A reference spelled in another
     * case is a different identifier and will not resolve to this field.
     */
    public static final int change_Sim_Icon;
    public static final int change_part;
    public static final int chart;
    public static final int chart_container;
    public static final int chart_home_dashboard_reg_detail;
    public static final int chart_label;
    public static final int chart_legend_detail_recycler;
    public static final int chart_legend_indicator;
    public static final int chart_legend_name;
    public static final int chart_legend_recycler;
    public static final int chart_main_value;
    public static final int chart_name;
    public static final int chart_sub_info;
    public static final int chart_submitted_ticket;
    public static final int chart_subtitle;
    public static final int chart_subtitle2;
    public static final int chart_title;
    public static final int chart_value;
    public static final int chart_warehouse_transaction;
    public static final int chat_container;
    public static final int chat_recycler;
    public static final int check_box_flag;
    public static final int check_box_flag_beam_width;
    public static final int check_box_guide_text;
    public static final int check_selection;
    public static final int check_update_btn;
    public static final int checkbox;
    public static final int checkbox_all;
    public static final int checkbox_filter;
    public static final int checkbox_item;
    public static final int checkbox_local_value;
    public static final int checkbox_option;
    public static final int checkbox_owner;
    public static final int checkbox_reminder;
    public static final int checkbox_remote_value;
    public static final int checkbox_select;
    public static final int checkbox_select_all_local_values;
    public static final int checkbox_select_all_remote_values;
    public static final int checkbox_submit;
    public static final int checkbox_title;
    public static final int checked_eqp_txt;
    public static final int checkin_layout;
    public static final int checklist_filter_label;
    public static final int checklist_filter_values;
    public static final int chevron_icon;
    public static final int chevron_right = 2131363969;
    public static final int chevron_show;
    public static final int child_ci_container;
    public static final int child_ci_text;
    public static final int child_ci_value;
    public static final int child_lac_container;
    public static final int child_lac_text;
    public static final int child_lac_value;
    public static final int child_padding;
    public static final int child_rat_container;
    public static final int child_rat_text;
    public static final int child_rat_value;
    public static final int child_text;
    public static final int child_text_container;
    public static final int chip;
    public static final int chipGroup_sub_scope;
    public static final int chip_1 = 2131363986;
    public static final int chip_flag;
    public static final int chip_group;
    public static final int chip_group_container;
    public static final int chip_recycler_container;
    public static final int chip_rejection_category;
    public static final int chip_scope_1;
    public static final int chip_status;
    public static final int chipgroup_scope;
    public static final int chips_delete;
    public static final int chips_notification_attachment;
    public static final int chips_notification_category;
    public static final int chips_notification_creator;
    public static final int chips_notification_tag;
    public static final int chips_tag;
    public static final int chips_text;
    public static final int ci_edit_text;
    public static final int ci_image_clear_clip;
    public static final int ci_text_clip;
    public static final int circle = 2131364006;
    public static final int circle_container;
    public static final int circle_img_icon_event;
    public static final int circle_indicator;
    public static final int circler_img_container = 2131364011;
    /**
     * The cl_ run covers nine consecutive values, from cl_add_site = 2131364013 to
     * cl_status_sistem = 2131364021. circler_img_container just above it is 2131364011, which
     * leaves a step of 2 at the boundary.
     */
    public static final int cl_add_site = 2131364013;
    public static final int cl_beri_masukan = 2131364014;
    public static final int cl_change_imei = 2131364015;
    public static final int cl_more_menu = 2131364016;
    public static final int cl_mulai_chat = 2131364017;
    public static final int cl_perpanjangan_user = 2131364018;
    public static final int cl_petunjuk_aplikasi = 2131364019;
    public static final int cl_reset_password = 2131364020;
    public static final int cl_status_sistem = 2131364021;
    public static final int clear_button;
    public static final int clear_data_btn = 2131364023;
    public static final int clear_date_btn = 2131364024;
    public static final int clear_filter_button;
    public static final int clickMe1;
    public static final int clickMe2;
    public static final int clickMe3;
    public static final int clickMe4;
    public static final int clickMe5;
    public static final int clickParent1;
    public static final int clickParent2;
    public static final int clickParent3;
    public static final int clickParent4;
    public static final int clickParent5;
    public static final int clickable_area;
    public static final int clip_text_asset_status_container;
    public static final int clip_text_barcode_container;
    public static final int clip_text_building_container;
    public static final int clip_text_ci_container;
    public static final int clip_text_company_name;
    public static final int clip_text_container;
    public static final int clip_text_corridor_container;
    public static final int clip_text_floor_container;
    public static final int clip_text_lac_container;
    public static final int clip_text_ne_id_container;
    public static final int clip_text_ne_id_sequence_container;
    public static final int clip_text_ne_operation_container;
    public static final int clip_text_notes_container;
    public static final int clip_text_photo_label_container;
    public static final int clip_text_rack_container;
    public static final int clip_text_rat_container;
    public static final int clip_text_role_container;
    public static final int clip_text_room_container;
    public static final int clip_text_site_id_container;
    public static final int clock_in;
    public static final int clock_in_label;
    public static final int clock_in_layout = 2131364061;
    public static final int clock_in_text;
    public static final int clock_out_label;
    public static final int clock_out_text;
    public static final int close_alert;
    public static final int close_icon;
    public static final int close_icon_container;
    public static final int close_state;
    public static final int closed_ticket_container = 2131364070;
    public static final int cluster;
    public static final int cluster_caption = 2131364074;
    public static final int cluster_container;
    public static final int cluster_container2;
    public static final int cluster_content;
    public static final int cluster_filter_action;
    public static final int cluster_filter_list_container;
    public static final int cluster_hide_button = 2131364080;
    public static final int cluster_hide_button2 = 2131364081;
    public static final int cluster_hide_button3 = 2131364082;
    public static final int cluster_location;
    public static final int cluster_logo = 2131364084;
    public static final int cluster_period_container = 2131364085;
    /**
     * clutser_container = 2131364086 is a constant separate from cluster_container. It sorts after
     * every cluster_ name because 't' follows 's', which is why its value is one above
     * cluster_period_container (2131364085).
     */
    public static final int clutser_container = 2131364086;
    public static final int cmf_btn;
    public static final int cms_btn;
    public static final int code;
    public static final int code_registration_expired_date_container;
    public static final int code_registration_user_list_container;
    /**
     * colaboration_icon and collaboration_icon, and likewise colaboration_indicator and
     * collaboration_indicator, are four distinct fields. Neither spelling aliases the other, and a
     * reference gets whichever spelling it names.
     */
    public static final int colaboration_icon;
    public static final int colaboration_indicator;
    public static final int collaboration_container;
    public static final int collaboration_icon;
    /**
     * collaboration_indicator is 2131364096. Any value given to colaboration_indicator must stay
     * different from it, since the two are separate ids.
     */
    public static final int collaboration_indicator = 2131364096;
    public static final int collaboration_mode;
    public static final int collapse_indicator;
    public static final int collapse_indicator_favorit;
    public static final int collapse_indicator_issue;
    public static final int collapse_indicator_manual_guide;
    public static final int collapse_indicator_system_status;
    public static final int collapse_indicator_user_management;
    public static final int collapse_toolbar;
    public static final int collapsing_toolbar;
    public static final int collection_additional_description = 2131364107;
    public static final int collection_btn;
    public static final int collection_container;
    public static final int collection_edit_text;
    public static final int collection_guide_text;
    public static final int collection_title;
    public static final int collection_view_btn;
    /**
     * The column header pair is consecutive: the container is 2131364115 and its textView is
     * 2131364116. Both names keep the lowercase-then-camel form shown, and references must match
     * it exactly.
     */
    public static final int column_header_container = 2131364115;
    public static final int column_header_textView = 2131364116;
    public static final int combo_container;
    public static final int combo_edit_text;
    public static final int combo_list;
    public static final int combo_overlay;
    public static final int combo_title;
    public static final int command_bot_recycler;
    public static final int comment;
    public static final int comment_container;
    public static final int common_credential_nav = 2131364127;
    public static final int comp_cc_cbx_handset_type;
    public static final int comp_cc_date_btn;
    public static final int comp_cc_date_picker;
    public static final int comp_cc_date_txt;
    public static final int comp_cc_get_location;
    public static final int comp_cc_location_txt;
    public static final int comp_cc_time_btn;
    public static final int comp_cc_time_picker;
    public static final int comp_cc_time_txt;
    public static final int comp_img_asset_far;
    public static final int comp_img_asset_near;
    public static final int comp_tree_text = 2131364139;
    public static final int company;
    public static final int company_assignment_letter_caption;
    public static final int company_assignment_letter_icon;
    public static final int company_assignment_letter_sub_caption;
    public static final int company_assignment_letter_title;
    public static final int company_caption;
    public static final int company_edit_text;
    public static final int company_helper_container;
    public static final int company_helper_icon;
    public static final int company_helper_text;
    public static final int company_identity_caption;
    public static final int company_identity_icon;
    public static final int company_identity_sub_caption;
    public static final int company_identity_title;
    public static final int company_input_container;
    public static final int company_list_button;
    public static final int company_name_image_clear_clip;
    public static final int company_name_text_clip;
    public static final int company_nda_button;
    public static final int company_nda_caption;
    public static final int company_nda_icon;
    public static final int company_nda_sub_caption;
    public static final int company_nda_title;
    public static final int company_profile_container = 2131364163;
    public static final int complete_caption;
    public static final int complete_status;
    public static final int completion_percent;
    public static final int component_welcome_screen_description;
    public static final int component_welcome_screen_image;
    public static final int component_welcome_screen_title;
    public static final int config_photo_recycler;
    public static final int confirm_form;
    public static final int confirm_number;
    public static final int confirm_password;
    public static final int confirm_password_caption;
    public static final int confirm_password_container;
    public static final int confirm_password_edit_text;
    public static final int confirm_password_helper_container;
    public static final int confirm_password_helper_icon;
    public static final int confirm_password_helper_text;
    public static final int connected_devices_list;
    public static final int connected_page;
    public static final int constraintLayout;
    public static final int constraintLayout2;
    public static final int constraintLayout3;
    public static final int constraintLayout4;
    public static final int constraintLayout5;
    public static final int constraintLayout6;
    public static final int constraintLayout8;
    public static final int constraint_container;
    public static final int constraint_destination;
    public static final int constraint_layout;
    public static final int constraint_source;
    /**
     * The cont_ fields take six consecutive values, from cont_barcode = 2131364197 to
     * cont_ref_number = 2131364202. cont_quanity is referenced by that exact spelling.
     */
    public static final int cont_barcode = 2131364197;
    public static final int cont_goods_name = 2131364198;
    public static final int cont_owner = 2131364199;
    public static final int cont_po_number = 2131364200;
    public static final int cont_quanity = 2131364201;
    public static final int cont_ref_number = 2131364202;
    public static final int contact_check;
    public static final int contact_clear_search;
    public static final int contact_empty_search_layout;
    public static final int contact_image_layout = 2131364206;
    public static final int contact_item_layout;
    public static final int contact_list;
    public static final int contact_list_recycler;
    public static final int contact_name;
    public static final int contact_picture;
    public static final int contact_role;
    public static final int contact_search_button = 2131364213;
    public static final int contact_search_layout;
    public static final int contact_search_text;
    public static final int container;
    public static final int container2;
    public static final int container3;
    public static final int container4;
    public static final int container5;
    public static final int container6;
    public static final int container7;
    public static final int container8;
    public static final int containerAction;
    public static final int containerAssetHistory;
    public static final int containerCardHeader;
    public static final int containerContent;
    public static final int containerDevice;
    public static final int containerMainPhoto;
    public static final int containerMap;
    public static final int containerPhoto;
    public static final int containerPhotoAfter;
    public static final int containerPhotoBefore;
    public static final int containerPhotoInfo;
    public static final int containerQuickAction;
    public static final int containerRc1;
    public static final int containerRc2;
    public static final int containerRc3;
    public static final int containerRcSpinner;
    public static final int containerRemarkSpinner;
    /**
     * containerTabs = 2131364241 is the last of the camel-case container names. It sorts before
     * container_acceptor_site_type because 'T' (84) is below '_' (95). So every containerX name
     * comes ahead of every container_ name.
     */
    public static final int containerTabs = 2131364241;
    public static final int container_acceptor_site_type;
    public static final int container_action;
    public static final int container_actionButton;
    /**
     * container_action_1 = 2131364246 sorts after container_actionButton, since '_' (95) follows
     * 'B' (66). Its value is therefore higher than those of the earlier container_action names.
     */
    public static final int container_action_1 = 2131364246;
    public static final int container_action_add_module;
    public static final int container_action_chatbot;
    public static final int container_action_check_all;
    public static final int container_action_close;
    public static final int container_action_more;
    public static final int container_action_pick_file;
    public static final int container_action_take_photo;
    public static final int container_add_allocation;
    public static final int container_add_description;
    public static final int container_add_participant;
    public static final int container_add_storage;
    public static final int container_additional_file;
    public static final int container_additional_photo;
    public static final int container_additional_photo_img;
    public static final int container_additional_photo_state_available;
    public static final int container_after_photo;
    public static final int container_after_photo_info;
    public static final int container_after_photo_invalid;
    public static final int container_after_photo_valid;
    public static final int container_all_inner;
    public static final int container_allocation_header = 2131364275;
    public static final int container_allocation_layout;
    public static final int container_allocation_storage;
    public static final int container_allocation_warning;
    public static final int container_apply_filter;
    public static final int container_apps_item;
    public static final int container_apps_widget;
    public static final int container_asset;
    public static final int container_asset_flag;
    public static final int container_asset_img_asset_near = 2131364286;
    public static final int container_asset_owner;
    public static final int container_attachment;
    public static final int container_attachment_nota_dinas;
    public static final int container_avatar;
    public static final int container_banner;
    public static final int container_barcode;
    public static final int container_barcode_icon;
    public static final int container_barcode_number_text;
    public static final int container_barcode_scan_guide;
    public static final int container_base;
    public static final int container_base_constraint;
    public static final int container_bottom_action;
    public static final int container_bottom_action_button;
    public static final int container_bottom_action_button_outter;
    public static final int container_button;
    public static final int container_button_bottom;
    public static final int container_button_location;
    public static final int container_button_negative;
    public static final int container_button_positive;
    public static final int container_button_report;
    public static final int container_button_status;
    public static final int container_button_top = 2131364311;
    public static final int container_camera;
    public static final int container_camera_fragment;
    public static final int container_camera_registered;
    public static final int container_camera_status_action;
    public static final int container_camera_status_message;
    public static final int container_cancel;
    public static final int container_card = 2131364318;
    public static final int container_card_note;
    public static final int container_carview = 2131364320;
    public static final int container_category;
    public static final int container_chatbot;
    public static final int container_checkbox_submit;
    public static final int container_checked_eqp;
    public static final int container_child;
    public static final int container_chips;
    public static final int container_chips_count;
    public static final int container_chips_eqp = 2131364331;
    public static final int container_chips_title;
    public static final int container_clip_text;
    /**
     * container_close = 2131364334 is the highest value in the class. It is still 16119313 below
     * Integer.MAX_VALUE (2147483647), so every id here fits in a signed int without wrapping
     * negative.
     */
    public static final int container_close = 2131364334;
    public static final int container_close_filter;
    public static final int container_close_group;
}
