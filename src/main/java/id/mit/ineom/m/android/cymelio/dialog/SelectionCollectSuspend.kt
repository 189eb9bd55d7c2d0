/*
 * Watches the item lists of the groups that report no selection, combining one SelectionItemFlow
 * per such group and handing each combined list to SelectedGroupFilterCollector.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.imagedownload.MutableSelectionItemListManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.parcel.ItemGroup
import app.result.ParcelableSelectionItem

internal suspend fun AssetFilterSelectionBottomSheetViewModel.selectionCollect(selection: Pair<Map<String, MutableSelectionItemListManager<ParcelableSelectionItem>>, List<Pair<ItemGroup, Boolean>>?>) {
    val itemMap = selection.first
    // A null group list ends the call without collecting anything.
    val groups = selection.second ?: return

    val flows = mutableListOf<Flow<Pair<ItemGroup, Boolean>>>()

    // Groups already flagged as selected, or whose id has no item manager, get no flow.
    groups.forEach { (group, hasSelection) ->
        if (!hasSelection) {
            val itemManager = itemMap[group.groupId]

            if (itemManager != null) {
                val flow = SelectionItemFlow(itemManager.state, this, itemManager, group)
                flows.add(flow)
            }
        }
    }

    val combinedFlow = CombinedItemsFlow(flows.toTypedArray())

    // collectLatest cancels the collector's unfinished work whenever a newer list arrives.
    combinedFlow.collectLatest(SelectedGroupFilterCollector(this))
}
