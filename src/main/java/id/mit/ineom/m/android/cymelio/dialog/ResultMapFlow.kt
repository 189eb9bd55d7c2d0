/*
 * Maps a flow of per-group result state flows into a flow of per-group multiple-selection managers
 * with the same keys. Its input type matches the output of AssetMapFlow, and each emission is
 * handled by ResultMapFlowCollector.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.asset2.FilterGroup
import app.imagedownload.MultipleSelectionItemListManager
import app.result.ParcelableSelectionItem
import result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ResultMapFlow(
        private val upstream: Flow<Map<String, StateFlow<Result<FilterGroup>>>>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel
) : Flow<Map<String, MultipleSelectionItemListManager<ParcelableSelectionItem>>> {

    override suspend fun collect(collector: FlowCollector<Map<String, MultipleSelectionItemListManager<ParcelableSelectionItem>>>) {
        // Each collect call gets its own ResultMapFlowCollector.
        upstream.collect(ResultMapFlowCollector(collector, viewModel))
    }
}
