/*
 * Turns a JSON record into a string map for a form screen and opens UserAccessDetail with it.
 * toFormValues flattens each field to text, rewriting sex codes, expiry months and timestamps, and
 * spreads the imei and checked-area arrays into numbered keys such as imei1 and areartp1. openForm
 * and openApprovalForm rebuild the layout with buildFormConfig, which gives the dyn_imei and
 * dyn_area_rtp placeholders one text input per stored value under the same numbered names, then
 * pass id, layout and values as intent extras. buildFormConfig reads the raw arrays from that same
 * map, so the values should come from toFormValues.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.resources3.FormBuilder;

import id.mit.ineom.m.android.UserAccessDetail;
import id.mit.ineom.m.android.model.ApprovalCenterData;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormLauncher {

    /**
     * Eager singleton; every shown method is static, so the instance holds no state.
     */
    private static final FormLauncher INSTANCE = new FormLauncher();

    private FormLauncher() {
    }

    // Expands the dynamic IMEI and RTP area fields into one text input per stored value.
    private static String buildFormConfig(String formConfig, HashMap<String, String> formValues) {
        // The config must be a JSON array whose first element has a "child" array, and only those
        // direct children are scanned. Any JSONException, such as a missing "child" or a stored
        // value that is not an array, makes the method return null.
        try {
            JSONArray json = new JSONArray(formConfig);
            JSONArray form = json.getJSONObject(0).getJSONArray("child");
            for (int i = 0; i < form.length(); i++) {
                JSONObject obj = form.getJSONObject(i);
                final String fieldName = (String) FormBuilder.getValueOrNull(obj, "fieldName");
                if (fieldName != null)
                    switch (fieldName) {
                        case "dyn_imei":
                            String imeis = FormBuilder.lookupIgnoreCase(formValues, "imei");
                            // A missing value or "[]" leaves the placeholder as it was; otherwise
                            // its children are replaced. Example: imei stored as ["111","222"]
                            // yields children imei1 labelled "IMEI 1" and imei2 labelled "IMEI 2",
                            // matching the keys toFormValues wrote.
                            if (imeis != null && !imeis.equals("[]")) {
                                JSONArray json2 = new JSONArray(imeis);
                                JSONArray array = new JSONArray();
                                for (int j = 0; j < json2.length(); j++) {
                                    final int k = j + 1;
                                    final String imei = "imei" + k;
                                    final String label = "IMEI " + k;

                                    JSONObject child = new JSONObject();
                                    child.put("fieldName", imei);
                                    child.put("fieldType", "TypeTextInput");
                                    child.put("fieldLabel", label);
                                    array.put(child);
                                }
                                obj.put("child", array);
                            }
                            break;

                        case "dyn_area_rtp":
                            String regions = FormBuilder.lookupIgnoreCase(formValues, "useraccessrequest_areaschekedlist");
                            // Same expansion for checked areas: two entries give areartp1 and
                            // areartp2, labelled "Area RTP 1" and "Area RTP 2".
                            if (regions != null && !regions.equals("[]")) {
                                JSONArray json3 = new JSONArray(regions);
                                JSONArray array = new JSONArray();
                                for (int j = 0; j < json3.length(); j++) {
                                    final int k = j + 1;
                                    final String area = "areartp" + k;
                                    final String label = "Area RTP " + k;

                                    JSONObject child = new JSONObject();
                                    child.put("fieldName", area);
                                    child.put("fieldType", "TypeTextInput");
                                    child.put("fieldLabel", label);
                                    array.put(child);
                                }
                                obj.put("child", array);
                            }
                            break;
                    }
            }
            if (json.length() > 0)
                return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null key returns null without touching assets.
     */
    public static String getLocalizedText(Context context, String key) {
        return key != null ? FormBuilder.readAssetText(context, key) : null;
    }

    public static FormLauncher getInstance() {
        return INSTANCE;
    }

    /**
     * Each key is read as text; a JSON error on one key is logged and only that key is skipped, so
     * the map may come back partial.
     */
    public static HashMap<String, String> toFormValues(JSONObject obj) {
        HashMap<String, String> formValues = new HashMap<>();
        final Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                String value = obj.getString(key);
                // Both "null" and "0" count as no value, so a numeric zero is stored as null as
                // well; Android's getString renders numbers and JSON null as text, which is why a
                // string test catches them.
                if (value.equals("null") || value.equals("0"))
                    value = null;
                switch (key) {
                    // Only M and F are mapped; any other code passes through unchanged.
                    case "useraccessrequest_sex":
                        if ("M".equals(value))
                            value = "Male";
                        else if ("F".equals(value))
                            value = "Female";
                        break;
                    case "useraccessrequest_expiration":
                        // Example: "6" becomes "6 Month"; "0" was already nulled and gets no
                        // suffix.
                        if (value != null)
                            value += " Month";
                        break;
                    case "imei":
                        // Values are also spread to imei1, imei2 and so on, while the raw array
                        // text is still stored under "imei" below, which buildFormConfig reads to
                        // count the inputs.
                        if (value != null && !value.equals("[]")) {
                            JSONArray array = new JSONArray(value);
                            for (int i = 0; i < array.length(); i++) {
                                final int k = i + 1;
                                final String imei = "imei" + k;
                                final String value2 = array.getString(i);
                                formValues.put(imei, value2);
                            }
                        }
                        break;
                    case "useraccessrequest_areaschekedlist":
                        if (value != null && !value.equals("[]")) {
                            JSONArray array = new JSONArray(value);
                            for (int i = 0; i < array.length(); i++) {
                                final int k = i + 1;
                                final String area = "areartp" + k;
                                final String value2 = array.getString(i);
                                formValues.put(area, value2);
                            }
                        }
                        break;
                    case "permitaccess_requesttime":
                    case "mbptask_requesttime":
                    case "mbptask_approvetime":
                    case "mbptask_acktime":
                    case "mbptask_arrivaltime":
                    case "mbptask_rhstarttime":
                    case "mbptask_rhstoptime":
                    case "mbptask_leavetime":
                        // Only non-empty, all-digit values are parsed as a long and formatted;
                        // anything else, such as an already formatted date, is kept as it is.
                        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value))
                            value = TextUtils2.formatTimestamp(Long.parseLong(value), "yyyy-MM-dd HH:mm:ss");
                        break;
                    case "correctivemaintenance_submittime":
                    case "correctivemaintenance_approvetime":
                    case "fuelrefill_submittime":
                    case "fuelrefill_approvetime":
                        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value))
                            value = TextUtils2.formatTimestamp(Long.parseLong(value), "yyyy-MM-dd HH:mm:ss ZZZ");
                        break;
                }
                formValues.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return formValues;
    }

    /**
     * The config may be null if building failed; the map travels as a Serializable extra under
     * FORM_VALUES, next to FORM_ID and FORM_CONFIG.
     */
    public static void openForm(Context context, String formConfig, int formId, HashMap<String, String> formValues) {
        String config = buildFormConfig(formConfig, formValues);
        Intent intent = new Intent(context, UserAccessDetail.class);
        intent.putExtra("FORM_ID", formId);
        intent.putExtra("FORM_CONFIG", config);
        intent.putExtra("FORM_VALUES", formValues);
        context.startActivity(intent);
    }

    /**
     * Same extras as openForm plus SHOW_MENU, with the approval data added as a Parcelable under
     * "data_approval" through a Bundle merged into the intent.
     */
    public static void openApprovalForm(Context context, String formConfig, int formId, HashMap<String, String> formValues, boolean showMenu, ApprovalCenterData data) {
        String config = buildFormConfig(formConfig, formValues);
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, UserAccessDetail.class);
        intent.putExtra("FORM_ID", formId);
        intent.putExtra("FORM_CONFIG", config);
        intent.putExtra("FORM_VALUES", formValues);
        intent.putExtra("SHOW_MENU", showMenu);
        bundle.putParcelable("data_approval", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
