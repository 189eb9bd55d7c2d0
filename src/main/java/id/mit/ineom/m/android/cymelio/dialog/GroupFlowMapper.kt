/*
 * Builds one result flow per entry of the item-manager map, pairing each manager's list state with
 * the filter group of the same id, and wraps them all in a GroupFlow. The lists that GroupFlow
 * emits follow the iteration order of the items map.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.asset.BufferingSelectionItemGroup
import app.asset2.FilterGroup
import app.imagedownload.MutableSelectionItemListManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import app.result.ParcelableSelectionItem
import app.result.Result

suspend fun createGroupFlow(
    groups: Map<String, StateFlow<Result<FilterGroup>>>,
    items: Map<String, MutableSelectionItemListManager<ParcelableSelectionItem>>
): Flow<List<Result<BufferingSelectionItemGroup>>> {
    val flows = mutableListOf<Flow<Result<BufferingSelectionItemGroup>>>()

    items.forEach { (groupId, itemListManager) ->
        val groupFlow = groups.entries.firstOrNull { it.key == groupId }?.value

        val flow = if (groupFlow != null) {
            // Re-emits whenever either the group or the item list changes; the list result is
            // carried as is, even when it is itself loading or failed.
            combine(groupFlow, itemListManager.state) { group, listItems ->
                when (group) {
                    is Result.Success -> Result.Success(
                        BufferingSelectionItemGroup(
                            groupId = groupId,
                            groupName = group.data.name,
                            itemListResult = listItems
                        )
                    )

                    is Result.Failure -> group
                    else -> Result.Loading
                }
            }
        } else {
            flowOf(Result.Loading)
        }

        flows += flow
    }

    return GroupFlow(flows.toTypedArray())
}
