/*
 * Feeds each paging snapshot from the view model into the fragment's adapter; collectLatest
 * cancels a pending submit when newer data arrives.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal class PagingDataCollector(
    private val fragment: AssetHierarchyListFragment
) {
    suspend fun invoke() {
        val adapter = fragment.assetHierarchyExplorerAdapter
        fragment.fragmentHierarchyViewModel.assetHierarchyPagingFlow.collectLatest { pagingData ->
            adapter.submitData(pagingData)
        }
    }
}
