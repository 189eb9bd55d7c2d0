package id.mit.ineom.m.android.db;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.mobile.android.util.WatermarkUtils2;
import id.mit.ineom.mobile.android.util.StorageDirs;

import io.realm.RealmModel;
import io.realm.WorkInfoPhotoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

/**
 * One photo attached to a work info. The name is a file name looked up under the AfterPhoto asset
 * directory, and the label is its remark.
 */
public class WorkInfoPhoto implements RealmModel, Parcelable, WorkInfoPhotoRealmProxyInterface {

	public static final Creator<WorkInfoPhoto> CREATOR = new Creator<WorkInfoPhoto>() {
		@Override
		public WorkInfoPhoto createFromParcel(Parcel in) {
			return new WorkInfoPhoto(in);
		}

		@Override
		public WorkInfoPhoto[] newArray(int size) {
			return new WorkInfoPhoto[size];
		}
	};
	private String name;
	/**
	 * Maps the label to ticket_photos_remark for reflective Gson use; the serializer below writes
	 * the same key by hand.
	 */
	@SerializedName("ticket_photos_remark")
	private String label;

	public WorkInfoPhoto() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
	}

	public WorkInfoPhoto(String name, String label) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
		setName(name);
		setLabel(label);
	}

	/**
	 * Reads the name, then the label, matching writeToParcel.
	 */
	protected WorkInfoPhoto(Parcel in) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
		setName(in.readString());
		setLabel(in.readString());
	}

	public String getLabel() {
		return realmGet$label();
	}

	public String getName() {
		return realmGet$name();
	}

	public void setLabel(String label) {
		realmSet$label(label);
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
		dest.writeString(realmGet$name());
		dest.writeString(realmGet$label());
	}

	public String realmGet$label() {
		return label;
	}

	public String realmGet$name() {
		return name;
	}

	public void realmSet$label(String label) {
		this.label = label;
	}

	public void realmSet$name(String name) {
		this.name = name;
	}

	public static class WorkInfoPhotoSerializer implements JsonSerializer<WorkInfoPhoto>{

		/**
		 * The serialize method's own context parameter shadows this field, so the file lookup
		 * reads it through this.context.
		 */
		private final Context context;

		public WorkInfoPhotoSerializer(Context context) {
			this.context = context;
		}

		/**
		 * Gson invokes this call-back method during serialization when it encounters a field of the
		 * specified type.
		 * <p>In the implementation of this call-back method, you should consider invoking
		 * {@link JsonSerializationContext#serialize(Object, Type)} method to create JsonElements for any
		 * non-trivial field of the {@code src} object. However, you should never invoke it on the
		 * {@code src} object itself since that will cause an infinite loop (Gson will call your
		 * call-back method again).</p>
		 *
		 * @param src           the object that needs to be converted to Json.
		 * @param typeOfSrc     the actual type (fully genericized version) of the source object.
		 * @param context
		 * @return a JsonElement corresponding to the specified object.
		 */
		@Override
		public JsonElement serialize(WorkInfoPhoto src, Type typeOfSrc, JsonSerializationContext context) {
            final JsonObject jsonObject = new JsonObject();

            // The photo file is found by its name under the AfterPhoto asset directory and
            // embedded as a base64 string.
            final String data = WatermarkUtils2.fileToBase64Stream(
                StorageDirs.getAssetDir(this.context, "/AfterPhoto") + "/" + src.getName()
            );

            // When no data comes back, the picture key is left out but the remark is still sent.
            if (data != null) {
                jsonObject.add(
                    "ticket_photos_picture",
                    new com.google.gson.JsonPrimitive(data));
            }

            // getLabel() must be non-null because JsonPrimitive rejects null.
            jsonObject.add(
                "ticket_photos_remark",
                new com.google.gson.JsonPrimitive(src.getLabel())
            );

			return jsonObject;
		}
	}
}
