/*
 * Shows a creating-ticket loading indicator and suspends until the dialog's createTicket finishes,
 * then hides the indicator and dismisses the alert whose button started this.
 */
package id.mit.ineom.mobile.android.util

import android.app.AlertDialog
import android.content.DialogInterface
import id.mit.ineom.m.android.R

internal suspend fun createTicketContinuation(
    dialog: EatpUtilsDialog,
    alertDialog: AlertDialog,
    di: DialogInterface
) {
    dialog.context.showLoading(alertDialog.context.getString(R.string.text_creating_ticket))
    dialog.createTicket()
    dialog.context.hideLoading()
    (di as AlertDialog).dismiss()
}
