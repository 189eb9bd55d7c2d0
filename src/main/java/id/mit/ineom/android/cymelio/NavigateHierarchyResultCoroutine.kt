/*
 * Turns a 360 navigation result into exploration data for the list screen and stores it under the
 * recursive-navigation key. It then clears the 360 result key and the pending nav action, so each
 * result is handled once. The null written back to that key reaches the observer again and is
 * skipped by the null check.
 */
package id.mit.ineom.android.cymelio

import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import cymelio.res.LiteLocation
import app.asset.Navigation360Result
import timber.log.Timber

internal suspend fun NavigateHierarchyResultCoroutine(fragment: AssetHierarchyListContainerFragment, result: Navigation360Result?) {
    if (result != null) {
        val treeRoot: ExplorationData = when (result.action) {
            Site360Fragment.NavigationTarget.NAVIGATE_TO_ASSET -> ExplorationData.ScopedExploration(listOf(result.selectedInfo.id), result.rails)
            Site360Fragment.NavigationTarget.NAVIGATE_TO_LOCATION -> {
                // The deepest location rail is the target location
                val locationRail = result.rails.filterIsInstance<HierarchyRail.LocationHierarchyRail>().last()
                val liteLocation = LiteLocation(locationRail.locationId, locationRail.locationName)
                val locationRails = result.rails.filterIsInstance<HierarchyRail.LocationHierarchyRail>()
                // Move-asset mode is read here, when the result is handled.
                val context = if (fragment.containerViewModel.moveAssetModeEnabledState.value) ExplorationContext.MOVE_ASSET else ExplorationContext.DEFAULT
                ExplorationData.AssetExploration(context, liteLocation, null, locationRails)
            }
        }

        val viewModel = fragment.containerViewModel
        viewModel.setNavSavedValue("list.navigate_recursive", treeRoot)
        viewModel.setNavSavedValue("key.location.360.item.data", null)
        viewModel.setNavAction(null)
        Timber.tag("NAVIGATION_RESULT").d("Result: " + result)
    }
}
