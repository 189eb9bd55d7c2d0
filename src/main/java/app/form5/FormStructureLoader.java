/*
 * Fetches a form's structure from the server and turns it into FormField records. loadStructure
 * wraps the asynchronous HTTP call in a Task. That Task yields a FormModel holding the blocks JSON
 * array, or null when no blocks came back. FieldsParser walks such an array and appends one
 * FormField per entry to a shared RealmList. A note object goes to ObjectFieldParser and nested
 * blocks go to a new FieldsParser, each run on the same executor and awaited before parsing
 * continues. As a result, a note lands before its owner and children land after their parent.
 */
package app.form5;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.form.db.FormField;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.RealmList;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import api.json.ApiClient;

import api.json.ResponseParser;

import app.formmodel.FormModel;

import app.form4.Form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Loads the form structure from the server and parses it into form fields.
 */
public class FormStructureLoader {
    /**
     * Returns the task at once; it completes later from the response handler. structure_version is
     * sent only when the form has one, while version, sitearea and form_id are always sent.
     */
    public static Task<FormModel> loadStructure(RealmHelper helper, Context context, Form form) {
        final TaskCompletionSource<FormModel> source = new TaskCompletionSource<>();

        // Starts from the common parameters built from the context, then adds the form-specific
        // ones.
        final RequestParams reqPrm = ApiClient.buildCommonParams(context);
        if (form.getStructureVersion() != null) {
            reqPrm.put("structure_version", form.getStructureVersion());
        }
        reqPrm.put("version", form.getFormVersion());
        reqPrm.put("sitearea", form.getFormOrder());
        reqPrm.put("form_id", form.getFormId());

        ApiClient.getRequest("form_get_structure.json", reqPrm, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                e.printStackTrace();
                // Wraps the throwable so the task fails with an Exception.
                source.setException(new Exception(e));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // model stays null unless blocks are present, and null is a valid task result
                // here.
                FormModel model = null;
                // Decodes the bytes with the platform default charset.
                String strData = new String(response);
                JSONObject json = ResponseParser.parseResponse(context, strData);
                // When parseResponse yields null, model stays null and the task succeeds with null
                // rather than failing.
                if (json != null) {
                    try {
                        if (json.has("structure")) {
                            JSONObject jStructure = json.getJSONObject("structure");
                            // An explicit JSON null for blocks is treated the same as a missing
                            // key.
                            if (jStructure.has("blocks") && !jStructure.isNull("blocks")) {
                                JSONArray jBlocks = jStructure.getJSONArray("blocks");
                                model = new FormModel();
                                model.setStructureVersion(form.getStructureVersion());
                                model.setBlocks(jBlocks);
                                // The model's form comes from the Realm L call on form;
                                // FieldsParser skips any model whose form is null.
                                model.setForm(helper.getRealm().L(form));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Fails the task with the JSONException itself. The return skips
                        // setResult, so the task is completed only once.
                        source.setException(e);
                        return;
                    }
                }
                // Runs on every success path without a JSONException, with model still
                // null unless blocks were found.
                source.setResult(model);
            }
        });

        return source.getTask();
    }

    /**
     * Parses the blocks array of a FormModel into form fields,
     * parsing notes and nested blocks in further tasks.
     */
    public static class FieldsParser implements Callable<Void> {
        /**
         * Source of the blocks array, structure version and form for this parse.
         */
        private final FormModel block;
        private final Executor executor;
        /**
         * Shared output: every parser started from this one appends to this same list.
         */
        private final RealmList<FormField> fields;

        public FieldsParser(Executor executor, FormModel block, RealmList<FormField> fields) {
            this.block = block;
            this.fields = fields;
            this.executor = executor;
        }

