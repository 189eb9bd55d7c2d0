/*
 * Wraps the related-ticket result for one parent ticket as a Realm object. Gson fills it from a
 * response in which the data array becomes the ticket list and has_relatedticket becomes the flag.
 * The parent ticket id has no JSON key, so the caller has to set it through setParentTicketId.
 * Setters here go through the realmSet$/realmGet$ accessors. Parceling nests each RelatedTicket
 * through RelatedTicket.CREATOR, so the parcel formats of the two classes must stay in step.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RelatedTicketInfoRealmProxyInterface;

import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedTicketInfo extends RealmObject implements Parcelable, RelatedTicketInfoRealmProxyInterface {

    @RuntimeFieldMarker
    private int parentTicketId;

    @SerializedName("has_relatedticket")
    private boolean hasRelatedTicket;

    @SerializedName("data")
    private RealmList<RelatedTicket> relatedTicketList;

    public int getParentTicketId() {
        return parentTicketId;
    }

    public RealmList<RelatedTicket> getRelatedTicketList() {
        return relatedTicketList;
    }

    public boolean isHasRelatedTicket() {
        return hasRelatedTicket;
    }

    public void setHasRelatedTicket(boolean hasRelatedTicket) {
        realmSet$hasRelatedTicket(hasRelatedTicket);
    }

    public void setParentTicketId(int parentTicketId) {
        realmSet$parentTicketId(parentTicketId);
    }

    /**
     * Replaces the list with a fresh RealmList holding a copy of the given items, so later edits
     * to the caller's list have no effect here.
     */
    public void setRelatedTicketList(List<RelatedTicket> list) {
        realmSet$relatedTicketList(new RealmList<RelatedTicket>());
        realmGet$relatedTicketList().addAll(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.parentTicketId);
        // The flag travels as a byte, 1 for true and 0 for false. On reading, any non-zero byte
        // means true.
        dest.writeByte(this.hasRelatedTicket ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.relatedTicketList);
    }

    public RelatedTicketInfo() {
    }

    /**
     * Reads in the order written: parent id, flag byte, then the ticket list.
     */
    protected RelatedTicketInfo(Parcel in) {
        this.parentTicketId = in.readInt();
        this.hasRelatedTicket = in.readByte() != 0;
        realmSet$relatedTicketList(new RealmList<RelatedTicket>());
        // createTypedArrayList returns null when the list was written as null. The null check then
        // leaves an empty RealmList instead of a null field.
        List<RelatedTicket> tickets = in.createTypedArrayList(RelatedTicket.CREATOR);
        if (tickets != null) {
            realmGet$relatedTicketList().addAll(tickets);
        }
    }

    public static final Parcelable.Creator<RelatedTicketInfo> CREATOR = new Parcelable.Creator<RelatedTicketInfo>() {
        @Override
        public RelatedTicketInfo createFromParcel(Parcel source) {
            return new RelatedTicketInfo(source);
        }

        @Override
        public RelatedTicketInfo[] newArray(int size) {
            return new RelatedTicketInfo[size];
        }
    };

    @Override
    public boolean realmGet$hasRelatedTicket() {
        return hasRelatedTicket;
    }

    @Override
    public int realmGet$parentTicketId() {
        return parentTicketId;
    }

    @Override
    public RealmList realmGet$relatedTicketList() {
        return relatedTicketList;
    }

    @Override
    public void realmSet$hasRelatedTicket(boolean hasRelatedTicket) {
        this.hasRelatedTicket = hasRelatedTicket;
    }

    @Override
    public void realmSet$parentTicketId(int parentTicketId) {
        this.parentTicketId = parentTicketId;
    }

    @Override
    public void realmSet$relatedTicketList(RealmList relatedTicketList) {
        this.relatedTicketList = relatedTicketList;
    }
}
