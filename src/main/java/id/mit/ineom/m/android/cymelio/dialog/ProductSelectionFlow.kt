/*
 * Takes a flow of selection-manager maps keyed by group and emits an optional ParallelFlowManager
 * for each map, delegating the work to ProductSelectionFlowCollector.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.imagedownload.ParallelFlowManager
import imagedownload.SelectionItemListManager
import app.result.ParcelableSelectionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductSelectionFlow(
        private val upstream: Flow<Map<String, SelectionItemListManager<ParcelableSelectionItem>>>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel,
) : Flow<ParallelFlowManager<ParcelableSelectionItem, List<ParcelableSelectionItem>>?> {

    override suspend fun collect(collector: FlowCollector<ParallelFlowManager<ParcelableSelectionItem, List<ParcelableSelectionItem>>?>) {
        // Each collect wraps the downstream collector in a fresh ProductSelectionFlowCollector.
        upstream.collect(ProductSelectionFlowCollector(collector, viewModel))
    }
}
