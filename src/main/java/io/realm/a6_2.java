package io.realm;

/**
 * Both fields are Strings, so either may read back as null.
 */
public interface a6_2 {
    public String realmGet$personId();
    public void realmSet$personId(String personId);
    public String realmGet$role();
    public void realmSet$role(String role);
}
