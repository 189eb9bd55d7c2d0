package id.mit.ineom.m.android;

/**
 * One validation finding of a maintenance form: the field it points at (ticket, form, collection
 * row, field id and parent), the labels shown for it, and its level (1 blocks, 0 only warns).
 * SiteMaintenanceOverviewActivity and its callers refer to it as ErrorRecord.
 */
public class ErrorRecord {

    private String ticketSubtype;
    private int ticketId;
    private int maintenanceformId;
    private int formLocalId;
    private int collectionId;
    private int collectionIndex;
    private String collectionLabel;
    private String fieldId;
    private String fieldParent;
    private String fieldLabel;
    private String formLabel;
    private String groupLabel;
    private String physicalGroup;
    private String message;
    private int errorLevel;
    private int overviewIndex;
    private int tabIndex;

    public String getTicketSubtype() {
        return ticketSubtype;
    }

    public void setTicketSubtype(String ticketSubtype) {
        this.ticketSubtype = ticketSubtype;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public int getMaintenanceformId() {
        return maintenanceformId;
    }

    public void setMaintenanceformId(int maintenanceformId) {
        this.maintenanceformId = maintenanceformId;
    }

    public int getFormLocalId() {
        return formLocalId;
    }

    public void setFormLocalId(int formLocalId) {
        this.formLocalId = formLocalId;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public int getCollectionIndex() {
        return collectionIndex;
    }

    public void setCollectionIndex(int collectionIndex) {
        this.collectionIndex = collectionIndex;
    }

    public String getCollectionLabel() {
        return collectionLabel;
    }

    public void setCollectionLabel(String collectionLabel) {
        this.collectionLabel = collectionLabel;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldParent() {
        return fieldParent;
    }

    public void setFieldParent(String fieldParent) {
        this.fieldParent = fieldParent;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public String getFormLabel() {
        return formLabel;
    }

    public void setFormLabel(String formLabel) {
        this.formLabel = formLabel;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public String getPhysicalGroup() {
        return physicalGroup;
    }

    public void setPhysicalGroup(String physicalGroup) {
        this.physicalGroup = physicalGroup;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getErrorLevel() {
        return errorLevel;
    }

    public void setErrorLevel(int errorLevel) {
        this.errorLevel = errorLevel;
    }

    public int getOverviewIndex() {
        return overviewIndex;
    }

    public void setOverviewIndex(int overviewIndex) {
        this.overviewIndex = overviewIndex;
    }

    // Nothing sets it yet, so the check screen opens on its first tab.
    public int getTabIndex() {
        return tabIndex;
    }
}
