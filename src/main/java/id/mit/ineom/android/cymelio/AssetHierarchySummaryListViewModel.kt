/*
 * Exposes a paged asset hierarchy for one ticket and site, limited to the assets chosen through
 * saved state. The factory fixes ticketId and siteId and builds a SavedStateHandle from the
 * creation extras. summaryItems watches the "extra_summary_item" key, and for each new
 * ExplorationData it creates a repository pager and switches to that pager's paging flow.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.AppModule
import app.provider.ServiceProvider
import kotlinx.coroutines.flow.flatMapLatest
import app.asset3.AssetRepository

class AssetHierarchySummaryListViewModel(
    private val ticketId: Int,
    private val siteId: Int,
    private val assetRepository: AssetRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The pager lives in viewModelScope and is limited to option.assetIdList; no query, filter or
     * tab group is passed, and nothing is selectable.
     */
    private fun createSummaryItem(option: ExplorationData.ScopedExploration) =
        assetRepository.getScopedTicketHierarchicalAssetPager(
            ticketId = ticketId,
            siteId = siteId,
            assetIdList = option.assetIdList,
            tabGroup = null,
            cacheCoroutineScope = viewModelScope,
            itemSelectionManager = ServiceProvider.provideListFactory(),
            filter = emptyList(),
            dralaRioGroupCode = null
        )

    /**
     * The state flow starts at null, while the block below casts every value to ScopedExploration.
     * A ScopedExploration must therefore be stored under this key before collection begins; null
     * or any other subtype throws at the cast.
     */
    val summaryItems = savedStateHandle.getStateFlow<ExplorationData?>(
        key = "extra_summary_item",
        initialValue = null
    )
        .flatMapLatest {
            val expl = it as ExplorationData.ScopedExploration
            createSummaryItem(expl).getPagingFlow()
        }


    companion object {
        /**
         * This function takes siteId before ticketId, the reverse of the factory's constructor;
         * the named arguments keep the two matched.
         */
        fun createFactory(
            siteId: Int,
            ticketId: Int
        ): ViewModelProvider.Factory =
            SummaryListViewModelFactory(ticketId = ticketId, siteId = siteId)
    }

    class SummaryListViewModelFactory(
        private val ticketId: Int,
        private val siteId: Int
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The handle is built from the creation extras, so its initial values, including
            // "extra_summary_item", come from what those extras carry.
            val savedStateHandle = extras.createSavedStateHandle()
            return AssetHierarchySummaryListViewModel(
                ticketId = ticketId,
                siteId = siteId,
                assetRepository = AppModule.provideCellSyncRepository(),
                savedStateHandle = savedStateHandle
            ) as T
        }
    }

}
