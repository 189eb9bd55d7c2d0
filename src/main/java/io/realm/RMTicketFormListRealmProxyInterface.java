package io.realm;

/** Accessors of the RMTicketFormList fields that its proxy RMTicketFormListRealmProxy overrides. */
public interface RMTicketFormListRealmProxyInterface {
    String realmGet$formId();
    void realmSet$formId(String value);
    String realmGet$formTicketId();
    void realmSet$formTicketId(String value);
    String realmGet$formTicketType();
    void realmSet$formTicketType(String value);
}
