package io.realm;

import id.mit.ineom.m.android.db.CommonValue;

/** Accessors of the AssetAdditionalData fields that its proxy AssetAdditionalDataProxy overrides. */
public interface AssetAdditionalDataProxyInterface {
    String realmGet$key();
    void realmSet$key(String value);
    int realmGet$index();
    void realmSet$index(int value);
    String realmGet$label();
    void realmSet$label(String value);
    RealmList<CommonValue> realmGet$options();
    void realmSet$options(RealmList<CommonValue> value);
    String realmGet$defaultValue();
    void realmSet$defaultValue(String value);
    String realmGet$type();
    void realmSet$type(String value);
    String realmGet$logicScript();
    void realmSet$logicScript(String value);
    boolean realmGet$isVisible();
    void realmSet$isVisible(boolean value);
    boolean realmGet$isReadOnly();
    void realmSet$isReadOnly(boolean value);
    boolean realmGet$isRequired();
    void realmSet$isRequired(boolean value);
}
