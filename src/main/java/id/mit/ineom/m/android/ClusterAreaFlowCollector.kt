/*
 * Turns the cluster-area load state into activity updates. Loading shows a text message. Success
 * clears the screen and then starts the insights load. Failure clears the screen and puts the
 * error message on the insight list.
 */
package id.mit.ineom.m.android

import id.mit.ineom.m.android.model.commandcenter.ClusterAreaModel
import app.result.Result

class ClusterAreaFlowCollector internal constructor(private val activity: CommandCenterActivity) {
    suspend fun handleClusterAreas(value: Result<List<ClusterAreaModel>>) {
        when (value) {
            is Result.Loading -> {
                activity.showMessage("Getting Cluster Area...")
            }
            is Result.Success -> {
                activity.showEmptyState()
                // Runs before loadInsights, so the activity's cluster-area handling happens before
                // insights are requested.
                activity.onClusterAreasLoaded()
                activity.getViewModelOf().loadInsights()
            }
            is Result.Failure -> {
                activity.showEmptyState()
                activity.getEmptyState().showEmptyAt(
                    activity.binding.insightList, value.throwable?.message
                )
            }
        }
    }
}
