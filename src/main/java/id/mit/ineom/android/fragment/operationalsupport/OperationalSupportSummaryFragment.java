/*
 * Shows a read-only review of an operational support request built from the host activity's
 * collected values, then submits it to the server. The request type travels from newInstance into
 * the fragment arguments, is read back in the W4 override, and drives both which JSON form asset
 * r5 builds and which parameters submitRequest sends. The form is built by FormBuilder with this
 * fragment as its listener, so onFieldAdded locks every field and decides its visibility, and an
 * event of type 10 opens the submit confirmation. The stored context is cast to FormDataSource,
 * OperationalSupportRequestV2, ViewContextCallbacks and BaseActivity, so the host activity must be
 * all four types. A successful submission finishes the host activity with RESULT_OK.
 */
package id.mit.ineom.android.fragment.operationalsupport;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import app.callbacks3.ViewContextCallbacks;
import app.form6.BaseFormField;
import app.form6.VerticalCollectionView;
import app.resources3.FormBuilder;
import app.state.FormManager;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.OperationalSupportRequestV2;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.WatermarkUtils2;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a read-only summary of an operational support request and submits it.
 */
public class OperationalSupportSummaryFragment extends Fragment implements FormBuilder.FormListener {
    /**
     * Argument key under which newInstance stores the request type and the W4 override reads it
     * back.
     */
    public static String REQUEST_TYPE_KEY = "request_type";
    /**
     * Host activity that every cast in this fragment goes through; set by setContext in
     * newInstance and set again in onAttach.
     */
    Context context;
    private CoordinatorLayout rootView;

    /**
     * Contract the host activity must meet: getFormValues supplies the user's entries for
     * visibility checks and item arrays, and getDefaultValues supplies the values copied into the
     * summary form.
     */
    public interface FormDataSource {
        HashMap<String, String> getFormValues();

        HashMap<String, String> getDefaultValues();
    }

    /**
     * Frame inside the inflated layout that r5 clears and fills with the built summary form; it is
     * null until onCreateView has run.
     */
    private FrameLayout container;

    /**
     * Factory that passes the request type through the arguments Bundle and stores the activity at
     * once, so the casts work even before onAttach runs.
     */
    public static OperationalSupportSummaryFragment newInstance(BaseActivity targetActivity, String requestType) {
        Bundle args = new Bundle();
        args.putString(REQUEST_TYPE_KEY, requestType);
        OperationalSupportSummaryFragment fragment = new OperationalSupportSummaryFragment();
        fragment.setArguments(args);
        fragment.setContext(targetActivity);
        return fragment;
    }

    /**
     * Request type read from the arguments; r5 and buildItemsArray switch on it, so it must be
     * non-null before either runs, because a Java switch on a null String throws
     * NullPointerException.
     */
    private String requestType;

    public void setContext(Context context) {
        this.context = context;
    }

    public OperationalSupportSummaryFragment() {
    }

