/*
 * Forwards only ApiResult.Success items from an untyped upstream flow, so failures and other
 * values never reach the downstream collector.
 */
package ticketdetail

import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilterIsInstanceFlow12 (private val upstream : Flow<*>): Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector12(collector))
    }

    public class FilterIsInstanceCollector12(private val downstream : FlowCollector<Any?>): FlowCollector<Any?> {
        public override suspend fun emit(value: Any?) {
            // The star projection checks only the Success wrapper, never the payload type inside
            // it.
            if (value is ApiResult.Success<*>) {
                downstream.emit(value)
            }
        }

    }
}
