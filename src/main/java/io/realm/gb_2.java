package io.realm;

/** Accessors of the SelectOption fields that its proxy SelectOptionRealmProxy overrides. */
public interface gb_2 {
    String realmGet$label();
    void realmSet$label(String value);
    String realmGet$value();
    void realmSet$value(String value);
}