    /**
     * Keeps the context current with the activity the fragment is actually attached to, replacing
     * the one given to newInstance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Restores the request type from the arguments; without arguments the field stays null.
     */
    @Override
    public void W4(Bundle savedInstanceState) {
        super.W4(savedInstanceState);

        if (getArguments() != null) {
            requestType = getArguments().getString(REQUEST_TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment framework adds the view to the parent
        // itself.
        View content = inflater.inflate(LayoutIds.fragment_operational_support_request_summary_v2, container, false);

        this.container = content.findViewById(ViewIds.fragment_container);
        this.rootView = content.findViewById(ViewIds.root_view);

        return content;
    }

    /**
     * Unchecked cast of the host; a ClassCastException follows if the activity does not implement
     * FormDataSource.
     */
    public FormDataSource getFormHost() {
        return (FormDataSource) context;
    }

    /**
     * Unchecked cast of the same context object, used where activity-specific getters are needed.
     */
    OperationalSupportRequestV2 getRequestActivity() {
        return (OperationalSupportRequestV2) context;
    }

    /**
     * Called by FormBuilder for each field it creates. The value from getSubtitle is used as the
     * field key and the one from getPlaceholder as its type name.
     */
    @Override
    public void onFieldAdded(BaseFormField field) {
        String key = field.getSubtitle();
        String type = field.getPlaceholder();

        // Fields missing either value are left untouched; all others become read-only before
        // visibility is decided.
        if (type != null && key != null) {
            field.setReadOnly(true);

            if (type.equals("TypeTextInput")) {
                if (key.equals("sla_date") || key.equals("sla_reason")) {
                    // The SLA date and reason fields show only when the host's form values map
                    // sla_extension to exactly "1". For example "0" or a missing key hides them.
                    if (getFormHost().getFormValues().containsKey("sla_extension") && getFormHost().getFormValues().get("sla_extension").equals("1"))
                        field.setVisible(true);
                    else
                        field.setVisible(false);
                } else if (key.equals("alarm") || key.equals("ne_id")) {
                    // Alarm and NE id become visible only when the activity's default values hold
                    // that key; otherwise their visibility is left as built.
                    if (getRequestActivity().getDefaultValues().containsKey(key))
                        field.setVisible(true);
                } else {
                    // Any other text input is shown only if the host has a default value for its
                    // key, so fields with no value to summarise keep the visibility the builder
                    // gave them.
                    if (getFormHost().getDefaultValues().containsKey(key))
                        field.setVisible(true);
                }
            } else if (type.equals("TypeVerticalCollection")) {
                // Vertical collections are not made invisible; they are shown disabled so their
                // rows cannot be edited.
                VerticalCollectionView view = (VerticalCollectionView) field;
                view.setViewEnabled(Boolean.FALSE);
            }
        }
    }

    @Override
    public void onFieldChanged(String label, String key, String value, BaseFormField field) {

    }

    @Override
    public void onFieldFocused(BaseFormField field) {
        String key = field.getSubtitle();
        String type = field.getPlaceholder();
    }

    /**
     * Only event type 10 is handled; every other event type is ignored.
     */
    @Override
    public void onEvent(byte eventType, Object data) {
        switch (eventType) {
            case 10:
                showSubmitConfirmation();
                break;
        }
    }

    /**
     * Yes submits through submitFromDialog and no dismisses without action, so nothing is sent
     * until the user confirms.
     */
    private void showSubmitConfirmation() {
        UiUtils.showResourceDialog(
                getContext(),
                StringResourceIds.alert_title_confirmation,
                StringResourceIds.os_request_submit_confirmation,
                StringResourceIds.alert_button_yes,
                StringResourceIds.alert_button_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        submitFromDialog(OperationalSupportSummaryFragment.this);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Do nothing;
                    }
                },
                null);
    }

    /**
     * Static bridge that lets the anonymous dialog listener call the private submitRequest on the
     * given fragment.
     */
    static void submitFromDialog(OperationalSupportSummaryFragment summaryFragment) {
        summaryFragment.submitRequest();
    }

