/*
 * Holds a flat table of named int constants and nothing else: no methods, no mutable state and no
 * required call order. Each value is a literal, and the values rise strictly from the first entry
 * to the last, so no two names share a value. The names run in character-code order: uppercase
 * letters come before the underscore, the underscore comes before lowercase letters, and a name
 * that is a prefix of another comes first. A new entry keeps this pattern only if its value falls
 * between the values of its neighbours in that order.
 */
package app.resources3;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers read
 * values through the class name, such as ViewIds.title, without creating an instance. Each field
 * is a static final int with a literal initializer, which makes it a constant variable in Java.
 * javac copies its value into every class that reads it, so after a number here changes, each
 * reader must be recompiled or it keeps the old value. The same property lets these names serve as
 * case labels in a switch.
 */
public final class ViewIds
{
    /**
     * Uppercase names sort ahead of all lowercase ones, so BOTTOM_END = 2131361796 is the smallest
     * value in the table. TOP_START = 2131361869 still lies below
     * accessibility_action_clickable_span = 2131361902.
     */
    public static final int BOTTOM_END = 2131361796;

    public static final int BOTTOM_START = 2131361797;

    /**
     * Values are not contiguous: BOTTOM_START is 2131361797 but TOP_END jumps to 2131361868, a gap
     * of 71. No constant here can be derived from a neighbour by adding an offset, so each one has
     * to be read by its name.
     */
    public static final int TOP_END = 2131361868;

    public static final int TOP_START = 2131361869;

    /**
     * The 32 custom-action names with suffixes 0 to 31 take the consecutive run 2131361903 to
     * 2131361934, starting one above this entry's 2131361902.
     */
    public static final int accessibility_action_clickable_span = 2131361902;

    /**
     * The suffixes sort as text, not as numbers, so suffix n does not map to 2131361903 + n. For
     * example, _10 is 2131361905, only two above _0.
     */
    public static final int accessibility_custom_action_0 = 2131361903;

    public static final int accessibility_custom_action_1 = 2131361904;

    public static final int accessibility_custom_action_10 = 2131361905;

    public static final int accessibility_custom_action_11 = 2131361906;

    public static final int accessibility_custom_action_12 = 2131361907;

    public static final int accessibility_custom_action_13 = 2131361908;

    public static final int accessibility_custom_action_14 = 2131361909;

    public static final int accessibility_custom_action_15 = 2131361910;

    public static final int accessibility_custom_action_16 = 2131361911;

    public static final int accessibility_custom_action_17 = 2131361912;

    public static final int accessibility_custom_action_18 = 2131361913;

    public static final int accessibility_custom_action_19 = 2131361914;

    /**
     * Because "19" sorts before "2" when compared character by character, _2 comes right after
     * _19: 2131361914, then 2131361915. _20 follows at 2131361916.
     */
    public static final int accessibility_custom_action_2 = 2131361915;

    public static final int accessibility_custom_action_20 = 2131361916;

    public static final int accessibility_custom_action_21 = 2131361917;

    public static final int accessibility_custom_action_22 = 2131361918;

    public static final int accessibility_custom_action_23 = 2131361919;

    public static final int accessibility_custom_action_24 = 2131361920;

    public static final int accessibility_custom_action_25 = 2131361921;

    public static final int accessibility_custom_action_26 = 2131361922;

    public static final int accessibility_custom_action_27 = 2131361923;

    public static final int accessibility_custom_action_28 = 2131361924;

    public static final int accessibility_custom_action_29 = 2131361925;

    /**
     * By the same text ordering, _3 lands at 2131361926, between _29 at 2131361925 and _30 at
     * 2131361927. After _31 at 2131361928, the single-digit names _4 to _9 take 2131361929 to
     * 2131361934.
     */
    public static final int accessibility_custom_action_3 = 2131361926;

    public static final int accessibility_custom_action_30 = 2131361927;

