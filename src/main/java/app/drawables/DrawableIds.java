/*
 * Maps drawable names to fixed int identifiers held as public static final fields, with no methods
 * and no per-instance state. Most fields get their value in the declaration, which makes them
 * compile-time constants that javac copies into every class reading them. The rest are blank
 * finals filled in by the static initializer at the end, so other classes fetch them from this
 * class at run time, and the first such read triggers its initialisation. Fields are declared in
 * name order, and their values rise strictly in that same order, so no two names share a number.
 */
package app.drawables;

/**
 * Every member is static, so the class is only read through its fields, and final stops subclasses
 * from adding or shadowing names. Because initialised fields are constants, a changed value
 * reaches other classes only when they are recompiled; until then they keep the old number they
 * inlined.
 */
public final class DrawableIds {
    /**
     * This is the smallest value in the class, and values from here to abc_vector_test rise by
     * exactly one per field: abc_action_bar_item_background_material is 2131230790 + 1 =
     * 2131230791, and abc_vector_test is 2131230790 + 78 = 2131230868.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230790;

    public static final int abc_action_bar_item_background_material = 2131230791;

    public static final int abc_btn_borderless_material = 2131230792;

    public static final int abc_btn_check_material = 2131230793;

    public static final int abc_btn_check_material_anim = 2131230794;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230795;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230796;

    public static final int abc_btn_colored_material = 2131230797;

    public static final int abc_btn_default_mtrl_shape = 2131230798;

    public static final int abc_btn_radio_material = 2131230799;

    public static final int abc_btn_radio_material_anim = 2131230800;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230801;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230802;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230803;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230804;

    public static final int abc_cab_background_internal_bg = 2131230805;

    public static final int abc_cab_background_top_material = 2131230806;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230807;

    public static final int abc_control_background_material = 2131230808;

    public static final int abc_dialog_material_background = 2131230809;

    public static final int abc_edit_text_material = 2131230810;

    public static final int abc_ic_ab_back_material = 2131230811;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230812;

    public static final int abc_ic_clear_material = 2131230813;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230814;

    public static final int abc_ic_go_search_api_material = 2131230815;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230816;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230817;

    public static final int abc_ic_menu_overflow_material = 2131230818;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230819;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230820;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230821;

    public static final int abc_ic_search_api_material = 2131230822;

    public static final int abc_ic_voice_search_api_material = 2131230823;

    public static final int abc_item_background_holo_dark = 2131230824;

    public static final int abc_item_background_holo_light = 2131230825;

    public static final int abc_list_divider_material = 2131230826;

    public static final int abc_list_divider_mtrl_alpha = 2131230827;

    public static final int abc_list_focused_holo = 2131230828;

    public static final int abc_list_longpressed_holo = 2131230829;

    public static final int abc_list_pressed_holo_dark = 2131230830;

    public static final int abc_list_pressed_holo_light = 2131230831;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230832;

    public static final int abc_list_selector_background_transition_holo_light = 2131230833;

    public static final int abc_list_selector_disabled_holo_dark = 2131230834;

    public static final int abc_list_selector_disabled_holo_light = 2131230835;

    public static final int abc_list_selector_holo_dark = 2131230836;

    public static final int abc_list_selector_holo_light = 2131230837;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230838;

    public static final int abc_popup_background_mtrl_mult = 2131230839;

    public static final int abc_ratingbar_indicator_material = 2131230840;

    public static final int abc_ratingbar_material = 2131230841;

    public static final int abc_ratingbar_small_material = 2131230842;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230843;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230844;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230845;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230846;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230847;

    public static final int abc_seekbar_thumb_material = 2131230848;

    public static final int abc_seekbar_tick_mark_material = 2131230849;

    public static final int abc_seekbar_track_material = 2131230850;

    public static final int abc_spinner_mtrl_am_alpha = 2131230851;

    public static final int abc_spinner_textfield_background_material = 2131230852;

    public static final int abc_star_black_48dp = 2131230853;

    public static final int abc_star_half_black_48dp = 2131230854;

    public static final int abc_switch_thumb_material = 2131230855;

    public static final int abc_switch_track_mtrl_alpha = 2131230856;

    public static final int abc_tab_indicator_material = 2131230857;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230858;

    public static final int abc_text_cursor_material = 2131230859;

    public static final int abc_text_select_handle_left_mtrl = 2131230860;

    public static final int abc_text_select_handle_middle_mtrl = 2131230861;

    public static final int abc_text_select_handle_right_mtrl = 2131230862;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230863;

    public static final int abc_textfield_default_mtrl_alpha = 2131230864;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230865;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230866;

    public static final int abc_textfield_search_material = 2131230867;

    public static final int abc_vector_test = 2131230868;

    /**
     * Here the run breaks: the previous field is 2131230868 and this one is 2131230878, a gap of
     * ten. Values are therefore not a dense index, and a lookup that subtracts the first value to
     * reach an array slot would meet unused slots in the gaps.
     */
    public static final int avd_hide_password = 2131230878;

