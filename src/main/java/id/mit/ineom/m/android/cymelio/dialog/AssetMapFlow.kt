/*
 * Adapts a flow of filter-group argument lists into a flow of maps keyed by group id, each value a
 * state flow of that group's loaded result.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.asset2.FilterGroup
import result.Result
import assetfilter.AssetListFilterGroupArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class AssetMapFlow(
        private val upstream: Flow<List<AssetListFilterGroupArgs>>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel,
) : Flow<Map<String, StateFlow<Result<FilterGroup>>>> {

    override suspend fun collect(collector: FlowCollector<Map<String, StateFlow<Result<FilterGroup>>>>) {
        // Each collect call wraps the downstream collector in its own AssetMapFlowCollector.
        upstream.collect(AssetMapFlowCollector(collector, viewModel))
    }
}
