/*
 * Holds at most one id-to-item entry in a state flow that observers read through observeItems.
 * putItem replaces any earlier entry, putAll accepts zero or one entries, and clear or removeItem
 * empties it whatever the id.
 */
package app.imagedownload

import app.data.cache.ItemCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SingleItemSelectionManager : ItemCache<Any> {

    private val mutableSelection: MutableStateFlow<Map<Int, Any>> = MutableStateFlow(mapOf())
    private val selection: StateFlow<Map<Int, Any>> = mutableSelection.asStateFlow()

    override fun clear() {
        clearSelection()
    }

    override fun putAll(data: Map<Int, Any>) {
        // A larger map throws IllegalStateException and leaves the selection unchanged.
        if(data.size > 1)
            error("Single ItemSelectionManager cannot contain more than one item")

        mutableSelection.value = data
    }

    override fun putItem(id: Int, item: Any) {
        mutableSelection.value = mapOf(id to item)
    }

    override fun observeItems(): StateFlow<Map<Int, Any>> {
        return selection
    }

    fun clearSelection() {
        mutableSelection.value = mapOf()
    }

    override fun removeItem(id: Int) {
        clearSelection()
    }

}
