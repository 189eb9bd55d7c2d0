package id.mit.ineom.android.cymelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ObserveTypeCoroutine(
    private val fragment: AssetHierarchyEditLocationFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A newer state cancels a render still running for the previous one. This call suspends until
     * collection ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted state of the location types is rendered into the type field
        fragment.viewModel.getHierarchyState.collectLatest(TypeOptionsCoroutine(fragment))
    }
}
