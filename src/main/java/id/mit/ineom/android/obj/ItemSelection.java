/*
 * Parcelable holder for an int type plus one marker and one circle option set, so a map selection
 * can be passed between Android components. Setters return this for chaining.
 */
package id.mit.ineom.android.obj;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

public class ItemSelection implements Parcelable {

    private int type;
    private MarkerOptions first;
    private CircleOptions second;

    public ItemSelection() {
        //empty
    }

    public int getType() {
        return type;
    }

    public CircleOptions getSecond() {
        return second;
    }

    public MarkerOptions getFirst() {
        return first;
    }

    public ItemSelection setType(int type) {
        this.type = type;
        return this;
    }

    public ItemSelection setSecond(CircleOptions second) {
        this.second = second;
        return this;
    }

    public ItemSelection setFirst(MarkerOptions first) {
        this.first = first;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: type, then first, then
        // second. A null option is written as a null marker and read back as null.
        dest.writeInt(type);
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.second, flags);
    }

    protected ItemSelection(Parcel in) {
        this.type = in.readInt();
        // Each option is read with its own class's loader so the framework can rebuild the Play
        // Services types.
        this.first = in.readParcelable(MarkerOptions.class.getClassLoader());
        this.second = in.readParcelable(CircleOptions.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ItemSelection> CREATOR = new Parcelable.Creator<ItemSelection>() {
        @Override
        public ItemSelection createFromParcel(Parcel source) {
            return new ItemSelection(source);
        }

        @Override
        public ItemSelection[] newArray(int size) {
            return new ItemSelection[size];
        }
    };
}
