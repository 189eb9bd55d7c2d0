/*
 * Gives each string name a distinct int. There are 189 cymelio_ names packed into one consecutive
 * block, followed by 5 further names at widely spaced values. The whole range, 2132017683 to
 * 2132018149, lies above every PluralsIds value and below every StyleIds value, so no constant
 * here collides with one in another id class. The largest value is 15,465,498 below
 * Integer.MAX_VALUE, so every value fits in a positive int.
 */
package cymelio.res;

/**
 * Compile-time constants, inlined into callers. Values are distinct and ascend in alphabetical
 * order of name across the whole class, including the gaps after the cymelio_ run.
 */
public final class StringIds {

  /**
   * This starts an unbroken cymelio_ run of 189 names from 2132017683 to 2132017871, each exactly
   * one above the previous.
   */
  public static final int cymelio_2d_map = 2132017683;

  /**
   * cymelio_2d_map is a prefix of this name, and a shorter prefix sorts first, so this name takes
   * the next value, 2132017684.
   */
  public static final int cymelio_2d_mapping = 2132017684;

  public static final int cymelio_360_asset_location_photo = 2132017685;

  /**
   * Among the 360_ names, asset_ sorts before photo, so this name takes 2132017686, one above the
   * asset-location entry.
   */
  public static final int cymelio_360_photo = 2132017686;

  public static final int cymelio_add_this_asset = 2132017687;

  /**
   * apply_param_destination and apply_param_target differ only at d versus t, which gives them
   * 2132017688 and 2132017689.
   */
  public static final int cymelio_apply_param_destination = 2132017688;

  public static final int cymelio_apply_param_target = 2132017689;

  public static final int cymelio_asset_explorer = 2132017690;

  public static final int cymelio_barcode_number_edit_hint = 2132017691;

  public static final int cymelio_begin_printing_question = 2132017692;

  public static final int cymelio_bluetooth_is_not_enabled = 2132017693;

  public static final int cymelio_cancel_edit_confirmation = 2132017694;

  public static final int cymelio_cancel_mark_asset = 2132017695;

  public static final int cymelio_cancel_mark_asset_confirmation = 2132017696;

  /**
   * cannot_add_asset and cannot_add_child_type share the cannot_add_ prefix and then split on a
   * versus c, giving 2132017697 and 2132017698.
   */
  public static final int cymelio_cannot_add_asset = 2132017697;

  public static final int cymelio_cannot_add_child_type = 2132017698;

  public static final int cymelio_checkout = 2132017699;

  public static final int cymelio_choose_item_to_continue_to_select_destination = 2132017700;

  public static final int cymelio_choose_location = 2132017701;

  public static final int cymelio_choose_room = 2132017702;

  /**
   * This name extends choose_room, so it sits one above that name, at 2132017703.
   */
  public static final int cymelio_choose_room_at_x_y = 2132017703;

  public static final int cymelio_coming_soon = 2132017704;

  /**
   * The underscore character (95) orders below the lowercase letters (97 and up). So the three
   * confirm_button_ names, 2132017705 to 2132017707, come before confirmation_ at 2132017708.
   */
  public static final int cymelio_confirm_button_cancel_need_confirm_copy_photo = 2132017705;

  public static final int cymelio_confirm_button_mark_all = 2132017706;

  public static final int cymelio_confirm_button_need_confirm_copy_photo = 2132017707;

  public static final int cymelio_confirmation_add_to_current_site = 2132017708;

  public static final int cymelio_confirmation_time_update = 2132017709;

  public static final int cymelio_copy_flag_category_to_children_asset = 2132017710;

  public static final int cymelio_copy_photo_to_children_asset = 2132017711;

  public static final int cymelio_create_asset = 2132017712;

  public static final int cymelio_create_location = 2132017713;

  public static final int cymelio_create_new_asset = 2132017714;

  public static final int cymelio_description = 2132017715;

  /**
   * cymelio_detail is a prefix of cymelio_detail_location, so it takes 2132017716 and the longer
   * name takes 2132017717.
   */
  public static final int cymelio_detail = 2132017716;

  public static final int cymelio_detail_location = 2132017717;

  public static final int cymelio_dialog_search_subtitle_general = 2132017718;

  public static final int cymelio_dialog_summary = 2132017719;

  public static final int cymelio_edit_location = 2132017720;

  public static final int cymelio_empty_summary = 2132017721;

