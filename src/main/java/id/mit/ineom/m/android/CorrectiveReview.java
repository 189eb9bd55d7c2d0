package id.mit.ineom.m.android;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The corrective-maintenance review screen: opened with its review forms ("form_datas") and the approval data
 * ("approval_center_data") by ApprovalActionHandler; shows them as the approval center's review does, a tab per
 * form, with its Approve and Reject.
 */
public class CorrectiveReview extends ApprovalCenterReview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EtsaReviewActivity.showReviewExtras(getIntent());
        super.onCreate(savedInstanceState);
    }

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
