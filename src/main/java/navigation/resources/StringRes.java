/*
 * dest_title has a constant initializer and can be inlined by callers. The other two ids are set
 * in the static block and read at runtime.
 */
package navigation.resources;

public final class StringRes {
    public static final int dest_title = 2132018603;
    public static final int nav_app_bar_navigate_up_description;
    public static final int nav_app_bar_open_drawer_description;

    static {
        nav_app_bar_navigate_up_description = 2132019513;
        nav_app_bar_open_drawer_description = 2132019514;
    }
}
