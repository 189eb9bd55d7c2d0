package io.realm;

/** Accessors of the WorkInfoPhoto fields, as Realm's annotation processor generates them for the model. */
public interface WorkInfoPhotoRealmProxyInterface {
    String realmGet$label();
    String realmGet$name();
    void realmSet$label(String label);
    void realmSet$name(String name);
}
