package io.realm;

/** Accessors of the AssetNTextParam fields, as Realm's annotation processor generates them for the model. */
public interface id_mit_ineom_m_android_db_AssetNTextParamRealmProxyInterface {
    int realmGet$minLength();
    void realmSet$minLength(int value);
    int realmGet$maxLength();
    void realmSet$maxLength(int value);
}
