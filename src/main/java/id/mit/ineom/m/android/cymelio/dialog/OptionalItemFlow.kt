/*
 * Wraps a flow of optional ParallelFlowManager values so that each emission becomes an optional
 * MultipleSelectionItemListManager, and a null upstream value yields a null downstream value.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.imagedownload.MultipleSelectionItemListManager
import app.imagedownload.ParallelFlowManager
import app.result.ParcelableSelectionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OptionalItemFlow(
        private val upstream: Flow<ParallelFlowManager<ParcelableSelectionItem, List<ParcelableSelectionItem>>?>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel,
) : Flow<MultipleSelectionItemListManager<ParcelableSelectionItem>?> {

    override suspend fun collect(collector: FlowCollector<MultipleSelectionItemListManager<ParcelableSelectionItem>?>) {
        // A new OptionalItemFlowCollector is made for each collect call.
        upstream.collect(OptionalItemFlowCollector(collector, viewModel))
    }
}
