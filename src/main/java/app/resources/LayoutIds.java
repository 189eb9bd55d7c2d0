/*
 * Holds named int constants for layout IDs, one public static final field per ID, each set by a
 * hexadecimal literal so callers can use a name instead of a number. Every value has the same
 * upper 16 bits, 0x7f0d, which no ViewIds value has, so value >>> 16 tells which of the two
 * classes an int came from. The fields are declared in name order, and their values rise strictly
 * in that same order, so no two are equal. Each field is a compile-time constant that the Java
 * compiler copies into every class reading it, so a changed value only takes effect once those
 * classes are recompiled.
 */
package app.resources;

/**
 * Holds only static constants and no methods, and final stops subclassing. Because each value is a
 * constant expression, any of them can serve as a case label in a switch.
 */
public final class LayoutIds {
    /**
     * The first 28 fields, through abc_tooltip, form one unbroken run from 0x7f0d0005 to
     * 0x7f0d0020: 0x20 − 0x05 + 1 = 28 values, one per field.
     */
    public static final int abc_action_bar_title_item = 0x7f0d0005;
    public static final int abc_action_bar_up_container = 0x7f0d0006;
    public static final int abc_action_menu_item_layout = 0x7f0d0007;
    public static final int abc_action_menu_layout = 0x7f0d0008;
    public static final int abc_action_mode_bar = 0x7f0d0009;
    public static final int abc_action_mode_close_item_material = 0x7f0d000a;
    public static final int abc_activity_chooser_view = 0x7f0d000b;
    public static final int abc_activity_chooser_view_list_item = 0x7f0d000c;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0d000d;
    public static final int abc_alert_dialog_material = 0x7f0d000e;
    public static final int abc_alert_dialog_title_material = 0x7f0d000f;
    public static final int abc_cascading_menu_item_layout = 0x7f0d0010;
    public static final int abc_dialog_title_material = 0x7f0d0011;
    public static final int abc_expanded_menu_layout = 0x7f0d0012;
    public static final int abc_list_menu_item_checkbox = 0x7f0d0013;
    public static final int abc_list_menu_item_icon = 0x7f0d0014;
    public static final int abc_list_menu_item_layout = 0x7f0d0015;
    public static final int abc_list_menu_item_radio = 0x7f0d0016;
    public static final int abc_popup_menu_header_item_layout = 0x7f0d0017;
    public static final int abc_popup_menu_item_layout = 0x7f0d0018;
    public static final int abc_screen_content_include = 0x7f0d0019;
    public static final int abc_screen_simple = 0x7f0d001a;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0d001b;
    public static final int abc_screen_toolbar = 0x7f0d001c;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0d001d;
    public static final int abc_search_view = 0x7f0d001e;
    public static final int abc_select_dialog_material = 0x7f0d001f;
    public static final int abc_tooltip = 0x7f0d0020;
    /**
     * The run stops here. The values jump from 0x7f0d0020 to 0x7f0d00c2, then to 0x7f0d00c8 on the
     * next field, so code must not walk a numeric range and expect every number in it to belong to
     * a field.
     */
    public static final int activity_image_360_viewer = 0x7f0d00c2;
    public static final int activity_location_viewer = 0x7f0d00c8;
    public static final int activity_view_pager = 0x7f0d01cb;
    public static final int amu_info_window = 0x7f0d020b;
    public static final int amu_text_bubble = 0x7f0d020c;
    public static final int amu_webview = 0x7f0d020d;
    public static final int calendar_day_view = 0x7f0d0226;
    public static final int calendar_header_view = 0x7f0d0227;
    public static final int calendar_month_view = 0x7f0d0228;
    public static final int calendar_view = 0x7f0d0229;
    public static final int custom_dialog = 0x7f0d0263;
    public static final int design_bottom_navigation_item = 0x7f0d026c;
    public static final int design_bottom_sheet_dialog = 0x7f0d026d;
    public static final int design_layout_snackbar = 0x7f0d026e;
    public static final int design_layout_snackbar_include = 0x7f0d026f;
    public static final int design_layout_tab_icon = 0x7f0d0270;
    public static final int design_layout_tab_text = 0x7f0d0271;
    /**
     * This is 0x7f0d0272, but ViewIds has a field with the same name equal to 0x7f0a0c02. Both are
     * plain int, so passing one where the other is meant still compiles and gives a different ID,
     * and with static imports of both classes the bare name is ambiguous.
     */
    public static final int design_menu_item_action_area = 0x7f0d0272;
    public static final int design_navigation_item = 0x7f0d0273;
    public static final int design_navigation_item_header = 0x7f0d0274;
    public static final int design_navigation_item_separator = 0x7f0d0275;
    public static final int design_navigation_item_subheader = 0x7f0d0276;
    public static final int design_navigation_menu = 0x7f0d0277;
    public static final int design_navigation_menu_item = 0x7f0d0278;
    public static final int design_text_input_end_icon = 0x7f0d0279;
    public static final int design_text_input_start_icon = 0x7f0d027a;
    public static final int fragment_pdf = 0x7f0d03e3;
    public static final int item_image = 0x7f0d04f8;
    public static final int mtrl_alert_dialog = 0x7f0d06ec;
    public static final int mtrl_alert_dialog_actions = 0x7f0d06ed;
    public static final int mtrl_alert_dialog_title = 0x7f0d06ee;
    public static final int mtrl_alert_select_dialog_item = 0x7f0d06ef;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d06f0;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d06f1;
    /**
     * The mtrl_ block skips 0x7f0d06f2 just before this field. It skips 0x7f0d06ff later, between
     * mtrl_layout_snackbar_include and mtrl_picker_actions.
     */
    public static final int mtrl_calendar_day = 0x7f0d06f3;
    public static final int mtrl_calendar_day_of_week = 0x7f0d06f4;
    public static final int mtrl_calendar_days_of_week = 0x7f0d06f5;
    public static final int mtrl_calendar_horizontal = 0x7f0d06f6;
    public static final int mtrl_calendar_month = 0x7f0d06f7;
    public static final int mtrl_calendar_month_labeled = 0x7f0d06f8;
    public static final int mtrl_calendar_month_navigation = 0x7f0d06f9;
    public static final int mtrl_calendar_months = 0x7f0d06fa;
    public static final int mtrl_calendar_vertical = 0x7f0d06fb;
    public static final int mtrl_calendar_year = 0x7f0d06fc;
    public static final int mtrl_layout_snackbar = 0x7f0d06fd;
    public static final int mtrl_layout_snackbar_include = 0x7f0d06fe;
    public static final int mtrl_picker_actions = 0x7f0d0700;
    public static final int mtrl_picker_dialog = 0x7f0d0701;
    /**
     * This name also exists in ViewIds with another value, 0x7f0d0702 here against 0x7f0a14f1
     * there. The same holds for mtrl_picker_header_selection_text, mtrl_picker_header_toggle and
     * mtrl_picker_text_input_date.
     */
    public static final int mtrl_picker_fullscreen = 0x7f0d0702;
    public static final int mtrl_picker_header_dialog = 0x7f0d0703;
    public static final int mtrl_picker_header_fullscreen = 0x7f0d0704;
    public static final int mtrl_picker_header_selection_text = 0x7f0d0705;
    public static final int mtrl_picker_header_title_text = 0x7f0d0706;
    public static final int mtrl_picker_header_toggle = 0x7f0d0707;
    public static final int mtrl_picker_text_input_date = 0x7f0d0708;
    public static final int mtrl_picker_text_input_date_range = 0x7f0d0709;
    /**
     * The fifteen notification_ fields are contiguous, from 0x7f0d0711 through 0x7f0d071f.
     */
    public static final int notification_action = 0x7f0d0711;
    public static final int notification_action_tombstone = 0x7f0d0712;
    public static final int notification_media_action = 0x7f0d0713;
    public static final int notification_media_cancel_action = 0x7f0d0714;
    public static final int notification_template_big_media = 0x7f0d0715;
    public static final int notification_template_big_media_custom = 0x7f0d0716;
    public static final int notification_template_big_media_narrow = 0x7f0d0717;
    public static final int notification_template_big_media_narrow_custom = 0x7f0d0718;
    public static final int notification_template_custom_big = 0x7f0d0719;
    public static final int notification_template_icon_group = 0x7f0d071a;
    public static final int notification_template_lines_media = 0x7f0d071b;
    public static final int notification_template_media = 0x7f0d071c;
    public static final int notification_template_media_custom = 0x7f0d071d;
    public static final int notification_template_part_chronometer = 0x7f0d071e;
    public static final int notification_template_part_time = 0x7f0d071f;
    public static final int select_dialog_item_material = 0x7f0d0739;
    public static final int select_dialog_multichoice_material = 0x7f0d073a;
    public static final int select_dialog_singlechoice_material = 0x7f0d073b;
    /**
     * This last field holds the largest value in the class, 0x7f0d074a, which still keeps the
     * 0x7f0d upper half shared by every field above.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0d074a;
}
