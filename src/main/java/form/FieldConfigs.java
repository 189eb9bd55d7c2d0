package form;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads flags from a maintenance form field's config, a JSON object kept as text.
 */
public final class FieldConfigs {

    private FieldConfigs() {
    }

    /**
     * True when the config marks the field as a collection ("collection": true or 1). No config,
     * or config that is not a JSON object, marks nothing.
     */
    public static boolean isCollection(String config) {
        if (config == null || config.isEmpty()) return false;
        try {
            JSONObject json = new JSONObject(config);
            Object flag = json.opt("collection");
            return Boolean.TRUE.equals(flag) || (flag instanceof Number && ((Number) flag).intValue() == 1);
        } catch (JSONException e) {
            return false;
        }
    }
}
