package io.realm;

/**
 * Both fields are Strings, so either may read back as null.
 */
public interface id_mit_ineom_m_android_db_PersonRoleRealmProxyInterface {
    public String realmGet$personId();
    public void realmSet$personId(String personId);
    public String realmGet$role();
    public void realmSet$role(String role);
}
