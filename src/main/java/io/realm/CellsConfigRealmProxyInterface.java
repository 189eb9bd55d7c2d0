package io.realm;

import id.mit.ineom.m.android.db.CommonValue;

/** Accessors of the CellsConfig fields that its proxy CellsConfigRealmProxy overrides. */
public interface CellsConfigRealmProxyInterface {
    Integer realmGet$cellId();
    void realmSet$cellId(Integer value);
    Integer realmGet$cellSiteOperatorAsset();
    void realmSet$cellSiteOperatorAsset(Integer value);
    String realmGet$cellRat();
    void realmSet$cellRat(String value);
    String realmGet$cellName();
    void realmSet$cellName(String value);
    String realmGet$lac();
    void realmSet$lac(String value);
    String realmGet$ci();
    void realmSet$ci(String value);
    String realmGet$identifier();
    void realmSet$identifier(String value);
    Integer realmGet$sector();
    void realmSet$sector(Integer value);
    RealmList<CommonValue> realmGet$cellProps();
    void realmSet$cellProps(RealmList<CommonValue> value);
}
