/*
 * Collects hierarchy view model events through collectLatestIfNotHandled and navigates to the
 * selected hierarchy, passing the selected asset type's bundle when one exists.
 */
package id.mit.ineom.android.cymelio

import app.extensions3.collectLatestIfNotHandled

internal class ViewModelEventCollector(
    private val fragment: AssetHierarchyListFragment
) {
    suspend fun invoke() {
        fragment.hierarchyViewModel.events.collectLatestIfNotHandled {
            val selectedHierarchy = fragment.selectionViewModel.getSelectedHierarchy()
            // With no selected hierarchy, the event causes no navigation.
            if (selectedHierarchy != null) {
                val selectedAssetType = fragment.selectionViewModel.getSelectedAssetType()
                fragment.handleDestination(selectedHierarchy, selectedAssetType?.bundle)
            }
        }
    }
}
