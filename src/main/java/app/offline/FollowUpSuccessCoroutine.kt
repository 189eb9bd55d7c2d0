package app.offline

import app.dialog.AlertOption
import app.dialog.showSuccess
import id.mit.ineom.m.android.StringResourceIds

internal suspend fun followUpSuccessCoroutine(confirmationDialog: OfflineModeUtils) {
    confirmationDialog.progressDialog?.dismiss()
    // The progress dialog is closed either way; cancelPending waits for the success alert only when
    // ready.
    if (confirmationDialog.getReady()) {
        val alertOption = AlertOption()
        alertOption.message = confirmationDialog.context.resources.getString(StringResourceIds.text_ticket_successfully_followed_up)

        confirmationDialog.context.showSuccess(alertOption) {
            confirmationDialog.cancelPending()
        }
    } else {
        confirmationDialog.cancelPending()
    }
}
