/*
 * Groups named int constants in a final class that has no methods, so callers only read them
 * statically. Every field is a static final int set from a literal, which makes it a compile-time
 * constant: javac copies the literal into each class that names it. Changing a value here
 * therefore needs every referencing class recompiled, while renaming or removing one breaks
 * referencing sources at compile time.
 */
package app.res3;

/**
 * Resource IDs for drawables.
 */
public final class DrawableIds {

    /**
     * Declaration order does not follow numeric order. This value, 2131231368, comes before
     * 2131230906 on the next line, so a new entry can go in any group without shifting the values
     * of others.
     */
    public static final int flow_ic_box = 2131231368;
    public static final int bg_bottomsheet = 2131230906;

    /**
     * Each literal must fit in an int. The values in this class all stay below Integer.MAX_VALUE
     * (2147483647), and an int literal above that would fail to compile rather than wrap.
     */
    public static final int drawable_right_warning = 2131231200;

    /**
     * The fifteen flowui_bg_ constants in this group take each value from 2131231370 to 2131231384
     * exactly once. The shape_ and bg_ entries mixed in among them lie outside that span.
     */
    public static final int flowui_bg_viewpager_indicator = 2131231384;
    public static final int flowui_bg_rounded_corner_selected = 2131231381;
    public static final int flowui_bg_rounded_corner_5dp = 2131231380;
    public static final int flowui_bg_clickable = 2131231372;
    public static final int flowui_bg_rounded_corner = 2131231379;
    /**
     * The shape_ values (2131233257 to 2131233259, then 2131233265 and 2131233266) are separate
     * from each other. shape_circle_with_border and its _green variant differ by one (…258 and
     * …259) and are not interchangeable.
     */
    public static final int shape_rect_outlined_rounded_5dp = 2131233266;
    public static final int flowui_bg_doted_border = 2131231375;
    public static final int flowui_bg_bottom_menu = 2131231370;
    public static final int shape_circle_outlined = 2131233257;
    public static final int flowui_bg_button_form = 2131231371;
    public static final int shape_circle_with_border = 2131233258;
    public static final int shape_circle_with_border_green = 2131233259;
    public static final int flowui_bg_dialog_hooker = 2131231374;
    public static final int bg_tab_layout_indicator = 2131231005;
    public static final int shape_rect_dash_outlined = 2131233265;
    public static final int flowui_bg_cursor_edittext_search_color = 2131231373;
    public static final int flowui_bg_search_suggestions = 2131231383;
    public static final int flowui_bg_edittext_search = 2131231378;
    public static final int flowui_bg_edittext_form = 2131231376;
    public static final int flowui_bg_edittext_form_with_error = 2131231377;
    public static final int flowui_bg_rounded_corner_selector = 2131231382;

    /**
     * bg_button (…0912) and bg_button_disabled (…0917) are separate values, so referring to the
     * wrong name points at the other drawable.
     */
    public static final int bg_button = 2131230912;
    public static final int bg_button_disabled = 2131230917;
    /**
     * flow_ic_refresh_cw (…1369) and flowui_ic_linear_refresh_cw_1 (…1452), declared further down,
     * hold different values despite the shared refresh_cw in their names.
     */
    public static final int flow_ic_refresh_cw = 2131231369;
    public static final int flowui_ic_fill_check = 2131231417;
    public static final int flowui_fill_add_1 = 2131231386;
    public static final int flowui_fill_high_quality_1 = 2131231388;

    public static final int flowui_ic_linear_refresh_cw_1 = 2131231452;
    /**
     * The track and thumb selectors are adjacent numbers, the thumb one lower (…3280 against
     * …3281), and they are declared in the reverse order.
     */
    public static final int switch_track_selector = 2131233281;
    public static final int switch_thumb_selector = 2131233280;
    public static final int flowui_ic_fill_layers_three_1 = 2131231426;
    public static final int flowui_ic_filter_config = 2131231437;
    public static final int flowui_ic_fill_360_1 = 2131231414;
    public static final int flowui_ic_asset_layer = 2131231397;
    public static final int flowui_ic_back = 2131231398;
    public static final int flowui_ic_arrow_drop_up = 2131231396;
    public static final int flowui_ic_fill_building_1 = 2131231416;
    public static final int flowui_ic_fill_floor_1 = 2131231422;
    public static final int flowui_ic_linear_package_1 = 2131231450;
    public static final int flowui_ic_linear_chevron_right_1 = 2131231445;
    /**
     * The numbered suffixes _1 and _2 mark distinct constants (…1431 and …1432), as do the _1 and
     * _1_grey pair below (…1428 and …1429).
     */
    public static final int flowui_ic_fill_package_location_1 = 2131231431;
    public static final int flowui_ic_fill_package_location_2 = 2131231432;
    public static final int flowui_ic_fill_package_1 = 2131231430;
    public static final int flowui_ic_fill_home_1 = 2131231424;
    public static final int flowui_ic_fill_image_1 = 2131231425;
    public static final int flowui_ic_fill_no_image_1 = 2131231428;
    public static final int flowui_ic_fill_no_image_1_grey = 2131231429;
    public static final int flowui_ic_fill_menu_grid_1 = 2131231427;
    public static final int flowui_ic_fill_circle_x_close_1 = 2131231420;
    public static final int flowui_ic_fill_arrow_left_right_1 = 2131231415;
    public static final int flowui_ic_fill_circle_arrow_left_right = 2131231419;
    public static final int flowui_ic_three_layers_1 = 2131231463;
    public static final int flowui_ic_list = 2131231454;

