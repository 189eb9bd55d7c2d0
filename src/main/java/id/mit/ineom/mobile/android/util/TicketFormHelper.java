/*
 * Static helpers that open the ticket-related form dialogs and send their results to the server.
 * The fuel and lightning dialogs reset the FormManager singleton, build a FormDialogFragment over
 * a fresh formValues map, and install two listeners. Focus events copy field values into that map
 * under each field's subtitle, and the positive button turns the map into a value for the caller's
 * callback. The asset dialogs instead fill a caller-supplied VerticalCollectionView. The create,
 * fetch and update methods each send one ApiClient request and report its outcome through a Play
 * services Task completed from the response handler. buildTicketFormParams and the
 * getPicture…Values helpers read stored RMTicketFormData rows for upload.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.ui4.GensetListAdapter;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.callbacks3.TriggerHost;
import app.callbacks3.ViewContextCallbacks;

import common.StringIds;

import form2.FormDialogFragment;

import app.form6.BaseFormField;
import app.form6.ComboField;
import app.form6.NumberField;
import app.form6.RecyclerListField;
import app.form6.TextInputField2;
import app.form6.VerticalCollectionView;

import app.resources3.FormBuilder;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.RMTicketFormData;
import id.mit.ineom.m.android.model.Genset;
import id.mit.ineom.m.android.model.GensetMaintenance;
import id.mit.ineom.m.android.model.LightningClaim;
import id.mit.ineom.m.android.model.Tower;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.state.FormManager;
import app.state.NumberFormatWatcher;

import strings.StringUtil;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds no state of its own; each dialog's formValues map lives only in the listeners created for
 * that call.
 */
public class TicketFormHelper {

    /**
     * Returns the live formValues map to the callback after validation passes; the map is filled
     * only by focus events, keyed by field subtitle.
     */
    public static FormDialogFragment showCreateFuelRefillDialog(Context context, FragmentManager fragmentManager, FormDialogFragment.ValueCallback2<HashMap<String, String>> formResultCallback) {
        // The singleton is reset before the dialog is created, and validate later looks this form
        // up by its id on that same singleton.
        FormManager.getInstance().reset();
        HashMap<String, String> formValues = new HashMap<>();
        String formDefinition = FormBuilder.readAssetText(context, "resource_center/create_fuel_refill.json");
        FormDialogFragment addFuelRefillDialog = FormDialogFragment.newInstance(TextUtils2.getStringResource(context, StringResourceIds.title_create_new_fuel_refill), formDefinition, formValues, true);
        addFuelRefillDialog.setFormListener(new FormDialogFragment.FormListener() {
            @Override
            public void onDismiss2(DialogInterface dialog) {

            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View button) {

            }

            @Override
            public void onShow2(DialogInterface dialog) {

            }

            @Override
            public void onPositiveClick(DialogInterface dialog, View button) {
                // A failed validation keeps the dialog open; on success the same map the focus
                // listener filled is handed over.
                if (FormManager.getInstance().validate(context, addFuelRefillDialog.getFormId())) {
                    addFuelRefillDialog.dismiss();
                    if (formResultCallback != null) {
                        formResultCallback.onValue(formValues);
                    }
                }
            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View button) {
                addFuelRefillDialog.dismiss();
            }
        });

        addFuelRefillDialog.setFormCallback(new FormBuilder.FormListener() {

            @Override
            public void onFieldChanged(String parentSubtitle, String childValue, String childText, BaseFormField field) {

            }

            @Override
            public void onEvent(byte type, Object source) {
                // Event type 9 starts id.mit.ineom.android.form.FormBuilder.requestForm for the source field; every other
                // event type is ignored. The cast assumes a type 9 source is always a
                // TextInputField2.
                if (type == 9) {
                    TextInputField2 formField = (TextInputField2) source;
                    id.mit.ineom.android.form.FormBuilder.requestForm(context, formField);
                }
            }

            @Override
            public void onFieldAdded(BaseFormField object) {

            }

            @Override
            public void onFieldFocused(BaseFormField field) {
                // Fields without a subtitle are skipped because the subtitle is the map key.
                if (field == null) return;
                if (field.getSubtitle() == null) return;
                formValues.put(field.getSubtitle(), field.getValue());
            }
        });

        addFuelRefillDialog.setPositiveLabel(context.getResources().getString(StringResourceIds.alert_button_create));
        addFuelRefillDialog.setNegativeLabel(context.getResources().getString(StringResourceIds.alert_button_cancel));
        addFuelRefillDialog.show(fragmentManager, addFuelRefillDialog.getTag());
        // The dialog is returned so the caller can keep a handle on it after show.
        return addFuelRefillDialog;
    }

