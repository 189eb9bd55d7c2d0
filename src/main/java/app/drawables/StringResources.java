/*
 * Holds string identifiers as public static final int fields, with no methods. Most fields take a
 * literal and are constant variables that javac inlines into each reading class, so a changed
 * literal reaches a caller only after that caller is recompiled. The last seven fields are blank
 * finals set by the static block at the end and read at run time once this class initializes. A
 * name can match one in LayoutResources with a different value: material_clock_display_divider is
 * 2132019194 here but 2131560143 there, so the class qualifier decides which identifier is meant.
 */
package app.drawables;

/**
 * Every field is static, so reading one needs no instance of this final class.
 */
public final class StringResources {
    /**
     * Smallest value in the class. It starts 27 consecutive values ending at
     * abc_toolbar_collapse_description, and 2132017182 − 2132017156 + 1 = 27.
     */
    public static final int abc_action_bar_home_description = 2132017156;

    public static final int abc_action_bar_up_description = 2132017157;

    public static final int abc_action_menu_overflow_description = 2132017158;

    public static final int abc_action_mode_done = 2132017159;

    public static final int abc_activity_chooser_view_see_all = 2132017160;

    public static final int abc_activitychooserview_choose_application = 2132017161;

    public static final int abc_capital_off = 2132017162;

    public static final int abc_capital_on = 2132017163;

    public static final int abc_menu_alt_shortcut_label = 2132017164;

    public static final int abc_menu_ctrl_shortcut_label = 2132017165;

    public static final int abc_menu_delete_shortcut_label = 2132017166;

    public static final int abc_menu_enter_shortcut_label = 2132017167;

    public static final int abc_menu_function_shortcut_label = 2132017168;

    public static final int abc_menu_meta_shortcut_label = 2132017169;

    public static final int abc_menu_shift_shortcut_label = 2132017170;

    public static final int abc_menu_space_shortcut_label = 2132017171;

    public static final int abc_menu_sym_shortcut_label = 2132017172;

    public static final int abc_prepend_shortcut_label = 2132017173;

    public static final int abc_search_hint = 2132017174;

    public static final int abc_searchview_description_clear = 2132017175;

    public static final int abc_searchview_description_query = 2132017176;

    public static final int abc_searchview_description_search = 2132017177;

    public static final int abc_searchview_description_submit = 2132017178;

    public static final int abc_searchview_description_voice = 2132017179;

    public static final int abc_shareactionprovider_share_with = 2132017180;

    public static final int abc_shareactionprovider_share_with_application = 2132017181;

    /**
     * After this field, the 715 numbers from 2132017183 to 2132017897 belong to no field in this
     * class.
     */
    public static final int abc_toolbar_collapse_description = 2132017182;

    /**
     * Literal constant. A caller that uses it as a switch case label must be recompiled to see a
     * new value, because the number is inlined.
     */
    public static final int app_name = 2132017898;

    public static final int appbar_scrolling_view_behavior = 2132017910;

    public static final int bottom_sheet_behavior = 2132018063;

    public static final int bottomsheet_action_collapse = 2132018064;

    public static final int bottomsheet_action_expand = 2132018065;

    public static final int bottomsheet_action_expand_halfway = 2132018066;

    public static final int bottomsheet_drag_handle_clicked = 2132018067;

    public static final int bottomsheet_drag_handle_content_description = 2132018068;

    /**
     * Sits just below the filter run, at 2132018082.
     */
    public static final int cameraview_default_autofocus_marker = 2132018082;

    /**
     * Begins 22 consecutive filter values, 2132018083 through 2132018104 (104 − 83 + 1 = 22).
     * cameraview_filter_none falls in the middle at 2132018097, not at the start.
     */
    public static final int cameraview_filter_autofix = 2132018083;

    public static final int cameraview_filter_black_and_white = 2132018084;

    public static final int cameraview_filter_brightness = 2132018085;

    public static final int cameraview_filter_contrast = 2132018086;

    public static final int cameraview_filter_cross_process = 2132018087;

    public static final int cameraview_filter_documentary = 2132018088;

    public static final int cameraview_filter_duotone = 2132018089;

    public static final int cameraview_filter_fill_light = 2132018090;