    /**
     * Builds RequestParams from the host's values for the current request type and sends them
     * through ApiClient, showing a result dialog when the response comes back.
     */
    private void submitRequest() {
        RequestParams params = ApiClient.createApiParams(getContext());
        // The request type here comes from the activity, not from the requestType field, while
        // buildItemsArray uses the field, so both must agree for the item arrays to match the case
        // chosen here.
        String requestType = ((OperationalSupportRequestV2) context).getRequestType();
        // If the type matches no case, the path stays empty and only the base API params are sent.
        String requestPath = "";

        // PM_ETSA posts to pme_submit_request.json. Every other listed type posts to
        // etsa_submit_request.json with its own parameter names, for example partclass1_id versus
        // srsm_partclass1.
        switch (requestType) {
            case "SOFTWARE_UPDATE": {
                requestPath = "etsa_submit_request.json";
                params.put("request_type", getRequestActivity().getRequestType());
                params.put("activity_name", getRequestActivity().getFormValues().get("activity_name"));
                // The attachment entry holds a file path, and WatermarkUtils2.fileToBase64Stream
                // turns it into the value that is sent.
                params.put("attachment", WatermarkUtils2.fileToBase64Stream(getRequestActivity().getFormValues().get("attachment")));
                params.put("brand_id", getRequestActivity().getVendor());
                params.put("partclass1_id", getRequestActivity().getNeValue());
                params.put("partclass2_id", getRequestActivity().getProductName());
                params.put("technology", getRequestActivity().getFormValues().get("technology"));
                params.put("patch_faulty", getRequestActivity().getFormValues().get("patch_faulty"));
                params.put("note", getRequestActivity().getFormValues().get("note"));
                params.put("start_date", getRequestActivity().getFormValues().get("start_date"));
                params.put("end_date", getRequestActivity().getFormValues().get("end_date"));
                params.put("software_release", getRequestActivity().getFormValues().get("software_version"));
                params.put("total_node", getRequestActivity().getFormValues().get("node_qty"));
                params.put("node_list", getRequestActivity().getFormValues().get("node_list"));

                break;
            }
            case "OSS": {
                requestPath = "etsa_submit_request.json";
                params.put("request_type", getRequestActivity().getRequestType());
                params.put("siteoperator_id", getRequestActivity().getSiteId());
                params.put("alarm", getRequestActivity().getAlarmValue());
                params.put("alarm_attachment", getRequestActivity().getAlarmAttachmentName());
                params.put("severity", getRequestActivity().getSeverity());
                params.put("brand_id", getRequestActivity().getVendor());
                params.put("partclass1_id", getRequestActivity().getNeValue());
                params.put("partclass2_id", getRequestActivity().getProductName());
                params.put("destination_id", getRequestActivity().getFormValues().get("area"));
                // OSS sends the JSON array from buildItemsArray as contract_catalogs.
                // MATERIAL_SUPPORT and RECOVERY send the same kind of array as items, and
                // CONSUMABLE and RETURNABLE send it as parts.
                params.put("contract_catalogs", buildItemsArray());
                params.put("disturbance_date", getRequestActivity().getFormValues().get("date_time_disturbance"));
                params.put("note", getRequestActivity().getNote());
                break;
            }
            case "MATERIAL_SUPPORT": {
                requestPath = "etsa_submit_request.json";
                params.put("request_type", getRequestActivity().getRequestType());
                params.put("siteoperator_id", getRequestActivity().getSiteId());
                params.put("alarm", getRequestActivity().getAlarmValue());
                params.put("attachment", getRequestActivity().getAlarmAttachmentName());
                params.put("destination_id", getRequestActivity().getDeliveryAddress());
                params.put("partclass1_id", getRequestActivity().getNeValue());
                params.put("brand_id", getRequestActivity().getVendor());
                params.put("needed_date", getRequestActivity().getFormValues().get("date_execution"));
                params.put("nodin", getRequestActivity().getFormValues().get("nodin_number"));
                // Like the attachment above, the NODIN document is read from the file path stored
                // in the form values.
                params.put("nodin_doc", WatermarkUtils2.fileToBase64Stream(getRequestActivity().getFormValues().get("nodin_doc")));
                params.put("note", getRequestActivity().getNote());
                params.put("items", buildItemsArray());
                break;
            }
            case "CONSUMABLE":
            case "RETURNABLE": {
                requestPath = "etsa_submit_request.json";
                params.put("request_type", getRequestActivity().getRequestType());
                params.put("siteoperator_id", getRequestActivity().getSiteId());
                params.put("alarm", getRequestActivity().getAlarmValue());
                params.put("attachment", getRequestActivity().getAlarmAttachmentName());
                params.put("brand_id", getRequestActivity().getVendor());
                params.put("partclass1_id", getRequestActivity().getNeValue());
                params.put("partclass2_id", getRequestActivity().getProductName());
                params.put("destination_id", getRequestActivity().getDeliveryAddress());
                params.put("ne_id", getRequestActivity().getFormValues().get("ne_id"));
                params.put("note", getRequestActivity().getNote());
                params.put("parts", buildItemsArray());
                break;
            }
            case "RECOVERY": {
                requestPath = "etsa_submit_request.json";

                params.put("request_type", getRequestActivity().getRequestType());
                params.put("siteoperator_id", getRequestActivity().getSiteId());
                params.put("security_plan", getRequestActivity().getFormValues().get("security_plan"));
                params.put("plan_execution_date", getRequestActivity().getFormValues().get("plan_execution_date"));
                params.put("claim_number", getRequestActivity().getFormValues().get("claim_number"));
                params.put("destination_id", getRequestActivity().getDeliveryAddress());
                params.put("attachment", WatermarkUtils2.fileToBase64Stream(getRequestActivity().getFormValues().get("lost_report")));
                params.put("partclass1_id", getRequestActivity().getNeValue());
                params.put("brand_id", getRequestActivity().getVendor());
                params.put("incident_date", getRequestActivity().getFormValues().get("date_incident"));
                params.put("incident_cause", getRequestActivity().getFormValues().get("reason"));
                params.put("incident_detail", getRequestActivity().getFormValues().get("reason_detail"));
                params.put("site_status", getRequestActivity().getFormValues().get("status_site_start"));
                params.put("nodin", getRequestActivity().getFormValues().get("nodin_number"));
                params.put("nodin_doc", WatermarkUtils2.fileToBase64Stream(getRequestActivity().getFormValues().get("nodin_doc")));
                params.put("note", getRequestActivity().getNote());
                params.put("items", buildItemsArray());
                params.put("plan_report", WatermarkUtils2.fileToBase64Stream(getRequestActivity().getFormValues().get("plan_report")));

                break;
            }
            case "SRSM": {
                requestPath = "etsa_submit_request.json";

                params.put("request_type", getRequestActivity().getRequestType());
                params.put("srsm_type", getRequestActivity().getFormValues().get("srsm_type"));
                params.put("srsm_casetype", getRequestActivity().getFormValues().get("srsm_case_type"));
                params.put("srsm_brand", getRequestActivity().getVendor());
                params.put("srsm_partclass1", getRequestActivity().getNeValue());
                params.put("srsm_partclass2", getRequestActivity().getProductName());
                params.put("srsm_sitearea", getRequestActivity().getFormValues().get("region_id"));
                params.put("srsm_siteoperator", getRequestActivity().getFormValues().get("site_id"));
                params.put("srsm_problem", getRequestActivity().getFormValues().get("srsm_issue"));
                params.put("srsm_description", getRequestActivity().getFormValues().get("note"));
                params.put("attachment", WatermarkUtils2.fileToBase64Stream(getRequestActivity().getFormValues().get("attachment")));
                break;
            }
            case "PM_ETSA": {
                // PM_ETSA sends no request_type and uses its own field names such as vendor,
                // category and subcategory.
                requestPath = "pme_submit_request.json";

                params.put("maintenanceinterval", getRequestActivity().getFormValues().get("maintenanceinterval"));
                params.put("siteoperator", getRequestActivity().getFormValues().get("site_id"));
                params.put("sitearea", getRequestActivity().getFormValues().get("site_area_id"));
                params.put("contract_number", getRequestActivity().getFormValues().get("contract_number"));

                // "Manual" marks a PO typed by hand. In that case the free-text po_other value is
                // sent as po_number_txt and po_number is left out. Any other value, including
                // null, is sent as po_number.
                String poNumber = getRequestActivity().getFormValues().get("po_number");
                if (!"Manual".equals(poNumber)) {
                    params.put("po_number", poNumber);
                } else {
                    poNumber = getRequestActivity().getFormValues().get("po_other");
                    params.put("po_number_txt", poNumber);
                }

                params.put("vendor", getRequestActivity().getVendor());
                params.put("category", getRequestActivity().getNeValue());
                params.put("subcategory", getRequestActivity().getProductName());
                params.put("schedule_date", getRequestActivity().getFormValues().get("schedule_date"));
                params.put("ne_id", getRequestActivity().getFormValues().get("ne_id"));
                params.put("note", getRequestActivity().getFormValues().get("note"));

                break;
            }
            default: {
                // Do nothing
            }
        }

        // The anonymous handler captures this fragment, and its callbacks read context and call j4
        // on it, so the fragment should still be attached when the response arrives.
        ApiClient.getRequest(requestPath, params, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFailure(int code, Header[] headers, byte[] body, Throwable error) {
                // The superclass handler runs first, then a single-button failure dialog with no
                // listener is shown, leaving the user on the summary to retry.
                super.onFailure(code, headers, body, error);
                UiUtils.showStringDialog(
                        OperationalSupportSummaryFragment.this.getContext(),
                        OperationalSupportSummaryFragment.this.j4().getString(StringResourceIds.text_failed),
                        OperationalSupportSummaryFragment.this.j4().getString(StringResourceIds.os_request_submit_fail_alert),
                        OperationalSupportSummaryFragment.this.j4().getString(StringResourceIds.alert_button_ok),
                        "",
                        null,
                        null,
                        null
                );
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int code, Header[] headers, byte[] body) {
                super.onSuccess(code, headers, body);
                // The success dialog appears only when ResponseParser returns a non-null result
                // for the body text. A null result shows nothing from this handler.
                if (ResponseParser.parseResponse(OperationalSupportSummaryFragment.this.context, new String(body)) != null) {
                    UiUtils.showStringDialog(
                            OperationalSupportSummaryFragment.this.getContext(),
                            OperationalSupportSummaryFragment.this.j4().getString(StringResourceIds.alert_title_information),
                            OperationalSupportSummaryFragment.this.j4().getString(StringResourceIds.os_request_submit_success_alert),
                            OperationalSupportSummaryFragment.this.j4().getString(StringResourceIds.alert_button_ok),
                            "",
                            new DialogInterface.OnClickListener() {
                                // Confirming the success dialog reports RESULT_OK to the caller of
                                // the host activity and closes it.
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ((BaseActivity) OperationalSupportSummaryFragment.this.context).setResult(Activity.RESULT_OK);
                                    ((BaseActivity) OperationalSupportSummaryFragment.this.context).finish();
                                }
                            },
                            null,
                            null
                    );
                }
            }
        });
    }

    /**
     * Collects one JSON object per indexed row found in the host's form values, with a shape that
     * depends on requestType; other request types get an empty array.
     */
    JSONArray buildItemsArray() {
        JSONArray items = new JSONArray();

        // Rows come out in HashMap key order, not in index order, so for example row 3 may come
        // before row 1 in the array.
        for (String key : getFormHost().getFormValues().keySet()) {
            // The switch sits inside the loop, so every key is tested against the one pattern for
            // the current type, and keys that do not match are skipped.
            switch (requestType) {
                case "CONSUMABLE":
                case "RETURNABLE": {
                    JSONObject item = new JSONObject();
                    // find, not matches, is used, so any key containing spare_part_ followed by
                    // digits counts. For spare_part_12 the id is "12" and the companion keys are
                    // part_faulty_12, site_operator_asset_12 and quantity_12.
                    Matcher matcher = Pattern.compile("spare_part_(\\d+)").matcher(key);
                    if (matcher.find()) {
                        String id = matcher.group(1);
                        String typeName = getFormHost().getFormValues().get(key);

                        try {
                            item.put("part_id", typeName);

                            // serial_number is always present, falling back to an empty string,
                            // while the asset and quantity entries are added only when their
                            // values are non-null.
                            if (getFormHost().getFormValues().containsKey("part_faulty_" + id))
                                item.put("serial_number", getFormHost().getFormValues().get("part_faulty_" + id));
                            else
                                item.put("serial_number", "");

                            // A null here means no such row value, and the key is then left out of
                            // the item.
                            String siteOperatorAsset = getFormHost().getFormValues().get("site_operator_asset_" + id);
                            if (siteOperatorAsset != null) {
                                item.put("site_operator_asset", siteOperatorAsset);
                            }

                            String quantity = getFormHost().getFormValues().get("quantity_" + id);
                            if (quantity != null) {
                                item.put("osrequest_quantity", quantity);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        items.put(item);
                    }

                    break;
                }
                case "RECOVERY":
                case "MATERIAL_SUPPORT": {
                    JSONObject item = new JSONObject();
                    // For type_name_2 = "Common Material", warehouse_item_2 = "W7" and quantity_2
                    // = "3" the item becomes item_id W7, item_qty 3, item_type Common Material.
                    Matcher matcher = Pattern.compile("type_name_(\\d+)").matcher(key);
                    if (matcher.find()) {
                        String id = matcher.group(1);
                        String value = getFormHost().getFormValues().get(key);

                        try {
                            // Only the two listed type names set item_id; any other value gives an
                            // item without item_id. A null type value throws NullPointerException
                            // here.
                            if (value.equals("Specific Material")) {
                                item.put("item_id", getFormHost().getFormValues().get("spare_part_" + id));
                            } else if (value.equals("Common Material")) {
                                item.put("item_id", getFormHost().getFormValues().get("warehouse_item_" + id));
                            }
                            // Android's org.json removes a key when put with null, so a row
                            // without a quantity has no item_qty entry.
                            item.put("item_qty", getFormHost().getFormValues().get("quantity_" + id));
                            item.put("item_type", value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        items.put(item);
                    }
                    break;
                }
                case "OSS": {
                    JSONObject contract = new JSONObject();
                    // OSS rows are keyed by contract_id_N, and the dropdown value holds the
                    // catalog id and contract joined by a pipe.
                    Matcher matcher = Pattern.compile("contract_id_(\\d+)").matcher(key);
                    if (matcher.find()) {
                        String id = matcher.group(1);

                        try {
                            String dropdownValue = getFormHost().getFormValues().get("contract_id_" + id);
                            // A value of "12|C-01" gives contractcatalog_id 12 and
                            // contractcatalog_contract C-01; the value must contain a pipe for
                            // index 1 to exist.
                            String[] splitValue = dropdownValue.split("\\|");
                            contract.put("contractcatalog_id", splitValue[0]);
                            contract.put("contractcatalog_contract", splitValue[1]);
                            contract.put("contractcatalog_qty", getFormHost().getFormValues().get("quantity_" + id));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        items.put(contract);
                    }
                    break;
                }
            }
        }

        return items;
    }

    // Turns every field type the summary cannot show into a plain text input.
    private String normalizeFieldTypes(String text) {
        // Copies the text into the buffer while replacing the value of each fieldType entry whose
        // type is not in the supported list.
        StringBuffer result = new StringBuffer(text.length());
        // The capture is greedy and "." stops at line ends, so it runs to the last quote on the
        // same line. That is why the CSV text is split into lines before this method is called.
        Matcher matcher = Pattern.compile("\"fieldType\"\\s*:\\s*\"(.+)\"").matcher(text);
        while (matcher.find()) {
            String label = matcher.group(1);

            // Types the summary can render stay as they are. Any other captured text, for example
            // TypeDate, is rewritten to TypeTextInput.
            switch (label) {
                case "TypeBlock":
                case "TypeTextInput":
                case "TypeCheckList":
                case "TypeButton":
                case "TypeVerticalCollection":
                    break;
                default:
                    // The whole match is replaced. If a line held "fieldType": "TypeDate", "key":
                    // "a", the capture would be TypeDate", "key": "a and the key entry would be
                    // overwritten as well.
                    matcher = matcher.appendReplacement(result, "\"fieldType\": \"TypeTextInput\"");
                    break;
            }
        }
        // Appends the text after the last match; without this the rest of the input would be lost.
        matcher.appendTail(result);

        return result.toString();
    }

    /**
     * Rebuilds the summary form each time this override runs, choosing a form asset and a
     * collection key from the request type.
     */
    @Override
    public void r5() {
        super.r5();

        String formPath = "";
        String csvKey = "";

        // RETURNABLE reuses the consumable form asset, and its labels are rewritten further down.
        // SRSM and PM_ETSA have no collection value to normalise.
        switch (requestType) {
            case "CONSUMABLE": {
                formPath = "operational_support/consumable_request_v2.json";
                csvKey = "asset_selection";
                break;
            }
            case "MATERIAL_SUPPORT": {
                formPath = "operational_support/material_support_request_v2.json";
                csvKey = "warehouse_item_selection";
                break;
            }
            case "OSS": {
                formPath = "operational_support/oss_request_v2.json";
                csvKey = "work_order_collection";
                break;
            }
            case "RECOVERY": {
                formPath = "operational_support/recovery_request_v2.json";
                csvKey = "recovery_item_selection";
                break;
            }
            case "RETURNABLE": {
                formPath = "operational_support/consumable_request_v2.json";
                csvKey = "asset_selection";
                break;
            }
            case "SOFTWARE_UPDATE": {
                formPath = "operational_support/software_update_request_v2.json";
                csvKey = "node_list";
                break;
            }
            case "SRSM": {
                formPath = "operational_support/srsm_request_v2.json";
                csvKey = "";
                break;
            }
            case "PM_ETSA": {
                formPath = "operational_support/pm_request_v2.json";
                csvKey = "";
                break;
            }
        }

        // HashMap.clone makes a shallow copy, so replacing the collection entry below does not
        // change the host's own default values map.
        HashMap<String, String> formValues = (HashMap<String, String>) getFormHost().getDefaultValues().clone();

        // The host's defaults must contain the collection key; otherwise get returns null and the
        // replace call throws NullPointerException.
        if (!csvKey.equals("")) {
            // One entry per line so the field type pattern matches each entry on its own
            String items = formValues.get(csvKey).replace(",", ",\n");
            // Field types inside the collection's row definitions are normalised the same way as
            // the form itself.
            items = normalizeFieldTypes(items);
            // Turns the inserted line breaks back into plain commas, so the stored value differs
            // from the input only in the rewritten field types.
            items = items.replace(",\n", ",");
            formValues.put(csvKey, items);
        }

        // Reads the form definition for the chosen request type from the app's assets as text.
        String formJson = FormBuilder.readAssetText(context, formPath);

        // The shared FormManager singleton is reset before a new form is built, each time this
        // override runs.
        FormManager.getInstance().reset();
        LinearLayout formLayout = FormBuilder.createVerticalLayout(getActivity());

        // The asset text is normalised as read, without comma splitting, so its matches are
        // limited by the asset's own line breaks.
        String normalizedFormJson = normalizeFieldTypes(formJson);

        // Plain text replacement, so every occurrence of "Consumable" in the JSON, including
        // labels and any key containing it, becomes "Returnable".
        if (requestType.equals("RETURNABLE"))
            normalizedFormJson = normalizedFormJson.replace("Consumable", "Returnable");

        // Passing this as the listener routes onFieldAdded and onEvent from the built form back
        // into this fragment.
        FormBuilder formBuilder = new FormBuilder(getActivity(), formLayout, "summary_form", normalizedFormJson, this);
        // Values are set before buildForm, so the fields are created already filled.
        formBuilder.setValues(formValues);
        this.summaryView = formBuilder.buildForm();

        // Clearing first keeps repeated runs from stacking several summary forms in the frame.
        container.removeAllViews();
        container.addView(this.summaryView);
    }

    /**
     * Holds the view built by the most recent r5 run; each run replaces it.
     */
    private View summaryView;

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void t5() {
        super.t5();
    }
}