    /**
     * The returned Task succeeds on any non-null parsed response; no result flag is checked for
     * this ticket type.
     */
    public static Task<Void> createFuelRefillTicket(Context context, HashMap<String, String> formValues) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        String url = "create_tt_fuelrefill.json";
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("fuelrefill_siteoperator", formValues.get("fuelrefill_siteoperator"));
        requestParams.put("fuelrefill_category", formValues.get("fuelrefill_category"));
        // Fees are sent with every dot removed, so 1.500.000 goes out as 1500000; an empty or
        // missing fee is not sent.
        if (!TextUtils.isEmpty(formValues.get("fuelrefill_transportationfee"))) {
            requestParams.put("fuelrefill_transportationfee", formValues.get("fuelrefill_transportationfee").replace(".", ""));
        }
        if (!TextUtils.isEmpty(formValues.get("fuelrefill_managementfee"))) {
            requestParams.put("fuelrefill_managementfee", formValues.get("fuelrefill_managementfee").replace(".", ""));
        }
        // The context is cast to ViewContextCallbacks, so this method needs a context that
        // implements that interface or the cast throws.
        ApiClient.getRequest(url, requestParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                // Only the throwable's message is kept in the Task's exception.
                taskCompletionSource.setException(new Exception(throwable.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(response));
                if (jsonObject != null) {
                    taskCompletionSource.setResult(null);
                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Sends a claim built by showAddLightningClaimDialog, whose incident date is already in epoch
     * seconds. The Task succeeds only when the response's result is true.
     */
    public static Task<Void> createLightningClaimTicket(Context context, LightningClaim claimObj) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        String url = "create_lightningclaim_ticket.json";
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("cluster_id", claimObj.getClusterId());
        requestParams.put("siteoperator_id", claimObj.getSiteId());
        requestParams.put("tower_height", String.valueOf(claimObj.getTowerHeight()));
        requestParams.put("building_height", String.valueOf(claimObj.getBuildingHeight()));
        requestParams.put("description", claimObj.getNote());
        requestParams.put("incident_date", claimObj.getIncidentDate());

        ApiClient.getRequest(url, requestParams, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                taskCompletionSource.setException(new Exception(throwable));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(response));
                // A null response or null result fails with the empty-result message. getBoolean
                // accepts a boolean or the strings "true" and "false", and any other value throws
                // a JSONException that also fails the Task.
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        boolean result = jsonObject.getBoolean("result");
                        if (result) {
                            taskCompletionSource.setResult(null);
                        } else {
                            // A false result fails the Task with the create-ticket-fail message
                            // formatted with the lightning-claim title.
                            taskCompletionSource.setException(new Exception(
                                    TextUtils2.getFormattedString(context, StringResourceIds.message_create_ticket_fail, StringResourceIds.title_activity_lightning_claim)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }
                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });

        return taskCompletionSource.getTask();
    }

    /**
     * Same request and result handling as createLightningClaimTicket, with the genset id and
     * period sent as given.
     */
    public static Task<Void> createRhVisitTicket(Context context, int gensetId, long period) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        String url = "create_rhvisit_ticket.json";
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("siteoperatorgenset_id", gensetId);
        requestParams.put("period", period);
        // The context must implement ViewContextCallbacks for this cast to succeed.
        ApiClient.getRequest(url, requestParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                taskCompletionSource.setException(new Exception(throwable));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(response));
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        boolean result = jsonObject.getBoolean("result");
                        if (result) {
                            taskCompletionSource.setResult(null);
                        } else {
                            taskCompletionSource.setException(new Exception(
                                    TextUtils2.getFormattedString(context, StringResourceIds.message_create_ticket_fail, StringResourceIds.title_activity_fuel_record)
                            ));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }
                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Identical to createRhVisitTicket except for the endpoint and the title used in the failure
     * message.
     */
    public static Task<Void> createPartnerGensetTicket(Context context, int gensetId, long period) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        String url = "create_gensetpartner_ticket.json";
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("siteoperatorgenset_id", gensetId);
        requestParams.put("period", period);
        ApiClient.getRequest(url, requestParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                taskCompletionSource.setException(new Exception(throwable));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(response));
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        boolean result = jsonObject.getBoolean("result");
                        if (result) {
                            taskCompletionSource.setResult(null);
                        } else {
                            taskCompletionSource.setException(new Exception(
                                    TextUtils2.getFormattedString(context, StringResourceIds.message_create_ticket_fail, StringResourceIds.title_activity_partner_genset_maintenance)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }
                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Opens the fuel-record form. Its period field is rebuilt into year and month combos, and
     * choosing a site operator loads that operator's gensets. Create stays disabled until
     * updateSubmitButton finds site operator, year, month and genset all non-blank; on submit the
     * three numbers become a GensetMaintenance for the callback.
     */
    public static FormDialogFragment showAddFuelRecordDialog(
            Context context,
            String actionText,
            String workscopeCode,
            FragmentManager fragmentManager,
            FormDialogFragment.ValueCallback2<GensetMaintenance> formResultCallback
    ) {
        String formDefinition = FormBuilder.readAssetText(context, "resource_center/add_fuel_record.json");
        // Reset comes after the asset is read but before the dialog is created, as in the other
        // dialogs.
        FormManager.getInstance().reset();
        HashMap<String, String> formValues = new HashMap<>();

        FormDialogFragment addFuelRecordDialog = FormDialogFragment.newInstance(actionText, formDefinition, formValues, true);
        addFuelRecordDialog.setFormListener(new FormDialogFragment.FormListener() {
            @Override
            public void onDismiss2(DialogInterface dialog) {

            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View button) {
                dialog.dismiss();
            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View button) {

            }

            @Override
            public void onShow2(DialogInterface dialog) {
                // Create starts disabled each time the dialog is shown, and only
                // refreshSubmitButton turns it back on.
                AlertDialog alertDialog = (AlertDialog) dialog;
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButton == null) return;
                positiveButton.setEnabled(false);
            }

            @Override
            public void onPositiveClick(DialogInterface dialog, View button) {
                // Validates under the fixed id FormDialogFragment, the same id the year and month
                // combos are registered under in onFieldAdded.
                if (FormManager.getInstance().validate(context, "FormDialogFragment")) {
                    addFuelRecordDialog.dismiss();
                    // Year, month and genset are parsed from the map's decimal strings. The month
                    // default comes from Calendar.MONTH, which counts from 0, so January is stored
                    // as 0 unless the month combo reports another value.
                    int maintenancePeriodYear = Integer.parseInt(formValues.get("fuelrecord_period_year"));
                    int maintenancePeriodMonth = Integer.parseInt(formValues.get("fuelrecord_period_month"));
                    int gensetId = Integer.parseInt(formValues.get("fuelrecord_genset"));
                    GensetMaintenance gensetMaintenance = new GensetMaintenance();
                    gensetMaintenance.setGensetId(gensetId);
                    gensetMaintenance.setMaintenancePeriodYear(maintenancePeriodYear);
                    gensetMaintenance.setMaintenancePeriodMonth(maintenancePeriodMonth);

                    if (formResultCallback != null) {
                        formResultCallback.onValue(gensetMaintenance);
                    }
                }
            }
        });

        addFuelRecordDialog.setFormCallback(new FormBuilder.FormListener() {

            @Override
            public void onFieldChanged(String parentSubtitle, String childValue, String childText, BaseFormField field) {

            }

            @Override
            public void onEvent(byte type, Object source) {
                // As in the refill form, event type 9 forwards the text input to
                // id.mit.ineom.android.form.FormBuilder.requestForm.
                if (type == 9) {
                    TextInputField2 formField = (TextInputField2) source;
                    id.mit.ineom.android.form.FormBuilder.requestForm(context, formField);
                }
            }

            @Override
            public void onFieldAdded(BaseFormField field) {
                if (field == null) return;
                if (TextUtils.isEmpty(field.getSubtitle())) return;

                // Only a ComboField with subtitle fuelrecord_period is rebuilt; its container is
                // emptied and refilled with two generated combos side by side.
                if (field.getSubtitle().equals("fuelrecord_period")
                        && field instanceof ComboField) {

                    ComboField monthField = (ComboField) field;
                    LinearLayout linearLayout = monthField.getComboContainer();
                    if (linearLayout == null) return;
                    linearLayout.removeAllViews();
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.START);

                    // Year choices are the previous, current and next calendar year, as strings.
                    List<String> yearList = Arrays.asList(
                            String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1),
                            String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                            String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1)
                    );

                    List<String> monthList = Arrays.asList(context.getResources().getStringArray(ArrayResources.month_list));
                    List<String> monthValue = TextUtils2.range(0, 11);

                    // Both defaults are written to formValues at once, so the submit check sees a
                    // year and month before any focus event.
                    String defaultYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                    String defaultMonth = String.valueOf(Calendar.getInstance().get(Calendar.MONTH));

                    ComboField yearField = new ComboField(context, null, yearList);
                    yearField.setSubtitle("fuelrecord_period_year");
                    yearField.setPlaceholder("TypeCombo");
                    yearField.setEmptyDefault(false);
                    yearField.setValidated(true);
                    yearField.setValue(defaultYear);
                    // The generated combos report to this same listener, so choosing a year or
                    // month writes fuelrecord_period_year or fuelrecord_period_month through
                    // onFieldFocused.
                    yearField.setListener(this);
                    formValues.put("fuelrecord_period_year", defaultYear);
                    View yearView = yearField.createView(linearLayout);

                    // Wrap-content sizes keep the year combo from filling the horizontal row,
                    // leaving room for the month combo beside it.
                    yearField.getComboContainer().setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                    yearView.getRootView().setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));

                    // Registered by hand under the id that onPositiveClick validates, so both
                    // combos take part in validation.
                    FormManager.getInstance().addField("FormDialogFragment", yearField);
                    linearLayout.addView(yearView);


                    ComboField monthField2 = new ComboField(context, null, monthList, monthValue);
                    monthField2.setSubtitle("fuelrecord_period_month");
                    monthField2.setPlaceholder("TypeCombo");
                    monthField2.setEmptyDefault(false);
                    monthField2.setMaxRowVisible(5);
                    monthField2.setValidated(true);
                    monthField2.setValue(defaultMonth);
                    monthField2.setListener(this);
                    formValues.put("fuelrecord_period_month", defaultMonth);
                    View monthView = monthField2.createView(linearLayout);
                    FormManager.getInstance().addField("FormDialogFragment", monthField2);
                    linearLayout.addView(monthView);
                }
            }

            @Override
            public void onFieldFocused(BaseFormField field) {
                if (field != null && field.getSubtitle() != null) {
                    // Every subtitled field's value is stored before the site-operator branch
                    // runs.
                    String fieldValue = field.getValue();

                    formValues.put(field.getSubtitle(), fieldValue);

                    if (field.getSubtitle().equals("fuelrecord_siteoperator")) {

                        RecyclerListField fuelRecordGenset = (RecyclerListField) FormManager.getInstance().findField(
                                addFuelRecordDialog.getFormLayout(),
                                "fuelrecord_genset"
                        );
                        if (fuelRecordGenset != null) {
                            // Only a non-empty all-digit value starts a genset lookup; anything
                            // else hides the list, clears it and removes the genset key, which
                            // disables Create.
                            if (!TextUtils.isEmpty(fieldValue) && TextUtils.isDigitsOnly(fieldValue)) {
                                fuelRecordGenset.setVisible(true);
                                fuelRecordGenset.showLoading();
                                fetchGensetsBySiteOperator(context, Integer.parseInt(fieldValue), workscopeCode)
                                        .addOnCompleteListener(task -> {
                                            // refresh runs on both success and failure, before the
                                            // list or the error is applied.
                                            fuelRecordGenset.refresh();
                                            if (task.isSuccessful()) {
                                                List<Genset> gensetList = new ArrayList<>();
                                                // A non-empty list preselects its first genset in
                                                // the field and the map; an empty list gives the
                                                // adapter no items and selects nothing.
                                                if (!task.getResult().isEmpty()) {
                                                    fuelRecordGenset.setValue(String.valueOf(task.getResult().get(0).getId()));
                                                    formValues.put("fuelrecord_genset", String.valueOf(task.getResult().get(0).getId()));
                                                    fuelRecordGenset.getListView().setItemAnimator(null);
                                                    gensetList = task.getResult();
                                                }
                                                // Tapping a genset stores its id and rechecks the
                                                // button, so Create follows the choice at once.
                                                final GensetListAdapter gensetListAdapter = new GensetListAdapter(context, gensetList, genset -> {
                                                    fuelRecordGenset.setValue(String.valueOf(genset.getId()));
                                                    formValues.put("fuelrecord_genset", String.valueOf(genset.getId()));
                                                    refreshSubmitButton(formValues, addFuelRecordDialog.getPositiveButton());
                                                });
                                                fuelRecordGenset.setAdapter(gensetListAdapter);
                                                // A selection reported by the adapter overrides the
                                                // first-item default.
                                                if (gensetListAdapter.getSelectedItem() != null) {
                                                    formValues.put("fuelrecord_genset", String.valueOf(gensetListAdapter.getSelectedItem().getId()));
                                                }
                                                refreshSubmitButton(formValues, addFuelRecordDialog.getPositiveButton());
                                            } else if (task.getException() != null) {
                                                // The error shows on the genset field itself, and
                                                // the button is rechecked against whatever the map
                                                // now holds.
                                                fuelRecordGenset.showError(task.getException().getMessage());
                                                refreshSubmitButton(formValues, addFuelRecordDialog.getPositiveButton());
                                            }
                                        });
                            } else {
                                fuelRecordGenset.setVisible(false);
                                fuelRecordGenset.clearItems();
                                formValues.remove("fuelrecord_genset");
                            }
                        }

                    }
                }

                // Runs after every focus event, even for a null field, so the button follows the
                // map after each change.
                refreshSubmitButton(formValues, addFuelRecordDialog.getPositiveButton());
            }
        });

        addFuelRecordDialog.setPositiveLabel(context.getResources().getString(StringResourceIds.alert_button_create));
        addFuelRecordDialog.setNegativeLabel(context.getResources().getString(StringResourceIds.alert_button_cancel));
        addFuelRecordDialog.show(fragmentManager, addFuelRecordDialog.getTag());
        return addFuelRecordDialog;
    }

    /**
     * Package-level wrappers give other classes in this package access to the private fetch and
     * button helpers.
     */
    static Task<List<Genset>> loadGensets(Context context, int siteOperatorId, String workscope) {
        return fetchGensetsBySiteOperator(context, siteOperatorId, workscope);
    }

    static void refreshSubmitButton(HashMap<String, String> formValues, Button submitButton) {
        updateSubmitButton(formValues, submitButton);
    }

    static Task loadTowerHeight(Context context, Gson gson, int siteOperatorId) {
        return fetchTowerHeight(context, gson, siteOperatorId);
    }

    /**
     * Opens the lightning-claim form, where the site operator field appears only after a numeric
     * cluster is chosen, and choosing a site operator fetches its tower and building heights. On
     * Create the map is parsed into a LightningClaim, with heights as doubles and the incident
     * date as epoch seconds.
     */
    public static FormDialogFragment showAddLightningClaimDialog(
            Context context,
            String actionText,
            FragmentManager fragmentManager,
            FormDialogFragment.ValueCallback2<LightningClaim> formResultCallback,
            TriggerHost formCallback
    ) {
        String formDefinition = FormBuilder.readAssetText(context, "resource_center/add_lightning_claim_ticket.json");
        FormManager.getInstance().reset();
        HashMap<String, String> formValues = new HashMap<>();
        // This Gson instance is passed to fetchTowerHeight to map its responses.
        Gson gson = GsonProvider.createDefaultGson().create();

        FormDialogFragment addLightningClaimDialog = FormDialogFragment.newInstance(actionText, formDefinition, formValues, true);
        addLightningClaimDialog.setFormListener(new FormDialogFragment.FormListener() {


            @Override
            public void onDismiss2(DialogInterface dialog) {

            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View button) {
                dialog.dismiss();
            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View button) {

            }

            @Override
            public void onShow2(DialogInterface dialog) {
                ComboField clusterComboField = (ComboField) FormManager.getInstance().findField(
                        addLightningClaimDialog.getFormLayout(),
                        "lightningclaim_clusterarea");

                TextInputField2 siteOperatorComboField = (TextInputField2) FormManager.getInstance().findField(
                        addLightningClaimDialog.getFormLayout(),
                        "lightningclaim_siteoperator");
                if (clusterComboField == null || siteOperatorComboField == null) return;

                // With exactly two cluster values, the one at index 1 is selected and the site
                // operator field shown; for values [a, b], b is chosen.
                if (clusterComboField.getValues().size() == 2) {
                    clusterComboField.setValue(clusterComboField.getValues().get(1));
                    siteOperatorComboField.setVisible(true);
                    formValues.put(clusterComboField.getSubtitle(), clusterComboField.getValue());
                } else if (clusterComboField.getValues().size() > 2) {
                    // With more than two values, the cluster saved under last_cluster_filter is
                    // restored only when it is still one of the values.
                    String lastCluster = PrefsHelper.getString(context, "last_cluster_filter", null);
                    if (!TextUtils.isEmpty(lastCluster)) {
                        if (clusterComboField.getValues().contains(lastCluster)) {
                            clusterComboField.setValue(lastCluster);
                            siteOperatorComboField.setVisible(true);
                            formValues.put(clusterComboField.getSubtitle(), clusterComboField.getValue());
                        }
                    }
                }
            }

            @Override
            public void onPositiveClick(DialogInterface dialog, View button) {
                if (FormManager.getInstance().validate(context, addLightningClaimDialog.getFormId())) {
                    try {
                        // Incident dates are parsed as day, full month name and year in the
                        // device's default locale, so the stored text must use that locale's month
                        // names.
                        SimpleDateFormat incidentDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                        LightningClaim lightningClaim = new LightningClaim();

                        // Each claim property is set only when its key holds non-empty text; the
                        // rest keep the new LightningClaim's defaults.
                        if (formValues.containsKey("lightningclaim_clusterarea") && !TextUtils.isEmpty(formValues.get("lightningclaim_clusterarea"))) {
                            lightningClaim.setClusterId(Integer.parseInt(formValues.get("lightningclaim_clusterarea")));
                        }

                        if (formValues.containsKey("lightningclaim_siteoperator") && !TextUtils.isEmpty(formValues.get("lightningclaim_siteoperator"))) {
                            lightningClaim.setSiteId(Integer.parseInt(formValues.get("lightningclaim_siteoperator")));
                        }

                        if (formValues.containsKey("lightningclaim_towerheight") && !TextUtils.isEmpty(formValues.get("lightningclaim_towerheight"))) {
                            // Commas become dots before parsing, so 12,5 is read as 12.5.
                            lightningClaim.setTowerHeight(Double.parseDouble(formValues.get("lightningclaim_towerheight").replace(",", ".")));
                        }

                        if (formValues.containsKey("lightningclaim_buildingheight") && !TextUtils.isEmpty(formValues.get("lightningclaim_buildingheight"))) {
                            lightningClaim.setBuildingHeight(Double.parseDouble(formValues.get("lightningclaim_buildingheight").replace(",", ".")));
                        }

                        // The text area reports its text 500 ms after the last key, so a Create tapped sooner reads it here.
                        BaseFormField description = FormManager.getInstance().findField(addLightningClaimDialog.getFormLayout(), "lightningclaim_description");
                        if (description != null) formValues.put("lightningclaim_description", description.getValue());
                        if (formValues.containsKey("lightningclaim_description") && !TextUtils.isEmpty(formValues.get("lightningclaim_description"))) {
                            lightningClaim.setNote(formValues.get("lightningclaim_description"));
                        }

                        if (formValues.containsKey("lightningclaim_incidentdate") && !TextUtils.isEmpty(formValues.get("lightningclaim_incidentdate"))) {
                            // Date.getTime is in milliseconds; dividing by 1000 stores epoch
                            // seconds.
                            lightningClaim.setIncidentDate(incidentDateFormat.parse(formValues.get("lightningclaim_incidentdate")).getTime() / 1000);
                        }

                        if (formResultCallback != null) {
                            formResultCallback.onValue(lightningClaim);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        addLightningClaimDialog.setFormCallback(new FormBuilder.FormListener() {


            @Override
            public void onFieldChanged(String parentSubtitle, String childValue, String childText, BaseFormField field) {

            }

            @Override
            public void onEvent(byte type, Object source) {
                // The cast runs before the type test, so every event source here must be a
                // BaseFormField.
                BaseFormField fieldSrc = (BaseFormField) source;
                if (type == 9) {
                    Bundle requestParameters = new Bundle();
                    // Only a site-operator lookup adds cluster_id, taken from the cluster combo's
                    // current value when that value is all digits.
                    if ("lightningclaim_siteoperator".equals(fieldSrc.getSubtitle())) {
                        ComboField clusterField = (ComboField) FormManager.getInstance().findField(
                                addLightningClaimDialog.getFormLayout(),
                                "lightningclaim_clusterarea");
                        if (clusterField != null) {
                            String clusterValue = clusterField.getValue();
                            if (TextUtils.isDigitsOnly(clusterValue)) {
                                requestParameters.putInt("cluster_id", Integer.parseInt(clusterValue));
                            }
                        }
                    }
                    // Any other field raising event 9 is sent with an empty bundle.
                    id.mit.ineom.android.form.FormBuilder.fetchFormData(context, (TextInputField2) fieldSrc, requestParameters);
                }
            }

            @Override
            public void onFieldAdded(BaseFormField baseFormField) {}

            @Override
            public void onFieldFocused(BaseFormField field) {
                if (field == null) return;
                if (field.getSubtitle() == null) return;

                String fieldValue = field.getValue();
                formValues.put(field.getSubtitle(), fieldValue);

                if (field.getSubtitle().equals("lightningclaim_clusterarea")) {
                    TextInputField2 siteOperatorComboField = (TextInputField2) FormManager.getInstance().findField(
                            addLightningClaimDialog.getFormLayout(),
                            "lightningclaim_siteoperator");
                    if (siteOperatorComboField == null) return;

                    // A numeric cluster shows the site operator field. Any other value hides it
                    // and drops its key, so an old site operator is not submitted under a new
                    // cluster.
                    if (!TextUtils.isEmpty(fieldValue) && TextUtils.isDigitsOnly(fieldValue)) {
                        siteOperatorComboField.setVisible(true);
                    } else {
                        siteOperatorComboField.setVisible(false);
                        formValues.remove("lightningclaim_siteoperator");
                    }

                } else if (field.getSubtitle().equals("lightningclaim_siteoperator")) {
                    NumberField towerHeightField = (NumberField) FormManager.getInstance().findField(
                            addLightningClaimDialog.getFormLayout(),
                            "lightningclaim_towerheight");

                    NumberField buildingHeightField = (NumberField) FormManager.getInstance().findField(
                            addLightningClaimDialog.getFormLayout(),
                            "lightningclaim_buildingheight");

                    // A numeric site operator fetches its tower record, and anything else clears
                    // both heights and makes them editable again.
                    if (!TextUtils.isEmpty(fieldValue) && TextUtils.isDigitsOnly(fieldValue)) {
                        fetchTowerHeight(context, gson, Integer.parseInt(fieldValue))
                                .addOnSuccessListener(tower -> {
                                    if (tower == null || towerHeightField == null || buildingHeightField == null) {
                                        return;
                                    }
                                    // A height the server knows is formatted and locked read-only;
                                    // a missing one shows 0 and stays editable.
                                    String towerHeight = tower.getTowerHeight() != null ? FormatUtils.formatNumber(tower.getTowerHeight().doubleValue()) : "0";
                                    String buildingHeight = tower.getBuildingHeight() != null ? FormatUtils.formatNumber(tower.getBuildingHeight().doubleValue()) : "0";
                                    towerHeightField.setValue(towerHeight);
                                    buildingHeightField.setValue(buildingHeight);
                                    towerHeightField.setReadOnly(tower.getTowerHeight() != null);
                                    buildingHeightField.setReadOnly(tower.getBuildingHeight() != null);

                                })
                                .addOnFailureListener(e -> {
                                    // Fetch failures only show a toast; the height fields keep
                                    // their previous values.
                                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                                });
                    } else {
                        towerHeightField.setValue("");
                        buildingHeightField.setValue("");
                        towerHeightField.setReadOnly(false);
                        buildingHeightField.setReadOnly(false);
                    }
                }

            }
        });

        addLightningClaimDialog.setPositiveLabel(context.getResources().getString(StringResourceIds.alert_button_create));
        addLightningClaimDialog.setNegativeLabel(context.getResources().getString(StringResourceIds.alert_button_cancel));
        addLightningClaimDialog.show(fragmentManager, addLightningClaimDialog.getTag());
        return addLightningClaimDialog;
    }

    /**
     * Opens the evidence form for a lightning claim. Event 13 is passed to the caller's
     * TriggerHost as trigger 4 with the source field. Submit builds a LightningClaim holding the
     * resident count, both document paths and the evidence date in epoch seconds.
     */
    public static FormDialogFragment showLightningClaimEvidenceDialog(
            Context context,
            String actionText,
            FragmentManager fragmentManager,
            FormDialogFragment.ValueCallback2<LightningClaim> formResultCallback,
            TriggerHost formCallback
    ) {
        String formDefinition = FormBuilder.readAssetText(context, "resource_center/add_lightning_claim_evidence.json");
        FormManager.getInstance().reset();
        HashMap<String, String> formValues = new HashMap<>();
        GsonProvider.createDefaultGson().create();

        FormDialogFragment addLightningClaimDialog = FormDialogFragment.newInstance(actionText, formDefinition, formValues, true);

        addLightningClaimDialog.setFormListener(new FormDialogFragment.FormListener() {
            @Override
            public void onDismiss2(DialogInterface dialog) {

            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View button) {
                dialog.dismiss();
            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View button) {

            }

            @Override
            public void onShow2(DialogInterface dialog) {

            }

            @Override
            public void onPositiveClick(DialogInterface dialog, View button) {
                if (FormManager.getInstance().validate(context, addLightningClaimDialog.getFormId())) {
                    try {
                        SimpleDateFormat evidenceDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                        LightningClaim lightningClaim = new LightningClaim();

                        // As in the claim dialog, each property is set only when its key holds
                        // non-empty text, and a parse failure is shown as a toast with the dialog
                        // left open.
                        if (formValues.containsKey("lightningclaim_totalresident")
                                && !TextUtils.isEmpty(formValues.get("lightningclaim_totalresident"))) {
                            lightningClaim.setTotalResident(Integer.parseInt(formValues.get("lightningclaim_totalresident")));
                        }
                        if (formValues.containsKey("lightningclaim_incidentdocument")
                                && !TextUtils.isEmpty(formValues.get("lightningclaim_incidentdocument"))) {
                            lightningClaim.setClaimDocPath(formValues.get("lightningclaim_incidentdocument"));
                        }
                        if (formValues.containsKey("lightningclaim_evidencedate")
                                && !TextUtils.isEmpty(formValues.get("lightningclaim_evidencedate"))) {
                            // Same day, month name and year pattern as the incident date, stored
                            // in seconds.
                            lightningClaim.setEvidenceDate(evidenceDateFormat.parse(formValues.get("lightningclaim_evidencedate")).getTime() / 1000);
                        }
                        if (formValues.containsKey("lightningclaim_bmkgdocument")
                                && !TextUtils.isEmpty(formValues.get("lightningclaim_bmkgdocument"))) {
                            lightningClaim.setBmkgDocPath(formValues.get("lightningclaim_bmkgdocument"));
                        }

                        if (formResultCallback != null) {
                            formResultCallback.onValue(lightningClaim);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        addLightningClaimDialog.setFormCallback(new FormBuilder.FormListener() {
            @Override
            public void onFieldChanged(String parentSubtitle, String childValue, String childText, BaseFormField field) {

            }

            @Override
            public void onEvent(byte type, Object source) {
                BaseFormField fieldSrc = (BaseFormField) source;
                // Only event type 13 is forwarded, and only when a TriggerHost was supplied.
                if (type == 13) {
                    if (formCallback != null) {
                        formCallback.onTrigger((byte) 4, fieldSrc);
                    }
                }
            }

            @Override
            public void onFieldAdded(BaseFormField baseFormField) {}

            @Override
            public void onFieldFocused(BaseFormField field) {
                if (field == null) return;
                if (field.getSubtitle() == null) return;

                String fieldValue = field.getValue();
                formValues.put(field.getSubtitle(), fieldValue);
            }
        });

        addLightningClaimDialog.setPositiveLabel(context.getResources().getString(StringResourceIds.alert_button_submit));
        addLightningClaimDialog.setNegativeLabel(context.getResources().getString(StringResourceIds.alert_button_cancel));
        addLightningClaimDialog.show(fragmentManager, addLightningClaimDialog.getTag());
        return addLightningClaimDialog;
    }

    /**
     * Runs updateLightningClaimEvidence on a new HandlerThread, so both file encodings happen off
     * the caller's thread. The thread is quit from the response handler after the Task is settled,
     * and each call starts its own thread.
     */
    public static Task<Void> submitLightningClaimEvidenceAsync(Context context, LightningClaim claimObj) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        HandlerThread handlerThread = new HandlerThread("handler thread");
        handlerThread.start();
        Handler workerHandler = new Handler(handlerThread.getLooper());
        workerHandler.post(() -> updateLightningClaimEvidence(context, claimObj, taskCompletionSource, handlerThread));
        return taskCompletionSource.getTask();
    }

    /**
     * Returns the non-null values of TypePicture4 rows for formId in ascending fieldIndex order;
     * an unknown formId gives an empty list.
     */
    public static ArrayList<String> getPicture4Values(Realm realm, String formId) {
        ArrayList<String> picture4Values = new ArrayList<>();
        RealmResults<RMTicketFormData> picture4Items = realm.where(RMTicketFormData.class)
                .equalTo("fieldType", "TypePicture4")
                .equalTo("formId", formId)
                .sort("fieldIndex", Sort.ASCENDING)
                .findAll();

        // A result set that is no longer valid, such as one from a closed Realm, also yields an
        // empty list.
        if (picture4Items != null && picture4Items.isValid()) {
            for (RMTicketFormData pictureData : picture4Items) {
                String pictureFieldValue = pictureData.getFieldValue();
                if (pictureFieldValue != null) {
                    picture4Values.add(pictureFieldValue);
                }
            }
        }
        return picture4Values;
    }

    /**
     * Same as getPicture4Values, for rows of type TypePicture3.
     */
    public static ArrayList<String> getPicture3Values(Realm realm, String formId) {
        ArrayList<String> picture3Values = new ArrayList<>();
        RealmResults<RMTicketFormData> picture3Items = realm.where(RMTicketFormData.class)
                .equalTo("fieldType", "TypePicture3")
                .equalTo("formId", formId)
                .sort("fieldIndex", Sort.ASCENDING)
                .findAll();

        if (picture3Items != null && picture3Items.isValid()) {
            for (RMTicketFormData pictureData : picture3Items) {
                String pictureFieldValue = pictureData.getFieldValue();
                if (pictureFieldValue != null) {
                    picture3Values.add(pictureFieldValue);
                }
            }
        }
        return picture3Values;
    }

    /**
     * Flattens the rows into one JSON object keyed by field name and sent as formData. Pictures
     * become encoded strings, dates become epoch milliseconds, and numbers become doubles or
     * longs, with an optional Unit key. Every other type is sent as its text. A row whose
     * conversion throws is skipped after its stack trace is printed, and the remaining rows are
     * still added.
     */
    public static RequestParams buildTicketFormParams(Context context, List<RMTicketFormData> formData) {
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        JSONObject jsonFormData = new JSONObject();
        for (RMTicketFormData ticketFormData : formData) {
            // Both picture types get the same treatment: a non-null path is replaced by the string
            // from WatermarkUtils2.encodeImage.
            if (ticketFormData.getFieldType().equals("TypePicture4")) {
                if (ticketFormData.getFieldValue() != null) {
                    String imagePath = ticketFormData.getFieldValue();
                    String encodedImage = WatermarkUtils2.encodeImage(imagePath);
                    try {
                        jsonFormData.put(ticketFormData.getFieldName(), encodedImage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (ticketFormData.getFieldType().equals("TypePicture3")) {
                if (ticketFormData.getFieldValue() != null) {
                    String imagePath = ticketFormData.getFieldValue();
                    String encodedImage = WatermarkUtils2.encodeImage(imagePath);
                    try {
                        jsonFormData.put(ticketFormData.getFieldName(), encodedImage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (ticketFormData.getFieldType().equals("TypeDate")) {
                if (ticketFormData.getFieldValue() == null) continue;
                String trimmedDateValue = ticketFormData.getFieldValue().trim();
                // Stored dates must match yyyy-MM-dd HH:mm:ss followed by a zone offset. They are
                // sent in milliseconds, unlike the second-based lightning-claim dates.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ");
                try {
                    Date date = simpleDateFormat.parse(trimmedDateValue);
                    jsonFormData.put(ticketFormData.getFieldName(), date.getTime());
                } catch (ParseException | JSONException e) {
                    e.printStackTrace();
                }
            } else if (ticketFormData.getFieldType().equals("TypeDouble")) {
                try {
                    String str = ticketFormData.getFieldValue();
                    String unit = null;

                    // A value stored as a JSON object carries value and unit;
                    // {"value":"12,5","unit":"kg"} yields the text 12,5 here and later a
                    // fieldNameUnit key holding kg.
                    if (str != null && FormBuilder.isJsonContainer(str)) {
                        JSONObject object = new JSONObject(str);
                        str = (object.has("value")) ? object.getString("value") : null;
                        unit = object.has("unit") ? object.getString("unit") : null;
                    }

                    // The two rh fields keep their text and only swap commas for dots, so 12,5 is
                    // sent as the string 12.5.
                    if ("mbptask_rhstart".equals(ticketFormData.getFieldName()) || "mbptask_rhstop".equals(ticketFormData.getFieldName())) {
                        jsonFormData.put(ticketFormData.getFieldName(), str != null ? str.replace(",", ".") : null);
                    } else if (str != null) {
                        // If a separator remains after NumberFormatWatcher.stripSeparators, the
                        // value goes through parseNumber as a Double; otherwise it goes through
                        // parseLongValue as a long.
                        String formatted = NumberFormatWatcher.stripSeparators(str);
                        if (NumberFormatWatcher.hasSeparator(formatted)) {
                            Double value = NumberFormatWatcher.parseNumber(formatted);
                            jsonFormData.put(ticketFormData.getFieldName(), value);
                        } else {
                            long value = NumberFormatWatcher.parseLongValue(formatted);
                            jsonFormData.put(ticketFormData.getFieldName(), value);
                        }

                    }

                    // The unit travels under the field name with Unit appended, e.g. fuel and
                    // fuelUnit.
                    if (unit != null) {
                        jsonFormData.put(ticketFormData.getFieldName() + "Unit", unit);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (ticketFormData.getFieldType().equals("TypeInteger")) {
                try {
                    String str = ticketFormData.getFieldValue();
                    String unit = null;

                    // Integers are unwrapped the same way as doubles but always sent as a long.
                    if (FormBuilder.isJsonContainer(str)) {
                        JSONObject object = new JSONObject(str);
                        str = (object.has("value")) ? object.getString("value") : null;
                        unit = object.has("unit") ? object.getString("unit") : null;
                    }

                    if (str != null) {
                        str = NumberFormatWatcher.stripSeparators(str);
                        long val = NumberFormatWatcher.parseLongValue(str);
                        jsonFormData.put(ticketFormData.getFieldName(), val);
                    }

                    if (unit != null) {
                        jsonFormData.put(ticketFormData.getFieldName() + "Unit", unit);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    String fieldValue = ticketFormData.getFieldValue();
                    if (ticketFormData.getFieldValue() != null) {
                        // Any occurrence of 0ther, written with a zero, is replaced with Other
                        // before sending.
                        if (ticketFormData.getFieldValue().contains("0ther")) {
                            fieldValue = ticketFormData.getFieldValue().replace("0ther", "Other");
                        }
                    }

                    // JSONObject.put with a null value removes the key, so a null text value is
                    // left out of formData.
                    jsonFormData.put(ticketFormData.getFieldName(), fieldValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        requestParams.put("formData", jsonFormData);
        return requestParams;
    }

    /**
     * The cached picklist is removed before the request, so after a failed fetch no earlier list
     * remains under that key.
     */
    public static Task<Void> fetchClusterPicklist(Context context) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        PrefsHelper.remove2(context, "lightningclaim_cluster_area");
        return prepareClusterPicklistRequest(context, taskCompletionSource);
    }

    /**
     * The Task succeeds with the result parsed into Genset objects; a null response or null result
     * fails it with the empty-result message.
     */
    private static Task<List<Genset>> fetchGensetsBySiteOperator(Context context, int siteOperatorId, String workscope) {
        TaskCompletionSource<List<Genset>> taskCompletionSource = new TaskCompletionSource<>();
        String url = "get_genset_by_siteoperator.json";
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("siteoperator_id", siteOperatorId);
        requestParams.put("workscope", workscope);
        ApiClient.getRequest(url, requestParams, new LoadingResponseHandler((ViewContextCallbacks) null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                taskCompletionSource.setException(new Exception(throwable));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(response));
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        // getString turns the result array back into JSON text, which Gson then
                        // maps to a List of Genset.
                        List<Genset> gensetList = GsonProvider.createDefaultGson().create()
                                .fromJson(jsonObject.getString("result"),
                                        new TypeToken<List<Genset>>() {
                                        }.getType()
                                );
                        taskCompletionSource.setResult(gensetList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }
                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Maps the whole parsed response, not a result member, to a Tower with the Gson instance the
     * caller supplies.
     */
    private static Task<Tower> fetchTowerHeight(Context context, Gson gson, int siteOperatorId) {
        TaskCompletionSource<Tower> taskCompletionSource = new TaskCompletionSource<>();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("siteoperator_id", siteOperatorId);
        ApiClient.getRequest("get_towerheight_by_siteoperator.json", requestParams, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                taskCompletionSource.setException(new Exception(throwable));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(response));
                if (jsonObject != null) {
                    Tower tower = gson.fromJson(jsonObject.toString(), new TypeToken<Tower>() {}.getType());
                    taskCompletionSource.setResult(tower);
                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Runs on the worker thread from submitLightningClaimEvidenceAsync, where both documents are
     * encoded before the request is sent.
     */
    private static void updateLightningClaimEvidence(Context context, LightningClaim lightningClaim, TaskCompletionSource<Void> taskCompletionSource, HandlerThread handlerThread) {
        String url = "update_lightningclaim_evidence.json";
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("ticket_id", lightningClaim.getTicketid());
        requestParams.put("total_resident", lightningClaim.getTotalResident());
        requestParams.put("claim_document", WatermarkUtils2.encodeFile(lightningClaim.getClaimDocPath()));
        requestParams.put("evidence_date", lightningClaim.getEvidenceDate());
        requestParams.put("bmkg_document", WatermarkUtils2.encodeFile(lightningClaim.getBmkgDocPath()));

        ApiClient.getRequest(url, requestParams, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                taskCompletionSource.setException(new Exception(throwable));
                // The thread is quit only after the Task is settled, in both the failure and the
                // success path.
                handlerThread.quitSafely();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(response));
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        // Same result handling as createLightningClaimTicket: true succeeds, false
                        // fails with the create-ticket-fail message, and a null result fails as
                        // empty.
                        boolean result = jsonObject.getBoolean("result");
                        if (result) {
                            taskCompletionSource.setResult(null);
                        } else {
                            taskCompletionSource.setException(new Exception(
                                    TextUtils2.getFormattedString(context, StringResourceIds.message_create_ticket_fail, StringResourceIds.title_activity_lightning_claim)
                            ));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }
                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }

                handlerThread.quitSafely();
            }
        });
    }

    /**
     * Caches the cluster array in preferences after adding a combo_value to each entry, made of
     * its value, a line break and its contract_number. For example, value North with
     * contract_number C1 gives North, a line break, then C1.
     */
    private static Task<Void> prepareClusterPicklistRequest(Context context, TaskCompletionSource<Void> t) {
        String url = "get_maintenance_dashboard_picklist.json";
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        ApiClient.getRequest(url, requestParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                t.setException(new Exception(throwable));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(response));
                if (jsonObject == null || jsonObject.isNull("result")) {
                    t.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                    return;
                }
                try {
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray clusterArray = result.getJSONArray("cluster");

                    for (int i = 0; i < clusterArray.length(); i++) {
                        clusterArray.getJSONObject(i).put("combo_value",
                                clusterArray.getJSONObject(i).getString("value") + "\n"
                                        + clusterArray.getJSONObject(i).getString("contract_number"));
                    }

                    PrefsHelper.putString2(context, "lightningclaim_cluster_area", clusterArray.toString());

                    // The Task succeeds only after the array is cached, so a listener can read
                    // lightningclaim_cluster_area at once.
                    t.setResult(null);
                } catch (JSONException e) {
                    t.setException(e);
                }
            }
        });

        return t.getTask();
    }

    /**
     * Create is enabled only when site operator, year, month and genset are all present and
     * non-blank after StringUtil.trim; a null button leaves nothing to update.
     */
    private static void updateSubmitButton(HashMap<String, String> formValues, Button positiveButton) {
        String siteOperator = formValues.get("fuelrecord_siteoperator");
        String year = formValues.get("fuelrecord_period_year");
        String month = formValues.get("fuelrecord_period_month");
        String genset = formValues.get("fuelrecord_genset");

        if (positiveButton == null) return;
        positiveButton.setEnabled(
                siteOperator != null && !StringUtil.trim(siteOperator).isEmpty()
                        && year != null && !StringUtil.trim(year).isEmpty()
                        && month != null && !StringUtil.trim(month).isEmpty()
                        && genset != null && !StringUtil.trim(genset).isEmpty()
        );
    }

    /**
     * Opens the asset-related-activity form with AssetRelatedActivityListener handling its fields,
     * and on Add copies the result into targetFormField. Unlike the fuel and lightning dialogs,
     * this one does not reset FormManager first.
     */
    public static void showAssetRelatedActivityDialog(
            final AppCompatActivity activity,
            final VerticalCollectionView targetFormField,
            final String mainSiteId,
            final String workscopeCode,
            final DialogInterface.OnDismissListener dismissListener
    ) {
        String formDefinition = FormBuilder.readAssetText(activity, "resource_center/asset_related_activity.json");
        HashMap<String, String> formValues = new HashMap<>();
        final JsonParser jsonParser = new JsonParser();

        FormDialogFragment addAssetDialog = FormDialogFragment.newInstance(TextUtils2.getStringResource(activity, StringResourceIds.title_asset_related_activity), formDefinition, formValues);
        addAssetDialog.setPositiveLabel(activity.getResources().getString(app.resources3.StringIds.text_add));
        addAssetDialog.setNegativeLabel(activity.getResources().getString(StringIds.text_cancel));

        addAssetDialog.setFormCallback(new AssetRelatedActivityListener(addAssetDialog, activity, workscopeCode, formValues, mainSiteId, jsonParser));
        addAssetDialog.setFormListener(new FormDialogFragment.FormListener() {

            @Override
            public void onDismiss2(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View view) {

            }

            @Override
            public void onShow2(DialogInterface dialog) {

            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View view) {
                addAssetDialog.dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }

            @Override
            public void onPositiveClick(DialogInterface dialog, View view) {
                VerticalCollectionView verticalCollectionView = (VerticalCollectionView) FormManager.getInstance().findField(addAssetDialog.getFormLayout(), "correctivemaintenance_assetrelatedactivity");

                ComboField activityField = (ComboField) FormManager.getInstance().findField(addAssetDialog.getFormLayout(), "assetrelatedactivity_activity");
                // A movement activity copies every item from the dialog's own collection that the
                // target does not already hold; any other activity adds a single item built from
                // formValues.
                if (activityField.getSelectedText().toLowerCase().contains("movement")) {


                    try {
                        // The dialog collection's value must be a JSON array text; an empty value
                        // throws a JSONException, and then nothing is copied but the dialog is
                        // still dismissed.
                        JSONArray jsonArray = new JSONArray(verticalCollectionView.getValue());

                        String str = targetFormField.getValue();
                        // An empty target value is treated as an empty array.
                        JsonElement jsonAdded = jsonParser.parse(TextUtils.isEmpty(str) ? "[]" : str);

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JsonElement newValues = jsonParser.parse(jsonArray.get(i).toString());

                                // Each item is compared against the target's value read once
                                // before the loop, not against the items added during it.
                                if (!jsonAdded.getAsJsonArray().contains(newValues)) {
                                    targetFormField.addItem(jsonArray.getJSONObject(i));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        addAssetDialog.dismiss();
                        if (dismissListener != null) {
                            dismissListener.onDismiss(dialog);
                        }
                    }
                } else {
                    JSONObject itemObject = new JSONObject();

                    String str = targetFormField.getValue();
                    // The item is added unless the current list already contains it
                    boolean alreadyAdded = false;

                    try {
                        itemObject.put("activitycode", formValues.get("assetrelatedactivity_activity"));
                        itemObject.put("activityname", formValues.get("assetrelatedactivity_activityname"));
                        itemObject.put("destinationcode", formValues.get("assetrelatedactivity_destination"));
                        itemObject.put("destinationname", formValues.get("assetrelatedactivity_destinationname"));
                        itemObject.put("sitemode", formValues.get("assetrelatedactivity_destination_sitemode"));

                        if (!TextUtils.isEmpty(str)) {
                            JsonElement jsonValue = jsonParser.parse(str);
                            JsonElement itemValue = jsonParser.parse(itemObject.toString());

                            alreadyAdded = jsonValue != null && jsonValue.isJsonArray()
                                    && itemValue != null && itemValue.isJsonObject()
                                    && jsonValue.getAsJsonArray().contains(itemValue);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // The item is added unless the duplicate check found it, and the dialog is
                        // dismissed and the listener notified either way.
                        if (!alreadyAdded) {
                            targetFormField.addItem(itemObject);
                        }
                        addAssetDialog.dismiss();
                        if (dismissListener != null) {
                            dismissListener.onDismiss(dialog);
                        }
                    }
                }
            }
        });

        addAssetDialog.show(activity.getSupportFragmentManager(), addAssetDialog.getTag());
    }

    /**
     * Opens the asset-physical-group form, whose combo options come from the subtype preference
     * for workscopeCode, and on Add appends an id and name item to targetFormField unless it is
     * already there.
     */
    public static void showAssetPhysicalGroupDialog(
            final AppCompatActivity activity,
            final VerticalCollectionView targetFormField,
            final String workscopeCode,
            final DialogInterface.OnDismissListener dismissListener
    ) {
        String formDefinition = FormBuilder.readAssetText(activity, "resource_center/asset_physical_group.json");
        HashMap<String, String> formValues = new HashMap<>();
        final JsonParser jsonParser = new JsonParser();

        final FormDialogFragment addAssetDialog = FormDialogFragment.newInstance("Asset Physical Group", formDefinition, formValues);
        addAssetDialog.setPositiveLabel(activity.getResources().getString(app.resources3.StringIds.text_add));
        addAssetDialog.setNegativeLabel(activity.getResources().getString(StringIds.text_cancel));
        addAssetDialog.setFormCallback(new FormBuilder.FormListener() {
            @Override
            public void onFieldChanged(String parentSubtitle, String childValue, String childText, BaseFormField field) {

            }

            @Override
            public void onEvent(byte type, Object source) {

            }

            @Override
            public void onFieldFocused(BaseFormField field) {
                if (field.getSubtitle() == null) return;
                if (field.getSubtitle().equals("assetphysicalgroup")) {
                    ComboField assetPhysicalField = (ComboField) field;
                    // The map keeps both the id and the shown name, so the item added on Add
                    // carries both.
                    formValues.put("assetphysicalgroup_id", field.getValue());
                    formValues.put("assetphysicalgroup_name", assetPhysicalField.getSelectedText());
                }
            }

            @Override
            public void onFieldAdded(BaseFormField field) {
                if (field.getSubtitle() == null) return;
                if (field.getSubtitle().equals("assetphysicalgroup")) {
                    ComboField assetPhysicalField = (ComboField) field;

                    // The subtype preference holds a JSON object keyed by workscope code, each
                    // mapping to an array of objects with id and name. The "" default, bad JSON or
                    // an absent workscope throws a JSONException, which leaves the combo's options
                    // unchanged.
                    String subTypeArray = PrefsHelper.getString(activity, "subtype", "");
                    try {
                        JSONArray array = new JSONObject(subTypeArray).getJSONArray(workscopeCode);
                        if (array.length() > 0) {
                            List<String> assetPhysicalIds = new ArrayList<>();
                            List<String> assetPhysicalNames = new ArrayList<>();

                            // Ids and names are kept at the same index, so option i shows name i
                            // and reports id i.
                            for (int i = 0; i < array.length(); i++) {
                                String id = array.getJSONObject(i).getString("id");
                                String name = array.getJSONObject(i).getString("name");
                                assetPhysicalIds.add(id);
                                assetPhysicalNames.add(name);
                            }

                            assetPhysicalField.setOptions(assetPhysicalIds, assetPhysicalNames);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        addAssetDialog.setFormListener(new FormDialogFragment.FormListener() {
            @Override
            public void onDismiss2(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View view) {

            }

            @Override
            public void onShow2(DialogInterface dialog) {

            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View view) {
                addAssetDialog.dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }

            @Override
            public void onPositiveClick(DialogInterface dialog, View view) {
                JSONObject itemObject = new JSONObject();

                String str = targetFormField.getValue();
                // The item is added unless the current list already contains it
                boolean alreadyAdded = false;
                try {
                    // A null id or name drops that key, because JSONObject.put with null removes
                    // it.
                    itemObject.put("id", formValues.get("assetphysicalgroup_id"));
                    itemObject.put("name", formValues.get("assetphysicalgroup_name"));

                    if (!TextUtils.isEmpty(str)) {
                        JsonElement jsonValue = jsonParser.parse(str);
                        JsonElement itemValue = jsonParser.parse(itemObject.toString());

                        // Same equality test as the asset-related dialog: the item counts as
                        // present only when both id and name match an element of the target's
                        // array.
                        alreadyAdded = jsonValue != null && jsonValue.isJsonArray()
                                && itemValue != null && itemValue.isJsonObject()
                                && jsonValue.getAsJsonArray().contains(itemValue);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    if (!alreadyAdded) {
                        targetFormField.addItem(itemObject);
                    }
                    addAssetDialog.dismiss();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                }
            }
        });

        addAssetDialog.show(activity.getSupportFragmentManager(), addAssetDialog.getTag());
    }

}
