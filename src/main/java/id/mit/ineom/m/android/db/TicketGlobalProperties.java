/*
 * Describes one ticket-wide property as a Realm model that is also parsed from JSON with Gson and
 * passed between Android components as a Parcelable. Persisted values go through the
 * realmGet$/realmSet$ pairs, which Realm's proxy subclass overrides for managed objects, while the
 * visibility flag lives only in its own field. Identity comes from the string id alone: equals and
 * hashCode use it, and the type adapter factory gives every parsed property a new random UUID.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.TicketGlobalPropertiesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class TicketGlobalProperties implements RealmModel, Parcelable,
        TicketGlobalPropertiesRealmProxyInterface {
    /**
     * In afterRead the adapter factory below replaces the JSON id with a random UUID, so a value
     * sent under this key does not survive that step.
     */
    @SerializedName("id")
    private String id;

    private int ticketId;

    @SerializedName("field_name")
    private String fieldName;

    private String name;

    @SerializedName("datatype")
    private String type;

    private String unit;

    @SerializedName("dataparam")
    private DataParam dataParam;

    /**
     * Defaults to true. It has no realmGet$/realmSet$ pair, so isVisible() and setVisible() always
     * use this Java field directly; it crosses parcels as a single byte.
     */
    @RuntimeFieldMarker
    private boolean isVisible = true;

    @SerializedName("selected")
    private String value;

    private RealmList<RealmString> options;

    @SerializedName("logicscript")
    private String evaluatorScript;

    /**
     * Returns true only when o is a TicketGlobalProperties whose id is non-null and equal to this
     * one's, ignoring every other field. For example, two objects with id "a" but different values
     * are equal, while two objects with null ids are not.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TicketGlobalProperties)) {
            return false;
        }

        TicketGlobalProperties properties = (TicketGlobalProperties) o;
        return properties.getId() != null && properties.getId().equals(this.realmGet$id());
    }

    /**
     * Matches equals: equal ids give equal hashes, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        String id = realmGet$id();
        return id == null ? 0 : id.hashCode();
    }

    public DataParam getDataParam() {
        return realmGet$dataParam();
    }

    public String getEvaluatorScript() {
        return realmGet$evaluatorScript();
    }

    public String getFieldName() {
        return realmGet$fieldName();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public RealmList<RealmString> getOptions() {
        return realmGet$options();
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public String getValue() {
        return realmGet$value();
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setDataParam(DataParam dataParam) {
        realmSet$dataParam(dataParam);
    }

    public void setEvaluatorScript(String evaluatorScript) {
        realmSet$evaluatorScript(evaluatorScript);
    }

    public void setFieldName(String fieldName) {
        realmSet$fieldName(fieldName);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setOptions(RealmList<RealmString> options) {
        realmSet$options(options);
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public DataParam realmGet$dataParam() {
        return dataParam;
    }

    @Override
    public String realmGet$evaluatorScript() {
        return evaluatorScript;
    }

    @Override
    public String realmGet$fieldName() {
        return fieldName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList<RealmString> realmGet$options() {
        return options;
    }

    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$dataParam(DataParam dataParam) {
        this.dataParam = dataParam;
    }

    @Override
    public void realmSet$evaluatorScript(String evaluatorScript) {
        this.evaluatorScript = evaluatorScript;
    }

    @Override
    public void realmSet$fieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$options(RealmList<RealmString> options) {
        this.options = options;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    /**
     * Factory for a Gson adapter whose afterRead hook edits the parsed JSON tree before it is
     * bound.
     */
    public static final CustomizedTypeAdapterFactory<TicketGlobalProperties>
            ticketGlobalPropertiesTypeAdapterFactory = new CustomizedTypeAdapterFactory<TicketGlobalProperties>(TicketGlobalProperties.class) {
        // Expects element to be a JSON object, because getAsJsonObject throws
        // IllegalStateException for an array or primitive.
        @Override
        protected void afterRead(JsonElement element) {
            // Every parsed property gets a fresh random id
            JsonObject object = element.getAsJsonObject();
            // JsonObject.add replaces any existing id member. Each pass creates a new UUID, so
            // parsing the same JSON twice gives two properties that are not equal.
            object.add("id", new JsonPrimitive(UUID.randomUUID().toString()));
        }
    };

    public TicketGlobalProperties() {
        // Binds a managed proxy to its Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only the id. For an object built with new, the proxy check is false, so the id is
     * simply stored in the field.
     */
    public TicketGlobalProperties(String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Changing one side alone shifts
     * every later read onto the wrong field.
     */
    protected TicketGlobalProperties(Parcel parcel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(parcel.readString());
        realmSet$ticketId(parcel.readInt());
        realmSet$fieldName(parcel.readString());
        realmSet$name(parcel.readString());
        realmSet$type(parcel.readString());
        realmSet$unit(parcel.readString());
        realmSet$value(parcel.readString());
        realmSet$evaluatorScript(parcel.readString());
        // The list is created before readList fills it, so options is never null afterwards; a
        // null list written by writeList comes back empty.
        realmSet$options(new RealmList<RealmString>());
        parcel.readList(realmGet$options(), RealmString.class.getClassLoader());
        // DataParam must be Parcelable; a null written by writeParcelable reads back as null.
        realmSet$dataParam(parcel.<DataParam>readParcelable(DataParam.class.getClassLoader()));
        // A byte of 1 means visible; any other byte gives false.
        isVisible = parcel.readByte() == 1;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which gives unmanaged objects
     * that are not attached to any Realm.
     */
    public static final Parcelable.Creator<TicketGlobalProperties> CREATOR = new Parcelable.Creator<TicketGlobalProperties>() {
        @Override
        public TicketGlobalProperties createFromParcel(Parcel source) {
            return new TicketGlobalProperties(source);
        }

        @Override
        public TicketGlobalProperties[] newArray(int size) {
            return new TicketGlobalProperties[size];
        }
    };

    /**
     * Writes the fields in the order the Parcel constructor reads them, with the visibility flag
     * last as 1 or 0. Each options entry must be a value Parcel.writeList can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeInt(realmGet$ticketId());
        dest.writeString(realmGet$fieldName());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$unit());
        dest.writeString(realmGet$value());
        dest.writeString(realmGet$evaluatorScript());
        dest.writeList(realmGet$options());
        dest.writeParcelable(realmGet$dataParam(), flags);
        dest.writeByte((byte) (isVisible ? 1 : 0));
    }
}
