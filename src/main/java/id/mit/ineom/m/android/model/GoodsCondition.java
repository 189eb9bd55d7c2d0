package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A warehouse goods condition: its id and name. The conditions list is kept as JSON in the
 * "goods_condition" preference; spinners show the name.
 */
public class GoodsCondition implements Parcelable {
    @SerializedName("whgoodscondition_id")
    private int id;
    @SerializedName("whgoodscondition_name")
    private String name;

    public GoodsCondition() {
    }

    protected GoodsCondition(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoodsCondition)) return false;
        GoodsCondition that = (GoodsCondition) o;
        return id == that.id && java.util.Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, name);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<GoodsCondition> CREATOR = new Creator<GoodsCondition>() {
        public GoodsCondition createFromParcel(Parcel source) {
            return new GoodsCondition(source);
        }

        public GoodsCondition[] newArray(int size) {
            return new GoodsCondition[size];
        }
    };
}
