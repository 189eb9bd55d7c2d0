package io.realm;

/** Accessors of the PersonRole fields that its proxy PersonRoleRealmProxy overrides. */
public interface PersonRoleRealmProxyInterface {
    String realmGet$personId();
    void realmSet$personId(String value);
    String realmGet$role();
    void realmSet$role(String value);
}
