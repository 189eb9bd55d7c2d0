/*
 * Realm model for one form field: plain private fields, a matching string constant per field name,
 * and public getters and setters that all pass through realmGet$/realmSet$ accessors. The
 * accessors here read and write the fields directly, so a subclass overriding them changes what
 * every getter and setter sees. setFormOrder is the one setter with logic: besides storing the
 * dotted order it derives parent, the order minus its last segment. setParentFromId applies the
 * same rule to an id string without storing it.
 */
package id.mit.ineom.m.android.form.db;

import io.realm.RealmObject;
import io.realm.FormFieldRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class FormField extends RealmObject implements FormFieldRealmProxyInterface {
    /**
     * Each constant equals the name of the private field it stands for, from id through note;
     * renaming a field requires changing its constant in step.
     */
    public static final String ID = "id";
    public static final String FORM_ID = "formId";
    public static final String FIELD = "field";
    public static final String TYPE = "type";
    public static final String LABEL = "label";
    public static final String REQUIRED = "required";
    public static final String OPTIONS = "options";
    public static final String DEFAULT_VALUE = "defaultValue";
    public static final String ORDER = "order";
    public static final String FORM_ORDER = "formOrder";
    public static final String PARENT = "parent";
    public static final String FORM_GROUP = "formGroup";
    public static final String GUIDE = "guide";
    public static final String PHYSICAL_GROUP = "physicalGroup";
    public static final String EDITABLE = "editable";
    public static final String UNIT = "unit";
    public static final String CONFIG = "config";
    public static final String UITYPE = "uiType";
    public static final String VALUE = "value";
    public static final String VALIDATION = "validation";
    public static final String IS_SYNCHRONIZED = "isSynchronized";
    public static final String NOTE = "note";

    private String id;
    private int formId;
    private String field;
    private String label;
    private String type;
    private String options;
    private String defaultValue;
    /**
     * Stored as an int, not a boolean; the code puts no range on it.
     */
    private int required;
    /**
     * Dotted order string such as 1.2.3; parent is derived from it by setFormOrder.
     */
    private String formOrder;
    /**
     * Empty for top-level entries, else the dotted prefix of formOrder or of an id; setParent can
     * also set it directly.
     */
    private String parent;
    private String guide;
    private String physicalGroup;
    private String formGroup;
    private String unit;
    private String config;
    /**
     * Numeric order kept apart from formOrder; setting it never touches parent.
     */
    private int order;
    private boolean editable;
    private String uiType;
    private String value;
    private String validation;
    /**
     * Named isSynchronized to match IS_SYNCHRONIZED; the accessors are isSynchronized and
     * setSynchronized.
     */
    private boolean isSynchronized;
    private String note;

    /**
     * Proxy instances call Y5() on themselves at construction; a plain FormField skips the branch
     * and starts with default field values.
     */
    public FormField() {
        if (this instanceof RealmObjectProxy) {
            ( (RealmObjectProxy) this ).Y5();
        }

    }

    public String getConfig() {
        return this.realmGet$config();
    }

    public String getDefaultValue() {
        return this.realmGet$defaultValue();
    }

    public String getField() {
        return this.realmGet$field();
    }

    public String getFormGroup() {
        return this.realmGet$formGroup();
    }

    public int getFormId() {
        return this.realmGet$formId();
    }

    public String getFormOrder() {
        return this.realmGet$formOrder();
    }

    public String getGuide() {
        return this.realmGet$guide();
    }

    public String getId() {
        return this.realmGet$id();
    }

    public String getLabel() {
        return this.realmGet$label();
    }

    public String getNote() {
        return this.realmGet$note();
    }

    public String getOptions() {
        return this.realmGet$options();
    }

    public int getOrder() {
        return this.realmGet$order();
    }

    public String getParent() {
        return this.realmGet$parent();
    }

    public String getPhysicalGroup() {
        return this.realmGet$physicalGroup();
    }

    /**
     * Returns the stored int unchanged; no mapping to true or false happens here.
     */
    public int getRequired() {
        return this.realmGet$required();
    }

    public String getType() {
        return this.realmGet$type();
    }

    public String getUiType() {
        return this.realmGet$uiType();
    }

    public String getUnit() {
        return this.realmGet$unit();
    }

    public String getValidation() {
        return this.realmGet$validation();
    }

    public String getValue() {
        return this.realmGet$value();
    }

    /**
     * Boolean fields use is-prefixed getters; the stored value is false until set.
     */
    public boolean isEditable() {
        return this.realmGet$editable();
    }

    public boolean isSynchronized() {
        return this.realmGet$isSynchronized();
    }

    public void setConfig(String config) {
        this.realmSet$config(config);
    }

    public void setDefaultValue(String defaultValue) {
        this.realmSet$defaultValue(defaultValue);
    }

    public void setEditable(boolean editable) {
        this.realmSet$editable(editable);
    }

    public void setField(String field) {
        this.realmSet$field(field);
    }

    public void setFormGroup(String formGroup) {
        this.realmSet$formGroup(formGroup);
    }

    public void setFormId(int formId) {
        this.realmSet$formId(formId);
    }

    /**
     * A null formOrder is ignored entirely, leaving both formOrder and parent as they were;
     * otherwise parent is always rewritten before formOrder is stored.
     */
    public void setFormOrder(String formOrder) {
        if (formOrder != null) {
            // Any value of four characters or fewer counts as top level, even one with a dot: 1.2
            // gives an empty parent.
            if (formOrder.length() <= 4) {
                this.realmSet$parent("");
            } else {
                String order = "";
                // split takes a regex, so the dot is escaped as a character class; a plain "."
                // would match every character.
                String[] splitOrder = formOrder.split("[.]");
                if (splitOrder.length > 1) {
                    for (int nIndex = 0; nIndex < splitOrder.length - 1; nIndex++) {
                        order = order + ( ( nIndex > 0 ) ? "." : "" ) + splitOrder[ nIndex ];
                    }
                }

                // When the loop never runs, order stays empty, so parent becomes the empty string
                // rather than null.
                this.realmSet$parent(order);
            }

            this.realmSet$formOrder(formOrder);
        }

    }

    public void setGuide(String guide) {
        this.realmSet$guide(guide);
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public void setLabel(String label) {
        this.realmSet$label(label);
    }

    public void setNote(String note) {
        this.realmSet$note(note);
    }

    public void setOptions(String options) {
        this.realmSet$options(options);
    }

    public void setOrder(int order) {
        this.realmSet$order(order);
    }

    /**
     * Stores parent as given, with no derivation and no change to formOrder.
     */
    public void setParent(String parent) {
        this.realmSet$parent(parent);
    }

    /**
     * Same parent rule as setFormOrder, applied to an id: 1.2.3 yields parent 1.2. Unlike
     * setFormOrder it stores nothing but parent and has no null check, so a null id throws
     * NullPointerException at length().
     */
    public void setParentFromId(String id) {
        if (id.length() <= 4) {
            this.realmSet$parent("");
        } else {
            String order = "";
            // Example: id A.B.C.D splits into four segments and produces parent A.B.C.
            String[] splitOrder = id.split("[.]");
            if (splitOrder.length > 1) {
                for (int nIndex = 0; nIndex < splitOrder.length - 1; nIndex++) {
                    order = order + ( ( nIndex > 0 ) ? "." : "" ) + splitOrder[ nIndex ];
                }
            }

            this.realmSet$parent(order);
        }

    }

    public void setPhysicalGroup(String physicalGroup) {
        this.realmSet$physicalGroup(physicalGroup);
    }

    public void setRequired(int required) {
        this.realmSet$required(required);
    }

    /**
     * Writes the isSynchronized field; the parameter name avoids the reserved word synchronized.
     */
    public void setSynchronized(boolean synchronized1) {
        this.realmSet$isSynchronized(synchronized1);
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }

    public void setUiType(String uiType) {
        this.realmSet$uiType(uiType);
    }

    public void setUnit(String unit) {
        this.realmSet$unit(unit);
    }

    public void setValidation(String validation) {
        this.realmSet$validation(validation);
    }

    public void setValue(String value) {
        this.realmSet$value(value);
    }

    /**
     * The realmGet$ methods implement FormFieldRealmProxyInterface by returning the backing fields
     * as they are, with no null handling or defaults.
     */
    @Override
    public String realmGet$config() {
        return this.config;
    }

    @Override
    public String realmGet$defaultValue() {
        return this.defaultValue;
    }

    @Override
    public boolean realmGet$editable() {
        return this.editable;
    }

    @Override
    public String realmGet$field() {
        return this.field;
    }

    @Override
    public String realmGet$formGroup() {
        return this.formGroup;
    }

    @Override
    public int realmGet$formId() {
        return this.formId;
    }

    @Override
    public String realmGet$formOrder() {
        return this.formOrder;
    }

    @Override
    public String realmGet$guide() {
        return this.guide;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$isSynchronized() {
        return this.isSynchronized;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }

    @Override
    public String realmGet$options() {
        return this.options;
    }

    @Override
    public int realmGet$order() {
        return this.order;
    }

    @Override
    public String realmGet$parent() {
        return this.parent;
    }

    @Override
    public String realmGet$physicalGroup() {
        return this.physicalGroup;
    }

    @Override
    public int realmGet$required() {
        return this.required;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public String realmGet$uiType() {
        return this.uiType;
    }

    @Override
    public String realmGet$unit() {
        return this.unit;
    }

    @Override
    public String realmGet$validation() {
        return this.validation;
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    /**
     * The realmSet$ methods assign fields directly with no checks; callers that need parent kept
     * in step with formOrder go through setFormOrder instead.
     */
    @Override
    public void realmSet$config(String config) {
        this.config = config;
    }

    @Override
    public void realmSet$defaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void realmSet$editable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void realmSet$field(String field) {
        this.field = field;
    }

    @Override
    public void realmSet$formGroup(String formGroup) {
        this.formGroup = formGroup;
    }

    @Override
    public void realmSet$formId(int formId) {
        this.formId = formId;
    }

    /**
     * Stores formOrder alone; parent is left as it was, unlike setFormOrder.
     */
    @Override
    public void realmSet$formOrder(String formOrder) {
        this.formOrder = formOrder;
    }

    @Override
    public void realmSet$guide(String guide) {
        this.guide = guide;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$options(String options) {
        this.options = options;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$parent(String parent) {
        this.parent = parent;
    }

    @Override
    public void realmSet$physicalGroup(String physicalGroup) {
        this.physicalGroup = physicalGroup;
    }

    /**
     * Accepts any int, including negative values.
     */
    @Override
    public void realmSet$required(int required) {
        this.required = required;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uiType(String uiType) {
        this.uiType = uiType;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public void realmSet$validation(String validation) {
        this.validation = validation;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
