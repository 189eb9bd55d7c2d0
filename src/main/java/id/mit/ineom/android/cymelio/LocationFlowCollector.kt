/*
 * Collects getEditMode; collectLatest cancels a still-running handler when a newer flag arrives.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun LocationFlowCollector(fragment: AssetHierarchyEditLocationFragment) {
    fragment.viewModel.getEditMode.collectLatest(LocationFlagHandler(fragment))
}
