/*
 * Holds the value of a form field, which reduces to text through asText.
 */
package id.mit.ineom.android.ui.common.flowui.form

fun interface FormValue {
    fun asText(): String
}
