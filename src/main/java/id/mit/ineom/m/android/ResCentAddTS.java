/*
 * Creates a technical support ticket. The screen first fetches three picklists in parallel, then
 * shows a form built from a bundled JSON spec, and finally posts the collected values to
 * new_technicalsupport.json. The form reports back through onFieldAdded, onFieldFocused and
 * onEvent. These callbacks toggle dependent fields (asset activities, physical groups, assigned
 * role) and run autocomplete lookups. onFieldFocused copies each reported value into formValues,
 * the map also handed to the form fragment, and submit reads only from that map. The calls run in
 * a fixed order: onCreate, loadPicklists, onPicklistsLoaded, then initFormFields, so the form
 * exists only after every picklist request has succeeded.
 */
package id.mit.ineom.m.android;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;
import app.bottomsheet.NotificationDialog;
import app.callbacks3.ViewContextCallbacks;
import app.dialog.AlertDialogsKt;
import app.dialog.AlertOption;
import app.dialog.AlertType;
import app.form6.BaseFormField;
import app.form6.ComboField;
import app.form6.DatePickerField;
import app.form6.RadioListField;
import app.form6.TextInputField;
import app.form6.TextInputField2;
import app.form6.VerticalCollectionView;
import app.resources3.FormBuilder;
import app.state.ClickCallback;
import app.state.FormManager;
import app.ui.binding2.AssetRelatedActivityItemBinding;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import form2.FormFragment;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.AssetCheckInHelper;
import id.mit.ineom.mobile.android.util.FragmentTransactions;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.TicketFormHelper;
import id.mit.ineom.mobile.android.util.UiUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FormBuilder.FormListener so that the form fragment created in initFormFields reports
 * field additions, focus changes and events back to this activity.
 */
public class ResCentAddTS extends BaseActivity implements FormBuilder.FormListener {
    private Toolbar toolbar;
    private TextInputField2 roleField;
    private TextInputField2 userField;
    private TextInputField2 siteOperatorField;
    private ComboField typeField;
    private ComboField priorityField;
    private TextInputField2 nameField;
    private TextInputField descriptionField;
    private ComboField categoryField;
    private ComboField subcategoryField;
    private TextInputField2 alarmNumberField;
    private ComboField alarmField;
    private DatePickerField dueDateField;
    /**
     * Field values keyed by field subtitle. It is seeded with priority "8" before the form is
     * built and updated in onFieldFocused. The autocomplete filters in onEvent and the request in
     * submitTechnicalSupport read from it.
     */
    private final HashMap<String, String> formValues = new HashMap<>();
    private final boolean readOnly = false;
    private final JSONArray pendingItems = new JSONArray();
    /**
     * Set true by loadTechnicalSupportPicklist when its result contains a group key, and read in
     * onFieldAdded. The form is built only after all picklists have loaded, so the value is
     * settled before any field is added.
     */
    private boolean groupSelected = false;
    /**
     * Shown in the error dialog when any picklist request fails, just before the screen closes.
     */
    private final String failureMessage = "Failure get data";
    /**
     * Type value captured when the type field is added; "-1" stands for no type chosen and keeps
     * the physical groups list hidden at creation.
     */
    private String selectedType = "-1";

