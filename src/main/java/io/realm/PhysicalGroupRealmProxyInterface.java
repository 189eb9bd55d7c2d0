package io.realm;

/** Accessors of the PhysicalGroup fields that its proxy PhysicalGroupRealmProxy overrides. */
public interface PhysicalGroupRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$code();
    void realmSet$code(String value);
    String realmGet$name();
    void realmSet$name(String value);
}
