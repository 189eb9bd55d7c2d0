/*
 * A Realm object that pairs a form id and a ticket id with one string value. Its getters and
 * setters go through realmGet$/realmSet$, so a proxy instance reads and writes the stored row.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;

public class FormInitialValue extends RealmObject {
    /**
     * No primary key is declared, so nothing in this class keeps one row per formId and ticketId
     * pair. Unset ids read as 0.
     */
    private int formId;
    private int ticketId;
    private String value;

    public FormInitialValue() {
    }

    public int getFormId() {
        return realmGet$formId();
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setFormId(int formId) {
        realmSet$formId(formId);
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public int realmGet$ticketId() {
        return ticketId;
    }

    public void realmSet$ticketId(int value) {
        this.ticketId = value;
    }

    public int realmGet$formId() {
        return formId;
    }

    public void realmSet$formId(int value) {
        this.formId = value;
    }

    public String realmGet$value() {
        return value;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
