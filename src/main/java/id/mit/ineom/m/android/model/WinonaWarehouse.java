/*
 * Describes a warehouse by id, name and code, plus a selection flag. It can be built from the JSON
 * keys warehouse_id, warehouse_name, warehouse_code and selected, from plain values, or from a
 * Parcel. The flag starts as false through its field initializer, so the three-argument
 * constructor leaves it false. Parcel writing and reading use the same field order and the same
 * flag byte code: 0 for null, 1 for true, 2 for false.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.mit.ineom.mobile.android.util.DeviceUtils;

import org.json.JSONObject;

public class WinonaWarehouse implements Parcelable {
    private String warehouseId;
    private String name;
    private String code;
    /**
     * This default applies before any constructor body runs; the four-argument constructor and the
     * Parcel constructor can still replace it with null.
     */
    private Boolean isSelected = false;

    public WinonaWarehouse(JSONObject jsonObject) {
        warehouseId = DeviceUtils.getString(jsonObject, "warehouse_id");
        name = DeviceUtils.getString(jsonObject, "warehouse_name");
        code = DeviceUtils.getString(jsonObject, "warehouse_code");
        // The string "true", in any letter case, gives true; any other string, or null, gives
        // false.
        isSelected = Boolean.valueOf(DeviceUtils.getString(jsonObject, "selected"));
    }

    public WinonaWarehouse(String id, String name, String code) {
        warehouseId = id;
        this.name = name;
        this.code = code;
    }

    public WinonaWarehouse(String id, String name, String code, Boolean select) {
        warehouseId = id;
        this.name = name;
        this.code = code;
        isSelected = select;
    }

    protected WinonaWarehouse(Parcel in) {
        warehouseId = in.readString();
        name = in.readString();
        code = in.readString();
        byte tmpIsSelected = in.readByte();
        // Only a byte of 1 means true, so 2 decodes to false and 0 restores null.
        isSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
    }

    public static final Creator<WinonaWarehouse> CREATOR = new Creator<WinonaWarehouse>() {
        @Override
        public WinonaWarehouse createFromParcel(Parcel in) {
            return new WinonaWarehouse(in);
        }

        @Override
        public WinonaWarehouse[] newArray(int size) {
            return new WinonaWarehouse[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return warehouseId;
    }

    public void setId(String id) {
        warehouseId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This can still return null after the four-argument constructor or after Parcel reading, even
     * though the field starts as false.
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
        parcel.writeString(warehouseId);
        parcel.writeString(name);
        parcel.writeString(code);
        // Null is tested first so that unboxing isSelected cannot throw.
        parcel.writeByte((byte) (isSelected == null ? 0 : isSelected ? 1 : 2));
    }
}
