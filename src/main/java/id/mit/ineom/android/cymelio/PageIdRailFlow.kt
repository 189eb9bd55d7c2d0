package id.mit.ineom.android.cymelio

import f2.k_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PageIdRailFlow(private val flow: Flow<k_2>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits exactly one Boolean per k_2 value, in upstream order.
        flow.collect(PageIdRailFlowCollector(collector))
    }
}
