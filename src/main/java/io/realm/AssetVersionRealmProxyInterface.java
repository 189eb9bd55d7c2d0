package io.realm;

public interface AssetVersionRealmProxyInterface {
    /**
     * assetId and timestampInMillis are primitive longs and cannot be null.
     */
    public long realmGet$assetId();
    public void realmSet$assetId(long assetId);
    public long realmGet$timestampInMillis();
    public void realmSet$timestampInMillis(long timestampInMillis);
    public String realmGet$tag();
    public void realmSet$tag(String tag);
}
