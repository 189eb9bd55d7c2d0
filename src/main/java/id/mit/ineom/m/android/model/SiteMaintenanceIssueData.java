/*
 * Holds one site maintenance issue as strings, plus owned and selected flags. It is filled only
 * through setters after the empty constructor. The static key names are not read anywhere in this
 * class, so whatever fills the object must map each key to its setter itself.
 */
package id.mit.ineom.m.android.model;

public class SiteMaintenanceIssueData {

    /**
     * These are static but not final, so any assignment to one changes the key text for every user
     * of this class.
     */
    public static String ISSUE_CATEGORY = "maintenanceissues_issuecategory";
    public static String ISSUE_CREATED = "maintenanceissues_createdtime";
    public static String ISSUE_ID = "maintenanceissues_id";
    public static String ISSUE_OWNED = "maintenanceissues_owned";
    public static String ISSUE_STATUS_CODE = "issuestatus_code";
    public static String ISSUE_TEXT = "maintenanceissues_issuetext";
    public static String MAINTENANCE_FORM_CODE = "maintenanceform_code";
    public static String MAINTENANCE_FORM_FIELDS = "maintenanceformfields_label";
    /**
     * The key text is matched exactly as written, including its spelling.
     */
    public static String MAINTENANCE_THRESHOLD = "maintenanceissues_maintenancetreshold";
    public static String RECOMMENDATION = "maintenanceissues_recommendation";
    public static String SITE_OPERATOR_CODE = "siteoperator_code";
    public static String SITE_OPERATOR_NAME = "siteoperator_name";
    public static String SUBMITTER = "submitter";
    public static String TICKET = "ticket_id";
    public static String TICKET_NUMBER = "ticket_number";

    private String category;
    private String created;
    private String fieldsLabel;
    private String formCode;
    /**
     * Ids and ticket values are stored as strings, so compare them with equals rather than ==.
     */
    private String id;
    private String issueText;
    /**
     * Both flags start false. isSelected has no key constant, so it changes only through
     * setSelected.
     */
    private boolean isOwned = false;
    private boolean isSelected = false;
    private String recommendation;
    private String siteCode;
    private String siteNumber;
    private String statusCode;
    private String submitter;
    private String threshold;
    private String ticket;
    private String ticketNumber;

    public SiteMaintenanceIssueData() {
    }

    public String getCategory() {
        return category;
    }

    public String getCreated() {
        return created;
    }

    public String getFieldsLabel() {
        return fieldsLabel;
    }

    public String getFormCode() {
        return formCode;
    }

    public String getId() {
        return id;
    }

    public String getIssueText() {
        return issueText;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteNumber() {
        return siteNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSubmitter() {
        return submitter;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public boolean isOwned() {
        return isOwned;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFieldsLabel(String fieldsLabel) {
        this.fieldsLabel = fieldsLabel;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueText(String issueText) {
        this.issueText = issueText;
    }

    /**
     * The setter names drop the "is" prefix that the fields carry, and the getters keep it.
     */
    public void setOwned(boolean owned) {
        isOwned = owned;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteNumber(String siteNumber) {
        this.siteNumber = siteNumber;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
