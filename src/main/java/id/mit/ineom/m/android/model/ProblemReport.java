package id.mit.ineom.m.android.model;

/**
 * One submitted problem report as the report list shows it: the site (code and name), the user who
 * submitted it, when, and the problem type code.
 */
public class ProblemReport {
    private String siteCode;
    private String siteName;
    private String userName;
    private String submitTime;
    private String typeCode;

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getUserName() {
        return userName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
