/*
 * Copies each boolean from the selected flow onto the confirm button's enabled flag until the flow
 * ends or is cancelled.
 */
package id.mit.ineom.android.cymelio

import app.binding.AssetHierarchyListBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun toggleButtonEnabledJob(
    selected: Flow<Boolean>,
    binding: AssetHierarchyListBinding
) {
    selected.collectLatest(binding.confirmButton::setEnabled)
}
