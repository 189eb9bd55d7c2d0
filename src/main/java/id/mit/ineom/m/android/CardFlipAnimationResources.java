package id.mit.ineom.m.android;

/**
 * Aliases of R.animator ids under the same names, as the code reads them.
 */
public final class CardFlipAnimationResources {
    public static final int card_flip_left_in = R.animator.card_flip_left_in;
    public static final int card_flip_left_out = R.animator.card_flip_left_out;
    public static final int card_flip_right_in = R.animator.card_flip_right_in;
    public static final int card_flip_right_out = R.animator.card_flip_right_out;
}
