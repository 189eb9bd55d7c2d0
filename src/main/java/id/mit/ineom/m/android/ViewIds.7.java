package id.mit.ineom.m.android;

/**
 * View ID constants for UI elements such as lists, containers, labels and buttons.
 */
public final class ViewIds {

    /**
     * Each field holds the integer the resource build generated for the layout id of the same
     * name. That number is assigned at build time and can differ between builds, so compare it
     * only against ids from the same build and never store it or send it anywhere. The name after
     * R.id must match the android:id in the layout character for character. Renaming only the
     * field on the left leaves the layouts untouched.
     */
    public static final int recyclerview_photo = R.id.recyclerview_photo;
    public static final int recyclerview_resourcecenter_ticket_grid_menu = R.id.recyclerview_resourcecenter_ticket_grid_menu;
    public static final int recyclerview_site_flags = R.id.recyclerview_site_flags;
    public static final int recyclerview_site_maintenance_overview_page_grid_menu = R.id.recyclerview_site_maintenance_overview_page_grid_menu;
    public static final int recyclerview_site_maintenance_ticket_grid_menu = R.id.recyclerview_site_maintenance_ticket_grid_menu;
    /**
     * Kept exactly as declared in the layout. Changing the spelling here alone breaks the build,
     * because R.id has no field by the new name until the layout id changes too.
     */
    public static final int recylerview_bt_device = R.id.recylerview_bt_device;
    public static final int recylerview_conflict = R.id.recylerview_conflict;
    /**
     * Resource names are case-sensitive, so the capital letter must match the layout id exactly.
     */
    public static final int refresh_Sim_Icon = R.id.refresh_Sim_Icon;
    public static final int refresh_icon = R.id.refresh_icon;
    public static final int refresh_icon_container = R.id.refresh_icon_container;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int refresh_state = R.id.refresh_state;
    public static final int registered_user_recycler = R.id.registered_user_recycler;
    public static final int related_ticket_list = R.id.related_ticket_list;
    public static final int relative_layout = R.id.relative_layout;
    /**
     * The trailing digit is part of the name, not an index. Generated ids for numbered names are
     * not guaranteed to be consecutive, so relativeLayout3 + 1 need not equal relativeLayout4. To
     * walk a numbered set, list its fields in an explicit array.
     */
    public static final int relativeLayout3 = R.id.relativeLayout3;
    public static final int relativeLayout4 = R.id.relativeLayout4;
    public static final int relativeLayout5 = R.id.relativeLayout5;
    public static final int relativeLayout6 = R.id.relativeLayout6;
    public static final int relativeLayout7 = R.id.relativeLayout7;
    public static final int rl_button = R.id.rl_button;
    public static final int role = R.id.role;
    public static final int role2 = R.id.role2;
    public static final int role3 = R.id.role3;
    public static final int role4 = R.id.role4;
    public static final int subTitleTab = R.id.subTitleTab;
    public static final int role_and_version_info_container = R.id.role_and_version_info_container;
    public static final int role_caption = R.id.role_caption;
    public static final int role_container = R.id.role_container;
    public static final int role_edit_text = R.id.role_edit_text;
    public static final int role_helper_container = R.id.role_helper_container;
    public static final int role_helper_icon = R.id.role_helper_icon;
    public static final int role_helper_text = R.id.role_helper_text;
    public static final int risk_management_total_maintenance = R.id.risk_management_total_maintenance;
    public static final int rv_container = R.id.rv_container;
    public static final int shimmer_layout_date = R.id.shimmer_layout_date;


    public static final int regional_list_checklist_recycler = R.id.regional_list_checklist_recycler;
    public static final int reg_code_expire_date = R.id.reg_code_expire_date;

    public static final int rellayout_checklist_dua = R.id.rellayout_checklist_dua;
    public static final int rellayout_checklist_satu = R.id.rellayout_checklist_satu;
    public static final int rellayout_checklist_tiga = R.id.rellayout_checklist_tiga;
    public static final int rellayout_timeline = R.id.rellayout_timeline;
    public static final int remaining_value = R.id.remaining_value;
    public static final int remark = R.id.remark;
    public static final int remark_container = R.id.remark_container;
    public static final int remark_edit_text = R.id.remark_edit_text;
    public static final int remark_label = R.id.remark_label;
    public static final int remark_layout = R.id.remark_layout;
    public static final int remark_message_container = R.id.remark_message_container;
    public static final int remark_text = R.id.remark_text;
    public static final int reminder_container = R.id.reminder_container;
    public static final int reminder_date = R.id.reminder_date;
    public static final int reminder_date_container = R.id.reminder_date_container;
    public static final int reminder_date_repeat_container = R.id.reminder_date_repeat_container;
    public static final int replacement_caption = R.id.replacement_caption;
    public static final int reply_from_username_text = R.id.reply_from_username_text;
    public static final int reply_message = R.id.reply_message;

    public static final int requestFailed = R.id.requestFailed;
    public static final int request_cancel_ticket = R.id.request_cancel_ticket;
    public static final int request_key_page = R.id.request_key_page;
    public static final int request_take_out = R.id.request_take_out;
    public static final int request_ticket_button = R.id.request_ticket_button;
    public static final int reset_date_invoice_period_filter_container = R.id.reset_date_invoice_period_filter_container;
    public static final int reset_filter_container = R.id.reset_filter_container;
    public static final int reset_spinner_asset_holder_filter_container = R.id.reset_spinner_asset_holder_filter_container;

