/*
 * Maps layout names to fixed int identifiers, one public static final field per name, with no
 * methods and no state other than these values. Most fields take their value inline and so are
 * compile-time constants, which the Java compiler copies into every class that reads them. The
 * rest are blank finals that get their value only in the static block at the end. Code that reads
 * one of those reads the field at run time, and that first read runs the static block. Every value
 * shares the upper half 0x7f0d, and the values rise in declaration order whatever way each field
 * is set.
 */
package app.resources3;

/**
 * Final and without static methods, the class is only a place to look up these numbers. It cannot
 * be subclassed, and creating an instance through its implicit constructor gives an object that
 * holds nothing of its own.
 */
public final class LayoutIds {
  /**
   * Because this value is a constant expression, callers compiled against it carry 0x7f0d0005 in
   * their own code. Changing it here has no effect on them until they are recompiled too, and the
   * same holds for every field set inline.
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
   * The numbering jumps here from 0x7f0d0020 to 0x7f0d00c2, so nothing in this class implies that
   * neighbouring names have neighbouring numbers.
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

  public static final int design_menu_item_action_area = 0x7f0d0272;

  public static final int design_navigation_item = 0x7f0d0273;

  public static final int design_navigation_item_header = 0x7f0d0274;

  public static final int design_navigation_item_separator = 0x7f0d0275;

  public static final int design_navigation_item_subheader = 0x7f0d0276;

  public static final int design_navigation_menu = 0x7f0d0277;

  public static final int design_navigation_menu_item = 0x7f0d0278;

  public static final int design_text_input_end_icon = 0x7f0d0279;

  public static final int design_text_input_start_icon = 0x7f0d027a;

  /**
   * A blank final with no initializer, so it is not a compile-time constant. The Java compiler
   * requires exactly one assignment to it, which the static block gives it (0x7f0d02a9). Removing
   * that assignment or adding a second one stops compilation.
   */
  public static final int dialog_file_trigger_chooser;

  /**
   * Set inline to 0x7f0d02c4, between the static-block values of dialog_file_trigger_chooser
   * (0x7f0d02a9) and dialog_one_row_edit (0x7f0d02cc). Inline and static-block fields are
   * interleaved in one rising sequence.
   */
  public static final int dialog_multiselect = 0x7f0d02c4;

  public static final int dialog_one_row_edit;

  public static final int dialog_picture_trigger_chooser;

  public static final int field_autocomplete_multiple_item;

  public static final int field_layout_block;

  public static final int field_layout_button;

  public static final int field_layout_check_list;

  public static final int field_layout_collection;

  public static final int field_layout_combo;

  /**
   * Worked order check: field_layout_combo gets 0x7f0d0315 in the static block, this field is
   * 0x7f0d0316 inline, and field_layout_date gets 0x7f0d0317 in the static block. The three
   * consecutive numbers follow the declaration order even though the assignments are in two
   * places.
   */
  public static final int field_layout_combo_no_arrow = 0x7f0d0316;

  public static final int field_layout_date;

  public static final int field_layout_field_group;

  public static final int field_layout_file_upload;

  public static final int field_layout_list;

  public static final int field_layout_list_view;

  public static final int field_layout_location;

  public static final int field_layout_mapview;

  public static final int field_layout_number;

  /**
   * Inline 0x7f0d031f fills the slot between field_layout_number (0x7f0d031e) and
   * field_layout_picture (0x7f0d0320), both of which are assigned in the static block.
   */
  public static final int field_layout_option = 0x7f0d031f;

  public static final int field_layout_picture;

  public static final int field_layout_picture2;

  public static final int field_layout_picture3;

  public static final int field_layout_picture4;

  public static final int field_layout_picture_group;

  public static final int field_layout_radio_list;

  /**
   * Inline 0x7f0d0326 lies between field_layout_radio_list (0x7f0d0325) and field_layout_table
   * (0x7f0d0327). Changing either neighbour's static-block value could put it on this number, and
   * the compiler does not check for repeats.
   */
  public static final int field_layout_rating = 0x7f0d0326;

  public static final int field_layout_table;

  public static final int field_layout_text_input;

  public static final int field_layout_vertical_collection;

  public static final int field_layout_vertical_collection_button_on_top;

  public static final int field_layout_vertical_collection_item_single;

  /**
   * At 0x7f0d032c, this field comes straight after the last field_layout entry (0x7f0d032b, set in
   * the static block).
   */
  public static final int field_suggestion_item = 0x7f0d032c;

  public static final int form_layout_spinner;

  public static final int fragment_form;

  public static final int fragment_pdf = 0x7f0d03e3;

  public static final int item_image = 0x7f0d04f8;

  public static final int layout_bottomsheet_dialog = 0x7f0d05b5;

