/*
 * Forwards Unit for each boolean received, whether true or false.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

class UnitMappingCollector(private val collector: FlowCollector<Unit>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = collector.emit(Unit)
}
