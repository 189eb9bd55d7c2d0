package id.mit.ineom.m.android

import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel
import kotlin.coroutines.cancellation.CancellationException

class InsightListLoader internal constructor(
    private val insightList: MutableList<InsightStatusCommandCenterModel>,
    private val activity: CommandCenterActivity
) {
    suspend fun loadInsightList() {
        // Results are appended, never replaced. Cancellation propagates; any other exception is
        // printed and swallowed, leaving insightList as it was.
        try {
            val insightStatuses = activity.getViewModelOf().getSelectedInsightStatus()
            insightList.addAll(insightStatuses)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
