/*
 * Drives a software update report screen. It loads an existing report for one update id, rebuilds
 * a form with one repeated block per site area, keeps the node counts consistent while the user
 * edits, and submits the rows as a JSON array. onCreate takes the node total and the id from the
 * intent, and onResume fetches the report while isInit is true. The fetch success handler fills
 * formStrings (handed to the form builder) and formValues (read when building the submission)
 * under _N suffixed keys, then calls loadForm. Focus callbacks recompute the counts through
 * updateNodeCounts, and the submit button validates, confirms and posts buildReportJson's output.
 */
package id.mit.ineom.m.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import app.callbacks3.ViewContextCallbacks;

import app.form6.BaseFormField;
import app.form6.ButtonField;
import app.form6.DatePickerField;
import app.form6.FileUploadField;
import app.form6.NumberField;
import app.form6.VerticalCollectionView;

import app.resources3.FormBuilder;

import app.state.FormManager;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on OperationalSupportRequestV2, whose formStrings, formValues, formView and
 * fragmentContainer it fills in for the software update report form.
 */
public class ETSASoftwareUpdateReport extends OperationalSupportRequestV2{

    /**
     * isInit starts true so loadForm does nothing until the fetch response has filled the maps.
     * swuId stays "0" and the node counts stay 0 when onCreate finds no total_node extra.
     */
    public ETSASoftwareUpdateReport(){
        totalNodeCount = 0;
        remainingNodeCount = 0;
        swuId = "0";
        isInit = true;
        reportRowCount = 0;
    }

    /**
     * Node total taken from the intent. It is the upper bound in checkNodeLimit and the base from
     * which remainingNodeCount is derived.
     */
    Integer totalNodeCount;
    /**
     * Node total minus the sum of every row's success stable count, recomputed by
     * updateNodeCounts. checkNodeLimit reads this value instead of the remain_node_qty field text.
     */
    Integer remainingNodeCount;
    /**
     * Sent as softwareupdate_id on both the fetch and the submit request.
     */
    String swuId;
    /**
     * Stays true until a fetch response arrives. It gates loadForm, makes onResume fetch, and is
     * carried across recreation through the saved instance state.
     */
    Boolean isInit;
    /**
     * Number of rows received from the server. onFieldAdded adds that many blocks and counts this
     * value back down to zero.
     */
    Integer reportRowCount;

    /**
     * Forwards to putSubmitValue. Region ids take this path because their display text is written
     * to formStrings separately as lookup plus name.
     */
    static void putRegionValue(ETSASoftwareUpdateReport ets, String fieldPrefix, int index, JSONObject item, String key){
        ets.putSubmitValue(fieldPrefix, index, item, key);
    }

    /**
     * Forwards to putAllValues for a field that must be both shown and submitted.
     */
    static void putValueAll(ETSASoftwareUpdateReport ets, String fieldPrefix, int index, JSONObject item, String key){
        ets.putAllValues(fieldPrefix, index, item, key);
    }

    /**
     * Forwards to updateNodeCounts once the rebuilt form's fields can be found.
     */
    static void reloadReport(ETSASoftwareUpdateReport ets){
        ets.updateNodeCounts();
    }

