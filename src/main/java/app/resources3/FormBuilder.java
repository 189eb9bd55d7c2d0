/*
 * Turns a JSON array of field descriptions into a column of form field views inside a LinearLayout
 * supplied by the caller. The constructor parses the schema text once. Call setValues and
 * setReadOnly before buildForm. For each entry, buildForm reads fieldType, builds the matching
 * BaseFormField subclass, passes it shared settings, registers it and a generated view id with the
 * FormManager singleton, and appends its view to the container. Option lists and number units can
 * be written inline in the schema or read from JSON arrays stored in default SharedPreferences
 * under a key the schema names.
 */
package app.resources3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.form6.BaseFormField;
import app.form6.BlockField;
import app.form6.ButtonField;
import app.form6.CheckListField;
import app.form6.CollectionField;
import app.form6.ComboField;
import app.form6.DatePickerField;
import app.form6.FileUploadField;
import app.form6.GroupField;
import app.form6.LoadingListField;
import app.form6.RecyclerListField;
import app.form6.LocationField;
import app.form6.MapLocationField;
import app.form6.MultiSelectField;
import app.form6.NumberField;
import app.form6.PictureField;
import app.form6.PictureGroupField;
import app.form6.PhotoField;
import app.form6.PictureField2;
import app.form6.PhotoListItemField;
import app.form6.RadioListField;
import app.form6.TextLabelField;
import app.form6.TextInputField;
import app.form6.TextInputField2;
import app.form6.VerticalCollectionView;
import app.state.FormManager;

public class FormBuilder {
    /**
     * Callbacks for whoever hosts the form. This builder calls only onFieldAdded itself, once per
     * field, after that field's view is in the container. The same listener object is also given
     * to each field through setListener.
     */
    public interface FormListener {
        void onFieldChanged(String key, String type, String value, BaseFormField field);
        void onFieldAdded(BaseFormField field);
        void onFieldFocused(BaseFormField field);
        void onEvent(byte type, Object data);
    }

    private final Context context;
    /**
     * Receives the layout params, the padding and every built field view. buildForm returns this
     * same instance rather than a new layout.
     */
    private final LinearLayout container;
    /**
     * Null when the schema text did not parse as a JSON array. buildForm then adds no fields.
     */
    private final JSONArray fields;
    /**
     * Left, top, right and bottom padding in the order View.setPadding takes them, in pixels.
     * buildForm reads indexes 0 to 3, so any replacement array needs at least four entries.
     */
    private int[] padding = new int[] { 0, 8, 0, 16 };
    private final FormListener listener;
    private final String formName;
    /**
     * Copied into every field that buildForm creates. Changing it afterwards does not affect
     * fields that were already built.
     */
    private boolean readOnly = false;

