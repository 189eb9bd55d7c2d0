/*
 * Builds a ParallelFlowManager from one entry of the incoming manager map. It feeds that manager's
 * items, passed through y() and then asResult(), in with the view model's scope,
 * ItemToStringMapper, NestedItemFilter and a BrandNameItemFlowMapper.
 */
package id.mit.ineom.m.android.cymelio.dialog

import androidx.lifecycle.viewModelScope
import app.extensions3.asResult
import app.imagedownload.ParallelFlowManager
import imagedownload.SelectionItemListManager
import m20.y
import app.result.ParcelableSelectionItem
import kotlinx.coroutines.flow.FlowCollector

class ProductSelectionFlowCollector(
        private val collector: FlowCollector<ParallelFlowManager<ParcelableSelectionItem, List<ParcelableSelectionItem>>?>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel
) : FlowCollector<Map<String, SelectionItemListManager<ParcelableSelectionItem>>> {

    override suspend fun emit(value: Map<String, SelectionItemListManager<ParcelableSelectionItem>>) {
        collector.emit(
                // built only from the manager stored under the group key "1"
                value.entries.firstOrNull { it.key == "1" }?.value?.let {
                    // A new ParallelFlowManager is created on every upstream emission, even when
                    // the entry under "1" is unchanged.
                    ParallelFlowManager(
                            upstream = it.items.y().asResult(),
                            scope = viewModel.viewModelScope,
                            onItemListAvailable = ItemToStringMapper,
                            onItemListChanged = NestedItemFilter,
                            nodeListForItemMapper = BrandNameItemFlowMapper(viewModel)
                    )
                }
        )
    }
}
