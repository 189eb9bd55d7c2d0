package io.realm;

/** Accessors of the AddAssetConfig fields that its proxy AddAssetConfigRealmProxy overrides. */
public interface AddAssetConfigRealmProxyInterface {
    boolean realmGet$enableAssetAddition();
    boolean realmGet$isTenant();
    void realmSet$enableAssetAddition(boolean value);
    void realmSet$isTenant(boolean value);
}
