/*
 * Holds one warehouse activity row as Gson fills it from JSON, with every value kept as the raw
 * string sent, including the checklist time. The only derived value is the one-letter initial of
 * the user, computed on demand from userLogin.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

public class WarehouseActivityModel {

    @SerializedName("whgoods_checklist_time")
    private String activityDate;

    @SerializedName("whtasksubtype_code")
    private String activityType;

    @SerializedName("whtasksubtype_name")
    private String activityName;

    /**
     * userLogin takes the JSON user_name, while userId below takes user_username.
     */
    @SerializedName("user_name")
    private String userLogin;

    @SerializedName("user_username")
    private String userId;

    @SerializedName("ticket_number")
    private String ticketNumber;

    /**
     * The approval type code and its display name arrive as separate keys and are stored side by
     * side; nothing here checks that they agree.
     */
    @SerializedName("whtaskapproval_code")
    private String taskApprovalTypeCode;

    @SerializedName("whtaskapproval_name")
    private String taskApprovalTypeName;

    @SerializedName("whtasktype_name")
    private String taskTypeName;

    public String getActivityDate() {
        return activityDate;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityType() {
        return activityType;
    }

    /**
     * Returns the first character of userLogin, or "-" when it is null or empty; for example,
     * "admin" gives "a" and "" gives "-". The length check keeps substring from throwing
     * StringIndexOutOfBoundsException on an empty string.
     */
    public String getInitialLogin() {
        if(userLogin != null && userLogin.length() > 0)
            return userLogin.substring(0, 1);
        else
            return "-";
    }

    public String getTaskApprovalTypeCode() {
        return taskApprovalTypeCode;
    }

    public String getTaskApprovalTypeName() {
        return taskApprovalTypeName;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setTaskApprovalTypeCode(String taskApprovalTypeCode) {
        this.taskApprovalTypeCode = taskApprovalTypeCode;
    }

    public void setTaskApprovalTypeName(String taskApprovalTypeName) {
        this.taskApprovalTypeName = taskApprovalTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }
}
