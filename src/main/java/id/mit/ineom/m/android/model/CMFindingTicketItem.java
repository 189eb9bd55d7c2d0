/*
 * Plain holder for a form id, an issue category and an issue title, filled through its setters
 * after the no-argument constructor.
 */
package id.mit.ineom.m.android.model;

public class CMFindingTicketItem {

    private String formId;
    private String issueCategory;
    private String issueTitle;

    public CMFindingTicketItem() {
    }

    public String getFormId() {
        return formId;
    }

    public String getIssueCategory() {
        return issueCategory;
    }

    public String getIssueTitle() {
        return issueTitle;
    }

    /**
     * The parameter name differs from the field, but the value is stored as formId and read back
     * by getFormId.
     */
    public void setFormId(String cmTicketId) {
        this.formId = cmTicketId;
    }

    public void setIssueCategory(String issueCategory) {
        this.issueCategory = issueCategory;
    }

    public void setIssueTitle(String issueTitle) {
        this.issueTitle = issueTitle;
    }
}