    public static final int avd_show_password = 2131230879;

    /**
     * These four checkbox entries and the four radio entries below form one consecutive block from
     * 2131231031 to 2131231038, while the button entries that follow skip 2131231046 between them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231031;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231032;

    public static final int btn_checkbox_unchecked_mtrl = 2131231033;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231034;

    public static final int btn_radio_off_mtrl = 2131231035;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231036;

    public static final int btn_radio_on_mtrl = 2131231037;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231038;

    public static final int button_shape_camera = 2131231045;

    public static final int button_style_dark = 2131231047;

    public static final int cameraview_focus_marker_fill = 2131231062;

    public static final int cameraview_focus_marker_outline = 2131231063;

    /**
     * The common_google_signin entries run in unbroken steps of one from 2131231087 to 2131231105,
     * matching their alphabetical order.
     */
    public static final int common_full_open_on_phone = 2131231087;

    public static final int common_google_signin_btn_icon_dark = 2131231088;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231089;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231090;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231091;

    public static final int common_google_signin_btn_icon_disabled = 2131231092;

    public static final int common_google_signin_btn_icon_light = 2131231093;

    public static final int common_google_signin_btn_icon_light_focused = 2131231094;

    public static final int common_google_signin_btn_icon_light_normal = 2131231095;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231096;

    public static final int common_google_signin_btn_text_dark = 2131231097;

    public static final int common_google_signin_btn_text_dark_focused = 2131231098;

    public static final int common_google_signin_btn_text_dark_normal = 2131231099;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231100;

    public static final int common_google_signin_btn_text_disabled = 2131231101;

    public static final int common_google_signin_btn_text_light = 2131231102;

    public static final int common_google_signin_btn_text_light_focused = 2131231103;

    public static final int common_google_signin_btn_text_light_normal = 2131231104;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231105;

    /**
     * This is a blank final with no initialiser, so Java requires it to be definitely assigned
     * exactly once in the static block. Its value, 2131231138, falls between 2131231105 above and
     * 2131231146 below, so the ascending order still holds. A read from another class compiles to
     * a field access, not a copied literal.
     */
    public static final int customer_logo_coloured;

    public static final int design_fab_background = 2131231146;

    public static final int design_ic_visibility = 2131231147;

    public static final int design_ic_visibility_off = 2131231148;

    public static final int design_password_eye = 2131231149;

    public static final int design_snackbar_background = 2131231150;

    public static final int googleg_disabled_color_18 = 2131231488;

    public static final int googleg_standard_color_18 = 2131231489;

    public static final int ic_action_camera = 2131231523;

    public static final int ic_arrow_back_black_24 = 2131231564;

    /**
     * ic_camera_front and ic_camera_rear are both assigned in the static block, as 2131231727 and
     * 2131231728. They are neighbours in value just as they are neighbours in name.
     */
    public static final int ic_camera_front;

