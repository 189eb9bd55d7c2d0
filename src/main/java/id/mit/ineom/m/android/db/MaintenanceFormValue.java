/*
 * Holds one form field entry as a Realm model that can also be passed between Android components
 * as a Parcelable: identifiers, field metadata, its value and several flags. Every public getter
 * and setter delegates to a matching realmGet$/realmSet$ accessor, and only those accessors touch
 * the private fields, so a subclass that overrides the accessors decides where values live.
 * writeToParcel and the Parcel constructor are a pair that must write and read the fields in the
 * same order. CREATOR is how Android rebuilds an instance from that stream.
 */
package id.mit.ineom.m.android.db;


import io.realm.MaintenanceFormValueRealmProxyInterface;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.id_mit_ineom_m_android_db_MaintenanceFormValueRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MaintenanceFormValue implements RealmModel, Parcelable, id_mit_ineom_m_android_db_MaintenanceFormValueRealmProxyInterface, MaintenanceFormValueRealmProxyInterface {

    /**
     * Each key equals the exact name of a private field below, so renaming a field means updating
     * its key too. Note MAINTENANCE_FORM_ID maps to "maintenanceformId", with a lowercase f.
     */
    public static final String COLLECTION_ID = "collectionId";
    public static final String TICKET_ID = "ticketId";
    public static final String MAINTENANCE_FORM_ID = "maintenanceformId";
    public static final String FORM_ID = "formId";
    public static final String FIELD_ID = "fieldId";
    public static final String FIELD_NAME = "fieldName";
    public static final String FIELD_TYPE = "fieldType";
    public static final String FIELD_UI = "fieldUI";
    public static final String FIELD_PARENT = "fieldParent";
    public static final String VALUE = "value";
    public static final String IS_SYNCHRONIZED = "isSynchronized";
    public static final String IS_COLLABORATION = "isCollaboration";
    public static final String IS_VISIBLE = "isVisible";
    public static final String IS_REQUIRED = "isRequired";
    public static final String IS_FROM_SERVER = "isFromServer";
    public static final String ALTERNATIVE_VALUE = "alternativeValue";

    /**
     * Equals 0, which is also the value collectionId holds on a freshly constructed plain instance
     * until setCollectionId is called.
     */
    public static final int NON_DEPENDENT_COLLECTION_ID = 0;
    /**
     * Names the physicalGroup field, following the same exact-name rule as the keys above.
     */
    public static final String PHYSICAL_GROUP = "physicalGroup";

    /**
     * Backing storage, read and written only through the realmGet$/realmSet$ methods. The boolean
     * fields keep the is prefix while their public setters drop it; for example, setVisible writes
     * isVisible.
     */
    private String fieldId;
    private String fieldName;
    private String fieldType;
    private String fieldUI;
    private String fieldParent;
    private String value;
    private int collectionId;
    private int ticketId;
    private int maintenanceformId;
    private int formId;
    private boolean isSynchronized;
    private boolean isVisible;
    private boolean isCollaboration;
    private boolean isRequired;
    /**
     * A stored String unrelated to Object.hashCode, which this class does not override.
     * getHashCode and setHashCode are its only public access.
     */
    private String hashCode;
    private String formGroup;
    private String formOrder;
    private String alternativeValue;
    private boolean isFromServer;
    private String physicalGroup;

    /**
     * When the runtime object is a RealmObjectProxy, it first has its object context injected. For
     * a plain instance the check is false and the constructor does nothing.
     */
    public MaintenanceFormValue() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters go through realmGet$ rather than reading fields directly, so an overriding accessor
     * is honored. On a plain instance they return the field as stored: null for unset strings, 0
     * for ints and false for flags.
     */
    public String getAlternativeValue() {
        return realmGet$alternativeValue();
    }

    public int getCollectionId() {
        return realmGet$collectionId();
    }

    public String getFieldId() {
        return realmGet$fieldId();
    }

    public String getFieldName() {
        return realmGet$fieldName();
    }

    public String getFieldParent() {
        return realmGet$fieldParent();
    }

    public String getFieldType() {
        return realmGet$fieldType();
    }

    public String getFieldUI() {
        return realmGet$fieldUI();
    }

    public String getFormGroup() {
        return realmGet$formGroup();
    }

    public int getFormId() {
        return realmGet$formId();
    }

    public String getFormOrder() {
        return realmGet$formOrder();
    }

    public String getHashCode() {
        return realmGet$hashCode();
    }

    public int getMaintenanceformId() {
        return realmGet$maintenanceformId();
    }

    public String getPhysicalGroup() {
        return realmGet$physicalGroup();
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public String getValue() {
        return realmGet$value();
    }

    public boolean isCollaboration() {
        return realmGet$isCollaboration();
    }

    public boolean isFromServer() {
        return realmGet$isFromServer();
    }

    public boolean isRequired() {
        return realmGet$isRequired();
    }

    public boolean isSynchronized() {
        return realmGet$isSynchronized();
    }

    public boolean isVisible() {
        return realmGet$isVisible();
    }

    /**
     * Setters likewise write through realmSet$ and do no validation, so null strings and any int
     * value are stored as given.
     */
    public void setAlternativeValue(String alternativeValue) {
        realmSet$alternativeValue(alternativeValue);
    }

    /**
     * Writes the isCollaboration flag; like setFromServer, setRequired and the others, the setter
     * name drops the is prefix.
     */
    public void setCollaboration(boolean collaboration) {
        realmSet$isCollaboration(collaboration);
    }

    public void setCollectionId(int collectionId) {
        realmSet$collectionId(collectionId);
    }

    public void setFieldId(String fieldId) {
        realmSet$fieldId(fieldId);
    }

    public void setFieldName(String fieldName) {
        realmSet$fieldName(fieldName);
    }

    public void setFieldParent(String fieldParent) {
        realmSet$fieldParent(fieldParent);
    }

    public void setFieldType(String fieldType) {
        realmSet$fieldType(fieldType);
    }

    public void setFieldUI(String fieldUI) {
        realmSet$fieldUI(fieldUI);
    }

    public void setFormGroup(String formGroup) {
        realmSet$formGroup(formGroup);
    }

    public void setFormId(int formId) {
        realmSet$formId(formId);
    }

    public void setFormOrder(String formOrder) {
        realmSet$formOrder(formOrder);
    }

    public void setFromServer(boolean fromServer) {
        realmSet$isFromServer(fromServer);
    }

    public void setHashCode(String hashCode) {
        realmSet$hashCode(hashCode);
    }

    public void setMaintenanceformId(int maintenanceformId) {
        realmSet$maintenanceformId(maintenanceformId);
    }

    public void setPhysicalGroup(String physicalGroup) {
        realmSet$physicalGroup(physicalGroup);
    }

    public void setRequired(boolean required) {
        realmSet$isRequired(required);
    }

    public void setSynchronized(boolean synchronizedValue) {
        realmSet$isSynchronized(synchronizedValue);
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public void setVisible(boolean visible) {
        realmSet$isVisible(visible);
    }

    /**
     * Returns 0 because the parcel carries only ints, strings and bytes, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a fixed layout: four ints, ten strings, four flag bytes, alternativeValue, then the
     * isFromServer byte. The Parcel constructor reads in exactly this order. Adding or moving a
     * field means changing both places at the same position; otherwise every later value is read
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$collectionId());
        dest.writeInt(realmGet$ticketId());
        dest.writeInt(realmGet$maintenanceformId());
        dest.writeInt(realmGet$formId());
        dest.writeString(realmGet$fieldId());
        dest.writeString(realmGet$fieldName());
        dest.writeString(realmGet$fieldType());
        dest.writeString(realmGet$fieldUI());
        dest.writeString(realmGet$fieldParent());
        dest.writeString(realmGet$value());
        dest.writeString(realmGet$hashCode());
        dest.writeString(realmGet$formGroup());
        dest.writeString(realmGet$formOrder());
        dest.writeString(realmGet$physicalGroup());
        // Each boolean travels as one byte, 1 for true and 0 for false; for example, isVisible
        // true writes 1, and reading 1 != 0 gives back true.
        dest.writeByte((byte) (realmGet$isSynchronized() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isCollaboration() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isVisible() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isRequired() ? 1 : 0));
        // alternativeValue and isFromServer come after the four flag bytes rather than with the
        // other strings, and the reader mirrors this placement.
        dest.writeString(realmGet$alternativeValue());
        dest.writeByte((byte) (realmGet$isFromServer() ? 1 : 0));
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. The context injection runs
     * before any realmSet$ call, so a proxy subclass has its context before values are assigned.
     */
    protected MaintenanceFormValue(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads must stay in writeToParcel's order: the four ints first, then the ten strings from
        // fieldId to physicalGroup.
        realmSet$collectionId(in.readInt());
        realmSet$ticketId(in.readInt());
        realmSet$maintenanceformId(in.readInt());
        realmSet$formId(in.readInt());
        realmSet$fieldId(in.readString());
        realmSet$fieldName(in.readString());
        realmSet$fieldType(in.readString());
        realmSet$fieldUI(in.readString());
        realmSet$fieldParent(in.readString());
        realmSet$value(in.readString());
        realmSet$hashCode(in.readString());
        realmSet$formGroup(in.readString());
        realmSet$formOrder(in.readString());
        realmSet$physicalGroup(in.readString());
        // Any nonzero byte reads as true; only 0 yields false.
        realmSet$isSynchronized(in.readByte() != 0);
        realmSet$isCollaboration(in.readByte() != 0);
        realmSet$isVisible(in.readByte() != 0);
        realmSet$isRequired(in.readByte() != 0);
        realmSet$alternativeValue(in.readString());
        realmSet$isFromServer(in.readByte() != 0);
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances.
     * createFromParcel always constructs a plain MaintenanceFormValue, so the result is never a
     * RealmObjectProxy and the constructor's instanceof check is false for it.
     */
    public static final Parcelable.Creator<MaintenanceFormValue> CREATOR = new Parcelable.Creator<MaintenanceFormValue>() {
        @Override
        public MaintenanceFormValue createFromParcel(Parcel source) {
            return new MaintenanceFormValue(source);
        }

        @Override
        public MaintenanceFormValue[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MaintenanceFormValue[size];
        }
    };

    /**
     * The accessors from here on are the only code that reads or writes the private fields; each
     * is a direct field read with no checks.
     */
    @Override
    public String realmGet$alternativeValue() {
        return alternativeValue;
    }

    @Override
    public int realmGet$collectionId() {
        return collectionId;
    }

    @Override
    public String realmGet$fieldId() {
        return fieldId;
    }

    @Override
    public String realmGet$fieldName() {
        return fieldName;
    }

    @Override
    public String realmGet$fieldParent() {
        return fieldParent;
    }

    @Override
    public String realmGet$fieldType() {
        return fieldType;
    }

    @Override
    public String realmGet$fieldUI() {
        return fieldUI;
    }

    @Override
    public String realmGet$formGroup() {
        return formGroup;
    }

    @Override
    public int realmGet$formId() {
        return formId;
    }

    @Override
    public String realmGet$formOrder() {
        return formOrder;
    }

    @Override
    public String realmGet$hashCode() {
        return hashCode;
    }

    @Override
    public boolean realmGet$isCollaboration() {
        return isCollaboration;
    }

    @Override
    public boolean realmGet$isFromServer() {
        return isFromServer;
    }

    @Override
    public boolean realmGet$isRequired() {
        return isRequired;
    }

    @Override
    public boolean realmGet$isSynchronized() {
        return isSynchronized;
    }

    @Override
    public boolean realmGet$isVisible() {
        return isVisible;
    }

    @Override
    public int realmGet$maintenanceformId() {
        return maintenanceformId;
    }

    @Override
    public String realmGet$physicalGroup() {
        return physicalGroup;
    }

    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    /**
     * Each setter assigns the argument as is, including null, with no range or format check.
     */
    @Override
    public void realmSet$alternativeValue(String alternativeValue) {
        this.alternativeValue = alternativeValue;
    }

    @Override
    public void realmSet$collectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    public void realmSet$fieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    @Override
    public void realmSet$fieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public void realmSet$fieldParent(String fieldParent) {
        this.fieldParent = fieldParent;
    }

    @Override
    public void realmSet$fieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    @Override
    public void realmSet$fieldUI(String fieldUI) {
        this.fieldUI = fieldUI;
    }

    @Override
    public void realmSet$formGroup(String formGroup) {
        this.formGroup = formGroup;
    }

    @Override
    public void realmSet$formId(int formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$formOrder(String formOrder) {
        this.formOrder = formOrder;
    }

    @Override
    public void realmSet$hashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    @Override
    public void realmSet$isCollaboration(boolean isCollaboration) {
        this.isCollaboration = isCollaboration;
    }

    @Override
    public void realmSet$isFromServer(boolean isFromServer) {
        this.isFromServer = isFromServer;
    }

    @Override
    public void realmSet$isRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    @Override
    public void realmSet$isSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    @Override
    public void realmSet$isVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void realmSet$maintenanceformId(int maintenanceformId) {
        this.maintenanceformId = maintenanceformId;
    }

    @Override
    public void realmSet$physicalGroup(String physicalGroup) {
        this.physicalGroup = physicalGroup;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
