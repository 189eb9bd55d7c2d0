package id.mit.ineom.m.android;

import app.base2.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The corrective-maintenance review screen: opened with its review forms and the approval data
 * (ApprovalActionHandler). The screen itself is not part of this source; callers only start it.
 */
public class CorrectiveReview extends BaseActivity {

    /** A one-field form definition: a block named fieldName whose value (JSON text) the review shows. */
    public static String buildContainerForm(String fieldName, String fieldLabel) {
        JSONArray form = new JSONArray();
        try {
            JSONObject field = new JSONObject();
            field.put("fieldName", fieldName);
            field.put("fieldLabel", fieldLabel);
            field.put("fieldType", "TypeBlock");
            form.put(field);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return form.toString();
    }
}
