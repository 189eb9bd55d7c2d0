/*
 * Downloads maintenance form definitions for one ticket, caches them in Realm and reports them
 * through an ObserverCallbacks instance. The caller sets the callback, ticket id, workscope and
 * offline flag first, then calls loadFormsOnline, refreshForms or checkVersionFromServer; in
 * offline mode a stored JSON copy is read instead of the network. A reply carries a forms list,
 * which becomes MaintenanceForm header rows and FormOverview values, and an optional structure
 * tree. The tree is written as MaintenanceFormField rows inside an asynchronous Realm transaction,
 * recursing through nested blocks and notes. JSON errors while writing are raised as
 * FormParseException, which cancels that transaction, and every outcome is passed back through the
 * callback.
 */
package id.mit.ineom.m.android.obj;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;
import app.callbacks3.ObserverCallbacks;
import app.callbacks3.ViewContextCallbacks;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.MaintenanceForm;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.mobile.android.util.Logger;
import id.mit.ineom.m.android.util.AlertUtils;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListValue {
    /**
     * The context given to the constructor; used for request parameters, response parsing and
     * string resources in the request handlers.
     */
    private final Context context;
    /**
     * Application context taken from context; handed to AlertUtils when collection defaults are
     * built during structure parsing, which runs inside the background transaction.
     */
    private final Context appContext;
    /**
     * Carries the forms array from checkVersionFromServer's background transaction to its success
     * or failure callback, which run on different threads. It is cleared once either callback has
     * run.
     */
    private final AtomicReference<JSONArray> pendingForms = new AtomicReference<>();

    /**
     * Receives every result and error. Most paths call it without a null check, so setCallback
     * must run before any load, refresh or check method.
     */
    private ObserverCallbacks callback;
    /**
     * Decides whether refreshForms and loadFormsOnline read the stored offline copy or ask the
     * server.
     */
    private boolean offline;
    /**
     * Ticket whose fields are written and deleted. The transaction lambdas read this field when
     * they run, not when they are queued, so changing it while a request is in flight changes
     * which ticket the rows go to.
     */
    private int ticketId;
    /**
     * Never null after construction: the Context constructor creates a RealmHelper when none is
     * passed.
     */
    private final RealmHelper realmHelper;
    /**
     * Optional UI hook for messages and the empty state. It is null when the context does not
     * implement ViewContextCallbacks; each use in this class checks for that, except where it is
     * passed to LoadingResponseHandler.
     */
    private ViewContextCallbacks listener;
    /**
     * Picks the endpoint and whether a workscope parameter is sent. A null value falls through to
     * check_maintenance_form_version.json, because every comparison is made on the literal.
     */
    private String workscope;

    /**
     * Delegates to the Context constructor, then sets listener to the activity itself, so
     * BaseActivity callers always get the UI hook.
     */
    public ListValue(BaseActivity activity, RealmHelper realmHelper) {
        this((Context) activity, realmHelper);
        this.listener = activity;
    }

    /**
     * Parses the form structure inside an asynchronous Realm transaction.
     */
    private void parseStructureAsync(JSONArray arrayStructure) {
        Log.d("FOLLOWUP_PROCESS", "Parsing form structure");
        // A null or empty array skips the transaction entirely and only signals onComplete.
        if (arrayStructure != null && arrayStructure.length() > 0) {
            // Realm runs the lambda on a background thread. If it throws, for example a
            // FormParseException from the save methods, the transaction is cancelled, none of its
            // writes are kept, and onParseError receives the throwable. Otherwise finishSuccess
            // runs back on the starting thread after the commit.
            realmHelper.getRealm().executeTransactionAsync(
                    realm -> applyStructureInRealm(arrayStructure, realm),
                    this::finishSuccess,
                    this::onParseError
            );
        } else {
            callback.onComplete();
        }
    }


    /**
     * Adapts the transaction lambda to saveFormStructure, which requires the open transaction that
     * executeTransactionAsync provides.
     */
    private void applyStructureInRealm(JSONArray arrayStructure, Realm realm) {
        saveFormStructure(arrayStructure, realm);
    }

    /**
     * On a successful parse the callback gets onError with a null argument, then onComplete, in
     * that order.
     */
    private void finishSuccess() {
        callback.onError(null);
        callback.onComplete();
    }

    /**
     * A failed parse hands the throwable itself to onNext; onComplete is not called on this path.
     */
    private void onParseError(Throwable throwable) {
        throwable.printStackTrace();
        callback.onNext(throwable);
    }

    /**
     * For each form in array, this clears the stored fields for this ticket and for ticket 0,
     * updates the MaintenanceForm header with code, name and last update, and then walks the
     * "blocks" tree. It must be called inside a transaction. A JSONException from any form becomes
     * FormParseException; inside executeTransactionAsync that cancels the whole call, including
     * forms already written.
     */
    public void saveFormStructure(JSONArray array, Realm realm) {
        if (!realm.isInTransaction()) {
            throw new FormParseException("Realm must be in transaction");
        }
        // A null or empty array writes nothing and returns quietly.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject jsonObject = array.getJSONObject(i);
                    // The id is read with getString and then parsed, so a JSON number 12 and a
                    // string "12" both give 12.
                    int id = Integer.parseInt(jsonObject.getString("maintenanceform_id"));
                    String code = jsonObject.getString("maintenanceform_code");
                    String name = jsonObject.getString("maintenanceform_name");
                    // last_update is required here. It is stored on the header and later sent back
                    // to the server by getLocalFormsSummary.
                    String lastUpdate = jsonObject.getString("last_update");

                    // The limit stays -1 when the key is absent or JSON null.
                    int maxInstance = -1;
                    if (jsonObject.has("maintenanceform_maxinstance") && !jsonObject.isNull("maintenanceform_maxinstance")) {
                        maxInstance = jsonObject.getInt("maintenanceform_maxinstance");
                    }

                    // This FormOverview is never reported. It only carries the form id down into
                    // saveFormFields and saveField.
                    FormOverview formOverview = new FormOverview();
                    formOverview.setTicketId(getTicketId());
                    formOverview.setMaintenanceFormId(id);
                    formOverview.setMaintenanceFormCode(code);
                    formOverview.setMaintenanceFormName(name);
                    formOverview.setMaxInstance(maxInstance);


                    // Deleting first means the existing-row count in saveFormFields starts at zero
                    // for this form under this ticket, so a structure that is sent again replaces
                    // the old rows instead of adding to them.
                    deleteFormFields(ticketId, id, realm);
                    // An existing header is reused, so its ticket number, site code, company name
                    // and form groups are not touched here.
                    MaintenanceForm maintenanceForm = realm.where(MaintenanceForm.class).equalTo("id", id)
                            .findFirst();
                    if (maintenanceForm == null) {
                        maintenanceForm = new MaintenanceForm();
                        maintenanceForm.setId(id);
                    }
                    maintenanceForm.setCode(code);
                    maintenanceForm.setName(name);
                    maintenanceForm.setLastUpdate(lastUpdate);
                    realm.a1(maintenanceForm);

                    // A form without blocks keeps its header but ends up with no fields.
                    if (jsonObject.has("blocks") && !jsonObject.isNull("blocks")) {
                        JSONArray fields = jsonObject.getJSONArray("blocks");
                        saveFormFields(formOverview, fields, realm);
                    }
                } catch (JSONException e) {
                    throw new FormParseException(e);
                }
            }
        }
    }

    /**
     * Writes one MaintenanceFormField per entry in children and goes depth-first into each entry's
     * blocks. Optional string keys default to null, order and required default to 0, and editable
     * defaults to true. For example, {"id":"3","type":"text","label":"Voltage"} gives id "3",
     * order 0, required 0, editable true, visible true and deletable false. A null children array
     * returns at once.
     */
    private void saveFormFields(FormOverview formOverview, JSONArray children, Realm realm) {
        if (children == null) return;

        // The structure version is read once per call from the transaction's realm, so every
        // sibling at this level takes the same v2/v3 branches.
        final String structureVersion = MaintenanceConfig.getValue(realm,
                "MAINTENANCE_STRUCTURE_VERSION", ticketId);

        for (int i = 0; i < children.length(); i++) {
            try {
                JSONObject fieldJson = children.getJSONObject(i);
                MaintenanceFormField formField = new MaintenanceFormField();

                // A missing or null id becomes "0" for both the row and the ".n" serial-number
                // check.
                String id = "0";
                if (fieldJson.has("id") && !fieldJson.isNull("id")) {
                    id = fieldJson.getString("id");
                }

                String field = null;
                if (fieldJson.has("field") && !fieldJson.isNull("field")) {
                    field = fieldJson.getString("field");
                }

                String type = null;
                if (fieldJson.has("type") && !fieldJson.isNull("type")) {
                    type = fieldJson.getString("type");
                }

                String uiType = null;
                if (fieldJson.has("uitype") && !fieldJson.isNull("uitype")) {
                    uiType = fieldJson.getString("uitype");
                }

                String label = null;
                if (fieldJson.has("label") && !fieldJson.isNull("label")) {
                    label = fieldJson.getString("label");
                }

                String unit = null;
                if (fieldJson.has("unit") && !fieldJson.isNull("unit")) {
                    unit = fieldJson.getString("unit");
                }

                String guide = null;
                if (fieldJson.has("guide") && !fieldJson.isNull("guide")) {
                    guide = fieldJson.getString("guide");
                }

                String validation = null;
                if (fieldJson.has("validation") && !fieldJson.isNull("validation")) {
                    validation = fieldJson.getString("validation");
                }

                int order = 0;
                if (fieldJson.has("order")) {
                    order = fieldJson.getInt("order");
                }

                int required = 0;
                if (fieldJson.has("required") && !fieldJson.isNull("required")) {
                    required = fieldJson.getInt("required");
                }

                String defaultValue = null;
                if (fieldJson.has("value") && !fieldJson.isNull("value")) {
                    defaultValue = fieldJson.getString("value");
                }

                boolean editable = true;
                if (fieldJson.has("editable") && !fieldJson.isNull("editable")) {
                    editable = fieldJson.getBoolean("editable");
                }

                String formOrder = null;
                if (fieldJson.has("formorder") && !fieldJson.isNull("formorder")) {
                    formOrder = fieldJson.getString("formorder");
                }

                String formGroup = null;
                if (fieldJson.has("formgroup") && !fieldJson.isNull("formgroup")) {
                    formGroup = fieldJson.getString("formgroup");
                }

                String physicalGroup = null;
                if (fieldJson.has("physicalgroup") && !fieldJson.isNull("physicalgroup")) {
                    physicalGroup = fieldJson.getString("physicalgroup");
                }

                JSONObject config = null;
                if (fieldJson.has("cfg") && !fieldJson.isNull("cfg")) {
                    config = fieldJson.getJSONObject("cfg");
                }

                // JSONObject.isNull is also true when the key is absent, so code, logic_script,
                // uitypekey, uitypeparams, deletable and visibility may be missing entirely
                // without an exception.
                String evaluatorCode = null;
                if (!fieldJson.isNull("code")) {
                    evaluatorCode = fieldJson.getString("code");
                }

                String evaluator = null;
                if (!fieldJson.isNull("logic_script")) {
                    evaluator = fieldJson.getString("logic_script");
                }

                // "uiTypeKey".toLowerCase() is "uitypekey", which is the key actually read here
                // and written into notes below.
                String uiTypeKey = null;
                if (!fieldJson.isNull("uiTypeKey".toLowerCase())) {
                    uiTypeKey = fieldJson.getString("uiTypeKey".toLowerCase());
                }

                String uiTypeParams = null;
                if (!fieldJson.isNull("uiTypeParams".toLowerCase())) {
                    uiTypeParams = fieldJson.getString("uiTypeParams".toLowerCase());
                }

                // deletable is false unless the key holds true.
                boolean deletable = !fieldJson.isNull("deletable") && fieldJson.getBoolean("deletable");

                // Only an explicit false hides the field; an absent or null visibility leaves it
                // visible.
                boolean visible = true;
                if (!fieldJson.isNull("visibility") && !fieldJson.getBoolean("visibility")) {
                    visible = false;
                }

                // In v3 the note arrives as a string containing JSON. It is parsed, takes over
                // this field's rule and UI keys, is written as its own row through saveField
                // before this field's row, and is then stored back as text on this field. In other
                // versions the note is a JSON object that is saved and stored unchanged.
                String note = null;
                if (fieldJson.has("note") && !fieldJson.isNull("note")) {
                    if ("v3".equals(structureVersion)) {
                        JSONObject noteObject = new JSONObject(fieldJson.getString("note"));


                        if (uiTypeKey != null) {
                            // For a custom_serialnumber field whose id contains ".n", such as
                            // "7.n1", code and logic_script are removed from the note, because
                            // org.json's put with a null value deletes the key. Other fields copy
                            // their own values in. When uiTypeKey is null, the note keeps whatever
                            // code and logic_script it already had.
                            if (uiTypeKey.equalsIgnoreCase("custom_serialnumber") && id.contains(".n")) {
                                noteObject.put("code", null);
                                noteObject.put("logic_script", null);
                            } else {
                                noteObject.put("code", evaluatorCode);
                                noteObject.put("logic_script", evaluator);
                            }
                        }

                        // A null uiTypeKey or uiTypeParams likewise removes that key from the
                        // note, while deletable and visibility are always written.
                        noteObject.put("uiTypeKey".toLowerCase(), uiTypeKey);
                        noteObject.put("uiTypeParams".toLowerCase(), uiTypeParams);
                        noteObject.put("deletable", deletable);
                        noteObject.put("visibility", visible);

                        saveField(formOverview, noteObject, realm);
                        note = noteObject.toString();
                    } else {
                        saveField(formOverview, fieldJson.getJSONObject("note"), realm);
                        note = fieldJson.getJSONObject("note").toString();
                    }
                }

                // For collection fields, a non-null default_values_data replaces any "value" with
                // the default computed by AlertUtils.
                if (type.equals("collection") && !fieldJson.isNull("default_values_data")) {
                    defaultValue = AlertUtils.processCollectionDefaults(appContext, fieldJson.getString("default_values_data"));
                }

                // Options fields keep their blocks as raw JSON text in options. The recursion
                // further down skips them, so option entries never become rows of their own.
                String options = null;
                if (type.equals("options")) {
                    if (fieldJson.has("blocks") && !fieldJson.isNull("blocks")) {
                        options = fieldJson.getString("blocks");
                    }
                }

                formField.setId(id);
                formField.setTicketId(ticketId);
                formField.setMaintenanceformId(formOverview.getMaintenanceFormId());
                formField.setField(field);
                formField.setType(type);
                formField.setUiType(uiType);
                formField.setLabel(label);
                formField.setUnit(unit);
                formField.setGuide(guide);
                formField.setNote(note);
                formField.setOrder(order);
                formField.setValidation(validation);
                formField.setRequirement(required);
                formField.setOptions(options);
                formField.setDefaultValue(defaultValue);
                formField.setEditable(editable);
                formField.setFormOrder(formOrder);
                formField.setFormGroup(formGroup);
                formField.setPhysicalGroup(physicalGroup);

                if (config != null) {
                    formField.setConfig(config.toString());
                }

                formField.setEvaluatorCode(evaluatorCode);
                formField.setEvaluator(evaluator);
                formField.setUiTypeKey(uiTypeKey);
                formField.setUiTypeParams(uiTypeParams);
                formField.setDeletable(deletable);
                formField.setVisible(visible);

                // parentFromId is the field's own id unless the structure version is exactly "v2";
                // a missing version counts as not v2.
                if (structureVersion == null || !structureVersion.equals("v2")) {
                    formField.setParentFromId(id);
                }
                // Only insert fields not yet stored for this ticket
                long existingCount = realm.where(MaintenanceFormField.class)
                        .equalTo("ticketId", Integer.valueOf(ticketId))
                        .equalTo("id", id)
                        .count();
                if (existingCount == 0L) {
                    realm.Y0(formField);
                } else {
                    Log.d(getClass().getSimpleName(), "MaintenanceFormField id : " + id + ", label : " + label);
                }

                // Children are saved with the same formOverview, so every descendant gets this
                // form's id and the current ticket.
                if (fieldJson.has("blocks") && !fieldJson.isNull("blocks")) {
                    if (!type.equals("options")) {
                        JSONArray siblings = fieldJson.getJSONArray("blocks");
                        saveFormFields(formOverview, siblings, realm);
                    }
                }
            } catch (JSONException e) {
                // The JSONException is wrapped as an unchecked exception so it can leave the
                // transaction lambda and cancel the transaction.
                throw new FormParseException(e);
            }
        }
    }

    /**
     * Writes one field row built from a note object, and recurses when that note has its own note.
     * Unlike saveFormFields, it does no existing-row count, no collection-default lookup and no
     * blocks recursion, and it fills the evaluator fields only when uitypekey is present. A null
     * fieldJson does nothing.
     */
    private void saveField(FormOverview formOverview, JSONObject fieldJson, Realm realm) {
        if (fieldJson != null) {
            try {
                // Read again on each nested call, from the same realm and ticket as the caller.
                final String strutVersion = MaintenanceConfig.getValue(realm,
                        "MAINTENANCE_STRUCTURE_VERSION", ticketId);

                MaintenanceFormField formField = new MaintenanceFormField();
                String id = "0";
                if (fieldJson.has("id") && !fieldJson.isNull("id")) {
                    id = fieldJson.getString("id");
                }

                String field = null;
                if (fieldJson.has("field") && !fieldJson.isNull("field")) {
                    field = fieldJson.getString("field");
                }

                String type = null;
                if (fieldJson.has("type") && !fieldJson.isNull("type")) {
                    type = fieldJson.getString("type");
                }

                String uiType = null;
                if (fieldJson.has("uitype") && !fieldJson.isNull("uitype")) {
                    uiType = fieldJson.getString("uitype");
                }

                String label = null;
                if (fieldJson.has("label") && !fieldJson.isNull("label")) {
                    label = fieldJson.getString("label");
                }

                String unit = null;
                if (fieldJson.has("unit") && !fieldJson.isNull("unit")) {
                    unit = fieldJson.getString("unit");
                }

                String guide = null;
                if (fieldJson.has("guide") && !fieldJson.isNull("guide")) {
                    guide = fieldJson.getString("guide");
                }

                String validation = null;
                if (fieldJson.has("validation") && !fieldJson.isNull("validation")) {
                    validation = fieldJson.getString("validation");
                }

                int required = 0;
                if (fieldJson.has("required") && !fieldJson.isNull("required")) {
                    required = fieldJson.getInt("required");
                }

                int order = 0;
                if (fieldJson.has("order")) {
                    order = fieldJson.getInt("order");
                }

                String defaultValue = null;
                if (fieldJson.has("value") && !fieldJson.isNull("value")) {
                    defaultValue = fieldJson.getString("value");
                }

                boolean editable = true;
                if (fieldJson.has("editable") && !fieldJson.isNull("editable")) {
                    editable = fieldJson.getBoolean("editable");
                }

                String formOrder = null;
                if (fieldJson.has("formorder") && !fieldJson.isNull("formorder")) {
                    formOrder = fieldJson.getString("formorder");
                }

                String formGroup = null;
                if (fieldJson.has("formgroup") && !fieldJson.isNull("formgroup")) {
                    formGroup = fieldJson.getString("formgroup");
                }

                String physicalGroup = null;
                if (fieldJson.has("physicalgroup") && !fieldJson.isNull("physicalgroup")) {
                    physicalGroup = fieldJson.getString("physicalgroup");
                }

                JSONObject config = null;
                if (fieldJson.has("cfg") && !fieldJson.isNull("cfg")) {
                    config = fieldJson.getJSONObject("cfg");
                }

                String evaluatorCode = null;
                if (!fieldJson.isNull("code")) {
                    evaluatorCode = fieldJson.getString("code");
                }

                String evaluator = null;
                if (!fieldJson.isNull("logic_script")) {
                    evaluator = fieldJson.getString("logic_script");
                }

                String uiTypeKey = null;
                if (!fieldJson.isNull("uiTypeKey".toLowerCase())) {
                    uiTypeKey = fieldJson.getString("uiTypeKey".toLowerCase());
                }

                String uiTypeParams = null;
                if (!fieldJson.isNull("uiTypeParams".toLowerCase())) {
                    uiTypeParams = fieldJson.getString("uiTypeParams".toLowerCase());
                }

                boolean deletable = !fieldJson.isNull("deletable") && fieldJson.getBoolean("deletable");

                boolean visible = true;
                if (!fieldJson.isNull("visibility") && !fieldJson.getBoolean("visibility")) {
                    visible = false;
                }

                // The same serial-number rule as saveFormFields: for example, uitypekey
                // "custom_serialnumber" with id "7.n1" is repeatable, while the same key with id
                // "7" is not.
                boolean isRepeatable = (uiTypeKey != null && uiTypeKey.equalsIgnoreCase("custom_serialnumber")) && id.contains(".n");

                String note = null;
                if (fieldJson.has("note") && !fieldJson.isNull("note")) {
                    if ("v3".equals(strutVersion)) {
                        JSONObject noteObject = new JSONObject(fieldJson.getString("note"));

                        if (uiTypeKey != null) {
                            if (isRepeatable) {
                                noteObject.put("code", null);
                                noteObject.put("logic_script", null);
                            } else {
                                noteObject.put("code", evaluatorCode);
                                noteObject.put("logic_script", evaluator);
                            }
                        }

                        noteObject.put("uiTypeKey".toLowerCase(), uiTypeKey);
                        noteObject.put("uiTypeParams".toLowerCase(), uiTypeParams);
                        noteObject.put("deletable", deletable);
                        noteObject.put("visibility", visible);

                        saveField(formOverview, noteObject, realm);
                        note = noteObject.toString();
                    } else {
                        saveField(formOverview, fieldJson.getJSONObject("note"), realm);
                        note = fieldJson.getJSONObject("note").toString();
                    }
                }

                String options = null;
                // type may be null here, so it is checked before comparing.
                if (type != null && type.equals("options")) {
                    if (fieldJson.has("blocks") && !fieldJson.isNull("blocks")) {
                        options = fieldJson.getString("blocks");
                    }
                }

                formField.setId(id);
                formField.setMaintenanceformId(formOverview.getMaintenanceFormId());
                formField.setTicketId(ticketId);
                formField.setField(field);
                formField.setType(type);
                formField.setUiType(uiType);
                formField.setLabel(label);
                formField.setUnit(unit);
                formField.setGuide(guide);
                formField.setNote(note);
                formField.setOrder(order);
                formField.setValidation(validation);
                formField.setRequirement(required);
                formField.setOptions(options);
                formField.setDefaultValue(defaultValue);
                formField.setEditable(editable);
                formField.setFormOrder(formOrder);

                formField.setFormGroup(formGroup);
                formField.setPhysicalGroup(physicalGroup);

                if (config != null) {
                    formField.setConfig(config.toString());
                }

                // When there is no uitypekey, the evaluator code and evaluator are left unset on
                // the new row, even if the note carried code or logic_script.
                if (uiTypeKey != null) {
                    Logger.info("MFS", "Notes from: " + label + " -> " + id);

                    if (isRepeatable) {
                        formField.setEvaluatorCode(null);
                        formField.setEvaluator(null);
                    } else {
                        formField.setEvaluatorCode(evaluatorCode);
                        formField.setEvaluator(evaluator);
                    }
                }


                formField.setUiTypeKey(uiTypeKey);
                formField.setUiTypeParams(uiTypeParams);
                formField.setDeletable(deletable);
                formField.setVisible(visible);

                // The same parentFromId rule as saveFormFields: anything other than exactly "v2",
                // including null, sets it.
                if (strutVersion == null || !strutVersion.equals("v2")) {
                    formField.setParentFromId(id);
                }

                realm.a1(formField);
            } catch (JSONException e) {
                throw new FormParseException(e);
            }
        }
    }

    /**
     * Removes the rows of formId stored under ticket 0 and under the given ticket. For ticket 35
     * and form 12 it deletes rows (0, 12) and (35, 12); rows of form 12 under other tickets stay.
     * It must run inside a transaction because deleteAllFromRealm writes.
     */
    private void deleteFormFields(int ticketId, int formId, Realm realm) {
        if (!realm.isInTransaction()) {
            throw new FormParseException("Realm is not inside transaction");
        }
        RealmResults<MaintenanceFormField> fieldsNon = realm.where(MaintenanceFormField.class)
                .equalTo("ticketId", 0).equalTo("maintenanceformId", formId).findAll();
        // The size checks skip deleteAllFromRealm when a query matched nothing.
        if (fieldsNon.size() > 0) {
            fieldsNon.deleteAllFromRealm();
        }
        RealmResults<MaintenanceFormField> fieldsAnother = realm.where(MaintenanceFormField.class)
                .equalTo("ticketId", ticketId).equalTo("maintenanceformId", formId).findAll();
        if (fieldsAnother.size() > 0) {
            fieldsAnother.deleteAllFromRealm();
        }
    }

    /**
     * Joins with commas the form groups of the stored fields for this ticket and form, skipping
     * null, empty and literal "null" values. For example, the values "A", "", "null" and "B" give
     * "A,B". It returns null when no rows match, and "" when rows match but none has a usable
     * group. It reads through realmHelper's realm outside any transaction.
     */
    private String getFormGroups(int ticketId, int formId) {
        String formGroup = null;
        RealmResults<MaintenanceFormField> list = realmHelper.getRealm().where(MaintenanceFormField.class)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", formId)
                .o("formGroup")
                .findAll();
        if (list.size() > 0) {
            List<String> formGroups = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String value = list.get(i).getFormGroup();
                if ((value != null && !value.isEmpty()) && !value.equals("null")) {
                    formGroups.add(value);
                }
            }
            formGroup = TextUtils.join(",", formGroups);
        }
        return formGroup;
    }

    /**
     * Same as loadFormsOnline, except that the online path sends forms as "[]" instead of the
     * local summary.
     */
    public void refreshForms() {
        if (isOffline()) {
            loadOfflineForms();
        } else {
            requestFormVersionCheck(true);
        }
    }

    /**
     * Must be called before any method that reports results.
     */
    public void setCallback(ObserverCallbacks callback) {
        this.callback = callback;
    }

    /**
     * Sends the local form summary and the stored structure version. The workscopes
     * SITEOPERATORPOWERTOKEN, ASSESSMENT, LIGHTNINGCLAIM and ETSAMAINTENANCE use
     * form_check_version.json with a workscope parameter; anything else, including null, uses
     * check_maintenance_form_version.json. The reply is saved in one asynchronous transaction. On
     * success the forms array goes to callback.onError and the listener shows its empty state; on
     * failure onNext gets a message.
     */
    public void checkVersionFromServer() {
        RequestParams params = ApiClient.buildCommonParams(context);
        final String version = MaintenanceConfig.getValue(realmHelper, "MAINTENANCE_STRUCTURE_VERSION", ticketId);
        params.put("ticket_id", ticketId);
        params.put("forms", getLocalFormsSummary().toString());
        if (version != null) {
            params.put("structure_version", version);
        }
        String urlString = "check_maintenance_form_version.json";
        if (!"SITEOPERATORPOWERTOKEN".equals(workscope) && !"ASSESSMENT".equals(workscope) && !"LIGHTNINGCLAIM".equals(workscope) && !"ETSAMAINTENANCE".equals(workscope)) {
            urlString = "check_maintenance_form_version.json";
        } else {
            params.put("workscope", workscope);
            urlString = "form_check_version.json";
        }
        ApiClient.getRequest(urlString, params, new LoadingResponseHandler(listener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null parse result reports an error through onNext and starts no transaction.
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response != null) {
                    // saveResponse runs on Realm's background thread; then finishParsing or
                    // onParseFailure runs back on the starting thread.
                    realmHelper.getRealm().executeTransactionAsync(
                            realm -> saveResponse(response, realm),
                            this::finishParsing,
                            this::onParseFailure
                    );


                } else {
                    callback.onNext("Error when get data form.\n" +
                            "Empty result.");
                }
            }

            // Set by onFailure and read by onFinish, which the handler calls after either outcome,
            // so the offline message appears only after a failed request.
            private boolean failed;

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                failed = true;
                // This is the only callback use in the class guarded against null.
                if (callback != null) {
                    callback.onNext(error);
                }
                error.printStackTrace();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (listener != null && failed) {
                    listener.showMessage(context.getResources().getString(StringResourceIds.text_change_ticket_to_offline));
                }
            }

            private void saveResponse(JSONObject response, Realm realm) {
                try {
                    Log.d("FOLLOWUP_PROCESS", "Parsing form structure process");
                    JSONArray array = response.getJSONArray("forms");
                    // compareAndSet stores the array only when the slot is empty, so a value left
                    // by an earlier request that has not yet reported is not replaced by this one.
                    pendingForms.compareAndSet(null, array);
                    for (int i = 0; i < array.length(); i++) {
                        // siteoperator_code, ticket_number, company_name and maintenanceform_id
                        // are all required. If one is missing, the resulting JSONException becomes
                        // FormParseException and cancels the transaction, header updates from
                        // earlier entries included.
                        String siteoperatorCode = array.getJSONObject(i).getString("siteoperator_code");
                        String ticketNumber = array.getJSONObject(i).getString("ticket_number");
                        String companyName = array.getJSONObject(i).getString("company_name");
                        int id = array.getJSONObject(i).getInt("maintenanceform_id");
                        // Here the id is read with getInt, while saveFormStructure and
                        // saveFormOverviews parse it from a string.
                        MaintenanceForm maintenanceForm = realm.where(MaintenanceForm.class).equalTo("id", id).findFirst();
                        if (maintenanceForm == null) {
                            maintenanceForm = new MaintenanceForm();
                            maintenanceForm.setId(id);
                        }
                        maintenanceForm.setTicketNumber(ticketNumber);
                        maintenanceForm.setSiteCode(siteoperatorCode);
                        maintenanceForm.setCompanyName(companyName);
                        realm.a1(maintenanceForm);
                    }

                    // The structure key is optional, and an empty array skips saveFormStructure.
                    if (response.has("structure")) {
                        JSONArray structureArray = response.getJSONArray("structure");
                        if (structureArray.length() > 0) {
                            saveFormStructure(structureArray, realm);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new FormParseException(e);
                }
            }

            private void finishParsing() {
                Log.d("FOLLOWUP_PROCESS", "after complete parsing");
                if (listener != null) {
                    listener.showEmptyState();
                }
                // The forms array captured during parsing is the value handed over. It is then
                // cleared so the next reply can store its own.
                callback.onError(pendingForms.get());
                pendingForms.set(null);
            }

            private void onParseFailure(Throwable throwable) {
                // Cleared first, so a failed parse does not leave a value that would block a later
                // request's compareAndSet.
                pendingForms.set(null);
                throwable.printStackTrace();
                callback.onNext("Error when parsing form.\n" +
                        throwable.getMessage());
                // The empty state is shown on failure only while the listener reports itself
                // active.
                if (listener != null && listener.isActive()) {
                    listener.showEmptyState();
                }
            }
        });
    }

    /**
     * Re-runs checkVersionFromServer, not requestFormVersionCheck, with the current ticket and
     * workscope.
     */
    public void retry() {
        checkVersionFromServer();
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setWorkscope(String workscope) {
        this.workscope = workscope;
    }


    /**
     * Sends forms as "[]" when notUsingCache is true, and the local summary otherwise. Only
     * ASSESSMENT and ETSAMAINTENANCE switch to form_check_version.json here. For a reply with two
     * forms and a non-empty structure, the callback sees onValue twice, onRetry, onSubscribe, and
     * then, after the commit, onError(null) and onComplete.
     */
    public void requestFormVersionCheck(boolean notUsingCache) {
        RequestParams params = ApiClient.buildCommonParams(context);
        final String version = MaintenanceConfig.getValue(realmHelper,
                "MAINTENANCE_STRUCTURE_VERSION", ticketId);

        params.put("ticket_id", ticketId);
        if (version != null) {
            params.put("structure_version", version);
        }

        if (notUsingCache)
            params.put("forms", "[]");
        else
            params.put("forms", getLocalFormsSummary().toString());
        String urlString = "check_maintenance_form_version.json";
        if ("ASSESSMENT".equals(workscope) || "ETSAMAINTENANCE".equals(workscope)) {
            params.put("workscope", workscope);
            urlString = "form_check_version.json";
        } else {
            urlString = "check_maintenance_form_version.json";
        }
        ApiClient.getRequest(urlString, params, new LoadingResponseHandler(listener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response != null) {
                    try {
                        JSONArray array = response.getJSONArray("forms");
                        // Overviews are saved before the structure is parsed, so the formGroups
                        // written on each header come from the fields already stored, not from the
                        // structure in this reply.
                        saveFormOverviews(array);

                        if (response.has("structure") && !response.isNull("structure")) {
                            JSONArray structureArray = response.getJSONArray("structure");
                            if (structureArray.length() > 0) {
                                callback.onSubscribe();
                                parseStructureAsync(structureArray);
                            } else {
                                callback.onComplete();
                            }
                        } else {
                            callback.onComplete();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onNext("Error when parsing form.");
                    }
                } else {
                    callback.onNext("Error when get data form.");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The inherited failure handling runs first; the callback then receives a fixed
                // message, not the throwable.
                super.onFailure(statusCode, headers, responseBody, error);
                callback.onNext("Error when get data form.");
            }
        });
    }

    /**
     * Builds one {"id", "last_update"} entry for every stored MaintenanceForm, whatever its
     * ticket. A form with id 12 and no last update gives {"id":12}, because org.json's put with a
     * null value adds no key.
     */
    public JSONArray getLocalFormsSummary() {
        JSONArray jsonArray = new JSONArray();
        RealmResults<MaintenanceForm> forms = realmHelper.getRealm().where(MaintenanceForm.class).findAll();
        if (forms != null) {
            for (int i = 0; i < forms.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", forms.get(i).getId());
                    jsonObject.put("last_update", forms.get(i).getLastUpdate());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    // An entry that fails to build is left out; the rest are still returned.
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    public int getTicketId() {
        return ticketId;
    }

    public boolean isOffline() {
        return offline;
    }

    /**
     * For each form entry, this updates the MaintenanceForm header with ticket number, site code,
     * company and current form groups, builds a FormOverview and passes it to callback.onValue. A
     * null or empty array reports nothing, not even onRetry.
     */
    public void saveFormOverviews(JSONArray array) {
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject jsonObject = array.getJSONObject(i);
                    // A JSON number or a numeric string both parse here, as getString returns "12"
                    // for either.
                    int id = Integer.parseInt(jsonObject.getString("maintenanceform_id"));
                    String code = jsonObject.getString("maintenanceform_code");
                    String name = jsonObject.getString("maintenanceform_name");

                    String siteoperatorCode = jsonObject.getString("siteoperator_code");
                    String companyName = array.getJSONObject(i).getString("company_name");
                    String ticketNumber = array.getJSONObject(i).getString("ticket_number");
                    if (realmHelper != null) {
                        // The form groups are computed before the write transaction opens, from
                        // fields already stored for this ticket and form.
                        String strFormGroup = getFormGroups(getTicketId(), id);
                        MaintenanceForm maintenanceForm = realmHelper.getRealm().where(MaintenanceForm.class).equalTo("id", id).findFirst();
                        // A synchronous transaction is opened on this thread's realm, one per form
                        // entry, and committed after the header update.
                        realmHelper.getRealm().beginTransaction();
                        if (maintenanceForm == null) {
                            maintenanceForm = new MaintenanceForm();
                            maintenanceForm.setId(id);
                        }
                        maintenanceForm.setTicketNumber(ticketNumber);
                        maintenanceForm.setSiteCode(siteoperatorCode);
                        maintenanceForm.setCompanyName(companyName);
                        maintenanceForm.setFormGroups(strFormGroup);
                        realmHelper.getRealm().a1(maintenanceForm);
                        realmHelper.getRealm().commitTransaction();
                    }
                    int maxInstance = -1;

                    // form_maxinstance overrides maintenanceform_maxinstance when both are
                    // present: 3 and 5 give 5, and neither gives -1.
                    if (jsonObject.has("maintenanceform_maxinstance") && !jsonObject.isNull("maintenanceform_maxinstance")) {
                        maxInstance = jsonObject.getInt("maintenanceform_maxinstance");
                    }

                    if (jsonObject.has("form_maxinstance") && !jsonObject.isNull("form_maxinstance")) {
                        maxInstance = jsonObject.getInt("form_maxinstance");
                    }

                    FormOverview formOverview = new FormOverview();
                    formOverview.setTicketId(getTicketId());
                    formOverview.setMaintenanceFormId(id);
                    formOverview.setMaintenanceFormCode(code);
                    formOverview.setMaintenanceFormName(name);
                    formOverview.setMaxInstance(maxInstance);
                    // Each overview is reported as soon as it is built; a JSONException skips only
                    // that entry.
                    callback.onValue(formOverview);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // onRetry runs once, after all entries, whether or not any of them failed.
            callback.onRetry();
        }
    }

    /**
     * Sends the local summary, so the server can compare each form's last_update with its own.
     */
    public void loadFormsOnline() {
        if (isOffline()) {
            loadOfflineForms();
        } else {
            requestFormVersionCheck(false);
        }
    }

    /**
     * Reads the JSON copy stored for this ticket and reports its forms through saveFormOverviews;
     * no structure is parsed offline. A parse error reports through onNext and is still followed
     * by onComplete. When there is no stored copy, only onNext is called.
     */
    public void loadOfflineForms() {
        SiteMaintenanceOfflineData offlineForm = realmHelper.getRealm().where(SiteMaintenanceOfflineData.class).equalTo("ticketId", getTicketId())
                .findFirst();
        if (offlineForm != null) {
            try {
                JSONArray result = new JSONArray(offlineForm.getJsonForm());
                saveFormOverviews(result);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onNext("Error when parsing form.");
            }
            callback.onComplete();
        } else {
            callback.onNext("Error when get form.");
        }
    }

    /**
     * A null realmHelper gets a new RealmHelper for this context, so every method can use the
     * field without a null check.
     */
    public ListValue(Context context, RealmHelper realmHelper) {
        this.context = context;
        appContext = context.getApplicationContext();
        if (realmHelper == null) {
            this.realmHelper = new RealmHelper(context);
        } else {
            this.realmHelper = realmHelper;
        }
        // A context that implements ViewContextCallbacks becomes the listener automatically;
        // otherwise listener stays null unless the activity constructor sets it.
        if (context instanceof ViewContextCallbacks) {
            listener = (ViewContextCallbacks) context;
        }
    }

    /**
     * An unchecked exception, so it can be thrown out of Realm transaction lambdas, which cancels
     * the transaction. The Exception constructor keeps the original JSONException as the cause,
     * and the String constructor is used when a save method runs outside a transaction.
     */
    public static class FormParseException extends RuntimeException {
        public FormParseException(Exception ex) {
            super(ex);
        }

        public FormParseException(String message) {
            super(message);
        }
    }

}
