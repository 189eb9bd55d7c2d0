/*
 * Turns a server JSON description of a maintenance form into a flat, parcelable model made of form
 * metadata strings, a map of field names to string values, and a form definition kept as JSON
 * array text. createFromObj reads the metadata and the "formdata" values first, then walks
 * "fields.children" through parseFieldObj. parseFieldObj builds a tree of Component nodes and,
 * while doing so, rewrites collection values in the shared map and collects picture field names
 * into a shared array. The nodes are sorted by numeric field id, and createFieldDefinition and
 * createNoteDefinition turn each one into a definition object whose fieldType is TypeBlock,
 * TypeCollection, TypePicture3 or TypeTextInput. The Component tree lives only during that call;
 * only the flat strings and the map are kept and parcelled.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelling writes the five strings, the value map and the flag in a fixed order that the Parcel
 * constructor reads back in the same order.
 */
public class ReviewForm implements Serializable, Parcelable {

    /**
     * All five stay null unless createFromObj or a setter fills them; formDefinition is set only
     * when "fields.children" is a non-empty array.
     */
    private String formName,
            formId,
            formLabel,
            formCode,
            formDefinition;
    /**
     * Holds the raw formdata values plus derived entries: "photo_fields" and the expanded
     * collection keys. It stays null when createFromObj gets a null object or throws before
     * setFormValue is reached.
     */
    private HashMap<String, String> formValue;
    /**
     * createFromObj never sets this; it changes only through the setter or when read back from a
     * parcel.
     */
    private boolean useReviewForm = false;

    public ReviewForm(){}

