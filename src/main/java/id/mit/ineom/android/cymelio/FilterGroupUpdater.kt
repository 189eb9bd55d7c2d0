/*
 * Maps a Result of filter groups onto the filter group view and its loading indicator, so at most
 * one of the two is ever visible. Each branch sets both visibilities, so no state carries over
 * from an earlier result.
 */
package id.mit.ineom.android.cymelio

import android.view.View
import app.binding.AssetHierarchyListBinding
import app.result.Result
import id.mit.ineom.m.android.ui.common.FilterGroupView

internal class FilterGroupUpdater(
    private val binding: AssetHierarchyListBinding,
) {
    suspend operator fun invoke(result: Result<List<FilterGroupView.FilterGroup>>) = when (result) {
        is Result.Failure -> {
            // hide the filter group view
            binding.filterGroupView.visibility = View.GONE
            // hide the loading
            binding.loadingFilterGroup.visibility = View.GONE
        }

        is Result.Loading -> {
            // hide filter group item
            binding.filterGroupView.visibility = View.GONE
            // show loading
            binding.loadingFilterGroup.visibility = View.VISIBLE
        }

        is Result.Success -> {
            val items = result.data
            // show filter group items
            binding.filterGroupView.visibility = View.VISIBLE
            // Items are assigned only on success; failure and loading just hide the view, which
            // keeps whatever items it last held.
            binding.filterGroupView.filterGroupItems = items
            // hide the loading
            binding.loadingFilterGroup.visibility = View.GONE
        }
    }
}
