/*
 * Holds the selector's item list as a StateFlow of Result, starting at Loading. search queries the
 * repository and pipes its emissions into that state. Once addItems has filled allItems, search
 * instead filters that cache in memory by name or code. The cache is seeded only when the
 * preceding repository query had no keyword, which lastQueryUnfiltered records. Each new search
 * cancels the previous job.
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

class InstallationPositionSelectionViewModel(
    private val repository: SearchRepository
) : ViewModel() {

    private val itemsState = MutableStateFlow<Result<List<ListItem>>>(Result.Loading)
    private val allItems = mutableListOf<ListItem>()
    private var searchJob: Job? = null
    private var lastQueryUnfiltered = false

    fun onKeywordChanged(keyword: String) {
        search(keyword)
    }

    fun search(keyword: String?) {
        // Cancelling stops the earlier repository collection, so results for an old keyword cannot
        // overwrite newer ones.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Once items are cached, filter them locally instead of querying the repository
            if (allItems.isNotEmpty()) {
                if (keyword.isNullOrEmpty()) {
                    itemsState.emit(Result.Success(allItems))
                } else {
                    // Case-insensitive substring match on either field. For example, "val" matches
                    // the name "Valve A" or the code "VAL-01".
                    val filtered = allItems.filter { item ->
                        item.itemName.lowercase().contains(keyword.lowercase()) ||
                                item.itemCode.lowercase().contains(keyword.lowercase())
                    }
                    itemsState.emit(Result.Success(filtered))
                }
            } else {
                lastQueryUnfiltered = keyword.isNullOrEmpty()
                // Forwards every repository emission, such as Loading and then Success, until the
                // flow completes or the job is cancelled.
                repository.getAssetInstallationStatuses(keyword).collect(itemsState::emit)
            }
        }
    }

    fun getItemsFlow(): StateFlow<Result<List<ListItem>>> = itemsState

    fun addItems(incomingList: List<ListItem>) {
        // Duplicates are found by equality: a cache [A] with incoming [A, B] adds only B.
        // Only a result fetched without a keyword is cached, so the cache never holds a subset.
        if (allItems.isEmpty() && !lastQueryUnfiltered) return
        val newItems = incomingList.filter { it !in allItems }
        allItems.addAll(newItems)
    }

    companion object ViewModelFactoryProvider {
        /**
         * Ignores modelClass and always builds this view model with the network repository, cast
         * unchecked to T.
         */
        fun createFactory() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                InstallationPositionSelectionViewModel(AppModule.provideNetworkRepository()) as T
        }
    }
}