    /**
     * Posts the ticket using the values in formValues, so each one is whatever onFieldFocused last
     * recorded for that subtitle. It is called only from the confirm dialog in
     * confirmSubmitTicket, after validation has passed.
     */
    private void submitTechnicalSupport(){
        String siteOperator = formValues.get("technicalsupport_siteoperator");
        String type = formValues.get("technicalsupport_type");
        String priority = formValues.get("technicalsupport_priority");
        String name = formValues.get("technicalsupport_name");
        String description = formValues.get("technicalsupport_description");
        String dueDate = formValues.get("technicalsupport_duedate");
        String onSiteRequired = formValues.get("technicalsupport_onsiterequired");
        String user = formValues.get("technicalsupport_user");
        String keyRequired = formValues.get("technicalsupport_keyrequired");
        String assetChangeRequired = formValues.get("technicalsupport_assetchange_required");
        String assetPhysicalGroups = formValues.get("technicalsupport_assetphysicalgroups");
        String assetRelatedActivity = formValues.get("technicalsupport_assetrelatedactivity");
        String assignRole = formValues.get("technicalsupport_assign_role");

        RequestParams commonParams = ApiClient.buildCommonParams(this);

        commonParams.put("formData", new JSONObject());

        try {
            commonParams.put("technicalsupport_siteoperator", siteOperator);
            commonParams.put("technicalsupport_technicalsupporttype", type);
            // The assign-role value is sent twice, once as technicalsupport_technicalsupportgroup
            // and again as technicalsupport_group further down.
            commonParams.put("technicalsupport_technicalsupportgroup", assignRole);
            commonParams.put("technicalsupport_technicalsupportpriority", priority);
            commonParams.put("technicalsupport_name", name);
            commonParams.put("technicalsupport_description", description);
            // The workscope is fixed for this screen; the autocomplete lookups send the same code
            // as workscope_code.
            commonParams.put("workscope", "TECHNICALSUPPORT");
            commonParams.put("technicalsupport_keyrequired", keyRequired);
            commonParams.put("technicalsupport_onsiterequired", onSiteRequired);
            commonParams.put("technicalsupport_assetchange_required", assetChangeRequired);
            commonParams.put("technicalsupport_assetphysicalgroups", assetPhysicalGroups);
            commonParams.put("technicalsupport_assetrelatedactivity", assetRelatedActivity);
            commonParams.put("technicalsupport_group", assignRole);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Unlike the picklist and autocomplete handlers, which pass null, this handler receives
        // the activity cast to ViewContextCallbacks.
        ApiClient.getRequest("new_technicalsupport.json", commonParams, new LoadingResponseHandler((ViewContextCallbacks)getActivity()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A transport failure shows the throwable's message in an information dialog whose
                // buttons do nothing, so the user stays on the filled form and can submit again.
                NotificationDialog errorNotification = NotificationDialog.newInstance("error_notification",
                        TextUtils2.getStringResource(ResCentAddTS.this, StringResourceIds.alert_title_information),
                        error.getMessage());
                errorNotification.setListener(new NotificationDialog.ActionListener() {
                    @Override
                    public void onNegative(boolean isDismissed) {
                    }

                    @Override
                    public void onPositive(boolean isDismissed) {
                    }
                });
                errorNotification.show(getSupportFragmentManager(),errorNotification.getTag());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null parse result shows no dialog here. Otherwise the server's message and
                // data.success decide which dialog follows.
                JSONObject parsedResponse = ResponseParser.parseResponse(ResCentAddTS.this.getContext(), new String(responseBody));
                if(parsedResponse != null){
                    try {
                        String messageFromApi = parsedResponse.getString("message");
                        JSONObject dataObject = parsedResponse.getJSONObject("data");
                        // Only a data.success of true leads to closing the screen; false shows the
                        // server message and keeps the form open for correction.
                        if(dataObject.getBoolean("success")){
                            NotificationDialog successNotification = NotificationDialog.newInstance("success_notification",
                                    TextUtils2.getStringResource(ResCentAddTS.this, StringResourceIds.alert_title_information), messageFromApi);
                            successNotification.setListener(new NotificationDialog.ActionListener() {
                                @Override
                                public void onNegative(boolean isDismissed) {

                                }

                                @Override
                                public void onPositive(boolean isDismissed) {
                                    successNotification.dismiss();

                                    // RESULT_OK is reported to the caller only after the user
                                    // confirms the success dialog, not when the response arrives.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                            successNotification.show(getSupportFragmentManager(),successNotification.getTag());
                        }else{
                            NotificationDialog errorNotification = NotificationDialog.newInstance("error_notification",
                                    TextUtils2.getStringResource(ResCentAddTS.this, StringResourceIds.alert_title_information),
                                    messageFromApi);
                            errorNotification.setListener(new NotificationDialog.ActionListener() {
                                @Override
                                public void onNegative(boolean isDismissed) {
                                }

                                @Override
                                public void onPositive(boolean isDismissed) {
                                }
                            });
                            errorNotification.show(getSupportFragmentManager(),errorNotification.getTag());
                        }
                    }catch (JSONException e){
                        // A response missing message, data or data.success lands here, and the
                        // dialog shows the exception text instead of a server message.
                        e.printStackTrace();
                        NotificationDialog errorNotification = NotificationDialog.newInstance("error_notification",
                                TextUtils2.getStringResource(ResCentAddTS.this, StringResourceIds.alert_title_information), e.getLocalizedMessage());
                        errorNotification.setListener(new NotificationDialog.ActionListener() {
                            @Override
                            public void onNegative(boolean isDismissed) {

                            }

                            @Override
                            public void onPositive(boolean isDismissed) {

                            }
                        });
                        errorNotification.show(getSupportFragmentManager(),errorNotification.getTag());
                    }
                }
            }
        });
    }

    /**
     * Starts the technical support, maintenance and asset activity picklist requests concurrently.
     * whenAllSuccess succeeds only if all three tasks succeed, and any single failure routes to
     * onPicklistFailed instead. Both outcomes clear the loading indicator shown here through
     * showEmptyState.
     */
    private void loadPicklists() {
        showCount(StringResourceIds.text_loading);
        ResCentAddTS screen = this;
        Tasks.whenAllSuccess(
                loadTechnicalSupportPicklist(),
                loadMaintenancePicklist(),
                AssetCheckInHelper.fetchAssetActivityPicklist(ResCentAddTS.this, "TECHNICALSUPPORT")
        ).addOnSuccessListener(list -> screen.onPicklistsLoaded((List) list))
                .addOnFailureListener(exception -> screen.onPicklistFailed(exception));
    }

    /**
     * Called once from onPicklistsLoaded, after the picklist loaders have written their data to
     * preferences. It builds the form from the bundled resource_center/add_ts_new_feature.json
     * spec.
     */
    private void initFormFields() {
        String jsonFromFile = FormBuilder.readAssetText( this, "resource_center/add_ts_new_feature.json");

        roleField = (TextInputField2)FormManager.getInstance().findField(getActivity(), "technicalsupport_role");
        userField = (TextInputField2)FormManager.getInstance().findField(getActivity(), "technicalsupport_user");
        siteOperatorField = (TextInputField2)FormManager.getInstance().findField(getActivity(), "technicalsupport_siteoperator");
        typeField = (ComboField)FormManager.getInstance().findField(getActivity(), "technicalsupport_type");
        priorityField = (ComboField)FormManager.getInstance().findField(getActivity(), "technicalsupport_priority");
        nameField = (TextInputField2)FormManager.getInstance().findField(getActivity(), "technicalsupport_name");
        descriptionField = (TextInputField)FormManager.getInstance().findField(getActivity(), "technicalsupport_description");
        categoryField = (ComboField)FormManager.getInstance().findField(getActivity(), "technicalsupport_category");
        subcategoryField = (ComboField)FormManager.getInstance().findField(getActivity(), "technicalsupport_subcategory");
        alarmNumberField = (TextInputField2)FormManager.getInstance().findField(getActivity(), "technicalsupport_alarmnumber");
        alarmField = (ComboField)FormManager.getInstance().findField(getActivity(), "technicalsupport_alarm");
        dueDateField = (DatePickerField)FormManager.getInstance().findField(getActivity(), "technicalsupport_duedate");

        // If the asset can't be read, no form is shown. Otherwise FormManager is reset before the
        // new FormFragment is created. The fragment receives formValues, already holding the
        // default priority, and this activity as its listener.
        if (jsonFromFile != null){
            FormManager.getInstance().reset();
            FormFragment formFragment = FormFragment.newInstance(null, jsonFromFile,
                    formValues, false, this);
            FragmentTransactions.showFragmentSafely(getSupportFragmentManager(), formFragment, ViewIds.fragment_container, false, false);
        }
    }

    /**
     * Clears the loading indicator and seeds priority "8" as the default value before the form
     * exists, then builds the form. The list of task results itself is ignored here.
     */
    private void onPicklistsLoaded(List list) {
        showEmptyState();
        formValues.put("technicalsupport_priority", "8");
        initFormFields();
    }

    /**
     * Returns a null Unit so the method fits the Kotlin callback type expected by
     * showErrorWithConfirm.
     */
    private Unit finishScreen() {
        finish();
        return null;
    }

    /**
     * Any picklist failure ends the screen: once the user confirms the error dialog, the activity
     * finishes, since the form is only built after a full success.
     */
    private void onPicklistFailed(Exception exception){
        showEmptyState();
        ResCentAddTS screen = this;
        AlertDialogsKt.showErrorWithConfirm(this, failureMessage, () -> screen.finishScreen());
    }

    /**
     * Calls the framework back behaviour directly, skipping the confirmation dialog that this
     * class's onBackPressed override shows.
     */
    private Unit exitScreen() {
        super.onBackPressed();
        return null;
    }

    /**
     * No-op handler for the cancel button of the exit dialog, which leaves the user on the form;
     * the neutral handler below does the same.
     */
    private static Unit ignoreExitCancel() {
        return null;
    }

    private static Unit ignoreExitNeutral() {
        return null;
    }

    /**
     * Every back press asks for confirmation first, including the toolbar up button routed here
     * from onOptionsItemSelected. Only the confirm button leaves, through exitScreen.
     */
    @Override
    public void onBackPressed() {
        ResCentAddTS screen = this;
        AlertDialogsKt.showDialogWithDismiss(
                this,
                new AlertOption(getString(StringResourceIds.text_exit), getString(StringResourceIds.text_exit_confirmation)),
                AlertType.CONFIRMATION,
                () -> screen.exitScreen(),
                () -> ignoreExitCancel(),
                () -> ignoreExitNeutral()
        );
    }

    /**
     * Value changes are not handled in this callback; the dependent-field logic lives in
     * onFieldFocused.
     */
    @Override
    public void onFieldChanged(String s, String s2, String s3, BaseFormField baseFormField) {

    }

    /**
     * Only the layout, the toolbar and the picklist load are set up here. The form appears later,
     * once loadPicklists succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_res_cent_add_ts);

        setupToolbar();
        loadPicklists();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes through the same exit confirmation. The super call still runs
        // afterwards, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles form events by numeric code. Codes 9 and 18 start an autocomplete lookup for the
     * field that raised them, and code 10 asks to submit. The source is cast to TextInputField2
     * without a type check, so codes 9 and 18 must come from that field type.
     */
    @Override
    public void onEvent(byte eventType, Object source){
        // autocomplete lookup requested by a text field
        if((eventType == 9) || (eventType == 18)){
            final TextInputField2 textInputField = (TextInputField2)source;
            String url = textInputField.getAutoCompleteUrl();
            String keyword = textInputField.getSearchParam();
            String keyId = textInputField.getIdParam();
            String keyValue = textInputField.getValueParam();
            List<String> additionalParams = textInputField.getAdditionalParams();

            // The lookup is skipped unless the field defines a URL and all three parameter names:
            // the search parameter, and the id and value keys read from each result.
            if((url != null) && (keyword != null) && (keyId != null) && (keyValue != null)){
                RequestParams commonParams = ApiClient.buildCommonParams(this);
                // The typed text is sent only when it is non-empty, so an empty field requests the
                // list without a keyword filter.
                if(!TextUtils.isEmpty(textInputField.getTypedText())){
                    commonParams.put(keyword, textInputField.getTypedText());
                }

                // Users are filtered by the role recorded in formValues, and alarm numbers by the
                // chosen site operator. These values exist in the map only after onFieldFocused
                // has seen the role and site operator fields.
                if((textInputField.getSubtitle().equals("technicalsupport_user")) && (formValues.containsKey("technicalsupport_role"))){
                    commonParams.put("role", formValues.get("technicalsupport_role"));
                }else if(textInputField.getSubtitle().equals("technicalsupport_alarmnumber")){
                    commonParams.put("siteoperator_id", formValues.get("technicalsupport_siteoperator"));
                }
                commonParams.put("workscope_code", "TECHNICALSUPPORT");
                commonParams.put("type", "NEWTICKET");


                // The field's own loading spinner is switched on in onStart and off in onFinish,
                // so it wraps the whole request.
                ApiClient.getRequest(url, commonParams, new LoadingResponseHandler(null) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        JSONObject parsedResponse = ResponseParser.parseResponse(ResCentAddTS.this, new String(responseBody));
                        if(parsedResponse != null){
                            try {
                                // Builds parallel lists by index: ids[i] and values[i] come from
                                // result[i], under the keys keyId and keyValue. For each
                                // additional parameter name, a column list of the same length is
                                // built. For example, two results and one extra parameter give
                                // two-element ids and values and a map holding one two-element
                                // list.
                                JSONArray jsonArray = parsedResponse.getJSONArray("result");
                                List<String> ids = new ArrayList<>();
                                List<String> values = new ArrayList<>();

                                Map<String, List<String>> additionalLists = new HashMap<>();

                                // An empty result skips both loops, so the field receives empty
                                // lists and an empty map.
                                if(jsonArray.length() > 0) {
                                    for(int i = 0; i < jsonArray.length(); i++){
                                        final JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // getString throws if any result object lacks a requested
                                        // key. The catch below then returns before
                                        // setOptionsWithValues, so the field's options are not
                                        // updated.
                                        final String id = jsonObject.getString(keyId);
                                        final String value = jsonObject.getString(keyValue);
                                        ids.add(id);
                                        values.add(value);
                                    }

                                    for (int j = 0; j < additionalParams.size(); j++){

                                        String param = additionalParams.get(j);
                                        ArrayList<String> additionalArrayList = new ArrayList<>();
                                        for (int k = 0; k < jsonArray.length(); k ++){
                                            additionalArrayList.add(jsonArray.getJSONObject(k).getString(param));
                                        }
                                        additionalLists.put(param, additionalArrayList);
                                    }
                                }

                                // The extra columns carry per-option data to the field. For
                                // example, onFieldFocused later reads
                                // is_add_asset_activity_allowed from the site operator's
                                // additional selections.
                                textInputField.setOptionsWithValues(ids, values, additionalLists);

                                // The keyboard is hidden only after a response was parsed and
                                // applied; failures leave it as it was.
                                UiUtils.hideKeyboard(ResCentAddTS.this);

                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        textInputField.setLoadingVisible(true);
                    }

                    @Override
                    public void onFinish() {
                        textInputField.setLoadingVisible(false);
                    }
                });
            }
        }
        // form submit requested
        if(eventType == 10){
                // Submission waits for validation and the confirm dialog in confirmSubmitTicket.
                confirmSubmitTicket();
        }
    }

    /**
     * Called as the form fragment creates each field, to configure fields whose state depends on
     * picklist results or on other fields. Fields are matched by subtitle and then cast to a
     * concrete type, so the form spec must declare those subtitles with matching field types.
     */
    @Override
    public void onFieldAdded(BaseFormField field) {
        if ("technicalsupport_assign_role".equals(field.getSubtitle())) {
            ComboField comboField = (ComboField)field;
            // Assign role is shown and made required only when the picklist carried a group key;
            // otherwise it stays hidden and is not validated.
            comboField.setVisible(groupSelected);
            comboField.setValidated(groupSelected);
        }
        if("technicalsupport_assetrelatedactivity".equals(field.getSubtitle())){
            final VerticalCollectionView collectionView = (VerticalCollectionView)field;
            collectionView.setAddClickHandler(new ClickCallback() {
                @Override
                public void onSafeClick(View v) {
                    // Adding asset activities requires a site operator first, because the dialog
                    // is scoped to the operator recorded in formValues. Without one, an error
                    // message is shown instead.
                    String siteOperator = formValues.get("technicalsupport_siteoperator");
                    if(siteOperator == null){
                        AlertDialogsKt.showErrorMessage(ResCentAddTS.this.getContext(), "Site operator utama harus dipilih");
                    }else{
                        // The dialog needs an AppCompatActivity as its host; if the context is of
                        // any other type, the click does nothing.
                        if(ResCentAddTS.this.getContext() instanceof AppCompatActivity){
                            TicketFormHelper.showAssetRelatedActivityDialog((AppCompatActivity)ResCentAddTS.this.getContext(), collectionView, siteOperator, "TECHNICALSUPPORT", null);
                        }
                    }
                }
            });
            // Rows of this list are drawn by addAssetActivityRow, which also wires each row's
            // delete button.
            collectionView.setItemRenderer((context, item, itemField, mode, data, layout) ->
                    addAssetActivityRow(collectionView, context, item, itemField, mode, data, layout));
        }

        // Records the type value the field starts with. A null value leaves selectedType at "-1".
        if(field.getSubtitle().equals("technicalsupport_type")){
            final ComboField comboField = (ComboField)field;
            if(comboField.getValue() != null){
                selectedType = comboField.getValue();
            }
        }

        // Depends on selectedType from the type block above. The physical groups list is shown at
        // creation only if the type field was added earlier with a value other than "-1".
        if(field.getSubtitle().equals("technicalsupport_assetphysicalgroups")){
            final VerticalCollectionView collectionView = (VerticalCollectionView)field;
            collectionView.setVisible(!selectedType.equals("-1"));
        }
    }

    /**
     * Renders one asset activity row into rootLayout: the activity name, plus a destination line
     * when destinationname is present. The destination prefix follows sitemode: donor with
     * destinationname Site A shows From Site A, acceptor gives To, and any other mode gives no
     * prefix. A null item renders nothing.
     */
    private void addAssetActivityRow(VerticalCollectionView collectionView, Context context, JSONObject item , VerticalCollectionView varargs, boolean mode, HashMap data, LinearLayout rootLayout){
        if(item != null){
            try{
                AssetRelatedActivityItemBinding assetRelatedActivityItemBinding = AssetRelatedActivityItemBinding.inflate(getLayoutInflater());
                if(item.isNull("destinationname") == false){
                    assetRelatedActivityItemBinding.destinationContainer.setVisibility(View.VISIBLE);
                    String prefix = "";
                    if(item.getString("sitemode").equals("acceptor")){
                        prefix = "To ";
                    }else if(item.getString("sitemode").equals("donor")){
                        prefix = "From ";
                    }
                    assetRelatedActivityItemBinding.destinationSite.setText(prefix + item.getString("destinationname"));
                }
                assetRelatedActivityItemBinding.activityName.setText(item.getString("activityname"));

                assetRelatedActivityItemBinding.deleteButton.setOnClickListener(v -> selectAssetRow(collectionView, assetRelatedActivityItemBinding, v));
                // The item JSON is kept as the row's tag, so the row view itself carries the data
                // for the activity it shows.
                assetRelatedActivityItemBinding.getRoot().setTag(item);

                rootLayout.addView(assetRelatedActivityItemBinding.getRoot());
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the row from its collection by its root view, the same view that holds the item JSON
     * as tag.
     */
    private static void selectAssetRow(VerticalCollectionView collectionView, AssetRelatedActivityItemBinding assetRelatedActivityItemBinding, View view){
        collectionView.removeItem(assetRelatedActivityItemBinding.getRoot());
    }

    /**
     * Handles each field the form reports through this callback. It first copies that field's
     * value into formValues under its subtitle; apart from the default priority, this is the only
     * place here that writes to the map. It then adjusts the fields that depend on the reported
     * one.
     */
    @Override
    public void onFieldFocused(BaseFormField field) {
        if((field != null) && (field.getSubtitle() != null)){
            formValues.put(field.getSubtitle(), field.getValue());
            switch (field.getSubtitle()){
                case "technicalsupport_siteoperator":
                    TextInputField2 siteOperator = (TextInputField2) FormManager.getInstance().findField(ResCentAddTS.this, "technicalsupport_siteoperator");
                    String items = siteOperator.getSelectedDisplay();
                    BaseFormField baseFormField = FormManager.getInstance().findField(ResCentAddTS.this, "technicalsupport_assetchange_required");
                    VerticalCollectionView assetActivityCollection = (VerticalCollectionView)FormManager.getInstance().findField(ResCentAddTS.this, "technicalsupport_assetrelatedactivity");

                    // Visibility changes only when the chosen site operator carries
                    // is_add_asset_activity_allowed; without that data, both fields keep their
                    // current state. A value not containing "true" hides the asset-change choice
                    // and the activity list, and discards any activities already added.
                    if(siteOperator.getAdditionalSelections() != null){
                        String isAssetActivityAllowed = siteOperator.getAdditionalSelections().get("is_add_asset_activity_allowed");
                        if(isAssetActivityAllowed != null){
                            if(!isAssetActivityAllowed.contains("true")){
                                assetActivityCollection.clearItems();
                                baseFormField.setVisible(false);
                                assetActivityCollection.setVisible(false);
                            }else{
                                baseFormField.setVisible(true);
                                assetActivityCollection.setVisible(true);
                            }
                        }
                    }
                break;
            }
        }

        String selectedTypeValue = formValues.get("technicalsupport_type");

        // A type change rebinds the physical groups list to the new type and empties it, so groups
        // picked for the previous type are dropped. A type of "-1" hides the list.
        if(field.getSubtitle().equals("technicalsupport_type")){
            ComboField typeComboField = (ComboField)FormManager.getInstance().findField(getActivity(), "technicalsupport_type");
            VerticalCollectionView physicalGroupsCollectionView = (VerticalCollectionView)FormManager.getInstance().findField(getActivity(), "technicalsupport_assetphysicalgroups");
            if(physicalGroupsCollectionView != null){
                if(typeComboField.getValue().equals("-1")){
                    physicalGroupsCollectionView.setVisible(false);
                }else{
                    physicalGroupsCollectionView.setVisible(true);
                    bindAssetActivityList(physicalGroupsCollectionView, typeComboField.getValue());
                    physicalGroupsCollectionView.clearItems();
                }
                // The subtype preference, a JSON object stored in preferences, then decides
                // visibility. The list shows only if that object has a key equal to the type
                // value, overriding the choice made above. If the stored text doesn't parse, the
                // exception is caught and the earlier visibility stands.
                String subtypeData = PrefsHelper.getString(this, "subtype", "");
                try {
                    JSONObject subtypeObject = new JSONObject(subtypeData);
                    Boolean hasPhysicalGroups = subtypeObject.has(typeComboField.getValue());
                    physicalGroupsCollectionView.setVisible(hasPhysicalGroups);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }

        // A radio value of "1" shows the asset activity list; any other value hides it and drops
        // its items.
        if(field.getSubtitle().equals("technicalsupport_assetchange_required")){
            final RadioListField radioListField = (RadioListField)FormManager.getInstance().findField(getActivity(), "technicalsupport_assetchange_required");
            final VerticalCollectionView collectionView = (VerticalCollectionView)FormManager.getInstance().findField(getActivity(), "technicalsupport_assetrelatedactivity");
            if(collectionView != null){
                 if(radioListField.getValue().equals("1")){
                     collectionView.setVisible(true);
                 }else{
                     collectionView.setVisible(false);
                     collectionView.clearItems();
                 }
            }
        }
    }

    /**
     * Points the physical groups list at one type. Its add button opens the physical group dialog
     * filtered by typeValue, and addActivityNameRow renders its rows. Rebinding on each type
     * change replaces both callbacks, so later additions always use the newest type.
     */
    private void bindAssetActivityList(VerticalCollectionView collectionView, String typeValue){
        collectionView.setAddClickHandler(new ClickCallback() {
            @Override
            public void onSafeClick(View v) {
                TicketFormHelper.showAssetPhysicalGroupDialog((AppCompatActivity)ResCentAddTS.this.getActivity(), collectionView, typeValue, null);
            }
        });
        collectionView.setItemRenderer((context, item, itemField, mode, data, layout) ->
                addActivityNameRow(collectionView, context, item, itemField, mode, data, layout));
    }

    /**
     * Renders a physical group row showing the item's name and stores the item as the row's tag. A
     * null item, or one without name, adds nothing.
     */
    private void addActivityNameRow(VerticalCollectionView collectionView, Context context, JSONObject item , VerticalCollectionView varargs, boolean mode, HashMap data, LinearLayout rootLayout){
        if(item != null){
            try{
                AssetRelatedActivityItemBinding assetRelatedActivityItemBinding = AssetRelatedActivityItemBinding.inflate(getLayoutInflater());
                assetRelatedActivityItemBinding.activityName.setText(item.getString("name"));

                assetRelatedActivityItemBinding.deleteButton.setOnClickListener(v -> selectActivityRow(collectionView, assetRelatedActivityItemBinding, v));
                assetRelatedActivityItemBinding.getRoot().setTag(item);

                rootLayout.addView(assetRelatedActivityItemBinding.getRoot());
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the physical group row by its root view.
     */
    private static void selectActivityRow(VerticalCollectionView collectionView, AssetRelatedActivityItemBinding assetRelatedActivityItemBinding, View view){
        collectionView.removeItem(assetRelatedActivityItemBinding.getRoot());
    }



    /**
     * Installs the toolbar as the action bar with an up button, which onOptionsItemSelected routes
     * to the exit confirmation. If the layout has no toolbar, the action bar is not set up at all.
     */
    private void setupToolbar() {
        toolbar = findViewById(ViewIds.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle(StringResourceIds.title_create_new_technical_support);
            }
        }
    }

    /**
     * Validates the form through FormManager; an incomplete form only shows an info message. A
     * valid form asks for confirmation: the submit button starts submitTechnicalSupport and closes
     * the dialog, and cancel has no listener.
     */
    private void confirmSubmitTicket() {
        final boolean isFormValidated = FormManager.getInstance().validate(this, null);

        if ((isFormValidated == false)) {
            UiUtils.showInfoMessageRes(getContext(), StringResourceIds.text_form_is_not_complete);
        } else {
            UiUtils
                    .showResourceDialog(
                            getContext(),
                            StringResourceIds.text_fanelia_upload,
                            StringResourceIds.text_message_upload_cm,
                            StringResourceIds.alert_button_submit,
                            StringResourceIds.alert_button_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitTechnicalSupport();
                                    dialog.dismiss();
                                }
                            },
                            null,
                            null
                    );
        }
    }

    /**
     * Wraps the maintenance picklist request in a Task for loadPicklists; only the urgency entry
     * is kept, in preferences. An error reported by the parse handler fails the task; otherwise
     * the finally block completes it with null. If the catch has already failed the task,
     * trySetResult does nothing, because a completed task can't be completed again.
     */
    private Task<Void> loadMaintenancePicklist() {
        final TaskCompletionSource completion = new TaskCompletionSource<>();
        ApiClient.getRequest("get_maintenancerequest_picklist.json", ApiClient.buildCommonParams(getContext()), new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

                // An HTTP failure fails this task. That makes whenAllSuccess fail, and the screen
                // closes after the error dialog.
                completion.setException(new Exception(error.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject parsedResponse = ResponseParser.parseResponseWithHandler(null, new String(responseBody), (code, status, message)
                        -> {
                    completion.setException(new Exception(message));

                });
                if(parsedResponse != null){
                    try {
                        JSONObject jsonResult = parsedResponse.getJSONObject("result");
                        // A null urgency leaves any previously stored value in place.
                        if (jsonResult.isNull("urgency") == false){
                            PrefsHelper.putString2(ResCentAddTS.this, "urgency", jsonResult.getString("urgency"));
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        completion.setException(jsonException);
                    }finally {
                        completion.trySetResult(null);
                    }

                }
            }
        });

        return completion.getTask();
    }

    /**
     * Copies every key of the result object into preferences as a string, and sets groupSelected
     * when a group key is present. A null parse result fails the task with the empty-result text.
     * trySetException is used there because the parse handler may have already failed the task.
     */
    private Task<Void> loadTechnicalSupportPicklist() {
        final TaskCompletionSource completion = new TaskCompletionSource<>();
        ApiClient.getRequest("get_technicalsupport_picklist.json", ApiClient.buildCommonParams(getContext()), new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

                completion.setException(new Exception(error.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                JSONObject parsedResponse = ResponseParser.parseResponseWithHandler(null, new String(responseBody), (code, status, message)
                        -> {
                    completion.setException(new Exception(message));

                });
                if (parsedResponse != null) {
                    try {
                        JSONObject result = parsedResponse.getJSONObject("result");
                        Iterator<?> keys = result.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            // Android's JSONObject.getString also converts nested objects and
                            // arrays to their JSON text, so structured entries are stored as text
                            // that can be parsed again later.
                            PrefsHelper.putString2(ResCentAddTS.this, key, result.getString(key));
                            if (key.equals("group")){
                                groupSelected = true;
                            }
                        }
                    }catch (JSONException e){
                        completion.setException(e);
                    }finally {
                        completion.trySetResult(null);
                    }
                }else {
                    // Without this, a null parse result that the handler didn't report would leave
                    // the task pending and the screen stuck in its loading state.
                    completion.trySetException(new Exception(TextUtils2.getStringResource(ResCentAddTS.this, StringResourceIds.text_empty_result)));
                }

            }
        });
        return completion.getTask();
    }

}
