package id.mit.ineom.m.android;

/**
 * Aliases of R.anim ids under the same names, as the code reads them.
 */
public final class AnimRes {
    public static final int fade_in_fast = R.anim.fade_in_fast;
}
