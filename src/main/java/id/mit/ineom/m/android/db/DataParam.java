/*
 * Holds a numeric range and a length range for a parameter identified by a String id. It can live
 * in Realm, be filled from JSON by Gson, and be passed between Android components as a Parcelable.
 * Gson maps the min_val, max_val, min_len and max_len keys onto the four int fields. Parcel
 * writing and reading both go through the realmGet$ and realmSet$ accessors, so for a managed
 * proxy it is the stored values that get copied.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.DataParamRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implements RealmModel instead of extending RealmObject, so Realm helper calls on it go through
 * the static RealmObject methods.
 */
public class DataParam implements RealmModel, Parcelable, DataParamRealmProxyInterface {

    /**
     * Android needs this static CREATOR to rebuild a DataParam from a Parcel; newArray returns an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<DataParam> CREATOR = new Parcelable.Creator<DataParam>() {

        @Override
        public DataParam createFromParcel(Parcel in) {
            return new DataParam(in);
        }

        @Override
        public DataParam[] newArray(int size) {
            return new DataParam[size];
        }
    };

    private String id;
    /**
     * id has no SerializedName, so Gson's naming policy decides its JSON key.
     */
    @SerializedName("min_val")
    private int minValue;
    @SerializedName("max_val")
    private int maxValue;
    @SerializedName("min_len")
    private int minLength;
    @SerializedName("max_len")
    private int maxLength;

    public DataParam() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public int getMaxLength() {
        return realmGet$maxLength();
    }

    public int getMaxValue() {
        return realmGet$maxValue();
    }

    public int getMinLength() {
        return realmGet$minLength();
    }

    public int getMinValue() {
        return realmGet$minValue();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setMaxLength(int maxLength) {
        realmSet$maxLength(maxLength);
    }

    public void setMaxValue(int maxValue) {
        realmSet$maxValue(maxValue);
    }

    public void setMinLength(int minLength) {
        realmSet$minLength(minLength);
    }

    public void setMinValue(int minValue) {
        realmSet$minValue(minValue);
    }

    /**
     * Writes id, then minValue, maxValue, minLength and maxLength. DataParam(Parcel) must read
     * them in this same order; otherwise a written minValue of 1 and maxValue of 9 would come back
     * swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeInt(realmGet$minValue());
        dest.writeInt(realmGet$maxValue());
        dest.writeInt(realmGet$minLength());
        dest.writeInt(realmGet$maxLength());
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel field by field; a null id written by writeString reads back as null.
     */
    protected DataParam(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readString());
        realmSet$minValue(in.readInt());
        realmSet$maxValue(in.readInt());
        realmSet$minLength(in.readInt());
        realmSet$maxLength(in.readInt());
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$maxLength() {
        return maxLength;
    }

    @Override
    public int realmGet$maxValue() {
        return maxValue;
    }

    @Override
    public int realmGet$minLength() {
        return minLength;
    }

    @Override
    public int realmGet$minValue() {
        return minValue;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$maxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void realmSet$maxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void realmSet$minLength(int minLength) {
        this.minLength = minLength;
    }

    @Override
    public void realmSet$minValue(int minValue) {
        this.minValue = minValue;
    }
}
