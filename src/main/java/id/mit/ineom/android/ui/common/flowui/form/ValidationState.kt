/*
 * Shows the outcome of validating a field: not yet run, success carrying the value, or an error
 * with the value and a message.
 */
package id.mit.ineom.android.ui.common.flowui.form

import kotlin.jvm.JvmInline

sealed interface ValidationState {
    @JvmInline
    value class Success(val value: FormValue?) : ValidationState

    data object NotValidated : ValidationState

    data class Error(
        val value: FormValue?,
        val message: String
    ) : ValidationState

}
