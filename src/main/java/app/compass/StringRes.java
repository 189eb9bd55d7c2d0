/*
 * String resource ID constants for app text: warnings, page titles, menu items, direction labels
 * and accessibility descriptions. Being static final ints, they are inlined into every class that
 * reads them, so changed values need those classes rebuilt.
 */
package app.compass;

public final class StringRes {
	/**
	 * The w_ IDs are split between this group and the end of the class; field order has no meaning
	 * in Java, so new ones may go anywhere.
	 */
	public static final int w_pitch_warning_string = 2132021380;
	public static final int w_roll_warning_string = 2132021382;

	public static final int app_name = 2132017898;
	public static final int pitch_warning = 2132019600;
	public static final int roll_warning = 2132019656;
	public static final int roll_and_pitch_warning = 2132019654;
	public static final int w_orientation = 2132021378;
	public static final int w_set_offsets_string = 2132021383;
	public static final int hello_blank_fragment = 2132018948;
	public static final int pitch_page_string = 2132019599;
	public static final int dravazo_page_string = 2132018998;
	public static final int calibrate_page_string = 2132018074;
	public static final int warnings_page_string = 2132021387;
	public static final int config_page_string = 2132018199;
	public static final int roll_page_string = 2132019655;
	// Compass menu strings
	public static final int menu_quit = 	2132019274;
	/**
	 * Together with menu_quit just above, these two are the menu item titles.
	 */
	public static final int menu_calibrate = 	2132019273;
	public static final int menu_about = 	2132019259;
	public static final int toast_calibration_complete = 2132021334;
	public static final int compass_dial = 2132018192;
	public static final int compass_hands = 2132018193;
	// Compass direction strings
	public static final int sotw_north = 	2132019725;
	/**
	 * The eight direction IDs, with sotw_north above, run clockwise by name in 45-degree steps;
	 * declaration order affects no code, so any lookup must order them itself.
	 */
	public static final int sotw_northeast = 	2132019726;
	public static final int sotw_east = 	2132019724;
	public static final int sotw_southeast = 	2132019729;
	public static final int sotw_south = 	2132019728;
	public static final int sotw_southwest = 	2132019730;
	public static final int sotw_west = 	2132019731;
	public static final int sotw_northwest = 	2132019727;
	public static final int copyright_string = 2132018211;
	public static final int disabled_string  = 2132018625;
	public static final int w_roll_compass_accessibility_string = 2132021381;
	public static final int w_instructions_string		= 2132021377;
	public static final int w_initial_pitch_string		= 2132021375;
	public static final int w_pitch_compass_accessibility_string		= 2132021379;
	public static final int w_initial_roll_string		= 2132021376;
}
