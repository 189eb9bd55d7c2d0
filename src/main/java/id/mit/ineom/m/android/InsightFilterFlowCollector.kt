/*
 * Collects insight-status results as a flow collector. On Success it fills the cluster adapter and
 * stores a copy of the statuses on the activity. It then sends the ids of the filter-enabled
 * statuses to the view model as a bracketed list. Loading and Failure change nothing.
 */
package id.mit.ineom.m.android

import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

class InsightFilterFlowCollector<T> internal constructor(private val activity: CommandCenterActivity) :
    FlowCollector<Result<List<InsightStatusCommandCenterModel>>> {
    override suspend fun emit(value: Result<List<InsightStatusCommandCenterModel>>) {
        handleInsightStatuses(value)
    }

    private suspend fun handleInsightStatuses(result: Result<List<InsightStatusCommandCenterModel>>) {
        when (result) {
            is Result.Loading -> {}
            is Result.Success -> {
                activity.getClusterAdapter().setItems(result.data)
                // toMutableList makes a new list, so later edits to the store do not change
                // result.data.
                activity.getInsightStatusStore().statuses = result.data.toMutableList()
                // For statuses with ids 3 (enabled), 5 (disabled) and 7 (enabled) this gives "[3,
                // 7]". With no enabled status it gives "[]".
                val joinToString = activity.getInsightStatusStore().statuses
                    .filter { insightStatus -> insightStatus.asFilterEnabled }
                    .map { insightStatus -> insightStatus.statusId }
                    .joinToString(", ", "[", "]")
                activity.getViewModelOf()
                    .setFilterParam("cc_filter_insight_flow", joinToString)
            }
            is Result.Failure -> {}
        }
    }
}
