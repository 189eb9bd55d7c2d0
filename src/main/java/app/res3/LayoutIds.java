/*
 * Keeps named int constants as compile-time literals in a final class, so referencing classes
 * carry copies of the values and must be recompiled when one changes.
 */
package app.res3;

/**
 * Resource IDs for layouts.
 */
public final class LayoutIds {
    /**
     * The entries outside the flowui group are spread widely, from …9014 to …0280, and declaration
     * order implies no numeric order.
     */
    public static final int custom_layout_boxed_text = 2131559014;
    public static final int dialog_alert_message = 2131559038;
    public static final int dialog_message_notification = 2131559103;
    public static final int layout_bottom_sheet_with_action = 2131559859;
    public static final int layout_bottom_sheet_note = 2131559856;
    public static final int layout_bottom_sheet_header = 2131559855;
    public static final int layout_bottom_sheet_with_subtitle_header = 2131559860;
    public static final int layout_bottom_sheet_search_header = 2131559857;

    /**
     * The twenty flow/flowui layout constants in this group and the next take each value from
     * 2131559213 to 2131559232 exactly once.
     */
    public static final int flow_layout_tab_item = 2131559213;
    public static final int flowui_filter_item = 2131559214;

    /**
     * Not the same value as layout_bottom_sheet_header above (…9217 against …9855); the two header
     * constants are distinct despite similar names.
     */
    public static final int flowui_layout_bottomsheet_header = 2131559217;
    public static final int flowui_layout_bottom_sheet_with_icon_header = 2131559215;
    public static final int flowui_layout_button_horizontal = 2131559219;
    /**
     * The plain and _refreshable empty-list constants are adjacent (…9221 and …9222) but separate.
     */
    public static final int flowui_layout_list_empty = 2131559221;
    public static final int flowui_layout_list_empty_refreshable = 2131559222;
    public static final int flowui_layout_item_selection_paging_state = 2131559220;
    public static final int flowui_layout_bottomsheet_item_selector = 2131559218;
    public static final int flowui_layout_bottomsheet_basic_item_selector = 2131559216;
    public static final int flowui_layout_list_item_selector_item = 2131559225;
    public static final int flowui_layout_list_item_filter_text_selection = 2131559223;
    public static final int flowui_layout_list_item_multi_selector_item = 2131559224;
    public static final int flowui_layout_list_item_wizard_selector_item = 2131559227;
    public static final int flowui_layout_list_item_suggestion = 2131559226;
    public static final int flowui_layout_loading_shimmering_grid_photo_item = 2131559228;
    public static final int flowui_layout_loading_shimmering_list_item = 2131559229;
    public static final int flowui_layout_paging_state_failed = 2131559230;
    public static final int flowui_layout_request_failed = 2131559231;
    public static final int flowui_layout_search = 2131559232;
    public static final int item_filter_chip = 2131559640;
    public static final int item_chip_with_additional_info = 2131559552;

    /**
     * The chip constants do not share a numeric span: item_input_chip (…9675), item_filter_chip
     * (…9640) and item_chip_with_additional_info (…9552) are scattered.
     */
    public static final int item_input_chip = 2131559675;
    public static final int layout_horizontal_scrollview_chips = 2131559986;
    public static final int item_bread_crumbs = 2131559541;
    public static final int item_bread_crumbs_with_background = 2131559542;
    public static final int layout_bread_crumbs_navigation = 2131559863;

    public static final int layout_filter_group = 2131559934;
    public static final int layout_search_bar = 2131560035;

    public static final int item_tooltip_option = 2131559794;
    public static final int layout_tooltip_menu_option = 2131560107;
    public static final int widget_expandable_item_indicator = 2131560280;

    /**
     * The only flowuix-named layout, kept apart from the flowui span at 2131559942.
     */
    public static final int layout_flowuix_form_field_edittext = 2131559942;
}
