package io.realm;

/** Accessors of the SelectOption fields that its proxy SelectOptionRealmProxy overrides. */
public interface SelectOptionRealmProxyInterface {
    String realmGet$label();
    void realmSet$label(String value);
    String realmGet$value();
    void realmSet$value(String value);
}
