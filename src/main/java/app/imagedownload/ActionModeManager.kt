package app.imagedownload

import app.data.cache.ItemCache
import id.mit.ineom.android.cymelio.CymelioToolbar.DefaultCymelioToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Holds the screen's action mode (selection of items) and the cache of selected items. */
interface ActionModeManager {
    /** The cache of the active selection, null while no action mode is on. */
    val itemsFlow: StateFlow<ItemCache<Any>?>

    val uiState: StateFlow<ActionModeUiState>

    fun onItemSelectionChanged(selected: Boolean, itemId: Int, item: Any)

    fun attach(coroutineScope: CoroutineScope)

    fun restore(data: Map<Int, Any>)

    fun select(id: String, selectionType: SelectionMode, toolbar: DefaultCymelioToolbar?)

    fun clearSelection()
}