    public static final int reset_spinner_regional_filter_container = R.id.reset_spinner_regional_filter_container;
    public static final int resolutionActionEditText = R.id.resolutionActionEditText;
    public static final int result_filter_recycler = R.id.result_filter_recycler;
    public static final int result_label = R.id.result_label;
    public static final int result_per_page = R.id.result_per_page;
    public static final int result_section = R.id.result_section;
    public static final int retry_button = R.id.retry_button;
    public static final int review_approval_action = R.id.review_approval_action;

    public static final int review_item_recycler = R.id.review_item_recycler;
    /**
     * Spelled as in the layout id. This field and the R.id reference must change together with
     * that id.
     */
    public static final int rg_has_previous_ticekt = R.id.rg_has_previous_ticekt;
    public static final int right_container = R.id.right_container;
    public static final int right_icon_container = R.id.right_icon_container;
    /**
     * A generic id like this may be declared in several layouts. findViewById returns the first
     * match below the view it is called on, so start the search from the narrowest parent that
     * holds the intended view.
     */
    public static final int root = R.id.root;
    public static final int root_container = R.id.root_container;

    public static final int root_view = R.id.root_view;
    public static final int row_PSC_PCI = R.id.row_PSC_PCI;

    /**
     * Short generic id that several layouts can share. The lookup root decides which view comes
     * back.
     */
    public static final int rv = R.id.rv;
    public static final int row_container = R.id.row_container;
    public static final int row_UL_UARFCN = R.id.row_UL_UARFCN;
    public static final int row_DL_UARFCN = R.id.row_DL_UARFCN;
    public static final int row_RNCID = R.id.row_RNCID;
    public static final int rv_checkbox = R.id.rv_checkbox;
    public static final int search_icon_container = R.id.search_icon_container;

    public static final int region_container = R.id.region_container;
    public static final int region_edit_text = R.id.region_edit_text;

    public static final int reload_icon_container = R.id.reload_icon_container;

    public static final int region_helper_container = R.id.region_helper_container;
    public static final int region_helper_icon = R.id.region_helper_icon;
    public static final int region_helper_text = R.id.region_helper_text;
    public static final int registration_caption = R.id.registration_caption;
    public static final int registration_container = R.id.registration_container;
    public static final int registration_icon = R.id.registration_icon;
    public static final int registration_title = R.id.registration_title;
    public static final int reject_button = R.id.reject_button;
    public static final int reject_button_text = R.id.reject_button_text;
    public static final int reject_note_container = R.id.reject_note_container;
    public static final int rejection_category_container = R.id.rejection_category_container;
    public static final int rejection_category_expandable = R.id.rejection_category_expandable;
    public static final int rejection_category_expandable_content = R.id.rejection_category_expandable_content;
    public static final int rejection_category_label = R.id.rejection_category_label;
    public static final int rejection_category_label_chevron = R.id.rejection_category_label_chevron;
    public static final int rejection_note_container = R.id.rejection_note_container;
    public static final int rejection_note_text = R.id.rejection_note_text;

    /**
     * relativeLayout and relativeLayout2 are separate from relativeLayout3 to relativeLayout7
     * above. Declaration order has no effect on the values.
     */
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int relativeLayout2 = R.id.relativeLayout2;
    public static final int related_asset_container = R.id.related_asset_container;
    public static final int related_asset_list_container = R.id.related_asset_list_container;
    public static final int related_ticket_action = R.id.related_ticket_action;
    public static final int related_ticket_action_button = R.id.related_ticket_action_button;
    public static final int related_ticket_action_container = R.id.related_ticket_action_container;
    public static final int related_ticket_container = R.id.related_ticket_container;
    public static final int remark_spinner = R.id.remark_spinner;


    public static final int shimmer = R.id.shimmer;
    public static final int shimmer_approval_group = R.id.shimmer_approval_group;
    public static final int shimmer_apps = R.id.shimmer_apps;
    public static final int shimmer_banner = R.id.shimmer_banner;
    public static final int shimmer_container = R.id.shimmer_container;
    public static final int shimmer_content1 = R.id.shimmer_content1;
    /**
     * Fields are ordered by text, so shimmer_content10 and shimmer_content11 come before
     * shimmer_content2. Neither file order nor name order says anything about the numeric values.
     */
    public static final int shimmer_content10 = R.id.shimmer_content10;
    public static final int shimmer_content11 = R.id.shimmer_content11;
    public static final int shimmer_content2 = R.id.shimmer_content2;
    public static final int shimmer_content3 = R.id.shimmer_content3;
    public static final int shimmer_content4 = R.id.shimmer_content4;
    public static final int shimmer_content5 = R.id.shimmer_content5;
    public static final int shimmer_content6 = R.id.shimmer_content6;
    public static final int shimmer_content7 = R.id.shimmer_content7;
    public static final int shimmer_content8 = R.id.shimmer_content8;
    public static final int shimmer_content9 = R.id.shimmer_content9;
    public static final int shimmer_dashboard_request = R.id.shimmer_dashboard_request;
    public static final int shimmer_featured_module = R.id.shimmer_featured_module;
    public static final int shimmer_filter_action = R.id.shimmer_filter_action;
    public static final int shimmer_general_list = R.id.shimmer_general_list;
    public static final int shimmer_header = R.id.shimmer_header;
    public static final int shimmer_layout = R.id.shimmer_layout;
    public static final int shimmer_layout_full = R.id.shimmer_layout_full;
    public static final int shimmer_layout_module = R.id.shimmer_layout_module;
    public static final int shimmer_menu1 = R.id.shimmer_menu1;
    public static final int shimmer_menu2 = R.id.shimmer_menu2;
    public static final int shimmer_menu3 = R.id.shimmer_menu3;
    public static final int shimmer_menus = R.id.shimmer_menus;
    public static final int shimmer_news_content = R.id.shimmer_news_content;
    public static final int shimmer_news_title = R.id.shimmer_news_title;
    public static final int shimmer_notification = R.id.shimmer_notification;
    public static final int shimmer_profile_account = R.id.shimmer_profile_account;
    public static final int shimmer_subtitle = R.id.shimmer_subtitle;
    public static final int shimmer_subtitle2 = R.id.shimmer_subtitle2;
    public static final int shimmer_ticket_detail = R.id.shimmer_ticket_detail;
    public static final int shimmer_title = R.id.shimmer_title;
    public static final int shimmer_title2 = R.id.shimmer_title2;
    public static final int shimmer_title3 = R.id.shimmer_title3;
    public static final int shimmer_title4 = R.id.shimmer_title4;
    public static final int shimmer_todo = R.id.shimmer_todo;
    public static final int shimmer_tutorial = R.id.shimmer_tutorial;
    public static final int shimmer_widgets = R.id.shimmer_widgets;

