/*
 * Holds one registration code for a user, along with its status and a use count. Gson fills it
 * from the userregistrationkey fields, and it can pass between Android components as a Parcelable.
 * The barcode, valid-until date and use count have no serialized names. Of those three, only the
 * barcode and the use count travel through the parcel.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserRegistration implements Parcelable {

    @SerializedName("userregistrationkey_id")
    private int registrationCodeId;

    @SerializedName("userregistrationkey_key")
    private String registrationCode;

    private String registrationBarcode;

    @SerializedName("userregistrationkeystatus_code")
    private String registrationCodeStatus;

    /**
     * Not written to the parcel, so a parceled copy always has this null.
     */
    private Date registrationCodeValidDateUntil;

    private int usedCount;

    public int getRegistrationCodeId() {
        return registrationCodeId;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public String getRegistrationBarcode() {
        return registrationBarcode;
    }

    public String getRegistrationCodeStatus() {
        return registrationCodeStatus;
    }

    public Date getRegistrationCodeValidDateUntil() {
        return registrationCodeValidDateUntil;
    }

    public int getUsedCount() {
        return usedCount;
    }

    /**
     * True only when the status is exactly ACTIVE, matched case-sensitively. The status must be
     * non-null, since equals is called on it.
     */
    public boolean isHaveValidBarcode() {
        return registrationCodeStatus.equals("ACTIVE");
    }

    public void setRegistrationBarcode(String registrationBarcode) {
        this.registrationBarcode = registrationBarcode;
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

    public void setRegistrationCodeValidDateUntil(Date registrationCodeValidDateUntil) {
        this.registrationCodeValidDateUntil = registrationCodeValidDateUntil;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, code, barcode, status and use count in the order the Parcel constructor reads
     * them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.registrationCodeId);
        dest.writeString(this.registrationCode);
        dest.writeString(this.registrationBarcode);
        dest.writeString(this.registrationCodeStatus);
        dest.writeInt(this.usedCount);
    }

    public UserRegistration() {
    }

    /**
     * Must read in the same order writeToParcel writes; a mismatch shifts every later value.
     */
    protected UserRegistration(Parcel in) {
        this.registrationCodeId = in.readInt();
        this.registrationCode = in.readString();
        this.registrationBarcode = in.readString();
        this.registrationCodeStatus = in.readString();
        this.usedCount = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild registrations and arrays of them.
     */
    public static final Creator<UserRegistration> CREATOR = new Creator<UserRegistration>() {
        @Override
        public UserRegistration createFromParcel(Parcel source) {
            return new UserRegistration(source);
        }

        @Override
        public UserRegistration[] newArray(int size) {
            return new UserRegistration[size];
        }
    };
}
