/*
 * Represents a selectable period with an id, a name and a three-state selection flag. It can be
 * built from JSON through DeviceUtils.getString, from plain values, or from a Parcel.
 * writeToParcel and the Parcel constructor share one byte code for the flag: 0 for null, 1 for
 * true, 2 for false.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.mit.ineom.mobile.android.util.DeviceUtils;

import org.json.JSONObject;

public class WinonaPeriod implements Parcelable {
    private String periodId;
    private String name;
    private Boolean isSelected;

    public WinonaPeriod(JSONObject jsonObject) {
        periodId = DeviceUtils.getString(jsonObject, "id");
        name = DeviceUtils.getString(jsonObject, "value");
        // Boolean.valueOf gives true only for the string "true", in any letter case; any other
        // string, or null, gives false.
        isSelected = Boolean.valueOf(DeviceUtils.getString(jsonObject, "selected"));
    }

    public WinonaPeriod(String id, String name, Boolean select) {
        periodId = id;
        this.name = name;
        isSelected = select;
    }

    protected WinonaPeriod(Parcel in) {
        periodId = in.readString();
        name = in.readString();
        // Decoding traced: byte 0 gives null, 1 gives true, and 2 or any other nonzero byte gives
        // false.
        byte tmpIsSelected = in.readByte();
        isSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
    }

    public static final Creator<WinonaPeriod> CREATOR = new Creator<WinonaPeriod>() {
        @Override
        public WinonaPeriod createFromParcel(Parcel in) {
            return new WinonaPeriod(in);
        }

        @Override
        public WinonaPeriod[] newArray(int size) {
            return new WinonaPeriod[size];
        }
    };

    public String getId() {
        return periodId;
    }

    public void setId(String id) {
        this.periodId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This can return null if the object was built with a null select or read from a Parcel whose
     * flag byte was 0, so callers that unbox it must check first.
     */
    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(periodId);
        parcel.writeString(name);
        // Null is tested before the flag is read as a boolean, because unboxing a null isSelected
        // in the ternary would throw NullPointerException.
        parcel.writeByte((byte) (isSelected == null ? 0 : isSelected ? 1 : 2));
    }
}
