/*
 * Holds layout identifiers as public static final int fields in a final class that declares only
 * static fields and one static initializer. Most fields take a literal and so are constant
 * variables, which javac copies into each class that reads them. Four are blank finals, assigned
 * in the static block at the end and read at run time once this class has initialized. The literal
 * values grow in declaration order, often by exactly one per field.
 */
package app.drawables;

/**
 * Layout resource identifiers.
 */
public final class LayoutResources {
    /**
     * Blank final: Java requires the static block below to assign it exactly once, and deleting
     * that assignment or adding a second is a compile error. Its value, 2131558599, is larger than
     * every abc_ value, so it breaks the numeric order of the fields after it.
     */
    public static final int activity_location_picker;

    /**
     * First of 28 fields whose values rise by exactly one. They run from 2131558405 here to
     * 2131558432 at abc_tooltip, and 2131558432 − 2131558405 + 1 = 28. No unused integer lies
     * between two fields of this run, and this is the smallest value in the class.
     */
    public static final int abc_action_bar_title_item = 2131558405;

    public static final int abc_action_bar_up_container = 2131558406;

    public static final int abc_action_menu_item_layout = 2131558407;

    public static final int abc_action_menu_layout = 2131558408;

    public static final int abc_action_mode_bar = 2131558409;

    public static final int abc_action_mode_close_item_material = 2131558410;

    public static final int abc_activity_chooser_view = 2131558411;

    public static final int abc_activity_chooser_view_list_item = 2131558412;

    public static final int abc_alert_dialog_button_bar_material = 2131558413;

    public static final int abc_alert_dialog_material = 2131558414;

    public static final int abc_alert_dialog_title_material = 2131558415;

    public static final int abc_cascading_menu_item_layout = 2131558416;

    public static final int abc_dialog_title_material = 2131558417;

    public static final int abc_expanded_menu_layout = 2131558418;

    public static final int abc_list_menu_item_checkbox = 2131558419;

    public static final int abc_list_menu_item_icon = 2131558420;

    public static final int abc_list_menu_item_layout = 2131558421;

    public static final int abc_list_menu_item_radio = 2131558422;

    public static final int abc_popup_menu_header_item_layout = 2131558423;

    public static final int abc_popup_menu_item_layout = 2131558424;

    public static final int abc_screen_content_include = 2131558425;

    public static final int abc_screen_simple = 2131558426;

    public static final int abc_screen_simple_overlay_action_mode = 2131558427;

    public static final int abc_screen_toolbar = 2131558428;

    public static final int abc_search_dropdown_item_icons_2line = 2131558429;

    public static final int abc_search_view = 2131558430;

    public static final int abc_select_dialog_material = 2131558431;

    /**
     * Ends the abc_ run; the 79 numbers from 2131558433 to 2131558511 belong to no field in this
     * class.
     */
    public static final int abc_tooltip = 2131558432;

    /**
     * Literal constant, so a class compiled against it keeps 2131558512 inlined until that class
     * is recompiled, even if this value changes.
     */
    public static final int activity_camera = 2131558512;

    /**
     * Blank final. Its static-block value, 2131558753, falls between activity_camera and
     * cameraview_gl_view, which matches where it is declared.
     */
    public static final int activity_picker_camera;

    /**
     * Starts four consecutive values, 2131558954 through 2131558957 at cameraview_texture_view.
     */
    public static final int cameraview_gl_view = 2131558954;

    public static final int cameraview_layout_focus_marker = 2131558955;

    public static final int cameraview_surface_view = 2131558956;

    public static final int cameraview_texture_view = 2131558957;

    public static final int custom_dialog = 2131559011;

    /**
     * Begins 15 consecutive values, 2131559020 through 2131559034 at design_text_input_start_icon.
     */
    public static final int design_bottom_navigation_item = 2131559020;

    public static final int design_bottom_sheet_dialog = 2131559021;

    public static final int design_layout_snackbar = 2131559022;

    public static final int design_layout_snackbar_include = 2131559023;

    public static final int design_layout_tab_icon = 2131559024;

    public static final int design_layout_tab_text = 2131559025;

    public static final int design_menu_item_action_area = 2131559026;

    public static final int design_navigation_item = 2131559027;

    public static final int design_navigation_item_header = 2131559028;

    public static final int design_navigation_item_separator = 2131559029;

    public static final int design_navigation_item_subheader = 2131559030;

    public static final int design_navigation_menu = 2131559031;

    public static final int design_navigation_menu_item = 2131559032;

    public static final int design_text_input_end_icon = 2131559033;

    public static final int design_text_input_start_icon = 2131559034;

    /**
     * Set to 2131559257 in the static block, and fragment_camera_fragment gets 2131559259, so
     * these adjacent declarations are not adjacent numbers. Because it is not a constant variable,
     * it cannot be used as a switch case label or as an annotation element value.
     */
    public static final int fragment_camera2;

    public static final int fragment_camera_fragment;

    public static final int m3_alert_dialog = 2131560135;

