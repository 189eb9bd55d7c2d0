/*
 * Drives the update button and the follow-up sheets from the results of an update request. Each
 * collect call handles one ApiResult. A loading result puts the button into a progress state and
 * hides cancel; any other result restores both, and only a success leaves edit mode and starts a
 * chain of sheets. The chain runs a success notice, then a status-change confirmation, then the
 * default sheet for the activity's reference ticket, whose success finishes the activity. The
 * small callable classes and objects are the callbacks wired between those sheets.
 */
package ticketdetail

import android.graphics.Color
import android.view.View
import app.common.createConfirmSheet
import app.common.createDefaultSheet
import app.common.createNotificationSheet
import app.common.newBuilder
import app.res2.StringResources
import app.res3.DrawableIds
import app.sheet.AlertOption
import app.sheet.ConfirmationDialogFragment
import app.sheet.ConfirmationOption
import app.ticket2.EmptyObject
import app.ui.binding3.TicketDetailBinding
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import com.github.razir.progressbutton.ProgressParams
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import id.mit.cts.data.ApiResult
import id.mit.cts.data.isSuccess

internal class UpdateEventCollector(
    private val binding: TicketDetailBinding,
    private val activity: AbstractTicketDetailActivity,
    private val onUiEvent: (TicketDetailAction) -> Unit
) {

    /**
     * Confirming the status change opens the default sheet; the dialog argument is ignored.
     */
    class StatusChangeConfirmHandler(private val activity: AbstractTicketDetailActivity) :
        (ConfirmationDialogFragment) -> Unit {
        override fun invoke(d: ConfirmationDialogFragment) {
            this.onConfirm(d)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onConfirm(dialog: ConfirmationDialogFragment) {
            val bs = activity.createDefaultSheet(
                ticket = activity.referenceTicket,
                onSuccess = FinishActivityAction(activity)
            )

            bs.show()
        }
    }

    /**
     * Finishes the activity whatever Boolean the sheet passes.
     */
    class FinishActivityAction(private val activity: AbstractTicketDetailActivity) :
        (Boolean) -> Unit {

        override fun invoke(confirm: Boolean) {
            this.onConfirmed(confirm)
        }

        private fun onConfirmed(confirm: Boolean) {
            this.activity.finish()
        }
    }

    /**
     * Cancel callback for the confirmation sheet: declining does nothing and leaves the activity
     * open.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
            this.doNothing()
        }

        private fun doNothing() {
        }
    }


    /**
     * Progress styling for the update button: the updating label with a white indicator.
     */
    object ShowUpdatingProgress : (ProgressParams) -> Unit {
        override fun invoke(p: ProgressParams) {
            this.applyProgressStyle(p)
        }

        private fun applyProgressStyle(indicator: ProgressParams) {
            with(indicator) {
                buttonTextRes = StringResources.cts_updating
                progressColor = Color.WHITE
            }
        }
    }

    class ShowStatusChangeDialog(private val activity: AbstractTicketDetailActivity) : () -> Unit {
        override fun invoke() {
            this.showConfirmDialog()
        }

        /**
         * Outside taps cannot dismiss this sheet, so the user must confirm or cancel.
         */
        private fun showConfirmDialog() {
            val bs = createConfirmSheet(
                fragmentManager = activity.supportFragmentManager,
                lifecycleOwner = activity,
                option = ConfirmationOption(
                    message = activity.getString(StringResources.cts_change_status_confirmation),
                    dismissOnTouchOutside = false
                ),
                onConfirm = StatusChangeConfirmHandler(activity),
                onCancel = NoOpAction
            )

            bs.show()
        }
    }

    suspend fun collect(event: ApiResult<EmptyObject>) {
        if (event is ApiResult.Loading) {
            binding.cancelEditButton.visibility = View.GONE
            binding.buttonUpdate.showProgress(ShowUpdatingProgress)
        } else {
            // Success is decided by isSuccess on the object built from the event, not by the raw
            // event type.
            val success = event.newBuilder(activity)
                .build()
                .run { isSuccess() }

            // Restores the update label for every non-loading result, so a failure only resets the
            // button and cancel and shows no sheet here.
            binding.buttonUpdate
                .hideProgress(StringResources.cts_update)
            binding.cancelEditButton.visibility = View.VISIBLE
            if (success) {
                // Leaves edit mode before the notice appears, so the forms are out of edit mode
                // while the chain of sheets runs.
                onUiEvent(TicketDetailAction.EditMode(false))
                val onClose = ShowStatusChangeDialog(activity)
                val alert = AlertOption(
                    title = activity.getString(StringResources.cts_success),
                    dismissOnTouchOutside = false,
                    illustrationImage = DrawableIds.flowui_ic_illustration_successful
                ).apply {
                    setMessage(activity.getString(StringResources.cts_ticket_updated_successfully))
                }
                createNotificationSheet(
                    fragmentManager = activity.supportFragmentManager,
                    lifecycleOwner = activity,
                    option = alert,
                    onConfirm = onClose
                ).show()
            }
        }
    }
}