    public static final int accessibility_custom_action_31 = 2131361928;

    public static final int accessibility_custom_action_4 = 2131361929;

    public static final int accessibility_custom_action_5 = 2131361930;

    public static final int accessibility_custom_action_6 = 2131361931;

    public static final int accessibility_custom_action_7 = 2131361932;

    public static final int accessibility_custom_action_8 = 2131361933;

    public static final int accessibility_custom_action_9 = 2131361934;

    /**
     * action0 follows the accessibility names because "acc" sorts before "act". It precedes
     * action_bar because the digit 0 has a lower character code than the underscore, and its value
     * of 2131361944 sits ten above the last custom action.
     */
    public static final int action0 = 2131361944;

    public static final int action_bar = 2131361979;

    public static final int action_bar_activity_content = 2131361980;

    public static final int action_bar_container = 2131361981;

    /**
     * action_bar_container is 2131361981 but action_bar_root is 2131361983, so a value can be
     * skipped even inside one name group; 2131361982 belongs to no constant in this table.
     */
    public static final int action_bar_root = 2131361983;

    public static final int action_bar_spinner = 2131361984;

    public static final int action_bar_subtitle = 2131361985;

    public static final int action_bar_title = 2131361986;

    public static final int action_container = 2131362020;

    public static final int action_context_bar = 2131362023;

    public static final int action_divider = 2131362041;

    public static final int action_image = 2131362075;

    public static final int action_menu_divider = 2131362087;

    public static final int action_menu_presenter = 2131362088;

    public static final int action_mode_bar = 2131362091;

    public static final int action_mode_bar_stub = 2131362092;

    public static final int action_mode_close_button = 2131362093;

    public static final int action_text = 2131362216;

    public static final int actions = 2131362238;

    public static final int activity_chooser_view_content = 2131362456;

    /**
     * The activity_photo_list_ names do not form one run. base_layout_cardview is 2131362649, the
     * three image entries take 2131362657 to 2131362659, progress_bar is 2131362668, and the five
     * survey entries take 2131362672 to 2131362676.
     */
    public static final int activity_photo_list_base_layout_cardview = 2131362649;

    public static final int activity_photo_list_image_bg_item = 2131362657;

    public static final int activity_photo_list_image_icon = 2131362658;

    public static final int activity_photo_list_image_item = 2131362659;

    public static final int activity_photo_list_progress_bar = 2131362668;

    public static final int activity_photo_list_survey_hint = 2131362672;

    public static final int activity_photo_list_survey_label = 2131362673;

    public static final int activity_photo_list_survey_obs_checkbox = 2131362674;

    public static final int activity_photo_list_survey_take_photo = 2131362675;

    public static final int activity_photo_list_survey_take_photo_layout = 2131362676;

    /**
     * add is 2131363027, which is 351 above the survey take-photo layout entry at 2131362676.
     * Distance between adjacent names therefore says nothing about how far apart their values are.
     */
    public static final int add = 2131363027;

    public static final int additional_container = 2131363045;

    public static final int adjust_height = 2131363067;

    public static final int adjust_width = 2131363068;

    public static final int alertTitle = 2131363162;

    public static final int amu_text = 2131363184;

    public static final int async = 2131363370;

    public static final int auto = 2131363388;

    public static final int autocomplete_container = 2131363395;

    public static final int autocomplete_textview = 2131363401;

    public static final int block_container = 2131363539;

    public static final int block_message = 2131363540;

    public static final int block_title = 2131363541;

    public static final int blocking = 2131363542;

    public static final int bottom = 2131363550;

    public static final int btn_finish = 2131363640;

    public static final int btn_load_more = 2131363650;

    public static final int btn_upload = 2131363684;

    /**
     * button at 2131363698 precedes buttonPanel at 2131363704 because a prefix sorts first.
     * buttonPanel in turn precedes button_add_collection at 2131363715 because uppercase P sorts
     * before the underscore.
     */
    public static final int button = 2131363698;