    /**
     * Copies item[key] into formStrings under prefix_index, so prefix note with index 2 gives
     * note_2. The text null is skipped. A missing key throws JSONException, which is only printed,
     * so any earlier entry under that name is kept.
     */
    private void putResponseValue(String fieldPrefix, int index, JSONObject item, String key){
        try {
            String value = item.getString(key);
            if (value != null && !value.equals("null")) {
                this.formStrings.put(fieldPrefix + "_" + index, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as putResponseValue, but writes to formValues, the map buildReportJson reads.
     */
    private void putSubmitValue(String fieldPrefix, int index, JSONObject item, String key){
        try {
            String value = item.getString(key);
            if (value != null && !value.equals("null")) {
                this.formValues.put(fieldPrefix+"_"+index, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes both maps so the value appears in the rebuilt form and is also sent on submit.
     */
    private void putAllValues(String fieldPrefix, int index, JSONObject item, String key){
        putResponseValue(fieldPrefix, index, item, key);
        putSubmitValue(fieldPrefix, index, item, key);
    }

    /**
     * Recomputes remain_node_qty and each row's failed install and failed stable fields from the
     * rows' success counts. It must run after loadForm, because every field is looked up by name
     * in the current formView.
     */
    private void updateNodeCounts(){

        VerticalCollectionView collectionField = (VerticalCollectionView) FormManager.getInstance().findField(this.formView, "node_report_Collection");
        if (collectionField != null){
            String collectionFormValue = collectionField.getValue();
            // Scans the collection's own value text, not the field registry, so only rows named in
            // that text take part. Group 2 captures the row index.
            String reg = "(success_stable_count)_(\\d+)";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(collectionFormValue);
            ArrayList<String> matchingSuffixes = new ArrayList(),
                    matchingRegions = new ArrayList();
            while (m.find()){
                matchingSuffixes.add(m.group(0));
                // Indices are kept distinct so each row's derived fields are written once.
                if (!matchingRegions.contains(m.group(2))) matchingRegions.add(m.group(2));
            }
            Integer successStableSum = 0;

            for (String suffix: matchingSuffixes){
                NumberField ssField = (NumberField) FormManager.getInstance().findField(this.formView, suffix);
                // A success stable field with no value counts as 0.
                successStableSum += Integer.valueOf((ssField.getValue() != null)? ssField.getValue(): "0");
            }
            NumberField remainingNodeField = (NumberField) FormManager.getInstance().findField(this.formView, "remain_node_qty");
            // Example: total 10 with stable counts 3 and 4 gives remaining 3, which is written
            // into remain_node_qty.
            this.remainingNodeCount = this.totalNodeCount - successStableSum;
            remainingNodeField.setValue(String.valueOf(this.remainingNodeCount));

            for (String region: matchingRegions){
                String siName = "success_install_count_"+region,
                ssName = "success_stable_count_"+region,
                fiName = "failed_install_count_"+region,
                fsName = "failed_stable_count_"+region;

                NumberField siField = (NumberField) FormManager.getInstance().findField(this.formView, siName),
                        ssField = (NumberField) FormManager.getInstance().findField(this.formView, ssName),
                        fiField = (NumberField) FormManager.getInstance().findField(this.formView, fiName),
                        fsField = (NumberField) FormManager.getInstance().findField(this.formView, fsName);

                int si_value = 0, ss_value = 0, fi = 0, fs = 0;

                if (siField.getValue() != null) si_value = Integer.valueOf(siField.getValue());
                if (ssField.getValue() != null) ss_value = Integer.valueOf(ssField.getValue());

                // Failed install is the remaining nodes minus this row's success installs, and
                // failed stable is success installs minus success stable. Both are floored at 0.
                // With remaining 3, si 5 and ss 4, fi is -2 and is shown as 0, and fs is 1.
                fi = this.remainingNodeCount - si_value;
                fs = si_value - ss_value;

                if (fi < 0) fiField.setValue("0");
                else fiField.setValue(String.valueOf(fi));
                // The shown value is mirrored into formValues under the field's subtitle so the
                // submission carries it.
                this.formValues.put(fiField.getSubtitle(), fiField.getValue());

                if (fs < 0) fsField.setValue("0");
                else fsField.setValue(String.valueOf(fs));
                this.formValues.put(fsField.getSubtitle(), fsField.getValue());
            }
        }

    }

    /**
     * Returns true when baseSource's number is within totalNodeCount and within the bound taken
     * from either. Otherwise it shows limit_warning and returns false; callers then reset the
     * edited field.
     */
    private Boolean checkNodeLimit(NumberField either, NumberField baseSource){

        Integer eitherValue = 0;
        // A null either falls back to the node_qty field as the bound.
        if (either == null){
            NumberField nodeQtyField = (NumberField) FormManager.getInstance().findField(this.formView, "node_qty");
            eitherValue = Integer.valueOf((nodeQtyField.getValue() != null)? nodeQtyField.getValue(): "0");
        }
        else {
            // For remain_node_qty the bound is remainingNodeCount, not the field's text. This lets
            // the stable count check widen the bound temporarily before calling.
            if(either.getSubtitle().equals("remain_node_qty")){
                eitherValue = this.remainingNodeCount;
            }else{
                eitherValue = Integer.parseInt((either.getValue() != null)? either.getValue(): "0");
            }
        }

        Integer baseSourceValue;
        // A null or empty value counts as 0, so an empty field always passes.
        boolean isBaseSourceEmpty = (baseSource.getValue() == null || baseSource.getValue().isEmpty());
        if (isBaseSourceEmpty) baseSourceValue = 0;
        else baseSourceValue = Integer.parseInt((baseSource.getValue() != null)? baseSource.getValue(): "0");

        // The total check runs first, so a value above totalNodeCount names "Total Node" even if
        // it also exceeds the smaller bound. Example: total 10, bound 6, value 8 passes the first
        // test, fails the second, and the message shows 6.
        if (baseSourceValue <= this.totalNodeCount){
            if (baseSourceValue <= eitherValue){
                return true;
            }else {
                UiUtils.showInfoMessage(getContext(), getResources().getString(StringResourceIds.limit_warning, String.valueOf(eitherValue)));
                return false;
            }
        } else{
            UiUtils.showInfoMessage(getContext(), getResources().getString(StringResourceIds.limit_warning, "Total Node"));
            return false;
        }
    }

    /**
     * Turns each row present in both formValues and the collection into one JSON object of
     * softwareupdate_reports_* fields, and returns the array as text.
     */
    private String buildReportJson(){

        ArrayList<String> indeces = new ArrayList<>();
        ArrayList<JSONObject> resultJson = new ArrayList<>();

        // Prefers the collection text stored by onFieldFocused and falls back to the live
        // collection field's value.
        String collectionText = this.formStrings.get("node_report_Collection");
        if (collectionText == null) collectionText = ((VerticalCollectionView) FormManager.getInstance().findField(this.formView, "node_report_Collection")).getValue();

        // Picks the row index from every region_id_N key in formValues that is also named in the
        // collection text. The (?!\d) lookahead stops region_id_1 from matching inside
        // region_id_12, so keys left in formValues for rows absent from the text are excluded.
        for (String key : this.formValues.keySet()) {
            String reg = "region_id_(\\d+)";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(key);
            // The collection text comes from formStrings, which onFieldFocused stores when the
            // collection is focused, or else from the collection field itself.
            if (m.find() && collectionText != null && Pattern.compile(Pattern.quote(key) + "(?!\\d)").matcher(collectionText).find()) {
                // Row order follows the iteration order of formValues' key set.
                indeces.add(m.group(1));
            }
        }

        // org.json drops a key when put is given null, so values missing from formValues are left
        // out of the object rather than sent empty.
        for (String idx: indeces){
            JSONObject item = new JSONObject();
            try {
                item.put("softwareupdate_reports_sitearea", this.formValues.get("region_id_"+idx));
                item.put("softwareupdate_reports_startdate", this.formValues.get("start_date_"+idx));
                item.put("softwareupdate_reports_enddate", this.formValues.get("end_date_"+idx));
                item.put("softwareupdate_reports_note", this.formValues.get("note_"+idx));
                item.put("softwareupdate_reports_successinstall", this.formValues.get("success_install_count_"+idx));
                item.put("softwareupdate_reports_failedinstall", this.formValues.get("failed_install_count_"+idx));
                item.put("softwareupdate_reports_successstabil", this.formValues.get("success_stable_count_"+idx));
                item.put("softwareupdate_reports_failedstabil", this.formValues.get("failed_stable_count_"+idx));
                item.put("softwareupdate_reports_successinstallnode", this.formValues.get("success_install_items_"+idx));
                item.put("softwareupdate_reports_successstabilnode", this.formValues.get("success_stable_items_"+idx));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            resultJson.add(item);
        }

        // With no matching rows the result is an empty array.
        return resultJson.toString();
    }

    @Override
    public void loadForm() {
        // While the report has not been fetched there is nothing to build. fetchReport clears
        // isInit and calls this method again.
        if (isInit){
            return;
        }

        this.formLoaded = true;
        // The form layout comes from a bundled asset; its field names must match the ones this
        // class looks up.
        String formJson = FormBuilder.readAssetText(this, "operational_support/software_update_report_v2.json");
        FormManager fmSingleton = FormManager.getInstance();
        fmSingleton.reset();
        LinearLayout root = FormBuilder.createVerticalLayout(this.getActivity());
        FormBuilder fb = new FormBuilder(this.getActivity(), root, "request_form", formJson, this);
        // Passing formStrings seeds the new fields with the fetched or previously entered values.
        fb.setValues(this.formStrings);
        this.formView = fb.buildForm();
        // The old form view is removed so the container holds only the rebuilt form.
        fragmentContainer.removeAllViews();
        fragmentContainer.addView(this.formView);
    }

    /**
     * Fails when remain_node_qty is not exactly "0" or the collection holds an empty array;
     * otherwise the result depends on validateCollection. Errors are shown on the offending
     * fields.
     */
    public Boolean validateForm(){

        Boolean result = true;

        NumberField remainingNodeField = (NumberField) FormManager.getInstance().findField(formView, "remain_node_qty");
        // A null remaining value skips the zero check.
        if (remainingNodeField.getValue() != null) {
            if (!remainingNodeField.getValue().equals("0")) {
                remainingNodeField.showError("Must be 0");
                result = false;
            }
        }

        VerticalCollectionView siteGroupCollection = (VerticalCollectionView) FormManager.getInstance().findField(formView, "node_report_Collection");
        String jsonText = siteGroupCollection.getValue();

        // An empty or null collection value skips the collection checks. Text that is not a JSON
        // array is only printed and leaves the result unchanged.
        if (jsonText != null && !TextUtils.isEmpty(jsonText)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonText);
                if (jsonArray.length() == 0) {
                    result = false;
                    siteGroupCollection.setMessage("Need more Values");
                } else {
                    if (!this.validateCollection(siteGroupCollection)) result = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected void addGeneratedBlock(Integer rowNumber, VerticalCollectionView collectionField) {
            if (collectionField == null) collectionField = (VerticalCollectionView) FormManager.getInstance().findField(this.formView, "node_report_Collection");
            String itemJsonInput = FormBuilder.readAssetText(this, "operational_support/software_update_report_item_v2.json");
            // Without an explicit row number, the next number is the collection container's
            // current child count.
            Integer nextIndex = collectionField.getCollectionContainer().getChildCount();
            if (rowNumber == null) rowNumber = nextIndex;

            BaseFormField checkField = FormManager.getInstance().findField(this.formView, "generatedBlock_" + rowNumber);
            if (checkField != null) {
                // The number is raised until no generatedBlock_N field exists. For example, with 2
                // children and generatedBlock_2 already present, the block becomes number 3.
                while (checkField != null) {
                    rowNumber++;
                    checkField = FormManager.getInstance().findField(this.formView, "generatedBlock_" + rowNumber);
                }
            }

            // Replace the field names
            String modifiedJson = itemJsonInput.replace("generatedBlock", "generatedBlock_" + rowNumber)
                    .replace("region_id", "region_id_" + rowNumber)
                    .replace("start_date", "start_date_" + rowNumber)
                    .replace("end_date", "end_date_" + rowNumber)
                    .replace("success_install_count", "success_install_count_" + rowNumber)
                    .replace("failed_install_count", "failed_install_count_" + rowNumber)
                    .replace("success_stable_count", "success_stable_count_" + rowNumber)
                    .replace("failed_stable_count", "failed_stable_count_" + rowNumber)
                    .replace("note", "note_" + rowNumber)
                    .replace("success_install_items", "success_install_items_" + rowNumber)
                    .replace("success_stable_items", "success_stable_items_" + rowNumber);

            // A template that stops parsing after the replacements is only printed and no block is
            // added.
            try {
                JSONObject newItem = new JSONObject(modifiedJson);
                collectionField.addItem(newItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }

    }

    /**
     * Loads the saved report rows for swuId, stores them in both maps under _i suffixes, and then
     * rebuilds the form.
     */
    void fetchReport(){

        RequestParams params = ApiClient.buildCommonParams(this.getContext());
        params.put("softwareupdate_id", this.swuId);
        String url = "swu_get_report.json";

        // The activity context must implement ViewContextCallbacks for this cast to succeed.
        ApiClient.getRequest(url, params, new LoadingResponseHandler((ViewContextCallbacks)this.getContext()){

            @Override
            public void onStart() {
                // Adds nothing to the base handler; the same holds for onFinish.
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // parseResponse returns null for responses it rejects, in which case no rows are
                // stored but the form is still built.
                JSONObject reportJson = ResponseParser.parseResponse(ETSASoftwareUpdateReport.this, new String(responseBody));
                if (reportJson != null) {
                    try {
                        JSONArray resultJsonArray = reportJson.getJSONArray("result");
                        if(resultJsonArray.length() > 0) {
                            for (int i = 0; i < resultJsonArray.length(); i++) {
                                JSONObject item = resultJsonArray.getJSONObject(i);
                                // The region combo shows the lookup and name joined by " / ",
                                // while formValues receives the sitearea id on the next line.
                                ETSASoftwareUpdateReport.this.formStrings.put("region_id_" + i, item.getString("sitearea_lookup2")+" / "+item.getString("sitearea_name"));
                                ETSASoftwareUpdateReport.putRegionValue(ETSASoftwareUpdateReport.this, "region_id", i, item, "softwareupdate_reports_sitearea");
                                // The date keys are the server's column expressions, read as they
                                // come.
                                ETSASoftwareUpdateReport.putValueAll(ETSASoftwareUpdateReport.this, "start_date", i, item, "FROM_UNIXTIME(softwareupdate_reports_startdate)");
                                ETSASoftwareUpdateReport.putValueAll(ETSASoftwareUpdateReport.this, "end_date", i, item, "FROM_UNIXTIME(softwareupdate_reports_enddate)");
                                ETSASoftwareUpdateReport.putValueAll(ETSASoftwareUpdateReport.this, "success_install_count", i, item, "softwareupdate_reports_successinstall");
                                ETSASoftwareUpdateReport.putValueAll(ETSASoftwareUpdateReport.this, "failed_install_count", i, item, "softwareupdate_reports_failedinstall");
                                ETSASoftwareUpdateReport.putValueAll(ETSASoftwareUpdateReport.this, "success_stable_count", i, item, "softwareupdate_reports_successstabil");
                                ETSASoftwareUpdateReport.putValueAll(ETSASoftwareUpdateReport.this, "failed_stable_count", i, item, "softwareupdate_reports_failedstabil");
                                ETSASoftwareUpdateReport.putValueAll(ETSASoftwareUpdateReport.this, "note", i, item, "softwareupdate_reports_note");
                                ETSASoftwareUpdateReport.putValueAll(ETSASoftwareUpdateReport.this, "success_install_items", i, item, "softwareupdate_reports_successinstallnode");
                                ETSASoftwareUpdateReport.putValueAll(ETSASoftwareUpdateReport.this, "success_stable_items", i, item, "softwareupdate_reports_successstabilnode");
                                // Counts stored rows so onFieldAdded can create the same number of
                                // blocks.
                                ETSASoftwareUpdateReport.this.reportRowCount++;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // isInit must be cleared before loadForm, which returns early while it is true.
                // updateNodeCounts must follow loadForm because it looks fields up in the new
                // formView. All three steps run even if parsing failed.
                ETSASoftwareUpdateReport.this.isInit = false;
                ETSASoftwareUpdateReport.this.loadForm();
                ETSASoftwareUpdateReport.reloadReport(ETSASoftwareUpdateReport.this);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure isInit stays true, so the next onResume issues the fetch again.
                super.onFailure(statusCode, headers, responseBody, error);
            }
        });

    }

    /**
     * Sends every row from buildReportJson for swuId. It is called only after validation and the
     * user's confirmation.
     */
    void submitReport(){

        RequestParams params = ApiClient.buildCommonParams(this.getContext());
        params.put("softwareupdate_id", this.swuId);
        params.put("data_report", this.buildReportJson());
        String url = "swu_submit_report.json";

        ApiClient.getRequest(url, params, new LoadingResponseHandler((ViewContextCallbacks)this.getContext()){

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A parsed success shows an information dialog whose button finishes the hosting
                // activity.
                JSONObject resultJson = ResponseParser.parseResponse(ETSASoftwareUpdateReport.this, new String(responseBody));
                if (resultJson != null) {
                    UiUtils.showStringDialog(ETSASoftwareUpdateReport.this.getContext(),
                        ETSASoftwareUpdateReport.this.getResources().getString(StringResourceIds.alert_title_information),
                            ETSASoftwareUpdateReport.this.getResources().getString(StringResourceIds.os_request_submit_success_alert),
                            ETSASoftwareUpdateReport.this.getResources().getString(StringResourceIds.alert_button_yes),
                            "",
                            new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            ((BaseActivity) ETSASoftwareUpdateReport.this.getContext()).finish();
                        }
                    },
                            null, null);

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // After the base handler, a failure dialog is shown and the screen stays open with
                // its entries.
                super.onFailure(statusCode, headers, responseBody, error);
                UiUtils.showStringDialog(ETSASoftwareUpdateReport.this.getContext(),
                        ETSASoftwareUpdateReport.this.getResources().getString(StringResourceIds.text_failed),
                        ETSASoftwareUpdateReport.this.getResources().getString(StringResourceIds.os_request_submit_fail_alert),
                        ETSASoftwareUpdateReport.this.getResources().getString(StringResourceIds.alert_button_yes),
                        "",
                        null, null, null);
            }

        });

    }

    /**
     * Reads the node total and update id from the intent and starts remainingNodeCount at the
     * total. Integer.parseInt throws if total_node is not a whole number.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getIntent().hasExtra("total_node")){
            this.totalNodeCount = Integer.parseInt(this.getIntent().getStringExtra("total_node"));
            this.swuId = this.getIntent().getStringExtra("swu_id");
            this.remainingNodeCount = this.totalNodeCount;
        }

        setTitle("Software Update Report");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the counters and isInit so a recreated screen does not refetch once the report
        // has loaded.
        this.totalNodeCount = savedInstanceState.getInt("total_node");
        this.remainingNodeCount = savedInstanceState.getInt("remain_total_node");
        this.swuId = savedInstanceState.getString("swu_id");
        this.isInit = savedInstanceState.getBoolean("isInit");
    }

    @Override
    protected void onResume() {

        // The fetch starts before super.onResume, and every resume while isInit is still true
        // sends another request.
        if (this.isInit){
            this.fetchReport();
        }

        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the same four values that onRestoreInstanceState reads back.
        super.onSaveInstanceState(outState);
        outState.putInt("total_node", totalNodeCount);
        outState.putInt("remain_total_node", remainingNodeCount);
        outState.putString("swu_id", swuId);
        outState.putBoolean("isInit", isInit);
    }

    /**
     * Handles events raised by form fields, keyed by eventType: 1 opens the camera, 13 the file
     * picker, 5 the gallery and 10 a button. Each picker records the target field in tempFieldName
     * before starting.
     */
    @Override
    public void onEvent(byte eventType, Object data) {
        switch (eventType) {
            // camera
            case 1:
                // cameraVisible blocks a second camera launch while one is open.
                if (!cameraVisible) {

                    BaseFormField temp = (BaseFormField) data;
                    tempFieldName = temp.getSubtitle();

                    cameraVisible = true;

                    // First hide the keyboard
                    UiUtils.hideKeyboardFromToken(this, rootView.getApplicationWindowToken());

                    // Open the camera
                    imagePicker.setOutputPath(new StringBuilder().append(requestDirectory).append(File.separator).append("ossClosingReport").toString());
                    showCamera();
                }
                break;

            // file picker
            case 13:
                FileUploadField fuInput = (FileUploadField) data;
                tempFieldName = fuInput.getSubtitle();
                // Request code 1 starts the file picker, limited to the field's MIME types.
                FormManager.startFilePicker(this, 1, fuInput.getMimeTypes());
                break;

            // image gallery
            case 5:
                BaseFormField bff = (BaseFormField) data;
                tempFieldName = bff.getSubtitle();
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                // Request code 2 starts the gallery, limited to images.
                startActivityForResult(i, 2);
                break;

            // button
            case 10:
                ButtonField bf = (ButtonField) data;
                String fieldName1 = bf.getSubtitle();

                switch (fieldName1) {
                    case "submit_button":

                        // The confirmation dialog appears only when validateForm passes; choosing
                        // yes calls submitReport, and no does nothing.
                        if (this.validateForm()){

                            UiUtils.showResourceDialog(this.getContext(),
                                    StringResourceIds.alert_title_confirmation,
                                    StringResourceIds.os_request_submit_confirmation,
                                    StringResourceIds.alert_button_yes,
                                    StringResourceIds.alert_button_no,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ETSASoftwareUpdateReport.this.submitReport();
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    },
                                    null); }
                        break;
                }

            // Case 10 falls through to here, which only breaks.
            default:
                break;
        }
    }

    /**
     * Lists the per-row field prefixes. onFieldAdded and onFieldAdded/onFieldFocused wrap the
     * joined result in a regex group followed by _digits, so each prefix here must match a name
     * used in the item template.
     */
    @Override
    public String getBlockFieldPattern() {
        ArrayList<String> fields = new ArrayList();
        fields.add("region_id");
        fields.add("start_date");
        fields.add("end_date");
        fields.add("success_install_count");
        fields.add("failed_install_count");
        fields.add("success_stable_count");
        fields.add("failed_stable_count");
        fields.add("note");
        fields.add("success_install_items");
        fields.add("success_stable_items");
        return joinWithPipe(fields);
    }

    /**
     * Sets up fields as the form builder creates them: the collection, the two node count fields
     * and the per-row region combos.
     */
    @Override
    public void onFieldAdded(BaseFormField field){

        String fieldName = field.getSubtitle();
        String fieldType = field.getPlaceholder();

        if(fieldType!= null && fieldName!= null) {
            switch (fieldType) {
                case "TypeVerticalCollection":
                    VerticalCollectionView collectionField = (VerticalCollectionView)field;
                    // The collection's add action goes to addBlock.
                    collectionField.setAddListener(new VerticalCollectionView.OnAddListener() {
                        @Override
                        public void onAdd() {
                            addBlock();
                        }
                    });
                    // When no field value uses a block prefix with an index, one empty block is
                    // added so the form never starts without a row.
                    Boolean existingVerticalSubField = false;
                    ArrayList<String> keys = new ArrayList();

                    for (String key: getFieldValues().keySet()){
                        keys.add(key);
                    }

                    for(String key: keys) {
                        Pattern p = Pattern.compile("("+getBlockFieldPattern()+")_(\\d+)");
                        Matcher m = p.matcher(key);
                        if (m.find()) {
                            existingVerticalSubField = true;
                            break;
                        }
                    }

                    if(!existingVerticalSubField) this.addGeneratedBlock(null, collectionField);

                    collectionField.setIsEnabled(true);

                    // After a fetch, the collection is cleared and one block is added per received
                    // row. Those blocks are numbered by addGeneratedBlock from the container's
                    // child count, while the fetched values were stored under suffixes 0 to n-1.
                    if (this.reportRowCount > 0){
                        collectionField.clearItems();
                        while (this.reportRowCount > 0){
                            this.addGeneratedBlock(null, collectionField);
                            this.reportRowCount--;
                        }
                    }
                    break;
                case "TypeInteger":
                    NumberField numberField1 = (NumberField) field;
                    // The node fields show the values held in totalNodeCount and
                    // remainingNodeCount, not values from the maps.
                    if (fieldName.equals("node_qty")) numberField1.setValue(String.valueOf(this.totalNodeCount));
                    else if (fieldName.equals("remain_node_qty")) numberField1.setValue(String.valueOf(this.remainingNodeCount));
                    break;
                case "TypeCombo":
                    String reg = "(region_id)_(\\d+)";
                    Pattern p = Pattern.compile(reg);
                    Matcher m = p.matcher(fieldName);
                    // A region combo in a block is bound with code 13.
                    if (m.find()) this.bindField(field, 13);
                    break;
            }
        }
    }

    /**
     * Runs the type-specific checks for the focused field, then stores its value in formValues.
     * Until that last step, formValues still holds the field's previous value, which the stable
     * count case relies on.
     */
    @Override
    public void onFieldFocused(BaseFormField field){
        String fieldName = field.getSubtitle();
        String fieldType = field.getPlaceholder();
        if(fieldType!= null && fieldName!= null) {
            switch (fieldType) {
                case "TypeInteger":
                    NumberField numberField1 = (NumberField) field;
                    String reg = "("+getBlockFieldPattern()+")_(\\d+)";
                    Pattern p = Pattern.compile(reg);
                    Matcher m = p.matcher(fieldName);
                    if (m.find()){
                        String suffix = m.group(1);
                        String index = m.group(2);
                        switch (suffix){
                            case "success_install_count":

                                // ri_name is a per-row remain field. If no field of that name is
                                // found, riField is null and the second check compares against
                                // node_qty again.
                                String fi_name = "failed_install_count_"+index,
                                ss_name = "success_stable_count_"+index,
                                ri_name = "remain_node_qty_"+index;

                                NumberField fiField = (NumberField) FormManager.getInstance().findField(this.formView, fi_name),
                                    ssField = (NumberField) FormManager.getInstance().findField(this.formView, ss_name),
                                    riField = (NumberField) FormManager.getInstance().findField(this.formView, ri_name);

                                String enteredValue = numberField1.getValue() != null? numberField1.getValue(): "0";
                                // The entry is first checked against node_qty and then against the
                                // row bound. A failed check resets the field to totalNodeCount or
                                // remainingNodeCount respectively.
                                if (this.checkNodeLimit(null, numberField1)) {
                                    if (this.checkNodeLimit(riField, numberField1)) {

                                        // Example: remaining 6 and entered 4 gives a failed
                                        // install of 2; updateNodeCounts later recomputes it from
                                        // fresh totals.
                                        Integer remNodeCount = this.remainingNodeCount - Integer.valueOf(enteredValue);

                                        if (remNodeCount < 0) fiField.setValue("0");
                                        else fiField.setValue(String.valueOf(remNodeCount));

                                        Integer ss_value = Integer.valueOf((ssField.getValue() != null)? ssField.getValue(): "0");
                                        // Success stable cannot exceed success install, so a
                                        // stable value of 5 with 4 installs is lowered to 4 in
                                        // both the field and formValues.
                                        if (ss_value > Integer.valueOf(enteredValue)) {
                                            ssField.setValue(enteredValue);
                                            this.formValues.put(ss_name, enteredValue);
                                        }

                                        updateNodeCounts();

                                    } else numberField1.setValue(String.valueOf(this.remainingNodeCount));
                                } else numberField1.setValue(String.valueOf(this.totalNodeCount));

                                break;

                            case "success_stable_count":

                                String siName = "success_install_count_" + index;
                                NumberField siField = (NumberField) FormManager.getInstance().findField(this.formView, siName),
                                        ri_from_siField = (NumberField) FormManager.getInstance().findField(this.formView, "remain_node_qty");
                                // The stable count must not exceed this row's success installs; if
                                // it does, it is reset to the install value.
                                if (this.checkNodeLimit(siField, numberField1)) {
                                    // This row's previous stable count is already subtracted in
                                    // remainingNodeCount. It is added back only for the check and
                                    // then removed, so re-entering a row is not counted twice.
                                    // Example: total 10 with rows 3 and 4 leaves 3, so changing
                                    // the 3 to 5 is checked against 6 and passes.
                                    Object ownStable = this.formValues.get(fieldName);
                                    int ownStableCount = (ownStable == null || TextUtils.isEmpty(ownStable.toString())) ? 0 : Integer.parseInt(ownStable.toString());
                                    this.remainingNodeCount += ownStableCount;
                                    boolean withinRemaining = this.checkNodeLimit(ri_from_siField, numberField1);
                                    this.remainingNodeCount -= ownStableCount;
                                    if (withinRemaining) {
                                        this.updateNodeCounts();
                                    } else numberField1.setValue(ri_from_siField.getValue());
                                } else numberField1.setValue(siField.getValue());

                                break;

                        }
                    }
                    break;
                case "TypeDate":
                    DatePickerField dpField = (DatePickerField) field;
                    String reg1 = "("+getBlockFieldPattern()+")_(\\d+)";
                    Pattern p1 = Pattern.compile(reg1);
                    Matcher m1 = p1.matcher(fieldName);
                    if (m1.find()){
                        String suffix = m1.group(1);
                        String index = m1.group(2);
                        switch (suffix){
                            case "start_date":
                                String fieldNameEnd = "end_date_"+index;

                                DatePickerField dpField1 = (DatePickerField) FormManager.getInstance().findField(this.formView, fieldNameEnd);

                                // A start date in yyyy-MM-dd sets the same row's end date to 90
                                // days later, stored in both maps. A null start clears the end
                                // date, and an unparsable one is only printed.
                                String startDateValue = dpField.getValue();
                                if (dpField1 != null){
                                    if (startDateValue != null) {

                                        try {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            Date myDate = sdf.parse(startDateValue);
                                            Calendar c = Calendar.getInstance();
                                            c.setTime(myDate);
                                            c.add(Calendar.DAY_OF_YEAR, 90);
                                            Date c_result = c.getTime();
                                            dpField1.setValue(new SimpleDateFormat("yyyy-MM-dd").format(c_result));
                                            this.formStrings.put(fieldNameEnd, dpField1.getValue());
                                            this.formValues.put(fieldNameEnd, dpField1.getValue());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    else dpField1.setValue("");
                                }

                                break;
                        }
                    }
                    break;

                // The collection's current text is stored for buildReportJson, and the counts are
                // recomputed because rows may have been added or removed.
                case "TypeVerticalCollection":
                    VerticalCollectionView collectionField = (VerticalCollectionView) field;
                    this.formStrings.put(fieldName, collectionField.getValue());
                    this.updateNodeCounts();
                    break;
            }
            // Set Value
            this.formValues.put(fieldName, field.getValue());
        }
    }

}
