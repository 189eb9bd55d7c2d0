/*
 * Maps a flow of fetch states to their activity types, one emission per upstream value. Each
 * collect call collects the source again.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupStateFlowWrapper(val srcFlow: Flow<FetchState>) : Flow<AssetNavigationTarget> {
    override suspend fun collect(collector: FlowCollector<AssetNavigationTarget>) {
        srcFlow.collect { state ->
            // The upstream flow only lets loaded states through
            collector.emit((state as FetchState.Success).activityType)
        }
    }

}
