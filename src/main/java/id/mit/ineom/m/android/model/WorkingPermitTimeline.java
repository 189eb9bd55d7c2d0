/*
 * Models one entry of a working-permit timeline. Gson fills the SerializedName fields from JSON,
 * while three fields carry RuntimeFieldMarker instead of a JSON key. Instances travel between
 * Android components as Parcelables, with writeToParcel and the Parcel constructor walking all
 * fourteen fields in one fixed order. The files list nests WorkingPermitUserFile objects, which
 * are parcelled through that class's own CREATOR. Getters and setters only read and write fields;
 * getTimeInMillis is the only derived value.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkingPermitTimeline implements Parcelable {

    @SerializedName("id")
    private int id;

    /**
     * getTimeInMillis treats this value as seconds and scales it by 1000.
     */
    @SerializedName("time")
    private long time;

    @SerializedName("date")
    private String date;

    @SerializedName("text")
    private String text;

    /**
     * Has no SerializedName, so under Gson's default naming it binds to a JSON key equal to the
     * field name, files.
     */
    private ArrayList<WorkingPermitUserFile> files;

    @SerializedName("status_name")
    private String statusName;

    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("username_updater")
    private String userNameUpdater;

    @SerializedName("user_updater")
    private String userUpdater;

    @SerializedName("role_updater")
    private String roleUpdater;

    /**
     * Bound to status_bgcolor and kept as the raw string; nothing here parses it into a color.
     */
    @SerializedName("status_bgcolor")
    private String bgColor;

    /*
    Variable ini dibutuhkan untuk menyimpan waktu relatif dari value field time
     */
    @RuntimeFieldMarker
    private String relativeTimeString;

    /*
    Variable ini dibutuhkan untuk menandai `status` dari timeline
    `status` adalah online / offline. Jika true, maka offline
     */
    @RuntimeFieldMarker
    private boolean isOffline;

    /*
    Variable ini dibutuhkan untuk menyimpan path lokal file - dalam kondisi offline
     */
    @RuntimeFieldMarker
    private String offlineFilePath;

    /**
     * No-argument constructor for Gson and callers; fields start as 0, null and false until set.
     */
    public WorkingPermitTimeline() {
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<WorkingPermitUserFile> getFiles() {
        return files;
    }

    public int getId() {
        return id;
    }

    public String getOfflineFilePath() {
        return offlineFilePath;
    }

    public String getRelativeTimeString() {
        return relativeTimeString;
    }

    public String getRoleUpdater() {
        return roleUpdater;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    /**
     * Scales the seconds value to milliseconds; for example, a time of 90 gives 90000.
     */
    public long getTimeInMillis() {
        return time * 1000;
    }

    public String getUserNameUpdater() {
        return userNameUpdater;
    }

    public String getUserUpdater() {
        return userUpdater;
    }

    /**
     * Paired with setOffline, so bean-style tools see a single boolean property named offline.
     */
    public boolean isOffline() {
        return isOffline;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFiles(ArrayList<WorkingPermitUserFile> files) {
        this.files = files;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public void setOfflineFilePath(String offlineFilePath) {
        this.offlineFilePath = offlineFilePath;
    }

    public void setRelativeTimeString(String relativeTimeString) {
        this.relativeTimeString = relativeTimeString;
    }

    public void setRoleUpdater(String roleUpdater) {
        this.roleUpdater = roleUpdater;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserNameUpdater(String userNameUpdater) {
        this.userNameUpdater = userNameUpdater;
    }

    public void setUserUpdater(String userUpdater) {
        this.userUpdater = userUpdater;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the runtime-only fields as well, so the offline state and cached relative time
     * survive the trip. The Parcel constructor must read in exactly this order and with matching
     * types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.time);
        dest.writeString(this.date);
        dest.writeString(this.text);
        // writeTypedList writes each element through its own writeToParcel; a null list is
        // recorded as a -1 count and read back as null.
        dest.writeTypedList(this.files);
        dest.writeString(this.statusName);
        dest.writeString(this.statusCode);
        dest.writeString(this.userNameUpdater);
        dest.writeString(this.userUpdater);
        dest.writeString(this.roleUpdater);
        dest.writeString(this.bgColor);
        dest.writeString(this.relativeTimeString);
        // The boolean is stored as one byte, 1 or 0, and decoded by the != 0 test in the
        // constructor.
        dest.writeByte((byte) (this.isOffline ? 1 : 0));
        dest.writeString(this.offlineFilePath);
    }

    /**
     * Rebuilds an instance from a Parcel. A field added to writeToParcel needs the same read here
     * at the same position, or every later field reads shifted data.
     */
    protected WorkingPermitTimeline(Parcel in) {
        this.id = in.readInt();
        this.time = in.readLong();
        this.date = in.readString();
        this.text = in.readString();
        // Relies on WorkingPermitUserFile.CREATOR to rebuild each list element.
        this.files = in.createTypedArrayList(WorkingPermitUserFile.CREATOR);
        this.statusName = in.readString();
        this.statusCode = in.readString();
        this.userNameUpdater = in.readString();
        this.userUpdater = in.readString();
        this.roleUpdater = in.readString();
        this.bgColor = in.readString();
        this.relativeTimeString = in.readString();
        this.isOffline = in.readByte() != 0;
        this.offlineFilePath = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to unparcel the class; newArray only allocates
     * an empty array of the given size.
     */
    public static final Parcelable.Creator<WorkingPermitTimeline> CREATOR = new Parcelable.Creator<WorkingPermitTimeline>() {
        @Override
        public WorkingPermitTimeline createFromParcel(Parcel source) {
            return new WorkingPermitTimeline(source);
        }

        @Override
        public WorkingPermitTimeline[] newArray(int size) {
            return new WorkingPermitTimeline[size];
        }
    };
}
