package io.realm;

/** Accessors of the FormConfig fields that its proxy x8_2 overrides. */
public interface y8_2 {
    String realmGet$configId();
    void realmSet$configId(String value);
    String realmGet$configName();
    void realmSet$configName(String value);
    String realmGet$configValue();
    void realmSet$configValue(String value);
}
