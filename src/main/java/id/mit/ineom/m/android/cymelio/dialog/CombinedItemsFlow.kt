/*
 * Merges an array of flows of group/flag pairs into one flow of lists: once every source has
 * emitted, each new emission yields all sources' latest pairs in array order.
 */
package id.mit.ineom.m.android.cymelio.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.parcel.ItemGroup

class CombinedItemsFlow(private val flows: Array<Flow<Pair<ItemGroup, Boolean>>>) :
    Flow<List<Pair<ItemGroup, Boolean>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<ItemGroup, Boolean>>>) {
        combine(*flows) { args ->
            args.toList()
        }.collect(collector)
    }
}
