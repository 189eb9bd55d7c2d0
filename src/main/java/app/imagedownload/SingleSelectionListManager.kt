/*
 * Applies single selection to a list of checkable items by keeping a pair of ids, one to select
 * and one to deselect, and rewriting the parent's list state from it. setItemSelected and
 * clearSelection only update that pair. collectData combines the pair with the list state and
 * marks the matching items through copyFun, so no change reaches the list unless it runs.
 */
package app.imagedownload

import app.result.Checkable
import app.result.Result
import app.result.dataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SingleSelectionItemListManager<T: Checkable>(
   sourceFlow: Flow<Result<List<T>>>,
   coroutineScope: CoroutineScope,
   copyFun: (T, Boolean) -> T)
      : MutableSelectionItemListManager<T>(sourceFlow, coroutineScope, copyFun) {

    // first: id to select, second: id to deselect
    private val selectionState =
        MutableStateFlow<Pair<String?, String?>?>(null)

    /**
     * Starts the parent's collection first, then reapplies the latest id pair whenever the list or
     * the pair changes.
     */
    override fun collectData() {
        super.collectData()

        coroutineScope.launch {
            mutableState
                .combine(
                    selectionState,
                    ::Pair
                )
                .collectLatest {
                    val newSelectionIds = it.second
                    // Nothing happens until a pair has been set, or while the list has no data.
                    newSelectionIds ?: return@collectLatest
                    val item = it.first

                    val selectedId = newSelectionIds.first
                    val previousSelectedId = newSelectionIds.second

                    val currentList = item.dataOrNull() ?: return@collectLatest

                    val newList = currentList.toMutableList()// copy
                    val newSelectedIndex =
                        if (selectedId.isNullOrBlank()) -1
                        else newList.indexOfFirst { it.itemId == selectedId }
                    if (newSelectedIndex > -1)
                        newList[newSelectedIndex] =
                            copyFun(newList[newSelectedIndex], true)

                    val previouslySelectedIndex =
                        if (previousSelectedId.isNullOrBlank()) -1
                        else newList.indexOfFirst { it.itemId == previousSelectedId }

                    if (previouslySelectedIndex > -1)
                        newList[previouslySelectedIndex] =
                            copyFun(newList[previouslySelectedIndex], false)

                    // State is rewritten only when an id matched an item, so ids absent from the
                    // list change nothing.
                    if (newSelectedIndex > -1 || previouslySelectedIndex > -1)
                        mutableState.value = Result.Success(newList)
                }
        }
    }

    /**
     * Examples with pair (A, null): selecting B gives (B, A), deselecting A gives (null, A),
     * deselecting C keeps (A, null), and selecting A again gives (A, null).
     */
    override fun setItemSelected(itemId: String, isSelected: Boolean) {
        val selectionState = this.selectionState.value

        val selectedId: String?
        val previousSelectedId: String?

        if (isSelected) {
            selectedId = itemId
            previousSelectedId = selectionState?.first?.takeIf { it != selectedId }
        } else {
            if (itemId == selectionState?.first) {
                selectedId = null
                previousSelectedId = itemId
            } else {
                selectedId = selectionState?.first
                previousSelectedId = null
            }
        }

        this.selectionState.value = (selectedId to previousSelectedId)
    }

    /**
     * Queues the current selection for deselection and selects nothing; with no selection the pair
     * becomes (null, null).
     */
    fun clearSelection() {
        val selection = selectionState.value?.first

        this.selectionState.value = (null to selection)
    }

    fun getSelectionState(): StateFlow<Pair<String?, String?>?> {
        return selectionState
    }
}
