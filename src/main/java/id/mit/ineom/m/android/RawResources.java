package id.mit.ineom.m.android;

/**
 * Aliases of R.raw ids under the same names, as the code reads them.
 */
public final class RawResources {
    public static final int cluster_and_poi = R.raw.cluster_and_poi;
    public static final int mapstyle = R.raw.mapstyle;
    public static final int mapstyle_night = R.raw.mapstyle_night;
    public static final int search_not_found = R.raw.search_not_found;
    public static final int sightseeing_imf = R.raw.sightseeing_imf;
    public static final int style_json = R.raw.style_json;
}
