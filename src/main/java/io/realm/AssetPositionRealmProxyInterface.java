package io.realm;

/**
 * Accessors for the id, name, showProperties and codes fields of a Realm model.
 */
public interface AssetPositionRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int id);

    String realmGet$name();

    void realmSet$name(String name);

    boolean realmGet$showProperties();

    void realmSet$showProperties(boolean showProperties);

    String realmGet$codes();

    void realmSet$codes(String codes);
}
