/*
 * Holds one field entry of a survey form as a Realm model object: the id of the form it belongs
 * to, the field's own id, name, type and string value, an int index and a long last-edit stamp.
 * Each public getter and setter forwards to a matching realmGet$ or realmSet$ accessor. On a
 * plain, unmanaged instance those accessors just read and write the private fields. On a Realm
 * proxy subclass, which overrides them, they reach the stored row instead.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.MarketSurveyDataRealmProxyInterface;

public class MarketSurveyData extends RealmObject implements
        MarketSurveyDataRealmProxyInterface {

    /**
     * formId ties this entry to a form by string value alone; nothing in this class checks that a
     * form with that id exists.
     */
    private String formId;
    private String fieldId;
    private long fieldLastEdit;
    private String fieldName;
    private String fieldType;
    private String fieldValue;
    private int fieldIndex;

    /**
     * Only an instance that is also a RealmObjectProxy has its object context injected. A plain
     * new MarketSurveyData skips this and stays unmanaged, with null strings and zero numbers
     * until the setters are called.
     */
    public MarketSurveyData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters go through realmGet$ rather than reading the field, so a managed proxy can
     * answer from its stored row.
     */
    public String getFieldId() {
        return realmGet$fieldId();
    }

    public int getFieldIndex() {
        return realmGet$fieldIndex();
    }

    public long getFieldLastEdit() {
        return realmGet$fieldLastEdit();
    }

    public String getFieldName() {
        return realmGet$fieldName();
    }

    public String getFieldType() {
        return realmGet$fieldType();
    }

    public String getFieldValue() {
        return realmGet$fieldValue();
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFieldId(String fieldId) {
        realmSet$fieldId(fieldId);
    }

    public void setFieldIndex(int fieldIndex) {
        realmSet$fieldIndex(fieldIndex);
    }

    public void setFieldLastEdit(long fieldLastEdit) {
        realmSet$fieldLastEdit(fieldLastEdit);
    }

    public void setFieldName(String fieldName) {
        realmSet$fieldName(fieldName);
    }

    public void setFieldType(String fieldType) {
        realmSet$fieldType(fieldType);
    }

    public void setFieldValue(String fieldValue) {
        realmSet$fieldValue(fieldValue);
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    /**
     * The realmGet$/realmSet$ pairs below fulfil MarketSurveyDataRealmProxyInterface. Here they
     * touch only the Java fields, so a change made on an unmanaged copy stays in memory.
     */
    @Override
    public String realmGet$fieldId() {
        return fieldId;
    }

    @Override
    public int realmGet$fieldIndex() {
        return fieldIndex;
    }

    @Override
    public long realmGet$fieldLastEdit() {
        return fieldLastEdit;
    }

    @Override
    public String realmGet$fieldName() {
        return fieldName;
    }

    @Override
    public String realmGet$fieldType() {
        return fieldType;
    }

    @Override
    public String realmGet$fieldValue() {
        return fieldValue;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public void realmSet$fieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    @Override
    public void realmSet$fieldIndex(int fieldIndex) {
        this.fieldIndex = fieldIndex;
    }

    @Override
    public void realmSet$fieldLastEdit(long fieldLastEdit) {
        this.fieldLastEdit = fieldLastEdit;
    }

    @Override
    public void realmSet$fieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public void realmSet$fieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    @Override
    public void realmSet$fieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

}
