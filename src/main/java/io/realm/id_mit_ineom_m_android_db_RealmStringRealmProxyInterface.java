package io.realm;

/** Accessors of the RealmString fields, as Realm's annotation processor generates them for the model. */
public interface id_mit_ineom_m_android_db_RealmStringRealmProxyInterface {
    String realmGet$value();
    void realmSet$value(String value);
}
