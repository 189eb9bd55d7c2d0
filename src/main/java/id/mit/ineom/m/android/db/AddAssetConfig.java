/*
 * Holds two flags that Gson reads from the keys create_new_asset and is_tenant, stored through
 * Realm and passed between Android components as a Parcelable. The public getters and setters
 * route through the realmGet$/realmSet$ accessors, which here read and write the plain fields.
 * Parceling writes each flag as one byte in a fixed order, and the Parcel constructor reads them
 * back in that same order.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.AddAssetConfigRealmProxyInterface;

public class AddAssetConfig implements RealmModel, Parcelable, AddAssetConfigRealmProxyInterface {

    /**
     * Gson fills this field from the JSON key create_new_asset, not from the field name.
     */
    @SerializedName("create_new_asset")
    private boolean enableAssetAddition;
    @SerializedName("is_tenant")
    private boolean isTenant;

    public AddAssetConfig () {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isEnableAssetAddition () {
        return realmGet$enableAssetAddition();
    }

    public boolean isTenant () {
        return realmGet$isTenant();
    }

    public void setEnableAssetAddition (boolean enableAssetAddition) {
        realmSet$enableAssetAddition(enableAssetAddition);
    }

    public void setTenant (boolean tenant) {
        realmSet$isTenant(tenant);
    }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * Writes enableAssetAddition and then isTenant, using 1 for true and 0 for false. Reordering
     * these lines would break the Parcel constructor.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeByte(realmGet$enableAssetAddition() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$isTenant() ? (byte) 1 : (byte) 0);
    }

    /**
     * Any nonzero byte reads as true. The two reads must match the order used in writeToParcel.
     */
    protected AddAssetConfig (Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$enableAssetAddition(in.readByte() != 0);
        this.realmSet$isTenant(in.readByte() != 0);
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AddAssetConfig> CREATOR = new Parcelable.Creator<AddAssetConfig>() {
        @Override
        public AddAssetConfig createFromParcel (Parcel source) {
            return new AddAssetConfig(source);
        }

        @Override
        public AddAssetConfig[] newArray (int size) {
            return new AddAssetConfig[size];
        }
    };

    /**
     * The public accessors go through these proxy-interface methods, so a subclass that overrides
     * them changes where the values are read and written.
     */
    @Override
    public boolean realmGet$enableAssetAddition() {
        return this.enableAssetAddition;
    }

    @Override
    public boolean realmGet$isTenant() {
        return this.isTenant;
    }

    @Override
    public void realmSet$enableAssetAddition(boolean enableAssetAddition) {
        this.enableAssetAddition = enableAssetAddition;
    }

    @Override
    public void realmSet$isTenant(boolean isTenant) {
        this.isTenant = isTenant;
    }
}
