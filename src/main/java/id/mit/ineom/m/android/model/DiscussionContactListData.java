/*
 * Holds one contact entry for a discussion: an id, full name, online status code, company,
 * username and a display color. Gson fills the annotated fields from JSON keys, Realm can persist
 * the object, and Parcelable lets it pass between Android components. The constructors, the public
 * getters and setters, and the parcel code all go through the realmGet$/realmSet$ accessors
 * instead of the fields. A managed Realm proxy overrides those accessors to read and write the
 * database, while an unmanaged instance uses the plain fields. The parcel write and read sequences
 * must stay in the same order.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.DiscussionContactListDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DiscussionContactListData extends RealmObject implements Parcelable, DiscussionContactListDataRealmProxyInterface {

    /**
     * Android rebuilds instances through this creator. createFromParcel delegates to the protected
     * Parcel constructor, which reads values back in the order writeToParcel wrote them.
     */
    public static final Creator<DiscussionContactListData> CREATOR = new Creator<DiscussionContactListData>() {
        @Override
        public DiscussionContactListData createFromParcel(Parcel parcel) {
            return new DiscussionContactListData(parcel);
        }

        @Override
        public DiscussionContactListData[] newArray(int size) {
            return new DiscussionContactListData[size];
        }
    };

    @SerializedName("user_online_status")
    private int currentStatusCode;

    /**
     * This field has no SerializedName, so Gson's default naming reads it only from a key spelled
     * defaultColor. Otherwise it stays null until setDefaultColor runs.
     */
    private String defaultColor;

    @SerializedName("user_full_name")
    private String fullName;

    @SerializedName("user_company")
    private String userCompany;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("user_username")
    private String userName;

    public DiscussionContactListData() {
        // Realm proxies need their object context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only the id, name and status. Company, username and color stay null until their setters
     * run.
     */
    public DiscussionContactListData(int userId, String fullName, int currentStatusCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$userId(userId);
        realmSet$fullName(fullName);
        realmSet$currentStatusCode(currentStatusCode);
    }

    /**
     * Reads six values in a fixed order: int id, name, int status, company, username, color.
     * Reordering here or in writeToParcel without changing the other shifts every later value, so
     * for example the status int would be read from a string slot.
     */
    protected DiscussionContactListData(Parcel parcel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$userId(parcel.readInt());
        realmSet$fullName(parcel.readString());
        realmSet$currentStatusCode(parcel.readInt());
        realmSet$userCompany(parcel.readString());
        realmSet$userName(parcel.readString());
        realmSet$defaultColor(parcel.readString());
    }

    /**
     * Returns 0 because the parcel holds only ints and strings and carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCurrentStatusCode() {
        return realmGet$currentStatusCode();
    }

    public String getDefaultColor() {
        return realmGet$defaultColor();
    }

    public String getFullName() {
        return realmGet$fullName();
    }

    public String getUserCompany() {
        return realmGet$userCompany();
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setCurrentStatusCode(int currentStatusCode) {
        realmSet$currentStatusCode(currentStatusCode);
    }

    public void setDefaultColor(String defaultColor) {
        realmSet$defaultColor(defaultColor);
    }

    public void setFullName(String fullName) {
        realmSet$fullName(fullName);
    }

    public void setUserCompany(String userCompany) {
        realmSet$userCompany(userCompany);
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    /**
     * The write order must mirror the Parcel constructor exactly. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(realmGet$userId());
        parcel.writeString(realmGet$fullName());
        parcel.writeInt(realmGet$currentStatusCode());
        parcel.writeString(realmGet$userCompany());
        parcel.writeString(realmGet$userName());
        parcel.writeString(realmGet$defaultColor());
    }

    /**
     * These accessors come from the Realm proxy interface. On an unmanaged object they read and
     * write the fields directly, and a managed proxy overrides them.
     */
    @Override
    public int realmGet$currentStatusCode() {
        return currentStatusCode;
    }

    @Override
    public String realmGet$defaultColor() {
        return defaultColor;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public String realmGet$userCompany() {
        return userCompany;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$currentStatusCode(int currentStatusCode) {
        this.currentStatusCode = currentStatusCode;
    }

    @Override
    public void realmSet$defaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    @Override
    public void realmSet$fullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public void realmSet$userCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
