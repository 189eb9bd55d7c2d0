/*
 * Drives the ticket summary container from the view model's summary results: failures show an
 * error, loading hides the container, and success may show and fill it.
 */
package id.mit.ineom.android.cymelio

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import app.result.Result

suspend fun ticketSummaryLoadCoroutine(fragment: AssetHierarchyListFragment) {
    fragment.fragmentHierarchyViewModel.loadSummaryTicket.collectLatest { result ->
        when (result) {
            is Result.Failure -> result.throwable?.let {
                fragment.showError(it)
            }
            Result.Loading -> {
                fragment.viewBinding.ticketSummaryContainer.setVisibility(View.GONE)
            }
            is Result.Success -> {
                val (shouldShowSummary, summmaryList) = result.data
                // When shouldShowSummary is false nothing changes: the container keeps its current
                // visibility and the adapter its previous list.
                if (shouldShowSummary) {
                    fragment.viewBinding.ticketSummaryContainer.setVisibility(View.VISIBLE)
                    fragment.assetSummaryAdapter.submitList(summmaryList)
                }
            }
        }
    }
}
