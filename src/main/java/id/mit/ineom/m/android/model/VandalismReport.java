/*
 * Builds a vandalism report from an org.json object. The private constructor leaves fromJSON as
 * the only way to create one outside this class. fromJSON copies each key that is present and
 * non-null, so an absent or null key leaves its field at 0 or null.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONObject;

public class VandalismReport {
    private int reportId;
    private String siteCode;
    private String siteName;
    private String userName;
    private String typeCode;
    private String note;
    private String submitTime;

    private VandalismReport() {}

    /**
     * Never throws: any failure is printed, and the partly filled report is returned. A null json
     * fails at the first has call and yields an empty report. A vandalismreport_id of "abc" makes
     * getInt throw JSONException, so every later field stays null too.
     */
    public static VandalismReport fromJSON(JSONObject json) {
        VandalismReport vandalismReport = new VandalismReport();

        try {
            // has alone is true for an explicit JSON null, so the isNull check also skips such
            // keys, and the field keeps its default.
            if(json.has("vandalismreport_id") && !json.isNull("vandalismreport_id")) {
                // getInt also accepts a numeric string, so "12" gives 12.
                vandalismReport.setReportId(json.getInt("vandalismreport_id"));
            }

            if(json.has("siteoperator_code") && !json.isNull("siteoperator_code")) {
                vandalismReport.setSiteCode(json.getString("siteoperator_code"));
            }

            if(json.has("siteoperator_name") && !json.isNull("siteoperator_name")) {
                vandalismReport.setSiteName(json.getString("siteoperator_name"));
            }

            if(json.has("user_name") && !json.isNull("user_name")) {
                vandalismReport.setUserName(json.getString("user_name"));
            }

            if(json.has("vandalismreporttype_code") && !json.isNull("vandalismreporttype_code")) {
                vandalismReport.setTypeCode(json.getString("vandalismreporttype_code"));
            }

            if(json.has("vandalismreport_note") && !json.isNull("vandalismreport_note")) {
                vandalismReport.setNote(json.getString("vandalismreport_note"));
            }

            if(json.has("vandalismreport_submittime") && !json.isNull("vandalismreport_submittime")) {
                // Kept as the raw string; nothing here parses it as a date.
                vandalismReport.setSubmitTime(json.getString("vandalismreport_submittime"));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return vandalismReport;
    }

    public String getNote() {
        return note;
    }

    public int getReportId() {
        return reportId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
