package io.realm;

/** Accessors of the Company fields, as Realm's annotation processor generates them for the model. */
public interface id_mit_ineom_m_android_model_CompanyRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$name();
    void realmSet$name(String name);
}
