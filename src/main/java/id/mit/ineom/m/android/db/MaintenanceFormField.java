/*
 * Holds one maintenance-form field as a Realm model that can also be passed between Android
 * components as a Parcelable. Public getters and setters never touch the private fields directly;
 * they go through the realmGet$/realmSet$ accessors at the end of the class. Because of this, a
 * subclass that overrides those accessors takes over storage. writeToParcel and the Parcel
 * constructor move all 29 values in one fixed order, which both must keep. setFormOrder and
 * setParentFromId derive parent from a dotted path.
 */
package id.mit.ineom.m.android.db;


import io.realm.MaintenanceFormFieldRealmProxyInterface;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.id_mit_ineom_m_android_db_MaintenanceFormFieldRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MaintenanceFormField implements RealmModel, Parcelable, id_mit_ineom_m_android_db_MaintenanceFormFieldRealmProxyInterface, MaintenanceFormFieldRealmProxyInterface {
    /**
     * Key strings that do not all match the stored field names listed in
     * MaintenanceFormFieldFields. For example, CONFIG is "cfg" where the field is config,
     * EVALUATOR is "logic_script" where the field is evaluator, and VISIBILITY is "visibility"
     * where the field is visible. The two constant sets therefore cannot be swapped. DEFAULT_VALUE
     * and VALUE carry the same text "value".
     */
    public static final String BLOCKS = "blocks";

    public static final String ID = "id";
    public static final String GUIDE = "guide";
    public static final String NOTE = "note";
    public static final String PARENT = "parent";
    public static final String VALUE = "value";
    public static final String VALIDATION = "validation";
    public static final String REQUIRED = "required";
    public static final String VISIBILITY = "visibility";
    public static final String EDITABLE = "editable";
    public static final String MAINTENANCE_ID = "maintenanceformId";
    public static final String FIELD = "field";
    public static final String LABEL = "label";
    public static final String UNIT = "unit";
    public static final String UITYPE = "uitype";
    public static final String TYPE = "type";
    public static final String DEFAULT_VALUE = "value";
    public static final String ORDER = "order";
    public static final String FORM_ORDER = "formOrder";
    public static final String FORM_GROUP = "formGroup";
    public static final String PHYSICAL_GROUP = "physicalGroup";
    public static final String TICKET_ID = "ticketId";
    public static final String CONFIG = "cfg";
    public static final String EVALUATOR = "logic_script";
    public static final String EVALUATOR_CODE = "code";
    public static final String FIELD_BARCODE = "barcode";
    public static final String UITYPE_KEY = "uiTypeKey";
    public static final String UITYPE_PARAMS = "uiTypeParams";
    public static final String DELETABLE = "deletable";

    /**
     * Each field is read and written only through its realmGet$/realmSet$ pair below. Adding a
     * field means adding that pair, a getter and setter, and slots at the same position in both
     * writeToParcel and the Parcel constructor.
     */
    private String id;
    private String type;
    private String uiType;
    private String label;
    private String unit;
    private String guide;
    private String note;
    private String value;
    private String validation;
    private String parent;
    private String options;
    private String defaultValue;
    private String formOrder;
    private String formGroup;
    private String physicalGroup;
    private String field;
    private String config;

    private String uiTypeKey;
    private String uiTypeParams;

    private String evaluator;
    private String evaluatorCode;

    /**
     * Stored as an int rather than a boolean. isRequired treats only 1 as required, so a 2 stored
     * through setRequirement reads back as not required, while getRequirement still returns 2.
     */
    private int required;
    private boolean editable;
    private boolean visible;
    private int maintenanceformId;
    private int order;
    private int ticketId;
    private boolean isSynchronized;
    private boolean deletable;



    /**
     * Realm builds instances through this public no-argument constructor. The instanceof test is
     * true only when the object is a RealmObjectProxy subclass, which then has its object context
     * injected before the constructor returns.
     */
    public MaintenanceFormField() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Parcel values carry no names,
     * so each read must match the write at the same position; swapping two same-typed reads would
     * silently put, say, the label into unit. parent is read as stored rather than recomputed,
     * because realmSet$formOrder bypasses the derivation in setFormOrder.
     */
    protected MaintenanceFormField(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readString());
        realmSet$ticketId(in.readInt());
        realmSet$field(in.readString());
        realmSet$type(in.readString());
        realmSet$uiType(in.readString());
        realmSet$label(in.readString());
        realmSet$unit(in.readString());
        realmSet$guide(in.readString());
        realmSet$note(in.readString());
        realmSet$options(in.readString());
        realmSet$parent(in.readString());
        realmSet$value(in.readString());
        realmSet$required(in.readInt());
        realmSet$validation(in.readString());
        realmSet$order(in.readInt());
        realmSet$maintenanceformId(in.readInt());
        realmSet$defaultValue(in.readString());
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        realmSet$editable(in.readByte() != 0);
        realmSet$isSynchronized(in.readByte() != 0);
        realmSet$formOrder(in.readString());
        realmSet$formGroup(in.readString());
        realmSet$physicalGroup(in.readString());
        realmSet$config(in.readString());
        realmSet$evaluatorCode(in.readString());
        realmSet$evaluator(in.readString());
        realmSet$uiTypeKey(in.readString());
        realmSet$uiTypeParams(in.readString());
        realmSet$deletable(in.readByte() != 0);
        realmSet$visible(in.readByte() != 0);
    }

    /**
     * Writes the 29 values in exactly the order the Parcel constructor reads them: strings via
     * writeString, which accepts null, ints via writeInt, and booleans as a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeInt(realmGet$ticketId());
        dest.writeString(realmGet$field());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$uiType());
        dest.writeString(realmGet$label());
        dest.writeString(realmGet$unit());
        dest.writeString(realmGet$guide());
        dest.writeString(realmGet$note());
        dest.writeString(realmGet$options());
        dest.writeString(realmGet$parent());
        dest.writeString(realmGet$value());
        dest.writeInt(realmGet$required());
        dest.writeString(realmGet$validation());
        dest.writeInt(realmGet$order());
        dest.writeInt(realmGet$maintenanceformId());
        dest.writeString(realmGet$defaultValue());
        dest.writeByte((byte) (realmGet$editable() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isSynchronized() ? 1 : 0));
        dest.writeString(realmGet$formOrder());
        dest.writeString(realmGet$formGroup());
        dest.writeString(realmGet$physicalGroup());
        dest.writeString(realmGet$config());
        dest.writeString(realmGet$evaluatorCode());
        dest.writeString(realmGet$evaluator());
        dest.writeString(realmGet$uiTypeKey());
        dest.writeString(realmGet$uiTypeParams());
        dest.writeByte((byte) (realmGet$deletable() ? 1 : 0));
        dest.writeByte((byte) (realmGet$visible() ? 1 : 0));
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<MaintenanceFormField> CREATOR = new Parcelable.Creator<MaintenanceFormField>() {
        @Override
        public MaintenanceFormField createFromParcel(Parcel in) {
            return new MaintenanceFormField(in);
        }

        @Override
        public MaintenanceFormField[] newArray(int size) {
            return new MaintenanceFormField[size];
        }
    };

    public String getField() {
        return realmGet$field();
    }

    public void setField(String field) {
        realmSet$field(field);
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUiType() {
        return realmGet$uiType();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public String getGuide() {
        return realmGet$guide();
    }

    public String getNote() {
        return realmGet$note();
    }

    public String getUiTypeKey() {
        return realmGet$uiTypeKey();
    }

    public String getUiTypeParams() {
        return realmGet$uiTypeParams();
    }

    public String getOptions() {
        return realmGet$options();
    }

    public String getParent() {
        return realmGet$parent();
    }

    public String getValue() {
        return realmGet$value();
    }

    public String getValidation() {
        return realmGet$validation();
    }

    /**
     * Returns the raw stored int, which may be any number set through setRequirement.
     */
    public int getRequirement() {
        return realmGet$required();
    }

    /**
     * True only for exactly 1; 0 or any other number gives false.
     */
    public boolean isRequired() {
        return realmGet$required() == 1;
    }

    public boolean isEditable() {
        return realmGet$editable();
    }

    public int getMaintenanceformId() {
        return realmGet$maintenanceformId();
    }

    public int getOrder() {
        return realmGet$order();
    }

    public String getDefaultValue() {
        return realmGet$defaultValue();
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public boolean isSynchronized() {
        return realmGet$isSynchronized();
    }

    public String getFormGroup() {
        return realmGet$formGroup();
    }

    public String getFormOrder() {
        return realmGet$formOrder();
    }

    public String getPhysicalGroup() {
        return realmGet$physicalGroup();
    }

    public String getConfig() {
        return realmGet$config();
    }

    public String getEvaluatorCode() {
        return realmGet$evaluatorCode();
    }

    public String getEvaluator() {
        return realmGet$evaluator();
    }

    public boolean isDeletable() {
        return realmGet$deletable();
    }

    public boolean isVisible() { return realmGet$visible(); }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUiType(String uiType) {
        realmSet$uiType(uiType);
    }

    public void setUiTypeKey(String uiTypeKey) {
        realmSet$uiTypeKey(uiTypeKey);
    }

    public void setUiTypeParams(String uiTypeParams) {
        realmSet$uiTypeParams(uiTypeParams);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    public void setGuide(String guide) {
        realmSet$guide(guide);
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public void setOptions(String options) {
        realmSet$options(options);
    }

    /**
     * Sets parent directly; a later non-null setFormOrder or a setParentFromId call overwrites it.
     */
    public void setParent(String parent) {
        realmSet$parent(parent);
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public void setValidation(String validation) {
        realmSet$validation(validation);
    }

    /**
     * Writes 1 or 0, so the value round-trips through isRequired.
     */
    public void setRequired(boolean required) {
        setRequirement(required ? 1 : 0);
    }

    public void setRequirement(int required) {
        realmSet$required(required);
    }

    public void setEditable(boolean editable) {
        realmSet$editable(editable);
    }

    public void setMaintenanceformId(int maintenanceformId) {
        realmSet$maintenanceformId(maintenanceformId);
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public void setDefaultValue(String defaultValue) {
        realmSet$defaultValue(defaultValue);
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    /**
     * Writes the isSynchronized field, which is read back through isSynchronized().
     */
    public void setSynchronized(boolean aSynchronized) {
        realmSet$isSynchronized(aSynchronized);
    }

    public void setFormGroup(String formGroup) {
        realmSet$formGroup(formGroup);
    }

    // The parent is the form order without its last dot-separated segment.
    public void setFormOrder(String formOrder) {
        // A null form order returns early, leaving both formOrder and parent unchanged.
        if (formOrder == null) return;

        // Anything of four characters or fewer gets an empty parent even if it contains a dot:
        // "12.3" gives "", while "1.2.3" gives "1.2".
        if (formOrder.length() <= 4) {
            realmSet$parent("");
        } else {
            // The regex [.] matches a literal dot. String.split drops trailing empty pieces, so
            // "10.20." splits into "10" and "20" and yields parent "10".
            String[] sp = formOrder.split("[.]");
            String parent = "";
            // A string longer than four characters with no dot splits into one piece, so the loop
            // never runs and parent stays empty, e.g. for "abcdef".
            if (sp.length > 1) {
                for (int i=0; i<sp.length-1; i++) {
                    parent += (i>0?".":"")+sp[i];
                }
            }
            realmSet$parent(parent);
        }

        // formOrder is stored after parent, so both change together for any non-null argument.
        realmSet$formOrder(formOrder);
    }

    public void setPhysicalGroup(String physicalGroup) {
        realmSet$physicalGroup(physicalGroup);
    }

    public void setConfig(String config) {
        realmSet$config(config);
    }

    public void setEvaluatorCode(String evaluatorCode) {
        realmSet$evaluatorCode(evaluatorCode);
    }

    public void setEvaluator(String evaluator) {
        realmSet$evaluator(evaluator);
    }

    public void setDeletable(boolean deletable) {
        realmSet$deletable(deletable);
    }

    public void setVisible(boolean visible) { realmSet$visible(visible); }

    /**
     * Uses the same derivation as setFormOrder but only writes parent; id and formOrder stay as
     * they are. The argument must not be null, since length() is called before any check. For
     * example, "3.1.4" sets parent "3.1", and "7.2" sets it to "".
     */
    public void setParentFromId(String id) {
        if (id.length() <= 4) {
            realmSet$parent("");
        } else {
            String[] sp = id.split("[.]");
            StringBuilder parent = new StringBuilder();
            if (sp.length > 1) {
                for (int i=0; i<sp.length-1; i++) {
                    parent.append((i>0?".":"") +sp[i]);
                }
            }
            realmSet$parent(parent.toString());
        }
    }

    /**
     * These realmGet$/realmSet$ methods implement the two proxy interfaces and are the only code
     * that reads or writes the private fields. Every public getter and setter, and both parcel
     * methods, go through them.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public String realmGet$field() {
        return field;
    }

    @Override
    public void realmSet$field(String field) {
        this.field = field;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$uiType() {
        return uiType;
    }

    @Override
    public void realmSet$uiType(String uiType) {
        this.uiType = uiType;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public String realmGet$guide() {
        return guide;
    }

    @Override
    public void realmSet$guide(String guide) {
        this.guide = guide;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public String realmGet$options() {
        return options;
    }

    @Override
    public void realmSet$options(String options) {
        this.options = options;
    }

    @Override
    public String realmGet$parent() {
        return parent;
    }

    @Override
    public void realmSet$parent(String parent) {
        this.parent = parent;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    /**
     * Returns the int as stored, with no mapping to 0 or 1.
     */
    @Override
    public int realmGet$required() {
        return required;
    }

    @Override
    public void realmSet$required(int required) {
        this.required = required;
    }

    @Override
    public String realmGet$validation() {
        return validation;
    }

    @Override
    public void realmSet$validation(String validation) {
        this.validation = validation;
    }

    @Override
    public boolean realmGet$editable() {
        return editable;
    }

    @Override
    public void realmSet$editable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public boolean realmGet$visible() { return visible; }

    @Override
    public void realmSet$visible(boolean visible) { this.visible = visible; }

    @Override
    public int realmGet$maintenanceformId() {
        return maintenanceformId;
    }

    @Override
    public void realmSet$maintenanceformId(int maintenanceformId) {
        this.maintenanceformId = maintenanceformId;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public String realmGet$defaultValue() {
        return defaultValue;
    }

    @Override
    public void realmSet$defaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean realmGet$isSynchronized() {
        return isSynchronized;
    }

    @Override
    public void realmSet$isSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    @Override
    public String realmGet$formOrder() {
        return formOrder;
    }

    @Override
    public void realmSet$formOrder(String formOrder) {
        this.formOrder = formOrder;
    }

    @Override
    public String realmGet$formGroup() {
        return formGroup;
    }

    @Override
    public void realmSet$formGroup(String formGroup) {
        this.formGroup = formGroup;
    }

    @Override
    public String realmGet$physicalGroup() {
        return physicalGroup;
    }

    @Override
    public void realmSet$physicalGroup(String physicalGroup) {
        this.physicalGroup = physicalGroup;
    }

    @Override
    public String realmGet$config() {
        return config;
    }

    @Override
    public void realmSet$config(String config) {
        this.config = config;
    }

    @Override
    public String realmGet$evaluatorCode() {
        return evaluatorCode;
    }

    @Override
    public void realmSet$evaluatorCode(String evaluatorCode) {
        this.evaluatorCode = evaluatorCode;
    }

    @Override
    public String realmGet$evaluator() {
        return evaluator;
    }

    @Override
    public void realmSet$evaluator(String evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public String realmGet$uiTypeKey() {
        return uiTypeKey;
    }

    @Override
    public void realmSet$uiTypeKey(String uiTypeKey) {
        this.uiTypeKey = uiTypeKey;
    }

    @Override
    public boolean realmGet$deletable() {
        return deletable;
    }

    @Override
    public void realmSet$deletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public String realmGet$uiTypeParams() {
        return uiTypeParams;
    }

    /**
     * Like every realmSet$ here, stores the value as given without checks, so a null string is
     * kept as null.
     */
    @Override
    public void realmSet$uiTypeParams(String uiTypeParams) {
        this.uiTypeParams = uiTypeParams;
    }
}
