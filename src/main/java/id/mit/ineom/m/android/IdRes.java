package id.mit.ineom.m.android;

/**
 * Each field holds the integer ID of one Android view resource, as passed to findViewById or
 * matched against a clicked view's getId. Fields are sorted by name in plain ASCII order: digits
 * come before capitals, capitals before underscore, and underscore before lowercase. Their values
 * rise in that same order. Any new field has to keep both orders, or nearby entries stop lining up
 * with their numbers.
 */
public final class IdRes {
    /**
     * A static final int with a constant initializer is a compile-time constant. Java copies its
     * value into every class that reads it. If this number changes, every user must be recompiled,
     * or it keeps using the old ID and no error is reported.
     */
    public static final int mbp_incomplete_maintenance = 2131366917;
    /**
     * A field with no initializer is not a compile-time constant. Users read it when the class
     * loads instead of copying it in. It also cannot be used as a case label in a switch. Only
     * fields written with an explicit number, such as mbp_progress, can be used there.
     */
    public static final int mbp_info;
    public static final int mbp_info_container;
    public static final int mbp_is_recommended;
    public static final int mbp_last_update;
    public static final int mbp_name;
    public static final int mbp_plate;
    /**
     * Neighbouring IDs are not evenly spaced. From mbp_incomplete_maintenance at 2131366917 to
     * this field at 2131366924 is 7, the same as the seven fields between them. In other places
     * the step is larger, so an ID must never be worked out by adding an offset to a neighbour's
     * value.
     */
    public static final int mbp_progress = 2131366924;
    public static final int mbp_request_note;
    public static final int mbp_request_time;
    public static final int mbp_switch;
    /**
     * This value is 2131366928, and mbp_total_maintenance two fields below is 2131366930, so here
     * the step is one per field. Reordering these declarations without renumbering them would
     * break the rising order the class keeps.
     */
    public static final int mbp_switch_container = 2131366928;
    public static final int mbp_switch_label;
    public static final int mbp_total_maintenance = 2131366930;
    /**
     * Between mbp_total_maintenance at 2131366930 and menu2 at 2131366966 there are only five
     * fields but a gap of 36. This shows the values leave room between names and are not a simple
     * count of the fields.
     */
    public static final int measurement;
    public static final int member_area;
    public static final int member_label;
    /**
     * menu1, menu2 and menu3 come before menuFilter, and menuFilter comes before menu_add_photo.
     * This is because '1' (49) sorts before 'F' (70), which sorts before '_' (95) in ASCII. A new
     * menu field goes wherever that byte order puts it, not where it would fall alphabetically
     * ignoring case.
     */
    public static final int menu1;
    /**
     * menu2 is 2131366966 and menu3 is 2131366967, one apart. Each of these is a separate view ID
     * even though the names differ only in the digit, so swapping them points code at the other
     * view.
     */
    public static final int menu2 = 2131366966;
    public static final int menu3 = 2131366967;
    public static final int menuFilter = 2131366968;
    public static final int menuRefresh = 2131366969;
    public static final int menuSearch = 2131366970;
    public static final int menu_add_photo;
    public static final int menu_caption;
    /**
     * menu_caption and menu_caption2 are two different IDs. Both can be in use at once, and code
     * needs the exact one that matches the layout.
     */
    public static final int menu_caption2;
    public static final int menu_chat = 2131366982;
    public static final int menu_child_label_icon;
    public static final int menu_child_label_main_info;
    public static final int menu_child_label_total;
    public static final int menu_container = 2131366986;
    public static final int menu_dashboard = 2131366987;
    public static final int menu_date = 2131366988;
    public static final int menu_description;
    public static final int menu_group_main_info;
    public static final int menu_history = 2131366999;
    public static final int menu_holder;
    public static final int menu_icon;
    public static final int menu_item_icon;
    public static final int menu_item_layout;
    public static final int menu_label;
    public static final int menu_more = 2131367005;
    public static final int menu_option_container;
    public static final int menu_recycler;
    public static final int menu_selected_indicator;
    public static final int menu_shimmer;
    public static final int menu_ticket = 2131367010;
    public static final int menu_title;
    public static final int menus_caption = 2131367019;
    public static final int menus_container;
    public static final int message;
    public static final int messageInfoRecycler;
    public static final int message_attach_file;
    public static final int message_attach_file_layout;
    public static final int message_attach_image;
    public static final int message_attach_image_layout;
    public static final int message_button;
    public static final int message_button_config;
    public static final int message_content = 2131367029;
    public static final int message_date;
    public static final int message_edit_text;
    public static final int message_emoticons = 2131367032;
    public static final int message_emoticons_layout;
    public static final int message_icon;
    public static final int message_image;
    public static final int message_inbox = 2131367036;
    public static final int message_inbox_count = 2131367037;
    public static final int message_indicator;
    public static final int message_instruction;
    public static final int message_instruction_container;
    public static final int message_item_layout = 2131367041;
    public static final int message_layout;
    public static final int message_list_recycler;
    public static final int message_not_found;
    public static final int message_online_indicator = 2131367045;
    public static final int message_search_image = 2131367046;
    public static final int message_search_item_desc;
    public static final int message_search_item_layout;
    public static final int message_search_layout;
    public static final int message_search_result_container;
    public static final int message_search_subtitle;
    public static final int message_search_title = 2131367052;
    public static final int message_send;
    public static final int message_send_layout;
    public static final int message_send_time;
    public static final int message_sender;
    public static final int message_sender_avatar;
    public static final int message_sender_initial;
    public static final int message_sender_pict = 2131367059;
    public static final int message_sender_pict_container = 2131367060;
    public static final int message_status;
    public static final int message_subtitle;
    public static final int message_subtitle_test = 2131367063;
    public static final int message_text;
    public static final int message_time = 2131367065;
    public static final int message_title;
    public static final int messages_recycler;
    public static final int mic_state;
    public static final int mine_no_image_layout;
    public static final int mine_photo;
    public static final int mine_photo_message_circle;
    public static final int mine_photo_message_icon_circle;
    public static final int mismatch_coordinate_issue;
    public static final int more2_container;
    public static final int more_button;
    public static final int more_button_container;
    public static final int more_button_space;
    public static final int more_container;
    public static final int more_item_link_container;
    public static final int more_link;
    public static final int more_menus_link;
    public static final int more_option;
    public static final int more_option_container;
    public static final int more_options;
    public static final int more_state;
    public static final int mount_container = 2131367131;
    public static final int move_selected;
    public static final int movement_caption;
    public static final int movement_direction_icon;
    public static final int movement_from;
    public static final int movement_from_layout;
    public static final int movement_to;
    public static final int movement_to_layout;
    public static final int multiple_photo_icon;
    public static final int my_nav = 2131367166;
    public static final int my_task_container;
    public static final int my_task_expandable_list;
    public static final int my_task_link = 2131367169;
    public static final int my_task_role_container;
    public static final int my_task_user_container;
    public static final int my_task_work_info_container;
    public static final int name;
    public static final int name_container;
    public static final int nav_about = 2131367177;
    public static final int nav_alarm;
    public static final int nav_alarm_history = 2131367179;
    public static final int nav_change_role = 2131367183;
    public static final int nav_customer_complaint;
    public static final int nav_dashboard;
    public static final int nav_email_txt = 2131367187;
    public static final int nav_feedback = 2131367188;
    public static final int nav_fullname_txt = 2131367189;
    public static final int nav_guide = 2131367190;
    public static final int nav_home;
    public static final int nav_host_fragment;
    public static final int nav_hybrid;
    public static final int nav_inisial_text = 2131367195;
    public static final int nav_logout = 2131367196;
    public static final int nav_map_type;
    public static final int nav_messaging;
    public static final int nav_more;
    public static final int nav_normal;
    public static final int nav_notification;
    public static final int nav_profile = 2131367202;
    public static final int nav_role_txt = 2131367203;
    public static final int nav_satelite;
    public static final int nav_settings = 2131367205;
    public static final int nav_signal_report = 2131367206;
    public static final int nav_site_nearby;
    public static final int nav_terrain;
    public static final int nav_version_txt = 2131367209;
    public static final int nav_view;
    public static final int nav_view_mode;
    public static final int navigation_back;
    public static final int ne_category;
    public static final int ne_category_text;
    public static final int ne_code;
    public static final int ne_id_autocomplete;
    public static final int ne_id_autocomplete2;
    public static final int ne_id_sequence_text_clip;
    public static final int ne_id_text_clip;
    public static final int ne_indicator;
    public static final int ne_info_data_group;
    public static final int ne_info_data_group_cover;
    public static final int ne_info_search_btn;
    public static final int ne_info_search_text;
    public static final int ne_info_share_btn;
    public static final int ne_info_sticky_content;
    public static final int ne_info_sticky_header;
    public static final int ne_info_sticky_header_result;
    public static final int ne_infor_image_share;
    public static final int ne_infor_text_share;
    public static final int ne_name_edit_text;
    public static final int ne_operation_autocomplete;
    public static final int ne_operation_text_clip;
    public static final int near_image;
    public static final int near_photo_caption = 2131367276;
    public static final int negative_action;
    /**
     * neighbor_Layout, with a capital L, sorts before neighbor_cell_layout because 'L' (76) comes
     * before 'c' (99). It is a separate ID from neighbor_cell_layout, and lookups are
     * case-sensitive.
     */
    public static final int neighbor_Layout;
    public static final int neighbor_cell_layout = 2131367281;
    public static final int neighbor_fragment;
    public static final int neighbor_text = 2131367283;
    /**
     * nestedText is 2131367284, right after neighbor_text at 2131367283. Mixed-case and snake_case
     * names share one numbering sequence.
     */
    public static final int nestedText = 2131367284;
    public static final int nested_list_detail_recycler;
    public static final int nested_scroll_view;
    public static final int new_caption;
    public static final int new_flag_text;
    public static final int new_label;
    public static final int new_password;
    public static final int next;
    public static final int next_button;
    public static final int next_column_button;
    public static final int next_column_icon;
    public static final int next_icon;
    public static final int next_icon_button;
    public static final int next_image;
    public static final int next_page_container;
    public static final int next_state;
    public static final int no_filter_layout;
    public static final int no_image_container;
    public static final int no_image_view;
    public static final int non_active_caption;
    public static final int not_found_caption;
    public static final int not_found_icon;
    public static final int note;
    public static final int note_container;
    public static final int note_content;
    public static final int note_edit_text;
    public static final int note_label;
    public static final int note_text;
    public static final int note_title = 2131367326;
    public static final int notes;
    public static final int notes_text_clip;
    public static final int notification_action_button;
    public static final int notification_action_button_negative;
    public static final int notification_container = 2131367337;
    public static final int notification_content;
    public static final int notification_creator_avatar;
    public static final int notification_creator_initial;
    public static final int notification_creator_label;
    public static final int notification_date;
    public static final int notification_extra_info;
    public static final int notification_group_count;
    public static final int notification_icon;
    public static final int notification_icon_category;
    public static final int notification_icon_container;
    public static final int notification_indicator;
    public static final int notification_list_recycler;
    public static final int notification_message;
    public static final int notification_prop_action_icon;
    public static final int notification_prop_action_icon_negative;
    public static final int notification_prop_action_text;
    public static final int notification_prop_action_text_negative;
    public static final int notification_recycler;
    public static final int notification_setting;
    public static final int notification_tag_recycler;
    public static final int notification_text = 2131367360;
    public static final int notification_time;
    public static final int notification_title;
    public static final int notification_title_bubble;
    public static final int notification_view_indicator;
    public static final int number;
    public static final int number_container;
    public static final int number_guide_text;
    public static final int number_icon;
    public static final int number_picker;
    public static final int number_summary_recycler;
    public static final int number_text;
    public static final int number_value;
    public static final int ocr_scan;
    public static final int offline_container;
    public static final int offline_icon;
    public static final int offline_indicator;
    public static final int offline_mode;
    public static final int offline_mode_title;
    public static final int ok_button;
    public static final int ok_button_bg;
    public static final int online_circle_layout;
    public static final int online_inisial;
    public static final int online_name;
    public static final int online_role;
    public static final int open_ticket_container;
    public static final int option_area;
    public static final int option_container;
    public static final int option_developer;
    public static final int option_edit_text;
    public static final int option_label;
    public static final int option_menu_container;
    public static final int option_menu_recyler;
    public static final int option_site_away_as_acceptor;
    public static final int option_site_away_as_donor;
    public static final int option_state;
    public static final int option_title;
    public static final int options_site_away_as_what;
    public static final int ornament1;
    public static final int ornament2;
    public static final int os_event;
    public static final int os_event_container;
    public static final int otp_ask_receieve;
    public static final int otp_count_down;
    public static final int otp_text_instruction;
    public static final int otp_view;
    public static final int out_office_hour;
    public static final int outbound_percentage;
    public static final int outbound_ticket_caption = 2131367427;
    public static final int outer_container;
    public static final int outer_ring;
    public static final int overlay_container;
    public static final int overlay_image;
    public static final int overlay_item_block;
    public static final int overlay_placeholder_image;
    public static final int overview_active_user;
    public static final int overview_average_request;
    public static final int overview_online_user;
    public static final int overview_sytem_time;
    public static final int overview_total_device;
    public static final int owner_edit_checkbox;
    public static final int owner_edit_label;
    public static final int owner_part_container;
    /**
     * pageNum and pageNum_neighbor come before page_info_container because 'N' (78) sorts before
     * '_' (95). pageNum_neighbor is 2131367450, and the fields after it continue upward from
     * there.
     */
    public static final int pageNum;
    public static final int pageNum_neighbor = 2131367450;
    public static final int page_info_container;
    public static final int page_info_recycler;
    public static final int page_information;
    public static final int page_label;
    public static final int page_progress;
    public static final int pager;
    public static final int pager_introduction;
    public static final int pager_title;
    public static final int pager_tooltip;
    public static final int pagination_container;
    public static final int pagination_info;
    public static final int pagination_label;
    public static final int pagination_label_container;
    public static final int pano_view = 2131367466;
    public static final int parent;
    public static final int parent_container = 2131367471;
    public static final int parent_count_container;
    public static final int parent_count_text;
    public static final int parent_layout = 2131367474;
    public static final int parent_view;
    public static final int part_code;
    public static final int part_code_label;
    public static final int part_detail;
    public static final int part_edit_checkbox;
    public static final int part_edit_label;
    public static final int part_faulty;
    public static final int part_label;
    public static final int part_list_search_btn;
    public static final int part_list_search_text;
    public static final int part_list_sticky_header;
    public static final int part_name;
    public static final int part_request_detail_base_layout;
    public static final int part_request_filter_base_layout;
    public static final int part_status;
    public static final int part_status_container;
    public static final int participant_list_recycler;
    public static final int participant_recycler;
    public static final int partner_logo;
    public static final int password;
    public static final int password_caption;
    public static final int password_container;
    public static final int password_edit_text;
    public static final int password_helper_container;
    public static final int password_helper_icon;
    public static final int password_helper_text;
    public static final int password_input;
    public static final int password_input_container;
    public static final int pb;
    public static final int pb_img;
    public static final int pc_site;
    public static final int pdf_viewer_container;
    public static final int penalty;
    public static final int pending_ticket_request_failed;
    public static final int pending_ticket_result_empty;
    public static final int period_caption;
    public static final int period_card_view;
    public static final int period_container;
    public static final int period_content = 2131367526;
    public static final int period_dialog_items;
    public static final int period_dialog_search;
    public static final int period_dialog_title;
    public static final int period_layout;
    public static final int period_logo = 2131367531;
    /**
     * period_month and period_mounth (2131367533) are two distinct IDs. Code has to reference the
     * spelling that appears in the layout it inflates, and merging them would break whichever
     * views use the other one.
     */
    public static final int period_month;
    public static final int period_mounth = 2131367533;
    public static final int period_shimmer_content;
    public static final int period_shimmer_icon;
    public static final int period_shimmer_layout;
    public static final int period_spinner_end;
    public static final int period_spinner_end_click_area;
    public static final int period_spinner_start;
    public static final int period_spinner_start_click_area;
    public static final int permit_approve_button;
    public static final int permit_detail_page;
    public static final int permit_end_date;
    public static final int permit_end_date_text;
    public static final int permit_list;
    public static final int permit_note;
    public static final int permit_offline_icon;
    public static final int permit_offline_indicator;
    public static final int permit_ref_number;
    public static final int permit_reject_button;
    public static final int permit_requestor_name;
    public static final int permit_rtp_area;
    public static final int permit_site_operator;
    public static final int permit_start_date;
    public static final int permit_start_date_text;
    public static final int permit_status;
    public static final int permit_status_container;
    public static final int permit_status_indicator;
    public static final int permit_status_indicator_background;
    public static final int permit_status_indicator_icon;
    public static final int permit_status_indicator_icon_container;
    public static final int permit_status_text;
    public static final int permit_status_text_more_arrow;
    public static final int permit_status_text_more_shadow;
    public static final int permit_status_timeline_indicator;
    public static final int permit_ticket_number;
    public static final int permit_ticket_status;
    public static final int permit_users;
    public static final int permit_users_icon;
    public static final int permit_users_text;
    public static final int permit_workscope;
    public static final int phone;
    public static final int phone_caption;
    public static final int phone_edit_text;
    public static final int phone_helper_container;
    public static final int phone_helper_icon;
    public static final int phone_helper_text;
    public static final int phone_input;
    public static final int phone_input_container;
    public static final int phone_number;
    public static final int photoNameAfter;
    public static final int photoNameBefore;
    public static final int photo_360_viewer;
    public static final int photo_caption_mine;
    public static final int photo_caption_theirs;
    public static final int photo_component;
    public static final int photo_container;
    public static final int photo_core;
    public static final int photo_finding;
    public static final int photo_group;
    public static final int photo_label_autocomplete;
    public static final int photo_label_text_clip;
    public static final int photo_near;
    public static final int photo_placeholder;
    public static final int photo_placeholder_container;
    public static final int photo_preview_container;
    public static final int photo_profile_shadow;
    public static final int photo_recyler;
    public static final int photo_synced;
    public static final int photo_with_id_button;
    public static final int photo_with_id_caption;
    public static final int photo_with_id_title;
    public static final int photos_recycler;
    public static final int physical_check_group_location_container;
    public static final int physical_check_group_photos_container;
    public static final int physical_check_group_photos_container_source;
    public static final int physical_error_base_description;
    public static final int physical_error_base_icon;
    public static final int physical_error_base_list;
    public static final int physical_error_base_title;
    public static final int physical_error_item_description;
    public static final int physical_error_item_icon = 2131367617;
    public static final int physical_error_item_title;
    public static final int physical_photo;
    public static final int physical_photo_full;
    public static final int physical_photo_new;
    public static final int physical_photo_preview;
    public static final int physical_position;
    public static final int physical_position_exist;
    public static final int pic_name;
    public static final int pic_persons;
    public static final int pic_profile_container;
    public static final int pic_recycler;
    public static final int pic_title = 2131367631;
    public static final int pick_date_btn = 2131367632;
    public static final int pick_location_btn = 2131367633;
    public static final int picker_container;
    public static final int picture_btn;
    public static final int picture_chevron;
    public static final int picture_edit_text;
    public static final int picture_expandable;
    public static final int picture_expandable_content;
    public static final int picture_guide_text;
    public static final int picture_indicator;
    public static final int picture_recycler;
    public static final int picture_title;
    public static final int pie_chart;
    public static final int pie_chart_information_recycler;
    public static final int pie_chart_legend_recyler;
    public static final int placeholder_far_image_icon;
    public static final int placeholder_image;
    public static final int placeholder_near_image_icon;
    public static final int playground_container;
    public static final int pln_master_data_recycler;
    public static final int plus_data;
    public static final int po_number = 2131367666;
    public static final int portName = 2131367669;
    public static final int port_beam_width_container;
    public static final int port_beam_width_negative_container;
    public static final int port_config_recycler = 2131367672;
    public static final int port_group_band_container;
    public static final int port_group_band_text;
    public static final int port_group_frequency_container;
    public static final int port_group_label_container;
    public static final int port_group_technology_container;
    public static final int port_group_technology_text;
    public static final int port_tilting_container;
    public static final int port_tilting_negative_beam_container;
    public static final int port_tilting_positive_beam_container;
    public static final int ports_list_recycler;
    public static final int positive_action;
    public static final int power_already_up;
    public static final int powered_by_section;
    public static final int prev_column_button;
    public static final int prev_column_icon;
    public static final int prev_icon;
    public static final int prev_icon_button;
    public static final int prev_image;
    public static final int prev_page_container;
    public static final int prev_state;
    public static final int preview_btn;
    public static final int print_barcode_button;
    public static final int print_barcode_container;
    public static final int print_btn;
    public static final int print_serial_number_container;
    public static final int priority;
    public static final int priority2;
    public static final int priority3;
    public static final int priority4;
    public static final int private_indicator;
    public static final int product_group;
    public static final int product_group_text = 2131367720;
    public static final int product_number;
    public static final int profile_container;
    public static final int profile_image;
    public static final int profile_main_container;
    /**
     * progress, progressBar, progress_bar and progressbar are four independent IDs. Their names
     * differ only in case and underscores, so a lookup with the wrong variant finds a different
     * view or none.
     */
    public static final int progress;
    public static final int progressAfterPhoto;
    public static final int progressBar;
    public static final int progressBar_generate;
    /**
     * progressBar_guide (2131367729) and progressBar_photo (2131367730) are one apart.
     * progress_bar_circular (2131367737) and progress_bar_linear (2131367739) are two apart, with
     * progress_bar_key_loc between them at 2131367738.
     */
    public static final int progressBar_guide = 2131367729;
    public static final int progressBar_photo = 2131367730;
    public static final int progressBeforePhoto;
    public static final int progress_bar;
    public static final int progress_bar_circular = 2131367737;
    public static final int progress_bar_key_loc;
    public static final int progress_bar_linear = 2131367739;
    public static final int progress_bar_pic;
    public static final int progress_bar_semi_circle;
    public static final int progress_barcode;
    public static final int progress_category;
    public static final int progress_condition;
    public static final int progress_container;
    public static final int progress_img_loading_local_value;
    public static final int progress_img_loading_remote_value;
    public static final int progress_text;
    public static final int progressbar;
    public static final int progressbar_category;
    public static final int progressbar_generate_sn;
    public static final int progressbar_image_far;
    public static final int progressbar_image_far_source;
    public static final int progressbar_image_near;
    public static final int progressbar_image_near_source;
    public static final int progressbar_scanning_bt;
    public static final int progressbar_statistics_refresh = 2131367763;
    public static final int progressbar_storage;
    public static final int props_recycler;
    public static final int qr_code;
    public static final int qr_code_scanner_container;
    public static final int qr_container;
    public static final int quantity;
    public static final int quick_access = 2131367770;
    public static final int quick_access_recycler;
    public static final int quick_count_value_container;
    public static final int quick_count_value_recycler;
    public static final int quick_info;
    public static final int rack_text_clip;
    public static final int racking_caption_after;
    public static final int racking_caption_before;
    public static final int racking_form;
    /**
     * radio_ascending is 2131367782 and radio_descending is 2131367784. They are adjacent fields
     * but two apart, which shows that a field's position does not fix its value.
     */
    public static final int radio_ascending = 2131367782;
    public static final int radio_descending = 2131367784;
    public static final int radio_group;
    public static final int radio_has_previous_ticket_no;
    public static final int radio_has_previous_ticket_yes;
    public static final int radio_sent_toMail;
    public static final int radio_sent_toPhone;
    public static final int radio_site_type;
    public static final int radiobutton_efpbg;
    public static final int radiobutton_fpbg;
    public static final int radiogroup_fpbg_source;
    public static final int radius_container;
    public static final int rangeSeekBarView;
    public static final int rat_autocomplete;
    public static final int rat_image_clear_clip;
    public static final int rat_text_clip;
    public static final int rating_emote;
    public static final int rating_header;
    public static final int rating_seekbar;
    public static final int rating_tooltip;
    public static final int rb_acceptor;
    public static final int rb_barcode;
    public static final int rb_donor;
    public static final int rb_sn;
    public static final int rc_1;
    public static final int rc_2;
    public static final int rc_3;
    public static final int reaction_icon;
    public static final int reaction_item_container;
    public static final int read_by_label;
    public static final int read_by_remaining_label;
    public static final int read_list_container;
    public static final int read_list_recycler;
    public static final int read_state;
    public static final int recent_open_container;
    public static final int recent_open_learn_more_container = 2131367824;
    public static final int recent_open_menu_caption = 2131367825;
    public static final int record_indicator;
    public static final int record_state;
    public static final int recording_Text;
    public static final int recording_status;
    public static final int recordsItems;
    /**
     * recycler, recyclerView, recycler_view and recyclerview are separate IDs, like the numbered
     * recyclerView1 to recyclerView5 after them. Each must match the android:id used in the layout
     * it belongs to.
     */
    public static final int recycler;
    public static final int recyclerView;
    public static final int recyclerView1;
    public static final int recyclerView2;
    public static final int recyclerView3;
    public static final int recyclerView4;
    public static final int recyclerView5;
    public static final int recycler_agreement;
    public static final int recycler_attachments;
    public static final int recycler_attendees;
    public static final int recycler_container;
    public static final int recycler_do_list;
    public static final int recycler_filter_chips;
    public static final int recycler_goods_allocation;
    public static final int recycler_goods_allocation_storage;
    public static final int recycler_inbound_outbound;
    public static final int recycler_option;
    public static final int recycler_task;
    public static final int recycler_ticket_status_filter;
    public static final int recycler_view;
    public static final int recycler_view2;
    public static final int recycler_view_favorit;
    public static final int recycler_view_filter;
    public static final int recycler_view_issue;
    public static final int recycler_view_manual_guide;
    public static final int recycler_view_summary_item;
    public static final int recycler_view_system_status;
    public static final int recycler_view_user_management;
    public static final int recycler_warehouse_detail;
    public static final int recycler_warehouse_menu = 2131367872;
    public static final int recycler_warehouse_review;
    public static final int recycler_warehouse_ticket_status;
    public static final int recycler_warning = 2131367875;
    public static final int recyclerview;
    /**
     * recyclerview_360_list is 2131367877. It sorts here because '3' (51) comes before every
     * lowercase letter, so it goes ahead of recyclerview_asset_list.
     */
    public static final int recyclerview_360_list = 2131367877;
    public static final int recyclerview_asset_list;
    public static final int recyclerview_asset_wizard_indicator;
    public static final int recyclerview_do_list;
    public static final int recyclerview_eatp_menu;
    public static final int recyclerview_fbpg_document;
    public static final int recyclerview_goods_info;
    public static final int recyclerview_goods_list;
    public static final int recyclerview_help_desk;
    public static final int recyclerview_home_dashboard;
    public static final int recyclerview_home_grid_last_open_modern;
    public static final int recyclerview_home_grid_modern;
    public static final int recyclerview_image;
    public static final int recyclerview_imf_schedule;
    public static final int recyclerview_more_menu;
}
