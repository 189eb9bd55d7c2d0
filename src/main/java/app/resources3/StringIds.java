/*
 * Maps string names to fixed int identifiers, one public static final field per name, with no
 * methods and no other state. It follows the same scheme as the layout class beside it. Most
 * fields are set inline and, as compile-time constants, are copied into any class compiled against
 * them. The blank finals (error_field_required and most text_ entries) are set only in the static
 * block and are read at run time, and that first read runs the block. Every value shares the upper
 * half 0x7f14. The values rise in declaration order across both kinds of field, from 0x7f140004 to
 * 0x7f141073.
 */
package app.resources3;

/**
 * Final with no methods, so it only holds numbers. An instance made through the implicit
 * constructor has no fields of its own and adds nothing over reading the static fields directly.
 */
public final class StringIds {
  /**
   * Constant expression: its value 0x7f140004 is built into the classes that use it. After any
   * change here, those classes have to be recompiled as well, and every other inline field in this
   * class behaves the same way.
   */
  public static final int abc_action_bar_home_description = 0x7f140004;

  public static final int abc_action_bar_up_description = 0x7f140005;

  public static final int abc_action_menu_overflow_description = 0x7f140006;

  public static final int abc_action_mode_done = 0x7f140007;

  public static final int abc_activity_chooser_view_see_all = 0x7f140008;

  public static final int abc_activitychooserview_choose_application = 0x7f140009;

  public static final int abc_capital_off = 0x7f14000a;

  public static final int abc_capital_on = 0x7f14000b;

  public static final int abc_menu_alt_shortcut_label = 0x7f14000c;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f14000d;

  public static final int abc_menu_delete_shortcut_label = 0x7f14000e;

  public static final int abc_menu_enter_shortcut_label = 0x7f14000f;

  public static final int abc_menu_function_shortcut_label = 0x7f140010;

  public static final int abc_menu_meta_shortcut_label = 0x7f140011;

  public static final int abc_menu_shift_shortcut_label = 0x7f140012;

  public static final int abc_menu_space_shortcut_label = 0x7f140013;

  public static final int abc_menu_sym_shortcut_label = 0x7f140014;

  public static final int abc_prepend_shortcut_label = 0x7f140015;

  public static final int abc_search_hint = 0x7f140016;

  public static final int abc_searchview_description_clear = 0x7f140017;

  public static final int abc_searchview_description_query = 0x7f140018;

  public static final int abc_searchview_description_search = 0x7f140019;

  public static final int abc_searchview_description_submit = 0x7f14001a;

  public static final int abc_searchview_description_voice = 0x7f14001b;

  public static final int abc_shareactionprovider_share_with = 0x7f14001c;

  public static final int abc_shareactionprovider_share_with_application = 0x7f14001d;

  public static final int abc_toolbar_collapse_description = 0x7f14001e;

  /**
   * The sequence jumps from 0x7f14001e to 0x7f1402ea here. Gaps like this show that the numbers
   * are not dense, so a value cannot be computed from a name's position in the list.
   */
  public static final int app_name = 0x7f1402ea;

  public static final int appbar_scrolling_view_behavior = 0x7f1402f6;

  public static final int bottom_sheet_behavior = 0x7f14038f;

  public static final int character_counter_content_description = 0x7f1403c2;

  public static final int character_counter_overflowed_content_description = 0x7f1403c3;

  public static final int character_counter_pattern = 0x7f1403c4;

  public static final int clear_text_end_icon_content_description = 0x7f1403cc;

  public static final int common_google_play_services_enable_button = 0x7f1403e9;

  public static final int common_google_play_services_enable_text = 0x7f1403ea;

  public static final int common_google_play_services_enable_title = 0x7f1403eb;

  public static final int common_google_play_services_install_button = 0x7f1403ec;

  public static final int common_google_play_services_install_text = 0x7f1403ed;

  public static final int common_google_play_services_install_title = 0x7f1403ee;

