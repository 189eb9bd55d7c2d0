package res;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class AppResources {
    public static final int grey_1000w = R.color.grey_1000w;
    public static final int grey_400 = R.color.grey_400;
    public static final int grey_600 = R.color.grey_600;
    public static final int ineom_color_base_bg1 = R.color.ineom_color_base_bg1;
    public static final int ineom_color_base_bg2 = R.color.ineom_color_base_bg2;
    public static final int ineom_home_alarm_list_color = R.color.ineom_home_alarm_list_color;
    public static final int ineom_home_approval_center_color = R.color.ineom_home_approval_center_color;
    public static final int ineom_home_asset_management_color = R.color.ineom_home_asset_management_color;
    public static final int ineom_home_developer_color = R.color.ineom_home_developer_color;
    public static final int ineom_home_etsa_color = R.color.ineom_home_etsa_color;
    public static final int ineom_home_map_view_color = R.color.ineom_home_map_view_color;
    public static final int ineom_home_my_info_color = R.color.ineom_home_my_info_color;
    public static final int ineom_home_my_task_color = R.color.ineom_home_my_task_color;
    public static final int ineom_home_ne_info_color = R.color.ineom_home_ne_info_color;
    public static final int ineom_home_resource_center_color = R.color.ineom_home_resource_center_color;
    public static final int ineom_home_signal_reporter_color = R.color.ineom_home_signal_reporter_color;
    public static final int ineom_home_site_info_color = R.color.ineom_home_site_info_color;
    public static final int ineom_home_site_maintenance = R.color.ineom_home_site_maintenance;
    public static final int ineom_home_survey_color = R.color.ineom_home_survey_color;
    public static final int ineom_home_system_info_color = R.color.ineom_home_system_info_color;
    public static final int ineom_home_universal_search_color = R.color.ineom_home_universal_search_color;
    public static final int ineom_home_user_statistic_color = R.color.ineom_home_user_statistic_color;
    public static final int t_support_color = R.color.t_support_color;
}
