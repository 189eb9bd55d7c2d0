/*
 * Holds named int constants only, in ascending order of value: one consecutive run of abc_ names,
 * one of mdtp_ names, and two single values at the end.
 */
package app.ui2;

/**
 * Final and made only of compile-time constants, so javac inlines each value into the classes that
 * read it; those classes must be rebuilt before a changed value reaches them.
 */
public final class StringIds {
    /**
     * Start of 27 consecutive values, 2132017156 through 2132017182.
     */
    public static final int abc_action_bar_home_description = 2132017156;
    public static final int abc_action_bar_up_description = 2132017157;
    public static final int abc_action_menu_overflow_description = 2132017158;
    public static final int abc_action_mode_done = 2132017159;
    public static final int abc_activity_chooser_view_see_all = 2132017160;
    public static final int abc_activitychooserview_choose_application = 2132017161;
    public static final int abc_capital_off = 2132017162;
    public static final int abc_capital_on = 2132017163;
    /**
     * The shortcut labels from alt through sym follow one another with no gaps.
     */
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
    public static final int abc_toolbar_collapse_description = 2132017182;
    /**
     * A jump of 2037 from the last abc_ value starts the mdtp_ run of 40 consecutive values,
     * 2132019219 through 2132019258.
     */
    public static final int mdtp_am = 2132019219;
    public static final int mdtp_ampm_circle_radius_multiplier = 2132019220;
    public static final int mdtp_cancel = 2132019221;
    public static final int mdtp_circle_radius_multiplier = 2132019222;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2132019223;
    public static final int mdtp_date = 2132019224;
    public static final int mdtp_date_v1_monthyear = 2132019225;
    public static final int mdtp_date_v2_daymonthyear = 2132019226;
    public static final int mdtp_day_of_week_label_typeface = 2132019227;
    public static final int mdtp_day_picker_description = 2132019228;
    public static final int mdtp_deleted_key = 2132019229;
    public static final int mdtp_done_label = 2132019230;
    public static final int mdtp_hour_picker_description = 2132019231;
    public static final int mdtp_item_is_selected = 2132019232;
    public static final int mdtp_minute_picker_description = 2132019233;
    public static final int mdtp_next_month_arrow_description = 2132019234;
    public static final int mdtp_numbers_radius_multiplier_inner = 2132019235;
    public static final int mdtp_numbers_radius_multiplier_normal = 2132019236;
    public static final int mdtp_numbers_radius_multiplier_outer = 2132019237;
    public static final int mdtp_ok = 2132019238;
    public static final int mdtp_pm = 2132019239;
    public static final int mdtp_previous_month_arrow_description = 2132019240;
    public static final int mdtp_radial_numbers_typeface = 2132019241;
    public static final int mdtp_sans_serif = 2132019242;
    public static final int mdtp_second_picker_description = 2132019243;
    public static final int mdtp_select_day = 2132019244;
    public static final int mdtp_select_hours = 2132019245;
    public static final int mdtp_select_minutes = 2132019246;
    public static final int mdtp_select_seconds = 2132019247;
    public static final int mdtp_select_year = 2132019248;
    public static final int mdtp_selection_radius_multiplier = 2132019249;
    public static final int mdtp_text_size_multiplier_inner = 2132019250;
    /**
     * Each _v2 name sits right after its plain counterpart, so inner and outer each have two
     * adjacent values, with normal between them.
     */
    public static final int mdtp_text_size_multiplier_inner_v2 = 2132019251;
    public static final int mdtp_text_size_multiplier_normal = 2132019252;
    public static final int mdtp_text_size_multiplier_outer = 2132019253;
    public static final int mdtp_text_size_multiplier_outer_v2 = 2132019254;
    public static final int mdtp_time = 2132019255;
    public static final int mdtp_time_placeholder = 2132019256;
    public static final int mdtp_time_separator = 2132019257;
    public static final int mdtp_year_picker_description = 2132019258;
    /**
     * After the mdtp_ run the values stand alone: 2132019663 and 2132019736 are 73 apart, with
     * nothing between them in this class.
     */
    public static final int search_menu_title = 2132019663;
    /**
     * Largest value. No two names share a value, so all of them can appear together as case labels
     * in one switch.
     */
    public static final int status_bar_notification_info_overflow = 2132019736;
}
