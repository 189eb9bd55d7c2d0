/*
 * Maps drawable names to fixed int identifiers, held as public static final fields that other code
 * reads by name. All but two fields get literal initializers, so the compiler treats them as
 * constant expressions and copies their values into any class that reads them. ic_arrow_down and
 * ic_arrow_up are declared blank and filled in by the static initializer at the end, so their
 * values are read from this class at run time. The values rise strictly in declaration order and
 * none repeats.
 */
package app.resources;

/**
 * Holds only static fields and no methods; being final, it cannot be subclassed, so no subclass
 * can declare a field that hides one of these names.
 */
public final class DrawableIds
{
	/**
	 * Lowest value in the class. Entries within a run step by one, e.g. 2131230790 here and
	 * 2131230791 on the next line, so a name inserted into a run needs a value that keeps the
	 * ascending order without colliding with its neighbours.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230790;
	public static final int abc_action_bar_item_background_material = 2131230791;
	public static final int abc_btn_borderless_material = 2131230792;
	public static final int abc_btn_check_material = 2131230793;
	/**
	 * Because these literals are constant expressions, a class compiled against them holds its own
	 * copy of each value; changing a number here does not reach that class until it is recompiled
	 * too.
	 */
	public static final int abc_btn_check_material_anim = 2131230794;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230795;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230796;
	public static final int abc_btn_colored_material = 2131230797;
	public static final int abc_btn_default_mtrl_shape = 2131230798;
	public static final int abc_btn_radio_material = 2131230799;
	public static final int abc_btn_radio_material_anim = 2131230800;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230801;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230802;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230803;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230804;
	public static final int abc_cab_background_internal_bg = 2131230805;
	public static final int abc_cab_background_top_material = 2131230806;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230807;
	public static final int abc_control_background_material = 2131230808;
	public static final int abc_dialog_material_background = 2131230809;
	public static final int abc_edit_text_material = 2131230810;
	public static final int abc_ic_ab_back_material = 2131230811;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230812;
	public static final int abc_ic_clear_material = 2131230813;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230814;
	public static final int abc_ic_go_search_api_material = 2131230815;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230816;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230817;
	public static final int abc_ic_menu_overflow_material = 2131230818;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230819;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230820;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230821;
	public static final int abc_ic_search_api_material = 2131230822;
	public static final int abc_ic_voice_search_api_material = 2131230823;
	public static final int abc_item_background_holo_dark = 2131230824;
	public static final int abc_item_background_holo_light = 2131230825;
	public static final int abc_list_divider_material = 2131230826;
	public static final int abc_list_divider_mtrl_alpha = 2131230827;
	public static final int abc_list_focused_holo = 2131230828;
	public static final int abc_list_longpressed_holo = 2131230829;
	public static final int abc_list_pressed_holo_dark = 2131230830;
	public static final int abc_list_pressed_holo_light = 2131230831;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230832;
	public static final int abc_list_selector_background_transition_holo_light = 2131230833;
	public static final int abc_list_selector_disabled_holo_dark = 2131230834;
	public static final int abc_list_selector_disabled_holo_light = 2131230835;
	public static final int abc_list_selector_holo_dark = 2131230836;
	public static final int abc_list_selector_holo_light = 2131230837;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230838;
	public static final int abc_popup_background_mtrl_mult = 2131230839;
	public static final int abc_ratingbar_indicator_material = 2131230840;
	public static final int abc_ratingbar_material = 2131230841;
	public static final int abc_ratingbar_small_material = 2131230842;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230843;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230844;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230845;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230846;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230847;
	public static final int abc_seekbar_thumb_material = 2131230848;
	public static final int abc_seekbar_tick_mark_material = 2131230849;
	public static final int abc_seekbar_track_material = 2131230850;
	public static final int abc_spinner_mtrl_am_alpha = 2131230851;
	public static final int abc_spinner_textfield_background_material = 2131230852;
	/**
	 * The sequence skips from 2131230852 to 2131230855 here, so the two values between are not
	 * named in this class; gaps like this recur further down, such as 2131230868 to 2131230875
	 * below.
	 */
	public static final int abc_switch_thumb_material = 2131230855;
	public static final int abc_switch_track_mtrl_alpha = 2131230856;
	public static final int abc_tab_indicator_material = 2131230857;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230858;
	public static final int abc_text_cursor_material = 2131230859;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230863;
	public static final int abc_textfield_default_mtrl_alpha = 2131230864;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230865;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230866;
	public static final int abc_textfield_search_material = 2131230867;
	public static final int abc_vector_test = 2131230868;
	public static final int amu_bubble_mask = 2131230875;
	public static final int amu_bubble_shadow = 2131230876;
	public static final int avd_hide_password = 2131230878;
	public static final int avd_show_password = 2131230879;
	/**
	 * Larger jump, from 2131230879 on the previous line to 2131231031; ascending order, not
	 * adjacency, is what holds across the whole list.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231031;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231032;
	public static final int btn_checkbox_unchecked_mtrl = 2131231033;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231034;
	public static final int btn_radio_off_mtrl = 2131231035;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231036;
	public static final int btn_radio_on_mtrl = 2131231037;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231038;
	/**
	 * Literal-initialized fields like this one can serve as case labels in a switch statement; the
	 * two blank-final fields further down cannot.
	 */
	public static final int common_full_open_on_phone = 2131231087;
	public static final int common_google_signin_btn_icon_dark = 2131231088;
	public static final int common_google_signin_btn_icon_dark_focused = 2131231089;
	public static final int common_google_signin_btn_icon_dark_normal = 2131231090;
	public static final int common_google_signin_btn_icon_dark_normal_background = 2131231091;
	public static final int common_google_signin_btn_icon_disabled = 2131231092;
	public static final int common_google_signin_btn_icon_light = 2131231093;
	public static final int common_google_signin_btn_icon_light_focused = 2131231094;
	public static final int common_google_signin_btn_icon_light_normal = 2131231095;
	public static final int common_google_signin_btn_icon_light_normal_background = 2131231096;
	public static final int common_google_signin_btn_text_dark = 2131231097;
	public static final int common_google_signin_btn_text_dark_focused = 2131231098;
	public static final int common_google_signin_btn_text_dark_normal = 2131231099;
	public static final int common_google_signin_btn_text_dark_normal_background = 2131231100;
	public static final int common_google_signin_btn_text_disabled = 2131231101;
	public static final int common_google_signin_btn_text_light = 2131231102;
	public static final int common_google_signin_btn_text_light_focused = 2131231103;
	public static final int common_google_signin_btn_text_light_normal = 2131231104;
	public static final int common_google_signin_btn_text_light_normal_background = 2131231105;
	public static final int default_scroll_handle_bottom = 2131231142;
	public static final int default_scroll_handle_left = 2131231143;
	public static final int default_scroll_handle_right = 2131231144;
	public static final int default_scroll_handle_top = 2131231145;
	public static final int design_fab_background = 2131231146;
	public static final int design_ic_visibility = 2131231147;
	public static final int design_ic_visibility_off = 2131231148;
	public static final int design_password_eye = 2131231149;
	public static final int design_snackbar_background = 2131231150;
	/**
	 * After 2131231488 and 2131231489 come the two blank finals, whose values 2131231565 and
	 * 2131231575 still fall below ic_baseline_warning's 2131231636, so declaration order and
	 * numeric order agree even for them.
	 */
	public static final int googleg_disabled_color_18 = 2131231488;
	public static final int googleg_standard_color_18 = 2131231489;
	/**
	 * Declared without an initializer, this blank final must be assigned exactly once in the
	 * static block; removing that assignment, or adding a second one, is a compile error. It is
	 * not a constant expression, so it cannot be a switch case label.
	 */
	public static final int ic_arrow_down;
	/**
	 * Same treatment as ic_arrow_down: each read goes through this class at run time, so a changed
	 * value here reaches readers without recompiling them.
	 */
	public static final int ic_arrow_up;
	public static final int ic_baseline_warning = 2131231636;
	public static final int ic_glyph_360 = 2131231960;
	public static final int ic_glyph_info = 2131231961;
	public static final int ic_glyph_panorama = 2131231963;
	public static final int ic_glyph_planet = 2131231964;
	public static final int ic_mtrl_checked_circle = 2131232421;
	public static final int ic_mtrl_chip_checked_black = 2131232422;
	public static final int ic_mtrl_chip_checked_circle = 2131232423;
	public static final int ic_mtrl_chip_close_circle = 2131232424;
	public static final int ic_phone_android = 2131232537;
	public static final int mtrl_dialog_background = 2131232998;
	public static final int mtrl_dropdown_arrow = 2131232999;
	public static final int mtrl_ic_arrow_drop_down = 2131233000;
	public static final int mtrl_ic_arrow_drop_up = 2131233001;
	public static final int mtrl_ic_cancel = 2131233002;
	/**
	 * mtrl_ic_cancel at 2131233002 is followed directly by 2131233006 here, leaving three values
	 * in between unnamed.
	 */
	public static final int mtrl_ic_error = 2131233006;
	public static final int mtrl_popupmenu_background = 2131233009;
	public static final int mtrl_tabs_default_indicator = 2131233023;
	public static final int navigation_empty_icon = 2131233024;
	public static final int notification_action_background = 2131233029;
	public static final int notification_bg = 2131233030;
	/**
	 * 2131233031 is skipped between notification_bg and notification_bg_low, so not every integer
	 * inside a run has a name in this class.
	 */
	public static final int notification_bg_low = 2131233032;
	public static final int notification_bg_low_normal = 2131233033;
	public static final int notification_bg_low_pressed = 2131233034;
	public static final int notification_bg_normal = 2131233035;
	public static final int notification_bg_normal_pressed = 2131233036;
	public static final int notification_icon_background = 2131233048;
	public static final int notification_template_icon_bg = 2131233138;
	public static final int notification_template_icon_low_bg = 2131233139;
	public static final int notification_tile_bg = 2131233140;
	public static final int notify_panel_notification_icon_bg = 2131233144;
	public static final int tooltip_frame_dark = 2131233290;
	/**
	 * Highest value in the class, one above tooltip_frame_dark's 2131233290.
	 */
	public static final int tooltip_frame_light = 2131233291;

	// Assigned here rather than inline, so these are not compile-time constants
	static {
		// Runs when the class is initialized, after the literal constants already hold their
		// values; reading ic_arrow_down or ic_arrow_up from another class triggers that
		// initialization first.
		ic_arrow_down = 2131231565;
		// Assigned 2131231575, ten above ic_arrow_down, leaving the nine values between unnamed
		// here.
		ic_arrow_up = 2131231575;
	}
}
