/*
 * Holds one warehouse site's contact list, name, address, supervisor and type. Gson can fill it
 * from JSON, where the type arrives under the key "type". It can also be rebuilt from a Parcel
 * through CREATOR, which calls the protected constructor. That constructor reads the values in the
 * order writeToParcel writes them: contacts, name, address, supervisor, then type.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarehouseSiteInfo implements Parcelable {
    private List<String> contacts;
    private String name;
    private String address;
    private String supervisor;

    /**
     * Gson fills siteType from the JSON key "type", so renaming this field does not change the
     * name expected in the JSON.
     */
    @SerializedName("type")
    private String siteType;

    /**
     * Parcel values are read by position, so any change to the order here must be matched in
     * writeToParcel, or values end up in the wrong fields.
     */
    protected WarehouseSiteInfo(Parcel in) {
        contacts = in.createStringArrayList();
        name = in.readString();
        address = in.readString();
        supervisor = in.readString();
        siteType = in.readString();
    }

    public static final Creator<WarehouseSiteInfo> CREATOR = new Creator<WarehouseSiteInfo>() {
        @Override
        public WarehouseSiteInfo createFromParcel(Parcel in) {
            return new WarehouseSiteInfo(in);
        }

        @Override
        public WarehouseSiteInfo[] newArray(int size) {
            return new WarehouseSiteInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getContacts() {
        return contacts;
    }

    public void setContacts(List<String> contacts) {
        this.contacts = contacts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSiteType() {
        return siteType;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Contacts are written first as a string list, so createStringArrayList must also read
        // them first in the Parcel constructor.
        parcel.writeStringList(contacts);
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeString(supervisor);
        parcel.writeString(siteType);
    }

    /**
     * Zero is returned because the contents hold only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
