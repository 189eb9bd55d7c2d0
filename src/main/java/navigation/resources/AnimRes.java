package navigation.resources;

/**
 * Resource ids set in a static block are not compile-time constants, so callers read them at run
 * time instead of inlining them.
 */
public final class AnimRes {
    public static final int nav_default_enter_anim;
    public static final int nav_default_exit_anim;
    public static final int nav_default_pop_enter_anim;
    public static final int nav_default_pop_exit_anim;

    static {
        nav_default_enter_anim = 2130772080;
        nav_default_exit_anim = 2130772081;
        nav_default_pop_enter_anim = 2130772082;
        nav_default_pop_exit_anim = 2130772083;
    }
}
