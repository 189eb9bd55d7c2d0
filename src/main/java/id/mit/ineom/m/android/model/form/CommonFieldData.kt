/*
 * Read-only contract exposing a form field's id, label, value and type, all nullable.
 */
package id.mit.ineom.m.android.model.form

interface CommonFieldData {
    val id: String?
    val label: String?
    val value: Any?
    val type: String?
}