  /**
   * The last blank final in the class. Its static-block value is 0x7f0d069d, which still sits
   * below the inline 0x7f0d06dc of the next field.
   */
  public static final int layout_table_row;

  public static final int mdtp_date_picker_dialog = 0x7f0d06dc;

  public static final int mdtp_date_picker_dialog_v2 = 0x7f0d06dd;

  public static final int mdtp_date_picker_header_view = 0x7f0d06de;

  public static final int mdtp_date_picker_header_view_v2 = 0x7f0d06df;

  public static final int mdtp_date_picker_selected_date = 0x7f0d06e0;

  public static final int mdtp_date_picker_selected_date_v2 = 0x7f0d06e1;

  public static final int mdtp_date_picker_view_animator = 0x7f0d06e2;

  public static final int mdtp_date_picker_view_animator_v2 = 0x7f0d06e3;

  public static final int mdtp_daypicker_group = 0x7f0d06e4;

  public static final int mdtp_done_button = 0x7f0d06e5;

  public static final int mdtp_time_header_label = 0x7f0d06e6;

  public static final int mdtp_time_picker_dialog = 0x7f0d06e7;

  public static final int mdtp_time_picker_dialog_v2 = 0x7f0d06e8;

  public static final int mdtp_time_title_view = 0x7f0d06e9;

  public static final int mdtp_time_title_view_v2 = 0x7f0d06ea;

  public static final int mdtp_year_label_text_view = 0x7f0d06eb;

  /**
   * Continues directly from 0x7f0d06eb on the line above. The run then skips 0x7f0d06f2 before
   * mtrl_calendar_day, so no field here holds that number.
   */
  public static final int mtrl_alert_dialog = 0x7f0d06ec;

  public static final int mtrl_alert_dialog_actions = 0x7f0d06ed;

  public static final int mtrl_alert_dialog_title = 0x7f0d06ee;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d06ef;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d06f0;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d06f1;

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

  /**
   * Another skip: 0x7f0d06ff is not assigned between mtrl_layout_snackbar_include and this field.
   */
  public static final int mtrl_picker_actions = 0x7f0d0700;

  public static final int mtrl_picker_dialog = 0x7f0d0701;

  public static final int mtrl_picker_fullscreen = 0x7f0d0702;

  public static final int mtrl_picker_header_dialog = 0x7f0d0703;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d0704;

  public static final int mtrl_picker_header_selection_text = 0x7f0d0705;

  public static final int mtrl_picker_header_title_text = 0x7f0d0706;

  public static final int mtrl_picker_header_toggle = 0x7f0d0707;

  public static final int mtrl_picker_text_input_date = 0x7f0d0708;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d0709;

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
   * The largest value in the class, 0x7f0d074a. A name added at the end in declaration order would
   * follow it.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0d074a;

  static {
    // Sets every blank final above, once each, in declaration order. This runs during class
    // initialization, before any other code can read these fields, so a reader never sees the
    // default zero. Fields set inline do not depend on this block.
    dialog_file_trigger_chooser = 0x7f0d02a9;
    dialog_one_row_edit = 0x7f0d02cc;
    dialog_picture_trigger_chooser = 0x7f0d02d0;
    field_autocomplete_multiple_item = 0x7f0d0310;
    field_layout_block = 0x7f0d0311;
    field_layout_button = 0x7f0d0312;
    field_layout_check_list = 0x7f0d0313;
    field_layout_collection = 0x7f0d0314;
    field_layout_combo = 0x7f0d0315;
    field_layout_date = 0x7f0d0317;
    field_layout_field_group = 0x7f0d0318;
    field_layout_file_upload = 0x7f0d0319;
    field_layout_list = 0x7f0d031a;
    field_layout_list_view = 0x7f0d031b;
    field_layout_location = 0x7f0d031c;
    field_layout_mapview = 0x7f0d031d;
    field_layout_number = 0x7f0d031e;
    field_layout_picture = 0x7f0d0320;
    field_layout_picture2 = 0x7f0d0321;
    field_layout_picture3 = 0x7f0d0322;
    field_layout_picture4 = 0x7f0d0323;
    field_layout_picture_group = 0x7f0d0324;
    field_layout_radio_list = 0x7f0d0325;
    field_layout_table = 0x7f0d0327;
    field_layout_text_input = 0x7f0d0328;
    field_layout_vertical_collection = 0x7f0d0329;
    field_layout_vertical_collection_button_on_top = 0x7f0d032a;
    field_layout_vertical_collection_item_single = 0x7f0d032b;
    form_layout_spinner = 0x7f0d0341;
    fragment_form = 0x7f0d039c;
    // Final assignment of the block. A new blank final needs its own line here, or compilation
    // fails.
    layout_table_row = 0x7f0d069d;
  }
}
