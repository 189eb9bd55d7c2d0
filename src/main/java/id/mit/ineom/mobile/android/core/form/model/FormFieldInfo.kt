/*
 * Exposes a form field's identity, label, chain settings, editability, lookup and reference table,
 * logic script and optional config as read-only properties.
 */
package id.mit.ineom.mobile.android.core.form.model

/**
 * Provides information about a form field.
 * */
interface FormFieldInfo {

    val fieldChain: String

    val fieldValueChain: Int
    val isEditable: Boolean
    val lookupField: String
    val refTable: String
    val logicScript: String
    val config: TypedEntityField.FieldConfig?

    val id: String
    val label: String


}
