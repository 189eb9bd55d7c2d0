package io.realm;

/** Accessors of the EATPStatus fields, as Realm's annotation processor generates them for the model. */
public interface EATPStatusRealmProxyInterface {
    String realmGet$code();
    int realmGet$id();
    String realmGet$name();
    void realmSet$code(String code);
    void realmSet$id(int id);
    void realmSet$name(String name);
}