    public static final int buttonPanel = 2131363704;

    public static final int button_add_collection = 2131363715;

    public static final int button_container = 2131363728;

    public static final int button_delete = 2131363731;

    public static final int button_icon = 2131363745;

    public static final int button_text = 2131363782;

    public static final int button_vertical_collection_delete_item = 2131363788;

    public static final int calendar_grid = 2131363790;

    public static final int calendar_viewpager = 2131363794;

    /**
     * cancel_action and cancel_button are adjacent in both name and value, 2131363807 and
     * 2131363808.
     */
    public static final int cancel_action = 2131363807;

    public static final int cancel_button = 2131363808;

    public static final int center = 2131363908;

    public static final int checkbox = 2131363945;

    public static final int checkbox_container = 2131363948;

    public static final int checked = 2131363963;

    public static final int chip = 2131363983;

    public static final int chip_group = 2131363988;

    public static final int chronometer = 2131364002;

    public static final int clear_date_btn = 2131364024;

    public static final int clear_text = 2131364026;

    public static final int clip_text_container = 2131364044;

    public static final int collection_additional_description = 2131364107;

    public static final int collection_container = 2131364109;

    public static final int collection_edit_text = 2131364110;

    public static final int collection_title = 2131364112;

    public static final int collection_view_btn = 2131364113;

    public static final int combo_container = 2131364118;

    public static final int combo_list = 2131364120;

    public static final int combo_progressbar = 2131364122;

    public static final int combo_title = 2131364123;

    public static final int confirm_button = 2131364173;

    public static final int container = 2131364216;

    public static final int container_action = 2131364243;

    public static final int container_additional_info = 2131364262;

    public static final int container_image_info = 2131364447;

    public static final int container_panorama = 2131364559;

    public static final int container_picture_detail = 2131364587;

    public static final int container_tag = 2131364671;

    public static final int container_warning = 2131364707;

    /**
     * The same prefix and uppercase rules give the order content 2131364713, contentPanel
     * 2131364716, then content_scroll_view 2131364720.
     */
    public static final int content = 2131364713;

    public static final int contentPanel = 2131364716;

    public static final int content_scroll_view = 2131364720;

    public static final int coordinator = 2131364727;

    /**
     * custom 2131364769 and customPanel 2131364770 are consecutive, and custom_spinner follows at
     * 2131364775 because the underscore sorts after uppercase P.
     */
    public static final int custom = 2131364769;

    public static final int customPanel = 2131364770;

    public static final int custom_spinner = 2131364775;

    public static final int cut = 2131364780;

    public static final int dark = 2131364783;

    public static final int dataBinding = 2131364801;

    public static final int date_picker_actions = 2131364827;

    public static final int decor_content_parent = 2131364840;

    public static final int default_activity_button = 2131364843;

    public static final int design_bottom_sheet = 2131364865;

    public static final int design_menu_item_action_area = 2131364866;

    public static final int design_menu_item_action_area_stub = 2131364867;

    public static final int design_menu_item_text = 2131364868;

    public static final int design_navigation_view = 2131364869;

    public static final int dialog_button = 2131364916;

    public static final int drag_view = 2131365012;

    public static final int dropdown_menu = 2131365025;

    public static final int edit_query = 2131365057;

    public static final int edit_text = 2131365060;

    public static final int edt_search = 2131365150;

    public static final int empty_message = 2131365189;

    public static final int empty_view = 2131365198;

    public static final int end = 2131365201;

    public static final int end_padder = 2131365214;

    public static final int error_view = 2131365227;

    public static final int expand_activities_button = 2131365255;

    public static final int expanded_menu = 2131365309;

    public static final int fade = 2131365337;

    public static final int field_container = 2131365359;

    public static final int file_browse = 2131365365;

    public static final int fill = 2131365379;

    public static final int filled = 2131365385;

