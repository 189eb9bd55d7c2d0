package io.realm;

import id.mit.ineom.m.android.db.AssetOwnership;

/** Accessors of the AssetOwnershipSelection fields, as Realm's annotation processor generates them for the model. */
public interface AssetOwnershipSelectionRealmProxyInterface {
    int realmGet$physicalGroupId();
    void realmSet$physicalGroupId(int physicalGroupId);
    RealmList<AssetOwnership> realmGet$list();
    void realmSet$list(RealmList<AssetOwnership> list);
}
