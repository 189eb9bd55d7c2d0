package io.realm;

/** Accessors of the AutoCompleteList fields that its proxy AutoCompleteListRealmProxy overrides. */
public interface AutoCompleteListRealmProxyInterface {
    String realmGet$formId();
    void realmSet$formId(String value);
    String realmGet$fieldName();
    void realmSet$fieldName(String value);
    String realmGet$content();
    void realmSet$content(String value);
}
