/*
 * Collects the view model's parts state with collectLatest, handing each value to a
 * NameOptionsCoroutine built for the same fragment.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal class CollectPartsStateFlow(private val `$receiver`: AssetHierarchyEditLocationFragment) {
    suspend fun invokeSuspend() {
        this@CollectPartsStateFlow.`$receiver`.viewModel.getPartsState
            .collectLatest(NameOptionsCoroutine(`$receiver`))
    }
}
