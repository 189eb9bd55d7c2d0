/*
 * Wraps an upstream flow so each collector receives only search actions, and every other emitted
 * value is dropped.
 */
package selectiondialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The filtering wrapper is built per collect call, around whichever collector is
        // subscribing.
        val appCollector = FilteredCollector(collector)
        upstream.collect(appCollector)
    }
}
