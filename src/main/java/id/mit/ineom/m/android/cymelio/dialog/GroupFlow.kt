/*
 * Merges an array of flows of group results into one flow of lists; once every source has emitted,
 * any new emission yields all sources' latest results in array order.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.asset.BufferingSelectionItemGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.result.Result

class GroupFlow(private val flows: Array<Flow<Result<BufferingSelectionItemGroup>>>) :
    Flow<List<Result<BufferingSelectionItemGroup>>> {
    override suspend fun collect(collector: FlowCollector<List<Result<BufferingSelectionItemGroup>>>) {
        combine(*flows) { args ->
            args.toList()
        }.collect(collector)
    }
}
