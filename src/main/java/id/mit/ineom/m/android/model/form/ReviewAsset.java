/*
 * Represents one reviewed asset as a name, an ne_id string, two flags and a list of CommonField
 * entries. It is read from JSON through its SerializedName keys and passed between Android
 * components as a Parcelable. Two assets count as equal when their names match, and hashCode uses
 * that same name, so sets and maps treat assets with one name as a single entry. The two image
 * lookups scan the field list for entries whose field is picture_far or picture_near.
 */
package id.mit.ineom.m.android.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import annotations.RuntimeFieldFlag;

import java.util.Objects;

import java.util.List;

public class ReviewAsset implements Parcelable {
    public static final Parcelable.Creator<ReviewAsset> CREATOR = new Parcelable.Creator<ReviewAsset>() {
        @Override
        public ReviewAsset createFromParcel(Parcel in) {
            return new ReviewAsset(in);
        }

        @Override
        public ReviewAsset[] newArray(int size) {
            return new ReviewAsset[size];
        }
    };
    @SerializedName("header")
    private String name;
    @SerializedName("ne_id")
    private String neId;
    @SerializedName("is_validated")
    private boolean isValidated;
    @SerializedName("isrepresentobject")
    private boolean isRepresentObject;
    @RuntimeFieldFlag
    @SerializedName("children")
    private List<CommonField> commonFieldList;

    /**
     * Reads in the same order that writeToParcel writes: name, ne_id, the field list, then the two
     * flag bytes.
     */
    protected ReviewAsset(Parcel in) {
        name = in.readString();
        neId = in.readString();
        commonFieldList = in.createTypedArrayList(CommonField.CREATOR);
        // Only a byte of exactly 1 reads as true, which matches the 1 or 0 that writeToParcel
        // stores.
        isValidated = in.readByte() == 1;
        isRepresentObject = in.readByte() == 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ReviewAsset))
            return false;
        ReviewAsset reviewAsset = (ReviewAsset) obj;
        // Equality ignores neId, both flags and the field list; only the name is compared.
        return name.equals(reviewAsset.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<CommonField> getAssetFieldList() {
        return commonFieldList;
    }

    public CommonField getFarImageField() {
        // Scans from the end, so when several entries are named picture_far the last one in the
        // list is returned. The match ignores case, and null means no such entry was found.
        for (int x = commonFieldList.size() - 1; x >= 0; x--) {
            CommonField commonField = commonFieldList.get(x);
            if (commonField.getField().equalsIgnoreCase("picture_far"))
                return commonField;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getNeId() {
        return neId;
    }

    public CommonField getNearImageField() {
        // Same backward, case-insensitive scan as getFarImageField, this time for picture_near.
        for (int x = commonFieldList.size() - 1; x >= 0; x--) {
            CommonField commonField = commonFieldList.get(x);
            if (commonField.getField().equalsIgnoreCase("picture_near"))
                return commonField;
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Hashes only the name, which keeps it consistent with equals.
        return Objects.hash(name);
    }

    public boolean isRepresentObject() {
        return isRepresentObject;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public void setAssetFieldList(List<CommonField> commonFieldList) {
        this.commonFieldList = commonFieldList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public void setRepresentObject(boolean representObject) {
        isRepresentObject = representObject;
    }

    public void setValidated(boolean validated) {
        isValidated = validated;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(neId);
        dest.writeTypedList(commonFieldList);
        dest.writeByte((byte) (isValidated ? 1 : 0));
        dest.writeByte((byte) (isRepresentObject ? 1 : 0));
    }
}