    /**
     * segment1 to segment5 are declared here and segment6 to segment8 further down. Splitting a
     * numbered set across the file does not affect the ids, but code that gathers all segments
     * must name every field.
     */
    public static final int segment1 = R.id.segment1;
    public static final int segment2 = R.id.segment2;
    public static final int segment3 = R.id.segment3;
    public static final int segment4 = R.id.segment4;
    public static final int segment5 = R.id.segment5;

    /**
     * Spelled as in the layout id. This field and the R.id reference must change together with
     * that id.
     */
    public static final int searc_display_text = R.id.searc_display_text;
    public static final int select_image = R.id.select_image;
    public static final int serial_number_edit_checkbox = R.id.serial_number_edit_checkbox;
    public static final int serial_number_edit_label = R.id.serial_number_edit_label;
    public static final int serial_number_label = R.id.serial_number_label;
    public static final int serial_number_text = R.id.serial_number_text;
    public static final int serial_number_value = R.id.serial_number_value;
    public static final int search = R.id.search;
    public static final int search_header = R.id.search_header;

    public static final int refresh_container = R.id.refresh_container;
    public static final int registered_cell_layouts = R.id.registered_cell_layouts;
    public static final int root_dialog = R.id.root_dialog;
    public static final int routes_caption = R.id.routes_caption;

    public static final int region_name = R.id.region_name;

    public static final int rvPhotoInfo = R.id.rvPhotoInfo;

    public static final int rv_apps = R.id.rv_apps;
    public static final int rv_assetHistory = R.id.rv_assetHistory;
    public static final int rv_asset_pending_ticket = R.id.rv_asset_pending_ticket;
    public static final int rv_assets = R.id.rv_assets;
    public static final int rv_barcode_selection = R.id.rv_barcode_selection;
    public static final int rv_chart_legend = R.id.rv_chart_legend;
    public static final int rv_child_event = R.id.rv_child_event;

    public static final int rv_mytask = R.id.rv_mytask;
    public static final int rv_ne_catalog = R.id.rv_ne_catalog;
    public static final int rv_recent_apps = R.id.rv_recent_apps;

    public static final int rv_folder_path = R.id.rv_folder_path;

    public static final int region_caption = R.id.region_caption;
    public static final int search_container = R.id.search_container;


    public static final int role_text_clip = R.id.role_text_clip;
    public static final int searched_content = R.id.searched_content;
    public static final int second_fragment = R.id.second_fragment;
    /**
     * section2 and section_2 are two different ids with two different integers. A view declared
     * with one is never found by looking up the other.
     */
    public static final int section2 = R.id.section2;
    public static final int section_1 = R.id.section_1;
    public static final int section_2 = R.id.section_2;
    public static final int second_toolbar = R.id.second_toolbar;

    public static final int selected_participant_recycler = R.id.selected_participant_recycler;
    public static final int selected_part_layout = R.id.selected_part_layout;
    public static final int selected_site_layout = R.id.selected_site_layout;
    public static final int selection_label_size = R.id.selection_label_size;
    public static final int selection_with_border = R.id.selection_with_border;


    public static final int setting_ad_server_address_txt = R.id.setting_ad_server_address_txt;
    public static final int setting_ad_server_port_txt = R.id.setting_ad_server_port_txt;
    public static final int setting_camera_sound = R.id.setting_camera_sound;
    public static final int setting_change_number = R.id.setting_change_number;
    public static final int setting_change_password = R.id.setting_change_password;
    public static final int setting_recycler = R.id.setting_recycler;
    public static final int setting_server_address = R.id.setting_server_address;
    public static final int setting_server_address_txt = R.id.setting_server_address_txt;
    public static final int setting_server_port = R.id.setting_server_port;
    public static final int setting_server_port_txt = R.id.setting_server_port_txt;

