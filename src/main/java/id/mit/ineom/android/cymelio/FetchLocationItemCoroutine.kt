/*
 * Listens for the saved 2D location result and passes each value, null included, to a new
 * SelectedLocationHandler.
 */
package id.mit.ineom.android.cymelio

import app.asset.LocationViewResult
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FetchLocationItemCoroutine(fragment: AssetHierarchyListContainerFragment) {
    // If no saved-state flow is returned, nothing is collected.
    fragment.containerViewModel.getNavSavedState<LocationViewResult?>("2d_location_item_data", null)?.collectLatest { result ->
        SelectedLocationHandler(fragment)(result)
    }
}
