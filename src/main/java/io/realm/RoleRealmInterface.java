package io.realm;

/** Accessors of the Role fields that its proxy RoleRealmProxy overrides. */
public interface RoleRealmInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$name();
    void realmSet$name(String value);
}