    public static final int cameraview_filter_gamma = 2132018091;

    public static final int cameraview_filter_grain = 2132018092;

    public static final int cameraview_filter_grayscale = 2132018093;

    public static final int cameraview_filter_hue = 2132018094;

    public static final int cameraview_filter_invert_colors = 2132018095;

    public static final int cameraview_filter_lomoish = 2132018096;

    public static final int cameraview_filter_none = 2132018097;

    public static final int cameraview_filter_posterize = 2132018098;

    public static final int cameraview_filter_saturation = 2132018099;

    public static final int cameraview_filter_sepia = 2132018100;

    public static final int cameraview_filter_sharpness = 2132018101;

    public static final int cameraview_filter_temperature = 2132018102;

    public static final int cameraview_filter_tint = 2132018103;

    public static final int cameraview_filter_vignette = 2132018104;

    /**
     * Three consecutive values, 2132018114 through 2132018116.
     */
    public static final int character_counter_content_description = 2132018114;

    public static final int character_counter_overflowed_content_description = 2132018115;

    public static final int character_counter_pattern = 2132018116;

    public static final int clear_text_end_icon_content_description = 2132018124;

    /**
     * Begins 15 consecutive values, 2132018153 through 2132018167, ending at
     * common_google_play_services_wear_update_text.
     */
    public static final int common_google_play_services_enable_button = 2132018153;

    public static final int common_google_play_services_enable_text = 2132018154;

    public static final int common_google_play_services_enable_title = 2132018155;

    public static final int common_google_play_services_install_button = 2132018156;

    public static final int common_google_play_services_install_text = 2132018157;

    public static final int common_google_play_services_install_title = 2132018158;

    public static final int common_google_play_services_notification_channel_name = 2132018159;

    public static final int common_google_play_services_notification_ticker = 2132018160;

    public static final int common_google_play_services_unknown_issue = 2132018161;

    public static final int common_google_play_services_unsupported_text = 2132018162;

    public static final int common_google_play_services_update_button = 2132018163;

    public static final int common_google_play_services_update_text = 2132018164;

    public static final int common_google_play_services_update_title = 2132018165;

    public static final int common_google_play_services_updating_text = 2132018166;

    public static final int common_google_play_services_wear_update_text = 2132018167;

    /**
     * 2132018171 leaves 2132018168 through 2132018170 unused in this class.
     */
    public static final int common_open_on_phone = 2132018171;

    public static final int common_signin_button_text = 2132018175;

    public static final int common_signin_button_text_long = 2132018176;

    /**
     * default_watemark_text, set in the static block to 2132018588, falls just below this value,
     * so the blank finals interleave numerically with the literal fields.
     */
    public static final int desired_picture_exceed = 2132018602;

    public static final int error_a11y_label = 2132018719;

    public static final int error_icon_content_description = 2132018726;

    public static final int exposed_dropdown_menu_content_description = 2132018752;

    public static final int fab_transformation_scrim_behavior = 2132018753;

    public static final int fab_transformation_sheet_behavior = 2132018754;

    public static final int hide_bottom_view_on_scroll_behavior = 2132018951;

    public static final int icon_content_description = 2132018980;

    public static final int item_view_role_description = 2132019031;

    /**
     * Begins 15 consecutive values, 2132019175 through 2132019189 at
     * m3_sys_motion_easing_standard_decelerate.
     */
    public static final int m3_ref_typeface_brand_medium = 2132019175;

    public static final int m3_ref_typeface_brand_regular = 2132019176;

    public static final int m3_ref_typeface_plain_medium = 2132019177;

    public static final int m3_ref_typeface_plain_regular = 2132019178;

    public static final int m3_sys_motion_easing_emphasized = 2132019179;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132019180;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132019181;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2132019182;

    public static final int m3_sys_motion_easing_legacy = 2132019183;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2132019184;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2132019185;

    public static final int m3_sys_motion_easing_linear = 2132019186;

    public static final int m3_sys_motion_easing_standard = 2132019187;

    public static final int m3_sys_motion_easing_standard_accelerate = 2132019188;

    public static final int m3_sys_motion_easing_standard_decelerate = 2132019189;

