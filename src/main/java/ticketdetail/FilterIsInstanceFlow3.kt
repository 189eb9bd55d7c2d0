/*
 * Filters an untyped upstream flow down to TicketDetailAction.Retry values; nothing else reaches
 * the collector.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilterIsInstanceFlow3 (private val upstream : Flow<*>): Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect call wraps the caller's collector in a fresh filter.
        upstream.collect(FilterIsInstanceCollector3(collector))
    }

    public class FilterIsInstanceCollector3(private val downstream : FlowCollector<Any?>): FlowCollector<Any?> {
        public override suspend fun emit(value: Any?) {
            // Items of any other type, null included, are skipped silently.
            if (value is SharedTicketDetailViewModel.TicketDetailAction.Retry) {
                downstream.emit(value)
            }
        }

    }
}
