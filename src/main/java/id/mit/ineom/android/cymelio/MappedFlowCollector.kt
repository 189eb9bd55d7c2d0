/*
 * Passes one Boolean downstream per explorer UI state received, in the same order, suspending
 * upstream until the downstream emit returns.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector
import cymelio.res.AssetHierarchyExplorerUiState as SearchScrollState

/**
 * Map Flow hasNotScrollForCurrentSearch dari [SearchScrollState] to Boolean.
 */
class MappedFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SearchScrollState> {
    override suspend fun emit(value: SearchScrollState) {
        collector.emit(value.hasNotScrollForCurrentSearch)
    }
}
