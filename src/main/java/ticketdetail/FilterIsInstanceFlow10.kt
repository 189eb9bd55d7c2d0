/*
 * Wraps an untyped flow and passes on only TicketDetailAction.Search values, dropping every other
 * item through a wrapping collector.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// ========== Filter ==============

public class FilterIsInstanceFlow10 (private val upstream : Flow<*>): Flow<Any?> {
    /**
     * Each collection builds a fresh filtering collector around the caller's collector.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector10(collector))
    }

    public class FilterIsInstanceCollector10(private val downstream : FlowCollector<Any?>): FlowCollector<Any?> {
        public override suspend fun emit(value: Any?) {
            // Null and all other actions fail this type check and are silently skipped.
            if (value is SharedTicketDetailViewModel.TicketDetailAction.Search) {
                downstream.emit(value)
            }
        }

    }
}
