package utils

import id.mit.ineom.android.ui.common.flowui.form.FlowFormView
import id.mit.ineom.android.ui.common.flowui.form.ValidationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The field's validation state as a flow, held in [scope]: it starts with the field's current
 * state and follows each later validation.
 */
fun FlowFormView.attachChainListener(scope: CoroutineScope): Flow<ValidationState> =
    callbackFlow {
        val listener = FlowFormView.ValidationChangeListener { trySend(it) }
        addValidationChangeListener(listener)
        awaitClose { removeValidationChangeListener(listener) }
    }.stateIn(scope, SharingStarted.Eagerly, validationState)
