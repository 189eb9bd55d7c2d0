package io.realm;

/** Accessors of the FormConfig fields that its proxy FormConfigRealmProxy overrides. */
public interface FormConfigRealmProxyInterface {
    String realmGet$configId();
    void realmSet$configId(String value);
    String realmGet$configName();
    void realmSet$configName(String value);
    String realmGet$configValue();
    void realmSet$configValue(String value);
}
