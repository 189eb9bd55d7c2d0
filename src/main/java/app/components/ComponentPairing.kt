/*
 * Invocable contract that maps components to a flow of component lists, with an optional callback
 * for unpairable components.
 */
package app.components

import app.events.FormField2
import kotlinx.coroutines.flow.Flow

interface ComponentPairing {
    operator fun <T : FormField2> invoke(
        components: List<T>,
        onUnpairableComponents: ((List<T>, T, T) -> Boolean)? = null
    ): Flow<List<T>>
}
