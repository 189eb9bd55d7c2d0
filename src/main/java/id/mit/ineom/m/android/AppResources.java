package id.mit.ineom.m.android;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class AppResources {

    public static final class MaterialColors {
        public static final int grey_500 = R.color.grey_500;
    }
}
