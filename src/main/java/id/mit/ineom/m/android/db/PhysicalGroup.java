/*
 * Holds a group's id, code and name in a form that Gson can fill from JSON, Realm can store and
 * Android can pass between components as a Parcelable. Every getter, setter, parcel method,
 * equals, hashCode and toString goes through the realmGet$/realmSet$ accessors rather than the
 * fields. Equality and hashing use all three values, while the text form is the code alone.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.PhysicalGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class PhysicalGroup implements RealmModel, Parcelable, Cloneable, PhysicalGroupRealmProxyInterface {
	
	/**
	 * Rebuilds a group through the protected Parcel constructor; newArray only allocates an empty
	 * array of the requested size.
	 */
	public static final Parcelable.Creator<PhysicalGroup> CREATOR = new Parcelable.Creator<PhysicalGroup>() {
		
		@Override
		public PhysicalGroup createFromParcel(Parcel in) {
			return new PhysicalGroup(in);
		}
		
		@Override
		public PhysicalGroup[] newArray(int size) {
			return new PhysicalGroup[size];
		}
	};
	
	/**
	 * Gson maps the assetphysicalgroup_* JSON keys onto these three public fields; if the id key
	 * is missing, the int keeps its default of 0.
	 */
	@SerializedName("assetphysicalgroup_id") public int id;
	
	@SerializedName("assetphysicalgroup_code") public String code;
	
	@SerializedName("assetphysicalgroup_name") public String name;
	
	public PhysicalGroup() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	public PhysicalGroup(int id) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$id(id);
	}
	
	/**
	 * Reads the id, then code, then name, in the order writeToParcel writes them (one int, then
	 * two strings). If either side changes its order, a parceled name would come back in code.
	 */
	protected PhysicalGroup(Parcel in) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$id(in.readInt());
		realmSet$code(in.readString());
		realmSet$name(in.readString());
	}
	
	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override public int describeContents() { return 0; }
	
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(realmGet$id());
		dest.writeString(realmGet$code());
		dest.writeString(realmGet$name());
	}
	
	@Override
	public Object clone() {
		PhysicalGroup pg;
		try { pg = (PhysicalGroup) super.clone(); }
		catch(final CloneNotSupportedException e) {
			pg = new PhysicalGroup();
			pg.setId(this.getId());
			pg.setCode(this.getCode());
			pg.setName(this.getName());
		}
		return pg;
	}
	
	@Override public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(!(o instanceof PhysicalGroup)) {
			return false;
		}
		PhysicalGroup physicalGroup = (PhysicalGroup) o;
		// Objects.equals treats two null codes, or two null names, as equal. hashCode hashes the
		// same three values, so equal groups hash alike.
		return realmGet$id() == physicalGroup.realmGet$id() && Objects.equals(realmGet$code(), physicalGroup.realmGet$code()) && Objects.equals(realmGet$name(), physicalGroup.realmGet$name());
	}
	
	@Override public int hashCode() {
		return Objects.hash(realmGet$id(), realmGet$code(), realmGet$name());
	}
	
	@Override public String toString() {
		// Returns only the code. Two groups with the same code but different ids therefore print
		// the same, and a null code gives null.
		return realmGet$code();
	}
	
	public String getCode() {
		return realmGet$code();
	}
	
	public int getId() {
		return realmGet$id();
	}
	
	public String getName() {
		return realmGet$name();
	}
	
	public void setCode(String code) {
		realmSet$code(code);
	}
	
	public void setId(int id) {
		realmSet$id(id);
	}
	
	public void setName(String name) {
		realmSet$name(name);
	}
	
	@Override public int realmGet$id() {
		return id;
	}
	
	@Override public void realmSet$id(int id) {
		this.id = id;
	}
	
	@Override public String realmGet$code() {
		return code;
	}
	
	@Override public void realmSet$code(String code) {
		this.code = code;
	}
	
	@Override public String realmGet$name() {
		return name;
	}
	
	@Override public void realmSet$name(String name) {
		this.name = name;
	}
}
