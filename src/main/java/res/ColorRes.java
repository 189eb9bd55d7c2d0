package res;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorRes {
    public static final int backup_power_color = R.color.backup_power_color;
    public static final int black = R.color.black;
    public static final int corrective_color = R.color.corrective_color;
    public static final int developerColorPrimary = R.color.developerColorPrimary;
    public static final int fuel_record_color = R.color.fuel_record_color;
    public static final int fuel_refill_color = R.color.fuel_refill_color;
    public static final int fuel_refill_new_color2 = R.color.fuel_refill_new_color2;
    public static final int grey_1000w = R.color.grey_1000w;
    public static final int grey_300 = R.color.grey_300;
    public static final int grey_400 = R.color.grey_400;
    public static final int grey_500 = R.color.grey_500;
    public static final int grey_600 = R.color.grey_600;
    public static final int inbuilding_payment_color = R.color.inbuilding_payment_color;
    public static final int incident_color = R.color.incident_color;
    public static final int ineom_accent_orange = R.color.ineom_accent_orange;
    public static final int ineom_base_color_green = R.color.ineom_base_color_green;
    public static final int ineom_base_color_grey_alpha = R.color.ineom_base_color_grey_alpha;
    public static final int ineom_color_base_grey1 = R.color.ineom_color_base_grey1;
    public static final int ineom_color_base_grey3 = R.color.ineom_color_base_grey3;
    public static final int ineom_color_base_indigo5 = R.color.ineom_color_base_indigo5;
    public static final int ineom_home_ne_info_color = R.color.ineom_home_ne_info_color;
    public static final int legacyColorPrimary = R.color.legacyColorPrimary;
    public static final int material_green_500 = R.color.material_green_500;
    public static final int material_yellow_amber_600 = R.color.material_yellow_amber_600;
    public static final int mt_color = R.color.mt_color;
    public static final int orange_200 = R.color.orange_200;
    public static final int report_problem_color = R.color.report_problem_color;
    public static final int security_payment_new_color = R.color.security_payment_new_color;
    public static final int security_payment_new_color2 = R.color.security_payment_new_color2;
    public static final int service_available = R.color.service_available;
    public static final int service_not_available = R.color.service_not_available;
    public static final int site_info_color = R.color.site_info_color;
    public static final int t_support_color = R.color.t_support_color;
    public static final int ticket_achievement_rtp_color = R.color.ticket_achievement_rtp_color;
    public static final int ticket_total_rtp_color = R.color.ticket_total_rtp_color;
    public static final int vandalism_color = R.color.vandalism_color;
    public static final int white = R.color.white;
    public static final int yellow_200 = R.color.yellow_200;
}
