/*
 * Models one permit-access record. Gson binds every field to a JSON key prefixed permitaccess_,
 * and the object is passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor process all twenty-six fields in the same fixed order, mixing int, long and
 * String writes, so the two must stay in step field by field. Getters and setters hold no logic,
 * validation or defaults beyond Java's 0 and null. Unlike WorkingPermitTimeline, it has no
 * runtime-only fields and no nested lists.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkingPermitUser implements Parcelable {

    /**
     * The record's own key, read from permitaccess_id. Each Java name drops the prefix, so code
     * names and JSON names differ for every field.
     */
    @SerializedName("permitaccess_id")
    private int id;

    /**
     * Numeric company key; the readable name arrives separately in companyName.
     */
    @SerializedName("permitaccess_company")
    private int companyId;

    /**
     * The ticket this record refers to, held as an int key rather than a Ticket object.
     */
    @SerializedName("permitaccess_ticket")
    private int ticketId;

    /**
     * String code for the identity type, kept beside the numeric userIdentityType from a separate
     * key; nothing here checks that the two agree.
     */
    @SerializedName("permitaccess_useridentitytypecode")
    private String userIdentityTypeCode;

    @SerializedName("permitaccess_identitynumber")
    private String identityNumber;

    @SerializedName("permitaccess_address")
    private String address;

    @SerializedName("permitaccess_phonenumber")
    private String phoneNumber;

    /**
     * The requestor and approver fields from here on are int keys for users and roles, not
     * resolved objects.
     */
    @SerializedName("permitaccess_userrequestor")
    private int userRequestor;

    @SerializedName("permitaccess_userapprover")
    private int userApprover;

    @SerializedName("permitaccess_rolerequestor")
    private int roleRequestor;

    @SerializedName("permitaccess_roleapprover")
    private int roleApprover;

    /**
     * Request and approve times are kept as raw longs. Unlike WorkingPermitTimeline, this class
     * offers no millisecond conversion, so callers must know the unit.
     */
    @SerializedName("permitaccess_requesttime")
    private long requestTime;

    @SerializedName("permitaccess_approvetime")
    private long approveTime;

    /**
     * Status held as a bare int; this class defines no constants or range checks for its values.
     */
    @SerializedName("permitaccess_permitaccessstatus")
    private int permitAccessStatus;

    @SerializedName("permitaccess_review")
    private String review;

    @SerializedName("permitaccess_companyname")
    private String companyName;

    @SerializedName("permitaccess_name")
    private String name;

    /**
     * nda and ndaExt are stored as separate strings, and nothing here joins them.
     */
    @SerializedName("permitaccess_nda")
    private String nda;

    @SerializedName("permitaccess_ndaext")
    private String ndaExt;

    @SerializedName("permitaccess_permitaccesstype")
    private int permitAccessType;

    @SerializedName("permitaccess_email")
    private String email;

    @SerializedName("permitaccess_useridentitytype")
    private int userIdentityType;

    /**
     * The four photo fields are plain strings as delivered in the JSON; this class does no loading
     * or decoding.
     */
    @SerializedName("permitaccess_identityphoto")
    private String identityPhoto;

    @SerializedName("permitaccess_withcardidphoto")
    private String withCardIdPhoto;

    @SerializedName("permitaccess_cardidphoto")
    private String cardIdPhoto;

    @SerializedName("permitaccess_selfiephoto")
    private String selfiePhoto;

    /**
     * No-argument constructor for Gson and callers; int and long fields start at 0 and strings at
     * null.
     */
    public WorkingPermitUser() {
    }

    /**
     * The accessors from here on pass values in and out unchanged, so a missing JSON key shows up
     * as 0 or null rather than as an error.
     */
    public String getAddress() {
        return address;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public String getCardIdPhoto() {
        return cardIdPhoto;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getIdentityPhoto() {
        return identityPhoto;
    }

    public String getName() {
        return name;
    }

    public String getNda() {
        return nda;
    }

    public String getNdaExt() {
        return ndaExt;
    }

    public int getPermitAccessStatus() {
        return permitAccessStatus;
    }

    public int getPermitAccessType() {
        return permitAccessType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getRequestTime() {
        return requestTime;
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

    public String getSelfiePhoto() {
        return selfiePhoto;
    }

    public int getTicketId() {
        return ticketId;
    }

    public int getUserApprover() {
        return userApprover;
    }

    public int getUserIdentityType() {
        return userIdentityType;
    }

    public String getUserIdentityTypeCode() {
        return userIdentityTypeCode;
    }

    public int getUserRequestor() {
        return userRequestor;
    }

    public String getWithCardIdPhoto() {
        return withCardIdPhoto;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public void setCardIdPhoto(String cardIdPhoto) {
        this.cardIdPhoto = cardIdPhoto;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setIdentityPhoto(String identityPhoto) {
        this.identityPhoto = identityPhoto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNda(String nda) {
        this.nda = nda;
    }

    public void setNdaExt(String ndaExt) {
        this.ndaExt = ndaExt;
    }

    public void setPermitAccessStatus(int permitAccessStatus) {
        this.permitAccessStatus = permitAccessStatus;
    }

    public void setPermitAccessType(int permitAccessType) {
        this.permitAccessType = permitAccessType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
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

    public void setSelfiePhoto(String selfiePhoto) {
        this.selfiePhoto = selfiePhoto;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setUserApprover(int userApprover) {
        this.userApprover = userApprover;
    }

    public void setUserIdentityType(int userIdentityType) {
        this.userIdentityType = userIdentityType;
    }

    public void setUserIdentityTypeCode(String userIdentityTypeCode) {
        this.userIdentityTypeCode = userIdentityTypeCode;
    }

    public void setUserRequestor(int userRequestor) {
        this.userRequestor = userRequestor;
    }

    public void setWithCardIdPhoto(String withCardIdPhoto) {
        this.withCardIdPhoto = withCardIdPhoto;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order and type of each write define the wire layout that the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.companyId);
        dest.writeInt(this.ticketId);
        // The first String, written after three ints; a null string is written so that readString
        // returns null again.
        dest.writeString(this.userIdentityTypeCode);
        dest.writeString(this.identityNumber);
        dest.writeString(this.address);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.userRequestor);
        dest.writeInt(this.userApprover);
        dest.writeInt(this.roleRequestor);
        dest.writeInt(this.roleApprover);
        // These two are written with writeLong; reading either with readInt would misalign every
        // later field.
        dest.writeLong(this.requestTime);
        dest.writeLong(this.approveTime);
        dest.writeInt(this.permitAccessStatus);
        dest.writeString(this.review);
        dest.writeString(this.companyName);
        dest.writeString(this.name);
        dest.writeString(this.nda);
        dest.writeString(this.ndaExt);
        dest.writeInt(this.permitAccessType);
        dest.writeString(this.email);
        dest.writeInt(this.userIdentityType);
        dest.writeString(this.identityPhoto);
        dest.writeString(this.withCardIdPhoto);
        dest.writeString(this.cardIdPhoto);
        dest.writeString(this.selfiePhoto);
    }

    /**
     * Reads in the same order as writeToParcel. For example, the first three readInt calls yield
     * id, companyId and ticketId, and then readString yields userIdentityTypeCode. Inserting or
     * dropping a read on one side only shifts all later values.
     */
    protected WorkingPermitUser(Parcel in) {
        this.id = in.readInt();
        this.companyId = in.readInt();
        this.ticketId = in.readInt();
        this.userIdentityTypeCode = in.readString();
        this.identityNumber = in.readString();
        this.address = in.readString();
        this.phoneNumber = in.readString();
        this.userRequestor = in.readInt();
        this.userApprover = in.readInt();
        this.roleRequestor = in.readInt();
        this.roleApprover = in.readInt();
        this.requestTime = in.readLong();
        this.approveTime = in.readLong();
        this.permitAccessStatus = in.readInt();
        this.review = in.readString();
        this.companyName = in.readString();
        this.name = in.readString();
        this.nda = in.readString();
        this.ndaExt = in.readString();
        this.permitAccessType = in.readInt();
        this.email = in.readString();
        this.userIdentityType = in.readInt();
        this.identityPhoto = in.readString();
        this.withCardIdPhoto = in.readString();
        this.cardIdPhoto = in.readString();
        this.selfiePhoto = in.readString();
    }

    /**
     * Static CREATOR that Android uses to unparcel the class; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<WorkingPermitUser> CREATOR = new Parcelable.Creator<WorkingPermitUser>() {
        @Override
        public WorkingPermitUser createFromParcel(Parcel source) {
            return new WorkingPermitUser(source);
        }

        @Override
        public WorkingPermitUser[] newArray(int size) {
            return new WorkingPermitUser[size];
        }
    };
}