    public static final int ic_camera_rear;

    /**
     * ic_clear_black gets 2131231764 at run time, while ic_clear_black_24 on the next field is the
     * constant 2131231765. Only the second counts as a constant expression, so only it can appear
     * as a switch case label or an annotation argument; ic_clear_black cannot.
     */
    public static final int ic_clear_black;

    public static final int ic_clear_black_24 = 2131231765;

    public static final int ic_clock_black_24dp = 2131231768;

    /**
     * The six flash fields are all blank finals assigned between 2131231934 and 2131231941. The
     * numbers 2131231936 and 2131231938 are left unused inside that range.
     */
    public static final int ic_flash_auto;

    public static final int ic_flash_off;

    public static final int ic_flash_on;

    public static final int ic_flash_torch;

    public static final int ic_flashlight_off;

    public static final int ic_flashlight_on;

    /**
     * The value jumps from 2131231941 for the last flash field to 2131232293 here. The order stays
     * ascending because ic_flashlight_on sorts before ic_info_outline.
     */
    public static final int ic_info_outline = 2131232293;

    public static final int ic_keyboard_black_24dp = 2131232304;

    /**
     * ic_location_marker is assigned 2131232317 in the static block. That places it between
     * ic_keyboard_black_24dp at 2131232304 and ic_m3_chip_check at 2131232330.
     */
    public static final int ic_location_marker;

    public static final int ic_m3_chip_check = 2131232330;

    public static final int ic_m3_chip_checked_circle = 2131232331;

    public static final int ic_m3_chip_close = 2131232332;

    public static final int ic_mtrl_checked_circle = 2131232421;

    public static final int ic_mtrl_chip_checked_black = 2131232422;

    public static final int ic_mtrl_chip_checked_circle = 2131232423;

    public static final int ic_mtrl_chip_close_circle = 2131232424;

    /**
     * Both ocr viewfinder fields are blank finals, assigned 2131232508 and 2131232509, just before
     * ic_photo_label at 2131232544.
     */
    public static final int ic_ocr_viewfinder_idle;

    public static final int ic_ocr_viewfinder_working;

    public static final int ic_photo_label = 2131232544;

    public static final int ic_save = 2131232637;

    public static final int ic_search_black_24 = 2131232644;

    public static final int ic_switch_camera = 2131232730;

    public static final int m3_appbar_background = 2131232947;

    public static final int m3_avd_hide_password = 2131232948;

    public static final int m3_avd_show_password = 2131232949;

    public static final int m3_password_eye = 2131232950;

    public static final int m3_popupmenu_background_overlay = 2131232951;

    public static final int m3_radiobutton_ripple = 2131232952;

    public static final int m3_selection_control_ripple = 2131232953;

    public static final int m3_tabs_background = 2131232954;

    public static final int m3_tabs_line_indicator = 2131232955;

    public static final int m3_tabs_rounded_line_indicator = 2131232956;

    public static final int m3_tabs_transparent_background = 2131232957;

    public static final int material_cursor_drawable = 2131232962;

    public static final int material_ic_calendar_black_24dp = 2131232963;

    public static final int material_ic_clear_black_24dp = 2131232964;

    public static final int material_ic_edit_black_24dp = 2131232965;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232966;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232967;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232968;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232969;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131232970;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131232971;

