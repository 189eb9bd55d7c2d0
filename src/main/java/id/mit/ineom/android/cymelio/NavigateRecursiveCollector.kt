/*
 * Reacts to non-null exploration data by clearing the saved recursive-navigation value and then
 * navigating the fragment to that data.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateRecursiveCollector(private val fragment: AssetHierarchyListFragment) : FlowCollector<ExplorationData?> {

    override suspend fun emit(value: ExplorationData?) {
        // Null values are skipped, and the saved value is cleared before navigation starts.
        if (value != null) {
            fragment.containerViewModel.setNavSavedValue("list.navigate_recursive", null)
            fragment.navigateToExploration(value)
        }
    }
}
