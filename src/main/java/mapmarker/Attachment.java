/*
 * Holds a marker id and a map position, and can be written to and rebuilt from an Android Parcel
 * so it can travel in bundles or intents. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package mapmarker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class Attachment implements Parcelable {

    private Integer markerId;
    private LatLng position;

    public Attachment() {
    }

    public Integer getMarkerId() {
        return markerId;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setMarkerId(Integer markerId) {
        this.markerId = markerId;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable id is preceded by a flag byte: 0 means null with no int following, 1 means
        // an int follows.
        if (markerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(markerId);
        }
        dest.writeParcelable(position, flags);
    }

    protected Attachment(Parcel in) {
        if (in.readByte() == 0) {
            markerId = null;
        } else {
            markerId = in.readInt();
        }
        // LatLng's class loader is passed so the nested Parcelable can be rebuilt.
        position = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
