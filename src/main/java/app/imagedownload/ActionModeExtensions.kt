/*
 * Helpers that pick the item cache for a selection mode and read the enabled flag and selected
 * item out of ActionModeUiState.
 */
package app.imagedownload

import app.data.cache.ItemCache
import app.provider.ServiceProvider

fun ActionModeItem.toHandler(): ItemCache<Any> {
    return createHandler()
}

@Suppress("UNCHECKED_CAST")
private fun ActionModeItem.createHandler(): ItemCache<Any> {
    // The when has no else branch, so a new SelectionMode value will not compile until it is
    // mapped here.
    return when (selectionType) {
        SelectionMode.SINGLE -> ServiceProvider.provideDetailFactory()
        SelectionMode.MULTI -> ServiceProvider.provideListFactory()
    }
}

fun ActionModeUiState.toActionModeItem(): ActionModeItem? {
    return when (this) {
        is ActionModeUiState.Enabled<*> -> item
        is ActionModeUiState.Disabled -> item
    }
}

fun ActionModeUiState.isEnabled(): Boolean {
    return this is ActionModeUiState.Enabled<*>
}

fun ActionModeUiState.isEnabledFor(id: String): Boolean {
    return this is ActionModeUiState.Enabled<*> && item.id == id
}

/**
 * Throws ClassCastException on a Disabled state, so check isEnabled first.
 */
fun ActionModeUiState.asEnabled(): ActionModeUiState.Enabled<*> {
    return this as ActionModeUiState.Enabled<*>
}
