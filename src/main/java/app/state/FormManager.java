/*
 * Keeps one process-wide registry of form fields. Fields are added under a group name, and field
 * ids are mapped to Android view ids so a field can be found again from an Activity or root view
 * through the view's tag, with a fallback search by subtitle. validate walks one group's visible,
 * editable fields, picks the check by each field's placeholder string and shows a message on each
 * failing field. reset replaces both maps and marks the registry ready, so it should run before a
 * new form's fields are registered. Static helpers open the system file picker.
 */
package app.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import app.form6.BaseFormField;
import app.form6.ComboField;
import app.form6.DatePickerField;
import app.form6.FileUploadField;
import app.form6.GroupField;
import app.form6.NumberField;
import app.form6.PhotoListItemField;
import app.form6.PictureField2;
import app.form6.RecyclerListField;
import app.form6.TextInputField;
import app.form6.TextInputField2;
import app.form6.VerticalCollectionView;
import app.resources3.StringIds;

public class FormManager {

    /**
     * Eagerly created single instance; every caller of getInstance shares the same maps, state and
     * form name.
     */
    private static final FormManager instance = new FormManager();
    /**
     * Maps a field id to the view id stored by putViewId; findField needs an entry here before it
     * searches at all.
     */
    private Map<String, Integer> viewIds;
    /**
     * Fields per group name, in insertion order within each list; validate reads one list at a
     * time.
     */
    private Map<String, List<BaseFormField>> fieldsByGroup;
    /**
     * 0 after construction, 1 after markReady or reset; setState may store any other value.
     */
    private int state;
    private String formName = null;

    private FormManager(){
        state = 0;
        viewIds = new HashMap<>();
        fieldsByGroup = new HashMap<>();
    }

    public static FormManager getInstance(){
        return instance;
    }

    /**
     * Appends to the group's list, creating it on first use; adding the same field twice lists it
     * twice. If the key is present but mapped to null, the field is dropped.
     */
    public void addField(String group, BaseFormField field) {
        if(fieldsByGroup.containsKey(group)) {
            List<BaseFormField> list = fieldsByGroup.get(group);
            if(list !=null)
                list.add(field);
        } else {
            List<BaseFormField> list = new ArrayList<>();
            list.add(field);
            fieldsByGroup.put(group, list);
        }
    }

    public String getFormName(){
        return formName;
    }

    public int getState(){
        return state;
    }

    /**
     * Resolves a field in two steps: the registered view id is looked up in the activity and the
     * view's tag is returned if it is a BaseFormField; otherwise the subtitle search is used. With
     * no registered view id it returns null without trying the subtitle search.
     */
    public BaseFormField findField(Activity activity, String fieldId){
        Integer id = getViewId(fieldId);
        if(id!=null) {
            View v = activity.findViewById(id);
            if (v != null && v.getTag() instanceof BaseFormField) {
                return (BaseFormField) v.getTag();
            }

            return findFieldByName(fieldId);
        } else {
            return null;
        }
    }

    /**
     * Same lookup as the Activity overload but scoped to rootView; a null rootView also returns
     * null.
     */
    public BaseFormField findField(View rootView, String fieldId){
        Integer id = getViewId(fieldId);
        if(id!=null && rootView!=null) {
            View v = rootView.findViewById(id);
            if (v != null && v.getTag() instanceof BaseFormField) {
                return (BaseFormField) v.getTag();
            }

            return findFieldByName(fieldId);
        } else {
            return null;
        }
    }

    /**
     * Returns the first field whose subtitle equals fieldName, or null when none does. HashMap
     * iteration order is not fixed, so if two groups hold equal subtitles either field may come
     * back.
     */
    private BaseFormField findFieldByName(String fieldName) {
        BaseFormField out = null;
        if(!fieldsByGroup.isEmpty()) {
            Collection<List<BaseFormField>> coll = fieldsByGroup.values();
            // The labelled break leaves both loops at the first match.
            filter: for(Object obj : coll) {
                List<BaseFormField> list = (List<BaseFormField>) obj;
                for(BaseFormField f : list) {
                    String encaption = f.getSubtitle();
                    if(encaption!=null && fieldName.equals(encaption)) {
                        out = f;
                        break filter;
                    }
                }
            }
        }

        return out;
    }

    /**
     * Null when fieldId was never registered.
     */
    public Integer getViewId(String fieldId) {
        return viewIds.get(fieldId);
    }

    public void markReady(){
        state = 1;
    }

    /**
     * Replaces both maps rather than clearing them and sets state to 1; formName is left as it
     * was.
     */
    public void reset(){
        viewIds = new HashMap<>();
        fieldsByGroup = new HashMap<>();
        markReady();
    }

    public void setFormName(String name){
        this.formName = name;
    }

    public void setState(int state){
        this.state = state;
    }

    /**
     * A later put for the same field id replaces the earlier view id.
     */
    public void putViewId(String fieldId, int viewId){
        viewIds.put(fieldId, viewId);
    }

