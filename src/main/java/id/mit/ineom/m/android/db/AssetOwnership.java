/*
 * Holds one ownership status entry with an int id, a code, a name and a list of DynamicProps, and
 * carries it through JSON, list display and Android parcels. Gson maps the assetownershipstatus_*
 * keys and props onto the fields, and every public accessor goes through a realmGet$/realmSet$
 * pair over the raw field. A new instance gets a random UUID localId and an empty prop list; the
 * parcel constructor restores both from the stream in a fixed order. Equality and hashing ignore
 * localId, so two copies with different local ids still compare equal.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.Objects;

import java.util.UUID;

import app.callbacks3.ListItemInfo;

public class AssetOwnership implements RealmModel, ListItemInfo, Parcelable {

    /**
     * Client-side identity set from a random UUID at construction; it has no SerializedName, so
     * Gson matches it by the name localId.
     */
    private String localId;
    @SerializedName("assetownershipstatus_id")
    private int id;
    @SerializedName("assetownershipstatus_code")
    private String code;
    @SerializedName("assetownershipstatus_name")
    private String name;
    @SerializedName("props")
    private RealmList<DynamicProps> propList;

    public AssetOwnership() {
        // Only a proxy subclass gets its object context injected here; a plain instance goes
        // straight on to the defaults below.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each new instance gets a fresh random localId, which clone's fallback path later copies
        // over so the copy keeps the same one.
        this.setLocalId(UUID.randomUUID().toString());
        // Starts the prop list empty rather than null, so code iterating getPropList on a newly
        // built object needs no null check.
        this.setPropList(new RealmList<>());
    }

    private String getLocalId() {
        return realmGet$localId();
    }

    private void setLocalId(String localId) {
        realmSet$localId(localId);
    }

    @Override
    public int hashCode() {
        // Hashes id, code and name only; propList is left out, which still agrees with equals
        // because objects equal there also match on these three.
        return Objects.hash(realmGet$id(), realmGet$code(), realmGet$name());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AssetOwnership))
            return false;
        AssetOwnership that = (AssetOwnership) o;
        // Compares id by value and the other fields with Objects.equals, so two null codes or
        // names count as equal; propList takes part here, unlike in hashCode.
        return realmGet$id() == that.realmGet$id() &&
                Objects.equals(realmGet$code(), that.realmGet$code()) &&
                Objects.equals(realmGet$name(), that.realmGet$name()) &&
                Objects.equals(realmGet$propList(), that.getPropList());
    }

    @Override
    public String toString() {
        // Returns the name as the string form, so it is null whenever name is unset.
        return realmGet$name();
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }


    public RealmList<DynamicProps> getPropList() {
        return realmGet$propList();
    }

    public void setPropList(RealmList<DynamicProps> propList) {
        realmSet$propList(propList);
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getListId() {
        // Returns null for every instance, so nothing here gives callers a list id to tell entries
        // apart.
        return null;
    }

    @Override
    public Object clone() {
        AssetOwnership c;
        try {
            // When super.clone succeeds the copy is shallow and shares this object's propList; the
            // fallback below instead clones each prop into a new list.
            c = (AssetOwnership) super.clone();
        } catch (CloneNotSupportedException e) {
            c = new AssetOwnership();
            c.setLocalId(this.getLocalId());
            c.setId(this.getId());
            c.setCode(this.getCode());
            c.setName(this.getName());
            // A fresh list lets the copy's props change without touching this object's list; a
            // null source list yields an empty one.
            RealmList<DynamicProps> props = new RealmList<>();
            if (this.getPropList() != null) {
                for (DynamicProps p : this.getPropList()) {
                    props.add((DynamicProps) p.clone());
                }
            }
            c.setPropList(props);
        }
        return c;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order exactly: localId, id, code,
        // name, then the typed prop list; changing one side alone misreads every later value.
        dest.writeString(this.realmGet$localId());
        dest.writeInt(this.realmGet$id());
        dest.writeString(this.realmGet$code());
        dest.writeString(this.realmGet$name());
        dest.writeTypedList(this.realmGet$propList());
    }

    protected AssetOwnership(Parcel in) {
        this.realmSet$localId(in.readString());
        this.realmSet$id(in.readInt());
        this.realmSet$code(in.readString());
        this.realmSet$name(in.readString());
        // The list is created before reading because readTypedList fills the list it is given
        // rather than making one.
        this.realmSet$propList(new RealmList<>());
        in.readTypedList(this.realmGet$propList(), DynamicProps.CREATOR);
    }

    public static final Parcelable.Creator<AssetOwnership> CREATOR = new Parcelable.Creator<AssetOwnership>() {
        @Override
        public AssetOwnership createFromParcel(Parcel source) {
            return new AssetOwnership(source);
        }

        @Override
        public AssetOwnership[] newArray(int size) {
            return new AssetOwnership[size];
        }
    };

    public String realmGet$localId() {
        return localId;
    }

    public void realmSet$localId(String localId) {
        this.localId = localId;
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public String realmGet$code() {
        return code;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public RealmList realmGet$propList() {
        return propList;
    }

    public void realmSet$propList(RealmList propList) {
        this.propList = propList;
    }
}
