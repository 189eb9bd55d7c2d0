/*
 * On a debounced click, closes the dialog, marks OfflineModeUtils as a collaboration, appends the
 * current ticket id to ticketIds and then calls sendFollowUp, so that call sees both updates.
 */
package app.offline

import android.view.View
import androidx.appcompat.app.AlertDialog
import id.mit.ineom.android.obj.DebouncedClickListener

internal class FollowUpClickListener(private val alertDialog: AlertDialog, private val confirmationDialog: OfflineModeUtils) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        alertDialog.dismiss()
        confirmationDialog.isCollaboration = true
        confirmationDialog.ticketIds.put(confirmationDialog.ticket?.id)
        confirmationDialog.sendFollowUp()
    }
}
