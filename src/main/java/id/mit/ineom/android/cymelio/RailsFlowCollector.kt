/*
 * Collects the container view model's hierarchy rails flow and renders each list through a fresh
 * RailBreadcrumbsCollector; collectLatest drops an unfinished render when newer rails arrive.
 */
package id.mit.ineom.android.cymelio

import app.binding.AssetHierarchyListBinding
import kotlinx.coroutines.flow.collectLatest

internal class RailsFlowCollector(
    private val fragment: AssetHierarchyListContainerFragment,
    private val binding: AssetHierarchyListBinding,
) {
    suspend operator fun invoke() {
        fragment.run {
            containerViewModel
                .hierarchyRails
                .collectLatest { RailBreadcrumbsCollector(binding)(it) }
        }
    }
}
