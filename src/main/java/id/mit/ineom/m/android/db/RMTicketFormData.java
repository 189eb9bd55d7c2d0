package id.mit.ineom.m.android.db;

import io.realm.RMTicketFormDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * One field value of a resource-management ticket form kept on the device (the draft that
 * new_correctiveticket.json and the ticket forms send), keyed by fieldId. Its columns are those of
 * RMTicketFormDataRealmProxy.
 */
public class RMTicketFormData extends RealmObject implements RMTicketFormDataRealmProxyInterface {
    private String fieldId;
    private String formId;
    private String fieldType;
    private String fieldName;
    private String fieldLabel;
    private int fieldIndex;
    private String fieldValue;
    private long fieldLastEdit;
    private String fieldDescription;
    private String fieldParent;
    private boolean isMandatory;

    /** A managed proxy gets its Realm object context here, before any accessor runs. */
    public RMTicketFormData() {
        if (this instanceof RealmObjectProxy) {
            injectObjectContext();
        }
    }

    @Override
    public void injectObjectContext() {
    }

    public String getFieldId() {
        return realmGet$fieldId();
    }

    public void setFieldId(String fieldId) {
        realmSet$fieldId(fieldId);
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    public String getFieldType() {
        return realmGet$fieldType();
    }

    public void setFieldType(String fieldType) {
        realmSet$fieldType(fieldType);
    }

    public String getFieldName() {
        return realmGet$fieldName();
    }

    public void setFieldName(String fieldName) {
        realmSet$fieldName(fieldName);
    }

    public String getFieldLabel() {
        return realmGet$fieldLabel();
    }

    public void setFieldLabel(String fieldLabel) {
        realmSet$fieldLabel(fieldLabel);
    }

    public int getFieldIndex() {
        return realmGet$fieldIndex();
    }

    public void setFieldIndex(int fieldIndex) {
        realmSet$fieldIndex(fieldIndex);
    }

    public String getFieldValue() {
        return realmGet$fieldValue();
    }

    public void setFieldValue(String fieldValue) {
        realmSet$fieldValue(fieldValue);
    }

    public long getFieldLastEdit() {
        return realmGet$fieldLastEdit();
    }

    public void setFieldLastEdit(long fieldLastEdit) {
        realmSet$fieldLastEdit(fieldLastEdit);
    }

    public String getFieldDescription() {
        return realmGet$fieldDescription();
    }

    public void setFieldDescription(String fieldDescription) {
        realmSet$fieldDescription(fieldDescription);
    }

    public String getFieldParent() {
        return realmGet$fieldParent();
    }

    public void setFieldParent(String fieldParent) {
        realmSet$fieldParent(fieldParent);
    }

    public boolean isMandatory() {
        return realmGet$isMandatory();
    }

    public void setMandatory(boolean isMandatory) {
        realmSet$isMandatory(isMandatory);
    }

    @Override
    public String realmGet$fieldId() {
        return fieldId;
    }

    @Override
    public void realmSet$fieldId(String value) {
        this.fieldId = value;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public void realmSet$formId(String value) {
        this.formId = value;
    }

    @Override
    public String realmGet$fieldType() {
        return fieldType;
    }

    @Override
    public void realmSet$fieldType(String value) {
        this.fieldType = value;
    }

    @Override
    public String realmGet$fieldName() {
        return fieldName;
    }

    @Override
    public void realmSet$fieldName(String value) {
        this.fieldName = value;
    }

    @Override
    public String realmGet$fieldLabel() {
        return fieldLabel;
    }

    @Override
    public void realmSet$fieldLabel(String value) {
        this.fieldLabel = value;
    }

    @Override
    public int realmGet$fieldIndex() {
        return fieldIndex;
    }

    @Override
    public void realmSet$fieldIndex(int value) {
        this.fieldIndex = value;
    }

    @Override
    public String realmGet$fieldValue() {
        return fieldValue;
    }

    @Override
    public void realmSet$fieldValue(String value) {
        this.fieldValue = value;
    }

    @Override
    public long realmGet$fieldLastEdit() {
        return fieldLastEdit;
    }

    @Override
    public void realmSet$fieldLastEdit(long value) {
        this.fieldLastEdit = value;
    }

    @Override
    public String realmGet$fieldDescription() {
        return fieldDescription;
    }

    @Override
    public void realmSet$fieldDescription(String value) {
        this.fieldDescription = value;
    }

    @Override
    public String realmGet$fieldParent() {
        return fieldParent;
    }

    @Override
    public void realmSet$fieldParent(String value) {
        this.fieldParent = value;
    }

    @Override
    public boolean realmGet$isMandatory() {
        return isMandatory;
    }

    @Override
    public void realmSet$isMandatory(boolean value) {
        this.isMandatory = value;
    }
}
