/*
 * Holds one delivery order as a Realm model that Gson fills from server JSON through the
 * @SerializedName keys, and that Android components can pass to each other as a Parcelable. Many
 * properties go through realmGet$/realmSet$ accessors, and the public getters and setters delegate
 * to them. The goods list drives the status checks isCompleted, isSubmitted and isFinished.
 * writeToParcel and the Parcel constructor must keep the same field order. The order date crosses
 * the parcel as text: parsingDate formats it and convertSimplifiedDateToDate parses it back.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.id_mit_ineom_m_android_db_DeliveryOrderRealmProxyInterface;
import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the Realm proxy interface itself, so the realmGet$/realmSet$ methods at the end also
 * exist on plain instances, where they simply read and write the fields.
 */
public class DeliveryOrder implements RealmModel, Parcelable, Cloneable, id_mit_ineom_m_android_db_DeliveryOrderRealmProxyInterface {

    @SerializedName("whtaskdelivery_id")
    private int id;
    @SerializedName("whtask_documents_number")
    private String DONumber;
    @SerializedName("deliveryvendor_name")
    private String deliveryVendor;
    @SerializedName("whtaskdelivery_deliverynote")
    private String deliveryNote;
    @SerializedName("whtaskdelivery_deliveredtime")
    private Date arrivalDate;
    @SerializedName("whtaskdelivery_date")
    private Date date;
    @SerializedName("whtaskdelivery_note")
    private String note;
    private String ticketNumber;
    @SerializedName("whtaskdelivery_verified")
    private boolean isVerified;
    @SerializedName("whgoods")
    private RealmList<Goods> goods;
    @SerializedName("child")
    private boolean isNonValidDO;
    @SerializedName("siteoperator_source")
    private String source;
    @SerializedName("siteoperator_dest")
    private String destination;
    @SerializedName("warehouse_phone")
    private String warehousePhone;
    @SerializedName("warehouse_name")
    private String warehouseName;
    @SerializedName("warehouse_code")
    private String warehouseCode;
    @SerializedName("whtasktype_code")
    private String type;
    @SerializedName("deliveryvendor_phone")
    private String deliveryVendorContact;
    @SerializedName("whtaskdelivery_photos")
    private RealmList<PhotoModel> additionalPhotoList;
    @RuntimeFieldMarker
    private String scanPhoto;
    @SerializedName("whtaskdelivery_sender")
    private String sender;
    @SerializedName("whtaskdelivery_recipient")
    private String recipient;
    @SerializedName("whtaskdelivery_uservalidation")
    private RealmList<DeliveryOrderValidation> senderValidations;

    public DeliveryOrder() {
        // Lets a Realm proxy subclass set up its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Goods> getGoods() {
        return realmGet$goods();
    }

    public void setGoods(RealmList<Goods> goods) {
        realmSet$goods(goods);
    }

