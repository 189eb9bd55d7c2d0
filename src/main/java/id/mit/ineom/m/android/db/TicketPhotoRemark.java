/*
 * Models the remark attached to a ticket photo: it is stored with Realm, filled by Gson or the
 * TicketPhoto deserializer, and carried through Android Parcels. Public accessors go through the
 * realmGet$/realmSet$ methods, which a proxy subclass can override. props holds a RealmList of
 * DynamicProps that travels as a typed list.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.TicketPhotoRemarkRealmInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class TicketPhotoRemark implements RealmModel, Parcelable, TicketPhotoRemarkRealmInterface {

	/**
	 * Each SerializedName key equals its field name, so the JSON keys id, code, name, note and
	 * props map one to one.
	 */
	@SerializedName(value = "id")
	private int id;
	@SerializedName(value = "code")
	private String code;
	@SerializedName(value = "name")
	private String name;
	@SerializedName(value = "note")
	private String note;
	@SerializedName(value = "props")
	private RealmList<DynamicProps> props;

	public TicketPhotoRemark() {
		// lets a Realm proxy subclass set up its object context
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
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

	public String getNote() {
		return realmGet$note();
	}

	public RealmList<DynamicProps> getProps() {
		return realmGet$props();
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

	public void setNote(String note) {
		realmSet$note(note);
	}

	public void setProps(RealmList<DynamicProps> props) {
		realmSet$props(props);
	}

	/**
	 * Returns only the name, which stays null when the deserializer found no ticket_photos_remark.
	 */
	@Override
	public String toString() {
		return realmGet$name();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order id, code, name, note, props must match TicketPhotoRemark(Parcel).
		dest.writeInt(this.realmGet$id());
		dest.writeString(this.realmGet$code());
		dest.writeString(this.realmGet$name());
		dest.writeString(this.realmGet$note());
		// Writes a count and then each DynamicProps through its own writeToParcel.
		dest.writeTypedList(this.realmGet$props());
	}

	protected TicketPhotoRemark(Parcel in) {
		// lets a Realm proxy subclass set up its object context
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
		this.realmSet$id(in.readInt());
		this.realmSet$code(in.readString());
		this.realmSet$name(in.readString());
		this.realmSet$note(in.readString());
		// readTypedList fills an existing list instead of creating one, so a fresh RealmList is
		// set first; props is therefore non-null after unparcelling.
		this.realmSet$props(new RealmList<>());
		in.readTypedList(this.realmGet$props(), DynamicProps.CREATOR);
	}

	public static final Creator<TicketPhotoRemark> CREATOR = new Creator<TicketPhotoRemark>() {
		@Override
		public TicketPhotoRemark createFromParcel(Parcel source) {
			return new TicketPhotoRemark(source);
		}

		@Override
		public TicketPhotoRemark[] newArray(int size) {
			return new TicketPhotoRemark[size];
		}
	};

	@Override
	public int realmGet$id() {
		return id;
	}

	@Override
	public void realmSet$id(int id) {
		this.id = id;
	}

	@Override
	public String realmGet$code() {
		return code;
	}

	@Override
	public void realmSet$code(String code) {
		this.code = code;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public String realmGet$note() {
		return note;
	}

	@Override
	public void realmSet$note(String note) {
		this.note = note;
	}

	/**
	 * Uses the raw RealmList type; getProps hands it out as RealmList<DynamicProps> through an
	 * unchecked conversion.
	 */
	@Override
	public RealmList realmGet$props() {
		return props;
	}

	@Override
	public void realmSet$props(RealmList props) {
		this.props = props;
	}
}
