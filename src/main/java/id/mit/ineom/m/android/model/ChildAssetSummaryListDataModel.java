/*
 * Holds the texts, total count and two int values of one child asset summary entry, and moves it
 * between Android components as a Parcelable. writeToParcel and the protected Parcel constructor
 * share a fixed order: name, total count, detail, icon, card colour. That order differs from the
 * five-argument constructor, and the two parcel methods must change together.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildAssetSummaryListDataModel implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and it delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<ChildAssetSummaryListDataModel> CREATOR = new Parcelable.Creator<ChildAssetSummaryListDataModel>() {
        @Override
        public ChildAssetSummaryListDataModel createFromParcel(Parcel in) {
            return new ChildAssetSummaryListDataModel(in);
        }

        @Override
        public ChildAssetSummaryListDataModel[] newArray(int size) {
            return new ChildAssetSummaryListDataModel[size];
        }
    };
    private String assetName;
    private String assetDetail;
    /**
     * The total count is kept as a String and is returned exactly as it was set.
     */
    private String assetTotalCount;
    private int assetIcon;
    private int assetCardColor;

    public ChildAssetSummaryListDataModel() {
    }

    public int getAssetCardColor() {
        return assetCardColor;
    }

    public String getAssetDetail() {
        return assetDetail;
    }

    public int getAssetIcon() {
        return assetIcon;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssetTotalCount() {
        return assetTotalCount;
    }

    public void setAssetCardColor(int assetCardColor) {
        this.assetCardColor = assetCardColor;
    }

    public void setAssetDetail(String assetDetail) {
        this.assetDetail = assetDetail;
    }

    public void setAssetIcon(int assetIcon) {
        this.assetIcon = assetIcon;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setAssetTotalCount(String assetTotalCount) {
        this.assetTotalCount = assetTotalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.assetName);
        dest.writeString(this.assetTotalCount);
        dest.writeString(this.assetDetail);
        dest.writeInt(this.assetIcon);
        dest.writeInt(this.assetCardColor);
    }

    /**
     * The argument order is name, detail, total count, icon, card colour. The parcel order puts
     * total count before detail, so this order must not be copied into the parcel code.
     */
    public ChildAssetSummaryListDataModel(String assetName, String assetDetail, String assetTotalCount, int assetIcon, int assetCardColor) {
        this.assetName = assetName;
        this.assetDetail = assetDetail;
        this.assetTotalCount = assetTotalCount;
        this.assetIcon = assetIcon;
        this.assetCardColor = assetCardColor;
    }

    protected ChildAssetSummaryListDataModel(Parcel in) {
        this.assetName = in.readString();
        // read in the order writeToParcel writes
        this.assetTotalCount = in.readString();
        this.assetDetail = in.readString();
        this.assetIcon = in.readInt();
        this.assetCardColor = in.readInt();
    }
}
