package io.realm;

/** Accessors of the FormEntity fields that its proxy FormEntityRealmProxy overrides. */
public interface FormEntityRealmProxyInterface {
    void realmSet$otherData(String otherData);
    int realmGet$formId();
    String realmGet$tag();
    int realmGet$ticketId();
    long realmGet$timestamp();
    void realmSet$formId(int value);
    void realmSet$tag(String tag);
    void realmSet$ticketId(int value);
    void realmSet$timestamp(long value);
    String realmGet$otherData();
}
