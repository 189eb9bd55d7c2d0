/*
 * Holds one typed property (index, key, label, unit, value, logic script, data type and a limit
 * parameter for that type) as a Realm model that also moves through Gson, Android Parcels and the
 * NProps interface. JSON arrives through assetNJsonDeserializer, which fills fields by hand and
 * picks the parameter object from the datatype string. Public getters and setters go through the
 * realmGet$/realmSet$ pair, so a Realm proxy subclass can redirect them to stored data. Identity
 * rests on localId: the no-argument constructor assigns a random UUID, the Parcel constructor
 * restores the written one, and equals requires it to match along with the content compared by
 * equalsIgnoreLocalId.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import annotations.RuntimeFieldMarker;

import id.mit.ineom.m.android.model.NProps;
import id.mit.ineom.m.android.model.NPropsSelectionParam;

import io.realm.RealmModel;
import io.realm.DynamicPropsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.FilterLimitProvider;
import app.callbacks3.LengthLimitProvider;

public class DynamicProps
        implements RealmModel,
        NProps, Comparable, Parcelable, DynamicPropsRealmProxyInterface {

    /**
     * Data type names that the deserializer matches against datatype after upper-casing it;
     * DECIMAL and NUMBER share the number parameter.
     */
    public static final String TYPE_NUMBER = "NUMBER";
    public static final String TYPE_DECIMAL = "DECIMAL";
    public static final String TYPE_SELECTION = "SELECTION";
    public static final String TYPE_TEXT = "TEXT";
    public static final String NOTE_COLOR_CHECK_TYPE_INPUT_VALUE = "input-value";
    /**
     * Each plain field is read only when its key is present and not JSON null, so absent keys
     * leave the defaults (0 or null, plus the constructor's random localId). A missing datatype
     * ends parsing with no type or parameter set. Otherwise dataparam is deserialized into the
     * class that matches the upper-cased datatype: "decimal" or "NUMBER" both give an
     * AssetNNumberParam, while the stored type keeps its original case. Any other datatype stores
     * the type and leaves all three parameters null.
     */
    public static final JsonDeserializer<DynamicProps> assetNJsonDeserializer = (json, typeOfT, context) -> {
        JsonObject propsObject = json.getAsJsonObject();
        DynamicProps props = new DynamicProps();

        if (propsObject.has("index") &&
                !propsObject.get("index").isJsonNull())
            props.setIndex(propsObject.getAsJsonPrimitive("index")
                    .getAsInt());

        if (propsObject.has("key") && !propsObject.get("key").isJsonNull())
            props.setKey(propsObject.getAsJsonPrimitive("key").getAsInt());

        if (propsObject.has("label") && !propsObject.get("label").isJsonNull())
            props.setLabel(propsObject.getAsJsonPrimitive("label").getAsString());

        if (propsObject.has("unit") && !propsObject.get("unit").isJsonNull())
            props.setUnit(propsObject.getAsJsonPrimitive("unit").getAsString());

        if (propsObject.has("value") && !propsObject.get("value").isJsonNull())
            props.setValue(propsObject.getAsJsonPrimitive("value").getAsString());

        // The JSON name script1 maps to evaluator, which getLogicScript also returns.
        if (propsObject.has("script1") && !propsObject.get("script1").isJsonNull())
            props.setEvaluator(propsObject.getAsJsonPrimitive("script1").getAsString());

        // The JSON name goes to keyName, while label comes from its own key.
        if (propsObject.has("name") && !propsObject.get("name").isJsonNull())
            props.setKeyName(propsObject.getAsJsonPrimitive("name").getAsString());

        if (!propsObject.has("datatype"))
            return props;

        String dataType = propsObject.getAsJsonPrimitive("datatype").getAsString();
        props.setType(dataType);
        JsonObject dataParamObject = propsObject.getAsJsonObject("dataparam");

        switch (dataType.toUpperCase()) {
            case TYPE_DECIMAL:
            case TYPE_NUMBER:
                props.setNumberParam(context.deserialize(dataParamObject,
                                new com.google.gson.reflect.TypeToken<AssetNNumberParam>() {
                                }.getType()
                        )
                );
                break;
            case TYPE_TEXT:
                props.setTextParam(context.deserialize(dataParamObject,
                                new com.google.gson.reflect.TypeToken<AssetNTextParam>() {
                                }.getType()
                        )
                );
                break;
            case TYPE_SELECTION:
                props.setSelectionParam(context.deserialize(dataParamObject,
                                new com.google.gson.reflect.TypeToken<AssetNSelectionParam>() {
                                }.getType()
                        )
                );
                break;
        }

        return props;
    };
    /**
     * Rebuilds instances through the Parcel constructor, which restores localId instead of
     * generating a new one.
     */
    public static final Creator<DynamicProps> CREATOR = new Creator<DynamicProps>() {
        @Override
        public DynamicProps createFromParcel(Parcel in) {
            return new DynamicProps(in);
        }

        @Override
        public DynamicProps[] newArray(int size) {
            return new DynamicProps[size];
        }
    };

    @Expose(deserialize = false)
    @SerializedName("index")
    private int index;
    @Expose(deserialize = false)
    @SerializedName("label")
    private String label;
    @Expose(deserialize = false)
    @SerializedName("unit")
    private String unit;
    @Expose(deserialize = false)
    @SerializedName("value")
    private String value;
    @Expose(deserialize = false)
    @SerializedName("script1")
    private String evaluator;
    @Expose(deserialize = false)
    @SerializedName("datatype")
    private String type;
    /**
     * The deserializer sets at most one of these three parameters, chosen by datatype.
     */
    @RuntimeFieldMarker
    private AssetNNumberParam numberParam;
    @RuntimeFieldMarker
    private AssetNSelectionParam selectionParam;
    @RuntimeFieldMarker
    private AssetNTextParam textParam;

    /**
     * Left out of equals and hashCode.
     */
    @RuntimeFieldMarker
    @SerializedName("visibility")
    private boolean isVisible;

    @Expose(deserialize = false)
    @SerializedName("key")
    private int key;
    /**
     * Read and written directly rather than through a realm accessor, and not compared by equals
     * or hashCode.
     */
    @SerializedName("name")
    private String keyName;
    @Expose
    @SerializedName("extra_data")
    private String extraDataJson;

    /**
     * Per-instance identity used by equals. It is a random UUID from the no-argument constructor,
     * or the parcelled value when the instance is rebuilt from a Parcel.
     */
    @RuntimeFieldMarker
    private String localId;

    /**
     * Injects the Realm object context first when this is a proxy, then gives the instance a new
     * random localId. As a result, two instances built with identical content are still unequal
     * under equals.
     */
    public DynamicProps() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$localId(UUID.randomUUID().toString());
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field. keyName is assigned directly, matching its plain accessors.
     */
    protected DynamicProps(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$localId(in.readString());
        realmSet$index(in.readInt());
        realmSet$label(in.readString());
        realmSet$unit(in.readString());
        realmSet$value(in.readString());
        realmSet$type(in.readString());
        realmSet$evaluator(in.readString());
        realmSet$numberParam(in.readParcelable(AssetNNumberParam.class.getClassLoader()));
        realmSet$selectionParam(in.readParcelable(AssetNSelectionParam.class.getClassLoader()));
        realmSet$textParam(in.readParcelable(AssetNTextParam.class.getClassLoader()));
        // Visibility travels as one byte: 1 for true, 0 for false.
        realmSet$isVisible((in.readByte() != 0));
        realmSet$key(in.readInt());
        keyName = in.readString();
        realmSet$extraDataJson(in.readString());
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            DynamicProps props = new DynamicProps();
            props.setIndex(getIndex());
            props.setLabel(getLabel());
            props.setType(getType());
            props.setUnit(getUnit());
            props.setValue(getValue());
            props.setVisible(isVisible());
            props.setEvaluator(getEvaluator());

            if (getNumberParam() != null)
                props.setNumberParam((AssetNNumberParam) ((AssetNNumberParam) getNumberParam()).clone());
            if (getSelectionParam() != null)
                props.setSelectionParam((AssetNSelectionParam) ((AssetNSelectionParam) getSelectionParam()).clone());
            if (getTextParam() != null)
                props.setTextParam((AssetNTextParam) ((AssetNTextParam) getTextParam()).clone());

            props.setKey(getKey());

            return props;
        }
    }

    @Override
    public int compareTo(Object o) {
        // Casts and delegates to the index ordering below, so an argument that is not a
        // DynamicProps throws ClassCastException.
        return compareTo((DynamicProps) o);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof DynamicProps))
            return false;

        DynamicProps props = (DynamicProps) o;

        return equalsIgnoreLocalId(props) && Objects.equals(realmGet$localId(), props.realmGet$localId());
    }

    /**
     * Compares index, label, unit, value, type, evaluator, the three parameter objects and key. It
     * leaves out localId, visibility, keyName and extraDataJson, so two props parsed from the same
     * JSON pass here even though equals fails on their different random localIds.
     */
    public boolean equalsIgnoreLocalId(DynamicProps dynamicProps) {
        return realmGet$index() == dynamicProps.realmGet$index() &&
                Objects.equals(realmGet$label(), dynamicProps.realmGet$label()) &&
                Objects.equals(realmGet$unit(), dynamicProps.realmGet$unit()) &&
                Objects.equals(realmGet$value(), dynamicProps.realmGet$value()) &&
                Objects.equals(realmGet$type(), dynamicProps.realmGet$type()) &&
                Objects.equals(realmGet$evaluator(), dynamicProps.realmGet$evaluator()) &&
                Objects.equals(realmGet$numberParam(), dynamicProps.realmGet$numberParam()) &&
                Objects.equals(realmGet$selectionParam(), dynamicProps.realmGet$selectionParam()) &&
                Objects.equals(realmGet$textParam(), dynamicProps.realmGet$textParam()) &&
                (realmGet$key() == dynamicProps.realmGet$key());
    }

    @Override
    public String getEvaluator() {
        return realmGet$evaluator();
    }

    public String getExtraDataJson() {
        return realmGet$extraDataJson();
    }

    /**
     * Parses the stored string on every call and returns a new JSONObject. Returns null when
     * nothing is stored or the text does not parse.
     */
    public JSONObject getExtraDataJsonAsObject() {
        if (realmGet$extraDataJson() == null)
            return null;

        try {
            return new JSONObject(realmGet$extraDataJson());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getIndex() {
        return realmGet$index();
    }

    @Override
    public int getKey() {
        return realmGet$key();
    }

    public String getKeyName() {
        return keyName;
    }

    public String getLabel() {
        return realmGet$label();
    }

    @Override
    public String getLogicScript() {
        return getEvaluator();
    }

    /**
     * The four limit getters return 0 when the matching parameter is null, so a caller cannot tell
     * a missing parameter from a stored 0.
     */
    public int getMaxLength() {
        return realmGet$textParam() == null ? 0 : realmGet$textParam().getMaxLength();
    }

    public int getMaxValue() {
        return realmGet$numberParam() == null ? 0 : realmGet$numberParam().getMaxValue();
    }

    public int getMinLength() {
        return realmGet$textParam() == null ? 0 : realmGet$textParam().getMinLength();
    }

    public int getMinValue() {
        return realmGet$numberParam() == null ? 0 : realmGet$numberParam().getMinValue();
    }

    @Override
    public String getName() {
        return getLabel();
    }

    @Override
    public FilterLimitProvider getNumberParam() {
        return realmGet$numberParam();
    }

    @Override
    public NPropsSelectionParam getSelectionParam() {
        return realmGet$selectionParam();
    }

    @Override
    public LengthLimitProvider getTextParam() {
        return realmGet$textParam();
    }

    @Override
    public String getType() {
        return realmGet$type();
    }

    @Override
    public String getUnit() {
        return realmGet$unit();
    }

    @Override
    public String getValue() {
        return realmGet$value();
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$index(), realmGet$label(), realmGet$unit(), realmGet$value(), realmGet$type(),
                realmGet$evaluator(), realmGet$numberParam(), realmGet$selectionParam(),
                realmGet$textParam());
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return realmGet$isVisible();
    }

    public void setEvaluator(String evaluator) {
        realmSet$evaluator(evaluator);
    }

    /**
     * A non-null string must parse as a JSON object before it is stored, otherwise
     * IllegalArgumentException is thrown; for example "[1,2]" is rejected. Null clears the value.
     * realmSet$extraDataJson and the Parcel constructor skip this check.
     */
    public void setExtraDataJson(String extra_data) {
        if (extra_data != null)
            try {
                new JSONObject(extra_data);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("Param 'extraDataJson' is not JSON object", e);
            }


        realmSet$extraDataJson(extra_data);
    }

    @Override
    public void setIndex(int index) {
        realmSet$index(index);
    }

    public void setKey(int key) {
        realmSet$key(key);
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    @Override
    public void setReadOnly(boolean readOnly) {

    }

    @Override
    public void setRequired(boolean required) {

    }

    public void setNumberParam(AssetNNumberParam numberParam) {
        realmSet$numberParam(numberParam);
    }

    public void setSelectionParam(AssetNSelectionParam selectionParam) {
        realmSet$selectionParam(selectionParam);
    }

    public void setTextParam(AssetNTextParam textParam) {
        realmSet$textParam(textParam);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    @Override
    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public void setVisible(boolean visible) {
        realmSet$isVisible(visible);
    }

    @Override
    public String toString() {
        return realmGet$label() + " : " + realmGet$value();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$localId());
        dest.writeInt(realmGet$index());
        dest.writeString(realmGet$label());
        dest.writeString(realmGet$unit());
        dest.writeString(realmGet$value());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$evaluator());
        dest.writeParcelable(realmGet$numberParam(), flags);
        dest.writeParcelable(realmGet$selectionParam(), flags);
        dest.writeParcelable(realmGet$textParam(), flags);
        dest.writeByte((byte) (realmGet$isVisible() ? 1 : 0));
        dest.writeInt(realmGet$key());
        dest.writeString(keyName);
        dest.writeString(realmGet$extraDataJson());
    }

    /**
     * Orders by index only, ascending. Integer.compare avoids the overflow that subtraction would
     * hit, for example with Integer.MIN_VALUE and 1. Props with equal index compare as 0 even when
     * equals is false.
     */
    public int compareTo(DynamicProps dynamicProps) {
        return Integer.compare(realmGet$index(), dynamicProps.getIndex());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String realmGet$evaluator() {
        return evaluator;
    }

    @Override
    public String realmGet$extraDataJson() {
        return extraDataJson;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public boolean realmGet$isVisible() {
        return isVisible;
    }

    @Override
    public int realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$localId() {
        return localId;
    }

    @Override
    public AssetNNumberParam realmGet$numberParam() {
        return numberParam;
    }

    @Override
    public AssetNSelectionParam realmGet$selectionParam() {
        return selectionParam;
    }

    @Override
    public AssetNTextParam realmGet$textParam() {
        return textParam;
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
    public void realmSet$evaluator(String evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public void realmSet$extraDataJson(String extra_data) {
        this.extraDataJson = extra_data;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$isVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void realmSet$key(int key) {
        this.key = key;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$localId(String localId) {
        this.localId = localId;
    }

    @Override
    public void realmSet$numberParam(AssetNNumberParam numberParam) {
        this.numberParam = numberParam;
    }

    @Override
    public void realmSet$selectionParam(AssetNSelectionParam selectionParam) {
        this.selectionParam = selectionParam;
    }

    @Override
    public void realmSet$textParam(AssetNTextParam textParam) {
        this.textParam = textParam;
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
}
