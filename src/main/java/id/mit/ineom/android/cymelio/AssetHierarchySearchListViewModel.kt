/*
 * Runs hierarchical asset searches for a site, narrowed to a ticket when the navigation target
 * carries one. The search input is stored in SavedStateHandle under "searchData", and
 * searchResults reacts to each non-null value there or to each retry signal by running the
 * repository search again. refreshSearch sends the retry signal, and saveSearchData writes new
 * input. addAssetById is a separate cold flow that fetches an asset label and needs a ticket.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.asset2.AssetLocationNode
import app.asset2.SearchedHierarchicalAsset
import asset.config.enableBeldeTra
import app.extensions3.asResult
import app.di2.AppModule
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.asset3.AssetRepository
import app.result.Result
import ticket.Site2 as Site

@OptIn(ExperimentalCoroutinesApi::class)
class AssetHierarchySearchListViewModel(
    activityType: AssetNavigationTarget,
    private val assetRepository: AssetRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * This is null unless the target is a TicketTarget, and in that case addAssetById throws when
     * collected.
     */
    private val ticket = (activityType as? AssetNavigationTarget.TicketTarget)?.ticket

    /**
     * A SiteTarget whose site is null throws IllegalArgumentException while the view model is
     * being built.
     */
    private val site: Site = when (activityType) {
        is AssetNavigationTarget.SiteTarget -> requireNotNull(activityType.site)
        is AssetNavigationTarget.TicketTarget -> activityType.ticket.site
    }

    /**
     * It has no replay, so a retry sent while nothing collects searchResults is lost.
     */
    private val retryChannel = MutableSharedFlow<Unit>()

    val searchData: StateFlow<SearchData?> = savedStateHandle.getStateFlow<SearchData?>(
        key = "searchData",
        initialValue = null,
    )

    /**
     * combine waits until both inputs have a value, and onStart supplies the first retry so the
     * search starts as soon as searchData is non-null. transformLatest cancels a search that is
     * still running when new data or a retry arrives. While subscribed, stateIn starts at Loading
     * and keeps the upstream running for 5 seconds after the last collector leaves.
     */
    val searchResults: StateFlow<Result<List<SearchedHierarchicalAsset>>> = combine(
        searchData.filterNotNull(),
        retryChannel.onStart { emit(Unit) },
        ::Pair,
    ).transformLatest { (data) ->
        when (data) {
            is SearchData.AssetSearch -> emitAll(flow {
                // The last argument is the negation of enableBeldeTra, so a config with it true
                // sends false.
                emit(
                    assetRepository.searchAssets(
                        ticket?.id,
                        site.id,
                        data.media,
                        data.keyword,
                        // Defaults to true when there is no ticket or no ticket config
                        ticket?.properties?.getConfig()?.enableBeldeTra()?.not() ?: true
                    )
                )
            }.asResult())

            is SearchData.Location -> TODO()
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = Result.Loading,
    )

    /**
     * The flow is cold, so each collection calls getAssetLabel once, and requireNotNull only runs
     * at collection time.
     */
    fun addAssetById(item: AssetLocationNode) = flow {
        emit(
            assetRepository.getAssetLabel(
                item.id,
                requireNotNull(ticket?.id),
                item.source
            )
        )
    }.asResult()

    fun refreshSearch() {
        // Emitting re-runs the search with the latest saved searchData.
        viewModelScope.launch { retryChannel.emit(Unit) }
    }

    fun saveSearchData(searchData: SearchData) {
        // Writing this key updates searchData, and a non-null value starts a new search.
        savedStateHandle["searchData"] = searchData
    }

    companion object {
        fun create(
            activityType: AssetNavigationTarget,
        ): ViewModelProvider.Factory {
            return ListViewModelFactory(activityType)
        }

        private class ListViewModelFactory(
            private val activityType: AssetNavigationTarget,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras,
            ): T {
                // Ignores modelClass, takes the repository from AppModule and builds the
                // SavedStateHandle from the creation extras.
                return AssetHierarchySearchListViewModel(
                    activityType = activityType,
                    assetRepository = AppModule.provideCellSyncRepository(),
                    savedStateHandle = extras.createSavedStateHandle(),
                ) as T
            }
        }
    }
}