    public void setVerified(boolean verified) {
        realmSet$isVerified(verified);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getWarehousePhone() {
        return warehousePhone;
    }

    public void setWarehousePhone(String warehousePhone) {
        this.warehousePhone = warehousePhone;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeliveryVendorContact(String deliveryVendorContact) {
        this.deliveryVendorContact = deliveryVendorContact;
    }

    public String getTicketNumber() {
        return realmGet$ticketNumber();
    }

    public void setTicketNumber(String ticketNumber) {
        realmSet$ticketNumber(ticketNumber);
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public String getDeliveryNote() {
        return realmGet$deliveryNote();
    }

    public void setDeliveryNote(String deliveryNote) {
        realmSet$deliveryNote(deliveryNote);
    }

    public String getDONumber() {
        return realmGet$DONumber();
    }

    public void setDONumber(String DONumber) {
        realmSet$DONumber(DONumber);
    }

    public String getDeliveryVendor() {
        return realmGet$deliveryVendor();
    }

    public void setDeliveryVendor(String deliveryVendor) {
        realmSet$deliveryVendor(deliveryVendor);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public Date getArrivalDate() {
        return realmGet$arrivalDate();
    }

    public void setArrivalDate(Date arrivalDate) {
        realmSet$arrivalDate(arrivalDate);
    }

    public int getId() {
        return realmGet$id();
    }

    public boolean isVerified() {
        return realmGet$isVerified();
    }

    public String getDeliveryVendorContact() {
        return deliveryVendorContact;
    }

    /**
     * Alias of getWarehousePhone: both read the same warehousePhone field, so setting through
     * either name changes what the other returns.
     */
    public String getWarehouseContact() {
        return warehousePhone;
    }

    public void setWarehouseContact(String warehousePhone) {
        this.warehousePhone = warehousePhone;
    }

    public RealmList<PhotoModel> getAdditionalPhotoList() {
        return realmGet$additionalPhotoList();
    }

    public void setAdditionalPhotoList(RealmList<PhotoModel> additionalPhotoList) {
        realmSet$additionalPhotoList(additionalPhotoList);
    }

    /**
     * Returns false at the first goods item that is not completed; an empty goods list yields
     * true, and a null list throws NullPointerException in the loop.
     */
    public boolean isCompleted() {
        for (Goods g : realmGet$goods()) {
            if (!g.isCompleted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike isCompleted, an empty goods list yields false, so an order with no goods never counts
     * as submitted; otherwise every item must report submitted.
     */
    public boolean isSubmitted() {
        if (realmGet$goods().size() < 1) {
            return false;
        }
        for (Goods g : realmGet$goods()) {
            if (!g.isSubmitted()) {
                return false;
            }
        }
        return true;
    }

    public String getScanPhoto() {
        return realmGet$scanPhoto();
    }

    public void setScanPhoto(String scanPhoto) {
        realmSet$scanPhoto(scanPhoto);
    }

    /**
     * True only when every goods item is completed but not yet submitted: two items that are both
     * completed and unsubmitted give true, while a single submitted item gives false; an empty
     * list gives true.
     */
    public boolean isFinished() {
        for (Goods g : realmGet$goods()) {
            if (!g.isCompleted() || g.isSubmitted()) {
                return false;
            }
        }
        return true;
    }

    public boolean isNonValidDO() {
        return isNonValidDO;
    }

    public void setNonValidDO(boolean nonValidDO) {
        isNonValidDO = nonValidDO;
    }

    public String getSender() {
        return realmGet$sender();
    }

    public void setSender(String sender) {
        realmSet$sender(sender);
    }

    public String getRecipient() {
        return realmGet$recipient();
    }

    public void setRecipient(String recipient) {
        realmSet$recipient(recipient);
    }

    public RealmList<DeliveryOrderValidation> getSenderValidations() {
        return realmGet$senderValidations();
    }

    public void setSenderValidations(RealmList<DeliveryOrderValidation> senderValidations) {
        realmSet$senderValidations(senderValidations);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same goods, photo and validation
     * RealmList instances with this order.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Two orders are equal whenever their ids match, whatever their other fields hold; hashCode
     * returns that same id, so the two methods agree in hash sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeliveryOrder)) return false;
        return ((DeliveryOrder) obj).getId() == realmGet$id();
    }

    @Override
    public int hashCode() {
        return realmGet$id();
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one; adding,
     * removing or reordering a write without the matching read shifts every later value. Booleans
     * travel as bytes 1 or 0, the date as text from parsingDate, and goods via writeList, which
     * needs each Goods item to be a type a Parcel can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$DONumber());
        dest.writeString(realmGet$deliveryVendor());
        dest.writeString(parsingDate());
        dest.writeString(realmGet$note());
        dest.writeString(realmGet$ticketNumber());
        dest.writeByte(realmGet$isVerified() ? (byte) 1 : (byte) 0);
        dest.writeList(realmGet$goods());
        dest.writeByte(isNonValidDO ? (byte) 1 : (byte) 0);
        dest.writeString(this.source);
        dest.writeString(this.destination);
        dest.writeString(this.warehousePhone);
        dest.writeString(this.warehouseName);
        dest.writeString(this.warehouseCode);
        dest.writeString(this.type);
        dest.writeString(this.deliveryVendorContact);
        dest.writeString(realmGet$scanPhoto());
        dest.writeString(realmGet$sender());
        dest.writeString(realmGet$recipient());
    }

    /**
     * Restores an order in exactly the order writeToParcel wrote it. It first runs the same proxy
     * context setup as the public constructor.
     */
    protected DeliveryOrder(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$DONumber(in.readString());
        realmSet$deliveryVendor(in.readString());
        // A null or unparseable date string becomes a null date.
        realmSet$date(convertSimplifiedDateToDate(in.readString()));
        realmSet$note(in.readString());
        realmSet$ticketNumber(in.readString());
        realmSet$isVerified(in.readByte() != 0);
        // readList appends into an existing list, so goods gets a fresh empty RealmList before
        // reading; without it the call would hit a null list.
        realmSet$goods(new RealmList<>());
        in.readList(realmGet$goods(), Goods.class.getClassLoader());
        isNonValidDO = in.readByte() != 0;
        this.source = in.readString();
        this.destination = in.readString();
        this.warehousePhone = in.readString();
        this.warehouseName = in.readString();
        this.warehouseCode = in.readString();
        this.type = in.readString();
        this.deliveryVendorContact = in.readString();
        realmSet$scanPhoto(in.readString());
        realmSet$sender(in.readString());
        realmSet$recipient(in.readString());
    }

    /**
     * Android looks up this static CREATOR to rebuild orders from a Parcel; newArray only
     * allocates an empty array.
     */
    public static final Creator<DeliveryOrder> CREATOR = new Creator<DeliveryOrder>() {
        @Override
        public DeliveryOrder createFromParcel(Parcel source) {
            return new DeliveryOrder(source);
        }

        @Override
        public DeliveryOrder[] newArray(int size) {
            return new DeliveryOrder[size];
        }
    };

    /**
     * Formats the order date as day-month-year followed by a time with seconds, the text that
     * convertSimplifiedDateToDate parses back. Milliseconds are dropped on that round trip. A null
     * date gives null, so the parcel carries a null string.
     */
    private String parsingDate() {
        if (this.getDate() == null) {
            return null;
        } else {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(this.getDate());
        }
    }

    /**
     * Parses the pattern that parsingDate writes, in the default locale. A null input returns
     * null. A ParseException or an Error is logged under tag DateFormat and also yields null.
     */
    Date convertSimplifiedDateToDate(String simplifiedDate) {
        if (simplifiedDate != null) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            try {
                return format.parse(simplifiedDate);
            } catch (Error | ParseException e) {
                Log.d("DateFormat", "Parsing Failed");
                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * Display format with minutes and no seconds, separated by " : ". Its output does not match
     * the parsing pattern, so passing it to convertSimplifiedDateToDate would log a failure and
     * return null.
     */
    public String getSimplifiedDate() {
        if (this.getDate() == null) {
            return null;
        } else {
            return new SimpleDateFormat("dd-MM-yyyy : HH:mm", Locale.getDefault()).format(this.getDate());
        }
    }

    /**
     * The realmGet$/realmSet$ pairs below only read and write the backing fields on a plain
     * instance. The public getters and setters call them, so a Realm proxy subclass that overrides
     * them can supply stored values instead.
     */
    @Override
    public String realmGet$DONumber() {
        return DONumber;
    }

    @Override
    public RealmList<PhotoModel> realmGet$additionalPhotoList() {
        return additionalPhotoList;
    }

    @Override
    public Date realmGet$arrivalDate() {
        return arrivalDate;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$deliveryNote() {
        return deliveryNote;
    }

    @Override
    public String realmGet$deliveryVendor() {
        return deliveryVendor;
    }

    @Override
    public RealmList<Goods> realmGet$goods() {
        return goods;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isVerified() {
        return isVerified;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$recipient() {
        return recipient;
    }

    @Override
    public String realmGet$scanPhoto() {
        return scanPhoto;
    }

    @Override
    public String realmGet$sender() {
        return sender;
    }

    @Override
    public RealmList<DeliveryOrderValidation> realmGet$senderValidations() {
        return senderValidations;
    }

    @Override
    public String realmGet$ticketNumber() {
        return ticketNumber;
    }

    @Override
    public void realmSet$DONumber(String DONumber) {
        this.DONumber = DONumber;
    }

    @Override
    public void realmSet$additionalPhotoList(RealmList<PhotoModel> additionalPhotoList) {
        this.additionalPhotoList = additionalPhotoList;
    }

    @Override
    public void realmSet$arrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$deliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    @Override
    public void realmSet$deliveryVendor(String deliveryVendor) {
        this.deliveryVendor = deliveryVendor;
    }

    @Override
    public void realmSet$goods(RealmList<Goods> goods) {
        this.goods = goods;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$recipient(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public void realmSet$scanPhoto(String scanPhoto) {
        this.scanPhoto = scanPhoto;
    }

    @Override
    public void realmSet$sender(String sender) {
        this.sender = sender;
    }

    @Override
    public void realmSet$senderValidations(RealmList<DeliveryOrderValidation> senderValidations) {
        this.senderValidations = senderValidations;
    }

    @Override
    public void realmSet$ticketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
