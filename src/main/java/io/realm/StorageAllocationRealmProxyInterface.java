package io.realm;

import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.db.GoodsStorage;

/** Accessors of the StorageAllocation fields that its proxy StorageAllocationRealmProxy overrides. */
public interface StorageAllocationRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    int realmGet$condition();
    void realmSet$condition(int value);
    int realmGet$quantity();
    void realmSet$quantity(int value);
    RealmList<GoodsStorage> realmGet$goodsStorageList();
    void realmSet$goodsStorageList(RealmList<GoodsStorage> value);
    RealmResults<Goods> realmGet$goods();
}
