/*
 * Applies selection changes by id to a list of checkable items held in the base manager's state.
 * Every change path ends in applySelection, which rebuilds the list with copyFun and writes it
 * back as a success result. When dataOrNull gives null, the change is dropped.
 */
package app.imagedownload

import app.result.Checkable
import app.result.Result
import app.result.dataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MultipleSelectionItemListManager<T : Checkable>(
    sourceFlow: Flow<Result<List<T>>>,
    coroutineScope: CoroutineScope,
    copyFun: (T, Boolean) -> T,
) : MutableSelectionItemListManager<T>(sourceFlow, coroutineScope, copyFun) {
    override fun setItemSelected(itemId: String, isSelected: Boolean) {
        setSelection(mapOf(itemId to isSelected))
    }

    fun setSelection(updates: Map<String, Boolean>) {
        applySelection(updates)
    }

    fun deselectAll() {
        val items = mutableState.value.dataOrNull() ?: return
        // Maps every current id to false, so every item is copied as unselected.
        val updates = items.associate { it.itemId to false }
        setSelection(updates)
    }

    private fun applySelectionMap(
        initList: List<T>,
        updates: Map<String, Boolean>,
    ): List<T> {
        val updated = initList.toMutableList()
        updated.listIterator().apply {
            while (hasNext()) {
                val item = next()
                // Only ids present in the list change; unknown ids in updates are ignored and item
                // order is kept.
                updates[item.itemId]?.let { selected ->
                    set(copyFun(item, selected))
                }
            }
        }
        return updated
    }

    private fun applySelection(updates: Map<String, Boolean>) {
        val items = mutableState.value.dataOrNull() ?: return
        val newUiList = applySelectionMap(items, updates)
        mutableState.value = Result.Success(newUiList)
        coroutineScope.launch {
            mutableState.emit(
                Result.Success(newUiList),
            )
        }
    }
}
