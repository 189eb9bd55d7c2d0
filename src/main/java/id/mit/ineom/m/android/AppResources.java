package id.mit.ineom.m.android;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class AppResources {

}
