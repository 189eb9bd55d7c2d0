/*
 * Loads one page source of selection items for an entity column and shares it through a flow that
 * replays its latest value.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.UpdateCenterRepository
import app.result.ListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import androidx.paging.PagingData as Resource
import androidx.paging.cachedIn

class SelectionItemViewModel(
    private val updateCenterRepository: UpdateCenterRepository,
) : ViewModel() {

    private var loadJob: Job? = null
    /**
     * replay = 1 lets a collector that subscribes after loading still get the latest paging data.
     */
    private val itemsState = MutableSharedFlow<Resource<ListItem>>(
        replay = 1,
    )
    val items: SharedFlow<Resource<ListItem>> get() = itemsState

    fun loadSelectionItem(objId: Int, formFieldCode: String, column: String, objLineId: Int?) {
        // Cancels the previous load so an older query cannot keep emitting into items after a new
        // one starts.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val flow = updateCenterRepository.getEntityColumnSelection(objId, formFieldCode, column, objLineId)
            // cachedIn keeps loaded pages in viewModelScope so that collectors reuse them.
            flow.cachedIn(viewModelScope).collect(itemsState::emit)
        }
    }
}