    /**
     * Shares its name with a field in LayoutResources but holds a different value. It starts 22
     * consecutive values up to 2132019215 (215 − 194 + 1 = 22).
     */
    public static final int material_clock_display_divider = 2132019194;

    public static final int material_clock_toggle_content_description = 2132019195;

    public static final int material_hour_24h_suffix = 2132019196;

    public static final int material_hour_selection = 2132019197;

    public static final int material_hour_suffix = 2132019198;

    public static final int material_minute_selection = 2132019199;

    public static final int material_minute_suffix = 2132019200;

    public static final int material_motion_easing_accelerated = 2132019201;

    public static final int material_motion_easing_decelerated = 2132019202;

    public static final int material_motion_easing_emphasized = 2132019203;

    public static final int material_motion_easing_linear = 2132019204;

    public static final int material_motion_easing_standard = 2132019205;

    public static final int material_slider_range_end = 2132019206;

    public static final int material_slider_range_start = 2132019207;

    public static final int material_slider_value = 2132019208;

    public static final int material_timepicker_am = 2132019209;

    public static final int material_timepicker_clock_mode_description = 2132019210;

    public static final int material_timepicker_hour = 2132019211;

    public static final int material_timepicker_minute = 2132019212;

    public static final int material_timepicker_pm = 2132019213;

    public static final int material_timepicker_select_time = 2132019214;

    public static final int material_timepicker_text_input_mode_description = 2132019215;

    /**
     * Begins 62 consecutive values, 2132019445 through 2132019506 (506 − 445 + 1 = 62). No other
     * run of consecutive values in either class is longer.
     */
    public static final int mtrl_badge_numberless_content_description = 2132019445;

    public static final int mtrl_checkbox_button_icon_path_checked = 2132019446;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2132019447;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132019448;

    public static final int mtrl_checkbox_button_icon_path_name = 2132019449;

    public static final int mtrl_checkbox_button_path_checked = 2132019450;

    public static final int mtrl_checkbox_button_path_group_name = 2132019451;

    public static final int mtrl_checkbox_button_path_name = 2132019452;

    public static final int mtrl_checkbox_button_path_unchecked = 2132019453;

    public static final int mtrl_checkbox_state_description_checked = 2132019454;

    public static final int mtrl_checkbox_state_description_indeterminate = 2132019455;

    public static final int mtrl_checkbox_state_description_unchecked = 2132019456;

    public static final int mtrl_chip_close_icon_content_description = 2132019457;

    public static final int mtrl_exceed_max_badge_number_content_description = 2132019458;

    public static final int mtrl_exceed_max_badge_number_suffix = 2132019459;

    public static final int mtrl_picker_a11y_next_month = 2132019460;

    public static final int mtrl_picker_a11y_prev_month = 2132019461;

    public static final int mtrl_picker_announce_current_range_selection = 2132019462;

    public static final int mtrl_picker_announce_current_selection = 2132019463;

    public static final int mtrl_picker_announce_current_selection_none = 2132019464;

    public static final int mtrl_picker_cancel = 2132019465;

    public static final int mtrl_picker_confirm = 2132019466;

    public static final int mtrl_picker_date_header_selected = 2132019467;

    public static final int mtrl_picker_date_header_title = 2132019468;

    public static final int mtrl_picker_date_header_unselected = 2132019469;

    public static final int mtrl_picker_day_of_week_column_header = 2132019470;

    public static final int mtrl_picker_end_date_description = 2132019471;

    public static final int mtrl_picker_invalid_format = 2132019472;

    public static final int mtrl_picker_invalid_format_example = 2132019473;

    public static final int mtrl_picker_invalid_format_use = 2132019474;

    public static final int mtrl_picker_invalid_range = 2132019475;

    public static final int mtrl_picker_navigate_to_current_year_description = 2132019476;

    public static final int mtrl_picker_navigate_to_year_description = 2132019477;

    public static final int mtrl_picker_out_of_range = 2132019478;

    public static final int mtrl_picker_range_header_only_end_selected = 2132019479;

    public static final int mtrl_picker_range_header_only_start_selected = 2132019480;

    public static final int mtrl_picker_range_header_selected = 2132019481;

    public static final int mtrl_picker_range_header_title = 2132019482;

    public static final int mtrl_picker_range_header_unselected = 2132019483;