    /**
     * Returns true only if no checked field fails; the loop does not stop at the first failure, so
     * every failing field in the group gets its message. An unknown group or one with no fields is
     * valid. Invisible and read-only fields are skipped, and only fields whose isValidated is true
     * can fail.
     */
    public boolean validate(Context ctx, String group) {
        boolean isValid = true;
        if(!fieldsByGroup.isEmpty() &&
                fieldsByGroup.containsKey(group)) {
            List<BaseFormField> list = fieldsByGroup.get(group);
            if (list != null) {
                for (BaseFormField bff : list) {
                    if (!bff.isVisible()) continue;
                    if (bff.isReadOnly()) continue;
                    // The placeholder string selects the concrete class to cast to, so a field
                    // must be of the class matching its placeholder or the cast throws
                    // ClassCastException; a null placeholder throws NullPointerException in the
                    // string switch. Placeholders not listed here are not checked.
                    switch (bff.getPlaceholder()) {
                        case "TypeTextArea": {
                            TextInputField field = (TextInputField) bff;
                            String value = field.getValue();
                            // A validated text area fails when empty or when isFocused returns
                            // false; the message is text_please_enter formatted with the field's
                            // default value.
                            if (bff.isValidated() && (TextUtils.isEmpty(value) || !bff.isFocused())) {
                                field.setError(ctx.getResources()
                                        .getString(StringIds.text_please_enter, field.getDefaultValue()));
                                isValid = false;
                            } else {
                                field.setError(null);
                            }
                            break;
                        }

                        case "TypeTextInput": {
                            TextInputField2 field = (TextInputField2) bff;
                            String value = field.getValue();
                            if (bff.isValidated() && TextUtils.isEmpty(value)) {
                                // Autocomplete inputs get the please-select wording, plain inputs
                                // the please-enter wording.
                                if (field.isAutoCompleteEnabled()) {
                                    field.setError(ctx.getResources()
                                            .getString(StringIds.text_please_select, field.getDefaultValue()));
                                } else {
                                    field.setError(ctx.getResources()
                                            .getString(StringIds.text_please_enter, field.getDefaultValue()));
                                }
                                isValid = false;
                            } else {
                                field.setError(null);
                            }
                            break;
                        }

                        case "TypeFileUpload": {
                            FileUploadField field = (FileUploadField) bff;
                            String value = field.getValue();
                            if(bff.isValidated()&& TextUtils.isEmpty(value)) {
                                field.setErrorMessage(ctx.getResources()
                                        .getString(StringIds.text_please_enter, field.getDefaultValue()));
                                isValid = false;
                            } else {
                                field.setErrorMessage(null);
                            }
                            break;
                        }

                        case "TypeCombo": {
                            ComboField field = (ComboField) bff;
                            String value = field.getValue();
                            // "-1" counts as no selection, the same as an empty value.
                            if(bff.isValidated() && (TextUtils.isEmpty(value) || "-1".equals(value)) ) {
                                field.showError(ctx.getResources()
                                        .getString(StringIds.text_please_select, field.getDefaultValue()));
                                isValid = false;
                            }
                            break;
                        }

                        case "TypeInteger":
                        case "TypeDouble": {
                            NumberField field = (NumberField) bff;
                            String value = field.getValue();
                            if(bff.isValidated() && TextUtils.isEmpty(value)) {
                                field.showError(ctx.getResources()
                                        .getString(StringIds.text_please_enter, field.getDefaultValue()));
                                isValid = false;
                            } else {
                                field.showError(null);
                            }
                            break;
                        }

                        case "TypeDate": {
                            DatePickerField field = (DatePickerField) bff;
                            String value = field.getValue();
                            if (bff.isValidated() && TextUtils.isEmpty(value)) {
                                field.setError(ctx.getResources()
                                        .getString(StringIds.text_please_enter, field.getDefaultValue()));
                                isValid = false;
                            } else {
                                field.setError(null);
                            }
                            break;
                        }
                        case "TypePicture3": {
                            PictureField2 field = (PictureField2) bff;
                            String value = field.getValue();
                            if (bff.isValidated() && TextUtils.isEmpty(value)) {
                                field.setValidationError(ctx.getResources()
                                        .getString(StringIds.text_please_enter, field.getDefaultValue()));
                                isValid = false;
                            } else {
                                field.setValidationError(null);
                            }
                            break;
                        }
                        case "TypePicture4": {
                            PhotoListItemField field = (PhotoListItemField) bff;
                            String value = field.getValue();
                            if (bff.isValidated() && TextUtils.isEmpty(value)) {
                                field.showError(ctx.getResources()
                                        .getString(StringIds.text_please_enter, field.getDefaultValue()));
                                isValid = false;
                            } else {
                                field.showError(null);
                            }

                            break;
                        }
                        case "TypeFieldGroup": {
                            GroupField field = (GroupField) bff;
                            // A group field fails when isFocused returns false; no message is set
                            // here.
                            if (bff.isValidated() && !field.isFocused()) {
                                isValid = false;
                            }
                            break;
                        }
                        case "TypeListView": {
                            RecyclerListField field = (RecyclerListField) bff;
                            String value = field.getValue();
                            if (bff.isValidated() && TextUtils.isEmpty(value)) {
                                field.showError(ctx.getResources()
                                        .getString(StringIds.text_please_select, field.getDefaultValue()));
                                isValid = false;
                            }
                            break;
                        }

                        case "TypeVerticalCollection":
                            VerticalCollectionView field = (VerticalCollectionView) bff;

                            try {
                                String value = field.getValue();
                                // An empty value is not checked at all. A value of "[]" parses to
                                // an empty array and fails when validated; "[1]" passes and clears
                                // the message.
                                if (!TextUtils.isEmpty(value)) {
                                    JSONArray array = new JSONArray(value);
                                    if (bff.isValidated() && array.length() == 0) {
                                        field.setMessage(ctx.getResources()
                                                .getString(StringIds.text_please_select, field.getDefaultValue()));
                                        isValid = false;
                                    } else {
                                        field.setMessage(null);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            break;
                    }
                }

            }
        }
        return isValid;
    }

    /**
     * Opens the picker with no MIME restriction.
     */
    public static void pickFile(Activity activity, int pickFile) {
        startFilePicker(activity,pickFile,null);
    }

    public static void startFilePicker(Activity activity, int pickFile, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if(mimeTypes!=null) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        activity.startActivityForResult(intent, pickFile);
    }
}
