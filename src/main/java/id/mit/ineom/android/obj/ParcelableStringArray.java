/*
 * Wraps a string array, a name and a version number so they can travel in a Parcel. The private
 * Parcel constructor reads the values in the same order writeToParcel writes them.
 */
package id.mit.ineom.android.obj;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableStringArray implements Parcelable {

	private String name;  
	private String[] items;  

	@Override
	public int describeContents() {  
		return 0;  
	}  

	public String[] getItems() {
		return items;
	}

	public String getName() {  
		return name;  
	}  

	/**
	 * Defaults to 25 unless setVersion changes it, and it is written to the Parcel as the last
	 * value.
	 */
	private int version = 25;

	public void setVersion(int version) {
		this.version = version;
	}
	
	public static final Parcelable.Creator<ParcelableStringArray> CREATOR = new Parcelable.Creator<ParcelableStringArray>() {  
		public ParcelableStringArray createFromParcel(Parcel in) {  
			return new ParcelableStringArray(in);
		}  

		public ParcelableStringArray[] newArray(int size) {  
			return new ParcelableStringArray[size];  
		}  
	};  

	@Override  
	public void writeToParcel(Parcel dest, int flags) {  
		dest.writeString(name);  
		dest.writeStringArray(items);
		dest.writeInt(version);  
	}  

	/**
	 * Only items is set here, so name stays null until the object is rebuilt from a Parcel.
	 */
	public ParcelableStringArray(String[] items2) {
		items = items2;
	}

	private ParcelableStringArray(Parcel in) {  
		name = in.readString();  
		items = in.createStringArray();  
		version = in.readInt();
	}



}
