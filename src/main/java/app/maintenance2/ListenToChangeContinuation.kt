/*
 * Runs an action once inside a producer scope, then registers a ChangeListenerCallback holding the
 * same tag, action and scope with FormRegistry. The channel stays open until the collector
 * cancels.
 */
package app.maintenance2

import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.maintenance2.MaintenanceFormSource.FormRegistry

internal suspend fun ProducerScope<Any?>.listenToChange(
    tag: Any?,
    action: suspend ProducerScope<Any?>.() -> Unit
) {
    val callback = ChangeListenerCallback(tag, action, this)
    action.invoke(this)
    FormRegistry.addListener(callback)

    // Keeps the producer open until the collector cancels, then unregisters the callback
    awaitClose {
        Log.d("listenToChange_Dummy", "awaitClose {} tag = $tag")
        FormRegistry.removeListener(callback)
    }
}
