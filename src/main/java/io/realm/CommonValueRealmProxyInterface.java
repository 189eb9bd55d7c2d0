package io.realm;

/** Accessors of the CommonValue fields that its proxy CommonValueRealmProxy overrides. */
public interface CommonValueRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$value();
    void realmSet$value(String value);
}
