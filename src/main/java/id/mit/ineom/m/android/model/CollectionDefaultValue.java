/*
 * Holds one set of default field values for a form, keyed by field id, and converts it to and from
 * JSON with Gson. The deserializer turns a "values" array of {id, value, alternate_value} objects
 * into two maps keyed by id, and the serializer rebuilds that array from the values map. Register
 * both adapters together so a round trip keeps the same field names and the 1/0 encoding of
 * deletable.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CollectionDefaultValue {
    private String headerName;
    private String key;
    private int formIndex;
    private boolean deletable;
    /**
     * Maps field id to the value shown for it; alternateValue uses the same ids.
     */
    private Map<String, String> values; //id = value
    private Map<String, String> alternateValue; //id = value

    public CollectionDefaultValue() {

    }

    /**
     * Builds each map in one pass over "values". An entry whose value is JSON null is left out of
     * valueMap, while its alternate value can still be kept.
     */
    public static final JsonDeserializer<CollectionDefaultValue> customDeserializer = (d, t, c) -> {
        JsonObject jsonObject = d.getAsJsonObject();
        JsonArray valuesArray = jsonObject.getAsJsonArray("values");
        Map<String, String> valueMap = new HashMap<>();
        Map<String, String> alternateValueMap = new HashMap<>();
        for (int i = 0; i < valuesArray.size(); i++) {
            JsonObject o = valuesArray.get(i).getAsJsonObject();
            if(!o.get("value").isJsonNull())
                valueMap.put(o.get("id").getAsString(), o.get("value").getAsString());
            // An object alternate value is stored as its JSON text and a primitive one as its
            // string. For example, {"id":"a","value":"x","alternate_value":{"k":1}} gives values
            // {a=x} and alternateValue {a={"k":1}}.
            if(o.has("alternate_value") && !o.get("alternate_value").isJsonNull()){
                String value = o.get("alternate_value").isJsonObject() ? o.get("alternate_value").getAsJsonObject().toString() : o.get("alternate_value").getAsString();
                alternateValueMap.put(o.get("id").getAsString(), value);
            }
        }
        CollectionDefaultValue val = new CollectionDefaultValue();
        // A missing key and a JSON null key both become the four-letter string "null", so getKey
        // does not return Java null after deserializing.
        if(jsonObject.has("key")){
            val.setKey(jsonObject.get("key") != JsonNull.INSTANCE ? jsonObject.get("key").getAsString() : "null");
        } else {
            val.setKey("null");
        }
        val.setHeaderName(jsonObject.get("header_name").getAsString());
        val.setFormIndex(jsonObject.get("form_index").getAsInt());
        // The integer 1 means deletable and any other integer means not deletable.
        val.setDeletable(jsonObject.get("deletable").getAsInt() == 1);
        val.setValues(valueMap);
        val.setAlternateValue(alternateValueMap);
        return val;
    };

    /**
     * Writes one array entry per id in the values map, so an alternate value whose id has no plain
     * value is not written back out.
     */
    public static final JsonSerializer<CollectionDefaultValue> customSerializer = (src,typeOfSrc,context) -> {
        JsonArray values = new JsonArray();
        for(String id : src.getValues().keySet()){
            JsonObject perValue = new JsonObject();
            perValue.addProperty("id", id);
            perValue.addProperty("value", src.getValues().get(id));
            // When an id has no alternate value, Gson stores a JSON null under "alternate_value"
            // instead of omitting the key.
            perValue.addProperty("alternate_value", src.getAlternateValue().get(id) == null ? null : src.getAlternateValue().get(id));
            values.add(perValue);
        }
        JsonObject serializable = new JsonObject();
        serializable.addProperty("header_name", src.getHeaderName());
        serializable.addProperty("key", src.getKey());
        serializable.addProperty("form_index", src.getFormIndex());
        // Encodes deletable as 1 or 0 to match what the deserializer reads.
        serializable.addProperty("deletable", src.isDeletable() ? 1 : 0);
        serializable.add("values", values);
        return serializable;
    };

    public Map<String, String> getAlternateValue() {
        return alternateValue;
    }

    public int getFormIndex() {
        return formIndex;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setAlternateValue(Map<String, String> alternateValue) {
        this.alternateValue = alternateValue;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setFormIndex(int formIndex) {
        this.formIndex = formIndex;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
    }
}
