package id.mit.ineom.m.android;

/**
 * Aliases of R.plurals ids under the same names, as the code reads them.
 */
public final class PluralResources {
    public static final int text_equipment = R.plurals.text_equipment;
}
