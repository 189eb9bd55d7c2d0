/*
 * Each collect call collects the upstream again through a new MappedFlowCollector, so separate
 * collectors share no state.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cymelio.res.AssetHierarchyExplorerUiState as SearchScrollState

/**
 * Map Flow hasNotScrollForCurrentSearch dari [SearchScrollState] to Boolean.
 */
class MappedFlow(private val flow: Flow<SearchScrollState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MappedFlowCollector(collector))
    }
}
