/*
 * Turns each emitted list of filter-group arguments into one map from group id text to a
 * repository-backed state flow, then passes that map downstream.
 */
package id.mit.ineom.m.android.cymelio.dialog

import androidx.lifecycle.viewModelScope
import app.asset2.FilterGroup
import app.result.Result
import assetfilter.AssetListFilterGroupArgs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class AssetMapFlowCollector(
        private val collector: FlowCollector<Map<String, StateFlow<Result<FilterGroup>>>>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel
) : FlowCollector<List<AssetListFilterGroupArgs>> {

    override suspend fun emit(value: List<AssetListFilterGroupArgs>) {
        // Each upstream emission builds new StateFlows with stateIn in viewModelScope, so flows
        // from earlier maps are not reused. Each flow starts at Result.Loading and stays active
        // while subscribed and for 5000 ms after its last subscriber leaves. associate keeps the
        // last entry when two args share a groupId, so ids 3 and 3 give one key "3".
        collector.emit(
                value.associate { groupArgs ->
                    groupArgs.groupId.toString() to
                            viewModel.listItemRepository.observeFilterItems(
                                    groupArgs.groupId,
                                    groupArgs.keyword,
                                    groupArgs.otherArgs
                            ).stateIn(
                                    scope = viewModel.viewModelScope,
                                    started = SharingStarted.WhileSubscribed(5000),
                                    initialValue = Result.Loading
                            )
                }
        )
    }
}
