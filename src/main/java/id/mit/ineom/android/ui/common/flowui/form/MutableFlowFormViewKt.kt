/*
 * Turns a field's value changes into a cold Flow: each collector adds its own listener, which is
 * removed when collection ends; trySend never suspends, so values are dropped when the buffer is
 * full.
 */
package id.mit.ineom.android.ui.common.flowui.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

val <F: TextFormValue<out V>, V, T>
ChainedFormView<F, V, T>.valueChangesFlow: Flow<F>
    get() = callbackFlow {
        val listener = ChainedFormView.ValueChangeListener<F, V> {
            @Suppress("UNCHECKED_CAST")
            trySend(it as F)
        }
        addValueChangeListener(listener)
        awaitClose {
            removeValueChangeListener(listener)
        }
    }
