/*
 * A plain, non-Realm holder for one overview entry: its own id, name and label, the form, ticket
 * and field ids it belongs to, and an active flag, plus five overview_ key strings.
 */
package id.mit.ineom.m.android.db;

public class FormOverview {

    /**
     * These keys are in snake_case and are not read anywhere inside this class.
     */
    public static final String OVERVIEW_ID = "overview_id";
    public static final String OVERVIEW_NAME = "overview_name";
    public static final String OVERVIEW_LABEL = "overview_label";
    public static final String OVERVIEW_ORDER = "overview_order";
    public static final String OVERVIEW_IS_ACTIVE = "overview_is_active";

    /**
     * All four ids are primitive ints, so a missing one reads as 0. formId, ticketId and fieldId
     * are the same kinds of ids that FormValue carries.
     */
    private int overviewId, formId, ticketId, fieldId;
    private String overviewName, overviewLabel;
    /**
     * Defaults to false, and its accessor is named isActive rather than getActive.
     */
    private boolean active;

    public int getFieldId() {
        return fieldId;
    }

    public int getFormId() {
        return formId;
    }

    public int getOverviewId() {
        return overviewId;
    }

    public String getOverviewLabel() {
        return overviewLabel;
    }

    public String getOverviewName() {
        return overviewName;
    }

    public int getTicketId() {
        return ticketId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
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

    public void setOverviewLabel(String overviewLabel) {
        this.overviewLabel = overviewLabel;
    }

    public void setOverviewName(String overviewName) {
        this.overviewName = overviewName;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }
}
