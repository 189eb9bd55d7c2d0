/*
 * Holds one goods line of a delivery task. Gson fills it from JSON under the SerializedName keys,
 * Realm stores it, and Android passes it between components as a Parcelable. Some fields go
 * through realmGet$/realmSet$ accessor pairs and the rest are read and written directly. The
 * parcel constructor reads fields in the same order that writeToParcel writes them. Completion and
 * submission come from the local flags or from a server status equal to "Delivered". The
 * quantities of the linked storage allocations are summed to give the amount already allocated.
 */
package id.mit.ineom.m.android.db;


import io.realm.GoodsRealmProxyInterface;
import android.os.Parcel;
import android.os.Parcelable;

import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

public class Goods implements RealmModel, Parcelable, GoodsRealmProxyInterface {

    /**
     * Android calls this to rebuild a Goods from a parcel through the protected Parcel
     * constructor. newArray only sizes an array and leaves every slot null.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {

        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
    /**
     * isCompleted and isSubmitted compare serverSubmitStatus against this exact, case-sensitive
     * string.
     */
    public static final String deliveredKey = "Delivered";
    public static final String unDeliveredKey = "Undelivered";

    /**
     * Forms the identity used by equals and hashCode, together with goodsId.
     */
    @SerializedName("whtaskdelivery_whtask_goods_id")
    private int id;
    @SerializedName("whgoods_id")
    private int goodsId;



    /**
     * Has no JSON key, no setter and no parcel slot. Both constructors set it to null, and only
     * realmGet$deliveryOrders exposes it.
     */
    private RealmResults<DeliveryOrder> deliveryOrders;
    @SerializedName("whtask_goods_id")
    private int goodsTaskId;
    @SerializedName("whgoods_internalid")
    private String goodsInternalId;
    @SerializedName("whgoods_name")
    private String name;
    /**
     * Fed by the JSON key "quantity". It is separate from initialQuantity and deliveryQuantity,
     * which have their own keys.
     */
    @SerializedName("quantity")
    private int finalQuantity;
    /**
     * Has no SerializedName, so Gson matches this field and the other marked fields by their Java
     * field name.
     */
    @RuntimeFieldMarker
    private float volume;
    /**
     * Summed by both getTotalGoodsAllocationQuantity overloads. It is not written to the parcel,
     * so it is null after unparceling.
     */
    @RuntimeFieldMarker
    private RealmList<StorageAllocation> storageAllocations;
    @RuntimeFieldMarker
    private String photo;
    @SerializedName("whgoods_note")
    private String note;
    /**
     * Raw local flag. isCompleted can report true while this stays false.
     */
    @RuntimeFieldMarker
    private boolean completed;
    @RuntimeFieldMarker
    private boolean submitted;
    @SerializedName("whgoods_barcodenumber")
    private String barcodeNumber;
    @SerializedName("whgoods_warehouse")
    private String warehouse;
    @SerializedName("whgoods_whgoodstype")
    private String type;
    @SerializedName("whgoods_whpackage")
    private String pckage;
    @SerializedName("whgoods_whgoodscondition")
    private String condition;
    @SerializedName("whgoods_part")
    private String part;
    @SerializedName("whgoods_assetprocurementtype")
    private String procurementType;
    @SerializedName("whgoods_serialnumber")
    private String serialNumber;
    @SerializedName("whgoods_ponumber")
    private String poNumber;
    @SerializedName("whgoods_refnumber")
    private String refNumber;
    @SerializedName("whgoods_roleowner")
    private String roleOwner;
    @SerializedName("whgoods_whgoodsunit")
    private String unit;
    @SerializedName("whgoods_description")
    private String description;
    @SerializedName("whgoods_farcategory")
    private String farCategory;
    @SerializedName("whgoods_price")
    private double price;
    @SerializedName("whgoods_nbv")
    private double nbv;
    @SerializedName("whtaskdelivery_whtask_goods_quantity")
    private int deliveryQuantity;
    @SerializedName("whgoods_quantity")
    private int initialQuantity;
    @SerializedName("siteoperator_name")
    private String siteOperator;
    @SerializedName("siteoperator_code")
    private String siteOperatorCode;
    @SerializedName("whgoods_nename")
    private String neName;
    @SerializedName("whgoods_neid")
    private String neId;
    /**
     * Server-side status. The value "Delivered" makes isCompleted and isSubmitted return true
     * whatever the local flags hold.
     */
    @SerializedName("whtaskdelivery_whtask_goods_deliveredstatus")
    private String serverSubmitStatus;
    @SerializedName("brand_name")
    private String brand;

