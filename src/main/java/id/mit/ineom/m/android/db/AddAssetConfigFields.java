/*
 * Names AddAssetConfig's two fields as strings for name-based field lookups.
 */
package id.mit.ineom.m.android.db;

public final class AddAssetConfigFields {
    public static final String ENABLE_ASSET_ADDITION = "enableAssetAddition";
    public static final String IS_TENANT             = "isTenant";
}
