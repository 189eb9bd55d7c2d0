package io.realm;

/** Accessors of the AddAssetConfig fields that its proxy p1_2 overrides. */
public interface q1_2 {
    boolean realmGet$enableAssetAddition();
    boolean realmGet$isTenant();
    void realmSet$enableAssetAddition(boolean value);
    void realmSet$isTenant(boolean value);
}