  public static final int common_google_play_services_notification_channel_name = 0x7f1403ef;

  public static final int common_google_play_services_notification_ticker = 0x7f1403f0;

  public static final int common_google_play_services_unknown_issue = 0x7f1403f1;

  public static final int common_google_play_services_unsupported_text = 0x7f1403f2;

  public static final int common_google_play_services_update_button = 0x7f1403f3;

  public static final int common_google_play_services_update_text = 0x7f1403f4;

  public static final int common_google_play_services_update_title = 0x7f1403f5;

  public static final int common_google_play_services_updating_text = 0x7f1403f6;

  public static final int common_google_play_services_wear_update_text = 0x7f1403f7;

  public static final int common_open_on_phone = 0x7f1403fb;

  public static final int common_signin_button_text = 0x7f1403ff;

  public static final int common_signin_button_text_long = 0x7f140400;

  /**
   * Blank final, set to 0x7f140625 in the static block. Because it is not a constant expression,
   * callers read it at run time and pick up a changed value without being recompiled. The compiler
   * requires exactly one assignment to it.
   */
  public static final int error_field_required;

  /**
   * Inline 0x7f140626 is one above the static-block value of error_field_required. The two
   * declarations and their numbers run in the same order even though they are set in different
   * places.
   */
  public static final int error_icon_content_description = 0x7f140626;

  public static final int exposed_dropdown_menu_content_description = 0x7f140640;

  public static final int fab_transformation_scrim_behavior = 0x7f140641;

  public static final int fab_transformation_sheet_behavior = 0x7f140642;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f140707;

  public static final int icon_content_description = 0x7f140724;

  public static final int max_textinput_warning = 0x7f140811;

  /**
   * The run from here to mdtp_year_picker_description is unbroken from 0x7f140813 to 0x7f14083a,
   * except that 0x7f140812 before it is not used in this class.
   */
  public static final int mdtp_am = 0x7f140813;

  public static final int mdtp_ampm_circle_radius_multiplier = 0x7f140814;

  public static final int mdtp_cancel = 0x7f140815;

  public static final int mdtp_circle_radius_multiplier = 0x7f140816;

  public static final int mdtp_circle_radius_multiplier_24HourMode = 0x7f140817;

  public static final int mdtp_date = 0x7f140818;

  public static final int mdtp_date_v1_monthyear = 0x7f140819;

  public static final int mdtp_date_v2_daymonthyear = 0x7f14081a;

  public static final int mdtp_day_of_week_label_typeface = 0x7f14081b;

  public static final int mdtp_day_picker_description = 0x7f14081c;

  public static final int mdtp_deleted_key = 0x7f14081d;

  public static final int mdtp_done_label = 0x7f14081e;

  public static final int mdtp_hour_picker_description = 0x7f14081f;

  public static final int mdtp_item_is_selected = 0x7f140820;

  public static final int mdtp_minute_picker_description = 0x7f140821;

  public static final int mdtp_next_month_arrow_description = 0x7f140822;

  public static final int mdtp_numbers_radius_multiplier_inner = 0x7f140823;

  public static final int mdtp_numbers_radius_multiplier_normal = 0x7f140824;

  public static final int mdtp_numbers_radius_multiplier_outer = 0x7f140825;

  public static final int mdtp_ok = 0x7f140826;

  public static final int mdtp_pm = 0x7f140827;

  public static final int mdtp_previous_month_arrow_description = 0x7f140828;

  public static final int mdtp_radial_numbers_typeface = 0x7f140829;

  public static final int mdtp_sans_serif = 0x7f14082a;

  public static final int mdtp_second_picker_description = 0x7f14082b;

  public static final int mdtp_select_day = 0x7f14082c;

  public static final int mdtp_select_hours = 0x7f14082d;

  public static final int mdtp_select_minutes = 0x7f14082e;

  public static final int mdtp_select_seconds = 0x7f14082f;

  public static final int mdtp_select_year = 0x7f140830;

