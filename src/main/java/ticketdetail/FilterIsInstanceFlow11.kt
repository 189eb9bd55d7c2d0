/*
 * Lets only TicketDetailAction.Scroll values through from an untyped upstream flow, dropping
 * everything else.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilterIsInstanceFlow11 (private val upstream : Flow<*>): Flow<Any?> {
    /**
     * Each collect call wraps the caller's collector in a new filter.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector11(collector))
    }

    public class FilterIsInstanceCollector11(private val downstream : FlowCollector<Any?>): FlowCollector<Any?> {
        public override suspend fun emit(value: Any?) {
            // Items of any other type, including null, are ignored without error.
            if (value is SharedTicketDetailViewModel.TicketDetailAction.Scroll) {
                downstream.emit(value)
            }
        }

    }
}
