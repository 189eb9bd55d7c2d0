package id.mit.ineom.m.android;

// View resource identifier constants, mostly for layout elements such as containers, fields,
// buttons and images.
public final class ViewIds {
    /**
     * Fields run in ASCII order of their names, so upper-case letters and digits sort ahead of the
     * underscore, as with expandableIndicator before expandable_cluster_filter. Every value shown
     * rises with that order, from 2131365199 for empty_view_root to 2131366169 for
     * image_take_photo_2, and no two shown values are equal. A new entry has to keep both orders
     * and take a number no other field holds.
     */
    public static final int email_number_input;
    public static final int email_number_input2;
    public static final int email_phone_input_container;
    public static final int emoji_icon;
    public static final int emoji_state;
    public static final int empety_list;
    public static final int empty_container;
    public static final int empty_content;
    public static final int empty_icon;
    public static final int empty_illustration;
    public static final int empty_layout;
    public static final int empty_message_container;
    public static final int empty_message_list_text;
    public static final int empty_place_holder;
    public static final int empty_result_illustration;
    public static final int empty_result_message;
    public static final int empty_result_title;
    public static final int empty_suggestion;
    public static final int empty_title;
    public static final int empty_view;
    /**
     * Each field given a value is a compile-time constant. Java copies the number into every class
     * that reads it or uses it as a switch case label, so a changed value reaches those classes
     * only after they are recompiled too.
     */
    public static final int empty_view_root = 2131365199;
    /**
     * Neighbouring fields can differ by more than 1. Here the step from empty_view_root
     * (2131365199) to end (2131365201) is 2, and form_intro (2131365523) to forth_fragment
     * (2131365596) is 73. A value therefore can't be worked out by adding 1 to the field above it.
     */
    public static final int end = 2131365201;
    public static final int end_container;
    public static final int end_date_filer_container;
    public static final int end_date_filter_label;
    public static final int end_date_filter_value;
    public static final int end_date_helper_container;
    public static final int end_date_helper_icon;
    public static final int end_date_helper_text;
    public static final int end_date_label;
    public static final int end_divider;
    public static final int end_duration;
    public static final int equipment_button_edit;
    public static final int equipment_button_related_eqp;
    public static final int equipment_data_form;
    public static final int equipment_information = 2131365221;
    public static final int error_child_container;
    public static final int error_child_expandable;
    public static final int error_icon = 2131365224;
    public static final int error_msg;
    public static final int error_text;
    public static final int error_visualization_container;
    public static final int et_asset_id = 2131365229;
    public static final int et_autocomplete_site_id_input;
    public static final int et_form_id = 2131365231;
    public static final int et_owner;
    public static final int et_search;
    public static final int et_serial_number;
    public static final int et_site_area = 2131365235;
    public static final int et_site_code = 2131365236;
    public static final int et_tag_name;
    public static final int et_ticket_id = 2131365238;
    public static final int et_ticket_subtype = 2131365239;
    public static final int et_ticket_workscope = 2131365240;
    public static final int et_version = 2131365241;
    public static final int evaluation_container;
    public static final int evaluation_result;
    public static final int event_bottom_sheet = 2131365244;
    public static final int evidence_container;
    public static final int evidence_note_container;
    public static final int evidence_picture_chevron;
    public static final int evidence_picture_expandable;
    public static final int evidence_picture_expandable_content;
    public static final int evidence_picture_recycler;
    public static final int existing_asset_data = 2131365251;
    public static final int existing_data_container = 2131365252;
    public static final int existing_data_title = 2131365253;
    public static final int expandable;
    public static final int expandableIndicator;
    public static final int expandable_cluster_filter;
    public static final int expandable_detail;
    public static final int expandable_filter;
    public static final int expandable_layout;
    public static final int expandable_layout_info_container;
    public static final int expandable_layout_insight;
    /**
     * expandable_list (2131365294) is 41 above existing_data_title (2131365253), with the
     * expandable* names between them carrying no value here. Any number given to one of those
     * names must fall inside that range to keep the ascending order.
     */
    public static final int expandable_list = 2131365294;
    public static final int expired_date;
    public static final int expired_indicator;
    public static final int export_container;
    public static final int extend_icon;
    public static final int extra_icon;
    public static final int extra_space = 2131365316;
    public static final int extra_text;
    public static final int fab;
    public static final int fab_add;
    public static final int fab_add_item;
    public static final int fab_add_ne_id;
    public static final int fab_approve_all;
    public static final int fab_dispatch;
    public static final int fab_mass_approval;
    public static final int fab_menu;
    public static final int fab_message;
    public static final int fab_my_location;
    public static final int fab_new;
    public static final int fab_next;
    public static final int fab_orientation;
    public static final int fab_refresh;
    public static final int fab_show;
    public static final int fab_show_hide;
    public static final int fab_switch;
    public static final int fab_tracking;
    public static final int fanelia_slide_container;
    public static final int far_image;
    public static final int favorit_group_container;
    public static final int favorite_indicator;
    public static final int favorite_indicator_container;
    public static final int featured_app_label = 2131365349;
    public static final int featured_apps_container = 2131365350;
    public static final int featured_apps_main_content = 2131365351;
    public static final int featured_apps_shimmer = 2131365352;
    public static final int featured_menu_recycler;
    public static final int featured_module_container;
    public static final int featured_module_header_caption = 2131365358;
    /**
     * fifth_fragment (2131365364) is lower than first_fragment (2131365435) and forth_fragment
     * (2131365596). This follows the name order, so the order of these fragments can't be read
     * from their numbers.
     */
    public static final int fifth_fragment = 2131365364;
    public static final int file_btn;
    public static final int file_btn_nota_dinas;
    public static final int file_download;
    public static final int file_download_container;
    public static final int file_download_icon;
    public static final int file_edit_text;
    public static final int file_icon_container;
    public static final int file_image;
    public static final int file_indicator;
    public static final int file_title;
    public static final int file_title_txt;
    public static final int file_txt;
    public static final int filte_label;
    public static final int filter_action;
    public static final int filter_action_container;
    public static final int filter_area;
    public static final int filter_button;
    public static final int filter_button_text;
    public static final int filter_cancel;
    public static final int filter_caption;
    public static final int filter_chip_container;
    public static final int filter_container;
    public static final int filter_container2;
    /**
     * filter_content (2131365401) and filter_list_recycler (2131365420) bound the filter_* names
     * between them. Those names must take values strictly inside that range, one per name, to keep
     * the order.
     */
    public static final int filter_content = 2131365401;
    public static final int filter_content_recycler;
    public static final int filter_count_container;
    public static final int filter_empty_layout;
    public static final int filter_greeting_content;
    public static final int filter_greeting_title;
    public static final int filter_header;
    public static final int filter_icon;
    public static final int filter_icon_container;
    public static final int filter_indicator;
    public static final int filter_info;
    public static final int filter_label;
    public static final int filter_layout;
    public static final int filter_list_container;
    public static final int filter_list_recycler = 2131365420;
    public static final int filter_panel_container;
    public static final int filter_pills_container;
    public static final int filter_recycler;
    public static final int filter_result_container = 2131365424;
    public static final int filter_result_pills;
    public static final int filter_result_pills_recycler;
    public static final int filter_selected_container;
    public static final int filter_selected_label = 2131365428;
    public static final int filter_state;
    public static final int filter_text_container;
    public static final int filter_title;
    public static final int filtered_count;
    public static final int filtered_region_count = 2131365433;
    public static final int finish_label;
    public static final int first_fragment = 2131365435;
    public static final int first_icon;
    public static final int first_page_container;
    public static final int first_page_icon;
    public static final int first_page_image;
    public static final int first_state;
    public static final int fitler_count_text;
    public static final int fix_header;
    public static final int fl_field = 2131365449;
    public static final int flash_action;
    public static final int flash_container;
    public static final int flash_icon;
    public static final int flipper;
    /**
     * floatingActionButton and floating_action_button are two separate constants, like
     * frame_layout and frameLayout. A lookup by one name finds only a view that carries that id,
     * not a view tagged with the other.
     */
    public static final int floatingActionButton;
    public static final int floating_action_button;
    public static final int floating_message_card_container;
    public static final int floating_message_container;
    public static final int floating_message_list_container;
    public static final int floor_text_clip;
    public static final int fmf_btn;
    public static final int fms_btn;
    public static final int focus_indicator = 2131365471;
    public static final int focus_indicator_container = 2131365472;
    public static final int folderCard;
    public static final int folderPic;
    public static final int footer_text;
    public static final int footnote_container;
    public static final int footnote_recycler;
    public static final int footnote_text;
    public static final int forget_button = 2131365481;
    public static final int forget_fragment_layout;
    public static final int forgot_password;
    public static final int form_container;
    public static final int form_group_tag;
    public static final int form_guide;
    public static final int form_intro = 2131365523;
    public static final int form_layout;
    public static final int form_recycler;
    public static final int form_title;
    public static final int forth_fragment = 2131365596;
    public static final int foward_Reg;
    public static final int foward_Reg_neighbor;
    public static final int fragment;
    public static final int fragment_container;
    public static final int fragment_container_dialog;
    public static final int fragment_printBarcode;
    public static final int frame;
    public static final int frameLayout;
    public static final int frameLayout2 = 2131365623;
    public static final int frameLayout3;
    public static final int frame_layout;
    public static final int frequency_picker;
    public static final int front_divider;
    public static final int fuel_refill_total_maintenance = 2131365633;
    public static final int full_name;
    public static final int full_name_caption;
    public static final int full_name_edit_text;
    public static final int full_name_helper_container;
    public static final int full_name_helper_icon;
    public static final int full_name_helper_text;
    public static final int full_name_input_container;
    public static final int full_page_container;
    public static final int full_screen_fragment_container;
    public static final int fullscreen_content;
    public static final int gMap;
    public static final int general_app_setting_app = 2131365647;
    public static final int general_info;
    public static final int general_info_chevron;
    public static final int general_info_container;
    public static final int general_info_expandable;
    public static final int general_info_expandable_content;
    public static final int general_info_recycler;
    public static final int general_info_subtitle;
    public static final int general_info_title;
    public static final int general_info_total;
    public static final int general_label;
    public static final int general_setting;
    public static final int generate_sn_button;
    public static final int generate_sn_icon;
    public static final int generate_sn_progress;
    public static final int genset_brand;
    public static final int genset_current_rh;
    public static final int genset_last_maintenance_date;
    public static final int genset_name;
    public static final int genset_operation;
    public static final int geo_image;
    public static final int geo_title_txt;
    public static final int geo_txt;
    public static final int goods_list;
    public static final int gradient_background;
    public static final int graph_caption = 2131365684;
    public static final int graph_container = 2131365685;
    public static final int graph_content = 2131365686;
    public static final int graph_information = 2131365687;
    public static final int greeting_1 = 2131365689;
    public static final int greeting_2 = 2131365690;
    public static final int greeting_message;
    public static final int greeting_text = 2131365692;
    public static final int grid_item_menu_background_warehouse = 2131365693;
    public static final int grid_item_menu_description_warehouse = 2131365694;
    public static final int grid_item_menu_subtitle_warehouse = 2131365695;
    public static final int grid_item_menu_title_warehouse = 2131365696;
    public static final int grid_menu_recycler = 2131365697;
    public static final int group_access = 2131365698;
    public static final int group_arrival_date;
    public static final int group_contact_information;
    public static final int group_container;
    public static final int group_description;
    public static final int group_description_favorit;
    public static final int group_description_issue;
    public static final int group_description_manual_guide;
    public static final int group_description_system_status;
    public static final int group_divider_container;
    public static final int group_divider_label;
    public static final int group_do_creator;
    public static final int group_do_number;
    public static final int group_efpbg;
    public static final int group_eta_warning;
    public static final int group_fpbg;
    public static final int group_fpbg_source;
    public static final int group_header;
    public static final int group_header_container;
    public static final int group_header_container_favorit;
    public static final int group_header_container_issue;
    public static final int group_header_container_manual_guide;
    public static final int group_header_container_system_status;
    public static final int group_header_favorit;
    public static final int group_header_issue;
    public static final int group_header_manual_guide;
    public static final int group_header_system_status;
    public static final int group_icon;
    public static final int group_item;
    public static final int group_margin;
    public static final int group_margin_issue;
    public static final int group_margin_manual_guide;
    public static final int group_margin_system_status;
    public static final int group_material_group_container;
    public static final int group_name;
    public static final int group_note_container;
    public static final int group_percent;
    public static final int group_quantity_container;
    public static final int group_recycler;
    public static final int group_spinner;
    public static final int group_statistics_refresh;
    public static final int group_statistics_toolbar;
    public static final int group_subject_container;
    /**
     * group_title (2131365745) comes after every group_* name above it, down to group_access
     * (2131365698). That leaves 46 numbers in that range for the 46 names between them. A name
     * added there breaks the ascending order unless other values move too.
     */
    public static final int group_title = 2131365745;
    public static final int group_type_name;
    public static final int group_updated;
    public static final int gsm_Layout;
    public static final int guide_left;
    public static final int guide_right;
    public static final int guideline;
    public static final int guideline1;
    public static final int guideline2;
    public static final int guideline_begin;
    public static final int guideline_center;
    /**
     * The guideline_* block mixes valued and unvalued names. The ones shown run from 2131365759 to
     * 2131365776 in name order, so guideline_end and guideline_left must fall between their valued
     * neighbours.
     */
    public static final int guideline_center_vertical = 2131365759;
    public static final int guideline_end;
    public static final int guideline_horizontal = 2131365761;
    public static final int guideline_left;
    public static final int guideline_left_action_bar = 2131365765;
    public static final int guideline_left_section;
    public static final int guideline_margin_left = 2131365767;
    public static final int guideline_margin_right = 2131365768;
    public static final int guideline_margin_top = 2131365769;
    public static final int guideline_right;
    public static final int guideline_vendor_center_vertical = 2131365773;
    public static final int guideline_vendor_margin_left = 2131365774;
    public static final int guideline_vendor_margin_right = 2131365775;
    public static final int guideline_vertical = 2131365776;
    public static final int header;
    public static final int header1;
    public static final int header2;
    public static final int header_button;
    public static final int header_cluster_container = 2131365785;
    public static final int header_container;
    public static final int header_container_divider;
    public static final int header_gradient_background;
    public static final int header_home_dashboard;
    public static final int header_image_background;
    public static final int header_logo;
    public static final int header_menus_caption_container = 2131365792;
    public static final int header_non_ttc = 2131365793;
    public static final int header_space;
    public static final int headet_appbar;
    public static final int heading_title;
    public static final int help_button_beam_width;
    public static final int help_button_beam_width_negative;
    public static final int helper_container = 2131365801;
    public static final int helper_icon = 2131365803;
    public static final int helper_text;
    public static final int hide_caption = 2131365807;
    public static final int hide_img = 2131365809;
    public static final int highlighted_message;
    public static final int hint = 2131365814;
    public static final int history_chevron;
    public static final int history_container;
    public static final int history_expandable;
    public static final int history_expandable_content;
    public static final int history_payment_expandable_list;
    public static final int history_payment_recycler;
    public static final int history_recycler;
    public static final int history_state;
    public static final int home_grid_modern_item_icon;
    public static final int home_grid_modern_item_text;
    public static final int home_list_menu = 2131365827;
    public static final int home_recycler = 2131365828;
    public static final int hooker;
    public static final int horizontalScrollView;
    public static final int horizontal_bar_chart;
    public static final int host_detail;
    public static final int host_ip;
    public static final int host_name;
    public static final int host_os;
    public static final int ic_attachment;
    public static final int ic_check;
    public static final int ic_chevron;
    public static final int ic_date;
    public static final int ic_delete;
    public static final int ic_dismiss_notification;
    public static final int ic_download;
    public static final int ic_favorite;
    public static final int ic_location;
    public static final int ic_more;
    public static final int ic_pause;
    public static final int ic_play;
    public static final int ic_private;
    public static final int ic_record;
    public static final int ic_selected;
    public static final int ic_time;
    public static final int ic_time2;
    public static final int icon;
    public static final int icon_action;
    public static final int icon_action2;
    public static final int icon_add;
    public static final int icon_arrow;
    public static final int icon_asset_list;
    public static final int icon_attachment;
    public static final int icon_barcode;
    public static final int icon_child = 2131365873;
    public static final int icon_choice = 2131365874;
    public static final int icon_container;
    public static final int icon_divider;
    public static final int icon_download;
    public static final int icon_end;
    public static final int icon_file;
    public static final int icon_flash;
    public static final int icon_folder;
    public static final int icon_grid;
    public static final int icon_group = 2131365884;
    public static final int icon_header;
    public static final int icon_illustration;
    public static final int icon_image;
    public static final int icon_indicator;
    public static final int icon_indicator_far;
    public static final int icon_indicator_near;
    public static final int icon_information;
    public static final int icon_label;
    public static final int icon_mbp = 2131365894;
    public static final int icon_menu;
    public static final int icon_menu_container;
    public static final int icon_pass_container;
    public static final int icon_password;
    public static final int icon_remove;
    public static final int icon_setting;
    public static final int icon_show_site_info;
    public static final int icon_site = 2131365904;
    public static final int icon_start;
    public static final int icon_text_left;
    public static final int icon_text_right;
    public static final int icon_ticket = 2131365908;
    public static final int icon_time = 2131365909;
    public static final int icon_user_approve;
    public static final int icon_username;
    public static final int id_card_button;
    public static final int id_card_caption;
    public static final int id_card_icon;
    public static final int id_card_title;
    public static final int id_card_type_caption;
    public static final int id_card_type_edit_text;
    public static final int id_card_type_helper_container;
    public static final int id_card_type_helper_icon;
    public static final int id_card_type_helper_text;
    public static final int id_card_type_input_container;
    public static final int id_number_caption;
    public static final int id_number_edit_text;
    public static final int id_number_helper_container;
    public static final int id_number_helper_icon;
    public static final int id_number_helper_text;
    public static final int id_number_input_container;
    public static final int identity_card_title;
    public static final int identity_photo_button;
    public static final int identity_photo_caption;
    public static final int illustration_add_ne;
    public static final int illustration_image;
    public static final int illustration_no_data = 2131365936;
    /**
     * im_0 through im_9 are ten separate fields, not an array. Code that picks one by digit has to
     * map each digit to its field itself. Their numbers can't be assumed to be consecutive, since
     * other names may sort between them.
     */
    public static final int im_0;
    public static final int im_1;
    public static final int im_2;
    public static final int im_3;
    public static final int im_4;
    public static final int im_5;
    public static final int im_6;
    public static final int im_7;
    public static final int im_8;
    public static final int im_9;
    public static final int im_backspace;
    public static final int im_message;
    public static final int im_value;
    public static final int image;
    public static final int imageAfter;
    public static final int imageBefore;
    public static final int imageFragmentContainer = 2131365953;
    /**
     * imageView (2131365954) is directly followed by imageView10 (2131365955). The bare name sorts
     * before any suffixed one, so imageView1 would have no free number between them.
     */
    public static final int imageView = 2131365954;
    public static final int imageView10 = 2131365955;
    public static final int imageView11 = 2131365956;
    public static final int imageView12 = 2131365957;
    public static final int imageView13 = 2131365958;
    public static final int imageView14 = 2131365959;
    public static final int imageView15 = 2131365960;
    public static final int imageView16 = 2131365961;
    public static final int imageView17;
    public static final int imageView18;
    public static final int imageView19;
    /**
     * Numeric suffixes compare as text, not as numbers. imageView10 through imageView16
     * (2131365955 to 2131365961) come before imageView2 (2131365965), and imageView38 comes before
     * imageView4 (2131365984). The values follow that same text order.
     */
    public static final int imageView2 = 2131365965;
    public static final int imageView20;
    public static final int imageView21 = 2131365967;
    public static final int imageView22 = 2131365968;
    public static final int imageView23 = 2131365969;
    public static final int imageView24 = 2131365970;
    public static final int imageView25;
    public static final int imageView26;
    public static final int imageView27 = 2131365973;
    public static final int imageView28;
    public static final int imageView29;
    public static final int imageView3 = 2131365976;
    public static final int imageView30;
    public static final int imageView31;
    public static final int imageView32;
    public static final int imageView33;
    public static final int imageView34 = 2131365981;
    public static final int imageView35;
    public static final int imageView38;
    public static final int imageView4 = 2131365984;
    public static final int imageView5 = 2131365985;
    public static final int imageView6 = 2131365986;
    public static final int imageView7 = 2131365987;
    public static final int imageView8;
    public static final int imageView9 = 2131365989;
    public static final int image_action;
    public static final int image_add_part_by_barcode;
    /**
     * image_add_storage (2131365996) and image_allocation_warning (2131365999) leave 2131365997
     * and 2131365998 for image_add_to and image_after. That is exactly one number each, in that
     * order.
     */
    public static final int image_add_storage = 2131365996;
    public static final int image_add_to;
    public static final int image_after;
    public static final int image_allocation_warning = 2131365999;
    public static final int image_arrow;
    public static final int image_back;
    public static final int image_barcode;
    public static final int image_before;
    public static final int image_box;
    public static final int image_bt;
    public static final int image_calendar = 2131366007;
    public static final int image_camera;
    public static final int image_capture;
    public static final int image_change_status;
    public static final int image_check;
    public static final int image_chevron;
    public static final int image_clear;
    public static final int image_clear_clip;
    /**
     * image_clear_clip20 sits between image_clear_clip2 and image_clear_clip3 in both name and
     * value (2131366017, 2131366018, 2131366019), because digits compare as text.
     */
    public static final int image_clear_clip2 = 2131366017;
    public static final int image_clear_clip20 = 2131366018;
    public static final int image_clear_clip3 = 2131366019;
    public static final int image_clear_clip4 = 2131366020;
    public static final int image_clear_clip5 = 2131366021;
    public static final int image_clear_clip6 = 2131366022;
    public static final int image_clear_clip7;
    public static final int image_clear_clip8 = 2131366024;
    public static final int image_clear_clip_barcode = 2131366025;
    public static final int image_clear_clip_photo_label;
    public static final int image_clear_search;
    public static final int image_close;
    public static final int image_cluster = 2131366029;
    public static final int image_compare_icon;
    public static final int image_contact_dest;
    public static final int image_contact_source;
    public static final int image_container;
    public static final int image_customer = 2131366034;
    public static final int image_decoration;
    public static final int image_decoration_search = 2131366036;
    public static final int image_decoration_search_no_result = 2131366037;
    public static final int image_delete;
    public static final int image_delete_photo;
    /**
     * image_delete_photo_2 and image_delete_photo_3 are 2131366040 and 2131366041, with
     * image_delete_photo just below them. The suffixed names sort after the bare one because the
     * underscore is compared before the digit.
     */
    public static final int image_delete_photo_2 = 2131366040;
    public static final int image_delete_photo_3 = 2131366041;
    public static final int image_delete_photo_ktp;
    public static final int image_delete_photo_sk;
    public static final int image_dest;
    public static final int image_discussion;
    public static final int image_download;
    public static final int image_download_fpbg_document;
    public static final int image_edit;
    public static final int image_edit_lac = 2131366050;
    public static final int image_edit_location;
    public static final int image_edit_material_group;
    public static final int image_edit_ne_name;
    public static final int image_edit_ne_status;
    public static final int image_edit_note;
    public static final int image_edit_quantity;
    public static final int image_et_password = 2131366058;
    public static final int image_et_username = 2131366059;
    public static final int image_eta_warning;
    public static final int image_evidence_photo_sn;
    public static final int image_existing_far_photo;
    public static final int image_existing_near_photo;
    public static final int image_far;
    public static final int image_far_photo;
    public static final int image_far_photo_message_circle;
    public static final int image_far_placeholder;
    public static final int image_far_placeholder_text;
    public static final int image_far_source;
    public static final int image_filter;
    public static final int image_filter_indicator;
    public static final int image_generate;
    public static final int image_generate_sn;
    public static final int image_go_to_after_photo;
    public static final int image_header;
    public static final int image_header_detail_visibility_indicator;
    public static final int image_home_dashboard_loading = 2131366078;
    public static final int image_hpn;
    public static final int image_hpn_icon = 2131366080;
    public static final int image_icon;
    public static final int image_illustration;
    public static final int image_illustration_no_result;
    public static final int image_image_far_icon;
    public static final int image_image_far_icon_source;
    public static final int image_image_near_icon;
    public static final int image_image_near_icon_source;
    public static final int image_imf_clock_in;
    public static final int image_indicator;
    public static final int image_ktp;
    public static final int image_last_far_photo_message_circle;
    public static final int image_last_near_photo_message_circle;
    public static final int image_main_icon;
    public static final int image_menu = 2131366107;
    public static final int image_message;
    public static final int image_more;
    public static final int image_more_menu = 2131366110;
    public static final int image_name_dest;
    public static final int image_name_source;
    public static final int image_navigation_next;
    public static final int image_navigation_previous;
    public static final int image_near;
    public static final int image_near_photo;
    public static final int image_near_photo_message_circle;
    public static final int image_near_placeholder;
    public static final int image_near_placeholder_text;
    public static final int image_near_source;
    public static final int image_owner_edit;
    public static final int image_periode = 2131366123;
    public static final int image_person_dest;
    public static final int image_person_source;
    public static final int image_photo;
    /**
     * image_photo_2 (2131366127) and image_photo_3 (2131366128) follow image_photo in the same
     * way. image_photo_ktp and the other image_photo_* names come after them, because digits sort
     * ahead of lower-case letters.
     */
    public static final int image_photo_2 = 2131366127;
    public static final int image_photo_3 = 2131366128;
    public static final int image_photo_ktp;
    public static final int image_photo_mine;
    public static final int image_photo_sk;
    public static final int image_photo_theirs;
    public static final int image_pick_efpbg;
    public static final int image_pick_file;
    public static final int image_pick_fpbg;
    public static final int image_preview_photo;
    public static final int image_print_qr;
    public static final int image_proceed;
    public static final int image_qr_scan;
    public static final int image_qrcode;
    public static final int image_refresh;
    public static final int image_remove_storage;
    public static final int image_road;
    public static final int image_road_red;
    public static final int image_scan;
    public static final int image_scan_barcode;
    public static final int image_scanbarcode = 2131366150;
    public static final int image_search;
    public static final int image_selected;
    public static final int image_selected_eqp = 2131366153;
    public static final int image_sik;
    public static final int image_sik_icon = 2131366155;
    public static final int image_sn_edit;
    public static final int image_source;
    public static final int image_splash_screen;
    public static final int image_statistics_refresh;
    public static final int image_submit;
    public static final int image_sync_indicator;
    public static final int image_take_photo;
    /**
     * 2131366169 is the largest value shown. It stays below Integer.MAX_VALUE (2147483647) by
     * 16117478, so every shown value is a positive int. None of them equals View.NO_ID (-1), or
     * the 0 that Resources.getIdentifier returns when no resource matches.
     */
    public static final int image_take_photo_2 = 2131366169;
}
