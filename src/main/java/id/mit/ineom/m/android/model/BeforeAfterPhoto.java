/*
 * Adds one validity flag to the batch photo entry, and that flag travels through the Parcel
 * together with the parent's path and date.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeforeAfterPhoto extends BatchRequestPhoto {

    private boolean isValid;

    public BeforeAfterPhoto(String path) {
        super(path);
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as one byte after the parent's fields, 1 for true and 0 for false, and read back
        // from the same position by the Parcel constructor.
        dest.writeByte((byte)(isValid ? 1 : 0));
    }

    /**
     * This class declares its own CREATOR so that unmarshalling reads the extra byte. The parent's
     * creator would stop after the path and date.
     */
    public static final Parcelable.Creator<BeforeAfterPhoto> CREATOR = new Parcelable.Creator<BeforeAfterPhoto>() {
        @Override
        public BeforeAfterPhoto createFromParcel(Parcel in) {
            return new BeforeAfterPhoto(in);
        }

        @Override
        public BeforeAfterPhoto[] newArray(int size) {
            return new BeforeAfterPhoto[size];
        }
    };

    public BeforeAfterPhoto(Parcel in) {
        super(in);
        isValid = in.readByte() == 1;
    }
}
