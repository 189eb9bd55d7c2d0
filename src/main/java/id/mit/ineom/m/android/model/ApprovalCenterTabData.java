/*
 * Groups approval items under one tab with a scope string, a label and a counter. The counter is
 * stored on its own and is not derived from the list size, and nothing here keeps the two in step.
 * As a Parcelable it writes scope, label and counter, then the list as a typed list. The Parcel
 * constructor reads them back in the same order, using ApprovalCenterData.CREATOR for each item.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ApprovalCenterTabData implements Parcelable {
    private String scope;
    private String label;
    private int counter = 0;
    private ArrayList<ApprovalCenterData> list = new ArrayList<>();

    public ApprovalCenterTabData() {
    }

    public int getCounter() {
        return counter;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<ApprovalCenterData> getList() {
        return list;
    }

    public String getScope() {
        return scope;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(ArrayList<ApprovalCenterData> list) {
        this.list = list;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scope);
        dest.writeString(this.label);
        dest.writeInt(this.counter);
        dest.writeTypedList(this.list);
    }

    protected ApprovalCenterTabData(Parcel in) {
        this.scope = in.readString();
        this.label = in.readString();
        this.counter = in.readInt();
        // If a null list was written, createTypedArrayList returns null here, replacing the empty
        // default.
        this.list = in.createTypedArrayList(ApprovalCenterData.CREATOR);
    }

    public static final Creator<ApprovalCenterTabData> CREATOR = new Creator<ApprovalCenterTabData>() {
        @Override
        public ApprovalCenterTabData createFromParcel(Parcel source) {
            return new ApprovalCenterTabData(source);
        }

        @Override
        public ApprovalCenterTabData[] newArray(int size) {
            return new ApprovalCenterTabData[size];
        }
    };

    @Override
    public String toString() {
        // Delegates to Object's default, giving the class name and an identity hash code rather
        // than any field values.
        return super.toString();
    }
}
