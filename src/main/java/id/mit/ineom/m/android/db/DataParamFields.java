/*
 * Names the five DataParam fields for Realm queries; these are the Java field names, not the
 * min_val style JSON keys.
 */
package id.mit.ineom.m.android.db;

public final class DataParamFields {

    public static final String ID = "id";
    public static final String MIN_VALUE = "minValue";
    public static final String MAX_VALUE = "maxValue";
    public static final String MIN_LENGTH = "minLength";
    public static final String MAX_LENGTH = "maxLength";
}
