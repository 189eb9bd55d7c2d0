/*
 * Wraps a boolean flow so collectors get one Unit per emission, for use as a plain trigger.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitMappingFlow(private val flow: Flow<Boolean>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(UnitMappingCollector(collector))
    }
}
