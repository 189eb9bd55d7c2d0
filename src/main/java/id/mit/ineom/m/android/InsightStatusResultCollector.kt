/*
 * Handles the insight-status result. On Success it gives the statuses to the insight adapter and
 * starts one paging collection that streams parent-insight pages into that adapter. On Failure it
 * shows an information dialog with the error message. Loading does nothing.
 */
package id.mit.ineom.m.android

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.showErrorActivityTitleMessage
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import app.result.Result

class InsightStatusResultCollector internal constructor(private val activity: CommandCenterActivity) {
    /**
     * Holds the current paging collection so that the next Success can cancel it. It is null until
     * the first Success.
     */
    private var pagesJob: Job? = null

    suspend fun handleInsightStatuses(result: Result<List<InsightStatusCommandCenterModel>>) {
        when (result) {
            is Result.Success -> {
                activity.getInsightAdapter().setInsightStatuses(result.data)
                // Each Success replaces the previous collector in lifecycleScope. flowWithLifecycle
                // pauses it below STARTED, and collectLatest drops work on an older value when a
                // newer one arrives.
                pagesJob?.cancel()
                pagesJob = activity.lifecycleScope.launch {
                    // The page flow is asked for again on every Success, not reused from the
                    // cancelled job.
                    activity.getViewModelOf().getParentInsightPages()
                            .flowWithLifecycle(activity.lifecycle).filterNotNull().collectLatest {
                        activity.getInsightAdapter().submitData(it)
                    }
                }
            }
            is Result.Loading -> {}
            is Result.Failure -> {
                // If the throwable or its message is null, toString() turns it into the text
                // "null", and that text is shown.
                activity.showErrorActivityTitleMessage(
                    activity.getString(StringResourceIds.alert_title_information),
                    result.throwable?.message.toString()
                )
            }
        }
    }
}
