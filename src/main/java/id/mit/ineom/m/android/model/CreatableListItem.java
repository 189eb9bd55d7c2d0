/*
 * Builds one list row for an issue report or a vandalism report from a JSON object. The
 * constructor is private, so objects come only from the two parse factories. Each factory maps its
 * own id, type code, note and submit time keys onto the same fields, and both read the shared
 * site, user and photo count keys.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONObject;

public class CreatableListItem {

    /**
     * value = issuereport_id //value = vandalismreport_id
     */
    private int reportId;
    /**
     * value = siteoperator_code
     */
    private String siteCode;
    /**
     * value = siteoperator_name
     */
    private String siteName;
    /**
     * value = user_name
     */
    private String userName;
    /**
     * value = issuereporttype_code //value = vandalismreporttype_code
     */
    private String typeCode;
    /**
     * value = issuereport_note //value = vandalismreport_note
     */
    private String note;
    /**
     * value = issuereport_submittime //value = vandalismreport_submittime
     */
    private String submitTime;
    /**
     * value = photo_count
     */
    private int photoCount;

    /**
     * No JSON key fills this; it stays null until setPhotoPath is called.
     */
    private String photoPath;

    /**
     * Private, so every instance comes from parseIssueObj or parseVandalismObj.
     */
    private CreatableListItem(){
    }

    /**
     * Reads an issue report row; keys that are missing or null are left unset.
     */
    public static CreatableListItem parseIssueObj(JSONObject object){
        CreatableListItem item = new CreatableListItem();
        // Reads keys in order, and a failed read skips every key after it. For example, a
        // non-numeric "issuereport_id" throws at once, so the item comes back with all fields
        // unset.
        try {
            if(object.has("issuereport_id") && !object.isNull("issuereport_id")){
                item.setReportId(object.getInt("issuereport_id"));
            }
            if(object.has("siteoperator_code") && !object.isNull("siteoperator_code")){
                item.setSiteCode(object.getString("siteoperator_code"));
            }
            if(object.has("siteoperator_name") && !object.isNull("siteoperator_name")){
                item.setSiteName(object.getString("siteoperator_name"));
            }
            if(object.has("user_name") && !object.isNull("user_name")){
                item.setUserName(object.getString("user_name"));
            }
            if(object.has("issuereporttype_code") && !object.isNull("issuereporttype_code")){
                item.setTypeCode(object.getString("issuereporttype_code"));
            }
            if(object.has("issuereport_note") && !object.isNull("issuereport_note")){
                item.setNote(object.getString("issuereport_note"));
            }
            if(object.has("issuereport_submittime") && !object.isNull("issuereport_submittime")){
                item.setSubmitTime(object.getString("issuereport_submittime"));
            }
            if(object.has("photo_count") && !object.isNull("photo_count")){
                item.setPhotoCount(object.getInt("photo_count"));
            }
        } catch (Exception e){
            // A null object throws a NullPointerException at the first has call, which is caught
            // here, so the result is an empty item and not an exception.
            e.printStackTrace();
        }

        return item;
    }

    /**
     * Same as parseIssueObj but reads the vandalismreport_ keys for id, type code, note and submit
     * time. Missing or null keys are left unset, and a null object gives an empty item.
     */
    public static CreatableListItem parseVandalismObj(JSONObject object){
        CreatableListItem item = new CreatableListItem();
        try {
            // A missing id leaves reportId at 0, the same as an id of 0.
            if(object.has("vandalismreport_id") && !object.isNull("vandalismreport_id")){
                item.setReportId(object.getInt("vandalismreport_id"));
            }
            if(object.has("siteoperator_code") && !object.isNull("siteoperator_code")){
                item.setSiteCode(object.getString("siteoperator_code"));
            }
            if(object.has("siteoperator_name") && !object.isNull("siteoperator_name")){
                item.setSiteName(object.getString("siteoperator_name"));
            }
            if(object.has("user_name") && !object.isNull("user_name")){
                item.setUserName(object.getString("user_name"));
            }
            if(object.has("vandalismreporttype_code") && !object.isNull("vandalismreporttype_code")){
                item.setTypeCode(object.getString("vandalismreporttype_code"));
            }
            if(object.has("vandalismreport_note") && !object.isNull("vandalismreport_note")){
                item.setNote(object.getString("vandalismreport_note"));
            }
            if(object.has("vandalismreport_submittime") && !object.isNull("vandalismreport_submittime")){
                item.setSubmitTime(object.getString("vandalismreport_submittime"));
            }
            // Uses the same photo_count key as the issue parser.
            if(object.has("photo_count") && !object.isNull("photo_count")){
                item.setPhotoCount(object.getInt("photo_count"));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return item;
    }

    public String getNote() {
        return note;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    /**
     * Returns null unless setPhotoPath was called, since neither parser sets it.
     */
    public String getPhotoPath() {
        return photoPath;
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

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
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
