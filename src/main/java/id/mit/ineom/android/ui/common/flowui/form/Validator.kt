/*
 * Checks a possibly null form value and returns its validation state.
 */
package id.mit.ineom.android.ui.common.flowui.form

fun interface Validator<F : FormValue> {
    fun validate(value: F?): ValidationState
}
