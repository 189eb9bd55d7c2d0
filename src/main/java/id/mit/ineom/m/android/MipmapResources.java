package id.mit.ineom.m.android;

/**
 * Aliases of R.mipmap ids under the same names, as the code reads them.
 */
public final class MipmapResources {
    public static final int ic_apps_launcher = R.mipmap.ic_apps_launcher;
}
