/*
 * Supplies ownership-status items to a selection screen through a state flow that starts as
 * loading. Each request cancels the previous job, then either filters items added through
 * addNewItems or, while none exist, relays repository results, which are never cached here.
 */
package app.partselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.asset3.SearchRepository
import app.di2.AppModule
import app.result.ListItem
import app.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OwnershipStatusSelectionViewModel(
    private val repository: SearchRepository,
) : ViewModel() {

    private val resultFlow = MutableStateFlow<Result<List<ListItem>>>(Result.Loading)

    private var searchJob: Job? = null

    private val allItems = mutableListOf<ListItem>()

    val results: StateFlow<Result<List<ListItem>>> get() = resultFlow

    // Filters the cached items by name or code; loads from the repository while nothing is cached.
    fun getCompanyOwner(keyword: String? = null, filterId: Int? = null) {
        // Cancelling first keeps an older search from emitting after a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (allItems.isNotEmpty()) {
                if (keyword.isNullOrEmpty()) {
                    resultFlow.emit(Result.Success(allItems))
                } else {
                    resultFlow.emit(
                        Result.Success(
                            allItems.filter {
                                // Matching ignores case: keyword "ab" matches name "LAB" or code
                                // "Ab1".
                                it.itemName.lowercase().contains(keyword.lowercase()) || it.itemCode.lowercase()
                                    .contains(keyword.lowercase())
                            })
                    )
                }
            } else {
                // Here the keyword is ignored and filterId is passed on; search always passes a
                // null filterId.
                repository.getAssetOwnershipStatus(filterId).collect {
                    resultFlow.emit(it)
                }
            }
        }
    }

    fun search(keyword: String) {
        getCompanyOwner(keyword)
    }

    fun addNewItems(incomingList: List<ListItem>) {
        // Skips items already cached, so repeated adds don't duplicate them; duplicates within one
        // incoming list are still kept.
        allItems += incomingList.filter { !allItems.contains(it) }
    }

    companion object {
        /**
         * Builds a new factory on each access, wiring in the network repository.
         */
        val Factory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    OwnershipStatusSelectionViewModel(
                        repository = AppModule.provideNetworkRepository()
                    ) as T
            }
    }
}
