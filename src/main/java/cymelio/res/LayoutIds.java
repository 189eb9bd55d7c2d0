/*
 * Gives each layout name a distinct int. The 45 values run without gaps from 2131558878 to
 * 2131558922, rising by one per name in alphabetical order of name. Each field is a static final
 * int with a constant initializer, so Java inlines its value into every class that reads it. A
 * changed number therefore reaches those classes only once they are recompiled. The block sits
 * above every DrawableIds value and below every NavigationIds value, so no value here repeats one
 * there.
 */
package cymelio.res;

public final class LayoutIds {

  /**
   * This is the lowest value in the block. To keep the one-step alphabetical sequence, a new name
   * that sorts before this one must take 2131558877 or shift every later value up by one.
   */
  public static final int cymelio_activity_main = 2131558878;

  public static final int cymelio_asset_photo = 2131558879;

  /**
   * A digit sorts before any letter, so fragment_2d_ takes 2131558880, one below
   * fragment_asset_detail at 2131558881.
   */
  public static final int cymelio_fragment_2d_location_item_click_dialog_bottomsheet = 2131558880;

  public static final int cymelio_fragment_asset_detail = 2131558881;

  public static final int cymelio_fragment_asset_form = 2131558882;

  public static final int cymelio_fragment_asset_hierarchy_container = 2131558883;

  public static final int cymelio_fragment_asset_hierarchy_explorer_entry_point = 2131558884;

  public static final int cymelio_fragment_asset_hierarchy_list_container = 2131558885;

  public static final int cymelio_fragment_asset_hierarchy_search_list = 2131558886;

  public static final int cymelio_fragment_asset_hierarchy_site_selection_home = 2131558887;

  public static final int cymelio_fragment_asset_hierarchy_ticket_explorer_list = 2131558888;

  public static final int cymelio_fragment_asset_list_filter_selection_bottom_sheet = 2131558889;

  public static final int cymelio_fragment_asset_summary = 2131558890;

  public static final int cymelio_fragment_barcode_printing_bottom_sheet = 2131558891;

  public static final int cymelio_fragment_edit_location = 2131558892;

  public static final int cymelio_fragment_hierarchical_asset_action_bottomsheet = 2131558893;

  public static final int cymelio_fragment_hierarchical_asset_detail_bottomsheet = 2131558894;

  public static final int cymelio_fragment_hierarchical_location_action_bottomsheet = 2131558895;

  public static final int cymelio_fragment_location_view_item_chooser_bottomsheet = 2131558896;

  public static final int cymelio_fragment_move_asset_bottomsheet = 2131558897;

  public static final int cymelio_fragment_option_menu = 2131558898;

  public static final int cymelio_fragment_photo_360_gallery = 2131558899;

  public static final int cymelio_fragment_photo_360_option_menu = 2131558900;

  public static final int cymelio_fragment_printer_discovery_bottom_sheet = 2131558901;

  public static final int cymelio_fragment_site_360_photo = 2131558902;

  public static final int cymelio_fragment_ticket_submit = 2131558903;

  public static final int cymelio_fragment_two_dimension_location_view = 2131558904;

  /**
   * The item_ names start here. Each value equals 2131558878 plus the name's zero-based position
   * in the class; this name is at position 27, giving 2131558905.
   */
  public static final int cymelio_item_asset_list_filter_group_chip = 2131558905;

  public static final int cymelio_item_asset_list_filter_group_linear_text = 2131558906;

  public static final int cymelio_item_available_printer = 2131558907;

  public static final int cymelio_item_button_option_menu = 2131558908;

  public static final int cymelio_item_gallery_photo_grid = 2131558909;

  public static final int cymelio_item_gallery_photo_list = 2131558910;

  public static final int cymelio_item_number_asset_properties = 2131558911;

  public static final int cymelio_item_selection_asset_properties = 2131558912;

  public static final int cymelio_item_text_asset_properties = 2131558913;

  public static final int cymelio_item_ticket_summary = 2131558914;

  public static final int cymelio_layout_asset_hierarchy_asset_search_list_item = 2131558915;

  public static final int cymelio_layout_asset_hierarchy_explorer_paging_state = 2131558916;

  public static final int cymelio_layout_asset_hierarchy_explorer_paging_state_loading = 2131558917;

  public static final int cymelio_layout_asset_hierarchy_form_state_loading = 2131558918;

  public static final int cymelio_layout_fragment_tab_layout = 2131558919;

  public static final int cymelio_layout_navigation_list_item = 2131558920;

  public static final int cymelio_photo_option_dialog_fragment = 2131558921;

  /**
   * This is the highest value, for the 45th name: 2131558878 + 44 = 2131558922.
   */
  public static final int cymelio_toolbar_asset_activity = 2131558922;

}
