/*
 * Field names of a record pairing two asset ids with a switched property.
 */
package id.mit.ineom.m.android.db;

public final class AssetSwitchPairFields {
    public static final String SWITCHED_PROP = "switchedProp";
    public static final String ASSET_ID1 = "assetId1";
    public static final String ASSET_ID2 = "assetId2";
}
