package id.mit.ineom.m.android.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One tab of an asset review ("data" of the review response): a group name and the assets
 * reviewed under it, laid out as VellaRioSummary is.
 */
public class DralaRio implements Parcelable {
    public static final Parcelable.Creator<DralaRio> CREATOR = new Parcelable.Creator<DralaRio>() {
        @Override
        public DralaRio createFromParcel(Parcel in) {
            return new DralaRio(in);
        }

        @Override
        public DralaRio[] newArray(int size) {
            return new DralaRio[size];
        }
    };
    @SerializedName("group_name")
    private String name;
    @SerializedName("data")
    private List<ReviewAsset> assetList;

    protected DralaRio(Parcel in) {
        name = in.readString();
        assetList = in.createTypedArrayList(ReviewAsset.CREATOR);
    }

    public String getName() {
        return name;
    }

    public List<ReviewAsset> getAssetList() {
        return assetList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(assetList);
    }
}
