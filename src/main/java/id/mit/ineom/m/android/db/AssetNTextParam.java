/*
 * Holds length limits for a text asset parameter as a Realm model: a minimum and a maximum read
 * from the JSON keys min_len and max_len. It also serves LengthLimitProvider callers and can be
 * passed through a Parcel. The public getters and setters go through the realmGet$/realmSet$
 * accessors. equals, hashCode, clone and the parcel format cover the same two values, written and
 * read in min-then-max order.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.id_mit_ineom_m_android_db_AssetNTextParamRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import app.callbacks3.LengthLimitProvider;

public class AssetNTextParam implements RealmModel, LengthLimitProvider, Parcelable, Cloneable
        , id_mit_ineom_m_android_db_AssetNTextParamRealmProxyInterface
{
    @SerializedName("min_len")
    private int minLength;
    /**
     * No adapter supplies a default here, unlike AssetNNumberParam's max_len. When Gson finds no
     * max_len, the field keeps the int default of 0.
     */
    @SerializedName("max_len")
    private int maxLength;

    public AssetNTextParam() {
        // managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getMinLength() {
        return realmGet$minLength();
    }

    @Override
    public int getMaxLength() {
        return realmGet$maxLength();
    }

    public void setMinLength(int minLength) {
        realmSet$minLength(minLength);
    }

    public void setMaxLength(int maxLength) {
        realmSet$maxLength(maxLength);
    }


    @Override
    public Object clone() {
        AssetNTextParam nnp;
        try {
            // Both fields are ints, so the shallow copy from Object.clone is a full copy.
            nnp = (AssetNTextParam) super.clone();
        }
        catch(CloneNotSupportedException e) {
            // The fallback copies both limits through the setters.
            nnp = new AssetNTextParam();
            nnp.setMaxLength(getMaxLength());
            nnp.setMinLength(getMinLength());
        }
        return nnp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AssetNTextParam)) return false;
        AssetNTextParam that = (AssetNTextParam) o;
        // Compares the same two values that hashCode hashes, which keeps equal objects hashing
        // alike.
        return (realmGet$minLength() == that.realmGet$minLength())
                && (realmGet$maxLength() == that.realmGet$maxLength());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$minLength(), realmGet$maxLength());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (min then max) must match the Parcel constructor below, or the two limits
        // swap.
        dest.writeInt(realmGet$minLength());
        dest.writeInt(realmGet$maxLength());
    }

    /**
     * Injects the proxy context first, as the public constructor does, then reads in
     * writeToParcel's order.
     */
    protected AssetNTextParam(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$minLength(in.readInt());
        realmSet$maxLength(in.readInt());
    }

    public static final Creator<AssetNTextParam> CREATOR = new Creator<AssetNTextParam>() {
        @Override
        public AssetNTextParam createFromParcel(Parcel source) {
            return new AssetNTextParam(source);
        }

        @Override
        public AssetNTextParam[] newArray(int size) {
            return new AssetNTextParam[size];
        }
    };

    @Override
    public int realmGet$minLength() {
        return minLength;
    }

    @Override
    public void realmSet$minLength(int minLength) {
        this.minLength = minLength;
    }

    @Override
    public int realmGet$maxLength() {
        return maxLength;
    }

    @Override
    public void realmSet$maxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
