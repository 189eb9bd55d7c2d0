/*
 * Holds named int constants and nothing else. The values ascend in declaration order, with
 * consecutive runs for names that share a prefix and gaps between the runs.
 */
package app.ui2;

/**
 * Final, so it cannot be subclassed. Every field is a compile-time constant, which javac copies
 * into the code that reads it, so a changed value takes effect there only after those classes are
 * recompiled.
 */
public final class LayoutIds {
    /**
     * First of 28 consecutive values, one per abc_ name, ending with the tooltip entry.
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
    public static final int abc_tooltip = 2131558432;
    /**
     * A jump in value starts the mdtp_ run of 16 consecutive values, ending at the year label.
     */
    public static final int mdtp_date_picker_dialog = 2131560156;
    public static final int mdtp_date_picker_dialog_v2 = 2131560157;
    public static final int mdtp_date_picker_header_view = 2131560158;
    public static final int mdtp_date_picker_header_view_v2 = 2131560159;
    public static final int mdtp_date_picker_selected_date = 2131560160;
    public static final int mdtp_date_picker_selected_date_v2 = 2131560161;
    public static final int mdtp_date_picker_view_animator = 2131560162;
    public static final int mdtp_date_picker_view_animator_v2 = 2131560163;
    public static final int mdtp_daypicker_group = 2131560164;
    public static final int mdtp_done_button = 2131560165;
    public static final int mdtp_time_header_label = 2131560166;
    public static final int mdtp_time_picker_dialog = 2131560167;
    public static final int mdtp_time_picker_dialog_v2 = 2131560168;
    public static final int mdtp_time_title_view = 2131560169;
    public static final int mdtp_time_title_view_v2 = 2131560170;
    public static final int mdtp_year_label_text_view = 2131560171;
    /**
     * From here the runs are short, two or three values with gaps between them; for example,
     * 2131560210 is followed by 2131560217.
     */
    public static final int notification_action = 2131560209;
    public static final int notification_action_tombstone = 2131560210;
    public static final int notification_template_custom_big = 2131560217;
    public static final int notification_template_icon_group = 2131560218;
    public static final int notification_template_part_chronometer = 2131560222;
    public static final int notification_template_part_time = 2131560223;
    /**
     * Three consecutive values for the select_dialog names, then one last value.
     */
    public static final int select_dialog_item_material = 2131560249;
    public static final int select_dialog_multichoice_material = 2131560250;
    public static final int select_dialog_singlechoice_material = 2131560251;
    /**
     * Largest value in the class. No two names share a value, so all of them can serve as case
     * labels in one switch without a duplicate-label error.
     */
    public static final int support_simple_spinner_dropdown_item = 2131560266;
}
