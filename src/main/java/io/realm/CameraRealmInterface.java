package io.realm;

/** Accessors of the Camera360 fields that its proxy Camera360RealmProxy overrides. */
public interface CameraRealmInterface {
    void realmSet$id(String value);
    String realmGet$id();
    void realmSet$name(String value);
    String realmGet$name();
    void realmSet$apiType(int value);
    int realmGet$apiType();
    void realmSet$broadcastName(String value);
    String realmGet$broadcastName();
    void realmSet$bleMacAddress(String value);
    String realmGet$bleMacAddress();
    void realmSet$apSSID(String value);
    String realmGet$apSSID();
    void realmSet$apPassword(String value);
    String realmGet$apPassword();
    void realmSet$isPaired(boolean value);
    boolean realmGet$isPaired();
    void realmSet$isSetDefault(boolean value);
    boolean realmGet$isSetDefault();
}