        /**
         * Handles entries in array order and returns null; all output goes into fields.
         */
        @Override
        public Void call() throws Exception {
            // Adds nothing when the model, its blocks or its form is missing, for example a null
            // result from loadStructure.
            if (block == null || block.getBlocks() == null || block.getForm() == null) {
                return null;
            }

            for (int i = 0; i < block.getBlocks().length(); i++) {
                // getJSONObject throws JSONException when an entry is not an object, which fails
                // this call and leaves later entries unparsed.
                final JSONObject jField = block.getBlocks().getJSONObject(i);

                FormField info = new FormField();

                // A missing or null id falls back to "0", so several such fields share that id.
                String id = jField.has("id") && !jField.isNull("id") ? jField.getString("id") : "0";

                String field = null;
                if (jField.has("field") && !jField.isNull("field")) {
                    field		= jField.getString("field");
                }

                String type = null;
                if (jField.has("type") && !jField.isNull("type")) {
                    type		= jField.getString("type");
                }

                String uiType = null;
                if (jField.has("uitype") && !jField.isNull("uitype")) {
                    uiType		= jField.getString("uitype");
                }

                String label = null;
                if (jField.has("label") && !jField.isNull("label")) {
                    label		= jField.getString("label");
                }

                String unit				= null;
                if (jField.has("unit") && !jField.isNull("unit")) {
                    unit = jField.getString("unit");
                }

                String guide = null;
                if (jField.has("guide") && !jField.isNull("guide")) {
                    guide = jField.getString("guide");
                }

                String validation = null;
                if (jField.has("validation") && !jField.isNull("validation")) {
                    validation = jField.getString("validation");
                }

                int order = 0;
                // An absent order defaults to 0; a present but null value is not skipped here, so
                // getInt throws JSONException.
                if (jField.has("order")) {
                    order = jField.getInt("order");
                }

                int required = 0;
                if (jField.has("required") && !jField.isNull("required")) {
                    // required is an int, 0 when absent or null.
                    required = jField.getInt("required");
                }

                String value = null;
                if (jField.has("value") && !jField.isNull("value")) {
                    value = jField.getString("value");
                }

                boolean editable = true;
                if (jField.has("editable") && !jField.isNull("editable")) {
                    // editable defaults to true when absent or null.
                    editable = jField.getBoolean("editable");
                }

                String formOrder = null;
                if (jField.has("formorder") && !jField.isNull("formorder")) {
                    formOrder   =  jField.getString("formorder");
                }

                String formGroup = null;
                if (jField.has("formgroup") && !jField.isNull("formgroup")) {
                    formGroup   =  jField.getString("formgroup");
                }

                String physicalGroup = null;
                if (jField.has("physicalgroup") && !jField.isNull("physicalgroup")) {
                    physicalGroup   =  jField.getString("physicalgroup");
                }

                JSONObject config = null;
                if (jField.has("cfg") && !jField.isNull("cfg")) {
                    config = jField.getJSONObject("cfg");
                }

                String note = null;
                // Tasks.await is called on the note's parser before this field is built. The
                // note is also kept as JSON text on the owner.
                if (jField.has("note") && !jField.isNull("note")) {
                    // The note is parsed as a field of its own
                    FormModel tempBlock = new FormModel();
                    // The temporary model carries the parent's structure version and form, so the
                    // note field gets the same formId and parent-id rule.
                    tempBlock.setStructureVersion(block.getStructureVersion());
                    tempBlock.setForm(block.getForm());
                    tempBlock.setFieldObject(jField.getJSONObject("note"));

                    Executor executor = this.executor;
                    // The note parser appends to the same fields list, so the note's FormField is
                    // added before its owner's.
                    Task<Void> schemaSource = Tasks.call(executor, new ObjectFieldParser(executor, tempBlock, fields));

                    // Tasks.await blocks this thread and must not run on the main thread. A
                    // failure in the note parser is rethrown here as an ExecutionException and
                    // fails this parse.
                    Tasks.await(schemaSource);
                    note = jField.getJSONObject("note").toString();
                }

                // Options keep their blocks as raw JSON
                String blocks = null;
                // Example: with type "options", a blocks array is kept as its JSON text in options
                // and is not recursed into. Any other non-null type with blocks is parsed
                // recursively below.
                if (type != null && type.equals("options")) {
                    if (jField.has("blocks") && !jField.isNull("blocks")) {
                        blocks = jField.getString("blocks");
                    }
                }

                info.setId(id);
                // formId is taken from the model's form, so it is the same for every field in this
                // parse.
                info.setFormId(block.getForm().getFormId());
                info.setField(field);
                info.setType(type);
                info.setUiType(uiType);
                info.setLabel(label);
                info.setUnit(unit);
                info.setGuide(guide);
                info.setNote(note);
                info.setOrder(order);
                info.setValidation(validation);
                info.setRequired(required);
                info.setOptions(blocks);
                info.setDefaultValue(value);
                info.setEditable(editable);
                info.setFormOrder(formOrder);
                info.setFormGroup(formGroup);
                info.setPhysicalGroup(physicalGroup);
                if (config != null) {
                    info.setConfig(config.toString());
                }
                // If v2, do not add parent id
                if (block.getStructureVersion() == null || !block.getStructureVersion().equals("v2")) {
                    // Example: a structure version of null or "v1" sets parentFromId to the
                    // field's own id, while exactly "v2" leaves it unset.
                    info.setParentFromId(id);
                }
                // Added before nested blocks are parsed, so a parent precedes its children in the
                // list.
                fields.add(info);
                // Has nested blocks, so, parse recursive again
                if (jField.has("blocks") && !jField.isNull("blocks") &&
                        type != null && !type.equals("options")) {
                    // Reached only for a non-null type other than options; a field with blocks but
                    // no type has them neither stored nor parsed.
                    FormModel tempBlock = new FormModel();
                    tempBlock.setStructureVersion(block.getStructureVersion());
                    tempBlock.setForm(block.getForm());
                    tempBlock.setBlocks(jField.getJSONArray("blocks"));

                    Executor executor = this.executor;
                    // Each nesting level blocks its own thread while its child runs on executor.
                    // The executor must therefore have a free thread for every level still
                    // waiting.
                    Task<Void> schemaSource = Tasks.call(executor, new FieldsParser(executor, tempBlock, fields));

                    Tasks.await(schemaSource);
                }
            }

            return null;
        }

    }

    /**
     * Parses the single field object of a FormModel into a form field.
     */
    public static class ObjectFieldParser implements Callable<Void> {
        private final Executor executor;
        /**
         * Here the model carries a single field object rather than a blocks array.
         */
        private final FormModel block;
        private final RealmList<FormField> fields;

