package id.mit.ineom.android.obj;

import android.os.Parcel;
import android.os.Parcelable;

import map.CircleSpec;
import map.MarkerSpec;

public class ItemSelection implements Parcelable {

    private int type;
    private MarkerSpec first;
    private CircleSpec second;

    public ItemSelection() {
        //empty
    }

    public int getType() {
        return type;
    }

    public CircleSpec getSecond() {
        return second;
    }

    public MarkerSpec getFirst() {
        return first;
    }

    public ItemSelection setType(int type) {
        this.type = type;
        return this;
    }

    public ItemSelection setSecond(CircleSpec second) {
        this.second = second;
        return this;
    }

    public ItemSelection setFirst(MarkerSpec first) {
        this.first = first;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (type, first, second) must match the read order in the Parcel constructor,
     * or the fields are read from the wrong positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.second, flags);
    }

    /**
     * Each spec is read with its own class loader so the Parcelable can be found when unparcelled
     * in another component. A null spec written here comes back as null.
     */
    protected ItemSelection(Parcel in) {
        this.type = in.readInt();
        this.first = in.readParcelable(MarkerSpec.class.getClassLoader());
        this.second = in.readParcelable(CircleSpec.class.getClassLoader());
    }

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
