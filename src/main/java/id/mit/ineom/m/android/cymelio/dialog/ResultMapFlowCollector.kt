/*
 * Converts each map of group result state flows into a map of MultipleSelectionItemListManager,
 * one per key, using SelectedItemCopier from the view model class for selection.
 */
package id.mit.ineom.m.android.cymelio.dialog

import androidx.lifecycle.viewModelScope
import app.asset2.FilterGroup
import app.imagedownload.MultipleSelectionItemListManager
import partselection.toSelectionFlow
import app.result.ParcelableSelectionItem
import result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ResultMapFlowCollector(
        private val collector: FlowCollector<Map<String, MultipleSelectionItemListManager<ParcelableSelectionItem>>>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel
) : FlowCollector<Map<String, StateFlow<Result<FilterGroup>>>> {

    override suspend fun emit(value: Map<String, StateFlow<Result<FilterGroup>>>) {
        collector.emit(
                value.mapValues { (_, stateFlow) ->
                    MultipleSelectionItemListManager(
                            stateFlow.toSelectionFlow(),
                            viewModel.viewModelScope,
                            AssetFilterSelectionBottomSheetViewModel.SelectedItemCopier
                    )
                }
        )
    }
}
