/*
 * A plain holder for one entered value, keyed by ticket, form, field and overview ids, with a flag
 * that marks it as a collection. Two form_ key strings sit alongside it.
 */
package id.mit.ineom.m.android.db;

public class FormValue {

    public static final String FORM_VALUE = "form_value";
    public static final String FORM_IS_COLLECTION = "form_is_collection";

    /**
     * Unset ids read as 0 because they are primitive ints, while value stays null until setValue
     * is called.
     */
    private int ticketId, formId, fieldId, overviewId;
    private String value;
    /**
     * Defaults to false and is read with isCollection.
     */
    private boolean collection;

    public int getFieldId() {
        return fieldId;
    }

    public int getFormId() {
        return formId;
    }

    public int getOverviewId() {
        return overviewId;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getValue() {
        return value;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setOverviewId(int overviewId) {
        this.overviewId = overviewId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
