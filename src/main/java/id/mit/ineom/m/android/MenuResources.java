package id.mit.ineom.m.android;

/**
 * Aliases of R.menu ids under the same names, as the code reads them.
 */
public final class MenuResources {
    public static final int activity_physical_check_parent_popup = R.menu.activity_physical_check_parent_popup;
    public static final int menu_activity_list_general_view_only = R.menu.menu_activity_list_general_view_only;
    public static final int menu_resource_center_cm = R.menu.menu_resource_center_cm;
}
