/*
 * Holds one named group of summary fields. It is read from the JSON keys group_name and data, and
 * parcelled as the name followed by the typed field list. Each list element is a
 * VellaRioSummaryField, rebuilt from the parcel with that class's CREATOR.
 */
package id.mit.ineom.m.android.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VellaRioSummary implements Parcelable {
    public static final Parcelable.Creator<VellaRioSummary> CREATOR = new Parcelable.Creator<VellaRioSummary>() {
        @Override
        public VellaRioSummary createFromParcel(Parcel in) {
            return new VellaRioSummary(in);
        }

        @Override
        public VellaRioSummary[] newArray(int size) {
            return new VellaRioSummary[size];
        }
    };
    @SerializedName("group_name")
    private String name;
    @SerializedName("data")
    private List<VellaRioSummaryField> fieldList;
    @SerializedName("field")
    private Object field;

    /**
     * Reads the name and then the field list, which is the order writeToParcel uses.
     */
    protected VellaRioSummary(Parcel in) {
        name = in.readString();
        fieldList = in.createTypedArrayList(VellaRioSummaryField.CREATOR);
    }

    public Object getField() {
        return field;
    }

    public List<VellaRioSummaryField> getFieldList() {
        return fieldList;
    }

    public String getName() {
        return name;
    }

    public void setField(Object field) {
        this.field = field;
    }

    public void setFieldList(List<VellaRioSummaryField> fieldList) {
        this.fieldList = fieldList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(fieldList);
    }
}
