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

/**
 * Serves the owner list for selection; once items have been merged in, searches filter those items
 * locally instead of asking the repository.
 */
class CompanyOwnerSelectionViewModel(private val repository: SearchRepository) :
    ViewModel() {

    /**
     * [Job] is used to keep track of the ongoing search.
     */
    private var loadJob: Job? = null

    /**
     * A [MutableStateFlow] that holds a [Result] which represents the state of the owner list.
     * It is initialized with a [Result.Loading] instance which signifies an initial loading state.
     */
    private val mutableOwnerState: MutableStateFlow<Result<List<ListItem>>> =
        MutableStateFlow(Result.Loading)

    val ownerState: StateFlow<Result<List<ListItem>>>
        get() = mutableOwnerState

    /**
     * A mutable list used to store the selected_companies items that are searched locally.
     */
    private val selectedItems = mutableListOf<ListItem>()

    /**
     * Initiates a search for owner types matching the provided keyword.
     *
     * This method first cancels any ongoing search request, then launches a new coroutine
     * in the `viewModelScope`. It checks if there are any selected_companies items.
     * - If there are selected_companies items, it filters them locally based on the keyword (case-insensitive).
     * - If the keyword is null or empty, it emits the full list of selected_companies items as [Result.Success].
     * - If no selected_companies items exist, it collects the owner list from the [repository].
     * The result is emitted to [mutableOwnerState].
     *
     * @param keyword Optional string used to filter owners. If null, all owners are returned.
     */
    fun searchOwners(keyword: String? = null) = run {
        // Cancelling the earlier search stops a slower, older result from being emitted after a
        // newer one, so only the latest keyword's result reaches ownerState.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            // Once mergeItems has added anything, the repository is no longer queried by this
            // method.
            if (selectedItems.isNotEmpty()) {
                // Null and "" both show the whole buffer; a keyword of spaces is not empty, so it
                // is used as a filter.
                if (!keyword.isNullOrEmpty()) {
                    // Case-insensitive substring match on name or code, e.g. keyword "ab" matches
                    // an item with code "XAB1".
                    val filteredData = selectedItems.filter { item ->
                        item.itemName.lowercase().contains(keyword.lowercase()) || item.itemCode.lowercase()
                            .contains(keyword.lowercase())
                    }

                    mutableOwnerState.emit(Result.Success(filteredData))
                } else {
                    mutableOwnerState.emit(Result.Success(selectedItems))
                }
            } else {
                // Each state the repository flow emits is forwarded; collecting lasts until the
                // flow completes or this job is cancelled.
                repository.getAssetOwnerList().collect { mutableOwnerState.emit(it) }
            }
        }
    }

    /**
     * Handles changes to the search keyword and triggers a search for owner types.
     *
     * @param keyword The new search keyword.
     */
    fun onKeywordChanged(keyword: String) {
        searchOwners(keyword)
    }

    /**
     * Merges selected_companies items into the buffer list.
     *
     * @param incomingList The list of selected_companies items to merge into the buffer.
     */
    fun mergeItems(incomingList: List<ListItem>) {
        // contains uses equals and checks only the current buffer, so an item repeated inside
        // incomingList is added more than once.
        selectedItems.addAll(incomingList.filter { incomingItem ->
            !selectedItems.contains(incomingItem)
        })
    }

    companion object Factory {
        /**
         * Creates a ViewModel factory.
         *
         * @return ViewModelProvider.Factory
         */
        @Suppress("UNCHECKED_CAST")
        fun createFactory(): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not checked, so this factory always builds
                    // CompanyOwnerSelectionViewModel.
                    return CompanyOwnerSelectionViewModel(
                        repository = AppModule.provideNetworkRepository()
                    ) as T
                }
            }
        }
    }
}
