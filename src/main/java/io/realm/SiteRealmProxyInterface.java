package io.realm;

/**
 * Accessors for a model with an int id, a code and a name.
 */
public interface SiteRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$name();
    void realmSet$name(String name);
}
