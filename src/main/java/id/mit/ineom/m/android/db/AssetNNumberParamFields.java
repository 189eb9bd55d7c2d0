/*
 * String constants for AssetNNumberParam's Java field names, which differ from its JSON keys such
 * as min_val.
 */
package id.mit.ineom.m.android.db;

public final class AssetNNumberParamFields {

    public static final String MIN_VALUE = "minValue";
    public static final String MAX_VALUE = "maxValue";
    public static final String MAX_FILTER_LENGTH = "maxFilterLength";
}