    public static final int m3_alert_dialog_actions = 2131560136;

    public static final int m3_alert_dialog_title = 2131560137;

    public static final int m3_auto_complete_simple_item = 2131560138;

    public static final int m3_side_sheet_dialog = 2131560139;

    /**
     * 2131560140 is skipped between m3_side_sheet_dialog and this field.
     */
    public static final int material_chip_input_combo = 2131560141;

    public static final int material_clock_display = 2131560142;

    public static final int material_clock_display_divider = 2131560143;

    public static final int material_clock_period_toggle = 2131560144;

    public static final int material_clock_period_toggle_land = 2131560145;

    public static final int material_clockface_textview = 2131560146;

    public static final int material_clockface_view = 2131560147;

    /**
     * Skips 2131560148, since material_clockface_view holds 2131560147.
     */
    public static final int material_radial_view_group = 2131560149;

    public static final int material_textinput_timepicker = 2131560150;

    public static final int material_time_chip = 2131560151;

    public static final int material_time_input = 2131560152;

    public static final int material_timepicker = 2131560153;

    public static final int material_timepicker_dialog = 2131560154;

    public static final int material_timepicker_textinput_display = 2131560155;

    /**
     * Begins 32 consecutive values up to 2131560203 at mtrl_search_view (2131560203 − 2131560172 +
     * 1 = 32).
     */
    public static final int mtrl_alert_dialog = 2131560172;

    public static final int mtrl_alert_dialog_actions = 2131560173;

    public static final int mtrl_alert_dialog_title = 2131560174;

    public static final int mtrl_alert_select_dialog_item = 2131560175;

    public static final int mtrl_alert_select_dialog_multichoice = 2131560176;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131560177;

    public static final int mtrl_auto_complete_simple_item = 2131560178;

    public static final int mtrl_calendar_day = 2131560179;

    public static final int mtrl_calendar_day_of_week = 2131560180;

    public static final int mtrl_calendar_days_of_week = 2131560181;

    public static final int mtrl_calendar_horizontal = 2131560182;

    public static final int mtrl_calendar_month = 2131560183;

    public static final int mtrl_calendar_month_labeled = 2131560184;

    public static final int mtrl_calendar_month_navigation = 2131560185;

    public static final int mtrl_calendar_months = 2131560186;

    public static final int mtrl_calendar_vertical = 2131560187;

    public static final int mtrl_calendar_year = 2131560188;

    public static final int mtrl_layout_snackbar = 2131560189;

    public static final int mtrl_layout_snackbar_include = 2131560190;

    public static final int mtrl_navigation_rail_item = 2131560191;

    public static final int mtrl_picker_actions = 2131560192;

    public static final int mtrl_picker_dialog = 2131560193;

    public static final int mtrl_picker_fullscreen = 2131560194;

    public static final int mtrl_picker_header_dialog = 2131560195;

    public static final int mtrl_picker_header_fullscreen = 2131560196;

    public static final int mtrl_picker_header_selection_text = 2131560197;

    public static final int mtrl_picker_header_title_text = 2131560198;

    public static final int mtrl_picker_header_toggle = 2131560199;

    public static final int mtrl_picker_text_input_date = 2131560200;

    public static final int mtrl_picker_text_input_date_range = 2131560201;

    public static final int mtrl_search_bar = 2131560202;

    public static final int mtrl_search_view = 2131560203;

    /**
     * Begins 15 consecutive values, 2131560209 through 2131560223.
     */
    public static final int notification_action = 2131560209;

    public static final int notification_action_tombstone = 2131560210;

    public static final int notification_media_action = 2131560211;

    public static final int notification_media_cancel_action = 2131560212;

    public static final int notification_template_big_media = 2131560213;

    public static final int notification_template_big_media_custom = 2131560214;

    public static final int notification_template_big_media_narrow = 2131560215;

    public static final int notification_template_big_media_narrow_custom = 2131560216;

    public static final int notification_template_custom_big = 2131560217;

    public static final int notification_template_icon_group = 2131560218;

    public static final int notification_template_lines_media = 2131560219;

    public static final int notification_template_media = 2131560220;

    public static final int notification_template_media_custom = 2131560221;

    public static final int notification_template_part_chronometer = 2131560222;

    public static final int notification_template_part_time = 2131560223;

    public static final int select_dialog_item_material = 2131560249;

    public static final int select_dialog_multichoice_material = 2131560250;

    public static final int select_dialog_singlechoice_material = 2131560251;

    /**
     * Largest value in the class; no field here uses a higher number.
     */
    public static final int support_simple_spinner_dropdown_item = 2131560266;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The assignments run in ascending value order. That order does not matter, because none
        // of them reads another field. A read from another class starts this class's
        // initialization first, so outside code sees these values and not the default 0.
        activity_location_picker = 2131558599;
        activity_picker_camera = 2131558753;
        fragment_camera2 = 2131559257;
        fragment_camera_fragment = 2131559259;
    }
}
