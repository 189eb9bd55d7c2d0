package id.mit.ineom.m.android.db;


import io.realm.AutoCompleteListRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Stores one content string against a form id and a field name of that form. No primary key or
 * index is declared here, so the same triple can be stored more than once.
 */
public class AutoCompleteList extends RealmObject implements AutoCompleteListRealmProxyInterface {
    private String formId;
    private String fieldName;
    private String content;

    /**
     * Realm needs a public no-argument constructor. All fields start null.
     */
    @SuppressWarnings("unused")
    public AutoCompleteList() { }

    /**
     * Returns related form's id.
     * @return the form's id
     */
    public String getFormId() {
        return realmGet$formId();
    }

    /**
     * Sets related form's id.
     * @param formId the form's id
     */
    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    /**
     * Returns the name of the field of the form, related with this object.
     * @return the name of the field of the form
     */
    public String getFieldName() {
        return realmGet$fieldName();
    }

    /**
     * Sets the name of the field of the form, related with this object.
     * @param fieldName the name of the field of the form
     */
    public void setFieldName(String fieldName) {
        realmSet$fieldName(fieldName);
    }

    /**
     * Returns the content of this object.
     * @return the content of this object
     */
    public String getContent() {
        return realmGet$content();
    }

    /**
     * Sets the content of this object.
     * @param content the content of this object to be set
     */
    public void setContent(String content) {
        realmSet$content(content);
    }

    public String realmGet$formId() {
        return formId;
    }

    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

    public String realmGet$fieldName() {
        return fieldName;
    }

    public void realmSet$fieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String realmGet$content() {
        return content;
    }

    public void realmSet$content(String content) {
        this.content = content;
    }
}
