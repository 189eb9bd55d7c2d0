/*
 * Describes one storage place that goods can be allocated to. Gson fills it from JSON, Android
 * passes it as a Parcelable, and id, storageId, name and occupancy go through realmGet$/realmSet$
 * accessors. The unit and location fields are read and written directly. The parcel constructor
 * reads eight values in the order writeToParcel writes them, and deepCopy moves only the
 * descriptive fields between instances.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.RuntimeFieldFlag;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.RealmResults;

public class GoodsStorage implements RealmModel, Parcelable {

    /**
     * Android rebuilds a GoodsStorage from a parcel through the protected Parcel constructor, and
     * newArray returns an array of nulls.
     */
    public static final Creator<GoodsStorage> CREATOR = new Creator<GoodsStorage>() {

        @Override
        public GoodsStorage createFromParcel(Parcel in) {
            return new GoodsStorage(in);
        }

        @Override
        public GoodsStorage[] newArray(int size) {
            return new GoodsStorage[size];
        }
    };
    /**
     * Has no JSON key. The String constructor or setId assigns it.
     */
    @RuntimeFieldFlag
    private String id;
    /**
     * Gson uses the no-argument constructor, so JSON without "whstorage_id" leaves this at the -1
     * set there instead of 0.
     */
    @SerializedName ("whstorage_id")
    private int storageId;
    @SerializedName ("whstorage_name")
    private String name;
    @RuntimeFieldFlag
    @SerializedName("whstoragecapacityunit_code")
    private String unitCode;
    @RuntimeFieldFlag
    @SerializedName("whstoragecapacityunit_name")
    private String unitName;
    @RuntimeFieldFlag
    @SerializedName("whstoragelocation_code")
    private String locationCode;
    @RuntimeFieldFlag
    @SerializedName("whstoragelocation_name")
    private String locationName;
    /**
     * Has no JSON key and deepCopy leaves it unchanged. It travels only through the parcel and
     * setOccupancy.
     */
    private double occupancy;
    /**
     * Has no setter and no parcel slot. Both constructors that do not chain start it as null.
     */
    private RealmResults<StorageAllocation> storageAllocations;

    public GoodsStorage() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
        // When the instance is a Realm object proxy, the context has already been injected above,
        // so these assignments are recorded by it.
        this.storageAllocations = null;
        realmSet$storageId(-1);
    }

    public GoodsStorage(String id) {
        // Chaining to this() applies the proxy injection and the -1 storageId before the id is
        // assigned.
        this();
        realmSet$id(id);
    }

    protected GoodsStorage(Parcel in) {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.storageAllocations = null;
        // The reads must match the order and types of writeToParcel one for one, and
        // storageAllocations is not restored.
        realmSet$id(in.readString());
        realmSet$storageId(in.readInt());
        realmSet$name(in.readString());
        this.unitCode = in.readString();
        this.unitName = in.readString();
        this.locationCode = in.readString();
        this.locationName = in.readString();
        realmSet$occupancy(in.readDouble());
    }

    /**
     * Copies name, storageId and the four unit and location fields. It leaves id, occupancy and
     * storageAllocations unchanged, so the target keeps its own identity.
     */
    public void deepCopy(GoodsStorage obj) {
        setLocationCode(obj.getLocationCode());
        setLocationName(obj.getLocationName());
        setName(obj.getName());
        setStorageId(obj.getStorageId());
        setUnitCode(obj.getUnitCode());
        setUnitName(obj.getUnitName());
    }

    public String getId() {
        return realmGet$id();
    }

    public String getLocationCode() {
        return this.locationCode;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public String getName() {
        return realmGet$name();
    }

    public double getOccupancy() {
        return realmGet$occupancy();
    }

    public void setOccupancy(double occupancy) {
        realmSet$occupancy(occupancy);
    }

    public RealmResults<StorageAllocation> getStorageAllocations() {
        return realmGet$storageAllocations();
    }

    public int getStorageId() {
        return realmGet$storageId();
    }

    public String getUnitCode() {
        return this.unitCode;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setStorageId(int storageId) {
        realmSet$storageId(storageId);
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Returns only the name, which is null if none was set.
     */
    @Override
    public String toString() {
        return realmGet$name();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight values in the fixed order the Parcel constructor reads them back, and skips
        // storageAllocations.
        dest.writeString(realmGet$id());
        dest.writeInt(realmGet$storageId());
        dest.writeString(realmGet$name());
        dest.writeString(this.unitCode);
        dest.writeString(this.unitName);
        dest.writeString(this.locationCode);
        dest.writeString(this.locationName);
        dest.writeDouble(realmGet$occupancy());
    }

    /**
     * The public getters and setters route through these accessors, which read and write the
     * backing fields directly on a plain instance.
     */
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public int realmGet$storageId() {
        return storageId;
    }

    public void realmSet$storageId(int value) {
        this.storageId = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public double realmGet$occupancy() {
        return occupancy;
    }

    public void realmSet$occupancy(double value) {
        this.occupancy = value;
    }

    /**
     * There is no matching setter, so the field keeps whatever value the constructors gave it.
     */
    public RealmResults<StorageAllocation> realmGet$storageAllocations() {
        return storageAllocations;
    }
}
