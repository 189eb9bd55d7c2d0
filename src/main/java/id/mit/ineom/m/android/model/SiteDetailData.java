/*
 * Pairs a Site with its list of TicketPhoto entries so both can travel together through a Parcel.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.mit.ineom.m.android.db.Site;
import id.mit.ineom.m.android.db.TicketPhoto;

import java.util.List;

public class SiteDetailData implements Parcelable {

    private Site siteInfo;
    private List<TicketPhoto> ticketPhoto;

    public SiteDetailData() {
    }

    public Site getSiteInfo() {
        return siteInfo;
    }

    public List<TicketPhoto> getTicketPhoto() {
        return ticketPhoto;
    }

    public void setSiteInfo(Site siteInfo) {
        this.siteInfo = siteInfo;
    }

    public void setTicketPhoto(List<TicketPhoto> ticketPhoto) {
        this.ticketPhoto = ticketPhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the Site as a Parcelable that carries its class name, then the photos as a typed
        // list without per-item class names. The reading constructor must follow this order.
        dest.writeParcelable(this.siteInfo, flags);
        dest.writeTypedList(this.ticketPhoto);
    }

    protected SiteDetailData(Parcel in) {
        // readParcelable needs Site's class loader to rebuild the object, while
        // createTypedArrayList builds each photo through TicketPhoto.CREATOR. A null list written
        // by writeTypedList is read back as null, not as an empty list.
        this.siteInfo = in.readParcelable(Site.class.getClassLoader());
        this.ticketPhoto = in.createTypedArrayList(TicketPhoto.CREATOR);
    }

    public static final Parcelable.Creator<SiteDetailData> CREATOR = new Parcelable.Creator<SiteDetailData>() {
        @Override
        public SiteDetailData createFromParcel(Parcel source) {
            return new SiteDetailData(source);
        }

        @Override
        public SiteDetailData[] newArray(int size) {
            return new SiteDetailData[size];
        }
    };
}
