/*
 * Turns a search keyword into a paged, cached stream of site rows for a selection list.
 * setSearchKeyword writes into a state flow, and each keyword becomes a repository pager flow.
 * flatMapLatest then switches to the newest pager, and every page of Site2 is mapped to
 * SiteAdapter.SiteData before it is cached in viewModelScope. Both conversion steps wrap a custom
 * FlowCollector in a flow builder, which collects the upstream and re-emits each converted value.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.assetlist.SiteAdapter
import app.di2.AppModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import app.asset3.SiteRepository
import ticket.Site2

class AssetHierarchySiteSelectionListViewModel(
    private val siteRepository: SiteRepository
) : ViewModel() {
    /**
     * Starts at null, so the first collection queries with an empty keyword. MutableStateFlow
     * skips a value equal to the current one, so setting the same keyword twice does not rebuild
     * the pager.
     */
    private val searchKeyword = MutableStateFlow<String?>(null)

    /**
     * flatMapLatest cancels the previous keyword's pager flow when a new keyword arrives, so
     * only the current keyword's pages reach the stream.
     */
    private val sitePages: Flow<PagingData<Site2>> =
        searchKeyword.SearchResultsFlow().flatMapLatest { it }
    /**
     * cachedIn keeps loaded pages for re-collection, for example after a configuration change, for
     * as long as viewModelScope is active.
     */
    val adapterSiteList: Flow<PagingData<SiteAdapter.SiteData>> =
        sitePages.SiteItemFlow().cachedIn(viewModelScope)

    fun setSearchKeyword(keyword: String?) {
        searchKeyword.value = keyword
    }

    private fun Flow<String?>.SearchResultsFlow(): Flow<Flow<PagingData<Site2>>> {
        val source = this
        return flow {
            val collector = SearchResultsCollector(this)
            source.collect(collector)
        }
    }

    private inner class SearchResultsCollector(
        private val collector: FlowCollector<Flow<PagingData<Site2>>>
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            val keyword = value
            // A null keyword becomes "" through orEmpty. The second argument is always 0, and the
            // site types are limited to the single id 5.
            val pagerFlow = siteRepository.getSiteListAsPager(
                keyword = keyword.orEmpty(),
                0,
                siteTypeIdList = listOf(5)
            ).flow
            collector.emit(pagerFlow)
        }
    }

    private fun Flow<PagingData<Site2>>.SiteItemFlow(): Flow<PagingData<SiteAdapter.SiteData>> {
        val source = this
        return flow {
            val collector = SiteItemCollector(this)
            source.collect(collector)
        }
    }

    private inner class SiteItemCollector(
        private val collector: FlowCollector<PagingData<SiteAdapter.SiteData>>
    ) : FlowCollector<PagingData<Site2>> {
        override suspend fun emit(value: PagingData<Site2>) {
            val resource = value as PagingData<Site2>
            // The mapping runs item by item as pages arrive. Only id, name and code are carried
            // into the adapter row.
            val mappedResource = resource.map { site ->
                SiteAdapter.SiteData(
                    siteId = site.id,
                    siteName = site.name,
                    siteCode = site.code
                )
            }
            collector.emit(mappedResource)
        }
    }

    companion object

    /**
     * Builds only AssetHierarchySiteSelectionListViewModel, taking its repository from
     * AppModule.provideUploadRepository. Any other requested class throws
     * IllegalArgumentException.
     */
    class SiteSelectionViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return if (modelClass.isAssignableFrom(AssetHierarchySiteSelectionListViewModel::class.java)) {
                AssetHierarchySiteSelectionListViewModel(
                    siteRepository = AppModule.provideUploadRepository()
                ) as T
            } else {
                throw IllegalArgumentException("Unknown view model class of '$modelClass'")
            }
        }
    }
}
