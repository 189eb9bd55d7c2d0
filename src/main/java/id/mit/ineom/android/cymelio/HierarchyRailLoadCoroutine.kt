/*
 * Keeps the container's view mode in step with the hierarchy view model's asset filter,
 * recomputing it on every filter emission while this function stays suspended collecting.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest
import app.asset2.ViewType

suspend fun hierarchyRailLoadCoroutine(fragment: AssetHierarchyListFragment) {
    fragment.fragmentHierarchyViewModel.assetFilterFlow.collectLatest { result ->
        val navArgs: AssetHierarchyListFragmentNavArgs? = fragment.arguments?.let {
            AssetHierarchyListFragmentNavArgs.fromBundle(it)
        }
        val rail = navArgs
            ?.explorationData
            ?.hierarchyRail
            ?.let { it.lastOrNull() }
        fragment.containerViewModel.setViewMode(
            if (!result.isNullOrEmpty() && result.any { it.itemIdList.isNotEmpty() }) {
                ViewType.ASSET
            } else {
                null
            }
        )
    }
}
