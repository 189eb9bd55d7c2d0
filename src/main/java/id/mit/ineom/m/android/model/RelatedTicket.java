/*
 * Holds one related ticket as a Realm object that Gson can fill from JSON and that can pass
 * between Android components as a Parcelable. Gson takes its keys from the @SerializedName
 * annotations, while Realm reaches the fields through the realmGet$/realmSet$ accessors at the end
 * of the class. writeToParcel and the Parcel constructor must visit the eight fields in the same
 * order and with the same types, or every later value is read from the wrong place. The asset list
 * is nested twice: in Realm as a RealmList of SelectedAssetItem, and in the parcel as a typed
 * list.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RelatedTicketRealmProxyInterface;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.db.SelectedAssetItem;

import java.util.ArrayList;

public class RelatedTicket extends RealmObject implements Parcelable, RelatedTicketRealmProxyInterface {
    @SerializedName("ticket_id")
    private int ticketId;
    @SerializedName("ticket_number")
    private String ticketNumber;
    private RealmList<SelectedAssetItem> selectedAssetItems;
    @SerializedName("ticket_ticketsubtype")
    private int ticketSubType;
    @SerializedName("ticketsubtype_name")
    private String ticketSubtypeName;
    @SerializedName("ticket_ticketstatus")
    private int ticketStatusId;
    @SerializedName("ticketstatus_code")
    private String ticketStatus;
    @SerializedName("assignee")
    private String assignee;

    public String getAssignee() {
        return assignee;
    }

    public RealmList<SelectedAssetItem> getSelectedAssetItems() {
        return selectedAssetItems;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public int getTicketStatusId() {
        return ticketStatusId;
    }

    public int getTicketSubType() {
        return ticketSubType;
    }

    public String getTicketSubtypeName() {
        return ticketSubtypeName;
    }

    /**
     * Builds a new RealmList and copies the given items into it. The previous list is dropped
     * rather than appended to, and later edits to the passed ArrayList do not reach this object.
     */
    public void setSelectedAssetItems(ArrayList<SelectedAssetItem> selectedAssetItems) {
        this.selectedAssetItems = new RealmList<>();
        this.selectedAssetItems.addAll(selectedAssetItems);
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setTicketStatusId(int ticketStatusId) {
        this.ticketStatusId = ticketStatusId;
    }

    public void setTicketSubType(int ticketSubType) {
        this.ticketSubType = ticketSubType;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is ticketId, ticketStatus, ticketNumber, assets, status id, subtype,
        // subtype name, then assignee. The Parcel constructor reads in this exact sequence.
        dest.writeInt(this.ticketId);
        dest.writeString(this.ticketStatus);
        dest.writeString(this.ticketNumber);
        // writeTypedList writes the item count and then each SelectedAssetItem through its own
        // writeToParcel, so SelectedAssetItem has to remain Parcelable.
        dest.writeTypedList(this.selectedAssetItems);
        dest.writeInt(this.ticketStatusId);
        dest.writeInt(this.ticketSubType);
        dest.writeString(this.ticketSubtypeName);
        dest.writeString(this.assignee);
    }

    public RelatedTicket() {
    }

    /**
     * Android reaches this constructor through CREATOR when it rebuilds the object from a parcel.
     */
    protected RelatedTicket(Parcel in) {
        this.ticketId = in.readInt();
        this.ticketStatus = in.readString();
        this.ticketNumber = in.readString();
        // read back in the same order as writeToParcel
        this.selectedAssetItems = new RealmList<>();
        // Fills the list created just above, using SelectedAssetItem.CREATOR to rebuild each item.
        in.readTypedList(this.selectedAssetItems, SelectedAssetItem.CREATOR);
        this.ticketStatusId = in.readInt();
        this.ticketSubType = in.readInt();
        this.ticketSubtypeName = in.readString();
        this.assignee = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel the class. RelatedTicketInfo also passes
     * it to createTypedArrayList when it reads its ticket list.
     */
    public static final Parcelable.Creator<RelatedTicket> CREATOR = new Parcelable.Creator<RelatedTicket>() {
        @Override
        public RelatedTicket createFromParcel(Parcel source) {
            return new RelatedTicket(source);
        }

        @Override
        public RelatedTicket[] newArray(int size) {
            return new RelatedTicket[size];
        }
    };

    /**
     * These accessors implement RelatedTicketRealmProxyInterface and read or write the fields
     * directly. The public getters and setters above also use the fields directly rather than
     * going through these accessors.
     */
    @Override
    public String realmGet$assignee() {
        return assignee;
    }

    /**
     * Returns the raw RealmList type that the interface declares; its elements are
     * SelectedAssetItem.
     */
    @Override
    public RealmList realmGet$selectedAssetItems() {
        return selectedAssetItems;
    }

    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public String realmGet$ticketNumber() {
        return ticketNumber;
    }

    @Override
    public String realmGet$ticketStatus() {
        return ticketStatus;
    }

    @Override
    public int realmGet$ticketStatusId() {
        return ticketStatusId;
    }

    @Override
    public int realmGet$ticketSubType() {
        return ticketSubType;
    }

    @Override
    public String realmGet$ticketSubtypeName() {
        return ticketSubtypeName;
    }

    /**
     * assignee and ticketSubtypeName have no public setter, so in this class they are set only
     * here, by Gson, or by the Parcel constructor.
     */
    @Override
    public void realmSet$assignee(String assignee) {
        this.assignee = assignee;
    }

    @Override
    public void realmSet$selectedAssetItems(RealmList selectedAssetItems) {
        this.selectedAssetItems = selectedAssetItems;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void realmSet$ticketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    @Override
    public void realmSet$ticketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    @Override
    public void realmSet$ticketStatusId(int ticketStatusId) {
        this.ticketStatusId = ticketStatusId;
    }

    @Override
    public void realmSet$ticketSubType(int ticketSubType) {
        this.ticketSubType = ticketSubType;
    }

    @Override
    public void realmSet$ticketSubtypeName(String ticketSubtypeName) {
        this.ticketSubtypeName = ticketSubtypeName;
    }
}
