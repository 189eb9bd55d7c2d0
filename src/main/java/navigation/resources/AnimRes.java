/*
 * Holds four animation resource ids. They are assigned in the static block, so they are not
 * compile-time constants and cannot be used as switch case labels.
 */
package navigation.resources;

public final class AnimRes {
    public static final int nav_default_enter_anim;
    public static final int nav_default_exit_anim;
    public static final int nav_default_pop_enter_anim;
    public static final int nav_default_pop_exit_anim;

    static {
        nav_default_enter_anim = 2130968688;
        nav_default_exit_anim = 2130968689;
        nav_default_pop_enter_anim = 2130968690;
        nav_default_pop_exit_anim = 2130968691;
    }
}
