/*
 * Converts a chosen location to exploration data, stores it as a navigation saved value, then
 * clears the other saved value and the nav action; a null location or null data does nothing.
 */
package id.mit.ineom.android.cymelio

import app.asset.LocationViewResult

internal class SelectedLocationHandler(
    private val fragment: AssetHierarchyListContainerFragment,
) {
    suspend operator fun invoke(location: LocationViewResult?) {
        if (location == null) return
        val data = fragment.containerViewModel
            .toExplorationData(location) ?: return
        fragment.containerViewModel.apply {
            setNavSavedValue("list.navigate_recursive", data)
            setNavSavedValue("2d_location_item_data", null)
            setNavAction(null)
        }
    }
}
