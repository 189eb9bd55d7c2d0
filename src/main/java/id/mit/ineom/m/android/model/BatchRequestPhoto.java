/*
 * Photo file entry identified by its path, with an optional date used for sorting, and passable
 * between Android components as a Parcelable. Equality and hash code depend only on the path, so
 * two entries with the same path but different dates count as duplicates in sets and maps.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.mit.ineom.mobile.android.util.FileUtils;

import java.util.Date;

public class BatchRequestPhoto implements Parcelable, Comparable<BatchRequestPhoto> {

    private String path;
    private Date date;

    public BatchRequestPhoto(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BatchRequestPhoto))
            return false;
        return ((BatchRequestPhoto) obj).getPath().equals(path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    public Date getDate() {
        return date;
    }

    public String getFileName() {
        return FileUtils.getFileName(path);
    }

    public String getPath() {
        return path;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, path then date, must match the read order in the Parcel constructor.
        // Subclasses append their own data after these two values.
        dest.writeString(path);
        dest.writeSerializable(date);
    }

    /**
     * Sorts newest first, with undated entries last. For example, with dates 10:00 and 11:00, the
     * 10:00 entry's compareTo compares 11:00 with 10:00 and returns a positive value, which places
     * it after the 11:00 entry.
     */
    @Override
    public int compareTo(BatchRequestPhoto another) {
        if (getDate() == null)
            return another.getDate() == null ? 0 : 1;
        if (another.getDate() == null)
            return -1;
        return another.getDate().compareTo(getDate());
    }

    public static final Parcelable.Creator<BatchRequestPhoto> CREATOR = new Parcelable.Creator<BatchRequestPhoto>() {

        @Override
        public BatchRequestPhoto createFromParcel(Parcel in) {
            return new BatchRequestPhoto(in);
        }

        @Override
        public BatchRequestPhoto[] newArray(int size) {
            return new BatchRequestPhoto[size];
        }
    };

    protected BatchRequestPhoto(Parcel in) {
        path = in.readString();
        date = (Date) in.readSerializable();
    }
}
