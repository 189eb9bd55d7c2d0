/*
 * Field names of AutoCompleteList: form id, field name and stored content.
 */
package id.mit.ineom.m.android.db;

public final class AutoCompleteListFields {
    public static final String FORM_ID = "formId";
    public static final String FIELD_NAME = "fieldName";
    public static final String CONTENT = "content";
}
