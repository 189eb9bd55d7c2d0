/*
 * Holds the selectable string choices for an asset parameter as a Realm model. The choices are
 * stored as a RealmList of RealmString wrappers that Gson fills from the JSON key list.
 * getSelectionList unwraps the wrappers into plain strings for NPropsSelectionParam callers. The
 * object can be cloned, compared by its list and passed through a Parcel, where the list travels
 * as typed RealmString entries.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.NPropsSelectionParam;

import io.realm.RealmModel;
import io.realm.RealmList;
import io.realm.AssetNSelectionParamRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/** an NPropsSelectionParam implementation for Asset class project specific */
public class AssetNSelectionParam implements RealmModel, NPropsSelectionParam, Parcelable, Cloneable
        , AssetNSelectionParamRealmProxyInterface
{
    @SerializedName("list")
    private RealmList<RealmString> list;

    public AssetNSelectionParam() {
        // managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<RealmString> getList() {
        return realmGet$list();
    }

    public void setList(RealmList<RealmString> selections) {
        realmSet$list(selections);
    }

    @Override
    public List<String> getSelectionList() {
        // Builds a fresh ArrayList on every call, so editing the result never changes the stored
        // list. getList() must not be null here or the loop throws. For example, wrappers holding
        // "A" and "B" give ["A", "B"].
        List<String> list = new ArrayList<>();
        for(RealmString s: getList())
            list.add(s.getValue());
        return list;
    }

    @Override
    public Object clone() {
        AssetNSelectionParam nsp;
        try {
            // Object.clone copies only the list reference, so the clone and this object share one
            // RealmList, and a change made through either shows in both.
            nsp = (AssetNSelectionParam) super.clone();
        }
        catch(CloneNotSupportedException e) {
            // The fallback instead builds a new RealmList with each RealmString cloned, and turns
            // a null list into an empty one.
            nsp = new AssetNSelectionParam();
            RealmList<RealmString> clone = new RealmList<>();
            if (null != getList()) {
                for (RealmString v : getList()) {
                    clone.add((RealmString) v.clone());
                }
            }
            nsp.setList(clone);
        }
        return nsp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AssetNSelectionParam)) return false;
        AssetNSelectionParam that = (AssetNSelectionParam) o;
        // Defers to the RealmList's own equals, so how elements compare depends on
        // RealmString.equals. Two null lists count as equal.
        return Objects.equals(realmGet$list(), that.realmGet$list());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$list());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each item is written with RealmString's own parceling, and the constructor below reads
        // the items back with RealmString.CREATOR.
        dest.writeTypedList(realmGet$list());
    }

    protected AssetNSelectionParam(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // readTypedList fills a list that already exists, so an empty RealmList has to be set
        // before it is called.
        realmSet$list(new RealmList<>());
        in.readTypedList(realmGet$list(), RealmString.CREATOR);
    }

    public static final Creator<AssetNSelectionParam> CREATOR = new Creator<AssetNSelectionParam>() {
        @Override
        public AssetNSelectionParam createFromParcel(Parcel source) {
            return new AssetNSelectionParam(source);
        }

        @Override
        public AssetNSelectionParam[] newArray(int size) {
            return new AssetNSelectionParam[size];
        }
    };

    @Override
    public RealmList realmGet$list() {
        return list;
    }

    @Override
    public void realmSet$list(RealmList list) {
        this.list = list;
    }
}
