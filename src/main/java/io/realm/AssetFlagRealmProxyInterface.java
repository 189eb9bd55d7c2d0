package io.realm;

/**
 * Accessors that the model proxy implements for code, id and name.
 */
public interface AssetFlagRealmProxyInterface {
    public String realmGet$code();
    public int realmGet$id();
    public String realmGet$name();
    public void realmSet$code(String value);
    public void realmSet$id(int value);
    public void realmSet$name(String value);
}
