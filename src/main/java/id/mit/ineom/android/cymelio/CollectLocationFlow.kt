/*
 * Collects the view model's location flow with collectLatest, passing each value to a
 * SubmitButtonUpdater that enables or disables the update button.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal class CollectLocationFlow(private val `$receiver`: AssetHierarchyEditLocationFragment) {
    suspend fun invokeSuspend() {
        this@CollectLocationFlow.`$receiver`.viewModel.getLocation
            .collectLatest(SubmitButtonUpdater(`$receiver`)::emit)
    }
}
