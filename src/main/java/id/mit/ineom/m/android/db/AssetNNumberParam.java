/*
 * Holds numeric limits for an asset parameter (a minimum value, a maximum value and a maximum
 * filter length) as a Realm model that Gson fills from the JSON keys min_val, max_val and max_len,
 * and that can pass between Android components as a Parcelable. The public getters and setters go
 * through the realmGet$/realmSet$ accessors, so a proxy subclass that overrides those accessors
 * sees every read and write. The plain accessors only touch the fields. The static adapter factory
 * edits the parsed JSON tree so that max_len is numeric. equals, hashCode, clone and the parcel
 * format all cover the same three values.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;

import io.realm.RealmModel;
import io.realm.AssetNNumberParamRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import app.callbacks3.FilterLimitProvider;

public class AssetNNumberParam implements RealmModel, FilterLimitProvider, Parcelable, Cloneable
        , AssetNNumberParamRealmProxyInterface
{
    /** rewrites max_len after reading, falling back to 10 */
    public static final CustomizedTypeAdapterFactory<AssetNNumberParam> assetNNumberParamAdapter =
            new CustomizedTypeAdapterFactory<AssetNNumberParam>(AssetNNumberParam.class) {
                @Override
                protected void afterRead(JsonElement jtr)
                {
                    // getAsJsonObject throws if the element is not a JSON object, so this factory
                    // expects every AssetNNumberParam payload to be an object.
                    JsonObject root = jtr.getAsJsonObject();
                    JsonElement tr = root.get("max_len");
                    // A missing key and an explicit null both give 10, while {"max_len": 25} gives
                    // 25. A value that getAsInt cannot read as a number throws instead of falling
                    // back.
                    int maxLen = (tr == null || tr.isJsonNull()) ? 10 : tr.getAsInt();
                    // JsonObject.add replaces any existing max_len member, so the tree afterwards
                    // holds exactly one numeric max_len.
                    root.add("max_len", new JsonPrimitive(maxLen));
                }
            };

    @SerializedName("min_val")
    private int minValue;
    @SerializedName("max_val")
    private int maxValue;
    /**
     * Read through getMaxFilterLength for FilterLimitProvider callers. When the JSON passes
     * through the adapter above, a missing or null max_len arrives here as 10.
     */
    @SerializedName("max_len")
    private int maxFilterLength;

    public AssetNNumberParam() {
        // managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * FilterLimitProvider reads all three limits through these getters, each delegating to its
     * accessor below.
     */
    @Override
    public int getMinValue() {
        return realmGet$minValue();
    }

    @Override
    public int getMaxValue() {
        return realmGet$maxValue();
    }

    public void setMinValue(int minValue) {
        realmSet$minValue(minValue);
    }

    public void setMaxValue(int maxValue) {
        realmSet$maxValue(maxValue);
    }

    @Override
    public int getMaxFilterLength() {
        return realmGet$maxFilterLength();
    }

    public void setMaxFilterLength(int maxFilterLength) {
        realmSet$maxFilterLength(maxFilterLength);
    }

    /** make a shallow clone */
    @Override
    public Object clone() {
        AssetNNumberParam nnp;
        try {
            // Object.clone copies the three int fields bit for bit, which is a full copy here
            // because all state is primitive.
            nnp = (AssetNNumberParam) super.clone();
        }
        catch(CloneNotSupportedException e) {
            // The fallback builds the copy through the setters with the same three values.
            nnp = new AssetNNumberParam();
            nnp.setMaxValue(getMaxValue());
            nnp.setMinValue(getMinValue());
            nnp.setMaxFilterLength(getMaxFilterLength());
        }
        return nnp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AssetNNumberParam)) return false;
        AssetNNumberParam that = (AssetNNumberParam) o;
        // Compares exactly the three values that hashCode hashes, so objects that are equal also
        // hash alike.
        return (realmGet$minValue() == that.realmGet$minValue())
                && (realmGet$maxValue() == that.realmGet$maxValue())
                && (realmGet$maxFilterLength() == that.realmGet$maxFilterLength());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$minValue(), realmGet$maxValue(), realmGet$maxFilterLength());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (min, max, max length) must match the read order in the Parcel
        // constructor. Reordering either side swaps values without any error.
        dest.writeInt(realmGet$minValue());
        dest.writeInt(realmGet$maxValue());
        dest.writeInt(realmGet$maxFilterLength());
    }

    /**
     * Called by CREATOR. It injects the proxy context like the public constructor, then reads the
     * ints back in writeToParcel's order.
     */
    protected AssetNNumberParam(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$minValue(in.readInt());
        realmSet$maxValue(in.readInt());
        realmSet$maxFilterLength(in.readInt());
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<AssetNNumberParam> CREATOR = new Creator<AssetNNumberParam>() {
        @Override
        public AssetNNumberParam createFromParcel(Parcel source) {
            return new AssetNNumberParam(source);
        }

        @Override
        public AssetNNumberParam[] newArray(int size) {
            return new AssetNNumberParam[size];
        }
    };

    /**
     * These are the accessor pairs that every public getter, setter, equals, hashCode and parcel
     * method above calls.
     */
    @Override
    public int realmGet$minValue() {
        return minValue;
    }

    @Override
    public void realmSet$minValue(int minValue) {
        this.minValue = minValue;
    }

    @Override
    public int realmGet$maxValue() {
        return maxValue;
    }

    @Override
    public void realmSet$maxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public int realmGet$maxFilterLength() {
        return maxFilterLength;
    }

    @Override
    public void realmSet$maxFilterLength(int maxFilterLength) {
        this.maxFilterLength = maxFilterLength;
    }
}
