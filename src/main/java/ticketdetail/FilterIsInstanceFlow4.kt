/*
 * Lets only TicketDetailAction.Dismiss values through from an untyped upstream flow and drops all
 * others.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilterIsInstanceFlow4 (private val upstream : Flow<*>): Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // The caller's collector is wrapped in a new filtering collector on each collection.
        upstream.collect(FilterIsInstanceCollector4(collector))
    }

    public class FilterIsInstanceCollector4(private val downstream : FlowCollector<Any?>): FlowCollector<Any?> {
        public override suspend fun emit(value: Any?) {
            // Other actions and null fail this check and are discarded.
            if (value is SharedTicketDetailViewModel.TicketDetailAction.Dismiss) {
                downstream.emit(value)
            }
        }

    }
}
