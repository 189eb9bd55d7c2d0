package app.ui4;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class AppResources {

    public static final class ColorRes {
        public static final int mt_color = R.color.mt_color;
        public static final int corrective_color = R.color.corrective_color;
        public static final int incident_color = R.color.incident_color;
        public static final int t_support_color = R.color.t_support_color;
        public static final int ineom_color_base_rose4 = R.color.ineom_color_base_rose4;
        public static final int backup_power_color = R.color.backup_power_color;
        public static final int fuel_refill_color = R.color.fuel_refill_color;
        public static final int vandalism_color = R.color.vandalism_color;
        public static final int report_problem_color = R.color.report_problem_color;
        public static final int fuel_record_color = R.color.fuel_record_color;
        public static final int prepaid_pln_color = R.color.prepaid_pln_color;
        public static final int inbuilding_payment_color = R.color.inbuilding_payment_color;
        public static final int grey_500 = R.color.grey_500;
        public static final int grey_1000w = R.color.grey_1000w;
    }
}
