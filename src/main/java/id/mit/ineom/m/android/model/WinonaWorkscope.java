/*
 * Holds a workscope's id, name and code. It is read from the JSON keys whtasksubtype_id,
 * whtasksubtype_name and whtasksubtype_code through DeviceUtils.getString, set directly, or
 * rebuilt from a Parcel. Unlike the warehouse and period models it keeps no selection flag. Its
 * Parcel layout is therefore just three strings, written and read in the same order: id, name,
 * code.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.mit.ineom.mobile.android.util.DeviceUtils;

import org.json.JSONObject;

public class WinonaWorkscope implements Parcelable {
    private String workscopeId;
    private String name;
    private String code;

    public WinonaWorkscope(JSONObject jsonObject) {
        workscopeId = DeviceUtils.getString(jsonObject, "whtasksubtype_id");
        name = DeviceUtils.getString(jsonObject, "whtasksubtype_name");
        code = DeviceUtils.getString(jsonObject, "whtasksubtype_code");
    }

    public WinonaWorkscope(String id, String name, String code, Boolean select) {
        workscopeId = id;
        this.name = name;
        this.code = code;
    }

    /**
     * Reads id, name and code in the order writeToParcel writes them; adding a field means
     * changing both methods together.
     */
    protected WinonaWorkscope(Parcel in) {
        workscopeId = in.readString();
        name = in.readString();
        code = in.readString();
    }

    public static final Creator<WinonaWorkscope> CREATOR = new Creator<WinonaWorkscope>() {
        @Override
        public WinonaWorkscope createFromParcel(Parcel in) {
            return new WinonaWorkscope(in);
        }

        @Override
        public WinonaWorkscope[] newArray(int size) {
            return new WinonaWorkscope[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return workscopeId;
    }

    public void setId(String id) {
        workscopeId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes defines the Parcel layout that the protected constructor
        // expects.
        parcel.writeString(workscopeId);
        parcel.writeString(name);
        parcel.writeString(code);
    }
}
