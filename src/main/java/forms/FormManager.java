/*
 * Opens data-collection forms stored in a local Realm database and keeps their definitions in step
 * with a remote API. The open path finds the form by ticket workscope (optionally narrowed by form
 * code). It then shows a ticket search, loads prefilled values through the EATP helpers (remote
 * when online, saved locally otherwise), or fetches autofill data from the server before starting
 * the form activity. The sync path fetches form configs and upserts each one through parseForm,
 * then loads each stored form's structure, parses its fields on a thread pool and saves them with
 * their joined groups. Each operation opens its own RealmHelper and closes it once the
 * asynchronous work that reads it has finished, and results reach callers through the two callback
 * interfaces.
 */
package forms;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.maps.model.LatLng;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.android.form.FormActivity;
import id.mit.ineom.m.android.form.db.FormField;
import id.mit.ineom.android.form.FormBuilder;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.SearchTicketResult;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.EATPUtils;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.ConflictResolver;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.json.ResponseParser;
import api.json.ApiClient;

import app.form4.Form;
import app.form4.FormConfig;

import formdata.PreviewItem;
import app.formmodel.FormModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bottomsheet.TicketSearchDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.form5.FormStructureLoader;

/**
 * Holds only static methods and no fields, so all shared state travels through parameters, Realm
 * and the callbacks.
 */
public class FormManager {

    /**
     * Starts the form for a ticket picked in the search dialog and uses FormActivity when no
     * activity class is given. Throughout openFormWithLauncher, the form's lookup workscope
     * (formTicketWorkscope there) goes in the workscope position and the caller's workscope goes
     * in the second position.
     */
    private static void openFormWithTicket(Class<? extends FormActivity> ActivityClass, Context context, boolean is_single_instance, String workscope, String formTicketWorkscope, Bundle customExtras, ActivityResultLauncher<Intent> startActivityFormForResultLauncher, ProgressDialog progressDialog, SearchTicketResult ticket) {
        Intent intent;
        if ( ActivityClass != null ) {
            intent = new Intent(context, ActivityClass);
        }
        else {
            intent = new Intent(context, FormActivity.class);
        }
        intent.putExtra("is_single_instance", is_single_instance);
        intent.putExtra("workscope", workscope);
        intent.putExtra("form_ticket_workscope", formTicketWorkscope);
        intent.putExtra("ticket_id", ticket.getTicketId());
        intent.putExtra("ticket_number", ticket.getTicketNumber());
        // Only ticket_subtype is copied from customExtras. Other custom extras are not put on this
        // intent.
        if (customExtras != null && customExtras.containsKey("ticket_subtype")) {
            intent.putExtra("ticket_subtype", customExtras.getString("ticket_subtype"));
        }
        // A launcher lets the caller receive the form's result. Without one the activity starts
        // with no result delivery.
        if (startActivityFormForResultLauncher != null) {
            startActivityFormForResultLauncher.launch(intent);
        } else {
            context.startActivity(intent);
        }
        // This runs inside the ticket-selection callback, so the progress dialog stays up for as
        // long as the search dialog is open.
        progressDialog.dismiss();
    }

    /**
     * Success path of fetchAutofillData. The result bundle, keyed "0", "1" and so on, is passed to
     * the activity as prefill data.
     */
    private static void openFormAfterAutofill(ProgressDialog process, Context context, boolean is_single_instance, Integer site_id, String workscope, String formTicketWorkscope, Bundle custom_extras, Class<? extends FormActivity> ActivityClass, ActivityResultLauncher<Intent> startActivityFormForResultLauncher, Bundle result) {
        process.dismiss();

        FormBuilder.startFormActivity(context, is_single_instance, site_id, workscope, formTicketWorkscope, result, custom_extras, ActivityClass, startActivityFormForResultLauncher);
    }

    /**
     * Shared failure path for autofill and EATP loading. It shows the exception's message to the
     * user.
     */
    private static void showAutofillError(ProgressDialog process, Context context, Exception e) {
        process.dismiss();
        UiUtils.showInfoMessage(context, e.getMessage());
    }