    public static final int fixed = 2131365448;

    public static final int forever = 2131365480;

    public static final int form_container = 2131365501;

    public static final int form_scroll_view = 2131365566;

    public static final int ghost_view = 2131365674;

    public static final int ghost_view_holder = 2131365675;

    public static final int glide_custom_view_target_tag = 2131365678;

    public static final int gone = 2131365680;

    public static final int group_container = 2131365702;

    public static final int group_divider = 2131365708;

    public static final int highlight = 2131365812;

    public static final int home = 2131365823;

    public static final int hybrid = 2131365841;

    public static final int icon = 2131365864;

    public static final int icon_group = 2131365884;

    public static final int icon_only = 2131365897;

    public static final int icon_orientation = 2131365898;

    public static final int image = 2131365950;

    /**
     * imageView7 at 2131365987 sits between image at 2131365950 and image_clear_clip at
     * 2131366016, because uppercase V sorts before the underscore.
     */
    public static final int imageView7 = 2131365987;

    public static final int image_clear_clip = 2131366016;

    public static final int image_info = 2131366097;

    public static final int image_little_planet = 2131366101;

    public static final int image_little_wide_pane = 2131366102;

    public static final int image_sphere = 2131366158;

    public static final int img_content_placeholder = 2131366238;

    public static final int info = 2131366315;

    public static final int info_detail = 2131366320;

    public static final int info_simple = 2131366324;

    public static final int invisible = 2131366391;

    public static final int italic = 2131366406;

    public static final int item_container = 2131366407;

    public static final int item_date = 2131366409;

    public static final int item_touch_helper_previous_elevation = 2131366426;

    public static final int labeled = 2131366499;

    public static final int left = 2131366543;

    public static final int light = 2131366558;

    /**
     * line1 and line3 are 2131366560 and 2131366562; no constant in this table holds 2131366561.
     */
    public static final int line1 = 2131366560;

    public static final int line3 = 2131366562;

    public static final int list = 2131366654;

    /**
     * listMode is 2131366655, one above list. It comes ahead of list_item at 2131366672 by the
     * uppercase-before-underscore rule.
     */
    public static final int listMode = 2131366655;

    public static final int list_item = 2131366672;

    public static final int list_view = 2131366683;

    public static final int ll_content = 2131366693;

    public static final int loading_layout = 2131366725;

    public static final int location_button = 2131366738;

    public static final int ltr = 2131366786;

    public static final int main_containter = 2131366797;

    public static final int map = 2131366854;

    public static final int map_view = 2131366872;

    public static final int masked = 2131366884;

    /**
     * The 30 mdtp_ names form one consecutive run from 2131366931 to 2131366960, ordered the same
     * way as their names. Within this block each value is exactly one above the one before it.
     */
    public static final int mdtp_am_label = 2131366931;

    public static final int mdtp_ampm_layout = 2131366932;

    public static final int mdtp_animator = 2131366933;

    public static final int mdtp_cancel = 2131366934;

    public static final int mdtp_center_view = 2131366935;

    public static final int mdtp_date_picker_day = 2131366936;

    public static final int mdtp_date_picker_header = 2131366937;

    public static final int mdtp_date_picker_month = 2131366938;

    public static final int mdtp_date_picker_month_and_day = 2131366939;

    public static final int mdtp_date_picker_year = 2131366940;

    public static final int mdtp_day_picker_selected_date_layout = 2131366941;

    public static final int mdtp_done_background = 2131366942;

    public static final int mdtp_hour_space = 2131366943;

    public static final int mdtp_hours = 2131366944;

    public static final int mdtp_minutes = 2131366945;

    public static final int mdtp_minutes_space = 2131366946;

    public static final int mdtp_month_text_view = 2131366947;

    public static final int mdtp_next_month_arrow = 2131366948;

    public static final int mdtp_ok = 2131366949;

    public static final int mdtp_pm_label = 2131366950;

