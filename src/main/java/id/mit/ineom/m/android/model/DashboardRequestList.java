/*
 * Dashboard request entry that Gson maps from snake_case JSON keys and that Android can pass
 * between components as a Parcelable. Serialisation writes the five strings in a fixed order, and
 * the Parcel constructor reads them back in that same order. The two sequences must stay aligned,
 * or values land in the wrong fields.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardRequestList implements Parcelable {
    @Expose
    @SerializedName("dashboard_id")
    private String dashboardId;

    @Expose
    @SerializedName("dashboard_code")
    private String dashboardCode;

    @Expose
    @SerializedName("dashboard_name")
    private String dashboardName;

    @Expose
    @SerializedName("dashboard_description")
    private String dashboardDescription;

    @Expose
    @SerializedName("dashboard_url")
    private String dashboardUrl;

    public DashboardRequestList() {
    }

    public String getDashboardCode() {
        return dashboardCode;
    }

    public String getDashboardDescription() {
        return dashboardDescription;
    }

    public String getDashboardId() {
        return dashboardId;
    }

    public String getDashboardName() {
        return dashboardName;
    }

    public String getDashboardUrl() {
        return dashboardUrl;
    }

    public void setDashboardCode(String dashboardCode) {
        this.dashboardCode = dashboardCode;
    }

    public void setDashboardDescription(String dashboardDescription) {
        this.dashboardDescription = dashboardDescription;
    }

    public void setDashboardId(String dashboardId) {
        this.dashboardId = dashboardId;
    }

    public void setDashboardName(String dashboardName) {
        this.dashboardName = dashboardName;
    }

    public void setDashboardUrl(String dashboardUrl) {
        this.dashboardUrl = dashboardUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors travel with the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, code, name, description, url. The Parcel constructor must read in
        // exactly this sequence, and adding a field means appending it to both places.
        dest.writeString(this.dashboardId);
        dest.writeString(this.dashboardCode);
        dest.writeString(this.dashboardName);
        dest.writeString(this.dashboardDescription);
        dest.writeString(this.dashboardUrl);
    }

    public DashboardRequestList(String dashboardId, String dashboardCode, String dashboardName, String dashboardDescription, String dashboardUrl) {
        this.dashboardId = dashboardId;
        this.dashboardCode = dashboardCode;
        this.dashboardName = dashboardName;
        this.dashboardDescription = dashboardDescription;
        this.dashboardUrl = dashboardUrl;
    }

    protected DashboardRequestList(Parcel in) {
        // Reads in the same order writeToParcel wrote. A null string written there reads back as
        // null here.
        this.dashboardId = in.readString();
        this.dashboardCode = in.readString();
        this.dashboardName = in.readString();
        this.dashboardDescription = in.readString();
        this.dashboardUrl = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel. newArray only allocates a
     * typed array of the requested size, with every slot null.
     */
    public static final Creator<DashboardRequestList> CREATOR = new Creator<DashboardRequestList>() {
        @Override
        public DashboardRequestList createFromParcel(Parcel source) {
            return new DashboardRequestList(source);
        }

        @Override
        public DashboardRequestList[] newArray(int size) {
            return new DashboardRequestList[size];
        }
    };
}
