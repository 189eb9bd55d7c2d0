/*
 * Marks a form value held by text fields, with T as its held type.
 */
package id.mit.ineom.android.ui.common.flowui.form

fun interface TextFormValue<T> : FormValue
