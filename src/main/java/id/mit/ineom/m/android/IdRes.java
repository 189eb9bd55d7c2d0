/*
 * Holds a flat table of named int identifiers as public static final fields, with no methods and
 * no changing state, so other code reads them directly through the class name. Every field except
 * search_edit_text is set from an int literal. That makes it a compile-time constant, which the
 * Java compiler copies into each class that reads it, so changing a number here also means
 * recompiling those readers. The literals form two blocks, one from mbp_incomplete_maintenance to
 * recyclerview_more_menu and one from action_add_market_survey to username. Each block rises in
 * value from top to bottom, and the second block's values lie wholly outside the first block's
 * range, so no two literal values are equal.
 */
package id.mit.ineom.m.android;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static. Callers
 * need only the class name to reach a field, and no initialization order matters for the literal
 * fields.
 */
public final class IdRes {
    /**
     * Opens the first block, whose values climb strictly from 2131366917 here to 2131367891 at
     * recyclerview_more_menu. Because of that ordering, a candidate value can be checked against
     * this block by finding where it falls between neighbours. For example, 2131366935 would sit
     * between mbp_total_maintenance (2131366930) and measurement (2131366961) and match neither.
     */
    public static final int mbp_incomplete_maintenance = 2131366917;
    public static final int mbp_info = 2131366918;
    public static final int mbp_info_container = 2131366919;
    public static final int mbp_is_recommended = 2131366920;
    public static final int mbp_last_update = 2131366921;
    public static final int mbp_name = 2131366922;
    public static final int mbp_plate = 2131366923;
    public static final int mbp_progress = 2131366924;
    public static final int mbp_request_note = 2131366925;
    public static final int mbp_request_time = 2131366926;
    public static final int mbp_switch = 2131366927;
    public static final int mbp_switch_container = 2131366928;
    public static final int mbp_switch_label = 2131366929;
    public static final int mbp_total_maintenance = 2131366930;
    /**
     * The value jumps by 31, from 2131366930 on the line above to 2131366961 here. The block is
     * not contiguous, so a field's value cannot be worked out from its position and must be read
     * from its own initializer.
     */
    public static final int measurement = 2131366961;
    public static final int member_area = 2131366963;
    public static final int member_label = 2131366964;
    /**
     * menu1, menu2 and menu3 take the consecutive values 2131366965, 2131366966 and 2131366967.
     * Nothing in this class keeps them adjacent, though, so code should name each one rather than
     * derive one from another by adding an offset.
     */
    public static final int menu1 = 2131366965;
    public static final int menu2 = 2131366966;
    public static final int menu3 = 2131366967;
    public static final int menuFilter = 2131366968;
    public static final int menuRefresh = 2131366969;
    public static final int menuSearch = 2131366970;
    /**
     * After menuSearch (2131366970) the next value is 2131366978, a gap of 8. Fields named menu_
     * and menuX are separate constants with unrelated values, so the spelling a caller picks
     * decides which number it gets.
     */
    public static final int menu_add_photo = 2131366978;
    public static final int menu_caption = 2131366980;
    public static final int menu_caption2 = 2131366981;
    public static final int menu_chat = 2131366982;
    public static final int menu_child_label_icon = 2131366983;
    public static final int menu_child_label_main_info = 2131366984;
    public static final int menu_child_label_total = 2131366985;
    public static final int menu_container = 2131366986;
    public static final int menu_dashboard = 2131366987;
    public static final int menu_date = 2131366988;
    public static final int menu_description = 2131366989;
    /**
     * menu_group_main_info (2131366998) is 9 above menu_description (2131366989), another gap
     * inside the block. Ordered position and numeric distance do not match anywhere in this block.
     */
    public static final int menu_group_main_info = 2131366998;
    public static final int menu_history = 2131366999;
    public static final int menu_holder = 2131367000;
    public static final int menu_icon = 2131367001;
    public static final int menu_item_icon = 2131367002;
    public static final int menu_item_layout = 2131367003;
    public static final int menu_label = 2131367004;
    public static final int menu_more = 2131367005;
    public static final int menu_option_container = 2131367006;
    public static final int menu_recycler = 2131367007;
    public static final int menu_selected_indicator = 2131367008;
    public static final int menu_shimmer = 2131367009;
    public static final int menu_ticket = 2131367010;
    public static final int menu_title = 2131367011;
    public static final int menus_caption = 2131367019;
    public static final int menus_container = 2131367020;
    /**
     * From menus_container (2131367020) through messages_recycler (2131367067), 48 fields hold 48
     * consecutive integers with no gap. No number inside that span is free, so any value added
     * between these names would equal an existing one.
     */
    public static final int message = 2131367021;
    public static final int messageInfoRecycler = 2131367022;
    public static final int message_attach_file = 2131367023;
    public static final int message_attach_file_layout = 2131367024;
    public static final int message_attach_image = 2131367025;
    public static final int message_attach_image_layout = 2131367026;
    public static final int message_button = 2131367027;
    public static final int message_button_config = 2131367028;
    public static final int message_content = 2131367029;
    public static final int message_date = 2131367030;
    public static final int message_edit_text = 2131367031;
    public static final int message_emoticons = 2131367032;
    public static final int message_emoticons_layout = 2131367033;
    public static final int message_icon = 2131367034;
    public static final int message_image = 2131367035;
    public static final int message_inbox = 2131367036;
    public static final int message_inbox_count = 2131367037;
    public static final int message_indicator = 2131367038;
    public static final int message_instruction = 2131367039;
    public static final int message_instruction_container = 2131367040;
    public static final int message_item_layout = 2131367041;
    public static final int message_layout = 2131367042;
    public static final int message_list_recycler = 2131367043;
    public static final int message_not_found = 2131367044;
    public static final int message_online_indicator = 2131367045;
    public static final int message_search_image = 2131367046;
    public static final int message_search_item_desc = 2131367047;
    public static final int message_search_item_layout = 2131367048;
    public static final int message_search_layout = 2131367049;
    public static final int message_search_result_container = 2131367050;
    public static final int message_search_subtitle = 2131367051;
    public static final int message_search_title = 2131367052;
    public static final int message_send = 2131367053;
    public static final int message_send_layout = 2131367054;
    public static final int message_send_time = 2131367055;
    public static final int message_sender = 2131367056;
    public static final int message_sender_avatar = 2131367057;
    public static final int message_sender_initial = 2131367058;
    public static final int message_sender_pict = 2131367059;
    public static final int message_sender_pict_container = 2131367060;
    public static final int message_status = 2131367061;
    public static final int message_subtitle = 2131367062;
    public static final int message_subtitle_test = 2131367063;
    public static final int message_text = 2131367064;
    public static final int message_time = 2131367065;
    public static final int message_title = 2131367066;
    public static final int messages_recycler = 2131367067;
    /**
     * mic_state jumps 33 above messages_recycler (2131367067 to 2131367100). Gaps like this are
     * where this block has unused numbers.
     */
    public static final int mic_state = 2131367100;
    public static final int mine_no_image_layout = 2131367102;
    public static final int mine_photo = 2131367103;
    public static final int mine_photo_message_circle = 2131367104;
    public static final int mine_photo_message_icon_circle = 2131367105;
    public static final int mismatch_coordinate_issue = 2131367108;
    public static final int more2_container = 2131367118;
    public static final int more_button = 2131367119;
    public static final int more_button_container = 2131367120;
    public static final int more_button_space = 2131367121;
    public static final int more_container = 2131367122;
    public static final int more_item_link_container = 2131367123;
    public static final int more_link = 2131367124;
    public static final int more_menus_link = 2131367125;
    public static final int more_option = 2131367126;
    public static final int more_option_container = 2131367127;
    public static final int more_options = 2131367128;
    public static final int more_state = 2131367129;
    public static final int mount_container = 2131367131;
    public static final int move_selected = 2131367133;
    public static final int movement_caption = 2131367134;
    public static final int movement_direction_icon = 2131367135;
    public static final int movement_from = 2131367136;
    public static final int movement_from_layout = 2131367137;
    public static final int movement_to = 2131367138;
    public static final int movement_to_layout = 2131367139;
    public static final int multiple_photo_icon = 2131367164;
    public static final int my_nav = 2131367166;
    public static final int my_task_container = 2131367167;
    public static final int my_task_expandable_list = 2131367168;
    public static final int my_task_link = 2131367169;
    public static final int my_task_role_container = 2131367170;
    public static final int my_task_user_container = 2131367171;
    public static final int my_task_work_info_container = 2131367172;
    /**
     * name is its own constant, 2131367174. It differs from name_container (2131367175) and from
     * every field that merely ends in _name, such as pic_name or part_name.
     */
    public static final int name = 2131367174;
    public static final int name_container = 2131367175;
    /**
     * Each nav_ field from nav_about to nav_view_mode is a literal constant with its own value,
     * from 2131367177 up to 2131367211. They can therefore all appear as case labels in one
     * switch, where Java rejects duplicate labels, and none of them clash.
     */
    public static final int nav_about = 2131367177;
    public static final int nav_alarm = 2131367178;
    public static final int nav_alarm_history = 2131367179;
    public static final int nav_change_role = 2131367183;
    public static final int nav_customer_complaint = 2131367185;
    public static final int nav_dashboard = 2131367186;
    public static final int nav_email_txt = 2131367187;
    public static final int nav_feedback = 2131367188;
    public static final int nav_fullname_txt = 2131367189;
    public static final int nav_guide = 2131367190;
    public static final int nav_home = 2131367191;
    public static final int nav_host_fragment = 2131367192;
    public static final int nav_hybrid = 2131367194;
    public static final int nav_inisial_text = 2131367195;
    public static final int nav_logout = 2131367196;
    public static final int nav_map_type = 2131367197;
    public static final int nav_messaging = 2131367198;
    public static final int nav_more = 2131367199;
    public static final int nav_normal = 2131367200;
    public static final int nav_notification = 2131367201;
    public static final int nav_profile = 2131367202;
    public static final int nav_role_txt = 2131367203;
    public static final int nav_satelite = 2131367204;
    public static final int nav_settings = 2131367205;
    public static final int nav_signal_report = 2131367206;
    public static final int nav_site_nearby = 2131367207;
    public static final int nav_terrain = 2131367208;
    public static final int nav_version_txt = 2131367209;
    public static final int nav_view = 2131367210;
    public static final int nav_view_mode = 2131367211;
    /**
     * navigation_back (2131367239) sits 28 above nav_view_mode (2131367211). It is not part of the
     * nav_ run of values above, even though the names share a prefix.
     */
    public static final int navigation_back = 2131367239;
    public static final int ne_category = 2131367248;
    public static final int ne_category_text = 2131367249;
    public static final int ne_code = 2131367250;
    /**
     * ne_id_autocomplete and ne_id_autocomplete2 are adjacent (2131367252 and 2131367253). The
     * trailing 2 makes a separate constant, not an index that could be added to the first.
     */
    public static final int ne_id_autocomplete = 2131367252;
    public static final int ne_id_autocomplete2 = 2131367253;
    public static final int ne_id_sequence_text_clip = 2131367255;
    public static final int ne_id_text_clip = 2131367256;
    public static final int ne_indicator = 2131367257;
    public static final int ne_info_data_group = 2131367258;
    public static final int ne_info_data_group_cover = 2131367259;
    public static final int ne_info_search_btn = 2131367260;
    public static final int ne_info_search_text = 2131367261;
    public static final int ne_info_share_btn = 2131367262;
    public static final int ne_info_sticky_content = 2131367263;
    public static final int ne_info_sticky_header = 2131367264;
    public static final int ne_info_sticky_header_result = 2131367265;
    public static final int ne_infor_image_share = 2131367266;
    public static final int ne_infor_text_share = 2131367267;
    public static final int ne_name_edit_text = 2131367268;
    public static final int ne_operation_autocomplete = 2131367269;
    public static final int ne_operation_text_clip = 2131367270;
    public static final int near_image = 2131367272;
    public static final int near_photo_caption = 2131367276;
    public static final int negative_action = 2131367279;
    public static final int neighbor_Layout = 2131367280;
    public static final int neighbor_cell_layout = 2131367281;
    public static final int neighbor_fragment = 2131367282;
    public static final int neighbor_text = 2131367283;
    /**
     * nestedText (2131367284) and nested_scroll_view (2131367286) differ by only two in value
     * while using different naming styles. The value order here follows the listing, not the
     * naming style.
     */
    public static final int nestedText = 2131367284;
    public static final int nested_list_detail_recycler = 2131367285;
    public static final int nested_scroll_view = 2131367286;
    public static final int new_caption = 2131367293;
    public static final int new_flag_text = 2131367294;
    public static final int new_label = 2131367295;
    public static final int new_password = 2131367296;
    public static final int next = 2131367297;
    public static final int next_button = 2131367298;
    public static final int next_column_button = 2131367299;
    public static final int next_column_icon = 2131367300;
    public static final int next_icon = 2131367301;
    public static final int next_icon_button = 2131367302;
    public static final int next_image = 2131367303;
    public static final int next_page_container = 2131367304;
    public static final int next_state = 2131367305;
    public static final int no_filter_layout = 2131367308;
    public static final int no_image_container = 2131367309;
    public static final int no_image_view = 2131367310;
    public static final int non_active_caption = 2131367313;
    public static final int not_found_caption = 2131367318;
    public static final int not_found_icon = 2131367319;
    public static final int note = 2131367320;
    public static final int note_container = 2131367321;
    public static final int note_content = 2131367322;
    public static final int note_edit_text = 2131367323;
    public static final int note_label = 2131367324;
    public static final int note_text = 2131367325;
    public static final int note_title = 2131367326;
    /**
     * notes (2131367327) and notes_text_clip (2131367332) are 5 apart, while note and
     * note_container next to each other above are 1 apart. Distances between related names vary,
     * so none can be assumed.
     */
    public static final int notes = 2131367327;
    public static final int notes_text_clip = 2131367332;
    public static final int notification_action_button = 2131367334;
    public static final int notification_action_button_negative = 2131367335;
    public static final int notification_container = 2131367337;
    public static final int notification_content = 2131367338;
    public static final int notification_creator_avatar = 2131367339;
    public static final int notification_creator_initial = 2131367340;
    public static final int notification_creator_label = 2131367341;
    public static final int notification_date = 2131367342;
    public static final int notification_extra_info = 2131367343;
    public static final int notification_group_count = 2131367344;
    public static final int notification_icon = 2131367345;
    public static final int notification_icon_category = 2131367346;
    public static final int notification_icon_container = 2131367347;
    public static final int notification_indicator = 2131367348;
    public static final int notification_list_recycler = 2131367349;
    public static final int notification_message = 2131367352;
    public static final int notification_prop_action_icon = 2131367353;
    public static final int notification_prop_action_icon_negative = 2131367354;
    public static final int notification_prop_action_text = 2131367355;
    public static final int notification_prop_action_text_negative = 2131367356;
    /**
     * notification_recycler (2131367357) and notification_list_recycler (2131367349) are distinct
     * constants 8 apart. Using one in place of the other compiles silently and gives a different
     * number.
     */
    public static final int notification_recycler = 2131367357;
    public static final int notification_setting = 2131367358;
    public static final int notification_tag_recycler = 2131367359;
    public static final int notification_text = 2131367360;
    public static final int notification_time = 2131367361;
    public static final int notification_title = 2131367362;
    public static final int notification_title_bubble = 2131367363;
    public static final int notification_view_indicator = 2131367364;
    /**
     * number and its number_ relatives run 2131367366, 2131367367, then skip to 2131367369. The
     * missing 2131367368 is not used by any field in this class.
     */
    public static final int number = 2131367366;
    public static final int number_container = 2131367367;
    public static final int number_guide_text = 2131367369;
    public static final int number_icon = 2131367370;
    public static final int number_picker = 2131367371;
    public static final int number_summary_recycler = 2131367372;
    public static final int number_text = 2131367373;
    public static final int number_value = 2131367374;
    public static final int ocr_scan = 2131367382;
    public static final int offline_container = 2131367387;
    public static final int offline_icon = 2131367388;
    public static final int offline_indicator = 2131367389;
    public static final int offline_mode = 2131367390;
    public static final int offline_mode_title = 2131367391;
    public static final int ok_button = 2131367392;
    public static final int ok_button_bg = 2131367393;
    public static final int online_circle_layout = 2131367399;
    public static final int online_inisial = 2131367400;
    public static final int online_name = 2131367401;
    public static final int online_role = 2131367402;
    public static final int open_ticket_container = 2131367403;
    public static final int option_area = 2131367404;
    public static final int option_container = 2131367405;
    public static final int option_developer = 2131367406;
    public static final int option_edit_text = 2131367407;
    public static final int option_label = 2131367408;
    public static final int option_menu_container = 2131367409;
    public static final int option_menu_recyler = 2131367410;
    public static final int option_site_away_as_acceptor = 2131367411;
    public static final int option_site_away_as_donor = 2131367412;
    public static final int option_state = 2131367413;
    public static final int option_title = 2131367414;
    public static final int options_site_away_as_what = 2131367415;
    public static final int ornament1 = 2131367417;
    public static final int ornament2 = 2131367418;
    public static final int os_event = 2131367419;
    public static final int os_event_container = 2131367420;
    public static final int otp_ask_receieve = 2131367421;
    public static final int otp_count_down = 2131367422;
    public static final int otp_text_instruction = 2131367423;
    public static final int otp_view = 2131367424;
    public static final int out_office_hour = 2131367425;
    public static final int outbound_percentage = 2131367426;
    public static final int outbound_ticket_caption = 2131367427;
    public static final int outer_container = 2131367428;
    public static final int outer_ring = 2131367429;
    public static final int overlay_container = 2131367433;
    public static final int overlay_image = 2131367434;
    public static final int overlay_item_block = 2131367435;
    public static final int overlay_placeholder_image = 2131367437;
    /**
     * The overview_ fields run 2131367439 to 2131367443 without a gap, five values for five names.
     */
    public static final int overview_active_user = 2131367439;
    public static final int overview_average_request = 2131367440;
    public static final int overview_online_user = 2131367441;
    public static final int overview_sytem_time = 2131367442;
    public static final int overview_total_device = 2131367443;
    public static final int owner_edit_checkbox = 2131367444;
    public static final int owner_edit_label = 2131367445;
    public static final int owner_part_container = 2131367446;
    /**
     * pageNum (2131367449) and pageNum_neighbor (2131367450) are separate adjacent constants. The
     * suffix does not mark an offset that callers could compute.
     */
    public static final int pageNum = 2131367449;
    public static final int pageNum_neighbor = 2131367450;
    public static final int page_info_container = 2131367453;
    public static final int page_info_recycler = 2131367454;
    public static final int page_information = 2131367455;
    public static final int page_label = 2131367456;
    public static final int page_progress = 2131367457;
    public static final int pager = 2131367458;
    public static final int pager_introduction = 2131367459;
    public static final int pager_title = 2131367460;
    public static final int pager_tooltip = 2131367461;
    public static final int pagination_container = 2131367462;
    public static final int pagination_info = 2131367463;
    public static final int pagination_label = 2131367464;
    public static final int pagination_label_container = 2131367465;
    public static final int pano_view = 2131367466;
    /**
     * parent is a plain int constant, 2131367468, like every other field here. It has no link to
     * parent_container (2131367471), parent_layout (2131367474) or parent_view (2131367478) beyond
     * the shared name part.
     */
    public static final int parent = 2131367468;
    public static final int parent_container = 2131367471;
    public static final int parent_count_container = 2131367472;
    public static final int parent_count_text = 2131367473;
    public static final int parent_layout = 2131367474;
    public static final int parent_view = 2131367478;
    public static final int part_code = 2131367479;
    public static final int part_code_label = 2131367481;
    public static final int part_detail = 2131367483;
    public static final int part_edit_checkbox = 2131367484;
    public static final int part_edit_label = 2131367485;
    public static final int part_faulty = 2131367486;
    public static final int part_label = 2131367487;
    public static final int part_list_search_btn = 2131367488;
    public static final int part_list_search_text = 2131367489;
    public static final int part_list_sticky_header = 2131367490;
    public static final int part_name = 2131367491;
    public static final int part_request_detail_base_layout = 2131367493;
    public static final int part_request_filter_base_layout = 2131367494;
    public static final int part_status = 2131367495;
    public static final int part_status_container = 2131367496;
    public static final int participant_list_recycler = 2131367497;
    public static final int participant_recycler = 2131367498;
    public static final int partner_logo = 2131367499;
    public static final int password = 2131367500;
    public static final int password_caption = 2131367501;
    public static final int password_container = 2131367502;
    public static final int password_edit_text = 2131367503;
    public static final int password_helper_container = 2131367504;
    public static final int password_helper_icon = 2131367505;
    public static final int password_helper_text = 2131367506;
    public static final int password_input = 2131367507;
    public static final int password_input_container = 2131367508;
    public static final int pb = 2131367512;
    public static final int pb_img = 2131367513;
    public static final int pc_site = 2131367514;
    public static final int pdf_viewer_container = 2131367516;
    public static final int penalty = 2131367518;
    public static final int pending_ticket_request_failed = 2131367519;
    public static final int pending_ticket_result_empty = 2131367520;
    public static final int period_caption = 2131367523;
    public static final int period_card_view = 2131367524;
    public static final int period_container = 2131367525;
    public static final int period_content = 2131367526;
    public static final int period_dialog_items = 2131367527;
    public static final int period_dialog_search = 2131367528;
    public static final int period_dialog_title = 2131367529;
    public static final int period_layout = 2131367530;
    public static final int period_logo = 2131367531;
    public static final int period_month = 2131367532;
    /**
     * period_month (2131367532) and period_mounth (2131367533) are two different constants with
     * adjacent values. Writing one name where the other was meant compiles silently and yields the
     * other number.
     */
    public static final int period_mounth = 2131367533;
    public static final int period_shimmer_content = 2131367534;
    public static final int period_shimmer_icon = 2131367535;
    public static final int period_shimmer_layout = 2131367536;
    /**
     * period_spinner_end (2131367537) has a lower value than period_spinner_start (2131367539).
     * Value order in this block follows the listing, not start-before-end, so comparing the two
     * numbers says nothing about which is the start.
     */
    public static final int period_spinner_end = 2131367537;
    public static final int period_spinner_end_click_area = 2131367538;
    public static final int period_spinner_start = 2131367539;
    public static final int period_spinner_start_click_area = 2131367540;
    /**
     * From permit_approve_button (2131367541) to permit_workscope (2131367571), 31 permit_ fields
     * take 31 consecutive values, so this stretch has no free numbers.
     */
    public static final int permit_approve_button = 2131367541;
    public static final int permit_detail_page = 2131367542;
    public static final int permit_end_date = 2131367543;
    public static final int permit_end_date_text = 2131367544;
    public static final int permit_list = 2131367545;
    public static final int permit_note = 2131367546;
    public static final int permit_offline_icon = 2131367547;
    public static final int permit_offline_indicator = 2131367548;
    public static final int permit_ref_number = 2131367549;
    public static final int permit_reject_button = 2131367550;
    public static final int permit_requestor_name = 2131367551;
    public static final int permit_rtp_area = 2131367552;
    public static final int permit_site_operator = 2131367553;
    public static final int permit_start_date = 2131367554;
    public static final int permit_start_date_text = 2131367555;
    public static final int permit_status = 2131367556;
    public static final int permit_status_container = 2131367557;
    public static final int permit_status_indicator = 2131367558;
    public static final int permit_status_indicator_background = 2131367559;
    public static final int permit_status_indicator_icon = 2131367560;
    public static final int permit_status_indicator_icon_container = 2131367561;
    public static final int permit_status_text = 2131367562;
    public static final int permit_status_text_more_arrow = 2131367563;
    public static final int permit_status_text_more_shadow = 2131367564;
    public static final int permit_status_timeline_indicator = 2131367565;
    public static final int permit_ticket_number = 2131367566;
    public static final int permit_ticket_status = 2131367567;
    public static final int permit_users = 2131367568;
    public static final int permit_users_icon = 2131367569;
    public static final int permit_users_text = 2131367570;
    public static final int permit_workscope = 2131367571;
    public static final int phone = 2131367572;
    public static final int phone_caption = 2131367573;
    public static final int phone_edit_text = 2131367574;
    public static final int phone_helper_container = 2131367575;
    public static final int phone_helper_icon = 2131367576;
    public static final int phone_helper_text = 2131367577;
    public static final int phone_input = 2131367578;
    public static final int phone_input_container = 2131367579;
    public static final int phone_number = 2131367580;
    public static final int photoNameAfter = 2131367581;
    /**
     * photoNameAfter (2131367581) comes one below photoNameBefore (2131367582). As with the period
     * spinners, value order does not follow before/after meaning.
     */
    public static final int photoNameBefore = 2131367582;
    public static final int photo_360_viewer = 2131367583;
    public static final int photo_caption_mine = 2131367584;
    public static final int photo_caption_theirs = 2131367585;
    public static final int photo_component = 2131367587;
    public static final int photo_container = 2131367588;
    public static final int photo_core = 2131367589;
    public static final int photo_finding = 2131367591;
    public static final int photo_group = 2131367592;
    public static final int photo_label_autocomplete = 2131367593;
    public static final int photo_label_text_clip = 2131367594;
    public static final int photo_near = 2131367595;
    public static final int photo_placeholder = 2131367597;
    public static final int photo_placeholder_container = 2131367598;
    public static final int photo_preview_container = 2131367599;
    public static final int photo_profile_shadow = 2131367600;
    public static final int photo_recyler = 2131367601;
    public static final int photo_synced = 2131367602;
    public static final int photo_with_id_button = 2131367605;
    public static final int photo_with_id_caption = 2131367606;
    public static final int photo_with_id_title = 2131367607;
    public static final int photos_recycler = 2131367608;
    public static final int physical_check_group_location_container = 2131367609;
    /**
     * physical_check_group_photos_container and its _source variant are adjacent (2131367610 and
     * 2131367611). They are separate fields, and the source one is not computed from the other.
     */
    public static final int physical_check_group_photos_container = 2131367610;
    public static final int physical_check_group_photos_container_source = 2131367611;
    public static final int physical_error_base_description = 2131367612;
    public static final int physical_error_base_icon = 2131367613;
    public static final int physical_error_base_list = 2131367614;
    public static final int physical_error_base_title = 2131367615;
    public static final int physical_error_item_description = 2131367616;
    public static final int physical_error_item_icon = 2131367617;
    public static final int physical_error_item_title = 2131367618;
    public static final int physical_photo = 2131367619;
    public static final int physical_photo_full = 2131367622;
    public static final int physical_photo_new = 2131367623;
    public static final int physical_photo_preview = 2131367624;
    public static final int physical_position = 2131367625;
    public static final int physical_position_exist = 2131367626;
    public static final int pic_name = 2131367627;
    public static final int pic_persons = 2131367628;
    public static final int pic_profile_container = 2131367629;
    public static final int pic_recycler = 2131367630;
    public static final int pic_title = 2131367631;
    public static final int pick_date_btn = 2131367632;
    public static final int pick_location_btn = 2131367633;
    public static final int picker_container = 2131367636;
    public static final int picture_btn = 2131367643;
    public static final int picture_chevron = 2131367646;
    public static final int picture_edit_text = 2131367648;
    public static final int picture_expandable = 2131367649;
    public static final int picture_expandable_content = 2131367650;
    public static final int picture_guide_text = 2131367651;
    public static final int picture_indicator = 2131367652;
    public static final int picture_recycler = 2131367653;
    public static final int picture_title = 2131367654;
    public static final int pie_chart = 2131367656;
    public static final int pie_chart_information_recycler = 2131367657;
    public static final int pie_chart_legend_recyler = 2131367658;
    public static final int placeholder_far_image_icon = 2131367660;
    public static final int placeholder_image = 2131367661;
    public static final int placeholder_near_image_icon = 2131367662;
    public static final int playground_container = 2131367663;
    public static final int pln_master_data_recycler = 2131367664;
    public static final int plus_data = 2131367665;
    public static final int po_number = 2131367666;
    public static final int portName = 2131367669;
    public static final int port_beam_width_container = 2131367670;
    public static final int port_beam_width_negative_container = 2131367671;
    public static final int port_config_recycler = 2131367672;
    public static final int port_group_band_container = 2131367673;
    public static final int port_group_band_text = 2131367674;
    public static final int port_group_frequency_container = 2131367675;
    public static final int port_group_label_container = 2131367676;
    public static final int port_group_technology_container = 2131367677;
    public static final int port_group_technology_text = 2131367678;
    public static final int port_tilting_container = 2131367679;
    public static final int port_tilting_negative_beam_container = 2131367680;
    public static final int port_tilting_positive_beam_container = 2131367681;
    public static final int ports_list_recycler = 2131367682;
    public static final int positive_action = 2131367684;
    public static final int power_already_up = 2131367686;
    public static final int powered_by_section = 2131367687;
    public static final int prev_column_button = 2131367692;
    public static final int prev_column_icon = 2131367693;
    public static final int prev_icon = 2131367694;
    public static final int prev_icon_button = 2131367695;
    public static final int prev_image = 2131367696;
    public static final int prev_page_container = 2131367697;
    public static final int prev_state = 2131367698;
    public static final int preview_btn = 2131367700;
    public static final int print_barcode_button = 2131367706;
    public static final int print_barcode_container = 2131367707;
    public static final int print_btn = 2131367708;
    public static final int print_serial_number_container = 2131367710;
    public static final int priority = 2131367711;
    /**
     * priority through priority4 take four consecutive values, 2131367711 to 2131367714, but there
     * is no priority1. The numbered names do not line up with their offsets from priority, which
     * would be 0 to 3.
     */
    public static final int priority2 = 2131367712;
    public static final int priority3 = 2131367713;
    public static final int priority4 = 2131367714;
    public static final int private_indicator = 2131367715;
    public static final int product_group = 2131367719;
    public static final int product_group_text = 2131367720;
    public static final int product_number = 2131367721;
    public static final int profile_container = 2131367722;
    public static final int profile_image = 2131367723;
    public static final int profile_main_container = 2131367724;
    public static final int progress = 2131367725;
    public static final int progressAfterPhoto = 2131367726;
    public static final int progressBar = 2131367727;
    public static final int progressBar_generate = 2131367728;
    public static final int progressBar_guide = 2131367729;
    public static final int progressBar_photo = 2131367730;
    public static final int progressBeforePhoto = 2131367732;
    /**
     * progressBar (2131367727), progress_bar (2131367735) and progressbar (2131367755) are three
     * distinct constants despite reading alike. Each spelling maps to its own value, so the exact
     * name a caller uses decides the number it gets.
     */
    public static final int progress_bar = 2131367735;
    public static final int progress_bar_circular = 2131367737;
    public static final int progress_bar_key_loc = 2131367738;
    public static final int progress_bar_linear = 2131367739;
    public static final int progress_bar_pic = 2131367740;
    public static final int progress_bar_semi_circle = 2131367741;
    public static final int progress_barcode = 2131367742;
    public static final int progress_category = 2131367743;
    public static final int progress_condition = 2131367745;
    public static final int progress_container = 2131367746;
    public static final int progress_img_loading_local_value = 2131367749;
    public static final int progress_img_loading_remote_value = 2131367750;
    public static final int progress_text = 2131367753;
    public static final int progressbar = 2131367755;
    public static final int progressbar_category = 2131367756;
    public static final int progressbar_generate_sn = 2131367757;
    /**
     * progressbar_image_far, its _source form, progressbar_image_near and its _source form fill
     * 2131367758 to 2131367761 in that order. Near and far are not paired by a fixed offset other
     * than this listing order.
     */
    public static final int progressbar_image_far = 2131367758;
    public static final int progressbar_image_far_source = 2131367759;
    public static final int progressbar_image_near = 2131367760;
    public static final int progressbar_image_near_source = 2131367761;
    public static final int progressbar_scanning_bt = 2131367762;
    public static final int progressbar_statistics_refresh = 2131367763;
    public static final int progressbar_storage = 2131367764;
    public static final int props_recycler = 2131367765;
    public static final int qr_code = 2131367766;
    public static final int qr_code_scanner_container = 2131367767;
    public static final int qr_container = 2131367768;
    public static final int quantity = 2131367769;
    public static final int quick_access = 2131367770;
    public static final int quick_access_recycler = 2131367771;
    public static final int quick_count_value_container = 2131367772;
    public static final int quick_count_value_recycler = 2131367773;
    public static final int quick_info = 2131367774;
    public static final int rack_text_clip = 2131367775;
    public static final int racking_caption_after = 2131367776;
    public static final int racking_caption_before = 2131367777;
    public static final int racking_form = 2131367778;
    public static final int radio_ascending = 2131367782;
    public static final int radio_descending = 2131367784;
    public static final int radio_group = 2131367785;
    public static final int radio_has_previous_ticket_no = 2131367786;
    public static final int radio_has_previous_ticket_yes = 2131367787;
    public static final int radio_sent_toMail = 2131367788;
    public static final int radio_sent_toPhone = 2131367789;
    public static final int radio_site_type = 2131367790;
    public static final int radiobutton_efpbg = 2131367791;
    public static final int radiobutton_fpbg = 2131367792;
    public static final int radiogroup_fpbg_source = 2131367793;
    public static final int radius_container = 2131367794;
    public static final int rangeSeekBarView = 2131367795;
    public static final int rat_autocomplete = 2131367796;
    public static final int rat_image_clear_clip = 2131367797;
    public static final int rat_text_clip = 2131367798;
    public static final int rating_emote = 2131367799;
    public static final int rating_header = 2131367800;
    public static final int rating_seekbar = 2131367802;
    public static final int rating_tooltip = 2131367803;
    public static final int rb_acceptor = 2131367805;
    public static final int rb_barcode = 2131367806;
    public static final int rb_donor = 2131367807;
    public static final int rb_sn = 2131367808;
    public static final int rc_1 = 2131367809;
    public static final int rc_2 = 2131367810;
    public static final int rc_3 = 2131367811;
    public static final int reaction_icon = 2131367812;
    public static final int reaction_item_container = 2131367813;
    public static final int read_by_label = 2131367814;
    public static final int read_by_remaining_label = 2131367815;
    public static final int read_list_container = 2131367816;
    public static final int read_list_recycler = 2131367817;
    public static final int read_state = 2131367821;
    public static final int recent_open_container = 2131367823;
    public static final int recent_open_learn_more_container = 2131367824;
    public static final int recent_open_menu_caption = 2131367825;
    public static final int record_indicator = 2131367826;
    public static final int record_state = 2131367827;
    public static final int recording_Text = 2131367828;
    public static final int recording_status = 2131367829;
    public static final int recordsItems = 2131367830;
    /**
     * recycler (2131367835), recyclerView (2131367836), recycler_view (2131367862) and
     * recyclerview (2131367876) are four distinct constants. Case and underscores are part of the
     * name, so each spelling selects a different value.
     */
    public static final int recycler = 2131367835;
    public static final int recyclerView = 2131367836;
    /**
     * recyclerView through recyclerView5 occupy six consecutive values, 2131367836 to 2131367841.
     * recyclerView1 is one above recyclerView, so the digit equals the offset from the unnumbered
     * field.
     */
    public static final int recyclerView1 = 2131367837;
    public static final int recyclerView2 = 2131367838;
    public static final int recyclerView3 = 2131367839;
    public static final int recyclerView4 = 2131367840;
    public static final int recyclerView5 = 2131367841;
    public static final int recycler_agreement = 2131367844;
    public static final int recycler_attachments = 2131367845;
    public static final int recycler_attendees = 2131367846;
    public static final int recycler_container = 2131367847;
    public static final int recycler_do_list = 2131367848;
    public static final int recycler_filter_chips = 2131367850;
    public static final int recycler_goods_allocation = 2131367851;
    public static final int recycler_goods_allocation_storage = 2131367852;
    public static final int recycler_inbound_outbound = 2131367853;
    public static final int recycler_option = 2131367855;
    public static final int recycler_task = 2131367858;
    public static final int recycler_ticket_status_filter = 2131367861;
    public static final int recycler_view = 2131367862;
    public static final int recycler_view2 = 2131367863;
    public static final int recycler_view_favorit = 2131367864;
    public static final int recycler_view_filter = 2131367865;
    public static final int recycler_view_issue = 2131367866;
    public static final int recycler_view_manual_guide = 2131367867;
    public static final int recycler_view_summary_item = 2131367868;
    public static final int recycler_view_system_status = 2131367869;
    public static final int recycler_view_user_management = 2131367870;
    public static final int recycler_warehouse_detail = 2131367871;
    public static final int recycler_warehouse_menu = 2131367872;
    public static final int recycler_warehouse_review = 2131367873;
    public static final int recycler_warehouse_ticket_status = 2131367874;
    public static final int recycler_warning = 2131367875;
    public static final int recyclerview = 2131367876;
    public static final int recyclerview_360_list = 2131367877;
    public static final int recyclerview_asset_list = 2131367878;
    public static final int recyclerview_asset_wizard_indicator = 2131367879;
    public static final int recyclerview_do_list = 2131367880;
    public static final int recyclerview_eatp_menu = 2131367881;
    public static final int recyclerview_fbpg_document = 2131367882;
    public static final int recyclerview_goods_info = 2131367883;
    public static final int recyclerview_goods_list = 2131367884;
    public static final int recyclerview_help_desk = 2131367885;
    public static final int recyclerview_home_dashboard = 2131367886;
    public static final int recyclerview_home_grid_last_open_modern = 2131367887;
    public static final int recyclerview_home_grid_modern = 2131367888;
    public static final int recyclerview_image = 2131367889;
    public static final int recyclerview_imf_schedule = 2131367890;
    /**
     * Ends the first block at 2131367891, its largest value. Every later literal is either below
     * 2131366917 or above this number.
     */
    public static final int recyclerview_more_menu = 2131367891;
    /**
     * Starts the second block with 2131361961, which is below the first block's smallest value,
     * 2131366917. From here to market_survey_list the values keep rising and stay under that
     * bound, so none of them equals a value in the first block even though they are listed after
     * it.
     */
    public static final int action_add_market_survey = 2131361961;
    public static final int action_choose_option = 2131362009;
    public static final int action_delete_market_survey = 2131362034;
    public static final int action_show_detail = 2131362184;
    public static final int action_task_history = 2131362215;
    public static final int action_upload_market_survey = 2131362233;
    public static final int activity_market_survey_empty_layout = 2131362499;
    public static final int appbar = 2131363215;
    public static final int container_add_allocation = 2131364256;
    public static final int container_allocation_layout = 2131364276;
    public static final int container_allocation_warning = 2131364278;
    public static final int container_base = 2131364298;
    public static final int container_camera = 2131364312;
    /**
     * container_chips_count (2131364330) and container_chips_title (2131364332) are two apart.
     * text_chips_count and text_chips_title further down are adjacent (2131368913 and 2131368914).
     * The pairs share name parts but not a fixed offset, so neither pair can be derived from the
     * other.
     */
    public static final int container_chips_count = 2131364330;
    public static final int container_chips_title = 2131364332;
    public static final int container_form = 2131364411;
    public static final int container_image_edit = 2131364440;
    public static final int container_image_remove = 2131364456;
    public static final int container_message = 2131364513;
    public static final int container_overlay = 2131364556;
    public static final int container_scrollview = 2131364624;
    public static final int container_submit_notice = 2131364662;
    public static final int container_unverified = 2131364696;
    public static final int container_vendor_warning = 2131364699;
    public static final int delete_db_container = 2131364852;
    public static final int fab = 2131365318;
    public static final int main_content = 2131366798;
    /**
     * At 2131366880, market_survey_list is the highest value in this block that lies below the
     * first block, 37 under mbp_incomplete_maintenance. The next literal, text_allocation_message,
     * is above the first block.
     */
    public static final int market_survey_list = 2131366880;
    /**
     * The only field not set from a literal. It equals R.id.search_edit_text, so its value follows
     * that field rather than being fixed here. It counts as a compile-time constant, usable as a
     * switch case label and copied into readers, only if R.id.search_edit_text is itself one;
     * otherwise it is read when this class is initialized. Its number is not visible here, so the
     * no-clash rule for the literal fields does not cover it.
     */
    public static final int search_edit_text = R.id.search_edit_text;
    /**
     * Values resume above the first block: 2131368870 exceeds recyclerview_more_menu's 2131367891
     * by 979. The rest of the block keeps rising, so none of these can equal an earlier literal.
     */
    public static final int text_allocation_message = 2131368870;
    public static final int text_chips_count = 2131368913;
    public static final int text_chips_title = 2131368914;
    public static final int text_condition = 2131368919;
    public static final int text_goods_allocation_storage_message = 2131369015;
    public static final int text_quantity = 2131369178;
    /**
     * toolbar (2131369521) is the last value before a jump of 502 to username, the largest gap
     * between neighbours in this block.
     */
    public static final int toolbar = 2131369521;
    /**
     * Holds 2131370023, the largest value in the class. Every literal field sits at or below it.
     */
    public static final int username = 2131370023;
}
