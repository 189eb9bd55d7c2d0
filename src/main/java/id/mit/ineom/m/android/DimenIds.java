package id.mit.ineom.m.android;

/**
 * Aliases of R.dimen ids under the same names, as the code reads them.
 */
public final class DimenIds {
    public static final int dialog_height = R.dimen.dialog_height;
}