    public static final int regional_name = R.id.regional_name;
    public static final int register_button = R.id.register_button;
    public static final int rl_container = R.id.rl_container;
    public static final int role_icon = R.id.role_icon;
    public static final int role_image_clear_clip = R.id.role_image_clear_clip;
    public static final int role_name = R.id.role_name;
    public static final int room_text_clip = R.id.room_text_clip;
    public static final int rootCauseEditText = R.id.rootCauseEditText;
    public static final int routes_choice = R.id.routes_choice;
    public static final int routes_information = R.id.routes_information;
    public static final int row_header_textView = R.id.row_header_textView;
    public static final int row_root = R.id.row_root;
    public static final int rvSetting = R.id.rvSetting;
    public static final int rv_approval = R.id.rv_approval;
    public static final int rv_data_props = R.id.rv_data_props;
    public static final int rv_date = R.id.rv_date;
    public static final int rv_dialog_content = R.id.rv_dialog_content;
    public static final int rv_event = R.id.rv_event;
    public static final int rv_featured_apps = R.id.rv_featured_apps;
    public static final int rv_file_list = R.id.rv_file_list;
    public static final int rv_grid_menu = R.id.rv_grid_menu;
    public static final int rv_insight = R.id.rv_insight;
    public static final int rv_insight_checklist = R.id.rv_insight_checklist;
    public static final int rv_insight_issue = R.id.rv_insight_issue;
    public static final int rv_insight_status = R.id.rv_insight_status;
    public static final int rv_list = R.id.rv_list;
    public static final int rv_list_site = R.id.rv_list_site;
    public static final int rv_recent_search = R.id.rv_recent_search;
    public static final int rv_regional_nested = R.id.rv_regional_nested;
    public static final int rv_related_site = R.id.rv_related_site;
    public static final int rv_status = R.id.rv_status;
    public static final int rv_summary = R.id.rv_summary;
    public static final int save_button = R.id.save_button;
    public static final int save_icon_container = R.id.save_icon_container;
    public static final int save_password_check_box = R.id.save_password_check_box;
    public static final int save_state = R.id.save_state;
    public static final int scan_barcode_button = R.id.scan_barcode_button;
    public static final int scan_container = R.id.scan_container;
    public static final int scan_current_site = R.id.scan_current_site;
    public static final int scan_icon = R.id.scan_icon;
    public static final int scanner_asset_search_container = R.id.scanner_asset_search_container;
    public static final int scanner_button = R.id.scanner_button;
    public static final int schedule_tag = R.id.schedule_tag;
    public static final int scope = R.id.scope;
    public static final int scope_container = R.id.scope_container;
    public static final int scope_recycler = R.id.scope_recycler;
    public static final int score = R.id.score;
    public static final int score_label = R.id.score_label;
    public static final int screen_capture_hint = R.id.screen_capture_hint;
    /**
     * scrollView, scroll_view and scrollview are three distinct ids. Use the one spelled exactly
     * as in the layout that is being searched.
     */
    public static final int scrollView = R.id.scrollView;
    public static final int scroll_container = R.id.scroll_container;
    public static final int scroll_textview_horizontal = R.id.scroll_textview_horizontal;
    public static final int scroll_view = R.id.scroll_view;
    public static final int scrolled_content = R.id.scrolled_content;
    public static final int scroller_container = R.id.scroller_container;
    public static final int scrollview = R.id.scrollview;
    public static final int scrollview_base = R.id.scrollview_base;
    public static final int scrollview_dynamic_sik_hpn = R.id.scrollview_dynamic_sik_hpn;
    public static final int scrollview_form = R.id.scrollview_form;
    public static final int scrollview_home_dashboard = R.id.scrollview_home_dashboard;
    public static final int scrollview_overview_page = R.id.scrollview_overview_page;
    public static final int scrollview_props = R.id.scrollview_props;
    public static final int scrollview_site_maintenance_dashboard = R.id.scrollview_site_maintenance_dashboard;
    public static final int searchBarView = R.id.searchBarView;
    public static final int search_action = R.id.search_action;
    public static final int search_action_container = R.id.search_action_container;
    public static final int search_bar = R.id.search_bar;
    public static final int search_bar_container = R.id.search_bar_container;
    public static final int search_button = R.id.search_button;
    public static final int search_caption = R.id.search_caption;
    /**
     * search_edit_Text and search_edit_text differ only in case, yet they are separate ids. A
     * lookup with one never returns a view declared with the other.
     */
    public static final int search_edit_Text = R.id.search_edit_Text;
    public static final int search_edit_text = R.id.search_edit_text;
    public static final int search_icon = R.id.search_icon;
    public static final int search_layout = R.id.search_layout;
    public static final int search_layout_action_add_part_by_barcode = R.id.search_layout_action_add_part_by_barcode;
    public static final int search_layout_action_back = R.id.search_layout_action_back;
    public static final int search_layout_action_barcode = R.id.search_layout_action_barcode;
    public static final int search_layout_action_cancel = R.id.search_layout_action_cancel;
    public static final int search_layout_action_done = R.id.search_layout_action_done;
    public static final int search_layout_action_filter = R.id.search_layout_action_filter;
    public static final int search_layout_action_filter_indicator = R.id.search_layout_action_filter_indicator;
    public static final int search_layout_action_filter_indicator_container = R.id.search_layout_action_filter_indicator_container;
    public static final int search_layout_action_filter_indicator_layout = R.id.search_layout_action_filter_indicator_layout;
    public static final int search_layout_action_search = R.id.search_layout_action_search;
    public static final int search_layout_action_search_barcode = R.id.search_layout_action_search_barcode;
    public static final int search_layout_container = R.id.search_layout_container;
    public static final int search_layout_scan_barcode = R.id.search_layout_scan_barcode;
    public static final int search_layout_search_txt = R.id.search_layout_search_txt;
    public static final int search_list_container = R.id.search_list_container;
    public static final int search_local_barcode_btn = R.id.search_local_barcode_btn;
    public static final int search_local_clear_btn = R.id.search_local_clear_btn;
    public static final int search_local_layout_search_txt = R.id.search_local_layout_search_txt;
    public static final int search_message_layout = R.id.search_message_layout;
    public static final int search_message_subtitle = R.id.search_message_subtitle;
    public static final int search_message_title = R.id.search_message_title;
    public static final int search_progress = R.id.search_progress;
    public static final int search_result = R.id.search_result;
    public static final int search_result_list = R.id.search_result_list;
    public static final int search_result_recycler = R.id.search_result_recycler;
    public static final int search_section = R.id.search_section;
    public static final int search_similar_state = R.id.search_similar_state;
    public static final int search_site = R.id.search_site;
    public static final int search_state = R.id.search_state;
    public static final int search_state_result_button = R.id.search_state_result_button;
    public static final int search_text = R.id.search_text;
    public static final int search_view = R.id.search_view;
    public static final int second_group_layout = R.id.second_group_layout;
    public static final int secondary_recycler_container = R.id.secondary_recycler_container;
    public static final int secondary_summary_recycler = R.id.secondary_summary_recycler;
    public static final int secondary_title = R.id.secondary_title;
    public static final int seek_bar = R.id.seek_bar;
    /**
     * Continues the segment set started with segment1. Adding a segment means adding the layout id
     * first, then the field.
     */
    public static final int segment6 = R.id.segment6;
    public static final int segment7 = R.id.segment7;
    public static final int segment8 = R.id.segment8;
    public static final int segment_user = R.id.segment_user;
    public static final int select_all_button = R.id.select_all_button;
    public static final int select_all_checkbox = R.id.select_all_checkbox;
    public static final int selected_background = R.id.selected_background;
    public static final int selected_filter_recycler = R.id.selected_filter_recycler;
    public static final int selected_indicator = R.id.selected_indicator;
    public static final int selected_indicator_finding = R.id.selected_indicator_finding;
    public static final int selected_item_count_text = R.id.selected_item_count_text;
    public static final int selection_container = R.id.selection_container;
    public static final int selection_recycler = R.id.selection_recycler;
    public static final int selection_text = R.id.selection_text;
    public static final int selfie_icon = R.id.selfie_icon;
    public static final int selfie_photo_button = R.id.selfie_photo_button;
    public static final int selfie_photo_caption = R.id.selfie_photo_caption;
    public static final int selfie_title = R.id.selfie_title;
    public static final int send_btn = R.id.send_btn;
    public static final int send_state = R.id.send_state;
    public static final int send_to_everyone = R.id.send_to_everyone;
    public static final int send_vn = R.id.send_vn;
    public static final int sender_detail = R.id.sender_detail;
    public static final int sender_name = R.id.sender_name;
    public static final int sender_pict = R.id.sender_pict;
    public static final int separator = R.id.separator;
    /**
     * separator1 and separator_1 are distinct ids, as are separator2 and separator_2. The
     * underscore is part of the name.
     */
    public static final int separator1 = R.id.separator1;
    public static final int separator2 = R.id.separator2;
    public static final int separator_1 = R.id.separator_1;
    public static final int separator_2 = R.id.separator_2;
    public static final int separator_3 = R.id.separator_3;
    public static final int separator_4 = R.id.separator_4;
    public static final int separator_header = R.id.separator_header;
    public static final int separator_list = R.id.separator_list;
    public static final int separator_list_left = R.id.separator_list_left;
    public static final int server_ip_address = R.id.server_ip_address;
    public static final int server_no_image_layout = R.id.server_no_image_layout;
    public static final int server_photo = R.id.server_photo;
    public static final int setting_button = R.id.setting_button;
    public static final int severity = R.id.severity;
    public static final int severity2 = R.id.severity2;
    public static final int severity3 = R.id.severity3;
    public static final int severity4 = R.id.severity4;
    public static final int severity_text = R.id.severity_text;
    public static final int share_button = R.id.share_button;
    /**
     * Spelled as in the layout id. This field and the R.id reference must change together with
     * that id.
     */
    public static final int sheet_succes_upload = R.id.sheet_succes_upload;
    public static final int shmr_filter_layout = R.id.shmr_filter_layout;
    public static final int shmr_horizontal_separator = R.id.shmr_horizontal_separator;
    public static final int shmr_ico1 = R.id.shmr_ico1;
    public static final int shmr_ico2 = R.id.shmr_ico2;
    public static final int shmr_ico3 = R.id.shmr_ico3;
    public static final int shmr_statistic_approved_percentage = R.id.shmr_statistic_approved_percentage;
    public static final int shmr_statistic_approved_title = R.id.shmr_statistic_approved_title;
    public static final int shmr_statistic_horizontal_separator = R.id.shmr_statistic_horizontal_separator;
    public static final int shmr_statistic_layout = R.id.shmr_statistic_layout;
    public static final int shmr_statistic_submitted_percentage = R.id.shmr_statistic_submitted_percentage;
    public static final int shmr_statistic_submitted_title = R.id.shmr_statistic_submitted_title;
    public static final int shmr_statistic_title = R.id.shmr_statistic_title;
    public static final int shmr_statistic_title_right = R.id.shmr_statistic_title_right;
    public static final int shmr_status1_layout = R.id.shmr_status1_layout;
    public static final int shmr_status2_layout = R.id.shmr_status2_layout;
    public static final int shmr_status3_layout = R.id.shmr_status3_layout;
    public static final int shmr_status4_layout = R.id.shmr_status4_layout;
    public static final int shmr_vertical_separator = R.id.shmr_vertical_separator;
    public static final int show_all = R.id.show_all;
    public static final int show_all_attendees = R.id.show_all_attendees;
    public static final int show_all_filter = R.id.show_all_filter;
    public static final int show_change_log_btn = R.id.show_change_log_btn;
    public static final int show_hide_icon = R.id.show_hide_icon;
    public static final int show_hide_text = R.id.show_hide_text;
    public static final int show_thesaurus = R.id.show_thesaurus;
    public static final int sign_in_background = R.id.sign_in_background;
    public static final int sign_in_button = R.id.sign_in_button;
    public static final int sign_in_button_text = R.id.sign_in_button_text;
    public static final int sign_in_container = R.id.sign_in_container;
    public static final int sign_in_subtitle = R.id.sign_in_subtitle;
    public static final int sign_in_title = R.id.sign_in_title;
    public static final int sign_up_link = R.id.sign_up_link;
    public static final int signature = R.id.signature;
    public static final int signature_app_name = R.id.signature_app_name;
    public static final int signature_company = R.id.signature_company;
    public static final int signature_pad = R.id.signature_pad;
    public static final int sik_copy_button = R.id.sik_copy_button;
    public static final int sik_header_info = R.id.sik_header_info;
    public static final int sik_info_container = R.id.sik_info_container;
    public static final int sik_number = R.id.sik_number;
    public static final int simple_choice_recycler = R.id.simple_choice_recycler;
    public static final int single_fragment_container = R.id.single_fragment_container;
    public static final int single_value = R.id.single_value;
    public static final int sitacnote = R.id.sitacnote;
    public static final int site_access_issue = R.id.site_access_issue;
    public static final int site_access_support = R.id.site_access_support;
    public static final int site_area_ll_area = R.id.site_area_ll_area;
    public static final int site_area_menu_action_refresh = R.id.site_area_menu_action_refresh;
    public static final int site_area_menu_action_save = R.id.site_area_menu_action_save;
    public static final int site_area_name = R.id.site_area_name;
    public static final int site_arrow = R.id.site_arrow;
    public static final int site_away_as_what_container = R.id.site_away_as_what_container;
    public static final int site_away_container = R.id.site_away_container;
    public static final int site_away_input_container = R.id.site_away_input_container;
    public static final int site_away_list = R.id.site_away_list;
    public static final int site_caption = R.id.site_caption;
    public static final int site_code = R.id.site_code;
    public static final int site_container = R.id.site_container;
    public static final int site_destination_container = R.id.site_destination_container;
    public static final int site_destination_text = R.id.site_destination_text;
    public static final int site_detail_info = R.id.site_detail_info;
    public static final int site_icon = R.id.site_icon;
    public static final int site_icon2 = R.id.site_icon2;
    public static final int site_id = R.id.site_id;
    public static final int site_id_autocomplete = R.id.site_id_autocomplete;
    public static final int site_id_text_clip = R.id.site_id_text_clip;
    public static final int site_info_container = R.id.site_info_container;
    public static final int site_info_recycler = R.id.site_info_recycler;
    public static final int site_info_search_btn = R.id.site_info_search_btn;
    public static final int site_info_search_text = R.id.site_info_search_text;
    public static final int site_info_sticky_header = R.id.site_info_sticky_header;
    public static final int site_information = R.id.site_information;
    public static final int site_input_container = R.id.site_input_container;
    public static final int site_label = R.id.site_label;
    public static final int site_list_search_btn = R.id.site_list_search_btn;
    public static final int site_list_search_text = R.id.site_list_search_text;
    public static final int site_list_sticky_header = R.id.site_list_sticky_header;
    public static final int site_loc = R.id.site_loc;
    public static final int site_location_container = R.id.site_location_container;
    public static final int site_location_view_container = R.id.site_location_view_container;
    public static final int site_maintenance_calendar = R.id.site_maintenance_calendar;
    public static final int site_maintenance_complete_maintenance = R.id.site_maintenance_complete_maintenance;
    public static final int site_maintenance_incomplete_maintenance = R.id.site_maintenance_incomplete_maintenance;
    public static final int site_maintenance_progress = R.id.site_maintenance_progress;
    public static final int site_maintenance_total_maintenance = R.id.site_maintenance_total_maintenance;
    public static final int site_name = R.id.site_name;
    public static final int site_name2 = R.id.site_name2;
    public static final int site_name3 = R.id.site_name3;
    public static final int site_name4 = R.id.site_name4;
    public static final int site_operator = R.id.site_operator;
    public static final int site_operator_id = R.id.site_operator_id;
    public static final int site_operator_note = R.id.site_operator_note;
    public static final int site_origin_container = R.id.site_origin_container;
    public static final int site_origin_text = R.id.site_origin_text;
    public static final int site_owner = R.id.site_owner;
    public static final int site_photo = R.id.site_photo;
    public static final int site_photo_full = R.id.site_photo_full;
    public static final int site_photo_new = R.id.site_photo_new;
    public static final int site_photo_preview = R.id.site_photo_preview;
    public static final int site_position = R.id.site_position;
    public static final int site_position_exist = R.id.site_position_exist;
    public static final int site_security_total_maintenance = R.id.site_security_total_maintenance;
    public static final int site_survey_list_child_due_date_icon = R.id.site_survey_list_child_due_date_icon;
    public static final int site_survey_list_child_due_date_message = R.id.site_survey_list_child_due_date_message;
    public static final int site_title = R.id.site_title;
    public static final int site_view_container = R.id.site_view_container;
    public static final int sla_container = R.id.sla_container;
    public static final int slideable_info_recycler = R.id.slideable_info_recycler;
    public static final int sn = R.id.sn;
    public static final int sort_button = R.id.sort_button;
    public static final int sort_icon = R.id.sort_icon;
    public static final int sort_icon_container = R.id.sort_icon_container;
    public static final int sort_info_container = R.id.sort_info_container;
    public static final int sort_label = R.id.sort_label;
    public static final int source = R.id.source;
    public static final int sow_id = R.id.sow_id;
    public static final int sow_value = R.id.sow_value;
    /**
     * Generic id that may also be declared by library layouts. Resource ids are merged by name, so
     * every layout that declares this name gets the same integer. Search from the narrowest
     * parent.
     */
    public static final int space = R.id.space;
    /**
     * Generic id that several layouts may share. The view that comes back depends on where the
     * lookup starts.
     */
    public static final int spinner = R.id.spinner;
    public static final int spinnerGroup = R.id.spinnerGroup;
    public static final int spinner_asset_holder_filter_container = R.id.spinner_asset_holder_filter_container;
    public static final int spinner_asset_holder_filter_label = R.id.spinner_asset_holder_filter_label;
    public static final int spinner_asset_holder_filter_text = R.id.spinner_asset_holder_filter_text;
    public static final int spinner_broadcast = R.id.spinner_broadcast;
    public static final int spinner_category = R.id.spinner_category;
    public static final int spinner_cluster = R.id.spinner_cluster;
    public static final int spinner_condition = R.id.spinner_condition;
    public static final int spinner_container = R.id.spinner_container;
    public static final int spinner_dispatch_to = R.id.spinner_dispatch_to;
    public static final int spinner_dispatch_to_other = R.id.spinner_dispatch_to_other;
    public static final int spinner_filter = R.id.spinner_filter;
    public static final int spinner_filter_container = R.id.spinner_filter_container;
    public static final int spinner_filter_label = R.id.spinner_filter_label;
    public static final int spinner_filter_text = R.id.spinner_filter_text;
    public static final int spinner_graph_type = R.id.spinner_graph_type;
    public static final int spinner_key_holder = R.id.spinner_key_holder;
    public static final int spinner_key_holder_container = R.id.spinner_key_holder_container;
    public static final int spinner_nearest_mbp = R.id.spinner_nearest_mbp;
    public static final int spinner_need_key = R.id.spinner_need_key;
    public static final int spinner_order_container = R.id.spinner_order_container;
    public static final int spinner_order_label = R.id.spinner_order_label;
    public static final int spinner_page = R.id.spinner_page;
    public static final int spinner_period = R.id.spinner_period;
    public static final int spinner_pic = R.id.spinner_pic;
    public static final int spinner_pic_container = R.id.spinner_pic_container;
    public static final int spinner_priority = R.id.spinner_priority;
    public static final int spinner_recipient = R.id.spinner_recipient;
    public static final int spinner_recipient_container = R.id.spinner_recipient_container;
    public static final int spinner_regional_filter_container = R.id.spinner_regional_filter_container;
    public static final int spinner_regional_filter_label = R.id.spinner_regional_filter_label;
    public static final int spinner_regional_filter_text = R.id.spinner_regional_filter_text;
    public static final int spinner_selection = R.id.spinner_selection;
    public static final int spinner_sender = R.id.spinner_sender;
    public static final int spinner_sender_container = R.id.spinner_sender_container;
    public static final int spinner_sort_by_container = R.id.spinner_sort_by_container;
    public static final int spinner_sort_by_label = R.id.spinner_sort_by_label;
    public static final int spinner_sort_by_text = R.id.spinner_sort_by_text;
    public static final int spinner_title = R.id.spinner_title;
    public static final int spinner_type = R.id.spinner_type;
    public static final int spinner_urgency = R.id.spinner_urgency;
    public static final int sr_swipe = R.id.sr_swipe;
    /**
     * Generic id that may also come from library layouts merged into the same R.id. All of them
     * resolve to this one integer, so the lookup root decides which view is found.
     */
    public static final int start = R.id.start;
    public static final int start_container = R.id.start_container;
    public static final int start_date_container = R.id.start_date_container;
    public static final int start_date_filter_label = R.id.start_date_filter_label;
    public static final int start_date_filter_value = R.id.start_date_filter_value;
    public static final int start_date_helper_container = R.id.start_date_helper_container;
    public static final int start_date_helper_image = R.id.start_date_helper_image;
    public static final int start_date_helper_text = R.id.start_date_helper_text;
    public static final int start_date_label = R.id.start_date_label;
    public static final int start_duration = R.id.start_duration;
    public static final int start_location = R.id.start_location;
    public static final int static_value_text = R.id.static_value_text;
    public static final int statistic_container = R.id.statistic_container;
    public static final int statistic_content_section_1 = R.id.statistic_content_section_1;
    public static final int statistic_content_section_2 = R.id.statistic_content_section_2;
    public static final int statistic_layout = R.id.statistic_layout;
    /**
     * Generic id. When status and status_text appear in the same layout they are different views,
     * but status alone may occur in several layouts.
     */
    public static final int status = R.id.status;
    /**
     * status1_layout to status4_layout are separate from status_1 and status_2 below. The
     * numbering schemes are unrelated and the values are not consecutive.
     */
    public static final int status1_layout = R.id.status1_layout;
    public static final int status2_layout = R.id.status2_layout;
    public static final int status3_layout = R.id.status3_layout;
    public static final int status4_layout = R.id.status4_layout;
    public static final int status_1 = R.id.status_1;
    public static final int status_1_container = R.id.status_1_container;
    public static final int status_2 = R.id.status_2;
    public static final int status_2_container = R.id.status_2_container;
    public static final int status_change_button = R.id.status_change_button;
    public static final int status_checked_child = R.id.status_checked_child;
    public static final int status_container = R.id.status_container;
    public static final int status_container_2 = R.id.status_container_2;
    public static final int status_existence_autocomplete = R.id.status_existence_autocomplete;
    public static final int status_filter_layout = R.id.status_filter_layout;
    public static final int status_layout = R.id.status_layout;
    public static final int status_percentage_container = R.id.status_percentage_container;
    public static final int status_primary = R.id.status_primary;
    public static final int status_primary_container = R.id.status_primary_container;
    public static final int status_secondary = R.id.status_secondary;
    public static final int status_secondary_container = R.id.status_secondary_container;
    public static final int status_text = R.id.status_text;
    public static final int step_container = R.id.step_container;
    public static final int step_finish = R.id.step_finish;
    public static final int step_finish_counter_background = R.id.step_finish_counter_background;
    public static final int step_finish_indicator = R.id.step_finish_indicator;
    public static final int step_indicator = R.id.step_indicator;
    public static final int step_part = R.id.step_part;
    public static final int step_part_counter_background = R.id.step_part_counter_background;
    public static final int step_part_indicator = R.id.step_part_indicator;
    public static final int step_site = R.id.step_site;
    public static final int step_site_counter_background = R.id.step_site_counter_background;
    public static final int step_site_indicator = R.id.step_site_indicator;
    public static final int storage_setting = R.id.storage_setting;
    public static final int storage_size = R.id.storage_size;
    public static final int sub_group_name = R.id.sub_group_name;
    public static final int sub_group_name_container = R.id.sub_group_name_container;
    public static final int sub_info = R.id.sub_info;
    public static final int sub_info_1_container = R.id.sub_info_1_container;
    public static final int sub_info_1_left = R.id.sub_info_1_left;
    public static final int sub_info_1_right = R.id.sub_info_1_right;
    public static final int sub_info_2_container = R.id.sub_info_2_container;
    public static final int sub_info_2_left = R.id.sub_info_2_left;
    public static final int sub_info_2_right = R.id.sub_info_2_right;
    public static final int sub_info_3 = R.id.sub_info_3;
    public static final int sub_info_3_container = R.id.sub_info_3_container;
    public static final int sub_info_container = R.id.sub_info_container;
    public static final int sub_info_label = R.id.sub_info_label;
    public static final int sub_info_recycler = R.id.sub_info_recycler;
    public static final int sub_menu_label = R.id.sub_menu_label;
    public static final int sub_scope_container = R.id.sub_scope_container;
    public static final int sub_title = R.id.sub_title;
    public static final int sub_title_card = R.id.sub_title_card;
    public static final int sub_title_icon = R.id.sub_title_icon;
    public static final int submit_button = R.id.submit_button;
    public static final int submit_do = R.id.submit_do;
    public static final int submitted_percentage = R.id.submitted_percentage;
    public static final int submitted_ticket_caption = R.id.submitted_ticket_caption;
    public static final int subtask_label = R.id.subtask_label;
    public static final int subtitle = R.id.subtitle;
    public static final int summary_count = R.id.summary_count;
    public static final int summary_group_recycler = R.id.summary_group_recycler;
    public static final int summary_icon = R.id.summary_icon;
    public static final int summary_item_form_name = R.id.summary_item_form_name;
    public static final int summary_item_icon = R.id.summary_item_icon;
    public static final int summary_item_label = R.id.summary_item_label;
    public static final int summary_item_list_container = R.id.summary_item_list_container;
    public static final int summary_legend_recycler = R.id.summary_legend_recycler;
    public static final int summary_main_info = R.id.summary_main_info;
    public static final int summary_recycler = R.id.summary_recycler;
    public static final int summary_sub_info = R.id.summary_sub_info;
    public static final int summary_subtitle = R.id.summary_subtitle;
    public static final int summary_title = R.id.summary_title;
    public static final int swipe_container = R.id.swipe_container;
    public static final int swipe_imf_schedule = R.id.swipe_imf_schedule;
    public static final int swipe_refresh = R.id.swipe_refresh;
    public static final int swipe_refresh_container = R.id.swipe_refresh_container;
    public static final int swipe_reveal_layout = R.id.swipe_reveal_layout;
    public static final int swipe_zone = R.id.swipe_zone;
    public static final int switch_allow_notification = R.id.switch_allow_notification;
    public static final int switch_filter_selected = R.id.switch_filter_selected;
    public static final int switch_flashlight = R.id.switch_flashlight;
    public static final int switch_online = R.id.switch_online;
    public static final int switch_setting = R.id.switch_setting;
    public static final int sync_btn = R.id.sync_btn;
    public static final int sync_indicator = R.id.sync_indicator;
    public static final int sync_indicator_icon = R.id.sync_indicator_icon;
    public static final int system_status_container = R.id.system_status_container;
    /**
     * Generic id that several layouts may share. Look it up from the containing view rather than
     * the window root when more than one tab bar can be on screen.
     */
    public static final int tab = R.id.tab;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tab_and_fragment_container = R.id.tab_and_fragment_container;
    public static final int tab_asset_group = R.id.tab_asset_group;
    public static final int tab_container = R.id.tab_container;
    public static final int tab_hint_container = R.id.tab_hint_container;
    public static final int tab_hint_txt = R.id.tab_hint_txt;
    public static final int tab_icon = R.id.tab_icon;
    public static final int tab_indicator = R.id.tab_indicator;

}
