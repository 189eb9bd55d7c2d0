package io.realm;

import app.model4.KeyValuePair;

/** Accessors of AppPackage, which its proxy AppsPackageRealmProxy overrides. */
public interface ConfigRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$packageName();
    void realmSet$packageName(String value);
    String realmGet$label();
    void realmSet$label(String value);
    String realmGet$type();
    void realmSet$type(String value);
    String realmGet$url();
    void realmSet$url(String value);
    String realmGet$method();
    void realmSet$method(String value);
    boolean realmGet$tabletAccess();
    void realmSet$tabletAccess(boolean value);
    boolean realmGet$defaultPackage();
    void realmSet$defaultPackage(boolean value);
    String realmGet$category();
    void realmSet$category(String value);
    String realmGet$applicationToken();
    void realmSet$applicationToken(String value);
    RealmList<KeyValuePair> realmGet$bundle();
    void realmSet$bundle(RealmList<KeyValuePair> value);
    boolean realmGet$enabled();
    void realmSet$enabled(boolean value);
}
