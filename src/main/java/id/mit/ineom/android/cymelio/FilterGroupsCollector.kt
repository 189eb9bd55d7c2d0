/*
 * Collects the container view model's filter group flow and hands each emission to a new
 * FilterGroupUpdater; collectLatest cancels an unfinished update once a newer emission arrives.
 */
package id.mit.ineom.android.cymelio

import app.binding.AssetHierarchyListBinding
import kotlinx.coroutines.flow.collectLatest

internal class FilterGroupsCollector(
    private val fragment: AssetHierarchyListContainerFragment,
    private val binding: AssetHierarchyListBinding,
) {
    suspend operator fun invoke() {
        fragment.run {
            containerViewModel
                .filterGroupsFlow
                .collectLatest { FilterGroupUpdater(binding)(it) }
        }
    }
}
