package io.realm;

/** Accessors of the WorkInfoStatus fields, as Realm's annotation processor generates them for the model. */
public interface WorkInfoStatusRealmProxyInterface {
    String realmGet$code();
    int realmGet$id();
    String realmGet$name();
    void realmSet$code(String code);
    void realmSet$id(int id);
    void realmSet$name(String name);
}
