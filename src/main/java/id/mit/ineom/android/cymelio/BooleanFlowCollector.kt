/*
 * Mirrors each Boolean from the given flow onto whether the fragment's exit-action-mode back-press
 * callback is enabled.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class BooleanFlowCollector(
    private val flow: Flow<Boolean>,
    private val fragment: AssetHierarchyListFragment
) {
    suspend fun invoke() {
        flow.collectLatest { shouldExit ->
            fragment.exitActionModeBackPressCallback.isEnabled = shouldExit
        }
    }
}
