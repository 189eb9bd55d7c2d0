/*
 * Collects the view model's config state with collectLatest and hands each result to a fresh
 * ResultStateHandler for the fragment.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal class CollectConfigStateFlow(private val `$receiver`: AssetHierarchyEditLocationFragment) {
    suspend fun invokeSuspend() {
        this@CollectConfigStateFlow.`$receiver`.viewModel.getConfigState
            .collectLatest(ResultStateHandler(`$receiver`)::emit)
    }
}
