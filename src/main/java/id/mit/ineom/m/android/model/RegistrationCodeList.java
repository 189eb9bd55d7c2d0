/*
 * Describes one registration code, filled by Gson from the annotated JSON keys and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the six
 * fields in the same order and with the same types, because a Parcel is read back sequentially,
 * with no field names.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RegistrationCodeList implements Parcelable {

    @SerializedName("userregistrationkey_id")
    int registrationCodeId;
    @SerializedName("userregistrationkey_key")
    String registrationCode;
    @SerializedName("userregistrationkeystatus_code")
    String registrationCodeStatus;
    @SerializedName("userregistrationkey_usedcount")
    int usedCount;
    private Date validUntil;
    @SerializedName("company_code")
    String companyCode;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public int getRegistrationCodeId() {
        return registrationCodeId;
    }

    public String getRegistrationCodeStatus() {
        return registrationCodeStatus;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    public void setRegistrationCodeId(int registrationCodeId) {
        this.registrationCodeId = registrationCodeId;
    }

    public void setRegistrationCodeStatus(String registrationCodeStatus) {
        this.registrationCodeStatus = registrationCodeStatus;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is id, code, status, used count, company code, then the date as a Serializable;
     * the Parcel constructor reads in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.registrationCodeId);
        dest.writeString(this.registrationCode);
        dest.writeString(this.registrationCodeStatus);
        dest.writeInt(this.usedCount);
        dest.writeString(this.companyCode);
        dest.writeSerializable(this.validUntil);
    }

    public RegistrationCodeList() {
    }

    /**
     * companyCode is not a parameter and stays null.
     */
    public RegistrationCodeList(int registrationCodeId, String registrationCode,
                                String registrationCodeStatus, int usedCount, Date validUntil) {
        this.registrationCodeId = registrationCodeId;
        this.registrationCode = registrationCode;
        this.registrationCodeStatus = registrationCodeStatus;
        this.usedCount = usedCount;
        this.validUntil = validUntil;
    }

    /**
     * Mirrors writeToParcel step for step. Swapping two reads of the same type, such as the two
     * leading strings, would silently exchange their values instead of failing.
     */
    protected RegistrationCodeList(Parcel in) {
        this.registrationCodeId = in.readInt();
        this.registrationCode = in.readString();
        this.registrationCodeStatus = in.readString();
        this.usedCount = in.readInt();
        this.companyCode = in.readString();
        this.validUntil = (Date) in.readSerializable();
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances, and arrays of them,
     * from a parcel.
     */
    public static final Parcelable.Creator<RegistrationCodeList> CREATOR = new Parcelable.Creator<RegistrationCodeList>() {
        @Override
        public RegistrationCodeList createFromParcel(Parcel source) {
            return new RegistrationCodeList(source);
        }

        @Override
        public RegistrationCodeList[] newArray(int size) {
            return new RegistrationCodeList[size];
        }
    };
}
