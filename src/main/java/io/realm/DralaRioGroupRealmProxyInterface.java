package io.realm;

/** Accessors of the DralaRioGroup fields, as Realm's annotation processor generates them for the model. */
public interface DralaRioGroupRealmProxyInterface {
    String realmGet$groupId();
    void realmSet$groupId(String value);
    String realmGet$groupCode();
    void realmSet$groupCode(String value);
    String realmGet$groupName();
    void realmSet$groupName(String value);
}
