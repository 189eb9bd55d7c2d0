package io.realm;

import id.mit.ineom.m.android.db.DeliveryOrder;
import id.mit.ineom.m.android.db.StorageAllocation;

/** Accessors of the Goods fields that its proxy GoodsRealmProxy overrides. */
public interface GoodsRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$neName();
    void realmSet$neName(String value);
    String realmGet$neId();
    void realmSet$neId(String value);
    int realmGet$goodsTaskId();
    void realmSet$goodsTaskId(int value);
    String realmGet$goodsInternalId();
    void realmSet$goodsInternalId(String value);
    int realmGet$goodsId();
    void realmSet$goodsId(int value);
    String realmGet$name();
    void realmSet$name(String value);
    int realmGet$finalQuantity();
    void realmSet$finalQuantity(int value);
    float realmGet$volume();
    void realmSet$volume(float value);
    String realmGet$photo();
    void realmSet$photo(String value);
    String realmGet$note();
    void realmSet$note(String value);
    boolean realmGet$completed();
    void realmSet$completed(boolean value);
    boolean realmGet$submitted();
    void realmSet$submitted(boolean value);
    String realmGet$serverSubmitStatus();
    void realmSet$serverSubmitStatus(String value);
    RealmList<StorageAllocation> realmGet$storageAllocations();
    void realmSet$storageAllocations(RealmList<StorageAllocation> value);
    RealmResults<DeliveryOrder> realmGet$deliveryOrders();
}
