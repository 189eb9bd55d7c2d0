package id.mit.ineom.android.cymelio

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PageIdRailFlow(private val flow: Flow<NavBackStackEntry>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits exactly one Boolean per NavBackStackEntry value, in upstream order.
        flow.collect(PageIdRailFlowCollector(collector))
    }
}
