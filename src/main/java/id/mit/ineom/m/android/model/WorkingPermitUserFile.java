/*
 * Holds one file entry and is the element type of WorkingPermitTimeline's files list. Gson binds
 * id, path, label and ext from JSON keys of the same names. Parcelable support lets the timeline
 * nest a list of these through writeTypedList and CREATOR. writeToParcel and the Parcel
 * constructor handle the four fields in one order: id first as an int, then the three strings.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkingPermitUserFile implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("path")
    private String path;

    @SerializedName("label")
    private String label;

    @SerializedName("ext")
    private String ext;

    public WorkingPermitUserFile() {
    }

    public String getExt() {
        return ext;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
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
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.label);
        dest.writeString(this.ext);
    }

    /**
     * Must read path, label and ext in the order they were written. Because all three are Strings,
     * a reordering on one side would silently swap their values rather than fail.
     */
    protected WorkingPermitUserFile(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.label = in.readString();
        this.ext = in.readString();
    }

    /**
     * Used by WorkingPermitTimeline's createTypedArrayList to rebuild each file; newArray only
     * allocates.
     */
    public static final Parcelable.Creator<WorkingPermitUserFile> CREATOR = new Parcelable.Creator<WorkingPermitUserFile>() {
        @Override
        public WorkingPermitUserFile createFromParcel(Parcel source) {
            return new WorkingPermitUserFile(source);
        }

        @Override
        public WorkingPermitUserFile[] newArray(int size) {
            return new WorkingPermitUserFile[size];
        }
    };
}