    /**
     * Keeps the default padding of 8 on top and 16 on the bottom. A parse failure is printed and
     * swallowed, so construction never throws on bad JSON.
     */
    public FormBuilder(final Context context, final LinearLayout container, final String formName, final String jsonSchema, final FormListener listener) {
        this.context = context;
        this.container = container;
        JSONArray fields = null;
        try {
            fields = new JSONArray(jsonSchema);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        this.fields = fields;
        this.listener = listener;
        this.formName = formName;
    }

    /**
     * Same as the other constructor but uses the caller's padding array. The array is stored by
     * reference, so edits the caller makes to it before buildForm still take effect.
     */
    public FormBuilder(final Context context, final LinearLayout container, final String formName, final String jsonSchema, final FormListener listener, final int[] padding) {
        this.context = context;
        this.container = container;
        this.padding = padding;
        JSONArray fields = null;
        try {
            fields = new JSONArray(jsonSchema);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        this.fields = fields;
        this.listener = listener;
        this.formName = formName;
    }

    /**
     * Builds a horizontal row that fills its parent's width and wraps its content's height.
     */
    public static LinearLayout createHorizontalLayout(final Context context) {
        final LinearLayout linearLayout = new LinearLayout(context);

        final LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(containerParams);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        return linearLayout;
    }

    /**
     * Same as createHorizontalLayout but stacks its children vertically.
     */
    public static LinearLayout createVerticalLayout(final Context context) {
        final LinearLayout linearLayout = new LinearLayout(context);

        final LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(containerParams);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }

    /**
     * Splits an array of objects into two parallel JSON arrays, returned as text: the firstKey
     * values, then the secondKey values. For example, [{"id":3,"value":"A"},{"id":5,"value":"B"}]
     * with "id" and "value" gives "[3,5]" and "[\"A\",\"B\"]".
     */
    public static String[] extractPairs(final JSONArray jsonArray, final String firstKey, final String secondKey) {
        final JSONArray firstKeys = new JSONArray();
        final JSONArray secondKeyValues = new JSONArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Both lookups run before either put. An object missing either key is therefore
                // skipped completely, and the two output arrays stay the same length and aligned.
                final Object firstValue = jsonObject.get(firstKey);
                final String secondValue = jsonObject.getString(secondKey);
                // The first value keeps its JSON type, so numeric ids stay numbers in the output
                // text.
                firstKeys.put(firstValue);
                secondKeyValues.put(secondValue);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        return new String[] {
                firstKeys.toString(),
                secondKeyValues.toString()
        };
    }

    /**
     * Returns the raw JSON value when the key is present and null when it is absent. Callers cast
     * the result to the type they expect.
     */
    public static Object getValueOrNull(final JSONObject jsonObject, final String key) {
        if (jsonObject.has(key)) {
            try {
                return jsonObject.get(key);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Looks up a key without regard to case by copying the map into a new map with lower-cased
     * keys. For example, {"Age":"30"} looked up with "AGE" gives "30". A null map or a null key
     * gives null.
     */
    public static String lookupIgnoreCase(final HashMap<String, String> map, final String key) {
        final HashMap<String, String> treeMap = new HashMap<>();
        if (map == null || key == null) {
            return null;
        }
        // If two keys differ only in case, the value stored last wins, and which one that is
        // depends on the source map's iteration order.
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            final String originalKey = entry.getKey();
            final String value = entry.getValue();
            final String lowerCaseKey = originalKey.toLowerCase();
            treeMap.put(lowerCaseKey, value);
        }
        final String lowerCaseKey = key.toLowerCase();
        if (treeMap.containsKey(lowerCaseKey)) {
            return treeMap.get(lowerCaseKey);
        }
        return null;
    }

    /**
     * Reads a JSON array saved as a string in the app's default SharedPreferences. It returns null
     * both when the key is missing and when the stored text fails to parse. The method is
     * synchronized on this builder.
     */
    private synchronized JSONArray loadPreferenceArray(final Context context, final String preferenceKey) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        final String jsonString = preferences.getString(preferenceKey, null);
        if (jsonString == null) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    private boolean hasKey(final JSONObject jsonObject, final String key) {
        return jsonObject.has(key);
    }

    /**
     * True only when the text form of the input starts with a JSON object or array. "42" or
     * "\"x\"" give false, and so does text that fails to parse.
     */
    public static boolean isJsonContainer(final Object input) {
        boolean isJson = false;
        if (input.equals("")) {
            return false;
        }
        Object json = null;
        try {
            // nextValue reads just the first value and does not check what follows it, so "[1]
            // extra" still counts as a container.
            json = new JSONTokener(input.toString()).nextValue();
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        if (json instanceof JSONObject || json instanceof JSONArray) {
            isJson = true;
        }
        return isJson;
    }

    /**
     * Turns each element into text with String.valueOf, so numbers such as 3 become "3". This lets
     * numeric ids from extractPairs be used as combo values.
     */
    private static List<String> toStringList(final JSONArray jsonArray) {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(String.valueOf(jsonArray.get(i)));
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Keeps the array's length. A slot whose element cannot be read as a string stays null instead
     * of being dropped.
     */
    public static String[] toStringArray(final JSONArray jsonArray) {
        final String[] array = new String[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                array[i] = jsonArray.getString(i);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Reads an asset file into a buffer sized from available() and decodes it as UTF-8. An
     * IOException is printed and null is returned.
     */
    public static String readAssetText(final Context context, final String filename) {
        String text = null;
        try {
            final InputStream is = context.getResources().getAssets().open(filename);
            final int size = is.available();
            final byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer, StandardCharsets.UTF_8);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Builds one field per schema entry and appends it to the container in schema order. An entry
     * is skipped when its type is unknown, when its case produces no field, or when a
     * JSONException is thrown while it is read.
     */
    public LinearLayout buildForm() {
        String fieldName, fieldLabel, fieldContent, fieldUnit, fieldDescription, fieldDefaultValue, fieldParams, fieldValidation, fieldHint, fieldTag, fieldType;
        Boolean fieldRequired;
        Integer delayAction;
        Object fieldUnitValue;
        String[] fieldOptions, fieldOptionsWithIds;

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);
        // The padding is applied to the container itself, not to each field.
        container.setPadding(padding[0], padding[1], padding[2], padding[3]);

        View view;
        BaseFormField field;

        // With no parsed schema, the container is returned with only its layout params and padding
        // set.
        if (fields != null) {
            for (int i = 0; i < fields.length(); i++) {
                // Every per-entry value is reset at the top of each pass so that nothing carries
                // over from the previous entry. For example, a unit read for a text input must not
                // reach a later text area.
                field = null;
                fieldType = null;
                fieldName = null;
                fieldLabel = null;
                fieldRequired = false;
                fieldContent = null;
                fieldUnit = null;
                fieldDescription = null;
                fieldParams = null;
                fieldValidation = null;
                fieldHint = null;
                fieldDefaultValue = null;
                fieldTag = null;
                fieldOptions = null;
                fieldOptionsWithIds = null;
                delayAction = null;
                fieldUnitValue = null;
                try {
                    final JSONObject fieldObject = fields.getJSONObject(i);
                    fieldType = (String) getValueOrNull(fieldObject, "fieldType");
                    fieldName = (String) getValueOrNull(fieldObject, "fieldName");
                    fieldLabel = (String) getValueOrNull(fieldObject, "fieldLabel");
                    // A missing "required" key means the field is not required.
                    fieldRequired = getValueOrNull(fieldObject, "required") != null ? (Boolean) getValueOrNull(fieldObject, "required") : false;
                    // The initial value comes from the map passed to setValues, matched to the
                    // field name without regard to case. Without a map or a name, it is null.
                    fieldDefaultValue = fieldName == null ? null : lookupIgnoreCase(values, fieldName);
                    // For example, form "survey" and field "age" give the tag "survey.age". A
                    // missing name still produces a tag, ending in "null".
                    fieldTag = formName + "." + fieldName;
                    // Any JSON value is kept as its text, so an object is passed on as its JSON
                    // string.
                    fieldParams = getValueOrNull(fieldObject, "fieldParams") != null ? getValueOrNull(fieldObject, "fieldParams").toString() : null;
                    fieldValidation = getValueOrNull(fieldObject, "fieldValidation") != null ? getValueOrNull(fieldObject, "fieldValidation").toString() : null;

                    // A type with no matching case leaves field null, so the entry adds nothing.
                    switch (fieldType) {
                        case "TypeText":
                            fieldContent = (String) getValueOrNull(fieldObject, "fieldContent");
                            field = new TextLabelField(context, fieldContent);
                            break;
                        case "TypeButton":
                            field = new ButtonField(context, fieldLabel);
                            break;
                        case "TypeTextInput":
                            fieldUnit = (String) getValueOrNull(fieldObject, "fieldUnit");
                            fieldDescription = (String) getValueOrNull(fieldObject, "fieldDescription");
                            fieldHint = (String) getValueOrNull(fieldObject, "fieldHint");
                            // Optional. It reaches the constructor as null when the key is absent.
                            delayAction = (Integer) getValueOrNull(fieldObject, "delayAction");
                            field = new TextInputField2(context, fieldLabel, fieldUnit, fieldDescription, fieldHint, delayAction);
                            break;
                        case "TypeTextArea":
                            fieldUnit = (String) getValueOrNull(fieldObject, "fieldUnit");
                            fieldDescription = (String) getValueOrNull(fieldObject, "fieldDescription");
                            fieldHint = (String) getValueOrNull(fieldObject, "fieldHint");
                            field = new TextInputField(context, fieldLabel, fieldUnit, fieldDescription, fieldHint);
                            // The line count is applied only when the schema gives one. Otherwise
                            // the field keeps its own default.
                            if (getValueOrNull(fieldObject, "lines") != null) {
                                ((TextInputField) field).setLines((Integer) getValueOrNull(fieldObject, "lines"));
                            }
                            break;
                        case "TypeBlock":
                            // The nested "child" schema is passed down as JSON text, together with
                            // the same values map, so nested fields can fill their own initial
                            // values.
                            field = new BlockField(context, fieldLabel, getValueOrNull(fieldObject, "child").toString(), values);
                            break;
                        case "TypeVerticalCollection":
                            field = new VerticalCollectionView(context, fieldLabel, getValueOrNull(fieldObject, "child").toString(), fieldName, fieldDefaultValue, values);
                            break;
                        case "TypeCollection":
                            field = new CollectionField(context, fieldLabel, getValueOrNull(fieldObject, "child").toString());
                            break;
                        case "TypeFieldGroup":
                            field = new GroupField(context, getValueOrNull(fieldObject, "child").toString(), values);
                            // This name stays in the FormManager singleton. At the setLabel step
                            // it is applied to this field and to every field built after it,
                            // including those built by other FormBuilder instances.
                            FormManager.getInstance().setFormName(fieldName);
                            break;
                        case "TypeCheckList":
                            // The id list is optional. Without it the check list receives null ids
                            // along with its labels.
                            fieldOptionsWithIds = hasKey(fieldObject, "checkListIds") ? toStringArray((JSONArray) getValueOrNull(fieldObject, "checkListIds")) : null;
                            field = new CheckListField(context, fieldLabel, toStringArray((JSONArray) getValueOrNull(fieldObject, "checkListLabels")), fieldOptionsWithIds);
                            break;
                        case "TypeRadio":
                            // Server options come from preferences as objects holding an int "id"
                            // and a string "value". For example, [{"id":7,"value":"Yes"}] gives
                            // labels ["Yes"] and ids ["7"]. A missing preference gives a radio
                            // list with no options.
                            if (hasKey(fieldObject, "serverRadioList")) {
                                final String serverKey = (String) getValueOrNull(fieldObject, "serverRadioList");
                                final JSONArray storedRadioList = loadPreferenceArray(context, serverKey);
                                final JSONArray serverRadioList = storedRadioList != null ? storedRadioList : new JSONArray();
                                fieldOptions = new String[serverRadioList.length()];
                                fieldOptionsWithIds = new String[serverRadioList.length()];
                                for (int j = 0; j < serverRadioList.length(); j++) {
                                    // An element missing "id" or "value" throws JSONException,
                                    // which skips this whole entry rather than just the one
                                    // option.
                                    final JSONObject serverRadio = serverRadioList.getJSONObject(j);
                                    fieldOptionsWithIds[j] = String.valueOf(serverRadio.getInt("id"));
                                    fieldOptions[j] = serverRadio.getString("value");
                                }
                            } else {
                                fieldOptions = toStringArray((JSONArray) getValueOrNull(fieldObject, "radioListLabels"));
                                fieldOptionsWithIds = hasKey(fieldObject, "radioListIds") ? toStringArray((JSONArray) getValueOrNull(fieldObject, "radioListIds")) : null;
                            }
                            // Defaults to false when absent and is passed as the last constructor
                            // argument.
                            final boolean fieldOverrideWeight = hasKey(fieldObject, "setNoSelected") ? (Boolean) getValueOrNull(fieldObject, "setNoSelected") : false;
                            field = new RadioListField(context, fieldLabel,
                                    fieldOptions, fieldOptionsWithIds, fieldOverrideWeight);
                            break;
                        case "TypeFileUpload":
                            field = new FileUploadField(context, fieldLabel);
                            break;
                        case "TypeCombo":
                            JSONArray comboList = null;
                            JSONArray comboListValues = null;
                            // Sources are checked in this order: an inline list, a stored list of
                            // plain labels, then a stored list of objects split into ids and
                            // labels. Only the first key present is used.
                            if (hasKey(fieldObject, "comboList")) {
                                comboList = (JSONArray) getValueOrNull(fieldObject, "comboList");
                            } else if (hasKey(fieldObject, "serverComboList")) {
                                final String serverKey = (String) getValueOrNull(fieldObject, "serverComboList");
                                comboList = loadPreferenceArray(context, serverKey);
                            } else if (hasKey(fieldObject, "serverComboListWithId")) {
                                final JSONObject serverComboListWithId = (JSONObject) getValueOrNull(fieldObject, "serverComboListWithId");
                                final String serverKey = (String) getValueOrNull(serverComboListWithId, "key");
                                final String idKey = (String) getValueOrNull(serverComboListWithId, "idKey");
                                final String valueKey = (String) getValueOrNull(serverComboListWithId, "valueKey");
                                final JSONArray serverComboList = loadPreferenceArray(context, serverKey);
                                if (serverComboList != null) {
                                    // The idKey values become the combo's values and the valueKey
                                    // values become its labels, in the same order, as shown in
                                    // extractPairs.
                                    final String[] pairs = extractPairs(serverComboList, idKey, valueKey);
                                    comboListValues = new JSONArray(pairs[0]);
                                    comboList = new JSONArray(pairs[1]);
                                }
                            }

                            // When no source is found or the stored preference is missing, the
                            // combo is still built, with an empty option list.
                            if (comboList != null) {
                                if (comboListValues == null) {
                                    field = new ComboField(context, fieldLabel, toStringList(comboList));
                                } else {
                                    field = new ComboField(context, fieldLabel, toStringList(comboList), toStringList(comboListValues));
                                }
                            } else {
                                field = new ComboField(context, fieldLabel, new ArrayList<>());
                            }
                            break;
                        case "TypeDate":
                            field = new DatePickerField(context, fieldLabel);
                            break;
                        case "TypeLocation":
                            field = new LocationField(context, fieldLabel);
                            break;
                        case "TypeInteger":
                            // The unit may be any inline JSON value or a stored JSON array, so it
                            // is passed on as a plain Object. It is null when neither key is
                            // present.
                            if (hasKey(fieldObject, "fieldUnit")) {
                                fieldUnitValue = getValueOrNull(fieldObject, "fieldUnit");
                            } else if (hasKey(fieldObject, "serverFieldUnit")) {
                                final String serverFieldUnitKey = (String) getValueOrNull(fieldObject, "serverFieldUnit");
                                fieldUnitValue = loadPreferenceArray(context, serverFieldUnitKey);
                            } else {
                                fieldUnitValue = null;
                            }
                            fieldHint = (String) getValueOrNull(fieldObject, "fieldHint");
                            // The final false marks an integer field. The TypeDouble case passes
                            // true instead.
                            field = new NumberField(context, fieldLabel, fieldUnitValue, fieldHint, false);
                            break;
                        case "TypeDouble":
                            if (hasKey(fieldObject, "fieldUnit")) {
                                fieldUnitValue = getValueOrNull(fieldObject, "fieldUnit");
                            } else if (hasKey(fieldObject, "serverFieldUnit")) {
                                final String serverFieldUnitKey = (String) getValueOrNull(fieldObject, "serverFieldUnit");
                                fieldUnitValue = loadPreferenceArray(context, serverFieldUnitKey);
                            } else {
                                fieldUnitValue = null;
                            }
                            fieldHint = (String) getValueOrNull(fieldObject, "fieldHint");
                            field = new NumberField(context, fieldLabel, fieldUnitValue, fieldHint, true);
                            break;
                        case "TypePicture":
                            field = new PictureField(context, fieldLabel);
                            break;
                        case "TypePicture2":
                            field = new PhotoField(context, fieldLabel);
                            break;
                        case "TypePicture3":
                            field = new PictureField2(context, fieldLabel);
                            break;
                        case "TypePicture4":
                            final Object hint_o = getValueOrNull(fieldObject, "hint");
                            final Object useObstacle_o = getValueOrNull(fieldObject, "useObstacle");
                            // A missing hint becomes an empty string and a missing useObstacle
                            // becomes false.
                            field = new PhotoListItemField(context, fieldLabel,hint_o!=null?(String)hint_o:"", useObstacle_o!=null?(Boolean)useObstacle_o:false);
                            break;
                        case "TypePictureGroup":
                            field = new PictureGroupField(context, getValueOrNull(fieldObject, "child").toString(), values);
                            break;
                        case "TypeMapView":
                            field = new MapLocationField(context, fieldLabel);
                            break;
                        case "TypeMultiSelect":
                            JSONArray list = null;
                            if (hasKey(fieldObject, "list")) {
                                list = (JSONArray) getValueOrNull(fieldObject, "list");
                            } else if (hasKey(fieldObject, "serverList")) {
                                final String serverKey = (String) getValueOrNull(fieldObject, "serverList");
                                list = loadPreferenceArray(context, serverKey);
                            }

                            // Unlike the combo case, a multi-select with no list source adds no
                            // field at all.
                            if (list != null) {
                                field = new MultiSelectField(context, fieldLabel, toStringArray(list));
                            }
                            break;
                        case "TypeList":
                            field = new LoadingListField(context, fieldLabel);
                            break;
                        case "TypeListView":
                            field = new RecyclerListField(context, fieldLabel);
                            break;
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                // From here on every field goes through the same setup, in order: settings,
                // counter increment, listener, view id, initial value, extra data, label,
                // registration, then the view.
                if (field != null) {
                    // Each field takes the next sequential index kept by the form manager
                    int modelId = FormManager.getInstance().getState();
                    // The schema values are handed over in this pairing: name to setSubtitle,
                    // label to setDefaultValue, type to setPlaceholder, counter to setInputType,
                    // form name to setFormat and required flag to setValidated. BaseFormField
                    // decides how each one is used.
                    field.setTag(fieldTag);
                    field.setSubtitle(fieldName);
                    field.setDefaultValue(fieldLabel);
                    field.setPlaceholder(fieldType);
                    field.setInputType(modelId);
                    field.setFormat(formName);
                    field.setReadOnly(readOnly);
                    field.setValidated(fieldRequired);
                    // The counter lives in the singleton, so numbering continues across forms
                    // instead of restarting at each buildForm call.
                    FormManager.getInstance().setState(modelId + 1);
                    if (listener != null) {
                        field.setListener(listener);
                    }
                    // The id is recorded against the field name before the view exists, so it can
                    // be looked up by name once the view carries it.
                    int id = ViewCompat.generateViewId();
                    final String modelName = fieldName;
                    if (modelName != null) {
                        FormManager.getInstance().putViewId(modelName, id);
                    }
                    // Applied before createView, so the field holds its initial value by the time
                    // its view is built.
                    final String value = fieldDefaultValue;
                    if (value != null) {
                        field.setValue((value));
                    }

                    if (fieldParams != null) {
                        field.setExtraData(fieldParams);
                    }
                    // Uses whatever name FormManager currently holds, most recently set by a
                    // TypeFieldGroup entry. It is skipped while none has been set.
                    final String label = FormManager.getInstance().getFormName();
                    if (label != null) {
                        field.setLabel(label);
                    }
                    // The field is registered under this builder's form name before its view is
                    // created.
                    FormManager.getInstance().addField(formName, field);
                    view = field.createView(container);
                    // Only named fields get the generated id and carry their field object as the
                    // view tag. Unnamed fields keep the view's default id and tag.
                    if (modelName != null) {
                        view.setId(id);
                        view.setTag(field);
                    }
                    container.addView(view);
                    // The listener hears about each field only after its view has been added to
                    // the container.
                    if (listener != null)
                        listener.onFieldAdded(field);
                }
            }
        }
        // Returns the same container that was passed to the constructor.
        return container;
    }

    /**
     * Takes effect only for fields built by later calls to buildForm.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Initial values keyed by field name and matched without regard to case. It is also passed to
     * nested block, group and picture group fields. Null means no initial values.
     */
    private HashMap<String, String> values = null;

    /**
     * Must be called before buildForm to have any effect. The map is stored as given and shared
     * with nested fields.
     */
    public void setValues(HashMap<String, String> values) {
        this.values = values;
    }
}
