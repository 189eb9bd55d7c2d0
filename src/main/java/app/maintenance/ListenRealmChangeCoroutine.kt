/*
 * Suspending producer helper that runs block once at once and again on every Realm change, until
 * the producer closes. It registers a listener in the registry under tag. When the channel closes,
 * awaitClose removes that listener.
 */
package app.maintenance

import android.util.Log
import io.realm.Realm
import io.realm.RealmChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun <T> ProducerScope<T>.ListenRealmChangeCoroutine(
        scope: CoroutineScope?,
        registry: RealmListenerRegistry,
        tag: String,
        block: suspend (ProducerScope<T>) -> Unit
) {
    // With no scope given, reruns share the producer's own context and end when it does.
    val listenScope = scope ?: CoroutineScope(this@ListenRealmChangeCoroutine.coroutineContext)
    registry.addListener(object : RealmChangeListener<Realm> {
        override fun onChange(t: Realm) {
            // A change that arrives after the producer stops deregisters the listener and closes
            // the channel instead of launching block.
            if (!this@ListenRealmChangeCoroutine.coroutineContext.isActive) {
                registry.removeListener(tag)
                this@ListenRealmChangeCoroutine.close()
                return
            }
            listenScope.launch { block(this@ListenRealmChangeCoroutine) }
        }
    }, tag)
    block(this@ListenRealmChangeCoroutine)
    // Suspends until the channel closes, so the listener stays registered for the producer's
    // lifetime.
    awaitClose { logAndRemove(tag, registry) }
}

private fun logAndRemove(tag: String, registry: RealmListenerRegistry) {
    Log.d("Util", "Realm change! With parent, tag: ${tag}")
    registry.removeListener(tag)
}