  public static final int mdtp_selection_radius_multiplier = 0x7f140831;

  public static final int mdtp_text_size_multiplier_inner = 0x7f140832;

  public static final int mdtp_text_size_multiplier_inner_v2 = 0x7f140833;

  public static final int mdtp_text_size_multiplier_normal = 0x7f140834;

  public static final int mdtp_text_size_multiplier_outer = 0x7f140835;

  public static final int mdtp_text_size_multiplier_outer_v2 = 0x7f140836;

  public static final int mdtp_time = 0x7f140837;

  public static final int mdtp_time_placeholder = 0x7f140838;

  public static final int mdtp_time_separator = 0x7f140839;

  public static final int mdtp_year_picker_description = 0x7f14083a;

  /**
   * Another unbroken run, 0x7f1408c9 through 0x7f1408e4, continued by min_textinput_warning at
   * 0x7f1408e5 right after it.
   */
  public static final int metadata_altitude = 0x7f1408c9;

  public static final int metadata_aperture_size = 0x7f1408ca;

  public static final int metadata_brightness_value = 0x7f1408cb;

  public static final int metadata_camera_maker = 0x7f1408cc;

  public static final int metadata_camera_model = 0x7f1408cd;

  public static final int metadata_date_modified = 0x7f1408ce;

  public static final int metadata_dimension = 0x7f1408cf;

  public static final int metadata_exposure_mode = 0x7f1408d0;

  public static final int metadata_exposure_time = 0x7f1408d1;

  public static final int metadata_file_description = 0x7f1408d2;

  public static final int metadata_file_name = 0x7f1408d3;

  public static final int metadata_file_path = 0x7f1408d4;

  public static final int metadata_file_size = 0x7f1408d5;

  public static final int metadata_flash = 0x7f1408d6;

  public static final int metadata_focal_length = 0x7f1408d7;

  public static final int metadata_focal_length_in_35mm_format = 0x7f1408d8;

  public static final int metadata_gps_timestamp = 0x7f1408d9;

  public static final int metadata_iso_speed = 0x7f1408da;

  public static final int metadata_latitude = 0x7f1408db;

  public static final int metadata_longitude = 0x7f1408dc;

  public static final int metadata_metering_mode = 0x7f1408dd;

  public static final int metadata_orientation = 0x7f1408de;

  public static final int metadata_resolution_unit = 0x7f1408df;

  public static final int metadata_scene_capture_type = 0x7f1408e0;

  public static final int metadata_shutter_speed = 0x7f1408e1;

  public static final int metadata_software = 0x7f1408e2;

  public static final int metadata_x_resolution = 0x7f1408e3;

  public static final int metadata_y_resolution = 0x7f1408e4;

  public static final int min_textinput_warning = 0x7f1408e5;

  public static final int mtrl_badge_numberless_content_description = 0x7f1408f5;

  public static final int mtrl_chip_close_icon_content_description = 0x7f140901;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140903;