    /**
     * When the instance is a Realm object proxy, its context is injected before any setter runs.
     * Volume is then set through the accessor so that a proxy records the 0 as well.
     */
    public Goods() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.deliveryOrders = null;
        realmSet$volume(0);
    }

    /**
     * The reads must follow writeToParcel's order and types exactly, because a parcel has no field
     * names. Reordering only one side shifts every later value. Plain fields are assigned
     * directly, and accessor-backed fields go through realmSet$. storageAllocations is not
     * restored.
     */
    protected Goods(Parcel in) {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.deliveryOrders = null;
        barcodeNumber = in.readString();
        warehouse = in.readString();
        type = in.readString();
        pckage = in.readString();
        condition = in.readString();
        part = in.readString();
        procurementType = in.readString();
        serialNumber = in.readString();
        poNumber = in.readString();
        refNumber = in.readString();
        roleOwner = in.readString();
        unit = in.readString();
        description = in.readString();
        farCategory = in.readString();
        price = in.readDouble();
        nbv = in.readDouble();
        deliveryQuantity = in.readInt();
        initialQuantity = in.readInt();
        siteOperator = in.readString();
        siteOperatorCode = in.readString();
        brand = in.readString();
        realmSet$id(in.readInt());
        realmSet$goodsTaskId(in.readInt());
        realmSet$goodsInternalId(in.readString());
        realmSet$goodsId(in.readInt());
        realmSet$name(in.readString());
        realmSet$finalQuantity(in.readInt());
        realmSet$volume(in.readFloat());
        realmSet$photo(in.readString());
        realmSet$note(in.readString());
        // Booleans travel as one byte, and any non-zero byte reads as true, which matches the 1/0
        // written by writeToParcel.
        realmSet$completed(in.readByte() != 0);
        realmSet$submitted(in.readByte() != 0);
        realmSet$neName(in.readString());
        realmSet$neId(in.readString());
        realmSet$serverSubmitStatus(in.readString());
    }

    /**
     * Equality depends only on id and goodsId, so two goods with id 5 and goodsId 9 are equal even
     * if their names or quantities differ. A null argument fails the instanceof test and returns
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Goods)) {
            return false;
        }

        Goods goodsObj = (Goods) obj;
        return goodsObj.getId() == realmGet$id() && goodsObj.getGoodsId() == realmGet$goodsId();
    }

    /**
     * Uses the same two fields as equals, so equal objects share a hash. For example, id 5 and
     * goodsId 9 give 31*5+9 = 164.
     */
    @Override
    public int hashCode() {
        return 31 * realmGet$id() + realmGet$goodsId();
    }

    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    public String getBrand() {
        return brand;
    }

    public String getCondition() {
        return condition;
    }

    public RealmResults<DeliveryOrder> getDeliveryOrders() {
        return realmGet$deliveryOrders();
    }

    public int getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public String getDescription() {
        return description;
    }

    public String getFarCategory() {
        return farCategory;
    }

    public int getFinalQuantity() {
        return realmGet$finalQuantity();
    }

    public int getGoodsId() {
        return realmGet$goodsId();
    }

    public String getGoodsInternalId() {
        return realmGet$goodsInternalId();
    }

    public int getGoodsTaskId() {
        return realmGet$goodsTaskId();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getInitialQuantity() {
        return initialQuantity;
    }

    public String getName() {
        return realmGet$name();
    }

    public double getNbv() {
        return nbv;
    }

    public String getNeId() {
        return realmGet$neId();
    }

    public String getNeName() {
        return realmGet$neName();
    }

    public String getNote() {
        return realmGet$note();
    }

    public String getPart() {
        return part;
    }

    public String getPckage() {
        return pckage;
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public String getPoNumber() {
        return poNumber;
    }

    public double getPrice() {
        return price;
    }

    public String getProcurementType() {
        return procurementType;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getRoleOwner() {
        return roleOwner;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getServerSubmitStatus() {
        return realmGet$serverSubmitStatus();
    }

    public String getSiteOperator() {
        return siteOperator;
    }

    public String getSiteOperatorCode() {
        return siteOperatorCode;
    }

    public RealmList<StorageAllocation> getStorageAllocations() {
        return realmGet$storageAllocations();
    }

    /**
     * total quantity of storage allocation relating to this goods
     */
    public int getTotalGoodsAllocationQuantity() {
        // Adds up the quantity of every allocation in the list. For allocations of 3 and 4 the
        // result is 7, and an empty list gives 0. A null list, as after unparceling, throws
        // NullPointerException in the loop.
        int totalQuantity = 0;

        for (StorageAllocation storageAllocation : realmGet$storageAllocations()) {
            totalQuantity += storageAllocation.getQuantity();
        }

        return totalQuantity;
    }

    /**
     * total quantity of storage allocation relating to this goods excluding the target storage
     * allocation ID
     */
    public int getTotalGoodsAllocationQuantity(String targetStorageAllocationId) {
        // Returns the quantity held by all other allocations. For allocations A=3 and B=4 with
        // target "B", the result is 3.
        int totalQuantity = 0;

        for (StorageAllocation storageAllocation : realmGet$storageAllocations()) {

            // equals is called on each allocation's id, so an allocation with a null id throws. A
            // null target matches no allocation with a non-null id, which makes the result equal
            // to the full total.
            if (storageAllocation.getId().equals(targetStorageAllocationId)) {
                continue;
            }

            totalQuantity += storageAllocation.getQuantity();
        }

        return totalQuantity;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public float getVolume() {
        return realmGet$volume();
    }

    public String getWarehouse() {
        return warehouse;
    }

    public boolean isCompleted() {
        // Reports true if the local flag is set or the server status is exactly "Delivered". For
        // example, completed=false with status "Delivered" gives true, while status "Undelivered"
        // or null gives false. It never writes the flag back.
        if (!realmGet$completed() && realmGet$serverSubmitStatus() != null && realmGet$serverSubmitStatus().equals(deliveredKey)) {
            return true;
        }

        return realmGet$completed();
    }

    public boolean isSubmitted() {
        // Follows the same rule as isCompleted, but for the submitted flag: a server status of
        // "Delivered" counts as submitted.
        if (!realmGet$submitted() && realmGet$serverSubmitStatus() != null && realmGet$serverSubmitStatus().equals(deliveredKey)) {
            return true;
        }

        return realmGet$submitted();
    }

    /**
     * Copies the stored fields of the given goods into this one.
     */
    public void loadFromRealm(Goods obj) {
        // Only accessor-backed fields are copied, and neName, neId and serverSubmitStatus are left
        // unchanged. Plain fields such as barcodeNumber and price are also left unchanged.
        realmSet$id(obj.getId());
        realmSet$goodsTaskId(obj.getGoodsTaskId());
        realmSet$goodsInternalId(obj.getGoodsInternalId());
        realmSet$goodsId(obj.getGoodsId());
        realmSet$name(obj.getName());
        realmSet$finalQuantity(obj.getFinalQuantity());
        realmSet$volume(obj.getVolume());
        realmSet$photo(obj.getPhoto());
        realmSet$note(obj.getNote());
        // This assigns the source's list reference, so both objects then hold the same list
        // instance.
        realmSet$storageAllocations(obj.getStorageAllocations());
        // The flags are copied through isCompleted and isSubmitted, not the raw values. A source
        // with server status "Delivered" therefore sets both flags to true here.
        realmSet$completed(obj.isCompleted());
        realmSet$submitted(obj.isSubmitted());
    }

    public void setBarcodeNumber(String barcodeNumber) {
        this.barcodeNumber = barcodeNumber;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCompleted(boolean completed) {
        realmSet$completed(completed);
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setDeliveryQuantity(int deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFarCategory(String farCategory) {
        this.farCategory = farCategory;
    }

    public void setFinalQuantity(int finalQuantity) {
        realmSet$finalQuantity(finalQuantity);
    }

    public void setGoodsId(int goodsId) {
        realmSet$goodsId(goodsId);
    }

    public void setGoodsInternalId(String goodsInternalId) {
        realmSet$goodsInternalId(goodsInternalId);
    }

    public void setGoodsTaskId(int goodsTaskId) {
        realmSet$goodsTaskId(goodsTaskId);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setInitialQuantity(int initialQuantity) {
        this.initialQuantity = initialQuantity;
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNbv(double nbv) {
        this.nbv = nbv;
    }

    public void setNeId(String neId) {
        realmSet$neId(neId);
    }

    public void setNeName(String neName) {
        realmSet$neName(neName);
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setPckage(String pckage) {
        this.pckage = pckage;
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    /**
     * The int argument is widened to the double field.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setProcurementType(String procurementType) {
        this.procurementType = procurementType;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public void setRoleOwner(String roleOwner) {
        this.roleOwner = roleOwner;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setServerSubmitStatus(String serverSubmitStatus) {
        realmSet$serverSubmitStatus(serverSubmitStatus);
    }

    public void setSiteOperator(String siteOperator) {
        this.siteOperator = siteOperator;
    }

    public void setSiteOperatorCode(String siteOperatorCode) {
        this.siteOperatorCode = siteOperatorCode;
    }

    public void setStorageAllocations(RealmList<StorageAllocation> storageAllocations) {
        realmSet$storageAllocations(storageAllocations);
    }

    public void setSubmitted(boolean submitted) {
        realmSet$submitted(submitted);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVolume(float volume) {
        realmSet$volume(volume);
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    /**
     * Returns 0 because the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 35 values in a fixed order that the Parcel constructor reads back one for one.
        // storageAllocations and deliveryOrders are not written.
        dest.writeString(barcodeNumber);
        dest.writeString(warehouse);
        dest.writeString(type);
        dest.writeString(pckage);
        dest.writeString(condition);
        dest.writeString(part);
        dest.writeString(procurementType);
        dest.writeString(serialNumber);
        dest.writeString(poNumber);
        dest.writeString(refNumber);
        dest.writeString(roleOwner);
        dest.writeString(unit);
        dest.writeString(description);
        dest.writeString(farCategory);
        dest.writeDouble(price);
        dest.writeDouble(nbv);
        dest.writeInt(deliveryQuantity);
        dest.writeInt(initialQuantity);
        dest.writeString(siteOperator);
        dest.writeString(siteOperatorCode);
        dest.writeString(brand);
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$goodsTaskId());
        dest.writeString(realmGet$goodsInternalId());
        dest.writeInt(realmGet$goodsId());
        dest.writeString(realmGet$name());
        dest.writeInt(realmGet$finalQuantity());
        dest.writeFloat(realmGet$volume());
        dest.writeString(realmGet$photo());
        dest.writeString(realmGet$note());
        // Booleans are encoded as a byte of 1 or 0, because the constructor tests the byte for
        // non-zero.
        dest.writeByte((byte) (realmGet$completed() ? 1 : 0));
        dest.writeByte((byte) (realmGet$submitted() ? 1 : 0));
        dest.writeString(realmGet$neName());
        dest.writeString(realmGet$neId());
        dest.writeString(realmGet$serverSubmitStatus());
    }

    /**
     * These pairs implement GoodsRealmProxyInterface. On a plain instance they simply read and
     * write the backing fields, and the public getters and setters route through them.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$neName() {
        return neName;
    }

    @Override
    public void realmSet$neName(String value) {
        this.neName = value;
    }

    @Override
    public String realmGet$neId() {
        return neId;
    }

    @Override
    public void realmSet$neId(String value) {
        this.neId = value;
    }

    @Override
    public int realmGet$goodsTaskId() {
        return goodsTaskId;
    }

    @Override
    public void realmSet$goodsTaskId(int value) {
        this.goodsTaskId = value;
    }

    @Override
    public String realmGet$goodsInternalId() {
        return goodsInternalId;
    }

    @Override
    public void realmSet$goodsInternalId(String value) {
        this.goodsInternalId = value;
    }

    @Override
    public int realmGet$goodsId() {
        return goodsId;
    }

    @Override
    public void realmSet$goodsId(int value) {
        this.goodsId = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public int realmGet$finalQuantity() {
        return finalQuantity;
    }

    @Override
    public void realmSet$finalQuantity(int value) {
        this.finalQuantity = value;
    }

    @Override
    public float realmGet$volume() {
        return volume;
    }

    @Override
    public void realmSet$volume(float value) {
        this.volume = value;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public void realmSet$photo(String value) {
        this.photo = value;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(String value) {
        this.note = value;
    }

    @Override
    public boolean realmGet$completed() {
        return completed;
    }

    @Override
    public void realmSet$completed(boolean value) {
        this.completed = value;
    }

    @Override
    public boolean realmGet$submitted() {
        return submitted;
    }

    @Override
    public void realmSet$submitted(boolean value) {
        this.submitted = value;
    }

    @Override
    public String realmGet$serverSubmitStatus() {
        return serverSubmitStatus;
    }

    @Override
    public void realmSet$serverSubmitStatus(String value) {
        this.serverSubmitStatus = value;
    }

    @Override
    public RealmList<StorageAllocation> realmGet$storageAllocations() {
        return storageAllocations;
    }

    @Override
    public void realmSet$storageAllocations(RealmList<StorageAllocation> value) {
        this.storageAllocations = value;
    }

    /**
     * There is only a getter, so deliveryOrders can be read but not assigned through the
     * interface.
     */
    @Override
    public RealmResults<DeliveryOrder> realmGet$deliveryOrders() {
        return deliveryOrders;
    }
}
