/*
 * Names of AssetNTextParam's Java fields as string constants.
 */
package id.mit.ineom.m.android.db;

public final class AssetNTextParamFields {

    public static final String MIN_LENGTH = "minLength";
    public static final String MAX_LENGTH = "maxLength";
}