    public static final int mdtp_previous_month_arrow = 2131366951;

    public static final int mdtp_seconds = 2131366952;

    public static final int mdtp_seconds_space = 2131366953;

    public static final int mdtp_separator = 2131366954;

    public static final int mdtp_separator_seconds = 2131366955;

    public static final int mdtp_time_display = 2131366956;

    public static final int mdtp_time_display_background = 2131366957;

    public static final int mdtp_time_picker = 2131366958;

    public static final int mdtp_time_picker_dialog = 2131366959;

    public static final int mdtp_time_picker_header = 2131366960;

    /**
     * media_actions is 2131366962, which leaves 2131366961 unused between the end of the mdtp_ run
     * and this entry.
     */
    public static final int media_actions = 2131366962;

    public static final int message = 2131367021;

    /**
     * The 32 metadata_ names are also consecutive, from 2131367068 to 2131367099. A name with a
     * _simple suffix sits right after its base name, for example metadata_size at 2131367095 and
     * metadata_size_simple at 2131367096.
     */
    public static final int metadata_altitude = 2131367068;

    public static final int metadata_aperture = 2131367069;

    public static final int metadata_brightness_value = 2131367070;

    public static final int metadata_datetime = 2131367071;

    public static final int metadata_datetime_simple = 2131367072;

    public static final int metadata_description = 2131367073;

    public static final int metadata_dimension = 2131367074;

    public static final int metadata_dimension_simple = 2131367075;

    public static final int metadata_exposure = 2131367076;

    public static final int metadata_exposure_mode = 2131367077;

    public static final int metadata_flash = 2131367078;

    public static final int metadata_focal_length = 2131367079;

    public static final int metadata_focal_length_in_35 = 2131367080;

    public static final int metadata_gps_timestamp = 2131367081;

    public static final int metadata_iso_speed = 2131367082;

    public static final int metadata_latitude = 2131367083;

    public static final int metadata_longitude = 2131367084;

    public static final int metadata_maker = 2131367085;

    public static final int metadata_metering_mode = 2131367086;

    public static final int metadata_model = 2131367087;

    public static final int metadata_name = 2131367088;

    public static final int metadata_name_simple = 2131367089;

    public static final int metadata_orientation = 2131367090;

    public static final int metadata_path = 2131367091;

    public static final int metadata_resolution_unit = 2131367092;

    public static final int metadata_scene_capture_type = 2131367093;

    public static final int metadata_shutter_speed = 2131367094;

    public static final int metadata_size = 2131367095;

    public static final int metadata_size_simple = 2131367096;

    public static final int metadata_software = 2131367097;

    public static final int metadata_x_resolution = 2131367098;

    public static final int metadata_y_resolution = 2131367099;

    public static final int mini = 2131367106;

    public static final int month_grid = 2131367112;

    public static final int month_navigation_bar = 2131367113;

    public static final int month_navigation_fragment_toggle = 2131367114;

    public static final int month_navigation_next = 2131367115;

    public static final int month_navigation_previous = 2131367116;

    public static final int month_title = 2131367117;

