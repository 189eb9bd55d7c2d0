/*
 * Loads asset flag categories once from the search repository and answers later searches by
 * filtering an in-memory copy. The three ids come from the SavedStateHandle and must be set, and
 * results flow out through a StateFlow that starts at Loading. The dialog fills the cache through
 * addItems after each non-empty success, so keyword filtering works only after that. Until then, a
 * search goes to the repository and ignores its keyword.
 */
package app.partselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.asset3.SearchRepository
import app.di2.AppModule
import app.result.ListItem
import app.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AssetFlagSelectionViewModel(
    private val repository: SearchRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        const val EXTRA_TICKET_ID = "extra.ticket.id"
        const val EXTRA_ASSET_ID = "extra.asset_id"
        const val EXTRA_ASSET_SOURCE = "extra.asset_source"

        fun createFactory(): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    // modelClass is not checked; the cast assumes the requested type is this
                    // class.
                    return AssetFlagSelectionViewModel(
                        AppModule.provideNetworkRepository(),
                        extras.createSavedStateHandle()
                    ) as T
                }
            }
        }
    }

    val ticketId = checkNotNull(savedStateHandle.get<Int>(EXTRA_TICKET_ID)) { "Ticket id cannot be null" }

    val assetId = checkNotNull(savedStateHandle.get<Int>(EXTRA_ASSET_ID)) { "Asset id cannot be null" }

    val assetSource = checkNotNull(savedStateHandle.get<String>(EXTRA_ASSET_SOURCE)) { "Asset id cannot be null" }

    private val resultState = MutableStateFlow<Result<List<ListItem>>>(Result.Loading)

    val resultFlow: StateFlow<Result<List<ListItem>>> = resultState

    private val items = mutableListOf<ListItem>()

    private var fetchJob: Job? = null

    fun fetchFlags(keyword: String? = null) {
        // Cancelling the previous job means only the latest fetch or search can emit, so fast
        // typing leaves only the last keyword's filter.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            if (items.isEmpty()) {
                repository.getAssetFlagCategories(ticketId, assetId.toInt(), assetSource).collect {
                    this@AssetFlagSelectionViewModel.resultState.emit(it)
                }
            } else {
                if (!keyword.isNullOrEmpty()) {
                    // Matching is a case-insensitive substring test on name or code: keyword "Ab"
                    // becomes "ab" and matches an item named "Cable".
                    val query = keyword.lowercase()
                    resultState.emit(
                        Result.Success(
                            items.filter {
                                it.itemName.lowercase().contains(query) || it.itemCode.lowercase().contains(query)
                            }
                        )
                    )
                } else {
                    // Emits the cache list object itself, not a copy.
                    resultState.emit(Result.Success(items))
                }
            }
        }
    }

    fun search(keyword: String) {
        fetchFlags(keyword)
    }

    fun addItems(items: List<ListItem>) {
        // Items are compared with equals, so cache [A, B] plus incoming [B, C] becomes [A, B, C].
        // The check is against the cache only, so an item repeated within one incoming list is
        // added twice.
        this.items.addAll(items.filter { !this.items.contains(it) })
    }
}
