/*
 * Models one work-info entry of a ticket as a Realm object that can also travel in an Android
 * Parcel and to and from JSON. The static deserializer turns a flat JSON object into a WorkInfo
 * with a fresh WorkInfoStatus and a User holding a Role. WokInfoSerializer writes back only the
 * status id, date, note and photos. writeToParcel and the Parcel constructor must use the same
 * field order. date, note, photos and status go through realmGet$/realmSet$ accessors, while
 * workInfoId and user are plain fields read and written directly.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import id.mit.ineom.m.android.model.Role;
import id.mit.ineom.m.android.model.User;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.WorkInfoRealmInterface;
import io.realm.RealmList;

import api.json.AppConstants;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class WorkInfo implements RealmModel, Parcelable, WorkInfoRealmInterface {

	public static final String FORM_FIELD_NAME_PREFIX = "work_info_";

	/**
	 * Rebuilds instances through the protected Parcel constructor, so createFromParcel depends on
	 * the read order there.
	 */
	public static final Creator<WorkInfo> CREATOR = new Creator<WorkInfo>() {
		@Override
		public WorkInfo createFromParcel(Parcel in) {
			return new WorkInfo(in);
		}

		@Override
		public WorkInfo[] newArray(int size) {
			return new WorkInfo[size];
		}
	};

	/**
	 * Filled from ticket_workinfo_id when that key is present, otherwise left at 0.
	 */
	private int workInfoId;
	private User user;
	private Date date;
	private String note;
	private RealmList<WorkInfoPhoto> photos;
	private WorkInfoStatus status;

	/**
	 * Reads keys by hand because the JSON names (ticket_workinfo_*, workinfostatus_*, user_name,
	 * role_name) differ from the field names. The returned object always has a non-null status,
	 * user and user role, even when none of their keys are present.
	 */
	public static JsonDeserializer<WorkInfo> deserializer = (json, type, context) -> {
		DateFormat format = AppConstants.dateFormat;
		JsonObject jsonObject = json.getAsJsonObject();
		WorkInfo workInfo = new WorkInfo();
		if (jsonObject.has("ticket_workinfo_id")) {
			workInfo.setId(jsonObject.get("ticket_workinfo_id").getAsInt());
		}
		// If the date text does not parse with AppConstants.dateFormat, the ParseException is
		// swallowed and date stays null.
		try {
			workInfo.setDate(format.parse(jsonObject.get("ticket_workinfo_updateddate").getAsString()));
		} catch (ParseException ignored) {
			// ignored
		}
		if (jsonObject.has("ticket_workinfo_note") &&
				!jsonObject.get("ticket_workinfo_note").isJsonNull()) {
			workInfo.setNote(jsonObject.get("ticket_workinfo_note") != JsonNull.INSTANCE ? jsonObject.get("ticket_workinfo_note").getAsString() : null);
		}
		// The status gets only its name and code here. Its id stays 0, which is the value
		// WokInfoSerializer would later send as ticket_workinfo_workinfostatus unless the id is
		// set elsewhere.
		WorkInfoStatus status = new WorkInfoStatus();
		if (jsonObject.has("workinfostatus_name")
				&& !jsonObject.get("workinfostatus_name").isJsonNull()) {
			status.setName(jsonObject.get("workinfostatus_name").getAsString());
		}
		if (jsonObject.has("workinfostatus_code")
				&& !jsonObject.get("workinfostatus_code").isJsonNull()) {
			status.setCode(jsonObject.get("workinfostatus_code").getAsString());
		}
		workInfo.setStatus(status);
		User user = new User();

		if (jsonObject.has("user_name") && jsonObject.get("user_name") != null) {
			user.setUserName(jsonObject.get("user_name") != JsonNull.INSTANCE ? jsonObject.get("user_name").getAsString():null);
		}

		// The role is attached to the user even when role_name is absent, so the user holds a
		// freshly constructed Role rather than null.
		Role role = new Role();
		if (jsonObject.has("role_name") && !jsonObject.get("role_name").isJsonNull()) {

			if (jsonObject.get("role_name") != JsonNull.INSTANCE) {
				jsonObject.get("role_name").getAsString();
			}
			role.setName(jsonObject.get("role_name").getAsString() );
		}

		user.setActiveRole(role);

		workInfo.setUser(user);

		return workInfo;

	};

	public WorkInfo() {
		// The proxy call runs only when this object is an instance of a class implementing
		// RealmObjectProxy; a plain new WorkInfo skips it.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
	}

	protected WorkInfo(Parcel in) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
		// Reads in the exact order writeToParcel writes: id, note, date string, user, status, then
		// the photo list. Changing one side without the other shifts every later value.
		workInfoId = in.readInt();
		setNote(in.readString());
		try {
			// The date travels as text in AppConstants.dateFormat, so any part of the Date that
			// the format does not print is lost. A parse failure logs the stack trace and leaves
			// date null.
			setDate(AppConstants.dateFormat.parse(in.readString()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		user = in.readParcelable(User.class.getClassLoader());
		setStatus(in.readParcelable(WorkInfoStatus.class.getClassLoader()));
		// photos always starts as an empty RealmList, so getPhotos is non-null after unparcelling
		// even when createTypedArrayList returns null for a list written as null.
		setPhotos(new RealmList<>());

      ArrayList<WorkInfoPhoto> photoList = in.createTypedArrayList(WorkInfoPhoto.CREATOR);
      if (photoList != null)
        getPhotos().addAll(photoList);
	}

	public Date getDate() {
		return realmGet$date();
	}

	public int getId() {
		return workInfoId;
	}

	public String getNote() {
		return realmGet$note();
	}

	public RealmList<WorkInfoPhoto> getPhotos() {
		return realmGet$photos();
	}


	public WorkInfoStatus getStatus() {
		return realmGet$status();
	}

	public User getUser() {
		return user;
	}

	public void setDate(Date date) {
		realmSet$date(date);
	}

	public void setId(int id) {
		this.workInfoId = id;
	}

	public void setNote(String note) {
		realmSet$note(note);
	}

	public void setPhotos(RealmList<WorkInfoPhoto> photos) {
		realmSet$photos(photos);
	}

	public void setStatus(WorkInfoStatus status) {
		realmSet$status(status);
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(workInfoId);
		dest.writeString(realmGet$note());
		dest.writeString(AppConstants.dateFormat.format(realmGet$date()));
		dest.writeParcelable(user, flags);
		dest.writeParcelable(realmGet$status(), flags);
		// writeTypedList writes each photo through WorkInfoPhoto.writeToParcel, which matches
		// createTypedArrayList with WorkInfoPhoto.CREATOR on the read side.
		dest.writeTypedList(realmGet$photos());
	}

	@Override
	public Date realmGet$date() {
		return date;
	}

	@Override
	public String realmGet$note() {
		return note;
	}


	@Override
	public RealmList realmGet$photos() {
		return photos;
	}

	@Override
	public WorkInfoStatus realmGet$status() {
		return status;
	}

	@Override
	public void realmSet$date(Date date) {
		this.date = date;
	}

	@Override
	public void realmSet$note(String note) {
		this.note = note;
	}

	@Override
	public void realmSet$photos(RealmList<WorkInfoPhoto> photos) {
		this.photos = photos;
	}

	@Override
	public void realmSet$status(WorkInfoStatus status) {
		this.status = status;
	}

	/**
	 * Produces the upload shape of a WorkInfo: it leaves out the id and the user, and turns the
	 * status into its numeric id.
	 */
	public static class WokInfoSerializer implements JsonSerializer<WorkInfo> {

		/**
		 * Gson invokes this call-back method during serialization when it encounters a field of the
		 * specified type.
		 * <p>In the implementation of this call-back method, you should consider invoking
		 * {@link JsonSerializationContext#serialize(Object, Type)} method to create JsonElements for any
		 * non-trivial field of the {@code src} object. However, you should never invoke it on the
		 * {@code src} object itself since that will cause an infinite loop (Gson will call your
		 * call-back method again).</p>
		 *
		 * @param src       the object that needs to be converted to Json.
		 * @param typeOfSrc the actual type (fully genericized version) of the source object.
		 * @param context
		 * @return a JsonElement corresponding to the specified object.
		 */
		@Override
		public JsonElement serialize(WorkInfo src, Type typeOfSrc, JsonSerializationContext context) {
			final JsonObject jsonObject = new JsonObject();

			// Serializing through the context with a RealmList<WorkInfoPhoto> type token lets Gson
			// apply whatever serializer is registered for WorkInfoPhoto to each photo. The cast
			// expects Gson's collection output, a JSON array.
			final JsonArray jsonElement = (JsonArray) context.serialize(
					src
							.getPhotos(),
					new TypeToken<RealmList<WorkInfoPhoto>>() {
					}.getType());

			jsonObject.add(
					"ticket_workinfo_workinfostatus",
					new com.google.gson.JsonPrimitive(src.getStatus().getId()));

			jsonObject.add(
					"ticket_workinfo_updateddate",
					new com.google.gson.JsonPrimitive(AppConstants.dateFormat.format(src.getDate())));

			jsonObject.add(
					"ticket_workinfo_note",
					new com.google.gson.JsonPrimitive(src.getNote()));

			jsonObject.add(
					"ticket_workinfo_photos",
					jsonElement);

			return jsonObject;
		}
	}
}
