package id.mit.ineom.mobile.android.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The SLA section of an ETSA review: one text field per key of each "sla" entry that ApprovalActionHandler reads,
 * named as it names the values: the first two with their number (key_1, key_2); an OSS request's first alone, by
 * its key; each labelled by its key's words.
 */
public class SlaFormBuilder {

    public static String buildSlaFormJson(JSONObject data) {
        JSONArray form = new JSONArray();
        try {
            boolean oss = "OSS".equals(data.optString("osrequesttype_code"));
            JSONArray sla = data.getJSONArray("sla");
            for (int i = 0; i < Math.min(sla.length(), oss ? 1 : 2); i++) {
                Iterator<String> keys = sla.getJSONObject(i).keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject field = new JSONObject();
                    field.put("fieldName", oss ? key : key + "_" + (i + 1));
                    field.put("fieldLabel", TextUtils2.toTitleCase(key.replace("_", " ")));
                    field.put("fieldType", "TypeTextInput");
                    form.put(field);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return form.toString();
    }
}
