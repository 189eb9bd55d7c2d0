/*
 * Names of the three persisted FormInitialValue fields, matching the Java field names.
 */
package id.mit.ineom.m.android.db;

public final class FormInitialValueFields {
    public static final String TICKET_ID = "ticketId";
    public static final String FORM_ID = "formId";
    public static final String VALUE = "value";
}
