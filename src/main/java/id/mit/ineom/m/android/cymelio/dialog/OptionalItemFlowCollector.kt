/*
 * Converts each upstream ParallelFlowManager into a multiple-selection manager. The manager is
 * built on that value's flattened aggregated list flow, scoped to the view model and set up with
 * ItemSelectionSetter.
 */
package id.mit.ineom.m.android.cymelio.dialog

import androidx.lifecycle.viewModelScope
import app.imagedownload.MultipleSelectionItemListManager
import app.imagedownload.ParallelFlowManager
import imagedownload.flatAggregatedListFlow
import app.result.ParcelableSelectionItem
import kotlinx.coroutines.flow.FlowCollector

class OptionalItemFlowCollector(
        private val collector: FlowCollector<MultipleSelectionItemListManager<ParcelableSelectionItem>?>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel
) : FlowCollector<ParallelFlowManager<ParcelableSelectionItem, List<ParcelableSelectionItem>>?> {

    override suspend fun emit(value: ParallelFlowManager<ParcelableSelectionItem, List<ParcelableSelectionItem>>?) {
        // A null input skips flatAggregatedListFlow and emits null downstream rather than dropping
        // the emission.
        value?.let {
            flatAggregatedListFlow(it)
        }.also { optionalItemFlow ->
            collector.emit(
                    optionalItemFlow?.let {
                        // A new manager is created for every non-null emission, even when the same
                        // ParallelFlowManager arrives twice.
                        MultipleSelectionItemListManager(
                                it,
                                viewModel.viewModelScope,
                                ItemSelectionSetter
                        )
                    }
            )
        }
    }
}
