/*
 * Represents a company as a Realm model that can also be shown in lists, sent through a Parcel and
 * cloned. Every getter and setter goes through the realmGet$/realmSet$ accessors, so a
 * RealmObjectProxy subclass that overrides them can read and write managed storage in place of the
 * plain fields. Equality is decided by code, and falls back to name when the other object has no
 * code.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.id_mit_ineom_m_android_model_CompanyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import app.callbacks3.ListItemInfo;

@Deprecated
public class Company implements RealmModel, ListItemInfo, Parcelable, Cloneable, id_mit_ineom_m_android_model_CompanyRealmProxyInterface {

	@SerializedName("id")
    private int id;
	@SerializedName("code")
    private String code;
	@SerializedName("name")
    private String name;

    /**
     * Each constructor first injects the Realm object context when the instance is a proxy, before
     * any accessor runs.
     */
    public Company(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns a new unmanaged instance with fixed name, code and id 2. It is the same name that
     * isOwned matches.
     */
    public static Company getDefaultCompany(){
        Company c = new Company();
        c.setName("TELKOMSEL");
        c.setCode("TSEL");
        c.setId(2);
        return c;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!(obj instanceof Company)) return false;

        Company other = (Company) obj;
        // The other object's code decides the result. If it is null, the names are compared
        // instead, so two companies with null codes and the same name are equal.
        if(other.getCode() != null){
            return other.getCode().equals(getCode());
        }
        return getName().equals(other.getName());
    }

    /**
     * Compares by name without regard to case, and returns false for null.
     */
    public static boolean isOwned(Company c){
        return c!= null && c.getName().equalsIgnoreCase("TELKOMSEL");
    }

    public String getCode() {
        return realmGet$code();
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Gives the numeric id as a string for list lookups, for example id 2 gives "2".
     */
    @Override
    public String getListId() {
        return String.valueOf(getId());
    }

    public String getName() {
        return realmGet$name();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String getTitle() {
        return getName();
    }

    /**
     * An id of 0 or an empty code or name makes this false.
     */
    public boolean isAllFieldNotNull(){
    	return (realmGet$id() != 0 && !realmGet$code().equals("") && !realmGet$name().equals(""));
    }

    @Override
    public int hashCode() {
        // The hash covers the code only, matching how equals compares companies that have codes.
        return Objects.hash(realmGet$code());
    }

    /**
     * True only when the name is set and not empty. Id and code are not checked.
     */
    public boolean isValid() {
        return realmGet$name() != null && !realmGet$name().isEmpty();
    }

    public Company(String name) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(name);
    }

    public Company(int id, String code, String name) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$code(code);
        realmSet$name(name);
    }

    @Override
    public String toString() {
        return realmGet$name();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, code and name in that order, and the Parcel constructor reads them back in the
     * same order, so both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.realmGet$id());
        dest.writeString(this.realmGet$code());
        dest.writeString(this.realmGet$name());
    }

    protected Company(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(in.readInt());
        this.realmSet$code(in.readString());
        this.realmSet$name(in.readString());
    }

    /**
     * Lets Android rebuild Company objects from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
