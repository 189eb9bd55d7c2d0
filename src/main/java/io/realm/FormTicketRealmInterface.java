/*
 * Accessor contract for a form ticket record, which pairs its own id with a form id and a type
 * string.
 */
package io.realm;

public interface FormTicketRealmInterface {
    String realmGet$formTicketId();
    void realmSet$formTicketId(String value);
    String realmGet$formId();
    void realmSet$formId(String value);
    String realmGet$formTicketType();
    void realmSet$formTicketType(String value);
}
