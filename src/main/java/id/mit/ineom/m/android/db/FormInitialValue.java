package id.mit.ineom.m.android.db;

import io.realm.RealmObject;

/**
 * Stored value tied to a form and a ticket by their ids. Unset ids read as 0, so a query for 0
 * matches rows never given an id.
 */
public class FormInitialValue extends RealmObject {
    private int formId;
    private int ticketId;
    private String value;

    public FormInitialValue() {
    }

    public int getFormId() {
        return formId;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getValue() {
        return value;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