    public static final int flowui_ic_scan = 2131231460;
    public static final int flowui_ic_question_circle = 2131231457;
    public static final int flowui_ic_info_circle = 2131231443;
    public static final int flowui_ic_chevron_down = 2131231405;
    public static final int flowui_ic_search_1 = 2131231461;
    public static final int flowui_ic_search_bar = 2131231462;

    /**
     * Single-letter names are used as they stand. Their values …1467, …1469 and …1470 skip …1468,
     * which belongs to flowui_ic_x_close a few lines down.
     */
    public static final int flowui_ic_x = 2131231467;
    public static final int flowui_ic_y = 2131231469;
    public static final int flowui_ic_z = 2131231470;
    public static final int flowui_ic_out_door = 2131231455;
    public static final int flowui_ic_plus = 2131231456;
    /**
     * Four close-named constants keep separate values: this one (…1468), flowui_ic_fill_x_close
     * (…1436), flowui_ic_fill_circle_x_close_1 (…1420) and flowui_ic_close_rounded (…1407).
     */
    public static final int flowui_ic_x_close = 2131231468;
    public static final int flowui_ic_reload = 2131231458;
    public static final int flowui_ic_save = 2131231459;
    public static final int flowui_ic_trash_1 = 2131231464;
    public static final int flowui_ic_fill_door_open_2 = 2131231421;
    public static final int flowui_ic_fill_circle_3_plus_1 = 2131231418;
    public static final int flowui_ic_fill_x_close = 2131231436;


    public static final int flowui_ic_fill_grid_square_four_3 = 2131231423;

    public static final int flowui_ic_fill_printer_1 = 2131231434;
    public static final int flowui_ic_3layers = 2131231395;

    /**
     * The warning-named constants are not aliases. This one is …1465,
     * flowui_ic_fill_warning_circle_1 is …1435, drawable_right_warning is …1200 and
     * ic_ineom_glyph_warning_circle is …2230.
     */
    public static final int flowui_ic_warning_circle = 2131231465;
    public static final int flowui_ic_warning_triangle = 2131231466;
    public static final int flowui_ic_fill_warning_circle_1 = 2131231435;
    public static final int flowui_ic_close_rounded = 2131231407;

    public static final int flowui_linear_box = 2131231474;
    public static final int flowui_shape_rect_rounded_5 = 2131231483;
    public static final int flowui_shape_rect_drop_shadow_top = 2131231482;
    public static final int flowui_ic_circle_success = 2131231406;
    public static final int flowui_shape_rect_rounded_green_fade_away = 2131231484;
    /**
     * The five flowui_ic_badge_ constants take each value from 2131231399 to 2131231403 exactly
     * once.
     */
    public static final int flowui_ic_badge_is_moved = 2131231401;
    public static final int flowui_ic_badge_is_edited = 2131231400;
    public static final int flowui_ic_badge_is_complete = 2131231399;
    public static final int flowui_ic_badge_new_asset = 2131231402;
    public static final int flowui_ic_badge_rejected = 2131231403;

    public static final int flowui_ic_linear_dots_vertical_1 = 2131231446;
    public static final int flowui_fill_marker_pin_1 = 2131231389;
    public static final int flowui_ic_linear_search = 2131231453;
    public static final int flowui_ic_linear_arrow_1 = 2131231444;
    public static final int flowui_ic_linear_git_branch_1 = 2131231447;

    public static final int flowui_ic_camera_plus = 2131231404;
    public static final int flowui_ic_illustration_empty = 2131231438;
    public static final int flowui_ic_illustration_failed = 2131231441;
    public static final int flowui_ic_illustration_empty_2 = 2131231439;

    public static final int flowui_ic_edit = 2131231408;

    /**
     * The ic_ineom_glyph_ values (2131232140 to 2131232230) lie far from the flowui span and are
     * not consecutive with one another.
     */
    public static final int ic_ineom_glyph_circle_cancel = 2131232142;

    public static final int ic_ineom_glyph_confirmation_circle = 2131232146;
    public static final int ic_ineom_glyph_warning_circle = 2131232230;

    public static final int ic_ineom_glyph_check_circle = 2131232140;

    public static final int flowui_ic_illustration_successful = 2131231442;
    public static final int flowui_ic_illustration_error_2 = 2131231440;
    /**
     * The three ic_navigation_ values run from …2440 to …2442, declared in descending order.
     */
    public static final int ic_navigation_info = 2131232442;
    public static final int ic_navigation_floor = 2131232441;
    public static final int ic_navigation_door = 2131232440;

    /**
     * The four expand constants take …1409 to …1412, but the declaration order does not match the
     * numeric order.
     */
    public static final int flowui_ic_expand_more_to_expand_less = 2131231412;
    public static final int flowui_ic_expand_less = 2131231409;
    public static final int flowui_ic_expand_less_to_expand_more = 2131231410;
    public static final int flowui_ic_expand_more = 2131231411;

    public static final int flowui_ic_file_preview = 2131231413;

    /**
     * Sits apart from its numeric neighbours: 2131231449 falls between
     * flowui_ic_linear_git_branch_1 (…1447) and flowui_ic_linear_package_1 (…1450).
     */
    public static final int flowui_ic_linear_out_arrow_right_1 = 2131231449;

}
