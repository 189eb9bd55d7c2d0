package id.mit.ineom.m.android;

/**
 * Aliases of R.anim ids under the same names, as the code reads them.
 */
public final class AnimationResources {
    public static final int accelerate_interpolator = R.anim.accelerate_interpolator;
    public static final int enter_from_left = R.anim.enter_from_left;
    public static final int enter_from_right = R.anim.enter_from_right;
    public static final int exit_to_left = R.anim.exit_to_left;
    public static final int exit_to_right = R.anim.exit_to_right;
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
    public static final int layout_animation_slide_up = R.anim.layout_animation_slide_up;
    public static final int rotate_flip_vertical = R.anim.rotate_flip_vertical;
    public static final int rotate_flip_vertical_reverse = R.anim.rotate_flip_vertical_reverse;
    public static final int slide_down = R.anim.slide_down;
    public static final int slide_down_from_top = R.anim.slide_down_from_top;
    public static final int slide_in_up = R.anim.slide_in_up;
    public static final int slide_out_bottom = R.anim.slide_out_bottom;
    public static final int slide_up = R.anim.slide_up;
    public static final int slide_up_to_top = R.anim.slide_up_to_top;
}
