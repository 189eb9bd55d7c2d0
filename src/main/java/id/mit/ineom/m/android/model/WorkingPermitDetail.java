/*
 * Holds one working permit record, read from JSON through the keys in the @SerializedName
 * annotations and passed between Android components as a Parcel. The fields are plain state with a
 * getter and setter each, and none of them checks its input. isActive and readyForActivity are
 * stored as ints but read and set as booleans, and the end time can also be read scaled by 1000.
 * writeToParcel and the Parcel constructor must handle every field in the same order. CREATOR
 * calls that constructor to rebuild an instance, and the nested user and timeline lists are
 * rebuilt through their own CREATORs.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkingPermitDetail implements Parcelable {
    /**
     * Primitive fields such as this id are 0 when their key is absent, so a missing id cannot be
     * told apart from an id of 0.
     */
    @SerializedName("workingpermit_id")
    private int workingPermitId;

    @SerializedName("workingpermit_refid")
    private int refId;
    /**
     * Every String field may be null when its key is missing or holds null, and Parcel's
     * writeString and readString carry null through unchanged.
     */
    @SerializedName("workingpermit_refnumber")
    private String refNumber;
    @SerializedName("workingpermit_ticket")
    private int ticketId;
    @SerializedName("workingpermit_number")
    private String number;
    /**
     * Both coordinates are doubles that default to 0.0, so a record without coordinates reads as
     * 0.0, 0.0 instead of failing.
     */
    @SerializedName("workingpermit_sitelatitude")
    private double siteLatitude;
    @SerializedName("workingpermit_sitelongitude")
    private double siteLongitude;
    @SerializedName("workingpermit_siteoperatorcode")
    private String siteOperatorCode;
    @SerializedName("workingpermit_siteoperatorname")
    private String siteOperatorName;
    @SerializedName("workingpermit_siteoperator")
    private int siteOperatorId;
    /**
     * The four times are longs. getEndTimeInMillis multiplies endTime by 1000, and the plain
     * getters return all four values unscaled.
     */
    @SerializedName("workingpermit_starttime")
    private long startTime;
    @SerializedName("workingpermit_endtime")
    private long endTime;
    @SerializedName("workingpermit_requesttime")
    private long requestTime;
    @SerializedName("workingpermit_approvetime")
    private long approveTime;
    /**
     * The approver and requestor user and role ids are plain ints. In the Parcel, roleRequestor
     * goes before roleApprover, and both sides must keep that order.
     */
    @SerializedName("workingpermit_userapprover")
    private int userApprover;
    @SerializedName("workingpermit_userrequestor")
    private int userRequestor;
    @SerializedName("workingpermit_rolerequestor")
    private int roleRequestor;
    @SerializedName("workingpermit_roleapprover")
    private int roleApprover;
    /**
     * No method here links maxExtendCount and extendCount; each setter writes only its own field.
     */
    @SerializedName("workingpermit_maxextendcount")
    private int maxExtendCount;
    @SerializedName("workingpermit_extendcount")
    private int extendCount;
    @SerializedName("workingpermit_barcode")
    private String barcode;
    /**
     * status is the number under workingpermit_workingpermitstatus, while statusCode, name and
     * statusBgColor come from separate workingpermitstatus_ keys. Setting one leaves the others
     * unchanged.
     */
    @SerializedName("workingpermit_workingpermitstatus")
    private int status;
    @SerializedName("workingpermitstatus_code")
    private String statusCode;
    /**
     * The field is called name but holds the workingpermitstatus_name value, so getName and
     * setName work with that key.
     */
    @SerializedName("workingpermitstatus_name")
    private String name;
    @SerializedName("workingpermit_workscope")
    private int workscope;
    @SerializedName("workingpermit_activityname")
    private String activityName;
    @SerializedName("workingpermit_activitydescription")
    private String activityDescription;
    @SerializedName("workingpermit_note")
    private String note;
    @SerializedName("workingpermit_review")
    private String review;
    /**
     * Kept as an int so the JSON number maps directly. isActive() treats only 1 as true: 1 gives
     * true, while 0 or 2 give false.
     */
    @SerializedName("workingpermit_isactive")
    private int isActive;
    /**
     * Uses the same int encoding as isActive and is read back as a boolean by isReadyForActivity.
     */
    @SerializedName("workingpermit_readyforactivity")
    private int readyForActivity;
    @SerializedName("workingpermit_accesskeytype")
    private String accessKeyType;
    @SerializedName("workingpermit_datasource")
    private String dataSource;
    @SerializedName("datasource_alias")
    private String dataSourceAlias;
    private ArrayList<WorkingPermitUser> users;
    private ArrayList<WorkingPermitTimeline> timeline;
    /**
     * In the Parcel these fields come after the two lists, so a new field must be added at the
     * same point in both writeToParcel and the Parcel constructor.
     */
    @SerializedName("sitearea_rtp")
    private String siteAreaRTP;
    @SerializedName("workscope_name")
    private String workscopeName;
    @SerializedName("ticket_number")
    private String ticketNumber;
    @SerializedName("requestor_name")
    private String requestorName;
    @SerializedName("ticketstatus_code")
    private String ticketStatus;
    @SerializedName("ticketsubtype_code")
    private String ticketSubtype;
    @SerializedName("workingpermitstatus_bgcolor")
    private String statusBgColor;
    @SerializedName("workscope_code")
    private String workscopeCode;

    /**
     * Leaves every field at its Java default (0, 0.0, 0L, or null for strings and lists) until
     * setters or JSON mapping fill it.
     */
    public WorkingPermitDetail() {

    }

    public String getAccessKeyType() {
        return accessKeyType;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public String getActivityName() {
        return activityName;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDataSourceAlias() {
        return dataSourceAlias;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Multiplies in long arithmetic because the int literal widens to long, so 90 becomes 90000.
     * The product overflows only when endTime is above about 9.2e15.
     */
    public long getEndTimeInMillis() {
        return endTime * 1000;
    }

    public int getExtendCount() {
        return extendCount;
    }

    /**
     * Returns workingPermitId, the value under workingpermit_id; setId writes the same field.
     */
    public int getId() {
        return workingPermitId;
    }

    public int getMaxExtendCount() {
        return maxExtendCount;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getNumber() {
        return number;
    }

    public int getRefId() {
        return refId;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public String getReview() {
        return review;
    }

    public int getRoleApprover() {
        return roleApprover;
    }

    public int getRoleRequestor() {
        return roleRequestor;
    }

    public String getSiteAreaRTP() {
        return siteAreaRTP;
    }

    public double getSiteLatitude() {
        return siteLatitude;
    }

    public double getSiteLongitude() {
        return siteLongitude;
    }

    public String getSiteOperatorCode() {
        return siteOperatorCode;
    }

    public int getSiteOperatorId() {
        return siteOperatorId;
    }

    public String getSiteOperatorName() {
        return siteOperatorName;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusBgColor() {
        return statusBgColor;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getTicketSubtype() {
        return ticketSubtype;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object. It is null if the list was never set.
     */
    public ArrayList<WorkingPermitTimeline> getTimeline() {
        return timeline;
    }

    public int getUserApprover() {
        return userApprover;
    }

    public int getUserRequestor() {
        return userRequestor;
    }

    /**
     * Like getTimeline, returns the stored list or null.
     */
    public ArrayList<WorkingPermitUser> getUsers() {
        return users;
    }

    public int getWorkscope() {
        return workscope;
    }

    public String getWorkscopeCode() {
        return workscopeCode;
    }

    public String getWorkscopeName() {
        return workscopeName;
    }

    /**
     * True only for a stored value of exactly 1; any other number reads as false.
     */
    public boolean isActive() {
        return isActive == 1;
    }

    public boolean isReadyForActivity() {
        return readyForActivity == 1;
    }

    public void setAccessKeyType(String accessKeyType) {
        this.accessKeyType = accessKeyType;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataSourceAlias(String dataSourceAlias) {
        this.dataSourceAlias = dataSourceAlias;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExtendCount(int extendCount) {
        this.extendCount = extendCount;
    }

    public void setId(int id) {
        this.workingPermitId = id;
    }

    /**
     * Writes 1 for true and 0 for false, so isActive() later returns the same boolean.
     */
    public void setIsActive(boolean active) {
        isActive = (active) ? 1 : 0;
    }

    public void setMaxExtendCount(int maxExtendCount) {
        this.maxExtendCount = maxExtendCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Uses the same 1/0 encoding as setIsActive, read back by isReadyForActivity.
     */
    public void setReadyForActivity(boolean readyForActivity) {
        this.readyForActivity = (readyForActivity) ? 1 : 0;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setRoleApprover(int roleApprover) {
        this.roleApprover = roleApprover;
    }

    public void setRoleRequestor(int roleRequestor) {
        this.roleRequestor = roleRequestor;
    }

    public void setSiteAreaRTP(String siteAreaRTP) {
        this.siteAreaRTP = siteAreaRTP;
    }

    public void setSiteLatitude(double siteLatitude) {
        this.siteLatitude = siteLatitude;
    }

    public void setSiteLongitude(double siteLongitude) {
        this.siteLongitude = siteLongitude;
    }

    public void setSiteOperatorCode(String siteOperatorCode) {
        this.siteOperatorCode = siteOperatorCode;
    }

    public void setSiteOperatorId(int siteOperatorId) {
        this.siteOperatorId = siteOperatorId;
    }

    public void setSiteOperatorName(String siteOperatorName) {
        this.siteOperatorName = siteOperatorName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusBgColor(String statusBgColor) {
        this.statusBgColor = statusBgColor;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setTicketSubtype(String ticketSubtype) {
        this.ticketSubtype = ticketSubtype;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getTimeline
     * and are what writeToParcel sends.
     */
    public void setTimeline(ArrayList<WorkingPermitTimeline> timeline) {
        this.timeline = timeline;
    }

    public void setUserApprover(int userApprover) {
        this.userApprover = userApprover;
    }

    public void setUserRequestor(int userRequestor) {
        this.userRequestor = userRequestor;
    }

    /**
     * Like setTimeline, keeps the caller's list reference rather than a copy.
     */
    public void setUsers(ArrayList<WorkingPermitUser> users) {
        this.users = users;
    }

    public void setWorkscope(int workscope) {
        this.workscope = workscope;
    }

    public void setWorkscopeCode(String workscopeCode) {
        this.workscopeCode = workscopeCode;
    }

    public void setWorkscopeName(String workscopeName) {
        this.workscopeName = workscopeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.workingPermitId);
        dest.writeInt(this.refId);
        dest.writeString(this.refNumber);
        dest.writeInt(this.ticketId);
        dest.writeString(this.number);
        dest.writeDouble(this.siteLatitude);
        dest.writeDouble(this.siteLongitude);
        dest.writeString(this.siteOperatorCode);
        dest.writeString(this.siteOperatorName);
        dest.writeInt(this.siteOperatorId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.requestTime);
        dest.writeLong(this.approveTime);
        dest.writeInt(this.userApprover);
        dest.writeInt(this.userRequestor);
        dest.writeInt(this.roleRequestor);
        dest.writeInt(this.roleApprover);
        dest.writeInt(this.maxExtendCount);
        dest.writeInt(this.extendCount);
        dest.writeString(this.barcode);
        dest.writeInt(this.status);
        dest.writeString(this.statusCode);
        dest.writeString(this.name);
        dest.writeInt(this.workscope);
        dest.writeString(this.activityName);
        dest.writeString(this.activityDescription);
        dest.writeString(this.note);
        dest.writeString(this.review);
        // Both flags go out as their raw ints, so a value such as 2 survives the Parcel unchanged
        // rather than being turned into 0 or 1.
        dest.writeInt(this.isActive);
        dest.writeInt(this.readyForActivity);
        dest.writeString(this.accessKeyType);
        dest.writeString(this.dataSource);
        dest.writeString(this.dataSourceAlias);
        // writeTypedList writes the element count and then each element's own writeToParcel
        // output, or -1 for a null list, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.users);
        dest.writeTypedList(this.timeline);
        dest.writeString(this.siteAreaRTP);
        dest.writeString(this.workscopeName);
        dest.writeString(this.ticketNumber);
        dest.writeString(this.requestorName);
        dest.writeString(this.ticketStatus);
        dest.writeString(this.ticketSubtype);
        dest.writeString(this.statusBgColor);
        dest.writeString(this.workscopeCode);
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them. Because it is
     * protected, code outside the package that is not a subclass must go through CREATOR.
     */
    protected WorkingPermitDetail(Parcel in) {
        this.workingPermitId = in.readInt();
        this.refId = in.readInt();
        this.refNumber = in.readString();
        this.ticketId = in.readInt();
        this.number = in.readString();
        this.siteLatitude = in.readDouble();
        this.siteLongitude = in.readDouble();
        this.siteOperatorCode = in.readString();
        this.siteOperatorName = in.readString();
        this.siteOperatorId = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.requestTime = in.readLong();
        this.approveTime = in.readLong();
        this.userApprover = in.readInt();
        this.userRequestor = in.readInt();
        this.roleRequestor = in.readInt();
        this.roleApprover = in.readInt();
        this.maxExtendCount = in.readInt();
        this.extendCount = in.readInt();
        this.barcode = in.readString();
        this.status = in.readInt();
        this.statusCode = in.readString();
        this.name = in.readString();
        this.workscope = in.readInt();
        this.activityName = in.readString();
        this.activityDescription = in.readString();
        this.note = in.readString();
        this.review = in.readString();
        this.isActive = in.readInt();
        this.readyForActivity = in.readInt();
        this.accessKeyType = in.readString();
        this.dataSource = in.readString();
        this.dataSourceAlias = in.readString();
        // Uses WorkingPermitUser.CREATOR and WorkingPermitTimeline.CREATOR to build each element,
        // matching the two writeTypedList calls.
        this.users = in.createTypedArrayList(WorkingPermitUser.CREATOR);
        this.timeline = in.createTypedArrayList(WorkingPermitTimeline.CREATOR);
        this.siteAreaRTP = in.readString();
        this.workscopeName = in.readString();
        this.ticketNumber = in.readString();
        this.requestorName = in.readString();
        this.ticketStatus = in.readString();
        this.ticketSubtype = in.readString();
        this.statusBgColor = in.readString();
        this.workscopeCode = in.readString();
    }

    /**
     * Android looks up this public static field to turn Parcel data back into objects.
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<WorkingPermitDetail> CREATOR = new Creator<WorkingPermitDetail>() {
        @Override
        public WorkingPermitDetail createFromParcel(Parcel source) {
            return new WorkingPermitDetail(source);
        }

        @Override
        public WorkingPermitDetail[] newArray(int size) {
            return new WorkingPermitDetail[size];
        }
    };
}
