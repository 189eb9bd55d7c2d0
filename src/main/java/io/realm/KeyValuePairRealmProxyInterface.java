package io.realm;

/**
 * Accessors of KeyValuePair's key and value, which Realm's transformer adds to the model.
 */
public interface KeyValuePairRealmProxyInterface {

    String realmGet$key();
    void realmSet$key(String key);
    String realmGet$value();
    void realmSet$value(String value);
}
