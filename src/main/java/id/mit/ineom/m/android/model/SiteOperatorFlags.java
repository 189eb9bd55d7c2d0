package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A flag set on a site operator or a ticket (the siteoperator_flags and ticket_flags arrays of a
 * ticket), read with Gson and shown as a chip by its name.
 */
public class SiteOperatorFlags implements Parcelable {

    private String name;

    public SiteOperatorFlags(String name) {
        this.name = name;
    }

    protected SiteOperatorFlags(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<SiteOperatorFlags> CREATOR = new Creator<SiteOperatorFlags>() {
        @Override
        public SiteOperatorFlags createFromParcel(Parcel in) {
            return new SiteOperatorFlags(in);
        }

        @Override
        public SiteOperatorFlags[] newArray(int size) {
            return new SiteOperatorFlags[size];
        }
    };
}