  /**
   * The error names start here at 2132017722 and run through cymelio_error_while_submitting_form
   * at 2132017734. That makes 13 values, with no other name between them.
   */
  public static final int cymelio_error_message_mark_asset = 2132017722;

  public static final int cymelio_error_occurs_while_getting_available_printer_list = 2132017723;

  public static final int cymelio_error_occurs_while_printing_barcode = 2132017724;

  public static final int cymelio_error_occurs_while_selecting_printer = 2132017725;

  public static final int cymelio_error_occurs_while_submit_ticket = 2132017726;

  public static final int cymelio_error_while_get_asset_properties = 2132017727;

  /**
   * get_ sorts before getting because the underscore orders below t. So get_asset_properties takes
   * 2132017727 and this name takes 2132017728.
   */
  public static final int cymelio_error_while_getting_data = 2132017728;

  public static final int cymelio_error_while_getting_hierarchy_group_data = 2132017729;

  public static final int cymelio_error_while_getting_location_data = 2132017730;

  public static final int cymelio_error_while_mark_asset = 2132017731;

  public static final int cymelio_error_while_requesting_item_deletion = 2132017732;

  /**
   * By the same underscore rule, submit_edit (2132017733) comes before submitting_form
   * (2132017734).
   */
  public static final int cymelio_error_while_submit_edit = 2132017733;

  public static final int cymelio_error_while_submitting_form = 2132017734;

  public static final int cymelio_fail_add_location = 2132017735;

  public static final int cymelio_fail_edit_location = 2132017736;

  public static final int cymelio_fetching_location_data = 2132017737;

  public static final int cymelio_fetching_ne_data = 2132017738;

  public static final int cymelio_final_confirmation = 2132017739;

  public static final int cymelio_force_move_asset_alert_message = 2132017740;

  public static final int cymelio_gallery_360 = 2132017741;

  public static final int cymelio_hint_please_fill = 2132017742;

  public static final int cymelio_inputs_are_not_valid = 2132017743;

  /**
   * jump_to_location and its _short variant take 2132017744 and 2132017745. jump_to_x_y and its
   * _at_room_x variant follow at 2132017746 and 2132017747.
   */
  public static final int cymelio_jump_to_location = 2132017744;

  public static final int cymelio_jump_to_location_short = 2132017745;

  public static final int cymelio_jump_to_x_y = 2132017746;

  public static final int cymelio_jump_to_x_y_at_room_x = 2132017747;

  public static final int cymelio_keep_copy_in_the_current_group = 2132017748;

  /**
   * The label_ group is the longest in the run: 52 names from 2132017749 to 2132017800, each value
   * equal to 2132017749 plus the name's index within the group.
   */
  public static final int cymelio_label_activity_far = 2132017749;

  public static final int cymelio_label_activity_near = 2132017750;

  public static final int cymelio_label_amount = 2132017751;

  public static final int cymelio_label_asset = 2132017752;

  public static final int cymelio_label_asset_flag = 2132017753;

  public static final int cymelio_label_asset_properties = 2132017754;

  public static final int cymelio_label_barcode_number = 2132017755;

  /**
   * label_brand is at index 7 in the label_ group, so its value is 2132017749 + 7 = 2132017756.
   */
  public static final int cymelio_label_brand = 2132017756;

  public static final int cymelio_label_choose_photo = 2132017757;

  public static final int cymelio_label_company = 2132017758;

  public static final int cymelio_label_description = 2132017759;

  public static final int cymelio_label_far = 2132017760;

  public static final int cymelio_label_general = 2132017761;

  public static final int cymelio_label_hierarchy_group = 2132017762;

  public static final int cymelio_label_history = 2132017763;

  public static final int cymelio_label_installation_position = 2132017764;

  public static final int cymelio_label_installation_status = 2132017765;

  public static final int cymelio_label_loading = 2132017766;

  public static final int cymelio_label_location = 2132017767;

  public static final int cymelio_label_location_alias = 2132017768;

  public static final int cymelio_label_location_detail = 2132017769;

  public static final int cymelio_label_location_information = 2132017770;

  public static final int cymelio_label_more_action = 2132017771;

  public static final int cymelio_label_name = 2132017772;

  public static final int cymelio_label_ne_group = 2132017773;

  public static final int cymelio_label_ne_id = 2132017774;

  public static final int cymelio_label_ne_name = 2132017775;

