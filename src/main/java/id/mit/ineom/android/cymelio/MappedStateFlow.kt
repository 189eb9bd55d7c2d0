/*
 * Turns a flow of FetchState.Success values into a flow of AssetNavigationTarget by routing each
 * upstream collect through a MappedStateCollector, which requires every upstream value to be a
 * success.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedStateFlow(private val `$this_unsafeTransform`: Flow<Any?>) :
    Flow<AssetNavigationTarget> {
    override suspend fun collect(collector: FlowCollector<AssetNavigationTarget>) {
        this@MappedStateFlow.`$this_unsafeTransform`.collect(
            MappedStateCollector(collector)
        )
    }
}