    /**
     * The 20 mtrl_ names span 2131367141 to 2131367161, which is 21 values with one hole.
     * mtrl_internal_children_alpha_tag is 2131367151 and mtrl_picker_fullscreen is 2131367153, so
     * 2131367152 is unused.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131367141;

    public static final int mtrl_calendar_days_of_week = 2131367142;

    public static final int mtrl_calendar_frame = 2131367143;

    public static final int mtrl_calendar_main_pane = 2131367144;

    public static final int mtrl_calendar_months = 2131367145;

    public static final int mtrl_calendar_selection_frame = 2131367146;

    public static final int mtrl_calendar_text_input_frame = 2131367147;

    public static final int mtrl_calendar_year_selector_frame = 2131367148;

    public static final int mtrl_card_checked_layer_id = 2131367149;

    public static final int mtrl_child_content_container = 2131367150;

    public static final int mtrl_internal_children_alpha_tag = 2131367151;

    public static final int mtrl_picker_fullscreen = 2131367153;

    public static final int mtrl_picker_header = 2131367154;

    public static final int mtrl_picker_header_selection_text = 2131367155;

    public static final int mtrl_picker_header_title_and_selection = 2131367156;

    public static final int mtrl_picker_header_toggle = 2131367157;

    public static final int mtrl_picker_text_input_date = 2131367158;

    public static final int mtrl_picker_text_input_range_end = 2131367159;

    public static final int mtrl_picker_text_input_range_start = 2131367160;

    public static final int mtrl_picker_title_text = 2131367161;

    public static final int multiply = 2131367165;

    public static final int my_view_pager = 2131367173;

    public static final int navigation_header_container = 2131367246;

    public static final int no_image_view = 2131367310;

    public static final int no_scroll_page_container = 2131367311;

    /**
     * no_scroll_page_container at 2131367311 precedes this name because the underscore sorts
     * before lowercase n. none at 2131367315 follows this entry because "non_" sorts before
     * "none", since the underscore comes before e.
     */
    public static final int non_dismissable_dropdown_autocomplete_textview = 2131367314;

    public static final int none = 2131367315;

    public static final int normal = 2131367316;

    public static final int notification_background = 2131367336;

    public static final int notification_main_column = 2131367350;

    public static final int notification_main_column_container = 2131367351;

    public static final int off = 2131367386;

    /**
     * on 2131367394, onAttachStateChangeListener 2131367395 and onDateChanged 2131367396 are
     * consecutive. The bare prefix comes first, then uppercase A before uppercase D.
     */
    public static final int on = 2131367394;

    public static final int onAttachStateChangeListener = 2131367395;

    public static final int onDateChanged = 2131367396;

    public static final int option_container = 2131367405;

    public static final int option_title = 2131367414;

    public static final int outline = 2131367430;

    public static final int packed = 2131367448;

    public static final int page_container = 2131367451;

    public static final int parallax = 2131367467;

    /**
     * parent 2131367468 and parentPanel 2131367469 are consecutive, while parent_matrix jumps to
     * 2131367476 even though it is the next name.
     */
    public static final int parent = 2131367468;

    public static final int parentPanel = 2131367469;

    public static final int parent_matrix = 2131367476;

    public static final int password_toggle = 2131367509;

    public static final int pdf_view = 2131367515;

    public static final int percent = 2131367521;

    public static final int photo_component = 2131367587;

    public static final int photo_core = 2131367589;

    public static final int photo_view = 2131367604;

    public static final int physical_photo = 2131367619;

    public static final int physical_photo_browse = 2131367620;

    public static final int physical_photo_download = 2131367621;

    public static final int physical_photo_full = 2131367622;

    /**
     * The six physical_photo names take the consecutive run 2131367619 to 2131367624.
     * physical_position_exist follows at 2131367626 because "ph" sorts before "po".
     */
    public static final int physical_photo_new = 2131367623;

    public static final int physical_photo_preview = 2131367624;

    public static final int physical_position_exist = 2131367626;

    public static final int pick_date_btn = 2131367632;

    public static final int picture_browse = 2131367642;

    public static final int picture_btn_group = 2131367644;

    public static final int picture_capture = 2131367645;

    public static final int picture_download = 2131367647;

    public static final int picture_edit_text = 2131367648;

    public static final int picture_indicator = 2131367652;

    public static final int picture_title = 2131367654;

    public static final int picture_view = 2131367655;

    public static final int pin = 2131367659;

    public static final int preview_overlay_container = 2131367705;

    public static final int progress_circular = 2131367744;

    public static final int progress_horizontal = 2131367747;

    public static final int progress_pic_loading = 2131367751;

    public static final int progressbar = 2131367755;

    public static final int radio = 2131367780;

