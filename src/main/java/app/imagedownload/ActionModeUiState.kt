package app.imagedownload

import app.data.cache.ItemCache

sealed interface ActionModeUiState {
    val isEnabled: Boolean get() = this is Enabled<*>

    /** Action mode on: the selected items by id, the cache holding them and the mode. */
    data class Enabled<T>(
        val data: Map<Int, T>,
        val actionModeItemsHandler: ItemCache<Any>,
        val item: ActionModeItem,
    ) : ActionModeUiState

    /** Action mode off; item is the mode that was last on, if any. */
    data class Disabled(val item: ActionModeItem? = null) : ActionModeUiState
}
