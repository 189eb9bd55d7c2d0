package io.realm;

/** Accessors of the PersonPhone fields, as Realm's annotation processor generates them for the model. */
public interface PersonPhoneRealmProxyInterface {
    String realmGet$personId();
    String realmGet$phone();
    void realmSet$personId(String personId);
    void realmSet$phone(String phone);
}
