/*
 * Holds an id-to-item map in a StateFlow so observers get each new map. Every write replaces the
 * whole map rather than changing it in place.
 */
package app.imagedownload

import app.data.cache.ItemCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ItemSelectionState : ItemCache<Any> {
    private val itemsMutableFlow = MutableStateFlow<Map<Int, Any>>(emptyMap())

    private val itemsFlow = itemsMutableFlow.asStateFlow()

    override fun putItem(
        id: Int,
        item: Any,
    ) {
        // Adds or overwrites one id by building a new map, so the flow sees a changed value.
        itemsMutableFlow.value = itemsFlow.value + (id to item)
    }

    override fun putAll(data: Map<Int, Any>) {
        // Replaces rather than merges: ids missing from data are dropped.
        itemsMutableFlow.value = data
    }

    override fun removeItem(id: Int) {
        itemsMutableFlow.value = itemsMutableFlow.value - id
    }

    override fun clear() {
        reset()
    }

    override fun observeItems(): StateFlow<Map<Int, Any>> = itemsFlow
    fun reset() {
        itemsMutableFlow.value = emptyMap()
    }
}
