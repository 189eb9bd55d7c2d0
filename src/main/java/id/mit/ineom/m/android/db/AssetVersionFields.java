/*
 * Field names of a record tagging an asset id with a millisecond timestamp.
 */
package id.mit.ineom.m.android.db;

public final class AssetVersionFields {
    public static final String ASSET_ID = "assetId";
    public static final String TIMESTAMP_IN_MILLIS = "timestampInMillis";
    public static final String TAG = "tag";
}
