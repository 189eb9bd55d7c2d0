/*
 * Describes one asset activity with three strings: activity type, ticket reference and asset
 * number. Gson maps them from the keys activity_type, ticket_ref and asset_number. Parcelable
 * support copies the same three strings between components.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AssetActivity implements Parcelable {
    @SerializedName("activity_type")
    private String activityType;
    @SerializedName("ticket_ref")
    private String ticketRef;
    @SerializedName("asset_number")
    private String assetNumber;

    public AssetActivity() {
    }

    public String getActivityType() {
        return activityType;
    }

    public String getAssetNumber() {
        return assetNumber;
    }

    public String getTicketRef() {
        return ticketRef;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public void setTicketRef(String ticketRef) {
        this.ticketRef = ticketRef;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes activityType, ticketRef and assetNumber in that order. The Parcel constructor must
     * read them in the same order, since a Parcel keeps no field names. Null strings are carried
     * through and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityType);
        dest.writeString(this.ticketRef);
        dest.writeString(this.assetNumber);
    }

    protected AssetActivity(Parcel in) {
        this.activityType = in.readString();
        this.ticketRef = in.readString();
        this.assetNumber = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<AssetActivity> CREATOR = new Creator<AssetActivity>() {
        @Override
        public AssetActivity createFromParcel(Parcel source) {
            return new AssetActivity(source);
        }

        @Override
        public AssetActivity[] newArray(int size) {
            return new AssetActivity[size];
        }
    };
}
