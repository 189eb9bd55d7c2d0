/*
 * Holds the checked state of a selector's items and publishes each changed list to whoever
 * collects the refresh flow. `initialize` stores the items and seeds a mutable list of
 * `DefaultSelectionItem` copies, unless a list was restored from `SavedStateHandle`. `toggleItem`
 * and `clearSelection` replace entries with copies and call `emitRefresh`, which emits from
 * `viewModelScope` on a replay-1 shared flow. `initialize` must run before either of them, and
 * both check this. `getSelectedItems` turns the checked entries into `ParcelableSelectionItem`
 * objects.
 */
package selector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.result.Checkable
import app.result.DefaultSelectionItem
import app.result.ParcelableSelectionItem

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

open class MultipleSelectorViewModel(
    private val state: SavedStateHandle,
) : ViewModel() {
    /**
     * A replay of 1 gives a collector that subscribes later the most recent list immediately.
     */
    private val refreshChannel: MutableSharedFlow<List<Checkable>> = MutableSharedFlow(1)

    private val refreshFlow = refreshChannel.asSharedFlow()

    protected lateinit var selectionItems: List<Checkable>

    /**
     * Restored from saved state when present; an empty list tells `initialize` to seed it from the
     * supplied items.
     */
    private var selectedItems: ArrayList<DefaultSelectionItem> =
        state[STATE_SAVED_ITEM_LIST]
            ?: ArrayList<DefaultSelectionItem>()

    override fun onCleared() {
        state[STATE_SAVED_ITEM_LIST] = selectedItems
        super.onCleared()
    }

    /**
     * Deselect all items
     */
    fun clearSelection() {
        ensureInitialized()
        setAllSelected(false)
    }

    protected open fun emitRefresh(list: List<Checkable>) {
        viewModelScope.launch {
            refreshChannel.emit(list)
        }
    }

    private fun ensureInitialized() {
        check(::selectionItems.isInitialized) { "ViewModel require initialization" }
    }

    private fun setAllSelected(isSelected: Boolean) {
        val list =
            arrayListOf<DefaultSelectionItem>().apply {
                // Every entry is copied with the same flag, so three entries with two checked
                // become three unchecked entries.
                addAll(selectedItems.map { it.copy(selected = isSelected) })
            }
        selectedItems = list
        emitRefresh(list)
    }

    fun getRefreshFlow(): SharedFlow<List<Checkable>> = refreshFlow

    /**
     * Call this function to get selection result
     */
    fun getSelectedItems(): ArrayList<ParcelableSelectionItem> {
        // Every returned item therefore carries `selected = true`.
        val checkedItems = selectedItems.filter { it.isChecked }
        return arrayListOf<ParcelableSelectionItem>().apply {
            addAll(
                checkedItems.map {
                    ParcelableSelectionItem(
                        itemId = it.itemId,
                        itemCode = it.itemCode,
                        itemName = it.itemName,
                        selected = it.isChecked,
                    )
                },
            )
        }
    }

    protected fun getSavedStateHandle() = state

    /**
     * Call this function to initialize the selection item list or refresh the list
     */
    fun initialize(initialSelectionItemList: List<Checkable>) {
        selectionItems = initialSelectionItemList
        // When a restored list exists, its checks are kept and only its size is compared with the
        // new items, not their ids. For example, 3 saved entries with 4 new items throws
        // `IllegalStateException`.
        if (selectedItems.isEmpty()) {
            selectedItems =
                arrayListOf<DefaultSelectionItem>().apply {
                    addAll(
                        initialSelectionItemList.map {
                            DefaultSelectionItem(
                                itemId = it.itemId,
                                itemCode = it.itemCode,
                                itemName = it.itemName,
                                selected = it.isChecked,
                            )
                        },
                    )
                }
        } else {
            check(selectedItems.size == initialSelectionItemList.size) {
                "Unequal saved selection item list and initial selection item list size"
            }
        }

        // Emits a snapshot, because `toggleItem` later edits `selectedItems` in place and would
        // otherwise change a list a collector already holds.
        emitRefresh(selectedItems.toList())
    }

    fun toggleItem(id: String) {
        ensureInitialized()
        // An unknown id gives -1 here, and the indexing on the next line then throws
        // `IndexOutOfBoundsException`.
        val index = selectedItems.indexOfFirst { it.itemId == id }
        val item = selectedItems[index]
        selectedItems[index] = item.copy(selected = !item.isChecked)

        emitRefresh(selectedItems.toList())
    }

    private companion object {
        private const val STATE_SAVED_ITEM_LIST = "state_saved_item_list"
    }
}
