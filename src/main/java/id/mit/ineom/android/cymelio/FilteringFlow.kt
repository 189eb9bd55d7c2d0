/*
 * Wraps a flow so collectors see only the values that FilteringFlowCollector lets through.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(FilteringFlowCollector(collector))
    }
}
