package io.realm;

/**
 * Accessors for the id, name and code fields of a Realm model proxy.
 */
public interface AssetActivityTypeRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$code();
    void realmSet$code(String code);
}
