/*
 * Turns a JSON object into the display rules carried here: ordered key/value field mappings, a map
 * of extra parameters, lists of exact-match and substring-match strings, and one regular
 * expression. All parsing happens in the static Gson deserializer, which builds a fresh instance
 * and fills each part only when its key is present. The mapping list and the extra-parameter map
 * are always set, and are empty if nothing matched. The equal list, the contain list and the regex
 * stay null when their keys are absent. The getters hand back the stored lists and maps
 * themselves.
 */
package id.mit.ineom.m.android.model;

import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UITypeParams {

    /**
     * Ordered list of pairs, so repeated keys are kept and entries stay in the order they were
     * added.
     */
    private ArrayList<Pair<String, String>> fieldMappings;
    private HashMap<String, String> additionalParams;
    private List<String> equalString;
    private List<String> containString;
    private String regexValidation;


    public HashMap<String, String> getAdditionalParams() {
        return additionalParams;
    }

    public List<String> getContainString() {
        return containString;
    }

    public List<String> getEqualString() {
        return equalString;
    }

    public ArrayList<Pair<String, String>> getFieldMappings() {
        return fieldMappings;
    }

    public String getRegexValidation() {
        return regexValidation;
    }

    public void setAdditionalParams(HashMap<String, String> additionalParams) {
        this.additionalParams = additionalParams;
    }

    public void setContainString(List<String> containString) {
        this.containString = containString;
    }

    public void setEqualString(List<String> equalString) {
        this.equalString = equalString;
    }

    public void setFieldMappings(ArrayList<Pair<String, String>> fieldMappings) {
        this.fieldMappings = fieldMappings;
    }

    public void setRegexValidation(String regexValidation) {
        this.regexValidation = regexValidation;
    }


    /**
     * A Gson JsonDeserializer for this type. The element must be a JSON object, because
     * getAsJsonObject throws IllegalStateException for anything else; typeOfT and context are not
     * used.
     */
    public static final JsonDeserializer<UITypeParams> deserializer = (json, typeOfT, context) -> {

        JsonObject myObject = json.getAsJsonObject();
        UITypeParams customMeterParam = new UITypeParams();
        ArrayList<Pair<String, String>> mappedField = new ArrayList<>();
        HashMap<String, String> additionalDatas = new HashMap<>();
        if (myObject.has("field_mapping")) {
            JsonArray fieldMappedArray = myObject.getAsJsonArray("field_mapping");
            for (int i = 0; i < fieldMappedArray.size(); i++) {
                JsonObject field = fieldMappedArray.get(i).getAsJsonObject();
                // Each entry needs both key and value members. If one is missing, get returns null
                // and the getAsString call throws NullPointerException.
                mappedField.add(new Pair<>(field.get("key").getAsString(), field.get("value").getAsString()));
            }
        }
        if (myObject.has("unmapped_sn_equal")) {
            JsonArray equalsArray = myObject.getAsJsonArray("unmapped_sn_equal");
            List<String> equalsString = new ArrayList<>();
            for (int i = 0; i < equalsArray.size(); i++) {
                String equalString = equalsArray.get(i).getAsString();
                if (equalString != null) {
                    equalsString.add(equalString);
                }
            }
            // Set only when the key exists, so an empty array yields an empty list, while a
            // missing key leaves getEqualString returning null.
            customMeterParam.setEqualString(equalsString);
        }
        if (myObject.has("unmapped_sn_contain")) {
            JsonArray containArray = myObject.getAsJsonArray("unmapped_sn_contain");
            List<String> containString = new ArrayList<>();
            for (int i = 0; i < containArray.size(); i++) {
                String paramString = containArray.get(i).getAsString();
                if (paramString != null) {
                    containString.add(paramString);
                }
            }
            customMeterParam.setContainString(containString);
        }
        if (myObject.has("unmapped_regex")) {
            String paramString = myObject.get("unmapped_regex").getAsString();
            if (paramString != null) {
                customMeterParam.setRegexValidation(paramString);
            }

        }
        if (myObject.has("additional_params")) {
            JsonArray additionalData = myObject.getAsJsonArray("additional_params");
            for (int i = 0; i < additionalData.size(); i++) {
                JsonObject objAdditional = additionalData.get(i).getAsJsonObject();
                // Duplicate keys overwrite: entries {key:a,value:1} then {key:a,value:2} leave a
                // mapped to 2.
                additionalDatas.put(objAdditional.get("key").getAsString(), objAdditional.get("value").getAsString());
            }
        }
        // With a collection code present, every top-level scalar entry becomes a field mapping
        if (myObject.has("collection_code")) {
            // These pairs are appended after any field_mapping pairs, in the object's member
            // order. They include collection_code itself and every other string, number or boolean
            // member, such as unmapped_regex, with numbers and booleans turned to text. Arrays,
            // objects and JSON null are skipped. For example, {"collection_code":"C1","limit":5}
            // adds (collection_code, C1) and then (limit, 5).
            for (Map.Entry<String, JsonElement> stringJsonElementEntry : myObject.entrySet()) {
                if (stringJsonElementEntry.getValue().isJsonPrimitive()) {
                    mappedField.add(new Pair<>(stringJsonElementEntry.getKey(), stringJsonElementEntry.getValue().getAsString()));
                }
            }
        }
        customMeterParam.setFieldMappings(mappedField);
        customMeterParam.setAdditionalParams(additionalDatas);

        return customMeterParam;
    };
}
