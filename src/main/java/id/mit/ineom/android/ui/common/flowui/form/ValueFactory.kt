/*
 * Builds a form value from raw input of type T, or returns null.
 */
package id.mit.ineom.android.ui.common.flowui.form

fun interface ValueFactory<F : FormValue, in T> {
    fun create(value: T): F?
}