        ObjectFieldParser(Executor executor, FormModel block, RealmList<FormField> fields) {
            this.executor = executor;
            this.block = block;
            this.fields = fields;
        }

        @Override
        public Void call() throws Exception {
            // Adds nothing when the model, its field object or its form is missing.
            if (block == null || block.getFieldObject() == null || block.getForm() == null) return null;

            FormField info = new FormField();
            // Reads the same keys with the same defaults as FieldsParser but never recurses into
            // nested blocks; only a note starts another parser.
            final JSONObject jsonField = block.getFieldObject();

            String id = jsonField.has("id") && !jsonField.isNull("id") ? jsonField.getString("id") : "0";

            String field = null;
            if (jsonField.has("field") && !jsonField.isNull("field")) {
                field		= jsonField.getString("field");
            }

            String type = null;
            if (jsonField.has("type") && !jsonField.isNull("type")) {
                type		= jsonField.getString("type");
            }

            String uiType = null;
            if (jsonField.has("uitype") && !jsonField.isNull("uitype")) {
                uiType		= jsonField.getString("uitype");
            }

            String label = null;
            if (jsonField.has("label") && !jsonField.isNull("label")) {
                label		= jsonField.getString("label");
            }

            String unit				= null;
            if (jsonField.has("unit") && !jsonField.isNull("unit")) {
                unit = jsonField.getString("unit");
            }

            String guide = null;
            if (jsonField.has("guide") && !jsonField.isNull("guide")) {
                guide = jsonField.getString("guide");
            }

            String validation = null;
            if (jsonField.has("validation") && !jsonField.isNull("validation")) {
                validation = jsonField.getString("validation");
            }

            int required = 0;
            if (jsonField.has("required") && !jsonField.isNull("required")) {
                required = jsonField.getInt("required");
            }

            int order = 0;
            if (jsonField.has("order")) {
                order = jsonField.getInt("order");
            }

            String value = null;
            if (jsonField.has("value") && !jsonField.isNull("value")) {
                value = jsonField.getString("value");
            }

            boolean editable = true;
            if (jsonField.has("editable") && !jsonField.isNull("editable")) {
                editable = jsonField.getBoolean("editable");
            }

            String formOrder = null;
            if (jsonField.has("formorder") && !jsonField.isNull("formorder")) {
                formOrder   =  jsonField.getString("formorder");
            }

            String formGroup = null;
            if (jsonField.has("formgroup") && !jsonField.isNull("formgroup")) {
                formGroup   =  jsonField.getString("formgroup");
            }

            String physicalGroup = null;
            if (jsonField.has("physicalgroup") && !jsonField.isNull("physicalgroup")) {
                physicalGroup   =  jsonField.getString("physicalgroup");
            }

            JSONObject config = null;
            if (jsonField.has("cfg") && !jsonField.isNull("cfg")) {
                config = jsonField.getJSONObject("cfg");
            }

            String note = null;
            if (jsonField.has("note" ) && !jsonField.isNull( "note" )) {
                // The note is parsed as a field of its own
                FormModel tempBlock = new FormModel();
                tempBlock.setStructureVersion(block.getStructureVersion());
                tempBlock.setForm(block.getForm());
                tempBlock.setFieldObject(jsonField.getJSONObject("note"));

                Executor executor = this.executor;
                // A note inside a note is parsed the same way, so chained notes recurse one
                // awaited ObjectFieldParser per level.
                Task<Void> schemaSource = Tasks.call(executor, new ObjectFieldParser(executor, tempBlock, fields));

                // Blocks until the nested note is stored; a failure there is rethrown here and
                // fails this parser.
                Tasks.await(schemaSource);

                note = jsonField.getJSONObject("note").toString();
            }

            // Options keep their blocks as raw JSON
            String blocks = null;
            if (type != null && type.equals("options")) {
                if (jsonField.has("blocks") && !jsonField.isNull("blocks")) {
                    blocks = jsonField.getString("blocks");
                }
            }

            info.setId(id);
            info.setFormId(block.getForm().getFormId());
            info.setField(field);
            info.setType(type);
            info.setUiType(uiType);
            info.setLabel(label);
            info.setUnit(unit);
            info.setGuide(guide);
            info.setNote(note);
            info.setOrder(order);
            info.setValidation(validation);
            info.setRequired(required);
            info.setOptions(blocks);
            info.setDefaultValue(value);
            info.setEditable(editable);
            info.setFormOrder(formOrder);
            info.setFormGroup(formGroup);
            info.setPhysicalGroup(physicalGroup);
            if (config != null) {
                info.setConfig(config.toString());
            }
            // If v2, do not add parent id
            if (block.getStructureVersion() == null || !block.getStructureVersion().equals("v2")) {
                // Same rule as FieldsParser: parentFromId is the field's own id unless the
                // structure version is exactly "v2".
                info.setParentFromId(id);
            }
            // Runs after the note parser has finished, so the note precedes this field in fields.
            fields.add(info);
            return null;
        }
    }
}
