/*
 * Carries a person's identity and company details used to fill a working permit form. All values
 * are strings: identity id, type, card and number; company id, name and NDA; address; full name;
 * and three photo values. Gson fills the fields through their SerializedName keys, which match the
 * field names. The no-argument constructor starts with every field null so that Gson or the
 * setters can fill them afterwards. To pass it between Android components, it is written to a
 * Parcel as twelve strings in a fixed order and read back by the protected constructor in that
 * same order.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkingPermitAutoFillData implements Parcelable {
    /**
     * Each SerializedName key matches its field name, so Gson reads keys such as "identityId". If
     * a field is renamed, the annotation keeps the JSON key the same.
     */
    @SerializedName("identityId")
    private String identityId;

    @SerializedName("identityType")
    private String identityType;

    @SerializedName("identityCard")
    private String identityCard;

    @SerializedName("companyId")
    private String companyId;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("idCardPhoto")
    private String idCardPhoto;

    @SerializedName("address")
    private String address;

    @SerializedName("identityNumber")
    private String identityNumber;

    @SerializedName("selfiePhoto")
    private String selfiePhoto;

    @SerializedName("companyNda")
    private String companyNda;

    @SerializedName("photoWithIDCard")
    private String photoWithIDCard;

    @SerializedName("fullName")
    private String fullName;

    /**
     * Leaves every field null; Gson or the setters fill them afterwards.
     */
    public WorkingPermitAutoFillData() {
    }

    /**
     * The twelve reads follow writeToParcel exactly: identityId, identityType, identityCard,
     * companyId, companyName, idCardPhoto, address, identityNumber, selfiePhoto, companyNda,
     * photoWithIDCard, fullName. Because every value is a string, swapping two lines would put one
     * value into another field without any error.
     */
    protected WorkingPermitAutoFillData(Parcel in) {
        identityId = in.readString();
        identityType = in.readString();
        identityCard = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        idCardPhoto = in.readString();
        address = in.readString();
        identityNumber = in.readString();
        selfiePhoto = in.readString();
        companyNda = in.readString();
        photoWithIDCard = in.readString();
        fullName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances. newArray
     * returns a typed array of the given size, filled with null.
     */
    public static final Creator<WorkingPermitAutoFillData> CREATOR = new Creator<WorkingPermitAutoFillData>() {
        @Override
        public WorkingPermitAutoFillData createFromParcel(Parcel source) {
            return new WorkingPermitAutoFillData(source);
        }

        @Override
        public WorkingPermitAutoFillData[] newArray(int size) {
            return new WorkingPermitAutoFillData[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNda() {
        return companyNda;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIdCardPhoto() {
        return idCardPhoto;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getPhotoWithIDCard() {
        return photoWithIDCard;
    }

    public String getSelfiePhoto() {
        return selfiePhoto;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyNda(String companyNda) {
        this.companyNda = companyNda;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdCardPhoto(String idCardPhoto) {
        this.idCardPhoto = idCardPhoto;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setPhotoWithIDCard(String photoWithIDCard) {
        this.photoWithIDCard = photoWithIDCard;
    }

    public void setSelfiePhoto(String selfiePhoto) {
        this.selfiePhoto = selfiePhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written as a null string, and readString returns it as null, so unset values
     * survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identityId);
        dest.writeString(identityType);
        dest.writeString(identityCard);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(idCardPhoto);
        dest.writeString(address);
        dest.writeString(identityNumber);
        dest.writeString(selfiePhoto);
        dest.writeString(companyNda);
        dest.writeString(photoWithIDCard);
        dest.writeString(fullName);
    }
}
