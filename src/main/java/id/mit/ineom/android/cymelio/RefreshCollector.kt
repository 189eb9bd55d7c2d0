/*
 * On each emission, asks the fragment's container view model to refresh the list, then resets the
 * saved need_refresh flag to false.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(private val fragment: AssetHierarchyListContainerFragment, private val savedStateHandle: SavedStateHandle) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val viewModel = fragment.containerViewModel
        viewModel.refreshList()
        savedStateHandle["need_refresh"] = false
    }
}
