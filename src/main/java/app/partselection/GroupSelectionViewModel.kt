/*
 * Holds the dialog's catalog groups as a StateFlow of Result that starts at Loading. The first
 * fetch streams results from the repository. After the dialog has stored data through addCatalogs,
 * later fetches and searches filter that in-memory copy by name or code instead of reloading.
 */
package app.partselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.asset2.NeCatalogGroup
import app.asset3.SearchRepository
import app.di2.AppModule
import app.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class GroupSelectionViewModel(private val repository: SearchRepository) : ViewModel() {
    private val _catalogs: MutableStateFlow<Result<List<NeCatalogGroup>>> =
        MutableStateFlow(Result.Loading)

    /**
     * Filled only through addCatalogs and never cleared while this view model lives.
     */
    private val _originals = mutableListOf<NeCatalogGroup>()

    fun getCatalogs(): StateFlow<Result<List<NeCatalogGroup>>> {
        return _catalogs
    }

    private var searchJob: Job? = null
    fun fetchCatalogs (keyword: String? = null) {
        // Cancelling the earlier job stops a slower previous fetch from emitting after a newer
        // one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Once catalogs are cached, filter them locally instead of reloading
            if (_originals.isNotEmpty()) {
                // Both sides are lowercased for case-insensitive matching; keyword "BO" matches
                // name "Bolt" or code "bo-1".
                val keyword = keyword?.lowercase()
                // A null or empty keyword restores the full cached list.
                if (keyword == null || keyword.isEmpty()) {
                    _catalogs.emit(Result.Success(_originals))
                } else {
                    val filtered = _originals.filter { item ->
                        item.name.lowercase().contains(keyword) ||
                                item.code.lowercase().contains(keyword)
                    }
                    _catalogs.emit(Result.Success(filtered))
                }
            } else {
                // Every emission of the repository flow, including its loading and failure states,
                // is forwarded into the state flow.
                repository.getNeCatalog(null).collect(_catalogs::emit)
            }
        }
    }

    fun search(keyword: String) {
        fetchCatalogs(keyword)
    }

    fun addCatalogs(incomingList: List<NeCatalogGroup>) {
        // contains relies on equals, so items that are already cached are skipped and a repeated
        // success does not grow the list.
        _originals.addAll(incomingList.filter { !_originals.contains(it) })
    }

    companion object {
        fun createFactory(): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return GroupSelectionViewModel(AppModule.provideNetworkRepository()) as T
                }
            }
        }
    }
}
