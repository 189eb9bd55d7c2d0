/*
 * Exposes getValue() under a name that states its String result is non-null.
 */
package id.mit.cts.ui.view

fun EditTextFormView.nonNullValue(): String {
    return this.getValue()
}
