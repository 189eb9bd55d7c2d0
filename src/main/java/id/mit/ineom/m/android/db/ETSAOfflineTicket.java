package id.mit.ineom.m.android.db;


import io.realm.o4_2;
import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.OperationalSupportDataTicket;

import io.realm.RealmObject;

public class ETSAOfflineTicket extends RealmObject implements o4_2 {

    @SerializedName("ticketId")
    private Integer ticketId;
    @SerializedName("ticketNumber")
    private String ticketNumber;
    /**
     * The JSON key "siteoperatorCode" fills siteId. Realm queries must use "siteId", not the JSON
     * key.
     */
    @SerializedName("siteoperatorCode")
    private String siteId;
    /**
     * The JSON key "siteoperatorName" fills neId. Realm queries must use "neId".
     */
    @SerializedName("siteoperatorName")
    private String neId;
    @SerializedName("requestor")
    private String requestor;
    @SerializedName("ticketRole")
    private String ticketRole;

    @SerializedName("requestTime")
    private String requestTime;
    @SerializedName("requestTypeCode")
    private String requestTypeCode;
    @SerializedName("requestTypeName")
    private String requestTypeName;
    @SerializedName("requestTypeGroup")
    private String requestTypeGroup;
    /**
     * The Boolean fields are boxed, so they and their getters can be null when never set.
     */
    @SerializedName("isTakenOver")
    private Boolean isTakenOver;
    @SerializedName("isFollowed")
    private Boolean isFollowed;

    @SerializedName("statusCode")
    private String statusCode;
    @SerializedName("statusName")
    private String statusName;

    @RuntimeFieldMarker
    private String workingPermitId;
    /**
     * New instances start with needWorkingPermit true, so a ticket counts as needing a permit
     * until set false.
     */
    @RuntimeFieldMarker private Boolean needWorkingPermit = true;

    public ETSAOfflineTicket() {
    }

    public Boolean getFollowed() {
        return isFollowed;
    }

    public String getNeId() {
        return neId;
    }

    public Boolean getNeedWorkingPermit() {
        return needWorkingPermit;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getRequestTypeCode() {
        return requestTypeCode;
    }

    public String getRequestTypeGroup() {
        return requestTypeGroup;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public String getRequestor() {
        return requestor;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public Boolean getTakenOver() {
        return isTakenOver;
    }

    /**
     * Builds a new model object on every call. Later changes to it do not reach this Realm row.
     */
    public OperationalSupportDataTicket getTicket() {
        OperationalSupportDataTicket ticket = new OperationalSupportDataTicket();
        // String.valueOf on a boxed Integer gives text: 42 becomes "42", and a null ticketId
        // becomes "null", not null.
        ticket.setId(String.valueOf(ticketId));
        ticket.setTicketNumber(ticketNumber);
        // siteId goes into the model's site code.
        ticket.setSiteCode(siteId);
        ticket.setNeId(neId);
        ticket.setRequestor(requestor);
        ticket.setTicketRole(ticketRole);
        ticket.setRequestTime(requestTime);
        ticket.setRequestTypeCode(requestTypeCode);
        ticket.setRequestTypeName(requestTypeName);
        ticket.setRequestTypeGroup(requestTypeGroup);
        ticket.setTakenOver(isTakenOver);
        ticket.setFollowed(isFollowed);
        ticket.setStatusCode(statusCode);
        ticket.setStatusName(statusName);
        ticket.setWorkingPermitId(workingPermitId);
        ticket.setNeedWorkingPermit(needWorkingPermit);
        return ticket;
    }

    public Integer getTicketId() {
        return ticketId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTicketRole() {
        return ticketRole;
    }

    public void setFollowed(Boolean followed) {
        isFollowed = followed;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public void setNeedWorkingPermit(Boolean needWorkingPermit) {
        this.needWorkingPermit = needWorkingPermit;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setRequestTypeCode(String requestTypeCode) {
        this.requestTypeCode = requestTypeCode;
    }

    public void setRequestTypeGroup(String requestTypeGroup) {
        this.requestTypeGroup = requestTypeGroup;
    }

    public void setRequestTypeName(String requestTypeName) {
        this.requestTypeName = requestTypeName;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTakenOver(Boolean takenOver) {
        isTakenOver = takenOver;
    }

    public void setTicketId(Integer ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTicketRole(String ticketRole) {
        this.ticketRole = ticketRole;
    }

    public void setWorkingPermitId(String workingPermitId) {
        this.workingPermitId = workingPermitId;
    }
}
