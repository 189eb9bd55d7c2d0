/*
 * Represents an application user that Gson can fill from JSON, Realm can store, and Android can
 * pass between components as a Parcelable. Stored properties are read and written through the
 * realmGet$ and realmSet$ methods of the Realm proxy interface, which in this class touch the
 * fields directly. Each constructor first injects the Realm object context when the instance is a
 * RealmObjectProxy. Gson fills the two plain ArrayLists of registration and security keys, while
 * the stored RealmList counterparts are separate fields, and nothing here copies between them.
 * Parceling carries id, names, alias, role, selection, job title and contact, but none of the key
 * lists.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.db.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.id_mit_ineom_m_android_model_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class User extends RealmObject implements Parcelable, id_mit_ineom_m_android_model_UserRealmProxyInterface {

    @SerializedName("user_id")
    private int id;
    /**
     * Either user_username or user_company in the JSON fills this field.
     */
    @SerializedName(value = "user_username", alternate = "user_company")
    private String userName;
    @SerializedName("user_name")
    private String fullName;
    /**
     * The alias holds whatever the JSON sends under user_status.
     */
    @SerializedName("user_status")
    private String alias;
    @SerializedName(value = "fcm_keys")
    private ArrayList<String> userRegistrationKey;
    @SerializedName(value = "device_keys")
    private ArrayList<SecurityKey> obtainedSecurityKey;
    /**
     * Stored lists kept apart from the Gson-filled ArrayLists above; nothing in this class fills
     * them from those lists.
     */
    private RealmList<RealmString> fcmKeys;
    private RealmList<SecurityKey> savedSecurityKey;
    private Role activeRole;

    /**
     * Unlike the fields above, these three are read and written directly rather than through the
     * realm accessors, yet they are still carried in the parcel.
     */
    private  boolean isSelected;
    private String jobTitle;
    private UserContact contact;

    public User() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public User(int id, String userName, String fullName) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$userName(userName);
        realmSet$fullName(fullName);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: id, user name, full name,
     * alias, role, selection byte, job title, contact. Changing one side without the other shifts
     * every later value. The key lists are not in the parcel, so they come back as empty
     * RealmLists, and the Gson ArrayLists come back null.
     */
    protected User(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$userName(in.readString());
        realmSet$fullName(in.readString());
        realmSet$alias(in.readString());

        // Role and UserContact must be Parcelable, and each is read with its own class loader so
        // the framework can instantiate it.
        realmSet$activeRole(in.readParcelable(Role.class.getClassLoader()));
        realmSet$fcmKeys(new RealmList<>());
        realmSet$savedSecurityKey(new RealmList<>());
        // Any nonzero byte means selected; writeToParcel writes 1 or 0.
        isSelected = in.readByte()!=0;
        jobTitle = in.readString();
        contact = in.readParcelable(UserContact.class.getClassLoader());

    }

    /**
     * Parcelable requires this public static CREATOR to rebuild users, and arrays of users, from a
     * parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public Role getActiveRole() {
        return realmGet$activeRole();
    }

    public String getAlias() {
        return realmGet$alias();
    }

    public UserContact getContact() {
        return contact;
    }

    public RealmList<RealmString> getFcmKeys() {
        return realmGet$fcmKeys();
    }

    public String getFullName() {
        return realmGet$fullName();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public ArrayList<SecurityKey> getObtainedSecurityKey() {
        return obtainedSecurityKey;
    }

    public RealmList<SecurityKey> getSavedSecurityKey() {
        return realmGet$savedSecurityKey();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public ArrayList<String> getUserRegistrationKey() {
        return userRegistrationKey;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setActiveRole(Role activeRole) {
        realmSet$activeRole(activeRole);
    }

    public void setAlias(String alias) {
        realmSet$alias(alias);
    }

    public void setContact(UserContact contact) {
        this.contact = contact;
    }

    public void setFcmKeys(RealmList<RealmString> fcmKeys) {
        realmSet$fcmKeys( fcmKeys);
    }

    public void setFullName(String fullName) {
        realmSet$fullName(fullName);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setObtainedSecurityKey(ArrayList<SecurityKey> obtainedSecurityKey) {
        this.obtainedSecurityKey = obtainedSecurityKey;
    }

    public void setSavedSecurityKey(RealmList<SecurityKey> savedSecurityKey) {
        realmSet$savedSecurityKey(savedSecurityKey);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public void setUserRegistrationKey(ArrayList<String> userRegistrationKey) {
        this.userRegistrationKey = userRegistrationKey;
    }

    @Override
    public String toString() {
        // Gives the full name, or null when none is set, so anything showing a user as text shows
        // the full name.
        return realmGet$fullName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$userName());
        dest.writeString(realmGet$fullName());
        dest.writeString(realmGet$alias());
        dest.writeParcelable(realmGet$activeRole(),flags);
        dest.writeByte((byte)(isSelected?1:0));
        dest.writeString(jobTitle);
        dest.writeParcelable(contact, flags);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public RealmList realmGet$fcmKeys() {
        return fcmKeys;
    }

    @Override
    public RealmList realmGet$savedSecurityKey() {
        return savedSecurityKey;
    }

    @Override
    public Role realmGet$activeRole() {
        return activeRole;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public void realmSet$userName(String value) {
        userName = value;
    }

    @Override
    public void realmSet$fullName(String value) {
        fullName = value;
    }

    @Override
    public void realmSet$alias(String value) {
        alias = value;
    }

    @Override
    public void realmSet$fcmKeys(RealmList<RealmString> value) {
        fcmKeys = value;
    }

    @Override
    public void realmSet$savedSecurityKey(RealmList<SecurityKey> value) {
        savedSecurityKey = value;
    }

    @Override
    public void realmSet$activeRole(Role value) {
        activeRole = value;
    }
}
