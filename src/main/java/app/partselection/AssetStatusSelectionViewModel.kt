/*
 * Holds an asset-status list in a StateFlow that starts as Loading. loadAssetStatus queries
 * SearchRepository until addSelectedItems has stored items, then filters that stored list locally;
 * storing begins only after a keyword-less query, which loadAssetStatus records.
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

internal class AssetStatusSelectionViewModel(
    private val repository: SearchRepository,
) : ViewModel() {
    /**
     * Cancelled on each new load so a slower earlier query cannot overwrite newer results in the
     * flow.
     */
    private var loadJob: Job? = null

    private val statusState = MutableStateFlow<Result<List<ListItem>>>(Result.Loading)
    val statusFlow: StateFlow<Result<List<ListItem>>>
        get() = statusState

    private val selectedItems = mutableListOf<ListItem>()
    /**
     * Set only on the repository path; true when that query had a null or empty keyword.
     */
    private var lastQueryUnfiltered = false

    companion object {
        /**
         * Always builds this view model with a repository from AppModule; the unchecked cast
         * assumes the caller asked for this class.
         */
        val viewModelFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AssetStatusSelectionViewModel(
                        repository = AppModule.provideNetworkRepository(),
                    ) as T
                }
            }
    }

    fun loadAssetStatus(keyword: String? = null) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (selectedItems.isNotEmpty()) {
                if (keyword.isNullOrEmpty()) {
                    statusState.emit(Result.Success(selectedItems))
                    return@launch
                }
                // Case-insensitive substring match on name or code: keyword "AB" keeps an item
                // named "Cable".
                val filtered = selectedItems.filter {
                    it.itemName.lowercase().contains(keyword.lowercase()) ||
                            it.itemCode.lowercase().contains(keyword.lowercase())
                }
                statusState.emit(Result.Success(filtered))
                return@launch
            }

            lastQueryUnfiltered = keyword.isNullOrEmpty()
            repository.searchKeywords(
                keyword = keyword,
            ).collect(statusState::emit)
        }
    }

    /**
     * An empty keyword here takes the same path as null.
     */
    fun search(keyword: String) = loadAssetStatus(keyword)

    fun addSelectedItems(incomingList: List<ListItem>) {
        // Items already held are skipped by equality, but duplicates within incomingList itself
        // are all added. Only a result fetched without a keyword is held, so it is never a subset.
        if (selectedItems.isEmpty() && !lastQueryUnfiltered) return
        val newItems = incomingList.filterNot { selectedItems.contains(it) }
        selectedItems.addAll(newItems)
    }
}
