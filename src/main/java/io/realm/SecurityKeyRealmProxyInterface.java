package io.realm;

/** Accessors of the SecurityKey fields, as Realm's annotation processor generates them for the model. */
public interface SecurityKeyRealmProxyInterface {
    String realmGet$deviceId();
    String realmGet$fcmKeys();
    String realmGet$publicKey();
    int realmGet$securityKeyId();
    void realmSet$deviceId(String value);
    void realmSet$fcmKeys(String value);
    void realmSet$publicKey(String value);
    void realmSet$securityKeyId(int value);
}
