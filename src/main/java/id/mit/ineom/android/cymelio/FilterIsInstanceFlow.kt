/*
 * Wraps an upstream flow so that collecting it yields only FetchState.Success values; each collect
 * call subscribes upstream again through a new FilterIsInstanceCollector.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(private val `$this_unsafeTransform`: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this@FilterIsInstanceFlow.`$this_unsafeTransform`.collect(
            FilterIsInstanceCollector(collector)
        )
    }
}
