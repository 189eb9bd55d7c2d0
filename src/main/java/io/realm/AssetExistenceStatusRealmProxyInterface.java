package io.realm;

/**
 * id is a primitive int; code and name are nullable Strings.
 */
public interface AssetExistenceStatusRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int id);
    public String realmGet$code();
    public void realmSet$code(String code);
    public String realmGet$name();
    public void realmSet$name(String name);
}
