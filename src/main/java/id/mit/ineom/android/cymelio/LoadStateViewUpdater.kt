/*
 * Acts as a collector of paging load states: for each emission it switches the fragment's empty,
 * loading, failed and list views, then reports the first load error it finds.
 */
package id.mit.ineom.android.cymelio

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.binding.TicketExplorerListBinding
import kotlinx.coroutines.flow.FlowCollector

internal class LoadStateViewUpdater(
    private val binding: TicketExplorerListBinding,
    private val fragment: AssetHierarchyListFragment
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(combinedLoadStates: CombinedLoadStates) {
        updateViewVisibility(combinedLoadStates)
    }

    private suspend fun updateViewVisibility(combinedLoadStates: CombinedLoadStates) {
        val refresh = combinedLoadStates.source.refresh
        // The empty state shows only when the source refresh has finished, append reached the end,
        // no swipe refresh is running and the adapter holds zero items.
        val showEmptyState =
            refresh is LoadState.NotLoading &&
                    combinedLoadStates.source.append.endOfPaginationReached &&
                    !binding.swipeRefresh.isRefreshing &&
                    fragment.assetHierarchyExplorerAdapter.itemCount == 0

        binding.emptyState.root.isVisible = showEmptyState
        // The list hides while loading, on error, or under the empty state; for example,
        // NotLoading with 3 items shows it.
        binding.swipeRefresh.isVisible = !showEmptyState && refresh !is LoadState.Loading && refresh !is LoadState.Error
        binding.loadingState.root.isVisible = refresh is LoadState.Loading
        binding.failedState.root.isVisible = refresh is LoadState.Error

        val isNavigationVisible = refresh is LoadState.NotLoading && !binding.swipeRefresh.isRefreshing && fragment.assetHierarchyExplorerAdapter.itemCount > 0
        binding.navigationItems.isVisible = isNavigationVisible

        // Stops the pull-to-refresh spinner once refresh is NotLoading or Error, and only after
        // the checks above have read isRefreshing.
        if (refresh !is LoadState.Loading) binding.swipeRefresh.isRefreshing = false

        // First error among the source and combined load states, refresh last
        val error = listOf(
            combinedLoadStates.source.append,
            combinedLoadStates.source.prepend,
            combinedLoadStates.append,
            combinedLoadStates.prepend,
            combinedLoadStates.source.refresh
        ).firstOrNull {
            it is LoadState.Error
        } as? LoadState.Error

        error?.let {
            fragment.showError(it.error)
        }
    }
}