    public static final int radio_container = 2131367783;

    public static final int rating_emote = 2131367799;

    public static final int rating_label = 2131367801;

    public static final int rating_seekbar = 2131367802;

    public static final int rating_tooltip = 2131367803;

    public static final int read_only_baseline = 2131367818;

    public static final int read_only_text = 2131367819;

    public static final int read_only_view = 2131367820;

    public static final int right = 2131368004;

    public static final int right_icon = 2131368007;

    public static final int right_side = 2131368009;

    public static final int right_widget = 2131368011;

    public static final int root_containter = 2131368040;

    public static final int rounded = 2131368043;

    public static final int row_container = 2131368052;

    public static final int rtl = 2131368057;

    public static final int rv_table = 2131368093;

    public static final int satellite = 2131368096;

    public static final int save_non_transition_alpha = 2131368101;

    public static final int save_overlay_view = 2131368102;

    public static final int scale = 2131368106;

    public static final int screen = 2131368119;

    /**
     * scrollIndicatorDown 2131368122, scrollIndicatorUp 2131368123 and scrollView 2131368124 are
     * consecutive. scrollable follows at 2131368129 because uppercase V sorts before lowercase a.
     */
    public static final int scrollIndicatorDown = 2131368122;

    public static final int scrollIndicatorUp = 2131368123;

    public static final int scrollView = 2131368124;

    public static final int scrollable = 2131368129;

    public static final int search_badge = 2131368145;

    public static final int search_bar = 2131368146;

    public static final int search_button = 2131368149;

    public static final int search_close_btn = 2131368151;

    public static final int search_edit_frame = 2131368154;

    public static final int search_go_btn = 2131368156;

    public static final int search_mag_icon = 2131368179;

    public static final int search_plate = 2131368183;

    public static final int search_src_text = 2131368191;

    public static final int search_voice_btn = 2131368209;

    /**
     * select_dialog_listview at 2131368235 precedes selected at 2131368237 because the underscore
     * sorts before lowercase e.
     */
    public static final int select_dialog_listview = 2131368235;

    public static final int selected = 2131368237;

    public static final int shortcut = 2131368375;

    public static final int show_less = 2131368387;

    public static final int show_more = 2131368388;

    public static final int slide = 2131368484;

    public static final int snackbar_action = 2131368489;

    public static final int snackbar_text = 2131368490;

    public static final int spacer = 2131368509;

    public static final int split_action_bar = 2131368554;

    /**
     * spread at 2131368555 and spread_inside at 2131368556 are consecutive, as a prefix comes
     * directly before its extension here.
     */
    public static final int spread = 2131368555;

    public static final int spread_inside = 2131368556;

    public static final int src_atop = 2131368560;

    public static final int src_in = 2131368561;

    public static final int src_over = 2131368562;

    public static final int standard = 2131368563;

    public static final int start = 2131368564;

    public static final int status_bar_latest_event_content = 2131368595;

    public static final int stretch = 2131368625;

    public static final int submenuarrow = 2131368651;

    public static final int submit_area = 2131368652;

    public static final int tabMode = 2131368701;

    /**
     * The tag_ names form two runs. The four tag_accessibility_ entries take 2131368749 to
     * 2131368752. tag_screen_reader_focusable is 2131368759, and the last three take 2131368761 to
     * 2131368763, leaving 2131368760 unused.
     */
    public static final int tag_accessibility_actions = 2131368749;

    public static final int tag_accessibility_clickable_spans = 2131368750;

    public static final int tag_accessibility_heading = 2131368751;

    public static final int tag_accessibility_pane_title = 2131368752;

    public static final int tag_screen_reader_focusable = 2131368759;

    public static final int tag_transition_group = 2131368761;

    public static final int tag_unhandled_key_event_manager = 2131368762;

    public static final int tag_unhandled_key_listeners = 2131368763;

    public static final int take_photo = 2131368767;

    public static final int terrain = 2131368800;

