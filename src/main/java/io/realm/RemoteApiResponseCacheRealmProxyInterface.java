package io.realm;

/** Accessors of the RemoteApiResponseCache fields that its proxy RemoteApiResponseCacheRealmProxy overrides. */
public interface RemoteApiResponseCacheRealmProxyInterface {
    String realmGet$url();
    void realmSet$url(String value);
    String realmGet$param();
    void realmSet$param(String value);
    String realmGet$response();
    void realmSet$response(String value);
    long realmGet$lastAccessed();
    void realmSet$lastAccessed(long value);
}