    /**
     * From here through navigation_empty_icon, every value is exactly one more than the one
     * before. The range runs from 2131232987 to 2131233024, which is 38 fields with no gaps.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232987;

    public static final int mtrl_checkbox_button = 2131232988;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131232989;

    public static final int mtrl_checkbox_button_icon = 2131232990;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232991;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232992;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232993;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232994;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232995;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232996;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131232997;

    public static final int mtrl_dialog_background = 2131232998;

    public static final int mtrl_dropdown_arrow = 2131232999;

    public static final int mtrl_ic_arrow_drop_down = 2131233000;

    public static final int mtrl_ic_arrow_drop_up = 2131233001;

    public static final int mtrl_ic_cancel = 2131233002;

    public static final int mtrl_ic_check_mark = 2131233003;

    public static final int mtrl_ic_checkbox_checked = 2131233004;

    public static final int mtrl_ic_checkbox_unchecked = 2131233005;

    public static final int mtrl_ic_error = 2131233006;

    public static final int mtrl_ic_indeterminate = 2131233007;

    public static final int mtrl_navigation_bar_item_background = 2131233008;

    public static final int mtrl_popupmenu_background = 2131233009;

    public static final int mtrl_popupmenu_background_overlay = 2131233010;

    public static final int mtrl_switch_thumb = 2131233011;

    public static final int mtrl_switch_thumb_checked = 2131233012;

    public static final int mtrl_switch_thumb_checked_pressed = 2131233013;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131233014;

    public static final int mtrl_switch_thumb_pressed = 2131233015;

    public static final int mtrl_switch_thumb_pressed_checked = 2131233016;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131233017;

    public static final int mtrl_switch_thumb_unchecked = 2131233018;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131233019;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131233020;

    public static final int mtrl_switch_track = 2131233021;

    public static final int mtrl_switch_track_decoration = 2131233022;

    public static final int mtrl_tabs_default_indicator = 2131233023;

    public static final int navigation_empty_icon = 2131233024;

    /**
     * The notification fields are not consecutive. 2131233031 is skipped between notification_bg
     * and notification_bg_low, and larger gaps follow before 2131233048, 2131233056 and
     * 2131233138.
     */
    public static final int notification_action_background = 2131233029;

    public static final int notification_bg = 2131233030;

    public static final int notification_bg_low = 2131233032;

    public static final int notification_bg_low_normal = 2131233033;

    public static final int notification_bg_low_pressed = 2131233034;

    public static final int notification_bg_normal = 2131233035;

    public static final int notification_bg_normal_pressed = 2131233036;

    public static final int notification_icon_background = 2131233048;

    public static final int notification_item_circle_green = 2131233056;

    public static final int notification_template_icon_bg = 2131233138;

    public static final int notification_template_icon_low_bg = 2131233139;

    public static final int notification_tile_bg = 2131233140;

    public static final int notify_panel_notification_icon_bg = 2131233144;

    public static final int test_level_drawable = 2131233283;

    public static final int tooltip_frame_dark = 2131233290;

    /**
     * At 2131233291 this is the largest value in the class. It is still well below
     * Integer.MAX_VALUE (2147483647), so every value is a positive int with no overflow.
     */
    public static final int tooltip_frame_light = 2131233291;

    // Assigned at class initialisation, so these values are not inlined as compile-time constants.
    static {
        // Each blank final declared above must be assigned here exactly once. Omitting a line, or
        // assigning one twice, is a compile error. If a value is moved into its declaration
        // instead, the field becomes a compile-time constant again, and classes compiled after
        // that will inline it.
        customer_logo_coloured = 2131231138;
        ic_camera_front = 2131231727;
        ic_camera_rear = 2131231728;
        ic_clear_black = 2131231764;
        ic_flash_auto = 2131231934;
        ic_flash_off = 2131231935;
        // ic_flash_on takes 2131231937, skipping 2131231936 after ic_flash_off. ic_flash_torch on
        // the next lines likewise skips 2131231938, which the ascending order allows.
        ic_flash_on = 2131231937;
        ic_flash_torch = 2131231939;
        ic_flashlight_off = 2131231940;
        ic_flashlight_on = 2131231941;
        ic_location_marker = 2131232317;
        // These two ocr assignments are the last statements run when the class initialises. Once
        // they complete, every field in the class holds its final value.
        ic_ocr_viewfinder_idle = 2131232508;
        ic_ocr_viewfinder_working = 2131232509;
    }
}
