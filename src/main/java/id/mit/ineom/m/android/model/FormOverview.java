/*
 * Mutable holder for one maintenance form's summary on a ticket: form id, code and name, a count,
 * a maximum instance value, a checked flag and a synchronized flag. It has no logic, and every
 * value is set and read through its plain setters and getters.
 */
package id.mit.ineom.m.android.model;

public class FormOverview {
    /**
     * count and maxInstance are stored independently. Nothing in this class keeps count within
     * maxInstance.
     */
    private int count;
    private String maintenanceFormCode;
    private int maintenanceFormId;
    private String maintenanceFormName;
    private int maxInstance;
    private boolean checked;
    private int ticketId;

    /**
     * The setter is setSynchronized and the getter is isSynchronized, which are the bean names for
     * a boolean property called synchronized. Like checked, this field starts false.
     */
    private boolean isSynchronized;

    public int getCount() {
        return count;
    }

    public String getMaintenanceFormCode() {
        return maintenanceFormCode;
    }

    public int getMaintenanceFormId() {
        return maintenanceFormId;
    }

    public String getMaintenanceFormName() {
        return maintenanceFormName;
    }

    public int getMaxInstance() {
        return maxInstance;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMaintenanceFormCode(String maintenanceFormCode) {
        this.maintenanceFormCode = maintenanceFormCode;
    }

    public void setMaintenanceFormId(int maintenanceFormId) {
        this.maintenanceFormId = maintenanceFormId;
    }

    public void setMaintenanceFormName(String maintenanceFormName) {
        this.maintenanceFormName = maintenanceFormName;
    }

    public void setMaxInstance(int maxInstance) {
        this.maxInstance = maxInstance;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setSynchronized(boolean aSynchronized) {
        isSynchronized = aSynchronized;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }
}
