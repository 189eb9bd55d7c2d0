/*
 * Handles each state of a string result from acknowledging an insight. Loading shows a message and
 * clears the selection. Success shows an information dialog with the returned text, and failure
 * shows an error. After the success dialog is confirmed or dismissed, the insight adapter is
 * emptied and the data is reloaded.
 */
package id.mit.ineom.m.android

import app.dialog.AlertOption
import app.dialog.showErrorActivityTitleMessage
import app.dialog.showSuccessActivity
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import androidx.paging.PagingData

class CommandCenterInsightCollector(
    val activity: CommandCenterActivity
) : FlowCollector<Result<String>> {

    override suspend fun emit(
        result: Result<String>
    ) {
        when(result)  {
            is Result.Loading -> {
                activity.showMessage("Acknowledging Insight")
                // The selection is cleared as soon as loading starts, before any success or
                // failure is known.
                activity.clearSelectionFromBack()
            }
            is Result.Success -> {
                activity.showEmptyState()
                // The first lambda gets the alert options as its receiver and sets their title and
                // message; the second and third do the same work.
                activity.showSuccessActivity({
                    showInsightDialog(activity, result, this)
                }, {
                    onInsightConfirmed(activity)
                }, {
                    onInsightDismissed(activity)
                })
            }
            is Result.Failure -> {
                activity.showEmptyState()
                // A missing throwable or message shows an empty message.
                activity.showErrorActivityTitleMessage(
                    activity.getString(StringResourceIds.alert_title_information), result.throwable?.message.orEmpty())
            }
        }
    }

    private fun showInsightDialog(
        activity: CommandCenterActivity,
        success: Result.Success<String>,
        options: AlertOption
    ) {
        options.title = activity.getString(StringResourceIds.alert_title_information)
        options.message = success.data
    }

    private fun onInsightConfirmed(activity: CommandCenterActivity) {
        // Submitting empty paging data clears the displayed list before the reload is requested.
        activity.getInsightAdapter().submitData(activity.lifecycle, PagingData.empty())
        activity.reloadDataOf()
    }

    private fun onInsightDismissed(activity: CommandCenterActivity) {
        // Does the same as confirming, so either way of closing the dialog refreshes the list.
        activity.getInsightAdapter().submitData(activity.lifecycle, PagingData.empty())
        activity.reloadDataOf()
    }
}
