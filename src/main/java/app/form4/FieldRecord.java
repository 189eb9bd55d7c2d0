/*
 * Holds one form field's stored data as a Realm object. Every public getter and setter goes
 * through a realmGet$/realmSet$ style accessor instead of touching a field directly, and in this
 * class those accessors just read or write the matching private field. Several public pairs are
 * aliases over one field, so a value written through one name can be read through the other. The
 * constructor injects Realm's object context only when the instance is a Realm proxy subclass, so
 * an object built with new stays unmanaged.
 */
package app.form4;


import io.realm.FormFieldValueInterface;
import io.realm.RealmObject;
import io.realm.FieldRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class FieldRecord extends RealmObject implements FieldRecordRealmProxyInterface, FormFieldValueInterface {
  private String fieldId;
  private String fieldName;
  private String fieldType;
  /**
   * Read and written by both the fieldUI and the uiType accessor pairs.
   */
  private String fieldUI;
  private String value;
  /**
   * Shared by the source-key and stored-value accessors, which both go through s() and o().
   */
  private String sourceKey;
  /**
   * A stored string that happens to be named hashCode; it is not Object.hashCode(), and both
   * getHashCode and getContentHash read it.
   */
  private String hashCode;
  private String fieldParent;
  private String formGroup;
  private boolean isSynchronized;
  private int collectionId;
  /**
   * Set by setCollaboration; apart from realmGet$isCollaboration there is no public getter that
   * reads it.
   */
  private boolean isCollaboration;
  private int formId;

  public FieldRecord() {
    // Only a Realm-generated proxy is a RealmObjectProxy, so for an object built with new this
    // check is false and nothing is injected.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getFieldId() {
    return realmGet$fieldId();
  }

  public void setFieldId(String fieldId) {
    realmSet$fieldId(fieldId);
  }

  public String getFieldName() {
    return realmGet$fieldName();
  }

  public void setFieldName(String fieldName) {
    realmSet$fieldName(fieldName);
  }

  public String getFieldType() {
    return realmGet$fieldType();
  }

  public void setFieldType(String fieldType) {
    realmSet$fieldType(fieldType);
  }

  public String getValue() {
    return realmGet$value();
  }

  public void setValue(String value) {
    realmSet$value(value);
  }

  public boolean isSynchronized() {
    return realmGet$isSynchronized();
  }

  public void setSynchronized(boolean isSynchronized) {
    realmSet$isSynchronized(isSynchronized);
  }

  public String getFormGroup() {
    return realmGet$formGroup();
  }

  public void setFormGroup(String formGroup) {
    realmSet$formGroup(formGroup);
  }

  public String getFieldParent() {
    return realmGet$fieldParent();
  }

  public void setFieldParent(String fieldParent) {
    realmSet$fieldParent(fieldParent);
  }

  public int getFormId() {
    return realmGet$formId();
  }

  public void setFormId(int formId) {
    realmSet$formId(formId);
  }

  public void setCollaboration(boolean collaboration) {
    realmSet$isCollaboration(collaboration);
  }

  public int getCollectionId() {
    return realmGet$collectionId();
  }

  public void setCollectionId(int collectionId) {
    realmSet$collectionId(collectionId);
  }

  public String getFieldUI() {
    return realmGet$fieldUI();
  }

  public void setFieldUI(String fieldUI) {
    realmSet$fieldUI(fieldUI);
  }

  /**
   * Same field as getStoredValue: s() returns sourceKey, so setStoredValue("x") makes
   * getSourceKey() return "x".
   */
  public String getSourceKey() {
    return s();
  }

  public void setSourceKey(String sourceKey) {
    o(sourceKey);
  }

  /**
   * Alias of getHashCode; both return the hashCode field.
   */
  public String getContentHash() {
    return realmGet$hashCode();
  }

  public void setContentHash(String contentHash) {
    realmSet$hashCode(contentHash);
  }

  /**
   * Alias of getFieldUI, so setUiType("chip") makes getFieldUI() return "chip".
   */
  public String getUiType() {
    return realmGet$fieldUI();
  }

  public void setUiType(String uiType) {
    realmSet$fieldUI(uiType);
  }

  public String getHashCode() {
    return realmGet$hashCode();
  }

  public void setHashCode(String hashCode) {
    realmSet$hashCode(hashCode);
  }

  /**
   * Satisfies the form-field-value interface by returning sourceKey, not the value field, so
   * getValue() and getStoredValue() are independent.
   */
  @Override
  public String getStoredValue() {
    return s();
  }

  @Override
  public void setStoredValue(String storedValue) {
    o(storedValue);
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
  public String realmGet$fieldName() {
    return fieldName;
  }

  @Override
  public void realmSet$fieldName(String value) {
    this.fieldName = value;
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
  public boolean realmGet$isSynchronized() {
    return isSynchronized;
  }

  @Override
  public void realmSet$isSynchronized(boolean value) {
    this.isSynchronized = value;
  }

  @Override
  public String realmGet$value() {
    return value;
  }

  @Override
  public void realmSet$value(String value) {
    this.value = value;
  }

  @Override
  public String realmGet$formGroup() {
    return formGroup;
  }

  @Override
  public void realmSet$formGroup(String value) {
    this.formGroup = value;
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
  public int realmGet$formId() {
    return formId;
  }

  @Override
  public void realmSet$formId(int value) {
    this.formId = value;
  }

  @Override
  public boolean realmGet$isCollaboration() {
    return isCollaboration;
  }

  @Override
  public void realmSet$isCollaboration(boolean value) {
    this.isCollaboration = value;
  }

  @Override
  public int realmGet$collectionId() {
    return collectionId;
  }

  @Override
  public void realmSet$collectionId(int value) {
    this.collectionId = value;
  }

  @Override
  public String realmGet$fieldUI() {
    return fieldUI;
  }

  @Override
  public void realmSet$fieldUI(String value) {
    this.fieldUI = value;
  }

  @Override
  public String s() {
    return sourceKey;
  }

  @Override
  public void o(String value) {
    this.sourceKey = value;
  }

  @Override
  public String realmGet$hashCode() {
    return hashCode;
  }

  @Override
  public void realmSet$hashCode(String value) {
    this.hashCode = value;
  }
}