    public static final int mtrl_picker_save = 2132019484;

    public static final int mtrl_picker_start_date_description = 2132019485;

    public static final int mtrl_picker_text_input_date_hint = 2132019486;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2132019487;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2132019488;

    public static final int mtrl_picker_text_input_day_abbr = 2132019489;

    public static final int mtrl_picker_text_input_month_abbr = 2132019490;

    public static final int mtrl_picker_text_input_year_abbr = 2132019491;

    public static final int mtrl_picker_today_description = 2132019492;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132019493;

    public static final int mtrl_picker_toggle_to_day_selection = 2132019494;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2132019495;

    public static final int mtrl_picker_toggle_to_year_selection = 2132019496;

    public static final int mtrl_switch_thumb_group_name = 2132019497;

    public static final int mtrl_switch_thumb_path_checked = 2132019498;

    public static final int mtrl_switch_thumb_path_morphing = 2132019499;

    public static final int mtrl_switch_thumb_path_name = 2132019500;

    public static final int mtrl_switch_thumb_path_pressed = 2132019501;

    public static final int mtrl_switch_thumb_path_unchecked = 2132019502;

    public static final int mtrl_switch_track_decoration_path = 2132019503;

    public static final int mtrl_switch_track_path = 2132019504;

    public static final int mtrl_timepicker_cancel = 2132019505;

    public static final int mtrl_timepicker_confirm = 2132019506;

    /**
     * orientation_landscape_only (2132019552) and orientation_portrait_only (2132019553) fall
     * between this value and the next literal, 2132019564.
     */
    public static final int ocr_hint = 2132019545;

    public static final int password_toggle_content_description = 2132019564;

    /**
     * With password_toggle_content_description, this forms five consecutive values, 2132019564
     * through 2132019568. permission_not_granted's 2132019574 comes next in numeric order.
     */
    public static final int path_password_eye = 2132019565;

    public static final int path_password_eye_mask_strike_through = 2132019566;

    public static final int path_password_eye_mask_visible = 2132019567;

    public static final int path_password_strike_through = 2132019568;

    /**
     * Begins four consecutive values, 2132019663 through 2132019666. request_permission, at
     * 2132019650, sits just below them.
     */
    public static final int search_menu_title = 2132019663;

    public static final int searchbar_scrolling_view_behavior = 2132019664;

    public static final int searchview_clear_text_content_description = 2132019665;

    public static final int searchview_navigation_content_description = 2132019666;

    public static final int side_sheet_accessibility_pane_title = 2132019705;

    public static final int side_sheet_behavior = 2132019706;

    public static final int status_bar_notification_info_overflow = 2132019736;

    /**
     * text_permission_not_granted (2132020629) and text_pin_location (2132020651) both fall below
     * this value.
     */
    public static final int text_select_this_location = 2132020829;

    /**
     * Largest value in the class, at 2132021191.
     */
    public static final int title_activity_maps = 2132021191;

    /**
     * First of seven blank finals. They are declared in a different order from the one in which
     * the static block assigns them. Java allows this, because it requires only that each is
     * assigned exactly once before the initializer finishes.
     */
    public static final int default_watemark_text;

    /**
     * permission_not_granted (2132019574) and text_permission_not_granted (2132020629) are
     * different fields. Both are int, so using the wrong one still compiles.
     */
    public static final int permission_not_granted;

    /**
     * Although portrait is declared before landscape, its value, 2132019553, is one above
     * orientation_landscape_only's 2132019552.
     */
    public static final int orientation_portrait_only;

    public static final int text_permission_not_granted;

    public static final int text_pin_location;

    public static final int request_permission;

    public static final int orientation_landscape_only;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The assignments follow ascending value, from 2132018588 here to 2132020651 for
        // text_pin_location. No assignment reads another field, so reordering them changes no
        // result.
        default_watemark_text = 2132018588;
        orientation_landscape_only = 2132019552;
        orientation_portrait_only = 2132019553;
        permission_not_granted = 2132019574;
        request_permission = 2132019650;
        text_permission_not_granted = 2132020629;
        // Once this assignment runs, the static initializer ends and every blank final holds its
        // value before any outside reader gets it.
        text_pin_location = 2132020651;
    }
}