    public static final int text = 2131368804;

    /**
     * Names starting with text run in four bands: digits, then uppercase, then underscore, then
     * lowercase. So text2 2131368806 comes before textSpacerNoButtons 2131368814, which comes
     * before text_clip 2131368917, which comes before textinput_counter 2131369374.
     */
    public static final int text2 = 2131368806;

    public static final int textSpacerNoButtons = 2131368814;

    public static final int textSpacerNoTitle = 2131368815;

    /**
     * textView3 at 2131368843 precedes textWatcher at 2131368857 because uppercase V sorts before
     * uppercase W.
     */
    public static final int textView3 = 2131368843;

    public static final int textWatcher = 2131368857;

    public static final int text_clip = 2131368917;

    public static final int text_content_placeholder = 2131368926;

    public static final int text_dec = 2131368939;

    public static final int text_description = 2131368952;

    public static final int text_edit_date = 2131368966;

    public static final int text_edit_location = 2131368970;

    public static final int text_edit_text = 2131368971;

    public static final int text_image_name = 2131369039;

    public static final int text_input_end_icon = 2131369072;

    public static final int text_input_start_icon = 2131369074;

    public static final int text_label = 2131369078;

    public static final int text_num = 2131369123;

    public static final int text_unit = 2131369326;

    public static final int text_warning = 2131369356;

    /**
     * textinput_counter at 2131369374 follows text_warning at 2131369356 because lowercase i sorts
     * after the underscore. The three textinput_ entries are consecutive, up to 2131369376.
     */
    public static final int textinput_counter = 2131369374;

    public static final int textinput_error = 2131369375;

    public static final int textinput_helper_text = 2131369376;

    /**
     * textview at 2131369382 follows the textinput_ entries because lowercase v sorts after
     * lowercase i.
     */
    public static final int textview = 2131369382;

    public static final int time = 2131369482;

    public static final int title = 2131369490;

    /**
     * title 2131369490, titleDividerNoCustom 2131369493 and title_template 2131369505 again follow
     * the prefix, uppercase, underscore order.
     */
    public static final int titleDividerNoCustom = 2131369493;

    public static final int title_template = 2131369505;

    public static final int tooltip_text = 2131369530;

    public static final int top = 2131369531;

    public static final int topPanel = 2131369532;

    public static final int touch_outside = 2131369558;

    /**
     * The five transition_ names are consecutive, from 2131369562 to 2131369566.
     */
    public static final int transition_current_scene = 2131369562;

    public static final int transition_layout_save = 2131369563;

    public static final int transition_position = 2131369564;

    public static final int transition_scene_layoutid_cache = 2131369565;

    public static final int transition_transform = 2131369566;

    /**
     * unchecked is 2131369987, which is 421 above transition_transform at 2131369566.
     */
    public static final int unchecked = 2131369987;

    public static final int uniform = 2131369989;

    public static final int unlabeled = 2131369992;

    public static final int up = 2131369993;

    public static final int validation_text = 2131370032;

    public static final int vertical_collection_item_container = 2131370044;

    public static final int view_offset_helper = 2131370102;

    /**
     * view_tree_lifecycle_owner is 2131370113 and view_tree_view_model_store_owner is 2131370116,
     * so names that share a long prefix can still be three apart.
     */
    public static final int view_tree_lifecycle_owner = 2131370113;

    public static final int view_tree_view_model_store_owner = 2131370116;

    public static final int visible = 2131370125;

    public static final int webview = 2131370184;

    public static final int wide = 2131370188;

    public static final int window = 2131370193;

    public static final int wrap = 2131370220;

    /**
     * wrap at 2131370220 and wrap_content at 2131370221 close the table. wrap_content holds the
     * largest value, 8425 above BOTTOM_END. Every value is positive and well below
     * Integer.MAX_VALUE, 2147483647.
     */
    public static final int wrap_content = 2131370221;
}
