/*
 * Describes one summary entry with an id, a label, a unit and an array of string values. JSON
 * reaches it through adapterFactory, which rewrites the incoming element so that a single value
 * and a list of values both end up as an array under value_array. value_array is the key the value
 * field is bound to. Parcelling stores id, label, unit and the values in a fixed order, which the
 * Parcel constructor reads back in the same order.
 */
package id.mit.ineom.m.android.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;

public class VellaRioSummaryField implements Parcelable {
    /**
     * afterRead adds value_array, built from the value key. A primitive such as 5 gives a
     * one-element array of its string form, ["5"]. An array such as ["a","b"] is copied element by
     * element. Any other kind, such as an object or JSON null, gives an empty array. The original
     * value key is left in place.
     */
    public static final CustomizedTypeAdapterFactory<VellaRioSummaryField> adapterFactory = new CustomizedTypeAdapterFactory<VellaRioSummaryField>(VellaRioSummaryField.class) {
        @Override
        protected void afterRead(JsonElement element) {
            JsonObject object = element.getAsJsonObject();
            JsonArray array = new JsonArray();
            JsonElement value = object.get("value");
            if (value.isJsonPrimitive()){
                array.add(value.getAsString());
            } else if (value.isJsonArray()){
                array.addAll(value.getAsJsonArray());
            }
            object.add("value_array", array);
        }
    };
    public static final Parcelable.Creator<VellaRioSummaryField> CREATOR = new Parcelable.Creator<VellaRioSummaryField>() {
        @Override
        public VellaRioSummaryField createFromParcel(Parcel in) {
            return new VellaRioSummaryField(in);
        }

        @Override
        public VellaRioSummaryField[] newArray(int size) {
            return new VellaRioSummaryField[size];
        }
    };
    @SerializedName("unit")
    private String unit;
    /**
     * Bound to value_array, which adapterFactory derives from the raw value key, not to value
     * itself.
     */
    @SerializedName("value_array")
    private String[] value;
    @SerializedName("property_id")
    private String id;
    @SerializedName("label")
    private String label;

    /**
     * Reads id, label, unit and the value array in the order writeToParcel writes them.
     */
    protected VellaRioSummaryField(Parcel in) {
        id = in.readString();
        label = in.readString();
        unit = in.readString();
        value = in.createStringArray();
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getUnit() {
        return unit;
    }

    public String[] getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String[] value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(unit);
        dest.writeStringArray(value);
    }
}
