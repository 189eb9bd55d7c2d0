/*
 * Turns a list state into a stream of the group paired with whether the list has items, reapplying
 * the group's item ids as selected on each successful list.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.imagedownload.MutableSelectionItemListManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.parcel.ItemGroup
import app.result.ParcelableSelectionItem
import result.Result

class SelectionItemFlow(
    private val source: Flow<Result<List<ParcelableSelectionItem>>>,
    private val viewModel: AssetFilterSelectionBottomSheetViewModel,
    private val manager: MutableSelectionItemListManager<ParcelableSelectionItem>,
    private val group: ItemGroup,
) : Flow<Pair<ItemGroup, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<ItemGroup, Boolean>>) {
        source.collect { result ->
            val hasSelection = when (result) {
                is Result.Success -> {
                    // Runs deselectItem before applySelectionToItem, which marks every id in
                    // itemIdList true; the returned flag reflects the list as it was received.
                    viewModel.deselectItem(manager)
                    viewModel.applySelectionToItem(manager, group.itemIdList.associateWith { true })
                    result.data.isNotEmpty()
                }

                else -> false
            }
            collector.emit(group to hasSelection)
        }
    }
}
