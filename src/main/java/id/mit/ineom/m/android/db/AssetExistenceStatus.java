/*
 * An asset status value with an id, code and name. Gson fills it from the assetstatus_* keys,
 * Realm stores it, and it is passed between components as a Parcelable. Accessors go through the
 * realmGet$/realmSet$ methods, which here act on the plain fields. Equality compares only the id,
 * and toString returns just the name.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.AssetExistenceStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Asset existence status POJO
 */
public class AssetExistenceStatus implements RealmModel, Parcelable, AssetExistenceStatusRealmProxyInterface {
    /**
     * Gson maps assetstatus_id onto this field, and likewise assetstatus_code and assetstatus_name
     * onto the two fields below.
     */
    @SerializedName("assetstatus_id")
    private int    id;
    @SerializedName("assetstatus_code")
    private String code;
    @SerializedName("assetstatus_name")
    private String name;

    public AssetExistenceStatus () {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Performs the same proxy context check as the no-arg constructor, then sets all three values
     * through the realmSet$ methods rather than the fields directly.
     */
    public AssetExistenceStatus (int id, String code, String name) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$code(code);
        realmSet$name(name);
    }

    public int getId () {
        return realmGet$id();
    }

    public String getCode () {
        return realmGet$code();
    }

    public String getName () {
        return realmGet$name();
    }

    public void setId (int id) {
        realmSet$id(id);
    }

    public void setCode (String code) {
        realmSet$code(code);
    }

    public void setName (String name) {
        realmSet$name(name);
    }

    /**
     * Two statuses with id 3 are equal even when their codes or names differ. Any object that is
     * not an AssetExistenceStatus, including null, gives false.
     */
    @Override
    public boolean equals (Object obj) {
        if (!(obj instanceof AssetExistenceStatus)) {
            return false;
        }
        return realmGet$id() == ((AssetExistenceStatus) obj).getId();
    }

    /**
     * Returns only the name, which is null when no name has been set.
     */
    @Override
    public String toString () {
        return realmGet$name();
    }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * The order is id, code, then name. The Parcel constructor reads them back in this same order.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$code());
        dest.writeString(realmGet$name());
    }

    /**
     * Must read an int followed by two strings, mirroring writeToParcel. A mismatch would shift
     * every later value.
     */
    protected AssetExistenceStatus (Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(in.readInt());
        this.realmSet$code(in.readString());
        this.realmSet$name(in.readString());
    }

    /**
     * Android uses this creator to rebuild statuses and status arrays from a Parcel.
     */
    public static final Parcelable.Creator<AssetExistenceStatus> CREATOR = new Parcelable.Creator<AssetExistenceStatus>() {
        @Override
        public AssetExistenceStatus createFromParcel (Parcel source) {
            return new AssetExistenceStatus(source);
        }

        @Override
        public AssetExistenceStatus[] newArray (int size) {
            return new AssetExistenceStatus[size];
        }
    };

    /**
     * The public methods and equals call these proxy-interface accessors, so an overriding proxy
     * subclass controls where the values are stored.
     */
    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
