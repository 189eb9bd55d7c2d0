/*
 * Describes the status of a work-info entry by numeric id, code and name. It is stored in Realm,
 * sent through Parcels, and mapped from JSON keys by Gson annotations. equals and hashCode both
 * use all three values, so statuses compare by content rather than identity.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.WorkInfoStatusRealmProxyInterface;

public class WorkInfoStatus implements RealmModel, Parcelable, WorkInfoStatusRealmProxyInterface {

	/**
	 * Status code names kept as constants; nothing in this class checks code against them.
	 */
	public static final String NEW = "NEW";
	public static final String CHECK_IN = "CHECK_IN";
	public static final String FOLLOW_UP = "FOLLOW_UP";
	public static final String CHECK_OUT = "CHECK_OUT";

	public static final String SUBMITTED = "SUBMITTED";

	public static final Creator<WorkInfoStatus> CREATOR = new Creator<WorkInfoStatus>() {
		@Override
		public WorkInfoStatus createFromParcel(Parcel in) {
			return new WorkInfoStatus(in);
		}

		@Override
		public WorkInfoStatus[] newArray(int size) {
			return new WorkInfoStatus[size];
		}
	};
	/**
	 * The workinfostatus_code and workinfostatus_name keys are the same ones that WorkInfo's
	 * deserializer reads by hand.
	 */
	@SerializedName("workinfostatus_id")
	private int id;
	@SerializedName("workinfostatus_code")
	private String code;
	@SerializedName("workinfostatus_name")
	private String name;

	public WorkInfoStatus() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
	}

	protected WorkInfoStatus(Parcel in) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
		// Reads id, code and name in the same order writeToParcel writes them.
		realmSet$id(in.readInt());
		realmSet$code(in.readString());
		realmSet$name(in.readString());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof WorkInfoStatus)) return false;

		WorkInfoStatus that = (WorkInfoStatus) obj;
		// Two statuses are equal only when id, code and name all match.
		return realmGet$id() == that.realmGet$id() &&
				realmGet$code().equals(that.realmGet$code()) &&
				realmGet$name().equals(that.realmGet$name());

	}

	@Override
	public int hashCode() {
		// Example: id 2 with null code and name starts at 2, then 31*2 = 62, then 31*62 = 1922.
		// Null parts add 0.
		int result = realmGet$id();
		result = 31 * result + (realmGet$code() != null ? realmGet$code().hashCode() : 0);
		result = 31 * result + (realmGet$name() != null ? realmGet$name().hashCode() : 0);
		return result;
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(realmGet$id());
		dest.writeString(realmGet$code());
		dest.writeString(realmGet$name());
	}

	public String realmGet$code() {
		return code;
	}

	public int realmGet$id() {
		return id;
	}

	public String realmGet$name() {
		return name;
	}

	public void realmSet$code(String code) {
		this.code = code;
	}

	public void realmSet$id(int id) {
		this.id = id;
	}

	public void realmSet$name(String name) {
		this.name = name;
	}

}
