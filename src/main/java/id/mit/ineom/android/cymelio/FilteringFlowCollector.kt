/*
 * Forwards matching values to the wrapped collector and drops every other value, null included,
 * without emitting anything.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

// Passes on only successful fetch states
class FilteringFlowCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FetchState.Success) {
            collector.emit(value)
        }
    }
}