  /**
   * ne_ sorts before near because the underscore orders below a. So this name (2132017776) follows
   * the three ne_ names at 2132017773 to 2132017775.
   */
  public static final int cymelio_label_near = 2132017776;

  public static final int cymelio_label_no_photo = 2132017777;

  public static final int cymelio_label_note = 2132017778;

  public static final int cymelio_label_origin_site_operator = 2132017779;

  public static final int cymelio_label_ownership_status = 2132017780;

  public static final int cymelio_label_parent_location = 2132017781;

  public static final int cymelio_label_parent_node = 2132017782;

  /**
   * parent_ sorts before part_ because e orders below t, which puts part_code at 2132017783, right
   * after parent_node at 2132017782.
   */
  public static final int cymelio_label_part_code = 2132017783;

  public static final int cymelio_label_part_name = 2132017784;

  public static final int cymelio_label_photo = 2132017785;

  public static final int cymelio_label_po_number = 2132017786;

  public static final int cymelio_label_range_from = 2132017787;

  public static final int cymelio_label_range_to = 2132017788;

  public static final int cymelio_label_serial_number = 2132017789;

  public static final int cymelio_label_site_location = 2132017790;

  public static final int cymelio_label_site_operator = 2132017791;

  public static final int cymelio_label_status = 2132017792;

  public static final int cymelio_label_tap_to_pick_date = 2132017793;

  public static final int cymelio_label_tap_to_select_hint = 2132017794;

  public static final int cymelio_label_type = 2132017795;

  public static final int cymelio_label_update_time = 2132017796;

  public static final int cymelio_label_use_barcode_gpn = 2132017797;

  public static final int cymelio_label_x_coordinate = 2132017798;

  public static final int cymelio_label_y_coordinate = 2132017799;

  /**
   * This is the last label_ entry. cymelio_location_2d follows at 2132017801 because la sorts
   * before lo.
   */
  public static final int cymelio_label_z_coordinate = 2132017800;

  public static final int cymelio_location_2d = 2132017801;

  public static final int cymelio_mark_asset = 2132017802;

  public static final int cymelio_mark_asset_as_done_confirmation = 2132017803;

  public static final int cymelio_mark_asset_child = 2132017804;

  public static final int cymelio_move_asset_of = 2132017805;

  public static final int cymelio_move_command = 2132017806;

  public static final int cymelio_move_item_confirmation_positive = 2132017807;

  public static final int cymelio_move_multi_asset = 2132017808;

  public static final int cymelio_move_warning = 2132017809;

  /**
   * cymelio_name (2132017810) follows the move_ names at 2132017805 to 2132017809 because m sorts
   * before n. It precedes the navigate_ names because, within na, m sorts before v.
   */
  public static final int cymelio_name = 2132017810;

  public static final int cymelio_navigate_to_asset = 2132017811;

  public static final int cymelio_navigate_to_location = 2132017812;

  public static final int cymelio_ne_group_selection_hint = 2132017813;

  public static final int cymelio_ne_id_selection_warning = 2132017814;

  public static final int cymelio_ne_name_edit_hint = 2132017815;

  public static final int cymelio_no_children_found = 2132017816;

  public static final int cymelio_no_location_is_selected = 2132017817;

  public static final int cymelio_no_printers_found = 2132017818;

  public static final int cymelio_open_asset = 2132017819;

  /**
   * This name and cymelio_label_ownership_status (2132017780) differ only by the label_ part, yet
   * they map to separate values.
   */
  public static final int cymelio_ownership_status = 2132017820;

  public static final int cymelio_part_selection_dialog = 2132017821;

  public static final int cymelio_part_selection_hint = 2132017822;

  public static final int cymelio_permission_camera_not_granted = 2132017823;

  public static final int cymelio_permission_not_granted = 2132017824;

  public static final int cymelio_permission_not_granted_description = 2132017825;

  public static final int cymelio_please_check_some_invalid_fields = 2132017826;

  public static final int cymelio_please_wait = 2132017827;

  public static final int cymelio_po_number_edit_hint = 2132017828;

  public static final int cymelio_preview_photo = 2132017829;

  /**
   * The print names rise one by one from 2132017830 to 2132017835. The order is print, then the
   * two print_ names, then printed_, printer_ and printing.
   */
  public static final int cymelio_print = 2132017830;

