package id.mit.ineom.m.android;

/**
 * Aliases of R.dimen ids under the same names, as the code reads them.
 */
public final class DimenResources {
    public static final int item_margin = R.dimen.item_margin;
    public static final int map_padding = R.dimen.map_padding;
}
