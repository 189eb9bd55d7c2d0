/*
 * Named int constants, listed in alphabetical order of name with values that rise in the same
 * order. Because they are static final fields set from literals, they are compile-time constants,
 * so javac copies each value into every class that reads it; a changed value reaches those classes
 * only after they are recompiled.
 */
package id.mit.ineom.m.android;

public final class DrawableResources3 {
    public static final int checkmark_green = 2131951616;
    public static final int cluster_and_poi = 2131951617;
    public static final int failed_red = 2131951618;
    /**
     * The values skip two numbers before this field, so the sequence has gaps and no value should
     * be worked out from a neighbouring one.
     */
    public static final int ic_airplanemode_off_24px = 2131951621;
    public static final int ic_airplanemode_on_24px = 2131951622;
    public static final int ic_data_usage_24px = 2131951623;
    public static final int ic_description_24px = 2131951624;
    public static final int ic_dns_24px = 2131951625;
    public static final int ic_face_24px = 2131951626;
    public static final int ic_print_24px = 2131951627;
    public static final int ic_refresh_24px = 2131951628;
    public static final int ic_restaurant_menu_24px = 2131951629;
    public static final int ic_search_24px = 2131951630;
    public static final int ic_settings_input_svideo_24px = 2131951631;
    public static final int ic_settings_power_24px = 2131951632;
    public static final int ic_shopping_cart_24px = 2131951633;
    public static final int ic_storage_24px = 2131951634;
    public static final int ic_today_24px = 2131951635;
    public static final int ic_vibration_24px = 2131951636;
    public static final int ic_volume_up_24px = 2131951637;
    public static final int ic_wallet_travel_24px = 2131951638;
    /**
     * The numbering jumps again here rather than going up by one from the field above.
     */
    public static final int less_label_mapstyle = 2131952126;
    public static final int loading_files = 2131952127;
    public static final int mapstyle = 2131952128;
    public static final int mapstyle_night = 2131952129;
    /**
     * Another gap comes before this field; from here the values run on by one to the end of the
     * class.
     */
    public static final int r_neptunium = 2131952135;
    public static final int search_not_found = 2131952136;
    public static final int sightseeing_imf = 2131952137;
    public static final int style_json = 2131952138;
    public static final int timer_progress = 2131952139;
    public static final int warning_red = 2131952140;
}