    /**
     * Maps a Component to one definition object by its type, compared case-insensitively: "block"
     * gives TypeBlock with label and child array, "collection" gives TypeCollection with the
     * target as fieldName, "input" with uitype "picture" gives TypePicture3, and any other
     * non-empty type gives TypeTextInput. A null or empty type returns an empty object rather than
     * null, so callers still add {} to their arrays.
     */
    private static JSONObject createFieldDefinition(Component component) {
        JSONObject fieldObj = new JSONObject();


        String id = component.getFieldId();
        String label = component.getFieldLabel();
        String idx = component.getFieldIdx();
        String name = component.getFieldName();
        // Null when the field had no non-empty "children" array in the source JSON.
        ArrayList<Component> child = component.getFieldChildren();
        String type = component.getFieldType();
        String unit = component.getFieldUnit();
        String uitype = component.getFieldUIType();
        String target = component.getFieldTarget();

        try {
            if (type != null) {
                if (!type.isEmpty()) {

                    if (type.equalsIgnoreCase("block")) {
                        fieldObj.put("fieldType", "TypeBlock");

                        if (label != null) {
                            fieldObj.put("fieldLabel", label);
                        }
                        // For a block parsed without children, child is null and this throws; the
                        // catch below then returns an object holding only fieldType and
                        // fieldLabel.
                        if (child.size() > 0) {
                            JSONArray arr = new JSONArray();
                            // A child that has a note is followed at once by its note definition,
                            // so a note sits as the next sibling of its field, e.g. [fieldA,
                            // noteA, fieldB].
                            for (int i = 0; i < child.size(); i++) {
                                Component child_ = child.get(i);
                                if (child_ != null) {
                                    JSONObject obj = createFieldDefinition(child_);
                                    if (obj != null) {
                                        arr.put(obj);
                                    }

                                    if (child_.isHasNote()) {
                                        JSONObject objNote = createNoteDefinition(child_);
                                        if (objNote != null) {
                                            arr.put(objNote);
                                        }
                                    }
                                }
                            }

                            fieldObj.put("child", arr);
                        }
                    } else if (type.equalsIgnoreCase("collection")) {
                        fieldObj.put("fieldType", "TypeCollection");

                        if (label != null) {
                            fieldObj.put("fieldLabel", label);
                        }
                        if (target != null) {
                            // A collection's fieldName comes from its target, which parseFieldObj
                            // has rewritten in the value map to the row count, not from its own
                            // name.
                            fieldObj.put("fieldName", target);
                        }
                        if (child.size() > 0) {
                            JSONArray arr = new JSONArray();
                            for (int i = 0; i < child.size(); i++) {
                                Component child_ = child.get(i);
                                if (child_ != null) {
                                    JSONObject obj = createFieldDefinition(child_);
                                    if (obj != null) {
                                        arr.put(obj);
                                    }

                                    if (child_.isHasNote()) {
                                        JSONObject objNote = createNoteDefinition(child_);
                                        if (objNote != null) {
                                            arr.put(objNote);
                                        }
                                    }
                                }
                            }

                            fieldObj.put("child", arr);
                        }
                    } else {
                        // Writing the literal first lets a null uitype simply fail the test. A
                        // "picture_v2" uitype has already been turned into "picture" by
                        // parseFieldObj when the field has a name.
                        if (type.equalsIgnoreCase("input") && "picture".equalsIgnoreCase(uitype)) {
                            JSONObject fieldParams = new JSONObject();
                            fieldParams.put("layout", "TypePicture2");

                            fieldObj.put("fieldParams", fieldParams);

                            fieldObj.put("fieldType", "TypePicture3");

                            if (label != null) {
                                fieldObj.put("fieldLabel", label);
                            }
                            if (name != null) {
                                fieldObj.put("fieldName", name);
                            }
                        } else {
                            // Covers every other non-empty type, e.g. "input" with uitype "text",
                            // or an unknown type such as "date".
                            fieldObj.put("fieldType", "TypeTextInput");

                            if (label != null) {
                                fieldObj.put("fieldLabel", label);
                            }
                            if (name != null) {
                                fieldObj.put("fieldName", name);
                            }
                            if (unit != null) {
                                fieldObj.put("fieldUnit", unit);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Errors are printed and swallowed; whatever keys were put before the failure are
            // returned.
            e.printStackTrace();
        }

        return fieldObj;
    }

    /**
     * Builds a ReviewForm from the server object; a null obj yields a form whose properties are
     * all null. The formdata values must be read before "fields" because parseFieldObj reads and
     * rewrites collection entries in that same map.
     */
    public static ReviewForm createFromObj(JSONObject obj) {
        ReviewForm reviewForm = new ReviewForm();
        HashMap<String, String> value = new HashMap<>();

        if (obj != null) {

            try {
                if (obj.has("maintenanceform_name")) {
                    // Android's org.json getString turns numbers into text and JSON null into
                    // "null", so metadata can hold "null"; unlike form values, it is not filtered.
                    String s = obj.getString("maintenanceform_name");
                    if (s != null) {
                        reviewForm.setFormName(s);
                    }
                }

                if (obj.has("maintenanceform_id")) {
                    String s = obj.getString("maintenanceform_id");
                    if (s != null) {
                        reviewForm.setFormId(s);
                    }
                }

                if (obj.has("maintenanceform_label")) {
                    String s = obj.getString("maintenanceform_label");
                    if (s != null) {
                        reviewForm.setFormLabel(s);
                    }
                }

                if (obj.has("maintenanceform_code")) {
                    String s = obj.getString("maintenanceform_code");
                    if (s != null) {
                        reviewForm.setFormCode(s);
                    }
                }

                if (obj.has("formdata")) {
                    // Throws JSONException if "formdata" is not an object; the catch then skips
                    // setFormValue and formValue stays null.
                    JSONObject obj_data = obj.getJSONObject("formdata");
                    if (obj_data != null) {
                        Iterator<String> iterator = obj_data.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Every value is turned into text, so a nested collection object
                            // arrives as its JSON text, which parseFieldObj parses later. JSON
                            // null or the string "null" in any case is left out, so a null entry
                            // and a missing key look the same in the map.
                            String v = obj_data.getString(key);
                            if (v != null) {
                                if (!v.equalsIgnoreCase("null")) {
                                    value.put(key, v);
                                }
                            }

                        }
                    }
                }

                if (obj.has("fields")) {
                    JSONObject obj_fields = obj.getJSONObject("fields");
                    if (obj_fields != null) {
                        if (obj_fields.has("children")) {
                            JSONArray arr_children = obj_fields.getJSONArray("children");
                            if (arr_children != null) {
                                if (arr_children.length() > 0) {
                                    ArrayList<Component> children = new ArrayList<>();
                                    // Gathers the names of picture fields from the whole tree,
                                    // nested children and notes included, in the order they are
                                    // parsed.
                                    JSONArray photoFields = new JSONArray();
                                    for (int i = 0; i < arr_children.length(); i++) {
                                        JSONObject field = arr_children.getJSONObject(i);
                                        if (field != null) {
                                            Component component = parseFieldObj(value, photoFields, field);
                                            if (component != null) {
                                                children.add(component);
                                            }
                                        }
                                    }

                                    // Stored as JSON array text, e.g. ["photo_a","note_b"]. The
                                    // key shares its namespace with the form values and is written
                                    // only when the children array is non-empty.
                                    value.put("photo_fields", photoFields.toString());

                                    // Compares field_id as integers, so "10" sorts after "9",
                                    // unlike string order. A null or non-numeric id makes
                                    // Integer.valueOf throw NumberFormatException, which reaches
                                    // the catch and skips both setFormDefinition and setFormValue.
                                    Collections.sort(children, new Comparator<Component>() {
                                        @Override
                                        public int compare(Component item1, Component item2) {
                                            return Integer.valueOf(item1.getFieldId()).compareTo(Integer.valueOf(item2.getFieldId()));
                                        }
                                    });

                                    // The result is the top-level definition list, with each note
                                    // placed directly after its field.
                                    JSONArray formDefinitionArr = new JSONArray();
                                    for (int i = 0; i < children.size(); i++) {
                                        Component child = children.get(i);
                                        if (child != null) {
                                            JSONObject obj_child = createFieldDefinition(child);
                                            if (obj_child != null) {
                                                formDefinitionArr.put(obj_child);
                                            }

                                            if (child.isHasNote()) {
                                                JSONObject objNote = createNoteDefinition(child);
                                                if (objNote != null) {
                                                    formDefinitionArr.put(objNote);
                                                }
                                            }
                                        }
                                    }
                                    reviewForm.setFormDefinition(formDefinitionArr.toString());
                                }
                            }
                        }

                    }
                }

                // Reached only when nothing above threw; after a failure, metadata set earlier
                // stays on the form but formValue stays null.
                reviewForm.setFormValue(value);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reviewForm;
    }

    /**
     * Uses the same mapping as createFieldDefinition but reads the note's own type, label, name,
     * unit and uitype. The children and target still come from the owning Component, so a note of
     * type block or collection reuses its field's children and target. Here the picture check runs
     * before the collection check.
     */
    private static JSONObject createNoteDefinition(Component note) {
        JSONObject fieldObj = new JSONObject();

        String fieldName     = note.getFieldNoteName();
        String fieldNoteId   = note.getFieldNoteId();
        String fieldLabel    = note.getFieldNoteLabel();
        String fieldType     = note.getFieldNoteType();
        String fieldUIType   = note.getFieldNoteUIType();
        String fieldUnit     = note.getFieldNoteUnit();
        ArrayList<Component> fieldChildren = note.getFieldChildren();
        // Despite its name, this is the owner's target, used as fieldName for a collection note.
        String type = note.getFieldTarget();

        try {
            if (fieldType != null) {
                if (!fieldType.isEmpty()) {
                    if (fieldType.equalsIgnoreCase("block")) {
                        fieldObj.put("fieldType", "TypeBlock");
                        if (fieldLabel != null) {
                            fieldObj.put("fieldLabel", fieldLabel);
                        }
                        if (fieldChildren.size() > 0) {
                            JSONArray arr = new JSONArray();
                            for (int i = 0; i < fieldChildren.size(); i++) {
                                Component child_ = fieldChildren.get(i);
                                if (child_ != null) {
                                    JSONObject obj = createFieldDefinition(child_);
                                    if (obj != null) {
                                        arr.put(obj);
                                    }

                                    if (child_.isHasNote()) {
                                        JSONObject objNote = createNoteDefinition(child_);
                                        if (objNote != null) {
                                            arr.put(objNote);
                                        }
                                    }
                                }
                            }

                            fieldObj.put("child", arr);
                        }
                    } else {
                        // Callers call this only when isHasNote is true, and hasNote requires a
                        // non-null note uitype, so calling equalsIgnoreCase directly on
                        // fieldUIType does not throw.
                        if (fieldType.equalsIgnoreCase("input") && fieldUIType.equalsIgnoreCase("picture")) {
                            JSONObject fieldParams = new JSONObject();
                            fieldParams.put("layout", "TypePicture2");

                            fieldObj.put("fieldParams", fieldParams);

                            fieldObj.put("fieldType", "TypePicture3");

                            if (fieldLabel != null) {
                                fieldObj.put("fieldLabel", fieldLabel);
                            }
                            if (fieldName != null) {
                                fieldObj.put("fieldName", fieldName);
                            }
                        } else {

                            // Reached for a note type other than block, and for an "input" note
                            // whose uitype is not picture.
                            if (fieldType.equalsIgnoreCase("collection")) {
                                fieldObj.put("fieldType", "TypeCollection");

                                if (fieldLabel != null) {
                                    fieldObj.put("fieldLabel", fieldLabel);
                                }
                                if (type != null) {
                                    fieldObj.put("fieldName", type);
                                }

                                if (fieldChildren.size() > 0) {
                                    JSONArray arr = new JSONArray();

                                    for (int i = 0; i < fieldChildren.size(); i++) {
                                        Component child_ = fieldChildren.get(i);
                                        if (child_ != null) {
                                            JSONObject obj = createFieldDefinition(child_);
                                            if (obj != null) {
                                                arr.put(obj);
                                            }

                                            if (child_.isHasNote()) {
                                                JSONObject objNote = createNoteDefinition(child_);
                                                if (objNote != null) {
                                                    arr.put(objNote);
                                                }
                                            }
                                        }
                                    }

                                    fieldObj.put("child", arr);
                                }


                            } else {
                                // Any other note type, e.g. "input" with uitype "text", becomes a
                                // text input carrying the note's name and unit.
                                fieldObj.put("fieldType", "TypeTextInput");

                                if (fieldLabel != null) {
                                    fieldObj.put("fieldLabel", fieldLabel);
                                }
                                if (fieldName != null) {
                                    fieldObj.put("fieldName", fieldName);
                                }
                                if (fieldUnit != null) {
                                    fieldObj.put("fieldUnit", fieldUnit);
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // As in createFieldDefinition, a failure returns the partly filled object rather than
            // null.
            e.printStackTrace();
        }

        return fieldObj;
    }

    /**
     * Builds one Component from a field JSON object, recursing into "children". It mutates the
     * caller's value map and photoFields as it goes. It returns null for a null field or on any
     * exception, which drops the field and its whole subtree from the parent's list, while entries
     * already added to value and photoFields stay.
     */
    private static Component parseFieldObj(HashMap<String, String> value, JSONArray photoFields, JSONObject field) {
        if (field != null) {
            Component component = new Component();
            try {
                // Each attribute follows the same rule: an absent key, JSON null or the text
                // "null" in any case leaves the property null, and numbers are stored as their
                // text.
                if (field.has("label")) {
                    String s = field.getString("label");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldLabel(s);
                        }
                    }
                }
                if (field.has("field_id")) {
                    String s = field.getString("field_id");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldId(s);
                        }
                    }
                }
                if (field.has("idx")) {
                    String s = field.getString("idx");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldIdx(s);
                        }
                    }
                }
                // Must be read before "uitype" below, because registering a picture uses the field
                // name; the key order in the JSON itself does not matter since lookups go through
                // has.
                if (field.has("field")) {
                    String s = field.getString("field");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldName(s);
                        }
                    }
                }
                if (field.has("type")) {
                    String s = field.getString("type");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldType(s);
                        }
                    }
                }
                if (field.has("target")) {
                    String s = field.getString("target");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldTarget(s);
                        }
                    }
                }
                if (field.has("unit")) {
                    String s = field.getString("unit");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldUnit(s);
                        }
                    }
                }
                if (field.has("uitype")) {
                    String s = field.getString("uitype");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldUIType(s);
                            // A picture field without a name is not added to photoFields.
                            if (s.equalsIgnoreCase("picture")) {
                                if (component.getFieldName() != null) {
                                    photoFields.put(component.getFieldName());
                                }
                            } else if (s.equalsIgnoreCase("picture_v2")) {
                                // The rewrite happens only when a name is present; a nameless
                                // "picture_v2" input keeps its uitype, so createFieldDefinition
                                // emits it as TypeTextInput.
                                if (component.getFieldName() != null) {
                                    photoFields.put(component.getFieldName());

                                    // picture_v2 is handled as a plain picture
                                    component.setFieldUIType("picture");
                                }
                            }
                        }
                    }
                }
                if (field.has("note_field_id")) {
                    String s = field.getString("note_field_id");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldNoteId(s);
                        }
                    }
                }
                if (field.has("note_unit")) {
                    String s = field.getString("note_unit");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldNoteUnit(s);
                        }
                    }
                }
                // Read before "note_uitype" for the same reason as "field" before "uitype".
                if (field.has("note_field")) {
                    String s = field.getString("note_field");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldNoteName(s);
                        }
                    }
                }
                if (field.has("note_label")) {
                    String s = field.getString("note_label");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldNoteLabel(s);
                        }
                    }
                }
                if (field.has("note_type")) {
                    String s = field.getString("note_type");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldNoteType(s);
                        }
                    }
                }
                if (field.has("note_uitype")) {
                    String s = field.getString("note_uitype");
                    if (s != null) {
                        if (!s.equalsIgnoreCase("null")) {
                            component.setFieldNoteUIType(s);
                            if (s.equalsIgnoreCase("picture")) {
                                if (component.getFieldNoteName() != null) {
                                    photoFields.put(component.getFieldNoteName());
                                }
                            } else if (s.equalsIgnoreCase("picture_v2")) {
                                if (component.getFieldNoteName() != null) {
                                    photoFields.put(component.getFieldNoteName());

                                    // picture_v2 is handled as a plain picture
                                    component.setFieldNoteUIType("picture");
                                }
                            }
                        }
                    }
                }

                // A note needs its label, uitype, type and name; its id and unit are optional.
                // E.g. a field with note_label, note_type and note_uitype but no note_field gets
                // no note definition.
                component.setHasNote(
                        component.getFieldNoteLabel() != null &&
                                component.getFieldNoteUIType() != null &&
                                component.getFieldNoteType() != null &&
                                component.getFieldNoteName() != null
                );

                // Expand a collection's form data: the target holds the row count, each key gets
                // a "[COLLECTION] " joined value and a per-row "key_index" entry
                if (value != null && "collection".equalsIgnoreCase(component.getFieldType()) && component.getFieldTarget() != null) {
                    // The target's map entry must be the JSON text of an object with a "formdata"
                    // array, e.g. {"formdata":[{"a":"1"},{"a":"2"}]}. The trace gives target →
                    // "2", a → "[COLLECTION] 1,2", a_0 → "1" and a_1 → "2".
                    String target = component.getFieldTarget();

                    if (value.containsKey(target)) {
                        String targetValue = value.get(target);
                        if (targetValue != null) {

                            // Throws JSONException when the entry is not object JSON text, e.g. a
                            // plain number; the outer catch then returns null for this whole
                            // component.
                            JSONObject obj = new JSONObject(targetValue);
                            if (obj.has("formdata")) {
                                JSONArray arrFormData = obj.getJSONArray("formdata");
                                // The entry is replaced by the row count as a decimal string, so
                                // the definition's collection fieldName now points at that count.
                                value.put(target, String.valueOf(arrFormData.length()));

                                if (arrFormData.length() > 0) {
                                    for (int index = 0; index < arrFormData.length(); index++) {
                                        JSONObject fdata = arrFormData.getJSONObject(index);
                                        if (fdata.length() > 0) {

                                            Iterator<String> iterator = fdata.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                try {
                                                    String v = fdata.getString(key);
                                                    String oriValue = value.get(key);

                                                    String[] values;

                                                    // The marker is tested without its trailing space
                                                    // but removed with it. An existing value without the
                                                    // marker, such as a top-level formdata value with
                                                    // the same key, is dropped, not joined. split with
                                                    // limit -1 keeps empty items, so an empty value
                                                    // still takes a slot, and a value that contains a
                                                    // comma becomes several items.
                                                    if (!TextUtils.isEmpty(oriValue) && oriValue.startsWith("[COLLECTION]")) {
                                                        String[] oriValues = oriValue.replace("[COLLECTION] ", "").split(",", -1);
                                                        // copyOf pads with one null slot at the end, which
                                                        // the next line fills.
                                                        values = Arrays.copyOf(oriValues, oriValues.length+1);
                                                    } else {
                                                        values = new String[1];
                                                    }


                                                    // A JSON null here is "null" text and is joined as
                                                    // such; only the per-row entry below turns it into a
                                                    // real null.
                                                    values[values.length - 1] = v;
                                                    value.put(key, "[COLLECTION] " + TextUtils.join(",", values));

                                                    if (v.equalsIgnoreCase("null")) {
                                                        v = null;
                                                    }

                                                    // Rows use zero-based indexes, e.g. "a_0" for the
                                                    // first row; a key missing from a row gets no entry
                                                    // for that index.
                                                    value.put(key+"_"+index, v);
                                                } catch (JSONException e) {
                                                    // A failure on one key skips only that key; the
                                                    // other keys and rows are still expanded.
                                                    e.printStackTrace();
                                                }
                                            }

                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                // Children are parsed after the collection expansion, so nested fields see the
                // rewritten map and share the same photoFields.
                if (field.has("children")) {
                    JSONArray arr_children = field.getJSONArray("children");
                    if (arr_children != null) {
                        if (arr_children.length() > 0) {
                            ArrayList<Component> children = new ArrayList<>();
                            for (int j = 0; j < arr_children.length(); j++) {
                                JSONObject child = arr_children.getJSONObject(j);
                                if (child != null) {
                                    Component component_ = parseFieldObj(value, photoFields, child);
                                    if (component_ != null) {
                                        children.add(component_);
                                    }
                                }
                            }

                            // Uses the same numeric sort as at the top level; a null or
                            // non-numeric child id throws here, and the catch turns this whole
                            // component into null.
                            Collections.sort(children, new Comparator<Component>() {
                                @Override
                                public int compare(Component item1, Component item2) {
                                    return Integer.valueOf(item1.getFieldId()).compareTo(Integer.valueOf(item2.getFieldId()));
                                }
                            });
                            // Set only for a non-empty array; otherwise fieldChildren stays null,
                            // which the definition builders rely on for blocks and collections.
                            component.setFieldChildren(children);
                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

                // The caller checks for null and leaves this field out of its list.
                return null;
            }

            return component;
        }
        return null;
    }

    public String getFormCode() {
        return formCode;
    }

    public String getFormDefinition() {
        return formDefinition;
    }

    public String getFormId() {
        return formId;
    }

    public String getFormLabel() {
        return formLabel;
    }

    public String getFormName() {
        return formName;
    }

    /**
     * Returns the stored map itself, so changes made by a caller change this form's state.
     */
    public HashMap<String, String> getFormValue() {
        return formValue;
    }

    public boolean isUseReviewForm() {
        return useReviewForm;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public void setFormDefinition(String formDefinition) {
        this.formDefinition = formDefinition;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setFormLabel(String formLabel) {
        this.formLabel = formLabel;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormValue(HashMap<String, String> formValue) {
        this.formValue = formValue;
    }

    public void setUseReviewForm(boolean useReviewForm) {
        this.useReviewForm = useReviewForm;
    }

    /**
     * Parse-time node holding a field's attributes, its optional note's attributes and its sorted
     * children; every string may be null. It is neither Serializable nor Parcelable and lives only
     * during createFromObj.
     */
    private static class Component {
        private String fieldLabel;
        private String fieldId;
        private String fieldIdx;
        private String fieldName;
        private String fieldType;
        private String fieldTarget;
        private String fieldUnit;
        private String fieldUIType;
        private String fieldNoteId;
        private String fieldNoteLabel;
        private String fieldNoteType;
        private String fieldNoteUIType;
        private String fieldNoteUnit;
        private String fieldNoteName;
        /**
         * Set once in parseFieldObj; it controls whether a note definition follows this field.
         */
        private boolean hasNote;
        /**
         * Null unless the source field had a non-empty "children" array.
         */
        private ArrayList<Component> fieldChildren;

        public ArrayList<Component> getFieldChildren() {
            return fieldChildren;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldIdx() {
            return fieldIdx;
        }

        public String getFieldLabel() {
            return fieldLabel;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldNoteId() {
            return fieldNoteId;
        }

        public String getFieldNoteLabel() {
            return fieldNoteLabel;
        }

        public String getFieldNoteName() {
            return fieldNoteName;
        }

        public String getFieldNoteType() {
            return fieldNoteType;
        }

        public String getFieldNoteUIType() {
            return fieldNoteUIType;
        }

        public String getFieldNoteUnit() {
            return fieldNoteUnit;
        }

        public String getFieldTarget() {
            return fieldTarget;
        }

        public String getFieldType() {
            return fieldType;
        }

        public String getFieldUIType() {
            return fieldUIType;
        }

        public String getFieldUnit() {
            return fieldUnit;
        }

        public boolean isHasNote() {
            return hasNote;
        }

        public void setFieldChildren(ArrayList<Component> fieldChildren) {
            this.fieldChildren = fieldChildren;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldIdx(String fieldIdx) {
            this.fieldIdx = fieldIdx;
        }

        public void setFieldLabel(String fieldLabel) {
            this.fieldLabel = fieldLabel;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFieldNoteId(String fieldNoteId) {
            this.fieldNoteId = fieldNoteId;
        }

        public void setFieldNoteLabel(String fieldNoteLabel) {
            this.fieldNoteLabel = fieldNoteLabel;
        }

        public void setFieldNoteName(String fieldNoteName) {
            this.fieldNoteName = fieldNoteName;
        }

        public void setFieldNoteType(String fieldNoteType) {
            this.fieldNoteType = fieldNoteType;
        }

        public void setFieldNoteUIType(String fieldNoteUIType) {
            this.fieldNoteUIType = fieldNoteUIType;
        }

        public void setFieldNoteUnit(String fieldNoteUnit) {
            this.fieldNoteUnit = fieldNoteUnit;
        }

        public void setFieldTarget(String fieldTarget) {
            this.fieldTarget = fieldTarget;
        }

        public void setFieldType(String fieldType) {
            this.fieldType = fieldType;
        }

        public void setFieldUIType(String fieldUIType) {
            this.fieldUIType = fieldUIType;
        }

        public void setFieldUnit(String fieldUnit) {
            this.fieldUnit = fieldUnit;
        }

        public void setHasNote(boolean hasNote) {
            this.hasNote = hasNote;
        }
    }

    /**
     * The write order here must match the reads in the Parcel constructor; the flag goes out as a
     * byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formName);
        dest.writeString(formId);
        dest.writeString(formLabel);
        dest.writeString(formCode);
        dest.writeString(formDefinition);
        dest.writeSerializable(formValue);
        dest.writeByte((byte) (this.useReviewForm ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the exact order writeToParcel writes; moving one read shifts every field after it.
     */
    protected ReviewForm(Parcel in) {
        this.formName = in.readString();
        this.formId = in.readString();
        this.formLabel = in.readString();
        this.formCode = in.readString();
        this.formDefinition = in.readString();

        // The unchecked cast holds because writeToParcel writes a HashMap here; a null map written
        // there comes back as null.
        this.formValue = (HashMap<String, String>) in.readSerializable();

        this.useReviewForm = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR so a ReviewForm, or an array of them, can be rebuilt
     * from a parcel.
     */
    public static final Parcelable.Creator<ReviewForm> CREATOR = new Parcelable.Creator<ReviewForm>() {
        @Override
        public ReviewForm createFromParcel(Parcel source) {
            return new ReviewForm(source);
        }

        @Override
        public ReviewForm[] newArray(int size) {
            return new ReviewForm[size];
        }
    };
}
