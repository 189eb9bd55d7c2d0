/*
 * A flow collector that only puts Success data into the cluster adapter. Unlike the filter
 * collector, it neither updates the status store nor sets a filter parameter. Loading and Failure
 * are ignored.
 */
package id.mit.ineom.m.android

import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

class InsightStatusFlowCollector<T> internal constructor(private val activity: CommandCenterActivity) :
    FlowCollector<Result<List<InsightStatusCommandCenterModel>>> {
    override suspend fun emit(value: Result<List<InsightStatusCommandCenterModel>>) {
        handleInsightStatuses(value)
    }

    private suspend fun handleInsightStatuses(result: Result<List<InsightStatusCommandCenterModel>>) {
        when (result) {
            is Result.Loading -> {}
            is Result.Success -> {
                activity.getClusterAdapter().setItems(result.data)
            }
            is Result.Failure -> {}
        }
    }
}
