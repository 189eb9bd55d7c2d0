package io.realm;

/**
 * Accessors for the ticketId, formId and value fields. Both ids are primitive ints, so neither can
 * hold null.
 */
public interface FormInitialValueRealmProxyInterface {
    int realmGet$ticketId();
    void realmSet$ticketId(int ticketId);
    int realmGet$formId();
    void realmSet$formId(int formId);
    String realmGet$value();
    void realmSet$value(String value);
}
