/*
 * Models a ticket photo that is stored with Realm, built from server JSON and passed between
 * Android components as a Parcel. The static deserializer turns one JSON object into a TicketPhoto
 * with a Group and a TicketPhotoRemark attached, and hands the remark's props array back to Gson.
 * Most public accessors go through the realmGet$/realmSet$ methods, which a proxy subclass can
 * override; thumbnailPath and group are read and written directly. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.TicketPhotoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import api.json.AppConstants;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class TicketPhoto implements RealmModel, Parcelable, TicketPhotoRealmProxyInterface {
	public static final String TICKET_ANOMALY_DARK = "ticket_anomalyphotos_dark";
	public static final String TICKET_ANOMALY_BLUR = "ticket_anomalyphotos_blur";
	public static final String TICKET_ANOMALY_RECAPTURED = "ticket_anomalyphotos_recaptured";
	
	/**
	 * Reads ticket_photos_id, _ticket_photos_updated_date and ticket_photos_picture without a
	 * has() check, so each of those keys must be present. The other keys are optional, and a
	 * missing or JSON null value leaves the field null. ticketId and isUploaded are never set here
	 * and stay 0 and false.
	 */
	public static JsonDeserializer<TicketPhoto> deserializer = (json, typeOfT, context) -> {
		DateFormat dateFormat = AppConstants.dateFormat;
		JsonObject object = json.getAsJsonObject();
		TicketPhoto photo = new TicketPhoto();
		photo.setId(object.get("ticket_photos_id").getAsString());
		try {
			photo.setDate(dateFormat.parse(object.get("_ticket_photos_updated_date").getAsString()));
		} catch (ParseException e) {
			// an unparseable date leaves the date unset
		}
		photo.setPath(object.get("ticket_photos_picture").getAsString());
		
		if (object.has("ticket_photos_picture_gd") && !object.get("ticket_photos_picture_gd")
			.isJsonNull()) {
			photo.setThumbnailPath(object.get("ticket_photos_picture_gd").getAsString());
		}
		
		if (object.has("ticket_photos_description") && !object.get("ticket_photos_description")
			.isJsonNull()) {
			photo.setDescription(object.get("ticket_photos_description").getAsString());
		}
		
		// A Group and a remark are attached even when none of their keys appear, so getGroup() and
		// getRemark() on a deserialized photo are non-null objects whose fields may all be null.
		TicketPhoto.Group group = new TicketPhoto.Group();
		
		if (object.has("ticketphotogroup_name") && !object.get("ticketphotogroup_name").isJsonNull()) {
			group.setName(object.get("ticketphotogroup_name").getAsString());
		}
		
		if (object.has("ticketphotogroup_code") && !object.get("ticketphotogroup_code").isJsonNull()) {
			group.setCode(object.get("ticketphotogroup_code").getAsString());
		}
		
		if (object.has("ticketphotogroup_description") && !object.get("ticketphotogroup_description")
			.isJsonNull()) {
			group.setDescription(object.get("ticketphotogroup_description").getAsString());
		}
		
		photo.setGroup(group);
		
		TicketPhotoRemark remark = new TicketPhotoRemark();
		if (object.has("ticket_photos_remark") && !object.get("ticket_photos_remark").isJsonNull()) {
			remark.setName(object.get("ticket_photos_remark").getAsString());
		}
		// The TypeToken keeps the generic element type, so the context builds a RealmList of
		// DynamicProps using the adapters registered with the calling Gson.
		Type propsType = new TypeToken<RealmList<DynamicProps>>() {}.getType();
		if (object.has("props") && !object.get("props").isJsonNull()) {
			remark.setProps(context.deserialize(object.get("props").getAsJsonArray(), propsType));
		}
		photo.setRemark(remark);
		
		return photo;
	};
	
	@SerializedName(
		value = "ticket_photos_id"
	)
	private String id;
	/**
	 * Has no JSON name; only setTicketId or a parcel fills it.
	 */
	private int ticketId;
	@SerializedName(
		value = "ticket_photos_picture_gd"
	)
	private String thumbnailPath;
	private TicketPhotoRemark remark;
	@SerializedName(
		value = "_ticket_photos_updated_date"
	)
	private Date date;
	@SerializedName(
		value = "ticket_photos_picture"
	)
	private String path;
	@SerializedName(
		value = "ticket_photos_description"
	)
	private String description;
	private Group group;
	private boolean isUploaded;
	
	public TicketPhoto() {
		// lets a Realm proxy subclass set up its object context
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
	}
	
	/**
	 * Identity is the id alone: photos with equal ids are equal whatever their paths or dates, and
	 * two photos with null ids are equal too.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TicketPhoto)) {
			return false;
		}
		
		String otherId = ((TicketPhoto) obj).getId();
		return getId() == null ? otherId == null : getId().equals(otherId);
	}
	
	/**
	 * Hashes only the id, with 0 for a null id, so it stays consistent with equals.
	 */
	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}
	
	public Date getDate() {
		return realmGet$date();
	}
	
	public void setDate(Date date) {
		realmSet$date(date);
	}
	
	public String getDescription() {
		return realmGet$description();
	}
	
	public void setDescription(String description) {
		realmSet$description(description);
	}
	
	/**
	 * group and thumbnailPath bypass the realmGet$/realmSet$ methods, so a proxy override of those
	 * methods never sees them.
	 */
	public Group getGroup() {
		return group;
	}
	
	public void setGroup(Group group) {
		this.group = group;
	}
	
	public String getId() {
		return realmGet$id();
	}
	
	public void setId(String id) {
		realmSet$id(id);
	}
	
	public String getPath() {
		return realmGet$path();
	}
	
	public void setPath(String path) {
		realmSet$path(path);
	}
	
	public TicketPhotoRemark getRemark() {
		return realmGet$remark();
	}
	
	public void setRemark(TicketPhotoRemark remark) {
		realmSet$remark(remark);
	}
	
	public String getThumbnailPath() {
		return thumbnailPath;
	}
	
	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}
	
	public int getTicketId() {
		return realmGet$ticketId();
	}
	
	public void setTicketId(int ticketId) {
		realmSet$ticketId(ticketId);
	}
	
	public boolean isUploaded() {
		return realmGet$isUploaded();
	}
	
	public void setUploaded(boolean uploaded) {
		realmSet$isUploaded(uploaded);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (id, ticketId, thumbnailPath, path, description, isUploaded, group,
		// remark) must match the reads in TicketPhoto(Parcel). Moving one line shifts every later
		// value into the wrong field.
		dest.writeString(realmGet$id());
		dest.writeInt(realmGet$ticketId());
		dest.writeString(thumbnailPath);
		dest.writeString(realmGet$path());
		dest.writeString(realmGet$description());
		// Sends the boolean as one byte, 1 or 0; the reader treats any non-zero byte as true.
		dest.writeByte((byte) (realmGet$isUploaded() ? 1 : 0));
		dest.writeParcelable(group, flags);
		dest.writeParcelable(realmGet$remark(), flags);
	}
	
	protected TicketPhoto(Parcel in) {
		// lets a Realm proxy subclass set up its object context
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
		realmSet$id(in.readString());
		realmSet$ticketId(in.readInt());
		thumbnailPath = in.readString();
		realmSet$path(in.readString());
		realmSet$description(in.readString());
		realmSet$isUploaded(in.readByte() != 0);
		// Passing each class's loader lets the Parcel find the Group and TicketPhotoRemark CREATOR
		// fields.
		group = in.readParcelable(Group.class.getClassLoader());
		realmSet$remark(in.readParcelable(TicketPhotoRemark.class.getClassLoader()));
	}
	
	/**
	 * Android's Parcelable contract looks up this static CREATOR to rebuild photos from a Parcel
	 * and to allocate arrays of them.
	 */
	public static final Creator<TicketPhoto> CREATOR = new Creator<TicketPhoto>() {
		@Override
		public TicketPhoto createFromParcel(Parcel source) {
			return new TicketPhoto(source);
		}
		
		@Override
		public TicketPhoto[] newArray(int size) {
			return new TicketPhoto[size];
		}
	};
	
	@Override
	public Date realmGet$date() {
		return date;
	}
	
	@Override
	public String realmGet$description() {
		return description;
	}
	
	@Override
	public String realmGet$id() {
		return id;
	}
	
	@Override
	public boolean realmGet$isUploaded() {
		return isUploaded;
	}
	
	@Override
	public String realmGet$path() {
		return path;
	}
	
	@Override
	public TicketPhotoRemark realmGet$remark() {
		return remark;
	}
	
	@Override
	public int realmGet$ticketId() {
		return ticketId;
	}
	
	@Override
	public void realmSet$date(Date date) {
		this.date = date;
	}
	
	@Override
	public void realmSet$description(String description) {
		this.description = description;
	}
	
	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}
	
	@Override
	public void realmSet$isUploaded(boolean isUploaded) {
		this.isUploaded = isUploaded;
	}
	
	@Override
	public void realmSet$path(String path) {
		this.path = path;
	}
	
	@Override
	public void realmSet$remark(TicketPhotoRemark remark) {
		this.remark = remark;
	}
	
	@Override
	public void realmSet$ticketId(int ticketId) {
		this.ticketId = ticketId;
	}
	
	/**
	 * Plain Parcelable holder for a photo group's name, code and description, and not a
	 * RealmModel. Its SerializedName keys let Gson fill it directly, while the TicketPhoto
	 * deserializer sets it one field at a time.
	 */
	public static class Group implements Parcelable {
		@SerializedName(
			value = "ticketphotogroup_name"
		)
		private String name;
		@SerializedName(
			value = "ticketphotogroup_code"
		)
		private String code;
		@SerializedName(
			value = "ticketphotogroup_description"
		)
		private String description;
		
		public String getCode() {
			return code;
		}
		
		public void setCode(String code) {
			this.code = code;
		}
		
		public String getDescription() {
			return description;
		}
		
		public void setDescription(String description) {
			this.description = description;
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
		public void writeToParcel(Parcel dest, int flags) {
			// Order name, code, description must match Group(Parcel).
			dest.writeString(name);
			dest.writeString(code);
			dest.writeString(description);
		}
		
		/**
		 * The deserializer uses this and leaves any field with no JSON value null.
		 */
		public Group() {}
		
		protected Group(Parcel in) {
			name = in.readString();
			code = in.readString();
			description = in.readString();
		}
		
		public static final Creator<Group> CREATOR = new Creator<Group>() {
			@Override
			public Group createFromParcel(Parcel source) {
				return new Group(source);
			}
			
			@Override
			public Group[] newArray(int size) {
				return new Group[size];
			}
		};
	}
}
