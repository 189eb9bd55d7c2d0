/*
 * Plain Gson data holder for a related ticket together with its site and asset data, with no Realm
 * storage and no Parcelable support. Gson fills it through the @SerializedName keys, so renaming a
 * Java field leaves parsing unchanged, but editing a key string changes which JSON value lands in
 * the field.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.db.SelectedAssetItem;

import java.util.ArrayList;

public class RelatedTicketSite {
    @SerializedName("ticket_id")
    private int ticketId;
    /**
     * siteId comes from the siteoperator_id key; siteName and siteCode below likewise come from
     * siteoperator keys.
     */
    @SerializedName("siteoperator_id")
    private int siteId;
    @SerializedName("ticket_number")
    private String ticketNumber;
    @SerializedName("eatplist_sow")
    private String sow;
    @SerializedName("siteoperator_name")
    private String siteName;
    /**
     * Gson builds an ArrayList of SelectedAssetItem from the asset_data array. That is the same
     * type RelatedTicket.setSelectedAssetItems accepts.
     */
    @SerializedName("asset_data")
    private ArrayList<SelectedAssetItem> assetItems;
    @SerializedName("siteoperator_code")
    private String siteCode;
    @SerializedName("ticketsubtype_name")
    private String ticketSubTypeName;

    public ArrayList<SelectedAssetItem> getAssetItems() {
        return assetItems;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSow() {
        return sow;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTicketSubTypeName() {
        return ticketSubTypeName;
    }

    /**
     * Stores the caller's list itself, whereas RelatedTicket copies into a new RealmList.
     */
    public void setAssetItems(ArrayList<SelectedAssetItem> assetItems) {
        this.assetItems = assetItems;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSow(String sow) {
        this.sow = sow;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTicketSubTypeName(String ticketSubTypeName) {
        this.ticketSubTypeName = ticketSubTypeName;
    }

}