    /**
     * Completion handler for the online EATP load. It closes realmHelper itself on every branch:
     * at once on failure, after starting the form when there is nothing to preview, and otherwise
     * only when conflict resolution finishes.
     */
    private static void openEatpForm(RealmHelper realmHelper, Integer site_id, String workscope, Bundle custom_extras, ProgressDialog progressDialog, Context context, boolean is_single_instance, String workscope1, Class<? extends FormActivity> ActivityClass, ActivityResultLauncher<Intent> startActivityFormForResultLauncher, Task<Bundle> result) {
        // A failed task that carries no exception is reported with the empty-result message
        // instead.
        if (!result.isSuccessful()) {
            realmHelper.close();
            Exception e = result.getException();
            showAutofillError(progressDialog, context, e != null ? e : new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
            return;
        }
        // Reads through the still-open realmHelper, which is why the caller must not close it
        // before this handler runs.
        List<PreviewItem> listPreviewsItems = FormBuilder.collectFormChanges(realmHelper, site_id, workscope, result.getResult(), custom_extras);
        progressDialog.dismiss();

        // With no preview items, the loaded bundle is passed straight through as the form's
        // prefill.
        if ( listPreviewsItems.isEmpty() ) {
            FormBuilder.startFormActivity(context, is_single_instance, site_id, workscope, workscope1, result.getResult(), custom_extras, ActivityClass, startActivityFormForResultLauncher);
            realmHelper.close();
        }
        else {
            // When there are preview items, the form starts only after the dialog reports
            // completion, and it then receives a null bundle instead of the loaded values.
            FormBuilder.showConflictDialog(context, realmHelper, listPreviewsItems, new ConflictResolver.PhysicalUpdateListener() {
                @Override
                public void onPhysicalUpdated(Physical physical) {
                    // nothing
                }

                @Override
                public void onResolutionFinished() {
                    FormBuilder.startFormActivity(context, is_single_instance, site_id, workscope, workscope1, null, custom_extras, ActivityClass, startActivityFormForResultLauncher);
                    realmHelper.close();
                }
            });
        }
    }

    /**
     * Offline EATP path. The saved bundle is used when the local load succeeded; otherwise the
     * form opens with a null bundle. Closing the Realm is left to the caller's listener.
     */
    private static void openEatpFormFallback(ProgressDialog progressDialog, Context context, boolean is_single_instance, Integer site_id, String workscope, String workscope1, Bundle custom_extras, Class<? extends FormActivity> ActivityClass, ActivityResultLauncher<Intent> startActivityFormForResultLauncher, Task<Bundle> result) {
        progressDialog.dismiss();
        FormBuilder.startFormActivity(context, is_single_instance, site_id, workscope, workscope1, result.isSuccessful() ? result.getResult() : null, custom_extras, ActivityClass, startActivityFormForResultLauncher);
    }


    /**
     * Parses the form's fields into listResults on the executor, then saves them with the form.
     * The returned task completes once the fields are saved.
     */
    private static Task<Void> prepareFormUpload(Context context, Executor executor, FormModel formModel, RealmList<FormField> listResults) {
        // FieldsParser runs on the executor and fills listResults in place, which the continuation
        // below then reads.
        Task listResultTasked = Tasks.call(executor, new FormStructureLoader.FieldsParser(executor, formModel, listResults));

        // The continuation runs on the same executor, so it opens its own RealmHelper there rather
        // than reusing one from another thread, since Realm instances are bound to the thread that
        // opened them.
        return listResultTasked.continueWith(executor, task -> {
            RealmHelper realmHelper = new RealmHelper(context);

            formModel.getForm().setFormFields(listResults);

            // joinFormGroups runs before this form's insertOrUpdate, so it sees only the FormField
            // rows already in Realm at that moment.
            formModel.getForm().setFormGroups(joinFormGroups(realmHelper, formModel.getForm().getFormId()));

            realmHelper.getRealm().executeTransaction(r -> r.insertOrUpdate(formModel.getForm()));
            realmHelper.close();
            // The form is saved even when parsing failed. The failure is rethrown afterwards so
            // that Tasks.whenAll in uploadForms fails as well.
            if (!task.isSuccessful()) {
                throw task.getException();
            }
            return null;
        });
    }

    /**
     * Builds a comma-separated list of the distinct formGroup values stored for a form. It skips
     * null, empty and literal "null" groups. For example, groups A, null, B and "null" give "A,B".
     * It returns null when the form has no fields at all, and an empty string when every group is
     * filtered out.
     */
    public static String joinFormGroups(RealmHelper realmHelper, int formId) {
        String ret = null;

        RealmQuery<FormField> realmQuery = realmHelper.getRealm().where(FormField.class).equalTo("formId", formId);
        // distinct keeps one row per group value, so fields that share a group contribute that
        // group only once.
        RealmResults<FormField> results = realmQuery.distinct("formGroup").findAll();
        if(results.size() > 0) {
            List<String> joinable = new ArrayList<>();
            for(int h=0; h<results.size(); h++) {
                String  row  = results.get(h).getFormGroup();
                if(row != null && !row.isEmpty() && !row.equals("null")) {
                    joinable.add(row);
                }
            }

            ret = TextUtils.join(",", joinable);
        }

        return ret;
    }
    /**
     * Upserts one Form from a single config entry. Returns null and reports the message to
     * formIdsCallback, when one is given, on any exception.
     */
    private static Form parseForm(Realm realm, JSONObject jsonItem, FormIdsCallback formIdsCallback) {
        Form form = null;

        if ( jsonItem != null ) {
            try {
                // A missing or null form_id leaves the id at 0, so all such entries map to the
                // same form.
                int form_id = 0;
                if (jsonItem.has("form_id") && !jsonItem.isNull("form_id")) {
                    form_id = jsonItem.getInt("form_id");
                }
                String FORM_VERSION = null;
                String FORM_STRUCTURE_VERSION = null;

                Form existingForm = realm.where(Form.class).equalTo( "formId", form_id ).findFirst();
                if ( existingForm == null ) {
                    form = new Form();
                    form.setFormId( form_id );
                }
                else {
                    // The stored versions are remembered so the config loop can compare them with
                    // the incoming values. For a new form both stay null, so any incoming
                    // FORM_VERSION or FORM_STRUCTURE_VERSION key flags an update.
                    FORM_VERSION = existingForm.getFormVersion();
                    FORM_STRUCTURE_VERSION = existingForm.getStructureVersion();

                    // copyFromRealm returns an unmanaged copy, so the setters below can run
                    // outside a transaction. The insertOrUpdate at the end writes every change
                    // back.
                    form = realm.copyFromRealm(existingForm);
                }

                if (jsonItem.has("form_id") && !jsonItem.isNull("form_id")) {
                    form.setFormId(jsonItem.getInt("form_id"));
                }
                if (jsonItem.has("form_code") && !jsonItem.isNull("form_code")) {
                    form.setFormCode(jsonItem.getString("form_code"));
                }
                if (jsonItem.has("form_workscope") && !jsonItem.isNull("form_workscope")) {
                    form.setFormWorkscope(jsonItem.getString("form_workscope"));
                }
                if (jsonItem.has("form_name") && !jsonItem.isNull("form_name")) {
                    form.setFormName(jsonItem.getString("form_name"));
                }
                if (jsonItem.has("form_maxinstance") && !jsonItem.isNull("form_maxinstance")) {
                    form.setFormMaxInstance(jsonItem.getInt("form_maxinstance"));
                }
                if (jsonItem.has("form_sitearea") && !jsonItem.isNull("form_sitearea")) {
                    form.setFormSiteArea(jsonItem.getInt("form_sitearea"));
                }

                // When form_configs is present, the config list is rebuilt from the JSON and
                // replaces the old one. When it is absent, a copied form keeps its previous
                // configs.
                if ( jsonItem.has( "form_configs" ) && !jsonItem.isNull("form_configs") ) {
                    RealmList<FormConfig> listFormConfig = new RealmList<>();
                    JSONObject jsonFormConfig = jsonItem.getJSONObject( "form_configs" );
                    Iterator<String> iteratorConfig = jsonFormConfig.keys();

                    while (iteratorConfig.hasNext()) {
                        String key = iteratorConfig.next();

                        // a changed version or structure version marks the stored form for update
                        if((key.equals("FORM_VERSION") && !TextUtils.equals(jsonFormConfig.getString(key), FORM_VERSION)) || (key.equals("FORM_STRUCTURE_VERSION") && !TextUtils.equals(jsonFormConfig.getString(key), FORM_STRUCTURE_VERSION))) {
                            // Only true is ever set here. For example, a stored version "3"
                            // against an incoming "4" sets the flag, and an existing form keeps
                            // whatever flag it already had.
                            form.setUpdateRequired( true );
                        }


                        // A bad value only skips its own key here. A JSONException thrown by the
                        // version check above instead reaches the outer catch and abandons the
                        // whole entry.
                        try {
                            String value = jsonFormConfig.getString(key);

                            FormConfig  formConfig  = new FormConfig();
                            // The id combines form and key, so form 12 with key FORM_VERSION
                            // becomes "12-FORM_VERSION".
                            formConfig.setConfigId(String.valueOf(form_id+"-"+ key));
                            formConfig.setConfigName(key);
                            formConfig.setConfigValue(value);

                            listFormConfig.add(formConfig);
                        } catch (JSONException e) {
                            // Something went wrong!
                            e.printStackTrace();
                        }
                    }

                    form.setFormConfigs( listFormConfig );
                }

                final Form finalForm = form;
                // Each entry is written in its own transaction on the Realm passed in by the
                // caller.
                realm.executeTransaction(r -> r.insertOrUpdate(finalForm ));
            }
            catch (Exception e) {
                e.printStackTrace();
                // syncForms passes a null callback, so its per-entry failures are silently
                // dropped. fetchFormIds passes its own callback and receives them.
                if (formIdsCallback != null) {
                    formIdsCallback.onError(e.getMessage());
                }
                return null;
            }

        }

        return form;
    }

    /**
     * No site id is given, so this always leads to the ticket search dialog.
     */
    public static void openForm( final Context context, final String workscope ) {
        openFormWithActivity(context, workscope, workscope, null, null, null );
    }
    public static void openFormForSite( final Context context, final String workscope, final String formTicketWorkscope, final int site_id ) {
        openFormWithActivity(context, workscope, formTicketWorkscope, site_id, null, null );
    }
    public static void openFormWithExtras( final Context context, final String workscope, final String formTicketWorkscope, final Integer site_id, final Bundle customExtras ) {
        openFormWithActivity(context, workscope, formTicketWorkscope, site_id, customExtras, null );
    }
    /**
     * Always opens as a single instance and without a result launcher.
     */
    public static void openFormWithActivity( final Context context, final String workscope, final String formTicketWorkscope, final Integer site_id, final Bundle customExtras, final Class<? extends FormActivity> ActivityClass ) {
        openFormWithLauncher(context, workscope, formTicketWorkscope, site_id, true, customExtras, ActivityClass, null );
    }

    /**
     * Main entry for opening a form. The progress dialog shown here is dismissed by whichever
     * branch or callback ends the flow.
     */
    public static void openFormWithLauncher( final Context context, final String workscope, final String formTicketWorkscope, final Integer site_id, final boolean is_single_instance, final Bundle customExtras, final Class<? extends FormActivity> ActivityClass, final ActivityResultLauncher<Intent> startActivityFormForResultLauncher ) {
        final ProgressDialog progressDialog = UiUtils.showProgress(context, StringResourceIds.text_please_wait);

        // On the EATP paths this helper stays open after this method returns, because the preview
        // and the local site-field load use it later; they close it when done.
        RealmHelper realmHelper = new RealmHelper( context );
        // The lookup uses formTicketWorkscope, not workscope, and takes the first match when
        // several forms share the workscope.
        RealmQuery<Form> realmQueryForm = realmHelper.getRealm().where(Form.class).equalTo( "formWorkscope", formTicketWorkscope );
        if ( customExtras != null && customExtras.containsKey("form_code") ) {
            realmQueryForm.equalTo("formCode", customExtras.getString("form_code"));
        }
        Form form = realmQueryForm.findFirst();
        if ( form != null ) {
            // Without a site the user must pick a ticket. The cast requires context to be an
            // AppCompatActivity, or it throws ClassCastException. The Realm is closed right away
            // because the ticket callback does not use it.
            if ( site_id == null ) {
                // open search ticket
                TicketSearchDialog.showDialog( ( (androidx.appcompat.app.AppCompatActivity) context ).getSupportFragmentManager(),
                        ticket -> openFormWithTicket(ActivityClass, context, is_single_instance, formTicketWorkscope, workscope, customExtras, startActivityFormForResultLauncher, progressDialog, ticket));
                realmHelper.close();
            }
            else {
                // The mere presence of the is_from_eatp key selects the EATP path; its value is
                // never read.
                if ( customExtras != null && customExtras.containsKey("is_from_eatp") ) {
                    if (DeviceUtils.isOnline(context)) {
                        // The remote load passes the stored structure version. openEatpForm then
                        // uses realmHelper after this method has returned.
                        EATPUtils.loadExistingFormValues(context, site_id, form.getFormId(), form.getStructureVersion())
                                .addOnCompleteListener(result -> openEatpForm(realmHelper, site_id, formTicketWorkscope, customExtras, progressDialog, context, is_single_instance, workscope, ActivityClass, startActivityFormForResultLauncher, result));
                    }
                    else {
                        // fallback to local site fields
                        EATPUtils.loadSavedFormBundle(realmHelper, site_id, form.getFormId())
                                .addOnCompleteListener(result -> {
                                    // The form is started before the helper is closed, so the
                                    // fallback handler reads nothing after the close.
                                    openEatpFormFallback(progressDialog, context, is_single_instance, site_id, formTicketWorkscope, workscope, customExtras, ActivityClass, startActivityFormForResultLauncher, result);
                                    realmHelper.close();
                                });
                    }
                }
                else {
                    // get autofill data
                    fetchAutofillData(context, site_id, form.getFormId(), workscope, customExtras)
                            .addOnSuccessListener(result -> openFormAfterAutofill(progressDialog, context, is_single_instance, site_id, formTicketWorkscope, workscope, customExtras, ActivityClass, startActivityFormForResultLauncher, result))
                            .addOnFailureListener(e -> showAutofillError(progressDialog, context, e));
                    // The form id was read from the managed form before this close, and the
                    // autofill callbacks use no Realm, so closing here is allowed.
                    realmHelper.close();
                }
            }
        }
        else {
            // No stored form matches the workscope and code, so the user is told the form is
            // unavailable.
            realmHelper.close();
            progressDialog.dismiss();

            UiUtils.showInfoMessageRes(context, StringResourceIds.text_form_not_available);
        }
    }

    /**
     * Fetches every form config, upserts each entry, then downloads the structure of every parsed
     * form, not only those flagged as changed.
     */
    public static void syncForms(final Context context, final FormSyncCallback formSyncCallback ) {
        ApiClient.request("form_get_configs.json", ApiClient.createParams(context.getApplicationContext()), new LoadingResponseHandler(null){
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                if (formSyncCallback != null) {
                    formSyncCallback.onError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parse(context, new String(responseBody));
                if ( json != null && json.has("result") ) {
                    // Uses the application context so the helper does not hold on to an activity
                    // during the request.
                    final RealmHelper realmHelper = new RealmHelper( context.getApplicationContext() );
                    List<Integer>   listFormId  = new ArrayList<>();

                    try {
                        // When result is JSON null, no entries are parsed, and the finally block
                        // reports success with nothing downloaded.
                        if (json.has("result") && !json.isNull("result")) {
                            JSONArray configsArray = json.getJSONArray("result");
                            for (int i = 0; i < configsArray.length(); i++) {
                                JSONObject jsonForm = configsArray.getJSONObject(i);
                                if( jsonForm != null ) {
                                    // The null callback means a malformed entry is skipped without
                                    // any report.
                                    Form    form    = parseFormEntry( realmHelper.getRealm(), jsonForm, null );
                                    if ( form != null ) {
                                        listFormId.add( form.getFormId() );
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finally {
                        // Runs even after a JSONException, so forms parsed before the error are
                        // still downloaded. An empty list reports success directly.
                        realmHelper.close();
                        if( listFormId.size() > 0 ) {
                            downloadForms(context, listFormId, formSyncCallback);
                        }
                        else  {
                            if( formSyncCallback != null ) {
                                formSyncCallback.onSuccess();
                            }
                        }
                    }

                }
                else if (formSyncCallback != null) {
                    // Reached when the response cannot be parsed or lacks a result key.
                    formSyncCallback.onError("Result is null.");
                }
            }

        });
    }

    /**
     * Package-level access point to parseForm for other classes in this package.
     */
    static Form parseFormEntry( Realm realm, JSONObject jsonItem, FormIdsCallback formIdsCallback ) {
        return parseForm(realm, jsonItem, formIdsCallback);
    }

    /**
     * Starts one prepareFormUpload per model, each with its own fresh RealmList, on a cached pool
     * that grows as tasks need threads. whenAll succeeds only when every save succeeds; the first
     * failure goes to onError.
     */
    private static void uploadForms( Context context, List<FormModel> listFormItems, FormSyncCallback formSyncCallback ) {
        List<Task<Void>>    tasks    = new ArrayList<>();
        ExecutorService executor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());

        for ( FormModel formItem : listFormItems ) {
            tasks.add(prepareFormUpload(context, executor, formItem, new RealmList<>()));
        }

        Tasks.whenAll(tasks)
                .addOnSuccessListener(r -> notifySuccess(formSyncCallback, r))
                .addOnFailureListener(e -> notifyFailure(formSyncCallback, e));
    }

    /**
     * Loads the structure of each requested form that exists in Realm and skips ids not found
     * there. An empty id list makes whenAll succeed at once, and uploadForms then reports success
     * with nothing to save.
     */
    public static void downloadForms( final Context context, List<Integer> listFormId, final FormSyncCallback formSyncCallback ) {
        final RealmHelper realmHelper = new RealmHelper(context);
        final List<FormModel>     listFormItem = new ArrayList<>();
        List<Task<?>>    tasks    = new ArrayList<>();

        for( int h=0; h<listFormId.size(); h++ ) {
            int form_id     = listFormId.get(h);
            RealmQuery<Form> realmQuery = realmHelper.getRealm().where(Form.class).equalTo("formId", form_id);
            Form newForm = realmQuery.findFirst();

            if ( newForm != null ) {
                Task<FormModel> parseTask   = FormStructureLoader.loadStructure(realmHelper, context, newForm);
                // Models are collected here as each load succeeds, and null results are dropped.
                // The whenAll listener below reads this shared list afterwards.
                parseTask.addOnSuccessListener(result -> {
                    if ( result != null ) {
                        listFormItem.add( result );
                    }
                });

                tasks.add( parseTask );
            }
        }


        // realmHelper is read by every loadStructure task, so it is closed only in the complete
        // listener, after success or failure.
        Tasks.whenAll(tasks)
                .addOnSuccessListener(r -> uploadAfterPrepare(context, listFormItem, formSyncCallback, r))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (formSyncCallback != null) {
                            formSyncCallback.onError(e.getMessage());
                        }
                    }
                })
                .addOnCompleteListener(task -> closeRealm(realmHelper, task));
    }

    /**
     * Wraps the callback-based request in a TaskCompletionSource. The returned task completes
     * exactly once, from whichever handler fires.
     */
    private static Task<Bundle> fetchAutofillData(final Context context, int siteId, int formId, final String workscope, Bundle customExtras) {
        final TaskCompletionSource<Bundle> c = new TaskCompletionSource<>();

        // fetch from remote
        RequestParams params = ApiClient.createParams(context);
        params.put("workscope", workscope);
        params.put("id", siteId);
        params.put("form_id", formId);
        // Device data is sent only when a location is present, and accuracy is added only when
        // that key also exists. A JSON error drops the device data but still sends the request.
        if ( customExtras != null && customExtras.containsKey("user_current_location") ) {
            LatLng  latLng  = customExtras.getParcelable("user_current_location");
            if (latLng != null ) {
                try {
                    JSONObject  jsonCollection  = new JSONObject();
                    jsonCollection.put("device_latitude", latLng.latitude);
                    jsonCollection.put("device_longitude", latLng.longitude);
                    if (customExtras.containsKey("user_current_accuracy")) {
                        jsonCollection.put("device_accuracy", customExtras.getFloat("user_current_accuracy"));
                    }
                    params.put("device_data", jsonCollection);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        ApiClient.request("form_get_autofilldata.json", params, new LoadingResponseHandler(null){
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                // The Throwable is wrapped so the task's failure listener receives a plain
                // Exception carrying the same message.
                c.setException(new Exception(e.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parse(context, new String(responseBody));
                // A missing or null result fails the task with the empty-result message.
                if ( json != null && !json.isNull("result") ) {
                    try {
                        Object  jsonItem  = json.get("result");
                        Bundle  ret = new Bundle();

                        // A single object becomes key "0". An array of two objects becomes keys
                        // "0" and "1". Any other result type succeeds with an empty bundle.
                        if ( jsonItem instanceof JSONObject ) {
                            ret.putBundle("0", FormBuilder.bundleFromJson((JSONObject) jsonItem));
                        }
                        else if ( jsonItem instanceof JSONArray ) {
                            for ( int h=0; h<( (JSONArray) jsonItem ).length(); h++ ) {
                                ret.putBundle(String.valueOf(h), FormBuilder.bundleFromJson(((JSONArray) jsonItem).getJSONObject(h)));
                            }
                        }

                        c.setResult(ret);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        c.setException(e);
                    }
                }
                else {
                    c.setException(new Exception( TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });

        return c.getTask();
    }

    /**
     * Uses the same endpoint as syncForms and also upserts every entry, but only reports the ids
     * whose update flag is set. Because the callback goes to parseFormEntry, onError can fire for
     * a bad entry and onSuccess can still follow with the remaining ids.
     */
    public static void fetchFormIds(final Context context, FormIdsCallback formIdsCallback) {
        ApiClient.request("form_get_configs.json", ApiClient.createParams(context), new LoadingResponseHandler(null){
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                e.printStackTrace();
                if (formIdsCallback != null) {
                    formIdsCallback.onError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parse(context, new String(responseBody));
                if ( json != null && json.has("result") ) {
                    final RealmHelper realmHelper = new RealmHelper( context );

                    try {
                        if (json.has("result") && !json.isNull("result")) {
                            JSONArray configsArray = json.getJSONArray("result");
                            List<Integer> listFormIds = new ArrayList<>();

                            for (int i = 0; i < configsArray.length(); i++) {
                                JSONObject jsonForm = configsArray.getJSONObject(i);
                                if ( jsonForm != null ) {
                                    Form    form    = parseFormEntry(realmHelper.getRealm(), jsonForm, formIdsCallback);

                                    // Because the flag is never cleared in parseForm, a form
                                    // flagged on an earlier run is reported again.
                                    if (form != null && form.isUpdateRequired() ) {
                                        listFormIds.add( form.getFormId() );
                                    }
                                }
                            }

                            if (formIdsCallback != null) {
                                formIdsCallback.onSuccess(listFormIds);
                            }
                        }
                        else {
                            if (formIdsCallback != null) {
                                formIdsCallback.onError( "Result is null." );
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (formIdsCallback != null) {
                            formIdsCallback.onError( e.getMessage() );
                        }
                    }
                    finally {
                        // The helper is closed whether parsing finished, hit a JSONException or
                        // returned early.
                        realmHelper.close();
                    }

                }
                else if (formIdsCallback != null) {
                    formIdsCallback.onError( "Result is null." );
                }
            }

        });
    }


    /**
     * Used by syncForms, downloadForms and uploadForms. onError receives the message taken from
     * the underlying Throwable or Exception.
     */
    public interface FormSyncCallback {
        void onError( String msg );
        void onSuccess();
    }

    /**
     * onSuccess receives the ids of forms whose stored version differs from the server's.
     */
    public interface FormIdsCallback {
        void onSuccess(List<Integer> ids);
        void onError(String msg );
    }

    /**
     * The Void result from Tasks.whenAll is ignored; only the callback's presence is checked.
     */
    private static void notifySuccess(final FormSyncCallback formSyncCallback, Void r) {
        if (formSyncCallback != null) {
            formSyncCallback.onSuccess();
        }
    }

    private static void notifyFailure(final FormSyncCallback formSyncCallback, Exception e) {
        if (formSyncCallback != null) {
            formSyncCallback.onError(e.getMessage());
        }
    }

    /**
     * Second phase of downloadForms: the collected models are saved once every structure load has
     * succeeded.
     */
    private static void uploadAfterPrepare(Context context, List<FormModel> listFormItem, final FormSyncCallback formSyncCallback, Void r) {
        uploadForms( context, listFormItem, formSyncCallback );
    }

    /**
     * Ignores the task's outcome so the helper is closed after both success and failure.
     */
    private static void closeRealm(RealmHelper realmHelper, Task<Void> task) {
        realmHelper.close();
    }

}
