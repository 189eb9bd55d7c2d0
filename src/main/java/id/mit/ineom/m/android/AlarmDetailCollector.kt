/*
 * Turns each alarm-detail load state into a change on the activity's screen. Empty shows a
 * please-wait message and Update shows the progress text it carries. Success and Error first clear
 * the screen through showEmptyState. Success then opens the acknowledge dialog with the loaded
 * alarms, and Error opens an error dialog.
 */
package id.mit.ineom.m.android

import app.commandcenter.ui2.AlarmAcknowledgeFragment
import app.dialog.AlertOption
import app.dialog.showErrorActivityBuilder
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailModel
import result.Result

class AlarmDetailCollector internal constructor(private val activity: CommandCenterActivity) {
    suspend fun handleAlarmDetails(result: Result<List<AlarmDetailModel>>) {
        when (result) {
            is Result.Empty -> {
                activity.showMessage(activity.getString(StringResourceIds.info_please_wait))
            }
            is Result.Update -> {
                activity.setProgressMessage(result.updateText)
            }
            is Result.Success -> {
                activity.showEmptyState()
                // Shown with a null tag, so each Success adds a new dialog instance that can't be
                // looked up by tag later.
                AlarmAcknowledgeFragment.newInstance(result.data)
                    .show(
                        activity.supportFragmentManager,
                        null
                    )
            }
            is Result.Error -> {
                activity.showEmptyState()
                activity.showErrorActivityBuilder({
                    // The title is fixed; only the message comes from the Error result.
                    title = "Error Uploading"
                    message = result.message
                })
            }
        }
    }
}
