/*
 * Holds one ticket as a Realm-persisted object that Gson can also fill from JSON through its
 * @SerializedName keys, and turns it into an OperationalSupportDataTicket model with getTicket.
 * Every public getter and setter goes through a matching realmGet$/realmSet$ accessor instead of
 * the field, so a RealmObjectProxy subclass that overrides those accessors works on the stored
 * row, while a plain instance just uses its own fields. The constructor defaults needWorkingPermit
 * to true. ETSAOfflineTicketFields holds the same sixteen field names as strings.
 */
package id.mit.ineom.m.android.db;


import io.realm.ETSAOfflineTicketRealmProxyInterface;
import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.OperationalSupportDataTicket;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ETSAOfflineTicket extends RealmObject implements ETSAOfflineTicketRealmProxyInterface {

    @SerializedName("ticketId")
    private Integer ticketId;
    @SerializedName("ticketNumber")
    private String ticketNumber;
    /**
     * The JSON key siteoperatorCode lands in siteId, while ETSAOfflineTicketFields.SITE_ID holds
     * "siteId", so JSON and field-name lookups use different strings for this value.
     */
    @SerializedName("siteoperatorCode")
    private String siteId;
    /**
     * Likewise the JSON key siteoperatorName is stored in neId.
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
     * Boxed Boolean, so it stays null when the JSON lacks the key; getTakenOver and getTicket hand
     * that null on unchanged.
     */
    @SerializedName("isTakenOver")
    private Boolean isTakenOver;
    @SerializedName("isFollowed")
    private Boolean isFollowed;

    @SerializedName("statusCode")
    private String statusCode;
    @SerializedName("statusName")
    private String statusName;

    /**
     * This class has no public getter for it; it is read back only inside getTicket.
     */
    @RuntimeFieldMarker
    private String workingPermitId;
    /**
     * Starts as true from the constructor, so it reads true until a setter or a deserialized value
     * replaces it.
     */
    @RuntimeFieldMarker private Boolean needWorkingPermit;

    public ETSAOfflineTicket() {
        // A generated proxy gets its object context injected here, before the realmSet$ call below
        // runs through the proxy's overriding accessor; the injection has to stay first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Going through realmSet$ rather than the field lets a proxy record the default in its own
        // storage.
        realmSet$needWorkingPermit(true);
    }

    /**
     * The public methods for isFollowed and isTakenOver drop the is prefix (getFollowed,
     * setTakenOver and so on), while the accessor pairs keep it.
     */
    public Boolean getFollowed() {
        return realmGet$isFollowed();
    }

    public String getNeId() {
        return realmGet$neId();
    }

    public Boolean getNeedWorkingPermit() {
        return realmGet$needWorkingPermit();
    }

    public String getRequestTime() {
        return realmGet$requestTime();
    }

    public String getRequestTypeCode() {
        return realmGet$requestTypeCode();
    }

    public String getRequestTypeGroup() {
        return realmGet$requestTypeGroup();
    }

    public String getRequestTypeName() {
        return realmGet$requestTypeName();
    }

    public String getRequestor() {
        return realmGet$requestor();
    }

    public String getSiteId() {
        return realmGet$siteId();
    }

    public String getStatusCode() {
        return realmGet$statusCode();
    }

    public String getStatusName() {
        return realmGet$statusName();
    }

    public Boolean getTakenOver() {
        return realmGet$isTakenOver();
    }

    /**
     * Each call builds a new OperationalSupportDataTicket and copies all sixteen values into it,
     * reading each through realmGet$ so a proxy-backed ticket yields its stored values.
     */
    public OperationalSupportDataTicket getTicket() {
        OperationalSupportDataTicket ticket = new OperationalSupportDataTicket();
        // String.valueOf turns the Integer into text: 42 gives "42", and a null ticketId gives the
        // string "null", not null.
        ticket.setId(String.valueOf(realmGet$ticketId()));
        ticket.setTicketNumber(realmGet$ticketNumber());
        // siteId is passed to setSiteCode, in line with its siteoperatorCode JSON key.
        ticket.setSiteCode(realmGet$siteId());
        ticket.setNeId(realmGet$neId());
        ticket.setRequestor(realmGet$requestor());
        ticket.setTicketRole(realmGet$ticketRole());
        ticket.setRequestTime(realmGet$requestTime());
        ticket.setRequestTypeCode(realmGet$requestTypeCode());
        ticket.setRequestTypeName(realmGet$requestTypeName());
        ticket.setRequestTypeGroup(realmGet$requestTypeGroup());
        ticket.setTakenOver(realmGet$isTakenOver());
        ticket.setFollowed(realmGet$isFollowed());
        ticket.setStatusCode(realmGet$statusCode());
        ticket.setStatusName(realmGet$statusName());
        ticket.setWorkingPermitId(realmGet$workingPermitId());
        ticket.setNeedWorkingPermit(realmGet$needWorkingPermit());
        return ticket;
    }

    public Integer getTicketId() {
        return realmGet$ticketId();
    }

    public String getTicketNumber() {
        return realmGet$ticketNumber();
    }

    public String getTicketRole() {
        return realmGet$ticketRole();
    }

    public void setFollowed(Boolean followed) {
        realmSet$isFollowed(followed);
    }

    public void setNeId(String neId) {
        realmSet$neId(neId);
    }

    public void setNeedWorkingPermit(Boolean needWorkingPermit) {
        realmSet$needWorkingPermit(needWorkingPermit);
    }

    public void setRequestTime(String requestTime) {
        realmSet$requestTime(requestTime);
    }

    public void setRequestTypeCode(String requestTypeCode) {
        realmSet$requestTypeCode(requestTypeCode);
    }

    public void setRequestTypeGroup(String requestTypeGroup) {
        realmSet$requestTypeGroup(requestTypeGroup);
    }

    public void setRequestTypeName(String requestTypeName) {
        realmSet$requestTypeName(requestTypeName);
    }

    public void setRequestor(String requestor) {
        realmSet$requestor(requestor);
    }

    public void setSiteId(String siteId) {
        realmSet$siteId(siteId);
    }

    public void setStatusCode(String statusCode) {
        realmSet$statusCode(statusCode);
    }

    public void setStatusName(String statusName) {
        realmSet$statusName(statusName);
    }

    public void setTakenOver(Boolean takenOver) {
        realmSet$isTakenOver(takenOver);
    }

    public void setTicketId(Integer ticketId) {
        realmSet$ticketId(ticketId);
    }

    public void setTicketNumber(String ticketNumber) {
        realmSet$ticketNumber(ticketNumber);
    }

    public void setTicketRole(String ticketRole) {
        realmSet$ticketRole(ticketRole);
    }

    /**
     * Write side of workingPermitId; the value only comes back out in getTicket's result.
     */
    public void setWorkingPermitId(String workingPermitId) {
        realmSet$workingPermitId(workingPermitId);
    }

    /**
     * In this class each realmGet$/realmSet$ pair just reads or writes its field. A
     * RealmObjectProxy subclass overrides them, which is why the public methods above call these
     * rather than the fields.
     */
    @Override
    public Integer realmGet$ticketId() {
        return this.ticketId;
    }

    @Override
    public void realmSet$ticketId(Integer value) {
        this.ticketId = value;
    }

    @Override
    public String realmGet$ticketNumber() {
        return this.ticketNumber;
    }

    @Override
    public void realmSet$ticketNumber(String value) {
        this.ticketNumber = value;
    }

    @Override
    public String realmGet$siteId() {
        return this.siteId;
    }

    @Override
    public void realmSet$siteId(String value) {
        this.siteId = value;
    }

    @Override
    public String realmGet$neId() {
        return this.neId;
    }

    @Override
    public void realmSet$neId(String value) {
        this.neId = value;
    }

    @Override
    public String realmGet$requestor() {
        return this.requestor;
    }

    @Override
    public void realmSet$requestor(String value) {
        this.requestor = value;
    }

    @Override
    public String realmGet$ticketRole() {
        return this.ticketRole;
    }

    @Override
    public void realmSet$ticketRole(String value) {
        this.ticketRole = value;
    }

    @Override
    public String realmGet$requestTime() {
        return this.requestTime;
    }

    @Override
    public void realmSet$requestTime(String value) {
        this.requestTime = value;
    }

    @Override
    public String realmGet$requestTypeCode() {
        return this.requestTypeCode;
    }

    @Override
    public void realmSet$requestTypeCode(String value) {
        this.requestTypeCode = value;
    }

    @Override
    public String realmGet$requestTypeName() {
        return this.requestTypeName;
    }

    @Override
    public void realmSet$requestTypeName(String value) {
        this.requestTypeName = value;
    }

    @Override
    public String realmGet$requestTypeGroup() {
        return this.requestTypeGroup;
    }

    @Override
    public void realmSet$requestTypeGroup(String value) {
        this.requestTypeGroup = value;
    }

    @Override
    public Boolean realmGet$isTakenOver() {
        return this.isTakenOver;
    }

    @Override
    public void realmSet$isTakenOver(Boolean value) {
        this.isTakenOver = value;
    }

    @Override
    public Boolean realmGet$isFollowed() {
        return this.isFollowed;
    }

    @Override
    public void realmSet$isFollowed(Boolean value) {
        this.isFollowed = value;
    }

    @Override
    public String realmGet$statusCode() {
        return this.statusCode;
    }

    @Override
    public void realmSet$statusCode(String value) {
        this.statusCode = value;
    }

    @Override
    public String realmGet$statusName() {
        return this.statusName;
    }

    @Override
    public void realmSet$statusName(String value) {
        this.statusName = value;
    }

    @Override
    public String realmGet$workingPermitId() {
        return this.workingPermitId;
    }

    @Override
    public void realmSet$workingPermitId(String value) {
        this.workingPermitId = value;
    }

    @Override
    public Boolean realmGet$needWorkingPermit() {
        return this.needWorkingPermit;
    }

    @Override
    public void realmSet$needWorkingPermit(Boolean value) {
        this.needWorkingPermit = value;
    }
}
