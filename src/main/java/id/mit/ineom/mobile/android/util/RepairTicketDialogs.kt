/*
 * Runs a repair-ticket confirmation flow over registered SurveyCounter runners. Callers chain
 * addRunner calls and then call showRepairPrompt, which snapshots each runner's count before
 * showing an information dialog. Continue sums that snapshot. A positive total opens a yes/no
 * warning, and yes refreshes each snapshotted runner. A zero total goes straight to the done
 * message.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import id.mit.ineom.m.android.StringRes
import app.res3.StringIds
import app.callbacks3.SurveyCounter

class RepairTicketDialogs(private val context: Context) {
    /**
     * Keyed by runner id, so adding a runner with an existing id replaces the earlier one.
     */
    private val runners: MutableMap<String, SurveyCounter> = mutableMapOf()

    fun addRunner(runner: SurveyCounter): RepairTicketDialogs {
        runners[runner.id] = runner
        return this
    }

    fun showRepairPrompt() {
        // Counts are taken when the prompt opens, not when Continue is pressed, so the warning
        // shows that earlier total.
        val statusCount = runners.mapValues { (_, counter) ->
            counter.count()
        }
        AlertDialog.Builder(context)
            .setTitle(StringRes.alert_title_information)
            .setMessage(StringRes.text_action_repair_ticket_message)
            .setNegativeButton(
                StringIds.text_cancel
            ) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(
                StringRes.text_continue
            ) { _, _ -> confirmRepairs(statusCount) }
            .show()
    }


    private fun confirmRepairs(statusCount: Map<String, Int>) {
        // reduce throws on an empty map, so at least one runner must be added before Continue is
        // pressed.
        val count = statusCount.values.reduce { p, v -> p + v }
        if (count > 0) {
            AlertDialog.Builder(context)
                .setTitle(StringRes.text_warning)
                .setMessage(
                    context.getString(
                        StringRes.text_action_repair_ticket_data_found,
                        count
                    )
                )
                .setNegativeButton(
                    StringRes.alert_button_no
                ) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(
                    StringRes.alert_button_yes
                ) { _, _ ->
                    for ((id, _) in statusCount) {
                        val runner = runners[id]
                        runner?.refresh()
                    }

                    // Shown only after every refresh call; answering No skips it entirely.
                    showDoneMessage()
                }
                .show()
        } else {
            showDoneMessage()
        }
    }
    private fun showDoneMessage() {
        AlertDialog.Builder(context)
            .setTitle(StringRes.text_information)
            .setMessage(StringRes.text_action_repair_ticket_done_message)
            .setPositiveButton(
                StringRes.text_ok
            ) { _, _ -> }
            .show()
    }
}
