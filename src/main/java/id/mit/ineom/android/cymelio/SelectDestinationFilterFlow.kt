/*
 * Wraps a boolean flow so collectors receive only true values and false ones are dropped.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectDestinationFilterFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SelectDestinationFilterCollector(collector))
    }
}
