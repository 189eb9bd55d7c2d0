/*
 * Passes on only TicketDetailAction.EditMode values from an untyped upstream flow and discards the
 * rest.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilterIsInstanceFlow2 (private val upstream : Flow<*>): Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new filtering collector wraps the caller's collector on every collection.
        upstream.collect(FilterIsInstanceCollector2(collector))
    }

    public class FilterIsInstanceCollector2(private val downstream : FlowCollector<Any?>): FlowCollector<Any?> {
        public override suspend fun emit(value: Any?) {
            // Null and every other action type fail this check and are dropped.
            if (value is SharedTicketDetailViewModel.TicketDetailAction.EditMode) {
                downstream.emit(value)
            }
        }

    }
}