  public static final int cymelio_print_barcode = 2132017831;

  public static final int cymelio_print_cancelled = 2132017832;

  public static final int cymelio_printed_successfully = 2132017833;

  public static final int cymelio_printer_selection_was_cancelled = 2132017834;

  public static final int cymelio_printing = 2132017835;

  public static final int cymelio_proceed_to_2d_location_map = 2132017836;

  public static final int cymelio_reload_location_data = 2132017837;

  public static final int cymelio_reset_form = 2132017838;

  public static final int cymelio_retake_picture = 2132017839;

  public static final int cymelio_room_and_x_y = 2132017840;

  public static final int cymelio_room_with_asset_count = 2132017841;

  public static final int cymelio_save_asset_confirmation = 2132017842;

  /**
   * Five search_asset_as_ names take 2132017843 to 2132017847, ordered by their final word:
   * barcode, brand, part_code, part_name, serial_number.
   */
  public static final int cymelio_search_asset_as_barcode = 2132017843;

  public static final int cymelio_search_asset_as_brand = 2132017844;

  public static final int cymelio_search_asset_as_part_code = 2132017845;

  public static final int cymelio_search_asset_as_part_name = 2132017846;

  public static final int cymelio_search_asset_as_serial_number = 2132017847;

  public static final int cymelio_search_site = 2132017848;

  public static final int cymelio_search_site_with_query = 2132017849;

  public static final int cymelio_select_destination = 2132017850;

  public static final int cymelio_select_hierarchy_group = 2132017851;

  public static final int cymelio_select_printer = 2132017852;

  public static final int cymelio_serial_number_edit_hint = 2132017853;

  public static final int cymelio_serial_number_place_holder = 2132017854;

  public static final int cymelio_something_wrong_happens_when_getting_the_selected_printer = 2132017855;

  public static final int cymelio_submit_ticket = 2132017856;

  public static final int cymelio_submit_ticket_confirmation = 2132017857;

  /**
   * success_add_asset is a prefix of success_add_asset_by_id, so it comes first at 2132017858.
   * success_add_location follows at 2132017860 because a sorts before l.
   */
  public static final int cymelio_success_add_asset = 2132017858;

  public static final int cymelio_success_add_asset_by_id = 2132017859;

  public static final int cymelio_success_add_location = 2132017860;

  public static final int cymelio_success_edit_asset = 2132017861;

  public static final int cymelio_success_edit_location = 2132017862;

  public static final int cymelio_success_mark_asset = 2132017863;

  /**
   * The digit 2 orders below 3, so the 2d name takes 2132017864 and the 360 name takes 2132017865.
   */
  public static final int cymelio_switch_into_2d_map = 2132017864;

  public static final int cymelio_switch_into_360_view = 2132017865;

  public static final int cymelio_title_fillable_move_item = 2132017866;

  /**
   * Digits order below letters, so view_2d_location_map (2132017867) comes before view_all_assets
   * (2132017868).
   */
  public static final int cymelio_view_2d_location_map = 2132017867;

  public static final int cymelio_view_all_assets = 2132017868;

  public static final int cymelio_view_z_coordinates = 2132017869;

  public static final int cymelio_what_do_you_want_to_view = 2132017870;

  /**
   * This is the last cymelio_ value. A new cymelio_ name placed in alphabetical order shifts each
   * later cymelio_ value up by one, which would move this name to 2132017872, still 27 below
   * app_name_by_flavor.
   */
  public static final int cymelio_with_child = 2132017871;

  /**
   * This is the first value after the run, 28 above 2132017871; no constant in this class falls in
   * that gap.
   */
  public static final int app_name_by_flavor = 2132017899;

  /**
   * This value is 173 above app_name_by_flavor: 2132018072 - 2132017899.
   */
  public static final int build_name = 2132018072;

  /**
   * This value is 62 above build_name: 2132018134 - 2132018072.
   */
  public static final int common_cancel_untranslated = 2132018134;

  /**
   * This value is 11 above common_cancel_untranslated; cancel sorts before edit, matching the
   * rising values.
   */
  public static final int common_edit_untranslated = 2132018145;

  /**
   * This is the highest value in the class, 4 above common_edit_untranslated. The app_, build_ and
   * common_ names ascend alphabetically among themselves, and all are numbered above the cymelio_
   * block.
   */
  public static final int common_failed_to_get_location_data_from_server = 2132018149;

}