  /**
   * From here the mtrl_picker entries skip single numbers, for example 0x7f140906 and 0x7f140908
   * are missing. Any code relying on a fixed offset between two of these names would break.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f140904;

  public static final int mtrl_picker_a11y_prev_month = 0x7f140905;

  public static final int mtrl_picker_announce_current_selection = 0x7f140907;

  public static final int mtrl_picker_cancel = 0x7f140909;

  public static final int mtrl_picker_confirm = 0x7f14090a;

  public static final int mtrl_picker_date_header_selected = 0x7f14090b;

  public static final int mtrl_picker_date_header_title = 0x7f14090c;

  public static final int mtrl_picker_date_header_unselected = 0x7f14090d;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f14090e;

  public static final int mtrl_picker_invalid_format = 0x7f140910;

  public static final int mtrl_picker_invalid_format_example = 0x7f140911;

  public static final int mtrl_picker_invalid_format_use = 0x7f140912;

  public static final int mtrl_picker_invalid_range = 0x7f140913;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f140915;

  public static final int mtrl_picker_out_of_range = 0x7f140916;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f140917;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f140918;

  public static final int mtrl_picker_range_header_selected = 0x7f140919;

  public static final int mtrl_picker_range_header_title = 0x7f14091a;

  public static final int mtrl_picker_range_header_unselected = 0x7f14091b;

  public static final int mtrl_picker_save = 0x7f14091c;

  public static final int mtrl_picker_text_input_date_hint = 0x7f14091e;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f14091f;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f140920;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f140921;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f140922;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f140923;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f140925;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f140926;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f140927;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f140928;

  public static final int password_toggle_content_description = 0x7f14096c;

  public static final int path_password_eye = 0x7f14096d;

  public static final int path_password_eye_mask_strike_through = 0x7f14096e;

  public static final int path_password_eye_mask_visible = 0x7f14096f;

  public static final int path_password_strike_through = 0x7f140970;

  public static final int search_menu_title = 0x7f1409cf;

  public static final int show_less = 0x7f1409f7;

  public static final int show_more = 0x7f1409f8;

  public static final int status_bar_notification_info_overflow = 0x7f140a18;

  /**
   * Blank final set to 0x7f140a57 in the static block. It is the first of the text_ entries, most
   * of which are read at run time rather than copied into callers.
   */
  public static final int text_add;

  /**
   * Inline 0x7f140a6d, above text_add (0x7f140a57) and below text_cancel (0x7f140ae6), keeping the
   * inline and static-block values in one rising order.
   */
  public static final int text_additional_info = 0x7f140a6d;

  public static final int text_cancel;

  public static final int text_corrupted_image;

  public static final int text_finish;

  /**
   * Worked placement: text_finish gets 0x7f140c34 and text_next gets 0x7f140d3a in the static
   * block, and this inline value 0x7f140ca8 falls between them, matching where it is declared.
   */
  public static final int text_loading = 0x7f140ca8;

  public static final int text_next;

  public static final int text_no_image_available;

  public static final int text_ok;

  /**
   * Together with text_please_enter_minimum_chars, this takes adjacent values in the static block
   * (0x7f140db0 and 0x7f140db1), the only consecutive pair among the blank finals here.
   */
  public static final int text_please_enter;

  public static final int text_please_enter_minimum_chars;

  public static final int text_please_select;

  public static final int text_save;

  public static final int text_select;

  public static final int text_select_unit;

  public static final int text_submit;

  /**
   * The first inline field after the last static-block value (text_submit, 0x7f140ea0). From here
   * to the end, every field is set inline.
   */
  public static final int text_take_photo = 0x7f140ec0;

  public static final int text_this_field_is_optional = 0x7f140ed8;

  public static final int title_activity_maps = 0x7f140fc7;

  /**
   * The largest value in this class, 0x7f141073, and its last field.
   */
  public static final int value_out_of_range = 0x7f141073;

  static {
    // Gives each of the fifteen blank finals declared above its only value, in declaration order.
    // This happens during class initialization, before other code can read them. A blank final
    // left out of this block, or assigned twice, is a compile error.
    error_field_required = 0x7f140625;
    text_add = 0x7f140a57;
    text_cancel = 0x7f140ae6;
    text_corrupted_image = 0x7f140b5b;
    text_finish = 0x7f140c34;
    text_next = 0x7f140d3a;
    text_no_image_available = 0x7f140d4a;
    text_ok = 0x7f140d78;
    // This value and the next differ by one. Changing either one without the other could make them
    // equal, and nothing in this class guards against duplicate values.
    text_please_enter = 0x7f140db0;
    text_please_enter_minimum_chars = 0x7f140db1;
    text_please_select = 0x7f140dbb;
    text_save = 0x7f140e33;
    text_select = 0x7f140e48;
    text_select_unit = 0x7f140e5e;
    // Last assignment of the block and the highest static-block value, still below text_take_photo
    // (0x7f140ec0).
    text_submit = 0x7f140ea0;
  }
}
